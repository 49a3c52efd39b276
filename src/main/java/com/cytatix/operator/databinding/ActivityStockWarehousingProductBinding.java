/*
 * Binds the views of the activity_stock_warehousing_product layout, rooted at a LinearLayout, to
 * nine typed fields, one of them the custom NumberTextView. Callers get an instance from inflate,
 * which inflates the layout and then calls bind, or from bind directly on an existing root. bind
 * looks up each id in a fixed order and returns a fully filled binding when all are found;
 * otherwise it throws, naming the first missing id. The fields are final, so one binding keeps
 * referring to the same views for its whole lifetime.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberTextView;
import com.paifa.operator.R;

public final class ActivityStockWarehousingProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAssistUnit;

  @NonNull
  public final TextView tvAttr;

  /**
   * Typed as NumberTextView, so the view with id tv_num must be that class or a subclass; a view
   * of another class there would fail with ClassCastException in bind.
   */
  @NonNull
  public final NumberTextView tvNum;

  @NonNull
  public final TextView tvNumText;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvUnitSymbol;

  @NonNull
  public final View viewLine;

  /**
   * Reached only from bind, after every argument has been found non-null.
   */
  private ActivityStockWarehousingProductBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImg, @NonNull RecyclerView rvList, @NonNull TextView tvAssistUnit,
      @NonNull TextView tvAttr, @NonNull NumberTextView tvNum, @NonNull TextView tvNumText,
      @NonNull TextView tvProductName, @NonNull TextView tvUnitSymbol, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.rvList = rvList;
    this.tvAssistUnit = tvAssistUnit;
    this.tvAttr = tvAttr;
    this.tvNum = tvNum;
    this.tvNumText = tvNumText;
    this.tvProductName = tvProductName;
    this.tvUnitSymbol = tvUnitSymbol;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockWarehousingProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockWarehousingProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root LayoutParams for that container, while false keeps the return
    // value the layout root; attaching happens by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_stock_warehousing_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockWarehousingProductBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Any null lookup breaks out with id still set to that view's id, and later lookups are
    // skipped.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_assist_unit;
      TextView tvAssistUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistUnit == null) {
        break missingId;
      }

      id = R.id.tv_attr;
      TextView tvAttr = ViewBindings.findChildViewById(rootView, id);
      if (tvAttr == null) {
        break missingId;
      }

      id = R.id.tv_num;
      NumberTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num_text;
      TextView tvNumText = ViewBindings.findChildViewById(rootView, id);
      if (tvNumText == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_unit_symbol;
      TextView tvUnitSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitSymbol == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout.
      return new ActivityStockWarehousingProductBinding((LinearLayout) rootView, ivImg, rvList,
          tvAssistUnit, tvAttr, tvNum, tvNumText, tvProductName, tvUnitSymbol, viewLine);
    }
    // With tv_attr missing, for example, the first three checks pass, id ends as R.id.tv_attr, and
    // the thrown message ends with id/tv_attr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
