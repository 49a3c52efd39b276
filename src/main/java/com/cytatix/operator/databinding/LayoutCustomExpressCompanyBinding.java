/*
 * Holds typed references to the express company item layout: the ConstraintLayout root (also
 * exposed as clContent), a Guideline, an ImageView, a TextView and two plain Views. bind casts the
 * root first and then requires four children by id, in field order. Only after every child is
 * found does it call the private constructor.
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

public final class LayoutCustomExpressCompanyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final Guideline guideClick;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewDel;

  @NonNull
  public final View viewSpace;

  private LayoutCustomExpressCompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull Guideline guideClick,
      @NonNull ImageView ivDel, @NonNull TextView tvName, @NonNull View viewDel,
      @NonNull View viewSpace) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.guideClick = guideClick;
    this.ivDel = ivDel;
    this.tvName = tvName;
    this.viewDel = viewDel;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomExpressCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomExpressCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToParent decides whether the root is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_custom_express_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomExpressCompanyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // clContent is the root view itself. This cast runs before any lookup, so a root of another
      // type throws ClassCastException before any missing child can be reported.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // Each id is stored before its lookup so that on a miss, id still holds the view that
      // failed. For example, if iv_del is absent, the block exits with id equal to R.id.iv_del.
      id = R.id.guide_click;
      Guideline guideClick = ViewBindings.findChildViewById(rootView, id);
      if (guideClick == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_del;
      View viewDel = ViewBindings.findChildViewById(rootView, id);
      if (viewDel == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // rootView and clContent are the same object here, so getRoot() and clContent return one
      // view.
      return new LayoutCustomExpressCompanyBinding((ConstraintLayout) rootView, clContent,
          guideClick, ivDel, tvName, viewDel, viewSpace);
    }
    // The id left by the block is turned into its resource name for the message. Only the first
    // missing view is ever named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
