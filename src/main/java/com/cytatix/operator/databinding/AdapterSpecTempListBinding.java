/*
 * Binds the adapter_spec_temp_list layout, rooted at a SwipeMenuLayout, to typed fields for its
 * image, inner RelativeLayout and four text views. Both inflate overloads end in bind, which finds
 * every child by id and builds an instance only once all of them are present, so each field is
 * non-null.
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

import com.cytatix.operator.widget.SwipeMenuLayout;
import com.paifa.operator.R;

public final class AdapterSpecTempListBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvValue;

  private AdapterSpecTempListBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ImageView ivNext, @NonNull RelativeLayout root,
      @NonNull SwipeMenuLayout swipeLayout, @NonNull TextView tvDel, @NonNull TextView tvName,
      @NonNull TextView tvTop, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.root = root;
    this.swipeLayout = swipeLayout;
    this.tvDel = tvDel;
    this.tvName = tvName;
    this.tvTop = tvTop;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root takes no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static AdapterSpecTempListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSpecTempListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, which bind needs, while parent
    // still supplies layout params; attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_spec_temp_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSpecTempListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from this block skips the constructor and lands on the error path with id still
    // holding the failed lookup. Lookups run in this order, so if both tv_del and tv_name are
    // absent, the message names tv_del.
    missingId: {
      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // Not looked up, because the root itself is the swipe layout; a root of any other type fails
      // this cast with a ClassCastException.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new AdapterSpecTempListBinding((SwipeMenuLayout) rootView, ivNext, root,
          swipeLayout, tvDel, tvName, tvTop, tvValue);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
