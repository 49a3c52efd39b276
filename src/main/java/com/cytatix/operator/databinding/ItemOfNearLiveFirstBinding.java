/*
 * Wraps the RelativeLayout root of item_of_near_live_first together with four child views, one of
 * which is a second RelativeLayout under the id rl. Inflation passes the tree to bind, which looks
 * up iv_live, rl, tv_corp_name and tv_live_name in that order and builds the holder only after all
 * four are found, throwing a NullPointerException naming the first absent id.
 */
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

public final class ItemOfNearLiveFirstBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLive;

  /**
   * Separate from rootView: it comes from a lookup of R.id.rl beneath the root, not from the root
   * itself.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvCorpName;

  @NonNull
  public final TextView tvLiveName;

  private ItemOfNearLiveFirstBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLive,
      @NonNull RelativeLayout rl, @NonNull TextView tvCorpName, @NonNull TextView tvLiveName) {
    this.rootView = rootView;
    this.ivLive = ivLive;
    this.rl = rl;
    this.tvCorpName = tvCorpName;
    this.tvLiveName = tvLiveName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfNearLiveFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call; the explicit addView then attaches only on
   * request and needs a non-null parent.
   */
  @NonNull
  public static ItemOfNearLiveFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_of_near_live_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfNearLiveFirstBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error can name the missing view.
    int id;
    // A missing rl, for example, leaves id at R.id.rl and skips the two text view lookups.
    missingId: {
      id = R.id.iv_live;
      ImageView ivLive = ViewBindings.findChildViewById(rootView, id);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.tv_corp_name;
      TextView tvCorpName = ViewBindings.findChildViewById(rootView, id);
      if (tvCorpName == null) {
        break missingId;
      }

      id = R.id.tv_live_name;
      TextView tvLiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveName == null) {
        break missingId;
      }

      // The cast to RelativeLayout fails with ClassCastException if the inflated root is another
      // type.
      return new ItemOfNearLiveFirstBinding((RelativeLayout) rootView, ivLive, rl, tvCorpName,
          tvLiveName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
