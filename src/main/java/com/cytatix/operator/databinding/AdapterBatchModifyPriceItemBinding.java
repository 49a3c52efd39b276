/*
 * Holds typed references to the views of the adapter_batch_modify_price_item layout, so callers
 * reach each view as a field instead of repeating id lookups. Callers obtain an instance from an
 * inflate overload, which inflates the layout and passes its root to bind, or they call bind
 * directly on a root that is already inflated. bind looks up the eight required children in field
 * order. It throws a NullPointerException naming the first id it cannot find, so a binding that is
 * returned never holds a null view.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberEditTextView;
import com.paifa.operator.R;

public final class AdapterBatchModifyPriceItemBinding implements ViewBinding {
  /**
   * This is the layout's root, returned by getRoot. bind casts the passed view to LinearLayout, so
   * a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberEditTextView etPrice;

  @NonNull
  public final ImageView ivSelectPrice;

  @NonNull
  public final LinearLayout llEditPrice;

  @NonNull
  public final RelativeLayout rlSelectPrice;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPriceType;

  @NonNull
  public final TextView tvRide;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is already
   * known to be non-null.
   */
  private AdapterBatchModifyPriceItemBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etPrice, @NonNull ImageView ivSelectPrice,
      @NonNull LinearLayout llEditPrice, @NonNull RelativeLayout rlSelectPrice,
      @NonNull TextView tvPercent, @NonNull TextView tvPriceType, @NonNull TextView tvRide,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etPrice = etPrice;
    this.ivSelectPrice = ivSelectPrice;
    this.llEditPrice = llEditPrice;
    this.rlSelectPrice = rlSelectPrice;
    this.tvPercent = tvPercent;
    this.tvPriceType = tvPriceType;
    this.tvRide = tvRide;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBatchModifyPriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBatchModifyPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false lets the inflater build layout params from parent
    // without attaching. Attaching by hand afterwards keeps root as the inflated view, because
    // inflate with true would return the parent instead. When attachToParent is true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_batch_modify_price_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBatchModifyPriceItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before testing the result, so a break leaves the block with id
    // naming the missing view and skips the constructor. For example, if tv_percent is absent, the
    // first four lookups succeed, id holds R.id.tv_percent, and the exception names that resource.
    missingId: {
      id = R.id.et_price;
      NumberEditTextView etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.iv_select_price;
      ImageView ivSelectPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectPrice == null) {
        break missingId;
      }

      id = R.id.ll_edit_price;
      LinearLayout llEditPrice = ViewBindings.findChildViewById(rootView, id);
      if (llEditPrice == null) {
        break missingId;
      }

      id = R.id.rl_select_price;
      RelativeLayout rlSelectPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectPrice == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_price_type;
      TextView tvPriceType = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceType == null) {
        break missingId;
      }

      id = R.id.tv_ride;
      TextView tvRide = ViewBindings.findChildViewById(rootView, id);
      if (tvRide == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups pass, so a missing id is reported ahead of a
      // wrong root type.
      return new AdapterBatchModifyPriceItemBinding((LinearLayout) rootView, etPrice, ivSelectPrice,
          llEditPrice, rlSelectPrice, tvPercent, tvPriceType, tvRide, tvTitle);
    }
    // getResourceName gives the full package:type/entry name, so the message points at the exact
    // layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
