/*
 * Downloads a batch of media items one at a time and saves them to the device's shared storage,
 * then reports the outcome with a toast. startDownload asks for storage permission, appends the
 * items to a shared queue and schedules a worker task that looks at the queue head. Depending on
 * whether the head is a video URL, an inline base64 image or a network image, it goes to the
 * matching saver. Each saver signals completion through a callback that removes the head and
 * schedules the next item, so one item is handled at a time. The singleton keeps the queue, a
 * success counter and a busy flag across calls, and once the queue is empty the main thread shows
 * the result and resets the counter.
 */
package com.cytatix.operator.utils

import android.app.Activity
import android.content.ContentResolver
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import app.model.Action
import app.base.ResultCallback
import com.cytatix.operator.pojo.DownMediaBean
import com.cytatix.operator.utils.okhttp.HttpClientManager
import com.paifa.operator.R
import image.ImageLoader2
import logging.Logger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import com.permissionx.guolindev.PermissionX
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import app.base.ThreadManager
import com.bumptech.glide.request.transition.Transition
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object DownloadHelper {

    /**
     * Queue of items still to process; the head is the item currently being handled and is removed
     * only after its completion callback runs.
     */
    private val pendingDownloads: MutableList<DownMediaBean> = ArrayList()
    private var successCount = 0      //下载成功的次数
    /**
     * Set when the worker picks up an item and cleared in finishDownloads; while it is true,
     * startDownload rejects new batches with a toast.
     */
    private var downloading = false //是否正在下载
    /**
     * Each downloadImage call overwrites this, so it refers to the most recent image request.
     */
    private var imageRequest: Target<Bitmap>? = null   //图片下载请求

    fun startDownload(activity: FragmentActivity, dataList: List<DownMediaBean>) {
        // An empty list returns before any permission request, so nothing is queued and no toast
        // is shown.
        if (dataList.isEmpty()) {
            return
        }

        if (downloading) {
            ToastUtils.showShortRes(R.string.downloading_please_wait)
            return
        }

        // The result arrives asynchronously; items are queued only when every requested storage
        // permission is granted.
        PermissionX.init(activity).permissions(*PermissionConfig.storagePermissions()).request { isAllGranted, grantedList, deniedList ->
            onStoragePermissionResult(dataList, activity, isAllGranted, grantedList, deniedList)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onStoragePermissionResult(
        dataList: List<DownMediaBean>,
        activity: FragmentActivity,
        isAllGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        if (isAllGranted) {
            pendingDownloads.addAll(dataList)
            ToastUtils.showShortRes(R.string.download_begin)
            // Starts with no delay; new items join any that are still waiting in the queue.
            scheduleDownloadNext(activity, false)
        } else {
            ToastUtils.showShortRes(R.string.external_storage_error)
        }
    }

    /**
     * 下载一张网络图片并保存。成功回调action.onResult(true)，失败回调action.onResult(false)
     */
    fun downloadImage(activity: Activity, url: String, action: ResultCallback<Boolean>) {
        //创建下载请求----------------
        val imageTarget = object : SimpleTarget<Bitmap>() {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                // Clears the request through the shared field, which by then holds the latest
                // image request.
                ImageLoader2.getInstance().clearTargetAsync(activity, imageRequest)
                Logger.error("pfdev-DownloadHelper", "下载图片失败：$url")
                action.onResult(false)
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                Logger.info("pfdev-DownloadHelper", "图片开始保存")
                FileUtil.saveBitmapToPictures(activity, resource, 0)
                Logger.info("pfdev-DownloadHelper", "图片保存成功")
                // Counted after saveBitmapToPictures returns; finishDownloads uses the count to
                // pick its toast.
                successCount++
                action.onResult(true)
            }
        }

        //把下载请求保存到imageRequest，加载失败时用于清除
        imageRequest = ImageLoader2.getInstance().loadIntoTarget(activity, url, imageTarget) as Target<Bitmap>?
    }

    /**
     * 保存一个base64格式的图片。成功回调action.call。失败也回调action.call
     */
    private fun saveBase64Image(activity: Activity, base64Image: String, action: Action) {
        try {
            // Strips the jpeg, jpg and png data-URI prefixes so only the base64 payload is
            // decoded; any other prefix stays in the string.
            val bitmap: Bitmap? = FileUtil.decodeBase64Bitmap(
                base64Image.replace("data:image/jpeg;base64,", "").replace("data:image/jpg;base64,", "")
                    .replace("data:image/png;base64,", "")
            )
            if (bitmap == null) {
                Logger.error("pfdev-DownloadHelper", "转换Base64图片失败")
            } else {
                Logger.info("pfdev-DownloadHelper", "下载Base64图片成功")
                // Counted before the asynchronous save runs, so the count reflects a successful
                // decode.
                successCount++
                FileUtil.saveBitmapAsync(activity, bitmap, false, 0, 0L, false)
            }
        } catch (th: Exception) {
            Logger.error("pfdev-DownloadHelper", "转换Base64图片出错:" + th.localizedMessage)
        }

        // Reached after success, a null decode or an exception alike, so the queue always moves
        // on.
        action.call()
    }

    /**
     * 下载一个视频，成功回调action.call。失败也回调action.call
     */
    private fun startVideoDownload(activity: Activity, videoPath: String, action: Action) {
        // Runs the request setup on a worker thread; completion comes through
        // VideoDownloadCallback.
        ThreadManager.getInstance().runOnWorker {
            performVideoDownload(videoPath, action, activity)
        }
    }

    private fun performVideoDownload(
        videoPath: String, action: Action,
        activity: Activity
    ) {
        // The progress lambda is passed each byte count; the callback object reports completion
        // exactly once per request.
        HttpClientManager.getInstance().enqueueWithProgress(videoPath, { totalBytes, currentBytes, done ->
            onVideoProgress(totalBytes, currentBytes, done)
        }, VideoDownloadCallback(action, activity))
    }

    private fun onVideoProgress(totalBytes: Long, currentBytes: Long, done: Boolean) {
        val percent = ((totalBytes * 100) / currentBytes)
    }

    /**
     * 下载队列处理，delay表示先延迟一会
     */
    private fun scheduleDownloadNext(activity: Activity, delay: Boolean) {
        ThreadManager.getInstance().runOnWorker {
            downloadNextItem(delay, activity)
        }
    }

    /**
     * 每次下载一个文件，包括图片和视频
     */
    private fun downloadNextItem(delay: Boolean, activity: Activity) {
        // With nothing left, the final toast and flag reset run on the main thread.
        if (pendingDownloads.isEmpty()) {
            //不再有任务，下载结束
            ThreadManager.getInstance().runOnMain {
                finishDownloads()
            }
        } else {
            //延迟下载
            if (delay) {
                // Pauses 50 ms before the next item when the caller asks for a delay.
                Thread.sleep(50)
            }

            // The do-while(false) acts as a breakable block: each branch ends with one break or
            // the loop's end, so exactly one path handles the head item.
            do {
                //开始下载
                downloading = true
                val downMedia = pendingDownloads[0]

                //下载视频
                if (downMedia.isVideo) {
                    // Only videos marked isUrl whose path starts with "http" are fetched; the
                    // video callback then removes the head with a delay.
                    if (downMedia.isUrl && !TextUtils.isEmpty(downMedia.path) && downMedia.path.startsWith("http")) {
                        Logger.info("pfdev-DownloadHelper", "开始下载视频：" + downMedia.path)
                        startVideoDownload(activity, downMedia.path) { continueAfterVideo(activity) }
                        break
                    }
                    // Any other video is dropped and the next item is scheduled without delay.
                    removeFirstAndContinue(activity, false)
                    break
                }

                //下载本地图片
                if (!downMedia.isUrl) {
                    if (!TextUtils.isEmpty(downMedia.path)) {
                        Logger.info("pfdev-DownloadHelper", "开始下载Base64图片")
                        saveBase64Image(activity, downMedia.path) { continueAfterBase64Image(activity) }
                        break
                    }
                    // A local image with an empty path is dropped, with the delay applied to the
                    // next item.
                    removeFirstAndContinue(activity, true)
                    break
                }

                //下载网络图片
                if (!TextUtils.isEmpty(downMedia.path) && downMedia.path.startsWith("http")) {
                    // Both onResult and onError advance the queue, so a failed load does not stall
                    // the batch.
                    downloadImage(activity, downMedia.path, object : ResultCallback<Boolean> {
                        override fun onResult(result: Boolean?) {
                            continueAfterImage(activity, result)
                        }

                        override fun onError(e: Throwable) {
                            continueAfterImage(activity, false)
                        }
                    })
                    break
                }
                // A URL image whose path is empty or not http-prefixed is dropped; the loop then
                // ends because its condition is false.
                removeFirstAndContinue(activity, false)
            } while (false)
        }
    }

    private fun continueAfterVideo(activity: Activity) {
        removeFirstAndContinue(activity, true)
    }

    private fun continueAfterBase64Image(activity: Activity) {
        removeFirstAndContinue(activity, true)
    }

    /**
     * The flag is not read here; success was already counted in onResourceReady.
     */
    private fun continueAfterImage(activity: Activity, flag: Boolean?) {
        removeFirstAndContinue(activity, true)
    }

    private fun removeFirstAndContinue(activity: Activity, delay: Boolean) {
        // The guard keeps an empty queue from throwing; scheduling still runs and then reaches
        // finishDownloads.
        if (pendingDownloads.isNotEmpty()) {
            pendingDownloads.removeAt(0)
        }
        scheduleDownloadNext(activity, delay)
    }

    private fun finishDownloads() {
        downloading = false
        // For example, with three queued items of which one saved, the count is 1 and download_end
        // is shown; with none saved, download_failed is shown.
        if (successCount > 0) {
            //下载成功的张数
            ToastUtils.showShortRes(R.string.download_end)
        } else {
            ToastUtils.showShortRes(R.string.download_failed)
        }
        // Reset so the next batch starts counting from zero.
        successCount = 0
    }

    /**
     * 保存下载视频的回调
     */
    class VideoDownloadCallback internal constructor(
        private val action: Action,
        private val activity: Activity
    ) :
        Callback {
        override fun onResponse(call: Call, response: Response) {
            try {
                val outputFolder = FileUtil.getOrCreateSubDir("kuaipi")
                val file2 = File(outputFolder)
                // Creates the folder only when it is missing.
                if (!file2.exists()) {
                    file2.mkdir()
                }
                // 以当前秒数作为文件名
                val nowTime = System.currentTimeMillis()
                // For example, nowTime 5123 ms gives nowSeconds 5 and the file name "5.mp4".
                val nowSeconds = nowTime / 1000

                val videoName = "$nowSeconds.mp4"
                val videoPath = outputFolder + File.separator + videoName
                // A null body throws here, which lands in the catch block and still calls action.
                val responseBody = response.body!!
                // A non-2xx response closes the body, logs the code and advances the queue without
                // writing a file.
                if (!response.isSuccessful) {
                    responseBody.close()
                    Logger.error("pfdev-DownloadHelper", "视频下载失败：" + response.code)
                    action.call()
                    return
                }

                // use closes the body even when the copy throws.
                responseBody.use {
                    val inputStream = responseBody.byteStream()
                    FileOutputStream(File(videoPath)).use { fileOutputStream ->
                        val bArr = ByteArray(2048)
                        // Copies in 2048-byte chunks until read returns -1 at end of stream.
                        while (true) {
                            val read = inputStream.read(bArr)
                            if (-1 == read) {
                                break
                            }
                            fileOutputStream.write(bArr, 0, read)
                        }

                        fileOutputStream.flush()
                    }
                    inputStream.close()
                }

                val newFile = File(videoPath)
                if (newFile.exists()) {
                    val values = ContentValues()
                    val resolver: ContentResolver = activity.getContentResolver()

                    // The DATA column is written only below API level 34.
                    if (Build.VERSION.SDK_INT < 34) {
                        values.put(MediaStore.Video.Media.DATA, videoPath)
                    }

                    values.put(MediaStore.Video.Media.TITLE, videoName)
                    values.put(MediaStore.Video.Media.DISPLAY_NAME, videoName)
                    // DATE_TAKEN is stored in milliseconds, while DATE_ADDED and DATE_MODIFIED are
                    // stored in seconds, so the same instant appears in two units.
                    values.put(MediaStore.Video.Media.DATE_TAKEN, nowTime)
                    values.put(MediaStore.Video.Media.DATE_ADDED, nowSeconds)
                    values.put(MediaStore.Video.Media.DATE_MODIFIED, nowSeconds)
                    values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                    values.put(MediaStore.Video.Media.SIZE, newFile.length())

                    // create returns null when the file cannot be opened as media; width, height
                    // and duration are then left out of the row.
                    val mediaPlayer: MediaPlayer? = MediaPlayer.create(activity, Uri.parse(videoPath))
                    if (mediaPlayer != null) {
                        values.put(MediaStore.Video.Media.WIDTH, mediaPlayer.getVideoWidth())
                        values.put(MediaStore.Video.Media.HEIGHT, mediaPlayer.getVideoHeight())
                        values.put(MediaStore.Video.Media.DURATION, mediaPlayer.getDuration())
                        mediaPlayer.release()
                    }

                    // Inserts the MediaStore row, then copies the downloaded file into the
                    // returned content Uri.
                    FileUtil.copyFileToUri(
                        newFile,
                        resolver, resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
                    )
                }

                Logger.info("pfdev-DownloadHelper", "视频下载成功：$videoPath")
                // Counted for finishDownloads, then action advances the queue.
                successCount++
                action.call()
            } catch (th: Exception) {
                // Any exception during writing or registration is logged and still advances the
                // queue.
                Logger.logThrowable(th)
                Logger.info("pfdev-DownloadHelper", "视频下载失败：" + th.localizedMessage)
                action.call()
            }
        }

        override fun onFailure(call: Call, e: IOException) {
            // Network-level failures skip the file work but call action so the next item runs.
            Logger.error("pfdev-DownloadHelper", "视频下载出错：" + e.localizedMessage)
            action.call()
        }
    }

}
