/*
 * Binds each AiProductResult into a search result row that shows its subject and image.
 */
package com.cytatix.operator.biz.product.create

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.remote.model.response.AiProductResult
import com.paifa.operator.R

import image.ImageLoader2

class AiSearchAdapter(data: List<AiProductResult>) : BaseQuickAdapter<AiProductResult, BaseViewHolder>(R.layout.item_of_ai_search_result, data) {
    override fun convert(helper: BaseViewHolder, item: AiProductResult) {
        val clProduct = helper.getView<ConstraintLayout>(R.id.cl_product)
        val tvTitle = helper.getView<TextView>(R.id.tv_title)
        val ivImage = helper.getView<ImageView>(R.id.iv_image)
        val cbCheck = helper.getView<ImageView>(R.id.cb_check)
        tvTitle.text = item.subject
        ImageLoader2.getInstance().displayRoundedImageDefault("product_img",item.imageUrl,ivImage,8)
        // The check mark and the container's selected state both follow item.isChecked, so a
        // change to that flag appears only after the row is bound again.
        cbCheck.visibility = if (item.isChecked) View.VISIBLE else View.GONE
        clProduct.isSelected = item.isChecked
    }
}
