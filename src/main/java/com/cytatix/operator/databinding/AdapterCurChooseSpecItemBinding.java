/*
 * Resolves the seven child views of the adapter_cur_choose_spec_item layout once and keeps them,
 * with the RelativeLayout root, as final fields. Callers read these fields instead of searching
 * the tree again. Both inflate overloads end in bind, which does every lookup, builds the instance
 * through the private constructor and throws if any required child id is absent. Callers that
 * already hold an inflated view can call bind directly.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class AdapterCurChooseSpecItemBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot with its concrete RelativeLayout type, which bind
   * guarantees by casting the view it receives.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivUploadImage;

  @NonNull
  public final LinearLayout lyOpt;

  @NonNull
  public final LinearLayout lyUploadWrap;

  @NonNull
  public final TextView tvDelPic;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpload;

  private AdapterCurChooseSpecItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRank, @NonNull ImageView ivUploadImage, @NonNull LinearLayout lyOpt,
      @NonNull LinearLayout lyUploadWrap, @NonNull TextView tvDelPic, @NonNull TextView tvTitle,
      @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.ivRank = ivRank;
    this.ivUploadImage = ivUploadImage;
    this.lyOpt = lyOpt;
    this.lyUploadWrap = lyUploadWrap;
    this.tvDelPic = tvDelPic;
    this.tvTitle = tvTitle;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCurChooseSpecItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCurChooseSpecItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is left to the next step, so the
    // method returns this layout's own root rather than the parent. A true attachToParent needs a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.adapter_cur_choose_spec_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCurChooseSpecItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is stored before its lookup, so on a break id names the first missing view and the
      // remaining lookups are skipped.
      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.iv_upload_image;
      ImageView ivUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadImage == null) {
        break missingId;
      }

      id = R.id.ly_opt;
      LinearLayout lyOpt = ViewBindings.findChildViewById(rootView, id);
      if (lyOpt == null) {
        break missingId;
      }

      id = R.id.ly_upload_wrap;
      LinearLayout lyUploadWrap = ViewBindings.findChildViewById(rootView, id);
      if (lyUploadWrap == null) {
        break missingId;
      }

      id = R.id.tv_del_pic;
      TextView tvDelPic = ViewBindings.findChildViewById(rootView, id);
      if (tvDelPic == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new AdapterCurChooseSpecItemBinding((RelativeLayout) rootView, ivRank, ivUploadImage,
          lyOpt, lyUploadWrap, tvDelPic, tvTitle, tvUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
