/*
 * Gives typed access to the views of the activity_store_code_bind layout, so callers need no
 * findViewById calls of their own. An instance comes only from bind: either on a view tree that
 * already exists, or through inflate, which inflates the layout and passes its root to bind. bind
 * looks up fifteen child views by id in a fixed order. If any is absent, it throws a
 * NullPointerException naming the first missing one, so a returned binding has every field set.
 * The root must be a LinearLayout, and getRoot hands it back.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class ActivityStoreCodeBindBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type from
   * View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivNext1;

  @NonNull
  public final ImageView ivNext2;

  @NonNull
  public final RelativeLayout rlEnterPage;

  @NonNull
  public final RelativeLayout rlHandlerPerson;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvEnterPage;

  @NonNull
  public final TextView tvHandlerPerson;

  @NonNull
  public final TextView tvStoreCodeNumberHint;

  @NonNull
  public final TextView tvStoreCodeNumberUnit;

  @NonNull
  public final TextView tvStoreCodeSpec;

  private ActivityStoreCodeBindBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCode,
      @NonNull ImageView ivNext1, @NonNull ImageView ivNext2, @NonNull RelativeLayout rlEnterPage,
      @NonNull RelativeLayout rlHandlerPerson, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tvBind,
      @NonNull TextView tvEnterPage, @NonNull TextView tvHandlerPerson,
      @NonNull TextView tvStoreCodeNumberHint, @NonNull TextView tvStoreCodeNumberUnit,
      @NonNull TextView tvStoreCodeSpec) {
    this.rootView = rootView;
    this.ivCode = ivCode;
    this.ivNext1 = ivNext1;
    this.ivNext2 = ivNext2;
    this.rlEnterPage = rlEnterPage;
    this.rlHandlerPerson = rlHandlerPerson;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvBind = tvBind;
    this.tvEnterPage = tvEnterPage;
    this.tvHandlerPerson = tvHandlerPerson;
    this.tvStoreCodeNumberHint = tvStoreCodeNumberHint;
    this.tvStoreCodeNumberUnit = tvStoreCodeNumberUnit;
    this.tvStoreCodeSpec = tvStoreCodeSpec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreCodeBindBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without layout params from any container, and
    // nothing is attached; the caller must add getRoot() itself, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreCodeBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when attaching is wanted: with true, LayoutInflater
    // returns the parent instead of the layout root, and bind would then search and cast the wrong
    // view. The parent is still passed so the root gets layout params generated by that parent.
    View root = inflater.inflate(R.layout.activity_store_code_bind, parent, false);
    // attachToParent true needs a non-null parent, because parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreCodeBindBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each failed lookup uses break missingId to jump past the return to the error path, so at
    // most one view is reported. The first null in the listed order wins.
    missingId: {
      // If iv_code is present but iv_next1 is not, id is R.id.iv_next1 when the break runs, and
      // the message ends with that entry's full resource name.
      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_next1;
      ImageView ivNext1 = ViewBindings.findChildViewById(rootView, id);
      if (ivNext1 == null) {
        break missingId;
      }

      id = R.id.iv_next2;
      ImageView ivNext2 = ViewBindings.findChildViewById(rootView, id);
      if (ivNext2 == null) {
        break missingId;
      }

      id = R.id.rl_enter_page;
      RelativeLayout rlEnterPage = ViewBindings.findChildViewById(rootView, id);
      if (rlEnterPage == null) {
        break missingId;
      }

      id = R.id.rl_handler_person;
      RelativeLayout rlHandlerPerson = ViewBindings.findChildViewById(rootView, id);
      if (rlHandlerPerson == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_enter_page;
      TextView tvEnterPage = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterPage == null) {
        break missingId;
      }

      id = R.id.tv_handler_person;
      TextView tvHandlerPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvHandlerPerson == null) {
        break missingId;
      }

      id = R.id.tv_store_code_number_hint;
      TextView tvStoreCodeNumberHint = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreCodeNumberHint == null) {
        break missingId;
      }

      id = R.id.tv_store_code_number_unit;
      TextView tvStoreCodeNumberUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreCodeNumberUnit == null) {
        break missingId;
      }

      id = R.id.tv_store_code_spec;
      TextView tvStoreCodeSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreCodeSpec == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a LinearLayout,
      // even when all child ids were found.
      return new ActivityStoreCodeBindBinding((LinearLayout) rootView, ivCode, ivNext1, ivNext2,
          rlEnterPage, rlHandlerPerson, tv1, tv2, tv3, tv4, tvBind, tvEnterPage, tvHandlerPerson,
          tvStoreCodeNumberHint, tvStoreCodeNumberUnit, tvStoreCodeSpec);
    }
    // getResourceName yields the package:type/entry form of the failed id, which makes the message
    // readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
