/*
 * Binds the layout_of_add_product_edit_stock layout, a LinearLayout root with five required
 * children, to typed fields. inflate creates the tree and passes its root to bind, which looks up
 * each child by id in order. bind returns a new binding only if all five are found; otherwise it
 * throws with the resource name of the first absent id.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class LayoutOfAddProductEditStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etStock;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final RecyclerView rvUnitStock;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  private LayoutOfAddProductEditStockBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etStock, @NonNull ImageView ivRightIcon,
      @NonNull RecyclerView rvUnitStock, @NonNull TextView tvTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.etStock = etStock;
    this.ivRightIcon = ivRightIcon;
    this.rvUnitStock = rvUnitStock;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfAddProductEditStockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout attributes produce no layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfAddProductEditStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done separately so that the
    // inflater returns the layout root for bind.
    View root = inflater.inflate(R.layout.layout_of_add_product_edit_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfAddProductEditStockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.et_stock;
      // A view found under et_stock that is not an EditText fails with ClassCastException on this
      // assignment, not with the missing-view error.
      EditText etStock = ViewBindings.findChildViewById(rootView, id);
      if (etStock == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.rv_unit_stock;
      RecyclerView rvUnitStock = ViewBindings.findChildViewById(rootView, id);
      if (rvUnitStock == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a LinearLayout.
      return new LayoutOfAddProductEditStockBinding((LinearLayout) rootView, etStock, ivRightIcon,
          rvUnitStock, tvTitle, tvUnit);
    }
    // With et_stock present but iv_right_icon and tv_unit missing, the break happens at
    // iv_right_icon, so that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
