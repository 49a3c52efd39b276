/*
 * Binds the dialog_other_cost layout, which has a ConstraintLayout root, to two images, a
 * RecyclerView, a LinearLayout, three texts and a plain view. Callers reach bind through inflate
 * or pass it an existing view tree. bind checks all eight ids in order and either returns a fully
 * populated binding or throws a NullPointerException naming the first missing id. The RecyclerView
 * is only located here; this class sets neither its adapter nor its layout manager.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class DialogOtherCostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivSetting;

  /**
   * The field name differs from its type: it holds a RecyclerView found under R.id.list_view, not
   * a ListView.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout llKeyboard;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final View viewBottom;

  private DialogOtherCostBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCancel,
      @NonNull ImageView ivSetting, @NonNull RecyclerView listView,
      @NonNull LinearLayout llKeyboard, @NonNull TextView tvConfirm, @NonNull TextView tvTitle,
      @NonNull TextView tvTotal, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivSetting = ivSetting;
    this.listView = listView;
    this.llKeyboard = llKeyboard;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment; the same checks in bind still apply.
   */
  @NonNull
  public static DialogOtherCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtherCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes this return the layout's own root, which is what bind must receive;
    // adding it to parent is done by hand below.
    View root = inflater.inflate(R.layout.dialog_other_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtherCostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.list_view;
      // The generic lookup is assigned to RecyclerView; a view with this id but of another class
      // fails here with ClassCastException instead of breaking out.
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_keyboard;
      LinearLayout llKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (llKeyboard == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Every reference was checked non-null above, so the constructor stores them as they are.
      return new DialogOtherCostBinding((ConstraintLayout) rootView, ivCancel, ivSetting, listView,
          llKeyboard, tvConfirm, tvTitle, tvTotal, viewBottom);
    }
    // The id last written before the break is the missing one. For example, if tv_title was found
    // but tv_total was not, id is left at R.id.tv_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
