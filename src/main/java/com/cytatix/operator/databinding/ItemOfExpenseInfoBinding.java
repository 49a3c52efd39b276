/*
 * Builds typed access to the item_of_expense_info layout. It covers eleven children: a
 * NumberEditTextView, a TagFlowLayout, two images, five text views and two plain views. inflate
 * creates the tree and passes the root to bind. bind resolves each child by id in a fixed order
 * and stores them all with the root in final fields. The first id it cannot find stops the process
 * with a NullPointerException naming that id, and no binding object is created.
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

import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.searchTagView.TagFlowLayout;
import com.paifa.operator.R;

public final class ItemOfExpenseInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The widget types of etMoney and flType come from this app's widget package, not the platform.
   */
  @NonNull
  public final NumberEditTextView etMoney;

  @NonNull
  public final TagFlowLayout flType;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPriceText;

  @NonNull
  public final TextView tvTypeText;

  /**
   * viewLine and viewPrice are typed as plain View, so any view carrying their ids satisfies the
   * lookup.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewPrice;

  private ItemOfExpenseInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberEditTextView etMoney, @NonNull TagFlowLayout flType,
      @NonNull ImageView ivArrow, @NonNull ImageView ivType, @NonNull TextView tvDelete,
      @NonNull TextView tvName, @NonNull TextView tvPayType, @NonNull TextView tvPriceText,
      @NonNull TextView tvTypeText, @NonNull View viewLine, @NonNull View viewPrice) {
    this.rootView = rootView;
    this.etMoney = etMoney;
    this.flType = flType;
    this.ivArrow = ivArrow;
    this.ivType = ivType;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvPayType = tvPayType;
    this.tvPriceText = tvPriceText;
    this.tvTypeText = tvTypeText;
    this.viewLine = viewLine;
    this.viewPrice = viewPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfExpenseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfExpenseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; addView below attaches the root. A
    // null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_of_expense_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfExpenseInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    missingId: {
      id = R.id.et_money;
      // findChildViewById is generic, so the assignment casts the result. A view with this id that
      // is not a NumberEditTextView throws ClassCastException rather than taking the missing-id
      // path.
      NumberEditTextView etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.fl_type;
      // A view with this id that is not a TagFlowLayout fails the same way, with
      // ClassCastException instead of the missing-id message.
      TagFlowLayout flType = ViewBindings.findChildViewById(rootView, id);
      if (flType == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_price_text;
      TextView tvPriceText = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceText == null) {
        break missingId;
      }

      id = R.id.tv_type_text;
      TextView tvTypeText = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeText == null) {
        break missingId;
      }

      // The lookups run in declaration order, so if both view_line and view_price are missing,
      // only view_line is reported.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_price;
      View viewPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewPrice == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eleven children are found, so a wrong
      // root type is reported after every lookup succeeds.
      return new ItemOfExpenseInfoBinding((ConstraintLayout) rootView, etMoney, flType, ivArrow,
          ivType, tvDelete, tvName, tvPayType, tvPriceText, tvTypeText, viewLine, viewPrice);
    }
    // id holds the failed lookup. If tv_delete is missing, the four earlier children were found,
    // the message names tv_delete, and the five later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
