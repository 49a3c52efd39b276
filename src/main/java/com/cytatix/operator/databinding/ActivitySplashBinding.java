package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

/**
 * Holds the views of the activity_splash layout. Every public field is non-null once bind returns.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdvertise;

  @NonNull
  public final RelativeLayout rlAdvertise;

  @NonNull
  public final TextView tvDelayPrompt;

  @NonNull
  public final TextView tvVersionName;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdvertise,
      @NonNull RelativeLayout rlAdvertise, @NonNull TextView tvDelayPrompt,
      @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.ivAdvertise = ivAdvertise;
    this.rlAdvertise = rlAdvertise;
    this.tvDelayPrompt = tvDelayPrompt;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first id that the layout lacks.
   */
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_advertise;
      ImageView ivAdvertise = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvertise == null) {
        break missingId;
      }

      id = R.id.rl_advertise;
      RelativeLayout rlAdvertise = ViewBindings.findChildViewById(rootView, id);
      if (rlAdvertise == null) {
        break missingId;
      }

      id = R.id.tv_delay_prompt;
      TextView tvDelayPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayPrompt == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      return new ActivitySplashBinding((RelativeLayout) rootView, ivAdvertise, rlAdvertise,
          tvDelayPrompt, tvVersionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
