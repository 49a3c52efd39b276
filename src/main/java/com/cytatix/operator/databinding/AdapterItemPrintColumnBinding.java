/*
 * Binds the print column list item, which needs seven children: an EditText, two ImageViews, a
 * plain View and three TextViews. bind looks each one up by id beneath the root in a fixed order,
 * stops at the first that is missing and reports its resource name in a NullPointerException. Only
 * when all seven resolve does it cast the root to RelativeLayout and build the binding.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class AdapterItemPrintColumnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtWidth;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivDrag;

  /**
   * Typed as plain View, so the layout may use any view class under line_print, and callers get
   * only View methods.
   */
  @NonNull
  public final View linePrint;

  @NonNull
  public final TextView tvDisableWidth;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, which passes it views it has
   * already checked for null.
   */
  private AdapterItemPrintColumnBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtWidth, @NonNull ImageView ivDel, @NonNull ImageView ivDrag,
      @NonNull View linePrint, @NonNull TextView tvDisableWidth, @NonNull TextView tvPercent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtWidth = edtWidth;
    this.ivDel = ivDel;
    this.ivDrag = ivDrag;
    this.linePrint = linePrint;
    this.tvDisableWidth = tvDisableWidth;
    this.tvPercent = tvPercent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemPrintColumnBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached and gets no layout params from a container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemPrintColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false and attachment is done with addView, so the item root is
    // what gets bound in both cases.
    View root = inflater.inflate(R.layout.adapter_item_print_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemPrintColumnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of lookups decides which id is reported: if edt_width and tv_title are both
      // missing, the block breaks at edt_width and the exception names it.
      id = R.id.edt_width;
      EditText edtWidth = ViewBindings.findChildViewById(rootView, id);
      if (edtWidth == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_drag;
      ImageView ivDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivDrag == null) {
        break missingId;
      }

      id = R.id.line_print;
      View linePrint = ViewBindings.findChildViewById(rootView, id);
      if (linePrint == null) {
        break missingId;
      }

      id = R.id.tv_disable_width;
      TextView tvDisableWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvDisableWidth == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterItemPrintColumnBinding((RelativeLayout) rootView, edtWidth, ivDel, ivDrag,
          linePrint, tvDisableWidth, tvPercent, tvTitle);
    }
    // getResourceName turns the numeric id of the failed lookup back into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
