/*
 * Binds a filter item with two NumberEditTextView inputs under a BoldTextView title, held in a
 * LinearLayout root inflated from adapter_filter_item_search_combo. It follows the single-input
 * search binding but requires et_content2 as well. bind checks et_content1, et_content2 and
 * tv_title in that order and returns a binding only when all three are found.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.NumberEditTextView;
import com.paifa.operator.R;

public final class AdapterFilterItemSearchComboBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberEditTextView etContent1;

  /**
   * The second input; bind fails on a layout that has only et_content1.
   */
  @NonNull
  public final NumberEditTextView etContent2;

  @NonNull
  public final BoldTextView tvTitle;

  private AdapterFilterItemSearchComboBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etContent1, @NonNull NumberEditTextView etContent2,
      @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.etContent1 = etContent1;
    this.etContent2 = etContent2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFilterItemSearchComboBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate with no parent and no attaching, so the returned root has no parent
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFilterItemSearchComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_filter_item_search_combo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFilterItemSearchComboBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its value survives a break and can be used to
    // build the error message.
    int id;
    missingId: {
      id = R.id.et_content1;
      NumberEditTextView etContent1 = ViewBindings.findChildViewById(rootView, id);
      if (etContent1 == null) {
        break missingId;
      }

      id = R.id.et_content2;
      NumberEditTextView etContent2 = ViewBindings.findChildViewById(rootView, id);
      if (etContent2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after the three lookups, so a root of another type
      // surfaces as ClassCastException rather than as a missing-view error.
      return new AdapterFilterItemSearchComboBinding((LinearLayout) rootView, etContent1,
          etContent2, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
