/*
 * Gives typed access to the drawer menu layout's views, so callers use fields instead of repeated
 * id lookups. Instances come only from bind, which both inflate overloads call after inflating the
 * layout. bind looks up each id under the supplied root in a fixed order, then either returns a
 * binding with every field filled or throws on the first id it cannot find. The root must be a
 * RelativeLayout. It is held twice: privately as rootView for getRoot, and publicly as rlRoot.
 * Every field is final, so a binding stays tied to the one view tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.banner.Banner;
import com.makeramen.roundedimageview.RoundedImageView;
import com.paifa.operator.R;

/**
 * Implementing ViewBinding lets code that handles bindings in general reach the root through
 * getRoot without knowing this concrete class.
 */
public final class FragmentDrawerMenuBinding implements ViewBinding {
  /**
   * Same object as rlRoot, since bind passes the cast root for both. It is kept private and handed
   * out through getRoot, which returns the RelativeLayout type instead of plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Typed as LinearLayout, so the view at cl_option must be a LinearLayout or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout clOption;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivIndustry;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSelectCorp;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final ImageView ivSetting;

  /**
   * RoundedImageView comes from an external image library, so the layout must declare that exact
   * class, or a subclass of it, at iv_user_avatar.
   */
  @NonNull
  public final RoundedImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llHelp;

  @NonNull
  public final LinearLayout llIndustryOperation;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llVersion;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final RelativeLayout rlIndustry;

  @NonNull
  public final RelativeLayout rlMarketing;

  @NonNull
  public final RelativeLayout rlPayState;

  /**
   * Not looked up by id but taken from the root itself. Reading it is equivalent to calling
   * getRoot.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCampaign;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCorporationName;

  @NonNull
  public final TextView tvDivision;

  @NonNull
  public final TextView tvFund;

  @NonNull
  public final TextView tvIndustry;

  @NonNull
  public final TextView tvJointMall;

  @NonNull
  public final TextView tvLoans;

  @NonNull
  public final TextView tvMall;

  @NonNull
  public final TextView tvMarketing;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvPayState;

  @NonNull
  public final TextView tvPort;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final TextView tvRebate;

  @NonNull
  public final TextView tvSaleAuthority;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvStaffName;

  @NonNull
  public final TextView tvStaffRole;

  @NonNull
  public final TextView tvStatistics;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvSupply;

  @NonNull
  public final TextView tvValidity;

  @NonNull
  public final BoldTextView tvVersion;

  @NonNull
  public final TextView tvWarehouse;

  /**
   * Declared as plain View, so whatever widget the layout puts at view_msg passes the type check,
   * as long as the id exists.
   */
  @NonNull
  public final View viewMsg;

  /**
   * Private, so every instance passes through bind, which has already rejected any null view. That
   * is why the NonNull annotations here hold without checks of their own.
   */
  private FragmentDrawerMenuBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clContent,
      @NonNull LinearLayout clOption, @NonNull ImageView ivCode, @NonNull ImageView ivIndustry,
      @NonNull ImageView ivMsg, @NonNull ImageView ivScan, @NonNull ImageView ivSelectCorp,
      @NonNull ImageView ivService, @NonNull ImageView ivSetting,
      @NonNull RoundedImageView ivUserAvatar, @NonNull LinearLayout llCode,
      @NonNull LinearLayout llHelp, @NonNull LinearLayout llIndustryOperation,
      @NonNull LinearLayout llService, @NonNull LinearLayout llSetting,
      @NonNull LinearLayout llVersion, @NonNull LinearLayout llVip, @NonNull RelativeLayout rlIndustry,
      @NonNull RelativeLayout rlMarketing, @NonNull RelativeLayout rlPayState,
      @NonNull RelativeLayout rlRoot, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvCampaign, @NonNull TextView tvCode, @NonNull TextView tvCorporationName,
      @NonNull TextView tvDivision, @NonNull TextView tvFund, @NonNull TextView tvIndustry,
      @NonNull TextView tvJointMall, @NonNull TextView tvLoans, @NonNull TextView tvMall,
      @NonNull TextView tvMarketing, @NonNull TextView tvMsg, @NonNull TextView tvOperation,
      @NonNull TextView tvPayState, @NonNull TextView tvPort, @NonNull TextView tvProduct,
      @NonNull TextView tvPurchase, @NonNull TextView tvRebate, @NonNull TextView tvSaleAuthority,
      @NonNull TextView tvSetting, @NonNull TextView tvStaffName, @NonNull TextView tvStaffRole,
      @NonNull TextView tvStatistics, @NonNull TextView tvStore, @NonNull TextView tvSupply,
      @NonNull TextView tvValidity, @NonNull BoldTextView tvVersion, @NonNull TextView tvWarehouse,
      @NonNull View viewMsg) {
    // Plain field copies with no validation or side effects. Argument order must match the call in
    // bind exactly, because many parameters share a type, and a swap would still compile while
    // pointing fields at the wrong views.
    this.rootView = rootView;
    this.banner = banner;
    this.clBottom = clBottom;
    this.clContent = clContent;
    this.clOption = clOption;
    this.ivCode = ivCode;
    this.ivIndustry = ivIndustry;
    this.ivMsg = ivMsg;
    this.ivScan = ivScan;
    this.ivSelectCorp = ivSelectCorp;
    this.ivService = ivService;
    this.ivSetting = ivSetting;
    this.ivUserAvatar = ivUserAvatar;
    this.llCode = llCode;
    this.llHelp = llHelp;
    this.llIndustryOperation = llIndustryOperation;
    this.llService = llService;
    this.llSetting = llSetting;
    this.llVersion = llVersion;
    this.llVip = llVip;
    this.rlIndustry = rlIndustry;
    this.rlMarketing = rlMarketing;
    this.rlPayState = rlPayState;
    this.rlRoot = rlRoot;
    this.scrollView = scrollView;
    this.tvCampaign = tvCampaign;
    this.tvCode = tvCode;
    this.tvCorporationName = tvCorporationName;
    this.tvDivision = tvDivision;
    this.tvFund = tvFund;
    this.tvIndustry = tvIndustry;
    this.tvJointMall = tvJointMall;
    this.tvLoans = tvLoans;
    this.tvMall = tvMall;
    this.tvMarketing = tvMarketing;
    this.tvMsg = tvMsg;
    this.tvOperation = tvOperation;
    this.tvPayState = tvPayState;
    this.tvPort = tvPort;
    this.tvProduct = tvProduct;
    this.tvPurchase = tvPurchase;
    this.tvRebate = tvRebate;
    this.tvSaleAuthority = tvSaleAuthority;
    this.tvSetting = tvSetting;
    this.tvStaffName = tvStaffName;
    this.tvStaffRole = tvStaffRole;
    this.tvStatistics = tvStatistics;
    this.tvStore = tvStore;
    this.tvSupply = tvSupply;
    this.tvValidity = tvValidity;
    this.tvVersion = tvVersion;
    this.tvWarehouse = tvWarehouse;
    this.viewMsg = viewMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that was inflated or passed to bind. It does not create or
    // look up anything new.
    return rootView;
  }

  @NonNull
  public static FragmentDrawerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout_ attributes
    // against, so the root gets no LayoutParams from them. Whoever adds the returned root to a
    // container supplies the params.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view. When it is false, parent only informs the root's LayoutParams and is not modified.
   */
  @NonNull
  public static FragmentDrawerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, even when the caller asked to attach. The inflater then
    // returns the layout's own root, not the parent, so bind receives the RelativeLayout it
    // expects. Attaching happens separately just below.
    View root = inflater.inflate(R.layout.fragment_drawer_menu, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, keeping the LayoutParams the inflater generated
      // from parent's type.
      parent.addView(root);
    }
    // Failures in bind surface here too, so a layout missing any required id makes inflate throw
    // after the view has already been inflated and, if requested, attached.
    return bind(root);
  }

  @NonNull
  public static FragmentDrawerMenuBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed. The code below turns that id into the error message.
    int id;
    // Each break jumps past the return to the throw at the end. The lookups stop at the first
    // missing id, so only that one is reported, even when several are missing.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches the root's descendants, not the root itself. Its result is cast
      // to the declared variable type, so a view that exists but has the wrong class throws
      // ClassCastException here, not the missing-ID error.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_option;
      LinearLayout clOption = ViewBindings.findChildViewById(rootView, id);
      if (clOption == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_industry;
      ImageView ivIndustry = ViewBindings.findChildViewById(rootView, id);
      if (ivIndustry == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_select_corp;
      ImageView ivSelectCorp = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectCorp == null) {
        break missingId;
      }

      id = R.id.iv_service;
      ImageView ivService = ViewBindings.findChildViewById(rootView, id);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      RoundedImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_help;
      LinearLayout llHelp = ViewBindings.findChildViewById(rootView, id);
      if (llHelp == null) {
        break missingId;
      }

      id = R.id.ll_industry_operation;
      LinearLayout llIndustryOperation = ViewBindings.findChildViewById(rootView, id);
      if (llIndustryOperation == null) {
        break missingId;
      }

      id = R.id.ll_service;
      LinearLayout llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_version;
      LinearLayout llVersion = ViewBindings.findChildViewById(rootView, id);
      if (llVersion == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      LinearLayout llVip = ViewBindings.findChildViewById(rootView, id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.rl_industry;
      RelativeLayout rlIndustry = ViewBindings.findChildViewById(rootView, id);
      if (rlIndustry == null) {
        break missingId;
      }

      // Each lookup follows the same pattern: set id first, then search. The order of assignments
      // to id is what makes the final message name the right view.
      id = R.id.rl_marketing;
      RelativeLayout rlMarketing = ViewBindings.findChildViewById(rootView, id);
      if (rlMarketing == null) {
        break missingId;
      }

      id = R.id.rl_pay_state;
      RelativeLayout rlPayState = ViewBindings.findChildViewById(rootView, id);
      if (rlPayState == null) {
        break missingId;
      }

      // The cast runs only after the earlier lookups succeed. A root that is not a RelativeLayout
      // therefore throws ClassCastException here, unless an earlier id was missing, in which case
      // the NullPointerException for that id comes first.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_campaign;
      TextView tvCampaign = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaign == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_corporation_name;
      TextView tvCorporationName = ViewBindings.findChildViewById(rootView, id);
      if (tvCorporationName == null) {
        break missingId;
      }

      id = R.id.tv_division;
      TextView tvDivision = ViewBindings.findChildViewById(rootView, id);
      if (tvDivision == null) {
        break missingId;
      }

      id = R.id.tv_fund;
      TextView tvFund = ViewBindings.findChildViewById(rootView, id);
      if (tvFund == null) {
        break missingId;
      }

      id = R.id.tv_industry;
      TextView tvIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustry == null) {
        break missingId;
      }

      id = R.id.tv_joint_mall;
      TextView tvJointMall = ViewBindings.findChildViewById(rootView, id);
      if (tvJointMall == null) {
        break missingId;
      }

      id = R.id.tv_loans;
      TextView tvLoans = ViewBindings.findChildViewById(rootView, id);
      if (tvLoans == null) {
        break missingId;
      }

      id = R.id.tv_mall;
      TextView tvMall = ViewBindings.findChildViewById(rootView, id);
      if (tvMall == null) {
        break missingId;
      }

      id = R.id.tv_marketing;
      TextView tvMarketing = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketing == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_operation;
      TextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      // Lookups are independent of one another: finding one view never depends on another's
      // result, so reordering them changes only which missing id gets reported first.
      id = R.id.tv_pay_state;
      TextView tvPayState = ViewBindings.findChildViewById(rootView, id);
      if (tvPayState == null) {
        break missingId;
      }

      id = R.id.tv_port;
      TextView tvPort = ViewBindings.findChildViewById(rootView, id);
      if (tvPort == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_purchase;
      TextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.tv_rebate;
      TextView tvRebate = ViewBindings.findChildViewById(rootView, id);
      if (tvRebate == null) {
        break missingId;
      }

      id = R.id.tv_sale_authority;
      TextView tvSaleAuthority = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleAuthority == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_staff_name;
      TextView tvStaffName = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffName == null) {
        break missingId;
      }

      id = R.id.tv_staff_role;
      TextView tvStaffRole = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffRole == null) {
        break missingId;
      }

      id = R.id.tv_statistics;
      TextView tvStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvStatistics == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tv_supply;
      TextView tvSupply = ViewBindings.findChildViewById(rootView, id);
      if (tvSupply == null) {
        break missingId;
      }

      id = R.id.tv_validity;
      TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      // BoldTextView is an app widget class. As with the avatar, the layout must declare that
      // class, or a subclass, at tv_version, or this assignment fails with a ClassCastException.
      id = R.id.tv_version;
      BoldTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_warehouse;
      TextView tvWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouse == null) {
        break missingId;
      }

      // Last required lookup. Passing it means every id checked above was present with a
      // compatible type, which is the only way to reach the return.
      id = R.id.view_msg;
      View viewMsg = ViewBindings.findChildViewById(rootView, id);
      if (viewMsg == null) {
        break missingId;
      }

      // rootView is cast again for the private field, and rlRoot carries the same object from the
      // earlier cast, so both point at one view. Argument order mirrors the constructor's
      // parameter list one for one.
      return new FragmentDrawerMenuBinding((RelativeLayout) rootView, banner, clBottom, clContent,
          clOption, ivCode, ivIndustry, ivMsg, ivScan, ivSelectCorp, ivService, ivSetting,
          ivUserAvatar, llCode, llHelp, llIndustryOperation, llService, llSetting, llVersion, llVip,
          rlIndustry, rlMarketing, rlPayState, rlRoot, scrollView, tvCampaign, tvCode,
          tvCorporationName, tvDivision, tvFund, tvIndustry, tvJointMall, tvLoans, tvMall,
          tvMarketing, tvMsg, tvOperation, tvPayState, tvPort, tvProduct, tvPurchase, tvRebate,
          tvSaleAuthority, tvSetting, tvStaffName, tvStaffRole, tvStatistics, tvStore, tvSupply,
          tvValidity, tvVersion, tvWarehouse, viewMsg);
    }
    // Reached only through a break. getResourceName returns the full resource name in the form
    // package:type/entry, so a missing tv_port yields a message ending in id/tv_port, preceded by
    // the app's package name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, not a checked exception, so callers of bind and inflate are
    // not forced to catch it. A missing view fails at bind time, not later when a field is first
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
