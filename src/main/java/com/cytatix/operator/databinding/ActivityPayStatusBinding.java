/*
 * Binds the views of the pay status layout, a ConstraintLayout root with five required
 * descendants, to typed final fields. Either inflate overload hands the inflated root to bind,
 * which looks the children up in a fixed order. It builds the instance through the private
 * constructor only when all five exist; otherwise it throws with the absent id's resource name.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberTextView;
import com.paifa.operator.R;

public final class ActivityPayStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView ivStatus;

  /**
   * Two of the five fields use the NumberTextView type, so the views with these ids must be of
   * that class or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final NumberTextView tvPrice;

  @NonNull
  public final NumberTextView tvPriceSymbol;

  @NonNull
  public final TextView tvStatus;

  private ActivityPayStatusBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNext,
      @NonNull ImageView ivStatus, @NonNull NumberTextView tvPrice,
      @NonNull NumberTextView tvPriceSymbol, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivStatus = ivStatus;
    this.tvPrice = tvPrice;
    this.tvPriceSymbol = tvPriceSymbol;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, since addView is called on it
   * directly; the inflater itself never attaches the root.
   */
  @NonNull
  public static ActivityPayStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayStatusBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_price;
      NumberTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_symbol;
      NumberTextView tvPriceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSymbol == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout here, so binding a view tree whose root has another
      // class fails with a ClassCastException after all lookups pass.
      return new ActivityPayStatusBinding((ConstraintLayout) rootView, btnNext, ivStatus, tvPrice,
          tvPriceSymbol, tvStatus);
    }
    // getResourceName turns the failing id into a package:type/entry string such as
    // package:id/tv_price; an id with no resource makes it throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
