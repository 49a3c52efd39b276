/*
 * Binds a product-attribute hint row: a FrameLayout root with one title TextView. The inflate
 * overloads inflate R.layout.item_of_product_attr_expand_hint and hand the result to bind. Bind
 * requires tv_hint_title to be present.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class ItemOfProductAttrExpandHintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvHintTitle;

  private ItemOfProductAttrExpandHintBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvHintTitle) {
    this.rootView = rootView;
    this.tvHintTitle = tvHintTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfProductAttrExpandHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfProductAttrExpandHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so attaching only happens through the addView below. That call
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_of_product_attr_expand_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfProductAttrExpandHintBinding bind(@NonNull View rootView) {
    int id;
    // Even with a single lookup, the labeled block keeps the same failure path. An absent
    // tv_hint_title skips construction and reaches the throw with id set.
    missingId: {
      id = R.id.tv_hint_title;
      TextView tvHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHintTitle == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here after the title was found.
      return new ItemOfProductAttrExpandHintBinding((FrameLayout) rootView, tvHintTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
