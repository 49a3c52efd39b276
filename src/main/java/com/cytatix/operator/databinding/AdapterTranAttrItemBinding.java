/*
 * Holds typed references to the four required children of an item layout rooted at a
 * ConstraintLayout: an edit field, a linear container and two text views. Either inflate overload
 * builds the tree and passes its root to bind(), which resolves each child by id and throws rather
 * than return a partial binding.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.SuperEditText;
import com.paifa.operator.R;

public final class AdapterTranAttrItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperEditText etValue;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvOriginalTitle;

  @NonNull
  public final TextView tvTitle;

  private AdapterTranAttrItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperEditText etValue, @NonNull LinearLayout llContent,
      @NonNull TextView tvOriginalTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.llContent = llContent;
    this.tvOriginalTitle = tvOriginalTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTranAttrItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTranAttrItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the new view rather than the parent; the parent still
    // supplies layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_tran_attr_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTranAttrItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A break skips the return below, leaving id set to the lookup that failed.
    missingId: {
      id = R.id.et_value;
      SuperEditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_original_title;
      TextView tvOriginalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a ConstraintLayout then
      // throws ClassCastException.
      return new AdapterTranAttrItemBinding((ConstraintLayout) rootView, etValue, llContent,
          tvOriginalTitle, tvTitle);
    }
    // For example, if et_value is found but ll_content is not, id holds R.id.ll_content and the
    // message ends with :id/ll_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
