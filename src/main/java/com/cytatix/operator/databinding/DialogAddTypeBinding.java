/*
 * Wraps the dialog_add_type layout, whose root must be a LinearLayout, in an object that holds
 * typed references to eight of its child views. The two inflate methods build the view tree from
 * the layout resource and pass its root to bind, and bind can also be called alone on a tree
 * inflated elsewhere. bind looks up each child by id and either returns a binding with every field
 * set or throws, so a returned instance holds no null view.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class DialogAddTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbUseAllocation;

  @NonNull
  public final ConstraintLayout clAllocation;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final TextView tvAffirm;

  @NonNull
  public final TextView tvAllocationText;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which calls this after every lookup has found its
   * view.
   */
  private DialogAddTypeBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbUseAllocation,
      @NonNull ConstraintLayout clAllocation, @NonNull EditText etContent,
      @NonNull ImageView ivQuestion, @NonNull TextView tvAffirm, @NonNull TextView tvAllocationText,
      @NonNull TextView tvCancel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbUseAllocation = cbUseAllocation;
    this.clAllocation = clAllocation;
    this.etContent = etContent;
    this.ivQuestion = ivQuestion;
    this.tvAffirm = tvAffirm;
    this.tvAllocationText = tvAllocationText;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root gets no layout params from a container and
    // is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is left
    // false so that inflate returns the layout's own root rather than the parent, and the add is
    // done below instead.
    View root = inflater.inflate(R.layout.dialog_add_type, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Views are checked in this order, so if several are absent the exception names the first
      // one here.
      id = R.id.cb_use_allocation;
      CheckBox cbUseAllocation = ViewBindings.findChildViewById(rootView, id);
      if (cbUseAllocation == null) {
        break missingId;
      }

      id = R.id.cl_allocation;
      ConstraintLayout clAllocation = ViewBindings.findChildViewById(rootView, id);
      if (clAllocation == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.tv_affirm;
      TextView tvAffirm = ViewBindings.findChildViewById(rootView, id);
      if (tvAffirm == null) {
        break missingId;
      }

      id = R.id.tv_allocation_text;
      TextView tvAllocationText = ViewBindings.findChildViewById(rootView, id);
      if (tvAllocationText == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogAddTypeBinding((LinearLayout) rootView, cbUseAllocation, clAllocation,
          etContent, ivQuestion, tvAffirm, tvAllocationText, tvCancel, tvTitle);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so a missing
    // cb_use_allocation gives a message ending in id/cb_use_allocation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
