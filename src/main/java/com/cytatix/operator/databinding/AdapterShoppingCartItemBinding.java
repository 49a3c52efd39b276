/*
 * Binds one shopping-cart row layout to typed fields so callers can reach its views without
 * repeated id lookups. The inflate overloads build the view tree from
 * R.layout.adapter_shopping_cart_item and pass it to bind. bind resolves every child id and only
 * then calls the private constructor, so a returned instance never holds a null view. The
 * outermost view must be a SwipeMenuLayout, and it serves both as getRoot() and as swipeLayout. If
 * the layout lacks any expected id, bind throws instead of returning a partial binding.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.AddSubView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.paifa.operator.R;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the view tree
 * it was built from. Working with a different tree means calling bind again.
 */
public final class AdapterShoppingCartItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which narrows the return type to
   * SwipeMenuLayout rather than plain View.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final AddSubView addSubView;

  @NonNull
  public final AddSubView addSubViewAux;

  @NonNull
  public final ConstraintLayout clPrice;

  @NonNull
  public final View empty;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final ImageView ivJointMallIcon;

  @NonNull
  public final ImageView ivMultiple;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final View lineRemark;

  @NonNull
  public final RelativeLayout llComboDetail;

  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final LinearLayout llMultipleChoice;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llSameProductOrder;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlAddQty;

  @NonNull
  public final RelativeLayout rlAuxUnit;

  /**
   * Not the binding's root: this is a RelativeLayout found below the swipe layout under the id
   * named root, so root and getRoot() are different views.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Holds the very same object as rootView, since bind fills it by casting the root view rather
   * than by an id lookup.
   */
  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvAuxUnit;

  @NonNull
  public final TextView tvBatchType;

  @NonNull
  public final TextView tvCombo;

  @NonNull
  public final TextView tvComboDetail;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvMoneySymbol;

  @NonNull
  public final TextView tvOrderQty;

  @NonNull
  public final NumberTextView tvPrice;

  @NonNull
  public final TextView tvProductAttr;

  @NonNull
  public final TextView tvProductHint;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductSort;

  @NonNull
  public final TextView tvProductUnit;

  @NonNull
  public final TextView tvQtyUnitTotalAndShipped;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSpecDetail;

  @NonNull
  public final TextView tvSpecial;

  @NonNull
  public final View vPadding;

  /**
   * Private, so bind is the only way to get an instance. It stores the references as given and
   * checks nothing, relying on bind having already rejected nulls.
   */
  private AdapterShoppingCartItemBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull AddSubView addSubView, @NonNull AddSubView addSubViewAux,
      @NonNull ConstraintLayout clPrice, @NonNull View empty, @NonNull FrameLayout flImage,
      @NonNull ImageView ivJointMallIcon, @NonNull ImageView ivMultiple,
      @NonNull ImageView ivProductImage, @NonNull ImageView ivVideo, @NonNull View lineRemark,
      @NonNull RelativeLayout llComboDetail, @NonNull LinearLayout llDel,
      @NonNull LinearLayout llMultipleChoice, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llSameProductOrder, @NonNull LinearLayout llTitle,
      @NonNull RelativeLayout rlAddQty, @NonNull RelativeLayout rlAuxUnit,
      @NonNull RelativeLayout root, @NonNull SwipeMenuLayout swipeLayout,
      @NonNull TextView tvAuxUnit, @NonNull TextView tvBatchType, @NonNull TextView tvCombo,
      @NonNull TextView tvComboDetail, @NonNull TextView tvDiscount, @NonNull TextView tvGift,
      @NonNull TextView tvMoneySymbol, @NonNull TextView tvOrderQty,
      @NonNull NumberTextView tvPrice, @NonNull TextView tvProductAttr,
      @NonNull TextView tvProductHint, @NonNull TextView tvProductName,
      @NonNull TextView tvProductSort, @NonNull TextView tvProductUnit,
      @NonNull TextView tvQtyUnitTotalAndShipped, @NonNull TextView tvRemark,
      @NonNull TextView tvSpecDetail, @NonNull TextView tvSpecial, @NonNull View vPadding) {
    this.rootView = rootView;
    this.addSubView = addSubView;
    this.addSubViewAux = addSubViewAux;
    this.clPrice = clPrice;
    this.empty = empty;
    this.flImage = flImage;
    this.ivJointMallIcon = ivJointMallIcon;
    this.ivMultiple = ivMultiple;
    this.ivProductImage = ivProductImage;
    this.ivVideo = ivVideo;
    this.lineRemark = lineRemark;
    this.llComboDetail = llComboDetail;
    this.llDel = llDel;
    this.llMultipleChoice = llMultipleChoice;
    this.llPrice = llPrice;
    this.llSameProductOrder = llSameProductOrder;
    this.llTitle = llTitle;
    this.rlAddQty = rlAddQty;
    this.rlAuxUnit = rlAuxUnit;
    this.root = root;
    this.swipeLayout = swipeLayout;
    this.tvAuxUnit = tvAuxUnit;
    this.tvBatchType = tvBatchType;
    this.tvCombo = tvCombo;
    this.tvComboDetail = tvComboDetail;
    this.tvDiscount = tvDiscount;
    this.tvGift = tvGift;
    this.tvMoneySymbol = tvMoneySymbol;
    this.tvOrderQty = tvOrderQty;
    this.tvPrice = tvPrice;
    this.tvProductAttr = tvProductAttr;
    this.tvProductHint = tvProductHint;
    this.tvProductName = tvProductName;
    this.tvProductSort = tvProductSort;
    this.tvProductUnit = tvProductUnit;
    this.tvQtyUnitTotalAndShipped = tvQtyUnitTotalAndShipped;
    this.tvRemark = tvRemark;
    this.tvSpecDetail = tvSpecDetail;
    this.tvSpecial = tvSpecial;
    this.vPadding = vPadding;
  }

  /**
   * Returns the outermost view of the row, the one to add to a parent or keep as the item view; it
   * is the same object as swipeLayout.
   */
  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to build layout parameters from, so the root element's
   * layout_ attributes are dropped; use the three-argument form when the parent is known.
   */
  @NonNull
  public static AdapterShoppingCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShoppingCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the inflated root itself comes back, not the
    // parent, and bind receives it; a given parent still supplies layout parameters of its own
    // type.
    View root = inflater.inflate(R.layout.adapter_shopping_cart_item, parent, false);
    // When attaching, parent must be non-null or addView throws a NullPointerException. The view
    // is added before bind runs, so a bind failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the expected ids in a fixed order, looking each one up below rootView, and stops at the
   * first lookup that returns null. The search covers descendants only, which is why rootView
   * itself is taken by cast.
   */
  @NonNull
  public static AdapterShoppingCartItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break from this labeled block skips the return and falls through to the error code
    // below, with id still holding the id whose lookup failed.
    missingId: {
      // Each lookup first stores its id in the shared variable. This order is what lets the error
      // message name exactly the view that was missing.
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

      id = R.id.cl_price;
      ConstraintLayout clPrice = ViewBindings.findChildViewById(rootView, id);
      if (clPrice == null) {
        break missingId;
      }

      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.fl_image;
      FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.iv_joint_mall_icon;
      ImageView ivJointMallIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivJointMallIcon == null) {
        break missingId;
      }

      id = R.id.iv_multiple;
      ImageView ivMultiple = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiple == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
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

      id = R.id.ll_combo_detail;
      RelativeLayout llComboDetail = ViewBindings.findChildViewById(rootView, id);
      if (llComboDetail == null) {
        break missingId;
      }

      id = R.id.ll_del;
      LinearLayout llDel = ViewBindings.findChildViewById(rootView, id);
      if (llDel == null) {
        break missingId;
      }

      id = R.id.ll_multiple_choice;
      LinearLayout llMultipleChoice = ViewBindings.findChildViewById(rootView, id);
      if (llMultipleChoice == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_same_product_order;
      LinearLayout llSameProductOrder = ViewBindings.findChildViewById(rootView, id);
      if (llSameProductOrder == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_add_qty;
      RelativeLayout rlAddQty = ViewBindings.findChildViewById(rootView, id);
      if (rlAddQty == null) {
        break missingId;
      }

      id = R.id.rl_aux_unit;
      RelativeLayout rlAuxUnit = ViewBindings.findChildViewById(rootView, id);
      if (rlAuxUnit == null) {
        break missingId;
      }

      // Looked up like any other child; it is unrelated to rootView despite the name.
      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // A cast, not a lookup: it throws ClassCastException if the root is not a SwipeMenuLayout.
      // It runs after the lookups above, so a missing earlier id is reported first.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_aux_unit;
      TextView tvAuxUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAuxUnit == null) {
        break missingId;
      }

      id = R.id.tv_batch_type;
      TextView tvBatchType = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchType == null) {
        break missingId;
      }

      id = R.id.tv_combo;
      TextView tvCombo = ViewBindings.findChildViewById(rootView, id);
      if (tvCombo == null) {
        break missingId;
      }

      id = R.id.tv_combo_detail;
      TextView tvComboDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvComboDetail == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_money_symbol;
      TextView tvMoneySymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneySymbol == null) {
        break missingId;
      }

      id = R.id.tv_order_qty;
      TextView tvOrderQty = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderQty == null) {
        break missingId;
      }

      id = R.id.tv_price;
      // The generic lookup returns whatever type the assignment asks for. A view with this id that
      // is not a NumberTextView therefore fails here with a ClassCastException, not with the
      // missing-id error.
      NumberTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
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

      id = R.id.tv_product_unit;
      TextView tvProductUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvProductUnit == null) {
        break missingId;
      }

      id = R.id.tv_qty_unit_total_and_shipped;
      TextView tvQtyUnitTotalAndShipped = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyUnitTotalAndShipped == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_spec_detail;
      TextView tvSpecDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecDetail == null) {
        break missingId;
      }

      id = R.id.tv_special;
      TextView tvSpecial = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecial == null) {
        break missingId;
      }

      id = R.id.v_padding;
      View vPadding = ViewBindings.findChildViewById(rootView, id);
      if (vPadding == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again here, so the root field
      // and swipeLayout end up as one object.
      return new AdapterShoppingCartItemBinding((SwipeMenuLayout) rootView, addSubView,
          addSubViewAux, clPrice, empty, flImage, ivJointMallIcon, ivMultiple, ivProductImage,
          ivVideo, lineRemark, llComboDetail, llDel, llMultipleChoice, llPrice, llSameProductOrder,
          llTitle, rlAddQty, rlAuxUnit, root, swipeLayout, tvAuxUnit, tvBatchType, tvCombo,
          tvComboDetail, tvDiscount, tvGift, tvMoneySymbol, tvOrderQty, tvPrice, tvProductAttr,
          tvProductHint, tvProductName, tvProductSort, tvProductUnit, tvQtyUnitTotalAndShipped,
          tvRemark, tvSpecDetail, tvSpecial, vPadding);
    }
    // Turns the failing numeric id back into its resource name. For example, when every lookup
    // before tv_price succeeds and that one returns null, the name ends in id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no throws clause; the failure surfaces at
    // inflate or bind time, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
