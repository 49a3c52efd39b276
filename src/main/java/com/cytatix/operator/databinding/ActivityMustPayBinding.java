/*
 * Binds the activity_must_pay layout: two SwitchCompat toggles and a SimpleActionBar under a
 * LinearLayout root. Callers either inflate, which forwards the new root to bind, or call bind on
 * an existing view. bind finds sc_old_customer, sc_tourist and top_bar in that order, and either
 * builds the binding or throws for the first id it cannot find.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityMustPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The switch states start as the layout defines them; this class neither reads nor changes them.
   */
  @NonNull
  public final SwitchCompat scOldCustomer;

  @NonNull
  public final SwitchCompat scTourist;

  @NonNull
  public final SimpleActionBar topBar;

  private ActivityMustPayBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat scOldCustomer, @NonNull SwitchCompat scTourist,
      @NonNull SimpleActionBar topBar) {
    this.rootView = rootView;
    this.scOldCustomer = scOldCustomer;
    this.scTourist = scTourist;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMustPayBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null here, so attachToParent must stay false, and this overload passes false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMustPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_must_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMustPayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With sc_tourist and top_bar both absent, id is left as sc_tourist because that check runs
    // first.
    missingId: {
      id = R.id.sc_old_customer;
      SwitchCompat scOldCustomer = ViewBindings.findChildViewById(rootView, id);
      if (scOldCustomer == null) {
        break missingId;
      }

      id = R.id.sc_tourist;
      SwitchCompat scTourist = ViewBindings.findChildViewById(rootView, id);
      if (scTourist == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a LinearLayout, even though all
      // three children were found.
      return new ActivityMustPayBinding((LinearLayout) rootView, scOldCustomer, scTourist, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
