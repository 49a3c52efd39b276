/*
 * Binds the activity_corp_renew layout, whose ConstraintLayout root exposes no child views, so the
 * binding holds only that root. Both inflate overloads create the tree and pass it to bind, which
 * checks the root and wraps it.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.paifa.operator.R;

public final class ActivityCorpRenewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityCorpRenewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCorpRenewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCorpRenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_corp_renew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCorpRenewBinding bind(@NonNull View rootView) {
    // The explicit check gives a named NullPointerException, because the NonNull annotation is not
    // enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Only the root's type is checked here; a view that is not a ConstraintLayout throws a
    // ClassCastException.
    return new ActivityCorpRenewBinding((ConstraintLayout) rootView);
  }
}
