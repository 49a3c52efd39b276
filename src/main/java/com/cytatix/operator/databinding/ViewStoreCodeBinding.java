/*
 * Binds the view_store_code layout, whose root is a HorizontalScrollView, and exposes four of its
 * descendants: an ImageView, the LinearLayout rootCode and two TextViews. Both inflate overloads
 * lead to bind. bind resolves the four in the order ivCode1, rootCode, storeName1, tvStaffName1
 * and throws at the first one absent. If all four are found it returns an instance holding them
 * with the root.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class ViewStoreCodeBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final ImageView ivCode1;

  /**
   * A child found by id, separate from the HorizontalScrollView that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootCode;

  @NonNull
  public final TextView storeName1;

  @NonNull
  public final TextView tvStaffName1;

  private ViewStoreCodeBinding(@NonNull HorizontalScrollView rootView, @NonNull ImageView ivCode1,
      @NonNull LinearLayout rootCode, @NonNull TextView storeName1,
      @NonNull TextView tvStaffName1) {
    this.rootView = rootView;
    this.ivCode1 = ivCode1;
    this.rootCode = rootCode;
    this.storeName1 = storeName1;
    this.tvStaffName1 = tvStaffName1;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout root; when attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_store_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreCodeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each id is assigned before its lookup, so if ivCode1 and rootCode resolve but storeName1
    // does not, the break leaves id at store_name1 and tv_staff_name1 is never sought.
    missingId: {
      id = R.id.iv_code1;
      ImageView ivCode1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCode1 == null) {
        break missingId;
      }

      id = R.id.root_code;
      LinearLayout rootCode = ViewBindings.findChildViewById(rootView, id);
      if (rootCode == null) {
        break missingId;
      }

      id = R.id.store_name1;
      TextView storeName1 = ViewBindings.findChildViewById(rootView, id);
      if (storeName1 == null) {
        break missingId;
      }

      id = R.id.tv_staff_name1;
      TextView tvStaffName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffName1 == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a wrong root type shows up as
      // ClassCastException and not as a missing view.
      return new ViewStoreCodeBinding((HorizontalScrollView) rootView, ivCode1, rootCode,
          storeName1, tvStaffName1);
    }
    // getResourceName converts the last attempted id into package:type/entry form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
