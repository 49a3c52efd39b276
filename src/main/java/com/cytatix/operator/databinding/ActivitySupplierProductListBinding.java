/*
 * Binds the activity_supplier_product_list layout, whose single required child is a
 * FragmentContainerView found by id. inflate builds the tree and calls bind, which throws a
 * NullPointerException naming the id if that child is missing. The root is stored twice: once as
 * the private rootView returned by getRoot and once as the public root field.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class ActivitySupplierProductListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView productListFragment;

  /**
   * Refers to the same LinearLayout object as rootView; bind takes it from the cast root view
   * instead of an id lookup.
   */
  @NonNull
  public final LinearLayout root;

  private ActivitySupplierProductListBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView productListFragment, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.productListFragment = productListFragment;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupplierProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupplierProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate methods, attachToRoot is always false, and attaching is done by hand
    // with addView, which fails on a null parent.
    View root = inflater.inflate(R.layout.activity_supplier_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupplierProductListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.product_list_fragment;
      FragmentContainerView productListFragment = ViewBindings.findChildViewById(rootView, id);
      if (productListFragment == null) {
        break missingId;
      }

      // Only the fragment container needs a lookup; the root view is cast directly and fails with
      // ClassCastException if it is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      return new ActivitySupplierProductListBinding((LinearLayout) rootView, productListFragment,
          root);
    }
    // Reached only when product_list_fragment was not found; its id is turned into a resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
