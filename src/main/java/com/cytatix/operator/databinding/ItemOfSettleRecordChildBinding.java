/*
 * Binds the child row of a settle record, a LinearLayout holding a NumberTextView and a TextView,
 * into one object with a field per view. inflate creates the layout and calls bind, which finds
 * both children by id in order and throws NullPointerException naming the first one missing.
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

import com.cytatix.operator.widget.NumberTextView;
import com.paifa.operator.R;

public final class ItemOfSettleRecordChildBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberTextView tvMoney;

  @NonNull
  public final TextView tvPayTypeName;

  private ItemOfSettleRecordChildBinding(@NonNull LinearLayout rootView,
      @NonNull NumberTextView tvMoney, @NonNull TextView tvPayTypeName) {
    this.rootView = rootView;
    this.tvMoney = tvMoney;
    this.tvPayTypeName = tvPayTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfSettleRecordChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfSettleRecordChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attachment, if wanted, is done by the addView
    // call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_of_settle_record_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfSettleRecordChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup jumps past the return to the throw. Because tvMoney is checked first, a
    // layout missing both views reports tv_money.
    missingId: {
      id = R.id.tv_money;
      NumberTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_pay_type_name;
      TextView tvPayTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTypeName == null) {
        break missingId;
      }

      return new ItemOfSettleRecordChildBinding((LinearLayout) rootView, tvMoney, tvPayTypeName);
    }
    // The id last assigned names the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
