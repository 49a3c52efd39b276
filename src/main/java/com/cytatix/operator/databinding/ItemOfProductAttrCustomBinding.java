/*
 * Binds an editable product-attribute row: a ConstraintLayout root holding a text field, an edit
 * icon and a switch. The inflate overloads inflate R.layout.item_of_product_attr_custom and then
 * call bind. Bind resolves the three children in a fixed order and throws on the first one absent,
 * so a returned binding always has every field set.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class ItemOfProductAttrCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final SwitchCompat switchCompat;

  private ItemOfProductAttrCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etContent, @NonNull ImageView ivEdit,
      @NonNull SwitchCompat switchCompat) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivEdit = ivEdit;
    this.switchCompat = switchCompat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfProductAttrCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfProductAttrCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView, so that call needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_of_product_attr_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfProductAttrCustomBinding bind(@NonNull View rootView) {
    int id;
    // Children are resolved in order et_content, iv_edit, switchCompat. If both the icon and the
    // switch are absent, the message names iv_edit, because the block stops at the first failure.
    missingId: {
      id = R.id.et_content;
      // The generic return type of findChildViewById means a view of another class at this id
      // fails with ClassCastException on assignment instead of breaking out.
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.switchCompat;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      // The root itself is not checked by id; it only has to be a ConstraintLayout for this cast
      // to succeed.
      return new ItemOfProductAttrCustomBinding((ConstraintLayout) rootView, etContent, ivEdit,
          switchCompat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
