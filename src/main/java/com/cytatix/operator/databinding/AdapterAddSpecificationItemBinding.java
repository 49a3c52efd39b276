/*
 * Binds a row layout rooted at a RelativeLayout with an edit field, two image views and a linear
 * layout. inflate produces the tree and passes its root to bind. bind searches the root's
 * descendants for each id and either returns a binding holding all four or throws naming the first
 * one not found.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class AdapterAddSpecificationItemBinding implements ViewBinding {
  /**
   * Reached through getRoot only; none of the public fields refer to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etValue;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final LinearLayout llDel;

  private AdapterAddSpecificationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etValue, @NonNull ImageView ivDel, @NonNull ImageView ivRank,
      @NonNull LinearLayout llDel) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.ivDel = ivDel;
    this.ivRank = ivRank;
    this.llDel = llDel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAddSpecificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the row is inflated detached and its root layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAddSpecificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the row root that bind must receive. A non-null parent only
    // contributes layout params here.
    View root = inflater.inflate(R.layout.adapter_add_specification_item, parent, false);
    // A true attachToParent with a null parent fails on this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAddSpecificationItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order fixes which id is reported: with both iv_rank and ll_del absent, the message names
    // iv_rank.
    missingId: {
      id = R.id.et_value;
      EditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.ll_del;
      LinearLayout llDel = ViewBindings.findChildViewById(rootView, id);
      if (llDel == null) {
        break missingId;
      }

      // The RelativeLayout cast happens after the four lookups, so an absent child is reported
      // before a wrong root type.
      return new AdapterAddSpecificationItemBinding((RelativeLayout) rootView, etValue, ivDel,
          ivRank, llDel);
    }
    // getResourceName yields the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
