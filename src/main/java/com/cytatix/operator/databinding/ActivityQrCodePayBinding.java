/*
 * Binds the thirteen child views of the activity_qr_code_pay layout to typed fields on a
 * ConstraintLayout root. Both inflate overloads hand the inflated root to bind, which finds each
 * id in turn. It constructs the binding only when none is null; otherwise it throws a
 * NullPointerException naming the first id it could not find. The fields are final and set once by
 * the private constructor, so all of them refer to views found under the one root given to bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberTextView;
import com.paifa.operator.R;

public final class ActivityQrCodePayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clType;

  @NonNull
  public final ImageView ivAliPay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivQRCode;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivWxPay;

  @NonNull
  public final LinearLayout llAli;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final NumberTextView tvPrice;

  @NonNull
  public final NumberTextView tvPriceSymbol;

  @NonNull
  public final TextView tvScanTips;

  @NonNull
  public final TextView tvTips;

  /**
   * Only bind calls this private constructor, and only after all thirteen lookups succeeded.
   */
  private ActivityQrCodePayBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout clType,
      @NonNull ImageView ivAliPay, @NonNull ImageView ivBack, @NonNull ImageView ivQRCode,
      @NonNull ImageView ivRefresh, @NonNull ImageView ivWxPay, @NonNull LinearLayout llAli,
      @NonNull LinearLayout llWechat, @NonNull ConstraintLayout topBar,
      @NonNull NumberTextView tvPrice, @NonNull NumberTextView tvPriceSymbol,
      @NonNull TextView tvScanTips, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.clType = clType;
    this.ivAliPay = ivAliPay;
    this.ivBack = ivBack;
    this.ivQRCode = ivQRCode;
    this.ivRefresh = ivRefresh;
    this.ivWxPay = ivWxPay;
    this.llAli = llAli;
    this.llWechat = llWechat;
    this.topBar = topBar;
    this.tvPrice = tvPrice;
    this.tvPriceSymbol = tvPriceSymbol;
    this.tvScanTips = tvScanTips;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodePayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false; the root is then not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent only for the root's
    // layout params and return the root itself; addView below then attaches it when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_qr_code_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodePayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If, say, iv_back is absent, the first two lookups succeed, id becomes R.id.iv_back, the
    // third check breaks, and the later lookups never run.
    missingId: {
      id = R.id.cl_type;
      // findChildViewById is generic, so the expected type comes from this local; a view of an
      // incompatible class under this id fails with a ClassCastException at this assignment rather
      // than at a later use.
      LinearLayout clType = ViewBindings.findChildViewById(rootView, id);
      if (clType == null) {
        break missingId;
      }

      id = R.id.iv_ali_pay;
      ImageView ivAliPay = ViewBindings.findChildViewById(rootView, id);
      if (ivAliPay == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_q_r_code;
      ImageView ivQRCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQRCode == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_wx_pay;
      ImageView ivWxPay = ViewBindings.findChildViewById(rootView, id);
      if (ivWxPay == null) {
        break missingId;
      }

      id = R.id.ll_ali;
      LinearLayout llAli = ViewBindings.findChildViewById(rootView, id);
      if (llAli == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_price;
      NumberTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_symbol;
      NumberTextView tvPriceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSymbol == null) {
        break missingId;
      }

      id = R.id.tv_scan_tips;
      TextView tvScanTips = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTips == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, which getRoot then returns
      // without further checks.
      return new ActivityQrCodePayBinding((ConstraintLayout) rootView, clType, ivAliPay, ivBack,
          ivQRCode, ivRefresh, ivWxPay, llAli, llWechat, topBar, tvPrice, tvPriceSymbol,
          tvScanTips, tvTips);
    }
    // getResourceName yields a package:type/entry string; if the id has no resource entry it
    // throws Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
