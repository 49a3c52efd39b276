/*
 * Gives typed access to the search_layout views: three ImageViews, a RelativeLayout and a
 * ClearableEditText under a LinearLayout root. Both inflate overloads inflate the layout and hand
 * the root to bind. bind looks up each child id in turn and returns a binding only when all five
 * are found; otherwise it throws with the missing id's resource name.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.ClearableEditText;
import com.paifa.operator.R;

public final class SearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDrop;

  @NonNull
  public final ImageView ivLeftSearch;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final RelativeLayout rlSearch;

  /**
   * Typed as ClearableEditText, so bind fails with ClassCastException, not the missing-view error,
   * if the view under search_edit has another class.
   */
  @NonNull
  public final ClearableEditText searchEdit;

  private SearchLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDrop,
      @NonNull ImageView ivLeftSearch, @NonNull ImageView ivScan,
      @NonNull RelativeLayout rlSearch, @NonNull ClearableEditText searchEdit) {
    this.rootView = rootView;
    this.ivDrop = ivDrop;
    this.ivLeftSearch = ivLeftSearch;
    this.ivScan = ivScan;
    this.rlSearch = rlSearch;
    this.searchEdit = searchEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, then adds the root itself; a
    // null parent with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      // The lookups run in field order and stop at the first null, so only the first missing view
      // is reported even when several are absent.
      id = R.id.iv_drop;
      ImageView ivDrop = ViewBindings.findChildViewById(rootView, id);
      if (ivDrop == null) {
        break missingId;
      }

      id = R.id.iv_left_search;
      ImageView ivLeftSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftSearch == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.search_edit;
      ClearableEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the bound view has any other
      // type.
      return new SearchLayoutBinding((LinearLayout) rootView, ivDrop, ivLeftSearch, ivScan,
          rlSearch, searchEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
