/*
 * Binds a list item that is only a TextView and exposes it both as the root and as tvFlowType,
 * which are the same object. inflate adds the new view to parent only when asked, then hands it to
 * bind.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.paifa.operator.R;

public final class ItemOfFilterDialogListBlueBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvFlowType;

  private ItemOfFilterDialogListBlueBinding(@NonNull TextView rootView,
      @NonNull TextView tvFlowType) {
    this.rootView = rootView;
    this.tvFlowType = tvFlowType;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfFilterDialogListBlueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfFilterDialogListBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_of_filter_dialog_list_blue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfFilterDialogListBlueBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message rootView before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed; the cast throws ClassCastException if the root is some other view type.
    TextView tvFlowType = (TextView) rootView;

    return new ItemOfFilterDialogListBlueBinding((TextView) rootView, tvFlowType);
  }
}
