/*
 * Binds the views of the adapter_product_record layout, whose root is a ConstraintLayout, to typed
 * fields, including two AddSubView widgets and a NumberTextView from the app's widget package.
 * Both inflate overloads inflate the layout and hand its root to bind. bind looks up each child by
 * id, delegates the included total section to AdapterProductRecordTotalBinding.bind, and only then
 * calls the private constructor. The nested binding is stored as llTotal, so the total views are
 * reached through it rather than through fields here.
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

import com.cytatix.operator.widget.AddSubView;
import com.cytatix.operator.widget.NumberTextView;
import com.paifa.operator.R;

public final class AdapterProductRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddSubView addSubView;

  @NonNull
  public final AddSubView addSubViewAux;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivJointMallIcon;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llOrderPrice;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * This is a nested binding rather than a view; the child found under ll_total is its root and
   * can be reached through its getRoot.
   */
  @NonNull
  public final AdapterProductRecordTotalBinding llTotal;

  /**
   * Same object as rootView, so getRoot() and root always agree.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvAuxUnit;

  @NonNull
  public final TextView tvCombo;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvLast;

  @NonNull
  public final TextView tvLastPrice;

  @NonNull
  public final TextView tvMoneySymbol;

  @NonNull
  public final NumberTextView tvPrice;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvProductAttr;

  @NonNull
  public final TextView tvSpecial;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vJointMallBorder;

  /**
   * Argument order must match the call at the end of bind. Many parameters share the TextView
   * type, so swapping two of them would still compile but would bind the wrong views.
   */
  private AdapterProductRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddSubView addSubView, @NonNull AddSubView addSubViewAux, @NonNull ImageView ivImage,
      @NonNull ImageView ivJointMallIcon, @NonNull ImageView ivVideo,
      @NonNull LinearLayout llOrderPrice, @NonNull LinearLayout llTitle,
      @NonNull AdapterProductRecordTotalBinding llTotal, @NonNull ConstraintLayout root,
      @NonNull TextView tvAuxUnit, @NonNull TextView tvCombo, @NonNull TextView tvDel,
      @NonNull TextView tvGift, @NonNull TextView tvLast, @NonNull TextView tvLastPrice,
      @NonNull TextView tvMoneySymbol, @NonNull NumberTextView tvPrice,
      @NonNull TextView tvPriceUnit, @NonNull TextView tvProductAttr, @NonNull TextView tvSpecial,
      @NonNull TextView tvTitle, @NonNull View vJointMallBorder) {
    this.rootView = rootView;
    this.addSubView = addSubView;
    this.addSubViewAux = addSubViewAux;
    this.ivImage = ivImage;
    this.ivJointMallIcon = ivJointMallIcon;
    this.ivVideo = ivVideo;
    this.llOrderPrice = llOrderPrice;
    this.llTitle = llTitle;
    this.llTotal = llTotal;
    this.root = root;
    this.tvAuxUnit = tvAuxUnit;
    this.tvCombo = tvCombo;
    this.tvDel = tvDel;
    this.tvGift = tvGift;
    this.tvLast = tvLast;
    this.tvLastPrice = tvLastPrice;
    this.tvMoneySymbol = tvMoneySymbol;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.tvProductAttr = tvProductAttr;
    this.tvSpecial = tvSpecial;
    this.tvTitle = tvTitle;
    this.vJointMallBorder = vJointMallBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterProductRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterProductRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.adapter_product_record, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterProductRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.add_sub_view;
      AddSubView addSubView = ViewBindings.findChildViewById(rootView, id);
      if (addSubView == null) {
        break missingId;
      }

      id = R.id.add_sub_view_aux;
      AddSubView addSubViewAux = ViewBindings.findChildViewById(rootView, id);
      if (addSubViewAux == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_joint_mall_icon;
      ImageView ivJointMallIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivJointMallIcon == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ll_order_price;
      LinearLayout llOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (llOrderPrice == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_total;
      // Typed as a plain View because it is only handed to the nested bind, which does its own
      // cast to LinearLayout.
      View llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. A child missing from the included
      // layout therefore raises that binding's own exception naming that child, even if a later
      // view in this layout is also missing.
      AdapterProductRecordTotalBinding binding_llTotal = AdapterProductRecordTotalBinding.bind(llTotal);

      // The cast needs no lookup because root is the bound view itself. It throws
      // ClassCastException if that view is not a ConstraintLayout, and only after the lookups
      // above have passed.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_aux_unit;
      TextView tvAuxUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAuxUnit == null) {
        break missingId;
      }

      id = R.id.tv_combo;
      TextView tvCombo = ViewBindings.findChildViewById(rootView, id);
      if (tvCombo == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_last;
      TextView tvLast = ViewBindings.findChildViewById(rootView, id);
      if (tvLast == null) {
        break missingId;
      }

      id = R.id.tv_last_price;
      TextView tvLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPrice == null) {
        break missingId;
      }

      id = R.id.tv_money_symbol;
      TextView tvMoneySymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneySymbol == null) {
        break missingId;
      }

      id = R.id.tv_price;
      // Unlike its neighbours, this lookup is typed as NumberTextView. A view of another class
      // under tv_price fails with ClassCastException at this assignment, not with the missing-view
      // exception.
      NumberTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_product_attr;
      TextView tvProductAttr = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAttr == null) {
        break missingId;
      }

      id = R.id.tv_special;
      TextView tvSpecial = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecial == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_joint_mall_border;
      View vJointMallBorder = ViewBindings.findChildViewById(rootView, id);
      if (vJointMallBorder == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw ll_total view, and passes rootView twice: once as
      // rootView and once as root.
      return new AdapterProductRecordBinding((ConstraintLayout) rootView, addSubView, addSubViewAux,
          ivImage, ivJointMallIcon, ivVideo, llOrderPrice, llTitle, binding_llTotal, root, tvAuxUnit,
          tvCombo, tvDel, tvGift, tvLast, tvLastPrice, tvMoneySymbol, tvPrice, tvPriceUnit,
          tvProductAttr, tvSpecial, tvTitle, vJointMallBorder);
    }
    // id holds the last id assigned before the break, which is the one whose lookup returned null.
    // A missing view inside the total section never reaches this line, because the nested bind
    // throws first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
