/*
 * Gives typed access to the action bar, search field, refresh container and list of the
 * activity_out_stock layout. Inflation builds the tree and delegates to bind, which resolves six
 * required children by id in a fixed order. It creates the binding only when every one of them
 * exists; otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.actionBar.CommonTabActionBar;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityOutStockBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts the given view to LinearLayout, so the layout's
   * root must have that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabActionBar actionbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCancel;

  /**
   * The lookup result is assigned to a ClearableEditText, so the view with id tv_search must be
   * that widget, or the assignment fails with ClassCastException.
   */
  @NonNull
  public final ClearableEditText tvSearch;

  @NonNull
  public final TextView tvTopText;

  private ActivityOutStockBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabActionBar actionbar, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvCancel,
      @NonNull ClearableEditText tvSearch, @NonNull TextView tvTopText) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvCancel = tvCancel;
    this.tvSearch = tvSearch;
    this.tvTopText = tvTopText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false: the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root and not the parent. Attaching
    // happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_out_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutStockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break from any null check leaves id holding the failed lookup's id. For example, if
    // actionbar and recycler_view resolve but refreshLayout does not, the exception names
    // refreshLayout.
    missingId: {
      id = R.id.actionbar;
      CommonTabActionBar actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_search;
      ClearableEditText tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_top_text;
      TextView tvTopText = ViewBindings.findChildViewById(rootView, id);
      if (tvTopText == null) {
        break missingId;
      }

      // All six views exist at this point, so every public field of the new binding is non-null.
      return new ActivityOutStockBinding((LinearLayout) rootView, actionbar, recyclerView,
          refreshLayout, tvCancel, tvSearch, tvTopText);
    }
    // Converts the numeric id of the first missing view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
