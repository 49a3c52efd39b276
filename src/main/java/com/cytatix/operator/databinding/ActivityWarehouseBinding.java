/*
 * Holds typed references to the views of the activity_warehouse layout, so callers avoid repeated
 * id lookups. Both inflate overloads inflate that layout and pass the result to bind. bind finds
 * each required child by id in a fixed order and passes the root plus 17 children to the private
 * constructor. bind is the only path that creates an instance. If any child is absent, bind stops
 * at the first missing id and throws a NullPointerException naming it, so a binding never exists
 * with a null field.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class ActivityWarehouseBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind casts the view it receives to ConstraintLayout, so any
   * other root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is assigned once in the constructor, from a lookup in bind that was
   * already checked for null. Callers can therefore use them without null checks for the life of
   * this binding.
   */
  @NonNull
  public final AppCompatRadioButton allotButton;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final View deliveryView;

  @NonNull
  public final Group groupBottom;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final AppCompatRadioButton orderRadioButton;

  @NonNull
  public final AppCompatRadioButton overhangRadioButton;

  @NonNull
  public final RadioGroup rgMain;

  @NonNull
  public final LinearLayout rlInStock;

  @NonNull
  public final LinearLayout rlOrderCount;

  @NonNull
  public final AppCompatRadioButton shoppingcartRadioButton;

  @NonNull
  public final AppCompatRadioButton stockCountButton;

  @NonNull
  public final View stockCountView;

  @NonNull
  public final View transferView;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvShopCount;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded. It only
   * stores its arguments and does no checking of its own.
   */
  private ActivityWarehouseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton allotButton, @NonNull FrameLayout contentLayout,
      @NonNull View deliveryView, @NonNull Group groupBottom, @NonNull View line,
      @NonNull LinearLayout llBottom, @NonNull AppCompatRadioButton orderRadioButton,
      @NonNull AppCompatRadioButton overhangRadioButton, @NonNull RadioGroup rgMain,
      @NonNull LinearLayout rlInStock, @NonNull LinearLayout rlOrderCount,
      @NonNull AppCompatRadioButton shoppingcartRadioButton,
      @NonNull AppCompatRadioButton stockCountButton, @NonNull View stockCountView,
      @NonNull View transferView, @NonNull TextView tvOrderCount, @NonNull TextView tvShopCount) {
    this.rootView = rootView;
    this.allotButton = allotButton;
    this.contentLayout = contentLayout;
    this.deliveryView = deliveryView;
    this.groupBottom = groupBottom;
    this.line = line;
    this.llBottom = llBottom;
    this.orderRadioButton = orderRadioButton;
    this.overhangRadioButton = overhangRadioButton;
    this.rgMain = rgMain;
    this.rlInStock = rlInStock;
    this.rlOrderCount = rlOrderCount;
    this.shoppingcartRadioButton = shoppingcartRadioButton;
    this.stockCountButton = stockCountButton;
    this.stockCountView = stockCountView;
    this.transferView = transferView;
    this.tvOrderCount = tvOrderCount;
    this.tvShopCount = tvShopCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, whose subtree contains every child referenced by the public
    // fields.
    return rootView;
  }

  @NonNull
  public static ActivityWarehouseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached, so the
    // caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root gets layout params generated for it. Attachment
    // is always false here and done by hand below, so bind receives the layout's own root rather
    // than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_warehouse, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarehouseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // id is rewritten before each lookup, so after a break it holds exactly the view that was
    // missing. Because lookups run in the order below, when several views are absent only the
    // first one is reported: allot_button before content_layout, and so on.
    missingId: {
      id = R.id.allot_button;
      // findChildViewById searches rootView's children for the id and returns null when it is
      // absent. The result type comes from the variable, so a view with this id but another class
      // fails with a ClassCastException rather than a null.
      AppCompatRadioButton allotButton = ViewBindings.findChildViewById(rootView, id);
      if (allotButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.delivery_view;
      View deliveryView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryView == null) {
        break missingId;
      }

      id = R.id.group_bottom;
      Group groupBottom = ViewBindings.findChildViewById(rootView, id);
      if (groupBottom == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.order_radio_button;
      AppCompatRadioButton orderRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (orderRadioButton == null) {
        break missingId;
      }

      id = R.id.overhang_radio_button;
      AppCompatRadioButton overhangRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (overhangRadioButton == null) {
        break missingId;
      }

      id = R.id.rg_main;
      RadioGroup rgMain = ViewBindings.findChildViewById(rootView, id);
      if (rgMain == null) {
        break missingId;
      }

      id = R.id.rl_in_stock;
      LinearLayout rlInStock = ViewBindings.findChildViewById(rootView, id);
      if (rlInStock == null) {
        break missingId;
      }

      id = R.id.rl_order_count;
      LinearLayout rlOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderCount == null) {
        break missingId;
      }

      id = R.id.shoppingcart_radio_button;
      AppCompatRadioButton shoppingcartRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (shoppingcartRadioButton == null) {
        break missingId;
      }

      id = R.id.stock_count_button;
      AppCompatRadioButton stockCountButton = ViewBindings.findChildViewById(rootView, id);
      if (stockCountButton == null) {
        break missingId;
      }

      id = R.id.stockCount_view;
      View stockCountView = ViewBindings.findChildViewById(rootView, id);
      if (stockCountView == null) {
        break missingId;
      }

      id = R.id.transfer_view;
      View transferView = ViewBindings.findChildViewById(rootView, id);
      if (transferView == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_shop_count;
      TextView tvShopCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShopCount == null) {
        break missingId;
      }

      // Reached only if every lookup above found its view. The arguments follow the constructor's
      // parameter order, so reordering one side without the other would store views in the wrong
      // fields.
      return new ActivityWarehouseBinding((ConstraintLayout) rootView, allotButton, contentLayout,
          deliveryView, groupBottom, line, llBottom, orderRadioButton, overhangRadioButton, rgMain,
          rlInStock, rlOrderCount, shoppingcartRadioButton, stockCountButton, stockCountView,
          transferView, tvOrderCount, tvShopCount);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message; for example, if only the last lookup failed, the
    // name ends in id/tv_shop_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
