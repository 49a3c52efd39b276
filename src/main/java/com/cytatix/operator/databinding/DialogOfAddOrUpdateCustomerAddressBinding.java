/*
 * Gives typed access to the views of the add-or-update customer address dialog. Callers get an
 * instance from inflate, which builds the layout and passes its root to bind, or from bind
 * directly when the layout already exists. bind looks up eleven required children by id in a fixed
 * order and constructs the object only once every one is found. The private constructor stores
 * them in final fields, and getRoot returns the root, which is the only other state held.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.NumberEditTextView;
import com.paifa.operator.R;

public final class DialogOfAddOrUpdateCustomerAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final NumberEditTextView etPhone;

  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final LinearLayout llDefault;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final BoldTextView tvCancel;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final BoldTextView tvSave;

  @NonNull
  public final BoldTextView tvTitle;

  private DialogOfAddOrUpdateCustomerAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etAddress, @NonNull EditText etName, @NonNull NumberEditTextView etPhone,
      @NonNull ImageView ivDefault, @NonNull LinearLayout llDefault, @NonNull LinearLayout llPhone,
      @NonNull TextView tvArea, @NonNull BoldTextView tvCancel, @NonNull TextView tvCountry,
      @NonNull BoldTextView tvSave, @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivDefault = ivDefault;
    this.llDefault = llDefault;
    this.llPhone = llPhone;
    this.tvArea = tvArea;
    this.tvCancel = tvCancel;
    this.tvCountry = tvCountry;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOfAddOrUpdateCustomerAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfAddOrUpdateCustomerAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because LayoutInflater would otherwise
    // return the parent instead of the new root, and bind needs the root itself. The parent is
    // still passed so the root's layout attributes are resolved against it.
    View root = inflater.inflate(R.layout.dialog_of_add_or_update_customer_address, parent, false);
    // parent must be non-null when attachToParent is true; the one-argument overload passes false,
    // so it never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfAddOrUpdateCustomerAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Every failed lookup jumps out of this labelled block to the single throw below, and reaching
    // the return means all views were found. Lookups stop at the first miss: if et_address and
    // et_name exist but et_phone does not, id still holds R.id.et_phone at the break and later
    // views are never searched.
    missingId: {
      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      NumberEditTextView etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_default;
      ImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.ll_default;
      LinearLayout llDefault = ViewBindings.findChildViewById(rootView, id);
      if (llDefault == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      BoldTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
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

      return new DialogOfAddOrUpdateCustomerAddressBinding((RelativeLayout) rootView, etAddress,
          etName, etPhone, ivDefault, llDefault, llPhone, tvArea, tvCancel, tvCountry, tvSave,
          tvTitle);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // names the view instead of printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
