/*
 * Binds a searchable filter item: a BoldTextView title and one NumberEditTextView input in a
 * LinearLayout root, inflated from adapter_filter_item_search. inflate either returns the row
 * unattached or appends it to the given parent. In both cases bind resolves the two children, and
 * if either is absent it throws an exception naming the resource.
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

public final class AdapterFilterItemSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberEditTextView etContent1;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * Private so that instances come only from bind, after both views were found.
   */
  private AdapterFilterItemSearchBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etContent1, @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.etContent1 = etContent1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFilterItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFilterItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_filter_item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFilterItemSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // et_content1 is checked before tv_title, so if both are absent the message names
      // et_content1.
      id = R.id.et_content1;
      NumberEditTextView etContent1 = ViewBindings.findChildViewById(rootView, id);
      if (etContent1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterFilterItemSearchBinding((LinearLayout) rootView, etContent1, tvTitle);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
