/*
 * Gives typed access to the spec_table_title_rank_item layout, a LinearLayout root holding one
 * required TextView. inflate builds the view tree and hands it to bind. bind casts the root,
 * resolves the text view by id and constructs the holder. Trees inflated elsewhere can be passed
 * to bind directly.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class SpecTableTitleRankItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvTitleName;

  private SpecTableTitleRankItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecTableTitleRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecTableTitleRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so LayoutInflater returns the layout root for bind rather
    // than the parent. The parent still provides layout params, and must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.spec_table_title_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecTableTitleRankItemBinding bind(@NonNull View rootView) {
    // llRoot is the root view itself. The cast happens first, so a non-LinearLayout root throws
    // ClassCastException before any lookup runs.
    LinearLayout llRoot = (LinearLayout) rootView;

    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      return new SpecTableTitleRankItemBinding((LinearLayout) rootView, llRoot, tvTitleName);
    }
    // Only tv_title_name can be missing here, so the message always carries that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
