/*
 * Gives typed access to the activity_auto_print_template layout: a ConstraintLayout root holding a
 * RecyclerView list, a SimpleActionBar, an UnSelectSegmentTabLayout and a plain View. Callers
 * obtain it through inflate, which delegates to bind, or through bind on an existing tree. bind
 * checks the four ids in order and throws on the first missing one, so a returned binding never
 * holds a null view.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.UnSelectSegmentTabLayout;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityAutoPrintTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final UnSelectSegmentTabLayout unTabLayout;

  /**
   * Exposed only as View, so callers needing a subtype must cast it themselves.
   */
  @NonNull
  public final View viewHead;

  private ActivityAutoPrintTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvList, @NonNull SimpleActionBar topBar,
      @NonNull UnSelectSegmentTabLayout unTabLayout, @NonNull View viewHead) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.topBar = topBar;
    this.unTabLayout = unTabLayout;
    this.viewHead = viewHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoPrintTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoPrintTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root for bind. addView follows only
    // when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_auto_print_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoPrintTemplateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Order decides the error: if rv_list and top_bar are both absent, only rv_list is reported.
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.un_tab_layout;
      UnSelectSegmentTabLayout unTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (unTabLayout == null) {
        break missingId;
      }

      id = R.id.view_head;
      View viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, matching getRoot's return type; a layout with
      // another root type throws here.
      return new ActivityAutoPrintTemplateBinding((ConstraintLayout) rootView, rvList, topBar,
          unTabLayout, viewHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
