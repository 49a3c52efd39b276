/*
 * Binds the three views of the activity_copy_product_detail_multi_spec layout, a KpSmartTable, a
 * SegmentTabLayout and a return text view, under a LinearLayout root. The inflate overloads build
 * the view tree, and bind resolves smartTable, tab_layout and tv_return in that order, throwing
 * NullPointerException that names the first one it cannot find.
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

public final class ActivityCopyProductDetailMultiSpecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KpSmartTable smartTable;

  /**
   * tab_layout is looked up only inside this root, so here it must name a SegmentTabLayout,
   * although the copy product layout uses the same ID name for a different tab widget.
   */
  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final TextView tvReturn;

  private ActivityCopyProductDetailMultiSpecBinding(@NonNull LinearLayout rootView,
      @NonNull KpSmartTable smartTable, @NonNull SegmentTabLayout tabLayout,
      @NonNull TextView tvReturn) {
    this.rootView = rootView;
    this.smartTable = smartTable;
    this.tabLayout = tabLayout;
    this.tvReturn = tvReturn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCopyProductDetailMultiSpecBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCopyProductDetailMultiSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the flag checked next.
    View root = inflater.inflate(R.layout.activity_copy_product_detail_multi_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCopyProductDetailMultiSpecBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // smartTable is checked first, so a layout missing both it and tv_return reports only
      // smartTable.
      id = R.id.smartTable;
      KpSmartTable smartTable = ViewBindings.findChildViewById(rootView, id);
      if (smartTable == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SegmentTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_return;
      TextView tvReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn == null) {
        break missingId;
      }

      return new ActivityCopyProductDetailMultiSpecBinding((LinearLayout) rootView, smartTable,
          tabLayout, tvReturn);
    }
    // Reached only by a break; id then names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
