/*
 * Gives typed access to the SimpleActionBar, ListView and TextView inside the
 * activity_simple_select_list layout, which is rooted at a LinearLayout. Callers get an instance
 * through inflate, which builds the tree and passes it to bind, or by calling bind on an existing
 * tree. Either way, all three children are found before the private constructor runs, and getRoot
 * returns the root that was bound.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivitySimpleSelectListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView tvInfo;

  private ActivitySimpleSelectListBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull ListView listview, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.listview = listview;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent and no attaching, so no container applies the
    // root's own layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_simple_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleSelectListBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.action_bar;
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // This is reached only after all three lookups succeed; the cast throws ClassCastException
      // if the bound root is not a LinearLayout.
      return new ActivitySimpleSelectListBinding((LinearLayout) rootView, actionBar, listview,
          tvInfo);
    }
    // Example: a tree lacking listview leaves id at R.id.listview, so the exception names listview
    // and tv_info is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
