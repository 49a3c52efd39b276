/*
 * Binds the PC purchase screen's layout by exposing its eight required child views as typed public
 * fields on a LinearLayout root. The inflate overloads build the view tree and hand it to bind.
 * Bind looks each id up in order and throws, naming the first absent one, before any binding
 * exists. Only a complete set of views reaches the private constructor.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityBuyPcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * llPcPrice and rlPc are container layouts. They are bound so their visibility or children can
   * be managed as a unit.
   */
  @NonNull
  public final LinearLayout llPcPrice;

  @NonNull
  public final RelativeLayout rlPc;

  @NonNull
  public final BoldTextView tvCorpName;

  @NonNull
  public final BoldTextView tvOpen;

  @NonNull
  public final TextView tvPcIntroduce;

  @NonNull
  public final BoldTextView tvPcName;

  /**
   * The price and symbol are NumberTextView instances, typed as the app's own widget so its extra
   * API is reachable without a cast.
   */
  @NonNull
  public final NumberTextView tvPcPrice;

  @NonNull
  public final NumberTextView tvPcSymbol;

  /**
   * Private constructor. It is reachable only from bind after every lookup has returned non-null.
   */
  private ActivityBuyPcBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPcPrice,
      @NonNull RelativeLayout rlPc, @NonNull BoldTextView tvCorpName,
      @NonNull BoldTextView tvOpen, @NonNull TextView tvPcIntroduce,
      @NonNull BoldTextView tvPcName, @NonNull NumberTextView tvPcPrice,
      @NonNull NumberTextView tvPcSymbol) {
    this.rootView = rootView;
    this.llPcPrice = llPcPrice;
    this.rlPc = rlPc;
    this.tvCorpName = tvCorpName;
    this.tvOpen = tvOpen;
    this.tvPcIntroduce = tvPcIntroduce;
    this.tvPcName = tvPcName;
    this.tvPcPrice = tvPcPrice;
    this.tvPcSymbol = tvPcSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyPcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyPcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the view bind receives is always the layout root. The optional
    // parent supplies only layout parameters.
    View root = inflater.inflate(R.layout.activity_buy_pc, parent, false);
    // When attachToParent is true, the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyPcBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with the failing id left in id, skipping the
    // constructor call.
    missingId: {
      id = R.id.ll_pc_price;
      LinearLayout llPcPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPcPrice == null) {
        break missingId;
      }

      id = R.id.rl_pc;
      RelativeLayout rlPc = ViewBindings.findChildViewById(rootView, id);
      if (rlPc == null) {
        break missingId;
      }

      id = R.id.tv_corp_name;
      BoldTextView tvCorpName = ViewBindings.findChildViewById(rootView, id);
      if (tvCorpName == null) {
        break missingId;
      }

      id = R.id.tv_open;
      BoldTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_pc_introduce;
      TextView tvPcIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvPcIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_pc_name;
      BoldTextView tvPcName = ViewBindings.findChildViewById(rootView, id);
      if (tvPcName == null) {
        break missingId;
      }

      id = R.id.tv_pc_price;
      NumberTextView tvPcPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPcPrice == null) {
        break missingId;
      }

      id = R.id.tv_pc_symbol;
      NumberTextView tvPcSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvPcSymbol == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. A different root class fails
      // here with ClassCastException.
      return new ActivityBuyPcBinding((LinearLayout) rootView, llPcPrice, rlPc, tvCorpName, tvOpen,
          tvPcIntroduce, tvPcName, tvPcPrice, tvPcSymbol);
    }
    // Resolves the failed id to its full resource name so the exception names exactly which view
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
