/*
 * Binds a swipeable row whose root is a SwipeMenuLayout holding two guidelines, an image and four
 * text views. The inflate overloads create the layout and delegate to bind, which resolves the
 * children in a fixed order. bind returns a populated object or throws NullPointerException naming
 * the first id it could not find. The swipe layout needs no lookup because it is the root, so
 * swipeLayout and the value getRoot returns are the same view.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.SwipeMenuLayout;
import com.paifa.operator.R;

public final class ItemOfShareBenefitManagerBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView ivHead;

  /**
   * Same object as rootView; it is kept as a separate public field for callers that use this name.
   */
  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvBenefit;

  @NonNull
  public final TextView tvClearDebt;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOperation;

  private ItemOfShareBenefitManagerBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull ImageView ivHead, @NonNull SwipeMenuLayout swipeLayout, @NonNull TextView tvBenefit,
      @NonNull TextView tvClearDebt, @NonNull TextView tvName, @NonNull TextView tvOperation) {
    this.rootView = rootView;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivHead = ivHead;
    this.swipeLayout = swipeLayout;
    this.tvBenefit = tvBenefit;
    this.tvClearDebt = tvClearDebt;
    this.tvName = tvName;
    this.tvOperation = tvOperation;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfShareBenefitManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfShareBenefitManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_of_share_benefit_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfShareBenefitManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup leaves the block with id naming the missing view. Guidelines are checked
    // first, so a layout missing guideline_right and tv_name reports guideline_right.
    missingId: {
      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // No lookup or id update is needed here, since the root is the swipe layout itself; a root
      // of another type fails with ClassCastException.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_benefit;
      TextView tvBenefit = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefit == null) {
        break missingId;
      }

      id = R.id.tv_clear_debt;
      TextView tvClearDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvClearDebt == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_operation;
      TextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      // Reached only once all seven lookups succeeded; the root is passed twice, as rootView and
      // as swipeLayout.
      return new ItemOfShareBenefitManagerBinding((SwipeMenuLayout) rootView, guidelineLeft,
          guidelineRight, ivHead, swipeLayout, tvBenefit, tvClearDebt, tvName, tvOperation);
    }
    // The id last assigned identifies the missing view in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
