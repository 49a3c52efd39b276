/*
 * Binds the eight required child views of the dialog_filter_right layout, including a
 * LoadingImageView, a RecyclerView and a second LinearLayout under ll_root. Inflation and binding
 * follow a single path: inflate passes the root to bind, which looks up each ID in a fixed order.
 * It either builds the binding through the private constructor or throws a NullPointerException
 * naming the first view it could not find.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.LoadingImageView;
import com.paifa.operator.R;

public final class DialogFilterRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingImageView ivLoading;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Separate from rootView: it comes from a lookup below the root, while the root itself comes
   * from the argument passed to bind.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * Bound from R.id.view as a plain View, so any view type under that ID satisfies the lookup.
   */
  @NonNull
  public final View view;

  private DialogFilterRightBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingImageView ivLoading, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llRoot, @NonNull RecyclerView recyclerView, @NonNull TextView tvClear,
      @NonNull TextView tvConfirm, @NonNull BoldTextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.llBottom = llBottom;
    this.llRoot = llRoot;
    this.recyclerView = recyclerView;
    this.tvClear = tvClear;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true, the root is added by addView,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_filter_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterRightBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // This is the first lookup, so a missing iv_loading is reported even if every other view is
      // absent too. The LoadingImageView type also makes the assignment fail with a
      // ClassCastException if a different class carries that ID.
      id = R.id.iv_loading;
      LoadingImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // All eight children were found; the root cast throws a ClassCastException if the inflated
      // root is not a LinearLayout.
      return new DialogFilterRightBinding((LinearLayout) rootView, ivLoading, llBottom, llRoot,
          recyclerView, tvClear, tvConfirm, tvTitle, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
