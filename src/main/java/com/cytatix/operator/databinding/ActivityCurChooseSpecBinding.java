/*
 * Binds the activity_cur_choose_spec layout to final fields: a LinearLayout root holding a
 * SwipeRecyclerView, a SimpleActionBar and a TextView. inflate builds the tree, and bind resolves
 * the three ids in turn. bind hands them to the private constructor only when all three are found,
 * and otherwise throws naming the first missing id.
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

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityCurChooseSpecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRecyclerView rvSpecification;

  @NonNull
  public final SimpleActionBar topBar;

  /**
   * tvEmpty is required just like the list, so a layout without tv_empty makes bind throw.
   */
  @NonNull
  public final TextView tvEmpty;

  private ActivityCurChooseSpecBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRecyclerView rvSpecification, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rvSpecification = rvSpecification;
    this.topBar = topBar;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurChooseSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. Otherwise parent is only used to supply
   * layout params during inflation.
   */
  @NonNull
  public static ActivityCurChooseSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cur_choose_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurChooseSpecBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported below.
    int id;
    missingId: {
      id = R.id.rv_specification;
      SwipeRecyclerView rvSpecification = ViewBindings.findChildViewById(rootView, id);
      if (rvSpecification == null) {
        break missingId;
      }

      // If rv_specification was found but top_bar is absent, the block exits with id set to
      // R.id.top_bar, and tv_empty is never looked up.
      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if the layout's root is of another
      // type.
      return new ActivityCurChooseSpecBinding((LinearLayout) rootView, rvSpecification, topBar,
          tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
