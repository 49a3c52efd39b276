/*
 * Gives typed access to the views of the dialog_page_print layout, so callers do not look each one
 * up by id. Both inflate overloads build the view tree from that layout and pass its root to bind.
 * bind resolves nine descendant views by id in a fixed order. It either builds the binding from
 * them or throws, naming the first id it could not find. A returned binding holds the root and
 * every child reference in final fields, so each later use sees the same view objects.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.AddSubEditView;
import com.cytatix.operator.widget.BoldTextView;
import com.paifa.operator.R;

/**
 * The constructor is private, so instances come only from bind, either directly or through
 * inflate.
 */
public final class DialogPagePrintBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as its concrete RelativeLayout
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AddSubEditView addSubView;

  @NonNull
  public final CheckBox cbLocalPrint;

  @NonNull
  public final CheckBox cbServicePrint;

  @NonNull
  public final LinearLayout llLocalPrint;

  @NonNull
  public final LinearLayout llPrint;

  @NonNull
  public final LinearLayout llServicePrint;

  @NonNull
  public final BoldTextView tvLeft;

  @NonNull
  public final BoldTextView tvRight;

  @NonNull
  public final View viewInterval;

  /**
   * Stores the references as passed in; bind has already checked each one for null before calling
   * this.
   */
  private DialogPagePrintBinding(@NonNull RelativeLayout rootView,
      @NonNull AddSubEditView addSubView, @NonNull CheckBox cbLocalPrint,
      @NonNull CheckBox cbServicePrint, @NonNull LinearLayout llLocalPrint,
      @NonNull LinearLayout llPrint, @NonNull LinearLayout llServicePrint,
      @NonNull BoldTextView tvLeft, @NonNull BoldTextView tvRight, @NonNull View viewInterval) {
    this.rootView = rootView;
    this.addSubView = addSubView;
    this.cbLocalPrint = cbLocalPrint;
    this.cbServicePrint = cbServicePrint;
    this.llLocalPrint = llLocalPrint;
    this.llPrint = llPrint;
    this.llServicePrint = llServicePrint;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.viewInterval = viewInterval;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPagePrintBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build layout params from, so any layout_
    // attributes on the root element of dialog_page_print are dropped. Use the three-argument form
    // when those attributes matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPagePrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent. A non-null parent is still used to create the root's layout params.
    View root = inflater.inflate(R.layout.dialog_page_print, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout whose descendants carry all nine ids. A view found under an
   * id but of a different class fails with ClassCastException when assigned to its typed local.
   */
  @NonNull
  public static DialogPagePrintBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.add_sub_view;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. The ids are tried in alphabetical order of their names, not in layout order.
      AddSubEditView addSubView = ViewBindings.findChildViewById(rootView, id);
      if (addSubView == null) {
        break missingId;
      }

      id = R.id.cb_local_print;
      CheckBox cbLocalPrint = ViewBindings.findChildViewById(rootView, id);
      if (cbLocalPrint == null) {
        break missingId;
      }

      id = R.id.cb_service_print;
      CheckBox cbServicePrint = ViewBindings.findChildViewById(rootView, id);
      if (cbServicePrint == null) {
        break missingId;
      }

      id = R.id.ll_local_print;
      LinearLayout llLocalPrint = ViewBindings.findChildViewById(rootView, id);
      if (llLocalPrint == null) {
        break missingId;
      }

      id = R.id.ll_print;
      LinearLayout llPrint = ViewBindings.findChildViewById(rootView, id);
      if (llPrint == null) {
        break missingId;
      }

      id = R.id.ll_service_print;
      LinearLayout llServicePrint = ViewBindings.findChildViewById(rootView, id);
      if (llServicePrint == null) {
        break missingId;
      }

      id = R.id.tv_left;
      BoldTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      BoldTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.view_interval;
      View viewInterval = ViewBindings.findChildViewById(rootView, id);
      if (viewInterval == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is any class other than
      // RelativeLayout.
      return new DialogPagePrintBinding((RelativeLayout) rootView, addSubView, cbLocalPrint,
          cbServicePrint, llLocalPrint, llPrint, llServicePrint, tvLeft, tvRight, viewInterval);
    }
    // Example: if add_sub_view is found but cb_local_print is not, the second check breaks out
    // while id still holds R.id.cb_local_print. getResourceName then yields a name of the form
    // package:id/cb_local_print.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned in this case; the resource name is appended to the message so the
    // absent view can be identified.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
