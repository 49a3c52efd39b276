/*
 * Inflates the dialog_select_area layout and keeps typed references to its exit image, tab strip,
 * title and view pager. Both inflate overloads end in bind. bind looks up each required child by
 * id in a fixed order and builds the instance only when all four are present; otherwise it throws
 * NullPointerException naming the first id it could not find.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.paifa.operator.R;

public final class DialogSelectAreaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView selectAreaExit;

  @NonNull
  public final TabLayout selectAreaTab;

  @NonNull
  public final TextView selectAreaTitle;

  @NonNull
  public final ViewPager selectAreaViewPager;

  private DialogSelectAreaBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView selectAreaExit, @NonNull TabLayout selectAreaTab,
      @NonNull TextView selectAreaTitle, @NonNull ViewPager selectAreaViewPager) {
    this.rootView = rootView;
    this.selectAreaExit = selectAreaExit;
    this.selectAreaTab = selectAreaTab;
    this.selectAreaTitle = selectAreaTitle;
    this.selectAreaViewPager = selectAreaViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which is what bind needs, rather
    // than parent. Parent still supplies layout params, and the addView below does the attaching;
    // true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_select_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectAreaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.select_area_exit;
      ImageView selectAreaExit = ViewBindings.findChildViewById(rootView, id);
      if (selectAreaExit == null) {
        break missingId;
      }

      id = R.id.select_area_tab;
      TabLayout selectAreaTab = ViewBindings.findChildViewById(rootView, id);
      if (selectAreaTab == null) {
        break missingId;
      }

      id = R.id.select_area_title;
      TextView selectAreaTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectAreaTitle == null) {
        break missingId;
      }

      id = R.id.select_area_view_Pager;
      ViewPager selectAreaViewPager = ViewBindings.findChildViewById(rootView, id);
      if (selectAreaViewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; any other root type fails
      // with ClassCastException.
      return new DialogSelectAreaBinding((RelativeLayout) rootView, selectAreaExit, selectAreaTab,
          selectAreaTitle, selectAreaViewPager);
    }
    // id still holds the value assigned just before the break. For example, if only the tab is
    // absent, the message names R.id.select_area_tab, and the title and pager are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
