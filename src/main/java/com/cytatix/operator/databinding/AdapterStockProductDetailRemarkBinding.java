/*
 * Binds the two children of the adapter_stock_product_detail_remark layout, an EditText et_remark
 * and a TextView tv_title, under a FrameLayout root. inflate builds the tree and passes it to
 * bind. bind looks up et_remark and then tv_title, throwing with the first absent id, and getRoot
 * returns the FrameLayout.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class AdapterStockProductDetailRemarkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both children are found by id in bind before the constructor runs, so neither field is ever
   * null.
   */
  @NonNull
  public final EditText etRemark;

  @NonNull
  public final TextView tvTitle;

  private AdapterStockProductDetailRemarkBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etRemark, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStockProductDetailRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStockProductDetailRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when a parent is given. The parent supplies layout params, and
    // addView on it happens only if attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_stock_product_detail_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStockProductDetailRemarkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // et_remark is checked first, so if both children are missing, the exception names et_remark.
    missingId: {
      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after both lookups
      // passed.
      return new AdapterStockProductDetailRemarkBinding((FrameLayout) rootView, etRemark, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
