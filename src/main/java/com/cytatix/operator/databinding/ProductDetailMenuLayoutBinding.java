/*
 * Binds the product_detail_menu_layout layout, a LinearLayout whose root is itself exposed as
 * llBottomMenu and holds seven TextViews. bind casts the root first and then searches for each
 * TextView in a fixed order. It throws a NullPointerException naming the first one absent, so a
 * returned instance has all seven set. Both inflate overloads route through bind, so the same
 * checks apply however the view was created.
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

public final class ProductDetailMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, so llBottomMenu and getRoot() return one view.
   */
  @NonNull
  public final LinearLayout llBottomMenu;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNewShare;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTransCorrect;

  /**
   * The constructor is private; bind is its only caller and passes the root twice, once as
   * rootView and once as llBottomMenu.
   */
  private ProductDetailMenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBottomMenu, @NonNull TextView tvDownload, @NonNull TextView tvEdit,
      @NonNull TextView tvMore, @NonNull TextView tvNewShare, @NonNull TextView tvPrint,
      @NonNull TextView tvShare, @NonNull TextView tvTransCorrect) {
    this.rootView = rootView;
    this.llBottomMenu = llBottomMenu;
    this.tvDownload = tvDownload;
    this.tvEdit = tvEdit;
    this.tvMore = tvMore;
    this.tvNewShare = tvNewShare;
    this.tvPrint = tvPrint;
    this.tvShare = tvShare;
    this.tvTransCorrect = tvTransCorrect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching. parent only supplies layout parameters, and
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.product_detail_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailMenuLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A cast rather than a search, because findChildViewById looks only below rootView and would
      // not return the root. A non-LinearLayout root throws ClassCastException before any TextView
      // is checked.
      LinearLayout llBottomMenu = (LinearLayout) rootView;

      // TextViews are searched in this order. If both tv_edit and tv_share are missing, the
      // exception names tv_edit, since the block breaks at the first null.
      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_new_share;
      TextView tvNewShare = ViewBindings.findChildViewById(rootView, id);
      if (tvNewShare == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_trans_correct;
      TextView tvTransCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvTransCorrect == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed, so no constructor argument is null.
      return new ProductDetailMenuLayoutBinding((LinearLayout) rootView, llBottomMenu, tvDownload,
          tvEdit, tvMore, tvNewShare, tvPrint, tvShare, tvTransCorrect);
    }
    // id names the first TextView whose lookup returned null; the message ends in id/ followed by
    // that entry, such as id/tv_print.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
