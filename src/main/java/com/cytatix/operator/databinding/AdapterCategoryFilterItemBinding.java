/*
 * Binds the adapter_category_filter_item layout, exposing its LinearLayout root and two TextViews
 * looked up by id. Instances come from inflate, which inflates and then calls bind, or from bind
 * on an existing root. A missing TextView ends bind with a NullPointerException naming that id.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class AdapterCategoryFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view itself, so it is identical to what getRoot returns. Changing its
   * properties changes the item root.
   */
  @NonNull
  public final LinearLayout llCategoryFilter;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvProductCount;

  private AdapterCategoryFilterItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCategoryFilter, @NonNull TextView tvCategoryName,
      @NonNull TextView tvProductCount) {
    this.rootView = rootView;
    this.llCategoryFilter = llCategoryFilter;
    this.tvCategoryName = tvCategoryName;
    this.tvProductCount = tvProductCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCategoryFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCategoryFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is always passed here, the returned root is the item view even when
    // attachToParent later adds it to parent. That step requires parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_category_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCategoryFilterItemBinding bind(@NonNull View rootView) {
    // The cast runs first, so a wrong root type fails as ClassCastException before either id is
    // checked.
    LinearLayout llCategoryFilter = (LinearLayout) rootView;

    int id;
    // Lookups go in order: tv_category_name, then tv_product_count. The id of whichever one is
    // null first is left in id for the exception below.
    missingId: {
      id = R.id.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
        break missingId;
      }

      return new AdapterCategoryFilterItemBinding((LinearLayout) rootView, llCategoryFilter,
          tvCategoryName, tvProductCount);
    }
    // For example, when tv_product_count is absent, the message ends with its resource name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
