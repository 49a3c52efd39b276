/*
 * Builds and holds typed references to the views of the stock shopping cart layout, so callers
 * reach each view through a field instead of searching for it. A caller either inflates the layout
 * through one of the two inflate methods or hands an already inflated root to bind. Both paths end
 * in bind, which looks up every required child id in a fixed order and passes all of them to the
 * private constructor. A binding is created only when all thirty looked-up children are present,
 * so every public field of a returned binding refers to a real view. A missing child stops the
 * lookup and raises a NullPointerException naming that id.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.ShadowLayout;
import com.cytatix.operator.widget.actionBar.SubTitleActionBar;
import com.paifa.operator.R;

/**
 * Instances come only from bind, since the constructor is private. The fields are final and never
 * reassigned, so a binding keeps the same view references for its whole lifetime.
 */
public final class FragmentStockShoppingCartBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, returned by getRoot. It is the view passed to bind, cast
   * to RelativeLayout, rather than a looked-up child.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llAddProductToShopping;

  @NonNull
  public final LinearLayout llDeliFind;

  @NonNull
  public final LinearLayout llDeliFindEmpty;

  @NonNull
  public final LinearLayout llFastOrder;

  @NonNull
  public final LinearLayout llOrderState;

  @NonNull
  public final LinearLayout llSupplierDebt;

  @NonNull
  public final LinearLayout llSupplierInfo;

  @NonNull
  public final LinearLayout llTotalMoney;

  @NonNull
  public final LinearLayout llWarehouse;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final SubTitleActionBar selectCustomerActionBar;

  @NonNull
  public final ShadowLayout slOutOfStore;

  /**
   * A container that can host a fragment inside this layout. This binding only holds the reference
   * and never adds a fragment to it.
   */
  @NonNull
  public final FragmentContainerView stockCommonFragment;

  @NonNull
  public final TextView tvAddProductToShopping;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvFastOrder;

  @NonNull
  public final TextView tvFastOrderCount;

  @NonNull
  public final TextView tvLastDebt;

  @NonNull
  public final TextView tvLastDebtTitle;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvOutOfStore;

  @NonNull
  public final TextView tvPrintLabel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSelectWarehouse;

  @NonNull
  public final TextView tvSupplierName;

  @NonNull
  public final TextView tvSupplierProductRecord;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvTotalQty;

  @NonNull
  public final TextView tvTotalQtyUnit;

  private FragmentStockShoppingCartBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llAddProductToShopping,
      @NonNull LinearLayout llDeliFind, @NonNull LinearLayout llDeliFindEmpty,
      @NonNull LinearLayout llFastOrder, @NonNull LinearLayout llOrderState,
      @NonNull LinearLayout llSupplierDebt, @NonNull LinearLayout llSupplierInfo,
      @NonNull LinearLayout llTotalMoney, @NonNull LinearLayout llWarehouse,
      @NonNull RelativeLayout rlBottom, @NonNull SubTitleActionBar selectCustomerActionBar,
      @NonNull ShadowLayout slOutOfStore, @NonNull FragmentContainerView stockCommonFragment,
      @NonNull TextView tvAddProductToShopping, @NonNull TextView tvCancelOrder,
      @NonNull TextView tvFastOrder, @NonNull TextView tvFastOrderCount,
      @NonNull TextView tvLastDebt, @NonNull TextView tvLastDebtTitle,
      @NonNull TextView tvOrderState, @NonNull TextView tvOutOfStore, @NonNull TextView tvPrintLabel,
      @NonNull TextView tvSave, @NonNull TextView tvSelectWarehouse,
      @NonNull TextView tvSupplierName, @NonNull TextView tvSupplierProductRecord,
      @NonNull TextView tvTotalMoney, @NonNull TextView tvTotalQty,
      @NonNull TextView tvTotalQtyUnit) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.llAddProductToShopping = llAddProductToShopping;
    this.llDeliFind = llDeliFind;
    this.llDeliFindEmpty = llDeliFindEmpty;
    this.llFastOrder = llFastOrder;
    this.llOrderState = llOrderState;
    this.llSupplierDebt = llSupplierDebt;
    this.llSupplierInfo = llSupplierInfo;
    this.llTotalMoney = llTotalMoney;
    this.llWarehouse = llWarehouse;
    this.rlBottom = rlBottom;
    this.selectCustomerActionBar = selectCustomerActionBar;
    this.slOutOfStore = slOutOfStore;
    this.stockCommonFragment = stockCommonFragment;
    this.tvAddProductToShopping = tvAddProductToShopping;
    this.tvCancelOrder = tvCancelOrder;
    this.tvFastOrder = tvFastOrder;
    this.tvFastOrderCount = tvFastOrderCount;
    this.tvLastDebt = tvLastDebt;
    this.tvLastDebtTitle = tvLastDebtTitle;
    this.tvOrderState = tvOrderState;
    this.tvOutOfStore = tvOutOfStore;
    this.tvPrintLabel = tvPrintLabel;
    this.tvSave = tvSave;
    this.tvSelectWarehouse = tvSelectWarehouse;
    this.tvSupplierName = tvSupplierName;
    this.tvSupplierProductRecord = tvSupplierProductRecord;
    this.tvTotalMoney = tvTotalMoney;
    this.tvTotalQty = tvTotalQty;
    this.tvTotalQtyUnit = tvTotalQtyUnit;
  }

  /**
   * Satisfies ViewBinding by returning the same root view given to bind, typed as RelativeLayout
   * so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentStockShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is always false. The inflater can then build layout
    // parameters for the root from the parent, while attaching stays under the control of the flag
    // below.
    View root = inflater.inflate(R.layout.fragment_stock_shopping_cart_, parent, false);
    // When the flag is true, the root is appended as the parent's last child. The parent must then
    // be non-null, otherwise addView raises a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup runs after any attachment. A missing child therefore still throws even though the
    // root has already been added to the parent.
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere as well as on one from inflate. The root must contain every
   * required id among its descendants, and it must be a RelativeLayout or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentStockShoppingCartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Ids are checked in a fixed order and only the first missing one is reported. For example,
      // if both iv_search and tv_save are absent, the error names iv_search and tv_save is never
      // looked up.
      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_add_product_to_shopping;
      LinearLayout llAddProductToShopping = ViewBindings.findChildViewById(rootView, id);
      if (llAddProductToShopping == null) {
        break missingId;
      }

      id = R.id.ll_deli_find;
      LinearLayout llDeliFind = ViewBindings.findChildViewById(rootView, id);
      if (llDeliFind == null) {
        break missingId;
      }

      id = R.id.ll_deli_find_empty;
      LinearLayout llDeliFindEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llDeliFindEmpty == null) {
        break missingId;
      }

      id = R.id.ll_fast_order;
      LinearLayout llFastOrder = ViewBindings.findChildViewById(rootView, id);
      if (llFastOrder == null) {
        break missingId;
      }

      id = R.id.ll_order_state;
      LinearLayout llOrderState = ViewBindings.findChildViewById(rootView, id);
      if (llOrderState == null) {
        break missingId;
      }

      id = R.id.ll_supplier_debt;
      LinearLayout llSupplierDebt = ViewBindings.findChildViewById(rootView, id);
      if (llSupplierDebt == null) {
        break missingId;
      }

      id = R.id.ll_supplier_info;
      LinearLayout llSupplierInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSupplierInfo == null) {
        break missingId;
      }

      id = R.id.ll_total_money;
      LinearLayout llTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (llTotalMoney == null) {
        break missingId;
      }

      id = R.id.ll_warehouse;
      LinearLayout llWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (llWarehouse == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.selectCustomerActionBar;
      SubTitleActionBar selectCustomerActionBar = ViewBindings.findChildViewById(rootView, id);
      if (selectCustomerActionBar == null) {
        break missingId;
      }

      id = R.id.sl_out_of_store;
      ShadowLayout slOutOfStore = ViewBindings.findChildViewById(rootView, id);
      if (slOutOfStore == null) {
        break missingId;
      }

      id = R.id.stock_common_fragment;
      FragmentContainerView stockCommonFragment = ViewBindings.findChildViewById(rootView, id);
      if (stockCommonFragment == null) {
        break missingId;
      }

      id = R.id.tv_add_product_to_shopping;
      TextView tvAddProductToShopping = ViewBindings.findChildViewById(rootView, id);
      if (tvAddProductToShopping == null) {
        break missingId;
      }

      id = R.id.tv_cancel_order;
      TextView tvCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tv_fast_order;
      TextView tvFastOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvFastOrder == null) {
        break missingId;
      }

      id = R.id.tv_fast_order_count;
      TextView tvFastOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFastOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_last_debt;
      TextView tvLastDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDebt == null) {
        break missingId;
      }

      id = R.id.tv_last_debt_title;
      TextView tvLastDebtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDebtTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_state;
      TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tv_out_of_store;
      TextView tvOutOfStore = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfStore == null) {
        break missingId;
      }

      id = R.id.tv_print_label;
      TextView tvPrintLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintLabel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_select_warehouse;
      TextView tvSelectWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectWarehouse == null) {
        break missingId;
      }

      id = R.id.tv_supplier_name;
      TextView tvSupplierName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierName == null) {
        break missingId;
      }

      id = R.id.tv_supplier_product_record;
      TextView tvSupplierProductRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierProductRecord == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_total_qty;
      TextView tvTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQty == null) {
        break missingId;
      }

      id = R.id.tv_total_qty_unit;
      TextView tvTotalQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQtyUnit == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The root is cast only here, after
      // all child lookups, so a root of the wrong type is detected only once all children have
      // been found.
      return new FragmentStockShoppingCartBinding((RelativeLayout) rootView, ivSearch,
          llAddProductToShopping, llDeliFind, llDeliFindEmpty, llFastOrder, llOrderState,
          llSupplierDebt, llSupplierInfo, llTotalMoney, llWarehouse, rlBottom,
          selectCustomerActionBar, slOutOfStore, stockCommonFragment, tvAddProductToShopping,
          tvCancelOrder, tvFastOrder, tvFastOrderCount, tvLastDebt, tvLastDebtTitle, tvOrderState,
          tvOutOfStore, tvPrintLabel, tvSave, tvSelectWarehouse, tvSupplierName,
          tvSupplierProductRecord, tvTotalMoney, tvTotalQty, tvTotalQtyUnit);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // the qualified package:type/name form for the message, and itself throws
    // Resources.NotFoundException if the id is unknown to those resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception ends bind, so a binding with an absent view is never returned to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
