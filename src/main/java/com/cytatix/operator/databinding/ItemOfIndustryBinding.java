/*
 * Binds the industry list item, whose LinearLayout root holds a single required TextView. inflate
 * produces the root from the item_of_industry resource and passes it to bind, which finds the text
 * view or throws.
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

public final class ItemOfIndustryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIndustry;

  /**
   * Private; bind is the only caller.
   */
  private ItemOfIndustryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvIndustry) {
    this.rootView = rootView;
    this.tvIndustry = tvIndustry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfIndustryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfIndustryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching, if requested, is done by the
    // addView that follows.
    View root = inflater.inflate(R.layout.item_of_industry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfIndustryBinding bind(@NonNull View rootView) {
    // With a single view to find, no labeled block is needed; the id is used directly in both the
    // lookup and the error message.
    TextView tvIndustry = ViewBindings.findChildViewById(rootView, R.id.tv_industry);
    if (tvIndustry == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_industry)));
    }

    // The root must be a LinearLayout, or this cast throws a ClassCastException.
    return new ItemOfIndustryBinding((LinearLayout) rootView, tvIndustry);
  }
}
