/*
 * Binds the adapter_outbound_detail_item row: a ConstraintLayout root with an ImageView, a
 * NumberTextView (tv_qty) and TextViews for product attribute, sort, specs, title and unit name. A
 * caller gets an instance only through inflate, which builds the view tree and forwards it, or
 * through bind on a view it already has. bind checks all seven children by id before the
 * constructor runs, so a returned holder never has a null field.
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

public final class AdapterOutboundDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvProductAttr;

  @NonNull
  public final TextView tvProductSort;

  @NonNull
  public final NumberTextView tvQty;

  @NonNull
  public final TextView tvSpecs;

  @NonNull
  public final TextView tvTitle;

  /**
   * All fields are final and set once in the private constructor, so a binding keeps pointing at
   * the same views for its whole life.
   */
  @NonNull
  public final TextView tvUnitName;

  private AdapterOutboundDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull TextView tvProductAttr, @NonNull TextView tvProductSort,
      @NonNull NumberTextView tvQty, @NonNull TextView tvSpecs, @NonNull TextView tvTitle,
      @NonNull TextView tvUnitName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvProductAttr = tvProductAttr;
    this.tvProductSort = tvProductSort;
    this.tvQty = tvQty;
    this.tvSpecs = tvSpecs;
    this.tvTitle = tvTitle;
    this.tvUnitName = tvUnitName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOutboundDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the row is inflated
    // without layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOutboundDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_outbound_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOutboundDetailItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    // Each step overwrites id before its lookup, so after a break id still holds the one that
    // failed. For example, if tv_qty is absent, id equals R.id.tv_qty and the later ids stay
    // unchecked.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_product_attr;
      TextView tvProductAttr = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAttr == null) {
        break missingId;
      }

      id = R.id.tv_product_sort;
      TextView tvProductSort = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSort == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      NumberTextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tv_specs;
      TextView tvSpecs = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecs == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit_name;
      TextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitName == null) {
        break missingId;
      }

      return new AdapterOutboundDetailItemBinding((ConstraintLayout) rootView, ivImage,
          tvProductAttr, tvProductSort, tvQty, tvSpecs, tvTitle, tvUnitName);
    }
    // Throwing here instead of returning keeps bind's @NonNull contract, so it never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
