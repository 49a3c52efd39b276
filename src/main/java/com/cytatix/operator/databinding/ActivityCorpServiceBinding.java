/*
 * Binds the views of the activity_corp_service layout to typed fields, so callers reach them
 * without their own findViewById calls. Either inflate overload builds the view tree from that
 * layout resource and hands its root to bind. bind looks up each of the 28 required child views by
 * id, then passes them with the root, cast to LinearLayout, to the private constructor. bind can
 * also be called on a root that was inflated elsewhere. Every field is final and set once, so a
 * binding always reflects the one view tree it was made from; a fresh inflation needs a fresh
 * binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.BoldTextView;
import com.paifa.operator.R;

/**
 * Implementing ViewBinding lets generic code reach the top view through getRoot without knowing
 * this concrete layout class.
 */
public final class ActivityCorpServiceBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same object bind received, narrowed to LinearLayout,
   * so the layout's top element must be a LinearLayout or bind fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPort;

  @NonNull
  public final TextView line;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llBuyCloud;

  @NonNull
  public final LinearLayout llPc;

  @NonNull
  public final LinearLayout llPort;

  @NonNull
  public final RelativeLayout rlLive;

  /**
   * Only the reference is held here; nothing in this class sets an adapter, so the list stays
   * empty until the caller supplies one.
   */
  @NonNull
  public final RecyclerView rvPort;

  @NonNull
  public final TextView tvBuyCloud;

  @NonNull
  public final TextView tvBuyMorePort;

  @NonNull
  public final TextView tvBuyPc;

  @NonNull
  public final TextView tvCloudExpireTime;

  @NonNull
  public final TextView tvCorp;

  @NonNull
  public final TextView tvCorpName;

  /**
   * Typed as the app's BoldTextView rather than TextView, so the element with this id must be that
   * class or a subclass; otherwise the typed assignment in bind throws ClassCastException instead
   * of returning null.
   */
  @NonNull
  public final BoldTextView tvCorpVersion;

  @NonNull
  public final TextView tvExpireHint;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final BoldTextView tvFeeCorp;

  @NonNull
  public final TextView tvLiveOperate;

  @NonNull
  public final TextView tvLiveSubTitle;

  @NonNull
  public final TextView tvOpenOfficial;

  @NonNull
  public final TextView tvOrderRecord;

  @NonNull
  public final TextView tvPcStatus;

  @NonNull
  public final BoldTextView tvPortNumber;

  @NonNull
  public final TextView tvRenew;

  @NonNull
  public final TextView tvServicePhone;

  @NonNull
  public final BoldTextView tvTrial;

  @NonNull
  public final TextView tvUpgrade;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor just stores the references.
   */
  private ActivityCorpServiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPort,
      @NonNull TextView line, @NonNull LinearLayout llButton, @NonNull LinearLayout llBuyCloud,
      @NonNull LinearLayout llPc, @NonNull LinearLayout llPort, @NonNull RelativeLayout rlLive,
      @NonNull RecyclerView rvPort, @NonNull TextView tvBuyCloud, @NonNull TextView tvBuyMorePort,
      @NonNull TextView tvBuyPc, @NonNull TextView tvCloudExpireTime, @NonNull TextView tvCorp,
      @NonNull TextView tvCorpName, @NonNull BoldTextView tvCorpVersion,
      @NonNull TextView tvExpireHint, @NonNull TextView tvExpireTime,
      @NonNull BoldTextView tvFeeCorp, @NonNull TextView tvLiveOperate,
      @NonNull TextView tvLiveSubTitle, @NonNull TextView tvOpenOfficial,
      @NonNull TextView tvOrderRecord, @NonNull TextView tvPcStatus,
      @NonNull BoldTextView tvPortNumber, @NonNull TextView tvRenew,
      @NonNull TextView tvServicePhone, @NonNull BoldTextView tvTrial,
      @NonNull TextView tvUpgrade) {
    this.rootView = rootView;
    this.ivPort = ivPort;
    this.line = line;
    this.llButton = llButton;
    this.llBuyCloud = llBuyCloud;
    this.llPc = llPc;
    this.llPort = llPort;
    this.rlLive = rlLive;
    this.rvPort = rvPort;
    this.tvBuyCloud = tvBuyCloud;
    this.tvBuyMorePort = tvBuyMorePort;
    this.tvBuyPc = tvBuyPc;
    this.tvCloudExpireTime = tvCloudExpireTime;
    this.tvCorp = tvCorp;
    this.tvCorpName = tvCorpName;
    this.tvCorpVersion = tvCorpVersion;
    this.tvExpireHint = tvExpireHint;
    this.tvExpireTime = tvExpireTime;
    this.tvFeeCorp = tvFeeCorp;
    this.tvLiveOperate = tvLiveOperate;
    this.tvLiveSubTitle = tvLiveSubTitle;
    this.tvOpenOfficial = tvOpenOfficial;
    this.tvOrderRecord = tvOrderRecord;
    this.tvPcStatus = tvPcStatus;
    this.tvPortNumber = tvPortNumber;
    this.tvRenew = tvRenew;
    this.tvServicePhone = tvServicePhone;
    this.tvTrial = tvTrial;
    this.tvUpgrade = tvUpgrade;
  }

  /**
   * Returns the same LinearLayout that bind was given, the view an activity passes to
   * setContentView or a parent holds as a child.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent LayoutParams; code
   * that attaches the root later must supply params or accept the defaults.
   */
  @NonNull
  public static ActivityCorpServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCorpServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams for the root from its layout_
    // attributes, but attachToRoot is false so the view comes back unattached; attaching, when
    // asked for, is done by the addView on the next lines.
    View root = inflater.inflate(R.layout.activity_corp_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, but bind reads only the root's own subtree, so attaching does
    // not change which views are found.
    return bind(root);
  }

  /**
   * Lookups run in field order. For example, if the layout has iv_port, line, ll_button and
   * ll_buy_cloud but no ll_pc, the fifth lookup returns null, the break leaves id at R.id.ll_pc,
   * and the method throws rather than return a binding with a null field.
   */
  @NonNull
  public static ActivityCorpServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv_port;
      ImageView ivPort = ViewBindings.findChildViewById(rootView, id);
      if (ivPort == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.ll_buy_cloud;
      LinearLayout llBuyCloud = ViewBindings.findChildViewById(rootView, id);
      if (llBuyCloud == null) {
        break missingId;
      }

      id = R.id.ll_pc;
      LinearLayout llPc = ViewBindings.findChildViewById(rootView, id);
      if (llPc == null) {
        break missingId;
      }

      id = R.id.ll_port;
      LinearLayout llPort = ViewBindings.findChildViewById(rootView, id);
      if (llPort == null) {
        break missingId;
      }

      id = R.id.rl_live;
      RelativeLayout rlLive = ViewBindings.findChildViewById(rootView, id);
      if (rlLive == null) {
        break missingId;
      }

      id = R.id.rv_port;
      RecyclerView rvPort = ViewBindings.findChildViewById(rootView, id);
      if (rvPort == null) {
        break missingId;
      }

      id = R.id.tv_buy_cloud;
      TextView tvBuyCloud = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCloud == null) {
        break missingId;
      }

      id = R.id.tv_buy_more_port;
      TextView tvBuyMorePort = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyMorePort == null) {
        break missingId;
      }

      id = R.id.tv_buy_pc;
      TextView tvBuyPc = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPc == null) {
        break missingId;
      }

      id = R.id.tv_cloud_expire_time;
      TextView tvCloudExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_corp;
      TextView tvCorp = ViewBindings.findChildViewById(rootView, id);
      if (tvCorp == null) {
        break missingId;
      }

      id = R.id.tv_corp_name;
      TextView tvCorpName = ViewBindings.findChildViewById(rootView, id);
      if (tvCorpName == null) {
        break missingId;
      }

      id = R.id.tv_corp_version;
      BoldTextView tvCorpVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCorpVersion == null) {
        break missingId;
      }

      id = R.id.tv_expire_hint;
      TextView tvExpireHint = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireHint == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_fee_corp;
      BoldTextView tvFeeCorp = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeCorp == null) {
        break missingId;
      }

      id = R.id.tv_live_operate;
      TextView tvLiveOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveOperate == null) {
        break missingId;
      }

      id = R.id.tv_live_sub_title;
      TextView tvLiveSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_open_official;
      TextView tvOpenOfficial = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenOfficial == null) {
        break missingId;
      }

      id = R.id.tv_order_record;
      TextView tvOrderRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRecord == null) {
        break missingId;
      }

      id = R.id.tv_pc_status;
      TextView tvPcStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPcStatus == null) {
        break missingId;
      }

      id = R.id.tv_port_number;
      BoldTextView tvPortNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPortNumber == null) {
        break missingId;
      }

      id = R.id.tv_renew;
      TextView tvRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvRenew == null) {
        break missingId;
      }

      id = R.id.tv_service_phone;
      TextView tvServicePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvServicePhone == null) {
        break missingId;
      }

      id = R.id.tv_trial;
      BoldTextView tvTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvTrial == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned a view, so every constructor argument is
      // non-null; the cast of rootView is checked only here and throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityCorpServiceBinding((LinearLayout) rootView, ivPort, line, llButton,
          llBuyCloud, llPc, llPort, rlLive, rvPort, tvBuyCloud, tvBuyMorePort, tvBuyPc,
          tvCloudExpireTime, tvCorp, tvCorpName, tvCorpVersion, tvExpireHint, tvExpireTime,
          tvFeeCorp, tvLiveOperate, tvLiveSubTitle, tvOpenOfficial, tvOrderRecord, tvPcStatus,
          tvPortNumber, tvRenew, tvServicePhone, tvTrial, tvUpgrade);
    }
    // getResourceName turns the integer id into its full name in package:type/entry form, so the
    // message names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps the @NonNull promise on every field: a caller gets either a complete
    // binding or an exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
