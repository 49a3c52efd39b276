/*
 * Keeps typed references to the activity_voice_broadcast layout. That is one LinearLayout
 * container and six SwitchCompat toggles under a LinearLayout root. inflate builds the layout and
 * passes its root to bind. bind looks up the seven children by id in a fixed order and only builds
 * the object when each is found. A missing child ends bind with a NullPointerException naming its
 * resource id. The fields are final and set once, so the object always refers to the views it was
 * bound to.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class ActivityVoiceBroadcastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the other bound children, this is a LinearLayout container rather than a switch, and it
   * is found under R.id.ll_detail_money.
   */
  @NonNull
  public final LinearLayout llDetailMoney;

  @NonNull
  public final SwitchCompat scCloudOrder;

  @NonNull
  public final SwitchCompat scCloudPay;

  @NonNull
  public final SwitchCompat scDetailMoney;

  @NonNull
  public final SwitchCompat scSendProduct;

  @NonNull
  public final SwitchCompat scSweepPaymentCode;

  @NonNull
  public final SwitchCompat scTouristVoice;

  private ActivityVoiceBroadcastBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDetailMoney, @NonNull SwitchCompat scCloudOrder,
      @NonNull SwitchCompat scCloudPay, @NonNull SwitchCompat scDetailMoney,
      @NonNull SwitchCompat scSendProduct, @NonNull SwitchCompat scSweepPaymentCode,
      @NonNull SwitchCompat scTouristVoice) {
    this.rootView = rootView;
    this.llDetailMoney = llDetailMoney;
    this.scCloudOrder = scCloudOrder;
    this.scCloudPay = scCloudPay;
    this.scDetailMoney = scDetailMoney;
    this.scSendProduct = scSendProduct;
    this.scSweepPaymentCode = scSweepPaymentCode;
    this.scTouristVoice = scTouristVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation but is not attached to here. When
    // attachToParent is true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_voice_broadcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceBroadcastBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup returns null the break leaves id
    // pointing at that view. For example, if sc_cloud_pay and sc_tourist_voice are both absent,
    // sc_cloud_pay is reported because it is checked first.
    missingId: {
      id = R.id.ll_detail_money;
      LinearLayout llDetailMoney = ViewBindings.findChildViewById(rootView, id);
      if (llDetailMoney == null) {
        break missingId;
      }

      id = R.id.sc_cloud_order;
      SwitchCompat scCloudOrder = ViewBindings.findChildViewById(rootView, id);
      if (scCloudOrder == null) {
        break missingId;
      }

      id = R.id.sc_cloud_pay;
      SwitchCompat scCloudPay = ViewBindings.findChildViewById(rootView, id);
      if (scCloudPay == null) {
        break missingId;
      }

      id = R.id.sc_detail_money;
      SwitchCompat scDetailMoney = ViewBindings.findChildViewById(rootView, id);
      if (scDetailMoney == null) {
        break missingId;
      }

      id = R.id.sc_send_product;
      SwitchCompat scSendProduct = ViewBindings.findChildViewById(rootView, id);
      if (scSendProduct == null) {
        break missingId;
      }

      id = R.id.sc_sweep_payment_code;
      SwitchCompat scSweepPaymentCode = ViewBindings.findChildViewById(rootView, id);
      if (scSweepPaymentCode == null) {
        break missingId;
      }

      id = R.id.sc_tourist_voice;
      SwitchCompat scTouristVoice = ViewBindings.findChildViewById(rootView, id);
      if (scTouristVoice == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast requires the root to be a
      // LinearLayout, or it throws ClassCastException.
      return new ActivityVoiceBroadcastBinding((LinearLayout) rootView, llDetailMoney, scCloudOrder,
          scCloudPay, scDetailMoney, scSendProduct, scSweepPaymentCode, scTouristVoice);
    }
    // Converts the failed id into its resource name, such as package:id/sc_cloud_pay, so the
    // exception message says which view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
