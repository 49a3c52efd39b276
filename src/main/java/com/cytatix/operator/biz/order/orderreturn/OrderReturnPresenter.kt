/*
 * Drives the return-order screen by calling OrderManager and the file manager for each user step
 * and passing results back to the attached OrderReturnActivity. Each public method follows the
 * same shape: it may show a loading dialog, starts a request whose disposable goes to
 * addDisposable, then casts the callback's untyped result to the expected response type and calls
 * one matching activity method. The view must be an OrderReturnActivity, because every callback
 * casts view to it. register enforces this at attach time by casting before it delegates to the
 * base registration.
 */
package com.cytatix.operator.biz.order.orderreturn

import android.text.TextUtils
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.base.BaseView
import com.cytatix.operator.inject.DIProvider
import logging.Logger
import app.base.ResultCallback
import com.cytatix.operator.manager.OrderManager
import com.cytatix.operator.pojo.ReturnTaskProductExtend
import com.cytatix.operator.remote.model.request.ReturnOrderReq
import com.cytatix.operator.remote.model.response.ReturnOrderCreateResp
import com.cytatix.operator.remote.model.response.ReturnOrderInfo
import com.cytatix.operator.remote.model.response.ReturnOrderTaskResp
import com.cytatix.operator.utils.FileUtil
import com.lzy.imagepicker.bean.MediaItem
import com.paifa.operator.R
import java.io.File
import javax.inject.Inject

class OrderReturnPresenter @Inject constructor(private val orderManager: OrderManager) : BasePresenter<BaseView>() {

    /**
     * Fetches the return task for the order. On success the dialog is dismissed before
     * onReturnTaskLoaded receives the ReturnOrderTaskResp; on any error the dialog is dismissed
     * and showLoadError is called instead.
     */
    fun loadReturnTask(corpId: Long, orderId: Long) {
        (view as OrderReturnActivity).showLoadingDialog("")
        addDisposable(
                orderManager.fetchReturnOrderTask(corpId, orderId, object : ResultCallback<Any?> {
                    override fun onResult(obj: Any?) {
                        // The callback is typed Any?, so a result of any other type makes this
                        // cast throw inside onResult.
                        val data = obj as ReturnOrderTaskResp
                        (view as OrderReturnActivity).dismissDialog()
                        (view as OrderReturnActivity).onReturnTaskLoaded(data)
                    }

                    override fun onError(e: Throwable) {
                        (view as OrderReturnActivity).dismissDialog()
                        (view as OrderReturnActivity).showLoadError()
                    }
                })
        )
    }

    /**
     * Opens no loading dialog itself. A success goes straight to onSubmitSuccess, and a failure is
     * logged before hideLoading is called.
     */
    fun loadReturnOrder(corpId: Long, orderId: Long) {
        addDisposable(
                orderManager.fetchReturnOrderInfo(corpId, orderId, object : ResultCallback<Any?> {
                    override fun onResult(obj: Any?) {
                        val data = obj as ReturnOrderInfo
                        (view as OrderReturnActivity).onSubmitSuccess(data)
                    }

                    override fun onError(e: Throwable) {
                        Logger.logThrowable(e)
                        (view as OrderReturnActivity).hideLoading()
                    }
                })
        )
    }

    /**
     * 加载对应的商品
     * @param corpId 企业ID
     * @param orderId 订单ID
     */
    fun loadReturnProducts(corpId: Long, orderId: Long, dvyOrderId: Long, dvyTaskId: Long) {
        (view as OrderReturnActivity).showLoadingDialog(R.string.loading)
        // dvyOrderId and dvyTaskId pass unchanged to fetchReturnOrderTaskDetail. The result is
        // cast to a list of ReturnTaskProductExtend, and type erasure leaves the element type
        // unchecked until elements are read.
        addDisposable(
                orderManager.fetchReturnOrderTaskDetail(
                        corpId,
                        orderId,
                        dvyOrderId,
                        dvyTaskId,
                        object : ResultCallback<Any?> {
                            override fun onResult(obj: Any?) {
                                val data = obj as List<ReturnTaskProductExtend>
                                (view as OrderReturnActivity).dismissDialog()
                                (view as OrderReturnActivity).onProductsLoaded(data)
                            }

                            override fun onError(e: Throwable) {
                                Logger.logThrowable(e)
                                (view as OrderReturnActivity).dismissDialog()
                                (view as OrderReturnActivity).showLoadError()
                            }
                        }
                )
        )
    }

    /**
     * On success the request object that was sent is handed back together with the new orderId
     * from ReturnOrderCreateResp, so the activity has both. A failure is logged before
     * hideLoading.
     */
    fun createOrder(order: ReturnOrderReq) {
        (view as OrderReturnActivity).showLoadingDialog(R.string.loading)
        addDisposable(
            orderManager.returnOrderCreate2(order, object : ResultCallback<Any?> {
                override fun onResult(obj: Any?) {
                    val result = obj as ReturnOrderCreateResp
                    (view as OrderReturnActivity).onSaveSuccess(order, result.orderId)
                }

                override fun onError(e: Throwable) {
                    Logger.logThrowable(e)
                    (view as OrderReturnActivity).hideLoading()
                }
            })
        )
    }

    /**
     * Uploads picked media in one call. Each item is sorted into a video list or an image list. If
     * even one video is present, only the videos are sent, under the product_video key, and the
     * images are not part of this upload.
     */
    fun uploadImages(images: ArrayList<MediaItem>) {
        (view as OrderReturnActivity).showLoadingDialog("")
        var files: ArrayList<File?> = ArrayList()
        var videos: ArrayList<File?> = ArrayList()
        for (mediaItem in images) {
            // Items whose g starts with video/ are kept as File objects built directly from c.
            if (mediaItem.g.startsWith("video/")) {
                videos.add(File(mediaItem.c))
            } else {
                // For other items, an empty a means c is used as the path; otherwise a goes to
                // FileUtil.copyMediaToCache and its result is used.
                val file = if (TextUtils.isEmpty(mediaItem.a)) {
                    File(mediaItem.c)
                } else {
                    FileUtil.copyMediaToCache(mediaItem.a)
                }
                // A null result from copyMediaToCache is skipped rather than added to the list.
                file?.let { files.add(it) }
            }
        }
        // Example: two images and one video give isVideo true, so one file is uploaded under
        // product_video and onImagesPicked is told the URLs are video.
        val isVideo = videos.isNotEmpty()
        addDisposable(
            DIProvider.stockManager.fileManager.addFiles(
                if (isVideo) "product_video" else "product_img_origin",
                if (isVideo) videos else files,
                object : ResultCallback<Any?> {
                    override fun onResult(obj: Any?) {
                        val urls = obj as List<String>
                        (view as OrderReturnActivity).dismissDialog()
                        (view as OrderReturnActivity).onImagesPicked(urls, isVideo)
                    }

                    // The error message is chosen from the same isVideo flag that was captured
                    // before the upload started.
                    override fun onError(e: Throwable) {
                        (view as OrderReturnActivity).dismissDialog()
                        if (isVideo) {
                            (view as OrderReturnActivity).showMessage(R.string.add_product_viode_error2)
                        } else {
                            (view as OrderReturnActivity).showMessage(R.string.add_product_image_error2)
                        }
                    }
                })
        )
    }

    /**
     * Casting here rejects any view that is not an OrderReturnActivity with a ClassCastException
     * at registration, before a callback could fail the same cast later.
     */
    override fun register(view: BaseView) {
        attachOrderReturnView(view as OrderReturnActivity)
    }

    /**
     * Calls the base register through super, so it does not loop back through the override above.
     */
    fun attachOrderReturnView(view: OrderReturnActivity) {
        super.register(view)
    }
}
