/*
 * Binds an editable spec title item: a ConstraintLayout root holding two plain View fields named
 * bg and focusableBg, a SuperEditText for the value, an edit ImageView, a View named padding and a
 * BoldTextView title. inflate builds the view tree and hands it to bind, which searches beneath
 * the root for all six children in declaration order. Construction happens only after every lookup
 * succeeds, so each public field is non-null. A failed lookup ends in a NullPointerException
 * naming the missing resource.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.SuperEditText;
import com.paifa.operator.R;

public final class LayoutSpecTitleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final SuperEditText etSpecValue;

  @NonNull
  public final View focusableBg;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final View padding;

  @NonNull
  public final BoldTextView tvOriginalTitle;

  private LayoutSpecTitleItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull SuperEditText etSpecValue, @NonNull View focusableBg, @NonNull ImageView ivEdit,
      @NonNull View padding, @NonNull BoldTextView tvOriginalTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.etSpecValue = etSpecValue;
    this.focusableBg = focusableBg;
    this.ivEdit = ivEdit;
    this.padding = padding;
    this.tvOriginalTitle = tvOriginalTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpecTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpecTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent only provides layout params. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_spec_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpecTitleItemBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups share one id variable, and whichever assignment ran last before a break is the
    // id reported. For example, a missing iv_edit is reported after bg, et_spec_value and
    // focusable_bg were found.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.et_spec_value;
      SuperEditText etSpecValue = ViewBindings.findChildViewById(rootView, id);
      if (etSpecValue == null) {
        break missingId;
      }

      id = R.id.focusable_bg;
      View focusableBg = ViewBindings.findChildViewById(rootView, id);
      if (focusableBg == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.padding;
      View padding = ViewBindings.findChildViewById(rootView, id);
      if (padding == null) {
        break missingId;
      }

      id = R.id.tv_original_title;
      BoldTextView tvOriginalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalTitle == null) {
        break missingId;
      }

      // bg, focusableBg and padding are typed as View, so any widget with those ids is accepted
      // without a cast failure.
      return new LayoutSpecTitleItemBinding((ConstraintLayout) rootView, bg, etSpecValue,
          focusableBg, ivEdit, padding, tvOriginalTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
