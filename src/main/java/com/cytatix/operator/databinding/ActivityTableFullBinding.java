/*
 * Binds the four views of the activity_table_full layout: a KpSmartTable, a SegmentTabLayout and
 * two TextViews. Both inflate methods end in bind, which looks up each id in order. It either
 * returns the filled object or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SegmentTabLayout;
import com.cytatix.operator.widget.KpSmartTable;
import com.paifa.operator.R;

public final class ActivityTableFullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.smartTable, a camel case id, unlike the snake_case ids of the other three
   * fields.
   */
  @NonNull
  public final KpSmartTable smartTable;

  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvReturn;

  private ActivityTableFullBinding(@NonNull LinearLayout rootView,
      @NonNull KpSmartTable smartTable, @NonNull SegmentTabLayout tabLayout,
      @NonNull TextView tvEdit, @NonNull TextView tvReturn) {
    this.rootView = rootView;
    this.smartTable = smartTable;
    this.tabLayout = tabLayout;
    this.tvEdit = tvEdit;
    this.tvReturn = tvReturn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTableFullBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTableFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the result is the layout's own root, which bind needs; parent only
    // supplies layout params. A true attachToParent flag then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_table_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTableFullBinding bind(@NonNull View rootView) {
    // On the first missing view the block is left with its id still set, for the error below.
    int id;
    missingId: {
      // If smartTable and tv_return are both missing, only smartTable is reported, since it is
      // checked first.
      id = R.id.smartTable;
      // The typed assignment casts the lookup result, so a view under this id that is not a
      // KpSmartTable throws ClassCastException here.
      KpSmartTable smartTable = ViewBindings.findChildViewById(rootView, id);
      if (smartTable == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SegmentTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_return;
      TextView tvReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout even when all four children resolve.
      return new ActivityTableFullBinding((LinearLayout) rootView, smartTable, tabLayout, tvEdit,
          tvReturn);
    }
    // The id is resolved to its package:type/entry name so the message reads as, for example,
    // id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
