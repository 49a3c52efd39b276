/*
 * Maps the activity_brand layout to three typed views: a ClearableEditText search field, a
 * RecyclerView for the brand list and a SimpleActionBar. inflate builds the tree and passes its
 * root to bind. bind resolves each child by id, throws on the first one missing and otherwise
 * returns a holder whose fields and getRoot serve the caller.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearableEditText cetSearch;

  @NonNull
  public final RecyclerView rvBrand;

  @NonNull
  public final SimpleActionBar topBar;

  /**
   * Called only from bind, after all three views have been found.
   */
  private ActivityBrandBinding(@NonNull LinearLayout rootView, @NonNull ClearableEditText cetSearch,
      @NonNull RecyclerView rvBrand, @NonNull SimpleActionBar topBar) {
    this.rootView = rootView;
    this.cetSearch = cetSearch;
    this.rvBrand = rvBrand;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation, and the root is then attached by addView
   * only when attachToParent is true; that combination needs a non-null parent.
   */
  @NonNull
  public static ActivityBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrandBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Ids are checked in the order cet_search, rv_brand, top_bar. If cet_search is present but
    // rv_brand is absent, id still holds rv_brand's id when the block is left, and the message
    // names it.
    missingId: {
      id = R.id.cet_search;
      ClearableEditText cetSearch = ViewBindings.findChildViewById(rootView, id);
      if (cetSearch == null) {
        break missingId;
      }

      id = R.id.rv_brand;
      RecyclerView rvBrand = ViewBindings.findChildViewById(rootView, id);
      if (rvBrand == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityBrandBinding((LinearLayout) rootView, cetSearch, rvBrand, topBar);
    }
    // getResourceName turns the stored id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
