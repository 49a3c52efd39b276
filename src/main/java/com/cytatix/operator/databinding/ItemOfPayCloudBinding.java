/*
 * Wraps one inflated pay-cloud item and gives typed references to its root and four child views,
 * so callers avoid repeated lookups. Both inflate overloads inflate R.layout.item_of_pay_cloud and
 * then call bind. Bind is the only place instances are created. It checks each required child in a
 * fixed order and throws as soon as one is absent. The fields are final, so a binding stays tied
 * to the one view tree it was built from.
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

import com.paifa.operator.R;

public final class ItemOfPayCloudBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of looking it
   * up by id.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivSynthesizeChoose;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvSymbol;

  private ItemOfPayCloudBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivSynthesizeChoose,
      @NonNull TextView tvItemName, @NonNull TextView tvMoney, @NonNull TextView tvSymbol) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivSynthesizeChoose = ivSynthesizeChoose;
    this.tvItemName = tvItemName;
    this.tvMoney = tvMoney;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfPayCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfPayCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the parent only supplies layout params. Attaching happens
    // below, which means a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_of_pay_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfPayCloudBinding bind(@NonNull View rootView) {
    ConstraintLayout clRoot = (ConstraintLayout) rootView;

    int id;
    // The id variable keeps the last id tried, so the error names the first absent view in lookup
    // order. For example, a layout lacking tv_money fails after iv_synthesize_choose and
    // tv_item_name were found.
    missingId: {
      id = R.id.iv_synthesize_choose;
      ImageView ivSynthesizeChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivSynthesizeChoose == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      return new ItemOfPayCloudBinding((ConstraintLayout) rootView, clRoot, ivSynthesizeChoose,
          tvItemName, tvMoney, tvSymbol);
    }
    // The resource name turns the numeric id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
