/*
 * Builds the rows of the product attribute settings list and saves attribute changes. getAttrItems
 * walks the attribute list from BasicDataManager and takes out the known system keys. It adds the
 * shown system rows in a fixed order as type 1, then a type-10 separator row if any were added,
 * then every remaining attribute as type 3. saveAttrs shows a loading dialog and updates the
 * attributes. Only after that succeeds, and only if there are expand attributes, does it chain
 * into batchUpdateExpandAttr, so onSaveSuccess follows the last request. Each subscription is
 * added to compositeDisposable, and every callback casts view to ProductAttrSettingView.
 */
package com.cytatix.operator.biz.more.setting.productsetting.attr

import app.base.ResultCallback
import io.reactivex.rxkotlin.addTo
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.base.BaseView
import com.cytatix.operator.base.LifecycleListener
import com.cytatix.operator.manager.BasicDataManager
import com.cytatix.operator.pojo.AttrExpandEntity
import com.cytatix.operator.pojo.AttrItemBean
import com.cytatix.operator.pojo.ProductSetting.Attr
import com.cytatix.operator.remote.model.response.VoidResp
import com.cytatix.operator.utils.FlagUtils
import javax.inject.Inject

class AttrSettingPresenterImpl @Inject constructor(private val corporationManager: BasicDataManager) :
    BasePresenter<BaseView>(), LifecycleListener {

    fun getAttrItems(): MutableList<AttrItemBean> {
        val adapterData = ArrayList<AttrItemBean>()
        // iterator.remove below changes this attrList, so after the loop it keeps only the
        // attributes whose keys are not in the when.
        val productSetting = corporationManager.getProductSettingCopy()
        val attrList = productSetting.attrList
        // 系统字段
        var productBrand: Attr? = null
        // Each of these holds the last attribute seen for its key. If a key appears twice, the
        // later one is kept, and both entries are removed from the list.
        var productManufacturer: Attr? = null
        var supplierName: Attr? = null
        var saleStatus: Attr? = null
        var vat: Attr? = null
        var productVolume: Attr? = null
        var productWeight: Attr? = null
        var sellingPoint: Attr? = null
        val iterator = attrList.iterator()
        while (iterator.hasNext()) {
            val attr = iterator.next()
            // A known key yields the attribute itself, and any other key yields null. The non-null
            // result only marks the entry for removal. "productNo" is removed like the others but
            // has no variable, so it never becomes a row.
            val attrItem = when (attr.attrKey) {
                "productBrand" -> {
                    productBrand = attr
                    attr
                }
                "productManufacturer" -> {
                    productManufacturer = attr
                    attr
                }
                "productNo" -> attr
                "supplierName" -> {
                    supplierName = attr
                    attr
                }
                "productVolume" -> {
                    productVolume = attr
                    attr
                }
                "productWeight" -> {
                    productWeight = attr
                    attr
                }
                "saleStatus" -> {
                    saleStatus = attr
                    attr
                }
                "vat" -> {
                    vat = attr
                    attr
                }
                "sellingPoint" -> {
                    sellingPoint = attr
                    attr
                }
                else -> null
            }
            // The entry is removed through the iterator rather than the list so it can be taken
            // out during iteration without a ConcurrentModificationException.
            if (null != attrItem) {
                iterator.remove()
            }
        }
        // 优先添加系统字段
        // brand, manufacturer, volume and weight are shown only when their product setting flag is set
        if (null != productBrand && FlagUtils.isProductSettingSet(32)) {
            adapterData.add(AttrItemBean(productBrand, 1))
        }
        if (null != productManufacturer && FlagUtils.isProductSettingSet(64)) {
            adapterData.add(AttrItemBean(productManufacturer, 1))
        }
        // Supplier name and sale status need no flag and are added whenever they are present.
        supplierName?.let {
            adapterData.add(AttrItemBean(it, 1))
        }
        saleStatus?.let {
            adapterData.add(AttrItemBean(it, 1))
        }
        // VAT is shown only when tax is enabled on the manager and the attribute is present.
        if (corporationManager.isTaxEnabled() && vat != null) {
            adapterData.add(AttrItemBean(vat, 1))
        }
        if (productVolume != null && FlagUtils.isProductSettingSet(128)) {
            adapterData.add(AttrItemBean(productVolume, 1))
        }
        if (productWeight != null && FlagUtils.isProductSettingSet(256)) {
            adapterData.add(AttrItemBean(productWeight, 1))
        }
        // 销售卖点和产品属性之间就是个分割线
        sellingPoint?.let {
            // The selling point counts as a system row, so it alone is enough to make the
            // separator appear.
            adapterData.add(AttrItemBean(it, 1))
        }
        // The separator has a null attribute and type 10. For example, with no system row added
        // the list starts directly with the custom rows and has no separator.
        if (adapterData.size != 0) {
            adapterData.add(AttrItemBean(null, 10))
        }

        // 添加自定义字段
        for (attr in attrList) {
            // Each remaining attribute becomes a type-3 row, in the order it had in the list.
            val attrItem = AttrItemBean(attr, 3)
            adapterData.add(attrItem)
        }
        return adapterData
    }

    /**
     * This method opens no loading dialog of its own, yet both callbacks dismiss one. On failure,
     * the error's localized message is shown to the user.
     */
    fun batchUpdateExpandAttr(attrs: MutableList<AttrExpandEntity>) {
        val resultCallback = object : ResultCallback<VoidResp> {

            override fun onResult(data: VoidResp?) {
                (view as ProductAttrSettingView).dismissDialog()
                (view as ProductAttrSettingView).onSaveSuccess()
            }

            override fun onError(e: Throwable) {
                (view as ProductAttrSettingView).dismissDialog()
                (view as ProductAttrSettingView).showMessage(e.localizedMessage)
            }
        }
        corporationManager.batchUpdateExpandAttr(attrs, resultCallback)
            .addTo(compositeDisposable)
    }

    /**
     * Runs in two steps: the attributes are updated first, and the expand attributes are sent only
     * after that succeeds.
     */
    fun saveAttrs(attrList: MutableList<Attr>, expandAttrs: MutableList<AttrExpandEntity>) {
        (view as ProductAttrSettingView).showLoadingDialog("")
        val resultCallback = object : ResultCallback<VoidResp> {

            override fun onResult(data: VoidResp?) {
                (view as ProductAttrSettingView).dismissDialog()
                // With an empty expand list, success is reported at once. Otherwise it is reported
                // from batchUpdateExpandAttr's callback.
                if (expandAttrs.isNotEmpty()) {
                    batchUpdateExpandAttr(expandAttrs)
                } else {
                    (view as ProductAttrSettingView).onSaveSuccess()
                }
            }

            // On failure the dialog is closed without a message, and the expand attributes are not
            // sent.
            override fun onError(throwable: Throwable?) {
                (view as ProductAttrSettingView).dismissDialog()
            }
        }
        corporationManager.updateProductAttr(attrList, resultCallback).addTo(compositeDisposable)
    }
}
