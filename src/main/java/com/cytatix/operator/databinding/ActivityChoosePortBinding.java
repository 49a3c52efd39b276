/*
 * Wraps the activity_choose_port layout and hands out typed references to its choose and empty
 * images, its port list, and its money and port-count text views, so callers need no findViewById
 * lookups of their own. Both inflate overloads end in bind. bind looks up each required child
 * under the root and builds the holder only when all ten are found. Otherwise it throws and names
 * the first absent id. The instance keeps the same views for its whole life and does no further
 * work.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberTextView;
import com.paifa.operator.R;

/**
 * Immutable holder: every field is final and set once in the private constructor, so instances
 * come only from inflate or bind.
 */
public final class ActivityChoosePortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView rvPort;

  @NonNull
  public final TextView tvChosen;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final NumberTextView tvMoney;

  @NonNull
  public final TextView tvMoneyBottomSymbol;

  @NonNull
  public final TextView tvMoneySymbol;

  @NonNull
  public final TextView tvPortNumber;

  @NonNull
  public final NumberTextView tvTotalMoney;

  private ActivityChoosePortBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChoose,
      @NonNull ImageView ivEmpty, @NonNull RecyclerView rvPort, @NonNull TextView tvChosen,
      @NonNull TextView tvDesc, @NonNull NumberTextView tvMoney,
      @NonNull TextView tvMoneyBottomSymbol, @NonNull TextView tvMoneySymbol,
      @NonNull TextView tvPortNumber, @NonNull NumberTextView tvTotalMoney) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.ivEmpty = ivEmpty;
    this.rvPort = rvPort;
    this.tvChosen = tvChosen;
    this.tvDesc = tvDesc;
    this.tvMoney = tvMoney;
    this.tvMoneyBottomSymbol = tvMoneyBottomSymbol;
    this.tvMoneySymbol = tvMoneySymbol;
    this.tvPortNumber = tvPortNumber;
    this.tvTotalMoney = tvTotalMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoosePortBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent LayoutParams and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoosePortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies LayoutParams for the
    // root; attaching is done separately below so that bind always receives the inflated layout
    // root.
    View root = inflater.inflate(R.layout.activity_choose_port, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoosePortBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field-name order, and id is overwritten before each one, so on a break it
      // holds the id of the view that was absent. Example: if iv_choose and iv_empty are found but
      // rv_port is not, the block exits with id equal to R.id.rv_port and the later views are
      // never searched.
      id = R.id.iv_choose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.rv_port;
      RecyclerView rvPort = ViewBindings.findChildViewById(rootView, id);
      if (rvPort == null) {
        break missingId;
      }

      id = R.id.tv_chosen;
      TextView tvChosen = ViewBindings.findChildViewById(rootView, id);
      if (tvChosen == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_money;
      NumberTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_bottom_symbol;
      TextView tvMoneyBottomSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyBottomSymbol == null) {
        break missingId;
      }

      id = R.id.tv_money_symbol;
      TextView tvMoneySymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneySymbol == null) {
        break missingId;
      }

      id = R.id.tv_port_number;
      TextView tvPortNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPortNumber == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      NumberTextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      // Reached only when all ten children are non-null; the root itself must be a LinearLayout,
      // or this cast throws ClassCastException.
      return new ActivityChoosePortBinding((LinearLayout) rootView, ivChoose, ivEmpty, rvPort,
          tvChosen, tvDesc, tvMoney, tvMoneyBottomSymbol, tvMoneySymbol, tvPortNumber,
          tvTotalMoney);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in id/rv_port rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
