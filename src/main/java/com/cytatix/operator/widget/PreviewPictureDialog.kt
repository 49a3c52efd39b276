/*
 * A dialog that shows a title and one image, loaded by ImageLoader2 from the content string with
 * goodslogo as the fallback, and that closes from its top close button.
 */
package com.cytatix.operator.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import com.cytatix.operator.databinding.DialogPreviewPictureBinding
import com.paifa.operator.R
import image.ImageLoader2

/**
 * 图片预览
 */
class PreviewPictureDialog(context: Context) :BaseViewBindingDialog<DialogPreviewPictureBinding>(context, R.style.common_dialog){

    override fun inflateBinding(layoutInflater: LayoutInflater): DialogPreviewPictureBinding {
        return DialogPreviewPictureBinding.inflate(layoutInflater)
    }
    fun showPreview(title:String,content:String?){
        binding.tvTitle.text = title
        // adjustViewBounds with FIT_CENTER scales the image to fit while keeping its aspect ratio.
        binding.ivImage.adjustViewBounds = true
        binding.ivImage.scaleType = ImageView.ScaleType.FIT_CENTER
        ImageLoader2.getInstance().displayImageWithFallback("product_img_origin", content, binding.ivImage, R.mipmap.goodslogo, false)
    }

    override fun initView() {

    }

    override fun initData() {
        // The top close button dismisses the dialog.
        binding.ivTopClose.setOnClickListener { dismiss() }
    }

    override fun initListeners() {

    }

    override fun initEvents() {

    }
}
