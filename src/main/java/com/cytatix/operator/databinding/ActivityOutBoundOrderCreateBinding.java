/*
 * Binds the out-bound order creation screen's layout to typed view references, so callers get
 * every listed child without calling findViewById themselves. Callers either inflate the layout
 * through one of the two inflate methods or pass an existing root to bind, and both paths end in
 * bind. bind looks up each required child by ID in a fixed order and hands them all to the private
 * constructor. If any ID is absent, it stops at the first one missing and throws with that ID's
 * resource name. The resulting object only holds references; the view hierarchy itself stays owned
 * by whoever attached the root.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Each view field is final and is set exactly once by the private constructor, so a binding always
 * reflects the hierarchy it was bound to. Re-binding after a new inflation yields a new object
 * rather than updating this one.
 */
public final class ActivityOutBoundOrderCreateBinding implements ViewBinding {
  /**
   * The root the whole layout hangs from. bind casts the passed view to LinearLayout, so the
   * layout's top-level element must be a LinearLayout or a ClassCastException is thrown.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clDeliveryAddress;

  /**
   * The remark input; read its text here rather than through a second lookup.
   */
  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivShowMore;

  @NonNull
  public final View lineLenderAddress;

  @NonNull
  public final View lineLenderPhone;

  @NonNull
  public final View lineLogistic;

  @NonNull
  public final View lineOrder;

  @NonNull
  public final View lineOrderTemp;

  @NonNull
  public final View lineRemark;

  @NonNull
  public final LinearLayout llAddProduct;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llLenderInfo;

  @NonNull
  public final LinearLayout llLenderName;

  @NonNull
  public final LinearLayout llProducts;

  @NonNull
  public final LinearLayout llShowMore;

  /**
   * Looked up under the camelCase ID refreshLayout, unlike the snake_case IDs of the other views,
   * so an XML rename must match that exact spelling.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvProducts;

  /**
   * Switch whose checked state callers read directly from this reference.
   */
  @NonNull
  public final SwitchCompat scStockoutNow;

  @NonNull
  public final SettingEditItem seiOrder;

  @NonNull
  public final SettingEditItem seiOrderTemp;

  @NonNull
  public final SettingJumpItem sjiDeliveryMethod;

  @NonNull
  public final SettingJumpItem sjiHandler;

  @NonNull
  public final SettingJumpItem sjiLenderAddress;

  @NonNull
  public final SettingJumpItem sjiLenderPhone;

  @NonNull
  public final SettingJumpItem sjiLogistic;

  @NonNull
  public final SettingJumpItem sjiOrderType;

  @NonNull
  public final SettingJumpItem sjiWarehouse;

  @NonNull
  public final TextView tvAddProduct;

  @NonNull
  public final TextView tvAddressAdd;

  /**
   * Typed as ImageView even though its name starts with tv, so it cannot be used where a TextView
   * is expected.
   */
  @NonNull
  public final ImageView tvAddressRightIcon;

  @NonNull
  public final TextView tvLenderCompany;

  @NonNull
  public final TextView tvLenderCustomer;

  @NonNull
  public final TextView tvLenderNameHeader;

  @NonNull
  public final TextView tvRecipientAddress;

  @NonNull
  public final TextView tvRecipientNamePhone;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShowMore;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private so instances come only from bind, which guarantees that none of these arguments is
   * null. Parameter order must match the argument order in bind's final return, because many
   * parameters share a type and a swap would still compile.
   */
  private ActivityOutBoundOrderCreateBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull AppBarLayout appBarLayout,
      @NonNull ConstraintLayout clDeliveryAddress, @NonNull EditText etRemark,
      @NonNull ImageView ivScan, @NonNull ImageView ivShowMore, @NonNull View lineLenderAddress,
      @NonNull View lineLenderPhone, @NonNull View lineLogistic, @NonNull View lineOrder,
      @NonNull View lineOrderTemp, @NonNull View lineRemark, @NonNull LinearLayout llAddProduct,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llLenderInfo,
      @NonNull LinearLayout llLenderName, @NonNull LinearLayout llProducts,
      @NonNull LinearLayout llShowMore, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvProducts, @NonNull SwitchCompat scStockoutNow,
      @NonNull SettingEditItem seiOrder, @NonNull SettingEditItem seiOrderTemp,
      @NonNull SettingJumpItem sjiDeliveryMethod, @NonNull SettingJumpItem sjiHandler,
      @NonNull SettingJumpItem sjiLenderAddress, @NonNull SettingJumpItem sjiLenderPhone,
      @NonNull SettingJumpItem sjiLogistic, @NonNull SettingJumpItem sjiOrderType,
      @NonNull SettingJumpItem sjiWarehouse, @NonNull TextView tvAddProduct,
      @NonNull TextView tvAddressAdd, @NonNull ImageView tvAddressRightIcon,
      @NonNull TextView tvLenderCompany, @NonNull TextView tvLenderCustomer,
      @NonNull TextView tvLenderNameHeader, @NonNull TextView tvRecipientAddress,
      @NonNull TextView tvRecipientNamePhone, @NonNull TextView tvSave,
      @NonNull TextView tvShowMore, @NonNull TextView tvTotal) {
    // Plain field copies with no checks; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.appBarLayout = appBarLayout;
    this.clDeliveryAddress = clDeliveryAddress;
    this.etRemark = etRemark;
    this.ivScan = ivScan;
    this.ivShowMore = ivShowMore;
    this.lineLenderAddress = lineLenderAddress;
    this.lineLenderPhone = lineLenderPhone;
    this.lineLogistic = lineLogistic;
    this.lineOrder = lineOrder;
    this.lineOrderTemp = lineOrderTemp;
    this.lineRemark = lineRemark;
    this.llAddProduct = llAddProduct;
    this.llBottom = llBottom;
    this.llLenderInfo = llLenderInfo;
    this.llLenderName = llLenderName;
    this.llProducts = llProducts;
    this.llShowMore = llShowMore;
    this.refreshLayout = refreshLayout;
    this.rvProducts = rvProducts;
    this.scStockoutNow = scStockoutNow;
    this.seiOrder = seiOrder;
    this.seiOrderTemp = seiOrderTemp;
    this.sjiDeliveryMethod = sjiDeliveryMethod;
    this.sjiHandler = sjiHandler;
    this.sjiLenderAddress = sjiLenderAddress;
    this.sjiLenderPhone = sjiLenderPhone;
    this.sjiLogistic = sjiLogistic;
    this.sjiOrderType = sjiOrderType;
    this.sjiWarehouse = sjiWarehouse;
    this.tvAddProduct = tvAddProduct;
    this.tvAddressAdd = tvAddressAdd;
    this.tvAddressRightIcon = tvAddressRightIcon;
    this.tvLenderCompany = tvLenderCompany;
    this.tvLenderCustomer = tvLenderCustomer;
    this.tvLenderNameHeader = tvLenderNameHeader;
    this.tvRecipientAddress = tvRecipientAddress;
    this.tvRecipientNamePhone = tvRecipientNamePhone;
    this.tvSave = tvSave;
    this.tvShowMore = tvShowMore;
    this.tvTotal = tvTotal;
  }

  /**
   * Returns the same LinearLayout bind received, which the ViewBinding contract exposes so an
   * activity can pass it to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent, LayoutInflater cannot build
   * layout params for the root, so the root's own layout_ attributes from XML are not applied
   * until something adds it to a container.
   */
  @NonNull
  public static ActivityOutBoundOrderCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent, the root's layout params are built from that parent's type. When
   * attachToParent is true, parent must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityOutBoundOrderCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, even when the caller asked to attach. The inflater then
    // returns the layout's own root rather than the parent, which is the view bind needs to search
    // and cast.
    View root = inflater.inflate(R.layout.activity_out_bound_order_create, parent, false);
    // Attachment is done by hand after inflation, so the returned binding's root is the added
    // child. For example, inflating into a FrameLayout with true leaves the LinearLayout as the
    // FrameLayout's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required view makes bind throw here, so a layout that lacks an ID fails at
    // inflation time rather than later at first use.
    return bind(root);
  }

  /**
   * Also usable on a view that was inflated elsewhere, as long as it is a LinearLayout containing
   * every ID below.
   */
  @NonNull
  public static ActivityOutBoundOrderCreateBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // The labeled block acts as a single failure exit. Each lookup that returns null jumps past
    // the return straight to the error code, which avoids duplicating the throw at every step.
    missingId: {
      // ViewBindings.findChildViewById searches the views under rootView for this ID and returns
      // null when none matches. Lookups run in the order written here, so only the first missing
      // ID is reported even if several are absent.
      id = R.id.action_bar;
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      // A null result means the layout has no view with this ID; break out now, leaving id set to
      // it.
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_delivery_address;
      ConstraintLayout clDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (clDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_show_more;
      ImageView ivShowMore = ViewBindings.findChildViewById(rootView, id);
      if (ivShowMore == null) {
        break missingId;
      }

      id = R.id.line_lender_address;
      View lineLenderAddress = ViewBindings.findChildViewById(rootView, id);
      if (lineLenderAddress == null) {
        break missingId;
      }

      id = R.id.line_lender_phone;
      View lineLenderPhone = ViewBindings.findChildViewById(rootView, id);
      if (lineLenderPhone == null) {
        break missingId;
      }

      id = R.id.line_logistic;
      View lineLogistic = ViewBindings.findChildViewById(rootView, id);
      if (lineLogistic == null) {
        break missingId;
      }

      id = R.id.line_order;
      View lineOrder = ViewBindings.findChildViewById(rootView, id);
      if (lineOrder == null) {
        break missingId;
      }

      id = R.id.line_order_temp;
      View lineOrderTemp = ViewBindings.findChildViewById(rootView, id);
      if (lineOrderTemp == null) {
        break missingId;
      }

      id = R.id.line_remark;
      View lineRemark = ViewBindings.findChildViewById(rootView, id);
      if (lineRemark == null) {
        break missingId;
      }

      id = R.id.ll_add_product;
      LinearLayout llAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (llAddProduct == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_lender_info;
      LinearLayout llLenderInfo = ViewBindings.findChildViewById(rootView, id);
      if (llLenderInfo == null) {
        break missingId;
      }

      id = R.id.ll_lender_name;
      LinearLayout llLenderName = ViewBindings.findChildViewById(rootView, id);
      if (llLenderName == null) {
        break missingId;
      }

      id = R.id.ll_products;
      LinearLayout llProducts = ViewBindings.findChildViewById(rootView, id);
      if (llProducts == null) {
        break missingId;
      }

      id = R.id.ll_show_more;
      LinearLayout llShowMore = ViewBindings.findChildViewById(rootView, id);
      if (llShowMore == null) {
        break missingId;
      }

      // The worked case: if every earlier lookup succeeded but this ID were absent, id would equal
      // R.id.refreshLayout at the break. None of the later IDs would then be searched.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The product list view. Its adapter and layout manager are not set here, so callers must
      // supply both before items can appear.
      id = R.id.rv_products;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.sc_stockout_now;
      SwitchCompat scStockoutNow = ViewBindings.findChildViewById(rootView, id);
      if (scStockoutNow == null) {
        break missingId;
      }

      id = R.id.sei_order;
      SettingEditItem seiOrder = ViewBindings.findChildViewById(rootView, id);
      if (seiOrder == null) {
        break missingId;
      }

      id = R.id.sei_order_temp;
      SettingEditItem seiOrderTemp = ViewBindings.findChildViewById(rootView, id);
      if (seiOrderTemp == null) {
        break missingId;
      }

      id = R.id.sji_delivery_method;
      SettingJumpItem sjiDeliveryMethod = ViewBindings.findChildViewById(rootView, id);
      if (sjiDeliveryMethod == null) {
        break missingId;
      }

      id = R.id.sji_handler;
      SettingJumpItem sjiHandler = ViewBindings.findChildViewById(rootView, id);
      if (sjiHandler == null) {
        break missingId;
      }

      id = R.id.sji_lender_address;
      SettingJumpItem sjiLenderAddress = ViewBindings.findChildViewById(rootView, id);
      if (sjiLenderAddress == null) {
        break missingId;
      }

      id = R.id.sji_lender_phone;
      SettingJumpItem sjiLenderPhone = ViewBindings.findChildViewById(rootView, id);
      if (sjiLenderPhone == null) {
        break missingId;
      }

      id = R.id.sji_logistic;
      SettingJumpItem sjiLogistic = ViewBindings.findChildViewById(rootView, id);
      if (sjiLogistic == null) {
        break missingId;
      }

      id = R.id.sji_order_type;
      SettingJumpItem sjiOrderType = ViewBindings.findChildViewById(rootView, id);
      if (sjiOrderType == null) {
        break missingId;
      }

      id = R.id.sji_warehouse;
      SettingJumpItem sjiWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (sjiWarehouse == null) {
        break missingId;
      }

      id = R.id.tv_add_product;
      TextView tvAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvAddProduct == null) {
        break missingId;
      }

      id = R.id.tv_address_add;
      TextView tvAddressAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressAdd == null) {
        break missingId;
      }

      // Stored in an ImageView variable, so the view under this ID in XML must be an ImageView or
      // a subclass of it.
      id = R.id.tv_address_right_icon;
      ImageView tvAddressRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressRightIcon == null) {
        break missingId;
      }

      id = R.id.tv_lender_company;
      TextView tvLenderCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvLenderCompany == null) {
        break missingId;
      }

      id = R.id.tv_lender_customer;
      TextView tvLenderCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvLenderCustomer == null) {
        break missingId;
      }

      id = R.id.tv_lender_name_header;
      TextView tvLenderNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvLenderNameHeader == null) {
        break missingId;
      }

      id = R.id.tv_recipient_address;
      TextView tvRecipientAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientAddress == null) {
        break missingId;
      }

      id = R.id.tv_recipient_name_phone;
      TextView tvRecipientNamePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientNamePhone == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_show_more;
      TextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all forty-one child IDs were found.
      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast of rootView happens only after every child lookup has succeeded. A
      // non-LinearLayout root therefore fails with a ClassCastException rather than the
      // missing-view exception.
      return new ActivityOutBoundOrderCreateBinding((LinearLayout) rootView, actionBar, appBarLayout,
          clDeliveryAddress, etRemark, ivScan, ivShowMore, lineLenderAddress, lineLenderPhone,
          lineLogistic, lineOrder, lineOrderTemp, lineRemark, llAddProduct, llBottom, llLenderInfo,
          llLenderName, llProducts, llShowMore, refreshLayout, rvProducts, scStockoutNow,
          seiOrder, seiOrderTemp, sjiDeliveryMethod, sjiHandler, sjiLenderAddress, sjiLenderPhone,
          sjiLogistic, sjiOrderType, sjiWarehouse, tvAddProduct, tvAddressAdd, tvAddressRightIcon,
          tvLenderCompany, tvLenderCustomer, tvLenderNameHeader, tvRecipientAddress,
          tvRecipientNamePhone, tvSave, tvShowMore, tvTotal);
    }
    // Resolves the numeric ID left by the break into its resource name, of the form
    // package:id/entry, so the message names the view rather than a bare integer. For example, a
    // missing iv_scan yields a name ending in id/iv_scan.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a partly filled binding, keeping the
    // guarantee that every public field is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
