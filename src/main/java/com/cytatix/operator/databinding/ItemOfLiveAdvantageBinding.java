/*
 * Binds the live advantage list item, an ImageView and a TextView inside a LinearLayout root.
 * inflate builds the view tree from the item_of_live_advantage resource and passes its root to
 * bind. bind looks up the image first, then the text, and either returns a binding with both or
 * throws a NullPointerException naming the missing id.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class ItemOfLiveAdvantageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required like the text view; a layout without iv_advantage cannot be bound.
   */
  @NonNull
  public final ImageView ivAdvantage;

  @NonNull
  public final TextView tvAdvantage;

  /**
   * Private, so no instance can exist with a missing child.
   */
  private ItemOfLiveAdvantageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAdvantage, @NonNull TextView tvAdvantage) {
    this.rootView = rootView;
    this.ivAdvantage = ivAdvantage;
    this.tvAdvantage = tvAdvantage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfLiveAdvantageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are ignored and the caller must attach the
    // view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfLiveAdvantageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; adding the view is left to the attachToParent
    // check below.
    View root = inflater.inflate(R.layout.item_of_live_advantage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfLiveAdvantageBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block means one of the two lookups returned null, with id still set to
    // that view's id.
    missingId: {
      id = R.id.iv_advantage;
      ImageView ivAdvantage = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvantage == null) {
        break missingId;
      }

      id = R.id.tv_advantage;
      TextView tvAdvantage = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvantage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so this binding can only wrap a layout whose top
      // element is a LinearLayout.
      return new ItemOfLiveAdvantageBinding((LinearLayout) rootView, ivAdvantage, tvAdvantage);
    }
    // Converts the failing id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
