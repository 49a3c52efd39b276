/*
 * Binds the seven required child views of the dialog_edit_spec_group layout, including one
 * EditText and three views typed as BoldTextView. Inflation goes through bind, which checks each
 * view in order and passes them to the private constructor. If it cannot find one, it throws a
 * NullPointerException naming the first missing view.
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

public final class DialogEditSpecGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final LinearLayout lySelectWrap;

  /**
   * The lookup result is cast to BoldTextView when it is assigned in bind, so the view under
   * tv_cancel must be that class or a subclass. Otherwise binding ends with a ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public final BoldTextView tvCancel;

  @NonNull
  public final TextView tvEnable;

  @NonNull
  public final BoldTextView tvOk;

  @NonNull
  public final BoldTextView tvTitle;

  private DialogEditSpecGroupBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView ivSelected, @NonNull LinearLayout lySelectWrap,
      @NonNull BoldTextView tvCancel, @NonNull TextView tvEnable, @NonNull BoldTextView tvOk,
      @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivSelected = ivSelected;
    this.lySelectWrap = lySelectWrap;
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
  public static DialogEditSpecGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditSpecGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is acted on only through addView below, never by the inflater; a true value
    // with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_edit_spec_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditSpecGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookup order decides which ID is reported when several are missing. If both tv_cancel and
    // tv_title are absent, only tv_cancel is named, because the block is left at the first
    // failure.
    missingId: {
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

      id = R.id.ly_select_wrap;
      LinearLayout lySelectWrap = ViewBindings.findChildViewById(rootView, id);
      if (lySelectWrap == null) {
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

      // The root is cast to LinearLayout, so binding a tree whose root is another view type fails
      // here even when every child was found.
      return new DialogEditSpecGroupBinding((LinearLayout) rootView, etContent, ivSelected,
          lySelectWrap, tvCancel, tvEnable, tvOk, tvTitle);
    }
    // Reached only by a break, so id is the failed lookup's ID; getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
