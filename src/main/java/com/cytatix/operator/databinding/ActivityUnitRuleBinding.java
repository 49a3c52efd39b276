/*
 * Binds the activity_unit_rule layout, whose root is a ConstraintLayout. inflate creates the tree,
 * and bind pulls out four required child views by id, returning an object whose fields are all
 * non-null. A missing view stops construction with an exception that names it.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityUnitRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final SwitchCompat scUnit;

  @NonNull
  public final SimpleActionBar topBar;

  private ActivityUnitRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listView, @NonNull LinearLayout llHead, @NonNull SwitchCompat scUnit,
      @NonNull SimpleActionBar topBar) {
    this.rootView = rootView;
    this.listView = listView;
    this.llHead = llHead;
    this.scUnit = scUnit;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so inflate returns the layout's own root; the parent, if any,
    // only supplies layout params, and attaching happens next. A true attachToParent with a null
    // parent fails on addView.
    View root = inflater.inflate(R.layout.activity_unit_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitRuleBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // Any failed lookup breaks out to the throw, with id left at the view that was not found.
    // Lookups run list_view, ll_head, sc_unit, top_bar, so the earliest absent one is reported.
    missingId: {
      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.sc_unit;
      SwitchCompat scUnit = ViewBindings.findChildViewById(rootView, id);
      if (scUnit == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Only reached when all four views exist; the root must be a ConstraintLayout or this cast
      // throws.
      return new ActivityUnitRuleBinding((ConstraintLayout) rootView, listView, llHead, scUnit,
          topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
