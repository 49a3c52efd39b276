/*
 * Holds typed references to the seven required children of an item layout rooted at a
 * ConstraintLayout: an edit field, a guideline, three plain views and two text views. inflate()
 * and bind() work as a pair: inflate builds the tree from the layout resource and bind() resolves
 * each child by id, so a binding exists only when every child was found. The fields are final and
 * set once in the private constructor.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.SuperEditText;
import com.paifa.operator.R;

public final class AdapterTranSpecItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperEditText etValue;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View line;

  @NonNull
  public final View lineBottom1;

  @NonNull
  public final View lineBottom2;

  @NonNull
  public final TextView tvOriginalTitle;

  @NonNull
  public final TextView tvOriginalTitlePlaceholder;

  private AdapterTranSpecItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperEditText etValue, @NonNull Guideline guideline, @NonNull View line,
      @NonNull View lineBottom1, @NonNull View lineBottom2, @NonNull TextView tvOriginalTitle,
      @NonNull TextView tvOriginalTitlePlaceholder) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.guideline = guideline;
    this.line = line;
    this.lineBottom1 = lineBottom1;
    this.lineBottom2 = lineBottom2;
    this.tvOriginalTitle = tvOriginalTitle;
    this.tvOriginalTitlePlaceholder = tvOriginalTitlePlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTranSpecItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no layout params from one; the caller must attach it
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTranSpecItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_tran_spec_item, parent, false);
    // Passing the parent with attach false lets the inflater create matching layout params and
    // return the new view itself; it is then added by hand, which needs a non-null parent when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTranSpecItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A break from any lookup skips the return, so control reaches the throw below with id still
    // naming the child that was absent.
    missingId: {
      id = R.id.et_value;
      SuperEditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_bottom1;
      View lineBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom1 == null) {
        break missingId;
      }

      id = R.id.line_bottom2;
      View lineBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom2 == null) {
        break missingId;
      }

      id = R.id.tv_original_title;
      TextView tvOriginalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalTitle == null) {
        break missingId;
      }

      // This is the last lookup; since ids are checked in alphabetical order, a layout missing
      // both line and tv_original_title_placeholder reports line.
      id = R.id.tv_original_title_placeholder;
      TextView tvOriginalTitlePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalTitlePlaceholder == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all seven lookups succeed, and throws
      // ClassCastException for any other root type.
      return new AdapterTranSpecItemBinding((ConstraintLayout) rootView, etValue, guideline, line,
          lineBottom1, lineBottom2, tvOriginalTitle, tvOriginalTitlePlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
