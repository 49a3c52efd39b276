/*
 * Inflates or wraps the new_version_dialog_layout and keeps references to its nine identified
 * views beside the FrameLayout root. These are four TextViews, two plain Views, a FrameLayout, a
 * LinearLayout and a ConstraintLayout. Both inflate overloads end in bind, which resolves each id
 * under the root and calls the constructor only when every lookup succeeds. Otherwise it throws a
 * NullPointerException with the missing id's resource name.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class NewVersionDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dialogCancelButton;

  @NonNull
  public final TextView dialogOkButton;

  @NonNull
  public final View dialogVerticalSplit;

  /**
   * flContent is looked up by R.id.fl_content beneath the root, whereas getRoot returns the
   * FrameLayout root itself.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * llBody is declared and cast as ConstraintLayout, so the layout must use that class, or a
   * subclass, for ll_body.
   */
  @NonNull
  public final ConstraintLayout llBody;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvNewVersionTips;

  @NonNull
  public final View view;

  private NewVersionDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView dialogCancelButton, @NonNull TextView dialogOkButton,
      @NonNull View dialogVerticalSplit, @NonNull FrameLayout flContent,
      @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout llBody,
      @NonNull TextView tvNewVersion, @NonNull TextView tvNewVersionTips, @NonNull View view) {
    this.rootView = rootView;
    this.dialogCancelButton = dialogCancelButton;
    this.dialogOkButton = dialogOkButton;
    this.dialogVerticalSplit = dialogVerticalSplit;
    this.flContent = flContent;
    this.linearLayout = linearLayout;
    this.llBody = llBody;
    this.tvNewVersion = tvNewVersion;
    this.tvNewVersionTips = tvNewVersionTips;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewVersionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewVersionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while parent still supplies layout params.
    // When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.new_version_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewVersionDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Nine lookups run in field order. If, say, fl_content and view were both absent, the break
    // fires at fl_content and only that name reaches the message.
    missingId: {
      id = R.id.dialog_cancel_button;
      TextView dialogCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_ok_button;
      TextView dialogOkButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogOkButton == null) {
        break missingId;
      }

      id = R.id.dialog_vertical_split;
      // A plain View lookup needs no cast beyond View, so any class under this id is accepted.
      // Typed lookups like the ones above throw ClassCastException on a class mismatch.
      View dialogVerticalSplit = ViewBindings.findChildViewById(rootView, id);
      if (dialogVerticalSplit == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll_body;
      ConstraintLayout llBody = ViewBindings.findChildViewById(rootView, id);
      if (llBody == null) {
        break missingId;
      }

      id = R.id.tv_new_version;
      TextView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_new_version_tips;
      TextView tvNewVersionTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersionTips == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Ten positional arguments with repeated types must match the constructor order exactly; a
      // swap still compiles but binds views to the wrong fields.
      return new NewVersionDialogLayoutBinding((FrameLayout) rootView, dialogCancelButton,
          dialogOkButton, dialogVerticalSplit, flContent, linearLayout, llBody, tvNewVersion,
          tvNewVersionTips, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
