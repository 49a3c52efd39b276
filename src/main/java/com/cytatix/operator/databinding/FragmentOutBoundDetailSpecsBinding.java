/*
 * Binds the outbound-detail specs layout, a LinearLayout root holding one item view and a
 * RecyclerView of SKUs. bind first finds the item_root view and binds it with the item binding,
 * then finds rv_skus. The first missing id raises a NullPointerException that names it.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class FragmentOutBoundDetailSpecsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a View, so the item's own views are reached through its fields.
   */
  @NonNull
  public final AdapterOutboundDetailItemBinding itemRoot;

  @NonNull
  public final RecyclerView rvSkus;

  private FragmentOutBoundDetailSpecsBinding(@NonNull LinearLayout rootView,
      @NonNull AdapterOutboundDetailItemBinding itemRoot, @NonNull RecyclerView rvSkus) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.rvSkus = rvSkus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutBoundDetailSpecsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutBoundDetailSpecsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_out_bound_detail_specs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutBoundDetailSpecsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.item_root;
      View itemRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemRoot == null) {
        break missingId;
      }
      // The nested bind runs before rv_skus is looked up, so if it fails, that failure is raised
      // instead of any error about rv_skus.
      AdapterOutboundDetailItemBinding binding_itemRoot = AdapterOutboundDetailItemBinding.bind(itemRoot);

      id = R.id.rv_skus;
      RecyclerView rvSkus = ViewBindings.findChildViewById(rootView, id);
      if (rvSkus == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentOutBoundDetailSpecsBinding((LinearLayout) rootView, binding_itemRoot,
          rvSkus);
    }
    // Reached only through a break, with id still holding the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
