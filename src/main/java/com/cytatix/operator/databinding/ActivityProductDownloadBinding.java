/*
 * Inflates or wraps the product-download layout and holds non-null references to four of its views
 * under a LinearLayout root. The inflate overloads delegate to bind, which finds each view by ID
 * in turn and constructs the binding only when all four are present; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.paifa.operator.R;

public final class ActivityProductDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivCard;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RadioGroup rgPriceType;

  @NonNull
  public final TextView tvDownload;

  private ActivityProductDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivCard, @NonNull LinearLayout llBottom,
      @NonNull RadioGroup rgPriceType, @NonNull TextView tvDownload) {
    this.rootView = rootView;
    this.ivCard = ivCard;
    this.llBottom = llBottom;
    this.rgPriceType = rgPriceType;
    this.tvDownload = tvDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_product_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDownloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_card;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches, which the check below turns into a break.
      RoundedImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rg_price_type;
      RadioGroup rgPriceType = ViewBindings.findChildViewById(rootView, id);
      if (rgPriceType == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      return new ActivityProductDownloadBinding((LinearLayout) rootView, ivCard, llBottom,
          rgPriceType, tvDownload);
    }
    // getResourceName turns the failing int ID back into its package:type/entry name so the
    // message is readable; an ID unknown to the resources would throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
