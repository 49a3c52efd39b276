/*
 * Exposes the views of a spec element block: a ConstraintLayout root holding a title TextView, a
 * TagFlowLayout, a RecyclerView and a KpHorizontalScrollView2. Both inflate variants inflate the
 * layout and pass the root to bind. bind resolves the four children by id in a fixed order and
 * constructs the binding only when all resolve. A missing child stops the lookup and produces a
 * NullPointerException with that child's resource name, so the binding never holds a null field.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.multiplePrice.KpHorizontalScrollView2;
import com.cytatix.operator.widget.searchTagView.TagFlowLayout;
import com.paifa.operator.R;

public final class LayoutSpecElementViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final KpHorizontalScrollView2 scrollRecyclerView;

  @NonNull
  public final TagFlowLayout tfSpec;

  @NonNull
  public final TextView tvSpecTitle;

  private LayoutSpecElementViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull KpHorizontalScrollView2 scrollRecyclerView, @NonNull TagFlowLayout tfSpec,
      @NonNull TextView tvSpecTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.scrollRecyclerView = scrollRecyclerView;
    this.tfSpec = tfSpec;
    this.tvSpecTitle = tvSpecTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpecElementViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpecElementViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent for layout params but never attaches the view. Attaching is
    // done explicitly afterwards, so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.layout_spec_element_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpecElementViewBinding bind(@NonNull View rootView) {
    int id;
    // recycler_view and scroll_recycler_view are separate ids, each looked up on its own under the
    // root. If recycler_view exists but scroll_recycler_view does not, the error names
    // scroll_recycler_view, because id was reassigned before that search.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_recycler_view;
      KpHorizontalScrollView2 scrollRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scrollRecyclerView == null) {
        break missingId;
      }

      id = R.id.tf_spec;
      TagFlowLayout tfSpec = ViewBindings.findChildViewById(rootView, id);
      if (tfSpec == null) {
        break missingId;
      }

      id = R.id.tv_spec_title;
      TextView tvSpecTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecTitle == null) {
        break missingId;
      }

      return new LayoutSpecElementViewBinding((ConstraintLayout) rootView, recyclerView,
          scrollRecyclerView, tfSpec, tvSpecTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
