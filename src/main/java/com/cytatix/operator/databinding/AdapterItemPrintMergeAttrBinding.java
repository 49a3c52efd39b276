/*
 * Binds the adapter_item_print_merge_attr layout. inflate builds the view tree and passes its root
 * to bind. bind resolves the four child views by ID in a fixed order. It either returns an
 * instance holding all of them or throws a NullPointerException naming the first ID not found.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class AdapterItemPrintMergeAttrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtWidth;

  @NonNull
  public final View linePrint;

  @NonNull
  public final SwitchCompat switchMerge;

  @NonNull
  public final TextView tvPercent;

  private AdapterItemPrintMergeAttrBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtWidth, @NonNull View linePrint, @NonNull SwitchCompat switchMerge,
      @NonNull TextView tvPercent) {
    this.rootView = rootView;
    this.edtWidth = edtWidth;
    this.linePrint = linePrint;
    this.switchMerge = switchMerge;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemPrintMergeAttrBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemPrintMergeAttrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching happens in the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_item_print_merge_attr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemPrintMergeAttrBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID so it can be reported.
    int id;
    // If edt_width and switch_merge are both absent, the message names edt_width, since the first
    // failed lookup leaves the block.
    missingId: {
      id = R.id.edt_width;
      EditText edtWidth = ViewBindings.findChildViewById(rootView, id);
      if (edtWidth == null) {
        break missingId;
      }

      id = R.id.line_print;
      View linePrint = ViewBindings.findChildViewById(rootView, id);
      if (linePrint == null) {
        break missingId;
      }

      id = R.id.switch_merge;
      SwitchCompat switchMerge = ViewBindings.findChildViewById(rootView, id);
      if (switchMerge == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      // The cast follows all four lookups, so a root of another type fails with ClassCastException
      // instead of the missing-view message.
      return new AdapterItemPrintMergeAttrBinding((RelativeLayout) rootView, edtWidth, linePrint,
          switchMerge, tvPercent);
    }
    // id still holds the ID whose lookup returned null when control reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
