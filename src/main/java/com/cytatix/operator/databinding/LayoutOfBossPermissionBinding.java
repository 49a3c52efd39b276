/*
 * Wraps the LinearLayout root of layout_of_boss_permission together with its single RecyclerView
 * child, which is found once by id. inflate creates the tree and delegates to bind. bind returns
 * the binding or throws a NullPointerException naming the missing id.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class LayoutOfBossPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required child; bind fails before construction if it is absent, so this is never null on a
   * built instance.
   */
  @NonNull
  public final RecyclerView rvBossPermission;

  private LayoutOfBossPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvBossPermission) {
    this.rootView = rootView;
    this.rvBossPermission = rvBossPermission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfBossPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfBossPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only shapes layout parameters; addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_of_boss_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfBossPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Although there is only one lookup, id is still set first, so a null RecyclerView reaches the
    // throw below with id equal to R.id.rv_boss_permission.
    missingId: {
      id = R.id.rv_boss_permission;
      RecyclerView rvBossPermission = ViewBindings.findChildViewById(rootView, id);
      if (rvBossPermission == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new LayoutOfBossPermissionBinding((LinearLayout) rootView, rvBossPermission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
