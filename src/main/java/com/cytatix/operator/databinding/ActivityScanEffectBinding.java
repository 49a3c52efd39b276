/*
 * Holds typed references to the views of the activity_scan_effect layout: a LinearLayout root,
 * four ImageViews, four LinearLayouts and a SimpleActionBar. inflate builds the view tree and
 * passes its root to bind, and bind can also be called on a tree that already exists. bind looks
 * up every child by id before it creates the object, so a returned binding never holds a null
 * view. If any id is absent, bind throws instead of returning.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

/**
 * All fields are final and are set only by the private constructor, which only bind calls.
 */
public final class ActivityScanEffectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddShoppingCart;

  @NonNull
  public final ImageView ivAddShoppingCart2;

  @NonNull
  public final ImageView ivAddUp;

  @NonNull
  public final ImageView ivOpenOrderPlacing;

  @NonNull
  public final LinearLayout llAddShoppingCart;

  @NonNull
  public final LinearLayout llAddShoppingCart2;

  @NonNull
  public final LinearLayout llAddUp;

  @NonNull
  public final LinearLayout llOpenOrderPlacing;

  @NonNull
  public final SimpleActionBar simpleActionbar;

  /**
   * Stores views that bind has already found, without checking them again.
   */
  private ActivityScanEffectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAddShoppingCart, @NonNull ImageView ivAddShoppingCart2,
      @NonNull ImageView ivAddUp, @NonNull ImageView ivOpenOrderPlacing,
      @NonNull LinearLayout llAddShoppingCart, @NonNull LinearLayout llAddShoppingCart2,
      @NonNull LinearLayout llAddUp, @NonNull LinearLayout llOpenOrderPlacing,
      @NonNull SimpleActionBar simpleActionbar) {
    this.rootView = rootView;
    this.ivAddShoppingCart = ivAddShoppingCart;
    this.ivAddShoppingCart2 = ivAddShoppingCart2;
    this.ivAddUp = ivAddUp;
    this.ivOpenOrderPlacing = ivOpenOrderPlacing;
    this.llAddShoppingCart = llAddShoppingCart;
    this.llAddShoppingCart2 = llAddShoppingCart2;
    this.llAddUp = llAddUp;
    this.llOpenOrderPlacing = llOpenOrderPlacing;
    this.simpleActionbar = simpleActionbar;
  }

  /**
   * Returns LinearLayout rather than View so callers can use layout-specific methods without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityScanEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityScanEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create layout params for that container type;
    // attaching is always left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_scan_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityScanEffectBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks straight out of this block with id still holding the id that
    // failed; only a full set of successful lookups reaches the return inside.
    missingId: {
      id = R.id.iv_add_shopping_cart;
      ImageView ivAddShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (ivAddShoppingCart == null) {
        break missingId;
      }

      id = R.id.iv_add_shopping_cart2;
      ImageView ivAddShoppingCart2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAddShoppingCart2 == null) {
        break missingId;
      }

      id = R.id.iv_add_up;
      ImageView ivAddUp = ViewBindings.findChildViewById(rootView, id);
      if (ivAddUp == null) {
        break missingId;
      }

      id = R.id.iv_open_order_placing;
      ImageView ivOpenOrderPlacing = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenOrderPlacing == null) {
        break missingId;
      }

      id = R.id.ll_add_shopping_cart;
      LinearLayout llAddShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (llAddShoppingCart == null) {
        break missingId;
      }

      id = R.id.ll_add_shopping_cart2;
      LinearLayout llAddShoppingCart2 = ViewBindings.findChildViewById(rootView, id);
      if (llAddShoppingCart2 == null) {
        break missingId;
      }

      id = R.id.ll_add_up;
      LinearLayout llAddUp = ViewBindings.findChildViewById(rootView, id);
      if (llAddUp == null) {
        break missingId;
      }

      id = R.id.ll_open_order_placing;
      LinearLayout llOpenOrderPlacing = ViewBindings.findChildViewById(rootView, id);
      if (llOpenOrderPlacing == null) {
        break missingId;
      }

      id = R.id.simple_actionbar;
      SimpleActionBar simpleActionbar = ViewBindings.findChildViewById(rootView, id);
      if (simpleActionbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type fails
      // here with ClassCastException, even after every child was found.
      return new ActivityScanEffectBinding((LinearLayout) rootView, ivAddShoppingCart,
          ivAddShoppingCart2, ivAddUp, ivOpenOrderPlacing, llAddShoppingCart, llAddShoppingCart2,
          llAddUp, llOpenOrderPlacing, simpleActionbar);
    }
    // Reached only by a break. For example, if iv_add_up is absent, the two earlier lookups
    // succeeded and id holds R.id.iv_add_up, so the message ends with id/iv_add_up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
