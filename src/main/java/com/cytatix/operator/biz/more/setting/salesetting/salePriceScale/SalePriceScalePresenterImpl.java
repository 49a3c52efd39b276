/*
 * Loads and saves the price ratio setting through BasicDataManager and turns stored data into what
 * the screen shows. Each load or save shows a loading dialog, registers the request with
 * addDisposable, and on completion dismisses the dialog before calling back setPriceRatioSetting,
 * onLoadFailed or onSaveSucceeded. buildBatchPriceList makes one percentage row per enabled price
 * type plus an optional limited-price row. getPriceTypeList builds the base-price choices with a
 * cost entry first.
 */
package com.cytatix.operator.biz.more.setting.salesetting.salePriceScale;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.BatchProductRequest;
import com.cytatix.operator.pojo.PriceRatioSettingResp;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSettingRead;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.paifa.operator.R;

import app.base.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SalePriceScalePresenterImpl extends BasePresenter implements SalePriceScalePresenter {

    @Inject
    ProductManager settingManager;

    @Inject
    BasicDataManager dataManager;

    @Inject
    SalePriceScalePresenterImpl() {
    }

    @Override
    public void loadPriceRatioSetting() {
        ((SalePriceScaleView) view).showLoadingDialog(R.string.loading);
        this.addDisposable(dataManager.getPriceRatioSetting(new ResultCallback<PriceRatioSettingResp>() {
            @Override
            public void onResult(PriceRatioSettingResp resp) {
                ((SalePriceScaleView) view).dismissDialog();
                ((SalePriceScaleView) view).setPriceRatioSetting(resp);
            }

            @Override
            public void onError(Throwable e) {
                ((SalePriceScaleView) view).dismissDialog();
                ((SalePriceScaleView) view).onLoadFailed();
            }
        }));
    }

    @Override
    public List buildBatchPriceList(PriceRatioSettingResp priceRatioSetting, ProductSetting.PriceType priceType) {
        // xs is passed to formatDecimal with every row's value.
        int xs = dataManager.getDefaultTypeA();
        List<BatchProductRequest.ChangePrice> dataList = new ArrayList<>();
        List<ProductSettingRead.PriceTypeRead> priceTypeReadList = dataManager.getProductSettingRead().getPriceTypeReadList();
        for (int i = 0; i < priceTypeReadList.size(); i++) {
            ProductSettingRead.PriceTypeRead priceTypeRead = priceTypeReadList.get(i);
            // Disabled price types get no row.
            if (priceTypeRead.getPriceTypeStatus()) {
                BatchProductRequest.ChangePrice changePrice = new BatchProductRequest.ChangePrice();
                changePrice.priceTypeName = priceTypeRead.getPriceTypeName();
                // priceIndex holds the type code, which the activity's save step maps back to a
                // ratio field.
                changePrice.priceIndex = priceTypeRead.getPriceTypeCode();
                changePrice.priceType = priceType.priceTypeCode;
                changePrice.basePriceName = priceType.priceTypeName;
                changePrice.originalPriceTypeCode = priceTypeRead.getPriceTypeCode();
                double v = 0D;
                // Codes outside 1 to 6 keep 0, which formatRatio turns into an empty field.
                switch (priceTypeRead.getPriceTypeCode()) {
                    case 1:
                        v = priceRatioSetting.price1Ratio;
                        break;
                    case 2:
                        v = priceRatioSetting.price2Ratio;
                        break;
                    case 3:
                        v = priceRatioSetting.price3Ratio;
                        break;
                    case 4:
                        v = priceRatioSetting.price4Ratio;
                        break;
                    case 5:
                        v = priceRatioSetting.price5Ratio;
                        break;
                    case 6:
                        v = priceRatioSetting.price6Ratio;
                        break;
                }
                changePrice.inputValue = formatRatio(v, xs);
                dataList.add(changePrice);
            }
        }
        // The limited-price row, when present, is always last.
        if (isLimitedPriceEnabled()) {
            BatchProductRequest.ChangePrice changePrice = new BatchProductRequest.ChangePrice();
            changePrice.priceTypeName = KpApp.getAppResources().getString(R.string.limited_price);
            // -2 marks the limited-price row for the activity's save checks.
            changePrice.priceIndex = -2;
            changePrice.priceType = priceType.priceTypeCode;
            changePrice.basePriceName = priceType.priceTypeName;
            changePrice.inputValue = formatRatio(priceRatioSetting.salePriceRatio, xs);
            dataList.add(changePrice);
        }
        return dataList;
    }

    @Override
    public List getPriceTypeList() {
        List<ProductSetting.PriceType> priceTypes = new ArrayList<>();

        ProductSetting.PriceType costType = new ProductSetting.PriceType();
        // -1 marks the cost entry, which the activity saves as base code 0.
        costType.priceTypeCode = -1;
        costType.priceTypeName = KpApp.getAppResources().getString(R.string.cost);
        priceTypes.add(costType);

        // The objects in this list are changed below and returned as they are.
        List<ProductSetting.PriceType> originPriceType = dataManager.getProductSettingCopy().priceTypeList;

        for (int i = 0; i < originPriceType.size(); i++) {
            ProductSetting.PriceType productSettingPriceType = originPriceType.get(i);
            if (productSettingPriceType.priceTypeStatus) {
                // Earlier selection flags are cleared so that only the base type the activity
                // marks shows as selected.
                productSettingPriceType.setSelected(false);
                // The index counts positions in the full list, so disabled types leave gaps; with
                // A enabled, B disabled and C enabled, A gets 1 and C gets 3.
                productSettingPriceType.index = i + 1;
                priceTypes.add(productSettingPriceType);
            }
        }

        return priceTypes;
    }

    @Override
    public void savePriceRatioSetting(PriceRatioSettingResp ratioSetting) {
        ((SalePriceScaleView) view).showLoadingDialog(R.string.saving);
        this.addDisposable(dataManager.savePriceRatioSetting(ratioSetting, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp resp) {
                ((SalePriceScaleView) view).dismissDialog();
                ((SalePriceScaleView) view).onSaveSucceeded();
            }

            @Override
            public void onError(Throwable e) {
                ((SalePriceScaleView) view).dismissDialog();
            }
        }));
    }

    private String formatRatio(double ratio, int xs) {
        // A ratio of 0 becomes an empty string; any other ratio is multiplied by 100 and formatted
        // with xs, e.g. 0.85 becomes 85.
        return ratio == 0d ? "" : NumberFormatUtils.formatDecimal(Double.valueOf(DoubleUtils.multiply2(ratio, 100.0d)), xs);
    }

    //是否显示限价
    public boolean isLimitedPriceEnabled() {
        // Tests the 0x40 bit of saleOrderFlag; e.g. a flag of 0x41 gives true and 0x01 gives
        // false.
        return (StoreDataUtils.getCorporationSetting().saleOrderFlag & 0x40L) != 0L;
    }
}
