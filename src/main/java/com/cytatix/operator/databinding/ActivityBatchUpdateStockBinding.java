/*
 * Holds typed references to the views of the activity_batch_update_stock layout, so callers can
 * reach them without repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up the eleven required children by id and builds the holder only if all
 * of them are found; otherwise it throws an exception naming the first missing id. Callers then
 * read the public fields and show the LinearLayout returned by getRoot.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SubTitleActionBar;
import com.paifa.operator.R;

public final class ActivityBatchUpdateStockBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEmpty;

  @NonNull
  public final HorizontalScrollView hsSpec3;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final View keyboardBottomLine;

  @NonNull
  public final LinearLayout llAddRemark;

  @NonNull
  public final LinearLayout llSpec3;

  @NonNull
  public final RelativeLayout rlBody;

  @NonNull
  public final SubTitleActionBar topBar;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTotalStock;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivityBatchUpdateStockBinding(@NonNull LinearLayout rootView, @NonNull EditText etEmpty,
      @NonNull HorizontalScrollView hsSpec3, @NonNull ImageView ivHistory,
      @NonNull View keyboardBottomLine, @NonNull LinearLayout llAddRemark,
      @NonNull LinearLayout llSpec3, @NonNull RelativeLayout rlBody,
      @NonNull SubTitleActionBar topBar, @NonNull TextView tvRemark, @NonNull TextView tvSave,
      @NonNull TextView tvTotalStock) {
    this.rootView = rootView;
    this.etEmpty = etEmpty;
    this.hsSpec3 = hsSpec3;
    this.ivHistory = ivHistory;
    this.keyboardBottomLine = keyboardBottomLine;
    this.llAddRemark = llAddRemark;
    this.llSpec3 = llSpec3;
    this.rlBody = rlBody;
    this.topBar = topBar;
    this.tvRemark = tvRemark;
    this.tvSave = tvSave;
    this.tvTotalStock = tvTotalStock;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params from a container and is not attached to
   * anything.
   */
  @NonNull
  public static ActivityBatchUpdateStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root's layout params are built for that container,
   * then attaches by hand when asked. parent must be non-null whenever attachToParent is true,
   * because addView is called on it.
   */
  @NonNull
  public static ActivityBatchUpdateStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_batch_update_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because the constructor call casts it; any other type fails
   * with a ClassCastException only after every lookup has succeeded.
   */
  @NonNull
  public static ActivityBatchUpdateStockBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each id is stored before its lookup, so a break leaves id holding the view that was not
    // found. Lookups run in alphabetical order of id name, so if tv_remark and tv_save are both
    // absent, the error names tv_remark.
    missingId: {
      id = R.id.et_empty;
      EditText etEmpty = ViewBindings.findChildViewById(rootView, id);
      if (etEmpty == null) {
        break missingId;
      }

      id = R.id.hs_spec3;
      HorizontalScrollView hsSpec3 = ViewBindings.findChildViewById(rootView, id);
      if (hsSpec3 == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.keyboard_bottom_line;
      View keyboardBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBottomLine == null) {
        break missingId;
      }

      id = R.id.ll_add_remark;
      LinearLayout llAddRemark = ViewBindings.findChildViewById(rootView, id);
      if (llAddRemark == null) {
        break missingId;
      }

      id = R.id.ll_spec3;
      LinearLayout llSpec3 = ViewBindings.findChildViewById(rootView, id);
      if (llSpec3 == null) {
        break missingId;
      }

      id = R.id.rl_body;
      RelativeLayout rlBody = ViewBindings.findChildViewById(rootView, id);
      if (rlBody == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SubTitleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_total_stock;
      TextView tvTotalStock = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStock == null) {
        break missingId;
      }

      return new ActivityBatchUpdateStockBinding((LinearLayout) rootView, etEmpty, hsSpec3,
          ivHistory, keyboardBottomLine, llAddRemark, llSpec3, rlBody, topBar, tvRemark, tvSave,
          tvTotalStock);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
