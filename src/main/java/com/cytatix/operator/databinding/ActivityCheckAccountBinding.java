/*
 * Binds the activity_check_account layout to an object holding its EditText, its SimpleActionBar
 * and four TextViews as final fields, with the LinearLayout root available from getRoot. inflate
 * creates the tree and delegates to bind, which resolves each id in turn. The constructor runs
 * only once every view is found, so no field is ever null. A missing view stops binding with a
 * NullPointerException that carries the resource name of the first absent id.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityCheckAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCheckCode;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvCurrentAccount;

  @NonNull
  public final TextView tvGetCheckCode;

  @NonNull
  public final TextView tvOtherAccount;

  private ActivityCheckAccountBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCheckCode, @NonNull SimpleActionBar topBar, @NonNull TextView tvCommit,
      @NonNull TextView tvCurrentAccount, @NonNull TextView tvGetCheckCode,
      @NonNull TextView tvOtherAccount) {
    this.rootView = rootView;
    this.etCheckCode = etCheckCode;
    this.topBar = topBar;
    this.tvCommit = tvCommit;
    this.tvCurrentAccount = tvCurrentAccount;
    this.tvGetCheckCode = tvGetCheckCode;
    this.tvOtherAccount = tvOtherAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the layout's own view; parent is passed
    // only so the inflater can build matching layout parameters.
    View root = inflater.inflate(R.layout.activity_check_account, parent, false);
    if (attachToParent) {
      // Done only on request, after inflation; parent must be non-null when attachToParent is
      // true, or this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Six lookups run in field order. Example: if et_check_code, top_bar and tv_commit are found
    // but tv_current_account is absent, the break leaves id as R.id.tv_current_account, and
    // tv_get_check_code and tv_other_account are never searched.
    missingId: {
      id = R.id.et_check_code;
      EditText etCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (etCheckCode == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_current_account;
      TextView tvCurrentAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAccount == null) {
        break missingId;
      }

      id = R.id.tv_get_check_code;
      TextView tvGetCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCheckCode == null) {
        break missingId;
      }

      id = R.id.tv_other_account;
      TextView tvOtherAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherAccount == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a layout with a different top element throws
      // ClassCastException here even when every child was found.
      return new ActivityCheckAccountBinding((LinearLayout) rootView, etCheckCode, topBar,
          tvCommit, tvCurrentAccount, tvGetCheckCode, tvOtherAccount);
    }
    // getResourceName converts the numeric id into a "package:id/entry" string so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
