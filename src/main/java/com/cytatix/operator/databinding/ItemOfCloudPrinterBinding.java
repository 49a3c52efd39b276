/*
 * Binds the item_of_cloud_printer layout, whose root is a SwipeMenuLayout, to six typed child
 * references. inflate builds the tree and always routes it through bind. bind resolves the
 * children in the order the fields are declared and stops at the first one that is absent. Every
 * field is final and set only by the private constructor, so a caller can keep one instance per
 * inflated view and reuse its fields without further lookups.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.SwipeMenuLayout;
import com.paifa.operator.R;

public final class ItemOfCloudPrinterBinding implements ViewBinding {
  /**
   * Declared as SwipeMenuLayout, so bind's cast needs the layout root to be that class or a
   * subclass.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvPrinterName;

  @NonNull
  public final TextView tvPrinterSn;

  private ItemOfCloudPrinterBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivSelected,
      @NonNull TextView tvDelete, @NonNull TextView tvEdit, @NonNull TextView tvPrinterName,
      @NonNull TextView tvPrinterSn) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivSelected = ivSelected;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvPrinterName = tvPrinterName;
    this.tvPrinterSn = tvPrinterSn;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfCloudPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root comes back unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfCloudPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; when attachToParent is true, the root is added by
    // addView afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_of_cloud_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfCloudPrinterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup jumps straight to the error path below with id still set to the id just
    // tried. For instance, a missing tv_edit produces a message naming tv_edit, after cl_content,
    // iv_selected and tv_delete were already found.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_printer_name;
      TextView tvPrinterName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterName == null) {
        break missingId;
      }

      id = R.id.tv_printer_sn;
      TextView tvPrinterSn = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterSn == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a root of the wrong class surfaces
      // as ClassCastException, not as the missing-view error.
      return new ItemOfCloudPrinterBinding((SwipeMenuLayout) rootView, clContent, ivSelected,
          tvDelete, tvEdit, tvPrinterName, tvPrinterSn);
    }
    // getResourceName turns the numeric id into its readable resource name for the message; code
    // catching this failure must catch NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
