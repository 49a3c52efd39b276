/*
 * Gives typed access to the eight required child views of the activity_invalid_bind_we_chat layout
 * and to its LinearLayout root. Both inflate overloads inflate the layout and pass the root to
 * bind. bind looks up each child id in a fixed order and builds the holder only when every lookup
 * succeeds. If one fails, bind throws with the resource name of the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.BoldTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.paifa.operator.R;

public final class ActivityInvalidBindWeChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivInvalid;

  @NonNull
  public final RoundedImageView ivMiniLogo;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvCorpName;

  @NonNull
  public final TextView tvMiniName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final BoldTextView tvShare;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityInvalidBindWeChatBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPhone, @NonNull ImageView ivInvalid, @NonNull RoundedImageView ivMiniLogo,
      @NonNull LinearLayout ll, @NonNull TextView tvCorpName, @NonNull TextView tvMiniName,
      @NonNull TextView tvPhone, @NonNull BoldTextView tvShare) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.ivInvalid = ivInvalid;
    this.ivMiniLogo = ivMiniLogo;
    this.ll = ll;
    this.tvCorpName = tvCorpName;
    this.tvMiniName = tvMiniName;
    this.tvPhone = tvPhone;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvalidBindWeChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvalidBindWeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when the caller wants the view attached, because
    // LayoutInflater would then return the parent instead of the new root. The parent is still
    // used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_invalid_bind_we_chat, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvalidBindWeChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that, when a break leaves the block, it still holds the id
      // whose view was null.
      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_invalid;
      ImageView ivInvalid = ViewBindings.findChildViewById(rootView, id);
      if (ivInvalid == null) {
        break missingId;
      }

      id = R.id.iv_mini_logo;
      RoundedImageView ivMiniLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMiniLogo == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_corp_name;
      TextView tvCorpName = ViewBindings.findChildViewById(rootView, id);
      if (tvCorpName == null) {
        break missingId;
      }

      id = R.id.tv_mini_name;
      TextView tvMiniName = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_share;
      BoldTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views, so the @NonNull fields hold real
      // views.
      return new ActivityInvalidBindWeChatBinding((LinearLayout) rootView, etPhone, ivInvalid,
          ivMiniLogo, ll, tvCorpName, tvMiniName, tvPhone, tvShare);
    }
    // getResourceName turns the numeric id into its package:id/entry form. A missing et_phone, for
    // example, is reported as ending in id/et_phone. When several views are missing, only the
    // first in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
