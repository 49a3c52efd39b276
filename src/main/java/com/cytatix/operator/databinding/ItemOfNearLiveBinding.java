/*
 * Keeps references to the LinearLayout root of item_of_near_live and its three text views. Either
 * inflate method creates the tree and calls bind, which checks tv_live_name, tv_live_status and
 * tv_playing in order and constructs the holder only if each is found; otherwise a
 * NullPointerException names the first missing id.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class ItemOfNearLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLiveName;

  @NonNull
  public final TextView tvLiveStatus;

  @NonNull
  public final TextView tvPlaying;

  private ItemOfNearLiveBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLiveName,
      @NonNull TextView tvLiveStatus, @NonNull TextView tvPlaying) {
    this.rootView = rootView;
    this.tvLiveName = tvLiveName;
    this.tvLiveStatus = tvLiveStatus;
    this.tvPlaying = tvPlaying;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfNearLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout parameters; attachment happens separately
   * through addView when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ItemOfNearLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_of_near_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfNearLiveBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error can name the missing view.
    int id;
    // The lookup results are typed TextView, so a view of another class under one of these ids
    // throws ClassCastException instead of breaking out.
    missingId: {
      id = R.id.tv_live_name;
      TextView tvLiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveName == null) {
        break missingId;
      }

      id = R.id.tv_live_status;
      TextView tvLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStatus == null) {
        break missingId;
      }

      id = R.id.tv_playing;
      TextView tvPlaying = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaying == null) {
        break missingId;
      }

      return new ItemOfNearLiveBinding((LinearLayout) rootView, tvLiveName, tvLiveStatus,
          tvPlaying);
    }
    // Only reached by a break; getResourceName gives a readable id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
