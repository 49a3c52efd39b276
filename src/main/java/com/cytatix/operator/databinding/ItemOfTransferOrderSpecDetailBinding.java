/*
 * Gives typed access to the item_of_transfer_order_spec_detail layout: a LinearLayout root holding
 * a ScrollRecyclerView and two text views. inflate builds the tree and delegates to bind, which
 * looks up each child by id in order. bind throws on the first absent child and otherwise stores
 * all three in a new instance.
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

import com.cytatix.operator.widget.ScrollRecyclerView;
import com.paifa.operator.R;

public final class ItemOfTransferOrderSpecDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollRecyclerView rvBatch;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSpec;

  /**
   * Private constructor; bind is the single path that creates instances, and it passes only
   * non-null views.
   */
  private ItemOfTransferOrderSpecDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollRecyclerView rvBatch, @NonNull TextView tvNumber, @NonNull TextView tvSpec) {
    this.rootView = rootView;
    this.rvBatch = rvBatch;
    this.tvNumber = tvNumber;
    this.tvSpec = tvSpec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfTransferOrderSpecDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfTransferOrderSpecDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is a separate addView call below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_of_transfer_order_spec_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfTransferOrderSpecDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still set
    // to that lookup. For example, if rv_batch is missing, neither text view is searched and the
    // message names rv_batch.
    missingId: {
      id = R.id.rv_batch;
      // The lookup's generic result is cast to the variable's type, so a view with this id that is
      // not a ScrollRecyclerView fails with ClassCastException instead of returning null.
      ScrollRecyclerView rvBatch = ViewBindings.findChildViewById(rootView, id);
      if (rvBatch == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_spec;
      TextView tvSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec == null) {
        break missingId;
      }

      // Requires a LinearLayout at the layout root; another root type throws on this cast.
      return new ItemOfTransferOrderSpecDetailBinding((LinearLayout) rootView, rvBatch, tvNumber,
          tvSpec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
