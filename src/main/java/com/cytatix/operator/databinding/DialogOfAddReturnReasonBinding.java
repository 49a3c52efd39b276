/*
 * Binds the add-return-reason dialog layout, exposing an input field, a media list and three text
 * views as typed fields. inflate creates the layout and passes the root to bind. bind looks up the
 * five children in order and builds the binding only if every lookup succeeds, otherwise throwing
 * with the first missing id's name.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.BoldTextView;
import com.paifa.operator.R;

public final class DialogOfAddReturnReasonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etReason;

  /**
   * Only found here; no adapter or layout manager is set in this class, so the caller has to
   * supply them before the list shows items.
   */
  @NonNull
  public final RecyclerView rvMedia;

  @NonNull
  public final BoldTextView tvCancel;

  @NonNull
  public final BoldTextView tvSave;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * Called from bind alone, once all five child views are known to exist.
   */
  private DialogOfAddReturnReasonBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etReason, @NonNull RecyclerView rvMedia, @NonNull BoldTextView tvCancel,
      @NonNull BoldTextView tvSave, @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.etReason = etReason;
    this.rvMedia = rvMedia;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOfAddReturnReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfAddReturnReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root itself; addView then
    // attaches it only when asked.
    View root = inflater.inflate(R.layout.dialog_of_add_return_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfAddReturnReasonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Each null result breaks to the throw below, leaving id pointing at the view that was not
    // found.
    missingId: {
      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.rv_media;
      RecyclerView rvMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvMedia == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      BoldTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      BoldTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a different root type throws
      // ClassCastException before any object is created.
      return new DialogOfAddReturnReasonBinding((RelativeLayout) rootView, etReason, rvMedia,
          tvCancel, tvSave, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
