/*
 * Binds the product-list header, a LinearLayout whose one required child is a SummaryView, to a
 * typed field. inflate creates the view tree and delegates to bind. bind looks up the SummaryView
 * under the root and throws a NullPointerException naming the resource when it is absent.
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

import com.cytatix.operator.widget.summary.SummaryView;
import com.paifa.operator.R;

public final class LayoutProductlistHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SummaryView summaryView;

  private LayoutProductlistHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull SummaryView summaryView) {
    this.rootView = rootView;
    this.summaryView = summaryView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductlistHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductlistHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false lets the inflater build matching layout
    // params without attaching the view. The manual addView then needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_productlist_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductlistHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.summaryView;
      SummaryView summaryView = ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new LayoutProductlistHeaderBinding((LinearLayout) rootView, summaryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
