/*
 * Binds the activity_kplogin layout, rooted in a RelativeLayout, to seven required children: an
 * action bar, two images, two RelativeLayout sections and two text views. Both inflate overloads
 * inflate the layout and call bind. bind resolves each id in a fixed sequence and builds the
 * holder only when all seven exist. If any lookup fails, bind throws with the resource name of the
 * first id not found.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityKploginBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout to fill this field, so a layout with another root
   * type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final RelativeLayout rlQrcode;

  @NonNull
  public final RelativeLayout rlScanSuccess;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvScanSuccess;

  /**
   * Private; every argument comes from a successful non-null lookup in bind.
   */
  private ActivityKploginBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull ImageView ivOk, @NonNull ImageView ivQrCode,
      @NonNull RelativeLayout rlQrcode, @NonNull RelativeLayout rlScanSuccess,
      @NonNull TextView tvInfo, @NonNull TextView tvScanSuccess) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.ivOk = ivOk;
    this.ivQrCode = ivQrCode;
    this.rlQrcode = rlQrcode;
    this.rlScanSuccess = rlScanSuccess;
    this.tvInfo = tvInfo;
    this.tvScanSuccess = tvScanSuccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKploginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKploginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root; a true value would return the parent
    // instead.
    View root = inflater.inflate(R.layout.activity_kplogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKploginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step records the id before looking it up, so a break leaves id naming the view that
      // failed.
      id = R.id.action_bar;
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.iv_ok;
      ImageView ivOk = ViewBindings.findChildViewById(rootView, id);
      if (ivOk == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      // Reaching this lookup means action_bar, iv_ok and iv_qr_code were all found.
      id = R.id.rl_qrcode;
      RelativeLayout rlQrcode = ViewBindings.findChildViewById(rootView, id);
      if (rlQrcode == null) {
        break missingId;
      }

      id = R.id.rl_scan_success;
      RelativeLayout rlScanSuccess = ViewBindings.findChildViewById(rootView, id);
      if (rlScanSuccess == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_scan_success;
      TextView tvScanSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvScanSuccess == null) {
        break missingId;
      }

      // Every one of the seven lookups produced a view, so all the @NonNull fields are set.
      return new ActivityKploginBinding((RelativeLayout) rootView, actionBar, ivOk, ivQrCode,
          rlQrcode, rlScanSuccess, tvInfo, tvScanSuccess);
    }
    // Formats the failed id as package:id/entry, e.g. one ending in id/tv_info, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
