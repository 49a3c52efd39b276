/*
 * Holds the views of the fragment_stock_count_search_product_list layout, whose root is a
 * RelativeLayout. The bound views are a refresh layout, a RecyclerView, and an empty-state group
 * made of llEmpty with its image and hint text. inflate builds the tree and passes the root to
 * bind, which finds the five children in order before calling the private constructor. The root is
 * reachable twice, through getRoot and through the public root field, and both hold the same
 * object.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentStockCountSearchProductListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView ivEmptyImage;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final SmartRefreshLayout ptrLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same reference as rootView; bind never looks it up by id because it is the root itself.
   */
  @NonNull
  public final RelativeLayout root;

  private FragmentStockCountSearchProductListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView hint, @NonNull ImageView ivEmptyImage, @NonNull LinearLayout llEmpty,
      @NonNull SmartRefreshLayout ptrLayout, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.hint = hint;
    this.ivEmptyImage = ivEmptyImage;
    this.llEmpty = llEmpty;
    this.ptrLayout = ptrLayout;
    this.recyclerView = recyclerView;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockCountSearchProductListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockCountSearchProductListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than the parent; the parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_stock_count_search_product_list, parent, false);
    // A true attachToParent with a null parent throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockCountSearchProductListBinding bind(@NonNull View rootView) {
    // Any missing child view leaves this block and is reported by its resource name below.
    int id;
    // Lookups run in the order hint, iv_empty_image, ll_empty, ptr_layout, recycler_view, and only
    // the first absent one is named.
    missingId: {
      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.iv_empty_image;
      ImageView ivEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyImage == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ptr_layout;
      SmartRefreshLayout ptrLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all five
      // children were found.
      RelativeLayout root = (RelativeLayout) rootView;

      return new FragmentStockCountSearchProductListBinding((RelativeLayout) rootView, hint,
          ivEmptyImage, llEmpty, ptrLayout, recyclerView, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
