/*
 * Binds the dialog_last_spec_price layout, a LinearLayout root, to a close icon, a recycler list,
 * a total-quantity text, a title and an empty-state view. The inflate methods inflate the layout
 * and hand the root to bind; a root from elsewhere can go to bind directly. Bind resolves the five
 * required children in a fixed order and throws on the first one absent. After construction the
 * fields stay fixed for the life of the holder.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class DialogLastSpecPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvRecyclerView;

  @NonNull
  public final TextView tvLastTotalQty;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so any view class under v_empty passes the lookup; code that needs a
   * more specific type has to cast it.
   */
  @NonNull
  public final View vEmpty;

  private DialogLastSpecPriceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvRecyclerView, @NonNull TextView tvLastTotalQty,
      @NonNull TextView tvTitle, @NonNull View vEmpty) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvRecyclerView = rvRecyclerView;
    this.tvLastTotalQty = tvLastTotalQty;
    this.tvTitle = tvTitle;
    this.vEmpty = vEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLastSpecPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets default layout params and stays detached until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLastSpecPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; because inflation never attaches, attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_last_spec_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLastSpecPriceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id still set to the view that failed. If iv_close and
    // rv_recyclerView resolve but tv_last_total_qty does not, id is R.id.tv_last_total_qty and the
    // last two views are never searched.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_recyclerView;
      RecyclerView rvRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_last_total_qty;
      // A child under this id that is not a TextView throws ClassCastException on assignment,
      // because the generic lookup casts to the declared type.
      TextView tvLastTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTotalQty == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_empty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException once all children
      // are found.
      return new DialogLastSpecPriceBinding((LinearLayout) rootView, ivClose, rvRecyclerView,
          tvLastTotalQty, tvTitle, vEmpty);
    }
    // Turns the numeric id back into its resource name, so the message names the missing entry
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
