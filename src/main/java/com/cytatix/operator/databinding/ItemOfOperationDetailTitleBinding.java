/*
 * Binds a title row with a LinearLayout root holding a top line view and a title TextView. Both
 * inflate overloads create the layout and pass it to bind. bind resolves the two children by ID
 * and fails fast with the missing ID's resource name if either is absent.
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

public final class ItemOfOperationDetailTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvTitle;

  private ItemOfOperationDetailTitleBinding(@NonNull LinearLayout rootView, @NonNull View topLine,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.topLine = topLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfOperationDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfOperationDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view while still using parent for layout params.
    // Attaching is done by hand on the next step when asked.
    View root = inflater.inflate(R.layout.item_of_operation_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfOperationDetailTitleBinding bind(@NonNull View rootView) {
    int id;
    // Only one break target exists, so every failed lookup lands just after the block. There, id
    // tells which of top_line or tv_title was missing, checked in that order.
    missingId: {
      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast is unchecked here. A layout whose root is not a LinearLayout throws
      // ClassCastException even though both children were found.
      return new ItemOfOperationDetailTitleBinding((LinearLayout) rootView, topLine, tvTitle);
    }
    // Turns the failing integer ID into its resource name, for example the entry tv_title if only
    // the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
