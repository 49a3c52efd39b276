/*
 * Builds the ordered list of enabled product attributes for the cloud label template detail
 * screen, and saves a template through ReceiptManager. sortAttrList reads the product settings
 * from BasicDataManager on every access, so each read returns a newly ordered list. saveTemplate
 * writes localized names onto the template's fixed items, shows a loading dialog and sends the
 * template. Its callback closes the dialog and refreshes the view only on success. saveTemplate
 * and its callbacks require the attached view to be a CloudLabelTemplateDetailView.
 */
package com.cytatix.operator.biz.print.label.cloud.detail

import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.base.BaseView
import com.cytatix.operator.base.LifecycleListener
import com.cytatix.operator.manager.BasicDataManager
import com.cytatix.operator.manager.ReceiptManager
import com.cytatix.operator.pojo.LabelPrintTemplate
import com.cytatix.operator.pojo.ProductSetting
import com.cytatix.operator.remote.model.ApiVoidResp
import com.cytatix.operator.utils.FlagUtils
import com.paifa.operator.R

import app.base.ResultCallback

import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

/**
 * Presenter for the cloud label template detail screen. It builds the attribute list and saves the
 * template through ReceiptManager.
 */
class CloudLabelTemplateDetailPresenter @Inject constructor(private val printManager: ReceiptManager, private val corporationManager: BasicDataManager) : BasePresenter<BaseView>(), LifecycleListener {

    // Enabled attributes; brand, manufacturer, volume and weight go first when their setting flag is on, the product number is left out
    val sortAttrList: MutableList<ProductSetting.Attr>
        get() {
            // Only attributes whose attrStatus is true are considered, so if none is enabled the
            // result is an empty list.
            var list = corporationManager.productSettingCopy.attrList.filter { it.attrStatus }
            val attrAll = ArrayList<ProductSetting.Attr>()
            var brandAttr: ProductSetting.Attr? = null
            var manufacturerAttr: ProductSetting.Attr? = null
            var volumeAttr: ProductSetting.Attr? = null
            var weightAttr: ProductSetting.Attr? = null

            var remainingAttrs = list.toMutableList()
            // An explicit iterator allows removal during the scan. Every attribute with one of the
            // five special keys leaves remainingAttrs, and if a key repeats, its variable keeps
            // the last match.
            val iterator = remainingAttrs.iterator()
            while (iterator.hasNext()) {
                val attr = iterator.next()
                when (attr.attrKey) {
                    "productBrand" -> {
                        brandAttr = attr
                        iterator.remove()
                    }
                    "productManufacturer" -> {
                        manufacturerAttr = attr
                        iterator.remove()
                    }
                    "productVolume" -> {
                        volumeAttr = attr
                        iterator.remove()
                    }
                    "productWeight" -> {
                        weightAttr = attr
                        iterator.remove()
                    }
                    "productNo" -> {
                        iterator.remove()
                    }
                }
            }
            // A special attribute whose flag is off is dropped entirely, because it was already
            // removed from remainingAttrs. Example: enabled [color, productBrand, productNo, size,
            // productWeight] with only flags 32 and 256 set gives [productBrand, productWeight,
            // color, size].
            if (brandAttr != null && FlagUtils.isProductSettingSet(32)) {
                attrAll.add(brandAttr)
            }
            if (manufacturerAttr != null && FlagUtils.isProductSettingSet(64)) {
                attrAll.add(manufacturerAttr)
            }
            if (volumeAttr != null && FlagUtils.isProductSettingSet(128)) {
                attrAll.add(volumeAttr)
            }
            if (weightAttr != null && FlagUtils.isProductSettingSet(256)) {
                attrAll.add(weightAttr)
            }
            // The other attributes follow in their original order.
            attrAll.addAll(remainingAttrs)
            // Every read of the property clears the selection on the returned items.
            for (item in attrAll){
                item.selected = false
            }
            return attrAll
        }

    fun saveTemplate(labelPrintTemplate: LabelPrintTemplate) {
        // The five fixed item names are overwritten from string resources on every save, replacing
        // whatever the caller set.
        labelPrintTemplate.productNameItem.itemName = (view as CloudLabelTemplateDetailView).context.getString(R.string.product_name)
        labelPrintTemplate.productNoItem.itemName = (view as CloudLabelTemplateDetailView).context.getString(R.string.product_number)
        labelPrintTemplate.priceItem.itemName = (view as CloudLabelTemplateDetailView).context.getString(R.string.price)
        labelPrintTemplate.attributesItem.itemName = (view as CloudLabelTemplateDetailView).context.getString(R.string.property)
        labelPrintTemplate.barCodeItem.itemName = (view as CloudLabelTemplateDetailView).context.getString(R.string.bar_code)
        (view as CloudLabelTemplateDetailView).showLoadingDialog("")
        // The returned Disposable is added to compositeDisposable with the presenter's other
        // subscriptions.
        printManager.addOrUpdateCloudTemplate2(labelPrintTemplate, object : ResultCallback<ApiVoidResp> {
            override fun onResult(resp: ApiVoidResp) {
                (view as CloudLabelTemplateDetailView).dismissDialog()
                (view as CloudLabelTemplateDetailView).refreshView()
            }

            // On failure the dialog is closed, but the view is not refreshed and no error is shown
            // here.
            override fun onError(e: Throwable) {
                (view as CloudLabelTemplateDetailView).dismissDialog()
            }

        }).addTo(compositeDisposable)
    }

}
