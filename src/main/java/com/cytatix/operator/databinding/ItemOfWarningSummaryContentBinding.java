/*
 * Wraps the warning-summary content item, which has a RelativeLayout root, with final references
 * to four children: a LinearLayout and three NumberTextView fields. The inflate overloads produce
 * the item_of_warning_summary_content layout and pass it to bind. bind checks ll, tv_time,
 * tv_warning_product_less and tv_warning_product_more in that order before calling the private
 * constructor. The first missing id stops binding with a NullPointerException whose message
 * includes that id's resource name.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberTextView;
import com.paifa.operator.R;

public final class ItemOfWarningSummaryContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final NumberTextView tvTime;

  @NonNull
  public final NumberTextView tvWarningProductLess;

  @NonNull
  public final NumberTextView tvWarningProductMore;

  /**
   * Called only by bind, with all four children already resolved and non-null.
   */
  private ItemOfWarningSummaryContentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ll, @NonNull NumberTextView tvTime,
      @NonNull NumberTextView tvWarningProductLess,
      @NonNull NumberTextView tvWarningProductMore) {
    this.rootView = rootView;
    this.ll = ll;
    this.tvTime = tvTime;
    this.tvWarningProductLess = tvWarningProductLess;
    this.tvWarningProductMore = tvWarningProductMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfWarningSummaryContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the item detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfWarningSummaryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the RelativeLayout itself. When attachToParent is true, parent
    // must be non-null because addView is invoked on it.
    View root = inflater.inflate(R.layout.item_of_warning_summary_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfWarningSummaryContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    // Each failed check breaks to the throw with id unchanged. If only tv_warning_product_more is
    // absent, three lookups succeed and the message names that id.
    missingId: {
      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_time;
      NumberTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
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

      // The cast comes after the lookups, so a root that is not a RelativeLayout throws
      // ClassCastException instead of the missing-view message.
      return new ItemOfWarningSummaryContentBinding((RelativeLayout) rootView, ll, tvTime,
          tvWarningProductLess, tvWarningProductMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
