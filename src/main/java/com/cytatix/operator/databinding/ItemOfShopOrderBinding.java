/*
 * Binds the item_of_shop_order layout: it inflates the layout or takes an already inflated root,
 * finds sixteen required child views by id, and exposes them as final fields alongside the
 * LinearLayout root. Both inflate overloads end in bind, and bind is the only caller of the
 * private constructor, so every instance holds non-null views. bind checks the ids one after
 * another and stops at the first one missing, throwing a NullPointerException whose message
 * carries that id's resource name. Instances share no state, and each call builds a fresh holder
 * for one view tree.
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

import com.cytatix.operator.widget.NumberTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.paifa.operator.R;

public final class ItemOfShopOrderBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is private, so callers reach it only through getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All three image views are required, and bind checks image1 before image2 and image3, failing
   * on the first one absent.
   */
  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  /**
   * The view with id iv_user_head must be a RoundedImageView. Otherwise the implicit cast at its
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivUserHead;

  @NonNull
  public final View lineRemark;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderTime;

  /**
   * The view with id tv_price must be the app's NumberTextView or a subclass. Otherwise the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final NumberTextView tvPrice;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSite;

  @NonNull
  public final TextView tvSiteHeader;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor only stores references and does no lookup.
   */
  private ItemOfShopOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull RoundedImageView ivUserHead,
      @NonNull View lineRemark, @NonNull LinearLayout llImage, @NonNull LinearLayout llOrder,
      @NonNull TextView tvCompanyName, @NonNull TextView tvMore, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvOrderTime, @NonNull NumberTextView tvPrice,
      @NonNull TextView tvPriceUnit, @NonNull TextView tvRemark, @NonNull TextView tvSite,
      @NonNull TextView tvSiteHeader) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.ivUserHead = ivUserHead;
    this.lineRemark = lineRemark;
    this.llImage = llImage;
    this.llOrder = llOrder;
    this.tvCompanyName = tvCompanyName;
    this.tvMore = tvMore;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTime = tvOrderTime;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.tvRemark = tvRemark;
    this.tvSite = tvSite;
    this.tvSiteHeader = tvSiteHeader;
  }

  /**
   * Returns the covariant LinearLayout type, so callers can use LinearLayout methods without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes get no container to produce layout
   * params from.
   */
  @NonNull
  public static ItemOfShopOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true, then adds the root itself.
   * This way bind always receives the layout root and never the parent. A non-null parent still
   * supplies layout params for the root.
   */
  @NonNull
  public static ItemOfShopOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_of_shop_order, parent, false);
    // parent is dereferenced only here, so a null parent works only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast in the return throws ClassCastException, and that
   * happens only after all sixteen lookups pass.
   */
  @NonNull
  public static ItemOfShopOrderBinding bind(@NonNull View rootView) {
    // Always holds the last id tried, so after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out to the error path below the block. Only the return inside the
    // block escapes when every view is present.
    missingId: {
      id = R.id.image1;
      // findChildViewById searches the root's children and returns null when none has the id. The
      // result is cast to the declared type at assignment.
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      RoundedImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.line_remark;
      View lineRemark = ViewBindings.findChildViewById(rootView, id);
      if (lineRemark == null) {
        break missingId;
      }

      id = R.id.ll_image;
      LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      // Example: if the layout lacks tv_more, the eight earlier lookups succeed, id is left as
      // R.id.tv_more, and the exception message ends with that id's resource name.
      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_price;
      NumberTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_site;
      TextView tvSite = ViewBindings.findChildViewById(rootView, id);
      if (tvSite == null) {
        break missingId;
      }

      id = R.id.tv_site_header;
      TextView tvSiteHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteHeader == null) {
        break missingId;
      }

      return new ItemOfShopOrderBinding((LinearLayout) rootView, image1, image2, image3, ivUserHead,
          lineRemark, llImage, llOrder, tvCompanyName, tvMore, tvOrderStatus, tvOrderTime, tvPrice,
          tvPriceUnit, tvRemark, tvSite, tvSiteHeader);
    }
    // Turns the numeric id into its package:type/name string for the message. getResourceName
    // throws Resources.NotFoundException instead if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
