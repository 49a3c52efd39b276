/*
 * Gives typed access to the fourteen views of dialog_print_type, which sit under a root
 * ConstraintLayout. The inflate overloads turn the layout resource into a view tree without
 * letting the inflater attach it. bind then resolves every view by id in a fixed order, so the
 * first absent id aborts the whole binding with an exception naming it. A successful bind stores
 * each reference in a final field, and getRoot returns the root. The caller therefore reaches all
 * fourteen views, including the Group helper, through one object.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberEditTextView;
import com.paifa.operator.R;

/**
 * Instances are created only by bind, since the constructor is private.
 */
public final class DialogPrintTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbCloudPrint;

  @NonNull
  public final CheckBox cbDeliverPrint;

  @NonNull
  public final CheckBox cbLocalPrint;

  @NonNull
  public final CheckBox cbRemotePrint;

  @NonNull
  public final NumberEditTextView etCount;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references. Here it is only
   * looked up and held like the other views.
   */
  @NonNull
  public final Group groupDeliver;

  @NonNull
  public final LinearLayout llOrderCloud;

  @NonNull
  public final LinearLayout llOrderLocal;

  @NonNull
  public final LinearLayout llOrderRemote;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDeliver;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDeliver;

  /**
   * Takes the fourteen child references in the same order bind resolves them, plus the root. A
   * caller changing the layout's ids must keep this signature and the lookups in step.
   */
  private DialogPrintTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbCloudPrint, @NonNull CheckBox cbDeliverPrint,
      @NonNull CheckBox cbLocalPrint, @NonNull CheckBox cbRemotePrint,
      @NonNull NumberEditTextView etCount, @NonNull Group groupDeliver,
      @NonNull LinearLayout llOrderCloud, @NonNull LinearLayout llOrderLocal,
      @NonNull LinearLayout llOrderRemote, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvDeliver, @NonNull TextView tvTitle,
      @NonNull View viewDeliver) {
    this.rootView = rootView;
    this.cbCloudPrint = cbCloudPrint;
    this.cbDeliverPrint = cbDeliverPrint;
    this.cbLocalPrint = cbLocalPrint;
    this.cbRemotePrint = cbRemotePrint;
    this.etCount = etCount;
    this.groupDeliver = groupDeliver;
    this.llOrderCloud = llOrderCloud;
    this.llOrderLocal = llOrderLocal;
    this.llOrderRemote = llOrderRemote;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDeliver = tvDeliver;
    this.tvTitle = tvTitle;
    this.viewDeliver = viewDeliver;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static DialogPrintTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no parent-derived layout params and its layout_
    // attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrintTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root and not the parent.
    // bind depends on that, because it casts its argument to ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_print_type, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrintTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of their names, from cb_cloud_print to view_deliver,
      // not in the order they appear on screen.
      id = R.id.cb_cloud_print;
      CheckBox cbCloudPrint = ViewBindings.findChildViewById(rootView, id);
      if (cbCloudPrint == null) {
        break missingId;
      }

      id = R.id.cb_deliver_print;
      CheckBox cbDeliverPrint = ViewBindings.findChildViewById(rootView, id);
      if (cbDeliverPrint == null) {
        break missingId;
      }

      id = R.id.cb_local_print;
      CheckBox cbLocalPrint = ViewBindings.findChildViewById(rootView, id);
      if (cbLocalPrint == null) {
        break missingId;
      }

      id = R.id.cb_remote_print;
      CheckBox cbRemotePrint = ViewBindings.findChildViewById(rootView, id);
      if (cbRemotePrint == null) {
        break missingId;
      }

      id = R.id.et_count;
      NumberEditTextView etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.group_deliver;
      // Example: with all four checkboxes and et_count present but group_deliver absent, the sixth
      // check breaks out with id equal to R.id.group_deliver. The remaining eight ids are never
      // looked up.
      Group groupDeliver = ViewBindings.findChildViewById(rootView, id);
      if (groupDeliver == null) {
        break missingId;
      }

      id = R.id.ll_order_cloud;
      LinearLayout llOrderCloud = ViewBindings.findChildViewById(rootView, id);
      if (llOrderCloud == null) {
        break missingId;
      }

      id = R.id.ll_order_local;
      LinearLayout llOrderLocal = ViewBindings.findChildViewById(rootView, id);
      if (llOrderLocal == null) {
        break missingId;
      }

      id = R.id.ll_order_remote;
      LinearLayout llOrderRemote = ViewBindings.findChildViewById(rootView, id);
      if (llOrderRemote == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_deliver;
      TextView tvDeliver = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliver == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_deliver;
      View viewDeliver = ViewBindings.findChildViewById(rootView, id);
      if (viewDeliver == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null views; the cast throws
      // ClassCastException if the root is another class.
      return new DialogPrintTypeBinding((ConstraintLayout) rootView, cbCloudPrint, cbDeliverPrint,
          cbLocalPrint, cbRemotePrint, etCount, groupDeliver, llOrderCloud, llOrderLocal,
          llOrderRemote, tvCancel, tvConfirm, tvDeliver, tvTitle, viewDeliver);
    }
    // id still holds the value set just before the failing lookup, so the message names exactly
    // the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The id's resource name is appended to the message, and no partially filled binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
