/*
 * Binds the dialog_terms_service layout's four required children and its RelativeLayout root to
 * final fields. The inflate overloads inflate the layout without attaching, optionally add it to
 * the parent, then pass the root to bind. bind finds the views in the order tv_agree, tv_look,
 * tv_no_agree, view_interval and throws naming the first that is absent. Otherwise it calls the
 * private constructor, so every field is non-null.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.BoldTextView;
import com.paifa.operator.R;

public final class DialogTermsServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * tvAgree and tvNoAgree must be BoldTextView instances, while tvLook only needs to be a
   * TextView.
   */
  @NonNull
  public final BoldTextView tvAgree;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final BoldTextView tvNoAgree;

  @NonNull
  public final View viewInterval;

  private DialogTermsServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull BoldTextView tvAgree, @NonNull TextView tvLook, @NonNull BoldTextView tvNoAgree,
      @NonNull View viewInterval) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvLook = tvLook;
    this.tvNoAgree = tvNoAgree;
    this.viewInterval = viewInterval;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTermsServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTermsServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, comes back for bind, while parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_terms_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTermsServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_agree;
      BoldTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_no_agree;
      BoldTextView tvNoAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAgree == null) {
        break missingId;
      }

      id = R.id.view_interval;
      View viewInterval = ViewBindings.findChildViewById(rootView, id);
      if (viewInterval == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the layout root is not a RelativeLayout.
      return new DialogTermsServiceBinding((RelativeLayout) rootView, tvAgree, tvLook, tvNoAgree,
          viewInterval);
    }
    // id holds the last id tried, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
