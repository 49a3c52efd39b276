/*
 * Wraps an inflated activity_add_barcode layout with a LinearLayout root and keeps references to
 * its edit text, image and action bar views. Both inflate methods end in bind, which finds each
 * child by id and stops at the first one not found. Otherwise bind builds the only instance
 * through the private constructor.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityAddBarcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All three public fields are final and non-null, since bind hands them to the constructor only
   * after each lookup succeeds.
   */
  @NonNull
  public final EditText etBarcode;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  private ActivityAddBarcodeBinding(@NonNull LinearLayout rootView, @NonNull EditText etBarcode,
      @NonNull ImageView ivScan, @NonNull SimpleActionBar simpleTextActionBar) {
    this.rootView = rootView;
    this.etBarcode = etBarcode;
    this.ivScan = ivScan;
    this.simpleTextActionBar = simpleTextActionBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means inflate returns the layout root that bind expects. Attaching is done
    // afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBarcodeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    missingId: {
      // Checked in this order, so if both et_barcode and iv_scan are missing, the message names
      // et_barcode.
      id = R.id.et_barcode;
      EditText etBarcode = ViewBindings.findChildViewById(rootView, id);
      if (etBarcode == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.simple_text_actionBar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new ActivityAddBarcodeBinding((LinearLayout) rootView, etBarcode, ivScan,
          simpleTextActionBar);
    }
    // Turns the failing id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
