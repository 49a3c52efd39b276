/*
 * Android checkout screen that turns a loaded shopping cart into a sale order. It shows totals,
 * fees, tax and receipts, checks what was typed, builds an AddSaleOrderReq with its finance
 * request, and hands that to the presenter. Data arrives through public callbacks such as
 * showCart, setPayTypes, setHandlerList, setStoreList, setWarehouseList and setTradeCollect. Data
 * leaves through validateAndSave, which reaches presenter.validateCart and continues through
 * validateLockProduct, showBatchWarehouseError and onSaveDecided. Most money math reads back the
 * text of the receivable, receipts, freight and COD fee fields, so those EditTexts act as shared
 * state and their watchers cascade into refreshAll. With tax enabled, showCart first asks the
 * presenter to recalculate and returns; onTaxCalculated calls it again to finish the setup.
 */
package com.cytatix.operator.biz.shoppingCart.checkout;

import app.keyboard.NumberKeyboardHelper;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.MenuProvider;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.model.Selectable;

import app.core.OperatorConfig;
import keyevent.KeyEventHandler;
import app.scanner.KeyLifecycleListener;
import app.unionpay.UnionPayHelper;
import logging.Logger;

import com.annimon.stream.Stream;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.customer.address.CustomerAddressActivity;
import com.cytatix.operator.biz.customer.area.SelectAreaDialogFragment;
import com.cytatix.operator.biz.delivery.express.InputExpressActivity;
import com.cytatix.operator.biz.order.pay.paystatus.PayStatusActivity;
import com.cytatix.operator.biz.order.pay.qrcode.QRCodePayActivity;
import com.cytatix.operator.biz.print.DeliveryPrintEntryActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.biz.shoppingCart.checkout.shippingOption.ShippingOptionActivity;
import com.cytatix.operator.common.scan.ScanHelper;
import com.cytatix.operator.databinding.ActivityCheckoutBinding;
import com.cytatix.operator.entity.OrderSettingBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerTradeCollect;
import com.cytatix.operator.pojo.LogisticsEntity;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.OrderExpressInfo;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.PrintOrderData;
import com.cytatix.operator.pojo.PrintTypeInfo;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.StaffGenericEntity;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.ValidateShoppingCartRes;
import com.cytatix.operator.pojo.VatOptionType;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.AddSaleOrderReq;
import com.cytatix.operator.remote.model.request.OrderFinanceReq;
import com.cytatix.operator.remote.model.response.OrderPayStatusResp;
import com.cytatix.operator.utils.CodecUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.keycode.KeyHandler;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.RoleUtil;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ScreenUtils2;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.utils.ModuleFlagChecker;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.AddOrUpdateCustomerAddressDialog;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.EditDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SingleDateChooseDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.WarehouseSelectDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.DiscountDialog;
import com.paifa.operator.R;

import app.base.ThreadManager;

import session.Session;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers itself as the click listener for the rows wired in afterInit and dispatches on view id
 * in onClick. The presenter it returns is the injected checkOutPresenter field, and the layout
 * comes from ActivityCheckoutBinding.
 */
public class CheckOutActivity extends BaseCheckOutScanActivity<CheckOutPresenter, ActivityCheckoutBinding> implements View.OnClickListener {

    @Inject
    AppManager appConfigManager;
    @Inject
    UserSession sessionManager;
    /**
     * Cart being checked out, stored by showCart. Most helpers such as getNetAmount and
     * getBargainAmount dereference it without a null check, so they must only run once showCart
     * has stored a non-null cart.
     */
    private ShoppingCart cart;
    /**
     * Address the order ships to, copied into the distribute fields of orderExtendEntity at save
     * time. It can come from the order itself, from the customer's first address, from the address
     * screen or dialog, or from a type-0 logistics option. It is set to null when the logistics
     * option changes from type 0 to another type.
     */
    private Customer.Address shippingAddress;
    private BottomListDialog storeDialog;
    private BottomListDialog handlerDialog;
    /**
     * Customer balance and debt summary delivered by setTradeCollect. While it is null, every
     * balance calculation in this class is skipped and the balance checkbox stays enabled.
     */
    private CustomerTradeCollect tradeCollect;
    private Store selectedStore;
    private BottomListDialog warehouseDialog;
    private DiscountDialog discountDialog;
    /**
     * Discount percentage, where 100 means no discount. refreshDiscountSummary recomputes it from
     * the current receivable, and updateReceivable applies it to the net amount less bargain-price
     * goods when a fee changes.
     */
    private double discountRate = 100.0;
    private PayType selectedPayType;
    /**
     * True when the chosen logistics option has type 0, as set by refreshLogisticsUi. While it is
     * true, setCustomer keeps the current address, and refreshShippingVisibility hides the address
     * row because the address comes from the option.
     */
    private boolean isCodShipping = false;
    /**
     * Scanned payment code. handleScanResult sets it and the Save button clears it. When it is
     * non-null, printAndPayOrder passes it straight to PayStatusActivity instead of opening a scan
     * or QR screen.
     */
    private String authCode = null;
    /**
     * Pay types as loaded, without the injected scan entry. autoSwitchLePay and showCart fall back
     * to its first element, so it is expected to hold at least one entry once loaded.
     */
    private List payTypes = null;
    private Staff selectedStaff;
    private AddOrUpdateCustomerAddressDialog addressDialog;
    private Customer customer;
    private boolean isKpPayOrder = false;
    private long customerId;
    private SingleDateChooseDialog orderDatePicker, deliveryDatePicker;
    /**
     * List shown by the pay-type picker: a copy of payTypes, with the lePayProvider entry put at
     * index 0 when setPayTypes decides scan pay is allowed.
     */
    private final List payTypeList = new ArrayList<>();
    private OrderSettingBean orderSetting;
    private OrderExpressInfo pendingExpress;
    private LogisticsEntity logisticsEntity;
    /**
     * deliveryMode is 1 in pickup mode and 0 otherwise, and is also switched by the tabs of the
     * warehouse dialog. lockStockType is 1 while the collected option is offered and 0 otherwise.
     * batchDeliverType is 1 or 2 from the batch rule picker. decimalPlaces is fixed at 2 in
     * initView.
     */
    private int deliveryMode = 0, lockStockType = 1, batchDeliverType, decimalPlaces;
    /**
     * Both dates are 0 until the user picks one. orderDateMillis is sent as completeStatusTime
     * exactly as it stands. deliveryDateMillis falls back to the current time when the delivery
     * row is visible at save time.
     */
    private long orderDateMillis, deliveryDateMillis;
    /**
     * On-screen number keyboard. It is null on known POS devices and after disposeFocusHelper, so
     * every use checks for null first.
     */
    private NumberKeyboardHelper focusHelper;
    private WarehouseSelectDialog warehouseViewDialog;
    private Warehouse selectedWarehouse;
    private boolean isPickupMode = false;
    /**
     * Freight and COD fee text stashed by applyFreightOptionState before pickup zeroes the fields.
     * refreshLogisticsUi and refreshCollectedState write these values back into the fields.
     */
    private String freightText = "", codFeeText = "";
    /**
     * Cart validation result passed in the intent. refreshCollectedState offers the collected
     * (pickup) switch only when this result exists and reports a noWarehouseCount of 0.
     */
    private ValidateShoppingCartRes validateResult;
    /**
     * 0 selects cloud print and 1 selects remote print. The values match the order of the entries
     * in showPrintTypeDialog and the keys handled by applyPrintTypeInfos and updatePrintInfos.
     */
    private int printType;
    private List printTypes;
    /**
     * True when the scroll content is taller than the screen minus the action bar and the bottom
     * bar. The drag-to-hide keyboard behaviour only reacts while it is true.
     */
    private boolean isScrollable;
    /**
     * Read once in beforeInit from session flag 16. It switches the fees between the plain freight
     * field and the logistics option flow, with its COD fee and VAT fee.
     */
    private boolean logisticsEnabled;

    /**
     * Supplies the extra pay-type entry that setPayTypes inserts at the head of payTypeList when
     * scan pay is allowed.
     */
    @Inject
    @Named("le_pay")
    Provider<PayType> lePayProvider;

    @Inject
    CheckOutPresenter checkOutPresenter;

    /**
     * Taken from the EDIT_LIMIT_MODE extra. While it is true, isEditLimitBlocked turns store,
     * express, address, shipping, remark and delivery-date edits and the collected switch into a
     * toast.
     */
    private boolean isEditLimitMode = false;

    @Override
    protected CheckOutPresenter createPresenter() {
        return checkOutPresenter;
    }

    @Override
    protected ActivityCheckoutBinding createBinding() {
        return ActivityCheckoutBinding.inflate(getLayoutInflater());
    }

    @Inject
    ModuleFlagChecker featureSwitch;

    @Inject
    BasicDataManager scanPayConfig;

    /**
     * Read in beforeInit. When true, the receivable field is hidden and read-only, amounts come
     * back from presenter.recalculateCart, and the fee and receivable watchers stop recomputing
     * locally.
     */
    private boolean isTaxEnabled = false;

    /**
     * Holds the two options built by resolveVatType, with the taxed option at index 0.
     * clearVatType empties it so that the next resolveVatType rebuilds it with the new tax amount.
     */
    private List<VatOptionType> vatOptions = new ArrayList<>();
    // 当前计税税率选项
    private VatOptionType currentVatType;
    // 用户手动选择的税率选项
    private VatOptionType userVatType = null;
    // 原单据税率选项
    private VatOptionType originalVatType = null;
    // 仅赋值一次
    private Boolean vatInitialized;

    /**
     * Assigned in initView just before initKeyHandler runs. It is true only when
     * DeviceChecks.is90K() reports true.
     */
    private boolean keyHandlerEnabled;
    private KeyEventHandler keyHandler;

    // 税额已计算完成
    private boolean taxCalculated = false;

    /**
     * Clears the edited field and hides the keyboard but keeps the helper for later use.
     * disposeFocusHelper does the same and also drops the helper.
     */
    private void resetFocusHelper() {
        if (focusHelper != null) {
            focusHelper.clearEditText();
            focusHelper.hideKeyboard();
        }
    }

    /**
     * Binds key code 102 to opening the remark editor. onKeyDown and onKeyUp forward every key
     * event to this handler.
     */
    private void initKeyHandler() {
        if (!keyHandlerEnabled) {
            return;
        }
        this.keyHandler = new KeyHandler(this)
                .registerSingle(102, false, this::editRemarkIfShown);
    }

    /**
     * The remark row is shown only when staff display flag 0x0002 is set (refreshDisplayFlags), so
     * the key does nothing while the row is hidden.
     */
    private void editRemarkIfShown() {
        if (binding.sjRemark.isShown()) {
            openRemarkEditor();
        }
    }

    /**
     * Scans are used here only as payment codes. The code is taken when no loading dialog is up,
     * the text is not empty, the 992 pay type tested by isLePay is selected, and the device is not
     * isAposA8. It is then stored in authCode and the cart is saved as a completed order. Every
     * other scan is ignored.
     */
    @Override
    protected void handleScanResult(String result, KeyLifecycleListener.ScanCallback callback, boolean fromUsb) {
        if (!isLoadingShowing() && !TextUtils.isEmpty(result)) {
            if (selectedPayType != null
                    && selectedPayType.payTypeId == 992L) {
                if (!DeviceProperties.DeviceChecks.isAposA8()) {
                    authCode = result;
                    saveOrderClick(cart, false);
                }
            }
        }
    }

    /**
     * Joins the errors as "#index:text" lines, so two errors "a" and "b" read "#0:a" and "#1:b" on
     * separate lines. The left button returns RESULT_OK and leaves. The right button resubmits the
     * same cart and request through submitSaleOrder.
     */
    public void showBatchWarehouseError(List errorText, final ShoppingCart cart, final AddSaleOrderReq req, final boolean isLePay) {
        dismissDialog();
        StringBuilder contentSb = new StringBuilder();
        // lastIndex keeps the trailing newline off the final entry. For an empty list it is -1,
        // the loop does not run, and the dialog content is empty.
        int lastIndex = errorText.size() - 1;
        for (int i = 0; i < errorText.size(); i++) {
            contentSb.append("#").append(i).append(":").append((String) errorText.get(i));
            if (i != lastIndex) {
                contentSb.append("\n");
            }
        }
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(getString(R.string.batch_warehouse_error))
                .setContent(contentSb)
                .setTitleGravity(Gravity.START)
                .setContentGravity(Gravity.START)
                .setLeftText(getString(R.string.back_modify))
                .setRightText(getString(R.string.whole_out_stock))
                .create(this.hostActivity);

        dialog.setListener(new TwoButtonDialog.EmptyButtonClickListener() {
            @Override
            public void onLeftClick(View view) {
                setResult(RESULT_OK);
                onBackPressed();
            }

            @Override
            public void onRightClick(View view) {
                submitSaleOrder(cart, req, isLePay, true);
            }
        });
        dialog.show();
    }

    /**
     * Reads the intent extras and session settings that initView and showCart rely on, so it has
     * to run before them. getExtras() is dereferenced directly, so the intent is expected to carry
     * a bundle.
     */
    @Override
    protected void beforeInit() {
        logisticsEnabled = sessionManager.hasPaiFaFlag(16);
        // The validation result travels as a serialized byte array and is turned back into an
        // object with SerializeUtils.
        if (getIntent().getExtras().containsKey("validateShoppingCartRes")) {
            validateResult = (ValidateShoppingCartRes) SerializeUtils.deserialize(getIntent().getExtras().getByteArray("validateShoppingCartRes"));
        }
        isEditLimitMode = getIntent().getBooleanExtra("EDIT_LIMIT_MODE", false);
        isTaxEnabled = AppManager.getInstance().getSyncManager().hasTaxEnabled();
    }

    /**
     * Wires listeners once the views exist. Several watchers sit on the same field, and the
     * binding's own textWatcher is added before the recompute watchers, so it sees each change
     * first.
     */
    @Override
    protected void afterInit() {
        setClickListeners(this, binding.llDiscount, binding.tvInt, binding.sjRemark, binding.tvSaveDraft,
                binding.tvSave, binding.llPayType, binding.sjHandler, binding.sjStore,
                binding.sjInputExpress, binding.tvOrderDateHint, binding.llOrderDate, binding.tvBatchDeliverWayHint,
                binding.tvSetting, binding.llBatchDeliverWay, binding.sjDeliveryDate, binding.llShippingAddress,
                binding.sjWarehouse, binding.llPrintType, binding.llLocalPrint, binding.llDeliverSurfaceOrderPrint,
                binding.tvDeliverSurfaceOrder, binding.ivMorePrintType, binding.llShippingOption,
                binding.tvNewVatValue, binding.ivTax);

        // The drag-to-hide behaviour exists only when initView created the keyboard helper,
        // because known POS devices have no on-screen keyboard to hide.
        if (focusHelper != null) {
            // 手指拖动滚动内容时收起数字键盘
            binding.scrollView.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    isTouching = true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    isTouching = false;
                }
                return false;
            });
            binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldX, oldY) -> {
                // A drag hides the keyboard only while a finger is down, the content can scroll,
                // and one scroll step moves more than 100 pixels, for example from 40 to 180.
                // Scrolls caused by focus changes alone leave isTouching false and keep the
                // keyboard open.
                if (isTouching && isScrollable && Math.abs(scrollY - oldY) > 100) {
                    if (focusHelper != null) {
                        focusHelper.hideKeyboard();
                    }
                }
            });
        }

        binding.selectCustomerActionBar.setRightOnClickListener(o -> {
            // A cart with orderId 0 gets the cancel-add prompt. A saved order gets the obsolete or
            // delete prompts chosen in confirmInvalidate.
            confirmInvalidate(cart.orderId == 0);
        });

        binding.etCodServiceFee.addTextChangedListener(binding.etCodServiceFee.textWatcher);
        binding.etReceipts.addTextChangedListener(binding.etReceipts.textWatcher);
        binding.etReceivable.addTextChangedListener(binding.etReceivable.textWatcher);
        // A COD fee edit computes the extra amount as fee plus freight, plus the VAT label when
        // cbVat is checked. For example fee 5, freight 10 and VAT 2 give 17, which
        // updateReceivable adds to the discounted goods amount. In tax mode the presenter owns the
        // receivable, so nothing is written here.
        binding.etCodServiceFee.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                double value = DoubleUtils.add2(NumberUtils.parseDouble(sequence.toString().trim()), getFreight());
                if (binding.cbVat.isChecked()) {
                    value = DoubleUtils.add2(value, getVatValue());
                }
                if (!isTaxEnabled) {
                    updateReceivable(value, binding.etCodServiceFee);
                }
            }
        });

        // A receivable edit re-derives the discount, debt, balance and receipts through
        // refreshAll. This is skipped in tax mode because showCart calls refreshAll itself after
        // recalculation.
        binding.etReceivable.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                if (!isTaxEnabled) {
                    refreshAll();
                }
            }
        });

        // Keeps the balance-used and remaining-balance labels in step with the amount typed into
        // receipts.
        binding.etReceipts.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                refreshCustomerBalanceUi();
            }
        });

        // Runs after the edit is applied, so autoSwitchLePay reads the final text when deciding
        // whether scan pay still matches the outstanding amount.
        binding.etReceipts.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                autoSwitchLePay();
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }
        });

        // On focus, receipts is filled with the outstanding amount only if it is still empty
        // (force is false). Text the user typed is kept.
        View.OnFocusChangeListener focusChangeListener = (v, hasFocus) -> {
            if (hasFocus && v.getId() == binding.etReceipts.getId()) {
                refreshReceipts(false, true);
            }
        };
        if (focusHelper != null) {
            focusHelper.setFocusChangeListener(focusChangeListener);
        } else {
            binding.etReceipts.setOnFocusChangeListener(focusChangeListener);
        }

        // Unchecking the balance while the 992 pay type is selected forces receipts back to the
        // full outstanding amount. The scan then covers what the balance would have paid.
        binding.cbCustomerBalance.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setCustomerBalanceVisible(isChecked);
            refreshCustomerBalanceUi();
            if (!isChecked && selectedPayType != null && selectedPayType.payTypeId == 992L) {
                refreshReceipts(true, false);
            }
        });

        binding.cbPrintType.setOnCheckedChangeListener((buttonView, isChecked) -> updatePrintInfos());
        // The local print choice is saved through presenter.savePrintType as soon as it changes.
        binding.cbLocalPrint.setOnCheckedChangeListener((buttonView, isChecked) -> {
            PrintTypeInfo info = findPrintInfo("local.order.checkout.print");
            info.isSelect = isChecked;
            presenter.savePrintType(info);
        });
        // Checking asks for a copy count through showDeliverPrintCountDialog. Unchecking resets
        // the count to 0, deselects the info and saves it.
        binding.cbDeliverSurfaceOrderPrint.setOnCheckedChangeListener((buttonView, isChecked) -> {
            binding.tvDeliverSurfaceOrder.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            if (isChecked) {
                showDeliverPrintCountDialog();
            } else {
                PrintTypeInfo deliverInfo = findPrintInfo("local.order.checkout.deliver.print");
                deliverInfo.deliverNum = 0;
                deliverInfo.isSelect = false;
                presenter.savePrintType(deliverInfo);
            }
        });

        // vat
        binding.cbVat.setOnCheckedChangeListener((v, isChecked) -> {
            // Recomputes the receivable with or without the VAT label added on top of freight and
            // COD fee.
            applyVatToReceivable(isChecked);
        });
        binding.cbCollected.setOnCheckedChangeListener((v, isChecked) -> {
            // In edit-limit mode the toggle is flipped back and nothing else changes.
            // refreshCollectedState lifts the limit for a moment when it needs to set the switch
            // itself.
            if (isEditLimitBlocked()) {
                binding.cbCollected.setChecked(!binding.cbCollected.isChecked());
                return;
            }
            isPickupMode = isChecked;
            // In tax mode the logistics divider is shown only while pickup is on.
            if (isTaxEnabled) {
                binding.lineLogistic.setVisibility(isPickupMode ? View.VISIBLE : View.GONE);
            }
            applyFreightOptionState();
        });
    }

    @Override
    protected void initView() {
        // Known POS devices use their own keypad, so soft input is turned off for the four amount
        // fields. Other devices get the number keyboard helper, attached only to receipts in tax
        // mode because the other fields are not typed into then.
        if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            EditTextUtils.disableSoftInput(binding.etFreight);
            EditTextUtils.disableSoftInput(binding.etCodServiceFee);
            EditTextUtils.disableSoftInput(binding.etReceipts);
            EditTextUtils.disableSoftInput(binding.etReceivable);
        } else {
            focusHelper = new NumberKeyboardHelper(this);
            if (!isTaxEnabled) {
                focusHelper.attach(binding.etReceipts, binding.etReceivable, binding.etFreight, binding.etCodServiceFee);
            } else {
                focusHelper.attach(binding.etReceipts);
            }
            focusHelper.postShow();
        }
        // Two decimals drive every format call and the input filters below, which allow up to 30
        // characters with 2 decimals.
        decimalPlaces = 2;
        binding.etFreight.setSelectAllOnFocus(true);
        binding.etCodServiceFee.setSelectAllOnFocus(true);
        if (!isTaxEnabled) {
            binding.etReceivable.setSelectAllOnFocus(true);
            binding.etReceivable.selectAll();
        }
        binding.etReceipts.setSelectAllOnFocus(true);
        EditTextUtils.setDecimalFilter(binding.etFreight, 30, decimalPlaces);
        EditTextUtils.setDecimalFilter(binding.etCodServiceFee, 30, decimalPlaces);
        EditTextUtils.setDecimalFilter(binding.etReceipts, 30, decimalPlaces);
        EditTextUtils.setDecimalFilter(binding.etReceivable, 30, decimalPlaces);

        // 限制权限相关
        AuthorityChecker.setVisibilityByAuthority(3, 1L, binding.sjHandler.getRightIcon());
        // Visibility follows authority group 3: bit 1 controls the handler picker arrow, and bit
        // 512 controls the discount row and manual receivable entry.
        AuthorityChecker.setVisibilityByAuthority(3, 512L, binding.llDiscount, binding.llInputReceivable);

        // Shows or hides the receipts, pay type and balance rows according to
        // isCashReceiptEnabled.
        refreshReceiptSection();

        // Restores the last used pay type from local storage. setPayTypes later keeps it only if
        // the loaded list still holds the same id.
        selectedPayType = (PayType) DataManager.getInstance().getObjectWithFlag("local.pay.type", PayType.class, false);
        presenter.loadPayTypes();

        setOrderSetting(BasicDataManager.getOrderSetting());

        // printTypes must be set before any findPrintInfo call. That includes the checkbox
        // listeners, which fire when applyPrintTypeInfos checks boxes.
        printTypes = presenter.buildPrintTypes();
        applyPrintTypeInfos();
        refreshDisplayFlags();

        // Must be assigned before initKeyHandler, which returns early while this is false.
        keyHandlerEnabled = DeviceProperties.DeviceChecks.is90K();

        initKeyHandler();

        binding.tvCustomerName.getPaint().setFakeBoldText(true);

        // With logistics on, freight is filled from the chosen logistics option, so typing into it
        // is disabled.
        if (logisticsEnabled) {
            binding.etFreight.setEnabled(false);
        }
        // Restricted sessions get no logistics line or shipping option rows at all.
        if (sessionManager.isPaiFaRestricted()) {
            binding.llLogistic.setVisibility(View.GONE);
            binding.lineLogistic.setVisibility(View.GONE);
            binding.llShippingOption.setVisibility(View.GONE);
        }
        applyVatLayout();
    }

    /**
     * In tax mode the editable receivable is replaced by the read-only tvReceivableCopy, labelled
     * as the order total. The separate receivable row and the tvInt button are hidden, and the VAT
     * option row is shown.
     */
    private void applyVatLayout() {
        if (isTaxEnabled) {
            binding.llTax.setVisibility(View.VISIBLE);
            binding.etReceivable.setEnabled(false);
            binding.etReceivable.setVisibility(View.GONE);
            binding.tvReceivableCopy.setVisibility(View.VISIBLE);
            binding.llReceivable.setVisibility(View.GONE);
            binding.tvInt.setVisibility(View.GONE);

            binding.tvReceivable.setText(R.string.print_order_total);
            binding.llNewVat.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the editing-limit toast and returns true in edit-limit mode. Callers return as soon as
     * it is true.
     */
    private boolean isEditLimitBlocked() {
        if (isEditLimitMode) {
            ToastUtils.showShortRes(R.string.editing_order_limit_error);
        }
        return isEditLimitMode;
    }

    /**
     * Turning pickup on stashes the current freight and COD text, then writes "0" into both
     * fields, whose watchers recompute the receivable. The COD title and input are hidden. Turning
     * pickup off leaves the field values unchanged and only refreshes the shipping rows.
     */
    private void applyFreightOptionState() {
        if (isPickupMode) {
            freightText = binding.etFreight.getText().toString().trim();
            codFeeText = binding.etCodServiceFee.getText().toString().trim();
            binding.etFreight.setText("0");
            binding.etCodServiceFee.setText("0");
            binding.tvCodTitle.setVisibility(View.GONE);
            binding.llEtCod.setVisibility(View.GONE);
        }
        refreshShippingVisibility();
    }

    /**
     * Treated as taxed while no option has been resolved, so code running before resolveVatType
     * still counts the tax receivable.
     */
    private boolean isVatIncluded() {
        if (currentVatType != null) {
            return !currentVatType.isVatNone();
        }
        return true;
    }

    /**
     * 初始化税率选项：不计税与计税两项，按原单据、用户修改、货品含税及客户情况决定默认选中项
     */
    private VatOptionType resolveVatType() {
        // Returns the stored choice while options exist. clearVatType empties both the list and
        // the choice to force a rebuild here.
        if (!vatOptions.isEmpty() && currentVatType != null) {
            Logger.info("pfdev-Checkout", "存在设置过的计税类型：" + currentVatType);
            return currentVatType;
        }
        Logger.info("pfdev-Checkout", "开始判断默认计税类型，客户名称：" + cart.customerName + "，TRN：" + cart.orderOther.getCustomerTrn());
        // 不计税
        VatOptionType vatTypeNone = new VatOptionType(true, getString(R.string.none_tax));
        // Each rebuild creates fresh option objects, so comparisons elsewhere by identity
        // (setVatType) only match objects from the current list.
        vatOptions.add(vatTypeNone);
        // 计税
        String taxAmountText = NumberFormatUtils.formatDecimal(cart.orderOther.getProductTaxAmount(), decimalPlaces);
        VatOptionType vatTypeTaxed = new VatOptionType(false, taxAmountText);
        // The taxed option goes to index 0 so it is listed first in showTaxTypeDialog. Its label
        // is the formatted product tax amount, for example "12.50".
        vatOptions.add(0, vatTypeTaxed);
        VatOptionType selected = vatTypeNone;

        // 原单计税类型
        if ((cart.orderStatus & 1L) != 0 || (cart.orderStatus & 2L) != 0) {
            if (cart.orderExtendEntity != null && vatInitialized == null) {
                vatInitialized = true;
                if ((cart.orderExtendEntity.orderFlag & 0x400) != 0) {
                    originalVatType = vatTypeNone;
                } else {
                    originalVatType = vatTypeTaxed;
                }
                Logger.error("pfdev-Checkout", "当前为编辑单据，创建旧订单记录：" + originalVatType);
            }
        }

        // Priority is the tax-included switch, then the original order choice, then the user's
        // pick, then the customer rule. The customer rule picks no tax for a non-visitor customer
        // without a TRN, and picks taxed for visitors or for customers that have a TRN.
        if (binding.scTaxIncluded.isChecked()) {
            currentVatType = vatTypeTaxed;
            Logger.info("pfdev-Checkout", "货品含税选项已打开，指定计税类型为：" + currentVatType);
            selected = vatTypeTaxed;
        } else if (originalVatType != null) {
            if (originalVatType.isVatNone()) {
                vatTypeNone.setSelected(true);
            } else {
                vatTypeTaxed.setSelected(true);
                selected = vatTypeTaxed;
            }
            currentVatType = selected;
            Logger.info("pfdev-Checkout", "原单据有计税类型，指定计税类型为：" + currentVatType);
        } else if (userVatType != null) {
            if (userVatType.isVatNone()) {
                vatTypeNone.setSelected(true);
            } else {
                vatTypeTaxed.setSelected(true);
                selected = vatTypeTaxed;
            }
            currentVatType = selected;
            Logger.info("pfdev-Checkout", "用户修改过计税类型，指定计税类型为：" + currentVatType);
        } else if (!cart.isVisitor() && TextUtils.isEmpty(cart.orderOther.getCustomerTrn())) {
            vatTypeNone.setSelected(true);
            Logger.info("pfdev-Checkout", "非散客，指定计税类型为：" + vatTypeNone);
        } else {
            vatTypeTaxed.setSelected(true);
            Logger.info("pfdev-Checkout", "散客或者非散客，指定计税类型为：" + vatTypeTaxed);
            selected = vatTypeTaxed;
        }
        // The earlier branches already assign currentVatType, except the customer rule. That case
        // is stored here on the first resolution.
        if (currentVatType == null) {
            currentVatType = selected;
            Logger.info("pfdev-Checkout", "初次保存计税类型为：" + currentVatType);
        }
        return selected;
    }

    private void setBatchDeliverWay(int position, CommonListSelect select) {
        // The list item type (1 or 2) becomes the batch rule sent as batchDeliveryType. The title
        // is only for display.
        batchDeliverType = select.getType();
        binding.tvBatchDeliverWay.setText(select.getTitle());
    }

    private void updateScrollMode() {
        // Needs measured heights, so postUpdateScrollMode runs it posted after layout rather than
        // straight away.
        if (binding.llScrollRootView == null) {
            return;
        }
        int screenHeight = ScreenUtils2.displayHeight;
        // displayHeight can be 0 before it has been cached. The height is then read from the
        // activity instead.
        if (screenHeight == 0) {
            screenHeight = ScreenUtils2.getDisplayHeight(hostActivity);
        }
        isScrollable = binding.llScrollRootView.getMeasuredHeight() > (screenHeight - binding.selectCustomerActionBar.getMeasuredHeight() - binding.llBottom.getMeasuredHeight());
    }

    /**
     * Only matters when the keyboard helper exists, because isScrollable is only read by the
     * drag-to-hide listener.
     */
    private void postUpdateScrollMode() {
        if (focusHelper != null) {
            binding.llScrollRootView.post(this::updateScrollMode);
        }
    }

    /**
     * Entry point after the cart loads and again after each tax recalculation. A null cart reports
     * a load error and leaves. In tax mode the first call starts recalculation and returns; the
     * rest runs when onTaxCalculated calls back with taxCalculated set. skipTaxForRefund only
     * decides whether receipts takes focus near the end.
     */
    public void showCart(ShoppingCart cart, boolean skipTaxForRefund) {
        if (cart == null) {
            this.showLoadError();
            return;
        }
        this.cart = cart;
        // customerId is updated only for a non-zero id, so an id set earlier survives a cart
        // without a customer.
        if (cart.customerId != 0) {
            this.customerId = cart.customerId;
        }

        // A kp-pay order later locks the amount fields, the discount, the round-off button and the
        // pay type.
        isKpPayOrder = cart.isKpPay();

        // region 开启税，初始化税率
        if (isTaxEnabled) {
            // For a saved cart with extension data, orderFlag bit 0x80 sets the tax-included
            // switch. The tax icon hides when prices include tax, since the VAT picker only opens
            // while the switch is off.
            if (cart.cartId != 0 && cart.orderExtendEntity != null) {
                boolean isCheck = (cart.orderExtendEntity.orderFlag & 0x80) != 0;
                binding.scTaxIncluded.setChecked(isCheck);
                binding.tvPaymentGoods.setText(getString(R.string.product_money) + getString(isCheck ? R.string.checkout_with_tax : R.string.checkout_no_tax));
                if (isCheck) {
                    binding.ivTax.setVisibility(View.GONE);
                } else {
                    binding.ivTax.setVisibility(View.VISIBLE);
                }
                // The listener is attached after setChecked, so restoring the switch above does
                // not trigger a recalculation. While the presenter is submitting, the toggle is
                // undone.
                binding.scTaxIncluded.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (presenter.isSubmitting) {
                        binding.scTaxIncluded.setChecked(!isChecked);
                        return;
                    }
                    // Grouping commas are removed before parsing, so "1,234.50" becomes 1234.5
                    // before it is sent to recalculateCart.
                    double parseValue = Double.valueOf(binding.etReceivable.getText().toString().replaceAll(",", ""));
                    String msg = "勾选了货品单价含税";
                    // 单价含税，按照含税的计算
                    clearVatType(msg);
                    // Clears the VAT choice first, so the cart that comes back is shown with VAT
                    // options rebuilt for the new tax mode.
                    presenter.recalculateCart(msg, parseValue, cart.cartId, binding.scTaxIncluded.isChecked(), cart.discountAmount);
                    binding.tvPaymentGoods.setText(getString(R.string.product_money) + getString(isChecked ? R.string.checkout_with_tax : R.string.checkout_no_tax));
                });
            }
            // When VAT applies, the other receivable that normally shows as freight is replaced by
            // the tax receivable. The receivable math below relies on this.
            if (cart.cartId != 0 && cart.orderOther != null) {
                resolveVatType();
                if (isVatIncluded()) {
                    cart.orderExtendEntity.otherReceivable = cart.orderOther.getTaxReceivable();
                }
            }
            // First pass: the receivable focus listener is removed and tax is requested for the
            // full cart amount. onTaxCalculated re-enters with taxCalculated true, which takes the
            // else branch.
            if (!taxCalculated) {
                this.binding.etReceivable.setOnFocusChangeListener(null);
                presenter.recalculateCart("首次计算税额", cart.amount, cart.cartId, binding.scTaxIncluded.isChecked(), cart.discountAmount);
                return;
            } else {
                // A saved cart with taxModeStatus 1 locks the tax-included switch. Any other cart
                // can change it.
                if (cart.cartId != 0
                        && cart.taxModeStatus == 1) {
                    binding.scTaxIncluded.setEnabled(false);
                } else {
                    binding.scTaxIncluded.setEnabled(true);
                }
            }
        }
        // endregion

        // logistics 获取物流信息
        if (logisticsEnabled) {
            // The logistics option is looked up by the id stored on the order, and its result is
            // expected to come back through applyLogistics.
            presenter.loadLogistics(cart.orderExtendEntity.logisticsId);
            binding.flShippingLine.setVisibility(View.VISIBLE);
            binding.llShippingOption.setVisibility(View.VISIBLE);
        } else {
            binding.llLogistic.setVisibility(View.GONE);
            binding.llShippingAddress.setVisibility(View.VISIBLE);
        }

        // Saved orders get a right action. Without an order number it is delete, offered only with
        // extend authority 256. With a number it is obsolete.
        if (cart.orderId != 0) {
            if (TextUtils.isEmpty(cart.orderNum)) {
                if (AuthorityChecker.hasOrderExtendAuthority(256L)) {
                    binding.selectCustomerActionBar.showRightText(getString(R.string.del_order), R.color.black);
                }
            } else {
                binding.selectCustomerActionBar.showRightText(getString(R.string.obsolete_order), R.color.black);
            }
        }
        // A visitor cart shows the default customer label. A company name is appended using the
        // customer_name_format string.
        String customerNameStr;
        if (!cart.isVisitor()) {
            customerNameStr = cart.customerName;
        } else {
            customerNameStr = getString(R.string.default_customer);
        }
        if (!TextUtils.isEmpty(cart.customerCompany)) {
            customerNameStr = String.format(getString(R.string.customer_name_format),
                    customerNameStr, cart.customerCompany);
        }
        binding.tvCustomerName.setText(customerNameStr);

        if (!TextUtils.isEmpty(cart.remark)) {
            binding.sjRemark.setSettingText(cart.remark);
        }

        // Drafts from orderSource 2 label the draft button as only-save.
        if (cart.isDraft() && cart.orderSource == 2) {
            binding.tvSaveDraft.setText(R.string.only_save);
        }

        binding.tvSaveDraft.setVisibility(cart.isDraft() ? View.VISIBLE : View.GONE);
        // Express entry shows when module 4 is on and either the order is completed with
        // deliveryType 0, or it is a draft under corporation product flag 0x40.
        if (featureSwitch.isModule4Enabled() && ((!cart.isDraft() && cart.deliveryType == 0) || (cart.isDraft() && (appConfigManager.getSyncManager().getCorporationSetting().productFlag & 0x40L) != 0))) {
            binding.sjInputExpress.setVisibility(View.VISIBLE);
        }
        // Completed orders show the amount already received. Store and warehouse show the order's
        // own values without picker arrows.
        if (!cart.isDraft()) {
            binding.llLastDebt.setVisibility(View.VISIBLE);
            binding.tvLastDebtTitle.setText(R.string.received_);
            binding.tvLastDebt.setText(NumberFormatUtils.formatDecimal(cart.received, decimalPlaces));
            binding.tvLastDebt.setTextColor(ContextCompat.getColor(this, R.color.black));

            // 已完成订单的相关信息
            binding.sjStore.setRightIconVisibility(View.GONE);
            binding.sjStore.setSettingText(cart.storeName);

            // The warehouse row stays visible only with module 1, the department flag and a stored
            // warehouse name.
            if (!featureSwitch.isModule1Enabled() || !appConfigManager.getSyncManager().hasDepartmentFlag() || TextUtils.isEmpty(cart.warehouseName)) {
                binding.sjWarehouse.setVisibility(View.GONE);
            } else {
                binding.sjWarehouse.setRightIconVisibility(View.GONE);
                binding.sjWarehouse.setSettingText(cart.warehouseName);
            }
            // 设置预计送达日期
            if (cart.orderExtendEntity != null) {
                // A saved expected delivery time is reused for display and for the next save.
                deliveryDateMillis = cart.orderExtendEntity.expectedDeliveryTime;
            }
        } else {
            // Drafts load cached choices such as store and warehouse, and with module 1 the
            // product list.
            presenter.loadCachedOptions();
            if (featureSwitch.isModule1Enabled()) {
                presenter.showProductList();
            }
        }

        // Completed orders show their completion date. Drafts, or orders with a zero completion
        // time, show today. This is display only; orderDateMillis stays 0 until the user picks a
        // date.
        binding.tvOrderDate.setText(DateUtils.formatTime(cart.isDraft() || cart.completeStatusTime == 0 ?
                System.currentTimeMillis() : cart.completeStatusTime, "yyyy-MM-dd"));
        binding.sjDeliveryDate.setSettingText(DateUtils.formatTime(deliveryDateMillis > 0 ?
                deliveryDateMillis : System.currentTimeMillis(), "yyyy-MM-dd"));
        if (logisticsEnabled) {
            binding.sjDeliveryDate.setVisibility(View.GONE);
        }

        // A saved order with a follow-up staff keeps that staff as handler, and the picker arrow
        // is hidden.
        boolean hasFollow = cart.orderId != 0 && cart.followId != 0;
        if (hasFollow) {
            selectedStaff = new Staff();
            selectedStaff.staffId = cart.followId;
            selectedStaff.staffName = cart.followName;

            binding.sjHandler.setSettingText(selectedStaff.staffName);
            binding.sjHandler.setRightIconVisibility(View.GONE);
        }

        // Re-selects the order's pay type by id and name. For kp-pay orders the first loaded pay
        // type is used instead.
        if (cart.payTypeId != 0) {
            PayType type = new PayType();
            type.payTypeId = cart.payTypeId;
            type.payTypeName = cart.payTypeName;
            if (cart.isKpPay() && !payTypes.isEmpty()) {
                type = (PayType) payTypes.get(0);
            }
            setPayType(type);
        }

        // 修改订单时重新计算应收数据
        binding.tvTotalMoney.setText(NumberFormatUtils.formatDecimal(DoubleUtils.subtract2(cart.amount, cart.returnAmount), decimalPlaces));
        double value = this.getNetAmount();
        if (cart.orderExtendEntity != null) {
            if (!logisticsEnabled) {
                double otherReceivable = cart.orderExtendEntity.otherReceivable;
                if (otherReceivable != 0) binding.etFreight.setText(NumberFormatUtils.formatDecimal(otherReceivable, decimalPlaces));
            } else {
                double factCodFee = cart.orderExtendEntity.factCodFee;
                double factShippingFee = cart.orderExtendEntity.factShippingFee;
            }
        }

        // Worked example without logistics: net 90 and discount 5 give 85, plus other receivable 3
        // gives 88. With VAT included the tax receivable 3 is taken off (85) and added back below
        // (88). Because otherReceivable was replaced by the tax receivable earlier, tax is counted
        // once.
        double parseValue = DoubleUtils.subtract2(this.getNetAmount(), cart.discountAmount);

        if (!logisticsEnabled) {
            parseValue = DoubleUtils.add2(parseValue, cart.orderExtendEntity != null ? cart.orderExtendEntity.otherReceivable : 0D);
            if (isTaxEnabled && cart.orderOther != null && isVatIncluded()) {
                parseValue = DoubleUtils.subtract2(parseValue, cart.orderOther.getTaxReceivable());
            }
        } else {
            // With logistics the actual COD and shipping fees saved on the order are added
            // instead, for example 85 + 4 + 6 = 95.
            if (cart.orderExtendEntity != null) {
                parseValue = DoubleUtils.add2(DoubleUtils.add2(parseValue, cart.orderExtendEntity.factCodFee), cart.orderExtendEntity.factShippingFee);
            }
        }
        if (isTaxEnabled && cart.orderOther != null) {
            if (isVatIncluded()) {
                Logger.info("pfdev-Checkout", "加上税：" + cart.orderOther.getTaxReceivable());
                parseValue = DoubleUtils.add2(parseValue, cart.orderOther.getTaxReceivable());
            }
            // Updates the VAT value label from the resolved option.
            refreshNewVatUi();
        }
        binding.etReceivable.setText(NumberFormatUtils.formatDecimal(parseValue, decimalPlaces));
        binding.tvReceivableCopy.setText(NumberFormatUtils.formatDecimal(parseValue, decimalPlaces));

        // The receivable watcher skips refreshAll in tax mode, so it is called here once the tax
        // figures are in.
        if (isTaxEnabled && cart.orderOther != null) {
            refreshAll();
        }

        refreshCustomerBalanceState();
        EditTextUtils.moveCursorToEnd(binding.etReceivable);
        if (!cart.isDraft()) {
            binding.sjHandler.getRightIcon().setVisibility(View.GONE);
        }
        // With receive authority, the eqReceivable setting and a draft, receipts takes focus only
        // when skipTaxForRefund is true. Otherwise the cursor goes to the receivable and
        // autoSwitchLePay re-checks scan pay.
        if ((AuthorityChecker.hasFullReceiveAuthority() || AuthorityChecker.hasPlaceReceiveAuthority())
                && orderSetting.eqReceivable && cart.isDraft()) {
            if (skipTaxForRefund) {
                binding.etReceipts.requestFocus();
                if (focusHelper != null) {
                    focusHelper.setEditText(binding.etReceipts);
                }
            }
        } else {
            EditTextUtils.moveCursorToEnd(binding.etReceivable);
            autoSwitchLePay();
        }

        if (cart.orderId != 0) {
            AuthorityChecker.setVisibilityByAuthority(7, 2L, binding.selectCustomerActionBar.getRightRelativeLayout());
        }

        // For kp-pay orders receipts is filled, the amount fields are locked, and the keyboard
        // helper is disposed 50 ms later rather than straight away.
        if (isKpPayOrder) {
            refreshReceipts(false, true);
            binding.etFreight.setEnabled(false);
            binding.etReceipts.setEnabled(false);
            binding.etReceivable.setEnabled(false);

            if (focusHelper != null) {
                binding.etReceipts.postDelayed(() -> disposeFocusHelper(), 50);
            }
        }

        // Decides whether the collected switch is offered, and restores pickup for saved pickup
        // orders.
        refreshCollectedState();

        // 是否展示地址
        if (shippingAddress == null) {
            // Built from the order only while no address is set, so an address picked during this
            // visit survives a tax re-entry.
            shippingAddress = buildAddressFromOrder();
            refreshRecipient();
        }

        // Saved completed orders and admin roles get the Complete button. Otherwise staff with
        // order authority get the draft button, plus Complete only with basic order authority.
        // Without it, the draft button is restyled as the main button.
        boolean admin = RoleUtil.isAdminOrBoss2();
        if ((cart.orderId != 0 && !cart.isDraft()) || admin) {
            binding.tvSave.setVisibility(View.VISIBLE);
        } else if (AuthorityChecker.hasOrderOrExtendAuthority()) {
            binding.tvSaveDraft.setVisibility(View.VISIBLE);
            if (AuthorityChecker.hasBasicOrderAuthority()) {
                binding.tvSave.setVisibility(View.VISIBLE);
            } else {
                binding.tvSaveDraft.setBackgroundResource(R.drawable.selector_orange_radius);
                binding.tvSaveDraft.setTextColor(ContextCompat.getColor(this, R.color.white));
            }
        }
    }

    /**
     * Country 17230 joins province, city, district and address from largest to smallest with
     * joinNonEmpty. Other countries join address to country from smallest to largest with spaces.
     * Empty parts are skipped either way.
     */
    public void refreshRecipient() {
        // 是否展示地址
        if (shippingAddress != null) {
            String address;
            if (shippingAddress.countryId == 17230L) {
                address = CodecUtils.joinNonEmpty(shippingAddress.province,
                        shippingAddress.city,
                        shippingAddress.district,
                        shippingAddress.address);
            } else {
                address = CodecUtils.joinNonEmptySeparated(" ",
                        shippingAddress.address,
                        shippingAddress.district,
                        shippingAddress.city,
                        shippingAddress.province,
                        shippingAddress.country);
            }
            binding.tvRecipientNamePhone.setVisibility(View.VISIBLE);
            binding.tvRecipientAddress.setVisibility(View.VISIBLE);
            binding.llRecipientAdd.setVisibility(View.GONE);
            String namePhoneText;
            // With a phone country code the line reads "Name  (code)phone", otherwise "Name
            // phone". A null address shows the add-recipient row instead.
            if (!TextUtils.isEmpty(shippingAddress.addressPhoneCountry)) {
                namePhoneText = String.format("%s  (%s)%s",
                        shippingAddress.name,
                        shippingAddress.addressPhoneCountry,
                        shippingAddress.phone);
            } else {
                namePhoneText = String.format("%s %s",
                        shippingAddress.name,
                        shippingAddress.phone);
            }
            binding.tvRecipientNamePhone.setText(namePhoneText);
            binding.tvRecipientAddress.setText(address);
        } else {
            binding.tvRecipientNamePhone.setVisibility(View.GONE);
            binding.tvRecipientAddress.setVisibility(View.GONE);
            binding.llRecipientAdd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Created lazily once and reused. Its confirm result goes to onDiscountChanged.
     */
    private void initDiscountDialog() {
        if (discountDialog == null) {
            discountDialog = new DiscountDialog(this, decimalPlaces);
            discountDialog.setOnDiscountConfirmListener(this::onDiscountChanged);
        }
    }

    /**
     * The dialog returns the discounted amount without bargain goods. Visible freight, the COD fee
     * (logistics only) and a checked VAT are added, then the bargain amount. For example 80 + 10
     * freight + 5 bargain gives 95. Tax mode sends this to the presenter; otherwise the text is
     * written and its watcher refreshes the rest.
     */
    private void onDiscountChanged(double value) {
        if (binding.groupFreight.getVisibility() == View.VISIBLE) {
            value = DoubleUtils.add2(value, getFreight());
            if (logisticsEnabled) {
                value = DoubleUtils.add2(value, getCodFee());
            }
            if (binding.cbVat.isChecked()) {
                value = DoubleUtils.add2(value, getVatValue());
            }
        }
        double receivable = DoubleUtils.add2(value, getBargainAmount());
        // The discount is the net amount minus the new receivable, fees included, and it is sent
        // to the presenter as the discount in tax mode.
        double discountAmount = getNetAmount() - receivable;
        if (isTaxEnabled) {
            String msg = "优惠有变化";
            clearVatType(msg);
            presenter.recalculateCart(msg, receivable, cart.cartId, binding.scTaxIncluded.isChecked(), discountAmount);
        } else {
            setReceivableText(receivable);
        }
    }

    /**
     * Stores the customer. For a new order not using a type-0 logistics option, the first saved
     * address of the customer replaces the current shipping address.
     */
    public void setCustomer(Customer customer) {
        if (customer != null) {
            this.customer = customer;
            if (!isCodShipping && cart.orderId == 0
                    && customer.addressList != null && !customer.addressList.isEmpty()) {
                shippingAddress = this.customer.addressList.get(0);
                refreshRecipient();
            }
        }
    }

    /**
     * Kp-pay orders cannot be voided here. A new cart gets the cancel-add prompt, and a saved
     * order with status bit 1 set gets the delete prompt. A completed order gets the invalidate
     * prompt, or the return-goods prompt for deliveryStatus 2 under product flag 0x40, or for
     * deliveryStatus 2 with deliveryType 0 without it. Without the flag, deliveryType 1 only shows
     * a message and stops.
     */
    private void confirmInvalidate(boolean isDraft) {
        if (isKpPayOrder) {
            this.showToastResId(R.string.kp_pay_order_invalid_error);
            return;
        }

        String tip = "";
        PayType payType = new PayType();
        if (isDraft) {
            tip = getString(R.string.cancel_add_order);
        } else {
            if ((cart.orderStatus & 1) == 0) {
                // 已完成的订单
                tip = getResources().getString(R.string.invalid_order_hint);
                if ((appConfigManager.getSyncManager().getCorporationSetting().productFlag & 0x40L) != 0) {
                    if (cart.deliveryStatus == 2) {
                        tip = getString(R.string.invalid_order_return_product_hint);
                    } else if (cart.deliveryStatus == 0) {
                        tip = getResources().getString(R.string.invalid_order_hint);
                    }
                } else {
                    if (cart.deliveryStatus == 0) {
                        tip = getResources().getString(R.string.invalid_order_hint);
                    } else if (cart.deliveryStatus == 2 && cart.deliveryType == 0) {
                        tip = getString(R.string.invalid_order_return_product_hint);
                    } else if (cart.deliveryType == 1) {
                        OneButtonDialog dialog = new OneButtonDialog.Builder().setContent(getString(R.string.please_invalid_delivery_order)).create(hostActivity);
                        dialog.show();
                        return;
                    }
                }
            } else {
                tip = getString(R.string.delete_order_hint);
            }
        }
        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(tip).create(this);
        // Confirming on a new cart just finishes the checkout. A saved order is cancelled with the
        // id and name of a fresh, empty PayType.
        dialog.setListener(new TwoButtonDialog.EmptyButtonClickListener() {
            @Override
            public void onRightClick(View view) {
                if (isDraft) {
                    presenter.finishCheckout();
                } else {
                    presenter.cancelOrder(payType.payTypeId, payType.payTypeName);
                }
            }
        });
        dialog.show();
    }

    /**
     * isOnlySave is passed as isDraft, with receipt checks on and no cash balance.
     */
    private void saveOrderClick(ShoppingCart cart, boolean isOnlySave) {
        this.validateAndSave(cart, isOnlySave, false, false);
    }

    /**
     * Checks run in order, and the first failure shows a toast and returns without saving. Confirm
     * dialogs re-enter with skipCheckReceivable true to skip the receipt checks. isDraft saves
     * without completing, and isCashBalance asks for overpayment to be kept as cash balance.
     */
    private void validateAndSave(ShoppingCart cart, final boolean isDraft, final boolean skipCheckReceivable, final boolean isCashBalance) {
        if (cart == null) {
            onBackPressed();
            return;
        }

        // Drafts need a warehouse when the department flag, product flag 0x40 and module 1 are all
        // on.
        if (cart.isDraft() && selectedWarehouse == null
                && appConfigManager.getSyncManager().hasDepartmentFlag()
                && (appConfigManager.getSyncManager().getCorporationSetting().productFlag & 0x40L) != 0
                && featureSwitch.isModule1Enabled()) {
            this.showToastResId(R.string.can_not_order);
            return;
        }

        double freight = this.getFreight();
        double receivableValue = NumberUtils.parseDouble(binding.etReceivable.getText().toString());
        double receivedValue = NumberUtils.parseDouble(binding.etReceipts.getText().toString());

        double netAmount = this.getNetAmount();
        double discountReceivable = this.getReceivableWithFees();
        // Rejects a receivable whose sign, after fees are removed, differs from the net goods
        // amount. For example net 100 with receivable 8 and freight 10 gives -2, so the receivable
        // is reset to 100 + 10 = 110 and focused. With logistics the COD fee and a checked VAT are
        // added to that freight first.
        if ((netAmount >= 0 && discountReceivable < 0) || (netAmount < 0 && discountReceivable > 0)) {
            if (logisticsEnabled) {
                double codFee = NumberUtils.parseDouble(binding.etCodServiceFee.getText().toString());
                freight = DoubleUtils.add2(freight, codFee);
                if (binding.cbVat.isChecked()) {
                    freight = DoubleUtils.add2(freight, getVatValue());
                }
            }
            // region 快捷定位到应收
            binding.etReceivable.setText(NumberFormatUtils.formatDecimal(DoubleUtils.add2(netAmount, freight), decimalPlaces));
            binding.tvReceivableCopy.setText(NumberFormatUtils.formatDecimal(DoubleUtils.add2(netAmount, freight), decimalPlaces));
            binding.etReceivable.requestFocus();
            binding.etReceivable.selectAll();
            // endregion

            showToastMessage(String.format(getString(cart.amount >= 0 ?
                    R.string.check_receivable_hint5 : R.string.check_receivable_hint6), NumberFormatUtils.formatDecimal(freight, decimalPlaces)));
            return;
        }

        // max is the outstanding amount (receivable minus already received). newReceivedValue is
        // the total after this payment. For a visitor draft with receivable 100 and nothing
        // received, receipts of 120 exceed 100, so receipts is set to 100 and a hint is shown.
        if (!isDraft && !skipCheckReceivable) {
            double newReceivedValue = DoubleUtils.add2(receivedValue, cart.received);
            double max = DoubleUtils.subtract2(receivableValue, cart.received);

            String newReceived = NumberFormatUtils.formatDecimal(max, decimalPlaces);
            if (cart.isVisitor()) {
                if (cart.isDraft()) {
                    if (receivableValue >= 0 && (newReceivedValue > max || newReceivedValue < 0)
                            || receivableValue < 0 && (newReceivedValue > 0 || newReceivedValue < max)) {
                        setReceiptsIfEditable(newReceived);
                        if (receivableValue >= 0) {
                            showToastMessage(String.format(getString(R.string.check_received_hint), newReceived));
                        } else {
                            showToastMessage(String.format(getString(R.string.check_received_hint3), newReceived));
                        }
                        return;
                    }
                } else {
                    // Completed visitor orders compare the typed receipts alone against the
                    // outstanding amount, within 0..max or max..0 depending on its sign.
                    if (max <= 0 && (receivedValue > 0 || receivedValue < max)
                            || max > 0 && (receivedValue > max || receivedValue < 0)) {
                        setReceiptsIfEditable(newReceived);
                        if (max <= 0) {
                            showToastMessage(String.format(getString(R.string.check_received_hint3), newReceived));
                        } else {
                            showToastMessage(String.format(getString(R.string.check_received_hint), newReceived));
                        }
                        return;
                    }
                }
            } else {
                // Customer drafts refuse negative receipts on a non-negative receivable. On a
                // negative receivable they need the total between max and 0.
                if (cart.isDraft()) {
                    if (receivableValue >= 0 && receivedValue < 0) {
                        setReceiptsIfEditable(newReceived);
                        this.showToastResId(R.string.check_received_hint2);
                        return;
                    }
                    if (receivableValue < 0 && (newReceivedValue < max
                            || newReceivedValue > 0)) {
                        setReceiptsIfEditable(newReceived);
                        showToastMessage(String.format(getString(R.string.check_received_hint3), newReceived));
                        return;
                    }
                } else {
                    // For completed customer orders, a negative outstanding accepts only 0 or
                    // exactly the outstanding amount and clears the field otherwise. A
                    // non-negative outstanding rejects negative receipts.
                    if (max < 0 && (receivedValue != 0 && receivedValue != max)) {
                        setReceiptsText("");
                        this.showToastResId(R.string.check_received_hint4);
                        return;
                    }
                    if (max >= 0 && receivedValue < 0) {
                        setReceiptsIfEditable(newReceived);
                        this.showToastResId(R.string.check_received_hint5);
                        return;
                    }
                }
            }

            // 超出上限
            if (newReceivedValue > receivableValue) {
                // Overpayment goes to showReceivedDialog with the excess. For example a total of
                // 120 on a receivable of 100 passes 20 formatted with currency.
                showReceivedDialog(cart, NumberFormatUtils.formatWithCurrency(DoubleUtils.subtract2(newReceivedValue,
                        receivableValue), decimalPlaces));
                return;
            }
        }

        // Kp-pay orders with receipts ask to confirm the refund of the absolute amount, for
        // example -50 shows 50. Confirming re-enters with the checks skipped.
        if (!skipCheckReceivable && receivedValue != 0 && isKpPayOrder) {
            String tip1 = String.format(getString(R.string.order_refund_hint1), NumberFormatUtils.formatWithCurrency(Math.abs(receivedValue), decimalPlaces));
            TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(tip1).create(hostActivity);
            dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onLeftClick(View view) {
                }

                @Override
                public void onRightClick(View view) {
                    validateAndSave(cart, false, true, false);
                }
            });
            dialog.show();
            return;
        }

        // The receivable typed on screen becomes the cart's receivable before the request is
        // built.
        cart.receivable = receivableValue;

        // New orders are stamped with the current staff as creator.
        if (cart.orderId == 0) {
            cart.creatorId = DIProvider.getProductManager().getStaffId();
            cart.creatorName = DIProvider.getProductManager().getStaffWorkable().staffName;
        }

        // Everything below needs a handler. Without selectedStaff, the final else asks the user to
        // choose one.
        if (selectedStaff != null) {
            cart.followId = selectedStaff.staffId;
            cart.followName = selectedStaff.staffName;
            // Drafts without a chosen store fall back to the active store from the sync manager.
            if (cart.isDraft() && selectedStore == null) {
                selectedStore = appConfigManager.getSyncManager().getActiveStore();
            }
            if (selectedStore != null) {
                cart.storeId = selectedStore.storeId;
                cart.storeName = selectedStore.storeName;
            }
            if (selectedWarehouse != null) {
                // 不可以出库到“未指定仓库”或云仓
                if (selectedWarehouse.warehouseId != 0
                        && selectedWarehouse.warehouseType != 1) {
                    cart.warehouseId = selectedWarehouse.warehouseId;
                    cart.warehouseName = selectedWarehouse.warehouseName;
                } else {
                    cart.warehouseId = 0;
                    cart.warehouseName = "";
                }
            }
            // The placeholder text means no remark, so it is saved as empty.
            String remark = binding.sjRemark.getValue();
            if (remark.equals(getString(R.string.click_add))) {
                remark = "";
            }
            cart.remark = remark;

            OrderFinanceReq req;
            // A finance request exists when completing, or when freight is non-zero on a draft,
            // and in both cases a pay type is required.
            if (!isDraft || freight != 0) {
                if (selectedPayType == null) {
                    this.showToastResId(R.string.select_received_type);
                    return;
                }

                req = DataManager.getInstance().newOrderFinanceReq();

                if (!isDraft) {
                    double receipt = receivedValue;

                    // 扫码收款时不直接记录收款金额
                    boolean isScanPay = selectedPayType.payTypeId == 992L && !DeviceProperties.DeviceChecks.isAposA8();
                    if (isScanPay) {
                        receipt = 0;
                    }

                    // Uses the full balance unless receipts plus already received plus balance
                    // exceed the receivable, and then only the gap. For example receivable 100,
                    // received 20, receipts 30 and balance 80 give 130 > 100, so 100 - 50 = 50 is
                    // deducted. A non-positive result deducts nothing.
                    if (tradeCollect != null && binding.cbCustomerBalance.isChecked()) {
                        double sum = DoubleUtils.add2(receivedValue, cart.received);
                        double debt = DoubleUtils.add2(sum, tradeCollect.customerBalance);
                        double temp = tradeCollect.customerBalance;
                        if (debt > receivableValue) {
                            temp = DoubleUtils.subtract2(receivableValue, sum);
                        }
                        if (temp > 0) {
                            req.balanceDeductAmount = temp;
                        }
                    }
                    // The amount is 0 for a scan payment, receipts otherwise. cashBalance carries
                    // the choice from showReceivedDialog.
                    req.amount = receipt;
                    req.cashBalance = isCashBalance;
                    req.payTypeId = selectedPayType.payTypeId;
                    req.payTypeName = selectedPayType.payTypeName;
                }
                // Freight is attached to the finance request under the same pay type as the
                // receipt.
                if (freight != 0) {
                    req.otherReceivable = freight;
                    req.otherReceivablePayTypeId = selectedPayType.payTypeId;
                    req.otherReceivablePayTypeName = selectedPayType.payTypeName;
                }
            } else {
                req = null;
            }

            // Bit 1 of orderStatus marks an unfinished order. It is cleared when completing and
            // set for drafts, and onOrderCreated and onSaveDecided test the same bit.
            if (!isDraft) {
                // 订单完成
                cart.orderStatus &= ~1L;
            } else {
                cart.orderStatus |= 1L;
            }

            // Drafts without freight still get an empty finance request, because the logistics
            // block below writes into it.
            if (req == null) {
                req = DataManager.getInstance().newOrderFinanceReq();
            }

            // 物流关联逻辑
            if (logisticsEnabled) {
                // Copies the chosen logistics option onto the order extension. The actual fees are
                // taken from the edit fields as typed.
                if (logisticsEntity != null) {
                    cart.orderExtendEntity.crossBorder = logisticsEntity.getCrossBorder();
                    cart.orderExtendEntity.shippingType = logisticsEntity.getShippingType();
                    cart.orderExtendEntity.expectTimeEnd = logisticsEntity.getExpectTimeEnd();
                    cart.orderExtendEntity.expectTimeStart = logisticsEntity.getExpectTimeStart();
                    cart.orderExtendEntity.expectTimeRemark = logisticsEntity.getExpectTimeRemark();
                    cart.orderExtendEntity.logisticsName = logisticsEntity.getLogisticsName();
                    cart.orderExtendEntity.logisticsId = logisticsEntity.getLogisticsId();
                    cart.orderExtendEntity.codFee = logisticsEntity.getCodServiceFee();
                    cart.orderExtendEntity.shippingFee = logisticsEntity.getShippingFee();

                    cart.orderExtendEntity.factShippingFee = NumberUtils.parseDouble(binding.etFreight.getText().toString());
                    cart.orderExtendEntity.factCodFee = NumberUtils.parseDouble(binding.etCodServiceFee.getText().toString());

                    // distributeType is 5 for pickup, otherwise 3 for logistics type 0 and 4 for
                    // other types.
                    cart.orderExtendEntity.distributeType = !isPickupMode ? (logisticsEntity.getLogisticsType() == 0 ? 3 : 4) : 5;

                    // With logistics, the other receivable is recomputed as COD plus shipping
                    // (plus VAT when checked), replacing the freight set earlier. For example 4 +
                    // 6 + 1 = 11.
                    req.otherReceivable = DoubleUtils.add2(cart.orderExtendEntity.factCodFee, cart.orderExtendEntity.factShippingFee);
                    if (binding.cbVat.isChecked()) {
                        double vatFee = getVatValue();
                        cart.orderExtendEntity.vatFee = vatFee;
                        req.otherReceivable = DoubleUtils.add2(req.otherReceivable, vatFee);
                    }
                } else if (cart.quantity > 0) {
                    // Without a chosen option, carts with a positive quantity are refused. Carts
                    // with zero or negative quantity can save without one.
                    this.showToastResId(R.string.shipping_method);
                    return;
                }
            } else {
                if (isPickupMode) {
                    // Without logistics, distributeType is 5 for pickup and 0 otherwise.
                    cart.orderExtendEntity.distributeType = 5;
                } else {
                    cart.orderExtendEntity.distributeType = 0;
                }
            }

            AddSaleOrderReq addSaleOrderReq = new AddSaleOrderReq();
            addSaleOrderReq.completeStatusTime = orderDateMillis;
            // The expected delivery time is sent only while the delivery row is visible, and
            // defaults to now when unset.
            if (binding.sjDeliveryDate.getVisibility() == View.VISIBLE) {
                if (deliveryDateMillis == 0) {
                    deliveryDateMillis = System.currentTimeMillis();
                }
                addSaleOrderReq.expectedDeliveryTime = deliveryDateMillis;
            }

            Session session = UserSession.getInstance().getSessionExt();
            addSaleOrderReq.portCode = session.getPortCode();
            addSaleOrderReq.corpId = session.getCorpId();
            addSaleOrderReq.cartId = cart.cartId;
            addSaleOrderReq.orderId = cart.orderId;
            addSaleOrderReq.financeFlow = req;
            addSaleOrderReq.batchDeliveryType = batchDeliverType;
            // The warehouse id is sent only for a real warehouse (non-zero id, type other than 1)
            // and only while product flag 0x40 is off.
            if (selectedWarehouse != null && selectedWarehouse.warehouseId != 0
                    && selectedWarehouse.warehouseType != 1
                    && (appConfigManager.getSyncManager().getCorporationSetting().productFlag & 0x40L) == 0) {
                long warehouseId = selectedWarehouse.warehouseId;
                addSaleOrderReq.warehouseId = warehouseId;
            }
            addSaleOrderReq.deliveryMode = isPickupMode ? 1 : 0;
            // The same pickup decision is written to both the request and the cart, together with
            // the lock-stock type chosen by refreshCollectedState.
            cart.deliveryMode = addSaleOrderReq.deliveryMode;
            cart.lockStockType = lockStockType;

            // The chosen address overwrites the distribute and contact fields of the extension. A
            // null address leaves whatever the order already held.
            if (shippingAddress != null) {
                cart.orderExtendEntity.distributeAddress = shippingAddress.address;
                cart.orderExtendEntity.distributeCountryId = shippingAddress.countryId;
                cart.orderExtendEntity.distributeCountry = shippingAddress.country;
                cart.orderExtendEntity.distributeProvinceId = shippingAddress.provinceId;
                cart.orderExtendEntity.distributeProvince = shippingAddress.province;
                cart.orderExtendEntity.distributeCityId = shippingAddress.cityId;
                cart.orderExtendEntity.distributeCity = shippingAddress.city;
                cart.orderExtendEntity.distributeDistrictId = shippingAddress.districtId;
                cart.orderExtendEntity.distributeDistrict = shippingAddress.district;
                cart.orderExtendEntity.contractName = shippingAddress.name;
                cart.orderExtendEntity.contractPhone = shippingAddress.phone;
                cart.orderExtendEntity.addressId = shippingAddress.addressId;
                cart.orderExtendEntity.addressPhoneCountry = shippingAddress.addressPhoneCountry;
            }

            // A completed save with the 992 pay type under appScanPay 1 needs the camera
            // permission first. Every other save submits directly, with isNewOrder true when
            // orderId is 0.
            final boolean isLePay = selectedPayType.payTypeId == 992L;
            addSaleOrderReq.isLePay = isLePay;
            if (isLePay && !isDraft) {
                int appScanPay = scanPayConfig.getCorpSettingRead().getAppScanPay();
                boolean isNewOrder = cart.orderId == 0;
                // 在本机扫码收款前需要相机权限
                if (appScanPay == 1) {
                    saveWithPermission(cart, addSaleOrderReq, isNewOrder, false);
                } else {
                    submitSaleOrder(cart, addSaleOrderReq, isNewOrder, isDraft);
                }
            } else {
                submitSaleOrder(cart, addSaleOrderReq, cart.orderId == 0, isDraft);
            }

            // A non-empty remark is also handed to presenter.saveProductRemark once submission has
            // been started.
            if (!TextUtils.isEmpty(remark)) {
                presenter.saveProductRemark(remark);
            }
        } else {
            this.showToastResId(R.string.please_choose_handler);
        }
    }

    private void showReceivedDialog(ShoppingCart cart, String overAmount) {
        // With customer flag bit 1 on, non-visitors choose between keeping the excess as cash
        // balance (left) or recording it as debt (right). Visitors, and setups without the flag,
        // save directly with cash balance off.
        if ((appConfigManager.getSyncManager().getCorporationSetting().customerFlag & 1L) != 0) {
            if (cart.isVisitor()) {
                validateAndSave(cart, false, true, false);
                return;
            }
            TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                    .setTitle(String.format(getString(R.string.received_hint), overAmount))
                    .setLeftText(getString(R.string.cash_balance))
                    .setRightText(getString(R.string.remember_to_debt)).create(hostActivity);
            dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onRightClick(View view) {
                    validateAndSave(cart, false, true, false);
                }

                @Override
                public void onLeftClick(View view) {
                    validateAndSave(cart, false, true, true);
                }
            });
            dialog.show();
        } else {
            validateAndSave(cart, false, true, false);
        }
    }

    /**
     * Writes the same formatted value to the editable and read-only receivable and moves the
     * cursor to the end. The receivable watcher then refreshes the dependent figures.
     */
    private void setReceivableText(double value) {
        binding.etReceivable.setText(NumberFormatUtils.formatDecimal(value, decimalPlaces));
        binding.tvReceivableCopy.setText(NumberFormatUtils.formatDecimal(value, decimalPlaces));
        EditTextUtils.moveCursorToEnd(binding.etReceivable);
    }

    /**
     * receivable = (net - bargain) × rate / 100 + extra + bargain, so bargain goods never get the
     * discount. For example net 200, bargain 20, rate 90 and extra 15 give 162 + 15 + 20 = 197.
     */
    private void updateReceivable(double extra, EditText focusView) {
        double receivable = DoubleUtils.add2(DoubleUtils.add2(DoubleUtils.multiply2(getNetAmount() - getBargainAmount(),
                DoubleUtils.divide2(discountRate, 100.0)), extra), getBargainAmount());
        // When manual receivable entry is hidden, the field is disabled before the write, and
        // cursor-last is switched back on only when it is editable.
        boolean editable = binding.llInputReceivable.getVisibility() == View.VISIBLE;
        binding.etReceivable.setCursorLast(false);
        if (!editable) {
            binding.etReceivable.setEnabled(false);
        }
        binding.etReceivable.setText(NumberFormatUtils.formatDecimal(receivable, decimalPlaces));
        binding.tvReceivableCopy.setText(NumberFormatUtils.formatDecimal(receivable, decimalPlaces));
        if (editable) {
            binding.etReceivable.setCursorLast(true);
        }
        EditTextUtils.moveCursorToEnd(focusView);
    }

    /**
     * The VAT value is read back from its label text rather than kept in a field.
     */
    private double getVatValue() {
        return NumberUtils.parseDouble(binding.tvVatValue.getText().toString());
    }

    private void setPayType(PayType payType) {
        // The 992 pay type relabels the Save button as scan gathering. Every other type shows
        // Complete.
        selectedPayType = payType;
        binding.tvPayType.setText(payType.payTypeName);
        binding.tvSave.setText(getString(payType.payTypeId == 992L ? R.string.scan_qrcode_gathering : R.string.complete));
    }

    @Override
    public void onClick(View view) {
        // Each branch first applies its own guard (edit limit, authority, draft state or kp-pay)
        // and returns quietly or with a toast before opening anything.
        switch (view.getId()) {
            case R.id.sj_store:
                if (isEditLimitBlocked()) return;
                if (storeDialog != null) {
                    storeDialog.show();
                }
                break;
            case R.id.sj_warehouse:
                // Drafts without a warehouse get a toast, whose text depends on common authority
                // 512, instead of a picker.
                if (cart.isDraft() && selectedWarehouse == null) {
                    showToastResId(AuthorityChecker.hasCommonAuthority(512L) ?
                            R.string.can_not_order : R.string.not_access_warehouse);
                    return;
                }
                if (warehouseDialog != null) {
                    warehouseDialog.show();
                } else if (warehouseViewDialog != null) {
                    warehouseViewDialog.showDialog();
                }
                break;
            case R.id.sj_handler:
                // Without order authority 1 the tap is ignored. Completed orders cannot change
                // their handler.
                if (!AuthorityChecker.hasOrderAuthority(1L)) return;
                if (!cart.isDraft()) {
                    this.showToastResId(R.string.chaneg_handler_error);
                    return;
                }
                if (handlerDialog != null) {
                    handlerDialog.show();
                }
                break;
            case R.id.sj_input_express: {
                if (isEditLimitBlocked()) return;
                // The express entered on the next screen is kept in pendingExpress and added by
                // onOrderCreated once a completed order exists.
                Intent intent = InputExpressActivity.newIntent(this, 0, cart.cartId, 0L, false, false);
                ActivityLauncher.forSupportActivity(this)
                        .startActivityForResult(intent, (resultCode, data) -> {
                            if (resultCode == RESULT_OK) {
                                pendingExpress = (OrderExpressInfo) SerializeUtils.deserialize(data.getByteArrayExtra("express"));
                                binding.sjInputExpress.setSettingText(pendingExpress != null
                                        ? pendingExpress.expressName + pendingExpress.expressNo
                                        : getString(R.string.entering_logistics_hint));
                            }
                        });
                break;
            }
            case R.id.tv_save_draft:
                saveDraft();
                break;
            case R.id.tv_save:
                // Clears any earlier scanned code, so a manual completion does not reuse it in
                // printAndPayOrder.
                authCode = null;
                saveOrderClick(cart, false);
                break;
            case R.id.ll_shipping_address:
                if (isEditLimitBlocked()) return;
                // Visitors edit the address in an inline dialog. Customers go to the address list
                // with the serialized customer, id and current address. An address_updated result
                // reloads the customer.
                if (cart.isVisitor()) {
                    showAddressDialog();
                } else {
                    Intent intent = new Intent(this, CustomerAddressActivity.class);
                    intent.putExtra("customer", SerializeUtils.serialize(customer));
                    intent.putExtra("customer_id", SerializeUtils.serialize(customerId));
                    intent.putExtra("selected_address", SerializeUtils.serialize(shippingAddress));
                    intent.putExtra("address_mode", 1);
                    ActivityLauncher.forSupportActivity(this).startActivityForResult(intent, (resultCode, data) -> {
                        if (resultCode == RESULT_OK && data != null) {
                            if (data.getExtras().containsKey("selected_address")) {
                                shippingAddress = (Customer.Address) SerializeUtils.deserialize(data.getByteArrayExtra("selected_address"));
                                refreshRecipient();
                            }
                            boolean addressUpdated = data.getExtras().containsKey("address_updated") && data.getExtras().getBoolean("address_updated");
                            if (addressUpdated) {
                                presenter.loadCustomer(cart.customerId);
                            }
                        }
                    });
                }
                break;
            case R.id.ll_shipping_option: {
                if (isEditLimitBlocked()) return;
                Intent intent = new Intent(hostActivity, ShippingOptionActivity.class);
                if (logisticsEntity != null) {
                    intent.putExtra("LogisticsEntity", SerializeUtils.serialize(logisticsEntity));
                }
                ActivityLauncher.forSupportActivity(hostActivity).startActivityForResult(intent, (resultCode, data) -> {
                    if (resultCode == RESULT_OK && data != null) {
                        LogisticsEntity entity = (LogisticsEntity)
                                SerializeUtils.deserialize(data.getByteArrayExtra("LogisticsEntity"));
                        // The current logisticsVolume is passed back, so applyLogistics keeps the
                        // same multiplier for the new option.
                        applyLogistics(entity, logisticsVolume);
                    }
                });
                break;
            }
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
            case R.id.sj_remark:
                if (isEditLimitBlocked()) return;
                openRemarkEditor();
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
            case R.id.ll_order_date:
                if (!AuthorityChecker.hasOrderExtendAuthority(512L))
                    return;

                if (!cart.isDraft()) {
                    this.showToastResId(R.string.update_order_date_error);
                    return;
                }

                showOrderDatePicker();
                break;
            case R.id.tv_setting: {
                Intent intent = new Intent(hostActivity, CheckOutSettingActivity.class);
                ActivityLauncher.forSupportActivity(this).startActivityForResult(intent, (resultCode, data) -> {
                    if (resultCode == RESULT_OK) {
                        refreshDisplayFlags();
                        postUpdateScrollMode();
                    }
                });
                break;
            }
            case R.id.sj_delivery_date: {
                if (isEditLimitBlocked()) return;
                showDeliveryDatePicker();
                break;
            }
            case R.id.ll_batch_deliver_way:
                showBatchDeliverDialog();
                break;
            case R.id.ll_discount:
                // Kp-pay orders, and users holding extend authority 65536, get no dialog.
                // refreshDiscountSummary may still show the row to the latter, with its arrow
                // hidden.
                if (isKpPayOrder) return;

                if (AuthorityChecker.hasOrderExtendAuthority(65536L)) {
                    return;
                }

                initDiscountDialog();
                // Both figures exclude bargain goods: the net amount and the current receivable
                // without fees.
                discountDialog.setDiscountInfo(this.getNetAmount() - this.getBargainAmount(), this.getReceivableWithFees() - this.getBargainAmount());
                discountDialog.showDialog();
                break;
            case R.id.tv_int:
                if (isKpPayOrder) {
                    return;
                }
                // Kp-pay orders keep their receivable untouched. Otherwise the receivable text is
                // trimmed of trailing zeros and refocused.
                EditTextUtils.stripTrailingZerosAndRefocus(binding.etReceivable);
                break;
            case R.id.ll_pay_type:
                if (isKpPayOrder) {
                    return;
                }
                showPayTypeDialog();
                break;
            case R.id.tv_deliver_surface_order:
                showDeliverPrintCountDialog();
                break;
            case R.id.iv_more_print_type:
                showPrintTypeDialog();
                break;
            case R.id.ll_print_type:
                binding.cbPrintType.setChecked(!binding.cbPrintType.isChecked());
                break;
            case R.id.ll_local_print:
                binding.cbLocalPrint.setChecked(!binding.cbLocalPrint.isChecked());
                break;
            case R.id.ll_deliver_surface_order_print:
                binding.cbDeliverSurfaceOrderPrint.setChecked(!binding.cbDeliverSurfaceOrderPrint.isChecked());
                break;
            case R.id.iv_tax:
            case R.id.tv_new_vat_value:
                // The VAT type picker opens only while the tax-included switch is off.
                if (!binding.scTaxIncluded.isChecked()) {
                    showTaxTypeDialog();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key goes to the key handler first. On is90K devices the confirm key saves as
        // completed, and key 195 saves a draft while the draft button is visible; both consume the
        // event.
        if (keyHandler != null) {
            keyHandler.handleKeyEvent(keyCode, event);
        }
        if (!DeviceProperties.DeviceChecks.is90K()) {
            return super.onKeyDown(keyCode, event);
        }
        if (KeyCodeUtils.isConfirmKey(keyCode)) {
            saveOrderClick(cart, false);
            return true;
        }
        if (binding.tvSaveDraft.getVisibility() == View.VISIBLE && keyCode == 195) {
            saveDraft();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyHandler != null) {
            keyHandler.handleKeyEvent(keyCode, event);
        }
        return super.onKeyUp(keyCode, event);
    }

    public void onOrderCreated(Order order, long cartId, boolean requireInventory, boolean isPrint, String message) {
        // Only a completed order (status bit 1 clear) gets the pending express attached.
        if ((order.orderStatus & 1) == 0) {  // 已完成订单则保存物流信息
            if (pendingExpress != null) {
                presenter.addOrderExpress(order.orderId, pendingExpress);
            }
        }

        // When stock is lacking, the stock dialog takes over the rest. Otherwise a toast is shown:
        // kp-pay orders with non-zero receipts show the server message or the refund success text.
        if (requireInventory) {
            showStockLackDialog(order, cartId, isPrint);
        } else {
            if (!isKpPayOrder) {
                this.showToastResId(R.string.save_succeed);
            } else {
                double payReceipt = NumberUtils.parseDouble(binding.etReceipts.getText().toString());
                if (payReceipt == 0) {
                    this.showToastResId(R.string.save_succeed);
                } else {
                    this.showToastMessage(TextUtils.isEmpty(message) ? getString(R.string.order_refund_success) : message);
                }
            }
            // Print-and-pay runs only when printing is requested, the order is completed and the
            // device is not isAposA8. Otherwise only the chosen prints start.
            if (isPrint && (order.orderStatus & 1) == 0 && !DeviceProperties.DeviceChecks.isAposA8()) {
                printAndPayOrder(order);
            } else {
                printAfterSave(order);
            }

            setResult(RESULT_OK);
            onBackPressed();
        }
    }

    /**
     * Closes the loading dialog, returns RESULT_OK, then either starts payment with printing or
     * just prints, and leaves.
     */
    public void onOrderFinished(Order order, boolean startPay) {
        dismissDialog();
        setResult(RESULT_OK);
        if (startPay) {
            printAndPayOrder(order);
        } else {
            printAfterSave(order);
        }
        onBackPressed();
    }

    public void onSaveDecided(ShoppingCart cart, AddSaleOrderReq addSaleOrderReq, boolean isOnlySave) {
        dismissDialog();
        // On isAposA8 devices for a completed order, the card terminal runs before saving.
        // Only-save or scan pay charges, and a kp-pay order with non-zero receipts refunds.
        // Everything else saves straight away.
        if ((cart.orderStatus & 1L) == 0 && DeviceProperties.DeviceChecks.isAposA8()) {
            double receipt = NumberUtils.parseDouble(binding.etReceipts.getText().toString());
            boolean kpPay = isKpPayOrder;
            if (kpPay && receipt != 0 || addSaleOrderReq.isLePay) {
                if (isOnlySave) {
                    payHebeiBank(cart, addSaleOrderReq, true);
                } else if (kpPay && receipt != 0) {
                    // 退款单
                    payHebeiBankRefund(cart, addSaleOrderReq);
                } else {
                    payHebeiBank(cart, addSaleOrderReq, false);
                }
                return;
            }
        }
        saveOrderWithTax(cart, addSaleOrderReq, isOnlySave);
    }

    /**
     * isOnlySave chooses between the two presenter submit methods. Both receive whether VAT is
     * included.
     */
    private void saveOrderWithTax(ShoppingCart cart, AddSaleOrderReq addSaleOrderReq, boolean isOnlySave) {
        if (isOnlySave) {
            presenter.submitSaleOrderAlt(cart, addSaleOrderReq, isVatIncluded());
        } else {
            presenter.submitSaleOrder(cart, addSaleOrderReq, isVatIncluded());
        }
    }

    /**
     * Charges financeFlow.amount on the terminal. On success the trace number, pay type, paid
     * amount and fromPos are stamped on the finance request before saving. On failure nothing is
     * saved.
     */
    private void payHebeiBank(ShoppingCart cart, AddSaleOrderReq addSaleOrderReq, boolean isOnlySave) {
        UnionPayHelper.startPayment(this, addSaleOrderReq.financeFlow.amount, new UnionPayHelper.ResultCallback() {
            @Override
            public void onFailure() {
            }

            @Override
            public void onSuccess(String hebeiBankTraceNo, double hebeiBankPayAmount, int hebeiBankPayType, String message) {
                OrderFinanceReq financeReq = addSaleOrderReq.financeFlow;
                financeReq.hebeiBankTraceNo = hebeiBankTraceNo;
                financeReq.hebeiBankPayType = hebeiBankPayType;
                financeReq.hebeiBankPayAmount = hebeiBankPayAmount;
                financeReq.fromPos = true;

                saveOrderWithTax(cart, addSaleOrderReq, isOnlySave);
            }
        });
    }

    private void payHebeiBankRefund(ShoppingCart cart, AddSaleOrderReq addSaleOrderReq) {
        // The authorization type comes from the order's stored pay type and defaults to 1. The
        // absolute amount is used, since refund receipts are negative: -50 refunds 50.
        int authType = 1;
        if (cart.orderExtendEntity != null) {
            authType = cart.orderExtendEntity.hebeiBankPayType;
        }
        UnionPayHelper.startRefund(this, authType, Math.abs(addSaleOrderReq.financeFlow.amount), new UnionPayHelper.ResultCallback() {
            @Override
            public void onFailure() {
            }

            @Override
            public void onSuccess(String hebeiBankTraceNo, double hebeiBankPayAmount, int hebeiBankPayType, String message) {
                OrderFinanceReq financeReq = addSaleOrderReq.financeFlow;
                financeReq.hebeiBankTraceNo = hebeiBankTraceNo;
                financeReq.hebeiBankPayType = hebeiBankPayType;
                financeReq.hebeiBankPayAmount = hebeiBankPayAmount;
                financeReq.fromPos = true;

                saveOrderWithTax(cart, addSaleOrderReq, false);
            }
        });
    }

    // 扫码收款的金额与待收不一致时切回默认收款方式
    private void autoSwitchLePay() {
        // Scan pay is kept only if receipts are positive, not above the receivable, and equal to
        // the outstanding amount (or, with the balance checked, reach it together with the
        // balance). Otherwise the first loaded pay type is selected. For example receivable 100,
        // received 20 and receipts 70 without the balance give 70 ≠ 80, so it switches.
        if (selectedPayType.payTypeId == 992L) {
            double receivableValue = NumberUtils.parseDouble(binding.etReceivable.getText().toString());
            double receiptValue = NumberUtils.parseDouble(binding.etReceipts.getText().toString());
            double old = DoubleUtils.subtractScaled(decimalPlaces, receivableValue, cart.received);
            if (receiptValue <= 0 || receiptValue > receivableValue) {
                setPayType((PayType) payTypes.get(0));
            }
            if (tradeCollect != null && binding.cbCustomerBalance.isChecked()) {
                if (DoubleUtils.addScaled(decimalPlaces, receiptValue, tradeCollect.customerBalance) < old) {
                    setPayType((PayType) payTypes.get(0));
                }
            } else if (old != receiptValue) {
                setPayType((PayType) payTypes.get(0));
            }
        }
    }

    /**
     * Order matters: discount, debt and balance state are derived first, and receipts are
     * refreshed last and only when receipts already has text.
     */
    private void refreshAll() {
        refreshDiscountSummary();
        refreshLastDebt();
        refreshCustomerBalanceState();
        refreshCustomerBalanceUi();
        if (!TextUtils.isEmpty(binding.etReceipts.getText().toString())) {
            refreshReceipts(true, true);
        }
    }

    /**
     * With forceFinish or allowBack the dialog cannot be cancelled, and its button goes back
     * (allowBack) or finishes the checkout. An empty message becomes a save-failure toast that
     * still finishes when forceFinish is set.
     */
    public void showMessageDialog(String message, boolean forceFinish, boolean allowBack) {
        if (!TextUtils.isEmpty(message)) {
            OneButtonDialog dialog = new OneButtonDialog.Builder().setContent(message)
                    .setBottomText(getString(R.string.sure))
                    .setContentGravity(Gravity.START)
                    .create(this);
            dialog.setCanceledOnTouchOutside(false);

            if (forceFinish || allowBack) {
                dialog.setCancelable(false);
                dialog.setListener(view -> {
                    if (allowBack) {
                        onBackPressed();
                        return;
                    }
                    presenter.finishCheckout();
                });
            }
            dialog.show();
        } else {
            this.showToastResId(R.string.save_failure);
            if (forceFinish) {
                presenter.finishCheckout();
            }
        }
    }

    /**
     * Shows a load error toast and leaves the screen.
     */
    public void showLoadError() {
        this.showToastResId(R.string.load_data_error);
        onBackPressed();
    }

    // 运费
    private double getFreight() {
        return NumberUtils.parseDouble(binding.etFreight.getText().toString());
    }

    // 代收服务费
    private double getCodFee() {
        return NumberUtils.parseDouble(binding.etCodServiceFee.getText().toString());
    }

    /**
     * Shows the reset failure text in a dialog that neither finishes nor goes back.
     */
    public void showResetFailure() {
        this.showMessageDialog(getString(R.string.reset_shopping_failure), false, false);
    }

    public void onSaveFailed() {
        ToastUtils.showShortRes(R.string.save_failure);
    }

    /**
     * Reports success, returns RESULT_OK and leaves.
     */
    public void onSaveSucceeded() {
        showToastResId(R.string.save_succeed);
        setResult(RESULT_OK);
        onBackPressed();
    }

    /**
     * Marks tax as done so that the re-entered showCart gets past its early return.
     */
    public void onTaxCalculated(ShoppingCart cart, double amount) {
        taxCalculated = true;
        showCart(cart, false);
    }

    /**
     * 订单设置
     */
    public void setOrderSetting(OrderSettingBean orderSetting) {
        // eqReceivable is read later in showCart. refreshDisplayFlags can override the handler
        // visibility set here.
        this.orderSetting = orderSetting;
        if (!this.orderSetting.showHandler) {
            binding.sjHandler.setVisibility(View.GONE);
        } else {
            binding.sjHandler.setVisibility(View.VISIBLE);
        }
    }

    /**
     * For customer drafts, shows earlier debt plus this receivable, for example 50 + 30 = 80, and
     * hides the line at 0. Completed orders keep the received line set in showCart.
     */
    private void refreshLastDebt() {
        if (cart == null) {
            return;
        }

        if (cart.isDraft()) {
            if (cart.isVisitor() || tradeCollect == null) {
                binding.llLastDebt.setVisibility(View.GONE);
                return;
            }

            double totalA = DoubleUtils.add2(tradeCollect.totalSaleDebt,
                    NumberUtils.parseDouble(binding.etReceivable.getText().toString()));

            if (totalA != 0) {
                binding.llLastDebt.setVisibility(View.VISIBLE);
                binding.tvLastDebt.setText(NumberFormatUtils.formatDecimal(totalA, decimalPlaces));
            } else {
                binding.llLastDebt.setVisibility(View.GONE);
            }
        }
    }

    /**
     * With the camera permission already held it goes straight to checkCameraPermission. Otherwise
     * an explanation dialog is shown first, and its right button leads there.
     */
    private void saveWithPermission(ShoppingCart cart, AddSaleOrderReq addSaleOrderReq, boolean isNewOrder, boolean isDraft) {
        if (PermissionUtils.hasPermissions(this.hostActivity, new String[]{"android.permission.CAMERA"})) {
            checkCameraPermission(cart, addSaleOrderReq, isNewOrder, isDraft);
        } else {
            ChooseDialog.createBuilder(this.hostActivity)
                    .setTitleRes(R.string.apply_for_permission)
                    .setMessageRes(R.string.scan_camera_permission_hint)
                    .setRightListener(dialog -> onCameraPermissionResult(cart, addSaleOrderReq, isNewOrder, isDraft, dialog))
                    .buildAndShow();
        }
    }

    /**
     * Submits only when the permission is granted. A denial leaves the order unsaved on screen.
     */
    private void checkCameraPermission(ShoppingCart cart, AddSaleOrderReq addSaleOrderReq, boolean isNewOrder, boolean isDraft) {
        new PermissionUtils() {
            @Override
            public void onPermissionDenied() {
            }

            @Override
            public void onPermissionGranted() {
                submitSaleOrder(cart, addSaleOrderReq, isNewOrder, isDraft);
            }
        }.requestPermissionsWithSettings(this, R.string.msg_permission_camera, "android.permission.CAMERA");
    }

    /**
     * Every save started by validateAndSave reaches the presenter through here, directly or after
     * the permission step.
     */
    private void submitSaleOrder(ShoppingCart cart, AddSaleOrderReq addSaleOrderReq, boolean isNewOrder, boolean isDraft) {
        presenter.validateCart(cart, addSaleOrderReq, isNewOrder, isDraft);
    }

    /**
     * The rate is the discounted amount over the net amount as a percentage, both without bargain
     * goods. For example 180 over 200 gives 90.00% and a discount of 20.
     */
    private void refreshDiscountSummary() {
        if (cart == null) {
            return;
        }
        double netAmount = getNetAmount() - getBargainAmount();
        double discounted = getReceivableWithFees() - getBargainAmount();
        discountRate = DoubleUtils.divideAsPercent(discounted, netAmount, decimalPlaces);
        double discountAmount = DoubleUtils.subtract2(netAmount, discounted);
        binding.tvDiscount.setText(String.format("%s: %s(%s%s)", getString(R.string.preferential),
                NumberFormatUtils.formatDecimal(discountAmount, decimalPlaces),
                NumberFormatUtils.formatDecimal(discountRate, 2), "%"));

        // Holders of extend authority 65536 see the discount row once a discount exists, but with
        // its arrow hidden.
        if (discountRate != 100 && binding.llDiscount.getVisibility() == View.GONE
                && AuthorityChecker.hasOrderExtendAuthority(65536L)) {
            binding.ivDiscount.setVisibility(View.GONE);
            binding.llDiscount.setVisibility(View.VISIBLE);
        }

        // The difference is rounded to two decimals first, so float noise such as 0.0000001 does
        // not show the discounted row.
        if (NumberFormatUtils.roundDouble(netAmount - discounted, decimalPlaces).doubleValue() != 0) {
            // 展示折后应收
            binding.tvDiscountedValue.setText(NumberFormatUtils.formatDecimal(discounted, decimalPlaces));
            binding.llDiscounted.setVisibility(View.VISIBLE);
            if (isTaxEnabled) {
                boolean taxEnabled = binding.scTaxIncluded.isChecked();
                binding.tvDiscounted.setText(getString(R.string.discounted_amount) + getString(taxEnabled ? R.string.checkout_with_tax : R.string.checkout_no_tax));
            }
        } else {
            binding.llDiscounted.setVisibility(View.GONE);
        }
    }

    public void applyLogistics(LogisticsEntity entity, double volume) {
        // A null option is ignored. Moving away from a type-0 option sets the address to null, so
        // the recipient row asks for one again.
        if (entity == null) return;

        logisticsVolume = volume;

        if (logisticsEntity != null && logisticsEntity.getLogisticsType() == 0
                && entity.getLogisticsType() != 0) {
            shippingAddress = null;
        }
        logisticsEntity = entity;

        cart.orderExtendEntity.totalVolume = entity.getTotalVolume();
        cart.orderExtendEntity.totalWeight = entity.getTotalWeight();
        binding.tvVolumeWeight.setText(getString(R.string.volume_weight_format
                , NumberFormatUtils.formatDecimal(cart.orderExtendEntity.totalVolume, 2)
                , NumberFormatUtils.formatDecimal(cart.orderExtendEntity.totalWeight, 2)));

        // The VAT value is the cart amount times the passed volume, for example 200 × 0.05 = 10. A
        // non-positive result hides the VAT group.
        double vatValue = DoubleUtils.multiply2(cart.amount, logisticsVolume);
        if (vatValue > 0) {
            binding.tvVatValue.setText(NumberFormatUtils.formatDecimal(vatValue, decimalPlaces));
        } else {
            binding.groupVat.setVisibility(View.GONE);
        }
        // A VAT fee saved on the order re-checks the VAT box, which adds VAT to the receivable
        // through its listener.
        if (cart != null && cart.orderExtendEntity != null && cart.orderExtendEntity.vatFee != 0) {
            binding.cbVat.setChecked(true);
        }
        // Non-cross-border options set logisticsStatus to 7 for type 0 and 4 otherwise.
        if (entity.getCrossBorder() == 0) {
            cart.orderExtendEntity.logisticsStatus = entity.getLogisticsType() == 0 ? 7 : 4;
        }
        refreshLogisticsUi();
        refreshShippingVisibility();
        refreshRecipient();
    }

    /**
     * Multiplier used by applyLogistics for the VAT value. It is kept so that a later option
     * change can reuse it.
     */
    private double logisticsVolume;

    /**
     * The extra passed to updateReceivable is freight plus COD fee, with the VAT label added only
     * when checked.
     */
    private void applyVatToReceivable(boolean isChecked) {
        double codFee = getCodFee();
        double logisticsFee = getFreight();
        double tempValue = DoubleUtils.add2(logisticsFee, codFee);
        if (isChecked) {
            tempValue = DoubleUtils.add2(tempValue, getVatValue());
            updateReceivable(tempValue, null);
        } else {
            updateReceivable(tempValue, null);
        }
    }

    /**
     * 更新物流信息
     */
    private void refreshLogisticsUi() {
        // Type-0 options take their address from the option and clear the COD fee. Other types
        // show freight plus COD fee with both amounts in red and fill the fields unless pickup is
        // on.
        if (logisticsEntity != null) {
            binding.tvShippingType.setVisibility(View.VISIBLE);
            binding.tvShippingName.setText(logisticsEntity.getLogisticsName());
            isCodShipping = logisticsEntity.getLogisticsType() == 0;
            binding.tvShippingType.setText(isCodShipping ? R.string.shipping_pick_up : R.string.shipping_cod);
            binding.tvShippingType.setBackgroundResource(isCodShipping ? R.drawable.shape_kpblue_round_2dp : R.drawable.shape_color_26c25f_round_2dp);
            Drawable drawable = ContextCompat.getDrawable(this, logisticsEntity.getShippingTypeIcon());
            int px = EditTextUtils.dpToPx(this, 14.0F);
            // 需要设置bounds，否则图片不显示
            if (drawable != null) {
                drawable.setBounds(0, 0, px, px);
            }
            binding.tvShippingType.setCompoundDrawables(null, null, drawable, null);

            // Shows "start ~ end" unless both times are equal, and appends the remark in
            // parentheses when present.
            String expectTime = String.format(getString(R.string.expect_time_format),
                    formatExpectTime(logisticsEntity.getExpectTimeStart()),
                    logisticsEntity.getExpectTimeStart() == logisticsEntity.getExpectTimeEnd() ? "" :
                            (" ~ " + formatExpectTime(logisticsEntity.getExpectTimeEnd())));
            if (!TextUtils.isEmpty(logisticsEntity.getExpectTimeRemark())) {
                expectTime = String.format("%s(%s)", expectTime, logisticsEntity.getExpectTimeRemark());
            }
            binding.tvExpectTime.setText(expectTime);

            if (!isCodShipping) {
                String prefixFreight = getString(R.string.freight);
                String amountFreight = NumberFormatUtils.formatWithCurrency(logisticsEntity.getShippingFee(), decimalPlaces);
                String prefixCodServiceFee = getString(R.string.shipping_cod_service_fee);
                String amountCodServiceFee = NumberFormatUtils.formatWithCurrency(logisticsEntity.getCodServiceFee(), decimalPlaces);

                String text = prefixFreight + amountFreight + " + " + prefixCodServiceFee + amountCodServiceFee;
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(text);
                // The spans colour the amounts by searching the built text for each formatted
                // amount.
                int begin = text.indexOf(amountFreight);
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(OperatorConfig.getInstance().getContext(),
                        R.color.kpRedColor)), begin, begin + amountFreight.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                int codFeeBegin = text.indexOf(amountCodServiceFee);
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(OperatorConfig.getInstance().getContext(),
                        R.color.kpRedColor)), codFeeBegin, codFeeBegin + amountCodServiceFee.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                binding.tvShippingFree.setText(builder);

                freightText = NumberFormatUtils.formatDecimal(logisticsEntity.getShippingFee(), decimalPlaces);
                // The option's own COD fee is used if it differs from the order's stored codFee.
                // Otherwise the order's actual COD fee is used, so a fee typed earlier and saved
                // on the order is kept.
                if (logisticsEntity.getCodServiceFee() != cart.orderExtendEntity.codFee) {
                    codFeeText = NumberFormatUtils.formatDecimal(logisticsEntity.getCodServiceFee(), decimalPlaces);
                } else {
                    codFeeText = NumberFormatUtils.formatDecimal(cart.orderExtendEntity.factCodFee, decimalPlaces);
                }

                binding.etFreight.setText(isPickupMode ? "" : freightText);
                String codText = isPickupMode ? "" : codFeeText;
                binding.etCodServiceFee.setText(codText);
                if (binding.llEtCod.getVisibility() == View.VISIBLE) {
                    EditTextUtils.moveCursorToEnd(binding.etCodServiceFee);
                    binding.etCodServiceFee.selectAll();
                } else {
                    EditTextUtils.moveCursorToEnd(binding.etFreight);
                    binding.etFreight.selectAll();
                }
            } else {
                shippingAddress = buildAddressFromLogistics();
                binding.etCodServiceFee.setText("");
                binding.tvShippingFree.setText(String.format("%s %s",
                        getString(R.string.print_address), logisticsEntity.getAddressDetail()));
            }
        } else {
            binding.tvExpectTime.setVisibility(View.GONE);
            binding.tvShippingType.setVisibility(View.GONE);
            binding.tvShippingFree.setVisibility(View.GONE);
        }
    }

    /**
     * Built only for saved orders or customer carts whose extension has a non-empty address.
     * Otherwise it returns null, and refreshRecipient shows the add-address row.
     */
    private Customer.Address buildAddressFromOrder() {
        if (cart.orderExtendEntity != null && (cart.orderId != 0 || !cart.isVisitor()) && cart.orderExtendEntity != null &&
                !TextUtils.isEmpty(cart.orderExtendEntity.getAddress())) {
            Customer.Address result = new Customer.Address();
            result.country = cart.orderExtendEntity.distributeCountry;
            result.countryId = cart.orderExtendEntity.distributeCountryId;
            result.province = cart.orderExtendEntity.distributeProvince;
            result.provinceId = cart.orderExtendEntity.distributeProvinceId;
            result.city = cart.orderExtendEntity.distributeCity;
            result.cityId = cart.orderExtendEntity.distributeCityId;
            result.district = cart.orderExtendEntity.distributeDistrict;
            result.districtId = cart.orderExtendEntity.distributeDistrictId;

            result.address = cart.orderExtendEntity.distributeAddress;
            result.addressId = cart.orderExtendEntity.addressId;
            result.name = cart.orderExtendEntity.contractName;
            result.phone = cart.orderExtendEntity.contractPhone;
            result.addressPhoneCountry = cart.orderExtendEntity.addressPhoneCountry;

            return result;
        }
        return null;
    }

    /**
     * Without an option an empty address is returned rather than null, so the recipient row shows
     * with blank text.
     */
    private Customer.Address buildAddressFromLogistics() {
        if (logisticsEntity != null) {
            Customer.Address result = new Customer.Address();
            result.country = logisticsEntity.getCountryName();
            result.countryId = logisticsEntity.getCountryId();
            result.province = logisticsEntity.getProvinceName();
            result.provinceId = logisticsEntity.getProvinceId();
            result.city = logisticsEntity.getCityName();
            result.cityId = logisticsEntity.getCityId();
            result.district = logisticsEntity.getDistrictName();
            result.districtId = logisticsEntity.getDistrictId();

            result.address = logisticsEntity.getAddress();
            result.name = logisticsEntity.getContractName();
            result.phone = logisticsEntity.getContractPhone();

            return result;
        }
        return new Customer.Address();
    }

    /**
     * Language ids 1 and 2 get a month-day pattern. Other languages use
     * DateUtils.formatDateWithOrdinal.
     */
    private String formatExpectTime(long time) {
        int language = LocaleUtils.resolveLanguageId();
        if (language == 1 || language == 2) {
            return DateUtils.formatTime(time, "MM月dd日");
        } else {
            return DateUtils.formatDateWithOrdinal(time);
        }
    }

    /**
     * Net goods amount: cart amount minus returns, for example 100 - 10 = 90.
     */
    private double getNetAmount() {
        return DoubleUtils.subtract2(cart.amount, cart.returnAmount);
    }

    /**
     * Freight is removed when logistics is on or the freight group is visible; the COD fee only
     * with logistics. For example receivable 120, freight 10, COD 5 and VAT unchecked give 105,
     * before any tax receivable is taken off.
     */
    private double getReceivableWithFees() {
        // 当前应收减去运费、代收服务费、增值税及税额
        double value = NumberUtils.parseDouble(binding.etReceivable.getText().toString().trim());
        if (logisticsEnabled || binding.groupFreight.getVisibility() == View.VISIBLE) {
            double freight = getFreight();
            value = DoubleUtils.subtract2(value, freight);
        }
        if (logisticsEnabled) {
            double logisticsFee = getCodFee();
            value = DoubleUtils.subtract2(value, logisticsFee);
        }
        if (binding.cbVat.isChecked()) {
            double vatFee = getVatValue();
            value = DoubleUtils.subtract2(value, vatFee);
        }
        if (isTaxEnabled && cart.orderOther != null && isVatIncluded()) {
            value = DoubleUtils.subtract2(value, cart.orderOther.getTaxReceivable());
        }
        return value;
    }

    /**
     * Amount of bargain-price goods, excluded from discount math. It is 0 without extension data.
     */
    private double getBargainAmount() {
        if (cart.orderExtendEntity == null) {
            return 0;
        }
        return cart.orderExtendEntity.bargainPriceProductAmount;
    }

    /**
     * Under logistics the address row needs staff display flag 0x80, no pickup and no type-0
     * option. deliveryMode is synced here, and the logistics label is greyed out while pickup is
     * on.
     */
    private void refreshShippingVisibility() {
        // 地址
        int staffDisplayFlag = presenter.getStaffEntity().contentDisplayFlag & 0x80;
        boolean allowAddressInput = staffDisplayFlag != 0;

        if (logisticsEnabled) {
            binding.flShippingLine.setVisibility(isPickupMode ? View.GONE : View.VISIBLE);
            binding.llShippingOption.setVisibility(isPickupMode ? View.GONE : View.VISIBLE);
            binding.llShippingAddress.setVisibility(
                    allowAddressInput && !isPickupMode && !isCodShipping ? View.VISIBLE : View.GONE);
        } else {
            binding.flShippingLine.setVisibility(View.GONE);
            binding.llShippingOption.setVisibility(View.GONE);
            binding.llShippingAddress.setVisibility(View.VISIBLE);
        }

        deliveryMode = isPickupMode ? 1 : 0;

        binding.tvChooseLogistic.setTextColor(ContextCompat.getColor(this,
                deliveryMode != 0 ? R.color.color_7F7F7F : R.color.black));
    }

    /**
     * Staff display flags decide the rows: 0x0002 remark, 0x0008 store (only in retail mode),
     * 0x0010 handler, 0x0020 order date, and 0x0040 delivery date when logistics is off. The
     * logistics, shipping and recipient rows are then refreshed.
     */
    private void refreshDisplayFlags() {
        StaffGenericEntity staffEntity = presenter.getStaffEntity();
        int flag = staffEntity.contentDisplayFlag;
        if ((flag & 0x0002) != 0) {
            binding.sjRemark.setVisibility(View.VISIBLE);
        } else {
            binding.sjRemark.setVisibility(View.GONE);
        }
        if (StoreDataUtils.isRetailModeEnabled() && (flag & 0x0008) != 0) {
            binding.sjStore.setVisibility(View.VISIBLE);
        } else {
            binding.sjStore.setVisibility(View.GONE);
        }
        if ((flag & 0x0010) != 0) {
            binding.sjHandler.setVisibility(View.VISIBLE);
        } else {
            binding.sjHandler.setVisibility(View.GONE);
        }

        binding.llOrderDate.setVisibility((flag & 0x0020) != 0 ? View.VISIBLE : View.GONE);
        binding.ivOrderDateIcon.setVisibility(AuthorityChecker.hasOrderExtendAuthority(512L) ? View.VISIBLE : View.INVISIBLE);

        if (!logisticsEnabled && (flag & 0x0040) != 0) {
            binding.sjDeliveryDate.setVisibility(View.VISIBLE);
        } else {
            binding.sjDeliveryDate.setVisibility(View.GONE);
        }

        refreshLogisticsUi();
        refreshShippingVisibility();
        refreshRecipient();
    }

    /**
     * The dialog edits the current address object in place, or a new one when none is set. A save
     * stores it and refreshes the recipient.
     */
    private void showAddressDialog() {
        Customer.Address editAddress = shippingAddress == null ? new Customer.Address() : shippingAddress;

        addressDialog = new AddOrUpdateCustomerAddressDialog(hostActivity, editAddress, true);
        addressDialog.setCancelable(false);
        addressDialog.setListener(new AddOrUpdateCustomerAddressDialog.OnAddressActionListener() {
            @Override
            public void onSave(Customer.Address address) {
                shippingAddress = address;
                refreshRecipient();
                addressDialog.dismiss();
            }

            @Override
            public void onSelect(Customer.Address address) {
                SelectAreaDialogFragment dialogFragment = new SelectAreaDialogFragment();
                Customer.Address cachedAddress = (Customer.Address) DataManager.getInstance().getObjectWithFlag(
                        "local.customer.add.address", Customer.Address.class, false);
                // The cached address is used only when the edited address exists, has no country,
                // and a cache exists. Otherwise the edited address is passed as is.
                dialogFragment.setAddress(address == null || !TextUtils.isEmpty(address.country)
                        || cachedAddress == null ? address : cachedAddress);
                dialogFragment.setCallback((picked, detail) -> {
                    if (picked != null) {
                        // The picked area is copied into the edited address, cached for the next
                        // dialog, and shown in the dialog.
                        address.countryId = picked.countryId;
                        address.country = picked.country;
                        address.provinceId = picked.provinceId;
                        address.province = picked.province;
                        address.cityId = picked.cityId;
                        address.city = picked.city;
                        address.districtId = picked.districtId;
                        address.district = picked.district;

                        // update cache
                        DataManager.getInstance().putObjectWithFlag("local.customer.add.address", address, false);
                        addressDialog.setAddressValue(address);
                    }
                });
                dialogFragment.show(getSupportFragmentManager(), "address");
            }
        });
        addressDialog.show();
    }

    /**
     * 1 is first-out and 2 is lifo. Index 0 is preselected for type 1, and index 1 for anything
     * else, including the initial 0.
     */
    private void showBatchDeliverDialog() {
        List<CommonListSelect> list = new ArrayList<>();
        list.add(new CommonListSelect(1, getString(R.string.first_out)));
        list.add(new CommonListSelect(2, getString(R.string.lifo)));
        list.get(batchDeliverType == 1 ? 0 : 1).setSelected(true);

        BottomListDialog<CommonListSelect> dialog = new BottomListDialog<>(hostActivity, list,
                getString(R.string.batch_allocation_rule), R.style.BottomDialog);
        dialog.setOnItemSelectedListener((position, t) -> setBatchDeliverWay(position, (CommonListSelect) t));
        dialog.show();
    }

    /**
     * Marks only the first entry whose id matches the selected pay type. Picking the 992 type
     * forces receipts to the outstanding amount.
     */
    private void showPayTypeDialog() {
        if (payTypeList == null) {
            presenter.loadPayTypes();
        } else {
            if (!payTypeList.isEmpty()) {
                boolean set = false;
                for (PayType payType : (List<PayType>) payTypeList) {
                    payType.setSelected(false);
                    if (!set) {
                        if (selectedPayType != null) {
                            set = payType.payTypeId == selectedPayType.payTypeId;
                        }
                        if (set) {
                            payType.setSelected(true);
                        }
                    }
                }
            }
            BottomListDialog dialog = new BottomListDialog<>(hostActivity, payTypeList,
                    getString(R.string.choose_receive_type), R.style.BottomDialog);
            dialog.setOnItemSelectedListener((position, t) -> {
                setPayType((PayType) t);
                if (selectedPayType.payTypeId == 992L) {
                    refreshReceipts(true, false);
                }
            });
            dialog.show();
        }
    }

    /**
     * Without force, only an empty field is filled. Receive authority is needed, and place-only
     * authority works only on drafts. The outstanding amount is receivable minus received; with
     * the balance checked, the balance is taken off.
     */
    private void refreshReceipts(boolean force, boolean isFocusWindow) {
        // 刷新已收
        if (!force && !TextUtils.isEmpty(binding.etReceipts.getText().toString())) {
            return;
        }

        if (cart == null) {
            return;
        }

        if (!AuthorityChecker.hasFullReceiveAuthority() && !AuthorityChecker.hasPlaceReceiveAuthority()
                || AuthorityChecker.hasPlaceReceiveAuthority() && !cart.isDraft()) {
            return;
        }

        double receivable = NumberUtils.parseDouble(binding.etReceivable.getText().toString());
        double newReceived = DoubleUtils.subtract2(receivable, cart.received);

        double value = NumberUtils.parseDouble(binding.etReceipts.getText().toString());
        if (tradeCollect != null && binding.cbCustomerBalance.isChecked()) {
            newReceived = DoubleUtils.subtract2(newReceived, tradeCollect.customerBalance);
            // On focus, a non-positive result becomes 0. Otherwise the typed value is kept if it
            // plus the balance exceeds the outstanding amount, else outstanding minus balance is
            // used. For example receivable 100, typed 50 and balance 30 give 80 ≤ 100, so 70.
            if (newReceived <= 0 && isFocusWindow) {
                newReceived = 0;
            } else if (!isFocusWindow) {
                if (DoubleUtils.add2(value, tradeCollect.customerBalance) >
                        DoubleUtils.subtract2(receivable, cart.received)) {
                    newReceived = value;
                } else {
                    newReceived = DoubleUtils.subtract2(DoubleUtils.subtract2(receivable, cart.received), tradeCollect.customerBalance);
                }
            }
        }

        // A zero result clears the field. Focus and selection move only when the receivable is
        // non-zero.
        if (newReceived == 0 && !force) {
            setReceiptsText("");
            return;
        }

        String result = newReceived != 0 ? NumberFormatUtils.formatDecimal(newReceived, decimalPlaces) : "";
        setReceiptsText(result);
        if (receivable != 0) {
            binding.etReceipts.requestFocus();
            binding.etReceipts.selectAll();
        }
        if (force) {
            EditTextUtils.moveCursorToEnd(binding.etReceivable);
        }
    }

    /**
     * Same authority rule as refreshReceipts. A "0" is written as an empty field before focusing
     * and selecting it.
     */
    private void setReceiptsIfEditable(String text) {
        if (!AuthorityChecker.hasFullReceiveAuthority() && !AuthorityChecker.hasPlaceReceiveAuthority()
                || AuthorityChecker.hasPlaceReceiveAuthority() && !cart.isDraft()) {
            return;
        }
        setReceiptsText(text.equals("0") ? "" : text);
        binding.etReceipts.requestFocus();
        binding.etReceipts.selectAll();
    }

    private void setReceiptsText(String text) {
        binding.etReceipts.setText(text);
    }

    /**
     * Hides the balance row when customer flag bit 1 is off. It never shows the row itself.
     */
    private void refreshCustomerBalanceVisibility() {
        if ((appConfigManager.getSyncManager().getCorporationSetting().customerFlag & 1L) == 0) {
            binding.llCustomerBalance.setVisibility(View.GONE);
        }
    }

    /**
     * The balance used is the full balance, or only the gap when receipts plus received plus
     * balance exceed the receivable. For example receivable 100, receipts 70 and balance 50 give
     * 120 > 100, so 30 is used and 20 remains.
     */
    private void refreshCustomerBalanceUi() {
        double rv = NumberUtils.parseDouble(binding.etReceipts.getText().toString());
        if (tradeCollect != null && binding.cbCustomerBalance.isChecked()) {
            double sum = DoubleUtils.add2(rv, cart.received);
            double debt = DoubleUtils.add2(sum, tradeCollect.customerBalance);
            double receivableValue = NumberUtils.parseDouble(binding.etReceivable.getText().toString());
            double temp = tradeCollect.customerBalance;
            if (debt > receivableValue) {
                temp = DoubleUtils.subtract2(receivableValue, sum);
            }
            // Unchecking fires the checkbox listener, which refreshes these labels again with the
            // box off.
            if (temp <= 0) {
                // 无需使用余额，关闭客户余额
                binding.cbCustomerBalance.setChecked(false);
                setCustomerBalanceVisible(false);
            } else {
                binding.tvUseCustomerBalanceValue.setText(NumberFormatUtils.formatDecimal(temp, decimalPlaces));
                binding.tvResidueCustomerBalance.setText(String.format("(%s:%s)", getString(R.string.residue),
                        NumberFormatUtils.formatDecimal(DoubleUtils.subtract2(tradeCollect.customerBalance, temp), decimalPlaces)));
            }
        }
    }

    /**
     * Checked shows the used and remaining values. Unchecked shows the available balance instead.
     */
    private void setCustomerBalanceVisible(boolean isChecked) {
        if (isChecked) {
            binding.tvAvailableBalance.setVisibility(View.GONE);
            binding.tvUseCustomerBalanceValue.setVisibility(View.VISIBLE);
            binding.tvResidueCustomerBalance.setVisibility(View.VISIBLE);
        } else {
            binding.tvAvailableBalance.setVisibility(View.VISIBLE);
            binding.tvUseCustomerBalanceValue.setVisibility(View.GONE);
            binding.tvResidueCustomerBalance.setVisibility(View.GONE);
        }
    }

    /**
     * The balance row is kept only for customers with a non-zero balance, subject to the receipt
     * section and customer flag. The debt, balance and focus states are then refreshed, and the
     * scroll mode is re-measured after layout.
     */
    public void setTradeCollect(CustomerTradeCollect collect) {
        tradeCollect = collect;
        if (collect != null) {
            binding.tvAvailableBalance.setText(String.format("%s:%s", getString(R.string.available_balance),
                    NumberFormatUtils.formatDecimal(collect.customerBalance, decimalPlaces)));
        }
        if (!cart.isVisitor() && collect != null && collect.customerBalance != 0.0) {
            refreshReceiptSection();
            refreshCustomerBalanceVisibility();
        } else {
            binding.llCustomerBalance.setVisibility(View.GONE);
        }
        refreshLastDebt();
        refreshCustomerBalanceState();
        refreshCustomerBalanceUi();
        releaseFocusIfNoInput();
        postUpdateScrollMode();
    }

    // 没有可输入的金额时释放数字键盘
    private void releaseFocusIfNoInput() {
        // The focus listeners are removed so that focus changes cannot refill the fields, then the
        // helper is reset 50 ms later.
        if (binding.llInputReceivable.getVisibility() == View.GONE
                && binding.llReceipt.getVisibility() == View.GONE && focusHelper != null) {
            binding.etReceipts.setOnFocusChangeListener(null);
            binding.etReceivable.setOnFocusChangeListener(null);
            binding.llInputReceivable.postDelayed(() -> resetFocusHelper(), 50L);
        }
    }

    public void onLoadComplete() {
    }

    /**
     * Passes a copy made by SerializeUtils.copyObject instead of cart. validateAndSave writes
     * fields such as orderStatus into whichever cart it receives.
     */
    private void saveDraft() {
        ShoppingCart clone = (ShoppingCart) SerializeUtils.copyObject(cart);
        saveOrderClick(clone, true);
    }

    /**
     * The picker is created only for more than one staff. A previous choice is kept only if the
     * list has the same id, otherwise the first entry is used. Without any staff, a can-not-order
     * toast is shown.
     */
    public void setHandlerList(List list) {
        if (list.size() > 1) {
            handlerDialog = new BottomListDialog<>(hostActivity, list,
                    getString(R.string.choose_handler_person),
                    R.style.BottomDialog);
            handlerDialog.setOnItemSelectedListener((position, t) -> setHandler(position, (Staff) t));
        }
        if (selectedStaff == null) {
            // Without an earlier choice, the workable staff from the product manager is taken even
            // if it is not in the list.
            selectedStaff = DIProvider.getProductManager().getStaffWorkable();
        } else {
            boolean set = false;
            for (Staff staff : (List<Staff>) list) {
                if (staff.staffId == selectedStaff.staffId) {
                    staff.setSelected(true);
                    set = true;
                } else {
                    staff.setSelected(false);
                }
            }
            if (!set) {
                selectedStaff = null;
            }
        }

        if (selectedStaff == null && list.size() > 0) {
            selectedStaff = (Staff) list.get(0);
            selectedStaff.setSelected(true);
        }
        if (selectedStaff != null) {
            binding.sjHandler.setSettingText(selectedStaff.staffName);
        } else {
            binding.sjHandler.setSettingText("");
            showToastResId(R.string.can_not_order1);
        }
        binding.sjHandler.setRightIconVisibility(list.size() > 1 ? View.VISIBLE : View.GONE);
    }

    private void setHandler(int position, Staff staff) {
        selectedStaff = staff;
        binding.sjHandler.setSettingText(staff.staffName);
    }

    /**
     * The store id saved by setStore is preferred. Otherwise the first store is used.
     * applyStoreSelection then reloads the staff for that store.
     */
    public void setStoreList(List list) {
        binding.sjStore.setRightIconVisibility(list.size() > 1 ? View.VISIBLE : View.GONE);
        if (list.size() > 1) {
            storeDialog = new BottomListDialog<>(this, list, getString(R.string.choose_store),
                    R.style.BottomDialog);
            storeDialog.setOnItemSelectedListener((position, t) -> setStore(position, (Store) t));
        }
        String storeIdText = DataManager.getInstance().getStoredValue("local.checkout.store", false);
        if (!TextUtils.isEmpty(storeIdText)) {
            long storeId = Long.valueOf(storeIdText);
            for (Store store : (List<Store>) list) {
                if (store.storeId.longValue() == storeId) {
                    selectedStore = store;
                    break;
                }
            }
        }
        if (selectedStore == null && list.size() > 0) {
            selectedStore = (Store) list.get(0);
        }
        applyStoreSelection();
    }

    /**
     * Overridden with an empty body, so menu providers added through this method are not
     * registered.
     */
    @Override
    public void addMenuProvider(MenuProvider provider, LifecycleOwner owner, Lifecycle.State state) {

    }

    /**
     * With common authority 512, a tabbed dialog groups warehouses by deliveryMode. Otherwise a
     * placeholder warehouse with id 0 and the undesignated name is selected, which save treats as
     * no warehouse.
     */
    public void setWarehouseList(List list) {
        binding.sjWarehouse.setRightIconVisibility(list.size() > 1 ? View.VISIBLE : View.GONE);

        if (AuthorityChecker.hasCommonAuthority(512L)) {
            warehouseViewDialog = new WarehouseSelectDialog(this, list, deliveryMode);
            warehouseViewDialog.setOnWarehouseSelectListener(new WarehouseSelectDialog.OnWarehouseSelectListener() {
                @Override
                public void onWarehouseSelected(int position, Selectable selectable) {
                    selectWarehouse(position, (Warehouse) selectable);
                }

                // Switching tabs changes deliveryMode, deselects the current warehouse and picks
                // the first real warehouse of that tab.
                @Override
                public void onTabSelected(List list, int position) {
                    // 取消上一个状态
                    if (selectedWarehouse != null) {
                        selectedWarehouse.setSelected(false);
                    }
                    deliveryMode = position;
                    assignWarehouse(list, position);
                }

                public void selectWarehouse(int position, Warehouse warehouse) {
                    setWarehouse(warehouse);
                }
            });

            // The stored id and type are matched only against warehouses of the current
            // deliveryMode. An existing choice must match id, deliveryMode and type, or it is
            // dropped.
            if (selectedWarehouse == null) {
                String id = DataManager.getInstance().getStoredValue("local.checkout.warehouse", false);
                String type = DataManager.getInstance().getStoredValue("local.checkout.warehouse.type", false);
                if (!TextUtils.isEmpty(id)) {
                    long warehouseId = NumberUtils.parseLong(id);
                    int warehouseType = NumberUtils.parseInt(type);
                    // 设置默认仓库
                    for (Warehouse warehouse : (List<Warehouse>) list) {
                        if (warehouse.warehouseId == warehouseId && warehouse.warehouseType == warehouseType &&
                                warehouse.deliveryMode == deliveryMode) {
                            setWarehouse(warehouse);
                            break;
                        }
                    }
                }
            } else {
                boolean exist = false;
                for (Warehouse warehouse : (List<Warehouse>) list) {
                    if (warehouse.warehouseId == selectedWarehouse.warehouseId
                            && warehouse.deliveryMode == selectedWarehouse.deliveryMode
                            && warehouse.warehouseType == selectedWarehouse.warehouseType) {
                        setWarehouse(warehouse);
                        exist = true;
                    } else {
                        warehouse.setSelected(false);
                    }
                }
                if (!exist) {
                    selectedWarehouse = null;
                }
            }
            // Without a match, the first warehouse with a non-zero id in the current mode is used.
            // If none exists, the selection stays empty.
            if (selectedWarehouse == null) {
                assignWarehouse(list, deliveryMode);
            } else {
                setWarehouse(selectedWarehouse);
            }
        } else {
            Warehouse warehouse = new Warehouse();
            warehouse.warehouseId = 0;
            warehouse.deliveryMode = 0;
            warehouse.warehouseType = 0;
            warehouse.warehouseName = KpApp.getApp().getString(R.string.undesignated_warehouse);
            selectedWarehouse = warehouse;
            setWarehouse(warehouse);
        }
    }

    /**
     * Opens the remark screen with type 26. The placeholder is sent as empty text, and an empty
     * result puts the placeholder back.
     */
    private void openRemarkEditor() {
        Intent intent = new Intent(this, AddRemarkActivity.class);
        intent.putExtra("add_remark_type", 26);
        String currentText = binding.sjRemark.getValue();
        intent.putExtra("productRemark", currentText.equals(getString(R.string.click_add)) ? "" : currentText);
        ActivityLauncher.forSupportActivity(this).startActivityForResult(intent, (resultCode, data) -> {
            if (resultCode == RESULT_OK && data != null) {
                String text = data.getStringExtra("productRemark");
                binding.sjRemark.setSettingText(TextUtils.isEmpty(text) ? getString(R.string.click_add) : text);
            }
        });
    }

    /**
     * Posts a cart product update event with values 2 and 0, then leaves the screen.
     */
    private void backToView(Dialog dialog) {
        ThreadManager.getInstance().postEvent(new OrderManager.CartProductUpdate(2, 0L));
        onBackPressed();
    }

    private void onCameraPermissionResult(ShoppingCart cart, AddSaleOrderReq addSaleOrderReq, boolean isNewOrder, boolean isDraft, Dialog dialog) {
        checkCameraPermission(cart, addSaleOrderReq, isNewOrder, isDraft);
    }

    /**
     * Left skips restocking and finishes like a normal save, printing with or without payment as
     * isPrint says. Right asks the presenter to add to stock under a loading dialog.
     */
    private void showStockLackDialog(Order order, long cartId, boolean isPrint) {
        // 缺货提醒
        String tip = getString(R.string.stock_lack_remind_hint);
        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(tip)
                .setLeftText(getString(R.string.no_need_to))
                .setRightText(getString(R.string.sure_create)).create(hostActivity);
        dialog.setListener(new TwoButtonDialog.EmptyButtonClickListener() {
            @Override
            public void onLeftClick(View view) {
                setResult(RESULT_OK);
                if (isPrint) {
                    printAndPayOrder(order);
                } else {
                    printAfterSave(order);
                }
                onBackPressed();
            }

            @Override
            public void onRightClick(View view) {
                showLoadingDialog(R.string.is_creating);
                presenter.addToStock(order, cartId, isPrint);
            }
        });
        dialog.show();
    }

    /**
     * The switch is offered only with module 1, product flag 0x40 off, and no items without a
     * warehouse. lockStockType becomes 1 then, and 0 otherwise.
     */
    private void refreshCollectedState() {
        if (featureSwitch.isModule1Enabled()
                && (appConfigManager.getSyncManager().getCorporationSetting().productFlag & 0x40L) == 0) {
            if (validateResult != null && validateResult.noWarehouseCount == 0) {
                binding.tvCollected.setVisibility(View.VISIBLE);
                binding.cbCollected.setVisibility(View.VISIBLE);
                lockStockType = 1;
                // For a saved pickup order (distributeType 5), edit-limit is lifted while the
                // switch is set so that its listener accepts the change. The stashed fees are then
                // written back into visible fields.
                if (cart.orderId != 0 && cart.orderExtendEntity.distributeType == 5) {
                    boolean editLimit = isEditLimitMode;
                    isEditLimitMode = false;
                    binding.cbCollected.setChecked(true);
                    isEditLimitMode = editLimit;
                    if (binding.etFreight.getVisibility() == View.VISIBLE) {
                        binding.etFreight.setText(freightText);
                    }
                    if (binding.etCodServiceFee.getVisibility() == View.VISIBLE) {
                        binding.etCodServiceFee.setText(codFeeText);
                    }
                }
                return;
            }
        }
        binding.tvCollected.setVisibility(View.GONE);
        binding.cbCollected.setVisibility(View.GONE);
        lockStockType = 0;
    }

    /**
     * Continues after the user accepts locked products by running the batch warehouse check.
     */
    private void saveWithLockConfirm(ShoppingCart cart, AddSaleOrderReq addSaleOrderReq, boolean isLePay, boolean isDraft, Dialog dialog) {
        presenter.checkBatchWarehouse(cart, addSaleOrderReq, isLePay, isDraft);
    }

    /**
     * With locked products the user can go back (posting a cart update) or continue to the batch
     * warehouse check. Without locked products the check runs straight away.
     */
    public void validateLockProduct(ValidateShoppingCartRes validateResult, ShoppingCart cart, AddSaleOrderReq addSaleOrderReq, boolean isLePay, boolean isDraft) {
        if (validateResult.lockProductCount > 0) {
            ChooseDialog.createBuilder(this)
                    .setTitleRes(R.string.lock_product_count_tint)
                    .setLeftText(getString(R.string.back_to_view))
                    .setRightText(getString(R.string.continue_to_submit))
                    .setLeftListener(dialog -> backToView(dialog))
                    .setRightListener(dialog -> saveWithLockConfirm(cart, addSaleOrderReq, isLePay, isDraft, dialog))
                    .build().show();
        } else {
            presenter.checkBatchWarehouse(cart, addSaleOrderReq, isLePay, isDraft);
        }

    }

    private void setWarehouseFromDialog(int position, Warehouse warehouse) {
        setWarehouse(warehouse);
    }

    /**
     * A list-only warehouse picker: a stored id and type are reused, or an earlier choice is
     * revalidated by id and type.
     */
    public void applyWarehouses(List list) {
        binding.sjWarehouse.setRightIconVisibility(list.size() > 1 ? View.VISIBLE : View.GONE);
        if (list.size() > 1) {
            warehouseDialog = new BottomListDialog<>(this, list,
                    getString(R.string.choose_warehouse), R.style.BottomDialog);
            warehouseDialog.setOnItemSelectedListener((position, t) -> setWarehouseFromDialog(position, (Warehouse) t));
        }

        if (selectedWarehouse == null) {
            String id = DataManager.getInstance().getStoredValue("local.checkout.warehouse", false);
            String type = DataManager.getInstance().getStoredValue("local.checkout.warehouse.type", false);
            if (!TextUtils.isEmpty(id)) {
                long warehouseId = NumberUtils.parseLong(id);
                int warehouseType = NumberUtils.parseInt(type);
                // 设置默认仓库
                for (Warehouse warehouse : (List<Warehouse>) list) {
                    if (warehouse.warehouseId == warehouseId && warehouse.warehouseType == warehouseType) {
                        selectedWarehouse = warehouse;
                        warehouse.setSelected(true);
                        break;
                    }
                }
            }
        } else {
            boolean set = false;
            // 取消上一个状态
            for (Warehouse warehouse : (List<Warehouse>) list) {
                if (warehouse.warehouseId == selectedWarehouse.warehouseId && warehouse.warehouseType == selectedWarehouse.warehouseType) {
                    warehouse.setSelected(true);
                    set = true;
                } else {
                    warehouse.setSelected(false);
                }
            }
            if (!set) {
                selectedWarehouse = null;
            }
        }

        // For orderSource 2 carts without authority 512, or with product flag 0x80 off, the choice
        // is passed through StoreDataUtils.selectCloudWarehouses. The first warehouse is the last
        // fallback.
        if (cart.orderSource == 2
                && (!AuthorityChecker.hasCommonAuthority(512L)
                || (appConfigManager.getSyncManager().getCorporationSetting().productFlag & 0x80L) == 0)) {
            selectedWarehouse = StoreDataUtils.selectCloudWarehouses(selectedWarehouse, list);
        }
        if (selectedWarehouse == null && !list.isEmpty()) {
            selectedWarehouse = (Warehouse) list.get(0);
            selectedWarehouse.setSelected(true);
        }
        setWarehouse(selectedWarehouse);
    }

    /**
     * The receipt, pay type and balance rows show or hide together as isCashReceiptEnabled says.
     */
    private void refreshReceiptSection() {
        if (isCashReceiptEnabled()) {
            binding.llReceipt.setVisibility(View.VISIBLE);
            binding.llPayType.setVisibility(View.VISIBLE);
            binding.llCustomerBalance.setVisibility(View.VISIBLE);
        } else {
            binding.llReceipt.setVisibility(View.GONE);
            binding.llPayType.setVisibility(View.GONE);
            binding.llCustomerBalance.setVisibility(View.GONE);
        }
    }

    /**
     * True with full receive authority, or with place authority on a draft. The draft state is
     * read from the order manager's cart, not from this.cart.
     */
    public boolean isCashReceiptEnabled() {
        boolean hasReceiptAuthority = AuthorityChecker.hasFullReceiveAuthority();
        return !hasReceiptAuthority && appConfigManager.getOrderManager().getCart().isDraft()
                && AuthorityChecker.hasPlaceReceiveAuthority() ? true : hasReceiptAuthority;
    }

    /**
     * Picks the first warehouse with a non-zero id in the given mode. If none matches, the
     * selection is left unchanged.
     */
    private void assignWarehouse(List list, int deliveryMode) {
        if (list != null) {
            for (Warehouse warehouse : (List<Warehouse>) list) {
                if (warehouse.warehouseId != 0 && warehouse.deliveryMode == deliveryMode) {
                    setWarehouse(warehouse);
                    return;
                }
            }
        }
    }

    /**
     * Under product flag 0x80 the name is prefixed with the outbound label of its mode. The id,
     * mode and type are stored as the default for the next checkout, and a blank event is posted.
     * null only clears the text.
     */
    private void setWarehouse(Warehouse warehouse) {
        selectedWarehouse = warehouse;
        String warehouseName;
        if (warehouse != null) {
            warehouse.setSelected(true);
            warehouseName = selectedWarehouse.warehouseName;
            if ((appConfigManager.getSyncManager().getCorporationSetting().productFlag & 0x80L) != 0) {
                warehouseName = presenter.outboundLabel(selectedWarehouse.deliveryMode) + "-" + warehouseName;
            }
            DataManager.getInstance().putStoredValue("local.checkout.warehouse", String.valueOf(selectedWarehouse.warehouseId), false);
            DataManager.getInstance().putStoredValue("local.checkout.warehouse.delivery.mode", String.valueOf(
                    selectedWarehouse.deliveryMode), false);
            DataManager.getInstance().putStoredValue("local.checkout.warehouse.type", String.valueOf(
                    selectedWarehouse.warehouseType), false);
            ThreadManager.getInstance().postEvent(new OrderManager.BlankEvent());
        } else {
            warehouseName = "";
        }
        binding.sjWarehouse.setSettingText(warehouseName);

    }

    /**
     * Saves the store id so setStoreList prefers it next time.
     */
    private void setStore(int position, Store store) {
        selectedStore = store;
        applyStoreSelection();
        DataManager.getInstance().putStoredValue("local.checkout.store", String.valueOf(selectedStore.storeId), false);
    }

    /**
     * Setting the handler dialog to null makes setHandlerList build a new one for the staff of the
     * new store.
     */
    private void applyStoreSelection() {
        if (selectedStore != null) {
            selectedStore.setSelected(true);
            binding.sjStore.setSettingText(selectedStore.storeName);

            handlerDialog = null;
            presenter.loadStaffByStore(selectedStore);
        }
    }

    /**
     * 保存后按所选方式打印
     */
    private void printAfterSave(Order order) {
        // Each selected print kind is started independently, and delivery printing uses the saved
        // copy count.
        boolean printLocalOrder = isLocalPrintEnabled();
        if (printLocalOrder) {
            PrintEntryActivity.startPrintOrder(this, order, true);
        }
        boolean printCloudOrder = findPrintInfo("local.order.checkout.cloud.print").isSelect;
        if (printCloudOrder) {
            PrintEntryActivity.startPrintCloud(this, order.orderId, true);
        }
        boolean printRemoteOrder = findPrintInfo("local.order.checkout.remote.print").isSelect;
        if (printRemoteOrder) {
            appConfigManager.getPrintManager().cloudPrint(order.orderId, 0, null);
        }
        boolean isStartDeliver = findPrintInfo("local.order.checkout.deliver.print").isSelect;
        if (isStartDeliver) {
            int num = findPrintInfo("local.order.checkout.deliver.print").deliverNum;
            DeliveryPrintEntryActivity.start(this, order.orderId, num, false);
        }
    }

    /**
     * Selected print jobs are posted as one PrintOrderDataEvent instead of being started here. The
     * payment screen then opens: a scanned code goes to PayStatusActivity, appScanPay 1 opens the
     * scanner, 2 opens the QR page, and other values open nothing.
     */
    private void printAndPayOrder(Order order) {
        boolean printLocalOrder = isLocalPrintEnabled();
        boolean printCloudOrder = findPrintInfo("local.order.checkout.cloud.print").isSelect;
        boolean printRemoteOrder = findPrintInfo("local.order.checkout.remote.print").isSelect;
        boolean isStartDeliver = findPrintInfo("local.order.checkout.deliver.print").isSelect;

        if (printLocalOrder || printCloudOrder || printRemoteOrder || isStartDeliver) {
            PrintOrderData printOrderData = new PrintOrderData();
            printOrderData.order = order;
            printOrderData.isStartLocalPrint = printLocalOrder;
            printOrderData.isStartCloudPrint = printCloudOrder;
            printOrderData.isStartRemotePrint = printRemoteOrder;
            printOrderData.isStartDeliverPrint = isStartDeliver;
            if (isStartDeliver) {
                printOrderData.deliverNum = findPrintInfo("local.order.checkout.deliver.print").deliverNum;
            }
            EventBus.getDefault().post(new PrintOrderData.PrintOrderDataEvent(printOrderData));
        }
        OrderPayStatusResp statusResp = new OrderPayStatusResp();
        statusResp.orderId = order.orderId;
        if (authCode != null) {
            statusResp.authCode = authCode;
            PayStatusActivity.start(CheckOutActivity.this, statusResp, 1);
            return;
        }
        int payType = scanPayConfig.getCorpSettingRead().getAppScanPay();
        if (payType == 1) {
            ScanHelper.startScanPay(this, statusResp, 1);
        } else if (payType == 2) {    // 启动支付二维码页面
            QRCodePayActivity.start(this, statusResp, 1);
        }
    }

    private boolean isLocalPrintEnabled() {
        // Reads the local print choice, then checks whether cloud print is also selected.
        boolean result = findPrintInfo("local.order.checkout.print").isSelect;
        if (result) {
            PrintTypeInfo cloudInfo = findPrintInfo("local.order.checkout.cloud.print");
            // 同时开启云打印但没有可用打印机时不进行本地打印
            if (cloudInfo.isSelect && appConfigManager.getPrintManager().getServiceCloudPrinter() == null
                    && appConfigManager.getPrintManager().getDefaultPrinter() == null) {
                result = false;
            }
        }
        return result;
    }

    /**
     * The order date and the delivery date each keep their own millis and label.
     */
    private void onDateChosen(boolean isDelivery, long timeMillis) {
        String dateStr = DateUtils.formatTime(timeMillis, "yyyy-MM-dd");

        if (!isDelivery) {
            orderDateMillis = timeMillis;
            binding.tvOrderDate.setText(dateStr);
        } else {
            deliveryDateMillis = timeMillis;
            binding.sjDeliveryDate.setSettingText(dateStr);
        }
    }

    /**
     * Preselects the saved date, or now when it is 0. The picker is built once and cached, so
     * later opens reuse it rather than rereading the field.
     */
    private SingleDateChooseDialog buildDatePicker(boolean isDelivery) {
        long timeMillis;
        if (!isDelivery) {
            timeMillis = orderDateMillis;
        } else {
            timeMillis = deliveryDateMillis;
        }

        SingleDateChooseDialog.DateChooseBuilder builder = SingleDateChooseDialog.builder(hostActivity)
                .setTitle(getString(isDelivery ? R.string.choose_estimated_delivery_date : R.string.choose_order_date));

        if (timeMillis == 0) {
            timeMillis = System.currentTimeMillis();
        }

        return builder.setSelectedDate(timeMillis)
                .setInitialDate(DateUtils.getNearFutureMillis())
                .setDateType(1)
                .setListener(millis -> onDateChosen(isDelivery, millis))
                .setCancelable(false).build();
    }

    private void showDeliveryDatePicker() {
        if (deliveryDatePicker == null) {
            deliveryDatePicker = buildDatePicker(true);
        }

        deliveryDatePicker.show();
    }

    private void showOrderDatePicker() {
        if (orderDatePicker == null) {
            orderDatePicker = buildDatePicker(false);
        }

        orderDatePicker.show();
    }

    private void setPrintType(int position, CommonListSelect item) {
        // The position in the picker equals printType, 0 for cloud and 1 for remote, and the
        // choice is saved right away.
        printType = position;
        binding.tvPrintType.setText(item.getTitle());
        updatePrintInfos();
    }

    /**
     * Cloud and remote share one checkbox. Whichever is selected sets printType and the label, and
     * the later key in printTypes wins if both are. Checking the box fires updatePrintInfos, which
     * saves both infos.
     */
    private void applyPrintTypeInfos() {
        for (PrintTypeInfo info : (List<PrintTypeInfo>) printTypes) {
            switch (info.key) {
                case "local.order.checkout.cloud.print":
                    if (info.isSelect) {
                        printType = 0;
                        binding.cbPrintType.setChecked(true);
                        binding.tvPrintType.setText(info.content);
                    }
                    break;
                case "local.order.checkout.remote.print":
                    if (info.shouldShow) {
                        binding.ivMorePrintType.setVisibility(View.VISIBLE);
                    }
                    if (info.isSelect) {
                        printType = 1;
                        binding.cbPrintType.setChecked(true);
                        binding.tvPrintType.setText(info.content);
                    }
                    break;
                case "local.order.checkout.print":
                    binding.cbLocalPrint.setChecked(info.isSelect);
                    break;
                case "local.order.checkout.deliver.print":
                    if (info.shouldShow) {
                        binding.deliverLine.setVisibility(View.VISIBLE);
                        binding.llDeliverSurfaceOrderPrint.setVisibility(View.VISIBLE);
                        binding.cbDeliverSurfaceOrderPrint.setChecked(info.isSelect);
                        binding.tvDeliverSurfaceOrder.setText(String.format(getString(R.string.deliver_num_formal), info.deliverNum));
                        binding.tvDeliverSurfaceOrder.setVisibility(info.isSelect ? View.VISIBLE : View.GONE);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Only the info matching printType is selected, and only while the checkbox is checked. Both
     * infos are saved every time.
     */
    private void updatePrintInfos() {
        PrintTypeInfo cloudPrintInfo = findPrintInfo("local.order.checkout.cloud.print");
        PrintTypeInfo remotePrintInfo = findPrintInfo("local.order.checkout.remote.print");

        cloudPrintInfo.isSelect = printType == 0 && binding.cbPrintType.isChecked();
        remotePrintInfo.isSelect = printType == 1 && binding.cbPrintType.isChecked();

        presenter.savePrintType(cloudPrintInfo);
        presenter.savePrintType(remotePrintInfo);
    }

    /**
     * The balance is disabled for a negative receivable or when received already covers it, for
     * example receivable 100 and received 100. Disabling also unchecks it.
     */
    private void refreshCustomerBalanceState() {
        if (cart == null || tradeCollect == null) {
            binding.cbCustomerBalance.setEnabled(true);
            return;
        }

        double receivable = NumberUtils.parseDouble(binding.etReceivable.getText().toString());
        binding.cbCustomerBalance.setEnabled(receivable < 0 || cart.received >= receivable ? false : true);
        if (!binding.cbCustomerBalance.isEnabled()) {
            binding.cbCustomerBalance.setChecked(false);
        }
    }

    /**
     * The scan entry is added when either appScanPay is non-zero with scan pay open or the device
     * is isAposA8, and cash receipts are also enabled. The restored type is kept if present,
     * otherwise the scan entry or the first loaded type is used.
     */
    public void setPayTypes(List payTypes) {
        this.payTypes = payTypes;
        payTypeList.clear();
        payTypeList.addAll(payTypes);
        boolean cashReceiptEnabled = isCashReceiptEnabled();
        boolean addLePay = (scanPayConfig.getCorpSettingRead().getAppScanPay() != 0 && scanPayConfig.getCorpSettingRead().isOpenScanPay()
                || DeviceProperties.DeviceChecks.isAposA8()) && cashReceiptEnabled;
        if (addLePay) {
            payTypeList.add(0, lePayProvider.get());
        }
        boolean found = false;
        if (selectedPayType != null) {
            for (Object item : payTypeList) {
                if (!found && ((PayType) item).payTypeId == selectedPayType.payTypeId) {
                    found = true;
                }
            }
        }
        if (!found) {
            if (addLePay) {
                selectedPayType = (PayType) payTypeList.get(0);
            } else if (!this.payTypes.isEmpty()) {
                selectedPayType = (PayType) this.payTypes.get(0);
            }
        }
        if (selectedPayType != null) {
            setPayType(selectedPayType);
        }
    }

    /**
     * The current printType is used as the index to preselect.
     */
    private void showPrintTypeDialog() {
        List<CommonListSelect> printTypes = new ArrayList<>();
        printTypes.add(new CommonListSelect(0, getString(R.string.cloud_print)));
        printTypes.add(new CommonListSelect(1, getString(R.string.remote_print)));
        printTypes.get(printType).setSelected(true);

        BottomListDialog<CommonListSelect> dialog = new BottomListDialog<>(hostActivity, printTypes,
                getString(R.string.select_print_type), R.style.BottomDialog);
        dialog.setOnItemSelectedListener((position, t) -> setPrintType(position, (CommonListSelect) t));
        dialog.show();
    }

    /**
     * 计税类型弹框
     */
    private void showTaxTypeDialog() {
        // Shows the same list resolveVatType fills. A pick goes to setVatType.
        BottomListDialog dialog = new BottomListDialog<>(hostActivity, vatOptions,
                getString(R.string.choose_tax_type), R.style.BottomDialog);
        dialog.setOnItemSelectedListener((position, t) -> setVatType(position, (VatOptionType) t));
        dialog.show();
    }

    /**
     * Compares by identity. A user pick replaces the original order choice and triggers
     * recalculation with the cart amount and discount.
     */
    private void setVatType(int position, VatOptionType item) {
        if (currentVatType != item) {
            currentVatType = item;
            Logger.info("pfdev-Checkout", "记录用户手动切换过计税类型");
            userVatType = currentVatType;
            originalVatType = null;
            presenter.recalculateCart("用户更新计税类型", cart.amount, cart.cartId, binding.scTaxIncluded.isChecked(), cart.discountAmount);
        }
    }

    /**
     * Empties the options and the current choice, so the next resolveVatType rebuilds them. The
     * user and original choices are kept for the new defaults.
     */
    private void clearVatType(String reason) {
        Logger.info("pfdev-Checkout", "清空计税类型（" + reason + "）");
        vatOptions.clear();
        currentVatType = null;
    }

    /**
     * Shows the product tax amount for a taxed choice with tax data. Otherwise it shows the no-tax
     * label.
     */
    private void refreshNewVatUi() {
        if (!currentVatType.isVatNone() && cart.orderOther != null) {
            Logger.info("pfdev-Checkout", "最终设置计税类型UI："
                    + NumberFormatUtils.formatDecimal(cart.orderOther.getProductTaxAmount(), decimalPlaces));
            binding.tvNewVatValue.setText(NumberFormatUtils.formatDecimal(cart.orderOther.getProductTaxAmount(), decimalPlaces));
        } else {
            Logger.info("pfdev-Checkout", "最终设置计税类型UI：不计税");
            binding.tvNewVatValue.setText(getString(R.string.none_tax));
        }
    }

    /**
     * Lightweight-Stream's single() throws unless exactly one element matches, so each key must
     * appear once in printTypes.
     */
    private PrintTypeInfo findPrintInfo(String key) {
        return (PrintTypeInfo) Stream.of(printTypes)
                .filter(t -> key.equals(((PrintTypeInfo) t).key))
                .single();
    }

    /**
     * Like resetFocusHelper, but also drops the helper, so later null checks skip all keyboard
     * handling.
     */
    private void disposeFocusHelper() {
        if (focusHelper != null) {
            focusHelper.clearEditText();
            focusHelper.hideKeyboard();
            focusHelper = null;
        }
    }

    /**
     * The field is prefilled unless the count is 0. Confirming selects the info, saves the count
     * and updates the label. Dismissing with a count still at 0 unchecks the box.
     */
    private void showDeliverPrintCountDialog() {
        PrintTypeInfo info = findPrintInfo("local.order.checkout.deliver.print");
        String num = info.deliverNum == 0 ? "" : String.valueOf(info.deliverNum);
        EditDialog dialog = new EditDialog(hostActivity, getString(R.string.input_print_count_title),
                getString(R.string.input_the_print_count), num);
        dialog.setOnConfirmListener(text -> {
            info.isSelect = true;
            info.deliverNum = NumberUtils.parseInt(text);
            binding.tvDeliverSurfaceOrder.setText(String.format(getString(R.string.deliver_num_formal), info.deliverNum));
            presenter.savePrintType(info);

            dialog.dismiss();
        });
        dialog.setOnDismissListener(dialog2 -> {
            if (info.deliverNum == 0) {
                binding.cbDeliverSurfaceOrderPrint.setChecked(false);
            }
        });
        dialog.show();
        dialog.setInputType(InputType.TYPE_CLASS_NUMBER);
        if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            EditTextUtils.disableSoftInput(dialog.getEditText());
        }

        dialog.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 最多打印10张
                int value = NumberUtils.parseInt(s.toString());
                // A value above 10, such as 12, is replaced by "10" with a toast.
                if (value > 10) {
                    showToastResId(R.string.max_print_deliver_surface_order_hint);
                    dialog.setInputText("10");
                }
            }
        });
    }

    /**
     * Tracks whether a finger is down on the scroll view, set by the touch listener in afterInit.
     */
    private boolean isTouching = false;

    /**
     * Blocking dialog whose button finishes the activity. It cannot be cancelled by back or by
     * touching outside.
     */
    public void showErrorAndFinish(String message) {
        OneButtonDialog dialog = new OneButtonDialog.Builder().setContent(message)
                .setBottomText(getString(R.string.sure)).create(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setListener(view -> finish());
        dialog.show();
    }

    /**
     * The content passed in is replaced after show by three tip strings, with the middle one in
     * orange. The button finishes the host activity.
     */
    public void showNoWarehouseTips(String content) {
        OneButtonDialog dialog = new OneButtonDialog.Builder().setContent(content)
                .setBottomText(getString(R.string.iknow)).create(this.hostActivity);
        dialog.setCancelable(false);

        String tips1 = hostActivity.getString(R.string.checkout_tips_no_warehouse_set_tips1);
        String tips2 = hostActivity.getString(R.string.checkout_tips_no_warehouse_set_tips2);
        String tips3 = hostActivity.getString(R.string.checkout_tips_no_warehouse_set_tips3);

        SpannableStringBuilder ssb = new SpannableStringBuilder(tips1 + tips2 + tips3);
        ForegroundColorSpan span = new ForegroundColorSpan(hostActivity.getResources().getColor(R.color.kpOrange));
        int start = tips1.length();
        ssb.setSpan(span, start, start + tips2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        dialog.setListener(view -> closeActivity(view));
        dialog.show();

        TextView contentView = dialog.getContentView();
        contentView.setText(ssb);
        contentView.setVisibility(View.VISIBLE);
    }

    private void closeActivity(View view) {
        hostActivity.finish();
    }
}
