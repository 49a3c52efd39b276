/*
 * Binds a LinearLayout-rooted row made of a numeric input and two text views, a title and a cost
 * percentage. The inflate overloads build the row and delegate to bind. bind finds each of the
 * three ids in order, throws naming the first one missing, and otherwise casts the root and
 * returns an instance with all fields non-null and final.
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

import com.cytatix.operator.widget.NumberEditTextView;
import com.paifa.operator.R;

public final class AdapterCopyProductPriceSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as NumberEditTextView, so the generic lookup result is cast when assigned in bind. A
   * view with id et_cost of another class throws ClassCastException there.
   */
  @NonNull
  public final NumberEditTextView etCost;

  @NonNull
  public final TextView tvCostPercent;

  @NonNull
  public final TextView tvTitle;

  private AdapterCopyProductPriceSettingBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etCost, @NonNull TextView tvCostPercent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etCost = etCost;
    this.tvCostPercent = tvCostPercent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCopyProductPriceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent helps only in producing layout params; the inflater never attaches the root. The
   * explicit addView runs only for attachToParent true, so that case needs a non-null parent.
   */
  @NonNull
  public static AdapterCopyProductPriceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_copy_product_price_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCopyProductPriceSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    // Any failed lookup breaks to the error path with id left at the failed id. Falling through to
    // the return means et_cost, tv_cost_percent and tv_title were all found.
    missingId: {
      id = R.id.et_cost;
      NumberEditTextView etCost = ViewBindings.findChildViewById(rootView, id);
      if (etCost == null) {
        break missingId;
      }

      id = R.id.tv_cost_percent;
      TextView tvCostPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvCostPercent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterCopyProductPriceSettingBinding((LinearLayout) rootView, etCost,
          tvCostPercent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
