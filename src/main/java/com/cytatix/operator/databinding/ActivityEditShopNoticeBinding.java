/*
 * Gives typed access to the activity_edit_shop_notice layout: a LinearLayout root with a
 * MultiLineEditTextView and a SimpleActionBar. inflate builds the tree from the resource and hands
 * the root to bind. bind resolves both children by id and either returns a binding with both set
 * or throws, naming the first id not found.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.MultiLineEditTextView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityEditShopNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiLineEditTextView etNotice;

  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  private ActivityEditShopNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull MultiLineEditTextView etNotice, @NonNull SimpleActionBar simpleTextActionBar) {
    this.rootView = rootView;
    this.etNotice = etNotice;
    this.simpleTextActionBar = simpleTextActionBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditShopNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditShopNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; it only matters if attachToParent is true, when addView is called
    // on it.
    View root = inflater.inflate(R.layout.activity_edit_shop_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditShopNoticeBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id holds its resource id.
    int id;
    missingId: {
      // The notice editor is resolved first, so a layout lacking both views is reported with
      // et_notice.
      id = R.id.et_notice;
      MultiLineEditTextView etNotice = ViewBindings.findChildViewById(rootView, id);
      if (etNotice == null) {
        break missingId;
      }

      id = R.id.simpleTextActionBar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      return new ActivityEditShopNoticeBinding((LinearLayout) rootView, etNotice,
          simpleTextActionBar);
    }
    // getResourceName converts the id left by the failed step into its resource name, so the
    // message shows an id from the layout rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
