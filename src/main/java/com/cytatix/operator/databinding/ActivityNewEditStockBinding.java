/*
 * Binds the activity_new_edit_stock layout: an EditText, a NewEditStockView, an inner
 * LinearLayout, two TextViews and a BoldTextView under a LinearLayout root. inflate creates the
 * tree, attaching it only on request, then hands the root to bind. bind looks up six ids one after
 * another and stops at the first missing one with a NullPointerException naming it. When all six
 * are found, the private constructor stores them in final fields that callers use directly.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.NewEditStockView;
import com.paifa.operator.R;

public final class ActivityNewEditStockBinding implements ViewBinding {
  /**
   * Two LinearLayouts are involved: this private root, returned by getRoot, and the public llStock
   * found inside it. The lookups search only below the root, so the root is never returned as
   * llStock.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etRemark;

  /**
   * Declared as the project's NewEditStockView, so bind casts the found view to that class and
   * callers get its API without a cast.
   */
  @NonNull
  public final NewEditStockView etStock;

  @NonNull
  public final LinearLayout llStock;

  @NonNull
  public final TextView tvAvailableStock;

  @NonNull
  public final TextView tvRealityStock;

  @NonNull
  public final BoldTextView tvSave;

  private ActivityNewEditStockBinding(@NonNull LinearLayout rootView, @NonNull EditText etRemark,
      @NonNull NewEditStockView etStock, @NonNull LinearLayout llStock,
      @NonNull TextView tvAvailableStock, @NonNull TextView tvRealityStock,
      @NonNull BoldTextView tvSave) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.etStock = etStock;
    this.llStock = llStock;
    this.tvAvailableStock = tvAvailableStock;
    this.tvRealityStock = tvRealityStock;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewEditStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewEditStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params built against parent without adding
    // it. The addView below is the only place the root gets attached.
    View root = inflater.inflate(R.layout.activity_new_edit_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewEditStockBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run in declaration order, et_remark first and tv_save last. With et_stock and tv_save
    // both absent, the exception names et_stock.
    missingId: {
      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_stock;
      NewEditStockView etStock = ViewBindings.findChildViewById(rootView, id);
      if (etStock == null) {
        break missingId;
      }

      id = R.id.ll_stock;
      LinearLayout llStock = ViewBindings.findChildViewById(rootView, id);
      if (llStock == null) {
        break missingId;
      }

      id = R.id.tv_available_stock;
      TextView tvAvailableStock = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableStock == null) {
        break missingId;
      }

      id = R.id.tv_reality_stock;
      TextView tvRealityStock = ViewBindings.findChildViewById(rootView, id);
      if (tvRealityStock == null) {
        break missingId;
      }

      id = R.id.tv_save;
      BoldTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast to LinearLayout is the only check on the root's type and throws a
      // ClassCastException if it fails.
      return new ActivityNewEditStockBinding((LinearLayout) rootView, etRemark, etStock, llStock,
          tvAvailableStock, tvRealityStock, tvSave);
    }
    // Gives the full package:type/entry name of the id that stopped the checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
