/*
 * Binds a mixed list of product attribute rows to a RecyclerView and picks a layout by item type.
 * The row types are system attributes with a toggle, custom attributes, extended attributes with
 * option tags, and a hint row that opens the add dialog. Toggles write directly to the attribute
 * objects held in the list, so the list itself is the edited state. Adding and editing go through
 * two dialogs whose save callback either appends a row (position -1) or replaces the model at a
 * position, then redraws the whole list. Turning off volume or weight can be blocked or held for
 * confirmation, depending on the corporation settings.
 */
package com.cytatix.operator.biz.more.setting.productsetting.attr

import android.view.View
import android.widget.EditText
import android.widget.Space
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.manager.BasicDataManager
import com.cytatix.operator.pojo.AttrExpandEntity
import com.cytatix.operator.pojo.AttrItemBean
import com.cytatix.operator.pojo.ProductSetting
import com.cytatix.operator.utils.EditTextUtils
import com.cytatix.operator.widget.AddOrUpdateAttrDialog
import com.cytatix.operator.widget.AddOrUpdateAttrExpandDialog
import com.cytatix.operator.widget.ChooseDialog
import com.cytatix.operator.widget.searchTagView.TagFlowLayout
import com.paifa.operator.R

/**
 * 编辑属性
 */
class EditAttrAdapter(list: List<AttrItemBean>, var corporationManager: BasicDataManager) : BaseMultiItemQuickAdapter<AttrItemBean, BaseViewHolder>(list) {

    /**
     * Kept so that a second tap does not open another dialog while this one is still showing; a
     * new dialog is built once the old one is gone.
     */
    private var addOrUpdateAttrDialog: AddOrUpdateAttrDialog? = null

    private var addOrUpdateAttrExpandDialog: AddOrUpdateAttrExpandDialog? = null

    /**
     * Told after a row is appended, so the screen can scroll to it.
     */
    private var mListener: OnAttrAddedListener? = null

    /**
     * Maps item type codes to layouts; convert binds types 1 (system), 3 (custom), 10 (expand
     * hint) and 11 (expand).
     */
    init {
        addItemType(1, R.layout.item_of_product_attr_system)
        addItemType(3, R.layout.item_of_product_attr_custom)
        addItemType(2, R.layout.item_of_product_attr_hint)
        addItemType(10, R.layout.item_of_product_attr_expand_hint)
        addItemType(11, R.layout.item_of_product_attr_expand)
    }

    /**
     * 自定义属性
     */
    private fun setCustomAttr(holder: BaseViewHolder, bean: AttrItemBean) {
        val attr = bean.attr
        val editText = holder.getView<EditText>(R.id.et_content)
        val switchCompat = holder.getView<SwitchCompat>(R.id.switchCompat)
        // The checked state is applied before this binding's listener is attached.
        switchCompat.isChecked = attr.selected
        editText.setText(attr.title)
        // Disabled, so the title is shown but cannot be typed into here.
        editText.isEnabled = false
        // Turning the switch on shows the keyboard for the field and selects its text; in both
        // directions the attribute's selected flag follows the switch.
        switchCompat.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                EditTextUtils.showKeyboard(editText)
                editText.selectAll()
                editText.setSelectAllOnFocus(true)
            }
            attr.selected = isChecked
        }
        // Every text change is copied into attr.title through AttrTitleWatcher.
        editText.addTextChangedListener(AttrTitleWatcher(attr))
        holder.getView<View>(R.id.iv_edit).setOnClickListener {
            EditTextUtils.showKeyboard(editText)
            editText.selectAll()
            editText.setSelectAllOnFocus(true)
        }
        // Passing layoutPosition lets the dialog's save callback replace the model in this row.
        holder.getView<View>(R.id.iv_edit).setOnClickListener { showAttrEditDialog(holder.layoutPosition, attr) }
    }

    /**
     * 扩展属性
     */
    private fun setExpandAttr(holder: BaseViewHolder, bean: AttrItemBean) {
        val attrExpand = bean.attrExpand
        val editText = holder.getView<EditText>(R.id.et_content)
        val switchCompat = holder.getView<SwitchCompat>(R.id.switchCompat)
        val tagLayout = holder.getView<TagFlowLayout>(R.id.recycler_view)
        val spaceBottom = holder.getView<Space>(R.id.space_bottom)
        editText.setText(attrExpand.expandName)
        editText.isEnabled = false
        // A status of 1 means enabled; the switch listener below writes 1 or 0 back into the
        // entity.
        switchCompat.isChecked = attrExpand.status == 1
        // Option tags appear only for expand type 1 with a non-empty option list; in every other
        // case the tag area and the bottom spacer are hidden.
        if (attrExpand.type == 1) {
            if (attrExpand.optionList.isNotEmpty()) {
                tagLayout.visibility = View.VISIBLE
                val optionAdapter = AttrExpandOptionAdapter(attrExpand.optionList)
                // Inside this branch the list is non-empty, so the spacer ends up visible.
                spaceBottom.visibility = if (attrExpand.optionList.size > 0) View.VISIBLE else View.GONE
                tagLayout.adapter = optionAdapter
            } else {
                tagLayout.visibility = View.GONE
                spaceBottom.visibility = View.GONE
            }
        } else {
            tagLayout.visibility = View.GONE
            spaceBottom.visibility = View.GONE
        }
        holder.getView<View>(R.id.iv_edit).setOnClickListener { showAttrExpandEditDialog(holder.layoutPosition, attrExpand) }
        switchCompat.setOnCheckedChangeListener { _, isChecked -> attrExpand.status = if (isChecked) 1 else 0 }
    }

    /**
     * The hint row opens the extended attribute dialog in add mode, with position -1 and no
     * entity, which the save callback treats as an append.
     */
    private fun setExpandAttrHint(holder: BaseViewHolder, bean: AttrItemBean) {
        holder.getView<TextView>(R.id.tv_hint_title).setOnClickListener { showAttrExpandEditDialog(-1, null) }
    }

    /**
     * 系统属性
     */
    private fun setSystemAttr(holder: BaseViewHolder, bean: AttrItemBean) {
        val switchCompat = holder.getView<SwitchCompat>(R.id.switchCompat)
        // Clearing the listener before setting isChecked keeps that programmatic change from
        // running the rules below.
        switchCompat.setOnCheckedChangeListener(null)
        switchCompat.isChecked = bean.attr.selected
        // When the rule below returns early, selected is left unchanged, though the switch already
        // shows the tapped state until the list is redrawn. Volume is always blocked while
        // checkOpenCostType(4) is true. Otherwise, turning volume or weight off while allocateType
        // is 3 or 4 asks for confirmation. Example: with allocateType 3, turning weight off opens
        // the confirm dialog and the flag is not yet written.
        switchCompat.setOnCheckedChangeListener { _, isChecked ->
            if (bean.attr.attrKey == "productVolume"
                && corporationManager.getCorporationSetting().checkOpenCostType(4)) {
                showHintDialog()
                return@setOnCheckedChangeListener
            }

            if (bean.attr.attrKey == "productVolume" || bean.attr.attrKey == "productWeight") {
                if (!isChecked
                    && (corporationManager.getCorporationSetting().allocateType == 3
                            || corporationManager.getCorporationSetting().allocateType == 4)) {
                    showHintDialog(bean)
                    return@setOnCheckedChangeListener
                }
            }
            bean.attr.selected = isChecked
        }
        // The weight and volume titles get the use_to_freight_calculate text appended directly
        // after the title.
        val title = if (bean.attr.attrKey == "productWeight" || bean.attr.attrKey == "productVolume") {
            String.format("%s%s", bean.attr.title, mContext.getString(R.string.use_to_freight_calculate))
        } else {
            bean.attr.title
        }
        holder.setText(R.id.tv_name, title)
    }

    /**
     * Opens only if no edit dialog is currently showing. In the save callback, position -1 appends
     * a new row and notifies the listener; any other position swaps the attr in that row. Both
     * paths redraw the whole list and then dismiss the dialog.
     */
    private fun showAttrEditDialog(position: Int, attr: ProductSetting.Attr) {
        if (addOrUpdateAttrDialog == null || !addOrUpdateAttrDialog!!.isShowing) {
            addOrUpdateAttrDialog = AddOrUpdateAttrDialog(mContext, attr, position)
            addOrUpdateAttrDialog!!.setAttrSaveListener { position, attr ->
                if (position == -1) {
                    val newItem = AttrItemBean(attr, null, 11)
                    data.add(newItem)
                    mListener?.onAttrAdded()
                } else {
                    val oldItem = data[position]
                    oldItem.attr = attr
                    data[position] = oldItem
                }
                notifyDataSetChanged()
                addOrUpdateAttrDialog?.dismiss()
            }
            addOrUpdateAttrDialog!!.show()
        }
    }

    /**
     * Follows the same flow as showAttrEditDialog but stores the result in attrExpand; a null
     * entity with position -1 is the add case used by the hint row.
     */
    private fun showAttrExpandEditDialog(position: Int, attrExpand: AttrExpandEntity?) {
        if (addOrUpdateAttrExpandDialog == null || !addOrUpdateAttrExpandDialog!!.isShowing) {
            addOrUpdateAttrExpandDialog = AddOrUpdateAttrExpandDialog(mContext, attrExpand, position)
            addOrUpdateAttrExpandDialog!!.setListener { position, attr ->
                if (position == -1) {
                    val newItem = AttrItemBean(null, attr, 11)
                    data.add(newItem)
                    mListener?.onAttrAdded()
                } else {
                    val oldItem = data[position]
                    oldItem.attrExpand = attr
                    data[position] = oldItem
                }
                notifyDataSetChanged()
                addOrUpdateAttrExpandDialog?.dismiss()
            }
            addOrUpdateAttrExpandDialog!!.show()
        }
    }

    override fun convert(helper: BaseViewHolder, item: AttrItemBean) {
        // Marking the holders non-recyclable keeps RecyclerView from reusing a bound row, with its
        // listeners, for another item.
        helper.setIsRecyclable(false)
        // Types not listed here are inflated but left unbound.
        when (item.type) {
            1 -> setSystemAttr(helper, item)
            3 -> setCustomAttr(helper, item)
            10 -> setExpandAttrHint(helper, item)
            11 -> setExpandAttr(helper, item)
        }
    }

    interface OnAttrAddedListener {
        fun onAttrAdded()
    }

    /**
     * A one-button notice for the blocked volume toggle. Confirming only redraws the list, which
     * resets the switch to the unchanged selected flag.
     */
    private fun showHintDialog() {
        ChooseDialog.createBuilder(mContext)
            .setTitle(mContext.getString(R.string.stop_attr_allocation_hint1))
            .hideLeftButton()
            .setCancelable(false)
            .setRightListener { dialog -> notifyDataSetChanged() }
            .buildAndShow()
    }

    /**
     * The title names volume or weight. The right button commits selected = false without a
     * redraw, because the switch already shows off. The left button redraws, so the switch goes
     * back to the stored value.
     */
    private fun showHintDialog(bean: AttrItemBean) {
        ChooseDialog.createBuilder(mContext)
            .setTitle(String.format(mContext.getString(R.string.stop_attr_allocation_hint),
                mContext.getString((if (bean.attr.attrKey == "productVolume") {
                    R.string.volume
                } else {
                    R.string.weight
                }))))
            .setCancelable(false)
            .setRightListener { dialog -> bean.attr.selected = false }
            .setLeftListener { dialog -> notifyDataSetChanged() }
            .buildAndShow()
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setListener(listener: OnAttrAddedListener) {
        mListener = listener
    }
}
