/*
 * Binds the fragment_revert_product layout, rooted at a RelativeLayout, to eighteen typed views,
 * including a CheckBox, a SmartRefreshLayout and a RecyclerView. The inflate overloads build the
 * tree and pass it to bind. bind checks every required view in field order and calls the private
 * constructor only after all eighteen are found. The instance keeps those references and returns
 * the root from getRoot.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentRevertProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field types must match the layout: bind's generic lookup casts each found view, so a
   * cb_all_select view of another widget class fails with ClassCastException, not the missing-view
   * message.
   */
  @NonNull
  public final CheckBox cbAllSelect;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView ivEmptyImage;

  @NonNull
  public final LinearLayout llAllSelect;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llFilter;

  /**
   * A SmartRefreshLayout held under the ptr_layout id, unlike the refreshLayout id used by the
   * other refresh-layout bindings in this package.
   */
  @NonNull
  public final SmartRefreshLayout ptrLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlFilterDate;

  @NonNull
  public final RelativeLayout rlFilterStaff;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final TextView tvSingle;

  @NonNull
  public final TextView tvStaffName;

  @NonNull
  public final TextView tvSure;

  /**
   * Private, so every instance comes from bind with all eighteen arguments already checked
   * non-null.
   */
  private FragmentRevertProductBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbAllSelect, @NonNull TextView hint, @NonNull ImageView ivEmptyImage,
      @NonNull LinearLayout llAllSelect, @NonNull LinearLayout llBottom, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llFilter, @NonNull SmartRefreshLayout ptrLayout,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlDate,
      @NonNull RelativeLayout rlFilterDate, @NonNull RelativeLayout rlFilterStaff,
      @NonNull TextView tvDate1, @NonNull TextView tvDate2, @NonNull TextView tvSelectCount,
      @NonNull TextView tvSingle, @NonNull TextView tvStaffName, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.cbAllSelect = cbAllSelect;
    this.hint = hint;
    this.ivEmptyImage = ivEmptyImage;
    this.llAllSelect = llAllSelect;
    this.llBottom = llBottom;
    this.llEmpty = llEmpty;
    this.llFilter = llFilter;
    this.ptrLayout = ptrLayout;
    this.recyclerView = recyclerView;
    this.rlDate = rlDate;
    this.rlFilterDate = rlFilterDate;
    this.rlFilterStaff = rlFilterStaff;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvSelectCount = tvSelectCount;
    this.tvSingle = tvSingle;
    this.tvStaffName = tvStaffName;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRevertProductBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRevertProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; parent only supplies layout params, and
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_revert_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRevertProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks stop at the first miss; for example, if only tv_sure is absent, the seventeen earlier
    // lookups succeed, id ends as R.id.tv_sure, and that name goes into the exception.
    missingId: {
      id = R.id.cb_all_select;
      // findChildViewById returns null when nothing below the root carries this id, and that is
      // the only case that breaks out.
      CheckBox cbAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbAllSelect == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.iv_empty_image;
      ImageView ivEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyImage == null) {
        break missingId;
      }

      id = R.id.ll_all_select;
      LinearLayout llAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (llAllSelect == null) {
        break missingId;
      }

      // ll_bottom and recycler_view are ids also used by FragmentProductRecordBinding; the search
      // covers only this root's descendants, so each binding finds its own views.
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ptr_layout;
      SmartRefreshLayout ptrLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_date;
      RelativeLayout rlDate = ViewBindings.findChildViewById(rootView, id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.rl_filter_date;
      RelativeLayout rlFilterDate = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterDate == null) {
        break missingId;
      }

      id = R.id.rl_filter_staff;
      RelativeLayout rlFilterStaff = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterStaff == null) {
        break missingId;
      }

      // tv_date1 and tv_date2 are separate ids checked one after the other; finding one does not
      // satisfy the other.
      id = R.id.tv_date1;
      TextView tvDate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate1 == null) {
        break missingId;
      }

      id = R.id.tv_date2;
      TextView tvDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate2 == null) {
        break missingId;
      }

      id = R.id.tv_select_count;
      TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      id = R.id.tv_single;
      TextView tvSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingle == null) {
        break missingId;
      }

      id = R.id.tv_staff_name;
      TextView tvStaffName = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffName == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; another root type throws ClassCastException even
      // though every child was found.
      return new FragmentRevertProductBinding((RelativeLayout) rootView, cbAllSelect, hint,
          ivEmptyImage, llAllSelect, llBottom, llEmpty, llFilter, ptrLayout, recyclerView, rlDate,
          rlFilterDate, rlFilterStaff, tvDate1, tvDate2, tvSelectCount, tvSingle, tvStaffName,
          tvSure);
    }
    // Reached only through a break, so id always holds the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, so callers that want to catch this case must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
