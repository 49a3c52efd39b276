/*
 * Shows a list of express companies as tags in a FlowLayout and adds one extra "add" tag (type 3)
 * at the end while there is still room. updateAddItem runs at construction and again before every
 * notifyDataChanged. It removes the add tag and appends it again only if the list is below
 * maxCount. The list passed in is the same object that is changed in place, so the caller's list
 * also holds the add tag. deleteMode decides whether the delete controls show, and all taps go to
 * the OnTagClickListener.
 */
package com.cytatix.operator.biz.delivery.express.select

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.cytatix.operator.pojo.ExpressInfo
import com.cytatix.operator.widget.searchTagView.FlowLayout
import com.cytatix.operator.widget.searchTagView.TagAdapter
import com.paifa.operator.R

class CustomListAdapter(dataList: MutableList<ExpressInfo>, private val onTagClickListener: OnTagClickListener) :
    TagAdapter<ExpressInfo>(dataList) {

    private var deleteMode: Int = 1
    private var dataSet: MutableList<ExpressInfo> = dataList

    //最大显示几个 包括添加按钮
    private var maxCount: Int = 5


    /**
     * A single shared instance; type 3 is what marks it as the add tag, and the view layout and
     * click handling both key off that value.
     */
    private val addItem = ExpressInfo().apply {
        type = 3
    }

    init {
        updateAddItem()
    }

    private fun updateAddItem() {
        // 先删除
        dataSet.removeIf { item: ExpressInfo -> item.type == 3 }

        // The size is checked after the add tag was removed, so it counts only real entries. With
        // maxCount 5, four companies give five tags including add, and five companies give no add
        // tag.
        if (dataSet.size < maxCount) {
            dataSet.add(addItem)
        }
    }

    /**
     * The add tag is settled before the base refresh so the tag count drawn matches the current
     * list.
     */
    override fun notifyDataChanged() {
        updateAddItem()
        super.notifyDataChanged()
    }

    override fun getView(parent: FlowLayout, position: Int, expressInfo: ExpressInfo): View {
        val layout = if (expressInfo.type == 3) R.layout.layout_custom_new_item
        else R.layout.layout_custom_express_company
        val itemView: View =
            LayoutInflater.from(parent.context).inflate(layout, parent, false)
        val clContent = itemView.findViewById<ConstraintLayout>(R.id.cl_content)
        if (expressInfo.type != 3) {
            val tvName = itemView.findViewById<TextView>(R.id.tv_name)
            val ivDelete = itemView.findViewById<ImageView>(R.id.iv_del)
            val vDelete = itemView.findViewById<View>(R.id.view_del)
            tvName.text = expressInfo.expName
            // Mode 1 uses INVISIBLE rather than GONE, so the delete controls keep their space and
            // tag sizes stay the same across modes.
            if (deleteMode == 1) {
                ivDelete.visibility = View.INVISIBLE
                vDelete.visibility = View.INVISIBLE
            } else {
                ivDelete.visibility = View.VISIBLE
                vDelete.visibility = View.VISIBLE
            }
            // position is captured when the view is built, so it is only correct until the list
            // changes and views are rebuilt.
            vDelete.setOnClickListener {
                onTagClickListener.onDelete(position, expressInfo)
            }
        }

        clContent.setOnClickListener {
            onTagClickListener.onSelect(position, expressInfo)
        }

        return itemView
    }

    fun getDeleteMode(): Int {
        return deleteMode
    }

    /**
     * Takes effect only at the next notifyDataChanged, which is when updateAddItem runs again.
     */
    fun setMaxCount(maxCount: Int) {
        this.maxCount = maxCount
    }

    fun setDeleteMode(deleteMode: Int) {
        this.deleteMode = deleteMode
        this.notifyDataChanged()
    }

    interface OnTagClickListener {
        fun onDelete(postion: Int, item: ExpressInfo)
        fun onSelect(postion: Int, item: ExpressInfo)
    }

    companion object
}
