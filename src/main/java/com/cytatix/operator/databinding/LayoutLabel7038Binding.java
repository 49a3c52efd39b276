/*
 * Collects the views of the layout_label_7038 layout into one object so callers can reach them
 * without repeated id lookups. Callers inflate through inflate, which always ends in bind, or pass
 * an existing root to bind. bind casts the root to ConstraintLayout, then runs fifteen lookups in
 * the order of the fields. The first lookup that returns null stops the chain and throws a
 * NullPointerException carrying that id's resource name. If none fail, the private constructor
 * stores every reference once, and the fields stay fixed for the binding's life.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class LayoutLabel7038Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root itself, cast in bind, not a separate child, so it and rootView are the same
   * view.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView ivBarcode;

  @NonNull
  public final TextView tvBlank;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * Held as a plain View, so bind does not constrain the class of the element under view_name.
   */
  @NonNull
  public final View viewName;

  /**
   * Also a plain View, so any view class is accepted under view_price.
   */
  @NonNull
  public final View viewPrice;

  /**
   * Typed TextView despite the view prefix, so bind needs the element under view_symbol to be a
   * TextView; any other class throws ClassCastException during the lookup.
   */
  @NonNull
  public final TextView viewSymbol;

  private LayoutLabel7038Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ImageView ivBarcode, @NonNull TextView tvBlank,
      @NonNull TextView tvCode, @NonNull TextView tvName, @NonNull TextView tvNameTitle,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceTitle, @NonNull TextView tvSpec,
      @NonNull TextView tvTitle, @NonNull TextView tvUnit, @NonNull View viewName,
      @NonNull View viewPrice, @NonNull TextView viewSymbol) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivBarcode = ivBarcode;
    this.tvBlank = tvBlank;
    this.tvCode = tvCode;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
    this.tvPrice = tvPrice;
    this.tvPriceTitle = tvPriceTitle;
    this.tvSpec = tvSpec;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.viewName = viewName;
    this.viewPrice = viewPrice;
    this.viewSymbol = viewSymbol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLabel7038Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLabel7038Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here, and attaching happens solely through the
    // addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_label_7038, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLabel7038Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Fifteen lookups run inside this block; a break skips the constructor call and lands on the
    // throw with id set to the failing lookup.
    missingId: {
      // Casting here means a root that is not a ConstraintLayout fails before any child is
      // searched.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.iv_barcode;
      ImageView ivBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ivBarcode == null) {
        break missingId;
      }

      id = R.id.tv_blank;
      // Each TextView lookup also checks the class through the assignment's cast, so a
      // non-TextView under this id throws ClassCastException instead of the missing-view error.
      TextView tvBlank = ViewBindings.findChildViewById(rootView, id);
      if (tvBlank == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_spec;
      TextView tvSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.view_name;
      View viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      id = R.id.view_price;
      View viewPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewPrice == null) {
        break missingId;
      }

      id = R.id.view_symbol;
      TextView viewSymbol = ViewBindings.findChildViewById(rootView, id);
      if (viewSymbol == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with the root passed again as rootView after
      // being cast once more.
      return new LayoutLabel7038Binding((ConstraintLayout) rootView, clContent, guidelineLeft,
          guidelineRight, ivBarcode, tvBlank, tvCode, tvName, tvNameTitle, tvPrice, tvPriceTitle,
          tvSpec, tvTitle, tvUnit, viewName, viewPrice, viewSymbol);
    }
    // Order matters for diagnosis: with tv_price and view_symbol both absent, the check on
    // tv_price fails first, so only tv_price appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
