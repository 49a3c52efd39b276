/*
 * Binds item_history_spinner, a LinearLayout with one TextView and two plain View spacers. inflate
 * builds the tree, and bind looks up the three children in order, throwing with the resource name
 * of the first that is missing. The spacers are kept as bare View, so any view type in the layout
 * satisfies them.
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

public final class ItemHistorySpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivHistory;

  @NonNull
  public final View space1;

  @NonNull
  public final View space2;

  private ItemHistorySpinnerBinding(@NonNull LinearLayout rootView, @NonNull TextView ivHistory,
      @NonNull View space1, @NonNull View space2) {
    this.rootView = rootView;
    this.ivHistory = ivHistory;
    this.space1 = space1;
    this.space2 = space2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistorySpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistorySpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistorySpinnerBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    missingId: {
      // findChildViewById is generic, so the assignment takes the result as a TextView. A view of
      // another type under this ID would fail with a ClassCastException, not the missing-view
      // error.
      id = R.id.iv_history;
      TextView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      // The spacers have no narrower type, so only their absence can make this check or the next
      // one break out.
      id = R.id.space1;
      View space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space2;
      View space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      return new ItemHistorySpinnerBinding((LinearLayout) rootView, ivHistory, space1, space2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
