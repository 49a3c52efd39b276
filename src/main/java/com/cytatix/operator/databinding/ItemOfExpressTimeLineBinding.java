/*
 * Wraps one inflated timeline row: a RelativeLayout root holding three plain views, a completion
 * image, an inner RelativeLayout and three text views, each reached through a final field. Both
 * inflate overloads end in bind. bind looks up the eight children by id in a fixed order and
 * builds the instance only when all of them are found; otherwise it throws, naming the first id
 * that was absent.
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

import com.paifa.operator.R;

public final class ItemOfExpressTimeLineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final View circle;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final RelativeLayout rlTimeLine;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  private ItemOfExpressTimeLineBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomLine, @NonNull View circle, @NonNull ImageView ivComplete,
      @NonNull RelativeLayout rlTimeLine, @NonNull View topLine, @NonNull TextView tvContent,
      @NonNull TextView tvDate, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.circle = circle;
    this.ivComplete = ivComplete;
    this.rlTimeLine = rlTimeLine;
    this.topLine = topLine;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfExpressTimeLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfExpressTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so its layout params are built, and attaching is left to the addView
    // call below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_of_express_time_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfExpressTimeLineBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Lookups run in this order and stop at the first failure, so if both circle and tv_time are
    // absent only circle is reported; findChildViewById searches beneath the root's children
    // rather than matching the root itself.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.circle;
      View circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.iv_complete;
      ImageView ivComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivComplete == null) {
        break missingId;
      }

      id = R.id.rl_time_line;
      RelativeLayout rlTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeLine == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a RelativeLayout, even when
      // every child was found.
      return new ItemOfExpressTimeLineBinding((RelativeLayout) rootView, bottomLine, circle,
          ivComplete, rlTimeLine, topLine, tvContent, tvDate, tvTime);
    }
    // Reached only through a break, so id still holds the failed lookup; getResourceName turns it
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
