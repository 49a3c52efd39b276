/*
 * Screen for entering one tracking number against a sales order or a delivery order, then saving
 * it or handing it back to the caller. beforeInit reads the launch extras. Pressing search or
 * scanning a code asks InputExpressPresenterImpl for matching courier companies, and
 * showExpressCompanies preselects the first one. The user can switch courier or pick a deliveryman
 * in child screens, whose results arrive through ActivityLauncher callbacks. Completing submits
 * everything, and onExpressSaved either opens ExpressListActivity or returns the saved record as a
 * serialized extra.
 */
package com.cytatix.operator.biz.delivery.express;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.cytatix.operator.biz.delivery.express.select.ExpressCompanyListActivity;
import com.cytatix.operator.biz.delivery.express.select.ResultExpressListActivity;
import com.cytatix.operator.biz.delivery.express.select.deliveryman.SelectDeliverymanActivity;
import com.cytatix.operator.common.scan.ScanHelper;
import com.cytatix.operator.databinding.ActivityInputLogisticsBinding;
import com.cytatix.operator.pojo.ExpressInfo;
import com.cytatix.operator.pojo.OrderExpressInfo;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.ModuleFlagChecker;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.paifa.operator.R;

import java.util.List;

import javax.inject.Inject;

import app.scanner.KeyLifecycleListener.ScanCallback;

public class InputExpressActivity extends InputExpressHiltBase
    implements InputExpressView, ScanCallback, View.OnClickListener {

  /**
   * Extra keys shared by newIntent and beforeInit; a mismatch makes beforeInit fall back to its
   * defaults.
   */
  private static final String EXPRESS_TYPE = "express_type";
  //销售订单id
  private static final String ORDER_ID = "order_id";
  private static final String DELIVERY_ORDER_ID = "delivery_order_id";
  //完成之后是否跳转到物流列表
  private static final String TO_EXPRESS_LIST = "to_express_list";
  /**
   * True from startWithDeliveryOrder and false from startWithOrder; initView uses it to decide
   * whether the deliveryman row shows.
   */
  private static final String IS_FROM_DELIVER = "is_from_deliver";
  @Inject
  InputExpressPresenterImpl presenter;

  @Inject
  ModuleFlagChecker permissionManager;

  /**
   * 0 when the extra is absent. onExpressSaved skips the toast for 0. The presenter sends types 1
   * and 2 to the server and handles any other type locally.
   */
  private int expressType;
  /**
   * The two start helpers pass 0 for whichever id they do not use.
   */
  private long orderId;
  private long deliveryOrderId;
  private boolean toExpressList;
  private boolean isFromDeliver;
  /**
   * Companies from the last tracking-number search; when non-empty, selectCourier offers these
   * instead of the general company screen.
   */
  private List expressList;
  /**
   * Needed for completion; set by search preselection or by the courier picker.
   */
  private ExpressInfo selectedExpress;
  /**
   * Optional; while null, the presenter leaves the record's distributor fields untouched.
   */
  private Staff selectedDeliveryman;

  public static Intent newIntent(Context context, int expressType, long orderId,
      long orderDeliveryId, boolean toExpressList, boolean isFromDeliver) {
    Intent intent = new Intent(context, InputExpressActivity.class);
    intent.putExtra(ORDER_ID, orderId);
    intent.putExtra(DELIVERY_ORDER_ID, orderDeliveryId);
    intent.putExtra(EXPRESS_TYPE, expressType);
    intent.putExtra(TO_EXPRESS_LIST, toExpressList);
    intent.putExtra(IS_FROM_DELIVER, isFromDeliver);
    return intent;
  }

  /**
   * Only the IME search action triggers a lookup and consumes the event; other actions return
   * false so default editor handling still runs.
   */
  private boolean onTrackingNumberAction(TextView v, int actionId, KeyEvent keyEvent) {
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      presenter.searchExpressCompany(v.getText().toString(), orderId, deliveryOrderId);
      EditTextUtils.hideKeyboardFor(binding.etTrackingNumber);
      return true;
    }
    return false;
  }

  private void onCourierResult(int resultCode, Intent data) {
    // A cancelled picker or missing data keeps the current selection.
    if (resultCode == RESULT_OK && data != null) {
      selectedExpress = (ExpressInfo) SerializeUtils.deserialize(
          data.getByteArrayExtra("express"));

      showCourier(selectedExpress.expName, getString(R.string.switch_courier));
    }
  }

  private void onDeliverymanResult(int resultCode, Intent data) {
    if (resultCode == RESULT_OK && data != null) {
      Staff staff = (Staff) SerializeUtils.deserialize(
          data.getByteArrayExtra("select_deliveryman"));
      selectedDeliveryman = staff;
      // Only the name is displayed; the whole Staff object is kept for submission.
      binding.tvDeliveryman.setText(staff.staffName);
    }
  }

  /**
   * Example: a courier is chosen but the field is empty, which gives false; once both are present
   * it gives true. It runs on every text change and every courier display.
   */
  private void updateCompleteButton() {
    binding.tvComplete.setEnabled(
        selectedExpress != null && !TextUtils.isEmpty(
            binding.etTrackingNumber.getText().toString()));
  }

  public static void start(Context context, int expressType, long orderId, long deliveryOrderId,
      boolean toExpressList, boolean isFromDeliver) {
    context.startActivity(
        newIntent(context, expressType, orderId, deliveryOrderId, toExpressList, isFromDeliver));
  }

  public static void startWithDeliveryOrder(Context context, int expressType, long deliveryOrderId,
      boolean toExpressList) {
    // Delivery-order launches pass orderId 0 and set isFromDeliver, making the deliveryman row
    // eligible.
    start(context, expressType, 0, deliveryOrderId, toExpressList, true);
  }

  public static void startWithOrder(Context context, int expressType, long orderId,
      boolean toExpressList) {
    // Sales-order launches pass deliveryOrderId 0 and keep the deliveryman row hidden.
    start(context, expressType, orderId, 0, toExpressList, false);
  }

  private void selectCourier() {
    Intent intent;
    // Search matches take priority: a non-empty expressList opens ResultExpressListActivity with
    // those entries, otherwise ExpressCompanyListActivity opens with no extras.
    if (expressList != null && !expressList.isEmpty()) {
      intent = ResultExpressListActivity.createIntent(this, expressList);
    } else {
      intent = new Intent(this, ExpressCompanyListActivity.class);
    }
    // Both pickers report back to onCourierResult.
    ActivityLauncher.forSupportActivity(this).startActivityForResult(intent, this::onCourierResult);
  }

  private void selectDeliveryman() {
    ActivityLauncher.forSupportActivity(this)
        .startActivityForResult(SelectDeliverymanActivity.createIntent(this),
            InputExpressActivity.this::onDeliverymanResult);
  }

  @Override
  protected ActivityInputLogisticsBinding createBinding() {
    return ActivityInputLogisticsBinding.inflate(getLayoutInflater());
  }

  /**
   * Reveals the switch link and re-evaluates the complete button, since the courier may have
   * changed.
   */
  public void showCourier(String courierName, String operateText) {
    binding.tvSwitchCourier.setVisibility(View.VISIBLE);
    binding.tvCourierName.setText(courierName);
    binding.tvSwitchCourier.setText(operateText);

    updateCompleteButton();
  }

  @Override
  protected InputExpressPresenter createPresenter() {
    // Hands the base class the field-injected presenter instead of constructing one, so injection
    // must already have run.
    return presenter;
  }

  @Override
  public ScanCallback getDefaultScanCallback() {
    return this;
  }

  @Override
  public void onScanned(String scanCode) {
    // setText fires the text watcher, refreshing the complete button, before the lookup reads the
    // field back.
    binding.etTrackingNumber.setText(scanCode);
    presenter.searchExpressCompany(
        binding.etTrackingNumber.getText().toString(), orderId,
        deliveryOrderId);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_scan: {
        ScanHelper.startScan(this, true);
        break;
      }

      case R.id.tv_complete: {
        // The presenter reads selectedExpress without a null check, so this path depends on the
        // button staying disabled until a courier is chosen.
        presenter.submitExpress(selectedExpress,
            binding.etTrackingNumber.getText().toString(),
            expressType,
            orderId, deliveryOrderId, selectedDeliveryman);
        break;
      }

      case R.id.view_courier: {
        selectCourier();
        break;
      }

      case R.id.view_deliveryman: {
        selectDeliveryman();
        break;
      }

      default:
        break;
    }
  }

  @Override
  public void showExpressCompanies(List expList) {
    // Kept so a later courier switch offers just these matches.
    expressList = expList;

    // Preselects the first match. An empty list yields null, and the screen then prompts the user
    // to choose a company.
    selectedExpress = (ExpressInfo) com.annimon.stream.Stream.of(expList).findFirst().orElse(null);

    if (selectedExpress != null) {
      showCourier(selectedExpress.expName, getString(R.string.switch_courier));
    } else {
      showCourier(getString(R.string.cant_find_express), getString(R.string.choose_express_corp));
    }
  }

  @Override
  public void onExpressSaved(OrderExpressInfo orderExpressInfo) {
    // For type 0 the presenter echoes the record back without any request, so no success toast
    // appears.
    if (expressType != 0) {
      showToastResId(R.string.input_succeed);
    }

    // Opening the list needs a real id: if both ids are 0, or toExpressList is false, the record
    // goes back to the caller instead.
    if (toExpressList && (orderId != 0 || deliveryOrderId != 0)) {
      ExpressListActivity.start(this, orderId, deliveryOrderId, true);
      finish();
    } else {
      Intent intent = new Intent();
      // The caller receives the saved OrderExpressInfo serialized under the "express" key.
      intent.putExtra("express", SerializeUtils.serialize(orderExpressInfo));

      setResult(RESULT_OK, intent);
      finish();
    }
  }

  @Override
  protected void beforeInit() {
    // Defaults are type 0, ids 0 and both flags false.
    expressType = getIntent().getIntExtra(EXPRESS_TYPE, 0);
    orderId = getIntent().getLongExtra(ORDER_ID, 0);
    deliveryOrderId = getIntent().getLongExtra(DELIVERY_ORDER_ID, 0);
    toExpressList = getIntent().getBooleanExtra(TO_EXPRESS_LIST, false);
    isFromDeliver = getIntent().getBooleanExtra(IS_FROM_DELIVER, false);
  }

  @Override
  protected void afterInit() {
    setClickListeners(this, binding.ivScan,
        binding.viewCourier,
        binding.viewDeliveryman,
        binding.tvComplete);

    binding.etTrackingNumber.addTextChangedListener(
        new SimpleTextWatcher() {
          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateCompleteButton();
          }
        });

    binding.etTrackingNumber
        .setOnEditorActionListener(this::onTrackingNumberAction);

    showKeyboardDelayed(binding.etTrackingNumber);
  }

  @Override
  protected void initView() {
    // Shown only for delivery-order launches with isModule512Enabled() true.
    binding.groupDeliveryman.setVisibility(
        (isFromDeliver && permissionManager.isModule512Enabled()) ? View.VISIBLE : View.GONE);
  }
}
