/*
 * Binds the views of the activity_customer_company_detail layout, rooted in a LinearLayout, to
 * eighteen typed child fields. By widget type they are eight SettingJumpItem rows, five
 * NumberTextView values and two BoldTextView labels, plus a FrameLayout, a TextView and the action
 * bar. inflate creates the tree and hands it to bind, which looks up all eighteen ids in a fixed
 * order. bind constructs the final-field holder only after every lookup succeeds, and a single
 * missing view stops the whole bind with an exception that names it.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityCustomerCompanyDetailBinding implements ViewBinding {
  /**
   * Same object bind was given, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required like every other field, so removing fl_bottom from the layout makes bind throw even
   * though it is only a container.
   */
  @NonNull
  public final FrameLayout flBottom;

  /**
   * The eight SettingJumpItem fields that follow are all required; bind checks them one after
   * another between fl_bottom and top_bar.
   */
  @NonNull
  public final SettingJumpItem sjiAssociationMembers;

  @NonNull
  public final SettingJumpItem sjiBalance;

  @NonNull
  public final SettingJumpItem sjiCloudOrderAddress;

  @NonNull
  public final SettingJumpItem sjiDefaultPrice;

  @NonNull
  public final SettingJumpItem sjiHistoryOrder;

  @NonNull
  public final SettingJumpItem sjiNearDeal;

  @NonNull
  public final SettingJumpItem sjiOrderDebt;

  @NonNull
  public final SettingJumpItem sjiTotalDebt;

  @NonNull
  public final SimpleActionBar topBar;

  /**
   * A view of an incompatible type under one of these ids fails with ClassCastException at its
   * assignment in bind, not with the missing-view exception; views of the same type under swapped
   * ids bind without any error.
   */
  @NonNull
  public final NumberTextView tvBalance;

  @NonNull
  public final BoldTextView tvCompanyName;

  @NonNull
  public final TextView tvCompanyTag;

  @NonNull
  public final BoldTextView tvFinanceFlow;

  @NonNull
  public final NumberTextView tvOrderCount;

  @NonNull
  public final NumberTextView tvOrderDebt;

  @NonNull
  public final NumberTextView tvTotalDebt;

  @NonNull
  public final NumberTextView tvTurnover;

  /**
   * Takes the root plus the eighteen children in the order bind finds them; private so that only
   * bind, after its null checks, can build an instance.
   */
  private ActivityCustomerCompanyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBottom, @NonNull SettingJumpItem sjiAssociationMembers,
      @NonNull SettingJumpItem sjiBalance, @NonNull SettingJumpItem sjiCloudOrderAddress,
      @NonNull SettingJumpItem sjiDefaultPrice, @NonNull SettingJumpItem sjiHistoryOrder,
      @NonNull SettingJumpItem sjiNearDeal, @NonNull SettingJumpItem sjiOrderDebt,
      @NonNull SettingJumpItem sjiTotalDebt, @NonNull SimpleActionBar topBar,
      @NonNull NumberTextView tvBalance, @NonNull BoldTextView tvCompanyName,
      @NonNull TextView tvCompanyTag, @NonNull BoldTextView tvFinanceFlow,
      @NonNull NumberTextView tvOrderCount, @NonNull NumberTextView tvOrderDebt,
      @NonNull NumberTextView tvTotalDebt, @NonNull NumberTextView tvTurnover) {
    this.rootView = rootView;
    this.flBottom = flBottom;
    this.sjiAssociationMembers = sjiAssociationMembers;
    this.sjiBalance = sjiBalance;
    this.sjiCloudOrderAddress = sjiCloudOrderAddress;
    this.sjiDefaultPrice = sjiDefaultPrice;
    this.sjiHistoryOrder = sjiHistoryOrder;
    this.sjiNearDeal = sjiNearDeal;
    this.sjiOrderDebt = sjiOrderDebt;
    this.sjiTotalDebt = sjiTotalDebt;
    this.topBar = topBar;
    this.tvBalance = tvBalance;
    this.tvCompanyName = tvCompanyName;
    this.tvCompanyTag = tvCompanyTag;
    this.tvFinanceFlow = tvFinanceFlow;
    this.tvOrderCount = tvOrderCount;
    this.tvOrderDebt = tvOrderDebt;
    this.tvTotalDebt = tvTotalDebt;
    this.tvTurnover = tvTurnover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerCompanyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root comes back detached and the caller attaches getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerCompanyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not parent; a non-null
    // parent still supplies that root's layout params.
    View root = inflater.inflate(R.layout.activity_customer_company_detail, parent, false);
    // A true attachToParent requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws while the root is already a child of
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerCompanyDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because id is updated before each search, it still holds the failing id when the block is
    // left. If the layout lacked both sji_near_deal and tv_turnover, the break at sji_near_deal
    // ends the block and tv_turnover is never searched.
    missingId: {
      id = R.id.fl_bottom;
      // findChildViewById searches beneath rootView and yields null when no view there has this
      // id.
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.sji_association_members;
      SettingJumpItem sjiAssociationMembers = ViewBindings.findChildViewById(rootView, id);
      if (sjiAssociationMembers == null) {
        break missingId;
      }

      id = R.id.sji_balance;
      SettingJumpItem sjiBalance = ViewBindings.findChildViewById(rootView, id);
      if (sjiBalance == null) {
        break missingId;
      }

      id = R.id.sji_cloud_order_address;
      SettingJumpItem sjiCloudOrderAddress = ViewBindings.findChildViewById(rootView, id);
      if (sjiCloudOrderAddress == null) {
        break missingId;
      }

      id = R.id.sji_default_price;
      SettingJumpItem sjiDefaultPrice = ViewBindings.findChildViewById(rootView, id);
      if (sjiDefaultPrice == null) {
        break missingId;
      }

      id = R.id.sji_history_order;
      SettingJumpItem sjiHistoryOrder = ViewBindings.findChildViewById(rootView, id);
      if (sjiHistoryOrder == null) {
        break missingId;
      }

      id = R.id.sji_near_deal;
      SettingJumpItem sjiNearDeal = ViewBindings.findChildViewById(rootView, id);
      if (sjiNearDeal == null) {
        break missingId;
      }

      id = R.id.sji_order_debt;
      SettingJumpItem sjiOrderDebt = ViewBindings.findChildViewById(rootView, id);
      if (sjiOrderDebt == null) {
        break missingId;
      }

      id = R.id.sji_total_debt;
      SettingJumpItem sjiTotalDebt = ViewBindings.findChildViewById(rootView, id);
      if (sjiTotalDebt == null) {
        break missingId;
      }

      // top_bar is checked after the eight setting rows, so a failure here means all of them were
      // found.
      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      NumberTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      BoldTextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_company_tag;
      TextView tvCompanyTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyTag == null) {
        break missingId;
      }

      id = R.id.tv_finance_flow;
      BoldTextView tvFinanceFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvFinanceFlow == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      NumberTextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_order_debt;
      NumberTextView tvOrderDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDebt == null) {
        break missingId;
      }

      id = R.id.tv_total_debt;
      NumberTextView tvTotalDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDebt == null) {
        break missingId;
      }

      id = R.id.tv_turnover;
      NumberTextView tvTurnover = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnover == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned non-null views; the cast throws
      // ClassCastException if rootView is not a LinearLayout.
      return new ActivityCustomerCompanyDetailBinding((LinearLayout) rootView, flBottom,
          sjiAssociationMembers, sjiBalance, sjiCloudOrderAddress, sjiDefaultPrice,
          sjiHistoryOrder, sjiNearDeal, sjiOrderDebt, sjiTotalDebt, topBar, tvBalance,
          tvCompanyName, tvCompanyTag, tvFinanceFlow, tvOrderCount, tvOrderDebt, tvTotalDebt,
          tvTurnover);
    }
    // getResourceName maps the numeric id to its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so code that wants to handle a missing view
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
