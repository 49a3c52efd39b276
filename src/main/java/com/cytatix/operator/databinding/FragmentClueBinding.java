/*
 * Binds the sort and filter controls of the fragment_clue layout. bind looks up seven views by id
 * in a fixed order and passes them, with the root, to the private constructor, while both inflate
 * methods inflate the layout and end in bind. A missing view aborts the lookup and raises a
 * NullPointerException naming it, so no instance ever has a null field.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class FragmentClueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final ImageView ivSort3;

  @NonNull
  public final LinearLayout llFilter;

  /**
   * llSort and rlFilterMore are both ConstraintLayout. The result of findChildViewById is cast to
   * the declared type, so a layout that declares them as other view types fails in bind with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llSort;

  @NonNull
  public final ConstraintLayout rlFilterMore;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvSort;

  private FragmentClueBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSort,
      @NonNull ImageView ivSort3, @NonNull LinearLayout llFilter,
      @NonNull ConstraintLayout llSort, @NonNull ConstraintLayout rlFilterMore,
      @NonNull TextView tvFilter, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.ivSort = ivSort;
    this.ivSort3 = ivSort3;
    this.llFilter = llFilter;
    this.llSort = llSort;
    this.rlFilterMore = rlFilterMore;
    this.tvFilter = tvFilter;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, even though
    // attaching waits until after inflation. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_clue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClueBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names the view that is missing.
    int id;
    missingId: {
      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.iv_sort3;
      ImageView ivSort3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSort3 == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      ConstraintLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.rl_filter_more;
      ConstraintLayout rlFilterMore = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterMore == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // Only reached after all seven lookups return non-null. The root itself must be a
      // ConstraintLayout for the cast to succeed.
      return new FragmentClueBinding((ConstraintLayout) rootView, ivSort, ivSort3, llFilter, llSort,
          rlFilterMore, tvFilter, tvSort);
    }
    // For example, if ll_filter is absent, the block exits with id equal to R.id.ll_filter, and
    // the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
