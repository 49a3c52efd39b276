/*
 * Gives typed access to the loading_progress_dialog_layout tree: a LinearLayout root with a
 * ProgressBar and two TextViews. inflate builds the tree and hands it to bind, which looks each
 * child up once in the order progress, tipTextView, tv_progress and throws at the first absent
 * one, so an instance always has all four fields set.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class LoadingProgressDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tipTextView;

  @NonNull
  public final TextView tvProgress;

  private LoadingProgressDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progress, @NonNull TextView tipTextView, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.progress = progress;
    this.tipTextView = tipTextView;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.loading_progress_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingProgressDialogLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID below.
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The tipTextView id is also looked up for loading_dialog_layout; this lookup searches only
      // under this root, so it returns this tree's view.
      id = R.id.tipTextView;
      TextView tipTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipTextView == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new LoadingProgressDialogLayoutBinding((LinearLayout) rootView, progress, tipTextView,
          tvProgress);
    }
    // Only a break reaches here; for example, a missing tv_progress yields a message ending in the
    // package:id/tv_progress name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
