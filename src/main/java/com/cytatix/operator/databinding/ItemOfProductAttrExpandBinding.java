/*
 * Binds an expandable product-attribute row. Its ConstraintLayout root holds a text field, an edit
 * icon, a TagFlowLayout of options, a bottom Space and a switch. Callers inflate
 * R.layout.item_of_product_attr_expand through an inflate overload, or pass an existing root
 * straight to bind. Bind resolves all five children before constructing, so every public field is
 * non-null on any instance it returns.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.searchTagView.TagFlowLayout;
import com.paifa.operator.R;

public final class ItemOfProductAttrExpandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivEdit;

  /**
   * The field is typed TagFlowLayout but found under id recycler_view. Whatever view sits at that
   * id must be a TagFlowLayout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TagFlowLayout recyclerView;

  /**
   * The Space is required like the other children. A layout without space_bottom makes bind throw
   * even though the view draws nothing.
   */
  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final SwitchCompat switchCompat;

  private ItemOfProductAttrExpandBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etContent, @NonNull ImageView ivEdit, @NonNull TagFlowLayout recyclerView,
      @NonNull Space spaceBottom, @NonNull SwitchCompat switchCompat) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivEdit = ivEdit;
    this.recyclerView = recyclerView;
    this.spaceBottom = spaceBottom;
    this.switchCompat = switchCompat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfProductAttrExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfProductAttrExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params during inflation, and the root joins it only through the
    // explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_of_product_attr_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfProductAttrExpandBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in field order. The first null breaks out with id naming that view. For
    // example, a layout lacking recycler_view reports recycler_view after et_content and iv_edit
    // were found, and space_bottom and switchCompat are never checked.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      TagFlowLayout recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.switchCompat;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws after all child lookups
      // have already succeeded.
      return new ItemOfProductAttrExpandBinding((ConstraintLayout) rootView, etContent, ivEdit,
          recyclerView, spaceBottom, switchCompat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
