/*
 * Holds typed references to the nine child views of layout_of_change_address, under a LinearLayout
 * root. inflate builds the tree and hands its root to bind, and bind also works on a tree built
 * elsewhere. bind searches for each child by id in a fixed order. It returns a binding only when
 * every one is present, and otherwise throws a NullPointerException naming the first missing id.
 * All fields are final and set once by the private constructor.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class LayoutOfChangeAddressBinding implements ViewBinding {
  /**
   * The root given to bind, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final RelativeLayout rlChooseArea;

  /**
   * A required child like the others; bind fails rather than leave it null.
   */
  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvAreaTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private, so callers must go through bind, which has already confirmed that each argument was
   * found.
   */
  private LayoutOfChangeAddressBinding(@NonNull LinearLayout rootView, @NonNull EditText etAddress,
      @NonNull ImageView ivCancel, @NonNull ImageView ivNext, @NonNull RelativeLayout rlChooseArea,
      @NonNull RecyclerView rvAddress, @NonNull TextView tvArea, @NonNull TextView tvAreaTitle,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.ivCancel = ivCancel;
    this.ivNext = ivNext;
    this.rlChooseArea = rlChooseArea;
    this.rvAddress = rvAddress;
    this.tvArea = tvArea;
    this.tvAreaTitle = tvAreaTitle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfChangeAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfChangeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout parameters; attaching is done with
    // addView below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_of_change_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfChangeAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each block assigns id before searching, so when a search returns null the break exits with
    // id naming that view; for example, a missing rv_address leaves id equal to R.id.rv_address
    // and tv_area is never looked up.
    missingId: {
      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.rl_choose_area;
      RelativeLayout rlChooseArea = ViewBindings.findChildViewById(rootView, id);
      if (rlChooseArea == null) {
        break missingId;
      }

      id = R.id.rv_address;
      RecyclerView rvAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_area_title;
      TextView tvAreaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed; a root that is not a LinearLayout makes this
      // cast throw ClassCastException.
      return new LayoutOfChangeAddressBinding((LinearLayout) rootView, etAddress, ivCancel, ivNext,
          rlChooseArea, rvAddress, tvArea, tvAreaTitle, tvCancel, tvConfirm);
    }
    // Converts the failing id to its package:id/entry name so the exception message identifies the
    // view, for example ending in :id/rv_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
