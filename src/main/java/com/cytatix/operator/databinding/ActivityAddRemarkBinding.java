/*
 * Holds typed references to the six views of the activity_add_remark layout, whose root is a
 * RelativeLayout. These include an image picker, a multi-line remark editor, two icons and an
 * action bar. Both inflate methods pass the new root to bind, which looks up each child by id in
 * order. bind throws with the resource name of the first missing child and builds the binding only
 * when all six are present.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.AddImageView;
import com.cytatix.operator.widget.MultiLineEditTextView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityAddRemarkBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the layout's root element; getRoot returns it with that type,
   * so callers need no cast.
   */
  @NonNull private final RelativeLayout rootView;

  @NonNull public final AddImageView addImageView;

  @NonNull public final MultiLineEditTextView etRemark;

  @NonNull public final ImageView ivHistory;

  @NonNull public final ImageView ivScan;

  @NonNull public final SimpleActionBar simpleTextActionBar;

  @NonNull public final TextView tvAddImageTitle;

  /**
   * Private, so instances exist only after bind has found all six views.
   */
  private ActivityAddRemarkBinding(@NonNull RelativeLayout rootView,
      @NonNull AddImageView addImageView, @NonNull MultiLineEditTextView etRemark,
      @NonNull ImageView ivHistory, @NonNull ImageView ivScan,
      @NonNull SimpleActionBar simpleTextActionBar, @NonNull TextView tvAddImageTitle) {
    this.rootView = rootView;
    this.addImageView = addImageView;
    this.etRemark = etRemark;
    this.ivHistory = ivHistory;
    this.ivScan = ivScan;
    this.simpleTextActionBar = simpleTextActionBar;
    this.tvAddImageTitle = tvAddImageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, with attaching forced off; the root is added
    // below only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddRemarkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the failing id, so the
    // error path after the block knows which view to name; success returns from inside the block.
    missingId: {
      id = R.id.add_image_view;
      AddImageView addImageView = ViewBindings.findChildViewById(rootView, id);
      if (addImageView == null) {
        break missingId;
      }

      id = R.id.et_remark;
      MultiLineEditTextView etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      // This id uses the camel-case name simpleTextActionBar, so it is a different resource from
      // any simple_text_actionBar id.
      id = R.id.simpleTextActionBar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      id = R.id.tv_add_image_title;
      TextView tvAddImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddImageTitle == null) {
        break missingId;
      }

      // Casting to RelativeLayout means a layout whose root is another type fails here with
      // ClassCastException, after all children were found.
      return new ActivityAddRemarkBinding((RelativeLayout) rootView, addImageView, etRemark,
          ivHistory, ivScan, simpleTextActionBar, tvAddImageTitle);
    }
    // When several views are missing, the message names the earliest in the lookup order; with
    // both iv_scan and tv_add_image_title absent, it reports iv_scan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
