/*
 * Holds typed references to the views of the ship-operation layout, so an activity can reach them
 * without repeated findViewById calls. A caller either inflates the layout through one of the
 * inflate methods or passes an already inflated root to bind. Both paths end in bind, which looks
 * up each required child and stops at the first absent one with a NullPointerException naming its
 * resource. Otherwise bind builds an instance whose fields are all non-null. The root must be a
 * LinearLayout, and getRoot hands that root back so it can be used as the content view.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

/**
 * Every field is final and set once through the private constructor, so a binding stays tied to
 * the single view tree it was built from; inflate again to get a fresh tree.
 */
public final class ActivityShipOperationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed LinearLayout because bind casts the
   * passed root to that type before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CheckBox cbAllSelect;

  @NonNull
  public final CoordinatorLayout clBody;

  /**
   * A plain EditText, unlike etSearch below, so only the standard EditText methods are available
   * on it.
   */
  @NonNull
  public final EditText etEmpty;

  /**
   * Typed as the project's ClearableEditText, so the layout must declare that class under
   * R.id.et_search or the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ClearableEditText etSearch;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView ivDrop;

  @NonNull
  public final ImageView ivRemark;

  @NonNull
  public final ImageView ivSearchBack;

  @NonNull
  public final LinearLayout llAddress;

  /**
   * Despite the ll prefix this is a ConstraintLayout, because that is the type bind assigns the
   * view found under R.id.ll_all_select to; changing it to LinearLayout in the layout would break
   * bind.
   */
  @NonNull
  public final ConstraintLayout llAllSelect;

  @NonNull
  public final LinearLayout llCustomerPhone;

  @NonNull
  public final LinearLayout llDeliver;

  @NonNull
  public final LinearLayout llDistribution;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llOrderBatch;

  @NonNull
  public final LinearLayout llOrderNumber;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llSalesReturn;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llWarehouse;

  /**
   * A plain RecyclerView, while the two image lists below use the project's ScrollRecyclerView.
   * The id recycler_view is also bound by the shipping-option layout, which causes no clash
   * because each bind searches only under its own root.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Both image lists are typed as ScrollRecyclerView, so the layout must declare that widget class
   * for them, not a plain RecyclerView.
   */
  @NonNull
  public final ScrollRecyclerView rvDistributionImage;

  @NonNull
  public final ScrollRecyclerView rvRemarkImage;

  @NonNull
  public final ImageView search;

  /**
   * Read from R.id.simple_text_actionBar; the field name is the camel-case form of that mixed-case
   * id.
   */
  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerPhone;

  @NonNull
  public final TextView tvDistribution;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvOrderBatch;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderNumberTitle;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvProductQty;

  @NonNull
  public final TextView tvProductTotalCount;

  @NonNull
  public final TextView tvProductTotalQty;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSalesReturnQty;

  @NonNull
  public final TextView tvSalesReturnTotalQty;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final TextView tvSelectWarehouse;

  /**
   * Private so that instances come only from bind, which never passes a null view. The parameter
   * order matches both the lookups in bind and the argument list at its end, so adding or removing
   * a view means editing the field, this signature, the assignments and both places in bind
   * together.
   */
  private ActivityShipOperationBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CheckBox cbAllSelect,
      @NonNull CoordinatorLayout clBody, @NonNull EditText etEmpty,
      @NonNull ClearableEditText etSearch, @NonNull TextView hint, @NonNull ImageView ivDrop,
      @NonNull ImageView ivRemark, @NonNull ImageView ivSearchBack, @NonNull LinearLayout llAddress,
      @NonNull ConstraintLayout llAllSelect, @NonNull LinearLayout llCustomerPhone,
      @NonNull LinearLayout llDeliver, @NonNull LinearLayout llDistribution,
      @NonNull LinearLayout llFilter, @NonNull LinearLayout llOrderBatch,
      @NonNull LinearLayout llOrderNumber, @NonNull LinearLayout llRemark,
      @NonNull LinearLayout llSalesReturn, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llWarehouse, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlTop, @NonNull ScrollRecyclerView rvDistributionImage,
      @NonNull ScrollRecyclerView rvRemarkImage, @NonNull ImageView search,
      @NonNull SimpleActionBar simpleTextActionBar, @NonNull TextView tvAddress,
      @NonNull TextView tvComplete, @NonNull TextView tvCustomerName,
      @NonNull TextView tvCustomerPhone, @NonNull TextView tvDistribution,
      @NonNull TextView tvFilter, @NonNull TextView tvOrderBatch, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvOrderNumberTitle, @NonNull TextView tvProductCount,
      @NonNull TextView tvProductQty, @NonNull TextView tvProductTotalCount,
      @NonNull TextView tvProductTotalQty, @NonNull TextView tvRemark,
      @NonNull TextView tvSalesReturnQty, @NonNull TextView tvSalesReturnTotalQty,
      @NonNull TextView tvSelectCount, @NonNull TextView tvSelectWarehouse) {
    // Only stores references; nothing here alters the views, so building a binding leaves the view
    // tree unchanged.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cbAllSelect = cbAllSelect;
    this.clBody = clBody;
    this.etEmpty = etEmpty;
    this.etSearch = etSearch;
    this.hint = hint;
    this.ivDrop = ivDrop;
    this.ivRemark = ivRemark;
    this.ivSearchBack = ivSearchBack;
    this.llAddress = llAddress;
    this.llAllSelect = llAllSelect;
    this.llCustomerPhone = llCustomerPhone;
    this.llDeliver = llDeliver;
    this.llDistribution = llDistribution;
    this.llFilter = llFilter;
    this.llOrderBatch = llOrderBatch;
    this.llOrderNumber = llOrderNumber;
    this.llRemark = llRemark;
    this.llSalesReturn = llSalesReturn;
    this.llSearch = llSearch;
    this.llWarehouse = llWarehouse;
    this.recyclerView = recyclerView;
    this.rlTop = rlTop;
    this.rvDistributionImage = rvDistributionImage;
    this.rvRemarkImage = rvRemarkImage;
    this.search = search;
    this.simpleTextActionBar = simpleTextActionBar;
    this.tvAddress = tvAddress;
    this.tvComplete = tvComplete;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerPhone = tvCustomerPhone;
    this.tvDistribution = tvDistribution;
    this.tvFilter = tvFilter;
    this.tvOrderBatch = tvOrderBatch;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderNumberTitle = tvOrderNumberTitle;
    this.tvProductCount = tvProductCount;
    this.tvProductQty = tvProductQty;
    this.tvProductTotalCount = tvProductTotalCount;
    this.tvProductTotalQty = tvProductTotalQty;
    this.tvRemark = tvRemark;
    this.tvSalesReturnQty = tvSalesReturnQty;
    this.tvSalesReturnTotalQty = tvSalesReturnTotalQty;
    this.tvSelectCount = tvSelectCount;
    this.tvSelectWarehouse = tvSelectWarehouse;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with a null parent and no attaching, so the returned
   * tree is detached and the caller decides where it goes.
   */
  @NonNull
  public static ActivityShipOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to LayoutInflater even when attachToParent is false, so the root's layout
   * attributes are resolved against it. Attaching is then done separately with addView. When
   * attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityShipOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater itself from attaching, so the root is added to parent at
    // most once and only when requested below.
    View root = inflater.inflate(R.layout.activity_ship_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths converge on bind, so a layout missing a required id fails exactly as a
    // direct bind call would.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a LinearLayout and which holds all the required ids below
   * it, whether it came from inflate or from elsewhere. ViewBindings.findChildViewById searches
   * the root's descendants and returns null when an id is absent. Each result goes into a typed
   * local, so a view of the wrong class under the right id fails with ClassCastException rather
   * than null.
   */
  @NonNull
  public static ActivityShipOperationBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // The labeled block lets every failed check leave through one break, and id still holds the
    // failing resource when control reaches the exception after the block. For example, if both
    // iv_drop and tv_remark are absent, iv_drop is checked first, so it is the one named in the
    // message.
    missingId: {
      // One id variable is reused for every lookup because, after a break, only the most recently
      // assigned value is needed.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cb_all_select;
      CheckBox cbAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbAllSelect == null) {
        break missingId;
      }

      id = R.id.cl_body;
      CoordinatorLayout clBody = ViewBindings.findChildViewById(rootView, id);
      if (clBody == null) {
        break missingId;
      }

      id = R.id.et_empty;
      EditText etEmpty = ViewBindings.findChildViewById(rootView, id);
      if (etEmpty == null) {
        break missingId;
      }

      id = R.id.et_search;
      ClearableEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.iv_drop;
      ImageView ivDrop = ViewBindings.findChildViewById(rootView, id);
      if (ivDrop == null) {
        break missingId;
      }

      id = R.id.iv_remark;
      ImageView ivRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivRemark == null) {
        break missingId;
      }

      id = R.id.iv_search_back;
      ImageView ivSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBack == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      // The typed local is what forces this id to be a ConstraintLayout in the layout file.
      id = R.id.ll_all_select;
      ConstraintLayout llAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (llAllSelect == null) {
        break missingId;
      }

      id = R.id.ll_customer_phone;
      LinearLayout llCustomerPhone = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerPhone == null) {
        break missingId;
      }

      id = R.id.ll_deliver;
      LinearLayout llDeliver = ViewBindings.findChildViewById(rootView, id);
      if (llDeliver == null) {
        break missingId;
      }

      id = R.id.ll_distribution;
      LinearLayout llDistribution = ViewBindings.findChildViewById(rootView, id);
      if (llDistribution == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_order_batch;
      LinearLayout llOrderBatch = ViewBindings.findChildViewById(rootView, id);
      if (llOrderBatch == null) {
        break missingId;
      }

      id = R.id.ll_order_number;
      LinearLayout llOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (llOrderNumber == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_sales_return;
      LinearLayout llSalesReturn = ViewBindings.findChildViewById(rootView, id);
      if (llSalesReturn == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_warehouse;
      LinearLayout llWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (llWarehouse == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      // The two ScrollRecyclerView lookups differ only in id; a plain RecyclerView under either id
      // would fail the typed assignment.
      id = R.id.rv_distribution_image;
      ScrollRecyclerView rvDistributionImage = ViewBindings.findChildViewById(rootView, id);
      if (rvDistributionImage == null) {
        break missingId;
      }

      id = R.id.rv_remark_image;
      ScrollRecyclerView rvRemarkImage = ViewBindings.findChildViewById(rootView, id);
      if (rvRemarkImage == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // The id mixes underscores and camel case; it must match the layout exactly, since R.id
      // names are taken literally.
      id = R.id.simple_text_actionBar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_customer_phone;
      TextView tvCustomerPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerPhone == null) {
        break missingId;
      }

      id = R.id.tv_distribution;
      TextView tvDistribution = ViewBindings.findChildViewById(rootView, id);
      if (tvDistribution == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_order_batch;
      TextView tvOrderBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderBatch == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_number_title;
      TextView tvOrderNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tv_product_qty;
      TextView tvProductQty = ViewBindings.findChildViewById(rootView, id);
      if (tvProductQty == null) {
        break missingId;
      }

      id = R.id.tv_product_total_count;
      TextView tvProductTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_product_total_qty;
      TextView tvProductTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTotalQty == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_sales_return_qty;
      TextView tvSalesReturnQty = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesReturnQty == null) {
        break missingId;
      }

      id = R.id.tv_sales_return_total_qty;
      TextView tvSalesReturnTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesReturnTotalQty == null) {
        break missingId;
      }

      id = R.id.tv_select_count;
      TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      id = R.id.tv_select_warehouse;
      TextView tvSelectWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectWarehouse == null) {
        break missingId;
      }

      // Reached only when no check broke out, so every argument is non-null. The root is cast to
      // LinearLayout only here, after all lookups, so a root of another type passes every lookup
      // and then fails with ClassCastException.
      return new ActivityShipOperationBinding((LinearLayout) rootView, appBarLayout, cbAllSelect,
          clBody, etEmpty, etSearch, hint, ivDrop, ivRemark, ivSearchBack, llAddress, llAllSelect,
          llCustomerPhone, llDeliver, llDistribution, llFilter, llOrderBatch, llOrderNumber,
          llRemark, llSalesReturn, llSearch, llWarehouse, recyclerView, rlTop, rvDistributionImage,
          rvRemarkImage, search, simpleTextActionBar, tvAddress, tvComplete, tvCustomerName,
          tvCustomerPhone, tvDistribution, tvFilter, tvOrderBatch, tvOrderNumber, tvOrderNumberTitle,
          tvProductCount, tvProductQty, tvProductTotalCount, tvProductTotalQty, tvRemark,
          tvSalesReturnQty, tvSalesReturnTotalQty, tvSelectCount, tvSelectWarehouse);
    }
    // getResourceName turns the numeric id into its full package:type/name string, so the message
    // names the missing view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so a caller that catches only other
    // exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
