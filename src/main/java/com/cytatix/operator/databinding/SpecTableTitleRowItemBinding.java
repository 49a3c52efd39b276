/*
 * Gives typed access to the spec_table_title_row_item layout, a LinearLayout root with one
 * required TextView. inflate creates the tree and passes it to bind. bind casts the root, finds
 * the text view by id and builds the holder. bind also accepts a tree that was inflated elsewhere.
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

public final class SpecTableTitleRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvTitleName;

  private SpecTableTitleRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecTableTitleRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecTableTitleRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so the returned view is the layout root that bind
    // needs. A true attachToParent paired with a null parent fails with NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.spec_table_title_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecTableTitleRowItemBinding bind(@NonNull View rootView) {
    // The root serves as llRoot. Casting before the lookup means a root of the wrong type fails
    // with ClassCastException ahead of the missing-id check.
    LinearLayout llRoot = (LinearLayout) rootView;

    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      return new SpecTableTitleRowItemBinding((LinearLayout) rootView, llRoot, tvTitleName);
    }
    // Reached only if tv_title_name was not found; the lookup uses the resources reachable from
    // rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
