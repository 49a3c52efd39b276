/*
 * Gives typed access to the views of history_view_layout, including a TagFlowLayout. The inflate
 * overloads create the tree and pass its root to bind. bind looks up all four children in a fixed
 * order and returns the binding only when every one is found; otherwise it throws with the
 * resource name of the first absent view.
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

import com.cytatix.operator.widget.searchTagView.TagFlowLayout;
import com.paifa.operator.R;

public final class HistoryViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClearRecent;

  @NonNull
  public final TagFlowLayout tagRecent;

  @NonNull
  public final TextView tvNoHistory;

  @NonNull
  public final TextView tvTitle;

  private HistoryViewLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClearRecent,
      @NonNull TagFlowLayout tagRecent, @NonNull TextView tvNoHistory, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClearRecent = ivClearRecent;
    this.tagRecent = tagRecent;
    this.tvNoHistory = tvNoHistory;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.history_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryViewLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    // id is overwritten before each lookup, so a check that breaks out leaves it holding the ID
    // that was not found. For example, if iv_clear_recent and tag_recent resolve but tv_no_history
    // does not, the message names tv_no_history and tv_title is never searched.
    missingId: {
      id = R.id.iv_clear_recent;
      ImageView ivClearRecent = ViewBindings.findChildViewById(rootView, id);
      if (ivClearRecent == null) {
        break missingId;
      }

      id = R.id.tag_recent;
      TagFlowLayout tagRecent = ViewBindings.findChildViewById(rootView, id);
      if (tagRecent == null) {
        break missingId;
      }

      id = R.id.tv_no_history;
      TextView tvNoHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvNoHistory == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout. Any other root type
      // fails here with a ClassCastException rather than the missing-view error.
      return new HistoryViewLayoutBinding((LinearLayout) rootView, ivClearRecent, tagRecent,
          tvNoHistory, tvTitle);
    }
    // getResourceName yields the full package:type/entry form, so the message pinpoints which
    // layout ID was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
