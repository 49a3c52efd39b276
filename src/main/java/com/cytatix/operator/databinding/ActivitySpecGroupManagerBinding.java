/*
 * Gives typed access to five views of the activity_spec_group_manager layout plus its root. The
 * inflate overloads create the view tree and pass its root to bind. bind finds each view by id,
 * stops at the first one missing and reports it, and otherwise builds an instance whose final
 * fields are all non-null.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivitySpecGroupManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  /**
   * Its id is spelled simpleTextActionBar, unlike the lowercase underscore ids around it, and bind
   * looks it up under exactly that name.
   */
  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  @NonNull
  public final TextView tvSpecName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only bind calls this, once all five views have been found.
   */
  private ActivitySpecGroupManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEdit, @NonNull SwipeRecyclerView recyclerView,
      @NonNull SimpleActionBar simpleTextActionBar, @NonNull TextView tvSpecName,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.recyclerView = recyclerView;
    this.simpleTextActionBar = simpleTextActionBar;
    this.tvSpecName = tvSpecName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecGroupManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes have no container
    // to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The root is added to it below when
    // attachToParent is true, and that case needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_spec_group_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecGroupManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The order of lookups decides which id is reported: with both recycler_view and tv_status
    // absent, the exception names recycler_view.
    missingId: {
      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The view under recycler_view must be a SwipeRecyclerView, or the cast made by this
      // assignment throws ClassCastException.
      SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.simpleTextActionBar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      id = R.id.tv_spec_name;
      TextView tvSpecName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ActivitySpecGroupManagerBinding((LinearLayout) rootView, ivEdit, recyclerView,
          simpleTextActionBar, tvSpecName, tvStatus);
    }
    // The int left in id is turned back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
