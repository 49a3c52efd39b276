/*
 * Wraps the dialog_batch_update_price_bottom layout, whose root must be a LinearLayout, in an
 * object holding typed references to eleven of its child views. Among them are two
 * NumberEditTextView fields, a SegmentTabLayout from the com.flyco.tablayout package, and nested
 * LinearLayout and RelativeLayout containers. inflate builds the view tree and passes its root to
 * bind. bind looks up every id, stops at the first one it cannot find, and otherwise returns a
 * binding whose fields are all non-null.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SegmentTabLayout;
import com.cytatix.operator.widget.NumberEditTextView;
import com.paifa.operator.R;

public final class DialogBatchUpdatePriceBottomBinding implements ViewBinding {
  /**
   * Root of the tree. getRoot returns it, and it is the same view object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberEditTextView etDiscount;

  @NonNull
  public final NumberEditTextView etPrice;

  @NonNull
  public final View keyboardBottomLine;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final RelativeLayout rlDiscount;

  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final TextView tvPriceType;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  private DialogBatchUpdatePriceBottomBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etDiscount, @NonNull NumberEditTextView etPrice,
      @NonNull View keyboardBottomLine, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llPrice, @NonNull RelativeLayout rlDiscount,
      @NonNull SegmentTabLayout tabLayout, @NonNull TextView tvPriceType,
      @NonNull TextView tvPriceUnit, @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etDiscount = etDiscount;
    this.etPrice = etPrice;
    this.keyboardBottomLine = keyboardBottomLine;
    this.llBottom = llBottom;
    this.llPrice = llPrice;
    this.rlDiscount = rlDiscount;
    this.tabLayout = tabLayout;
    this.tvPriceType = tvPriceType;
    this.tvPriceUnit = tvPriceUnit;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBatchUpdatePriceBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached and
    // must be added to a dialog or container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBatchUpdatePriceBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's root, not the parent,
    // and bind requires that root. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_batch_update_price_bottom, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBatchUpdatePriceBottomBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookup order decides which id is reported when more than one is absent: et_discount is
      // checked first and tv_title last.
      id = R.id.et_discount;
      NumberEditTextView etDiscount = ViewBindings.findChildViewById(rootView, id);
      if (etDiscount == null) {
        break missingId;
      }

      id = R.id.et_price;
      NumberEditTextView etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.keyboard_bottom_line;
      View keyboardBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBottomLine == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.rl_discount;
      RelativeLayout rlDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscount == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // SegmentTabLayout is found by id like any other view. If the view with this id is of
      // another class, the assignment fails with a ClassCastException rather than at the null
      // check.
      SegmentTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_price_type;
      TextView tvPriceType = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceType == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast, after all eleven child lookups
      // have succeeded.
      return new DialogBatchUpdatePriceBottomBinding((LinearLayout) rootView, etDiscount, etPrice,
          keyboardBottomLine, llBottom, llPrice, rlDiscount, tabLayout, tvPriceType, tvPriceUnit,
          tvSave, tvTitle);
    }
    // getResourceName maps the id left over from the failing step to a package:id/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
