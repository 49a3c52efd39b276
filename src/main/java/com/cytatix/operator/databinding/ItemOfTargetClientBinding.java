/*
 * Wraps the item_of_target_client layout and exposes its image view and six text views as public
 * final fields. The inflate overloads create the view tree and hand it to bind. bind checks the
 * children one at a time in a fixed order and stops at the first that is absent. A complete set is
 * passed to the private constructor, and getRoot returns the ConstraintLayout that contains them.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.paifa.operator.R;

public final class ItemOfTargetClientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivLogo;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvHandlerPerson;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvVisitor;

  /**
   * Only bind calls this constructor, after every one of the seven lookups has returned a non-null
   * view, so none of the public fields can hold null.
   */
  private ItemOfTargetClientBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivLogo, @NonNull TextView tvAddress,
      @NonNull TextView tvHandlerPerson, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvSelect, @NonNull TextView tvVisitor) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvAddress = tvAddress;
    this.tvHandlerPerson = tvHandlerPerson;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSelect = tvSelect;
    this.tvVisitor = tvVisitor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfTargetClientBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching, for callers that add the root to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfTargetClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the inflater does not attach the view. addView below
    // attaches it when asked, which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.item_of_target_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfTargetClientBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out of the labelled block leaves it pointing
    // at the view that was not found. For example, if tv_phone is missing, tv_select and
    // tv_visitor are never searched and the exception reports tv_phone.
    missingId: {
      id = R.id.iv_logo;
      RoundedImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_handler_person;
      TextView tvHandlerPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvHandlerPerson == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_visitor;
      TextView tvVisitor = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitor == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top-level element must be of that
      // type.
      return new ItemOfTargetClientBinding((ConstraintLayout) rootView, ivLogo, tvAddress,
          tvHandlerPerson, tvName, tvPhone, tvSelect, tvVisitor);
    }
    // Reached only through a break, so id is the resource that was missing; its name is looked up
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
