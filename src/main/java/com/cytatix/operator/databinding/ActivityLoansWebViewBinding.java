/*
 * Holds the root LinearLayout of the activity_loans_web_view layout and nothing else, as this
 * binding maps no child views. Callers inflate through either overload, and both end in bind,
 * which rejects null and casts.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.paifa.operator.R;

public final class ActivityLoansWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityLoansWebViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoansWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoansWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater does not attach anything. When attachToParent is true the root is
    // added by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_loans_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoansWebViewBinding bind(@NonNull View rootView) {
    // Without this check a null view would pass the cast and be stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout fails here with ClassCastException.
    return new ActivityLoansWebViewBinding((LinearLayout) rootView);
  }
}
