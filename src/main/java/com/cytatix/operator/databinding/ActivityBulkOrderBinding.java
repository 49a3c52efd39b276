/*
 * Wraps the bulk-order screen's inflated layout and exposes each required child view as a typed
 * public field, so callers avoid repeated id lookups. Callers obtain an instance from inflate or
 * bind. Both end in bind, which looks up every view id in a fixed order and then calls the private
 * constructor with the results. If any id is not found, no binding is created and bind throws.
 * Otherwise every field refers to a view inside the tree returned by getRoot. The fields are
 * final, so they keep pointing at those views for as long as the binding exists.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityBulkOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its static type is LinearLayout because bind
   * casts the bound view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Action bar at the top of the screen, typed as the app's own SimpleActionBar widget.
   */
  @NonNull
  public final SimpleActionBar actionBar;

  /**
   * A ConstraintLayout Barrier is a helper with no drawing of its own. It is bound so that code
   * can read or change which views it sits beside.
   */
  @NonNull
  public final Barrier barrierPrice;

  /**
   * etDiscount, etPrice and etQty are the three editable number inputs, all typed as the app's
   * NumberEditTextView.
   */
  @NonNull
  public final NumberEditTextView etDiscount;

  @NonNull
  public final NumberEditTextView etPrice;

  @NonNull
  public final NumberEditTextView etQty;

  /**
   * A ConstraintLayout Group applies its own visibility to every view it references. Hiding one of
   * these groups therefore hides a whole block of views at once rather than each one separately.
   */
  @NonNull
  public final Group groupPrice;

  @NonNull
  public final Group groupPriceOnlySwitch;

  @NonNull
  public final Group groupPriceTitle;

  @NonNull
  public final Group groupQty;

  @NonNull
  public final Group groupQtyTitle;

  @NonNull
  public final Group groupStock;

  /**
   * The left and right Guidelines are invisible positioning helpers. They are bound so their
   * positions can be adjusted in code.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * The ImageView fields are typed as plain ImageView, so only the standard image API is reachable
   * through them.
   */
  @NonNull
  public final ImageView ivNum;

  @NonNull
  public final ImageView ivOffer;

  @NonNull
  public final ImageView ivOfferArrow;

  @NonNull
  public final ImageView ivPrice;

  @NonNull
  public final ImageView ivStock;

  @NonNull
  public final TextView tvDiscountTitle;

  @NonNull
  public final TextView tvNumText;

  @NonNull
  public final TextView tvNumTextTip;

  @NonNull
  public final TextView tvNumTip;

  @NonNull
  public final TextView tvOffer;

  @NonNull
  public final TextView tvOfferText;

  @NonNull
  public final TextView tvPerCent;

  @NonNull
  public final TextView tvPriceText;

  @NonNull
  public final TextView tvPrintUnitPriceText;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvStockTip;

  @NonNull
  public final TextView tvStockTip2;

  @NonNull
  public final TextView tvTitleHint;

  /**
   * These fields are typed only as View. A caller needing a more specific API must cast, and the
   * cast fails at run time if the layout uses a different class.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewBottomBottom;

  @NonNull
  public final View viewDiscount;

  @NonNull
  public final View viewHead;

  @NonNull
  public final View viewHeadBottom;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewOffer;

  private ActivityBulkOrderBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull Barrier barrierPrice,
      @NonNull NumberEditTextView etDiscount, @NonNull NumberEditTextView etPrice,
      @NonNull NumberEditTextView etQty, @NonNull Group groupPrice,
      @NonNull Group groupPriceOnlySwitch, @NonNull Group groupPriceTitle,
      @NonNull Group groupQty, @NonNull Group groupQtyTitle, @NonNull Group groupStock,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight, @NonNull ImageView ivNum,
      @NonNull ImageView ivOffer, @NonNull ImageView ivOfferArrow, @NonNull ImageView ivPrice,
      @NonNull ImageView ivStock, @NonNull TextView tvDiscountTitle, @NonNull TextView tvNumText,
      @NonNull TextView tvNumTextTip, @NonNull TextView tvNumTip, @NonNull TextView tvOffer,
      @NonNull TextView tvOfferText, @NonNull TextView tvPerCent, @NonNull TextView tvPriceText,
      @NonNull TextView tvPrintUnitPriceText, @NonNull TextView tvSave,
      @NonNull TextView tvStockTip, @NonNull TextView tvStockTip2, @NonNull TextView tvTitleHint,
      @NonNull View viewBottom, @NonNull View viewBottomBottom, @NonNull View viewDiscount,
      @NonNull View viewHead, @NonNull View viewHeadBottom, @NonNull View viewLine,
      @NonNull View viewLine2, @NonNull View viewOffer) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.barrierPrice = barrierPrice;
    this.etDiscount = etDiscount;
    this.etPrice = etPrice;
    this.etQty = etQty;
    this.groupPrice = groupPrice;
    this.groupPriceOnlySwitch = groupPriceOnlySwitch;
    this.groupPriceTitle = groupPriceTitle;
    this.groupQty = groupQty;
    this.groupQtyTitle = groupQtyTitle;
    this.groupStock = groupStock;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivNum = ivNum;
    this.ivOffer = ivOffer;
    this.ivOfferArrow = ivOfferArrow;
    this.ivPrice = ivPrice;
    this.ivStock = ivStock;
    this.tvDiscountTitle = tvDiscountTitle;
    this.tvNumText = tvNumText;
    this.tvNumTextTip = tvNumTextTip;
    this.tvNumTip = tvNumTip;
    this.tvOffer = tvOffer;
    this.tvOfferText = tvOfferText;
    this.tvPerCent = tvPerCent;
    this.tvPriceText = tvPriceText;
    this.tvPrintUnitPriceText = tvPrintUnitPriceText;
    this.tvSave = tvSave;
    this.tvStockTip = tvStockTip;
    this.tvStockTip2 = tvStockTip2;
    this.tvTitleHint = tvTitleHint;
    this.viewBottom = viewBottom;
    this.viewBottomBottom = viewBottomBottom;
    this.viewDiscount = viewDiscount;
    this.viewHead = viewHead;
    this.viewHeadBottom = viewHeadBottom;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewOffer = viewOffer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view object that bind received, not a copy and not a fresh lookup.
    return rootView;
  }

  @NonNull
  public static ActivityBulkOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout parameters from any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBulkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller wants attaching. The parent still
    // supplies layout parameters, and the returned view is the layout root rather than the parent.
    // This keeps the view that bind receives the same in both cases.
    View root = inflater.inflate(R.layout.activity_bulk_order, parent, false);
    // Attaches by hand after inflating. The parent must be non-null whenever attachToParent is
    // true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads funnel into bind, so the same id checks apply however the binding is
    // built.
    return bind(root);
  }

  @NonNull
  public static ActivityBulkOrderBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed. The error message below relies on this.
    int id;
    // Each lookup that returns null breaks out of this block and skips the return. Lookups run in
    // field order and stop at the first miss. For example, if both et_price and tv_save were
    // absent, the loop breaks at et_price and the exception names only et_price.
    missingId: {
      id = R.id.action_bar;
      // ViewBindings.findChildViewById searches the views beneath rootView for the id. Its generic
      // return type is inferred from the local variable, so a view of another class under this id
      // would fail with a ClassCastException here rather than a null.
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.barrier_price;
      Barrier barrierPrice = ViewBindings.findChildViewById(rootView, id);
      if (barrierPrice == null) {
        break missingId;
      }

      id = R.id.et_discount;
      NumberEditTextView etDiscount = ViewBindings.findChildViewById(rootView, id);
      if (etDiscount == null) {
        break missingId;
      }

      id = R.id.et_price;
      NumberEditTextView etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.et_qty;
      NumberEditTextView etQty = ViewBindings.findChildViewById(rootView, id);
      if (etQty == null) {
        break missingId;
      }

      id = R.id.group_price;
      Group groupPrice = ViewBindings.findChildViewById(rootView, id);
      if (groupPrice == null) {
        break missingId;
      }

      id = R.id.group_price_only_switch;
      Group groupPriceOnlySwitch = ViewBindings.findChildViewById(rootView, id);
      if (groupPriceOnlySwitch == null) {
        break missingId;
      }

      id = R.id.group_price_title;
      Group groupPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupPriceTitle == null) {
        break missingId;
      }

      id = R.id.group_qty;
      Group groupQty = ViewBindings.findChildViewById(rootView, id);
      if (groupQty == null) {
        break missingId;
      }

      id = R.id.group_qty_title;
      Group groupQtyTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupQtyTitle == null) {
        break missingId;
      }

      id = R.id.group_stock;
      Group groupStock = ViewBindings.findChildViewById(rootView, id);
      if (groupStock == null) {
        break missingId;
      }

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

      id = R.id.iv_num;
      ImageView ivNum = ViewBindings.findChildViewById(rootView, id);
      if (ivNum == null) {
        break missingId;
      }

      id = R.id.iv_offer;
      ImageView ivOffer = ViewBindings.findChildViewById(rootView, id);
      if (ivOffer == null) {
        break missingId;
      }

      id = R.id.iv_offer_arrow;
      ImageView ivOfferArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivOfferArrow == null) {
        break missingId;
      }

      id = R.id.iv_price;
      ImageView ivPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivPrice == null) {
        break missingId;
      }

      id = R.id.iv_stock;
      ImageView ivStock = ViewBindings.findChildViewById(rootView, id);
      if (ivStock == null) {
        break missingId;
      }

      id = R.id.tv_discount_title;
      TextView tvDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTitle == null) {
        break missingId;
      }

      id = R.id.tv_num_text;
      TextView tvNumText = ViewBindings.findChildViewById(rootView, id);
      if (tvNumText == null) {
        break missingId;
      }

      id = R.id.tv_num_text_tip;
      TextView tvNumTextTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNumTextTip == null) {
        break missingId;
      }

      id = R.id.tv_num_tip;
      TextView tvNumTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNumTip == null) {
        break missingId;
      }

      id = R.id.tv_offer;
      TextView tvOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvOffer == null) {
        break missingId;
      }

      id = R.id.tv_offer_text;
      TextView tvOfferText = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferText == null) {
        break missingId;
      }

      id = R.id.tv_per_cent;
      TextView tvPerCent = ViewBindings.findChildViewById(rootView, id);
      if (tvPerCent == null) {
        break missingId;
      }

      id = R.id.tv_price_text;
      TextView tvPriceText = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceText == null) {
        break missingId;
      }

      id = R.id.tv_print_unit_price_text;
      TextView tvPrintUnitPriceText = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintUnitPriceText == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_stock_tip;
      TextView tvStockTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStockTip == null) {
        break missingId;
      }

      id = R.id.tv_stock_tip2;
      TextView tvStockTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStockTip2 == null) {
        break missingId;
      }

      id = R.id.tv_title_hint;
      TextView tvTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHint == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_bottom_bottom;
      View viewBottomBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBottom == null) {
        break missingId;
      }

      id = R.id.view_discount;
      View viewDiscount = ViewBindings.findChildViewById(rootView, id);
      if (viewDiscount == null) {
        break missingId;
      }

      id = R.id.view_head;
      View viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }

      id = R.id.view_head_bottom;
      View viewHeadBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewHeadBottom == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_offer;
      View viewOffer = ViewBindings.findChildViewById(rootView, id);
      if (viewOffer == null) {
        break missingId;
      }

      // Reached only when all of the lookups succeeded. The cast requires the bound root to be a
      // LinearLayout, and a root of any other class throws ClassCastException.
      return new ActivityBulkOrderBinding((LinearLayout) rootView, actionBar, barrierPrice,
          etDiscount, etPrice, etQty, groupPrice, groupPriceOnlySwitch, groupPriceTitle, groupQty,
          groupQtyTitle, groupStock, guidelineLeft, guidelineRight, ivNum, ivOffer, ivOfferArrow,
          ivPrice, ivStock, tvDiscountTitle, tvNumText, tvNumTextTip, tvNumTip, tvOffer,
          tvOfferText, tvPerCent, tvPriceText, tvPrintUnitPriceText, tvSave, tvStockTip, tvStockTip2,
          tvTitleHint, viewBottom, viewBottomBottom, viewDiscount, viewHead, viewHeadBottom, viewLine,
          viewLine2, viewOffer);
    }
    // Turns the failed numeric id into its full resource name, in the form package:type/entry. If
    // barrier_price were the first missing view, the message would end with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException instead of returning a partly filled binding, so callers never
    // see a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
