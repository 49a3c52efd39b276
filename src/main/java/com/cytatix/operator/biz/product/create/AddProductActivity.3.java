package com.cytatix.operator.biz.product.create;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import app.model.ContentItem;

import app.model.Selectable;

import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.product.graphicdetails.AddGraphicDetailsActivity;
import com.cytatix.operator.databinding.ActivityCreateProductBinding;
import com.cytatix.operator.entity.AttrCustomBean;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.entity.SingleSelectBean;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.AttrExpandEntity;
import com.cytatix.operator.pojo.CustomerRelaType;
import com.cytatix.operator.pojo.PriceRatioSettingResp;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.TaxRate;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductAttrUtils;
import com.cytatix.operator.utils.PermissionConfig;
import com.cytatix.operator.utils.ScreenUtils2;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.multiplePrice.MultiplePriceView;
import com.cytatix.operator.widget.popwindow.SimpleListPopupWindow;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import logging.Logger;


import com.lzy.imagepicker.ImagePicker;
import com.permissionx.guolindev.PermissionX;

import app.scanner.KeyLifecycleListener;

import remark.RemarkDialog;

public class AddProductActivity extends InjectableMvpActivity implements
        KeyLifecycleListener.ScanCallback, MultiplePriceView.OnMultiplePriceListener,
        CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    private long productId;
    private boolean isCombo;
    private boolean isAddMode;
    private boolean fromCopy;
    private Supplier supplier;
    private Product product;
    private PriceRatioSettingResp priceRatioSetting;
    private ProductSetting productSetting;
    private CustomAttrAdapter attrAdapter;
    private RemarkDialog pickerDialog;
    private List attrList;
    private List combineSwitchList;
    @Inject
    AppManager dataManager;
    @Inject
    BasicDataManager corporationManager;
    private long originId;
    private boolean edited = false;
    private boolean firstShow = true;
    private BottomListDialog taxRateDialog = null;
    private TaxRate selectedTaxRate = null;
    private boolean imagePicking = false;
    private boolean needRefresh = false;

    enum UnitType {
        MQU,
        /**
         * 体积单位
         */
        VOLUME,
        /**
         * 重量单位
         */
        WEIGHT,
    }

    private void showStockDeductionDialog() {
        new OneButtonDialog.Builder().setContentGravity(Gravity.START)
                .setTitle(getString(R.string.combine_stock_deduction_type_hint))
                .create(activity).show();
    }

    private void updatePriceTypeItem(int index, int selectedIndex, Selectable item) {
        // Only the entry at the selected index puts its title into the price-type label.
        if (index == selectedIndex) {
            item.setSelected(true);
            ((ActivityCreateProductBinding) binding).tvPriceType.setText(item.getTitle());
        } else {
            item.setSelected(false);
        }
    }

    private void showExpirationPopup() {
        int[] location = new int[2];
        ((ActivityCreateProductBinding) binding).llExpiration.getLocationOnScreen(location);
        int screenHeight = ScreenUtils2.getAvailableHeight(this);
        // 锚点位于屏幕下半部分时，先收起标题栏并滚动，让弹窗有足够空间
        if (location[1] > screenHeight / 2) {
            int[] location1 = new int[2];
            ((ActivityCreateProductBinding) binding).appBarLayout.getLocationOnScreen(location1);
            ((ActivityCreateProductBinding) binding).appBarLayout.setExpanded(false);
            ((ActivityCreateProductBinding) binding).scrollView.scrollTo(0,
                    ((ActivityCreateProductBinding) binding).llStockInfo.getTop()
                    + ((ActivityCreateProductBinding) binding).llExpiration.getTop()
                    - screenHeight / 2 + location1[1]
                    + ((ActivityCreateProductBinding) binding).appBarLayout.getHeight());
        }
        SimpleListPopupWindow window = new SimpleListPopupWindow(activity, combineSwitchList);
        window.setOnItemSelectListener((position, item) -> onExpirationSelected(position, item));
        window.show(activity, ((ActivityCreateProductBinding) binding).llExpiration);
    }

    /**
     * The form is written into the product before anything is saved, so local settings, the local
     * update and the presenter call all see the edited values.
     */
    private void submitProduct(Product product, int flag, Object extraFlag) {
        this.bindProductToForm(product);
        Logger.info("pfdev-AddProduct", "当前主图数量：" + product.imageList.size() + ", 视频路径：" + product.video);
        ((AddProductPresenter) this.presenter).saveLocalSettings(buildCustomerTypeList(product));
        this.dataManager.getDjManager().updateProduct(product, flag);
        // Combo products go through saveProduct in both modes, and only non-combo products reach
        // the media-path and submit branches.
        if (!this.isCombo) {
            // Only products with offerId 0 take a media path here. It is the first image in list
            // order that passes the check, and later images are ignored.
            if (product.offerId == 0L) {
                Iterator<String> it = product.imageList.iterator();
                while (it.hasNext()) {
                    String imagePath = it.next();
                    if (AppManager.getInstance().getV8Manager().isValidImage(imagePath)) {
                        ((AddProductPresenter) this.presenter).setMediaPath(imagePath);
                        break;
                    }
                }
            }
            if (this.isAddMode) {
                ((AddProductPresenter) this.presenter).submitProduct(product, this.productId, flag,
                        this.fromCopy);
            } else {
                ((AddProductPresenter) this.presenter).deleteProduct(product, flag);
            }
        } else {
            ((AddProductPresenter) this.presenter).saveProduct(this.isAddMode, product, flag);
        }
    }

    private void selectFixedProportion(int position, Selectable item) {
        Stream.of(attrList).forEachIndexed((index, item1) ->
                onFixedProportionSelected(this, position, index, (Selectable) item1));
    }

    private void showAttrDialog(String title, String hint) {
        // One dialog is created and reused. The listener and text are set again on every show so
        // they match the current field.
        if (pickerDialog == null) {
            pickerDialog = new RemarkDialog(activity, getScreenWidth());
        }
        pickerDialog.setListener((text, text1) -> applyLocalField(text, text1));
        pickerDialog.setText(title, hint);
        pickerDialog.show();
    }

    private boolean hasNonZeroStock(ProductSkuModel.Stocks stocks) {
        return !NumberUtils.isNearZero(stocks.stock, getQuantityPrecision())
                || !NumberUtils.isNearZero(stocks.stock, getQuantityPrecision());
    }

    private static void addUnitSelectItem(List list, int selectedIndex, Product.Unit unit) {
        list.add(new ListSelectBean(unit.unitName, unit.unitIndex == selectedIndex));
    }

    private void showTipDialog(String message, EditText editText) {
        OneButtonDialog dialog = new OneButtonDialog.Builder().setTitle(message)
                .setButtonText(getString(R.string.i_know)).create(activity);
        // The dialog can't be cancelled, so it closes only through the button handler.
        dialog.setCancelable(false);
        dialog.setOnButtonClickListener(view -> onTipDialogClick(dialog, editText, view));
        dialog.show();
    }

    /**
     * True if any stock entry is nonzero at the quantity precision. An empty stock list gives
     * false.
     */
    private boolean hasAnyStock(ProductSkuModel model) {
        return Stream.of(model.stocks).anyMatch(item -> checkStock(this, (ProductSkuModel.Stocks) item));
    }

    private void onUnitTypeSelected(UnitType type, int index, Selectable item) {
        switch (type) {
            // MQU has no break, so picking a minimum-order unit also sets the volume unit and its
            // label to the same entry and recalculates volume and freight.
            case MQU:
                product.productMoqUnitIndex = index;
                updateMoqUnitDisplay(index);
                updateWeightUnit(index);
                // fall through
            case VOLUME:
                ((ActivityCreateProductBinding) binding).tvVolumeUnit.setText(item.getTitle());
                product.volumeUnit = index;
                updateVolumeAndFreight();
                break;
            case WEIGHT:
                updateWeightUnit(index);
                break;
            default:
                break;
        }
    }

    public static void handlePriceTypeSelected(AddProductActivity activity, int type, int position, Selectable item) {
        activity.applyPriceTypeItem(type, position, item);
    }

    private void setAttrAdapterEnabled() {
        attrAdapter.setItemVisible(true);
    }

    private void onGraphicPermissionResult(boolean granted, List list, List list2) {
        if (granted) {
            Intent intent = new Intent(this.activity, AddGraphicDetailsActivity.class);
            intent.putExtra("product_image_list",
                    SerializeUtils.serialize(this.product.detailImageList));
            // Results for request code 20007 come back through onActivityResult. The current
            // detail images are passed in serialized form so the editor starts from them.
            this.startActivityForResult(intent, 20007);
        } else {
            this.showToastResId(R.string.external_storage_error);
        }
    }

    private void showPriceTypePopup() {
        int[] location = new int[2];
        ((ActivityCreateProductBinding) binding).sjiPriceType.getLocationOnScreen(location);
        int screenHeight = ScreenUtils2.getAvailableHeight(this);
        if (location[1] > screenHeight / 2) {
            int[] location1 = new int[2];
            ((ActivityCreateProductBinding) binding).appBarLayout.getLocationOnScreen(location1);
            ((ActivityCreateProductBinding) binding).appBarLayout.setExpanded(false);
            ((ActivityCreateProductBinding) binding).scrollView.scrollTo(0,
                    ((ActivityCreateProductBinding) binding).llSaleInfo.getTop()
                    + ((ActivityCreateProductBinding) binding).sjiPriceType.getTop()
                    - screenHeight / 2 + location1[1]
                    + ((ActivityCreateProductBinding) binding).appBarLayout.getHeight());
        }
        List list = new ArrayList<>();
        // Status bit 128 decides which of the two price-type options starts checked.
        if (!product.checkProductStatus(128)) {
            list.add(new SingleSelectBean(getString(R.string.diff_spec_default_price), true));
            list.add(new SingleSelectBean(getString(R.string.diff_spec_diff_price), false));
        } else {
            list.add(new SingleSelectBean(getString(R.string.diff_spec_default_price), false));
            list.add(new SingleSelectBean(getString(R.string.diff_spec_diff_price), true));
        }
        SimpleListPopupWindow window = new SimpleListPopupWindow(activity, list);
        window.setOnItemSelectListener((position, item) -> onPriceTypeSelected(position, item));
        window.setOnDismissListener(() -> onPriceTypePopupDismissed());
        window.show(activity, ((ActivityCreateProductBinding) binding).sjiPriceType);
        ((ActivityCreateProductBinding) binding).sjiPriceType.getRightIcon().setSelected(true);
    }

    public static void applyCustomAttrOf(Product product, ContentItem item) {
        applyCustomAttr(product, item);
    }

    static boolean accessIsCombo(AddProductActivity activity) {
        return activity.isCombo;
    }

    private static void applyAttrExpand(Product product, ContentItem item) {
        AttrCustomBean bean = (AttrCustomBean) item;
        // The value is written only for visible items that have both an expand definition and
        // content. Anything else leaves the product's current value.
        if (bean.getAttrExpand() != null && bean.isVisible() && bean.getContent() != null) {
            AttrExpandEntity attrExpand = bean.getAttrExpand();
            ProductAttrUtils.INSTANCE.setExpandValue(product, attrExpand.getExpandKey(), bean.getContent());
        }
    }

    private void onAutoCalcConfirm(boolean enabled, Dialog dialog) {
        applyAutoCalcSwitch(enabled);
    }

    private void showFixedProportionPopup() {
        int[] location = new int[2];
        ((ActivityCreateProductBinding) binding).llFixedProportion.getLocationOnScreen(location);
        int screenHeight = ScreenUtils2.getAvailableHeight(this);
        if (location[1] > screenHeight / 2) {
            int[] location1 = new int[2];
            ((ActivityCreateProductBinding) binding).appBarLayout.getLocationOnScreen(location1);
            ((ActivityCreateProductBinding) binding).appBarLayout.setExpanded(false);
            ((ActivityCreateProductBinding) binding).scrollView.scrollTo(0,
                    ((ActivityCreateProductBinding) binding).llSaleInfo.getTop()
                    + ((ActivityCreateProductBinding) binding).llSalesCommissions.getTop()
                    + ((ActivityCreateProductBinding) binding).llFixedProportion.getTop()
                    - screenHeight / 2 + location1[1]
                    + ((ActivityCreateProductBinding) binding).appBarLayout.getHeight());
        }
        SimpleListPopupWindow window = new SimpleListPopupWindow(activity, attrList);
        window.setOnItemSelectListener((position, item) -> selectFixedProportion(position, item));
        window.show(activity, ((ActivityCreateProductBinding) binding).llFixedProportion);
    }

    static PriceRatioSettingResp accessPriceRatioSetting(AddProductActivity activity) {
        return activity.priceRatioSetting;
    }

    private static void markSelected(CustomerRelaType type) {
        type.selected = true;
    }

    private static void onDialogCancel(Dialog dialog) {}

    private void showTaxRateDialog() {
        Dialog dialog = this.taxRateDialog;
        // This keeps a second dialog from opening while one is already visible.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        List taxRates = corporationManager.getTaxRateList();
        // A null or empty rate list shows nothing.
        if (taxRates != null && !taxRates.isEmpty()) {
            // Pre-selection compares rate ids, not instances, so it still works when the list
            // holds fresh objects.
            if (selectedTaxRate != null) {
                for (TaxRate rate : (List<TaxRate>) taxRates) {
                    rate.setSelected(rate.getTaxRateId() == selectedTaxRate.getTaxRateId());
                }
            }
            (this.taxRateDialog = new BottomListDialog<>(activity, taxRates, getString(R.string.tax_vat_rate_choose),
                    R.style.BottomDialog)).setOnItemClickListener(new BottomListDialog.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Selectable item) {
                    onTaxRateClick(position, (TaxRate) item);
                }

                public void onTaxRateClick(int position, TaxRate rate) {
                    // Tapping the rate that is already selected, by identity, changes nothing.
                    // Otherwise every flag is cleared before the tapped position is marked, so
                    // exactly one rate stays selected.
                    if (AddProductActivity.accessSelectedTaxRate(AddProductActivity.this) != rate) {
                        for (TaxRate rate1 : (List<TaxRate>) taxRates) {
                            rate1.setSelected(false);
                        }
                        ((TaxRate) taxRates.get(position)).setSelected(true);
                        AddProductActivity.accessSetSelectedTaxRate(AddProductActivity.this, rate);
                        AddProductActivity.accessRefreshTaxRate(AddProductActivity.this);
                    }
                }
            });
            Dialog dialog1 = this.taxRateDialog;
            if (dialog1 != null && !dialog1.isShowing()) {
                this.taxRateDialog.show();
            }
        }
    }

    public static void applyOptionOf(Product product, int index, Selectable item) {
        applyOption(product, index, item);
    }

    static Product accessProduct(AddProductActivity activity) {
        return activity.product;
    }

    private static void markSelectedIfMatch(CustomerRelaType type, Long id) {
        // The id is unboxed, so a null entry in cusRelaTypeIds would throw here.
        if (type.cusRelaTypeId == id.longValue()) {
            type.selected = true;
        }
    }

    private void onImagePermissionResult(boolean useCamera, boolean granted, List list, List list1) {
        if (granted) {
            // The flag is set before the picker starts so later callbacks can tell a picking
            // round-trip apart. The picker returns one image, with no camera tile and no cropping.
            imagePicking = true;
            ImagePicker.getInstance().setSelectLimit(1);
            ImagePicker.getInstance().setShowCamera(false);
            ImagePicker.getInstance().setCrop(false);
            ImagePicker.getInstance().start(this, useCamera);
        } else {
            ToastUtils.showShort(R.string.external_storage_error);
        }
    }

    private void showUnitPopup(View view, UnitType type) {
        // With one unit or none there is nothing to choose, so no popup is shown.
        if (product.unitList.size() <= 1) {
            return;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int screenHeight = ScreenUtils2.getAvailableHeight(this);
        int selectedIndex = 0;
        if (location[1] > screenHeight / 2) {
            int[] location1 = new int[2];
            ((ActivityCreateProductBinding) binding).appBarLayout.getLocationOnScreen(location1);
            ((ActivityCreateProductBinding) binding).appBarLayout.setExpanded(false);
            ((ActivityCreateProductBinding) binding).scrollView.scrollTo(0,
                    ((ActivityCreateProductBinding) binding).llSaleInfo.getTop() + view.getTop()
                    - screenHeight / 2 + location1[1]
                    + ((ActivityCreateProductBinding) binding).appBarLayout.getHeight());
        }
        List list = new ArrayList<>();
        switch (type) {
            case MQU:
                selectedIndex = product.productMoqUnitIndex;
                break;
            case VOLUME:
                selectedIndex = product.volumeUnit;
                break;
            case WEIGHT:
                selectedIndex = product.weightUnit;
                break;
            default:
                break;
        }
        // A copy is needed because the lambda can capture only an effectively final local. An
        // entry is checked when its unitIndex equals the current index, not its position in the
        // list.
        int checkedIndex = selectedIndex;
        product.unitList.forEach(unit -> addUnitSelectItem(list, checkedIndex, unit));
        SimpleListPopupWindow window = new SimpleListPopupWindow(activity, list);
        window.setOnItemSelectListener((position, item) -> onUnitTypeSelected(type, position, item));
        // Volume popups anchor to the whole volume row. The other types anchor to the tapped view.
        window.show(activity, type == UnitType.VOLUME ? ((ActivityCreateProductBinding) binding).llVolume : view);
    }

    static ProductSetting accessProductSetting(AddProductActivity activity) {
        return activity.productSetting;
    }

    /**
     * The flag is reset before matching, so a type stays selected only if its id is still among
     * the product's ids.
     */
    private void refreshSelection(CustomerRelaType type) {
        type.selected = false;
        product.cusRelaTypeIds.stream().forEach(id -> markSelectedIfMatch(type, id));
    }

    private void onSellingPointResult(int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK. A cancelled result or missing data keeps the previous selling
        // point.
        if (resultCode == -1 && data != null) {
            this.product.sellingPoint = data.getStringExtra("productRemark");
            ((ActivityCreateProductBinding) this.binding).sjSellingPoint
                    .setSettingText(this.product.sellingPoint);
        }
    }

    public static void start(Context context, long id, String name, boolean z, boolean z1) {
        context.startActivity(buildIntent(context, id, name, z, z1, -1, null));
    }

    public static void dispatchListLoaded(AddProductActivity activity, List list) {
        activity.onListLoaded(list);
    }

    static TaxRate accessSelectedTaxRate(AddProductActivity activity) {
        return activity.selectedTaxRate;
    }

    private static boolean isUnselected(CustomerRelaType type) {
        return !type.selected;
    }

    /**
     * Entries with code 999 are the ones updateSkuCost uses as the base price.
     */
    private static boolean isBasePriceItem(ProductSkuModel.PriceList list) {
        return list.priceTypeCode == 999;
    }

    public static void startWithType(Context context, long id, String name, boolean z, boolean z1, int type) {
        context.startActivity(buildIntent(context, id, name, z, z1, type, null));
    }

    public static boolean checkStock(AddProductActivity activity, ProductSkuModel.Stocks stocks) {
        return activity.hasNonZeroStock(stocks);
    }

    static boolean accessFirstShow(AddProductActivity activity) {
        return activity.firstShow;
    }

    private void collectSelectedId(CustomerRelaType type) {
        if (type.selected) {
            product.cusRelaTypeIds.add(Long.valueOf(type.cusRelaTypeId));
        }
    }

    /**
     * When status bit 2048 is set, cost comes from the first unit's price list entry with code
     * 999, plus extraCost. If there is no such entry the cost becomes 0 and extraCost is dropped.
     * Otherwise cost is purchasePrice plus extraCost, so a base price of 20 and an extra of 1.5
     * give 21.5 before rounding.
     */
    private void updateSkuCost(double extraCost, ProductSkuModel model) {
        double cost;
        if (product.checkProductStatus(2048)) {
            ProductSkuModel.PriceList priceList = (ProductSkuModel.PriceList) model.skuUnitPriceMaps.get(0).stream()
                    .filter(item -> isBasePriceItem(item)).findAny().orElse(null);
            cost = DoubleUtils.round(priceList == null ? 0.0 : extraCost + priceList.price, getScreenWidth());
        } else {
            cost = DoubleUtils.round(model.purchasePrice + extraCost, getScreenWidth());
        }
        model.cost = cost;
    }

    public static void startWithTypeAndExtra(Context context, long id, String name, boolean z, boolean z1, int type,
            String extra) {
        context.startActivity(buildIntent(context, id, name, z, z1, type, extra));
    }

    static void accessSetSupplier(AddProductActivity activity, Supplier supplier) {
        activity.supplier = supplier;
    }

    /**
     * The ids are cleared first so the result reflects only this list. If at least one type is
     * unselected, only the selected ids are kept and status becomes 2. If every type is selected,
     * or the list is empty, no ids are stored and status becomes 1.
     */
    private void applyCustomerTypes(List<CustomerRelaType> list) {
        product.cusRelaTypeIds.clear();
        if (list.stream().anyMatch(type -> isUnselected(type))) {
            list.stream().forEach(type -> collectSelectedId(type));
            ((ActivityCreateProductBinding) binding).sjiCloudBuyPermission
                    .setSettingText(R.string.assign_customer);
            product.customerStatus = 2;
        } else {
            ((ActivityCreateProductBinding) binding).sjiCloudBuyPermission
                    .setSettingText(R.string.all_customer);
            product.customerStatus = 1;
        }
    }

    /**
     * Each nonzero ratio overwrites one fixed price slot in this unit's price list, slots 0 to 5
     * for price1Ratio to price6Ratio, as round(cost × ratio × unitRatio, numPrecision). For
     * example, cost 10, ratio 1.2 and unitRatio 12 give 144. A zero ratio leaves that slot
     * unchanged. unitIndex is used directly as the index into skuUnitPriceMaps, so that list needs
     * an entry per unit and as many price slots as there are nonzero ratios.
     */
    private void applyUnitPriceRatio(ProductSkuModel model, Product.Unit unit) {
        if (priceRatioSetting.price1Ratio != 0.0) {
            ProductSkuModel.PriceList list = model.skuUnitPriceMaps.get(unit.unitIndex).get(0);
            double cost = model.cost;
            PriceRatioSettingResp setting = priceRatioSetting;
            list.price = DoubleUtils.round(cost * setting.price1Ratio * unit.unitRatio, setting.numPrecision);
        }
        if (priceRatioSetting.price2Ratio != 0.0) {
            ProductSkuModel.PriceList list = model.skuUnitPriceMaps.get(unit.unitIndex).get(1);
            double cost = model.cost;
            PriceRatioSettingResp setting = priceRatioSetting;
            list.price = DoubleUtils.round(cost * setting.price2Ratio * unit.unitRatio, setting.numPrecision);
        }
        if (priceRatioSetting.price3Ratio != 0.0) {
            ProductSkuModel.PriceList list = model.skuUnitPriceMaps.get(unit.unitIndex).get(2);
            double cost = model.cost;
            PriceRatioSettingResp setting = priceRatioSetting;
            list.price = DoubleUtils.round(cost * setting.price3Ratio * unit.unitRatio, setting.numPrecision);
        }
        if (priceRatioSetting.price4Ratio != 0.0) {
            ProductSkuModel.PriceList list = model.skuUnitPriceMaps.get(unit.unitIndex).get(3);
            double cost = model.cost;
            PriceRatioSettingResp setting = priceRatioSetting;
            list.price = DoubleUtils.round(cost * setting.price4Ratio * unit.unitRatio, setting.numPrecision);
        }
        if (priceRatioSetting.price5Ratio != 0.0) {
            ProductSkuModel.PriceList list = model.skuUnitPriceMaps.get(unit.unitIndex).get(4);
            double cost = model.cost;
            PriceRatioSettingResp setting = priceRatioSetting;
            list.price = DoubleUtils.round(cost * setting.price5Ratio * unit.unitRatio, setting.numPrecision);
        }
        if (priceRatioSetting.price6Ratio != 0.0) {
            ProductSkuModel.PriceList list = model.skuUnitPriceMaps.get(unit.unitIndex).get(5);
            double cost = model.cost;
            PriceRatioSettingResp setting = priceRatioSetting;
            list.price = DoubleUtils.round(cost * setting.price6Ratio * unit.unitRatio, setting.numPrecision);
        }
    }

    /**
     * This opens in add mode with no product id (-1) and no name. The images extra is present only
     * when the list is non-empty.
     */
    public static void startForAiOrder(Context context, boolean aiOrderPlacing, ArrayList list) {
        Intent intent = buildIntent(context, -1L, null, true, false, -1, null);
        intent.putExtra("ai_order_placing", aiOrderPlacing);
        if (list != null && !list.isEmpty()) {
            intent.putExtra("ai_photograph_images", SerializeUtils.serialize(list));
        }
        context.startActivity(intent);
    }

    static void accessSetNeedRefresh(AddProductActivity activity, boolean value) {
        activity.needRefresh = value;
    }

    private static void selectOptionByTitle(String title, AttrExpandEntity.AttrExpandOption option) {
        // This only ever sets the flag, never clears it, and TextUtils.equals treats two nulls as
        // equal.
        if (TextUtils.equals(title, option.getTitle())) {
            option.setSelected(true);
        }
    }

    /**
     * Unit prices are derived from model.cost, so updateSkuCost has to run before this or the
     * prices use a stale cost. limitPrice is set only when salePriceRatio is nonzero: cost 8 with
     * ratio 1.5 gives 12.
     */
    private void applyPriceRatios(ProductSkuModel model) {
        product.unitList.stream().forEach(unit -> applyUnitPriceRatio(model, unit));
        PriceRatioSettingResp setting = priceRatioSetting;
        double salePriceRatio = setting.salePriceRatio;
        if (salePriceRatio != 0.0) {
            model.limitPrice = DoubleUtils.round(model.cost * salePriceRatio, setting.numPrecision);
        }
    }

    private void pickImages() {
        PermissionX.request(this)
                .permissions(PermissionConfig.storagePermissions())
                .onResult((granted, list, list2) -> onGraphicPermissionResult(granted, list, list2));
    }

    static void accessSetEdited(AddProductActivity activity, boolean value) {
        activity.edited = value;
    }

    private static boolean isWithinLimit(int count, String text) {
        return count < 5;
    }

    private void onAttrItemClick(BaseQuickAdapter adapter, View view, int position) {
        onAttrSelected(position);
    }
}
