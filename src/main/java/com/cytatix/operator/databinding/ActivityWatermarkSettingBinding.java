/*
 * Gives typed access to the activity_watermark_setting layout. An inflate overload inflates the
 * layout and passes the root to bind. bind looks up nine required views in order, then either
 * returns a binding rooted at a ConstraintLayout or throws an error naming the first id it could
 * not find.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityWatermarkSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etWatermark;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final Space space;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatermark;

  @NonNull
  public final View viewHead;

  /**
   * Private, and only reached after all nine lookups succeed, so none of the stored views is null.
   */
  private ActivityWatermarkSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etWatermark, @NonNull ImageView ivDelete, @NonNull ImageView ivPreview,
      @NonNull Space space, @NonNull SimpleActionBar topBar, @NonNull TextView tvPreview,
      @NonNull TextView tvTitle, @NonNull TextView tvWatermark, @NonNull View viewHead) {
    this.rootView = rootView;
    this.etWatermark = etWatermark;
    this.ivDelete = ivDelete;
    this.ivPreview = ivPreview;
    this.space = space;
    this.topBar = topBar;
    this.tvPreview = tvPreview;
    this.tvTitle = tvTitle;
    this.tvWatermark = tvWatermark;
    this.viewHead = viewHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatermarkSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatermarkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the layout's own root, which bind later
    // casts to ConstraintLayout. The parent only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_watermark_setting, parent, false);
    // A true attachToParent needs a non-null parent. Because the add happens before bind, the root
    // stays in parent even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatermarkSettingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // id keeps the value set before the failed lookup. For example, when et_watermark is found but
    // iv_delete is not, the error below reports R.id.iv_delete.
    missingId: {
      id = R.id.et_watermark;
      EditText etWatermark = ViewBindings.findChildViewById(rootView, id);
      if (etWatermark == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // ActivityWarehouseSettingBinding uses the same top_bar id, but here it is searched only
      // below this root.
      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_watermark;
      TextView tvWatermark = ViewBindings.findChildViewById(rootView, id);
      if (tvWatermark == null) {
        break missingId;
      }

      id = R.id.view_head;
      View viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes every lookup and then fails here with
      // ClassCastException.
      return new ActivityWatermarkSettingBinding((ConstraintLayout) rootView, etWatermark, ivDelete,
          ivPreview, space, topBar, tvPreview, tvTitle, tvWatermark, viewHead);
    }
    // Converts id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
