/*
 * Builds typed access to the item_of_express_list layout. The layout has a LinearLayout root with
 * a delete image, a nested LinearLayout and five text views. inflate creates the tree and passes
 * the root to bind. bind looks up the seven children in a fixed order and stores them with the
 * root in final fields. The first child it cannot find ends the process with a
 * NullPointerException naming that id, so either every field is set or no binding is returned.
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

import com.paifa.operator.R;

public final class ItemOfExpressListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  /**
   * llLookDetail is a child LinearLayout found by id, separate from the root LinearLayout held in
   * rootView.
   */
  @NonNull
  public final LinearLayout llLookDetail;

  @NonNull
  public final TextView tvCopyExpressNumber;

  @NonNull
  public final TextView tvDeliveryman;

  @NonNull
  public final TextView tvExpressName;

  @NonNull
  public final TextView tvExpressNumber;

  @NonNull
  public final TextView tvExpressPhone;

  private ItemOfExpressListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llLookDetail, @NonNull TextView tvCopyExpressNumber,
      @NonNull TextView tvDeliveryman, @NonNull TextView tvExpressName,
      @NonNull TextView tvExpressNumber, @NonNull TextView tvExpressPhone) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.llLookDetail = llLookDetail;
    this.tvCopyExpressNumber = tvCopyExpressNumber;
    this.tvDeliveryman = tvDeliveryman;
    this.tvExpressName = tvExpressName;
    this.tvExpressNumber = tvExpressNumber;
    this.tvExpressPhone = tvExpressPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfExpressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfExpressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied afterwards through addView, which needs a non-null parent. Passing
    // parent here only lets the inflater give the root matching layout params.
    View root = inflater.inflate(R.layout.item_of_express_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfExpressListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    missingId: {
      // The lookup order is iv_delete, ll_look_detail, then the five text views as listed. When
      // several ids are missing, only the earliest in this order is reported.
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_look_detail;
      // The generic lookup casts its result on assignment, so a view with this id that is not a
      // LinearLayout throws ClassCastException rather than taking the missing-id path.
      LinearLayout llLookDetail = ViewBindings.findChildViewById(rootView, id);
      if (llLookDetail == null) {
        break missingId;
      }

      id = R.id.tv_copy_express_number;
      TextView tvCopyExpressNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyExpressNumber == null) {
        break missingId;
      }

      id = R.id.tv_deliveryman;
      TextView tvDeliveryman = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryman == null) {
        break missingId;
      }

      id = R.id.tv_express_name;
      TextView tvExpressName = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressName == null) {
        break missingId;
      }

      id = R.id.tv_express_number;
      TextView tvExpressNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressNumber == null) {
        break missingId;
      }

      id = R.id.tv_express_phone;
      TextView tvExpressPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressPhone == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes only after all seven children are found. A wrong root
      // type therefore shows as ClassCastException, not as a missing id.
      return new ItemOfExpressListBinding((LinearLayout) rootView, ivDelete, llLookDetail,
          tvCopyExpressNumber, tvDeliveryman, tvExpressName, tvExpressNumber, tvExpressPhone);
    }
    // id still holds the failed lookup. For example, if tv_deliveryman is missing, the first three
    // children were found, the message names tv_deliveryman, and the last three ids are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
