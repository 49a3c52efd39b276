/*
 * Binds the seventeen views of the activity_pay_order layout, the root plus sixteen children:
 * images, a share container, a top bar, two NumberTextView amounts and text fields. Both inflate
 * methods create the tree and call bind. bind resolves the sixteen child ids in a fixed sequence
 * and constructs the binding only when every lookup returns a view. At the first null it stops and
 * throws a NullPointerException carrying that id's resource name. A returned binding therefore has
 * every field set and typed as the layout declares.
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

import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityPayOrderBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the received view to RelativeLayout, so the layout root
   * must be that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFlowerCode;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvCorporationName;

  /**
   * Typed as NumberTextView, so the view with id tv_money must be that widget, or the generic
   * lookup's assignment fails with ClassCastException; tv_share_money follows the same rule.
   */
  @NonNull
  public final NumberTextView tvMoney;

  @NonNull
  public final TextView tvMoneySymbol;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductDetail;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final NumberTextView tvShareMoney;

  @NonNull
  public final TextView tvShareNumber;

  @NonNull
  public final TextView tvShareSymbol;

  @NonNull
  public final TextView tvShareTime;

  @NonNull
  public final TextView tvTimer;

  private ActivityPayOrderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFlowerCode,
      @NonNull ImageView ivSave, @NonNull ImageView ivShare, @NonNull LinearLayout llShare,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvCorporationName,
      @NonNull NumberTextView tvMoney, @NonNull TextView tvMoneySymbol, @NonNull TextView tvPrice,
      @NonNull TextView tvProductDetail, @NonNull TextView tvSave,
      @NonNull NumberTextView tvShareMoney, @NonNull TextView tvShareNumber,
      @NonNull TextView tvShareSymbol, @NonNull TextView tvShareTime, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.ivFlowerCode = ivFlowerCode;
    this.ivSave = ivSave;
    this.ivShare = ivShare;
    this.llShare = llShare;
    this.topBar = topBar;
    this.tvCorporationName = tvCorporationName;
    this.tvMoney = tvMoney;
    this.tvMoneySymbol = tvMoneySymbol;
    this.tvPrice = tvPrice;
    this.tvProductDetail = tvProductDetail;
    this.tvSave = tvSave;
    this.tvShareMoney = tvShareMoney;
    this.tvShareNumber = tvShareNumber;
    this.tvShareSymbol = tvShareSymbol;
    this.tvShareTime = tvShareTime;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent; the
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_pay_order, parent, false);
    // parent must be non-null on this path, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each failed check breaks out of this block with id naming the view that was not found. For
    // example, if the first four views resolve but top_bar does not, the exception reports
    // top_bar. Only the first missing id in this order is ever reported, even when several are
    // absent.
    missingId: {
      id = R.id.iv_flower_code;
      ImageView ivFlowerCode = ViewBindings.findChildViewById(rootView, id);
      if (ivFlowerCode == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_corporation_name;
      TextView tvCorporationName = ViewBindings.findChildViewById(rootView, id);
      if (tvCorporationName == null) {
        break missingId;
      }

      id = R.id.tv_money;
      NumberTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_symbol;
      TextView tvMoneySymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneySymbol == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_detail;
      TextView tvProductDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDetail == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_share_money;
      NumberTextView tvShareMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvShareMoney == null) {
        break missingId;
      }

      id = R.id.tv_share_number;
      TextView tvShareNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvShareNumber == null) {
        break missingId;
      }

      id = R.id.tv_share_symbol;
      TextView tvShareSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvShareSymbol == null) {
        break missingId;
      }

      id = R.id.tv_share_time;
      TextView tvShareTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTime == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityPayOrderBinding((RelativeLayout) rootView, ivFlowerCode, ivSave, ivShare,
          llShare, topBar, tvCorporationName, tvMoney, tvMoneySymbol, tvPrice, tvProductDetail,
          tvSave, tvShareMoney, tvShareNumber, tvShareSymbol, tvShareTime, tvTimer);
    }
    // getResourceName converts the numeric id left by the break into its package:type/entry name
    // for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
