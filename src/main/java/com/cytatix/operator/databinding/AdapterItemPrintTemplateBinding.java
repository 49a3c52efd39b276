/*
 * Keeps typed references to the seven required child views of the adapter_item_print_template
 * layout, whose root is a SwipeMenuLayout. Callers either inflate the layout, optionally adding it
 * to a parent, or pass an already inflated root to bind. Both paths end in bind. bind checks each
 * ID in turn and fails fast with the resource name of the first one missing. An instance does not
 * change after construction, and its public fields are how it exposes the views.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.SwipeMenuLayout;
import com.paifa.operator.R;

public final class AdapterItemPrintTemplateBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * rl_content is bound as a ConstraintLayout here, while the print logo binding binds the same ID
   * as a RelativeLayout. The declared type must match this layout's view, or the lookup's cast
   * throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rlContent;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvTemplateMediaPart;

  @NonNull
  public final TextView tvTemplateName;

  private AdapterItemPrintTemplateBinding(@NonNull SwipeMenuLayout rootView, @NonNull CheckBox check,
      @NonNull ImageView ivEdit, @NonNull LinearLayout linearLayout,
      @NonNull ConstraintLayout rlContent, @NonNull TextView tvDel,
      @NonNull TextView tvTemplateMediaPart, @NonNull TextView tvTemplateName) {
    this.rootView = rootView;
    this.check = check;
    this.ivEdit = ivEdit;
    this.linearLayout = linearLayout;
    this.rlContent = rlContent;
    this.tvDel = tvDel;
    this.tvTemplateMediaPart = tvTemplateMediaPart;
    this.tvTemplateName = tvTemplateName;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemPrintTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemPrintTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_item_print_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemPrintTemplateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID so it can be reported.
    int id;
    // check is looked up first and tv_template_name last, so a layout missing both reports check.
    missingId: {
      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rl_content;
      ConstraintLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_template_media_part;
      TextView tvTemplateMediaPart = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateMediaPart == null) {
        break missingId;
      }

      id = R.id.tv_template_name;
      TextView tvTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateName == null) {
        break missingId;
      }

      // The root cast comes only after all seven lookups succeed, so a wrong root type surfaces as
      // ClassCastException rather than the missing-view message.
      return new AdapterItemPrintTemplateBinding((SwipeMenuLayout) rootView, check, ivEdit,
          linearLayout, rlContent, tvDel, tvTemplateMediaPart, tvTemplateName);
    }
    // id here is the ID whose lookup just returned null; the message carries its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
