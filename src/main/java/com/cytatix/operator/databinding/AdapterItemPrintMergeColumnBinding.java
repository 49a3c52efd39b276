/*
 * Binds the adapter_item_print_merge_column layout, whose only required child is tv_pick_value.
 * inflate builds the tree, and bind resolves that view or throws a NullPointerException naming its
 * ID.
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

public final class AdapterItemPrintMergeColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPickValue;

  private AdapterItemPrintMergeColumnBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPickValue) {
    this.rootView = rootView;
    this.tvPickValue = tvPickValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemPrintMergeColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemPrintMergeColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; addView below attaches it, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_item_print_merge_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemPrintMergeColumnBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID so it can be reported.
    int id;
    // With a single lookup, any failure reports tv_pick_value.
    missingId: {
      id = R.id.tv_pick_value;
      TextView tvPickValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPickValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new AdapterItemPrintMergeColumnBinding((LinearLayout) rootView, tvPickValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
