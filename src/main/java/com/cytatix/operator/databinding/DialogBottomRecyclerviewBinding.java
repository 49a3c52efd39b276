/*
 * Gives typed access to the dialog_bottom_recyclerview layout: a LinearLayout root with a
 * ClearableEditText, a FrameLayout, a close image, a RecyclerView, a title text and a vEmpty view.
 * The inflate overloads build the tree and pass its root to bind. bind looks each child up by id
 * in the order written and builds the binding only when all six are found. The first missing one
 * stops the search and is reported in a NullPointerException. After construction the binding only
 * holds these final references.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.ClearableEditText;
import com.paifa.operator.R;

public final class DialogBottomRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearableEditText cetFilter;

  @NonNull
  public final FrameLayout flFilter;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vEmpty;

  /**
   * The constructor is private, so instances come only from bind, which has already rejected null
   * views. It stores the arguments without further checks.
   */
  private DialogBottomRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull ClearableEditText cetFilter, @NonNull FrameLayout flFilter,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvContent, @NonNull TextView tvTitle,
      @NonNull View vEmpty) {
    this.rootView = rootView;
    this.cetFilter = cetFilter;
    this.flFilter = flFilter;
    this.ivClose = ivClose;
    this.rvContent = rvContent;
    this.tvTitle = tvTitle;
    this.vEmpty = vEmpty;
  }

  /**
   * This overrides ViewBinding's return type with LinearLayout, the type bind cast the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the caller must add the returned root somewhere
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the parent's layout params apply to the root's layout
    // attributes. It also makes the inflater return the root itself for bind.
    View root = inflater.inflate(R.layout.dialog_bottom_recyclerview, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomRecyclerviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which the error below reports.
    int id;
    // Lookups start with cet_filter and end with v_empty. If only fl_filter were absent, the break
    // would come right after the cet_filter lookup, and the message would name fl_filter.
    missingId: {
      id = R.id.cet_filter;
      // The generic lookup is cast to ClearableEditText on assignment, so a view with this id but
      // another class fails with ClassCastException.
      ClearableEditText cetFilter = ViewBindings.findChildViewById(rootView, id);
      if (cetFilter == null) {
        break missingId;
      }

      id = R.id.fl_filter;
      FrameLayout flFilter = ViewBindings.findChildViewById(rootView, id);
      if (flFilter == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_empty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      // This line is reached only when all six lookups are non-null. The root cast fails with
      // ClassCastException if the root passed to bind is not a LinearLayout.
      return new DialogBottomRecyclerviewBinding((LinearLayout) rootView, cetFilter, flFilter,
          ivClose, rvContent, tvTitle, vEmpty);
    }
    // Resolves the id left by the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
