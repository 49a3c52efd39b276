/*
 * Binds the share_product_style_preview views to typed fields: a horizontally scrolling root
 * holding three image views, a LinearLayout and two TextViews. inflate creates the layout and
 * passes the root to bind. bind finds each child by id in a fixed order and either builds the
 * binding with all six or throws NullPointerException naming the first id it could not find. The
 * fields are final, so a binding stays tied to the view tree it was built from.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.paifa.operator.R;

public final class ShareProductStylePreviewBinding implements ViewBinding {
  /**
   * The root is a HorizontalScrollView, which getRoot returns with that type.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final ImageView ivFlowerCode;

  /**
   * Typed as RoundedImageView from the roundedimageview library; a view under iv_logo of another
   * class makes bind throw ClassCastException on assignment.
   */
  @NonNull
  public final RoundedImageView ivLogo;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final LinearLayout rootCode;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvStoreName;

  private ShareProductStylePreviewBinding(@NonNull HorizontalScrollView rootView,
      @NonNull ImageView ivFlowerCode, @NonNull RoundedImageView ivLogo,
      @NonNull ImageView ivProductImage, @NonNull LinearLayout rootCode,
      @NonNull TextView tvProductTitle, @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.ivFlowerCode = ivFlowerCode;
    this.ivLogo = ivLogo;
    this.ivProductImage = ivProductImage;
    this.rootCode = rootCode;
    this.tvProductTitle = tvProductTitle;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareProductStylePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching; the caller must add getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareProductStylePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the addView below does the attaching, so a
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.share_product_style_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareProductStylePreviewBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Lookups go in field order and stop at the first null; with iv_logo absent, for example, id
      // holds R.id.iv_logo when the block exits.
      id = R.id.iv_flower_code;
      ImageView ivFlowerCode = ViewBindings.findChildViewById(rootView, id);
      if (ivFlowerCode == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      RoundedImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.root_code;
      LinearLayout rootCode = ViewBindings.findChildViewById(rootView, id);
      if (rootCode == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      return new ShareProductStylePreviewBinding((HorizontalScrollView) rootView, ivFlowerCode,
          ivLogo, ivProductImage, rootCode, tvProductTitle, tvStoreName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
