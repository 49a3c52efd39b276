/*
 * Binds the total row: a RelativeLayout root with a title TextView and a NumberTextView subtitle.
 * inflate loads the layout and forwards it to bind. bind requires both children, checking title
 * first, and returns a binding holding the root and the two views. A missing child ends in a
 * NullPointerException that names its ID.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.paifa.operator.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberTextView;

/**
 * Binding for item_of_operation_detail_total. Its layout and IDs are the app's (com.paifa.operator.R).
 */
public final class ItemOfOperationDetailTotalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final NumberTextView tvSubTitle;

  private ItemOfOperationDetailTotalBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView title, @NonNull NumberTextView tvSubTitle) {
    this.rootView = rootView;
    this.title = title;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfOperationDetailTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfOperationDetailTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fully qualified R and the imported R are the same class. The inflater does not attach
    // the view; the addView below does when attachToParent is true, and parent must then be
    // non-null.
    View root = inflater.inflate(com.paifa.operator.R.layout.item_of_operation_detail_total,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfOperationDetailTotalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so the error path can report which view failed. Because
      // title is checked first, a layout missing both views reports title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = com.paifa.operator.R.id.tv_sub_title;
      NumberTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Reached only when both children exist. The root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new ItemOfOperationDetailTotalBinding((RelativeLayout) rootView, title, tvSubTitle);
    }
    // Only a break from the block above gets here. id still holds the ID whose lookup returned
    // null, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
