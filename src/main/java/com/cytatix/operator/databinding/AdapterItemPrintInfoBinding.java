/*
 * Binds the print info list item, which has ten required views beneath a RelativeLayout root,
 * among them an app SuperEditText and a nested RelativeLayout with the id root. inflate creates
 * the layout and passes its root to bind. bind resolves each id in a fixed order, breaks out of
 * the labeled block at the first that is missing and turns that id into a NullPointerException
 * message. A returned binding therefore holds every view, and its final fields point at the same
 * views for the binding's life.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.SuperEditText;
import com.paifa.operator.R;

public final class AdapterItemPrintInfoBinding implements ViewBinding {
  /**
   * View returned by getRoot; it is separate from the public root field, which is a descendant
   * looked up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final SuperEditText edtContent;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivRightArrow;

  /**
   * Plain View type, so line_print may be any view class.
   */
  @NonNull
  public final View linePrint;

  @NonNull
  public final LinearLayout llRight;

  /**
   * Found with findChildViewById, which looks only below rootView, so this field is never the same
   * object as getRoot's view.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvPickValue;

  private AdapterItemPrintInfoBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbCheck,
      @NonNull SuperEditText edtContent, @NonNull ImageView ivHint, @NonNull ImageView ivQrcode,
      @NonNull ImageView ivRightArrow, @NonNull View linePrint, @NonNull LinearLayout llRight,
      @NonNull RelativeLayout root, @NonNull TextView tvHint, @NonNull TextView tvPickValue) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.edtContent = edtContent;
    this.ivHint = ivHint;
    this.ivQrcode = ivQrcode;
    this.ivRightArrow = ivRightArrow;
    this.linePrint = linePrint;
    this.llRight = llRight;
    this.root = root;
    this.tvHint = tvHint;
    this.tvPickValue = tvPickValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemPrintInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemPrintInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it supplies the root's layout params, even though attachment is left
    // to addView below.
    View root = inflater.inflate(R.layout.adapter_item_print_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemPrintInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow this order, so the earliest missing id wins: if iv_qrcode and tv_pick_value
      // are both absent, the message names iv_qrcode.
      id = R.id.cb_check;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.edt_content;
      // edt_content must be a SuperEditText in the layout; a view of another class under that id
      // fails the typed assignment with ClassCastException.
      SuperEditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.iv_hint;
      ImageView ivHint = ViewBindings.findChildViewById(rootView, id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.line_print;
      View linePrint = ViewBindings.findChildViewById(rootView, id);
      if (linePrint == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      // The id root is resolved like any other child and does not refer to rootView.
      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_pick_value;
      TextView tvPickValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPickValue == null) {
        break missingId;
      }

      return new AdapterItemPrintInfoBinding((RelativeLayout) rootView, cbCheck, edtContent, ivHint,
          ivQrcode, ivRightArrow, linePrint, llRight, root, tvHint, tvPickValue);
    }
    // getResourceName gives the package:type/entry form of the failed id, so in the case above the
    // message ends with id/iv_qrcode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
