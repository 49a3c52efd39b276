/*
 * Binds the views of the fragment_stock_orderplacing layout to typed fields, so callers can reach
 * each child without calling findViewById. A caller gets an instance in one of two ways: inflate
 * builds the tree from that layout resource and hands its root to bind, or the caller passes a
 * tree it already holds straight to bind. bind looks up thirty-nine child views by id in a fixed
 * order. If any one is missing, it throws instead of returning a partial object, so every public
 * field of a returned instance is set. getRoot returns the NestedScrollView that the tree was
 * bound from.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.orderPlacingSpecView.OrderPlacingSpecView;
import com.paifa.operator.R;

/**
 * Instances hold only references set once in the constructor. The class keeps no other state,
 * attaches no listeners and does not change the views it holds.
 */
public final class FragmentStockOrderplacingBinding implements ViewBinding {
  /**
   * The tree's root, kept private and exposed through getRoot. bind fills it by casting the passed
   * view to NestedScrollView, so the layout's top element must be of that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The public fields from here to tvSelectBatch follow the lookup order in bind, which is
   * alphabetical by field name. Each is non-null once construction finishes, because bind only
   * returns after all lookups succeed. This one is typed only as View, so callers need a cast to
   * use any widget-specific methods.
   */
  @NonNull
  public final View batchEmpty;

  @NonNull
  public final NumberEditTextView etAuxQty;

  @NonNull
  public final EditText etBatch;

  @NonNull
  public final NumberEditTextView etDiscount;

  @NonNull
  public final EditText etEmpty;

  @NonNull
  public final NumberEditTextView etOriginPrice;

  @NonNull
  public final NumberEditTextView etPrice;

  @NonNull
  public final NumberEditTextView etQty;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivInvalid;

  @NonNull
  public final ImageView ivPriceUnit;

  @NonNull
  public final ImageView ivProduction;

  @NonNull
  public final ImageView ivQtyUnit;

  @NonNull
  public final LinearLayout llBatchDate;

  @NonNull
  public final LinearLayout llOriginPrice;

  @NonNull
  public final LinearLayout llPriceUnit;

  @NonNull
  public final LinearLayout llQty;

  @NonNull
  public final LinearLayout llQtyUnit;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final RelativeLayout rlAuxQty;

  @NonNull
  public final RelativeLayout rlBatch;

  @NonNull
  public final RelativeLayout rlDiscount;

  @NonNull
  public final RelativeLayout rlPrice;

  /**
   * A view type from this app's widget package, looked up like the others. A layout element of a
   * different class at R.id.spec would fail at the assignment in bind rather than come back null.
   */
  @NonNull
  public final OrderPlacingSpecView spec;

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
  public final NumberTextView tvInvalidDate;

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
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSelectBatch;

  /**
   * Private, so bind is the only way to build an instance, which is what keeps the non-null
   * guarantee on every field. It only stores its arguments, whose order matches the single call in
   * bind.
   */
  private FragmentStockOrderplacingBinding(@NonNull NestedScrollView rootView,
      @NonNull View batchEmpty, @NonNull NumberEditTextView etAuxQty, @NonNull EditText etBatch,
      @NonNull NumberEditTextView etDiscount, @NonNull EditText etEmpty,
      @NonNull NumberEditTextView etOriginPrice, @NonNull NumberEditTextView etPrice,
      @NonNull NumberEditTextView etQty, @NonNull ImageView ivHistory,
      @NonNull ImageView ivInvalid, @NonNull ImageView ivPriceUnit,
      @NonNull ImageView ivProduction, @NonNull ImageView ivQtyUnit,
      @NonNull LinearLayout llBatchDate, @NonNull LinearLayout llOriginPrice,
      @NonNull LinearLayout llPriceUnit, @NonNull LinearLayout llQty,
      @NonNull LinearLayout llQtyUnit, @NonNull LinearLayout llRemark,
      @NonNull RelativeLayout rlAuxQty, @NonNull RelativeLayout rlBatch,
      @NonNull RelativeLayout rlDiscount, @NonNull RelativeLayout rlPrice,
      @NonNull OrderPlacingSpecView spec, @NonNull TextView tvAuxQtyTitle,
      @NonNull TextView tvAuxQtyUnit, @NonNull TextView tvBatchTitle, @NonNull TextView tvCost,
      @NonNull TextView tvDiscountSymbol, @NonNull TextView tvDiscountTitle,
      @NonNull NumberTextView tvInvalidDate, @NonNull TextView tvOriginPriceUnit,
      @NonNull TextView tvPriceTitle, @NonNull TextView tvPriceUnit,
      @NonNull NumberTextView tvProductionDate, @NonNull TextView tvQtyTitle,
      @NonNull TextView tvQtyUnit, @NonNull TextView tvRemark, @NonNull TextView tvSelectBatch) {
    this.rootView = rootView;
    this.batchEmpty = batchEmpty;
    this.etAuxQty = etAuxQty;
    this.etBatch = etBatch;
    this.etDiscount = etDiscount;
    this.etEmpty = etEmpty;
    this.etOriginPrice = etOriginPrice;
    this.etPrice = etPrice;
    this.etQty = etQty;
    this.ivHistory = ivHistory;
    this.ivInvalid = ivInvalid;
    this.ivPriceUnit = ivPriceUnit;
    this.ivProduction = ivProduction;
    this.ivQtyUnit = ivQtyUnit;
    this.llBatchDate = llBatchDate;
    this.llOriginPrice = llOriginPrice;
    this.llPriceUnit = llPriceUnit;
    this.llQty = llQty;
    this.llQtyUnit = llQtyUnit;
    this.llRemark = llRemark;
    this.rlAuxQty = rlAuxQty;
    this.rlBatch = rlBatch;
    this.rlDiscount = rlDiscount;
    this.rlPrice = rlPrice;
    this.spec = spec;
    this.tvAuxQtyTitle = tvAuxQtyTitle;
    this.tvAuxQtyUnit = tvAuxQtyUnit;
    this.tvBatchTitle = tvBatchTitle;
    this.tvCost = tvCost;
    this.tvDiscountSymbol = tvDiscountSymbol;
    this.tvDiscountTitle = tvDiscountTitle;
    this.tvInvalidDate = tvInvalidDate;
    this.tvOriginPriceUnit = tvOriginPriceUnit;
    this.tvPriceTitle = tvPriceTitle;
    this.tvPriceUnit = tvPriceUnit;
    this.tvProductionDate = tvProductionDate;
    this.tvQtyTitle = tvQtyTitle;
    this.tvQtyUnit = tvQtyUnit;
    this.tvRemark = tvRemark;
    this.tvSelectBatch = tvSelectBatch;
  }

  /**
   * Satisfies ViewBinding, so generic code can reach the root view without knowing this layout's
   * root type. It returns the same instance that was passed to bind.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not resolved against
   * any container. The caller must add the returned root to a hierarchy itself.
   */
  @NonNull
  public static FragmentStockOrderplacingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockOrderplacingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build matching layout parameters for the root. Attach
    // is false, so the call returns the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_stock_orderplacing, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException. When it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before it is bound. If a required view is missing, bind throws with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree of this layout and neither inflates nor attaches anything.
   * It is the only path that creates an instance.
   */
  @NonNull
  public static FragmentStockOrderplacingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup writes id before searching, so a break always leaves id naming the view that was
    // missing. Later lookups are skipped, so only the first missing view is reported even if
    // several are absent. Example: if et_batch is absent, batch_empty and et_aux_qty resolve, id
    // becomes R.id.et_batch, the break fires and the remaining thirty-six lookups never run.
    missingId: {
      id = R.id.batch_empty;
      // findChildViewById returns null rather than throwing when no view with that id is found
      // under rootView. That null is what triggers the break.
      View batchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (batchEmpty == null) {
        break missingId;
      }

      id = R.id.et_aux_qty;
      // The result type is inferred from the variable. A view of another class under this id
      // therefore causes a ClassCastException here rather than a null, and it never reaches the
      // missing-view message below.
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

      id = R.id.et_empty;
      EditText etEmpty = ViewBindings.findChildViewById(rootView, id);
      if (etEmpty == null) {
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

      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.iv_invalid;
      ImageView ivInvalid = ViewBindings.findChildViewById(rootView, id);
      if (ivInvalid == null) {
        break missingId;
      }

      id = R.id.iv_price_unit;
      ImageView ivPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceUnit == null) {
        break missingId;
      }

      id = R.id.iv_production;
      ImageView ivProduction = ViewBindings.findChildViewById(rootView, id);
      if (ivProduction == null) {
        break missingId;
      }

      id = R.id.iv_qty_unit;
      ImageView ivQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivQtyUnit == null) {
        break missingId;
      }

      // The LinearLayout containers are checked after the ImageViews only because of alphabetical
      // field order. Reordering these blocks changes nothing except which id is reported when
      // several views are missing.
      id = R.id.ll_batch_date;
      LinearLayout llBatchDate = ViewBindings.findChildViewById(rootView, id);
      if (llBatchDate == null) {
        break missingId;
      }

      id = R.id.ll_origin_price;
      LinearLayout llOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (llOriginPrice == null) {
        break missingId;
      }

      id = R.id.ll_price_unit;
      LinearLayout llPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (llPriceUnit == null) {
        break missingId;
      }

      id = R.id.ll_qty;
      LinearLayout llQty = ViewBindings.findChildViewById(rootView, id);
      if (llQty == null) {
        break missingId;
      }

      id = R.id.ll_qty_unit;
      LinearLayout llQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (llQtyUnit == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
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

      id = R.id.spec;
      OrderPlacingSpecView spec = ViewBindings.findChildViewById(rootView, id);
      if (spec == null) {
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

      id = R.id.tv_invalid_date;
      // NumberTextView is also an app widget type, so the same class check on assignment applies
      // here as for the edit fields above.
      NumberTextView tvInvalidDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidDate == null) {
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

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // This is the last lookup, so passing it means all thirty-nine child views exist.
      id = R.id.tv_select_batch;
      TextView tvSelectBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectBatch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a NestedScrollView. That check
      // happens only after every child lookup has succeeded.
      return new FragmentStockOrderplacingBinding((NestedScrollView) rootView, batchEmpty, etAuxQty,
          etBatch, etDiscount, etEmpty, etOriginPrice, etPrice, etQty, ivHistory, ivInvalid,
          ivPriceUnit, ivProduction, ivQtyUnit, llBatchDate, llOriginPrice, llPriceUnit, llQty,
          llQtyUnit, llRemark, rlAuxQty, rlBatch, rlDiscount, rlPrice, spec, tvAuxQtyTitle,
          tvAuxQtyUnit, tvBatchTitle, tvCost, tvDiscountSymbol, tvDiscountTitle, tvInvalidDate,
          tvOriginPriceUnit, tvPriceTitle, tvPriceUnit, tvProductionDate, tvQtyTitle, tvQtyUnit,
          tvRemark, tvSelectBatch);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message names the
    // resource instead of a bare number. It throws Resources.NotFoundException if the id has no
    // name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that catch this exception get the name of the absent layout element in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
