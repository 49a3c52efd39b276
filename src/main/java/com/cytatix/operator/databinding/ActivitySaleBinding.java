/*
 * Holds typed references to the views of the sale screen layout: a RelativeLayout root with four
 * radio buttons, a RadioGroup, a content FrameLayout, count and dot TextViews and several
 * container layouts. Callers either inflate the layout through one of the two inflate methods,
 * both of which end in bind, or pass an already inflated root straight to bind. bind looks up each
 * required view by id in a fixed order and builds the instance only when every lookup succeeds, so
 * each public field is non-null for the life of the object. All fields are final and set once in
 * the private constructor, and the class keeps no other state.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class ActivitySaleBinding implements ViewBinding {
  /**
   * Root given to bind, cast to RelativeLayout; getRoot returns it, and rlRoot holds the same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clTip;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final AppCompatRadioButton customerRadioButton;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llCustomer;

  @NonNull
  public final LinearLayout llShoppingCart;

  @NonNull
  public final AppCompatRadioButton orderRadioButton;

  @NonNull
  public final AppCompatRadioButton productRadioButton;

  @NonNull
  public final RadioGroup rgMain;

  @NonNull
  public final LinearLayout rlOrderCount;

  /**
   * Same object as the root view, not a separate child: bind assigns it by casting rootView
   * instead of looking up an id.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final AppCompatRadioButton shoppingcartRadioButton;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvRedDot;

  @NonNull
  public final TextView tvShopCount;

  @NonNull
  public final View viewProduct;

  /**
   * Private, so instances come only from bind, and only after every argument has been checked for
   * null.
   */
  private ActivitySaleBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout clTip,
      @NonNull FrameLayout contentLayout, @NonNull AppCompatRadioButton customerRadioButton,
      @NonNull View line, @NonNull LinearLayout llCustomer, @NonNull LinearLayout llShoppingCart,
      @NonNull AppCompatRadioButton orderRadioButton,
      @NonNull AppCompatRadioButton productRadioButton, @NonNull RadioGroup rgMain,
      @NonNull LinearLayout rlOrderCount, @NonNull RelativeLayout rlRoot,
      @NonNull AppCompatRadioButton shoppingcartRadioButton, @NonNull TextView tvOrderCount,
      @NonNull TextView tvRedDot, @NonNull TextView tvShopCount, @NonNull View viewProduct) {
    this.rootView = rootView;
    this.clTip = clTip;
    this.contentLayout = contentLayout;
    this.customerRadioButton = customerRadioButton;
    this.line = line;
    this.llCustomer = llCustomer;
    this.llShoppingCart = llShoppingCart;
    this.orderRadioButton = orderRadioButton;
    this.productRadioButton = productRadioButton;
    this.rgMain = rgMain;
    this.rlOrderCount = rlOrderCount;
    this.rlRoot = rlRoot;
    this.shoppingcartRadioButton = shoppingcartRadioButton;
    this.tvOrderCount = tvOrderCount;
    this.tvRedDot = tvRedDot;
    this.tvShopCount = tvShopCount;
    this.viewProduct = viewProduct;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because it is dereferenced
   * to add the view.
   */
  @NonNull
  public static ActivitySaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so parent only supplies layout parameters and the
    // returned view is the layout root itself, which the next step adds when asked.
    View root = inflater.inflate(R.layout.activity_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required child is missing, bind throws and no binding is returned, even though in the
    // attached case the view is already in parent.
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout; another root type gets past the first ten lookups and then
   * fails the cast with ClassCastException.
   */
  @NonNull
  public static ActivitySaleBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id to report it.
    int id;
    // id is reassigned before each lookup, so on a break it names exactly the view that was not
    // found; with several views missing, only the first in this order is reported.
    missingId: {
      id = R.id.cl_tip;
      ConstraintLayout clTip = ViewBindings.findChildViewById(rootView, id);
      if (clTip == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.customer_radio_button;
      AppCompatRadioButton customerRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (customerRadioButton == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_customer;
      LinearLayout llCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llCustomer == null) {
        break missingId;
      }

      id = R.id.ll_shopping_cart;
      LinearLayout llShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (llShoppingCart == null) {
        break missingId;
      }

      id = R.id.order_radio_button;
      AppCompatRadioButton orderRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (orderRadioButton == null) {
        break missingId;
      }

      id = R.id.product_radio_button;
      AppCompatRadioButton productRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (productRadioButton == null) {
        break missingId;
      }

      id = R.id.rg_main;
      RadioGroup rgMain = ViewBindings.findChildViewById(rootView, id);
      if (rgMain == null) {
        break missingId;
      }

      id = R.id.rl_order_count;
      LinearLayout rlOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderCount == null) {
        break missingId;
      }

      // Cast, not looked up; this is where a root of another type throws ClassCastException.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.shoppingcart_radio_button;
      AppCompatRadioButton shoppingcartRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (shoppingcartRadioButton == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_red_dot;
      TextView tvRedDot = ViewBindings.findChildViewById(rootView, id);
      if (tvRedDot == null) {
        break missingId;
      }

      id = R.id.tv_shop_count;
      TextView tvShopCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShopCount == null) {
        break missingId;
      }

      id = R.id.view_product;
      View viewProduct = ViewBindings.findChildViewById(rootView, id);
      if (viewProduct == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so the constructor never receives a null
      // argument.
      return new ActivitySaleBinding((RelativeLayout) rootView, clTip, contentLayout,
          customerRadioButton, line, llCustomer, llShoppingCart, orderRadioButton,
          productRadioButton, rgMain, rlOrderCount, rlRoot, shoppingcartRadioButton, tvOrderCount,
          tvRedDot, tvShopCount, viewProduct);
    }
    // Turns the numeric id into its resource name for the message; for example, if
    // customer_radio_button is absent, id still holds R.id.customer_radio_button and the message
    // ends with a name of the form package:id/customer_radio_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
