/*
 * Binds five views of the activity_template_style layout: two CheckBoxes, a RoundedImageView and
 * two LinearLayouts. Callers use either inflate method or hand an existing root to bind. bind
 * checks the ids in field order and builds the object only when all five resolve. Otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.paifa.operator.R;

public final class ActivityTemplateStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cbGeneralStyle and cbTableStyle are bound as independent views; nothing here links their
   * checked states, so any rule between them must be kept by the caller.
   */
  @NonNull
  public final CheckBox cbGeneralStyle;

  @NonNull
  public final CheckBox cbTableStyle;

  @NonNull
  public final RoundedImageView ivGeneral;

  @NonNull
  public final LinearLayout llGeneralStyle;

  @NonNull
  public final LinearLayout llTableStyle;

  private ActivityTemplateStyleBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbGeneralStyle, @NonNull CheckBox cbTableStyle,
      @NonNull RoundedImageView ivGeneral, @NonNull LinearLayout llGeneralStyle,
      @NonNull LinearLayout llTableStyle) {
    this.rootView = rootView;
    this.cbGeneralStyle = cbGeneralStyle;
    this.cbTableStyle = cbTableStyle;
    this.ivGeneral = ivGeneral;
    this.llGeneralStyle = llGeneralStyle;
    this.llTableStyle = llTableStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the returned root is unattached and carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate hands back the layout's root rather than parent. Attaching
    // happens afterwards and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_template_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateStyleBinding bind(@NonNull View rootView) {
    // On the first missing view the block is left with its id still set, for the error below.
    int id;
    missingId: {
      // Checked first, so when it is missing the error names cb_general_style even if later ids
      // are also absent.
      id = R.id.cb_general_style;
      CheckBox cbGeneralStyle = ViewBindings.findChildViewById(rootView, id);
      if (cbGeneralStyle == null) {
        break missingId;
      }

      id = R.id.cb_table_style;
      CheckBox cbTableStyle = ViewBindings.findChildViewById(rootView, id);
      if (cbTableStyle == null) {
        break missingId;
      }

      id = R.id.iv_general;
      // The assignment to RoundedImageView casts the result, so a plain ImageView under iv_general
      // throws ClassCastException here, not the missing-view error.
      RoundedImageView ivGeneral = ViewBindings.findChildViewById(rootView, id);
      if (ivGeneral == null) {
        break missingId;
      }

      id = R.id.ll_general_style;
      LinearLayout llGeneralStyle = ViewBindings.findChildViewById(rootView, id);
      if (llGeneralStyle == null) {
        break missingId;
      }

      id = R.id.ll_table_style;
      LinearLayout llTableStyle = ViewBindings.findChildViewById(rootView, id);
      if (llTableStyle == null) {
        break missingId;
      }

      // Only reached when all five lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ActivityTemplateStyleBinding((LinearLayout) rootView, cbGeneralStyle, cbTableStyle,
          ivGeneral, llGeneralStyle, llTableStyle);
    }
    // getResourceName yields the package:type/entry form, so the message ends with something like
    // id/ll_table_style.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
