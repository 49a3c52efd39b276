/*
 * Binds the second detail row of a settle record, whose money, order number and time are
 * NumberTextViews and whose status is a plain TextView. inflate builds the layout and hands it to
 * bind. bind finds the four children by id in order, then returns a populated object or throws
 * NullPointerException naming the first missing one.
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

public final class ItemOfSettleRecordDetail2Binding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the bound view to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberTextView tvMoney;

  @NonNull
  public final NumberTextView tvOrderNum;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final NumberTextView tvTime;

  private ItemOfSettleRecordDetail2Binding(@NonNull LinearLayout rootView,
      @NonNull NumberTextView tvMoney, @NonNull NumberTextView tvOrderNum,
      @NonNull TextView tvStatus, @NonNull NumberTextView tvTime) {
    this.rootView = rootView;
    this.tvMoney = tvMoney;
    this.tvOrderNum = tvOrderNum;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfSettleRecordDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfSettleRecordDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached just below when asked, and that
    // path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_of_settle_record_detail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfSettleRecordDetail2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup leaves the block with id naming the missing view. A layout lacking tv_status
    // and tv_time reports tv_status, the earlier of the two checks.
    missingId: {
      id = R.id.tv_money;
      NumberTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      NumberTextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      // Unlike the child row's TextView fields, this lookup expects a NumberTextView.
      NumberTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemOfSettleRecordDetail2Binding((LinearLayout) rootView, tvMoney, tvOrderNum,
          tvStatus, tvTime);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
