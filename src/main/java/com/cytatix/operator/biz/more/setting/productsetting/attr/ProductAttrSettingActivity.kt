/*
 * Provides the screen for editing product attributes. It fills one list with the presenter's
 * attribute items followed by the cached extended attributes, and gives that list to
 * EditAttrAdapter, which changes the row objects in place. Tapping the top bar's right button
 * validates every row and sends the plain and extended lists to the presenter. After a save,
 * onSaveSuccess refreshes the extended list, returns RESULT_OK and closes the screen. initData
 * runs loadAttrs before building the adapter, so the adapter starts with the filled list.
 */
package com.cytatix.operator.biz.more.setting.productsetting.attr

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.cytatix.operator.databinding.ActivityProductAttrSettingBinding
import com.cytatix.operator.manager.BasicDataManager
import com.cytatix.operator.pojo.AttrExpandEntity
import com.cytatix.operator.pojo.AttrItemBean
import com.cytatix.operator.pojo.ProductSetting
import com.cytatix.operator.utils.ToastUtils
import com.cytatix.operator.widget.ListDividerDecoration
import com.paifa.operator.R

import java.util.ArrayList

import javax.inject.Inject

/**
 * 属性设置
 */
class ProductAttrSettingActivity : Hilt_ProductAttrSettingActivity<ActivityProductAttrSettingBinding, AttrSettingPresenterImpl>(), ProductAttrSettingView {

    private lateinit var adapter: EditAttrAdapter

    /**
     * Given to the adapter as its starting data and also used later to check for duplicate names.
     */
    private val attrs: MutableList<AttrItemBean> = ArrayList()

    @Inject
    lateinit var productAttrSettingPresenter: AttrSettingPresenterImpl

    @Inject
    lateinit var corporationManager: BasicDataManager

    override fun createBinding(): ActivityProductAttrSettingBinding {
        return ActivityProductAttrSettingBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): AttrSettingPresenterImpl {
        return productAttrSettingPresenter
    }

    /**
     * Requests the extended attribute list again, with the second argument true, before reporting
     * RESULT_OK and finishing.
     */
    override fun onSaveSuccess() {
        corporationManager.getExpandAttrList(null, true)
        ToastUtils.showShortRes(R.string.save_success)
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showMessage(message: String) {
        ToastUtils.showShort(message)
    }

    override fun onPostInit() {
        // Validation runs in two passes, plain attributes first and then extended ones. Any
        // failure shows a toast and returns, so nothing is saved unless every row passes.
        binding.topBar.setRightOnClickListener {
            val attrList: MutableList<ProductSetting.Attr> = ArrayList()
            val attrExpandList: MutableList<AttrExpandEntity> = ArrayList()

            for (attrItemBean in adapter.data) {
                if (attrItemBean.attr != null) {
                    // An empty attrKeyValue stops the save.
                    if (attrItemBean.attr.attrKeyValue.isEmpty()) {
                        showToastResId(R.string.attr_is_null)
                        return@setRightOnClickListener
                    }
                    // Counts the rows in attrs that share this key value; the row itself counts
                    // once, so a count above 1 means a duplicate. Example: two rows with key color
                    // give index 2, and the toast ends with [color].
                    var index = 0
                    var p = ""
                    for (original in attrs) {
                        if (original.attr == null) continue
                        if (attrItemBean.attr.attrKeyValue == original.attr.attrKeyValue) {
                            index++
                            p = original.attr.attrKeyValue
                        }
                    }
                    if (index > 1) {
                        showToastMessage(getString(R.string.same_name_attr_warning) + "[" + p + "]")
                        return@setRightOnClickListener
                    }
                    attrList.add(attrItemBean.attr)
                }
            }

            for (attrItemBean in adapter.data) {
                if (attrItemBean.attrExpand != null) {
                    if (attrItemBean.attrExpand.expandName.isEmpty()) {
                        showToastResId(R.string.attr_is_null)
                        return@setRightOnClickListener
                    }
                    // Uses the same duplicate count for extended attributes, matched by
                    // expandName.
                    var index = 0
                    var e = ""
                    for (original in attrs) {
                        if (original.attrExpand == null) continue
                        if (attrItemBean.attrExpand.expandName == original.attrExpand.expandName) {
                            index++
                            e = original.attrExpand.expandName
                        }
                    }
                    if (index > 1) {
                        showToastMessage(getString(R.string.same_name_attr_warning) + "[" + e + "]")
                        return@setRightOnClickListener
                    }
                    attrExpandList.add(attrItemBean.attrExpand)
                }
            }
            // Reached only when both passes succeed.
            productAttrSettingPresenter.saveAttrs(attrList, attrExpandList)
        }
    }

    override fun initData() {
        loadAttrs()
        binding.listView.layoutManager = LinearLayoutManager(this)
        binding.listView.addItemDecoration(ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true))
        adapter = EditAttrAdapter(attrs, corporationManager)
        adapter.setListener(object : EditAttrAdapter.OnAttrAddedListener {
            override fun onAttrAdded() {
                // Scrolls to the end of the list, where the new row was appended.
                binding.listView.smoothScrollToPosition(attrs.size)
            }
        })
        adapter.bindToRecyclerView(binding.listView)
    }

    private fun loadAttrs() {
        // Clearing first keeps a repeated call from duplicating rows.
        attrs.clear()
        attrs.addAll(productAttrSettingPresenter.getAttrItems())
        // Cached extended attributes follow the presenter's items, each wrapped as a type 11 row;
        // a null or empty result adds nothing.
        val attrExpandEntities: List<AttrExpandEntity>? = corporationManager.getAttrExpandList() as List<AttrExpandEntity>?
        if (attrExpandEntities?.isNotEmpty() == true) {
            for (attr in attrExpandEntities) {
                attrs.add(AttrItemBean(null, attr, 11))
            }
        }
    }

    companion object {

        @JvmStatic
        fun getStartIntent(context: Context): Intent {
            return Intent(context, ProductAttrSettingActivity::class.java)
        }
    }
}
