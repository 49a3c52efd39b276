/*
 * Binds the store list item layout. inflate inflates R.layout.item_of_store and passes the view to
 * bind, which finds the four TextViews by id and wraps them together with the ConstraintLayout
 * root. bind stops at the first absent view, so a returned instance has all four fields set.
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

import com.paifa.operator.R;

public final class ItemOfStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAcronym;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvWarehouse;

  /**
   * Private, so bind is its only caller, and only after all four lookups have succeeded.
   */
  private ItemOfStoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAcronym,
      @NonNull TextView tvAddress, @NonNull TextView tvStoreName, @NonNull TextView tvWarehouse) {
    this.rootView = rootView;
    this.tvAcronym = tvAcronym;
    this.tvAddress = tvAddress;
    this.tvStoreName = tvStoreName;
    this.tvWarehouse = tvWarehouse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). The view stays detached, and its root layout params
   * are not built from any container.
   */
  @NonNull
  public static ItemOfStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent serves only to build the root's layout params. Attaching is done by addView afterwards,
   * so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ItemOfStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_of_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that contains all four ids. A root of another type makes
   * the final cast throw ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public static ItemOfStoreBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      id = R.id.tv_acronym;
      TextView tvAcronym = ViewBindings.findChildViewById(rootView, id);
      if (tvAcronym == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_warehouse;
      TextView tvWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouse == null) {
        break missingId;
      }

      return new ItemOfStoreBinding((ConstraintLayout) rootView, tvAcronym, tvAddress, tvStoreName,
          tvWarehouse);
    }
    // For example, if tv_address is missing, id still holds R.id.tv_address. The message then
    // names that entry rather than the later tv_store_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
