/*
 * Binds the edit_customer_remind_repayment layout, exposing three NumberEditTextView inputs, their
 * icons and the LinearLayout rows around them as fields. The inflate overloads inflate the layout
 * and pass its root to bind. bind looks up each child id under the root in field order and builds
 * an instance only when all thirteen lookups succeed. One field, llRemindRepayment, is not looked
 * up at all: it is the root LinearLayout itself, so it and getRoot return the same view. A missing
 * child ends bind with a NullPointerException naming that view's resource.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberEditTextView;
import com.paifa.operator.R;

public final class EditCustomerRemindRepaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberEditTextView etDate;

  @NonNull
  public final NumberEditTextView etDebtAge;

  @NonNull
  public final NumberEditTextView etMoney;

  @NonNull
  public final ImageView ivRemindRepaymentDate;

  @NonNull
  public final ImageView ivRemindRepaymentDebtAge;

  @NonNull
  public final ImageView ivRemindRepaymentMoney;

  @NonNull
  public final LinearLayout llEditDate;

  @NonNull
  public final LinearLayout llEditDebtAge;

  @NonNull
  public final LinearLayout llEditMoney;

  /**
   * Holds the same object as rootView; both refer to the inflated root.
   */
  @NonNull
  public final LinearLayout llRemindRepayment;

  @NonNull
  public final LinearLayout llRemindRepaymentDate;

  @NonNull
  public final LinearLayout llRemindRepaymentDebtAge;

  @NonNull
  public final LinearLayout llRemindRepaymentMoney;

  @NonNull
  public final TextView tvSymbol;

  /**
   * Private and reached only from bind, which has already found every child. The root arrives
   * twice, as rootView and as llRemindRepayment.
   */
  private EditCustomerRemindRepaymentBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etDate, @NonNull NumberEditTextView etDebtAge,
      @NonNull NumberEditTextView etMoney, @NonNull ImageView ivRemindRepaymentDate,
      @NonNull ImageView ivRemindRepaymentDebtAge, @NonNull ImageView ivRemindRepaymentMoney,
      @NonNull LinearLayout llEditDate, @NonNull LinearLayout llEditDebtAge,
      @NonNull LinearLayout llEditMoney, @NonNull LinearLayout llRemindRepayment,
      @NonNull LinearLayout llRemindRepaymentDate, @NonNull LinearLayout llRemindRepaymentDebtAge,
      @NonNull LinearLayout llRemindRepaymentMoney, @NonNull TextView tvSymbol) {
    this.rootView = rootView;
    this.etDate = etDate;
    this.etDebtAge = etDebtAge;
    this.etMoney = etMoney;
    this.ivRemindRepaymentDate = ivRemindRepaymentDate;
    this.ivRemindRepaymentDebtAge = ivRemindRepaymentDebtAge;
    this.ivRemindRepaymentMoney = ivRemindRepaymentMoney;
    this.llEditDate = llEditDate;
    this.llEditDebtAge = llEditDebtAge;
    this.llEditMoney = llEditMoney;
    this.llRemindRepayment = llRemindRepayment;
    this.llRemindRepaymentDate = llRemindRepaymentDate;
    this.llRemindRepaymentDebtAge = llRemindRepaymentDebtAge;
    this.llRemindRepaymentMoney = llRemindRepaymentMoney;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditCustomerRemindRepaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without layout parameters from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditCustomerRemindRepaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root, not the parent.
    // Attaching is done separately with addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.edit_customer_remind_repayment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditCustomerRemindRepaymentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is updated before each lookup, so on a break it names the first child not found. For
    // instance, if et_date, et_debt_age and et_money exist but iv_remind_repayment_date does not,
    // three checks pass and the fourth breaks with id set to R.id.iv_remind_repayment_date.
    missingId: {
      id = R.id.et_date;
      NumberEditTextView etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.et_debt_age;
      NumberEditTextView etDebtAge = ViewBindings.findChildViewById(rootView, id);
      if (etDebtAge == null) {
        break missingId;
      }

      id = R.id.et_money;
      NumberEditTextView etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.iv_remind_repayment_date;
      ImageView ivRemindRepaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (ivRemindRepaymentDate == null) {
        break missingId;
      }

      id = R.id.iv_remind_repayment_debt_age;
      ImageView ivRemindRepaymentDebtAge = ViewBindings.findChildViewById(rootView, id);
      if (ivRemindRepaymentDebtAge == null) {
        break missingId;
      }

      id = R.id.iv_remind_repayment_money;
      ImageView ivRemindRepaymentMoney = ViewBindings.findChildViewById(rootView, id);
      if (ivRemindRepaymentMoney == null) {
        break missingId;
      }

      id = R.id.ll_edit_date;
      LinearLayout llEditDate = ViewBindings.findChildViewById(rootView, id);
      if (llEditDate == null) {
        break missingId;
      }

      id = R.id.ll_edit_debt_age;
      LinearLayout llEditDebtAge = ViewBindings.findChildViewById(rootView, id);
      if (llEditDebtAge == null) {
        break missingId;
      }

      id = R.id.ll_edit_money;
      LinearLayout llEditMoney = ViewBindings.findChildViewById(rootView, id);
      if (llEditMoney == null) {
        break missingId;
      }

      // There is no lookup or null check here because this row is the root itself. id keeps the
      // value ll_edit_money from the previous step, but no break can follow until id is
      // reassigned. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llRemindRepayment = (LinearLayout) rootView;

      id = R.id.ll_remind_repayment_date;
      LinearLayout llRemindRepaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (llRemindRepaymentDate == null) {
        break missingId;
      }

      id = R.id.ll_remind_repayment_debt_age;
      LinearLayout llRemindRepaymentDebtAge = ViewBindings.findChildViewById(rootView, id);
      if (llRemindRepaymentDebtAge == null) {
        break missingId;
      }

      id = R.id.ll_remind_repayment_money;
      LinearLayout llRemindRepaymentMoney = ViewBindings.findChildViewById(rootView, id);
      if (llRemindRepaymentMoney == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      // The root is cast again for rootView; both casts target the same object.
      return new EditCustomerRemindRepaymentBinding((LinearLayout) rootView, etDate, etDebtAge,
          etMoney, ivRemindRepaymentDate, ivRemindRepaymentDebtAge, ivRemindRepaymentMoney,
          llEditDate, llEditDebtAge, llEditMoney, llRemindRepayment, llRemindRepaymentDate,
          llRemindRepaymentDebtAge, llRemindRepaymentMoney, tvSymbol);
    }
    // Converts the last id tried into its full resource name for the message, so the exception
    // text identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
