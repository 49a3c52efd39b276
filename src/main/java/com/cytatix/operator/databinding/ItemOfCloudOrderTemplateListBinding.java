/*
 * Holds typed references to the four child views of the item_of_cloud_order_template_list layout,
 * so callers read fields instead of repeating view lookups. Both inflate overloads build the view
 * tree and pass it to bind. bind can also be called on a view that was inflated elsewhere; it
 * finds every child by id, casts the root and fills the private constructor. If any child is
 * absent, bind throws, so an instance exists only when all four fields are non-null.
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

import com.paifa.operator.R;

public final class ItemOfCloudOrderTemplateListBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the declared type to ConstraintLayout
   * for callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvFeTip;

  @NonNull
  public final TextView tvTemplateName;

  @NonNull
  public final TextView tvTemplateSize;

  private ItemOfCloudOrderTemplateListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelected, @NonNull TextView tvFeTip, @NonNull TextView tvTemplateName,
      @NonNull TextView tvTemplateSize) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvFeTip = tvFeTip;
    this.tvTemplateName = tvTemplateName;
    this.tvTemplateSize = tvTemplateSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfCloudOrderTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the returned
    // root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfCloudOrderTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attaching happens separately below;
    // passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_of_cloud_order_template_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfCloudOrderTemplateListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // child. For example, if tv_template_name is absent, the message names that resource and
    // tv_template_size is never checked.
    missingId: {
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_fe_tip;
      TextView tvFeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFeTip == null) {
        break missingId;
      }

      id = R.id.tv_template_name;
      TextView tvTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateName == null) {
        break missingId;
      }

      id = R.id.tv_template_size;
      TextView tvTemplateSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateSize == null) {
        break missingId;
      }

      return new ItemOfCloudOrderTemplateListBinding((ConstraintLayout) rootView, ivSelected,
          tvFeTip, tvTemplateName, tvTemplateSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
