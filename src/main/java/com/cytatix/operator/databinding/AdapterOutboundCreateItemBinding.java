/*
 * Binds the adapter_outbound_create_item row, whose root is a SwipeMenuLayout. It holds a
 * NumberEditTextView, a TextView et_qty_read, ImageViews iv_add, iv_image and iv_subduction,
 * LinearLayouts ll_del and ll_product_qty, and product title, attribute, sort and unit labels.
 * inflate builds the row and funnels it into bind, which resolves eleven children by id in a fixed
 * order and stops at the first missing one. The resulting holder exposes each view as a public
 * final field, so an adapter can work on them directly after a single lookup pass.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.paifa.operator.R;

public final class AdapterOutboundCreateItemBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final NumberEditTextView etQty;

  @NonNull
  public final TextView etQtyRead;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivSubduction;

  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final LinearLayout llProductQty;

  /**
   * Refers to the same object as rootView, so getRoot() and swipeLayout are interchangeable. It
   * has no id lookup of its own and can never trigger the missing-view exception.
   */
  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvProductAttr;

  @NonNull
  public final TextView tvProductSort;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnitName;

  private AdapterOutboundCreateItemBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull NumberEditTextView etQty, @NonNull TextView etQtyRead, @NonNull ImageView ivAdd,
      @NonNull ImageView ivImage, @NonNull ImageView ivSubduction, @NonNull LinearLayout llDel,
      @NonNull LinearLayout llProductQty, @NonNull SwipeMenuLayout swipeLayout,
      @NonNull TextView tvProductAttr, @NonNull TextView tvProductSort, @NonNull TextView tvTitle,
      @NonNull TextView tvUnitName) {
    this.rootView = rootView;
    this.etQty = etQty;
    this.etQtyRead = etQtyRead;
    this.ivAdd = ivAdd;
    this.ivImage = ivImage;
    this.ivSubduction = ivSubduction;
    this.llDel = llDel;
    this.llProductQty = llProductQty;
    this.swipeLayout = swipeLayout;
    this.tvProductAttr = tvProductAttr;
    this.tvProductSort = tvProductSort;
    this.tvTitle = tvTitle;
    this.tvUnitName = tvUnitName;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOutboundCreateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOutboundCreateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the row rather than the parent, which bind
    // requires because it casts that view to SwipeMenuLayout.
    View root = inflater.inflate(R.layout.adapter_outbound_create_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOutboundCreateItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Example: a layout lacking both et_qty and tv_title breaks out at et_qty, so the exception
      // names et_qty and tv_title is never looked up.
      id = R.id.et_qty;
      NumberEditTextView etQty = ViewBindings.findChildViewById(rootView, id);
      if (etQty == null) {
        break missingId;
      }

      id = R.id.et_qty_read;
      TextView etQtyRead = ViewBindings.findChildViewById(rootView, id);
      if (etQtyRead == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_subduction;
      ImageView ivSubduction = ViewBindings.findChildViewById(rootView, id);
      if (ivSubduction == null) {
        break missingId;
      }

      id = R.id.ll_del;
      LinearLayout llDel = ViewBindings.findChildViewById(rootView, id);
      if (llDel == null) {
        break missingId;
      }

      id = R.id.ll_product_qty;
      LinearLayout llProductQty = ViewBindings.findChildViewById(rootView, id);
      if (llProductQty == null) {
        break missingId;
      }

      // This cast sits between the lookups, so a root of another type throws ClassCastException
      // before tv_product_attr and the later ids are checked.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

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

      return new AdapterOutboundCreateItemBinding((SwipeMenuLayout) rootView, etQty, etQtyRead,
          ivAdd, ivImage, ivSubduction, llDel, llProductQty, swipeLayout, tvProductAttr,
          tvProductSort, tvTitle, tvUnitName);
    }
    // getResourceName turns the integer id into its full package:type/entry resource name, which
    // is what the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
