/*
 * Holds typed references to the twelve child views of the in-stock task product item layout, so
 * callers reach each child without their own lookups. There are two ways to get an instance.
 * inflate creates the layout from resources and then passes the new root to bind. bind can also be
 * used alone on a view that is already inflated. bind resolves the child ids in a fixed order and
 * builds the object only when every one is found; otherwise it throws, naming the first id it
 * could not find.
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

import com.cytatix.operator.widget.AddSubView;
import com.cytatix.operator.widget.BatchDateView;
import com.paifa.operator.R;

public final class ItemOfInStockTaskProductBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which returns it as a LinearLayout rather
   * than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddSubView addMainUnit;

  @NonNull
  public final AddSubView addSubUnit;

  @NonNull
  public final BatchDateView batchDateView;

  @NonNull
  public final View dashLine;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final TextView tvConflict;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvRemain;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvSubUnit;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check there.
   */
  private ItemOfInStockTaskProductBinding(@NonNull LinearLayout rootView,
      @NonNull AddSubView addMainUnit, @NonNull AddSubView addSubUnit,
      @NonNull BatchDateView batchDateView, @NonNull View dashLine,
      @NonNull ImageView ivProductImage, @NonNull LinearLayout llDetail,
      @NonNull TextView tvConflict, @NonNull TextView tvProductName, @NonNull TextView tvRemain,
      @NonNull TextView tvRemark, @NonNull TextView tvSpec, @NonNull TextView tvSubUnit) {
    this.rootView = rootView;
    this.addMainUnit = addMainUnit;
    this.addSubUnit = addSubUnit;
    this.batchDateView = batchDateView;
    this.dashLine = dashLine;
    this.ivProductImage = ivProductImage;
    this.llDetail = llDetail;
    this.tvConflict = tvConflict;
    this.tvProductName = tvProductName;
    this.tvRemain = tvRemain;
    this.tvRemark = tvRemark;
    this.tvSpec = tvSpec;
    this.tvSubUnit = tvSubUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfInStockTaskProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_* attributes have no container to resolve against,
    // so the inflater drops them and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfInStockTaskProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout parameters suited to
    // that parent without adding the view; the add is done just below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_of_in_stock_task_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfInStockTaskProductBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // A failed lookup breaks out of this labeled block instead of returning, and control falls
    // through to the throw below. For example, if add_main_unit and add_sub_unit are found but
    // batchDateView is not, id equals R.id.batchDateView at the break, so the message names that
    // resource.
    missingId: {
      id = R.id.add_main_unit;
      // findChildViewById searches below the root and returns null when no view carries the id.
      AddSubView addMainUnit = ViewBindings.findChildViewById(rootView, id);
      if (addMainUnit == null) {
        break missingId;
      }

      id = R.id.add_sub_unit;
      AddSubView addSubUnit = ViewBindings.findChildViewById(rootView, id);
      if (addSubUnit == null) {
        break missingId;
      }

      id = R.id.batchDateView;
      BatchDateView batchDateView = ViewBindings.findChildViewById(rootView, id);
      if (batchDateView == null) {
        break missingId;
      }

      id = R.id.dash_line;
      View dashLine = ViewBindings.findChildViewById(rootView, id);
      if (dashLine == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.tv_conflict;
      TextView tvConflict = ViewBindings.findChildViewById(rootView, id);
      if (tvConflict == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_remain;
      TextView tvRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvRemain == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_spec;
      TextView tvSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec == null) {
        break missingId;
      }

      id = R.id.tv_sub_unit;
      TextView tvSubUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubUnit == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException, even after all children were found.
      return new ItemOfInStockTaskProductBinding((LinearLayout) rootView, addMainUnit, addSubUnit,
          batchDateView, dashLine, ivProductImage, llDetail, tvConflict, tvProductName, tvRemain,
          tvRemark, tvSpec, tvSubUnit);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
