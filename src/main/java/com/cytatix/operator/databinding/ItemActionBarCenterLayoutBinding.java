/*
 * Binds item_action_bar_center_layout, whose RelativeLayout root holds a LinearLayout and two
 * TextViews. The root also serves as the llCenterOnclick field, so a listener set on that field
 * acts on the whole block. bind resolves the three inner children in order and throws with the
 * first missing ID; inflate only supplies the root.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class ItemActionBarCenterLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llCenterOnclick;

  @NonNull
  public final LinearLayout llCustomer;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ItemActionBarCenterLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llCenterOnclick, @NonNull LinearLayout llCustomer,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llCenterOnclick = llCenterOnclick;
    this.llCustomer = llCustomer;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionBarCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionBarCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_action_bar_center_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionBarCenterLayoutBinding bind(@NonNull View rootView) {
    // The root needs no separate lookup because this field is the root itself. The cast runs
    // before any child check, so a root that is not a RelativeLayout fails with a
    // ClassCastException before a missing ID could be reported.
    RelativeLayout llCenterOnclick = (RelativeLayout) rootView;

    // The first missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.ll_customer;
      LinearLayout llCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llCustomer == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and llCenterOnclick are the same object, passed twice so that getRoot and the
      // public field both reach it.
      return new ItemActionBarCenterLayoutBinding((RelativeLayout) rootView, llCenterOnclick,
          llCustomer, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
