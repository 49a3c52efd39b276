/*
 * Builds and holds typed references to the views of one list-item layout, so callers can use
 * fields instead of looking views up by id. The two-argument inflate delegates to the
 * three-argument one, which inflates the layout and hands the new tree to bind. bind looks up each
 * required child by id in a fixed order and passes them all to the private constructor. If any
 * child is absent, bind stops at the first missing one and throws with that id's resource name, so
 * no half-filled instance is ever returned. The root view is a SwipeMenuLayout and is exposed both
 * through getRoot and the swipeLayout field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.paifa.operator.R;

/**
 * Instances come only from bind, after every lookup has succeeded, so each public field is
 * non-null for the whole life of the object.
 */
public final class AdapterShipOperationItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as swipeLayout, because bind casts the bound view
   * for both rather than finding a second view.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  /**
   * A ConstraintLayout Barrier is a virtual helper that positions other views; it is kept here
   * even though it draws nothing.
   */
  @NonNull
  public final Barrier barrierLine;

  @NonNull
  public final NumberEditTextView etProductAuxNumber;

  @NonNull
  public final NumberEditTextView etProductNumber;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAuxAdd;

  @NonNull
  public final ImageView ivAuxSubduction;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final ImageView ivSubduction;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final View lineRemark;

  @NonNull
  public final LinearLayout llAuxQty;

  @NonNull
  public final LinearLayout llQty;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * ContentLoadingProgressBar applies a short show delay and a minimum display time, so a quick
   * show-then-hide may never appear on screen.
   */
  @NonNull
  public final ContentLoadingProgressBar pbAdd;

  @NonNull
  public final ContentLoadingProgressBar pbAuxAdd;

  @NonNull
  public final ContentLoadingProgressBar pbAuxSub;

  @NonNull
  public final ContentLoadingProgressBar pbSub;

  /**
   * Not the binding root: this is a ConstraintLayout child whose id is literally root, found by
   * lookup, while getRoot returns the outer SwipeMenuLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Holds the same reference as rootView; bind assigns it by casting rather than by id lookup.
   */
  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvAuxUnit;

  @NonNull
  public final TextView tvCannotShipped;

  @NonNull
  public final TextView tvCheckCompleted;

  @NonNull
  public final TextView tvCombo;

  @NonNull
  public final TextView tvExcludeStock;

  @NonNull
  public final TextView tvOverhang;

  @NonNull
  public final TextView tvOverhangTitle;

  @NonNull
  public final TextView tvProductAttr;

  @NonNull
  public final TextView tvProductHint;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductSort;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvReturns;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private so the only way in is bind, which guarantees every argument is a view found in the
   * same tree; the parameter order must match the argument order in bind's return statement
   * exactly.
   */
  private AdapterShipOperationItemBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull Barrier barrierLine, @NonNull NumberEditTextView etProductAuxNumber,
      @NonNull NumberEditTextView etProductNumber, @NonNull ImageView ivAdd,
      @NonNull ImageView ivAuxAdd, @NonNull ImageView ivAuxSubduction, @NonNull ImageView ivNext,
      @NonNull ImageView ivProductImage, @NonNull ImageView ivSubduction,
      @NonNull ImageView ivVideo, @NonNull View lineRemark, @NonNull LinearLayout llAuxQty,
      @NonNull LinearLayout llQty, @NonNull LinearLayout llTitle,
      @NonNull ContentLoadingProgressBar pbAdd, @NonNull ContentLoadingProgressBar pbAuxAdd,
      @NonNull ContentLoadingProgressBar pbAuxSub, @NonNull ContentLoadingProgressBar pbSub,
      @NonNull ConstraintLayout root, @NonNull SwipeMenuLayout swipeLayout,
      @NonNull TextView tvAuxUnit, @NonNull TextView tvCannotShipped,
      @NonNull TextView tvCheckCompleted, @NonNull TextView tvCombo,
      @NonNull TextView tvExcludeStock, @NonNull TextView tvOverhang,
      @NonNull TextView tvOverhangTitle, @NonNull TextView tvProductAttr,
      @NonNull TextView tvProductHint, @NonNull TextView tvProductName,
      @NonNull TextView tvProductSort, @NonNull TextView tvRemark, @NonNull TextView tvReturns,
      @NonNull TextView tvStock, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.barrierLine = barrierLine;
    this.etProductAuxNumber = etProductAuxNumber;
    this.etProductNumber = etProductNumber;
    this.ivAdd = ivAdd;
    this.ivAuxAdd = ivAuxAdd;
    this.ivAuxSubduction = ivAuxSubduction;
    this.ivNext = ivNext;
    this.ivProductImage = ivProductImage;
    this.ivSubduction = ivSubduction;
    this.ivVideo = ivVideo;
    this.lineRemark = lineRemark;
    this.llAuxQty = llAuxQty;
    this.llQty = llQty;
    this.llTitle = llTitle;
    this.pbAdd = pbAdd;
    this.pbAuxAdd = pbAuxAdd;
    this.pbAuxSub = pbAuxSub;
    this.pbSub = pbSub;
    this.root = root;
    this.swipeLayout = swipeLayout;
    this.tvAuxUnit = tvAuxUnit;
    this.tvCannotShipped = tvCannotShipped;
    this.tvCheckCompleted = tvCheckCompleted;
    this.tvCombo = tvCombo;
    this.tvExcludeStock = tvExcludeStock;
    this.tvOverhang = tvOverhang;
    this.tvOverhangTitle = tvOverhangTitle;
    this.tvProductAttr = tvProductAttr;
    this.tvProductHint = tvProductHint;
    this.tvProductName = tvProductName;
    this.tvProductSort = tvProductSort;
    this.tvRemark = tvRemark;
    this.tvReturns = tvReturns;
    this.tvStock = tvStock;
    this.tvUnit = tvUnit;
  }

  /**
   * Narrows ViewBinding's View return type to SwipeMenuLayout so callers get the swipe container
   * without a cast.
   */
  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater ignores the root element's layout_* attributes; the
   * three-argument form with a real parent keeps them.
   */
  @NonNull
  public static AdapterShipOperationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced to add the
   * view.
   */
  @NonNull
  public static AdapterShipOperationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach always false, so inflate returns the new item root instead of the
    // parent. The parent, when given, still supplies layout params for the root.
    View root = inflater.inflate(R.layout.adapter_ship_operation_item, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflating keeps the returned value the item root in both cases, so
      // bind always receives the SwipeMenuLayout.
      parent.addView(root);
    }
    // May throw if the inflated layout lacks any required id; by then the view has already been
    // added to the parent when attachToParent was true.
    return bind(root);
  }

  /**
   * rootView must be a SwipeMenuLayout, or the cast before the tv_aux_unit lookup throws
   * ClassCastException. Lookups run in a fixed order, and only the first missing id is reported.
   */
  @NonNull
  public static AdapterShipOperationItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each break leaves this labeled block with id still holding the failed lookup's id and skips
    // the return, so control reaches the throw below. For example, if tv_combo is absent, the
    // lookups through tv_cannot_shipped and tv_check_completed succeed, then id is R.id.tv_combo
    // when the break runs.
    missingId: {
      id = R.id.barrier_line;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null when nothing matches or rootView is not a ViewGroup.
      Barrier barrierLine = ViewBindings.findChildViewById(rootView, id);
      if (barrierLine == null) {
        break missingId;
      }

      id = R.id.et_product_aux_number;
      NumberEditTextView etProductAuxNumber = ViewBindings.findChildViewById(rootView, id);
      if (etProductAuxNumber == null) {
        break missingId;
      }

      id = R.id.et_product_number;
      NumberEditTextView etProductNumber = ViewBindings.findChildViewById(rootView, id);
      if (etProductNumber == null) {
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

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.iv_subduction;
      ImageView ivSubduction = ViewBindings.findChildViewById(rootView, id);
      if (ivSubduction == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.line_remark;
      View lineRemark = ViewBindings.findChildViewById(rootView, id);
      if (lineRemark == null) {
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

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.pb_add;
      ContentLoadingProgressBar pbAdd = ViewBindings.findChildViewById(rootView, id);
      if (pbAdd == null) {
        break missingId;
      }

      id = R.id.pb_aux_add;
      ContentLoadingProgressBar pbAuxAdd = ViewBindings.findChildViewById(rootView, id);
      if (pbAuxAdd == null) {
        break missingId;
      }

      id = R.id.pb_aux_sub;
      ContentLoadingProgressBar pbAuxSub = ViewBindings.findChildViewById(rootView, id);
      if (pbAuxSub == null) {
        break missingId;
      }

      id = R.id.pb_sub;
      ContentLoadingProgressBar pbSub = ViewBindings.findChildViewById(rootView, id);
      if (pbSub == null) {
        break missingId;
      }

      // This finds the inner ConstraintLayout whose id is root; the outer SwipeMenuLayout is not a
      // candidate because the search skips rootView itself.
      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // The root is taken by cast instead of lookup because the child search never matches
      // rootView itself. id is not updated here, so a wrong root type surfaces as
      // ClassCastException, not through the missing-id path.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_aux_unit;
      TextView tvAuxUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAuxUnit == null) {
        break missingId;
      }

      id = R.id.tv_cannot_shipped;
      TextView tvCannotShipped = ViewBindings.findChildViewById(rootView, id);
      if (tvCannotShipped == null) {
        break missingId;
      }

      id = R.id.tv_check_completed;
      TextView tvCheckCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckCompleted == null) {
        break missingId;
      }

      id = R.id.tv_combo;
      TextView tvCombo = ViewBindings.findChildViewById(rootView, id);
      if (tvCombo == null) {
        break missingId;
      }

      id = R.id.tv_exclude_stock;
      TextView tvExcludeStock = ViewBindings.findChildViewById(rootView, id);
      if (tvExcludeStock == null) {
        break missingId;
      }

      id = R.id.tv_overhang;
      TextView tvOverhang = ViewBindings.findChildViewById(rootView, id);
      if (tvOverhang == null) {
        break missingId;
      }

      id = R.id.tv_overhang_title;
      TextView tvOverhangTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOverhangTitle == null) {
        break missingId;
      }

      id = R.id.tv_product_attr;
      TextView tvProductAttr = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAttr == null) {
        break missingId;
      }

      id = R.id.tv_product_hint;
      TextView tvProductHint = ViewBindings.findChildViewById(rootView, id);
      if (tvProductHint == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_sort;
      TextView tvProductSort = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSort == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_returns;
      TextView tvReturns = ViewBindings.findChildViewById(rootView, id);
      if (tvReturns == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // rootView is passed twice, as the binding root and as swipeLayout, so the two fields alias
      // one view.
      return new AdapterShipOperationItemBinding((SwipeMenuLayout) rootView, barrierLine,
          etProductAuxNumber, etProductNumber, ivAdd, ivAuxAdd, ivAuxSubduction, ivNext,
          ivProductImage, ivSubduction, ivVideo, lineRemark, llAuxQty, llQty, llTitle, pbAdd,
          pbAuxAdd, pbAuxSub, pbSub, root, swipeLayout, tvAuxUnit, tvCannotShipped,
          tvCheckCompleted, tvCombo, tvExcludeStock, tvOverhang, tvOverhangTitle, tvProductAttr,
          tvProductHint, tvProductName, tvProductSort, tvRemark, tvReturns, tvStock, tvUnit);
    }
    // getResourceName turns the numeric id into a package:type/entry string, such as one ending in
    // id/tv_combo, so the message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled as a NullPointerException; callers that catch only other
    // exception types will not catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
