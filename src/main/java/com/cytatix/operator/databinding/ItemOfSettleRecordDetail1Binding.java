/*
 * Binds the first detail row of a settle record into an object exposing its image, its inner
 * LinearLayout and its three text views. The inflate overloads create the layout and delegate to
 * bind, which resolves the five children in a fixed order. bind either returns a fully populated
 * object or throws NullPointerException naming the first id it could not find, so no field is ever
 * null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberTextView;
import com.paifa.operator.R;

public final class ItemOfSettleRecordDetail1Binding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to LinearLayout before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final LinearLayout llOrderNum;

  @NonNull
  public final NumberTextView tvMoney;

  @NonNull
  public final NumberTextView tvOrderNum;

  @NonNull
  public final TextView tvPayTypeName;

  private ItemOfSettleRecordDetail1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNext, @NonNull LinearLayout llOrderNum, @NonNull NumberTextView tvMoney,
      @NonNull NumberTextView tvOrderNum, @NonNull TextView tvPayTypeName) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.llOrderNum = llOrderNum;
    this.tvMoney = tvMoney;
    this.tvOrderNum = tvOrderNum;
    this.tvPayTypeName = tvPayTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfSettleRecordDetail1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfSettleRecordDetail1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false gives the root layout params for that parent;
    // the root is added separately only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_of_settle_record_detail1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfSettleRecordDetail1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: each null lookup breaks out with id set to the missing view. For example, if
    // ll_order_num is absent, iv_next has already passed and the error names ll_order_num.
    missingId: {
      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ll_order_num;
      LinearLayout llOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (llOrderNum == null) {
        break missingId;
      }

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

      id = R.id.tv_pay_type_name;
      TextView tvPayTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTypeName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new ItemOfSettleRecordDetail1Binding((LinearLayout) rootView, ivNext, llOrderNum,
          tvMoney, tvOrderNum, tvPayTypeName);
    }
    // The resource name of the recorded id makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
