/*
 * Binds a layout whose root is a ConstraintLayout holding a SwitchCompat and a TextView. Calls
 * flow from either inflate overload into bind, which finds the switch and then the label by ID. If
 * either is absent, bind throws a NullPointerException carrying that view's resource name.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class ItemOfCloudAttrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final TextView tvName;

  private ItemOfCloudAttrBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat switchCompat, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.switchCompat = switchCompat;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfCloudAttrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfCloudAttrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true. The root is added afterwards by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_of_cloud_attr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfCloudAttrBinding bind(@NonNull View rootView) {
    int id;
    // Failed lookups break out of this block; the code after it builds the error from whatever id
    // was last set.
    missingId: {
      // This resource ID uses camel case, unlike the snake-case IDs elsewhere, so the R field name
      // must match it exactly.
      id = R.id.switchCompat;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root, the same type that getRoot returns.
      return new ItemOfCloudAttrBinding((ConstraintLayout) rootView, switchCompat, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
