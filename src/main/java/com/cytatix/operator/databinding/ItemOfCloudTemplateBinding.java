/*
 * Binds the item_of_cloud_template layout to ten typed references plus its SwipeMenuLayout root.
 * inflate builds the tree and passes it to bind. bind finds each child by id in turn and throws on
 * the first one missing. The root is exposed twice, as getRoot() and as the public swipeLayout
 * field, and both refer to the same object. All fields are final and set only by the private
 * constructor.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.SwipeMenuLayout;
import com.paifa.operator.R;

public final class ItemOfCloudTemplateBinding implements ViewBinding {
  /**
   * Same instance as swipeLayout; getRoot returns it typed as SwipeMenuLayout.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivEdit;

  /**
   * Not looked up by id but assigned from the root in bind, so it can never cause the missing-view
   * error.
   */
  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPaidType;

  @NonNull
  public final TextView tvSize;

  /**
   * Declared as plain View, so whatever view class carries view_line in the layout is accepted
   * without a type check beyond View.
   */
  @NonNull
  public final View viewLine;

  private ItemOfCloudTemplateBinding(@NonNull SwipeMenuLayout rootView, @NonNull CheckBox check,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivEdit,
      @NonNull SwipeMenuLayout swipeLayout, @NonNull TextView tvContent, @NonNull TextView tvDel,
      @NonNull TextView tvName, @NonNull TextView tvPaidType, @NonNull TextView tvSize,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.check = check;
    this.clRoot = clRoot;
    this.ivEdit = ivEdit;
    this.swipeLayout = swipeLayout;
    this.tvContent = tvContent;
    this.tvDel = tvDel;
    this.tvName = tvName;
    this.tvPaidType = tvPaidType;
    this.tvSize = tvSize;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfCloudTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfCloudTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call and done with addView only when requested; a
    // null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_of_cloud_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfCloudTemplateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nine id lookups run in field order and share one exit, with id holding the failing id.
    // ViewBindings.findChildViewById searches the views beneath rootView, not rootView itself. A
    // wrong view class at any id fails the typed assignment with ClassCastException rather than
    // reaching this exit.
    missingId: {
      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      // The cast sits between the lookups. If the root is not a SwipeMenuLayout,
      // ClassCastException is thrown here before tv_content and later ids are checked. A missing
      // check, cl_root or iv_edit is still reported first.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_paid_type;
      TextView tvPaidType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidType == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter. Since swipeLayout already passed the
      // same cast, this one cannot fail at this point.
      return new ItemOfCloudTemplateBinding((SwipeMenuLayout) rootView, check, clRoot, ivEdit,
          swipeLayout, tvContent, tvDel, tvName, tvPaidType, tvSize, viewLine);
    }
    // Only reached by a break; id holds the first child not found, for example tv_size when the
    // earlier eight were all present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
