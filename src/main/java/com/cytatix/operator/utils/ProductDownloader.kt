/*
 * Drives a batch image download for products whose task is created and tracked on a server, one
 * image at a time. Once a task exists, QueryTaskCallback pages its items in, adds their URLs to
 * pendingQueue and reschedules itself every three seconds until no usable items remain.
 * startNextDownload and the completion callbacks then drain the queue. Progress is saved under one
 * DataManager key after every status change, so restoreCache can resume it. cancelTask always ends
 * in onCancelComplete, which clears state and then runs any retry task queued by retryFailed.
 */
package com.cytatix.operator.utils

import app.model.Action
import android.app.Activity
import android.text.TextUtils
import app.base.ResultCallback
import app.base.ThreadManager
import com.cytatix.operator.base.KpApp
import com.cytatix.operator.manager.AppManager
import com.cytatix.operator.manager.DataManager
import com.cytatix.operator.manager.ProductManager
import com.cytatix.operator.pojo.DownloadProductBean
import com.cytatix.operator.pojo.DownloadProductTask
import com.cytatix.operator.pojo.DownloadProductTaskCache
import com.cytatix.operator.pojo.DownloadProductTaskRes
import com.cytatix.operator.remote.model.ApiResp
import com.cytatix.operator.remote.model.ApiVoidResp
import com.paifa.operator.R
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentLinkedQueue
import logging.Logger

object ProductDownloader {

    private const val TAG = "pfdev-DownloadProduct"

    /**
     * 每次请求的下载列表项个数
     */
    private const val batchSize = 10
    /**
     * 3 * 1000 = 3000 ms wait before each follow-up page request.
     */
    private const val retryDelayMs: Long = 3 * 1000
    /**
     * 10 * 5 = 50 items per page for follow-up and restored fetches; only the first page after
     * task creation uses 10.
     */
    private const val retryBatchSize = batchSize * 5

    /**
     * 当前待下载任务
     */
    private var task: DownloadProductTask? = null

    /**
     * Re-read from AppManager before every server call, so a stale reference is never used.
     */
    private var taskService: ProductManager? = null

    /**
     * 创建下载任务返回的任务ID
     */
    private var taskId: Long = 0L

    /**
     * 外部中断下载标志
     */
    private var cancelled: Boolean = false

    /**
     * 是否正在下载中
     */
    private var downloading: Boolean = false

    /**
     * 是否所有下载链接已经拉取完
     */
    private var allLinksFetched: Boolean = false

    /**
     * 下载成功的行
     */
    private var finishedIds: MutableSet<Long> = LinkedHashSet()

    /**
     * 下载失败的行
     */
    private var errorIds: MutableSet<Long> = LinkedHashSet()

    /**
     * 待下载队列
     */
    private var pendingQueue: ConcurrentLinkedQueue<DownloadProductBean> = ConcurrentLinkedQueue()

    /**
     * 是否在重试当中
     */
    private var retrying: Boolean = false

    /**
     * 当前在下载的链接
     */
    private var currentUrl: String = ""

    /**
     * 重新拉取后总共拉取的图片个数
     */
    private var urlCount: Int = 0

    /**
     * 取消完成后要执行的失败重试任务创建
     */
    private var pendingRetry: (() -> Unit)? = null

    /**
     * 开始一张图片下载
     */
    private fun startNextDownload(activity: Activity) {

        // Runs on every page load and after every image, so these guards keep at most one download
        // in flight.
        if (cancelled) {
            Logger.info(TAG, "当前已取消")
            return
        }

        if (downloading) {
            Logger.info(TAG, "当前正在下载")
            return
        }

        // An empty queue only means the task is finished once paging has also ended; otherwise the
        // next page load restarts the chain.
        if (pendingQueue.isEmpty()) {
            if (allLinksFetched) {
                Logger.info(TAG, "没有待下载项目，且所有链接已经拉取结束")
                checkFinished()
            }
            return
        }

        val bean = pendingQueue.poll()
        // poll can return null if the queue was emptied after the isEmpty check.
        if (bean == null || TextUtils.isEmpty(bean.url)) {
            return
        }

        // Kept so the one retry in onSingleDownloadDone can reuse the URL.
        currentUrl = bean.url!!
        retrying = false
        Logger.info(TAG, "开始下载，剩余待下载数：${pendingQueue.size}")
        // Set before the asynchronous call so page callbacks arriving meanwhile are turned away by
        // the guard above.
        downloading = true
        DownloadHelper.downloadImage(activity, bean.url!!, object : ResultCallback<Boolean> {
            override fun onResult(result: Boolean?) {
                onSingleDownloadDone(bean, activity, result == true)
            }

            override fun onError(e: Throwable) {
                onSingleDownloadDone(bean, activity, false)
            }
        })
    }

    /**
     * 某一张图片下载完成
     */
    private fun onSingleDownloadDone(bean: DownloadProductBean, activity: Activity, result: Boolean) {
        // A failed image is retried once; only a second failure puts its product ID into errorIds.
        downloading = false

        if (result) {
            retrying = false

            //下载成功，在完成队列中把该项目的记录加进去
            finishedIds.add(bean.productId)
            // Saves the cache and posts progress after each success, so a restore resumes with up
            // to date counts.
            notifyStatus()
            //开始下一张图片
            startNextDownload(activity)
        } else {
            //检查是否要重试
            if (!retrying) {
                retrying = true
                // Stays true during the retry so no new download starts in between.
                downloading = true
                Logger.error(TAG, "下载失败，重试中：$currentUrl")
                DownloadHelper.downloadImage(activity, currentUrl, object : ResultCallback<Boolean> {
                    override fun onResult(result: Boolean?) {
                        onRetryDone(bean, activity, result == true)
                    }

                    override fun onError(e: Throwable) {
                        onRetryDone(bean, activity, false)
                    }
                })
            }
        }
    }

    /**
     * 重试之后的回调
     */
    private fun onRetryDone(bean: DownloadProductBean, activity: Activity, result: Boolean) {
        // Whatever the outcome, the chain moves on, so one bad URL never stalls the queue.
        downloading = false

        retrying = false
        if (result) {
            Logger.info(TAG, "重试后下载成功")
            finishedIds.add(bean.productId)
        } else {
            Logger.error(TAG, "重试后还是失败，跳过：$currentUrl")
            errorIds.add(bean.productId)
        }

        //开始下一张图片
        startNextDownload(activity)
    }

    /**
     * 重试失败项
     */
    fun retryFailed() {
        // With nothing to retry, this only cancels and publishes the cleared status.
        if (!hasFailures() || errorIds.size <= 0) {
            //先停止现有任务
            cancelTask(null)
            notifyStatus()
            return
        }

        task?.run {
            //重建任务
            Logger.info(TAG, "创建失败重试任务中")

            //重新创建一个批量下载任务
            val productIdList = mutableListOf<Long>().apply {
                //先深拷贝，避免意外修改
                @Suppress("UNCHECKED_CAST")
                val copy = SerializeUtils.copyObject(errorIds) as Iterable<Long>
                //再把深拷贝复制进来
                addAll(copy)
            }
            // Values are copied out of task here because onCancelComplete sets task to null before
            // pendingRetry runs.
            val typeCode = priceTypeCode
            pendingRetry = {
                taskService = AppManager.getInstance().productManager
                taskService!!.createDownloadTask(productIdList, typeCode, RetryTaskCallback())
            }
        }
        //先停止现有任务，取消完成后再创建重试任务
        cancelTask(null)
    }

    /**
     * Called when a new server task exists; resets all per-task state, including cancelled, so a
     * retry task can run after a cancel.
     */
    fun onTaskCreated(task: DownloadProductTaskRes) {
        Logger.error(TAG, "创建批量下载任务成功，ID:${task.taskId}，数量:${task.taskItemCount}")

        //记录下taskId，同时初始化本地缓存数据
        taskId = task.taskId

        allLinksFetched = false
        downloading = false
        cancelled = false
        urlCount = 0
        finishedIds = LinkedHashSet()
        errorIds = LinkedHashSet()
        pendingQueue = ConcurrentLinkedQueue()
        taskService = AppManager.getInstance().productManager
        // An empty task fetches nothing and only publishes its status.
        if (task.taskItemCount > 0) {
            requestTaskItems(1, batchSize)
        } else {
            notifyStatus()
        }
    }

    /**
     * With no task ID known, the local cancel runs at once without a server call.
     */
    fun cancelTask(action: Action?) {
        if (taskId != 0L) {
            //先向服务器请求取消任务
            taskService = AppManager.getInstance().productManager
            taskService!!.cancelDownloadTask(taskId, StopTaskCallback(action))
        } else {
            onCancelComplete(action)
        }
    }

    /**
     * Success and failure both complete the local cancel, so local state is cleared even when the
     * server call fails.
     */
    class StopTaskCallback internal constructor(private val action: Action?) : ResultCallback<ApiVoidResp> {

        override fun onResult(o: ApiVoidResp) {
            onStopped(o)
        }

        fun onStopped(response: ApiVoidResp) {
            Logger.info(TAG, "任务已手动停止")
            //请求成功
            onCancelComplete(action)
        }

        override fun onError(e: Throwable) {
            Logger.info(TAG, "任务停止失败：" + e.localizedMessage)
            onCancelComplete(action)
        }
    }

    /**
     * 恢复缓存数据
     */
    fun restoreCache() {
        clearState(false)
        // Same key that saveCache writes and clearState empties.
        val cache = DataManager.getInstance().getObject("local.product.download", DownloadProductTaskCache::class.java) as DownloadProductTaskCache?
        if (cache != null) {
            try {
                //有创建中或进行中的任务
                Logger.error(TAG, "发现旧任务数据")
                // A cache without a task ends the restore while the stored cache stays in place.
                task = cache.task ?: return
                taskId = task?.taskId ?: 0L
                urlCount = cache.urlCount
                finishedIds = cache.finishList
                errorIds = cache.errorList
                pendingQueue = cache.downloadingList

                Logger.info(TAG, "发现旧任务，finish：${finishedIds.size}, error: ${errorIds.size}, download:${pendingQueue.size} ")
                // Resumes paging with a 50-item page; the restored queue is drained once that page
                // arrives.
                requestTaskItems(1, retryBatchSize)
            } catch (err: Exception) {
                Logger.error(TAG, "检查未完成的批量下载任务出错：" + err.localizedMessage)
            }
        }

    }

    /**
     * On success the new task replaces all state through onTaskCreated; on error it only logs, so
     * state stays cleared.
     */
    class RetryTaskCallback : ResultCallback<ApiResp<*>> {
        override fun onResult(o: ApiResp<*>) {
            onRecreated(o)
        }

        fun onRecreated(response: ApiResp<*>) {
            Logger.info(TAG, "失败重试任务创建成功")

            ToastUtils.showShortRes(R.string.product_download_begin)

            //处理创建任务成功后的操作
            val res = response.data as DownloadProductTaskRes
            onTaskCreated(res)
        }

        override fun onError(e: Throwable) {
            Logger.error(TAG, "重建任务失败：${e.localizedMessage}")
        }
    }

    /**
     * 取消成功
     */
    private fun onCancelComplete(action: Action?) {
        // cancelled is set first so notifyStatus, through saveCache, removes the cache instead of
        // writing it again.
        cancelled = true
        clearState(true)
        notifyStatus()
        action?.call()
        // The retry is taken and cleared before it runs, so it runs at most once per cancel.
        val next = pendingRetry
        pendingRetry = null
        next?.invoke()
    }

    /**
     * 拉取要下载的图片地址
     */
    private fun requestTaskItems(fetchMode: Int, pageSize: Int) {
        taskService = AppManager.getInstance().productManager
        // The current task object is sent along with the mode and page size.
        taskService!!.queryDownloadTask(taskId, task, fetchMode, pageSize, QueryTaskCallback(fetchMode))
    }

    /**
     * 清理缓存数据
     */
    private fun clearState(removeCache: Boolean) {
        // cancelled, taskId, urlCount and allLinksFetched are left as they are.
        task = null
        downloading = false
        pendingQueue.clear()
        finishedIds.clear()
        errorIds.clear()
        if (removeCache) {
            Logger.error(TAG, "任务缓存清理完成")
            DataManager.getInstance().putString("local.product.download", null)
        }
    }

    /**
     * 保存缓存
     */
    private fun saveCache() {
        // Once cancelled, every later status update wipes the cache instead of saving it.
        if (cancelled) {
            //已经取消，不能再保存了
            clearState(true)
        } else {
            val cache = DownloadProductTaskCache(task, finishedIds, errorIds, pendingQueue, urlCount)
            DataManager.getInstance().putObject("local.product.download", cache)
        }
    }

    /**
     * 返回当前状态字符串
     */
    fun getStatusText(): String {
        // Failures take priority; the in-progress text shows finished against the task's
        // totalCount, and an idle or finished task gives an empty string.
        if (cancelled) {
            return ""
        }

        if (hasFailures()) {
            return KpApp.getApp().getString(R.string.product_download_finshed_with_error, finishedIds.size, errorIds.size)
        }

        if (hasTask()) {
            task?.run {
                //任务在进行中
                if (taskStatus != 1 || !allLinksFetched || !pendingQueue.isEmpty()) {
                    //1. 服务器上还在创建中
                    //2. 还有图片链接要拉取
                    //3. 还有链接没有下载
                    return KpApp.getApp().getString(R.string.product_downloading, finishedIds.size, this.totalCount)
                }
            }
        }

        return ""
    }

    /**
     * Relies on the server-reported failCount, not the local errorIds.
     */
    fun hasFailures(): Boolean {
        task?.run {
            return taskStatus == 1 && failCount > 0
        }
        return false
    }

    fun hasTask(): Boolean {
        return task != null
    }

    /**
     * Saving comes before posting, so listeners never see a status that the cache does not hold.
     */
    fun notifyStatus() {
        saveCache()

        Logger.info(TAG, "通知任务最新状态：${getStatusText()}")
        ThreadManager.getInstance().postEvent(ProductDownloadEvent(hasTask(), hasFailures(), getStatusText()))
    }

    /**
     * With local errors the state is kept, so the result stays visible; otherwise the success
     * toast shows the finished count and everything is cleared.
     */
    private fun checkFinished() {
        if (errorIds.isEmpty()) {
            ToastUtils.showShort(KpApp.getApp().getString(R.string.product_download_finished, finishedIds.size))
            //清理所有状态和缓存
            clearState(true)
        }
        notifyStatus()
    }

    /**
     * fetchMode is passed back to requestTaskItems; it decides whether the failure-page branch can
     * run again and which page an error retries.
     */
    class QueryTaskCallback(private val fetchMode: Int) : ResultCallback<ApiResp<*>> {
        override fun onResult(o: ApiResp<*>) {
            onTaskItemsLoaded(o)
        }

        fun onTaskItemsLoaded(response: ApiResp<*>) {
            // A response without data schedules no further fetch.
            val task = response.data as DownloadProductTask? ?: return

            // Each response replaces the task, so status and counts always come from the latest
            // page.
            ProductDownloader.task = task

            //过滤下载列表
            val finalList = mutableListOf<DownloadProductTask.TaskItem>()
            // Only items with taskItemStatus 1 and a non-empty ossUrl are queued.
            task.taskItems.filter {
                it.taskItemStatus == 1 && !TextUtils.isEmpty(it.ossUrl)
            }.forEach { finalList.add(it) }

            val downloadList = mutableListOf<DownloadProductBean>()
            for (item in finalList) {
                downloadList.add(DownloadProductBean(item.productId, item.ossUrl))
            }
            // Counts every URL gathered across pages; it is reset only in onTaskCreated.
            urlCount += downloadList.size

            if (downloadList.isNotEmpty()) {
                Logger.info(TAG, "获取到新的待下载图片，数量：${downloadList.size}，当前已获得总数：${urlCount}")
            } else {
                Logger.info(TAG, "没有获取到新的待下载图片")
            }


            //把下载链接加入待下载队列
            ProductDownloader.pendingQueue.addAll(downloadList)

            //开始第一个下载
            if (pendingQueue.isNotEmpty() && KpActivityManager.getInstance() != null) {
                // Started on every page; the downloading guard turns this away while an image is
                // in flight.
                startNextDownload(KpActivityManager.getInstance().topActivity)
            }

            //检查是否已经下载完成了
            if (!cancelled) {
                // Example: taskStatus 1 and failCount 2 after a mode 1 page leads to one mode 2
                // page of 50; after that, further pages follow while items keep arriving.
                if (task.taskStatus != 1) {
                    //任务还没创建完毕，稍后再来拉取
                    ThreadManager.getInstance().runOnWorkerDelayed(Runnable { this.fetchFirstBatch() }, retryDelayMs)
                } else {
                    if (task.failCount > 0 && fetchMode != 2) {
                        //等待一段时间后重新拉取
                        ThreadManager.getInstance().runOnWorkerDelayed(Runnable { this.fetchRetryBatch() }, retryDelayMs)
                    } else if (downloadList.isNotEmpty()) {
                        //还有成功的项目没拉取
                        ThreadManager.getInstance().runOnWorkerDelayed(Runnable { this.fetchNextBatch() }, retryDelayMs)
                    } else {
                        Logger.info(TAG, "所有下载链接拉取完成")
                        // If a download is still running, its completion path calls checkFinished
                        // instead.
                        allLinksFetched = true
                        if (ProductDownloader.pendingQueue.isEmpty() && !downloading) {
                            Logger.info(TAG, "所有链接已经拉取结束，且没有待下载，通知外部任务结束")
                            checkFinished()
                        }
                    }
                }
            }

            // Also runs after a cancel, where saveCache removes the cache again.
            notifyStatus()
        }

        private fun fetchFirstBatch() {
            requestTaskItems(1, batchSize)
        }

        private fun fetchRetryBatch() {
            requestTaskItems(2, retryBatchSize)
        }

        private fun fetchNextBatch() {
            requestTaskItems(1, retryBatchSize)
        }

        override fun onError(e: Throwable) {
            // The same kind of page is fetched again after a delay unless cancelled.
            Logger.error(TAG, "查询下载任务出错：${e.localizedMessage}")
            if (!cancelled) {
                if (fetchMode == 2) {
                    ThreadManager.getInstance().runOnWorkerDelayed(Runnable { this.fetchRetryBatch() }, retryDelayMs)
                } else {
                    ThreadManager.getInstance().runOnWorkerDelayed(Runnable { this.fetchNextBatch() }, retryDelayMs)
                }
            }
        }
    }
}
