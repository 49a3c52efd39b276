/*
 * Binds item_of_allocation, a row with a select CheckBox and a text view under a ConstraintLayout
 * root that is also exposed as clRoot. bind resolves cbSelect, takes the root as clRoot, then
 * resolves tvAllocation. It throws with the name of the first id not found, and every view created
 * by inflate goes through the same check.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class ItemOfAllocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Assigned from a lookup typed as CheckBox, so if the layout declares cb_select as some other
   * widget, bind throws a ClassCastException.
   */
  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvAllocation;

  private ItemOfAllocationBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull ConstraintLayout clRoot, @NonNull TextView tvAllocation) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.clRoot = clRoot;
    this.tvAllocation = tvAllocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfAllocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfAllocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_of_allocation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfAllocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      // clRoot and rootView are the same object, so changes made through either one affect the
      // whole row.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.tv_allocation;
      TextView tvAllocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAllocation == null) {
        break missingId;
      }

      return new ItemOfAllocationBinding((ConstraintLayout) rootView, cbSelect, clRoot,
          tvAllocation);
    }
    // The exception names only the first missing id. If both children were absent, the message
    // would name cb_select, since that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
