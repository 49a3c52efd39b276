/*
 * Binds the LinearLayout root of layout_of_change_address_log to its three child views: one
 * ImageView and two TextViews. inflate builds the tree from that layout and calls bind. bind
 * either returns a binding holding all three children or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class LayoutOfChangeAddressLogBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout and returned as-is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAfterAddress;

  @NonNull
  public final TextView tvBeforeAddress;

  /**
   * Private, so every instance comes from bind after all three lookups have succeeded.
   */
  private LayoutOfChangeAddressLogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvAfterAddress,
      @NonNull TextView tvBeforeAddress) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAfterAddress = tvAfterAddress;
    this.tvBeforeAddress = tvBeforeAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfChangeAddressLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfChangeAddressLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only sets layout parameters; with attachToParent true, parent
    // must be non-null because addView is called on it below.
    View root = inflater.inflate(R.layout.layout_of_change_address_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfChangeAddressLogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a null result breaks out with id still naming the failed
    // view; for example, if tv_after_address is missing, tv_before_address is never searched for.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_after_address;
      TextView tvAfterAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterAddress == null) {
        break missingId;
      }

      id = R.id.tv_before_address;
      TextView tvBeforeAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeAddress == null) {
        break missingId;
      }

      // Reached only when all three children exist; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new LayoutOfChangeAddressLogBinding((LinearLayout) rootView, ivClose, tvAfterAddress,
          tvBeforeAddress);
    }
    // Gives the package:id/entry name of the failing id, so the message ends in, for example,
    // :id/tv_after_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
