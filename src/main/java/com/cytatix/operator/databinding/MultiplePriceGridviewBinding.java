/*
 * Inflates or wraps the multiple_price_gridview layout and keeps references to ten identified
 * descendant views beside its LinearLayout root. Among them are two project scroll view classes, a
 * CustomGridView, an ImageView and six LinearLayouts. Control runs from either inflate overload
 * into bind, which resolves every id under the root before calling the private constructor.
 * Because construction happens only after all lookups succeed, callers can use each field without
 * null checks. A missing view instead raises a NullPointerException carrying that id's resource
 * name.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.CustomGridView;
import com.cytatix.operator.widget.multiplePrice.KpHorizontalScrollView;
import com.cytatix.operator.widget.multiplePrice.KpHorizontalScrollView2;
import com.paifa.operator.R;

public final class MultiplePriceGridviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's KpHorizontalScrollView2, while headScrollview uses
   * KpHorizontalScrollView; the layout must declare matching classes for each id.
   */
  @NonNull
  public final KpHorizontalScrollView2 bodyScrollview;

  @NonNull
  public final LinearLayout columnsTitleView;

  @NonNull
  public final CustomGridView gridview;

  @NonNull
  public final KpHorizontalScrollView headScrollview;

  @NonNull
  public final ImageView ivHistoryUnit;

  @NonNull
  public final LinearLayout lUnitTitle;

  @NonNull
  public final LinearLayout llAddUnit;

  @NonNull
  public final LinearLayout llTableViewTop;

  @NonNull
  public final LinearLayout rowTitleView;

  @NonNull
  public final LinearLayout titleLeft;

  private MultiplePriceGridviewBinding(@NonNull LinearLayout rootView,
      @NonNull KpHorizontalScrollView2 bodyScrollview, @NonNull LinearLayout columnsTitleView,
      @NonNull CustomGridView gridview, @NonNull KpHorizontalScrollView headScrollview,
      @NonNull ImageView ivHistoryUnit, @NonNull LinearLayout lUnitTitle,
      @NonNull LinearLayout llAddUnit, @NonNull LinearLayout llTableViewTop,
      @NonNull LinearLayout rowTitleView, @NonNull LinearLayout titleLeft) {
    this.rootView = rootView;
    this.bodyScrollview = bodyScrollview;
    this.columnsTitleView = columnsTitleView;
    this.gridview = gridview;
    this.headScrollview = headScrollview;
    this.ivHistoryUnit = ivHistoryUnit;
    this.lUnitTitle = lUnitTitle;
    this.llAddUnit = llAddUnit;
    this.llTableViewTop = llTableViewTop;
    this.rowTitleView = rowTitleView;
    this.titleLeft = titleLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiplePriceGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiplePriceGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching. The manual addView below
    // attaches only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.multiple_price_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiplePriceGridviewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Ten lookups run in field order and the first null stops the chain. So if both gridview and
    // head_scrollview were missing, the message would name gridview only.
    missingId: {
      id = R.id.body_scrollview;
      // This assignment casts the generic lookup result, so a view that has this id but is of
      // another class throws ClassCastException instead of reaching the null check.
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

      id = R.id.iv_history_unit;
      ImageView ivHistoryUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryUnit == null) {
        break missingId;
      }

      id = R.id.l_unit_title;
      LinearLayout lUnitTitle = ViewBindings.findChildViewById(rootView, id);
      if (lUnitTitle == null) {
        break missingId;
      }

      id = R.id.ll_add_unit;
      LinearLayout llAddUnit = ViewBindings.findChildViewById(rootView, id);
      if (llAddUnit == null) {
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

      id = R.id.title_left;
      LinearLayout titleLeft = ViewBindings.findChildViewById(rootView, id);
      if (titleLeft == null) {
        break missingId;
      }

      // Arguments are positional and most share the LinearLayout type, so reordering them would
      // still compile but attach views to the wrong fields.
      return new MultiplePriceGridviewBinding((LinearLayout) rootView, bodyScrollview,
          columnsTitleView, gridview, headScrollview, ivHistoryUnit, lUnitTitle, llAddUnit,
          llTableViewTop, rowTitleView, titleLeft);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
