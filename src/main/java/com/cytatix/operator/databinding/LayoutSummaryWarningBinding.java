/*
 * Gives typed access to the views of the layout_summary_warning layout: a RelativeLayout root with
 * two LinearLayouts, two NumberTextViews and a TextView. Inflating through either overload ends in
 * bind, and bind may also be called on a tree inflated elsewhere. Each child is resolved once, and
 * a missing one aborts with an exception, so a returned instance has all six final fields filled.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberTextView;
import com.paifa.operator.R;

public final class LayoutSummaryWarningBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llWarningProductLess;

  @NonNull
  public final LinearLayout llWarningProductMore;

  @NonNull
  public final NumberTextView tvWarningProductLess;

  @NonNull
  public final NumberTextView tvWarningProductMore;

  @NonNull
  public final TextView tvWarningTitle;

  /**
   * Private, so the only path to an instance is bind after every lookup has succeeded.
   */
  private LayoutSummaryWarningBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llWarningProductLess, @NonNull LinearLayout llWarningProductMore,
      @NonNull NumberTextView tvWarningProductLess, @NonNull NumberTextView tvWarningProductMore,
      @NonNull TextView tvWarningTitle) {
    this.rootView = rootView;
    this.llWarningProductLess = llWarningProductLess;
    this.llWarningProductMore = llWarningProductMore;
    this.tvWarningProductLess = tvWarningProductLess;
    this.tvWarningProductMore = tvWarningProductMore;
    this.tvWarningTitle = tvWarningTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSummaryWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSummaryWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, since the inflater itself is told
    // never to attach.
    View root = inflater.inflate(R.layout.layout_summary_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSummaryWarningBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID below.
    int id;
    missingId: {
      // Each id is stored before its lookup; if, say, ll_warning_product_more is missing, the
      // first lookup succeeds, the second breaks, and id holds R.id.ll_warning_product_more for
      // the message.
      id = R.id.ll_warning_product_less;
      LinearLayout llWarningProductLess = ViewBindings.findChildViewById(rootView, id);
      if (llWarningProductLess == null) {
        break missingId;
      }

      id = R.id.ll_warning_product_more;
      LinearLayout llWarningProductMore = ViewBindings.findChildViewById(rootView, id);
      if (llWarningProductMore == null) {
        break missingId;
      }

      id = R.id.tv_warning_product_less;
      NumberTextView tvWarningProductLess = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningProductLess == null) {
        break missingId;
      }

      id = R.id.tv_warning_product_more;
      NumberTextView tvWarningProductMore = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningProductMore == null) {
        break missingId;
      }

      id = R.id.tv_warning_title;
      TextView tvWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningTitle == null) {
        break missingId;
      }

      // Throws ClassCastException unless the given root is a RelativeLayout.
      return new LayoutSummaryWarningBinding((RelativeLayout) rootView, llWarningProductLess,
          llWarningProductMore, tvWarningProductLess, tvWarningProductMore, tvWarningTitle);
    }
    // Only a break gets here; getResourceName yields the package:id/name form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
