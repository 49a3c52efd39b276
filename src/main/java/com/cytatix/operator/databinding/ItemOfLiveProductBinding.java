/*
 * Holds references to the nine child views of the item_of_live_product layout plus its
 * LinearLayout root, so callers read fields instead of repeating lookups. Either inflate method
 * builds the view tree and hands it to bind, which resolves each child id in a fixed order and
 * constructs the holder only once all nine are found. The first missing child ends the lookup and
 * raises a NullPointerException naming that id.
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

import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.paifa.operator.R;

public final class ItemOfLiveProductBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the incoming view to LinearLayout, so a layout with
   * another root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final RelativeLayout rlFoot;

  @NonNull
  public final TextView tvLinePrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOverflow;

  /**
   * If the view under tv_price is not a NumberTextView, the typed assignment in bind throws
   * ClassCastException rather than breaking out.
   */
  @NonNull
  public final NumberTextView tvPrice;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final BoldTextView tvSymbol;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ItemOfLiveProductBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChoose,
      @NonNull LinearLayout llPrice, @NonNull RelativeLayout rlFoot, @NonNull TextView tvLinePrice,
      @NonNull TextView tvName, @NonNull TextView tvOverflow, @NonNull NumberTextView tvPrice,
      @NonNull TextView tvRemark, @NonNull BoldTextView tvSymbol) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.llPrice = llPrice;
    this.rlFoot = rlFoot;
    this.tvLinePrice = tvLinePrice;
    this.tvName = tvName;
    this.tvOverflow = tvOverflow;
    this.tvPrice = tvPrice;
    this.tvRemark = tvRemark;
    this.tvSymbol = tvSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfLiveProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot false, so it supplies layout parameters
   * without adding the view; the view is added explicitly only when attachToParent is true, which
   * then requires a non-null parent.
   */
  @NonNull
  public static ItemOfLiveProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_of_live_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfLiveProductBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error can name the missing view.
    int id;
    // Lookups run in this order, so if both ll_price and tv_name were absent, id would hold
    // ll_price at the break and the message would name only that view.
    missingId: {
      id = R.id.iv_choose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.rl_foot;
      RelativeLayout rlFoot = ViewBindings.findChildViewById(rootView, id);
      if (rlFoot == null) {
        break missingId;
      }

      id = R.id.tv_line_price;
      TextView tvLinePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLinePrice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_overflow;
      TextView tvOverflow = ViewBindings.findChildViewById(rootView, id);
      if (tvOverflow == null) {
        break missingId;
      }

      id = R.id.tv_price;
      NumberTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      BoldTextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      return new ItemOfLiveProductBinding((LinearLayout) rootView, ivChoose, llPrice, rlFoot,
          tvLinePrice, tvName, tvOverflow, tvPrice, tvRemark, tvSymbol);
    }
    // Reached only through a break; converts the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
