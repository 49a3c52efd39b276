/*
 * Gives typed access to the views of the adapter_order_placing_spec_stock layout, whose top view
 * must be a LinearLayout. The inflate overloads build the view tree and hand its root to bind.
 * bind resolves twenty-one children by id in a fixed order and then calls the private constructor;
 * it can also wrap a tree inflated by other code. The first child that cannot be found ends the
 * search with a NullPointerException naming its id, so no partly filled binding is returned. The
 * root view is stored twice: privately for getRoot and publicly as the root field.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.BatchDateView;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.paifa.operator.R;

public final class AdapterOrderPlacingSpecStockBinding implements ViewBinding {
  /**
   * Same object as the public root field; both come from the view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final BatchDateView bdBatchDate;

  @NonNull
  public final NumberEditTextView etAuxQty;

  @NonNull
  public final NumberEditTextView etQty;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAuxAdd;

  @NonNull
  public final ImageView ivAuxSubduction;

  @NonNull
  public final RoundedImageView ivSpecImage;

  @NonNull
  public final ImageView ivSubduction;

  @NonNull
  public final LinearLayout llAuxQty;

  @NonNull
  public final LinearLayout llQty;

  @NonNull
  public final LinearLayout llSpecTitle;

  @NonNull
  public final RelativeLayout rlQty;

  /**
   * Unlike the other public views, this one is not looked up: bind sets it to the root view
   * itself, so root and getRoot() are the same LinearLayout, and it can never be reported missing.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvAuxQtyUnit;

  @NonNull
  public final TextView tvBatch;

  @NonNull
  public final TextView tvSpecCost;

  @NonNull
  public final TextView tvSpecDiscount;

  @NonNull
  public final NumberTextView tvSpecPrice;

  @NonNull
  public final TextView tvSpecRemark;

  @NonNull
  public final TextView tvSpecTitle;

  @NonNull
  public final TextView tvTotalStock2;

  /**
   * Private and reached only from bind after every lookup has passed, which is why each argument
   * can be annotated non-null.
   */
  private AdapterOrderPlacingSpecStockBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier barrier, @NonNull BatchDateView bdBatchDate,
      @NonNull NumberEditTextView etAuxQty, @NonNull NumberEditTextView etQty,
      @NonNull ImageView ivAdd, @NonNull ImageView ivAuxAdd, @NonNull ImageView ivAuxSubduction,
      @NonNull RoundedImageView ivSpecImage, @NonNull ImageView ivSubduction,
      @NonNull LinearLayout llAuxQty, @NonNull LinearLayout llQty,
      @NonNull LinearLayout llSpecTitle, @NonNull RelativeLayout rlQty,
      @NonNull LinearLayout root, @NonNull TextView tvAuxQtyUnit, @NonNull TextView tvBatch,
      @NonNull TextView tvSpecCost, @NonNull TextView tvSpecDiscount,
      @NonNull NumberTextView tvSpecPrice, @NonNull TextView tvSpecRemark,
      @NonNull TextView tvSpecTitle, @NonNull TextView tvTotalStock2) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bdBatchDate = bdBatchDate;
    this.etAuxQty = etAuxQty;
    this.etQty = etQty;
    this.ivAdd = ivAdd;
    this.ivAuxAdd = ivAuxAdd;
    this.ivAuxSubduction = ivAuxSubduction;
    this.ivSpecImage = ivSpecImage;
    this.ivSubduction = ivSubduction;
    this.llAuxQty = llAuxQty;
    this.llQty = llQty;
    this.llSpecTitle = llSpecTitle;
    this.rlQty = rlQty;
    this.root = root;
    this.tvAuxQtyUnit = tvAuxQtyUnit;
    this.tvBatch = tvBatch;
    this.tvSpecCost = tvSpecCost;
    this.tvSpecDiscount = tvSpecDiscount;
    this.tvSpecPrice = tvSpecPrice;
    this.tvSpecRemark = tvSpecRemark;
    this.tvSpecTitle = tvSpecTitle;
    this.tvTotalStock2 = tvTotalStock2;
  }

  /**
   * Returns the LinearLayout given to bind, the same reference the root field holds.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrderPlacingSpecStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no layout parameters
    // from a parent, and the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderPlacingSpecStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false even when attachToParent is true, because inflating with attach
    // true would return parent instead of the layout's own root; parent is still used to build
    // fitting layout parameters.
    View root = inflater.inflate(R.layout.adapter_order_placing_spec_stock, parent, false);
    // A true attachToParent requires a non-null parent; otherwise the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderPlacingSpecStockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so when a null result triggers break, it names the view
    // that failed. For example, with barrier present and bd_batch_date absent, the second break
    // runs while id equals R.id.bd_batch_date; that name ends up in the exception text, and later
    // views are not checked.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bd_batch_date;
      // The found view is cast to BatchDateView by the assignment, so a different view class under
      // this id raises a ClassCastException instead of the missing-view exception.
      BatchDateView bdBatchDate = ViewBindings.findChildViewById(rootView, id);
      if (bdBatchDate == null) {
        break missingId;
      }

      id = R.id.et_aux_qty;
      NumberEditTextView etAuxQty = ViewBindings.findChildViewById(rootView, id);
      if (etAuxQty == null) {
        break missingId;
      }

      id = R.id.et_qty;
      NumberEditTextView etQty = ViewBindings.findChildViewById(rootView, id);
      if (etQty == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_aux_add;
      ImageView ivAuxAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAuxAdd == null) {
        break missingId;
      }

      id = R.id.iv_aux_subduction;
      ImageView ivAuxSubduction = ViewBindings.findChildViewById(rootView, id);
      if (ivAuxSubduction == null) {
        break missingId;
      }

      id = R.id.iv_spec_image;
      RoundedImageView ivSpecImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecImage == null) {
        break missingId;
      }

      id = R.id.iv_subduction;
      ImageView ivSubduction = ViewBindings.findChildViewById(rootView, id);
      if (ivSubduction == null) {
        break missingId;
      }

      id = R.id.ll_aux_qty;
      LinearLayout llAuxQty = ViewBindings.findChildViewById(rootView, id);
      if (llAuxQty == null) {
        break missingId;
      }

      id = R.id.ll_qty;
      LinearLayout llQty = ViewBindings.findChildViewById(rootView, id);
      if (llQty == null) {
        break missingId;
      }

      id = R.id.ll_spec_title;
      LinearLayout llSpecTitle = ViewBindings.findChildViewById(rootView, id);
      if (llSpecTitle == null) {
        break missingId;
      }

      id = R.id.rl_qty;
      RelativeLayout rlQty = ViewBindings.findChildViewById(rootView, id);
      if (rlQty == null) {
        break missingId;
      }

      // No id is set and no null check is needed, since the root is cast directly; a root that is
      // not a LinearLayout fails here with a ClassCastException before the remaining text views
      // are searched.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_aux_qty_unit;
      TextView tvAuxQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAuxQtyUnit == null) {
        break missingId;
      }

      id = R.id.tv_batch;
      TextView tvBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvBatch == null) {
        break missingId;
      }

      id = R.id.tv_spec_cost;
      TextView tvSpecCost = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecCost == null) {
        break missingId;
      }

      id = R.id.tv_spec_discount;
      TextView tvSpecDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecDiscount == null) {
        break missingId;
      }

      id = R.id.tv_spec_price;
      NumberTextView tvSpecPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecPrice == null) {
        break missingId;
      }

      id = R.id.tv_spec_remark;
      TextView tvSpecRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecRemark == null) {
        break missingId;
      }

      id = R.id.tv_spec_title;
      TextView tvSpecTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_stock2;
      TextView tvTotalStock2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStock2 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; rootView is cast again here, and the same object
      // is passed as root.
      return new AdapterOrderPlacingSpecStockBinding((LinearLayout) rootView, barrier, bdBatchDate,
          etAuxQty, etQty, ivAdd, ivAuxAdd, ivAuxSubduction, ivSpecImage, ivSubduction, llAuxQty,
          llQty, llSpecTitle, rlQty, root, tvAuxQtyUnit, tvBatch, tvSpecCost, tvSpecDiscount,
          tvSpecPrice, tvSpecRemark, tvSpecTitle, tvTotalStock2);
    }
    // Runs only after a break, so id holds the first unresolved id; getResourceName expands it to
    // a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
