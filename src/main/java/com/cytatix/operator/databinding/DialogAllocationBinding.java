/*
 * Wraps the dialog_allocation layout, whose root must be a RelativeLayout, in an object holding
 * typed references to six of its child views, including a RecyclerView and three BoldTextView
 * widgets. inflate builds the tree and hands its root to bind, which resolves each child by id and
 * returns a binding only when all six were found.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.BoldTextView;
import com.paifa.operator.R;

public final class DialogAllocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final BoldTextView tvAffirm;

  @NonNull
  public final BoldTextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final View viewInterval;

  /**
   * Each argument is stored as given, and bind supplies them only after checking that none is
   * null.
   */
  private DialogAllocationBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvList,
      @NonNull BoldTextView tvAffirm, @NonNull BoldTextView tvCancel, @NonNull TextView tvContent,
      @NonNull BoldTextView tvTitle, @NonNull View viewInterval) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvAffirm = tvAffirm;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewInterval = viewInterval;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAllocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAllocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_allocation, parent, false);
    // Because the tree was inflated detached, root stays the layout's own root whichever way the
    // flag is set, and that is what bind receives.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAllocationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.rv_list;
      // findChildViewById searches the views beneath rootView, so the root's own id does not count
      // as a match for these children.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_affirm;
      BoldTextView tvAffirm = ViewBindings.findChildViewById(rootView, id);
      if (tvAffirm == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      BoldTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_interval;
      // viewInterval is typed as a plain View, so a view of any class with this id satisfies the
      // lookup.
      View viewInterval = ViewBindings.findChildViewById(rootView, id);
      if (viewInterval == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with a ClassCastException, even though
      // every child was found.
      return new DialogAllocationBinding((RelativeLayout) rootView, rvList, tvAffirm, tvCancel,
          tvContent, tvTitle, viewInterval);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
