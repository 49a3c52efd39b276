/*
 * Binds the activity_share_product_image layout, whose root is a RelativeLayout, to typed fields.
 * bind looks up each required child in a fixed order. For the preview child, bind hands the found
 * view to ShareProductStylePreviewBinding.bind and stores the nested binding instead of the raw
 * view. Both inflate overloads go through bind, so construction either fails with a
 * NullPointerException naming the first absent id or yields a binding with every field filled.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityShareProductImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCustom;

  @NonNull
  public final LinearLayout llSaveLocal;

  @NonNull
  public final LinearLayout llToWeChat;

  @NonNull
  public final ProgressBar pb;

  /**
   * This holds a nested binding built from the preview view, so the included layout's own views
   * are reached through this object rather than through separate fields here.
   */
  @NonNull
  public final ShareProductStylePreviewBinding preview;

  @NonNull
  public final RelativeLayout rlBody;

  /**
   * rl_root is found by id among rootView's descendants rather than taken from rootView, unlike
   * the value returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  /**
   * The constructor is private, so only bind creates instances, and only once every lookup and the
   * nested preview bind have finished.
   */
  private ActivityShareProductImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImage, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCustom,
      @NonNull LinearLayout llSaveLocal, @NonNull LinearLayout llToWeChat, @NonNull ProgressBar pb,
      @NonNull ShareProductStylePreviewBinding preview, @NonNull RelativeLayout rlBody,
      @NonNull RelativeLayout rlRoot, @NonNull SimpleActionBar simpleTextActionBar) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llBottom = llBottom;
    this.llCustom = llCustom;
    this.llSaveLocal = llSaveLocal;
    this.llToWeChat = llToWeChat;
    this.pb = pb;
    this.preview = preview;
    this.rlBody = rlBody;
    this.rlRoot = rlRoot;
    this.simpleTextActionBar = simpleTextActionBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareProductImageBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareProductImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the RelativeLayout root itself; addView then
    // attaches it only on request, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_share_product_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareProductImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The check order matters for error reporting: when several views are missing, only the first
    // in this sequence is named.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_custom;
      LinearLayout llCustom = ViewBindings.findChildViewById(rootView, id);
      if (llCustom == null) {
        break missingId;
      }

      id = R.id.ll_save_local;
      LinearLayout llSaveLocal = ViewBindings.findChildViewById(rootView, id);
      if (llSaveLocal == null) {
        break missingId;
      }

      id = R.id.ll_to_weChat;
      LinearLayout llToWeChat = ViewBindings.findChildViewById(rootView, id);
      if (llToWeChat == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.preview;
      // This is kept as a plain View because only its presence is checked here; what it contains
      // is left to the nested bind call below.
      View preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }
      // The nested bind runs before rl_body and the later lookups, so any exception it throws
      // surfaces before those ids are checked.
      ShareProductStylePreviewBinding previewBinding = ShareProductStylePreviewBinding.bind(preview);

      id = R.id.rl_body;
      RelativeLayout rlBody = ViewBindings.findChildViewById(rootView, id);
      if (rlBody == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.simpleTextActionBar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another type fails with ClassCastException after
      // all lookups succeed.
      return new ActivityShareProductImageBinding((RelativeLayout) rootView, ivImage, ivLeft,
          ivRight, llBottom, llCustom, llSaveLocal, llToWeChat, pb, previewBinding, rlBody, rlRoot,
          simpleTextActionBar);
    }
    // For example, a missing ll_to_weChat leaves id at R.id.ll_to_weChat, and the message ends in
    // id/ll_to_weChat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
