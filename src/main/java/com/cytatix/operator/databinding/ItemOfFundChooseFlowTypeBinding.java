/*
 * Binds the item_of_fund_choose_flow_type layout to a typed holder. Both inflate overloads end in
 * bind, which finds the one TextView by id and pairs it with the root. Callers inflate or bind
 * once, then read tvFlowType and getRoot.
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

public final class ItemOfFundChooseFlowTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFlowType;

  private ItemOfFundChooseFlowTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFlowType) {
    this.rootView = rootView;
    this.tvFlowType = tvFlowType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfFundChooseFlowTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfFundChooseFlowTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply. Attaching happens in the addView
    // below, which throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.item_of_fund_choose_flow_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfFundChooseFlowTypeBinding bind(@NonNull View rootView) {
    // Leaves the labelled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_flow_type;
      TextView tvFlowType = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowType == null) {
        break missingId;
      }

      return new ItemOfFundChooseFlowTypeBinding((LinearLayout) rootView, tvFlowType);
    }
    // This is reached only after a failed lookup; the id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
