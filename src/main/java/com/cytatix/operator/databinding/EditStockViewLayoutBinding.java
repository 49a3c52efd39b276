/*
 * Binds the edit_stock_view_layout layout, whose RelativeLayout root holds an EditText, an
 * ImageView, a RecyclerView and two TextViews, to typed fields. Both inflate overloads inflate the
 * layout detached and hand its root to bind. bind looks up the five children by id and constructs
 * an instance only if each one is found, so no public field is null. A root that is not a
 * RelativeLayout fails at the cast in bind.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class EditStockViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etDefaultUnitStock;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final RecyclerView rvUnit;

  @NonNull
  public final TextView tvDefaultUnit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, and it calls this only after all five lookups have
   * succeeded.
   */
  private EditStockViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etDefaultUnitStock, @NonNull ImageView ivRightIcon,
      @NonNull RecyclerView rvUnit, @NonNull TextView tvDefaultUnit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etDefaultUnitStock = etDefaultUnitStock;
    this.ivRightIcon = ivRightIcon;
    this.rvUnit = rvUnit;
    this.tvDefaultUnit = tvDefaultUnit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditStockViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditStockViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root. The parent, if given,
    // supplies layout parameters, and addView attaches the root afterwards, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.edit_stock_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditStockViewLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups follow field order and set id first, so a break leaves id at the first absent child.
    // With rv_unit missing, the two earlier checks pass and id is R.id.rv_unit when the block
    // exits.
    missingId: {
      id = R.id.et_default_unit_stock;
      EditText etDefaultUnitStock = ViewBindings.findChildViewById(rootView, id);
      if (etDefaultUnitStock == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.rv_unit;
      RecyclerView rvUnit = ViewBindings.findChildViewById(rootView, id);
      if (rvUnit == null) {
        break missingId;
      }

      id = R.id.tv_default_unit;
      TextView tvDefaultUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultUnit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new EditStockViewLayoutBinding((RelativeLayout) rootView, etDefaultUnitStock,
          ivRightIcon, rvUnit, tvDefaultUnit, tvTitle);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
