/*
 * Records a payment against an order, or against the parent order of a delivery order, and lets
 * the operator set the amount, discount, payment type, store, pay date, remark and print mode. The
 * order arrives either serialized in the intent or, in delivery mode, through a presenter chain
 * that loads the delivery order and then the order, after which the screen is filled. Text
 * watchers keep the balance switch, the discount label, the amount cap and the selected payment
 * type consistent with what is typed. Submission runs submitReceipt, then submitPayment, which
 * builds an OrderFinanceReq, then presenter.validateOrder; onSubmitConfirm passes it to
 * submitFinance, which settles through the presenter or submits directly. The fields unpaidAmount,
 * discount and payType are shared by all of these steps, so unpaidAmount must be computed by
 * initOrderData before any amount is checked.
 */
package com.cytatix.operator.biz.order.orderreceipt;

import android.content.Intent;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TypefaceSpan;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.order.OrderDetailRemarkImageAdapter;
import com.cytatix.operator.biz.order.pay.paystatus.PayStatusActivity;
import com.cytatix.operator.biz.order.pay.qrcode.QRCodePayActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.common.scan.ScanHelper;
import com.cytatix.operator.databinding.ActivityOrderReceiptBinding;
import com.cytatix.operator.entity.MediaBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.LocaleManager;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.pojo.CustomerTradeCollect;
import com.cytatix.operator.pojo.DeliveryOrder;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.PrintReceipt;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.remote.model.request.OrderFinanceReq;
import com.cytatix.operator.remote.model.response.OrderPayStatusResp;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StringUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.DiscountDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.SingleDateChooseDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import app.keyboard.NumberKeyboardHelper;

import app.scanner.KeyLifecycleListener;

import app.unionpay.UnionPayHelper;

/** 订单收款 */
public class OrderReceiptActivity
    extends HiltOrderReceiptActivity<OrderReceiptPresenter, ActivityOrderReceiptBinding>
    implements View.OnClickListener {

  /**
   * Read from the intent only when no serialized order is present; onDeliveryOrderLoaded later
   * uses it to load the order.
   */
  private long orderId;
  /**
   * Receipt date in epoch millis. It defaults to the current locale calendar time, can be changed
   * through the date dialog, and is copied into financeReq.payTime and the local print receipt.
   */
  private long payTime;
  /**
   * Nonzero only in delivery mode. submitReceipt tests it for zero to decide whether the
   * over-payment dialog may appear.
   */
  private long deliveryOrderId;
  /**
   * Cap on the receipt amount for delivery orders, the smaller of unpaidAmount and the delivery
   * receivable minus returns. It stays 0 until initOrderData runs with a loaded delivery order.
   */
  private double maxReceiptAmount;
  /**
   * Comma-separated image paths returned by AddRemarkActivity; showRemarkImages splits it and
   * submitPayment sends it unchanged.
   */
  private String remarkImage;
  /**
   * 1 selects local printing through PrintReceipt and 0 selects cloud printing. It matches the
   * indexes of the items built in showPrintTypeDialog. bindOrderInfo switches the default to 0
   * when function flag 8 is present.
   */
  private int printType = 1;

  /**
   * Currently selected payment type, first restored from DataManager. loadPayTypes swaps it for
   * the list entry with the same payTypeId. While it is null, submitPayment refuses to build a
   * request.
   */
  protected PayType payType;
  private DiscountDialog discountDialog;

  private Order order;
  private DeliveryOrder deliveryOrder;
  @Inject ReceiptManager printManager;

  private OrderDetailRemarkImageAdapter remarkImageAdapter;
  /**
   * Set only by onCustomerTradeCollectLoaded; its customerBalance feeds the balance switch label
   * and the balance deduction in submitPayment.
   */
  private CustomerTradeCollect tradeCollect;
  private boolean isDeliveryOrder = false;
  @Inject UserSession accountManager;

  private BottomListDialog<PayType> payTypeDialog;
  /**
   * One list instance is kept because the pay-type dialog is built on it; loadPayTypes clears and
   * refills it.
   */
  private final List<PayType> payTypes = new ArrayList<>();
  private List<Store> storeList;
  private BottomListDialog<Store> storeDialog;
  private Store store;
  private String authCode = null;
  /**
   * Order receivable minus received, rounded to moneyScale. For example, receivable 100 with 30
   * received gives 70.
   */
  private double unpaidAmount;
  private double deliveryOrderAmount;
  /**
   * Amount forgiven, always derived as unpaidAmount minus the agreed price. With 70 unpaid and a
   * price of 63, it is 7.
   */
  private double discount;
  @Inject BasicDataManager shopConfig;

  /**
   * Decimal places used for every rounding, formatting and input filter in this screen.
   */
  private int moneyScale;
  /**
   * Reacts to edits of tvNeedPay. applyDiscount detaches it while writing unpaidAmount there;
   * otherwise it would recompute discount as 70 - 70 = 0 and overwrite the amount field.
   */
  private SimpleTextWatcher needPayWatcher;
  private SimpleTextWatcher moneyLimitWatcher;
  /**
   * Supplies the scan payment type that loadPayTypes inserts at the head of the list.
   */
  @Inject @Named("le_pay") Provider<PayType> lePayTypeProvider;

  @Override
  protected void initEvents() {
    // Set before anything else because every amount shown or parsed later is scaled by it.
    moneyScale = 2;
    // A missing or unreadable extra leaves order null, which switches the screen to delivery mode
    // below.
    order = (Order) SerializeUtils.deserialize(getIntent().getByteArrayExtra("order"));
    payType =
        (PayType)
            DataManager.getInstance()
                .getObjectWithFlag("local.order.receipt.type", PayType.class, false);
    // Copy of the cached store list; initStoreSelector decides from its size whether a store row
    // is shown.
    storeList = DIProvider.getStockManager().getSyncManager().getCachedHListCopy();
    payTime = LocaleManager.getInstance().getCurrentCalendar().getTime().getTime();

    if (order == null) {
      orderId = getIntent().getLongExtra("order_id", 0);
      deliveryOrderId = getIntent().getLongExtra("dvyOrderId", 0);
      deliveryOrderAmount = getIntent().getDoubleExtra("dvyOrderAmount", 0);
      if (orderId == 0 || deliveryOrderId == 0) {
        showToastResId(R.string.data_error);
        onBackPressed();
      }

      // Starts the chain loadDeliveryOrder, then onDeliveryOrderLoaded, then loadOrder, then
      // onOrderLoaded, which calls initViews again with the order present.
      isDeliveryOrder = true;
      presenter.loadDeliveryOrder(deliveryOrderId);
    }
  }

  @Override
  protected void initViews() {
    // Runs once at startup and again from onOrderLoaded, so the order data is bound only when an
    // order exists.
    if (isDeliveryOrder) {
      binding.simpleActionbar.setTitle(R.string.delivery_order_receipt);
    } else {
      binding.simpleActionbar.setTitle(R.string.order_receipt);
    }

    if (order != null) {
      initOrderData();
    }
  }

  @Override
  public void onClick(View v) {
    int viewId = v.getId();
    // The remark screen gets the current text and images; its result comes back to onRemarkResult.
    if (viewId == R.id.rl_remark) {
      Intent intent = new Intent(this, AddRemarkActivity.class);
      intent.putExtra("productRemark", binding.tvRemark.getText().toString());
      intent.putExtra("add_remark_type", 73);
      intent.putExtra("remark_image", remarkImage);
      ActivityLauncher.forSupportActivity(this)
          .startActivityForResult(intent, this::onRemarkResult);
    } else if (viewId == R.id.ll_pay_type_name) {
      // payTypeDialog is built only in loadPayTypes, so until the payment types have arrived this
      // tap requests them again.
      if (payTypeDialog == null) {
        presenter.loadPaymentAccounts();
      } else {
        payTypeDialog.showAndRefresh();
      }

    } else if (viewId == R.id.tv_ok) {
      // Clearing authCode makes a manual submit start a fresh scan in payByScanCode instead of
      // reusing a code already scanned.
      authCode = null;
      submitReceipt();

    } else if (viewId == R.id.ll_store) {
      // storeDialog exists only when at least two stores were found, so otherwise the cache is
      // read again and the selector rebuilt.
      if (storeDialog != null) {
        storeDialog.show();
      } else {
        storeList = DIProvider.getStockManager().getSyncManager().getCachedHListCopy();
        initStoreSelector();
      }
    } else if (viewId == R.id.ll_discount) {
      if (discountDialog == null) {
        discountDialog = new DiscountDialog(activity, moneyScale);
        discountDialog.setOnDiscountConfirmListener(this::applyDiscount);
      }
      // The dialog receives the unpaid amount and the current price. With 70 unpaid and discount
      // 7, it opens at 63.
      discountDialog.setDiscountInfo(
          unpaidAmount, DoubleUtils.subtractScaled(moneyScale, unpaidAmount, discount));
      discountDialog.showDialog();
    } else if (viewId == R.id.tv_clear) {
      EditTextUtils.stripTrailingZeros(binding.tvNeedPay);
    } else if (viewId == R.id.ll_pay_time) {
      // initOrderData hides the arrow for delivery orders, which locks the pay date there.
      if (binding.ivPayTimeArrows.getVisibility() == View.GONE) {
        return;
      }
      SingleDateChooseDialog.builder(activity)
          .setTitle(activity.getString(R.string.select_receive_date))
          .setSelectedDate(payTime)
          .setInitialDate(LocaleManager.getInstance().getCurrentCalendar().getTime().getTime())
          .setDateType(1)
          .setListener(this::setPayTime)
          .setCancelable(true)
          .show();
    }
  }

  private void onRemarkResult(int resultCode, Intent data) {
    // An empty remark hides the text view. The images are refreshed from the returned paths even
    // when none are returned.
    if (resultCode == RESULT_OK) {
      if (resultCode == RESULT_OK && data != null) {
        String remark = data.getStringExtra("productRemark");
        if (TextUtils.isEmpty(remark)) {
          binding.tvRemark.setVisibility(View.GONE);
        } else {
          binding.tvRemark.setVisibility(View.VISIBLE);
          binding.tvRemark.setText(remark);
        }

        remarkImage = data.getStringExtra("remark_image");
        showRemarkImages();
      }
    }
  }

  /**
   * The argument is the price after discount, not the discount. With 70 unpaid and a price of 63,
   * discount becomes 7, the amount field shows 63.00 and the label shows 90.00%.
   */
  private void applyDiscount(double discountDouble) {
    discount = DoubleUtils.subtractScaled(moneyScale, unpaidAmount, discountDouble);
    binding.etMoney.setText(
        NumberFormatUtils.formatDecimal(Double.valueOf(discountDouble), moneyScale));
    // The watcher is removed for this write so it does not reset discount and the amount field
    // from the unpaid total.
    binding.tvNeedPay.removeTextChangedListener(needPayWatcher);
    binding.tvNeedPay.setText(
        NumberFormatUtils.formatDecimal(Double.valueOf(unpaidAmount), moneyScale));
    binding.tvNeedPay.addTextChangedListener(needPayWatcher);

    // A zero price or zero unpaid amount shows a fixed 100 instead of the ratio, which would
    // divide by zero when unpaidAmount is 0.
    if (discountDouble != 0 && unpaidAmount != 0) {
      binding.tvDiscount.setText(
          String.format(
              "%s%s(%s%s)",
              getString(R.string.preferential),
              NumberFormatUtils.formatDecimal(Double.valueOf(discount), moneyScale),
              NumberFormatUtils.formatDecimal(
                  Double.valueOf(discountDouble / unpaidAmount * 100), moneyScale),
              "%"));
    } else {
      binding.tvDiscount.setText(
          String.format(
              "%s%s(%s%s)",
              getString(R.string.preferential),
              NumberFormatUtils.formatDecimal(Double.valueOf(discount), moneyScale),
              100 + "",
              "%"));
    }
  }

  /**
   * Listener of the version-expired dialog; the caller gets RESULT_OK and this screen closes.
   */
  private void exitWithResult(View view) {
    setResult(RESULT_OK);
    onBackPressed();
  }

  private void submitReceipt() {
    final String moneyString = binding.etMoney.getText().toString().trim();
    // The trimmed text of the amount field is the payment amount used by every check below.
    final double money = NumberUtils.parseDouble(moneyString);

    // A zero amount is accepted only when the customer balance switch is on, because the balance
    // then pays.
    if (!binding.scBalance.isChecked() && money == 0) {
      showMessage(getString(R.string.please_input_receipt_money));
      return;
    }

    if (order.isVisitor()) {
      if (unpaidAmount != 0) {
        // For visitor orders, the amount plus discount may not exceed the unpaid amount. With 70
        // unpaid, discount 7 and 65 typed, 72 > 70, so the field is reset to 63.00 and nothing is
        // submitted.
        if (DoubleUtils.add2(money, discount) > unpaidAmount) {
          String formatDecimal =
              NumberFormatUtils.formatDecimal(
                  DoubleUtils.subtractScaled(moneyScale, unpaidAmount, discount), moneyScale);

          showToastMessage(String.format(getString(R.string.input_receipt_between), formatDecimal));

          binding.etMoney.setText(formatDecimal);
          EditTextUtils.moveCursorToEnd(binding.etMoney);
          return;
        }
      }

      // A visitor order with nothing unpaid cannot take a receipt, so the screen closes.
      if (unpaidAmount == 0) {
        showToastResId(R.string.cannot_receive_default_customer_order);

        finish();
        return;
      }
    } else {
      // Negative amounts on customer orders are replaced by the full unpaid amount and not
      // submitted.
      if (money < 0) {
        showToastResId(R.string.input_receipt_larger_than_zero);

        binding.etMoney.setText(
            NumberFormatUtils.formatDecimal(Double.valueOf(unpaidAmount), moneyScale));
        EditTextUtils.moveCursorToEnd(binding.etMoney);
        return;
      }
    }

    // 如果是配送单，那么过款不需要弹窗
    if (deliveryOrderId == 0 && !order.isVisitor()) {
      // Overpaying a customer order asks a question only when bit 1 of the company customerFlag is
      // set; otherwise the payment goes through as is.
      if (DoubleUtils.addScaled(moneyScale, money, discount) > unpaidAmount) {
        long customerFlag = shopConfig.getCorporationSetting().customerFlag;
        if ((customerFlag & 1L) != 0) {
          // Excess over the unpaid amount. Paying 80 with no discount on 70 unpaid gives 10.
          double debt =
              DoubleUtils.subtractScaled(
                  moneyScale, DoubleUtils.addScaled(moneyScale, money, discount), unpaidAmount);

          TwoButtonDialog dialog =
              new TwoButtonDialog.Builder()
                  .setTitle(
                      getString(
                          R.string.receipt_much_money_format,
                          LocaleUtils.getCurrencySymbol(),
                          NumberFormatUtils.formatDecimal(Double.valueOf(debt), moneyScale)))
                  .setRightText(getString(R.string.remember_to_debt))
                  .setLeftText(getString(R.string.cash_balance))
                  .create(activity);
          // The right button submits with cashBalance false and the left button with true; these
          // match the remember_to_debt and cash_balance labels.
          dialog.setListener(
              new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onRightClick(View view) {
                  submitPayment(money, false);
                }

                @Override
                public void onLeftClick(View view) {
                  submitPayment(money, true);
                }
              });
          dialog.show();
        } else {
          submitPayment(money, false);
        }
      } else {
        submitPayment(money, false);
      }
    } else {
      submitPayment(money, false);
    }
  }

  private void submitPayment(double payMoney, boolean cashBalance) {
    // Without a payment type no request is built, so the user is asked to choose one.
    if (payType == null) {
      showToastResId(R.string.select_received_type);
      return;
    }

    // The request comes from DataManager, and all fields below are set on it before validation.
    OrderFinanceReq financeReq = DataManager.getInstance().newOrderFinanceReq();
    financeReq.amount = payMoney;
    financeReq.payTypeId = payType.payTypeId;
    financeReq.payTypeName = payType.payTypeName;
    financeReq.payTime = payTime;

    // 如果勾选了使用余额
    if (binding.scBalance.isChecked()) {
      // The balance covers only what money and discount leave open. With 70 unpaid, 40 paid, no
      // discount and a balance of 50, 90 > 70, so 30 is deducted. With a balance of 20, the sum is
      // 60 and all 20 is deducted.
      if (DoubleUtils.addThreeScaled(
              moneyScale, payMoney, discount, tradeCollect.customerBalance)
          > unpaidAmount) {
        financeReq.balanceDeductAmount =
            DoubleUtils.subtractThreeScaled(moneyScale, unpaidAmount, payMoney, discount);
      } else {
        financeReq.balanceDeductAmount = tradeCollect.customerBalance;
      }
    } else {

      // With the switch off, no balance is used even if the customer has one.
      financeReq.balanceDeductAmount = 0;
    }

    financeReq.discountAmount = discount;
    financeReq.cashBalance = cashBalance;

    // 流水备注
    financeReq.remarkImage = remarkImage;
    financeReq.remark = binding.tvRemark.getText().toString();

    // The request is not sent here; validateOrder receives it with the order's id and sysVersion
    // so they can be checked first.
    presenter.validateOrder(order.orderId, order.sysVersion, financeReq);
  }

  /** 提交订单 */
  private void submitFinance(
      Long storeId,
      String receiptStoreName,
      int orderSysVersion,
      long orderId,
      OrderFinanceReq financeReq,
      boolean cashBalance) {
    // On an A8 device, when the scan type (id 992) is selected or no type is set, settlement goes
    // through presenter.settleOrder; every other case submits directly.
    if (DeviceProperties.DeviceChecks.isAposA8()
        && (payType == null || payType.payTypeId == 992L)) {
      presenter.settleOrder(
          storeId, receiptStoreName, orderSysVersion, orderId, financeReq, cashBalance);
    } else {
      submitFinanceDirect(
          storeId, receiptStoreName, orderSysVersion, orderId, financeReq, cashBalance);
    }
  }

  private void submitFinanceDirect(
      Long storeId,
      String receiptStoreName,
      int orderSysVersion,
      long orderId,
      OrderFinanceReq financeReq,
      boolean cashBalance) {
    // Also called after a successful bank payment, so the extra bank fields travel in the same
    // submit call.
    presenter.submitOrder(
        storeId, receiptStoreName, orderSysVersion, orderId, financeReq, cashBalance);
  }

  /** 绑定订单信息 */
  private void bindOrderInfo() {
    // The discount row and clear button are shown or hidden by the authority check with these
    // codes.
    AuthorityChecker.setVisibilityByAuthority(
        3,
        512L,
        binding.llDiscount,
        binding.tvClear);
    ImageLoader2.getInstance()
        .displayAvatarSmall(
            order.customerAvatar,
            binding.ivUserHead,
            StringUtils.getAbbreviation(order.customerName));
    // A non-empty company name is joined to the customer name through the dot2 format.
    binding.tvCustomerName.setText(
        TextUtils.isEmpty(order.customerCompany)
            ? order.customerName
            : getString(R.string.dot2, order.customerName, order.customerCompany));
    // The phone is shown only if it is present and the staff member may view phones for the
    // customer's handler; otherwise the email is shown.
    binding.tvCustomerPhone.setText(
        (!TextUtils.isEmpty(order.customerPhone)) // 电话
                && UserSession.getInstance()
                    .getStaffRead()
                    .hasViewCustomerPhone(order.customerHandlerStaffId)
            ? order.customerPhone
            : order.customerEmail);

    if (!TextUtils.isEmpty(binding.tvCustomerPhone.getText())) {
      binding.tvCustomerPhone.setVisibility(View.VISIBLE);
    } else {
      binding.tvCustomerPhone.setVisibility(View.GONE);
    }

    binding.tvPayTime.setText(DateUtils.formatTime(payTime, "yyyy-MM-dd"));
    // The screen starts with no discount, shown as 0 and 100%.
    binding.tvDiscount.setText(String.format("%s%s(%s%s)", getString(R.string.preferential), 0, 100, "%"));

    String debtStr = NumberFormatUtils.formatDecimal(unpaidAmount, moneyScale);
    binding.tvDebt.setText(debtStr);

    // The amount defaults to the full unpaid amount, which also disables the balance switch until
    // a smaller amount is typed.
    binding.etMoney.setText(debtStr);
    if (unpaidAmount != 0) {
      EditTextUtils.moveCursorToEnd(binding.etMoney);
    }

    updateBalanceSwitch(binding.etMoney.getText().toString().trim());

    // 开通云打印时默认使用云打印
    if (accountManager.hasFunctionFlag(8)) {
      printType = 0;
      binding.tvSelectPrint.setText(R.string.cloud_print);
      binding.tvSelectPrint.setVisibility(View.VISIBLE);
    }

    // The already-received row appears only for normal orders with something received.
    if (!isDeliveryOrder && order.received > 0) {
      binding.llReceived.setVisibility(View.VISIBLE);
      binding.tvReceivedMoney.setText(
          NumberFormatUtils.formatDecimal(Double.valueOf(order.received), moneyScale));
    } else {
      binding.llReceived.setVisibility(View.GONE);
    }

    // In delivery mode the debt title names the delivery amount, and the order's own unpaid amount
    // moves to a separate line.
    if (isDeliveryOrder) {
      binding.tvOrderAmount.setVisibility(View.VISIBLE);
      binding.tvOrderAmount.setText(
          getString(
              R.string.order_debut,
              NumberFormatUtils.formatDecimal(Double.valueOf(unpaidAmount), moneyScale)));
      binding.tvDebtTitle.setText(R.string.delivery_order_amount);
    } else {
      binding.tvOrderAmount.setVisibility(View.GONE);
      binding.tvDebtTitle.setText(R.string.simple_this_order_debt);
    }
  }

  private void initOrderData() {
    // Computed first because the input setup and order binding below format it.
    unpaidAmount = DoubleUtils.subtractScaled(moneyScale, order.receivable, order.received);

    initAmountInput();

    bindOrderInfo();
    initStoreSelector();
    presenter.loadPaymentAccounts();

    // Visitor orders and orders without a customer id skip the trade summary, so tradeCollect
    // stays null for them.
    if (!order.isVisitor() && order.customerId != 0) {
      presenter.loadCustomerTradeCollect(order.customerId);
    }

    // Delivery orders lock the discount, clear button and pay date, and cap the amount.
    if (isDeliveryOrder && deliveryOrder != null) {
      binding.tvClear.setVisibility(View.GONE);
      binding.llDiscount.setVisibility(View.GONE);
      binding.ivPayTimeArrows.setVisibility(View.GONE);

      // The delivery receivable minus returns. For example, 50 receivable with 5 returned gives
      // 45; with 30 still unpaid on the order, the cap and default amount become 30.
      double deliveryNeedPayDouble =
          DoubleUtils.subtract2(
              deliveryOrder.orderExtend.getReceivable(),
              deliveryOrder.orderExtend.getReturnTotalAmount());
      String deliveryNeedPayStr =
          NumberFormatUtils.formatDecimal(deliveryNeedPayDouble, moneyScale);
      binding.tvDebt.setText(deliveryNeedPayStr);

      // 这里校验下当前订单代收不能超过订单后续待收和配送单应收
      if (unpaidAmount < deliveryNeedPayDouble) {
        maxReceiptAmount = unpaidAmount;
      } else {
        maxReceiptAmount = deliveryNeedPayDouble;
      }
      String maxReceiptStr = NumberFormatUtils.formatDecimal(maxReceiptAmount, moneyScale);
      binding.etMoney.setText(maxReceiptStr);
    }
  }

  private void selectPayType(PayType defaultPayType) {
    // A null argument leaves the selection unchanged; findCashPayType returns null when no
    // non-scan type exists.
    if (defaultPayType == null) {
      return;
    }

    // 设置新支付类型
    if (payType != null) {
      // The old type is deselected so the shared dialog list marks only one entry.
      payType.setSelected(false);
    }
    payType = defaultPayType;
    payType.setSelected(true);
    binding.tvPayTypeName.setText(payType.getTitle());
    binding.tvOk.setText(
        getString(
            defaultPayType.payTypeId == 992L
                ? R.string.scan_qrcode_gathering
                : R.string.complete));

    // The scan type requires an exact amount, so the field is reset to unpaid minus discount; 70
    // unpaid with discount 7 gives 63.00.
    if (defaultPayType.payTypeId == 992L) {
      double priceDouble = DoubleUtils.subtractScaled(moneyScale, unpaidAmount, discount);
      String priceString = NumberFormatUtils.formatDecimal(priceDouble, moneyScale);
      binding.etMoney.setText(priceString);
    }
  }

  /**
   * 扫码付款
   *
   * @param orderId 订单ID
   */
  private void payByScanCode(long orderId) {
    OrderPayStatusResp orderPayStatusResp = new OrderPayStatusResp();
    orderPayStatusResp.orderId = orderId;
    // 已有付款码时直接查询支付状态
    if (authCode != null) {
      orderPayStatusResp.authCode = authCode;
      PayStatusActivity.start(this, orderPayStatusResp, 2);
    } else {
      // 扫码并付款
      int appScanPay = shopConfig.getCorporationSetting().appScanPay;
      if (appScanPay == 1) {
        ScanHelper.startScanPay(this, orderPayStatusResp, 2);
      } else if (appScanPay == 2) {
        QRCodePayActivity.start(this, orderPayStatusResp, 2);
      }
    }
  }

  /** 初始化门店选择 */
  private void initStoreSelector() {
    // One store is chosen silently. With two or more, the first is preselected and a chooser is
    // built. With none, store stays null and a null id and name are sent.
    if (storeList.size() == 1) {
      binding.llStore.setVisibility(View.GONE);
      this.store = storeList.get(0);
    } else if (storeList.size() >= 2) {
      binding.llStore.setVisibility(View.VISIBLE);
      this.store = storeList.get(0);
      storeList.get(0).selected = true;
      binding.tvStoreName.setText(storeList.get(0).storeName);

      storeDialog =
          new BottomListDialog<Store>(
              activity, storeList, getString(R.string.choose_store), R.style.BottomDialog);
      storeDialog.setOnItemSelectedListener((position, item) -> onStoreChosen(position, (Store) item));
    } else {
      this.store = null;
      binding.llStore.setVisibility(View.GONE);
    }
  }

  /** 判断订单状态，是否可以改变余额使用开关 */
  private void updateBalanceSwitch(String moneyString) {
    double receiptMoney = NumberUtils.parseDouble(moneyString);
    // The switch is disabled and cleared when the receivable is negative or the amount plus
    // discount already covers the debt. With 70 unpaid, 70 typed disables it; 40 typed enables it.
    if (DoubleUtils.round(order.receivable, moneyScale) < 0
        || unpaidAmount <= DoubleUtils.addScaled(moneyScale, receiptMoney, discount)) {
      binding.scBalance.setChecked(false);
      binding.scBalance.setEnabled(false);
    } else {
      binding.scBalance.setEnabled(true);
    }
  }

  /** 加载支付方式 */
  private void loadPayTypes(List<PayType> payTypes) {
    // Incoming types replace the previous list so repeated loads do not duplicate entries.
    this.payTypes.clear();
    this.payTypes.addAll(payTypes);

    boolean needInsertCode = false;
    // 判断是否需要扫码收款
    if (shopConfig.getCorporationSetting().appScanPay != 0
        && shopConfig.getCorporationSetting().isOpenScanPay()) {
      needInsertCode = true;
    }

    // 判断机型是否为A8，若是则必须提供扫码支付
    if (DeviceProperties.DeviceChecks.isAposA8()) {
      needInsertCode = true;
    }

    // 在当前已有支付方式前面插入一个扫码收款
    if (needInsertCode) {
      this.payTypes.add(0, lePayTypeProvider.get());
    }

    boolean hasDefault = false;
    // A type restored earlier is matched by id so the list entry, not the stored copy, becomes
    // selected.
    for (int i = 0, len = this.payTypes.size(); i < len; ++i) {
      PayType pt = this.payTypes.get(i);
      if (payType != null && pt.payTypeId == payType.payTypeId) {
        pt.setSelected(true);
        selectPayType(pt);
        hasDefault = true;
      } else {
        pt.setSelected(false);
      }
    }

    // With no match, the inserted scan type or the first non-scan type becomes the default.
    if (!hasDefault) {
      if (needInsertCode) {
        selectPayType(this.payTypes.get(0));
      } else {
        selectPayType(findCashPayType());
      }
    }

    // The dialog is rebuilt on each load, so later taps show the refreshed list.
    payTypeDialog =
        new BottomListDialog<>(
            activity,
            this.payTypes,
            getString(R.string.choose_pay_type),
            R.style.BottomDialog);
    payTypeDialog.setOnItemSelectedListener((position, item) -> onPayTypeChosen(position, (PayType) item));
  }

  private void initAmountInput() {
    String hint = getString(R.string.receive_amount);
    SpannableStringBuilder builder = new SpannableStringBuilder(hint);
    // The hint text is drawn at 17dp in a serif face across its whole length.
    AbsoluteSizeSpan ass = new AbsoluteSizeSpan(17, true);
    builder.setSpan(ass, 0, hint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    TypefaceSpan typefaceSpan = new TypefaceSpan("serif");
    builder.setSpan(typefaceSpan, 0, hint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    binding.etMoney.setHint(builder);

    // Known POS devices get no soft keyboard; other devices get the in-app number keyboard
    // attached to the field.
    if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
      EditTextUtils.disableSoftInput(binding.etMoney);
    } else {
      NumberKeyboardHelper numberKeyboardHelper =
          new NumberKeyboardHelper(activity, binding.getRoot());
      numberKeyboardHelper.attach(binding.etMoney);
    }

    // Limits input to 11 digits and moneyScale decimals.
    EditTextUtils.setDecimalFilter(binding.etMoney, 11, moneyScale);

    binding.tvNeedPay.setText(
        NumberFormatUtils.formatDecimal(Double.valueOf(unpaidAmount), moneyScale));

    // The field's own textWatcher is attached here, before the watchers added in initData.
    binding.etMoney.addTextChangedListener(binding.etMoney.textWatcher);
  }

  private void showRemarkImages() {
    // The adapter, layout and click listener are set up only once; later calls just replace the
    // data.
    if (remarkImageAdapter == null) {
      binding.rvRemarkImage.addItemDecoration(new SpaceItemDecoration(10, 4));
      // Reverse the layout manager for display view
      LinearLayoutManager layoutManager = new GridLayoutManager(this, 4);
      layoutManager.setReverseLayout(true);
      binding.rvRemarkImage.setLayoutManager(layoutManager);
      remarkImageAdapter = new OrderDetailRemarkImageAdapter();
      binding.rvRemarkImage.setAdapter(remarkImageAdapter);
      remarkImageAdapter.setOnItemClickListener(this::previewRemarkImage);
    }

    ArrayList<String> remark = new ArrayList<>();
    // An empty remarkImage clears the grid. Otherwise the paths are reversed together with the
    // reversed layout.
    if (!TextUtils.isEmpty(remarkImage)) {
      Collections.addAll(remark, remarkImage.split(","));
      // Reverse image sequence
      Collections.reverse(remark);
    }
    remarkImageAdapter.setNewData(remark);
  }

  private static boolean isNotScanPayType(PayType type) {
    // 992 is the id used for scan payment throughout this screen.
    return type.payTypeId != 992L;
  }

  /**
   * The position is not needed because the item itself is the chosen type.
   */
  private void onPayTypeChosen(int position, PayType payType) {
    selectPayType(payType);
  }

  private void onStoreChosen(int position, Store store) {
    this.store = store;
    binding.tvStoreName.setText(store.getTitle());
  }

  private void onPrintTypeChosen(int index, CommonListSelect item) {
    // The index doubles as the print type because items are added as 0 for cloud and 1 for local.
    this.printType = index;
    binding.tvSelectPrint.setText(item.getTitle());
  }

  private void showPrintTypeDialog(View view) {
    // The dialog is rebuilt each time so the current choice is marked.
    List<CommonListSelect> printTypes = new ArrayList<>();
    printTypes.add(
        new CommonListSelect(
            0, getString(R.string.cloud_print), printType == 0));
    printTypes.add(
        new CommonListSelect(
            1, getString(R.string.local_print), printType == 1));

    BottomListDialog<CommonListSelect> dialog =
        new BottomListDialog<>(
            activity, printTypes, getString(R.string.select_printer), R.style.BottomDialog);
    dialog.setOnItemSelectedListener((position, item) -> onPrintTypeChosen(position, (CommonListSelect) item));
    dialog.show();
  }

  /** 预览备注图片 */
  private void previewRemarkImage(BaseQuickAdapter adapter, View v, int position) {
    ArrayList<MediaBean> urlList = new ArrayList<>();
    // Every image in the adapter's order is passed, and the tapped position opens first.
    List<String> listData = remarkImageAdapter.getData();
    for (String path : listData) {
      urlList.add(new MediaBean(path, false));
    }
    Intent intent = new Intent(this, ProductImagePreviewActivity.class);
    intent.putExtra("isProduct", false);
    intent.putExtra("product_photo_look", true);
    intent.putExtra("imagePath", urlList);
    intent.putExtra("selected_image", position);
    this.startActivity(intent);
  }

  private void setPayTime(long millis) {
    payTime = millis;
    // The date label shows only year, month and day; the full millis are kept for the request.
    binding.tvPayTime.setText(DateUtils.formatTime(millis, "yyyy-MM-dd"));
  }

  public void showMessageDialog(String s) {
    OneButtonDialog oneButtonDialog =
        new OneButtonDialog.Builder().setTitle(s).create(activity);
    oneButtonDialog.show();
  }

  public void showPayTypes(List<PayType> payTypes) {
    // Public entry that fills the payment types and builds their dialog.
    loadPayTypes(payTypes);
  }

  public void onReceiptSuccess(OrderFinanceReq financeReq, String cloudTicketNo) {
    // Printing happens only when the print box is checked: local printing builds a receipt from
    // the request, cloud printing uses the ticket number.
    if (binding.cbPrint.isChecked()) {
      if (printType == 1) {
        PrintReceipt printReceipt =
            PrintReceipt.create(
                order,
                this.store,
                financeReq.amount,
                financeReq.payTypeName,
                financeReq.remark,
                String.format(
                    "%s(%s)",
                    getString(R.string.order_receipt),
                    order.orderNum),
                financeReq.payTime);
        PrintEntryActivity.startPrintReceipt(this, printReceipt);
      } else {
        PrintEntryActivity.startPrintCloudFlow(
            this, 2, cloudTicketNo);
      }
    }

    // The result is set before any scan screen starts, so the caller sees success even if the scan
    // is left.
    setResult(RESULT_OK);

    // Outside A8 devices, the scan type starts the scan or status flow only after the receipt is
    // recorded; on A8 devices the scan was handled during settlement.
    if (payType != null
        && (payType.payTypeId == 992L)
        && !DeviceProperties.DeviceChecks.isAposA8()) {
      payByScanCode(order.orderId);
    } else {
      showMessage(getString(R.string.receipt_success));
    }
    // The screen closes in every case, including after starting a scan screen.
    onBackPressed();
  }

  public void onHebeiBankPay(
      Long storeId,
      String receiptStoreName,
      int orderSysVersion,
      long orderId,
      OrderFinanceReq financeReq,
      boolean cashBalance) {
    // The bank payment is made for the request amount. On failure the order is deleted by id; on
    // success the trace data is added and submitted directly, without going back through
    // submitFinance.
    UnionPayHelper.startPayment(
        this,
        financeReq.amount,
        new UnionPayHelper.ResultCallback() {
          @Override
          public void onFailure() {
            presenter.deleteOrder(orderId);
          }

          @Override
          public void onSuccess(String traceNo, double hebeiBankPayAmount, int hebeiBankPayType, String tradeInfo) {
            financeReq.hebeiBankPayAmount = hebeiBankPayAmount;
            financeReq.hebeiBankPayType = hebeiBankPayType;
            financeReq.hebeiBankTraceNo = traceNo;
            financeReq.fromPos = true;
            submitFinanceDirect(
                storeId, receiptStoreName, orderSysVersion, orderId, financeReq, cashBalance);
          }
        });
  }

  public void onDeliveryOrderLoaded(DeliveryOrder order) {
    // A missing delivery order or missing extension closes the screen; otherwise the order load
    // follows.
    if (order == null || order.orderExtend == null) {
      showToastResId(R.string.data_error);
      onBackPressed();
    } else {
      this.deliveryOrder = order;
      presenter.loadOrder(orderId);
    }
  }

  @Override
  protected OrderReceiptPresenter createPresenter() {
    // Each screen gets its own presenter.
    return new OrderReceiptPresenter();
  }

  public void showVersionExpired() {
    // Not cancelable, so the only way out is the button that returns RESULT_OK and closes.
    OneButtonDialog dialog =
        new OneButtonDialog.Builder()
            .setTitle(
                activity.getString(R.string.order_system_version_expire))
            .create(activity);
    dialog.setCancelable(false);
    dialog.show();
    dialog.setListener(this::exitWithResult);
  }

  public void onSubmitConfirm(boolean enoughMoneyToDeduct, String msgStr,
                              OrderFinanceReq financeReq) {
    // When the money suffices, the request is submitted with cashBalance false. Otherwise msgStr
    // is shown and only the right button submits, with cashBalance true; the left button does
    // nothing.
    if (enoughMoneyToDeduct) {
      submitFinance(store == null ? null : store.storeId,
          store == null ? null : store.storeName,
          order.sysVersion, order.orderId, financeReq, false);
    } else {
      TwoButtonDialog dialog =
          new TwoButtonDialog.Builder()
              .setTitle(msgStr)
              .create(activity);
      dialog.setListener(
          new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onRightClick(View view) {
              submitFinance(store == null ? null : store.storeId,
                  store == null ? null : store.storeName,
                  order.sysVersion, order.orderId, financeReq, true);
            }

            @Override
            public void onLeftClick(View view) {
            }
          });
      dialog.show();
    }
  }

  @Override
  protected ActivityOrderReceiptBinding createBinding() {
    // Inflates the layout that every binding field above refers to.
    return ActivityOrderReceiptBinding.inflate(this.getLayoutInflater());
  }

  public void onBackClick() {
    // Same as the system back action.
    onBackPressed();
  }

  @Override
  protected void handleScanResult(
      String code, KeyLifecycleListener.ScanCallback callback, boolean fromKeyboard) {
    // Scans are ignored while loading or when empty.
    if (!isLoadingShowing() && !TextUtils.isEmpty(code)) {
      // Only the scan type outside A8 devices treats a scanned code as a payment code; it is
      // stored and the receipt submitted at once.
      if (payType != null
          && (payType.payTypeId == 992L)
          && !DeviceProperties.DeviceChecks.isAposA8()) {
        // 扫到付款码后直接收款
        authCode = code;
        submitReceipt();
      }
    }
  }

  public void onCustomerTradeCollectLoaded(CustomerTradeCollect collect) {
    // Without the trade summary the balance logic cannot run, so the screen closes.
    if (collect == null) {
      ToastUtils.showShortRes(R.string.get_customer_trade_failed);
      onBackPressed();
      return;
    }
    tradeCollect = collect;
    // The balance row appears only with a nonzero balance and bit 1 of customerFlag set.
    if (collect.customerBalance != 0
        && (shopConfig.getCorporationSetting().customerFlag & 1L) != 0) {
      binding.llBalance.setVisibility(View.VISIBLE);
      binding.lineBalance.setVisibility(View.VISIBLE);
      String balanceText =
          getString(R.string.available_balance)
              + " "
              + NumberFormatUtils.formatDecimal(tradeCollect.customerBalance, moneyScale);
      binding.tvCustomerBalance.setText(balanceText);
    } else {
      binding.llBalance.setVisibility(View.GONE);
      binding.lineBalance.setVisibility(View.GONE);
    }
  }

  public void onOrderLoaded(Order order) {
    // Stored before the null check; a null order closes the screen.
    this.order = order;
    if (order == null) {
      showToastResId(R.string.data_error);
      onBackPressed();
      return;
    }
    // Runs the same setup as a serialized order, now with the delivery order already stored.
    initViews();
  }

  @Override
  public void initData() {
    // One onClick handles all these views by id.
    setClickListeners(
        this,
        binding.rlRemark,
        binding.llPayTypeName,
        binding.tvOk,
        binding.llStore,
        binding.llDiscount,
        binding.tvClear,
        binding.llPayTime);

    binding
        .etMoney
        .addTextChangedListener(
            new SimpleTextWatcher() {
              @Override
              public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);

                String text = s.toString();
                // A leading minus is removed; setText calls this watcher again, and then the else
                // branch updates the balance switch.
                if (text.startsWith("-")) {
                  binding.etMoney.setText(text.substring(1));
                } else {
                  updateBalanceSwitch(text);
                }
              }

              @Override
              public void beforeTextChanged(
                  CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
              }
            });

    binding
        .etMoney
        .addTextChangedListener(
            new SimpleTextWatcher() {
              @Override
              public void onTextChanged(CharSequence s, int start, int before,
                                        int count) {
                // While the scan type or no type is selected, amounts that cannot be paid exactly
                // fall back to the first non-scan type.
                if (payType == null || payType.payTypeId == 992L) {
                  String receiptMoneyString = binding.etMoney.getText().toString().trim();
                  double receiptMoney =
                      DoubleUtils.round(NumberUtils.parseDouble(receiptMoneyString), moneyScale);
                  double receiptMoneyMax =
                      DoubleUtils.subtractScaled(moneyScale, unpaidAmount, discount);
                  // Anything at or below 0, or above unpaid minus discount, cannot be scanned.
                  if (receiptMoney <= 0 || receiptMoney > receiptMoneyMax) {
                    selectPayType(findCashPayType());
                  }

                  if (binding.scBalance.isChecked()) {
                    // 使用了余额支付，实收金额+余额不足时改用非扫码收款方式
                    if (DoubleUtils.addScaled(
                        moneyScale,
                        receiptMoney,
                        tradeCollect.customerBalance)
                        < receiptMoneyMax) {
                      selectPayType(findCashPayType());
                    }
                  } else {
                    // 未使用余额，则必须保证实收金额+优惠金额=应收金额（未收金额）
                    if (receiptMoney != receiptMoneyMax) {
                      selectPayType(findCashPayType());
                    }
                  }
                }
              }
            });

    // Installed only for delivery orders, and caps the input at the smaller of maxReceiptAmount and
    // unpaidAmount.
    this.moneyLimitWatcher =
        new SimpleTextWatcher() {
          @Override
          public void afterTextChanged(Editable s) {
            // With a cap of 30, typing 45 resets the field to 30.00. That reset fires this watcher
            // again, but 30 is no longer above the cap, so it stops.
            double amount = NumberUtils.parseDouble(s.toString());
            double maxReceipt = Math.min(maxReceiptAmount, unpaidAmount);
            if (amount > maxReceipt) {
              String str = NumberFormatUtils.formatDecimal(maxReceipt, moneyScale);
              binding.etMoney.setText(str);
            }
          }
        };

    if (isDeliveryOrder) {
      binding.etMoney.addTextChangedListener(moneyLimitWatcher);
    }

    this.needPayWatcher =
        new SimpleTextWatcher() {
          @Override
          public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            // Typing a price sets the discount. With 70 unpaid, 56 gives discount 14, shown as
            // 80.00%.
            double price = NumberUtils.parseDouble(s.toString());
            discount = DoubleUtils.subtractScaled(moneyScale, unpaidAmount, price);
            if (price != 0 && unpaidAmount != 0) {
              binding.tvDiscount.setText(
                  String.format(
                      "%s%s(%s%s)",
                      getString(R.string.preferential),
                      NumberFormatUtils.formatDecimal(Double.valueOf(discount), moneyScale),
                      NumberFormatUtils.formatDecimal(
                          Double.valueOf(price / unpaidAmount * 100), moneyScale),
                      "%"));
            } else {
              binding.tvDiscount.setText(
                  String.format(
                      "%s%s(%s%s)",
                      getString(R.string.preferential),
                      NumberFormatUtils.formatDecimal(Double.valueOf(discount), moneyScale),
                      100 + "",
                      "%"));
            }

            // Copying the price to the amount field runs that field's watchers, which check the
            // balance switch and payment type.
            binding.etMoney.setText(s.toString());
            EditTextUtils.moveCursorToEnd(binding.etMoney);
          }
        };

    binding.tvNeedPay.addTextChangedListener(needPayWatcher);

    // The print type can be changed only when function flag 8 is present.
    if (accountManager.hasFunctionFlag(8)) {
      binding.llPrint.setOnClickListener(this::showPrintTypeDialog);
    }
  }

  private PayType findCashPayType() {
    // Returns the first non-scan type in list order, whatever its kind, or null when the list has
    // none.
    for (PayType pt : payTypes) {
      if (isNotScanPayType(pt)) {
        return pt;
      }
    }
    return null;
  }
}
