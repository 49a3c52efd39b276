/*
 * Binds the activity_kp_office_reader layout's ConstraintLayout root and two required children, an
 * action bar and a content RelativeLayout. The inflate overloads inflate the layout and pass the
 * result to bind. bind looks up action_bar, then rl_content, and throws with the name of the first
 * one it cannot find.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityKpOfficeReaderBinding implements ViewBinding {
  /**
   * Set only from bind's cast of the view it is given, which must be a ConstraintLayout or the
   * cast fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  @NonNull
  public final RelativeLayout rlContent;

  private ActivityKpOfficeReaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull RelativeLayout rlContent) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.rlContent = rlContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKpOfficeReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKpOfficeReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root comes back; the parent, if any, only supplies
    // layout params until addView below.
    View root = inflater.inflate(R.layout.activity_kp_office_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKpOfficeReaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // action_bar is tried first, so if both ids are absent the error reports action_bar.
      id = R.id.action_bar;
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      // Both lookups returned views, so neither @NonNull field can be null.
      return new ActivityKpOfficeReaderBinding((ConstraintLayout) rootView, actionBar, rlContent);
    }
    // getResourceName converts the failed id into a package:id/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
