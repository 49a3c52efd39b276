/*
 * Binds the add-or-update customer tag dialog's layout to typed fields. inflate creates the view
 * tree and always finishes by calling bind on its root, so both entry points share one lookup
 * path. bind searches for eleven required children in declaration order and throws on the first
 * absent one. Otherwise it passes them, with the root cast to RelativeLayout, to the private
 * constructor, which fills final fields that stay fixed afterwards.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.BoldTextView;
import com.paifa.operator.R;

public final class DialogOfAddOrUpdateCustomerTagBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which returns this same instance on every
   * call.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etPriceRatio;

  @NonNull
  public final EditText etTagName;

  @NonNull
  public final ImageView ivPriceRatio;

  @NonNull
  public final ImageView ivPriceType;

  /**
   * A RelativeLayout nested inside the root, distinct from rootView even though both share the
   * type.
   */
  @NonNull
  public final RelativeLayout rlPriceType;

  @NonNull
  public final BoldTextView tvCancel;

  @NonNull
  public final BoldTextView tvPriceTypeName;

  @NonNull
  public final BoldTextView tvRatio;

  @NonNull
  public final BoldTextView tvSave;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * Typed as plain View, so any widget with the view_interval id satisfies the lookup.
   */
  @NonNull
  public final View viewInterval;

  /**
   * Reached only from bind, after each of the eleven lookups returned a non-null view.
   */
  private DialogOfAddOrUpdateCustomerTagBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etPriceRatio, @NonNull EditText etTagName, @NonNull ImageView ivPriceRatio,
      @NonNull ImageView ivPriceType, @NonNull RelativeLayout rlPriceType,
      @NonNull BoldTextView tvCancel, @NonNull BoldTextView tvPriceTypeName,
      @NonNull BoldTextView tvRatio, @NonNull BoldTextView tvSave, @NonNull BoldTextView tvTitle,
      @NonNull View viewInterval) {
    this.rootView = rootView;
    this.etPriceRatio = etPriceRatio;
    this.etTagName = etTagName;
    this.ivPriceRatio = ivPriceRatio;
    this.ivPriceType = ivPriceType;
    this.rlPriceType = rlPriceType;
    this.tvCancel = tvCancel;
    this.tvPriceTypeName = tvPriceTypeName;
    this.tvRatio = tvRatio;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.viewInterval = viewInterval;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOfAddOrUpdateCustomerTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfAddOrUpdateCustomerTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout's own root; attaching is left
    // to the explicit addView below when requested.
    View root = inflater.inflate(R.layout.dialog_of_add_or_update_customer_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfAddOrUpdateCustomerTagBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Jumping out of this block on a null lookup skips the constructor call, so a partly bound
    // object is never returned.
    missingId: {
      id = R.id.et_price_ratio;
      EditText etPriceRatio = ViewBindings.findChildViewById(rootView, id);
      if (etPriceRatio == null) {
        break missingId;
      }

      id = R.id.et_tag_name;
      EditText etTagName = ViewBindings.findChildViewById(rootView, id);
      if (etTagName == null) {
        break missingId;
      }

      id = R.id.iv_price_ratio;
      ImageView ivPriceRatio = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceRatio == null) {
        break missingId;
      }

      id = R.id.iv_price_type;
      ImageView ivPriceType = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceType == null) {
        break missingId;
      }

      id = R.id.rl_price_type;
      RelativeLayout rlPriceType = ViewBindings.findChildViewById(rootView, id);
      if (rlPriceType == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      BoldTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_price_type_name;
      BoldTextView tvPriceTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTypeName == null) {
        break missingId;
      }

      id = R.id.tv_ratio;
      BoldTextView tvRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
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

      // The last lookup; if it fails, id names view_interval even though the ten earlier views
      // were all found.
      id = R.id.view_interval;
      View viewInterval = ViewBindings.findChildViewById(rootView, id);
      if (viewInterval == null) {
        break missingId;
      }

      return new DialogOfAddOrUpdateCustomerTagBinding((RelativeLayout) rootView, etPriceRatio,
          etTagName, ivPriceRatio, ivPriceType, rlPriceType, tvCancel, tvPriceTypeName, tvRatio,
          tvSave, tvTitle, viewInterval);
    }
    // Runs only after a break, when id holds the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
