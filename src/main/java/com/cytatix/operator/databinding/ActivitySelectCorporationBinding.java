/*
 * Binds the activity_select_corporation layout, a LinearLayout root whose one required child is a
 * RecyclerView. bind finds that child by id and returns the binding, or throws with the
 * rv_corporation name when it is absent. inflate creates the tree first, attaches it only when
 * asked, and then calls bind.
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

public final class ActivitySelectCorporationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCorporation;

  private ActivitySelectCorporationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCorporation) {
    this.rootView = rootView;
    this.rvCorporation = rvCorporation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCorporationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent; parent is passed to the inflater only so it
   * can create layout params.
   */
  @NonNull
  public static ActivitySelectCorporationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_corporation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCorporationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // With a single lookup there is one way out of this block: on break, id is always
    // R.id.rv_corporation.
    missingId: {
      id = R.id.rv_corporation;
      RecyclerView rvCorporation = ViewBindings.findChildViewById(rootView, id);
      if (rvCorporation == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySelectCorporationBinding((LinearLayout) rootView, rvCorporation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
