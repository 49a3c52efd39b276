/*
 * Renders each option of an extended attribute as a tag inside a FlowLayout: the tag adapter asks
 * getView for each item, which inflates the option layout and shows the option's title.
 */
package com.cytatix.operator.biz.more.setting.productsetting.attr

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.cytatix.operator.pojo.AttrExpandEntity
import com.cytatix.operator.widget.searchTagView.FlowLayout
import com.cytatix.operator.widget.searchTagView.TagAdapter
import com.paifa.operator.R

class AttrExpandOptionAdapter(orderVoList: List<AttrExpandEntity.AttrExpandOption>) : TagAdapter<AttrExpandEntity.AttrExpandOption>(orderVoList) {

    override fun getView(parent: FlowLayout, position: Int, data: AttrExpandEntity.AttrExpandOption): View {
        return createOptionView(parent, position, data)
    }

    /**
     * Inflates with attachToRoot false, so adding the view to the FlowLayout is left to the
     * caller; position is not used.
     */
    fun createOptionView(parent: FlowLayout, position: Int, data: AttrExpandEntity.AttrExpandOption): View {
        val inflater = LayoutInflater.from(parent.context)
        val v = inflater.inflate(R.layout.item_of_product_attr_expand_option, parent, false)
        (v.findViewById<View>(R.id.tv_option_name) as TextView).text = data.title
        return v
    }
}
