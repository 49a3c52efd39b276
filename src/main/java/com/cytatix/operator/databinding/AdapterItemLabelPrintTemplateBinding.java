/*
 * Binds the label print template list item. bind finds the check box and the template name beneath
 * the root and reuses the RelativeLayout root as rlContent. Lookups stop at the first missing id,
 * which is reported in a NullPointerException, so a returned binding always holds all three views.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class AdapterItemLabelPrintTemplateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvTemplateName;

  private AdapterItemLabelPrintTemplateBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox check, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvTemplateName) {
    this.rootView = rootView;
    this.check = check;
    this.rlContent = rlContent;
    this.tvTemplateName = tvTemplateName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemLabelPrintTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemLabelPrintTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_label_print_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemLabelPrintTemplateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // check is looked up before the root is cast, so a missing check id is reported even when
      // the root is not a RelativeLayout. If check is present, a root of the wrong type throws
      // ClassCastException at the cast below.
      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      // rlContent and getRoot refer to the same view object.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.tv_template_name;
      TextView tvTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateName == null) {
        break missingId;
      }

      return new AdapterItemLabelPrintTemplateBinding((RelativeLayout) rootView, check, rlContent,
          tvTemplateName);
    }
    // id holds either check or tv_template_name, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
