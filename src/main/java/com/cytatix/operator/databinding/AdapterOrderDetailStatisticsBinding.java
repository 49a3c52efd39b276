/*
 * Binds the adapter_order_detail_statistics layout, a ConstraintLayout row with an eye ImageView,
 * a title TextView and a NumberTextView value. inflate produces the row and passes it to bind.
 * bind looks up iv_eye, tv_title and tv_value in that order, then either returns the binding or
 * throws naming the first id it could not find.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberTextView;
import com.paifa.operator.R;

public final class AdapterOrderDetailStatisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NumberTextView tvValue;

  private AdapterOrderDetailStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEye, @NonNull TextView tvTitle, @NonNull NumberTextView tvValue) {
    this.rootView = rootView;
    this.ivEye = ivEye;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrderDetailStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderDetailStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater returns the parent when told to attach, so attaching is left to the check
    // below and bind always gets the row root.
    View root = inflater.inflate(R.layout.adapter_order_detail_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderDetailStatisticsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // iv_eye is required just like the text views, so a layout without it makes bind throw
      // rather than return a binding with a null field.
      id = R.id.iv_eye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      NumberTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The ConstraintLayout cast fails with ClassCastException for any other root type, and runs
      // only after all three lookups succeed.
      return new AdapterOrderDetailStatisticsBinding((ConstraintLayout) rootView, ivEye, tvTitle,
          tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
