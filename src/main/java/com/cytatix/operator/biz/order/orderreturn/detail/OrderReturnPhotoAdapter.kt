/*
 * Shows return photos and videos for viewing only: each item's path is loaded as a rounded
 * thumbnail, the delete overlay from the shared media layout is always hidden, and a video badge
 * appears only when the path contains "video".
 */
package com.cytatix.operator.biz.order.orderreturn.detail

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.entity.MediaBean
import com.paifa.operator.R
import image.ImageLoader2

class OrderReturnPhotoAdapter(data: List<MediaBean>) :
    BaseQuickAdapter<MediaBean, BaseViewHolder>(R.layout.item_of_media_show, data) {

    override fun convert(helper: BaseViewHolder, item: MediaBean) {
        val iv_photo = helper.getView<ImageView>(R.id.iv_photo)
        val fl_del = helper.getView<FrameLayout>(R.id.fl_del)
        fl_del.visibility = View.GONE
        val iv_video = helper.getView<ImageView>(R.id.iv_video)
        ImageLoader2.getInstance().displayRoundedImageDefault("product_img", item.path, iv_photo, 4)
        iv_video.visibility = if (item.path.contains("video")) View.VISIBLE else View.GONE
    }
}
