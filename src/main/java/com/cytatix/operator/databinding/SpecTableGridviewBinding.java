/*
 * Holds typed references to the spec_table_gridview layout under a LinearLayout root. The layout
 * has two horizontal scroll views, a CustomGridView, four LinearLayouts, an ImageView and a
 * TextView. inflate creates the tree and hands it to bind. bind looks up all nine children by id
 * in a fixed order and builds the holder only if every one is found. bind can also wrap a tree
 * inflated elsewhere. The instance keeps nothing but these final references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.CustomGridView;
import com.cytatix.operator.widget.multiplePrice.KpHorizontalScrollView;
import com.cytatix.operator.widget.multiplePrice.KpHorizontalScrollView2;
import com.paifa.operator.R;

/**
 * Instances come only from bind, since the constructor is private. getRoot is the only access to
 * the root LinearLayout, as no public field exposes it.
 */
public final class SpecTableGridviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KpHorizontalScrollView2 bodyScrollview;

  @NonNull
  public final LinearLayout columnsTitleView;

  @NonNull
  public final CustomGridView gridview;

  @NonNull
  public final KpHorizontalScrollView headScrollview;

  @NonNull
  public final ImageView ivHintIcon;

  @NonNull
  public final LinearLayout llHint;

  @NonNull
  public final LinearLayout llTableViewTop;

  @NonNull
  public final LinearLayout rowTitleView;

  @NonNull
  public final TextView tvHintText;

  private SpecTableGridviewBinding(@NonNull LinearLayout rootView,
      @NonNull KpHorizontalScrollView2 bodyScrollview, @NonNull LinearLayout columnsTitleView,
      @NonNull CustomGridView gridview, @NonNull KpHorizontalScrollView headScrollview,
      @NonNull ImageView ivHintIcon, @NonNull LinearLayout llHint,
      @NonNull LinearLayout llTableViewTop, @NonNull LinearLayout rowTitleView,
      @NonNull TextView tvHintText) {
    this.rootView = rootView;
    this.bodyScrollview = bodyScrollview;
    this.columnsTitleView = columnsTitleView;
    this.gridview = gridview;
    this.headScrollview = headScrollview;
    this.ivHintIcon = ivHintIcon;
    this.llHint = llHint;
    this.llTableViewTop = llTableViewTop;
    this.rowTitleView = rowTitleView;
    this.tvHintText = tvHintText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecTableGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent-derived layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecTableGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the layout's own root, which bind needs; with true,
    // LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.spec_table_gridview, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecTableGridviewBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // Lookups follow the order of the field names and stop at the first gap, so with both ll_hint
    // and tv_hint_text absent only ll_hint is reported.
    missingId: {
      id = R.id.body_scrollview;
      // The lookup's generic result is cast to the field type at assignment. A view with this id
      // but another class, such as plain KpHorizontalScrollView, throws ClassCastException rather
      // than being reported as missing.
      KpHorizontalScrollView2 bodyScrollview = ViewBindings.findChildViewById(rootView, id);
      if (bodyScrollview == null) {
        break missingId;
      }

      id = R.id.columns_title_view;
      LinearLayout columnsTitleView = ViewBindings.findChildViewById(rootView, id);
      if (columnsTitleView == null) {
        break missingId;
      }

      id = R.id.gridview;
      CustomGridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.head_scrollview;
      KpHorizontalScrollView headScrollview = ViewBindings.findChildViewById(rootView, id);
      if (headScrollview == null) {
        break missingId;
      }

      id = R.id.iv_hint_icon;
      ImageView ivHintIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHintIcon == null) {
        break missingId;
      }

      id = R.id.ll_hint;
      LinearLayout llHint = ViewBindings.findChildViewById(rootView, id);
      if (llHint == null) {
        break missingId;
      }

      id = R.id.ll_tableViewTop;
      LinearLayout llTableViewTop = ViewBindings.findChildViewById(rootView, id);
      if (llTableViewTop == null) {
        break missingId;
      }

      id = R.id.row_title_view;
      LinearLayout rowTitleView = ViewBindings.findChildViewById(rootView, id);
      if (rowTitleView == null) {
        break missingId;
      }

      id = R.id.tv_hint_text;
      TextView tvHintText = ViewBindings.findChildViewById(rootView, id);
      if (tvHintText == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups succeed, so a root of the wrong type
      // surfaces as ClassCastException at this point.
      return new SpecTableGridviewBinding((LinearLayout) rootView, bodyScrollview, columnsTitleView,
          gridview, headScrollview, ivHintIcon, llHint, llTableViewTop, rowTitleView, tvHintText);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
