/*
 * Binds the offline shopping cart layout, whose root is a RelativeLayout, to twenty typed view
 * fields. inflate builds the tree from R.layout.fragment_offline_shopping_cart, optionally
 * attaches it to a parent, and passes it to bind; bind may also be handed a tree inflated
 * elsewhere. bind resolves the views one by one in alphabetical order of field name. Only if every
 * lookup succeeds does it build the instance through the private constructor; otherwise it throws
 * a NullPointerException naming the first id that was not found. Once built, the instance holds
 * final references and does no further lookups.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class FragmentOfflineShoppingCartBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the supplied root to that type, so getRoot returns
   * it without a further cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCustomerNext;

  @NonNull
  public final ImageView ivPriceTypeDrop;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llAddProductToShopping;

  @NonNull
  public final LinearLayout llChangeCustomer;

  @NonNull
  public final LinearLayout llChangePriceType;

  @NonNull
  public final LinearLayout llCustomerInfo;

  @NonNull
  public final LinearLayout llOrderState;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final SimpleActionBar selectCustomerActionBar;

  @NonNull
  public final TextView tvAddProductToShopping;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvPriceType;

  @NonNull
  public final TextView tvProductCategory;

  @NonNull
  public final TextView tvProductCategoryTitle;

  @NonNull
  public final TextView tvProductUnitCategory;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTotalMoney;

  /**
   * Private, so the only way to get an instance is through bind, which passes twenty views it has
   * already checked for null, in the same order as the fields.
   */
  private FragmentOfflineShoppingCartBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCustomerNext, @NonNull ImageView ivPriceTypeDrop,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llAddProductToShopping,
      @NonNull LinearLayout llChangeCustomer, @NonNull LinearLayout llChangePriceType,
      @NonNull LinearLayout llCustomerInfo, @NonNull LinearLayout llOrderState,
      @NonNull RelativeLayout rlBottom, @NonNull SimpleActionBar selectCustomerActionBar,
      @NonNull TextView tvAddProductToShopping, @NonNull TextView tvCancelOrder,
      @NonNull TextView tvCustomerName, @NonNull TextView tvOrderState,
      @NonNull TextView tvPriceType, @NonNull TextView tvProductCategory,
      @NonNull TextView tvProductCategoryTitle, @NonNull TextView tvProductUnitCategory,
      @NonNull TextView tvSave, @NonNull TextView tvTotalMoney) {
    this.rootView = rootView;
    this.ivCustomerNext = ivCustomerNext;
    this.ivPriceTypeDrop = ivPriceTypeDrop;
    this.ivSearch = ivSearch;
    this.llAddProductToShopping = llAddProductToShopping;
    this.llChangeCustomer = llChangeCustomer;
    this.llChangePriceType = llChangePriceType;
    this.llCustomerInfo = llCustomerInfo;
    this.llOrderState = llOrderState;
    this.rlBottom = rlBottom;
    this.selectCustomerActionBar = selectCustomerActionBar;
    this.tvAddProductToShopping = tvAddProductToShopping;
    this.tvCancelOrder = tvCancelOrder;
    this.tvCustomerName = tvCustomerName;
    this.tvOrderState = tvOrderState;
    this.tvPriceType = tvPriceType;
    this.tvProductCategory = tvProductCategory;
    this.tvProductCategoryTitle = tvProductCategoryTitle;
    this.tvProductUnitCategory = tvProductUnitCategory;
    this.tvSave = tvSave;
    this.tvTotalMoney = tvTotalMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view passed to bind, which is the tree every field was found under; when built
    // through inflate it is the layout root, not the parent.
    return rootView;
  }

  @NonNull
  public static FragmentOfflineShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and no attaching; the root then gets no layout parameters
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters of the
    // parent's type for the root while still returning the root itself, which bind needs in order
    // to cast it to RelativeLayout; with attachToRoot true the inflater would return the parent
    // instead.
    View root = inflater.inflate(R.layout.fragment_offline_shopping_cart, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineShoppingCartBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Each check breaks out of this labeled block on a missing view and skips every later lookup;
    // the return at the end of the block is reached only when all twenty views were found.
    missingId: {
      id = R.id.iv_customer_next;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, so an id set on the root would read as missing.
      ImageView ivCustomerNext = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerNext == null) {
        break missingId;
      }

      id = R.id.iv_price_type_drop;
      ImageView ivPriceTypeDrop = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceTypeDrop == null) {
        break missingId;
      }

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

      id = R.id.ll_change_customer;
      LinearLayout llChangeCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llChangeCustomer == null) {
        break missingId;
      }

      id = R.id.ll_change_price_type;
      LinearLayout llChangePriceType = ViewBindings.findChildViewById(rootView, id);
      if (llChangePriceType == null) {
        break missingId;
      }

      id = R.id.ll_customer_info;
      LinearLayout llCustomerInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerInfo == null) {
        break missingId;
      }

      id = R.id.ll_order_state;
      LinearLayout llOrderState = ViewBindings.findChildViewById(rootView, id);
      if (llOrderState == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      // This id constant is camel case, matching the field name, unlike the snake case ids around
      // it.
      id = R.id.selectCustomerActionBar;
      SimpleActionBar selectCustomerActionBar = ViewBindings.findChildViewById(rootView, id);
      if (selectCustomerActionBar == null) {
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

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_order_state;
      TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tv_price_type;
      TextView tvPriceType = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceType == null) {
        break missingId;
      }

      id = R.id.tv_product_category;
      TextView tvProductCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCategory == null) {
        break missingId;
      }

      id = R.id.tv_product_category_title;
      TextView tvProductCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_product_unit_category;
      TextView tvProductUnitCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvProductUnitCategory == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout and throws ClassCastException
      // otherwise; the argument order mirrors the constructor's parameter list.
      return new FragmentOfflineShoppingCartBinding((RelativeLayout) rootView, ivCustomerNext,
          ivPriceTypeDrop, ivSearch, llAddProductToShopping, llChangeCustomer, llChangePriceType,
          llCustomerInfo, llOrderState, rlBottom, selectCustomerActionBar, tvAddProductToShopping,
          tvCancelOrder, tvCustomerName, tvOrderState, tvPriceType, tvProductCategory,
          tvProductCategoryTitle, tvProductUnitCategory, tvSave, tvTotalMoney);
    }
    // id still holds the constant set just before the failing lookup: if tv_cancel_order is
    // absent, for example, the eleven views before it were found, the eight after it are never
    // looked up, and the message names tv_cancel_order.
    String missingId = rootView.getResources().getResourceName(id);
    // The local named missingId shares its name with the label, but labels and variables live in
    // separate namespaces, so the two do not clash.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
