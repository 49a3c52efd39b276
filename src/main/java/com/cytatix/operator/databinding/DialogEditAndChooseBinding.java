/*
 * Binds a dialog layout with a LinearLayout root and six required children: an EditText, an
 * ImageView, three BoldTextViews and a plain TextView. inflate builds the root unattached, adds it
 * to parent only on request, and delegates to bind, which checks the ids in declaration order and
 * throws on the first one missing.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.BoldTextView;
import com.paifa.operator.R;

public final class DialogEditAndChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivSelected;

  /**
   * tvCancel, tvOk and tvTitle are declared as BoldTextView; if the view under one of those ids is
   * another class, the assignment in bind fails with ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final BoldTextView tvCancel;

  @NonNull
  public final TextView tvEnable;

  @NonNull
  public final BoldTextView tvOk;

  @NonNull
  public final BoldTextView tvTitle;

  private DialogEditAndChooseBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView ivSelected, @NonNull BoldTextView tvCancel, @NonNull TextView tvEnable,
      @NonNull BoldTextView tvOk, @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivSelected = ivSelected;
    this.tvCancel = tvCancel;
    this.tvEnable = tvEnable;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditAndChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditAndChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the root itself, and parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_edit_and_choose, parent, false);
    // Needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditAndChooseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error below.
    int id;
    missingId: {
      // et_content is checked first, so when several ids are missing only the earliest in this
      // order is named.
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      BoldTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_enable;
      TextView tvEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvEnable == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      BoldTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new DialogEditAndChooseBinding((LinearLayout) rootView, etContent, ivSelected, tvCancel,
          tvEnable, tvOk, tvTitle);
    }
    // getResourceName converts the recorded int id into its readable package:id/name string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
