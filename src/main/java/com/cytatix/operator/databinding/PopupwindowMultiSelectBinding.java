/*
 * Binds the popupwindow_multi_select layout, whose RelativeLayout root holds a top LinearLayout, a
 * RecyclerView, a bottom RelativeLayout and two TextViews, to typed fields. Both inflate overloads
 * end in bind, and callers may also call bind directly on an existing view. bind resolves each
 * child in a fixed order and stops at the first one that is absent. As a result, every public
 * field of a returned instance is non-null.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class PopupwindowMultiSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCustomizeTitle;

  /**
   * The constructor is private, so instances come only from bind, after every child has been
   * checked.
   */
  private PopupwindowMultiSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llTop, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlBottom, @NonNull TextView tvConfirm,
      @NonNull TextView tvCustomizeTitle) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.recyclerView = recyclerView;
    this.rlBottom = rlBottom;
    this.tvConfirm = tvConfirm;
    this.tvCustomizeTitle = tvCustomizeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // This behaves like inflating with no parent: the root gets no parent layout parameters and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the explicit addView below, so the view is never added twice.
    View root = inflater.inflate(R.layout.popupwindow_multi_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowMultiSelectBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip the constructor and jump straight to the
    // exception. At that point id still names the missing view.
    missingId: {
      // Lookup order decides which id is reported. If both ll_top and tv_confirm are absent, the
      // message names ll_top, because the block breaks at the first null.
      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_customize_title;
      TextView tvCustomizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomizeTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout. Any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new PopupwindowMultiSelectBinding((RelativeLayout) rootView, llTop, recyclerView,
          rlBottom, tvConfirm, tvCustomizeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
