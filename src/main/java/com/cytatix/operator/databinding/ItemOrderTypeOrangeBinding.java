/*
 * Binds the order-type item whose root is a ConstraintLayout, exposing that root both through
 * getRoot and through the root field, alongside tv_msg_count and tv_type. inflate creates
 * item_order_type_orange and passes it to bind. bind casts the root first and then looks up the
 * two children in order. A missing child raises a NullPointerException naming its id.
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

import com.cytatix.operator.widget.ShapeTextView;
import com.paifa.operator.R;

public final class ItemOrderTypeOrangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child lookup: bind fills it with the same root view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvMsgCount;

  @NonNull
  public final ShapeTextView tvType;

  private ItemOrderTypeOrangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull TextView tvMsgCount,
      @NonNull ShapeTextView tvType) {
    this.rootView = rootView;
    this.root = root;
    this.tvMsgCount = tvMsgCount;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderTypeOrangeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the item comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderTypeOrangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item itself is the return value. addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_type_orange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderTypeOrangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    ConstraintLayout root = (ConstraintLayout) rootView;

    // The root was cast above, before any lookup. A root of the wrong type therefore fails with
    // ClassCastException before tv_msg_count is searched for.
    int id;
    // If tv_msg_count is found but tv_type is not, id holds tv_type at the break and the throw
    // names it.
    missingId: {
      id = R.id.tv_msg_count;
      TextView tvMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCount == null) {
        break missingId;
      }

      id = R.id.tv_type;
      ShapeTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // rootView and root are passed as the same instance, so the two fields always match.
      return new ItemOrderTypeOrangeBinding((ConstraintLayout) rootView, root, tvMsgCount, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
