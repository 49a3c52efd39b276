/*
 * Holds the views of the image title item: a LinearLayout root with a ViewPager, an image
 * container, default and download icons, and text for the image count, recommendation and title.
 * inflate builds the tree, and bind resolves all seven children by id before constructing the
 * holder. A missing child ends binding with an exception that names it. The fields are final, so
 * the holder stays tied to one view tree for its whole lifetime.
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
import androidx.viewpager.widget.ViewPager;

import com.paifa.operator.R;

public final class AdapterGraphicDetailItemTitleBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView ivDefault;

  @NonNull public final ImageView ivDownload;

  @NonNull public final RelativeLayout rlImage;

  @NonNull public final TextView tvImageCount;

  @NonNull public final TextView tvRecommend;

  @NonNull public final TextView tvTitle;

  @NonNull public final ViewPager viewPager;

  private AdapterGraphicDetailItemTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDefault, @NonNull ImageView ivDownload, @NonNull RelativeLayout rlImage,
      @NonNull TextView tvImageCount, @NonNull TextView tvRecommend, @NonNull TextView tvTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivDefault = ivDefault;
    this.ivDownload = ivDownload;
    this.rlImage = rlImage;
    this.tvImageCount = tvImageCount;
    this.tvRecommend = tvRecommend;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGraphicDetailItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller adds the returned root wherever
    // it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGraphicDetailItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for the root's layout params. Attaching is done by the
    // next step, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_graphic_detail_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGraphicDetailItemTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Seven lookups run in a fixed order. If all but view_pager are found, id holds
    // R.id.view_pager at the throw. A missing iv_default stops the search at once, with id set to
    // R.id.iv_default.
    missingId: {
      id = R.id.iv_default;
      ImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.tv_image_count;
      TextView tvImageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCount == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The field type is the androidx ViewPager, so the layout must use that class at this id. A
      // different view type there fails with ClassCastException at this assignment rather than
      // with the missing-id message.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, matching the rootView field
      // type.
      return new AdapterGraphicDetailItemTitleBinding((LinearLayout) rootView, ivDefault,
          ivDownload, rlImage, tvImageCount, tvRecommend, tvTitle, viewPager);
    }
    // Reached only by a break, so id names the first absent view, and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
