/*
 * Binds a filter group made of a title, a TagFlowLayout of tags and a show-more text inside a
 * LinearLayout root from adapter_filter_item_list. bind looks up the three children in turn and
 * hands them to the private constructor. If any one is absent, bind ends with a
 * NullPointerException naming it, so instances always hold all three views.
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

import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.searchTagView.TagFlowLayout;
import com.paifa.operator.R;

public final class AdapterFilterItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final TextView tvShowMore;

  @NonNull
  public final BoldTextView tvTitle;

  private AdapterFilterItemListBinding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout tagFlowLayout, @NonNull TextView tvShowMore,
      @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.tagFlowLayout = tagFlowLayout;
    this.tvShowMore = tvShowMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFilterItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFilterItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated LinearLayout, not the parent, while
    // still using the parent to build its layout params.
    View root = inflater.inflate(R.layout.adapter_filter_item_list, parent, false);
    // When this is true, parent must be non-null, and the row is added after the parent's existing
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFilterItemListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tag_flow_layout;
      // The lookup is generic, so only the assignment checks the TagFlowLayout type; a view of
      // another type under this id throws ClassCastException.
      TagFlowLayout tagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.tv_show_more;
      TextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterFilterItemListBinding((LinearLayout) rootView, tagFlowLayout, tvShowMore,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
