/*
 * Binds the views of the dialog_stock_spec_update_spec layout to typed, final fields so callers
 * can reach each input, label and container without repeated lookups. Either inflate overload
 * inflates that layout and hands its root to bind. bind looks up every required child id in a
 * fixed order and stops at the first one that is absent, throwing with that id's resource name.
 * Only when every lookup succeeds does bind call the private constructor, so a finished instance
 * never holds a null view. The root must be a LinearLayout and is returned by getRoot; instances
 * keep no other state.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.paifa.operator.R;

/**
 * Holds one view reference per required id plus the root; all fields are final and set once, so an
 * instance reflects the view tree as it was when bind ran.
 */
public final class DialogStockSpecUpdateSpecBinding implements ViewBinding {
  /**
   * The same view passed to bind, narrowed to LinearLayout and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so bind accepts any view class carrying this id; the same holds for
   * empty and keyboardBottomLine.
   */
  @NonNull
  public final View batchEmpty;

  @NonNull
  public final View empty;

  /**
   * Typed as NumberEditTextView, so the view with this id must be that class or a subclass, or the
   * assignment in bind fails with ClassCastException; the same applies to etDiscount,
   * etOriginPrice, etPrice and etQty.
   */
  @NonNull
  public final NumberEditTextView etAuxQty;

  /**
   * Plain EditText, so this id's view needs only to be an EditText or subclass.
   */
  @NonNull
  public final EditText etBatch;

  @NonNull
  public final NumberEditTextView etDiscount;

  @NonNull
  public final NumberEditTextView etOriginPrice;

  @NonNull
  public final NumberEditTextView etPrice;

  @NonNull
  public final NumberEditTextView etQty;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivInvalid;

  @NonNull
  public final ImageView ivProduction;

  @NonNull
  public final View keyboardBottomLine;

  @NonNull
  public final LinearLayout llBatchDate;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llOriginPrice;

  @NonNull
  public final LinearLayout llQty;

  @NonNull
  public final RelativeLayout rlAuxQty;

  @NonNull
  public final RelativeLayout rlBatch;

  @NonNull
  public final RelativeLayout rlDiscount;

  @NonNull
  public final RelativeLayout rlPrice;

  @NonNull
  public final TextView tvAuxQtyTitle;

  @NonNull
  public final TextView tvAuxQtyUnit;

  @NonNull
  public final TextView tvBatchTitle;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvDiscountSymbol;

  @NonNull
  public final TextView tvDiscountTitle;

  @NonNull
  public final TextView tvGift;

  /**
   * NumberTextView, as is tvProductionDate; bind's typed assignment enforces that class for both
   * ids.
   */
  @NonNull
  public final NumberTextView tvInvalidDate;

  @NonNull
  public final TextView tvLastSpecPrice;

  @NonNull
  public final TextView tvOriginPriceUnit;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final NumberTextView tvProductionDate;

  @NonNull
  public final TextView tvQtyTitle;

  @NonNull
  public final TextView tvQtyUnit;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSelectBatch;

  @NonNull
  public final TextView tvSpecName;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every view
   * has been found non-null. Parameters follow the same alphabetical order as bind's lookups;
   * adding a view means adding a field, a parameter here, a lookup in bind and the argument in the
   * same position of bind's constructor call.
   */
  private DialogStockSpecUpdateSpecBinding(@NonNull LinearLayout rootView, @NonNull View batchEmpty,
      @NonNull View empty, @NonNull NumberEditTextView etAuxQty, @NonNull EditText etBatch,
      @NonNull NumberEditTextView etDiscount, @NonNull NumberEditTextView etOriginPrice,
      @NonNull NumberEditTextView etPrice, @NonNull NumberEditTextView etQty,
      @NonNull ImageView ivClose, @NonNull ImageView ivImage, @NonNull ImageView ivInvalid,
      @NonNull ImageView ivProduction, @NonNull View keyboardBottomLine,
      @NonNull LinearLayout llBatchDate, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llOriginPrice, @NonNull LinearLayout llQty,
      @NonNull RelativeLayout rlAuxQty, @NonNull RelativeLayout rlBatch,
      @NonNull RelativeLayout rlDiscount, @NonNull RelativeLayout rlPrice,
      @NonNull TextView tvAuxQtyTitle, @NonNull TextView tvAuxQtyUnit,
      @NonNull TextView tvBatchTitle, @NonNull TextView tvCost,
      @NonNull TextView tvDiscountSymbol, @NonNull TextView tvDiscountTitle,
      @NonNull TextView tvGift, @NonNull NumberTextView tvInvalidDate,
      @NonNull TextView tvLastSpecPrice, @NonNull TextView tvOriginPriceUnit,
      @NonNull TextView tvPriceTitle, @NonNull TextView tvPriceUnit,
      @NonNull NumberTextView tvProductionDate, @NonNull TextView tvQtyTitle,
      @NonNull TextView tvQtyUnit, @NonNull TextView tvSave, @NonNull TextView tvSelectBatch,
      @NonNull TextView tvSpecName) {
    // Plain reference copies; no view is inspected or changed here.
    this.rootView = rootView;
    this.batchEmpty = batchEmpty;
    this.empty = empty;
    this.etAuxQty = etAuxQty;
    this.etBatch = etBatch;
    this.etDiscount = etDiscount;
    this.etOriginPrice = etOriginPrice;
    this.etPrice = etPrice;
    this.etQty = etQty;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.ivInvalid = ivInvalid;
    this.ivProduction = ivProduction;
    this.keyboardBottomLine = keyboardBottomLine;
    this.llBatchDate = llBatchDate;
    this.llBottom = llBottom;
    this.llOriginPrice = llOriginPrice;
    this.llQty = llQty;
    this.rlAuxQty = rlAuxQty;
    this.rlBatch = rlBatch;
    this.rlDiscount = rlDiscount;
    this.rlPrice = rlPrice;
    this.tvAuxQtyTitle = tvAuxQtyTitle;
    this.tvAuxQtyUnit = tvAuxQtyUnit;
    this.tvBatchTitle = tvBatchTitle;
    this.tvCost = tvCost;
    this.tvDiscountSymbol = tvDiscountSymbol;
    this.tvDiscountTitle = tvDiscountTitle;
    this.tvGift = tvGift;
    this.tvInvalidDate = tvInvalidDate;
    this.tvLastSpecPrice = tvLastSpecPrice;
    this.tvOriginPriceUnit = tvOriginPriceUnit;
    this.tvPriceTitle = tvPriceTitle;
    this.tvPriceUnit = tvPriceUnit;
    this.tvProductionDate = tvProductionDate;
    this.tvQtyTitle = tvQtyTitle;
    this.tvQtyUnit = tvQtyUnit;
    this.tvSave = tvSave;
    this.tvSelectBatch = tvSelectBatch;
    this.tvSpecName = tvSpecName;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers can use
   * layout-specific methods on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root gets no layout params from its XML attributes;
   * use the three-argument form when a parent is known.
   */
  @NonNull
  public static DialogStockSpecUpdateSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStockSpecUpdateSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false even when parent is given: the parent is then used
    // only to build the root's layout params, and the call returns the inflated root rather than
    // the parent, which bind needs.
    View root = inflater.inflate(R.layout.dialog_stock_spec_update_spec, parent, false);
    // Attaching is done by hand after inflation; a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required id is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated tree, such as a view inflated elsewhere from the
   * same layout. Each required view is looked up under rootView; the first absent id ends the
   * search and is reported by name, and rootView itself must be a LinearLayout.
   */
  @NonNull
  public static DialogStockSpecUpdateSpecBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below while id
    // still holds the id that failed; leaving the block without returning happens only through
    // such a break.
    missingId: {
      // Lookups run in alphabetical order of field name, which decides which id is reported when
      // several are missing: if both et_price and tv_save are absent, the check for et_price comes
      // first, so the message names et_price.
      id = R.id.batch_empty;
      View batchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (batchEmpty == null) {
        break missingId;
      }

      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.et_aux_qty;
      // findChildViewById is generic, so the target type here is inferred; a view found with this
      // id but of a different class fails this assignment with ClassCastException rather than
      // returning null.
      NumberEditTextView etAuxQty = ViewBindings.findChildViewById(rootView, id);
      if (etAuxQty == null) {
        break missingId;
      }

      id = R.id.et_batch;
      EditText etBatch = ViewBindings.findChildViewById(rootView, id);
      if (etBatch == null) {
        break missingId;
      }

      id = R.id.et_discount;
      NumberEditTextView etDiscount = ViewBindings.findChildViewById(rootView, id);
      if (etDiscount == null) {
        break missingId;
      }

      id = R.id.et_origin_price;
      NumberEditTextView etOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (etOriginPrice == null) {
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

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_invalid;
      ImageView ivInvalid = ViewBindings.findChildViewById(rootView, id);
      if (ivInvalid == null) {
        break missingId;
      }

      id = R.id.iv_production;
      ImageView ivProduction = ViewBindings.findChildViewById(rootView, id);
      if (ivProduction == null) {
        break missingId;
      }

      id = R.id.keyboard_bottom_line;
      View keyboardBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBottomLine == null) {
        break missingId;
      }

      id = R.id.ll_batch_date;
      LinearLayout llBatchDate = ViewBindings.findChildViewById(rootView, id);
      if (llBatchDate == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_origin_price;
      LinearLayout llOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (llOriginPrice == null) {
        break missingId;
      }

      id = R.id.ll_qty;
      LinearLayout llQty = ViewBindings.findChildViewById(rootView, id);
      if (llQty == null) {
        break missingId;
      }

      id = R.id.rl_aux_qty;
      RelativeLayout rlAuxQty = ViewBindings.findChildViewById(rootView, id);
      if (rlAuxQty == null) {
        break missingId;
      }

      id = R.id.rl_batch;
      RelativeLayout rlBatch = ViewBindings.findChildViewById(rootView, id);
      if (rlBatch == null) {
        break missingId;
      }

      id = R.id.rl_discount;
      RelativeLayout rlDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscount == null) {
        break missingId;
      }

      id = R.id.rl_price;
      RelativeLayout rlPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlPrice == null) {
        break missingId;
      }

      id = R.id.tv_aux_qty_title;
      TextView tvAuxQtyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAuxQtyTitle == null) {
        break missingId;
      }

      id = R.id.tv_aux_qty_unit;
      TextView tvAuxQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAuxQtyUnit == null) {
        break missingId;
      }

      id = R.id.tv_batch_title;
      TextView tvBatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchTitle == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_discount_symbol;
      TextView tvDiscountSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountSymbol == null) {
        break missingId;
      }

      id = R.id.tv_discount_title;
      TextView tvDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTitle == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_invalid_date;
      NumberTextView tvInvalidDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidDate == null) {
        break missingId;
      }

      id = R.id.tv_last_spec_price;
      TextView tvLastSpecPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSpecPrice == null) {
        break missingId;
      }

      id = R.id.tv_origin_price_unit;
      TextView tvOriginPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_production_date;
      NumberTextView tvProductionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvProductionDate == null) {
        break missingId;
      }

      id = R.id.tv_qty_title;
      TextView tvQtyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyTitle == null) {
        break missingId;
      }

      id = R.id.tv_qty_unit;
      TextView tvQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyUnit == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_select_batch;
      TextView tvSelectBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectBatch == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all thirty-nine child views were found.
      id = R.id.tv_spec_name;
      TextView tvSpecName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, and that check
      // happens only after all child lookups have passed.
      return new DialogStockSpecUpdateSpecBinding((LinearLayout) rootView, batchEmpty, empty,
          etAuxQty, etBatch, etDiscount, etOriginPrice, etPrice, etQty, ivClose, ivImage, ivInvalid,
          ivProduction, keyboardBottomLine, llBatchDate, llBottom, llOriginPrice, llQty, rlAuxQty,
          rlBatch, rlDiscount, rlPrice, tvAuxQtyTitle, tvAuxQtyUnit, tvBatchTitle, tvCost,
          tvDiscountSymbol, tvDiscountTitle, tvGift, tvInvalidDate, tvLastSpecPrice,
          tvOriginPriceUnit, tvPriceTitle, tvPriceUnit, tvProductionDate, tvQtyTitle, tvQtyUnit,
          tvSave, tvSelectBatch, tvSpecName);
    }
    // id is the value from the last assignment before the break, so this names the view that was
    // missing; getResourceName returns a full name of the form package:id/entry, for example
    // ending in id/tv_save when tv_save was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching other exception types will not intercept
    // a missing-view failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
