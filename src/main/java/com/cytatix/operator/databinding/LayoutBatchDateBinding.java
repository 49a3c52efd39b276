/*
 * Binds the layout_batch_date layout to typed fields: a ConstraintLayout root, a "more" row made
 * of a LinearLayout, an icon and a label, and three text fields. Data flows from inflate into
 * bind. bind casts the root first and then looks up six children in a fixed order. The first child
 * that cannot be found stops binding with a NullPointerException naming its ID. The root is
 * exposed both through getRoot and through clRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class LayoutBatchDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final TextView tvBatchNum;

  @NonNull
  public final TextView tvDateInProduced;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvMore;

  private LayoutBatchDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivMore, @NonNull LinearLayout llMore,
      @NonNull TextView tvBatchNum, @NonNull TextView tvDateInProduced,
      @NonNull TextView tvExpiryDate, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivMore = ivMore;
    this.llMore = llMore;
    this.tvBatchNum = tvBatchNum;
    this.tvDateInProduced = tvDateInProduced;
    this.tvExpiryDate = tvExpiryDate;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBatchDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBatchDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, with parent used only to build suitable layout params. It
    // is added to parent afterwards when attachToParent is true, and parent must then not be null.
    View root = inflater.inflate(R.layout.layout_batch_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBatchDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child is searched. id is still unset at this point, but it
      // is assigned before the first possible break.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Lookups run in the order iv_more, ll_more, tv_batch_num, tv_date_in_produced,
      // tv_expiry_date, tv_more. Each one sets id first, so a miss on, say, tv_expiry_date reports
      // that name and skips tv_more.
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.tv_batch_num;
      TextView tvBatchNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchNum == null) {
        break missingId;
      }

      id = R.id.tv_date_in_produced;
      TextView tvDateInProduced = ViewBindings.findChildViewById(rootView, id);
      if (tvDateInProduced == null) {
        break missingId;
      }

      id = R.id.tv_expiry_date;
      TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // rootView and clRoot receive the same object. The second cast repeats the check done when
      // clRoot was assigned.
      return new LayoutBatchDateBinding((ConstraintLayout) rootView, clRoot, ivMore, llMore,
          tvBatchNum, tvDateInProduced, tvExpiryDate, tvMore);
    }
    // Only reached by a break. It converts the last ID tried into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
