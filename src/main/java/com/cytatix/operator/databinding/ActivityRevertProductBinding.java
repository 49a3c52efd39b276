/*
 * Binds the activity_revert_product layout, whose root is a LinearLayout, exposing only the
 * simpleActionbar child besides the root. The inflate overloads inflate the layout and optionally
 * add it to a parent, then bind finds simple_actionbar by id, throwing a NullPointerException with
 * its resource name if it is absent.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityRevertProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleActionBar simpleActionbar;

  private ActivityRevertProductBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleActionBar simpleActionbar) {
    this.rootView = rootView;
    this.simpleActionbar = simpleActionbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRevertProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRevertProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's root rather than parent because adding to parent is left
    // to the check below.
    View root = inflater.inflate(R.layout.activity_revert_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRevertProductBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.simple_actionbar;
      SimpleActionBar simpleActionbar = ViewBindings.findChildViewById(rootView, id);
      if (simpleActionbar == null) {
        break missingId;
      }

      // Reached only once simpleActionbar is found; the LinearLayout cast throws
      // ClassCastException if the root is of another class.
      return new ActivityRevertProductBinding((LinearLayout) rootView, simpleActionbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
