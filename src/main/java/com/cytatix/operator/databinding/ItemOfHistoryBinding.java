/*
 * Binds the item_of_history layout, whose root is a RelativeLayout. inflate builds the tree and
 * calls bind, which finds the TextView with id iv_history and returns it with the root.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class ItemOfHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ivHistory;

  private ItemOfHistoryBinding(@NonNull RelativeLayout rootView, @NonNull TextView ivHistory) {
    this.rootView = rootView;
    this.ivHistory = ivHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached item because the parent is null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only lends layout params. A true attachToParent then adds
    // the root via addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_of_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfHistoryBinding bind(@NonNull View rootView) {
    // Leaves the labelled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_history;
      TextView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, and getRoot returns it with that type.
      return new ItemOfHistoryBinding((RelativeLayout) rootView, ivHistory);
    }
    // A missing iv_history view ends here, reported by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
