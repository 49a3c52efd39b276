/*
 * Binds the history list item layout, whose RelativeLayout root doubles as listItem and which
 * needs one child view, tv_name. inflate creates the view and passes it to bind, which returns a
 * binding only when tv_name is found and otherwise throws a NullPointerException naming that id.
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

public final class AdapterItemHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout listItem;

  @NonNull
  public final TextView tvName;

  private AdapterItemHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout listItem, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.listItem = listItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // listItem is the root itself, cast rather than searched for, so listItem and getRoot return
      // the same view. A root that is not a RelativeLayout fails here with ClassCastException
      // before any lookup.
      RelativeLayout listItem = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new AdapterItemHistoryBinding((RelativeLayout) rootView, listItem, tvName);
    }
    // Only the tv_name lookup can break out of the block, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
