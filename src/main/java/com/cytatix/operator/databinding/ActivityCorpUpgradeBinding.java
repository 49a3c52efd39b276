/*
 * Binds the views of the activity_corp_upgrade layout to typed fields, so callers reach them
 * without their own findViewById calls. Either inflate overload builds the view tree from that
 * layout and passes its root to bind. bind looks up each of the 24 required child views by id and
 * hands them, with the root cast to LinearLayout, to the private constructor. The first id that
 * cannot be found stops the lookups and ends in an exception, so no binding is ever built with a
 * missing view. All fields are final, so a binding stays tied to the view tree it was created
 * from.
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

/**
 * Implementing ViewBinding lets generic code obtain the top view through getRoot without knowing
 * this concrete layout class.
 */
public final class ActivityCorpUpgradeBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the object bind received, narrowed to LinearLayout, so the layout's
   * top element must be a LinearLayout for bind to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPcChoose;

  @NonNull
  public final ImageView ivSynthesizeChoose;

  @NonNull
  public final LinearLayout llCostlyService;

  @NonNull
  public final LinearLayout llSynthesizePrice;

  @NonNull
  public final RelativeLayout rlSynthesize;

  /**
   * Typed as ImageView despite the tv prefix, so callers get image methods such as
   * setImageResource, not setText; tvSub below is typed the same way.
   */
  @NonNull
  public final ImageView tvAdd;

  /**
   * tv_corp_name is a BoldTextView in this layout, while the service screen binds the same id name
   * as a plain TextView; each binding checks the class only against its own layout, so changing
   * one layout does not affect the other.
   */
  @NonNull
  public final BoldTextView tvCorpName;

  @NonNull
  public final TextView tvCorpVersion;

  @NonNull
  public final BoldTextView tvNext;

  @NonNull
  public final TextView tvPcIntroduce;

  /**
   * The price, count, symbol and total fields use the app's NumberTextView; the layout must
   * declare that class for these ids, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NumberTextView tvPcPrice;

  @NonNull
  public final BoldTextView tvPcProductName;

  @NonNull
  public final TextView tvPortIntroduce;

  @NonNull
  public final NumberTextView tvPortNumber;

  @NonNull
  public final NumberTextView tvPortPrice;

  @NonNull
  public final BoldTextView tvPortProductName;

  @NonNull
  public final ImageView tvSub;

  @NonNull
  public final NumberTextView tvSymbol;

  @NonNull
  public final TextView tvSynthesizeIntroduce;

  @NonNull
  public final BoldTextView tvSynthesizeName;

  @NonNull
  public final NumberTextView tvSynthesizePrice;

  @NonNull
  public final TextView tvSynthesizeSubtitle;

  @NonNull
  public final NumberTextView tvSynthesizeSymbol;

  @NonNull
  public final NumberTextView tvTotalMoney;

  /**
   * Private so that instances come only from bind, after every lookup has returned a view; the
   * constructor just stores the references.
   */
  private ActivityCorpUpgradeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPcChoose,
      @NonNull ImageView ivSynthesizeChoose, @NonNull LinearLayout llCostlyService,
      @NonNull LinearLayout llSynthesizePrice, @NonNull RelativeLayout rlSynthesize,
      @NonNull ImageView tvAdd, @NonNull BoldTextView tvCorpName, @NonNull TextView tvCorpVersion,
      @NonNull BoldTextView tvNext, @NonNull TextView tvPcIntroduce,
      @NonNull NumberTextView tvPcPrice, @NonNull BoldTextView tvPcProductName,
      @NonNull TextView tvPortIntroduce, @NonNull NumberTextView tvPortNumber,
      @NonNull NumberTextView tvPortPrice, @NonNull BoldTextView tvPortProductName,
      @NonNull ImageView tvSub, @NonNull NumberTextView tvSymbol,
      @NonNull TextView tvSynthesizeIntroduce, @NonNull BoldTextView tvSynthesizeName,
      @NonNull NumberTextView tvSynthesizePrice, @NonNull TextView tvSynthesizeSubtitle,
      @NonNull NumberTextView tvSynthesizeSymbol, @NonNull NumberTextView tvTotalMoney) {
    this.rootView = rootView;
    this.ivPcChoose = ivPcChoose;
    this.ivSynthesizeChoose = ivSynthesizeChoose;
    this.llCostlyService = llCostlyService;
    this.llSynthesizePrice = llSynthesizePrice;
    this.rlSynthesize = rlSynthesize;
    this.tvAdd = tvAdd;
    this.tvCorpName = tvCorpName;
    this.tvCorpVersion = tvCorpVersion;
    this.tvNext = tvNext;
    this.tvPcIntroduce = tvPcIntroduce;
    this.tvPcPrice = tvPcPrice;
    this.tvPcProductName = tvPcProductName;
    this.tvPortIntroduce = tvPortIntroduce;
    this.tvPortNumber = tvPortNumber;
    this.tvPortPrice = tvPortPrice;
    this.tvPortProductName = tvPortProductName;
    this.tvSub = tvSub;
    this.tvSymbol = tvSymbol;
    this.tvSynthesizeIntroduce = tvSynthesizeIntroduce;
    this.tvSynthesizeName = tvSynthesizeName;
    this.tvSynthesizePrice = tvSynthesizePrice;
    this.tvSynthesizeSubtitle = tvSynthesizeSubtitle;
    this.tvSynthesizeSymbol = tvSynthesizeSymbol;
    this.tvTotalMoney = tvTotalMoney;
  }

  /**
   * Returns the same LinearLayout passed to bind, the view to hand to setContentView or to keep in
   * a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes produce no parent LayoutParams; code
   * that attaches the root later must supply its own params.
   */
  @NonNull
  public static ActivityCorpUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCorpUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build LayoutParams for the root; attachToRoot
    // is false, and any attaching is left to the addView that follows.
    View root = inflater.inflate(R.layout.activity_corp_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only the root's own subtree, so attaching first does not change which views it
    // finds.
    return bind(root);
  }

  /**
   * Lookups follow field order. For example, with iv_pc_choose, iv_synthesize_choose and
   * ll_costly_service present but ll_synthesize_price absent, the fourth lookup returns null, the
   * break leaves id at R.id.ll_synthesize_price, and that name ends up in the exception.
   */
  @NonNull
  public static ActivityCorpUpgradeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv_pc_choose;
      ImageView ivPcChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivPcChoose == null) {
        break missingId;
      }

      id = R.id.iv_synthesize_choose;
      ImageView ivSynthesizeChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivSynthesizeChoose == null) {
        break missingId;
      }

      id = R.id.ll_costly_service;
      LinearLayout llCostlyService = ViewBindings.findChildViewById(rootView, id);
      if (llCostlyService == null) {
        break missingId;
      }

      id = R.id.ll_synthesize_price;
      LinearLayout llSynthesizePrice = ViewBindings.findChildViewById(rootView, id);
      if (llSynthesizePrice == null) {
        break missingId;
      }

      id = R.id.rl_synthesize;
      RelativeLayout rlSynthesize = ViewBindings.findChildViewById(rootView, id);
      if (rlSynthesize == null) {
        break missingId;
      }

      id = R.id.tv_add;
      // The class check for this ImageView happens at this typed assignment; a different element
      // class under tv_add fails here with ClassCastException rather than through the null check.
      ImageView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_corp_name;
      BoldTextView tvCorpName = ViewBindings.findChildViewById(rootView, id);
      if (tvCorpName == null) {
        break missingId;
      }

      id = R.id.tv_corp_version;
      TextView tvCorpVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCorpVersion == null) {
        break missingId;
      }

      id = R.id.tv_next;
      BoldTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_pc_introduce;
      TextView tvPcIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvPcIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_pc_price;
      NumberTextView tvPcPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPcPrice == null) {
        break missingId;
      }

      id = R.id.tv_pc_product_name;
      BoldTextView tvPcProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvPcProductName == null) {
        break missingId;
      }

      id = R.id.tv_port_introduce;
      TextView tvPortIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvPortIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_port_number;
      NumberTextView tvPortNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPortNumber == null) {
        break missingId;
      }

      id = R.id.tv_port_price;
      NumberTextView tvPortPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPortPrice == null) {
        break missingId;
      }

      id = R.id.tv_port_product_name;
      BoldTextView tvPortProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvPortProductName == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      ImageView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      NumberTextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_synthesize_introduce;
      TextView tvSynthesizeIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvSynthesizeIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_synthesize_name;
      BoldTextView tvSynthesizeName = ViewBindings.findChildViewById(rootView, id);
      if (tvSynthesizeName == null) {
        break missingId;
      }

      id = R.id.tv_synthesize_price;
      NumberTextView tvSynthesizePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSynthesizePrice == null) {
        break missingId;
      }

      id = R.id.tv_synthesize_subtitle;
      TextView tvSynthesizeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSynthesizeSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_synthesize_symbol;
      NumberTextView tvSynthesizeSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSynthesizeSymbol == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      NumberTextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded, so every argument is non-null; the
      // LinearLayout cast is checked only here and throws ClassCastException for any other root
      // class.
      return new ActivityCorpUpgradeBinding((LinearLayout) rootView, ivPcChoose, ivSynthesizeChoose,
          llCostlyService, llSynthesizePrice, rlSynthesize, tvAdd, tvCorpName, tvCorpVersion,
          tvNext, tvPcIntroduce, tvPcPrice, tvPcProductName, tvPortIntroduce, tvPortNumber,
          tvPortPrice, tvPortProductName, tvSub, tvSymbol, tvSynthesizeIntroduce, tvSynthesizeName,
          tvSynthesizePrice, tvSynthesizeSubtitle, tvSynthesizeSymbol, tvTotalMoney);
    }
    // getResourceName converts the integer id into its package:type/entry name, so the error names
    // the absent view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull promise on every field: the caller gets a complete binding or an
    // exception, never a binding with a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
