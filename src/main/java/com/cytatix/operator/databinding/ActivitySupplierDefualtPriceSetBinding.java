/*
 * Holds typed references to the views of the activity_supplier_defualt_price_set layout, whose
 * root must be a LinearLayout. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each required id, wraps the keyboard_wrap view in its own
 * IncludeKeyboardViewBinding, and only then calls the private constructor. A returned binding
 * therefore has every public field set, so callers can use them without null checks. An absent
 * view instead ends bind with an exception that names it.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivitySupplierDefualtPriceSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout clBody;

  @NonNull
  public final ImageView ivQuestion;

  /**
   * Not a view but a nested binding built over the keyboard_wrap view, so that layout's views are
   * reached through this field.
   */
  @NonNull
  public final IncludeKeyboardViewBinding keyboardWrap;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvPriceSetting;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvNoSet;

  @NonNull
  public final TextView tvNumPrecision;

  @NonNull
  public final TextView tvNumPrecisionTitle;

  @NonNull
  public final TextView tvOk;

  private ActivitySupplierDefualtPriceSetBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout clBody,
      @NonNull ImageView ivQuestion, @NonNull IncludeKeyboardViewBinding keyboardWrap,
      @NonNull LinearLayout llBottom, @NonNull RecyclerView rvPriceSetting,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvNoSet, @NonNull TextView tvNumPrecision,
      @NonNull TextView tvNumPrecisionTitle, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clBody = clBody;
    this.ivQuestion = ivQuestion;
    this.keyboardWrap = keyboardWrap;
    this.llBottom = llBottom;
    this.rvPriceSetting = rvPriceSetting;
    this.topBar = topBar;
    this.tvNoSet = tvNoSet;
    this.tvNumPrecision = tvNumPrecision;
    this.tvNumPrecisionTitle = tvNumPrecisionTitle;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupplierDefualtPriceSetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached;
    // the caller must add getRoot() to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupplierDefualtPriceSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is always deferred to addView below, so this call returns the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_supplier_defualt_price_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupplierDefualtPriceSetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // Each step writes its id into id before testing, so on a break id holds the first missing
    // view. If both tv_no_set and tv_ok are absent, the tv_no_set check breaks first and only that
    // name is reported.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById is generic, so the local's type decides the cast; a view with this id
      // but of another class throws ClassCastException here instead of breaking out.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_body;
      CoordinatorLayout clBody = ViewBindings.findChildViewById(rootView, id);
      if (clBody == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.keyboard_wrap;
      View keyboardWrap = ViewBindings.findChildViewById(rootView, id);
      if (keyboardWrap == null) {
        break missingId;
      }
      // The included layout is bound here, before ll_bottom and the later ids are checked, so any
      // exception from IncludeKeyboardViewBinding.bind surfaces ahead of a later missing id.
      IncludeKeyboardViewBinding binding_keyboardWrap = IncludeKeyboardViewBinding.bind(keyboardWrap);

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_price_setting;
      RecyclerView rvPriceSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvPriceSetting == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_no_set;
      TextView tvNoSet = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSet == null) {
        break missingId;
      }

      id = R.id.tv_num_precision;
      TextView tvNumPrecision = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPrecision == null) {
        break missingId;
      }

      id = R.id.tv_num_precision_title;
      TextView tvNumPrecisionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPrecisionTitle == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a LinearLayout; a root of another type
      // passes every lookup and then fails here with ClassCastException.
      return new ActivitySupplierDefualtPriceSetBinding((LinearLayout) rootView, appBarLayout,
          clBody, ivQuestion, binding_keyboardWrap, llBottom, rvPriceSetting, topBar, tvNoSet,
          tvNumPrecision, tvNumPrecisionTitle, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
