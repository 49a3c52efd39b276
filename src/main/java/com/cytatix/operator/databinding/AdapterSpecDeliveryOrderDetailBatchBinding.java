/*
 * Binds the layout adapter_spec_delivery_order_detail_batch to typed fields: a LinearLayout root
 * containing one BatchDateView. inflate builds the tree and hands it to bind, which fails with the
 * missing view's name if bd_batch_date is not found below the root.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.BatchDateView;
import com.paifa.operator.R;

public final class AdapterSpecDeliveryOrderDetailBatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BatchDateView bdBatchDate;

  /**
   * Same object as rootView: bind sets both from one cast of the root view.
   */
  @NonNull
  public final LinearLayout root;

  private AdapterSpecDeliveryOrderDetailBatchBinding(@NonNull LinearLayout rootView,
      @NonNull BatchDateView bdBatchDate, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.bdBatchDate = bdBatchDate;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSpecDeliveryOrderDetailBatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSpecDeliveryOrderDetailBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root, not the parent, is returned; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_spec_delivery_order_detail_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSpecDeliveryOrderDetailBatchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bd_batch_date;
      BatchDateView bdBatchDate = ViewBindings.findChildViewById(rootView, id);
      if (bdBatchDate == null) {
        break missingId;
      }

      // Cast after the lookup, so a missing bd_batch_date is reported before a wrong root type
      // would throw ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      return new AdapterSpecDeliveryOrderDetailBatchBinding((LinearLayout) rootView, bdBatchDate,
          root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
