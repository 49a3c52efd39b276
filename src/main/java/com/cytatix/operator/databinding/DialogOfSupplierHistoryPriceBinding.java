/*
 * Turns the inflated dialog_of_supplier_history_price layout into one object whose public final
 * fields hold its views: a line chart, several price texts and three repeated price groups.
 * Callers can use either inflate method, which both end in bind, or call bind on a view tree they
 * already have. bind looks up every required id in a fixed order and throws on the first one that
 * is absent. The only constructor call is inside bind, so a returned instance has every field set.
 * The three group fields are themselves bindings, built by the child binding's own bind on each
 * group's root view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.paifa.operator.R;

public final class DialogOfSupplierHistoryPriceBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot; bind fills it by casting the view it was
   * given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a view. Its tvSymbol, tvTag and tvValue are looked up
   * inside this group's own view, so the three groups can reuse those ids and each still gets its
   * own views.
   */
  @NonNull
  public final DialogOfSupplierHistoryPriceChildBinding groupPrice1;

  @NonNull
  public final DialogOfSupplierHistoryPriceChildBinding groupPrice2;

  @NonNull
  public final DialogOfSupplierHistoryPriceChildBinding groupPrice3;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llPriceInfos;

  @NonNull
  public final NumberTextView tvPrice;

  @NonNull
  public final TextView tvPriceSymbol;

  @NonNull
  public final TextView tvPriceType;

  @NonNull
  public final TextView tvProductUnit;

  @NonNull
  public final TextView tvSurgeDesc;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final View viewPriceBg;

  /**
   * Private, so bind is the only way to get an instance; it stores the references without checks
   * because bind has already rejected nulls.
   */
  private DialogOfSupplierHistoryPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull DialogOfSupplierHistoryPriceChildBinding groupPrice1,
      @NonNull DialogOfSupplierHistoryPriceChildBinding groupPrice2,
      @NonNull DialogOfSupplierHistoryPriceChildBinding groupPrice3, @NonNull ImageView ivClose,
      @NonNull LineChart lineChart, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llPriceInfos, @NonNull NumberTextView tvPrice,
      @NonNull TextView tvPriceSymbol, @NonNull TextView tvPriceType,
      @NonNull TextView tvProductUnit, @NonNull TextView tvSurgeDesc, @NonNull BoldTextView tvTitle,
      @NonNull View viewPriceBg) {
    this.rootView = rootView;
    this.groupPrice1 = groupPrice1;
    this.groupPrice2 = groupPrice2;
    this.groupPrice3 = groupPrice3;
    this.ivClose = ivClose;
    this.lineChart = lineChart;
    this.llPrice = llPrice;
    this.llPriceInfos = llPriceInfos;
    this.tvPrice = tvPrice;
    this.tvPriceSymbol = tvPriceSymbol;
    this.tvPriceType = tvPriceType;
    this.tvProductUnit = tvProductUnit;
    this.tvSurgeDesc = tvSurgeDesc;
    this.tvTitle = tvTitle;
    this.viewPriceBg = viewPriceBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into layout params
   * from any container; use the three-argument form when the parent is known.
   */
  @NonNull
  public static DialogOfSupplierHistoryPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfSupplierHistoryPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. attachToRoot
    // stays false, so the call returns the layout root, not the parent, and that root is what bind
    // needs. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_of_supplier_history_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfSupplierHistoryPriceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step writes id before its lookup, so whichever break fires, id still names the view
      // that was not found. For example, if iv_close is missing, the three groups have already
      // been bound and id holds R.id.iv_close.
      id = R.id.group_price_1;
      View groupPrice1;
      groupPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (groupPrice1 == null) {
        break missingId;
      }
      // This can throw on its own if the group lacks tv_symbol, tv_tag or tv_value, or if its root
      // is not a ConstraintLayout. That exception leaves bind directly and names the child's id,
      // not group_price_1.
      DialogOfSupplierHistoryPriceChildBinding binding_groupPrice1 = DialogOfSupplierHistoryPriceChildBinding.bind(groupPrice1);

      id = R.id.group_price_2;
      View groupPrice2;
      groupPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (groupPrice2 == null) {
        break missingId;
      }
      DialogOfSupplierHistoryPriceChildBinding binding_groupPrice2 = DialogOfSupplierHistoryPriceChildBinding.bind(groupPrice2);

      id = R.id.group_price_3;
      View groupPrice3;
      groupPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (groupPrice3 == null) {
        break missingId;
      }
      DialogOfSupplierHistoryPriceChildBinding binding_groupPrice3 = DialogOfSupplierHistoryPriceChildBinding.bind(groupPrice3);

      id = R.id.iv_close;
      // The generic lookup is cast to ImageView on assignment, so a view with this id but of
      // another class fails with ClassCastException instead of taking the break.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_price_infos;
      LinearLayout llPriceInfos = ViewBindings.findChildViewById(rootView, id);
      if (llPriceInfos == null) {
        break missingId;
      }

      id = R.id.tv_price;
      NumberTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_symbol;
      TextView tvPriceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSymbol == null) {
        break missingId;
      }

      id = R.id.tv_price_type;
      TextView tvPriceType = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceType == null) {
        break missingId;
      }

      id = R.id.tv_product_unit;
      TextView tvProductUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvProductUnit == null) {
        break missingId;
      }

      id = R.id.tv_surge_desc;
      TextView tvSurgeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSurgeDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_price_bg;
      View viewPriceBg = ViewBindings.findChildViewById(rootView, id);
      if (viewPriceBg == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new DialogOfSupplierHistoryPriceBinding((ConstraintLayout) rootView,
          binding_groupPrice1, binding_groupPrice2, binding_groupPrice3, ivClose, lineChart,
          llPrice, llPriceInfos, tvPrice, tvPriceSymbol, tvPriceType, tvProductUnit, tvSurgeDesc,
          tvTitle, viewPriceBg);
    }
    // Reached only through a break; the int id is turned into its full resource name so the
    // message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so no instance ever has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
