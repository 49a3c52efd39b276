/*
 * Binds the item_of_flow_opera_remark layout, a RelativeLayout root with two images, a
 * LinearLayout content container and five text views. The inflate overloads build the tree and
 * pass it to bind. bind can also be called on an existing view, such as a recycled item. bind
 * checks each child by id and either returns a complete instance or throws naming the missing id.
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

public final class ItemOfFlowOperaRemarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivContentImage;

  @NonNull
  public final ImageView ivOval;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind, which has already checked that all eight child
   * views are non-null.
   */
  private ItemOfFlowOperaRemarkBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivContentImage, @NonNull ImageView ivOval, @NonNull LinearLayout llContent,
      @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivContentImage = ivContentImage;
    this.ivOval = ivOval;
    this.llContent = llContent;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvSubTitle = tvSubTitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfFlowOperaRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfFlowOperaRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The parent only shapes the root's layout params, and
    // addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.item_of_flow_opera_remark, parent, false);
    // A true attachToParent with a null parent would fail at addView, so callers pair true with a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfFlowOperaRemarkBinding bind(@NonNull View rootView) {
    int id;
    // Each block sets id and then searches. A null result exits the labeled block with id
    // unchanged. For example, if iv_content_image is found but iv_oval is not, the second check
    // breaks and the message names iv_oval.
    missingId: {
      id = R.id.iv_content_image;
      // This image is checked first, so it is reported ahead of any other missing view.
      ImageView ivContentImage = ViewBindings.findChildViewById(rootView, id);
      if (ivContentImage == null) {
        break missingId;
      }

      id = R.id.iv_oval;
      ImageView ivOval = ViewBindings.findChildViewById(rootView, id);
      if (ivOval == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight lookups succeeded. The cast requires the root to be a RelativeLayout.
      return new ItemOfFlowOperaRemarkBinding((RelativeLayout) rootView, ivContentImage, ivOval,
          llContent, tvContent, tvDate, tvSubTitle, tvTime, tvTitle);
    }
    // Converts the id reached by the break into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
