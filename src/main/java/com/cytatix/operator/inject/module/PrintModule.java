/*
 * Builds request and template objects for delivery orders, cloud printer binding and label
 * printing, plus a scan payment type. The request and template providers read the corp id from the
 * injected UserSession, so a session must be loaded before any of them runs. Each call returns a
 * new object that the caller may fill in further.
 */
package com.cytatix.operator.inject.module;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.LabelPrintTemplate;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.ProductSettingRead;
import com.cytatix.operator.remote.model.request.BindCloudPrinterReq;
import com.cytatix.operator.remote.model.request.DeliSaveOrderReq;
import com.paifa.operator.R;

import app.core.OperatorConfig;

import dagger.Provides;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Named;

/**
 * <b>功能描述：</b>和二维码， 打印相关的参数<br/>
 */
public class PrintModule {

    @Provides
    public DeliSaveOrderReq provideDeliSaveOrderReq(UserSession sessionManager) {
        DeliSaveOrderReq saveOrderReq = new DeliSaveOrderReq();
        // A null getSessionExt() result makes this line throw NullPointerException.
        saveOrderReq.corpId = sessionManager.getSessionExt().getCorpId();
        saveOrderReq.followerId = sessionManager.getStaffId();
        return saveOrderReq;
    }

    @Provides
    public BindCloudPrinterReq provideBindCloudPrinterReq(UserSession sessionManager) {
        BindCloudPrinterReq req = new BindCloudPrinterReq();
        req.corpId = sessionManager.getSessionExt().getCorpId();
        req.corpName = sessionManager.getSessionExt().getCorpName();
        req.systemType = 0;
        return req;
    }

    @Provides
    public LabelPrintTemplate provideLabelPrintTemplate(UserSession sessionManager, BasicDataManager corpManager) {
        // Six items go in. Their sortNum values are productName 1, productNo 2, spec 3, attributes
        // 4, price 5 and barcode 6, which is not the order they take in the list below.
        LabelPrintTemplate template = new LabelPrintTemplate();

        LabelPrintTemplate.ItemsBean itemProductName = new LabelPrintTemplate.ItemsBean();
        itemProductName.itemKey = "productName";
        itemProductName.line = 2;
        // Only the product name item sets select here. The other items keep whatever ItemsBean
        // defaults to.
        itemProductName.select = true;
        itemProductName.sortNum = 1;

        LabelPrintTemplate.ItemsBean itemProductCode = new LabelPrintTemplate.ItemsBean();
        itemProductCode.itemKey = "productNo";
        itemProductCode.line = 1;
        itemProductCode.sortNum = 2;

        LabelPrintTemplate.ItemsBean itemPrice = new LabelPrintTemplate.ItemsBean();
        itemPrice.itemKey = "price";
        // Takes the first price type whose status is true. For [A false, B true, C true] the price
        // item gets B's id. If none is enabled, priceTypeId stays unset.
        ProductSettingRead.PriceTypeRead priceTypeRead = com.annimon.stream.Stream.of(corpManager.getProductSettingRead().getPriceTypeReadList())
                .filter(item -> item.getPriceTypeStatus()).findFirst().orElse(null);
        if (priceTypeRead != null) {
            itemPrice.priceTypeId = priceTypeRead.getPriceTypeId();
        }
        itemPrice.line = 1;
        itemPrice.sortNum = 5;


        LabelPrintTemplate.ItemsBean itemBarCode = new LabelPrintTemplate.ItemsBean();
        itemBarCode.itemKey = "barcode";
        itemBarCode.line = 1;
        itemBarCode.sortNum = 6;

        // Arrays.asList gives a fixed-size list, so later code can replace items but cannot add or
        // remove them.
        template.items = Arrays.asList(itemProductName, itemProductCode, itemPrice, itemBarCode,
                createAttributesItem(), createSpecItem());
        template.corpId = sessionManager.getSessionExt().getCorpId();
        template.rowNums = 0;
        template.paperSpecType = 1;

        // These run last, after items, corpId, rowNums and paperSpecType are set, so they see the
        // final values.
        template.initPaperSpec();
        template.initSelect();
        return template;
    }

    /**
     * Static and public, so it can be used without a module instance. Unlike the four items built
     * inline, the spec item sets no line value.
     */
    public static LabelPrintTemplate.ItemsBean createSpecItem() {
        LabelPrintTemplate.ItemsBean spec = new LabelPrintTemplate.ItemsBean();
        spec.itemKey = "spec";
        spec.sortNum = 3;
        return spec;
    }

    public static LabelPrintTemplate.ItemsBean createAttributesItem() {
        LabelPrintTemplate.ItemsBean attributes = new LabelPrintTemplate.ItemsBean();
        attributes.itemKey = "attributes";
        attributes.sortNum = 4;
        // Starts as an empty, mutable list for attribute entries.
        attributes.attrList = new ArrayList<>();
        return attributes;
    }

    @Provides
    @Named("le_pay")
    public PayType providePayType() {
        PayType LEpay = new PayType();
        LEpay.payTypeId = 992L;
        // The display name comes from a string resource, so OperatorConfig must already hold a
        // Context when this runs.
        LEpay.payTypeName = OperatorConfig.getInstance().getContext().getString(R.string.scan_qrcode_gathering);
        return LEpay;
    }

}
