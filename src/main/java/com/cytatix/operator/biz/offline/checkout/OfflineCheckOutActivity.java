/*
 * Runs the checkout screen for an offline sale order. It shows the cart, lets the user set
 * receivable, received amount, freight, pay types, store, warehouse, handler, dates, address,
 * remark and batch delivery rule, then checks and submits the order. initData sets up the input
 * fields and row visibility, then asks the presenter for pay types and the shopping cart. The
 * loaded data arrives through view callbacks such as showShoppingCart, showPayTypes,
 * showSaleStores and showWarehouseOptions, which fill the fields that doSave later reads. Text
 * watchers link the freight, receivable and received fields through discountRate, so editing one
 * rewrites the others. doSave works on a copy of the sale entity, checks the signs and limits of
 * the amounts, builds an AddSaleOrderReq and hands both to the presenter.
 */
package com.cytatix.operator.biz.offline.checkout;

import app.keyboard.NumberKeyboardHelper;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import session.Session;

import com.cytatix.operator.biz.print.OfflinePrintEntryActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.databinding.ActivityOfflineCheckoutBinding;
import com.cytatix.operator.entity.OrderSettingBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.LocaleManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.manager.offline.OfflineManager2;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.pojo.OfflineSaleEntity;
import com.cytatix.operator.pojo.OfflineShoppingCart;
import com.cytatix.operator.pojo.OrderExtendEntity;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.StaffGenericEntity;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.AddSaleOrderReq;
import com.cytatix.operator.remote.model.request.OrderFinanceReq;
import com.cytatix.operator.utils.CodecUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ScreenUtils2;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ModuleFlagChecker;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChangeOrderAddressDialog;
import com.cytatix.operator.widget.DiscountDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

/**
 * 离线订单结算
 */
public class OfflineCheckOutActivity extends OfflineCheckOutInjectActivity implements OfflineCartView, View.OnClickListener {
    /**
     * Used only through isModule1EnabledFor with the corporation setting from offlineSaleManager.
     * It decides whether drafts load warehouse options and whether a non-draft order shows its
     * warehouse.
     */
    @Inject
    ModuleFlagChecker offlineCalculator;
    @Inject
    OfflineCorpManager offlineSaleManager;
    @Inject
    OfflineManager2 offlineManager;
    @Inject
    OfflineCheckOutPresenter presenterProvider;
    /**
     * Null on known POS devices (see initData). Each use is either null-checked or sits in a
     * listener that is only registered when the helper exists.
     */
    private NumberKeyboardHelper keyboardHelper;
    /**
     * Set by showShoppingCart. getAmount, doSave, showWarehouseDialog and the order-date click
     * dereference it directly, so they need the cart to be loaded first.
     */
    private OfflineShoppingCart cart;
    private OrderSettingBean orderSetting;
    /**
     * Receivable as a percentage of the goods amount; 100 means no discount. updateDiscountText
     * recomputes it from the receivable field, and the freight watcher divides it by 100 to
     * rebuild the receivable.
     */
    private double discountRate = 100d;
    /**
     * Set to 2 in initData before the decimal input filters are built. Every money value shown on
     * this screen is formatted with it.
     */
    private int decimalPlaces;
    private Staff staff;
    private Store store;
    private BottomListDialog storeDialog, warehouseDialog;
    /**
     * Pay types for the received amount and for freight. initData seeds them from stored values,
     * showShoppingCart may replace the main one with the order's own, and showPayTypes swaps
     * either for the first listed type when its id is not in the list.
     */
    private PayType payType, freightPayType;

    /**
     * Null means not loaded yet, and showPayTypeDialog then triggers a load instead of opening.
     * showPayTypes turns a null response into an empty list.
     */
    private List<PayType> payTypes = null;
    private Warehouse warehouse;
    /**
     * Set by updateScrollable after layout. Scroll-driven keyboard hiding only happens while it is
     * true.
     */
    private boolean isScrollable;
    private DiscountDialog discountDialog;
    /**
     * Set by the save and save-and-print buttons just before saving. onOrderSaved opens local
     * printing only when it is true and the checkbox is still checked.
     */
    private boolean isLocalPrint;
    /**
     * 订单日期、送货日期选择器
     */
    private cn.qqtheme.framework.picker.DatePicker orderDatePicker, deliveryDatePicker;
    /**
     * Zero means no date chosen. doSave fills orderDateMillis with the current time for drafts,
     * and fills deliveryDateMillis the same way when the delivery row is visible. For non-drafts,
     * showShoppingCart loads deliveryDateMillis from the order extension.
     */
    private long orderDateMillis, deliveryDateMillis;
    /**
     * Zero hides the batch delivery row. The dialog offers types 1 and 2. The value is sent
     * unchanged in the request.
     */
    private int batchDeliveryType;

    @Override
    protected ActivityOfflineCheckoutBinding createBinding() {
        return ActivityOfflineCheckoutBinding.inflate(getLayoutInflater());
    }

    /**
     * showShoppingCart later reads eqReceivable from this setting without a null check, so
     * initData calls this before loading the cart. The handler visibility set here is then
     * overwritten by updateFieldVisibility.
     */
    public void setOrderSetting(OrderSettingBean orderSetting) {
        this.orderSetting = orderSetting;

        if (!orderSetting.showHandler) {
            binding.sjHandler.setVisibility(View.GONE);
        } else {
            binding.sjHandler.setVisibility(View.VISIBLE);
        }
    }

    public void onEmptyCart() {

    }


    /**
     * 计算默认的优惠额度
     */
    private void updateDiscountText() {
        // The text watchers can fire before the cart has arrived; without this guard getAmount
        // would throw.
        if (cart == null) return;

        double amount = getAmount();
        // Freight is already removed here when the freight row is visible, so the discount only
        // reflects the goods part.
        double goodsReceivable = getReceivable();
        // Example: amount 200 and goods receivable 180 give a rate of 90 and a shown reduction of
        // 20.00.
        discountRate = DoubleUtils.divideAsPercent(goodsReceivable, amount, decimalPlaces);

        String discountReduced = NumberFormatUtils.formatDecimal(DoubleUtils.subtract2(amount, goodsReceivable), decimalPlaces);
        // This local String shadows the field, so this.discountRate is needed to read the number.
        // The percentage always shows two decimals.
        String discountRate = NumberFormatUtils.formatDecimal(this.discountRate, 2);
        binding.tvDiscount.setText(String.format("%s%s(%s%s)",
                getString(R.string.preferential), discountReduced, discountRate, "%"));
    }

    @Override
    protected OfflineCheckOutView createPresenter() {
        return presenterProvider;
    }


    /**
     * Builds a bottom date picker that opens on today's date in LocaleManager's calendar. Its
     * range runs from 1970-01-01 to today's month and day one hundred years on. The isDelivery
     * flag is captured by the listener, so one builder serves both the order-date and
     * delivery-date pickers.
     */
    private cn.qqtheme.framework.picker.DatePicker createDatePicker(final boolean isDelivery) {
        cn.qqtheme.framework.picker.DatePicker picker = new cn.qqtheme.framework.picker.DatePicker(this);
        picker.setUseWeight(true);
        picker.setTopBackgroundColor(ContextCompat.getColor(hostActivity, R.color.white));
        picker.setTopLineColor(ContextCompat.getColor(hostActivity, R.color.color_D4D4D4));
        picker.setCancelTextColor(ContextCompat.getColor(hostActivity, R.color.kpBlue));
        picker.setSubmitTextColor(ContextCompat.getColor(hostActivity, R.color.kpBlue));
        picker.setPressedTextColor(ContextCompat.getColor(hostActivity, R.color.color_F5F5F5));
        picker.setBackgroundColor(ContextCompat.getColor(hostActivity, R.color.white));
        picker.setTextColor(ContextCompat.getColor(hostActivity, R.color.black));
        picker.setLabel("", "", "");
        picker.setAnimationStyle(R.style.BottomDialogAnimation);
        picker.setAnimationStyle(R.style.BottomDialogAnimation);
        picker.setLineSpaceMultiplier(3f);
        // 弹窗宽度铺满屏幕
        if (picker.getWindow() != null) {
            WindowManager.LayoutParams params = picker.getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            picker.getWindow().setAttributes(params);
        }

        Calendar calendar = LocaleManager.getInstance().getCurrentCalendar();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, while the picker takes months from one, hence the +1.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        picker.setRangeStart(1970, 1, 1);
        picker.setRangeEnd(year + 100, month, day);
        picker.setSelectedItem(year, month, day);

        picker.setOffset(4);
        // The cast selects the year-month-day listener variant. The picked parts arrive as strings
        // and are passed on to onOrderDatePicked.
        picker.setOnDatePickListener((cn.qqtheme.framework.picker.DatePicker.OnYearMonthDayPickListener) (pickedYear, pickedMonth, pickedDay) -> onOrderDatePicked(isDelivery, pickedYear, pickedMonth, pickedDay));

        return picker;
    }


    /**
     * Confirmation for the action bar's right button. Only the right (confirm) click is handled,
     * and it asks the presenter to clear the cart.
     */
    private void showCancelDialog() {
        TwoButtonDialog twoButtonDialog = new TwoButtonDialog.Builder().setTitle(String.format("%s%s", getString(R.string.sure), getString(R.string.cancel_order))).create(this);
        twoButtonDialog.setListener(new TwoButtonDialog.EmptyButtonClickListener() {
            @Override
            public void onRightClick(View view) {
                presenter.clearCart();
            }
        });
        twoButtonDialog.show();
    }

    /**
     * Goods total of the cart, without freight or discount.
     */
    private double getAmount() {
        return cart.offlineSaleEntity.amount;
    }

    /**
     * 获取邮费
     */
    private double getFreight() {
        // Reads the trimmed freight text as a number.
        return NumberUtils.parseDouble(binding.etFreight.getText().toString().trim());
    }

    /**
     * 获取应收
     */
    private double getReceivable() {
        // Example: receivable field 118 with freight 18 and the freight row visible gives 100.
        // When the row is hidden, the field value is returned as is.
        double result = NumberUtils.parseDouble(binding.etReceivable.getText().toString().trim());
        if (binding.llFreight.getVisibility() == View.VISIBLE) {
            result = DoubleUtils.subtract2(result, getFreight());
        }
        return result;
    }

    /**
     * 收款部分的布局，可能受权限影响
     */
    private void updatePayLayout() {
        // 是否有所有的收款权限
        boolean hasFullAuthority = AuthorityChecker.hasFullReceiveAuthority();

        // 有所有收款权限，或者（草稿单并且有部分收款权限），都可以填写实收和付款方式
        if (hasFullAuthority || offlineManager.getShoppingCart().offlineSaleEntity.isDraft()
                && AuthorityChecker.hasPlaceReceiveAuthority()) {
            binding.llReceived.setVisibility(View.VISIBLE);
            binding.llPayType.setVisibility(View.VISIBLE);
        } else {
            binding.llReceived.setVisibility(View.GONE);
            binding.llPayType.setVisibility(View.GONE);
        }
    }

    /**
     * 更新字段显示的问题
     */
    private void updateFieldVisibility() {
        // Both spacers start visible. Each is hidden below only when every row in the group it
        // separates is hidden.
        binding.empty.setVisibility(View.VISIBLE);
        binding.empty1.setVisibility(View.VISIBLE);
        // Per-staff display configuration. When it is absent, the flag stays 0 and every optional
        // row handled below ends up hidden.
        StaffGenericEntity staffGenericEntity = (StaffGenericEntity) DataManager.getInstance().getObjectWithFlag(
                "local.staff.generic.config", StaffGenericEntity.class, false);
        int showNeedSalesFlag = 0;
        if (staffGenericEntity != null) {
            // Bits of the flag: 0x1 freight, 0x2 remark, 0x4 warehouse (also needs wholesale
            // mode), 0x8 store (also needs retail mode), 0x10 handler, 0x20 order date, 0x40
            // delivery date, 0x80 receive address. Example: a flag of 0x21 shows only the freight
            // and order-date rows.
            showNeedSalesFlag = staffGenericEntity.contentDisplayFlag;
        }

        // 是否显示邮费
        binding.llFreight.setVisibility((showNeedSalesFlag & 0x1) != 0 ? View.VISIBLE : View.GONE);

        // 是否显示仓库
        boolean isShowWarehouse = StoreDataUtils.isWholesaleModeEnabled() && (showNeedSalesFlag & 0x4) != 0;
        binding.sjWarehouse.setVisibility(isShowWarehouse ? View.VISIBLE : View.GONE);

        // 是否显示备注
        if ((showNeedSalesFlag & 0x2) != 0) {
            binding.sjRemark.setVisibility(View.VISIBLE);
            binding.lineRemark.setVisibility(View.VISIBLE);

            // llBatchDeliverWay is only set in showShoppingCart, so when initData calls this
            // method it still has whatever visibility it held before.
            if (binding.sjWarehouse.getVisibility() == View.GONE && binding.llBatchDeliverWay.getVisibility() == View.GONE) {
                // 仓库和分批发货都不显示时，隐藏备注分隔线
                binding.lineRemark.setVisibility(View.GONE);
            }
        } else {
            binding.sjRemark.setVisibility(View.GONE);
            binding.lineRemark.setVisibility(View.GONE);
        }

        // Reads visibilities set just above, so this check must stay after the warehouse and
        // remark blocks.
        if (binding.sjWarehouse.getVisibility() == View.GONE && binding.llBatchDeliverWay.getVisibility() == View.GONE && binding.sjRemark.getVisibility() == View.GONE) {
            // 这一组都不显示时隐藏间隔
            binding.empty.setVisibility(View.GONE);
        }


        // 是否显示门店
        boolean isShowStore = StoreDataUtils.isRetailModeEnabled() && (showNeedSalesFlag & 0x8) != 0;
        binding.sjStore.setVisibility(isShowStore ? View.VISIBLE : View.GONE);


        // 是否显示经手人
        if ((showNeedSalesFlag & 0x10) != 0) {
            binding.sjHandler.setVisibility(View.VISIBLE);
            binding.lineHandler.setVisibility(View.VISIBLE);

            if (binding.sjStore.getVisibility() == View.GONE) {
                // 门店不显示时，隐藏经手人分隔线
                binding.lineHandler.setVisibility(View.GONE);
            }
        } else {
            binding.sjHandler.setVisibility(View.GONE);
            binding.lineHandler.setVisibility(View.GONE);
        }

        // Evaluated after both the store and handler blocks have run, for the same reason.
        if (binding.sjStore.getVisibility() == View.GONE && binding.sjHandler.getVisibility() == View.GONE) {
            // 这一组都不显示时隐藏间隔
            binding.empty1.setVisibility(View.GONE);
        }

        // 订单日期
        binding.llOrderDate.setVisibility((showNeedSalesFlag & 0x20) != 0 ? View.VISIBLE : View.GONE);

        // 是否显示期望送货日期
        if ((showNeedSalesFlag & 0x40) != 0) {
            binding.sjDeliveryDate.setVisibility(View.VISIBLE);
            binding.lineDeliveryDate.setVisibility(View.VISIBLE);

            // 日期是上面一项
            if (binding.llOrderDate.getVisibility() == View.GONE) {
                binding.lineDeliveryDate.setVisibility(View.GONE);
            }
        } else {
            binding.sjDeliveryDate.setVisibility(View.GONE);
            binding.lineDeliveryDate.setVisibility(View.GONE);
        }

        // 是否显示收货地址
        if ((showNeedSalesFlag & 0x80) != 0) {
            binding.sjReceiveAddress.setVisibility(View.VISIBLE);
            binding.lineReceiveAddress.setVisibility(View.VISIBLE);

            // Depends on the order-date and delivery-date visibility already set earlier in this
            // method.
            if (binding.llOrderDate.getVisibility() == View.GONE && binding.sjDeliveryDate.getVisibility() == View.GONE) {
                binding.lineReceiveAddress.setVisibility(View.GONE);
            }
        } else {
            binding.sjReceiveAddress.setVisibility(View.GONE);
            binding.lineReceiveAddress.setVisibility(View.GONE);
        }
    }

    @Override
    public void showShoppingCart(OfflineShoppingCart cart) {
        // A null cart leaves the cart field and all views unchanged.
        if (cart == null) {
            onEmptyCart();
            return;
        }

        this.cart = cart;
        OfflineSaleEntity saleEntity = cart.offlineSaleEntity;

        // A non-zero orderId means an existing order. Its right action is labelled delete when
        // orderNum is empty, otherwise void; it empties the cart (showCancelDialog).
        boolean isUpdate = cart.offlineSaleEntity.orderId != 0;
        if (isUpdate) {
            binding.selectCustomerActionBar.showRightText(getString(TextUtils.isEmpty(saleEntity.orderNum) ? R.string.del_order : R.string.obsolete_order), R.color.black);
        }

        // When a company is present, the name is reformatted through the customer_name_format
        // resource with the name and company.
        String name = saleEntity.customerName;
        if (!TextUtils.isEmpty(saleEntity.customerCompany)) {
            name = String.format(getString(R.string.customer_name_format), name, saleEntity.customerCompany);
        }

        binding.tvCustomerName.setText(name);

        if (!TextUtils.isEmpty(saleEntity.remark)) {
            binding.sjRemark.setSettingText(saleEntity.remark);
        }

        // The save-as-draft button shows only for drafts whose orderSource is not 2.
        binding.tvSaveDraft.setVisibility(saleEntity.isDraft() && saleEntity.orderSource != 2 ? View.VISIBLE : View.GONE);

        // Drafts can still choose a warehouse, so warehouses are loaded. The selectable list is
        // loaded only when module 1 is enabled for the corporation setting.
        if (saleEntity.isDraft()) {
            presenter.loadSaleWarehouses();
            if (offlineCalculator.isModule1EnabledFor(offlineSaleManager.getCorporationSetting())) {
                presenter.loadWarehouseOptions();
            }
        } else {
            binding.llLastDebt.setVisibility(View.VISIBLE);
            // For a non-draft order, the amount already received is shown in the last-debt row in
            // black.
            binding.tvLastDebt.setText(NumberFormatUtils.formatDecimal(saleEntity.received, decimalPlaces));

            binding.tvLastDebt.setTextColor(ContextCompat.getColor(this, R.color.black));

            // 这些数据，只有非草稿单需要
            binding.sjStore.setRightIconVisibility(View.GONE);
            binding.sjStore.setSettingText(saleEntity.storeName);
            // 显示批发，并且单号有仓库的时候
            boolean isModule1Enable = offlineCalculator.isModule1EnabledFor(offlineSaleManager.getCorporationSetting());
            // This overrides the visibility that updateFieldVisibility chose for the row. A
            // non-draft keeps it only with module 1 on, wholesale mode on and a warehouse name on
            // the order, and shows that fixed name without a selector icon.
            if (isModule1Enable && StoreDataUtils.isWholesaleModeEnabled() && !TextUtils.isEmpty(saleEntity.warehouseName)) {
                binding.sjWarehouse.setRightIconVisibility(View.GONE);
                binding.sjWarehouse.setSettingText(saleEntity.warehouseName);
            } else {
                binding.sjWarehouse.setVisibility(View.GONE);
            }

            OrderExtendEntity orderExtendEntity = saleEntity.orderExtendEntity;
            // Only non-drafts load the stored expected delivery time. Drafts keep whatever the
            // picker set, which is zero until a date is picked.
            deliveryDateMillis = orderExtendEntity != null ? orderExtendEntity.expectedDeliveryTime : 0;
        }

        // An existing order with a follow-up staff keeps that person as handler; otherwise the
        // current workable staff is used. staffName is read right after, so either source must
        // yield a staff object.
        if (saleEntity.orderId != 0 && saleEntity.followId != 0) {
            this.staff = new Staff();
            staff.staffId = saleEntity.followId;
            staff.staffName = saleEntity.followName;
        } else {
            this.staff = UserSession.getInstance().getStaffWorkable();
        }

        binding.sjHandler.setSettingText(staff.staffName);

        // 收款类型
        if (saleEntity.payTypeId != 0) {
            payType = new PayType();
            payType.payTypeId = saleEntity.payTypeId;
            payType.payTypeName = saleEntity.payTypeName;
        }
        if (payType != null) {
            binding.tvPayType.setText(payType.payTypeName);
        }

        // 商品总额
        binding.tvTotalMoney.setText(NumberFormatUtils.formatDecimal(saleEntity.amount, decimalPlaces));

        // 邮费
        binding.etFreight.setText(saleEntity.orderExtendEntity != null && saleEntity.orderExtendEntity.otherReceivable != 0 ? NumberFormatUtils.formatDecimal(saleEntity.orderExtendEntity.otherReceivable, decimalPlaces) : "");

        // Example: amount 100, freight 10, discount 15 gives a total of 110, so the discount is
        // kept and the receivable is 100 - 15 + 10 = 95. A discount of 120 would be reset to 0,
        // giving 110. The reset changes the cart's own entity, not a copy.
        double amount = saleEntity.amount;
        double totalAmount = saleEntity.orderExtendEntity != null ? saleEntity.orderExtendEntity.otherReceivable + amount : amount;
        if (totalAmount < saleEntity.discountAmount) {
            // 总额小于优惠金额时清零优惠
            saleEntity.discountAmount = 0d;
        }
        double receivable = DoubleUtils.subtract2(amount, saleEntity.discountAmount);
        receivable = DoubleUtils.add2(receivable, saleEntity.orderExtendEntity != null ? saleEntity.orderExtendEntity.otherReceivable : 0d);
        binding.etReceivable.setText(NumberFormatUtils.formatDecimal(receivable, decimalPlaces));
        // Once the onPostInit watchers are attached, setting this text also recomputes the
        // discount label and, when the received field is non-empty, the received amount.
        EditTextUtils.moveCursorToEnd(binding.etReceivable);

        // 草稿单可修改经手人
        if (!saleEntity.isDraft()) {
            // Only drafts may change the handler, so non-drafts lose the selector arrow.
            binding.sjHandler.getRightIcon().setVisibility(View.GONE);
        }


        // 应收、实收的焦点
        if ((AuthorityChecker.hasFullReceiveAuthority() || AuthorityChecker.hasPlaceReceiveAuthority())
                && orderSetting.eqReceivable && saleEntity.isDraft()) {
            // 可以修改应收的草稿单，键盘弹出时聚焦到实收
            binding.etReceived.requestFocus();
            // With either receive authority, the eqReceivable setting and a draft order, input
            // starts in the received field, and the custom keyboard is pointed at that field too.
            if (keyboardHelper != null) {
                keyboardHelper.setEditText(binding.etReceived);
            }
        } else {
            EditTextUtils.moveCursorToEnd(binding.etReceivable);
        }

        // 订单删除权限
        if (saleEntity.orderId != 0) {
            // For existing orders, authority check 7 with bit 2 decides whether the right action
            // (delete or void) is visible. For new orders, the lines below always show it.
            AuthorityChecker.setVisibilityByAuthority(7, 2L,
                    binding.selectCustomerActionBar.getRightRelativeLayout());
        }

        boolean showDel = cart.offlineSaleEntity.orderId == 0;
        if (showDel) {
            binding.selectCustomerActionBar.getRightRelativeLayout().setVisibility(View.VISIBLE);
        }
        // Drafts and orders without a completion time show today. orderDateMillis is not set here,
        // so it stays zero until the picker is used.
        binding.tvOrderDate.setText(DateUtils.formatTime(saleEntity.isDraft() || saleEntity.completeStatusTime == 0 ? System.currentTimeMillis() : saleEntity.completeStatusTime, "yyyy-MM-dd"));
        // Shows today when no delivery date is stored, but deliveryDateMillis itself stays zero
        // until doSave or the picker sets it.
        binding.sjDeliveryDate.setSettingText(DateUtils.formatTime(deliveryDateMillis == 0 ? System.currentTimeMillis() : deliveryDateMillis, "yyyy-MM-dd"));

        // 收货地址
        if ((!saleEntity.isDraft() || !saleEntity.isVisitor())
                && (!TextUtils.isEmpty(saleEntity.customerCountry)
                || !TextUtils.isEmpty(saleEntity.customerProvince)
                || !TextUtils.isEmpty(saleEntity.customerCity)
                || !TextUtils.isEmpty(saleEntity.customerDistrict)
                || !TextUtils.isEmpty(saleEntity.customerAddress))) {
            // Filled from the structured address only when at least one part is non-empty and the
            // order is not a draft from a visitor.
            updateReceiveAddress();
        }

        // 分批发货方式
        this.batchDeliveryType = saleEntity.orderExtendEntity != null ? saleEntity.orderExtendEntity.batchDeliveryType : saleEntity.batchDeliveryType;
        // The extension's batch type takes precedence over the entity's own field. A non-zero type
        // shows the batch row.
        if (batchDeliveryType != 0) {
            binding.llBatchDeliverWay.setVisibility(View.VISIBLE);
            binding.lineBatchDeliverWay.setVisibility(View.VISIBLE);

            // Reads the warehouse visibility settled earlier in this method, including the
            // non-draft override.
            if (binding.sjWarehouse.getVisibility() == View.GONE) {
                // 仓库不显示时，隐藏分批发货分隔线
                binding.lineBatchDeliverWay.setVisibility(View.GONE);
            }
        } else {
            binding.llBatchDeliverWay.setVisibility(View.GONE);
            binding.lineBatchDeliverWay.setVisibility(View.GONE);
        }

        // Delayed so that layout has measured the newly filled views before scrollability is
        // computed.
        scrollToBottomLater();
    }

    @Override
    public void showSaleStores(List<Store> stores) {
        // A selector is only offered when there is more than one store.
        binding.sjStore.setRightIconVisibility(stores.size() > 1 ? View.VISIBLE : View.GONE);
        if (stores.size() > 1) {
            storeDialog = new BottomListDialog<>(this, stores, getString(R.string.choose_store), R.style.BottomDialog);
            storeDialog.setOnItemSelectedListener((position, item) -> onStoreSelected(position, (Store) item));
        }

        String id = DataManager.getInstance().getStoredValue("local.checkout.store", false);
        if (!TextUtils.isEmpty(id)) {
            // The stored id was written by onStoreSelected with String.valueOf, so it parses as a
            // long. If no store matches, any store already chosen is kept.
            long sid = Long.valueOf(id);
            for (Store store : stores) {
                if (store.storeId == sid) {
                    this.store = store;
                    break;
                }
            }
        }

        // Falls back to the first store. With an empty list, store stays null and doSave later
        // uses StoreDataUtils.getStore for drafts.
        if (this.store == null && stores.size() > 0) {
            store = stores.get(0);
        }

        refreshStoreText();
    }

    @Override
    public void onCartCleared() {
        // Reached after the cart is cleared through the cancel dialog. The caller receives
        // RESULT_OK, the same as after a save.
        showToastResId(R.string.save_succeed);

        setResult(RESULT_OK);
        onBackPressed();
    }

    @Override
    protected void onPostInit() {
        // Every listed row routes into onClick, which dispatches on the view id.
        setClickListeners(this,
                binding.llDiscount,
                binding.tvInt,
                binding.llPayType,
                binding.sjStore,
                binding.sjWarehouse,
                binding.llLocalPrint,
                binding.sjRemark,
                binding.tvSaveDraft,
                binding.tvSave,
                binding.tvSavePrint,
                binding.tvOrderDateHint,
                binding.llOrderDate,
                binding.llBatchDeliverWay,
                binding.tvBatchDeliverWayHint,
                binding.llFreightPayType,
                binding.sjDeliveryDate,
                binding.sjReceiveAddress
        );

        binding.selectCustomerActionBar.setRightOnClickListener(item -> onRightClick(item));

        if (keyboardHelper != null) {
            // 滑动的时候隐藏键盘
            binding.scrollView.setOnScrollChangeListener(
                    (NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                            onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));
        }

        // The fields' own watchers are attached before the freight and receivable watchers added
        // below.
        binding.etReceived.addTextChangedListener(binding.etReceived.textWatcher);
        binding.etReceivable.addTextChangedListener(binding.etReceivable.textWatcher);

        binding.etFreight.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rebuilds the receivable from the amount, discountRate and freight. Example:
                // amount 200, rate 90 and freight 10 give 200 × 0.9 + 10 = 190. The receivable
                // watcher then strips the freight again (when the row is visible), gets 180 and
                // recomputes the same rate of 90, so the rate does not drift.
                double freight = NumberUtils.parseDouble(s.toString().trim());
                double receivable = DoubleUtils.multiply2(getAmount(), DoubleUtils.divide2(discountRate, 100d));
                receivable = DoubleUtils.add2(receivable, freight);

                // 设置文字前先取消光标自动调整，设置过文字后再放开
                binding.etReceivable.setCursorLast(false);
                binding.etReceivable.setText(NumberFormatUtils.formatDecimal(receivable, decimalPlaces));
                binding.etReceivable.setCursorLast(true);

                // Keeps typing in the freight field after the receivable has been rewritten.
                EditTextUtils.moveCursorToEnd(binding.etFreight);
            }
        });

        binding.etReceivable.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each receivable edit refreshes the discount label. A non-empty received field is
                // refilled from the new receivable; an empty one is left for the focus handler to
                // fill.
                updateDiscountText();

                if (!TextUtils.isEmpty(binding.etReceived.getText().toString())) {
                    refreshReceivedAmount(true);
                }
            }
        });

        // With the custom keyboard, the helper receives the listener; otherwise it goes on the
        // received field directly. The handler ignores any view other than the received field.
        View.OnFocusChangeListener recFocusChangeListener = (v, hasFocus) -> onReceivedFocusChanged(v, hasFocus);
        if (keyboardHelper != null) {
            keyboardHelper.setFocusChangeListener(recFocusChangeListener);
        } else {
            binding.etReceived.setOnFocusChangeListener(recFocusChangeListener);
        }
    }

    private void scrollToBottomLater() {
        if (keyboardHelper == null) return;

        // The 50 ms delay lets the views measure before updateScrollable reads their measured
        // heights. Without the custom keyboard there is nothing to hide on scroll, so this is
        // skipped.
        binding.scrollView.postDelayed(this::updateScrollable, 50);
    }

    @Override
    protected void initData() {
        // 已知的 POS 设备不使用自定义数字键盘
        if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            EditTextUtils.disableSoftInput(binding.etFreight);
            EditTextUtils.disableSoftInput(binding.etReceived);
            EditTextUtils.disableSoftInput(binding.etReceivable);
        } else {
            // attach receives the three money fields, so the custom keyboard serves all of them.
            keyboardHelper = new NumberKeyboardHelper(this);
            keyboardHelper.attach(binding.etReceived, binding.etReceivable, binding.etFreight);
            keyboardHelper.postShow();
        }

        // Must come before the decimal filters below, which receive it.
        decimalPlaces = 2;

        binding.etFreight.setSelectAllOnFocus(true);
        binding.etReceivable.setSelectAllOnFocus(true);
        // Selecting all on focus means a new value replaces the old one instead of being appended
        // to it.
        binding.etReceivable.selectAll();
        binding.etReceived.setSelectAllOnFocus(true);
        EditTextUtils.setDecimalFilter(binding.etFreight, 30, decimalPlaces);
        EditTextUtils.setDecimalFilter(binding.etReceived, 30, decimalPlaces);
        EditTextUtils.setDecimalFilter(binding.etReceivable, 30, decimalPlaces);

        // Authority check 3 with bit 512 controls whether the discount and receivable input rows
        // are visible.
        AuthorityChecker.setVisibilityByAuthority(3, 512L,
                binding.llDiscount,
                binding.llInputReceivable);

        // 收款权限处理
        updatePayLayout();

        setOrderSetting(BasicDataManager.getOrderSetting());

        // The listener is attached after the saved state is restored, so restoring does not write
        // the value back.
        binding.cbLocalPrint.setChecked(Boolean.parseBoolean(DataManager.getInstance().getStoredValue("local.order.checkout.print", false)));
        binding.cbLocalPrint.setOnCheckedChangeListener((buttonView, isChecked) -> onLocalPrintChanged(buttonView, isChecked));

        // Runs after setOrderSetting, so the handler row finally follows the display flag.
        updateFieldVisibility();

        // 默认的收款类型
        payType = (PayType) DataManager.getInstance().getObjectWithFlag("local.pay.type", PayType.class, false);
        freightPayType = (PayType) DataManager.getInstance().getObjectWithFlag("local.pay.type.Freight", PayType.class, false);
        // Pay types load before the cart. The order's own pay type, when non-zero, can still
        // replace the default in showShoppingCart.
        presenter.loadPayTypes();

        presenter.loadShoppingCart();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_batch_deliver_way:
                showBatchDialog();
                break;
            case R.id.ll_discount:
                showDiscountDialog();
                break;
            case R.id.ll_freight_pay_type:
                showPayTypeDialog(true);
                break;
            case R.id.ll_local_print:
                // Toggling the checkbox fires onLocalPrintChanged, which stores the new state.
                binding.cbLocalPrint.setChecked(!binding.cbLocalPrint.isChecked());
                break;
            case R.id.ll_order_date:
                // Only drafts may change the order date; other orders get an error toast.
                if (!cart.offlineSaleEntity.isDraft()) {
                    showToastResId(R.string.update_order_date_error);
                    return;
                }
                showOrderDatePicker();
                break;
            case R.id.ll_pay_type:
                showPayTypeDialog(false);
                break;
            case R.id.sj_delivery_date:
                showDeliveryDatePicker();
                break;
            case R.id.sj_receive_address:
                showAddressDialog();
                break;
            case R.id.sj_remark: {
                Intent intent = new Intent(this, AddRemarkActivity.class);
                intent.putExtra("add_remark_type", 26);
                String remark = binding.sjRemark.getValue();
                // The placeholder text counts as no remark, so the remark screen opens blank.
                // onRemarkResult maps an empty result back to the placeholder, and doSave ignores
                // it.
                intent.putExtra("productRemark", remark.equals(getString(R.string.click_add)) ? "" : remark);
                ActivityLauncher.forActivity(this).startActivityForResult(intent, (resultCode, data) -> onRemarkResult(resultCode, data));
                break;
            }
            case R.id.sj_store:
                showStoreDialog();
                break;
            case R.id.sj_warehouse:
                showWarehouseDialog();
                break;
            case R.id.tv_batch_deliver_way_hint: {
                OneButtonDialog dialog = new OneButtonDialog.Builder()
                        .setContent(getString(R.string.batch_deliver_way_hint))
                        .setBottomText(getString(R.string.i_know))
                        .setContentGravity(Gravity.START)
                        .create(this);
                dialog.setCancelable(false);
                dialog.show();
                break;
            }
            case R.id.tv_int:
                // Removes trailing zeros from the receivable and refocuses that field.
                EditTextUtils.stripTrailingZerosAndRefocus(binding.etReceivable);
                break;
            case R.id.tv_order_date_hint: {
                OneButtonDialog dialog = new OneButtonDialog.Builder()
                        .setContent(getString(R.string.order_date_hint))
                        .setBottomText(getString(R.string.i_know))
                        .setContentGravity(Gravity.START)
                        .create(this);
                dialog.setCancelable(false);
                dialog.show();
                break;
            }
            case R.id.tv_save:
                // A plain save clears the print flag, so onOrderSaved will not print.
                isLocalPrint = false;
                saveOrder();
                break;
            case R.id.tv_save_draft:
                // A draft save goes straight to doSave(true), which skips the received-amount
                // checks.
                doSave(true);
                break;
            case R.id.tv_save_print:
                isLocalPrint = true;
                // Printing needs the local-print checkbox; without it nothing is saved.
                if (!binding.cbLocalPrint.isChecked()) {
                    showToastResId(R.string.print_options_not_checked);
                    return;
                }
                saveOrder();
                break;
            default:
                break;
        }
    }

    private void onOrderDatePicked(final boolean isDelivery, String year, String month, String day) {
        // Joins the picked parts as year-month-day and parses them with the same pattern into
        // milliseconds for the chosen field.
        String date = String.format("%s-%s-%s", year, month, day);
        if (!isDelivery) {
            orderDateMillis = DateUtils.parseDate("yyyy-MM-dd", date).getTime();
            binding.tvOrderDate.setText(date);
        } else {
            deliveryDateMillis = DateUtils.parseDate("yyyy-MM-dd", date).getTime();
            binding.sjDeliveryDate.setSettingText(date);
        }
    }

    private void showOrderDatePicker() {
        // Each picker is built on first use and reused afterwards, so it keeps the last selection.
        if (orderDatePicker == null) {
            orderDatePicker = createDatePicker(false);
        }
        orderDatePicker.show();
    }

    private void showDeliveryDatePicker() {
        if (deliveryDatePicker == null) {
            deliveryDatePicker = createDatePicker(true);
        }
        deliveryDatePicker.show();
    }

    private void onRightClick(Object item) {
        showCancelDialog();
    }

    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Small scroll jitter is ignored. The keyboard hides only when the content can scroll and
        // one scroll step moves more than 100 pixels.
        if (isScrollable && Math.abs(scrollY - oldScrollY) > 100) {
            keyboardHelper.hideKeyboard();
        }
    }

    private void onReceivedFocusChanged(View v, boolean hasFocus) {
        // Focus on the received field fills it from the receivable when it is empty (see
        // refreshReceivedAmount).
        if (hasFocus && v.getId() == binding.etReceived.getId()) {
            refreshReceivedAmount(false);
        }
    }

    private static void onLocalPrintChanged(CompoundButton buttonView, boolean isChecked) {
        // Static because it only stores the checkbox state, which initData reads back next time.
        DataManager.getInstance().putObjectWithFlag("local.order.checkout.print", isChecked, false);
    }

    /**
     * 判断输入框是否可以滚动
     */
    private void updateScrollable() {
        if (binding == null) return;

        // Zero means the shared value has not been filled yet, so the height is measured from the
        // host activity.
        int displayHeight = ScreenUtils2.displayHeight;
        if (displayHeight == 0) {
            displayHeight = ScreenUtils2.getDisplayHeight(hostActivity);
        }

        // Example: a display of 1920 with a 150 action bar and a 200 bottom bar leaves 1570, so a
        // scroll view measuring 1600 counts as scrollable.
        isScrollable = binding.scrollView.getMeasuredHeight() > displayHeight - binding.selectCustomerActionBar.getMeasuredHeight() - binding.llBottom.getMeasuredHeight();
    }

    /**
     * The discount dialog returns a goods-only receivable, and the visible freight is added back.
     * Example: a discount result of 180 with freight 10 writes 190.
     */
    private void setDiscountReceivable(double discount) {
        // 显示邮费时，应收加上邮费
        double receivable = binding.llFreight.getVisibility() == View.VISIBLE ?
                DoubleUtils.add2(discount, getFreight()) : discount;
        binding.etReceivable.setText(NumberFormatUtils.formatDecimal(receivable, decimalPlaces));
        EditTextUtils.moveCursorToEnd(binding.etReceivable);
    }

    private void showDiscountDialog() {
        if (discountDialog == null) {
            // Created once. Its listener writes the confirmed value back through
            // setDiscountReceivable.
            discountDialog = new DiscountDialog(this, decimalPlaces);
            discountDialog.setOnDiscountConfirmListener(discount -> setDiscountReceivable(discount));
        }

        // Refreshed before every show with the current goods amount and the freight-free
        // receivable.
        discountDialog.setDiscountInfo(getAmount(), getReceivable());
        discountDialog.showDialog();
    }

    private void onRemarkResult(int resultCode, Intent data) {
        // A cancelled or empty result leaves the current remark.
        if (resultCode != RESULT_OK || data == null) return;

        String remark = data.getStringExtra("productRemark");
        binding.sjRemark.setSettingText(TextUtils.isEmpty(remark) ? getString(R.string.click_add) : remark);
    }

    private void showAddressDialog() {
        String address = binding.sjReceiveAddress.getValue();
        // The add-address placeholder is treated as no address, so the dialog opens empty.
        if (address.equals(getString(R.string.add_address))) {
            address = "";
        }
        ChangeOrderAddressDialog dialog = new ChangeOrderAddressDialog(hostActivity, address, new ArrayList<>(),
                R.style.BottomDialog);
        dialog.setListener(customerAddress -> onAddressChanged(dialog, customerAddress));
        dialog.show();
    }

    /**
     * A free-text address replaces the structured parts. Only the country, province, city and
     * district names are blanked; their id fields are left as they were and are copied into the
     * request by doSave.
     */
    private void onAddressChanged(ChangeOrderAddressDialog dialog, String customerAddress) {
        dialog.dismiss();
        cart.offlineSaleEntity.customerCity = "";
        cart.offlineSaleEntity.customerDistrict = "";
        cart.offlineSaleEntity.customerCountry = "";
        cart.offlineSaleEntity.customerProvince = "";
        cart.offlineSaleEntity.customerAddress = customerAddress;

        binding.sjReceiveAddress.setSettingText(customerAddress);
    }

    /**
     * 更新收货地址
     */
    public void updateReceiveAddress() {
        String name;
        OfflineSaleEntity e = cart.offlineSaleEntity;
        // When the country id equals 17230, the country name is left out of the joined address;
        // otherwise it comes first.
        if (e.customerCountryId == 17230) {
            name = CodecUtils.joinNonEmpty(e.customerProvince, e.customerCity, e.customerDistrict, e.customerAddress);
        } else {
            name = CodecUtils.joinNonEmpty(e.customerCountry, e.customerProvince, e.customerCity, e.customerDistrict, e.customerAddress);
        }

        binding.sjReceiveAddress.setSettingText(name);
    }

    private void onBatchDeliverSelected(int position, CommonListSelect item) {
        // Stores the chosen type (1 or 2) for the request and shows its title.
        this.batchDeliveryType = item.getType();
        binding.tvBatchDeliverWay.setText(item.getTitle());
    }

    private void showBatchDialog() {
        List<CommonListSelect> list = new ArrayList<>();

        // Only types 1 and 2 are offered. Type 1 preselects the first option; any other value,
        // including 0, preselects the second.
        list.add(new CommonListSelect(1, getString(R.string.first_out)));
        list.add(new CommonListSelect(2, getString(R.string.lifo)));

        (list.get(batchDeliveryType == 1 ? 0 : 1)).setSelected(true);
        BottomListDialog dialog = new BottomListDialog<>(hostActivity, list, getString(R.string.batch_allocation_rule), R.style.BottomDialog);
        dialog.setOnItemSelectedListener((position, item) -> onBatchDeliverSelected(position, (CommonListSelect) item));
        dialog.show();
    }


    /**
     * One handler serves both dialogs; isFreight chooses which pay type and label to update.
     */
    private void onPayTypeSelected(boolean isFreight, int position, PayType item) {
        if (!isFreight) {
            payType = item;
            binding.tvPayType.setText(payType.payTypeName);
        } else {
            freightPayType = item;
            binding.tvFreightPayType.setText(freightPayType.payTypeName);
        }
    }

    /**
     * 选择收款方式
     */
    private void showPayTypeDialog(final boolean isFreight) {
        // While the list is not loaded, a tap only starts a load, and the user must tap again once
        // it arrives.
        if (payTypes == null) {
            presenter.loadPayTypes();
            return;
        }

        if (!payTypes.isEmpty()) {
            // 选择已选中的item
            boolean matched = false;
            // Clears every item's selection and marks only the first one whose id matches the
            // current main or freight pay type, depending on isFreight.
            for (Object obj : payTypes) {
                PayType d = (PayType) obj;
                d.setSelected(false);

                if (!matched) {
                    if (!isFreight) {
                        if (payType != null) {
                            matched = d.payTypeId == payType.payTypeId;
                        }
                    } else {
                        if (freightPayType != null) {
                            matched = d.payTypeId == freightPayType.payTypeId;
                        }
                    }

                    if (matched) {
                        d.setSelected(true);
                    }
                }
            }
        }

        // The same list object backs both dialogs, which is why the selection flags are reset
        // before each show.
        BottomListDialog dialog = new BottomListDialog<>(hostActivity, payTypes, getString(R.string.choose_receive_type), R.style.BottomDialog);
        dialog.setOnItemSelectedListener((position, item) -> onPayTypeSelected(isFreight, position, (PayType) item));
        dialog.show();
    }

    /**
     * Writes the allowed amount back into the received field after doSave rejects the entry. It
     * applies the same authority gate as refreshReceivedAmount, shows "0" as an empty field, and
     * selects the text so the next entry replaces it.
     */
    private void setReceivedText(String receivedText) {
        if (cart == null) return;

        boolean hasFullAuthority = AuthorityChecker.hasFullReceiveAuthority();
        boolean hasPlaceReceiveAuthority = AuthorityChecker.hasPlaceReceiveAuthority();
        // 没有全部收款权限，也没有部分收款权限，就不填值
        // 有部分收款权限，但单据不是草稿单，也不填
        if (!(hasFullAuthority || hasPlaceReceiveAuthority) ||
                hasPlaceReceiveAuthority && !cart.offlineSaleEntity.isDraft()) {
            return;
        }
        String text = receivedText.equals("0") ? "" : receivedText;
        binding.etReceived.setText(text);
        binding.etReceived.requestFocus();
        binding.etReceived.selectAll();
    }

    /**
     * 按应收补齐实收
     */
    private void refreshReceivedAmount(boolean isReceivable) {
        // Runs when called from a receivable edit, or on focus when the received field is still
        // empty.
        if (isReceivable || TextUtils.isEmpty(binding.etReceived.getText().toString())) {
            if (cart == null) return;
            boolean hasFullAuthority = AuthorityChecker.hasFullReceiveAuthority();
            boolean hasPlaceReceiveAuthority = AuthorityChecker.hasPlaceReceiveAuthority();
            // 没有全部收款权限，也没有部分收款权限，就不填值
            // 有部分收款权限，但单据不是草稿单，也不填
            if (!(hasFullAuthority || hasPlaceReceiveAuthority) ||
                    hasPlaceReceiveAuthority && !cart.offlineSaleEntity.isDraft()) {
                return;
            }
            double receivable = NumberUtils.parseDouble(binding.etReceivable.getText().toString());

            // The suggested amount is what remains after earlier receipts. Example: receivable 100
            // with 30 already received suggests 70.00.
            double received = DoubleUtils.subtract2(receivable, cart.offlineSaleEntity.received);
            // On focus, a remainder of zero just leaves the field empty.
            if (received == 0 && !isReceivable) {
                binding.etReceived.setText("");
                return;
            }

            binding.etReceived.setText(received == 0 ? "" : NumberFormatUtils.formatDecimal(received, decimalPlaces));
            // Text is only selected when there is a receivable to replace.
            if (receivable != 0) {
                binding.etReceived.selectAll();
            }

            // When triggered by a receivable edit, the cursor goes back to the end of that field.
            if (isReceivable) {
                EditTextUtils.moveCursorToEnd(binding.etReceivable);
            }
        }
    }

    private void showWarehouseDialog() {
        // A draft without a resolved warehouse cannot be ordered. Otherwise the dialog exists only
        // when there is more than one warehouse, so a tap with one or none does nothing.
        if (cart.offlineSaleEntity.isDraft() && warehouse == null) {
            showToastResId(R.string.can_not_order);
            return;
        }

        if (warehouseDialog != null) {
            warehouseDialog.show();
        }
    }

    private void showStoreDialog() {
        // storeDialog exists only when showSaleStores received more than one store.
        if (storeDialog != null) {
            storeDialog.show();
        }
    }

    private void onStoreSelected(int position, Store item) {
        this.store = item;
        refreshStoreText();
        // Stores the id so that showSaleStores restores this store next time.
        DataManager.getInstance().putStoredValue("local.checkout.store", String.valueOf(this.store.storeId), false);
    }

    private void refreshStoreText() {
        if (this.store != null) {
            // Marks the store as selected so the dialog highlights it.
            store.setSelected(true);
            binding.sjStore.setSettingText(store.storeName);
        }
    }

    @Override
    public void showPayTypes(List<PayType> respData) {
        // Keeps a current pay type only if its id appears in the new list; otherwise the first
        // listed type is used. Example: a stored id of 5 against a list with ids 3 and 7 becomes
        // the type with id 3.
        payTypes = respData;

        if (payTypes == null) payTypes = new ArrayList<>();

        // 是否设置过了
        boolean hasSet = false, hasSetFreight = false;

        if (payType != null || freightPayType != null) {
            for (PayType k : payTypes) {
                if (payType != null && !hasSet) {
                    hasSet = k.payTypeId == payType.payTypeId;
                }
                if (freightPayType != null && !hasSetFreight) {
                    hasSetFreight = k.payTypeId == freightPayType.payTypeId;
                }
            }
        }

        if (!hasSet && !payTypes.isEmpty()) {
            payType = payTypes.get(0);
        }

        if (!hasSetFreight && !payTypes.isEmpty()) {
            freightPayType = payTypes.get(0);
        }

        if (payType != null) {
            binding.tvPayType.setText(payType.payTypeName);
        }

        if (freightPayType != null) {
            binding.tvFreightPayType.setText(freightPayType.payTypeName);
        }
    }

    @Override
    public void showWarehouseOptions(List warehouses) {
        // As with stores, a selector is only offered when there is more than one warehouse.
        binding.sjWarehouse.setRightIconVisibility(warehouses.size() > 1 ? View.VISIBLE : View.GONE);
        if (warehouses.size() > 1) {
            warehouseDialog = new BottomListDialog<>(this, warehouses, getString(R.string.choose_warehouse), R.style.BottomDialog);

            warehouseDialog.setOnItemSelectedListener((position, item) -> onWarehouseSelected(position, (Warehouse) item));
        }

        if (warehouse == null) {
            // With no warehouse yet, restores the one stored by onWarehouseSelected by matching
            // its id.
            String id = DataManager.getInstance().getStoredValue("local.checkout.warehouse", false);
            if (!TextUtils.isEmpty(id)) {
                long sid = Long.valueOf(id);
                for (Object obj : warehouses) {
                    Warehouse d = (Warehouse) obj;
                    if (d.warehouseId == sid) {
                        warehouse = d;
                        d.setSelected(true);
                        break;
                    }
                }
            }
        } else {
            // An existing choice is re-marked in the new list and dropped when its id is no longer
            // there.
            boolean found = false;
            for (Object o : warehouses) {
                Warehouse item = (Warehouse) o;
                if (item.warehouseId == warehouse.warehouseId) {
                    item.setSelected(true);
                    found = true;
                } else {
                    item.setSelected(false);
                }
            }
            if (!found) warehouse = null;
        }

        // Falls back to the first warehouse. An empty list leaves warehouse null, and a draft then
        // cannot open the selector.
        if (warehouse == null && !warehouses.isEmpty()) {
            warehouse = (Warehouse) warehouses.get(0);
            warehouse.setSelected(true);
        }

        // Shows an empty label when no warehouse could be chosen.
        binding.sjWarehouse.setSettingText(warehouse != null ? warehouse.warehouseName : "");
    }

    private void onWarehouseSelected(int position, Warehouse item) {
        warehouse = item;
        binding.sjWarehouse.setSettingText(warehouse.warehouseName);
        // Stores the id so that showWarehouseOptions restores this warehouse next time.
        DataManager.getInstance().putStoredValue("local.checkout.warehouse", String.valueOf(warehouse.warehouseId), false);
    }

    @Override
    public void onOrderSaved(long orderId) {
        // Closes the loading dialog opened in doSave. The screen returns RESULT_OK before the
        // optional local print screen is started for the saved order id.
        dismissDialog();
        showToastResId(R.string.save_succeed);

        setResult(RESULT_OK);
        onBackPressed();

        if (isLocalPrint && binding.cbLocalPrint.isChecked()) {
            OfflinePrintEntryActivity.startLocal(this, orderId);
        }
    }

    /**
     * 提交订单
     */
    private void saveOrder() {
        // A normal save runs the full received-amount checks, which doSave skips only for drafts.
        doSave(false);
    }

    /**
     * isSaveDraft 为 true 时保存为草稿单
     */
    private void doSave(boolean isSaveDraft) {
        // Works on a serialized copy, so a rejected save leaves the cart's entity untouched.
        OfflineSaleEntity saleEntity = (OfflineSaleEntity) SerializeUtils.copyObject(cart.offlineSaleEntity);

        // receivable is the raw field value and still includes freight; receive is only the amount
        // entered now.
        double freight = NumberUtils.parseDouble(binding.etFreight.getText().toString());
        double receivable = NumberUtils.parseDouble(binding.etReceivable.getText().toString());
        double receive = NumberUtils.parseDouble(binding.etReceived.getText().toString());

        // amount is the goods total. goodsReceivable leaves freight out, while receivable is
        // the raw field value that still includes freight.
        double amount = getAmount();
        double goodsReceivable = getReceivable();

        // 应收与商品金额正负不一致
        if ((amount >= 0 && goodsReceivable < 0) || (amount < 0 && goodsReceivable > 0)) {
            // 修正应收
            receivable = amount + freight;
            // Example: amount 100, freight 10 and a goods receivable of -5 reset the field to
            // 110.00, and the hint shows the freight of 10.00. The save stops so the user can
            // review the value.
            String val = NumberFormatUtils.formatDecimal(receivable, decimalPlaces);
            binding.etReceivable.setText(val);
            binding.etReceivable.requestFocus();
            binding.etReceivable.selectAll();
            String hint = getString(amount >= 0 ? R.string.check_receivable_hint5 : R.string.check_receivable_hint6);
            showToastMessage(String.format(hint, NumberFormatUtils.formatDecimal(freight, decimalPlaces)));
            return;
        }

        String remark = "";

        // 检查实收是否超限
        if (!isSaveDraft) {
            // Example: 30 received earlier, receivable 100 and 50 entered now give a total
            // received of 80 and a remaining receivable of 70. That remainder, formatted as 70.00,
            // is what setReceivedText suggests on rejection.
            double totalReceived = DoubleUtils.add2(receive , saleEntity.received);
            double totalReceivable = DoubleUtils.subtract2(receivable , saleEntity.received);
            String offsetReceivable = NumberFormatUtils.formatDecimal(totalReceivable, decimalPlaces);

            // For a visitor's existing order, the amount entered now must lie between 0 and the
            // remainder when the remainder is positive, or between the remainder and 0 otherwise.
            // Example: a remainder of 70 with 80 entered is rejected and the field is set to
            // 70.00.
            if (saleEntity.isVisitor()) {
                if (saleEntity.isDraft()) {
                    // For a visitor draft with a non-negative receivable, the total received must
                    // stay between 0 and the receivable. With a negative receivable it
                    // must stay between the receivable and 0.
                    if (receivable >= 0 && (totalReceived > receivable || totalReceived < 0)
                            || receivable < 0 && (totalReceived > 0 || totalReceived < receivable)) {
                        setReceivedText(offsetReceivable);
                        String hint = getString(receivable >= 0 ? R.string.check_received_hint : R.string.check_received_hint3);
                        showToastMessage(String.format(hint, offsetReceivable));
                        return;
                    }
                } else {
                    if ((totalReceivable <= 0 && (receive > 0 || receive < totalReceivable)) ||
                            (totalReceivable > 0 && (receive > totalReceivable || receive < 0))) {
                        setReceivedText(offsetReceivable);
                        String hint = getString(totalReceivable <= 0 ? R.string.check_received_hint3 :
                                R.string.check_received_hint);
                        showToastMessage(String.format(hint, offsetReceivable));
                        return;
                    }
                }
            } else {
                // For a non-visitor draft, a non-negative receivable only forbids a negative
                // entry; there is no upper limit.
                if (saleEntity.isDraft()) {
                    if ((receivable >= 0 && receive < 0)) {
                        setReceivedText(offsetReceivable);
                        showToastResId(R.string.check_received_hint2);
                        return;
                    }

                    // 应收为负数时，提示修改实收
                    if (receivable < 0 && (totalReceived < receivable || totalReceived > 0)) {
                        setReceivedText(offsetReceivable);
                        String hint = getString(R.string.check_received_hint7);
                        showToastMessage(String.format(hint, offsetReceivable));
                        return;
                    }
                } else {
                    // For a non-visitor's existing order with a negative remainder, the entry must
                    // be 0 or exactly the remainder. Any other value clears the field.
                    if (totalReceivable < 0 && (receive != 0 && receive != totalReceivable)) {
                        binding.etReceived.setText("");
                        showToastResId(R.string.check_received_hint4);
                        return;
                    }

                    if ((totalReceivable >= 0 && receive < 0)) {
                        setReceivedText(offsetReceivable);
                        showToastResId(R.string.check_received_hint5);
                        return;
                    }
                }
            }
        }

        // The placeholder counts as no remark.
        String p = binding.sjRemark.getValue();
        if (!p.equals(getString(R.string.click_add))) {
            remark = p;
        }

        // The stored receivable is the raw field value, freight included.
        saleEntity.receivable = receivable;
        saleEntity.remark = remark;

        // Only new orders get a creator, taken from the staff that DIProvider's product manager
        // returns.
        if (saleEntity.orderId == 0) {
            saleEntity.creatorId = DIProvider.getProductManager().getStaffId();
            saleEntity.creatorName = DIProvider.getProductManager().getStaffWorkable().staffName;
        }

        // A missing handler stops the save, but only after the amount checks have passed.
        if (staff != null) {
            saleEntity.followId = staff.staffId;
            saleEntity.followName = staff.staffName;
        } else {
            showToastResId(R.string.please_choose_handler);
            return;
        }

        // A draft without a chosen store falls back to StoreDataUtils.getStore.
        if (saleEntity.isDraft() && store == null) {
            store = StoreDataUtils.getStore();
        }
        if (store != null) {
            saleEntity.storeId = store.storeId;
            saleEntity.storeName = store.storeName;
        }

        // A real save always builds a finance flow. A draft gets one only when freight is
        // non-zero, and that flow carries only the freight part. Both cases need a main pay type,
        // and non-zero freight also needs a freight pay type.
        OrderFinanceReq financeFlow = null;
        // 保存草稿单且没有邮费时不传financeFlow
        if (!isSaveDraft || freight != 0) {
            if (payType == null || (freight != 0 && freightPayType == null)) {
                showToastResId(R.string.select_received_type);
                return;
            }

            financeFlow = DataManager.getInstance().newOrderFinanceReq();
            if (!isSaveDraft) {
                financeFlow.amount = receive;
                financeFlow.payTypeId = payType.payTypeId;
                financeFlow.payTypeName = payType.payTypeName;
            }
            financeFlow.otherReceivable = freight;
            if (freightPayType != null) {
                financeFlow.otherReceivablePayTypeId = freightPayType.payTypeId;
                financeFlow.otherReceivablePayTypeName = freightPayType.payTypeName;
            }
        }

        if (!isSaveDraft) {
            // Bit 1 of orderStatus is cleared for a real save and set for a draft save.
            saleEntity.orderStatus &= ~1L;
        } else {
            saleEntity.orderStatus |= 1L;
        }

        if (warehouse != null && warehouse.warehouseId != 0) {
            saleEntity.warehouseId = warehouse.warehouseId;
            saleEntity.warehouseName = warehouse.warehouseName;
            // 设置批发仓状态
            if (!isSaveDraft) {
                // Only real saves with a warehouse get bit 4.
                saleEntity.orderStatus |= 4L;
            }
        }

        // 草稿单使用选择的订单日期
        if (saleEntity.isDraft()) {
            // A draft with no picked date takes the current time, and that time also goes into the
            // request below.
            if (orderDateMillis == 0) {
                orderDateMillis = System.currentTimeMillis();
            }

            saleEntity.completeStatusTime = orderDateMillis;
        }

        AddSaleOrderReq reqData = new AddSaleOrderReq();
        // For non-drafts this stays zero unless a date was picked, and onClick only allows picking
        // for drafts.
        reqData.completeStatusTime = orderDateMillis;
        // The delivery time is only sent when its row is visible; an unset date then becomes the
        // current time.
        if (binding.sjDeliveryDate.getVisibility() == View.VISIBLE) {
            if (deliveryDateMillis == 0) {
                deliveryDateMillis = System.currentTimeMillis();
            }

            reqData.expectedDeliveryTime = deliveryDateMillis;
        }
        Session checkedSession = UserSession.getInstance().getSessionExt();
        // Port code and corporation id come from the current session.
        reqData.portCode = checkedSession.getPortCode();
        reqData.corpId = checkedSession.getCorpId();

        reqData.cartId = saleEntity.cartId;
        reqData.orderId = saleEntity.orderId;
        reqData.financeFlow = financeFlow;
        reqData.batchDeliveryType = batchDeliveryType;
        // A zero or missing warehouse sends id 0 and delivery mode 0; any other warehouse sends
        // mode 1.
        long warehouseId = warehouse != null && warehouse.warehouseId != 0 ? warehouse.warehouseId : 0;
        reqData.warehouseId = warehouseId;
        reqData.deliveryMode = warehouseId != 0 ? 1 : 0;

        // 收货人地址
        reqData.customerAddress = saleEntity.customerAddress;

        // Address ids and names come from the copied entity, including any parts changed by
        // onAddressChanged.
        reqData.customerCountryId = saleEntity.customerCountryId;
        reqData.customerCountry = saleEntity.customerCountry;

        reqData.customerProvinceId = saleEntity.customerProvinceId;
        reqData.customerProvince = saleEntity.customerProvince;

        reqData.customerCityId = saleEntity.customerCityId;
        reqData.customerCity = saleEntity.customerCity;

        reqData.customerDistrictId = saleEntity.customerDistrictId;
        reqData.customerDistrict = saleEntity.customerDistrict;

        showLoadingDialog(R.string.saving);
        // New orders (orderId 0) use submitSaleOrder; existing orders use submitSaleOrderAndPay.
        if (saleEntity.orderId == 0) {
            presenter.submitSaleOrder(saleEntity, reqData);
        } else {
            presenter.submitSaleOrderAndPay(saleEntity, reqData);
        }

        // A non-empty remark is also passed to saveProductRemark, right after the submit call is
        // made.
        if (!TextUtils.isEmpty(remark)) {
            presenter.saveProductRemark(remark);
        }
    }
}
