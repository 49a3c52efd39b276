/*
 * Binds the settlement detail footer layout: a LinearLayout root holding show-more, handler, store
 * and warehouse rows, a remark block with an image list, and a deal time. inflate builds the view
 * tree from the layout and passes its root to bind. bind resolves fourteen child views by id in a
 * fixed order and returns a holder, or throws an exception naming the first id it could not
 * resolve. Every field is final and set once in the private constructor, so a binding stays tied
 * to the view tree it was made from, and rebinding needs a new instance.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.paifa.operator.R;

public final class AdapterFootSettleDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same LinearLayout that bind
   * received.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView ivShowMore2;

  @NonNull public final LinearLayout llHandlerPerson;

  @NonNull public final LinearLayout llShowMore2;

  @NonNull public final LinearLayout llStore;

  @NonNull public final LinearLayout llWarehouse;

  @NonNull public final RelativeLayout rlRemark;

  @NonNull public final ScrollRecyclerView rvRemarkImage;

  @NonNull public final NumberTextView tvDealTime;

  @NonNull public final TextView tvHandlerPerson;

  @NonNull public final TextView tvRemark;

  @NonNull public final TextView tvRemarkTitle;

  @NonNull public final TextView tvShowMore2;

  @NonNull public final TextView tvStore;

  @NonNull public final TextView tvWarehouse;

  /**
   * Private so that instances come only from bind, after every one of the fourteen views has been
   * found non-null.
   */
  private AdapterFootSettleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivShowMore2, @NonNull LinearLayout llHandlerPerson,
      @NonNull LinearLayout llShowMore2, @NonNull LinearLayout llStore,
      @NonNull LinearLayout llWarehouse, @NonNull RelativeLayout rlRemark,
      @NonNull ScrollRecyclerView rvRemarkImage, @NonNull NumberTextView tvDealTime,
      @NonNull TextView tvHandlerPerson, @NonNull TextView tvRemark,
      @NonNull TextView tvRemarkTitle, @NonNull TextView tvShowMore2, @NonNull TextView tvStore,
      @NonNull TextView tvWarehouse) {
    this.rootView = rootView;
    this.ivShowMore2 = ivShowMore2;
    this.llHandlerPerson = llHandlerPerson;
    this.llShowMore2 = llShowMore2;
    this.llStore = llStore;
    this.llWarehouse = llWarehouse;
    this.rlRemark = rlRemark;
    this.rvRemarkImage = rvRemarkImage;
    this.tvDealTime = tvDealTime;
    this.tvHandlerPerson = tvHandlerPerson;
    this.tvRemark = tvRemark;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvShowMore2 = tvShowMore2;
    this.tvStore = tvStore;
    this.tvWarehouse = tvWarehouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFootSettleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers without a parent: the result is detached, and its root carries
    // no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFootSettleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for the
    // root without adding the root to the parent yet.
    View root = inflater.inflate(R.layout.adapter_foot_settle_detail, parent, false);
    // Attaching here rather than through the inflater keeps the layout's own root as the value
    // that reaches bind, because inflating with attachToRoot true returns the parent instead. A
    // null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFootSettleDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before every search, so breaking out leaves it on the failing lookup. For
    // example, if the first five views exist but rl_remark does not, id is R.id.rl_remark when
    // control reaches the throw, and the eight lookups after it are skipped.
    missingId: {
      id = R.id.iv_show_more2;
      ImageView ivShowMore2 = ViewBindings.findChildViewById(rootView, id);
      if (ivShowMore2 == null) {
        break missingId;
      }

      id = R.id.ll_handler_person;
      LinearLayout llHandlerPerson = ViewBindings.findChildViewById(rootView, id);
      if (llHandlerPerson == null) {
        break missingId;
      }

      id = R.id.ll_show_more2;
      LinearLayout llShowMore2 = ViewBindings.findChildViewById(rootView, id);
      if (llShowMore2 == null) {
        break missingId;
      }

      id = R.id.ll_store;
      LinearLayout llStore = ViewBindings.findChildViewById(rootView, id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.ll_warehouse;
      LinearLayout llWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (llWarehouse == null) {
        break missingId;
      }

      id = R.id.rl_remark;
      RelativeLayout rlRemark = ViewBindings.findChildViewById(rootView, id);
      if (rlRemark == null) {
        break missingId;
      }

      id = R.id.rv_remark_image;
      // The lookup matches by id only. The typed assignment relies on the view with this id being
      // a ScrollRecyclerView, and a view of another type raises ClassCastException instead of the
      // missing-id error.
      ScrollRecyclerView rvRemarkImage = ViewBindings.findChildViewById(rootView, id);
      if (rvRemarkImage == null) {
        break missingId;
      }

      id = R.id.tv_deal_time;
      NumberTextView tvDealTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDealTime == null) {
        break missingId;
      }

      id = R.id.tv_handler_person;
      TextView tvHandlerPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvHandlerPerson == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_remark_title;
      TextView tvRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkTitle == null) {
        break missingId;
      }

      id = R.id.tv_show_more2;
      TextView tvShowMore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore2 == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tv_warehouse;
      TextView tvWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouse == null) {
        break missingId;
      }

      // Many arguments share a type (six TextViews and four LinearLayouts besides the root), so
      // the compiler would not catch two of them swapped. The order must match the constructor's
      // parameters exactly.
      return new AdapterFootSettleDetailBinding((LinearLayout) rootView, ivShowMore2,
          llHandlerPerson, llShowMore2, llStore, llWarehouse, rlRemark, rvRemarkImage, tvDealTime,
          tvHandlerPerson, tvRemark, tvRemarkTitle, tvShowMore2, tvStore, tvWarehouse);
    }
    // Reached only through a break, so id always holds one of the looked-up ids here.
    // getResourceName turns that numeric id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
