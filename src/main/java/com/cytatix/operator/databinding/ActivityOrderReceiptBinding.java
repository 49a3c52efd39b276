/*
 * Gives typed access to every view in the activity_order_receipt layout so screen code can use
 * fields instead of repeated id lookups. Either inflate method builds the layout and passes its
 * root to bind, which looks up each required child by id in a fixed order and then calls the
 * private constructor. That constructor only stores the references. Every field is final and
 * non-null once an instance exists, because bind throws instead of building a partial binding.
 * getRoot returns the same LinearLayout that bind was given, so a caller can pass it to
 * setContentView or add it to a parent.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.paifa.operator.R;

public final class ActivityOrderReceiptBinding implements ViewBinding {
  /**
   * Root of the layout, kept as a LinearLayout because bind casts the view it is given to that
   * type. getRoot returns this field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field below is assigned once, from the constructor. It holds the child that
   * bind found under the matching id, so code reading these fields never needs a null check.
   */
  @NonNull
  public final CheckBox cbPrint;

  @NonNull
  public final NumberEditTextView etMoney;

  @NonNull
  public final ImageView ivPayTimeArrows;

  @NonNull
  public final ImageView ivRemark;

  @NonNull
  public final RoundedImageView ivUserHead;

  /**
   * This field and lineBottom are plain Views, so their ids may point to any view type. Callers
   * can still change visibility or layout on them.
   */
  @NonNull
  public final View lineBalance;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llPayTime;

  @NonNull
  public final LinearLayout llPayTypeName;

  @NonNull
  public final LinearLayout llPrint;

  @NonNull
  public final LinearLayout llReceived;

  @NonNull
  public final LinearLayout llStore;

  /**
   * Declared as LinearLayout. Because the lookup result is assigned to that type in bind, the view
   * under rl_remark must be a LinearLayout or bind fails with a ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final LinearLayout rlRemark;

  @NonNull
  public final ScrollRecyclerView rvRemarkImage;

  /**
   * A SwitchCompat from androidx.appcompat, so its checked state and listeners follow that
   * library's API rather than the platform Switch.
   */
  @NonNull
  public final SwitchCompat scBalance;

  @NonNull
  public final SimpleActionBar simpleActionbar;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvCustomerBalance;

  @NonNull
  public final BoldTextView tvCustomerName;

  @NonNull
  public final NumberTextView tvCustomerPhone;

  @NonNull
  public final NumberTextView tvDebt;

  @NonNull
  public final TextView tvDebtTitle;

  @NonNull
  public final TextView tvDeductible;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvNeedPay;

  @NonNull
  public final BoldTextView tvOk;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayTypeName;

  @NonNull
  public final TextView tvReceived;

  @NonNull
  public final TextView tvReceivedMoney;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkTitle;

  @NonNull
  public final TextView tvSelectPrint;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has succeeded. The parameter order must match the argument order in bind's return statement,
   * because several neighbouring parameters share a type and a swap would still compile.
   */
  private ActivityOrderReceiptBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbPrint,
      @NonNull NumberEditTextView etMoney, @NonNull ImageView ivPayTimeArrows,
      @NonNull ImageView ivRemark, @NonNull RoundedImageView ivUserHead,
      @NonNull View lineBalance, @NonNull View lineBottom, @NonNull LinearLayout llBalance,
      @NonNull LinearLayout llDiscount, @NonNull LinearLayout llPayTime,
      @NonNull LinearLayout llPayTypeName, @NonNull LinearLayout llPrint,
      @NonNull LinearLayout llReceived, @NonNull LinearLayout llStore,
      @NonNull LinearLayout rlRemark, @NonNull ScrollRecyclerView rvRemarkImage,
      @NonNull SwitchCompat scBalance, @NonNull SimpleActionBar simpleActionbar,
      @NonNull TextView tvClear, @NonNull TextView tvCustomerBalance,
      @NonNull BoldTextView tvCustomerName, @NonNull NumberTextView tvCustomerPhone,
      @NonNull NumberTextView tvDebt, @NonNull TextView tvDebtTitle,
      @NonNull TextView tvDeductible, @NonNull TextView tvDiscount, @NonNull TextView tvNeedPay,
      @NonNull BoldTextView tvOk, @NonNull TextView tvOrderAmount, @NonNull TextView tvPayTime,
      @NonNull TextView tvPayTypeName, @NonNull TextView tvReceived,
      @NonNull TextView tvReceivedMoney, @NonNull TextView tvRemark,
      @NonNull TextView tvRemarkTitle, @NonNull TextView tvSelectPrint,
      @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.cbPrint = cbPrint;
    this.etMoney = etMoney;
    this.ivPayTimeArrows = ivPayTimeArrows;
    this.ivRemark = ivRemark;
    this.ivUserHead = ivUserHead;
    this.lineBalance = lineBalance;
    this.lineBottom = lineBottom;
    this.llBalance = llBalance;
    this.llDiscount = llDiscount;
    this.llPayTime = llPayTime;
    this.llPayTypeName = llPayTypeName;
    this.llPrint = llPrint;
    this.llReceived = llReceived;
    this.llStore = llStore;
    this.rlRemark = rlRemark;
    this.rvRemarkImage = rvRemarkImage;
    this.scBalance = scBalance;
    this.simpleActionbar = simpleActionbar;
    this.tvClear = tvClear;
    this.tvCustomerBalance = tvCustomerBalance;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerPhone = tvCustomerPhone;
    this.tvDebt = tvDebt;
    this.tvDebtTitle = tvDebtTitle;
    this.tvDeductible = tvDeductible;
    this.tvDiscount = tvDiscount;
    this.tvNeedPay = tvNeedPay;
    this.tvOk = tvOk;
    this.tvOrderAmount = tvOrderAmount;
    this.tvPayTime = tvPayTime;
    this.tvPayTypeName = tvPayTypeName;
    this.tvReceived = tvReceived;
    this.tvReceivedMoney = tvReceivedMoney;
    this.tvRemark = tvRemark;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvSelectPrint = tvSelectPrint;
    this.tvStoreName = tvStoreName;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. As usual for LayoutInflater, the layout_ attributes
   * on the root element are then not turned into LayoutParams, so whoever adds the root to a
   * container supplies them.
   */
  @NonNull
  public static ActivityOrderReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since the method calls parent.addView
   * directly. With a parent but attachToParent false, the root gets LayoutParams built for that
   * parent but is not added to it.
   */
  @NonNull
  public static ActivityOrderReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching. With true, LayoutInflater would return the parent instead
    // of the layout's root, and bind would then search the wrong view and cast the parent to
    // LinearLayout.
    View root = inflater.inflate(R.layout.activity_order_receipt, parent, false);
    // Attaches by hand after inflation, so the returned binding still wraps the layout's own root.
    // The root is added at the end of the parent's children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view surfaces here as the NullPointerException thrown by bind, after the root
    // may already have been added to parent.
    return bind(root);
  }

  /**
   * Works on a root that was already inflated elsewhere, for example by setContentView. Each id is
   * looked up under rootView and null-checked before the next one is tried. Only when all lookups
   * succeed is the binding built, so a failure reports exactly one id, the first missing one in
   * lookup order.
   */
  @NonNull
  public static ActivityOrderReceiptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below with one
    // break, without nesting every later lookup. Before each lookup, id is set so that after a
    // break it names the view that was not found.
    missingId: {
      // Lookup order matters only for the error message. For example, if both tv_ok and
      // tv_store_name were absent, the exception would name tv_ok, because it is checked first and
      // the break skips everything after it.
      id = R.id.cb_print;
      // The result type comes from the assignment target, so a view of the wrong class under this
      // id fails at this assignment with a ClassCastException rather than returning null.
      CheckBox cbPrint = ViewBindings.findChildViewById(rootView, id);
      if (cbPrint == null) {
        break missingId;
      }

      id = R.id.et_money;
      NumberEditTextView etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.iv_pay_time_arrows;
      ImageView ivPayTimeArrows = ViewBindings.findChildViewById(rootView, id);
      if (ivPayTimeArrows == null) {
        break missingId;
      }

      id = R.id.iv_remark;
      ImageView ivRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivRemark == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      RoundedImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.line_balance;
      View lineBalance = ViewBindings.findChildViewById(rootView, id);
      if (lineBalance == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.ll_balance;
      LinearLayout llBalance = ViewBindings.findChildViewById(rootView, id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.ll_discount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.ll_pay_time;
      LinearLayout llPayTime = ViewBindings.findChildViewById(rootView, id);
      if (llPayTime == null) {
        break missingId;
      }

      id = R.id.ll_pay_type_name;
      LinearLayout llPayTypeName = ViewBindings.findChildViewById(rootView, id);
      if (llPayTypeName == null) {
        break missingId;
      }

      id = R.id.ll_print;
      LinearLayout llPrint = ViewBindings.findChildViewById(rootView, id);
      if (llPrint == null) {
        break missingId;
      }

      id = R.id.ll_received;
      LinearLayout llReceived = ViewBindings.findChildViewById(rootView, id);
      if (llReceived == null) {
        break missingId;
      }

      id = R.id.ll_store;
      LinearLayout llStore = ViewBindings.findChildViewById(rootView, id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.rl_remark;
      LinearLayout rlRemark = ViewBindings.findChildViewById(rootView, id);
      if (rlRemark == null) {
        break missingId;
      }

      id = R.id.rv_remark_image;
      ScrollRecyclerView rvRemarkImage = ViewBindings.findChildViewById(rootView, id);
      if (rvRemarkImage == null) {
        break missingId;
      }

      id = R.id.sc_balance;
      SwitchCompat scBalance = ViewBindings.findChildViewById(rootView, id);
      if (scBalance == null) {
        break missingId;
      }

      id = R.id.simple_actionbar;
      SimpleActionBar simpleActionbar = ViewBindings.findChildViewById(rootView, id);
      if (simpleActionbar == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_customer_balance;
      TextView tvCustomerBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerBalance == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      BoldTextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_customer_phone;
      NumberTextView tvCustomerPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerPhone == null) {
        break missingId;
      }

      id = R.id.tv_debt;
      NumberTextView tvDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvDebt == null) {
        break missingId;
      }

      id = R.id.tv_debt_title;
      TextView tvDebtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDebtTitle == null) {
        break missingId;
      }

      id = R.id.tv_deductible;
      TextView tvDeductible = ViewBindings.findChildViewById(rootView, id);
      if (tvDeductible == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_need_pay;
      TextView tvNeedPay = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedPay == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      BoldTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_order_amount;
      TextView tvOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_type_name;
      TextView tvPayTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTypeName == null) {
        break missingId;
      }

      id = R.id.tv_received;
      TextView tvReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvReceived == null) {
        break missingId;
      }

      id = R.id.tv_received_money;
      TextView tvReceivedMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedMoney == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_remark_title;
      TextView tvRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_print;
      TextView tvSelectPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPrint == null) {
        break missingId;
      }

      // The last required lookup. Getting past this check means none of the local variables is
      // null.
      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      // The cast assumes the caller passed the layout's own root. Any other view type here throws
      // ClassCastException even though every child was found.
      return new ActivityOrderReceiptBinding((LinearLayout) rootView, cbPrint, etMoney,
          ivPayTimeArrows, ivRemark, ivUserHead, lineBalance, lineBottom, llBalance, llDiscount,
          llPayTime, llPayTypeName, llPrint, llReceived, llStore, rlRemark, rvRemarkImage, scBalance,
          simpleActionbar, tvClear, tvCustomerBalance, tvCustomerName, tvCustomerPhone, tvDebt,
          tvDebtTitle, tvDeductible, tvDiscount, tvNeedPay, tvOk, tvOrderAmount, tvPayTime,
          tvPayTypeName, tvReceived, tvReceivedMoney, tvRemark, tvRemarkTitle, tvSelectPrint,
          tvStoreName);
    }
    // Reached only through a break. It turns the int id of the first missing view into its
    // resource name, so the message names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that does not match this binding. The layout file and the set of ids looked
    // up above must be kept in step whenever views are added, renamed or removed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
