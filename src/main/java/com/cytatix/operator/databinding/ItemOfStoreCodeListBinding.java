/*
 * Gives typed access to the four TextViews of the store-code list row, whose root is a
 * LinearLayout. inflate builds the view from R.layout.item_of_store_code_list and defers to bind,
 * and bind can also be used on its own with a view from that layout. Lookups run in a fixed order,
 * and the first absent id ends binding with a NullPointerException, so no partial instance is
 * returned.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class ItemOfStoreCodeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBindTime;

  @NonNull
  public final TextView tvStaff;

  @NonNull
  public final TextView tvStoreCodeNumber;

  @NonNull
  public final TextView tvStoreCodeSpec;

  /**
   * Private, so bind is the only place that creates instances, and only once every TextView has
   * been found.
   */
  private ItemOfStoreCodeListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBindTime,
      @NonNull TextView tvStaff, @NonNull TextView tvStoreCodeNumber,
      @NonNull TextView tvStoreCodeSpec) {
    this.rootView = rootView;
    this.tvBindTime = tvBindTime;
    this.tvStaff = tvStaff;
    this.tvStoreCodeNumber = tvStoreCodeNumber;
    this.tvStoreCodeSpec = tvStoreCodeSpec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. The root's layout_ attributes are therefore not
   * turned into layout params.
   */
  @NonNull
  public static ItemOfStoreCodeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only to compute layout params. addView runs separately, so
   * attachToParent true with a null parent fails there.
   */
  @NonNull
  public static ItemOfStoreCodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_of_store_code_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts rootView to LinearLayout at the end, so a root of another class throws
   * ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static ItemOfStoreCodeListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      id = R.id.tv_bind_time;
      TextView tvBindTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBindTime == null) {
        break missingId;
      }

      id = R.id.tv_staff;
      TextView tvStaff = ViewBindings.findChildViewById(rootView, id);
      if (tvStaff == null) {
        break missingId;
      }

      id = R.id.tv_store_code_number;
      TextView tvStoreCodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreCodeNumber == null) {
        break missingId;
      }

      id = R.id.tv_store_code_spec;
      TextView tvStoreCodeSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreCodeSpec == null) {
        break missingId;
      }

      return new ItemOfStoreCodeListBinding((LinearLayout) rootView, tvBindTime, tvStaff,
          tvStoreCodeNumber, tvStoreCodeSpec);
    }
    // For example, with tv_staff absent, the break happens while id equals R.id.tv_staff, and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
