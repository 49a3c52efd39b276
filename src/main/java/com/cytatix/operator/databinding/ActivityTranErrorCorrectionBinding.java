/*
 * Holds typed references to the ten child views of the activity_tran_error_correction layout, so
 * callers reach each one through a final field instead of repeated lookups. Both inflate overloads
 * build the layout and pass its root to bind, and callers that already hold a root can call bind
 * directly. bind resolves the ids in a fixed order and either returns an instance with every field
 * set or throws, naming the first id it could not find. The references never change after
 * construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityTranErrorCorrectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText empty;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final LinearLayout llSpecTitle;

  @NonNull
  public final ScrollRecyclerView rvCustom;

  @NonNull
  public final ScrollRecyclerView rvSpec;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  @NonNull
  public final BoldTextView tvConfirm;

  @NonNull
  public final TextView tvSpec;

  /**
   * Private, so bind is the only way to build an instance, and every stored field has already been
   * found non-null.
   */
  private ActivityTranErrorCorrectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText empty, @NonNull View line, @NonNull LinearLayout llConfirm,
      @NonNull LinearLayout llSpecTitle, @NonNull ScrollRecyclerView rvCustom,
      @NonNull ScrollRecyclerView rvSpec, @NonNull NestedScrollView scrollView,
      @NonNull SimpleActionBar simpleTextActionBar, @NonNull BoldTextView tvConfirm,
      @NonNull TextView tvSpec) {
    this.rootView = rootView;
    this.empty = empty;
    this.line = line;
    this.llConfirm = llConfirm;
    this.llSpecTitle = llSpecTitle;
    this.rvCustom = rvCustom;
    this.rvSpec = rvSpec;
    this.scrollView = scrollView;
    this.simpleTextActionBar = simpleTextActionBar;
    this.tvConfirm = tvConfirm;
    this.tvSpec = tvSpec;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranErrorCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranErrorCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is always false here. Attaching by hand below keeps root as the layout root, which
    // is what bind needs, instead of the parent. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_tran_error_correction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranErrorCorrectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.empty;
      EditText empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      // Example: if empty is found but this lookup returns null, id still holds R.id.line at the
      // break, so the exception names line.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_confirm;
      LinearLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.ll_spec_title;
      LinearLayout llSpecTitle = ViewBindings.findChildViewById(rootView, id);
      if (llSpecTitle == null) {
        break missingId;
      }

      id = R.id.rv_custom;
      ScrollRecyclerView rvCustom = ViewBindings.findChildViewById(rootView, id);
      if (rvCustom == null) {
        break missingId;
      }

      id = R.id.rv_spec;
      ScrollRecyclerView rvSpec = ViewBindings.findChildViewById(rootView, id);
      if (rvSpec == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.simple_text_actionBar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BoldTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_spec;
      TextView tvSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec == null) {
        break missingId;
      }

      return new ActivityTranErrorCorrectionBinding((ConstraintLayout) rootView, empty, line,
          llConfirm, llSpecTitle, rvCustom, rvSpec, scrollView, simpleTextActionBar, tvConfirm,
          tvSpec);
    }
    // Turns the numeric id into its full resource name so the message is readable; throwing here
    // stops a binding from ever holding a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
