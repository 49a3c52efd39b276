/*
 * Gives typed access to the four child views of the fragment_order_income layout, whose root is a
 * FrameLayout. The inflate overloads inflate the layout and pass the root to bind. bind looks up
 * line, rl_data, rv_income and tv_no_data in that order and builds the binding only if all four
 * are present, otherwise it throws with the name of the first one missing.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class FragmentOrderIncomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlData;

  @NonNull
  public final RecyclerView rvIncome;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private FragmentOrderIncomeBinding(@NonNull FrameLayout rootView, @NonNull View line,
      @NonNull RelativeLayout rlData, @NonNull RecyclerView rvIncome, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.line = line;
    this.rlData = rlData;
    this.rvIncome = rvIncome;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attachToParent is true, so parent only supplies layout
    // params here; the add happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderIncomeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the throw below can report which view was not
    // found.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rl_data;
      RelativeLayout rlData = ViewBindings.findChildViewById(rootView, id);
      if (rlData == null) {
        break missingId;
      }

      id = R.id.rv_income;
      RecyclerView rvIncome = ViewBindings.findChildViewById(rootView, id);
      if (rvIncome == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Requires the layout's root to be a FrameLayout; otherwise the cast throws
      // ClassCastException.
      return new FragmentOrderIncomeBinding((FrameLayout) rootView, line, rlData, rvIncome,
          tvNoData);
    }
    // For example, a layout without tv_no_data leaves id at R.id.tv_no_data, and the message ends
    // with its resource name, such as package:id/tv_no_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
