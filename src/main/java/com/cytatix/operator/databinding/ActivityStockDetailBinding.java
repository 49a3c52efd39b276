/*
 * Binds the views of the activity_stock_detail layout to typed, final fields so callers can reach
 * each child without their own findViewById calls. Control enters through either inflate overload,
 * which builds the view tree and hands its root to bind, or through bind directly when the tree
 * already exists. bind looks up all seventeen required children by id, and only when every one is
 * found does it call the private constructor, which stores them. If any child is missing, bind
 * throws instead of returning a partial binding, so every public field of a returned instance is
 * non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityStockDetailBinding implements ViewBinding {
  /**
   * The root of the bound tree; it is private and reached only through getRoot, which returns it
   * typed as the layout's outer LinearLayout rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSpec1;

  @NonNull
  public final ImageView ivSpec2;

  @NonNull
  public final ImageView ivSpec3;

  @NonNull
  public final LinearLayout llAvailableStock;

  @NonNull
  public final LinearLayout llBatchUpdateStock;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llSpec1;

  @NonNull
  public final LinearLayout llSpec2;

  @NonNull
  public final LinearLayout llSpec3;

  @NonNull
  public final RecyclerView rvSkuStock;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvAvailableStock;

  @NonNull
  public final TextView tvBatchUpdateStock;

  @NonNull
  public final TextView tvRealityStock;

  @NonNull
  public final TextView tvSpec1;

  @NonNull
  public final TextView tvSpec2;

  @NonNull
  public final TextView tvSpec3;

  /**
   * Only bind calls this, after it has checked each argument for null. The parameter order must
   * match the argument order in bind's return statement, because several neighbouring parameters
   * share a type and a swap would compile but wire the wrong views to the fields.
   */
  private ActivityStockDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSpec1,
      @NonNull ImageView ivSpec2, @NonNull ImageView ivSpec3,
      @NonNull LinearLayout llAvailableStock, @NonNull LinearLayout llBatchUpdateStock,
      @NonNull LinearLayout llFilter, @NonNull LinearLayout llSpec1, @NonNull LinearLayout llSpec2,
      @NonNull LinearLayout llSpec3, @NonNull RecyclerView rvSkuStock,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvAvailableStock,
      @NonNull TextView tvBatchUpdateStock, @NonNull TextView tvRealityStock,
      @NonNull TextView tvSpec1, @NonNull TextView tvSpec2, @NonNull TextView tvSpec3) {
    this.rootView = rootView;
    this.ivSpec1 = ivSpec1;
    this.ivSpec2 = ivSpec2;
    this.ivSpec3 = ivSpec3;
    this.llAvailableStock = llAvailableStock;
    this.llBatchUpdateStock = llBatchUpdateStock;
    this.llFilter = llFilter;
    this.llSpec1 = llSpec1;
    this.llSpec2 = llSpec2;
    this.llSpec3 = llSpec3;
    this.rvSkuStock = rvSkuStock;
    this.topBar = topBar;
    this.tvAvailableStock = tvAvailableStock;
    this.tvBatchUpdateStock = tvBatchUpdateStock;
    this.tvRealityStock = tvRealityStock;
    this.tvSpec1 = tvSpec1;
    this.tvSpec2 = tvSpec2;
    this.tvSpec3 = tvSpec3;
  }

  /**
   * Returns the view that was passed to bind, which is the top of the inflated tree; this is the
   * view a caller adds to the screen or to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must place it itself.
   */
  @NonNull
  public static ActivityStockDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot fixed at false, so a given parent only supplies layout parameters
   * and LayoutInflater returns the layout's own root rather than the parent, which is what bind
   * needs. Attaching is then done by hand, so passing true for attachToParent requires a non-null
   * parent because addView is called on it.
   */
  @NonNull
  public static ActivityStockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_stock_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree that was inflated elsewhere. Its root must be a LinearLayout, because the cast
   * before the constructor call would otherwise throw ClassCastException.
   */
  @NonNull
  public static ActivityStockDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id so it can be reported.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so after a break the variable still holds the
      // id of the child that was not found. ViewBindings.findChildViewById searches the root's
      // descendants, not the root itself.
      id = R.id.iv_spec1;
      ImageView ivSpec1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSpec1 == null) {
        break missingId;
      }

      id = R.id.iv_spec2;
      ImageView ivSpec2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSpec2 == null) {
        break missingId;
      }

      id = R.id.iv_spec3;
      ImageView ivSpec3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSpec3 == null) {
        break missingId;
      }

      id = R.id.ll_available_stock;
      LinearLayout llAvailableStock = ViewBindings.findChildViewById(rootView, id);
      if (llAvailableStock == null) {
        break missingId;
      }

      id = R.id.ll_batch_update_stock;
      LinearLayout llBatchUpdateStock = ViewBindings.findChildViewById(rootView, id);
      if (llBatchUpdateStock == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_spec1;
      LinearLayout llSpec1 = ViewBindings.findChildViewById(rootView, id);
      if (llSpec1 == null) {
        break missingId;
      }

      id = R.id.ll_spec2;
      LinearLayout llSpec2 = ViewBindings.findChildViewById(rootView, id);
      if (llSpec2 == null) {
        break missingId;
      }

      id = R.id.ll_spec3;
      LinearLayout llSpec3 = ViewBindings.findChildViewById(rootView, id);
      if (llSpec3 == null) {
        break missingId;
      }

      id = R.id.rv_sku_stock;
      RecyclerView rvSkuStock = ViewBindings.findChildViewById(rootView, id);
      if (rvSkuStock == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_available_stock;
      TextView tvAvailableStock = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableStock == null) {
        break missingId;
      }

      id = R.id.tv_batch_update_stock;
      TextView tvBatchUpdateStock = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchUpdateStock == null) {
        break missingId;
      }

      id = R.id.tv_reality_stock;
      TextView tvRealityStock = ViewBindings.findChildViewById(rootView, id);
      if (tvRealityStock == null) {
        break missingId;
      }

      id = R.id.tv_spec1;
      TextView tvSpec1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec1 == null) {
        break missingId;
      }

      id = R.id.tv_spec2;
      TextView tvSpec2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec2 == null) {
        break missingId;
      }

      id = R.id.tv_spec3;
      TextView tvSpec3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec3 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups have succeeded; the cast relies on the root-type
      // precondition stated for bind.
      return new ActivityStockDetailBinding((LinearLayout) rootView, ivSpec1, ivSpec2, ivSpec3,
          llAvailableStock, llBatchUpdateStock, llFilter, llSpec1, llSpec2, llSpec3, rvSkuStock,
          topBar, tvAvailableStock, tvBatchUpdateStock, tvRealityStock, tvSpec1, tvSpec2, tvSpec3);
    }
    // Only reached through a break. getResourceName turns the numeric id into its full resource
    // name (package, type and entry), so the message names the layout child instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null makes a mismatch between the layout and this
    // binding show up at bind time instead of as a later null field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
