/*
 * Holds typed references to the views of the fragment_copy_product_detail layout, whose root is a
 * NestedScrollView. Either inflate overload builds the view tree from that layout and passes it to
 * bind. bind looks up each required child by id in a fixed order and hands the results to the
 * private constructor. A layout lacking any of those ids makes bind throw, so a binding is only
 * created with every reference non-null. Callers then reach the tree through getRoot or the public
 * final fields.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.KpSmartTable;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.specTable.SpecTableView;
import com.paifa.operator.R;

/**
 * Implements ViewBinding, so code written against that interface gets the NestedScrollView root
 * through getRoot.
 */
public final class FragmentCopyProductDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etEmpty;

  @NonNull
  public final ImageView ivFull;

  @NonNull
  public final LinearLayout llBaseInfo;

  @NonNull
  public final LinearLayout llSmartTable;

  @NonNull
  public final LinearLayout lyAttrWarp;

  @NonNull
  public final RecyclerView rvUnit;

  /**
   * Not a separate child: bind fills this with the root view itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SettingJumpItem sjiBarcode;

  @NonNull
  public final SettingJumpItem sjiBrand;

  @NonNull
  public final SettingJumpItem sjiExpiration;

  @NonNull
  public final SettingJumpItem sjiFactory;

  @NonNull
  public final SettingJumpItem sjiGoodsNumber;

  @NonNull
  public final SettingJumpItem sjiGraphicDetails;

  @NonNull
  public final SettingJumpItem sjiSpecification;

  @NonNull
  public final SettingJumpItem sjiVolume;

  @NonNull
  public final SettingJumpItem sjiWeight;

  @NonNull
  public final KpSmartTable smartTable;

  @NonNull
  public final SpecTableView specTableView;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private FragmentCopyProductDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText etEmpty, @NonNull ImageView ivFull, @NonNull LinearLayout llBaseInfo,
      @NonNull LinearLayout llSmartTable, @NonNull LinearLayout lyAttrWarp,
      @NonNull RecyclerView rvUnit, @NonNull NestedScrollView scrollView,
      @NonNull SettingJumpItem sjiBarcode, @NonNull SettingJumpItem sjiBrand,
      @NonNull SettingJumpItem sjiExpiration, @NonNull SettingJumpItem sjiFactory,
      @NonNull SettingJumpItem sjiGoodsNumber, @NonNull SettingJumpItem sjiGraphicDetails,
      @NonNull SettingJumpItem sjiSpecification, @NonNull SettingJumpItem sjiVolume,
      @NonNull SettingJumpItem sjiWeight, @NonNull KpSmartTable smartTable,
      @NonNull SpecTableView specTableView) {
    this.rootView = rootView;
    this.etEmpty = etEmpty;
    this.ivFull = ivFull;
    this.llBaseInfo = llBaseInfo;
    this.llSmartTable = llSmartTable;
    this.lyAttrWarp = lyAttrWarp;
    this.rvUnit = rvUnit;
    this.scrollView = scrollView;
    this.sjiBarcode = sjiBarcode;
    this.sjiBrand = sjiBrand;
    this.sjiExpiration = sjiExpiration;
    this.sjiFactory = sjiFactory;
    this.sjiGoodsNumber = sjiGoodsNumber;
    this.sjiGraphicDetails = sjiGraphicDetails;
    this.sjiSpecification = sjiSpecification;
    this.sjiVolume = sjiVolume;
    this.sjiWeight = sjiWeight;
    this.smartTable = smartTable;
    this.specTableView = specTableView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCopyProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCopyProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The parent only supplies layout params here,
    // and the add is done below, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_copy_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required child is absent the root is already in parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentCopyProductDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the first id not
    // found. Example: if et_empty and iv_full are found but ll_base_info is not, the block exits
    // with id equal to R.id.ll_base_info, the message names that resource, and later ids are never
    // checked.
    missingId: {
      id = R.id.et_empty;
      // The lookup returns the type of the local, so a view of another class under this id throws
      // ClassCastException rather than the missing-view error.
      EditText etEmpty = ViewBindings.findChildViewById(rootView, id);
      if (etEmpty == null) {
        break missingId;
      }

      id = R.id.iv_full;
      ImageView ivFull = ViewBindings.findChildViewById(rootView, id);
      if (ivFull == null) {
        break missingId;
      }

      id = R.id.ll_base_info;
      LinearLayout llBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBaseInfo == null) {
        break missingId;
      }

      id = R.id.ll_smartTable;
      LinearLayout llSmartTable = ViewBindings.findChildViewById(rootView, id);
      if (llSmartTable == null) {
        break missingId;
      }

      id = R.id.ly_attr_warp;
      LinearLayout lyAttrWarp = ViewBindings.findChildViewById(rootView, id);
      if (lyAttrWarp == null) {
        break missingId;
      }

      id = R.id.rv_unit;
      RecyclerView rvUnit = ViewBindings.findChildViewById(rootView, id);
      if (rvUnit == null) {
        break missingId;
      }

      // No lookup: the root itself is cast, so a root that is not a NestedScrollView throws
      // ClassCastException here, after the first six ids have been checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.sji_barcode;
      SettingJumpItem sjiBarcode = ViewBindings.findChildViewById(rootView, id);
      if (sjiBarcode == null) {
        break missingId;
      }

      id = R.id.sji_brand;
      SettingJumpItem sjiBrand = ViewBindings.findChildViewById(rootView, id);
      if (sjiBrand == null) {
        break missingId;
      }

      id = R.id.sji_expiration;
      SettingJumpItem sjiExpiration = ViewBindings.findChildViewById(rootView, id);
      if (sjiExpiration == null) {
        break missingId;
      }

      id = R.id.sji_factory;
      SettingJumpItem sjiFactory = ViewBindings.findChildViewById(rootView, id);
      if (sjiFactory == null) {
        break missingId;
      }

      id = R.id.sji_goods_number;
      SettingJumpItem sjiGoodsNumber = ViewBindings.findChildViewById(rootView, id);
      if (sjiGoodsNumber == null) {
        break missingId;
      }

      id = R.id.sji_graphic_details;
      SettingJumpItem sjiGraphicDetails = ViewBindings.findChildViewById(rootView, id);
      if (sjiGraphicDetails == null) {
        break missingId;
      }

      id = R.id.sji_specification;
      SettingJumpItem sjiSpecification = ViewBindings.findChildViewById(rootView, id);
      if (sjiSpecification == null) {
        break missingId;
      }

      id = R.id.sji_volume;
      SettingJumpItem sjiVolume = ViewBindings.findChildViewById(rootView, id);
      if (sjiVolume == null) {
        break missingId;
      }

      id = R.id.sji_weight;
      SettingJumpItem sjiWeight = ViewBindings.findChildViewById(rootView, id);
      if (sjiWeight == null) {
        break missingId;
      }

      id = R.id.smartTable;
      KpSmartTable smartTable = ViewBindings.findChildViewById(rootView, id);
      if (smartTable == null) {
        break missingId;
      }

      id = R.id.spec_table_view;
      SpecTableView specTableView = ViewBindings.findChildViewById(rootView, id);
      if (specTableView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; rootView is cast again for the private
      // root field, giving the same object as scrollView.
      return new FragmentCopyProductDetailBinding((NestedScrollView) rootView, etEmpty, ivFull,
          llBaseInfo, llSmartTable, lyAttrWarp, rvUnit, scrollView, sjiBarcode, sjiBrand,
          sjiExpiration, sjiFactory, sjiGoodsNumber, sjiGraphicDetails, sjiSpecification, sjiVolume,
          sjiWeight, smartTable, specTableView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
