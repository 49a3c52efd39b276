/*
 * Binds the item_of_simple_list_select1 layout, exposing six required child views plus the
 * RelativeLayout root. inflate builds the view tree and hands it to bind. bind finds the child
 * views by id in a fixed order and either constructs the holder or throws a NullPointerException
 * naming the first id it could not find. Each instance refers to one tree and keeps no other
 * state.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class ItemOfSimpleListSelect1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  /**
   * line and line1 are both required, and bind reads their ids from two different resource
   * classes.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleHint;

  private ItemOfSimpleListSelect1Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSelect, @NonNull View line, @NonNull View line1,
      @NonNull LinearLayout llBody, @NonNull TextView tvTitle, @NonNull TextView tvTitleHint) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.line = line;
    this.line1 = line1;
    this.llBody = llBody;
    this.tvTitle = tvTitle;
    this.tvTitleHint = tvTitleHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfSimpleListSelect1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * addView is called on parent when attachToParent is true, so a null parent is allowed only with
   * false. bind always receives the inflated root, not the parent.
   */
  @NonNull
  public static ItemOfSimpleListSelect1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_of_simple_list_select1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfSimpleListSelect1Binding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup breaks out, it holds the id that failed.
    int id;
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // This id is read from androidx.media's R class rather than the app's. The view must carry
      // that resource id for the lookup to succeed.
      id = androidx.media.R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_body;
      LinearLayout llBody = ViewBindings.findChildViewById(rootView, id);
      if (llBody == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_hint;
      TextView tvTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHint == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all six lookups succeed. A root of another type
      // therefore fails with ClassCastException rather than with the missing-view error.
      return new ItemOfSimpleListSelect1Binding((RelativeLayout) rootView, ivSelect, line, line1,
          llBody, tvTitle, tvTitleHint);
    }
    // Example: if ll_body is absent, iv_select, line and line1 are found, the break leaves id as
    // R.id.ll_body, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
