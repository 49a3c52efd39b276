/*
 * Gives typed access to the views of the choose_customer_debt_bottom layout. Both inflate
 * overloads end in bind, which finds each child by id and checks that every required one exists
 * before the private constructor runs. A built binding therefore holds non-null views in every
 * field except line. A missing required view stops bind with a NullPointerException that names its
 * resource.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.paifa.operator.R;

public final class ChooseCustomerDebtBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbAllSelect;

  /**
   * Nullable because bind looks this view up without a null check, so it is null when the layout
   * has no child with that id.
   */
  @Nullable
  public final View line;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llOrderNumber;

  @NonNull
  public final BoldTextView tvConfirm;

  @NonNull
  public final NumberTextView tvOrderNumber;

  @NonNull
  public final NumberTextView tvTotalDebt;

  private ChooseCustomerDebtBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbAllSelect, @Nullable View line, @NonNull LinearLayout llAll,
      @NonNull LinearLayout llOrderNumber, @NonNull BoldTextView tvConfirm,
      @NonNull NumberTextView tvOrderNumber, @NonNull NumberTextView tvTotalDebt) {
    this.rootView = rootView;
    this.cbAllSelect = cbAllSelect;
    this.line = line;
    this.llAll = llAll;
    this.llOrderNumber = llOrderNumber;
    this.tvConfirm = tvConfirm;
    this.tvOrderNumber = tvOrderNumber;
    this.tvTotalDebt = tvTotalDebt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseCustomerDebtBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseCustomerDebtBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. parent is passed only so layout parameters are built,
    // and addView below does the attaching. A null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.choose_customer_debt_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseCustomerDebtBottomBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, and a failed check breaks out of this block at once, so only the
    // first missing view is reported.
    missingId: {
      id = R.id.cb_all_select;
      CheckBox cbAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbAllSelect == null) {
        break missingId;
      }

      // This is the only lookup with no null check, so a missing line is stored as null. The id
      // set here never reaches the error path, because the next step overwrites it before any
      // break.
      View line = ViewBindings.findChildViewById(rootView, id = R.id.line);

      id = R.id.ll_all;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ll_order_number;
      LinearLayout llOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (llOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BoldTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      NumberTextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_total_debt;
      NumberTextView tvTotalDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDebt == null) {
        break missingId;
      }

      return new ChooseCustomerDebtBottomBinding((RelativeLayout) rootView, cbAllSelect, line,
          llAll, llOrderNumber, tvConfirm, tvOrderNumber, tvTotalDebt);
    }
    // For example, if tv_confirm is absent, id still holds R.id.tv_confirm here, and the message
    // ends with a name of the form package:id/tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
