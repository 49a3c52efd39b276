/*
 * Wraps one inflated instance of the activity_buy_port layout and exposes its twelve identified
 * child views as final fields, so callers reach the widgets without repeated id lookups. Both
 * inflate overloads build the view tree and hand it to bind. bind looks up every required child,
 * throws if any is absent, and only then calls the private constructor. The fields hold references
 * to the live views, so a change made through a field shows in the displayed layout.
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

import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.paifa.operator.R;

public final class ActivityBuyPortBinding implements ViewBinding {
  /**
   * Private root of the inflated tree, reachable only through getRoot; bind casts the supplied
   * view to LinearLayout, so a layout whose top element is another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCostlyService;

  @NonNull
  public final ImageView tvAdd;

  @NonNull
  public final BoldTextView tvCorpName;

  @NonNull
  public final BoldTextView tvNext;

  @NonNull
  public final TextView tvPortIntroduce;

  @NonNull
  public final BoldTextView tvPortName;

  @NonNull
  public final NumberTextView tvPortNumber;

  @NonNull
  public final NumberTextView tvPortPrice;

  @NonNull
  public final NumberTextView tvPortUnit;

  @NonNull
  public final ImageView tvSub;

  @NonNull
  public final NumberTextView tvSymbol;

  @NonNull
  public final NumberTextView tvTotalMoney;

  private ActivityBuyPortBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCostlyService, @NonNull ImageView tvAdd,
      @NonNull BoldTextView tvCorpName, @NonNull BoldTextView tvNext,
      @NonNull TextView tvPortIntroduce, @NonNull BoldTextView tvPortName,
      @NonNull NumberTextView tvPortNumber, @NonNull NumberTextView tvPortPrice,
      @NonNull NumberTextView tvPortUnit, @NonNull ImageView tvSub,
      @NonNull NumberTextView tvSymbol, @NonNull NumberTextView tvTotalMoney) {
    this.rootView = rootView;
    this.llCostlyService = llCostlyService;
    this.tvAdd = tvAdd;
    this.tvCorpName = tvCorpName;
    this.tvNext = tvNext;
    this.tvPortIntroduce = tvPortIntroduce;
    this.tvPortName = tvPortName;
    this.tvPortNumber = tvPortNumber;
    this.tvPortPrice = tvPortPrice;
    this.tvPortUnit = tvPortUnit;
    this.tvSub = tvSub;
    this.tvSymbol = tvSymbol;
    this.tvTotalMoney = tvTotalMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is inflated without a parent's layout parameters and is returned
   * detached; the caller must attach it, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityBuyPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the view returned here is the
    // layout's own root rather than the parent LayoutInflater would return; supplying parent still
    // lets the inflater build layout parameters suited to that container.
    View root = inflater.inflate(R.layout.activity_buy_port, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root obtained elsewhere, such as a view already inflated by other means; the
   * result is built only after all twelve lookups succeed.
   */
  @NonNull
  public static ActivityBuyPortBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself.
    // Example: if ll_costly_service is found but tv_add is not, id still holds R.id.tv_add when
    // the break runs, so the message names tv_add and the remaining ten ids are never looked up.
    missingId: {
      id = R.id.ll_costly_service;
      LinearLayout llCostlyService = ViewBindings.findChildViewById(rootView, id);
      if (llCostlyService == null) {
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

      id = R.id.tv_next;
      BoldTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_port_introduce;
      TextView tvPortIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvPortIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_port_name;
      BoldTextView tvPortName = ViewBindings.findChildViewById(rootView, id);
      if (tvPortName == null) {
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

      id = R.id.tv_port_unit;
      NumberTextView tvPortUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPortUnit == null) {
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

      id = R.id.tv_total_money;
      NumberTextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      return new ActivityBuyPortBinding((LinearLayout) rootView, llCostlyService, tvAdd, tvCorpName,
          tvNext, tvPortIntroduce, tvPortName, tvPortNumber, tvPortPrice, tvPortUnit, tvSub,
          tvSymbol, tvTotalMoney);
    }
    // Reached only on failure; getResourceName turns the int id into a readable "package:id/entry"
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind and of both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
