/*
 * Exposes the views of the dialog_edit_category layout as typed fields. Either inflate overload
 * inflates that layout and passes its root to bind. bind looks up seventeen required child views
 * by ID in a fixed order and hands them, with the root, to the private constructor. If any lookup
 * returns null, bind throws a NullPointerException naming that view's resource rather than
 * returning a partly filled binding. Callers then read the views from the public final fields and
 * the root from getRoot, and none of them can be reassigned after construction.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

/**
 * Each instance is tied to one inflated view tree: the constructor is the only place the fields
 * are set, and bind is the only caller of the constructor.
 */
public final class DialogEditCategoryBinding implements ViewBinding {
  /**
   * Kept private so callers reach it through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent1;

  @NonNull
  public final EditText etContent2;

  @NonNull
  public final EditText etContent3;

  @NonNull
  public final ImageView ivDeleteEdit2;

  @NonNull
  public final ImageView ivDeleteEdit3;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout llAddEdit2;

  @NonNull
  public final LinearLayout llAddEdit3;

  @NonNull
  public final LinearLayout llContent2;

  @NonNull
  public final LinearLayout llContent3;

  @NonNull
  public final RelativeLayout rlContent2;

  @NonNull
  public final RelativeLayout rlContent3;

  @NonNull
  public final TextView tvAddEdit2;

  @NonNull
  public final TextView tvAddEdit3;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  /**
   * Every argument reaching here has already passed a null check in bind, which is what keeps the
   * NonNull annotations true.
   */
  private DialogEditCategoryBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent1,
      @NonNull EditText etContent2, @NonNull EditText etContent3,
      @NonNull ImageView ivDeleteEdit2, @NonNull ImageView ivDeleteEdit3, @NonNull View line2,
      @NonNull View line3, @NonNull LinearLayout llAddEdit2, @NonNull LinearLayout llAddEdit3,
      @NonNull LinearLayout llContent2, @NonNull LinearLayout llContent3,
      @NonNull RelativeLayout rlContent2, @NonNull RelativeLayout rlContent3,
      @NonNull TextView tvAddEdit2, @NonNull TextView tvAddEdit3, @NonNull TextView tvCancel,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.etContent1 = etContent1;
    this.etContent2 = etContent2;
    this.etContent3 = etContent3;
    this.ivDeleteEdit2 = ivDeleteEdit2;
    this.ivDeleteEdit3 = ivDeleteEdit3;
    this.line2 = line2;
    this.line3 = line3;
    this.llAddEdit2 = llAddEdit2;
    this.llAddEdit3 = llAddEdit3;
    this.llContent2 = llContent2;
    this.llContent3 = llContent3;
    this.rlContent2 = rlContent2;
    this.rlContent3 = rlContent3;
    this.tvAddEdit2 = tvAddEdit2;
    this.tvAddEdit3 = tvAddEdit3;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container and the caller must place it, for example as a dialog's content view.
   */
  @NonNull
  public static DialogEditCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When a parent is given, the inflater still uses
    // it to build layout parameters for the root, and attaching is done separately below. If
    // attachToParent is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_edit_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view tree inflated elsewhere, as long as the tree holds every required ID
   * below the root and the root itself is a LinearLayout.
   */
  @NonNull
  public static DialogEditCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it still holds the ID that failed. If
      // et_content1 and et_content2 are found but et_content3 is not, the exception names
      // et_content3 and no later view is checked.
      id = R.id.et_content1;
      EditText etContent1 = ViewBindings.findChildViewById(rootView, id);
      if (etContent1 == null) {
        break missingId;
      }

      id = R.id.et_content2;
      EditText etContent2 = ViewBindings.findChildViewById(rootView, id);
      if (etContent2 == null) {
        break missingId;
      }

      id = R.id.et_content3;
      EditText etContent3 = ViewBindings.findChildViewById(rootView, id);
      if (etContent3 == null) {
        break missingId;
      }

      id = R.id.iv_delete_edit2;
      ImageView ivDeleteEdit2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteEdit2 == null) {
        break missingId;
      }

      id = R.id.iv_delete_edit3;
      ImageView ivDeleteEdit3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteEdit3 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = androidx.media.R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.ll_add_edit2;
      LinearLayout llAddEdit2 = ViewBindings.findChildViewById(rootView, id);
      if (llAddEdit2 == null) {
        break missingId;
      }

      id = R.id.ll_add_edit3;
      LinearLayout llAddEdit3 = ViewBindings.findChildViewById(rootView, id);
      if (llAddEdit3 == null) {
        break missingId;
      }

      id = R.id.ll_content2;
      LinearLayout llContent2 = ViewBindings.findChildViewById(rootView, id);
      if (llContent2 == null) {
        break missingId;
      }

      id = R.id.ll_content3;
      LinearLayout llContent3 = ViewBindings.findChildViewById(rootView, id);
      if (llContent3 == null) {
        break missingId;
      }

      id = R.id.rl_content2;
      RelativeLayout rlContent2 = ViewBindings.findChildViewById(rootView, id);
      if (rlContent2 == null) {
        break missingId;
      }

      id = R.id.rl_content3;
      RelativeLayout rlContent3 = ViewBindings.findChildViewById(rootView, id);
      if (rlContent3 == null) {
        break missingId;
      }

      id = R.id.tv_add_edit2;
      TextView tvAddEdit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddEdit2 == null) {
        break missingId;
      }

      id = R.id.tv_add_edit3;
      TextView tvAddEdit3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddEdit3 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast throws a ClassCastException if
      // the root is some other kind of view.
      return new DialogEditCategoryBinding((LinearLayout) rootView, etContent1, etContent2,
          etContent3, ivDeleteEdit2, ivDeleteEdit3, line2, line3, llAddEdit2, llAddEdit3,
          llContent2, llContent3, rlContent2, rlContent3, tvAddEdit2, tvAddEdit3, tvCancel, tvOk);
    }
    // Resources.getResourceName turns the numeric ID into a readable name of the form
    // package:type/entry, so the error message points at the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
