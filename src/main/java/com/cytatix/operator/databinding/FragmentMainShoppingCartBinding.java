/*
 * Binds the fragment_main_shopping_cart layout to typed view references. inflate builds the view
 * tree from that layout and passes its root to bind. bind looks up every child id it lists below
 * that root and either returns a new object holding all of them in final fields, or throws naming
 * the first id it could not find. Callers can also call bind directly on a tree they inflated some
 * other way. The root has to be a RelativeLayout, because bind casts it before handing it to the
 * private constructor. Instances share no state, and each call builds a new object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.ad.ADContentView;
import com.cytatix.operator.widget.dragView.DragView;
import com.paifa.operator.R;

public final class FragmentMainShoppingCartBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. It is private and typed RelativeLayout
   * because bind casts the inflated root to that type before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds the descendant of rootView whose id is its name in snake_case,
   * looked up in bind (adView comes from R.id.ad_view). None can be null once the object exists,
   * because bind throws before constructing it if any lookup fails.
   */
  @NonNull
  public final ADContentView adView;

  @NonNull
  public final LinearLayout btnAddAiProduct;

  @NonNull
  public final LinearLayout btnAddProduct;

  /**
   * Holds only the container view; the fragment placed inside it is not referenced by this class.
   */
  @NonNull
  public final FragmentContainerView commonShoppingCartFragment;

  @NonNull
  public final DragView dvAddAiProduct;

  @NonNull
  public final DragView dvAddProduct;

  @NonNull
  public final ImageView ivCustomerNext;

  @NonNull
  public final ImageView ivLiveRedCircle;

  @NonNull
  public final ImageView ivNearLive;

  @NonNull
  public final ImageView ivNearLivePack;

  @NonNull
  public final ImageView ivPriceTypeDrop;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivShoppingCartQrcode;

  @NonNull
  public final ImageView ivUnreadBulletin;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llAddProduct;

  @NonNull
  public final LinearLayout llChangeCustomer;

  @NonNull
  public final LinearLayout llChangePriceType;

  /**
   * Typed ConstraintLayout even though its name starts with ll like the LinearLayout fields. Its
   * type follows the view found under ll_customer_debt, not the prefix.
   */
  @NonNull
  public final ConstraintLayout llCustomerDebt;

  @NonNull
  public final LinearLayout llCustomerInfo;

  @NonNull
  public final LinearLayout llLive;

  @NonNull
  public final LinearLayout llNearLive;

  @NonNull
  public final LinearLayout llOrderState;

  @NonNull
  public final LinearLayout llShoppingCartQrcode;

  @NonNull
  public final RelativeLayout rlAddProduct;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlNearLive;

  @NonNull
  public final RecyclerView rvNearLive;

  @NonNull
  public final NestedScrollView scrollViewMsg;

  @NonNull
  public final SimpleActionBar simpleActionbar;

  @NonNull
  public final TextView tvAddProductToShopping;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerProductRecord;

  /**
   * Declared as NumberTextView rather than TextView, so callers reach that subtype's members
   * without a cast.
   */
  @NonNull
  public final NumberTextView tvLastDebt;

  @NonNull
  public final TextView tvLastDebtTitle;

  @NonNull
  public final TextView tvMsgContent;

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
   * Private, so instances come only from bind, which has already checked every argument for null.
   * It just stores references. Parameter order must match the argument order in bind exactly,
   * because many parameters share a type.
   */
  private FragmentMainShoppingCartBinding(@NonNull RelativeLayout rootView,
      @NonNull ADContentView adView, @NonNull LinearLayout btnAddAiProduct,
      @NonNull LinearLayout btnAddProduct, @NonNull FragmentContainerView commonShoppingCartFragment,
      @NonNull DragView dvAddAiProduct, @NonNull DragView dvAddProduct,
      @NonNull ImageView ivCustomerNext, @NonNull ImageView ivLiveRedCircle,
      @NonNull ImageView ivNearLive, @NonNull ImageView ivNearLivePack,
      @NonNull ImageView ivPriceTypeDrop, @NonNull ImageView ivSearch,
      @NonNull ImageView ivShoppingCartQrcode, @NonNull ImageView ivUnreadBulletin,
      @NonNull LinearLayout ll, @NonNull LinearLayout llAddProduct,
      @NonNull LinearLayout llChangeCustomer, @NonNull LinearLayout llChangePriceType,
      @NonNull ConstraintLayout llCustomerDebt, @NonNull LinearLayout llCustomerInfo,
      @NonNull LinearLayout llLive, @NonNull LinearLayout llNearLive,
      @NonNull LinearLayout llOrderState, @NonNull LinearLayout llShoppingCartQrcode,
      @NonNull RelativeLayout rlAddProduct, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlNearLive, @NonNull RecyclerView rvNearLive,
      @NonNull NestedScrollView scrollViewMsg, @NonNull SimpleActionBar simpleActionbar,
      @NonNull TextView tvAddProductToShopping, @NonNull TextView tvCancelOrder,
      @NonNull TextView tvCustomerName, @NonNull TextView tvCustomerProductRecord,
      @NonNull NumberTextView tvLastDebt, @NonNull TextView tvLastDebtTitle,
      @NonNull TextView tvMsgContent, @NonNull TextView tvOrderState,
      @NonNull TextView tvPriceType, @NonNull TextView tvProductCategory,
      @NonNull TextView tvProductCategoryTitle, @NonNull TextView tvProductUnitCategory,
      @NonNull TextView tvSave, @NonNull TextView tvTotalMoney) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnAddAiProduct = btnAddAiProduct;
    this.btnAddProduct = btnAddProduct;
    this.commonShoppingCartFragment = commonShoppingCartFragment;
    this.dvAddAiProduct = dvAddAiProduct;
    this.dvAddProduct = dvAddProduct;
    this.ivCustomerNext = ivCustomerNext;
    this.ivLiveRedCircle = ivLiveRedCircle;
    this.ivNearLive = ivNearLive;
    this.ivNearLivePack = ivNearLivePack;
    this.ivPriceTypeDrop = ivPriceTypeDrop;
    this.ivSearch = ivSearch;
    this.ivShoppingCartQrcode = ivShoppingCartQrcode;
    this.ivUnreadBulletin = ivUnreadBulletin;
    this.ll = ll;
    this.llAddProduct = llAddProduct;
    this.llChangeCustomer = llChangeCustomer;
    this.llChangePriceType = llChangePriceType;
    this.llCustomerDebt = llCustomerDebt;
    this.llCustomerInfo = llCustomerInfo;
    this.llLive = llLive;
    this.llNearLive = llNearLive;
    this.llOrderState = llOrderState;
    this.llShoppingCartQrcode = llShoppingCartQrcode;
    this.rlAddProduct = rlAddProduct;
    this.rlBottom = rlBottom;
    this.rlNearLive = rlNearLive;
    this.rvNearLive = rvNearLive;
    this.scrollViewMsg = scrollViewMsg;
    this.simpleActionbar = simpleActionbar;
    this.tvAddProductToShopping = tvAddProductToShopping;
    this.tvCancelOrder = tvCancelOrder;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerProductRecord = tvCustomerProductRecord;
    this.tvLastDebt = tvLastDebt;
    this.tvLastDebtTitle = tvLastDebtTitle;
    this.tvMsgContent = tvMsgContent;
    this.tvOrderState = tvOrderState;
    this.tvPriceType = tvPriceType;
    this.tvProductCategory = tvProductCategory;
    this.tvProductCategoryTitle = tvProductCategoryTitle;
    this.tvProductUnitCategory = tvProductUnitCategory;
    this.tvSave = tvSave;
    this.tvTotalMoney = tvTotalMoney;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout through a covariant override, so callers
   * get the concrete root type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any parent.
   * The caller must add the returned root to a hierarchy itself.
   */
  @NonNull
  public static FragmentMainShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the inflater returns the layout's own root rather than
    // parent. parent is still used to build the root's layout params, which keeps its XML width
    // and height when it has a parent.
    View root = inflater.inflate(R.layout.fragment_main_shopping_cart, parent, false);
    // Attaching is done by hand after inflation so that bind still receives the layout root. When
    // attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fills every field from an existing view tree. rootView must be a RelativeLayout, or the cast
   * at the end throws ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static FragmentMainShoppingCartBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one leaves the block with its id.
    int id;
    // id is overwritten just before each lookup, so its value when a break runs is exactly the
    // first id that was not found; lookups after it are never attempted.
    missingId: {
      id = R.id.ad_view;
      // Assigning to a typed local casts the found view. If the layout holds a different view
      // class under this id, a ClassCastException is thrown here instead of the missing-view
      // exception.
      ADContentView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btn_add_ai_product;
      LinearLayout btnAddAiProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAiProduct == null) {
        break missingId;
      }

      id = R.id.btn_add_product;
      LinearLayout btnAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnAddProduct == null) {
        break missingId;
      }

      id = R.id.common_shopping_cart_fragment;
      FragmentContainerView commonShoppingCartFragment = ViewBindings.findChildViewById(rootView, id);
      if (commonShoppingCartFragment == null) {
        break missingId;
      }

      id = R.id.dv_add_ai_product;
      DragView dvAddAiProduct = ViewBindings.findChildViewById(rootView, id);
      if (dvAddAiProduct == null) {
        break missingId;
      }

      id = R.id.dv_add_product;
      DragView dvAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (dvAddProduct == null) {
        break missingId;
      }

      id = R.id.iv_customer_next;
      ImageView ivCustomerNext = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerNext == null) {
        break missingId;
      }

      id = R.id.iv_live_red_circle;
      ImageView ivLiveRedCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveRedCircle == null) {
        break missingId;
      }

      id = R.id.iv_near_live;
      ImageView ivNearLive = ViewBindings.findChildViewById(rootView, id);
      if (ivNearLive == null) {
        break missingId;
      }

      id = R.id.iv_near_live_pack;
      ImageView ivNearLivePack = ViewBindings.findChildViewById(rootView, id);
      if (ivNearLivePack == null) {
        break missingId;
      }

      id = R.id.iv_price_type_drop;
      ImageView ivPriceTypeDrop = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceTypeDrop == null) {
        break missingId;
      }

      // Example: if ad_view through iv_price_type_drop are all found but iv_search is not, id
      // still holds R.id.iv_search when the break runs. The message then ends with that resource's
      // name, in the form package:id/iv_search.
      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_shopping_cart_qrcode;
      ImageView ivShoppingCartQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivShoppingCartQrcode == null) {
        break missingId;
      }

      id = R.id.iv_unread_bulletin;
      ImageView ivUnreadBulletin = ViewBindings.findChildViewById(rootView, id);
      if (ivUnreadBulletin == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_add_product;
      LinearLayout llAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (llAddProduct == null) {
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

      // The cast here is to ConstraintLayout, matching the field type rather than the ll prefix.
      id = R.id.ll_customer_debt;
      ConstraintLayout llCustomerDebt = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerDebt == null) {
        break missingId;
      }

      id = R.id.ll_customer_info;
      LinearLayout llCustomerInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerInfo == null) {
        break missingId;
      }

      id = R.id.ll_live;
      LinearLayout llLive = ViewBindings.findChildViewById(rootView, id);
      if (llLive == null) {
        break missingId;
      }

      id = R.id.ll_near_live;
      LinearLayout llNearLive = ViewBindings.findChildViewById(rootView, id);
      if (llNearLive == null) {
        break missingId;
      }

      id = R.id.ll_order_state;
      LinearLayout llOrderState = ViewBindings.findChildViewById(rootView, id);
      if (llOrderState == null) {
        break missingId;
      }

      id = R.id.ll_shopping_cart_qrcode;
      LinearLayout llShoppingCartQrcode = ViewBindings.findChildViewById(rootView, id);
      if (llShoppingCartQrcode == null) {
        break missingId;
      }

      id = R.id.rl_add_product;
      RelativeLayout rlAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (rlAddProduct == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_near_live;
      RelativeLayout rlNearLive = ViewBindings.findChildViewById(rootView, id);
      if (rlNearLive == null) {
        break missingId;
      }

      // Only the view is located; no adapter or layout manager is set here, so the caller has to
      // configure the list.
      id = R.id.rv_near_live;
      RecyclerView rvNearLive = ViewBindings.findChildViewById(rootView, id);
      if (rvNearLive == null) {
        break missingId;
      }

      id = R.id.scroll_view_msg;
      NestedScrollView scrollViewMsg = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewMsg == null) {
        break missingId;
      }

      id = R.id.simple_actionbar;
      SimpleActionBar simpleActionbar = ViewBindings.findChildViewById(rootView, id);
      if (simpleActionbar == null) {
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

      id = R.id.tv_customer_product_record;
      TextView tvCustomerProductRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerProductRecord == null) {
        break missingId;
      }

      // The only lookup cast to NumberTextView. A plain TextView under tv_last_debt would fail
      // this cast.
      id = R.id.tv_last_debt;
      NumberTextView tvLastDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDebt == null) {
        break missingId;
      }

      id = R.id.tv_last_debt_title;
      TextView tvLastDebtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDebtTitle == null) {
        break missingId;
      }

      id = R.id.tv_msg_content;
      TextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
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

      // This is the last lookup. Only once it succeeds are all the locals assigned, which is why
      // the constructor call sits inside the labeled block.
      id = R.id.tv_total_money;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      // Arguments go in the constructor's parameter order. Since many are TextView or
      // LinearLayout, swapping two would still compile and silently bind the wrong views. The cast
      // applies the rule that the root is a RelativeLayout.
      return new FragmentMainShoppingCartBinding((RelativeLayout) rootView, adView, btnAddAiProduct,
          btnAddProduct, commonShoppingCartFragment, dvAddAiProduct, dvAddProduct, ivCustomerNext,
          ivLiveRedCircle, ivNearLive, ivNearLivePack, ivPriceTypeDrop, ivSearch,
          ivShoppingCartQrcode, ivUnreadBulletin, ll, llAddProduct, llChangeCustomer,
          llChangePriceType, llCustomerDebt, llCustomerInfo, llLive, llNearLive,
          llOrderState, llShoppingCartQrcode, rlAddProduct, rlBottom, rlNearLive,
          rvNearLive, scrollViewMsg, simpleActionbar, tvAddProductToShopping,
          tvCancelOrder, tvCustomerName, tvCustomerProductRecord, tvLastDebt,
          tvLastDebtTitle, tvMsgContent, tvOrderState, tvPriceType, tvProductCategory,
          tvProductCategoryTitle, tvProductUnitCategory, tvSave, tvTotalMoney);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name and
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException when the layout lacks a required view, so the failure shows up
    // at bind time and never through a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
