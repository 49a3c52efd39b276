/*
 * Binds the combined-stock editing layout, rooted at a LinearLayout, to typed fields: a remark
 * field, a numeric stock field, a divider view, the top bar, three text views and a nested binding
 * for the included save section. Views are looked up in bind, which is reached directly or through
 * either inflate overload. bind builds the instance only when every ID is found under the root;
 * otherwise it throws and names the first missing one.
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
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityEditCombineStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final NumberEditTextView etStock;

  @NonNull
  public final View line;

  /**
   * Holds the included save section as its own binding rather than as a plain view, so its inner
   * views are reached through this field.
   */
  @NonNull
  public final CommonSaveKeyboardViewBinding save;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvCombineAvailableStock;

  @NonNull
  public final TextView tvUnitName;

  @NonNull
  public final BoldTextView tvWarehouseName;

  private ActivityEditCombineStockBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etRemark, @NonNull NumberEditTextView etStock, @NonNull View line,
      @NonNull CommonSaveKeyboardViewBinding save, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvCombineAvailableStock, @NonNull TextView tvUnitName,
      @NonNull BoldTextView tvWarehouseName) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.etStock = etStock;
    this.line = line;
    this.save = save;
    this.topBar = topBar;
    this.tvCombineAvailableStock = tvCombineAvailableStock;
    this.tvUnitName = tvUnitName;
    this.tvWarehouseName = tvWarehouseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditCombineStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, and it returns a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCombineStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only shapes the layout params. The attach happens
    // just below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_combine_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditCombineStockBinding bind(@NonNull View rootView) {
    int id;
    // On any break, id still holds the ID whose lookup came back null, and that is the ID the
    // exception below reports.
    missingId: {
      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_stock;
      NumberEditTextView etStock = ViewBindings.findChildViewById(rootView, id);
      if (etStock == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.save;
      // The include is first found as a plain View so the null check can report its own ID. Only
      // then is it passed to the nested binding's bind, which looks up the views inside it.
      View save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }
      CommonSaveKeyboardViewBinding saveBinding = CommonSaveKeyboardViewBinding.bind(save);

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_combine_available_Stock;
      TextView tvCombineAvailableStock = ViewBindings.findChildViewById(rootView, id);
      if (tvCombineAvailableStock == null) {
        break missingId;
      }

      id = R.id.tv_unit_name;
      TextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitName == null) {
        break missingId;
      }

      id = R.id.tv_warehouse_name;
      BoldTextView tvWarehouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseName == null) {
        break missingId;
      }

      // Passes saveBinding, not the raw save view, so the field exposes the nested binding.
      return new ActivityEditCombineStockBinding((LinearLayout) rootView, etRemark, etStock, line,
          saveBinding, topBar, tvCombineAvailableStock, tvUnitName, tvWarehouseName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
