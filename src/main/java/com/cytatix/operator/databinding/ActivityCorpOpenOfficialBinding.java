/*
 * Holds typed references to the root LinearLayout and 33 child views of the
 * activity_corp_open_official layout, so callers can read and update those views without doing
 * their own id lookups. Both inflate overloads inflate the layout and pass the result to bind.
 * bind finds every required child by id, stops and throws at the first one that is absent, and
 * otherwise passes all of them to the private constructor. The fields are fixed at construction
 * and point at views inside the inflated tree, so the binding keeps no mutable state of its own.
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
 * Implementing ViewBinding lets generic code reach the tree's top view through getRoot. Instances
 * come only from the static inflate and bind methods, because the constructor is private.
 */
public final class ActivityCorpOpenOfficialBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout because bind casts the root to that type; callers reach
   * it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is final and non-null once construction succeeds, because bind never
   * constructs an instance when any lookup returned null, so callers need no null checks.
   */
  @NonNull
  public final ImageView ivPcChoose;

  @NonNull
  public final ImageView ivVersionChoose1;

  @NonNull
  public final ImageView ivVersionChoose2;

  @NonNull
  public final LinearLayout llCostlyService;

  @NonNull
  public final LinearLayout llMoreVersion;

  @NonNull
  public final LinearLayout llPrice1;

  @NonNull
  public final LinearLayout llPrice2;

  @NonNull
  public final RelativeLayout rlMoreVersion;

  @NonNull
  public final RelativeLayout rlVersion1;

  @NonNull
  public final RelativeLayout rlVersion2;

  @NonNull
  public final ImageView tvAdd;

  @NonNull
  public final BoldTextView tvCorpName;

  @NonNull
  public final BoldTextView tvCorpVersion;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPcIntroduce;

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
  public final NumberTextView tvTotalMoney;

  @NonNull
  public final TextView tvVersionIntroduce;

  @NonNull
  public final BoldTextView tvVersionName1;

  @NonNull
  public final BoldTextView tvVersionName2;

  @NonNull
  public final NumberTextView tvVersionPrice1;

  @NonNull
  public final NumberTextView tvVersionPrice2;

  @NonNull
  public final TextView tvVersionSubtitle1;

  @NonNull
  public final TextView tvVersionSubtitle2;

  @NonNull
  public final NumberTextView tvVersionSymbol1;

  @NonNull
  public final NumberTextView tvVersionSymbol2;

  /**
   * The parameters are positional and follow the same order in which bind finds the views. Adding
   * or reordering a view means changing the parameters, the assignments and the call in bind
   * together.
   */
  private ActivityCorpOpenOfficialBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPcChoose,
      @NonNull ImageView ivVersionChoose1, @NonNull ImageView ivVersionChoose2,
      @NonNull LinearLayout llCostlyService, @NonNull LinearLayout llMoreVersion,
      @NonNull LinearLayout llPrice1, @NonNull LinearLayout llPrice2,
      @NonNull RelativeLayout rlMoreVersion, @NonNull RelativeLayout rlVersion1,
      @NonNull RelativeLayout rlVersion2, @NonNull ImageView tvAdd,
      @NonNull BoldTextView tvCorpName, @NonNull BoldTextView tvCorpVersion,
      @NonNull TextView tvNext, @NonNull TextView tvPcIntroduce,
      @NonNull NumberTextView tvPcPrice, @NonNull BoldTextView tvPcProductName,
      @NonNull TextView tvPortIntroduce, @NonNull NumberTextView tvPortNumber,
      @NonNull NumberTextView tvPortPrice, @NonNull BoldTextView tvPortProductName,
      @NonNull ImageView tvSub, @NonNull NumberTextView tvSymbol,
      @NonNull NumberTextView tvTotalMoney, @NonNull TextView tvVersionIntroduce,
      @NonNull BoldTextView tvVersionName1, @NonNull BoldTextView tvVersionName2,
      @NonNull NumberTextView tvVersionPrice1, @NonNull NumberTextView tvVersionPrice2,
      @NonNull TextView tvVersionSubtitle1, @NonNull TextView tvVersionSubtitle2,
      @NonNull NumberTextView tvVersionSymbol1, @NonNull NumberTextView tvVersionSymbol2) {
    // Only references are stored and no view is altered, so any change made through a field shows
    // up in the displayed tree.
    this.rootView = rootView;
    this.ivPcChoose = ivPcChoose;
    this.ivVersionChoose1 = ivVersionChoose1;
    this.ivVersionChoose2 = ivVersionChoose2;
    this.llCostlyService = llCostlyService;
    this.llMoreVersion = llMoreVersion;
    this.llPrice1 = llPrice1;
    this.llPrice2 = llPrice2;
    this.rlMoreVersion = rlMoreVersion;
    this.rlVersion1 = rlVersion1;
    this.rlVersion2 = rlVersion2;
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
    this.tvTotalMoney = tvTotalMoney;
    this.tvVersionIntroduce = tvVersionIntroduce;
    this.tvVersionName1 = tvVersionName1;
    this.tvVersionName2 = tvVersionName2;
    this.tvVersionPrice1 = tvVersionPrice1;
    this.tvVersionPrice2 = tvVersionPrice2;
    this.tvVersionSubtitle1 = tvVersionSubtitle1;
    this.tvVersionSubtitle2 = tvVersionSubtitle2;
    this.tvVersionSymbol1 = tvVersionSymbol1;
    this.tvVersionSymbol2 = tvVersionSymbol2;
  }

  /**
   * Returns the same view bind received, typed as LinearLayout rather than View so callers can use
   * it without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the layout's root layout_ attributes are not
   * turned into LayoutParams.
   */
  @NonNull
  public static ActivityCorpOpenOfficialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCorpOpenOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its LayoutParams be generated from the root's layout_ attributes.
    // Passing false keeps LayoutInflater returning the new root instead of parent, and that root
    // is what bind must receive.
    View root = inflater.inflate(R.layout.activity_corp_open_official, parent, false);
    // Attachment is done by hand afterwards. With attachToParent true, parent must be non-null or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required child is missing, bind throws here, by which point the root may already have
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any already-built tree. It looks up each required id beneath rootView in field order
   * and fails fast rather than returning a binding with null fields.
   */
  @NonNull
  public static ActivityCorpOpenOfficialBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The labeled block lets each failed check jump straight to the error code below, with id
    // still holding the id being searched. Only a fully successful pass reaches the return inside
    // the block.
    missingId: {
      // Each step stores the id before the lookup, so the value read after a break is always the
      // one that just failed.
      id = R.id.iv_pc_choose;
      // The view type is inferred from the variable. A view of another class under this id fails
      // with a ClassCastException rather than the missing-view error.
      ImageView ivPcChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivPcChoose == null) {
        break missingId;
      }

      id = R.id.iv_version_choose1;
      ImageView ivVersionChoose1 = ViewBindings.findChildViewById(rootView, id);
      if (ivVersionChoose1 == null) {
        break missingId;
      }

      id = R.id.iv_version_choose2;
      ImageView ivVersionChoose2 = ViewBindings.findChildViewById(rootView, id);
      if (ivVersionChoose2 == null) {
        break missingId;
      }

      id = R.id.ll_costly_service;
      LinearLayout llCostlyService = ViewBindings.findChildViewById(rootView, id);
      if (llCostlyService == null) {
        break missingId;
      }

      id = R.id.ll_more_version;
      LinearLayout llMoreVersion = ViewBindings.findChildViewById(rootView, id);
      if (llMoreVersion == null) {
        break missingId;
      }

      id = R.id.ll_price1;
      LinearLayout llPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (llPrice1 == null) {
        break missingId;
      }

      id = R.id.ll_price2;
      LinearLayout llPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (llPrice2 == null) {
        break missingId;
      }

      id = R.id.rl_more_version;
      RelativeLayout rlMoreVersion = ViewBindings.findChildViewById(rootView, id);
      if (rlMoreVersion == null) {
        break missingId;
      }

      id = R.id.rl_version1;
      RelativeLayout rlVersion1 = ViewBindings.findChildViewById(rootView, id);
      if (rlVersion1 == null) {
        break missingId;
      }

      id = R.id.rl_version2;
      RelativeLayout rlVersion2 = ViewBindings.findChildViewById(rootView, id);
      if (rlVersion2 == null) {
        break missingId;
      }

      id = R.id.tv_add;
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
      BoldTextView tvCorpVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCorpVersion == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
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

      // Checks go in declaration order, so only the first absent view is reported. For example, if
      // tv_next and tv_total_money were both missing, the message would name tv_next.
      id = R.id.tv_total_money;
      NumberTextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_version_introduce;
      TextView tvVersionIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_version_name1;
      BoldTextView tvVersionName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName1 == null) {
        break missingId;
      }

      id = R.id.tv_version_name2;
      BoldTextView tvVersionName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName2 == null) {
        break missingId;
      }

      id = R.id.tv_version_price1;
      NumberTextView tvVersionPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_version_price2;
      NumberTextView tvVersionPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_version_subtitle1;
      TextView tvVersionSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionSubtitle1 == null) {
        break missingId;
      }

      id = R.id.tv_version_subtitle2;
      TextView tvVersionSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionSubtitle2 == null) {
        break missingId;
      }

      id = R.id.tv_version_symbol1;
      NumberTextView tvVersionSymbol1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionSymbol1 == null) {
        break missingId;
      }

      id = R.id.tv_version_symbol2;
      NumberTextView tvVersionSymbol2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionSymbol2 == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout. A different root type throws a
      // ClassCastException here even after every child was found.
      return new ActivityCorpOpenOfficialBinding((LinearLayout) rootView, ivPcChoose,
          ivVersionChoose1, ivVersionChoose2, llCostlyService, llMoreVersion, llPrice1, llPrice2,
          rlMoreVersion, rlVersion1, rlVersion2, tvAdd, tvCorpName, tvCorpVersion, tvNext,
          tvPcIntroduce, tvPcPrice, tvPcProductName, tvPortIntroduce, tvPortNumber, tvPortPrice,
          tvPortProductName, tvSub, tvSymbol, tvTotalMoney, tvVersionIntroduce, tvVersionName1,
          tvVersionName2, tvVersionPrice1, tvVersionPrice2, tvVersionSubtitle1, tvVersionSubtitle2,
          tvVersionSymbol1, tvVersionSymbol2);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry form of the
    // id, so the message names the id rather than a raw integer. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The error surfaces as a NullPointerException, so code that wants to handle a missing view
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
