/*
 * Binds the item_of_contract layout, a RelativeLayout root, to its three TextView children.
 * inflate creates the tree and passes it to bind. bind looks up each child by id, throws on the
 * first one missing, and otherwise casts the root and builds the instance. Fields are final and
 * set only through the private constructor.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class ItemOfContractBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so the layout root must be that class for bind's final cast to
   * succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvElectronicName;

  @NonNull
  public final TextView tvElectronicStatus;

  @NonNull
  public final TextView tvElectronicTime;

  private ItemOfContractBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvElectronicName, @NonNull TextView tvElectronicStatus,
      @NonNull TextView tvElectronicTime) {
    this.rootView = rootView;
    this.tvElectronicName = tvElectronicName;
    this.tvElectronicStatus = tvElectronicStatus;
    this.tvElectronicTime = tvElectronicTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfContractBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which gives a free-standing root the caller
    // must place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the addView below handles it and needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_of_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfContractBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is recorded before its search, so the first absent child decides the error. For
    // example, with tv_electronic_status missing, tv_electronic_time is skipped and the message
    // names tv_electronic_status.
    missingId: {
      id = R.id.tv_electronic_name;
      TextView tvElectronicName = ViewBindings.findChildViewById(rootView, id);
      if (tvElectronicName == null) {
        break missingId;
      }

      id = R.id.tv_electronic_status;
      TextView tvElectronicStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvElectronicStatus == null) {
        break missingId;
      }

      id = R.id.tv_electronic_time;
      TextView tvElectronicTime = ViewBindings.findChildViewById(rootView, id);
      if (tvElectronicTime == null) {
        break missingId;
      }

      // The cast runs only after all three children are found, so a root of another class throws
      // ClassCastException, not the missing-view error.
      return new ItemOfContractBinding((RelativeLayout) rootView, tvElectronicName,
          tvElectronicStatus, tvElectronicTime);
    }
    // getResourceName resolves the numeric id left by the break into a resource name, which goes
    // into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
