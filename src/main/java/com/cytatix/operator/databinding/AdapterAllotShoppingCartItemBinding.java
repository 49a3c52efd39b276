/*
 * Binds a swipeable cart-style row: the root is a SwipeMenuLayout that holds an inner
 * ConstraintLayout with quantity widgets, product texts, an image and ConstraintLayout helpers.
 * inflate builds the tree and passes its root to bind. bind resolves seventeen children by id in
 * field order and casts the root once for swipeLayout midway through. The constructor stores
 * everything in final fields, so the binding is fixed to the tree it was made from.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.AddSubView;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.paifa.operator.R;

public final class AdapterAllotShoppingCartItemBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final AddSubView addSubView;

  @NonNull
  public final AddSubView addSubViewAux;

  /**
   * Barrier, Group and Guideline are ConstraintLayout helper views that position or group other
   * views. They are still required here, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * A Group applies its visibility to every view it references, so toggling it shows or hides them
   * together.
   */
  @NonNull
  public final Group groupRemark;

  @NonNull
  public final Guideline guideIvImg;

  @NonNull
  public final ImageView ivProductImage;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View lineRemark;

  /**
   * The child with id root, not the row root. getRoot and swipeLayout return the outer
   * SwipeMenuLayout, and setting properties on this field affects only the inner layout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvAuxUnit;

  @NonNull
  public final TextView tvDel;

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
  public final TextView tvUnderstock;

  @NonNull
  public final TextView tvUnit;

  private AdapterAllotShoppingCartItemBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull AddSubView addSubView, @NonNull AddSubView addSubViewAux, @NonNull Barrier barrier,
      @NonNull Group groupRemark, @NonNull Guideline guideIvImg, @NonNull ImageView ivProductImage,
      @NonNull View lineRemark, @NonNull ConstraintLayout root, @NonNull SwipeMenuLayout swipeLayout,
      @NonNull TextView tvAuxUnit, @NonNull TextView tvDel, @NonNull TextView tvProductAttr,
      @NonNull TextView tvProductHint, @NonNull TextView tvProductName,
      @NonNull TextView tvProductSort, @NonNull TextView tvRemark, @NonNull TextView tvUnderstock,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.addSubView = addSubView;
    this.addSubViewAux = addSubViewAux;
    this.barrier = barrier;
    this.groupRemark = groupRemark;
    this.guideIvImg = guideIvImg;
    this.ivProductImage = ivProductImage;
    this.lineRemark = lineRemark;
    this.root = root;
    this.swipeLayout = swipeLayout;
    this.tvAuxUnit = tvAuxUnit;
    this.tvDel = tvDel;
    this.tvProductAttr = tvProductAttr;
    this.tvProductHint = tvProductHint;
    this.tvProductName = tvProductName;
    this.tvProductSort = tvProductSort;
    this.tvRemark = tvRemark;
    this.tvUnderstock = tvUnderstock;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAllotShoppingCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout_ attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAllotShoppingCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the call return the row root rather than the parent, which bind relies on. The
    // parent, if given, supplies layout params.
    View root = inflater.inflate(R.layout.adapter_allot_shopping_cart_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAllotShoppingCartItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups run in field order, which decides the reported id. For example, if both tv_del
    // and tv_unit are absent, the message names tv_del.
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

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.group_remark;
      Group groupRemark = ViewBindings.findChildViewById(rootView, id);
      if (groupRemark == null) {
        break missingId;
      }

      id = R.id.guide_iv_img;
      Guideline guideIvImg = ViewBindings.findChildViewById(rootView, id);
      if (guideIvImg == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.line_remark;
      View lineRemark = ViewBindings.findChildViewById(rootView, id);
      if (lineRemark == null) {
        break missingId;
      }

      // Looked up by id like any other child, so this is a descendant of rootView, never rootView
      // itself.
      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // findChildViewById does not match the view it starts from, so the root is cast rather than
      // looked up. This step leaves id unchanged, and a root of another type throws
      // ClassCastException. That only happens after the eight earlier lookups have succeeded; a
      // missing earlier child yields the NullPointerException first.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_aux_unit;
      TextView tvAuxUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAuxUnit == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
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

      id = R.id.tv_understock;
      TextView tvUnderstock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnderstock == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root is cast a second time here and passed again as swipeLayout, so the two fields end
      // up identical.
      return new AdapterAllotShoppingCartItemBinding((SwipeMenuLayout) rootView, addSubView,
          addSubViewAux, barrier, groupRemark, guideIvImg, ivProductImage, lineRemark, root,
          swipeLayout, tvAuxUnit, tvDel, tvProductAttr, tvProductHint, tvProductName, tvProductSort,
          tvRemark, tvUnderstock, tvUnit);
    }
    // id still holds the id of the lookup that broke out, which getResourceName turns into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
