/*
 * Inflates dialog_share_store_code and binds its views under a RelativeLayout root. These include
 * a cancel button, a code image with a LoadingImageView, three divider Views and several
 * LinearLayout rows with their text views. It also binds a NestedScrollView and a nested
 * ViewStoreCodeBinding for an included sub-layout. Both inflate overloads pass the new root to
 * bind. bind resolves twenty ids in a fixed order and throws NullPointerException naming the first
 * one that is absent. The root field is not looked up: it is the same RelativeLayout as rootView,
 * so root and getRoot() refer to one view. After the view_store_code container is found, its own
 * children are bound by ViewStoreCodeBinding.bind before this binding is built.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.LoadingImageView;
import com.paifa.operator.R;

public final class DialogShareStoreCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final LoadingImageView ivLoading;

  /**
   * line, line1 and line2 are typed as plain View, so only View-level operations are available
   * without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final LinearLayout llCustom;

  @NonNull
  public final LinearLayout llRoute;

  @NonNull
  public final LinearLayout llStaffName;

  @NonNull
  public final LinearLayout llToWechat;

  @NonNull
  public final LinearLayout llToWechatTimeline;

  @NonNull
  public final LinearLayout llVisitorsPrice;

  /**
   * Holds the same object as rootView, set from the cast in bind rather than from an id lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvRoute;

  @NonNull
  public final TextView tvStaffName;

  @NonNull
  public final TextView tvVisitorsPrice;

  /**
   * A binding object rather than a view. Its own fields give access to the children of the
   * included sub-layout, and its root is the view found under view_store_code.
   */
  @NonNull
  public final ViewStoreCodeBinding viewStoreCode;

  private DialogShareStoreCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCancel, @NonNull ImageView ivCode, @NonNull LoadingImageView ivLoading,
      @NonNull View line, @NonNull View line1, @NonNull View line2, @NonNull LinearLayout llBody,
      @NonNull LinearLayout llCustom, @NonNull LinearLayout llRoute,
      @NonNull LinearLayout llStaffName, @NonNull LinearLayout llToWechat,
      @NonNull LinearLayout llToWechatTimeline, @NonNull LinearLayout llVisitorsPrice,
      @NonNull RelativeLayout root, @NonNull NestedScrollView scrollView,
      @NonNull TextView storeName, @NonNull TextView tvHint, @NonNull TextView tvRoute,
      @NonNull TextView tvStaffName, @NonNull TextView tvVisitorsPrice,
      @NonNull ViewStoreCodeBinding viewStoreCode) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivCode = ivCode;
    this.ivLoading = ivLoading;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.llBody = llBody;
    this.llCustom = llCustom;
    this.llRoute = llRoute;
    this.llStaffName = llStaffName;
    this.llToWechat = llToWechat;
    this.llToWechatTimeline = llToWechatTimeline;
    this.llVisitorsPrice = llVisitorsPrice;
    this.root = root;
    this.scrollView = scrollView;
    this.storeName = storeName;
    this.tvHint = tvHint;
    this.tvRoute = tvRoute;
    this.tvStaffName = tvStaffName;
    this.tvVisitorsPrice = tvVisitorsPrice;
    this.viewStoreCode = viewStoreCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareStoreCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareStoreCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns this layout's root for bind; the optional addView
    // attaches it afterwards, and a true flag with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.dialog_share_store_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareStoreCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored in id before its lookup so the code after the labeled block can report
      // which view was missing. For example, a layout without ll_route fails with that name, and
      // the later ids are never looked up.
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      LoadingImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // This id is taken from the androidx.media library's R class, not the app's R. The layout's
      // divider must carry that same id for the lookup to succeed.
      id = androidx.media.R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_body;
      LinearLayout llBody = ViewBindings.findChildViewById(rootView, id);
      if (llBody == null) {
        break missingId;
      }

      id = R.id.ll_custom;
      LinearLayout llCustom = ViewBindings.findChildViewById(rootView, id);
      if (llCustom == null) {
        break missingId;
      }

      id = R.id.ll_route;
      LinearLayout llRoute = ViewBindings.findChildViewById(rootView, id);
      if (llRoute == null) {
        break missingId;
      }

      id = R.id.ll_staff_name;
      LinearLayout llStaffName = ViewBindings.findChildViewById(rootView, id);
      if (llStaffName == null) {
        break missingId;
      }

      id = R.id.ll_to_wechat;
      LinearLayout llToWechat = ViewBindings.findChildViewById(rootView, id);
      if (llToWechat == null) {
        break missingId;
      }

      id = R.id.ll_to_wechat_timeline;
      LinearLayout llToWechatTimeline = ViewBindings.findChildViewById(rootView, id);
      if (llToWechatTimeline == null) {
        break missingId;
      }

      id = R.id.ll_visitors_price;
      LinearLayout llVisitorsPrice = ViewBindings.findChildViewById(rootView, id);
      if (llVisitorsPrice == null) {
        break missingId;
      }

      // No lookup is needed because the root is the view passed in. The cast throws
      // ClassCastException if the layout's top element is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_route;
      TextView tvRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvRoute == null) {
        break missingId;
      }

      id = R.id.tv_staff_name;
      TextView tvStaffName = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffName == null) {
        break missingId;
      }

      id = R.id.tv_visitors_price;
      TextView tvVisitorsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorsPrice == null) {
        break missingId;
      }

      id = R.id.view_store_code;
      // Only the included container is found here. Its inner views are resolved by
      // ViewStoreCodeBinding.bind on the next step, so that call must receive this view, not
      // rootView.
      View viewStoreCode = ViewBindings.findChildViewById(rootView, id);
      if (viewStoreCode == null) {
        break missingId;
      }
      ViewStoreCodeBinding binding_viewStoreCode = ViewStoreCodeBinding.bind(viewStoreCode);

      // Reached only after every lookup succeeded. rootView and root are passed as the same
      // RelativeLayout.
      return new DialogShareStoreCodeBinding((RelativeLayout) rootView, ivCancel, ivCode, ivLoading,
          line, line1, line2, llBody, llCustom, llRoute, llStaffName, llToWechat, llToWechatTimeline,
          llVisitorsPrice, root, scrollView, storeName, tvHint, tvRoute, tvStaffName, tvVisitorsPrice,
          binding_viewStoreCode);
    }
    // id is the last one assigned before the break, so the exception text names the exact missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
