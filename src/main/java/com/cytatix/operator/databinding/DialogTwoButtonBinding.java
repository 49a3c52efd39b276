/*
 * Binds the dialog_two_button layout: a RelativeLayout root plus eight required children, among
 * them three BoldTextView fields, a FrameLayout and an ImageView. inflate produces the tree
 * without attaching, adds it to the parent only when asked, and passes it to bind. bind checks the
 * ids from close_space_view through view_interval in field-name order and throws a
 * NullPointerException naming the first one absent. Only then does it build the instance through
 * the private constructor, so no field is ever null.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.BoldTextView;
import com.paifa.operator.R;

public final class DialogTwoButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View closeSpaceView;

  @NonNull
  public final ImageView ivTopClose;

  /**
   * Typed as FrameLayout, so the view with id ly_content must be a FrameLayout or subclass, or
   * bind fails on the assignment.
   */
  @NonNull
  public final FrameLayout lyContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final BoldTextView tvLeft;

  @NonNull
  public final BoldTextView tvRight;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final View viewInterval;

  /**
   * Private; reachable only from bind after all eight lookups succeed, with arguments in the same
   * order as the fields.
   */
  private DialogTwoButtonBinding(@NonNull RelativeLayout rootView, @NonNull View closeSpaceView,
      @NonNull ImageView ivTopClose, @NonNull FrameLayout lyContent, @NonNull TextView tvContent,
      @NonNull BoldTextView tvLeft, @NonNull BoldTextView tvRight, @NonNull BoldTextView tvTitle,
      @NonNull View viewInterval) {
    this.rootView = rootView;
    this.closeSpaceView = closeSpaceView;
    this.ivTopClose = ivTopClose;
    this.lyContent = lyContent;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.viewInterval = viewInterval;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the root itself, which bind needs, while
    // still letting parent build its layout params.
    View root = inflater.inflate(R.layout.dialog_two_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwoButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.close_space_view;
      View closeSpaceView = ViewBindings.findChildViewById(rootView, id);
      if (closeSpaceView == null) {
        break missingId;
      }

      id = R.id.iv_top_close;
      ImageView ivTopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTopClose == null) {
        break missingId;
      }

      id = R.id.ly_content;
      FrameLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_left;
      BoldTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      BoldTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // view_interval is looked up last, so if every id is missing the message names
      // close_space_view, the first in order.
      id = R.id.view_interval;
      View viewInterval = ViewBindings.findChildViewById(rootView, id);
      if (viewInterval == null) {
        break missingId;
      }

      return new DialogTwoButtonBinding((RelativeLayout) rootView, closeSpaceView, ivTopClose,
          lyContent, tvContent, tvLeft, tvRight, tvTitle, viewInterval);
    }
    // Reports the id held from the failed lookup, as a full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
