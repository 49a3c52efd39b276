/*
 * Gives typed access to the item_agreement_confirm layout, a LinearLayout pairing an ImageView
 * with a TextView. Inflation and binding are split, so the same lookup in bind serves both a
 * freshly inflated root and one inflated elsewhere. Both children are required, and the first
 * absent one stops binding with its resource name in the exception.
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

public final class ItemAgreementConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final TextView tvAgreement;

  private ItemAgreementConfirmBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAgree,
      @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.ivAgree = ivAgree;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgreementConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgreementConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_agreement_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgreementConfirmBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    // Order matters only for the error: iv_agree is checked first, so if both children are missing
    // the message names iv_agree.
    missingId: {
      id = R.id.iv_agree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      // Both children are known to be non-null at this point, which is what allows the fields to
      // be marked @NonNull. The root is cast to LinearLayout only here.
      return new ItemAgreementConfirmBinding((LinearLayout) rootView, ivAgree, tvAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
