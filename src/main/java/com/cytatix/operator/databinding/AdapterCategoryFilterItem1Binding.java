/*
 * Binds the adapter_category_filter_item1 layout: the root itself plus two required TextViews.
 * bind fetches the two TextViews by id and throws a NullPointerException naming the first one that
 * is absent.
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

public final class AdapterCategoryFilterItem1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, taken by cast in bind instead of by a child lookup, so
   * getRoot and this field return one view.
   */
  @NonNull
  public final LinearLayout llCategoryFilter;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvSelected;

  private AdapterCategoryFilterItem1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCategoryFilter, @NonNull TextView tvCategoryName,
      @NonNull TextView tvSelected) {
    this.rootView = rootView;
    this.llCategoryFilter = llCategoryFilter;
    this.tvCategoryName = tvCategoryName;
    this.tvSelected = tvSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCategoryFilterItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCategoryFilterItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attachment happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_category_filter_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCategoryFilterItem1Binding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException rather than the missing-id exception.
    LinearLayout llCategoryFilter = (LinearLayout) rootView;

    int id;
    // If tv_category_name resolves but tv_selected does not, id still holds R.id.tv_selected when
    // the break reaches the exception.
    missingId: {
      id = R.id.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_selected;
      TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      return new AdapterCategoryFilterItem1Binding((LinearLayout) rootView, llCategoryFilter,
          tvCategoryName, tvSelected);
    }
    // The id is turned into its full resource name so the failure identifies which layout view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
