/*
 * Binds the adapter_price_item row: a LinearLayout root with a SuperEditText, an ImageView, a
 * plain View named line and two TextViews, tv_price and tv_price_name. inflate creates the row and
 * passes it to bind, which finds the five children by id in order and throws naming the first
 * absent one. Otherwise it returns a holder whose public fields give direct access to each view.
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

import com.cytatix.operator.widget.SuperEditText;
import com.paifa.operator.R;

public final class AdapterPriceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperEditText etPrice;

  @NonNull
  public final ImageView ivRightIcon;

  /**
   * Typed only as View, so any view class carrying the line id satisfies the lookup.
   */
  @NonNull
  public final View line;

  /**
   * The same object as rootView, exposed publicly. It is taken from the root rather than found by
   * id.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceName;

  private AdapterPriceItemBinding(@NonNull LinearLayout rootView,
      @NonNull SuperEditText etPrice, @NonNull ImageView ivRightIcon, @NonNull View line,
      @NonNull LinearLayout root, @NonNull TextView tvPrice, @NonNull TextView tvPriceName) {
    this.rootView = rootView;
    this.etPrice = etPrice;
    this.ivRightIcon = ivRightIcon;
    this.line = line;
    this.root = root;
    this.tvPrice = tvPrice;
    this.tvPriceName = tvPriceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_price_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPriceItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.et_price;
      SuperEditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The cast happens before tv_price is looked up, so a root that is not a LinearLayout throws
      // ClassCastException and tv_price and tv_price_name never get checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_name;
      TextView tvPriceName = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceName == null) {
        break missingId;
      }

      // rootView and root are passed the same view, so getRoot() and the root field always agree.
      return new AdapterPriceItemBinding((LinearLayout) rootView, etPrice, ivRightIcon, line, root,
          tvPrice, tvPriceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
