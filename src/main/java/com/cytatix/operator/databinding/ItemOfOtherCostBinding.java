/*
 * Binds the item_of_other_cost layout to typed fields under a ConstraintLayout root. The layout
 * has seven required children: an editable NumberEditTextView, a Guideline, an image, three text
 * views and a plain View. inflate builds the tree, optionally attaches it to a parent, and passes
 * it to bind. bind looks each child up in declaration order and creates the instance once all are
 * found. Otherwise it throws a NullPointerException naming the first missing ID.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberEditTextView;
import com.paifa.operator.R;

public final class ItemOfOtherCostBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to ConstraintLayout, so a different root type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberEditTextView etMoney;

  /**
   * A Guideline is looked up and required like any other child. Removing it from the layout makes
   * bind fail even though it holds no content.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvAllocation;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvTypeName;

  /**
   * Held as plain View, so any view class under view_price satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View viewPrice;

  private ItemOfOtherCostBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberEditTextView etMoney, @NonNull Guideline guidelineLeft,
      @NonNull ImageView ivArrow, @NonNull TextView tvAllocation, @NonNull TextView tvPayType,
      @NonNull TextView tvTypeName, @NonNull View viewPrice) {
    this.rootView = rootView;
    this.etMoney = etMoney;
    this.guidelineLeft = guidelineLeft;
    this.ivArrow = ivArrow;
    this.tvAllocation = tvAllocation;
    this.tvPayType = tvPayType;
    this.tvTypeName = tvTypeName;
    this.viewPrice = viewPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfOtherCostBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfOtherCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the return value as the layout's root rather than the
    // parent. The separate addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_of_other_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfOtherCostBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each step stores its ID before searching, so a break leaves id naming the missing child. For
    // example, if et_money resolves but guideline_left does not, the error names guideline_left
    // and the other five are skipped.
    missingId: {
      id = R.id.et_money;
      // The lookup result is cast to NumberEditTextView on assignment. A plain EditText under
      // et_money would throw ClassCastException instead of the missing-view error.
      NumberEditTextView etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_allocation;
      TextView tvAllocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAllocation == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.view_price;
      View viewPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewPrice == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null. The arguments follow the
      // constructor's parameter order, where four are TextView or View and could be swapped
      // without a compile error.
      return new ItemOfOtherCostBinding((ConstraintLayout) rootView, etMoney, guidelineLeft, ivArrow,
          tvAllocation, tvPayType, tvTypeName, viewPrice);
    }
    // getResourceName converts the failing ID into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
