/*
 * Wraps the supplier product list layout, a LinearLayout root holding twenty required child views,
 * in an object whose public final fields give typed access to each view. Both inflate overloads
 * lead to bind, which looks up every child by resource id in a fixed order before calling the
 * private constructor. Callers either inflate a fresh view tree or call bind on one that already
 * exists, then read the fields and use getRoot as the fragment's content view. The first view that
 * cannot be found stops binding with an exception that names its id.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.ShadowLayout;
import com.cytatix.operator.widget.SupplierProductListFilterView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentSupplierProductListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the bound view to LinearLayout, so the
   * layout's top-level element has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  @NonNull
  public final Button btBatch;

  @NonNull
  public final CheckBox cbAllSelect;

  @NonNull
  public final ClearableEditText etSearch;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView ivEmptyImage;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSearchBack;

  @NonNull
  public final View line;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llAllSelect;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final SupplierProductListFilterView productListFilterView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ShadowLayout slBatch;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final TextView tvSyncProduct;

  /**
   * Private, so bind is the only way to build an instance, and it runs only after every lookup has
   * returned a view. Each field is therefore non-null for the whole life of the object.
   */
  private FragmentSupplierProductListBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull Button btBatch, @NonNull CheckBox cbAllSelect,
      @NonNull ClearableEditText etSearch, @NonNull TextView hint, @NonNull ImageView ivEmptyImage,
      @NonNull ImageView ivScan, @NonNull ImageView ivSearchBack, @NonNull View line,
      @NonNull View lineBottom, @NonNull LinearLayout llAllSelect, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llSearch,
      @NonNull SupplierProductListFilterView productListFilterView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ShadowLayout slBatch, @NonNull TextView tvSelectCount,
      @NonNull TextView tvSyncProduct) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btBatch = btBatch;
    this.cbAllSelect = cbAllSelect;
    this.etSearch = etSearch;
    this.hint = hint;
    this.ivEmptyImage = ivEmptyImage;
    this.ivScan = ivScan;
    this.ivSearchBack = ivSearchBack;
    this.line = line;
    this.lineBottom = lineBottom;
    this.llAllSelect = llAllSelect;
    this.llBottom = llBottom;
    this.llEmpty = llEmpty;
    this.llSearch = llSearch;
    this.productListFilterView = productListFilterView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.slBatch = slBatch;
    this.tvSelectCount = tvSelectCount;
    this.tvSyncProduct = tvSyncProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers can use
    // layout methods without casting.
    return rootView;
  }

  @NonNull
  public static FragmentSupplierProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the new tree has no parent and no layout params from
    // one, and the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupplierProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the parent only supplies layout params. With true,
    // LayoutInflater would return the parent rather than the layout's own root, and bind would
    // then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_supplier_product_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true reaches this call and throws NullPointerException,
      // so a non-null parent is required whenever attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupplierProductListBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each lookup that returns null breaks out of this block. Reaching the code after it therefore
    // always means a required view is absent, and the return inside is the only successful exit.
    missingId: {
      id = R.id.action_bar;
      // The result's type comes from the variable it is assigned to. A view that exists under this
      // id but has a different class causes a ClassCastException here, not a null and a break.
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      // Lookups run in field order, so the error message names the first missing view. For
      // example, if both bt_batch and hint are absent, the message reports bt_batch.
      id = R.id.bt_batch;
      Button btBatch = ViewBindings.findChildViewById(rootView, id);
      if (btBatch == null) {
        break missingId;
      }

      id = R.id.cb_all_select;
      CheckBox cbAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbAllSelect == null) {
        break missingId;
      }

      id = R.id.et_search;
      ClearableEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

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

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_search_back;
      ImageView ivSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBack == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.ll_all_select;
      LinearLayout llAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (llAllSelect == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.product_list_filter_view;
      SupplierProductListFilterView productListFilterView = ViewBindings.findChildViewById(rootView, id);
      if (productListFilterView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sl_batch;
      ShadowLayout slBatch = ViewBindings.findChildViewById(rootView, id);
      if (slBatch == null) {
        break missingId;
      }

      id = R.id.tv_select_count;
      TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      id = R.id.tv_sync_product;
      TextView tvSyncProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncProduct == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all twenty lookups succeed, so a root of the wrong
      // type fails here and not during the searches.
      return new FragmentSupplierProductListBinding((LinearLayout) rootView, actionBar, btBatch,
          cbAllSelect, etSearch, hint, ivEmptyImage, ivScan, ivSearchBack, line, lineBottom,
          llAllSelect, llBottom, llEmpty, llSearch, productListFilterView, recyclerView,
          refreshLayout, slBatch, tvSelectCount, tvSyncProduct);
    }
    // Turns the numeric id left over from the failed lookup into its resource name, so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
