/*
 * Binds the item_string_radio layout: a FrameLayout root whose only bound child is the name
 * TextView. inflate creates the tree and calls bind. bind throws a NullPointerException naming
 * item_string_radio_name if that view is absent.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class ItemStringRadioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemStringRadioName;

  private ItemStringRadioBinding(@NonNull FrameLayout rootView,
      @NonNull TextView itemStringRadioName) {
    this.rootView = rootView;
    this.itemStringRadioName = itemStringRadioName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStringRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStringRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so parent only supplies layout params. It is added to parent
    // afterwards on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_string_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStringRadioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup, id can only be item_string_radio_name when the block is exited, so
    // that is the name the error reports.
    missingId: {
      id = R.id.item_string_radio_name;
      TextView itemStringRadioName = ViewBindings.findChildViewById(rootView, id);
      if (itemStringRadioName == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a wrong root type shows up as
      // ClassCastException rather than the missing-view error.
      return new ItemStringRadioBinding((FrameLayout) rootView, itemStringRadioName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
