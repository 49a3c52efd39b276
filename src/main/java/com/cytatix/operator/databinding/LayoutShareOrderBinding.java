/*
 * Binds the share-order layout, a RelativeLayout containing a logo FrameLayout, a RoundedImageView
 * for the corporate logo, a plain TextView, and NumberTextView and TextView fields for the order
 * amount and time. inflate builds the tree and passes its root to bind, which finds the five
 * children under it one by one. bind returns a binding only when every child exists; otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.paifa.operator.R;

public final class LayoutShareOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flLogo;

  @NonNull
  public final RoundedImageView ivCorpLogo;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final NumberTextView tvOrderAmount;

  @NonNull
  public final TextView tvOrderTime;

  private LayoutShareOrderBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flLogo,
      @NonNull RoundedImageView ivCorpLogo, @NonNull TextView tv1,
      @NonNull NumberTextView tvOrderAmount, @NonNull TextView tvOrderTime) {
    this.rootView = rootView;
    this.flLogo = flLogo;
    this.ivCorpLogo = ivCorpLogo;
    this.tv1 = tv1;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderTime = tvOrderTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view by itself. The parent only shapes the root's layout
    // params, and attaching happens in the next step when requested.
    View root = inflater.inflate(R.layout.layout_share_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareOrderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order fl_logo, iv_corp_logo, tv1, tv_order_amount, tv_order_time and stop
    // at the first null, so at most one missing view is reported per call.
    missingId: {
      id = R.id.fl_logo;
      FrameLayout flLogo = ViewBindings.findChildViewById(rootView, id);
      if (flLogo == null) {
        break missingId;
      }

      id = R.id.iv_corp_logo;
      RoundedImageView ivCorpLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCorpLogo == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_order_amount;
      // The found view is assigned to a NumberTextView variable, so a view with this id but of
      // another type fails with a ClassCastException rather than the missing-view error.
      NumberTextView tvOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      return new LayoutShareOrderBinding((RelativeLayout) rootView, flLogo, ivCorpLogo, tv1,
          tvOrderAmount, tvOrderTime);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
