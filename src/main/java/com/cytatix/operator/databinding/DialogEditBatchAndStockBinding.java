/*
 * Binds a dialog layout rooted at a LinearLayout that holds the app's NewEditStockView, an
 * EditText, an ImageView and a TextView. Either inflate path ends in bind, which requires all four
 * ids under the root and throws, naming the first absent one.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NewEditStockView;
import com.paifa.operator.R;

public final class DialogEditBatchAndStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as NewEditStockView, so the view under R.id.editStockView must be that class; otherwise
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NewEditStockView editStockView;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvSave;

  private DialogEditBatchAndStockBinding(@NonNull LinearLayout rootView,
      @NonNull NewEditStockView editStockView, @NonNull EditText etRemark,
      @NonNull ImageView ivClose, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.editStockView = editStockView;
    this.etRemark = etRemark;
    this.ivClose = ivClose;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditBatchAndStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditBatchAndStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the explicit addView below is the only place the root joins parent.
    View root = inflater.inflate(R.layout.dialog_edit_batch_and_stock, parent, false);
    // parent must be non-null in this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditBatchAndStockBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error below.
    int id;
    missingId: {
      // This id is camelCase, unlike the snake_case ids after it, so the layout must use exactly
      // this spelling for the lookup to succeed.
      id = R.id.editStockView;
      NewEditStockView editStockView = ViewBindings.findChildViewById(rootView, id);
      if (editStockView == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // All four views were found; the root is cast to LinearLayout, which fails if the layout's
      // root has another type.
      return new DialogEditBatchAndStockBinding((LinearLayout) rootView, editStockView, etRemark,
          ivClose, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
