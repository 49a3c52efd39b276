/*
 * Holds the single logo image of the activity_common_web layout, which bind finds under a
 * RelativeLayout root; the inflate variants build the view tree and then delegate to bind.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class ActivityCommonWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCorpLogo;

  private ActivityCommonWebBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCorpLogo) {
    this.rootView = rootView;
    this.ivCorpLogo = ivCorpLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the view to parent only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_common_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonWebBinding bind(@NonNull View rootView) {
    int id;
    // With one required view, the block either returns the binding or breaks with id still holding
    // iv_corp_logo for the error message.
    missingId: {
      id = R.id.iv_corp_logo;
      ImageView ivCorpLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCorpLogo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a RelativeLayout.
      return new ActivityCommonWebBinding((RelativeLayout) rootView, ivCorpLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
