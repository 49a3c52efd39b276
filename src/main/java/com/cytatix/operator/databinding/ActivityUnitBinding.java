/*
 * Wraps the activity_unit layout for an Android screen. inflate builds the view tree from that
 * layout and passes its root to bind. bind finds eighteen child views by id in a fixed order and
 * stores each one, along with the root, in a final field. No instance is built unless every lookup
 * succeeds, so a caller holding one can use all fields without null checks. The object keeps no
 * other state, and the constructor sets each field once.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.SuperEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityUnitBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; bind casts the view it is given to this
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The views numbered 1 and 2 are separate fields, and bind checks each one on its own, so a
   * layout that has only one of a numbered pair fails to bind.
   */
  @NonNull
  public final SuperEditText etConversionRelation1;

  @NonNull
  public final SuperEditText etConversionRelation2;

  @NonNull
  public final ImageView ivChooseAssistUnit1;

  @NonNull
  public final ImageView ivChooseAssistUnit2;

  @NonNull
  public final LinearLayout llAddNewUnit;

  @NonNull
  public final LinearLayout llAssistUnit1;

  @NonNull
  public final LinearLayout llAssistUnit2;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SettingEditItem seiAssistUnit1;

  @NonNull
  public final SettingEditItem seiAssistUnit2;

  @NonNull
  public final SettingEditItem seiBaseUnit;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvConversionRelationLeft1;

  @NonNull
  public final TextView tvConversionRelationLeft2;

  @NonNull
  public final TextView tvConversionRelationRight1;

  @NonNull
  public final TextView tvConversionRelationRight2;

  @NonNull
  public final TextView tvDeleteAssistUnit1;

  @NonNull
  public final TextView tvDeleteAssistUnit2;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null; the arguments are stored as given, in field order.
   */
  private ActivityUnitBinding(@NonNull LinearLayout rootView,
      @NonNull SuperEditText etConversionRelation1, @NonNull SuperEditText etConversionRelation2,
      @NonNull ImageView ivChooseAssistUnit1, @NonNull ImageView ivChooseAssistUnit2,
      @NonNull LinearLayout llAddNewUnit, @NonNull LinearLayout llAssistUnit1,
      @NonNull LinearLayout llAssistUnit2, @NonNull NestedScrollView scrollView,
      @NonNull SettingEditItem seiAssistUnit1, @NonNull SettingEditItem seiAssistUnit2,
      @NonNull SettingEditItem seiBaseUnit, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvConversionRelationLeft1, @NonNull TextView tvConversionRelationLeft2,
      @NonNull TextView tvConversionRelationRight1, @NonNull TextView tvConversionRelationRight2,
      @NonNull TextView tvDeleteAssistUnit1, @NonNull TextView tvDeleteAssistUnit2) {
    this.rootView = rootView;
    this.etConversionRelation1 = etConversionRelation1;
    this.etConversionRelation2 = etConversionRelation2;
    this.ivChooseAssistUnit1 = ivChooseAssistUnit1;
    this.ivChooseAssistUnit2 = ivChooseAssistUnit2;
    this.llAddNewUnit = llAddNewUnit;
    this.llAssistUnit1 = llAssistUnit1;
    this.llAssistUnit2 = llAssistUnit2;
    this.scrollView = scrollView;
    this.seiAssistUnit1 = seiAssistUnit1;
    this.seiAssistUnit2 = seiAssistUnit2;
    this.seiBaseUnit = seiBaseUnit;
    this.topBar = topBar;
    this.tvConversionRelationLeft1 = tvConversionRelationLeft1;
    this.tvConversionRelationLeft2 = tvConversionRelationLeft2;
    this.tvConversionRelationRight1 = tvConversionRelationRight1;
    this.tvConversionRelationRight2 = tvConversionRelationRight2;
    this.tvDeleteAssistUnit1 = tvDeleteAssistUnit1;
    this.tvDeleteAssistUnit2 = tvDeleteAssistUnit2;
  }

  /**
   * Returns the view that was passed to bind; every view this object holds sits below it in the
   * tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivityUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent is then used only
    // to build fitting layout params for the root, and attaching is done separately below. This
    // keeps inflate's return value as the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_unit, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a bind failure still leaves the root added to the parent.
    return bind(root);
  }

  /**
   * Looks up each required view below rootView and returns a binding only if all eighteen are
   * found. Otherwise it throws NullPointerException naming the first absent id in lookup order.
   * rootView must be a LinearLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityUnitBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // Any null lookup jumps past the return to the throw below, with id still holding the id that
    // failed; e.g. if both scroll_view and top_bar are absent, scroll_view is looked up first and
    // is the one reported.
    missingId: {
      // id is set before each lookup, so the failure path always has the id just tried.
      id = R.id.et_conversion_relation1;
      SuperEditText etConversionRelation1 = ViewBindings.findChildViewById(rootView, id);
      if (etConversionRelation1 == null) {
        break missingId;
      }

      id = R.id.et_conversion_relation2;
      SuperEditText etConversionRelation2 = ViewBindings.findChildViewById(rootView, id);
      if (etConversionRelation2 == null) {
        break missingId;
      }

      id = R.id.iv_choose_assist_unit1;
      ImageView ivChooseAssistUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseAssistUnit1 == null) {
        break missingId;
      }

      id = R.id.iv_choose_assist_unit2;
      ImageView ivChooseAssistUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseAssistUnit2 == null) {
        break missingId;
      }

      id = R.id.ll_add_new_unit;
      LinearLayout llAddNewUnit = ViewBindings.findChildViewById(rootView, id);
      if (llAddNewUnit == null) {
        break missingId;
      }

      id = R.id.ll_assist_unit1;
      LinearLayout llAssistUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (llAssistUnit1 == null) {
        break missingId;
      }

      id = R.id.ll_assist_unit2;
      LinearLayout llAssistUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (llAssistUnit2 == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sei_assist_unit1;
      SettingEditItem seiAssistUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (seiAssistUnit1 == null) {
        break missingId;
      }

      id = R.id.sei_assist_unit2;
      SettingEditItem seiAssistUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (seiAssistUnit2 == null) {
        break missingId;
      }

      id = R.id.sei_base_unit;
      SettingEditItem seiBaseUnit = ViewBindings.findChildViewById(rootView, id);
      if (seiBaseUnit == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_conversion_relation_left1;
      TextView tvConversionRelationLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (tvConversionRelationLeft1 == null) {
        break missingId;
      }

      id = R.id.tv_conversion_relation_left2;
      TextView tvConversionRelationLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (tvConversionRelationLeft2 == null) {
        break missingId;
      }

      id = R.id.tv_conversion_relation_right1;
      TextView tvConversionRelationRight1 = ViewBindings.findChildViewById(rootView, id);
      if (tvConversionRelationRight1 == null) {
        break missingId;
      }

      id = R.id.tv_conversion_relation_right2;
      TextView tvConversionRelationRight2 = ViewBindings.findChildViewById(rootView, id);
      if (tvConversionRelationRight2 == null) {
        break missingId;
      }

      id = R.id.tv_delete_assist_unit1;
      TextView tvDeleteAssistUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAssistUnit1 == null) {
        break missingId;
      }

      id = R.id.tv_delete_assist_unit2;
      TextView tvDeleteAssistUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAssistUnit2 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the root is cast only here, after the
      // child checks.
      return new ActivityUnitBinding((LinearLayout) rootView, etConversionRelation1,
          etConversionRelation2, ivChooseAssistUnit1, ivChooseAssistUnit2, llAddNewUnit,
          llAssistUnit1, llAssistUnit2, scrollView, seiAssistUnit1, seiAssistUnit2, seiBaseUnit,
          topBar, tvConversionRelationLeft1, tvConversionRelationLeft2, tvConversionRelationRight1,
          tvConversionRelationRight2, tvDeleteAssistUnit1, tvDeleteAssistUnit2);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
