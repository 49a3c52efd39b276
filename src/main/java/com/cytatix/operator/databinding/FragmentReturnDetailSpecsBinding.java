/*
 * Binds the fragment_return_detail_specs layout, rooted at a LinearLayout, to a RecyclerView and
 * to a nested binding for an included item layout. bind finds the include's root and wraps it with
 * AdapterOutboundDetailItemBinding.bind. Only then does it find the list and build the instance.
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

public final class FragmentReturnDetailSpecsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdapterOutboundDetailItemBinding itemRoot;

  @NonNull
  public final RecyclerView rvSkus;

  private FragmentReturnDetailSpecsBinding(@NonNull LinearLayout rootView,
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
  public static FragmentReturnDetailSpecsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReturnDetailSpecsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_return_detail_specs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReturnDetailSpecsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // item_root is looked up as a plain View because it is only the root handed to the nested
      // binding, which does its own lookups inside it.
      id = R.id.item_root;
      View itemRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemRoot == null) {
        break missingId;
      }
      // Anything this call throws leaves bind at once, before rv_skus is looked up and without
      // this method's missing-view message.
      AdapterOutboundDetailItemBinding binding_itemRoot = AdapterOutboundDetailItemBinding.bind(itemRoot);

      id = R.id.rv_skus;
      RecyclerView rvSkus = ViewBindings.findChildViewById(rootView, id);
      if (rvSkus == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new FragmentReturnDetailSpecsBinding((LinearLayout) rootView, binding_itemRoot,
          rvSkus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
