/*
 * Holds typed references to the views of the item_of_switch_staff layout, so callers reach them
 * without repeated id lookups. Either inflate overload builds the view tree and passes it to bind.
 * bind finds the four required children by id and creates the instance through the private
 * constructor. bind can also wrap a tree that was inflated elsewhere, such as a recycled item
 * view.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.paifa.operator.R;

public final class ItemOfSwitchStaffBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDrop;

  @NonNull
  public final RoundedImageView ivStaffLogo;

  @NonNull
  public final TextView tvStaffAccount;

  @NonNull
  public final TextView tvStaffName;

  /**
   * Private, so every instance comes from bind, and only after all four child views have been
   * found.
   */
  private ItemOfSwitchStaffBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDrop,
      @NonNull RoundedImageView ivStaffLogo, @NonNull TextView tvStaffAccount,
      @NonNull TextView tvStaffName) {
    this.rootView = rootView;
    this.ivDrop = ivDrop;
    this.ivStaffLogo = ivStaffLogo;
    this.tvStaffAccount = tvStaffAccount;
    this.tvStaffName = tvStaffName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfSwitchStaffBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfSwitchStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from the
    // parent while leaving the view detached. Attaching then happens separately below. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_of_switch_staff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfSwitchStaffBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so on a break out of the block, id holds the first
    // missing view. For example, if iv_staff_logo is absent, the two text views are never looked
    // up and the message names iv_staff_logo.
    missingId: {
      id = R.id.iv_drop;
      ImageView ivDrop = ViewBindings.findChildViewById(rootView, id);
      if (ivDrop == null) {
        break missingId;
      }

      id = R.id.iv_staff_logo;
      RoundedImageView ivStaffLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivStaffLogo == null) {
        break missingId;
      }

      id = R.id.tv_staff_account;
      TextView tvStaffAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffAccount == null) {
        break missingId;
      }

      id = R.id.tv_staff_name;
      TextView tvStaffName = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root fails here with
      // ClassCastException.
      return new ItemOfSwitchStaffBinding((RelativeLayout) rootView, ivDrop, ivStaffLogo,
          tvStaffAccount, tvStaffName);
    }
    // getResourceName turns the int id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
