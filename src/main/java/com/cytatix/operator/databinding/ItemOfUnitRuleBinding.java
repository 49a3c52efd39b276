/*
 * Wraps the item_of_unit_rule layout, whose root is a SwipeMenuLayout, and exposes six text views
 * and a divider view. inflate builds the tree and calls bind. bind resolves the seven children one
 * by one, then passes them to the private constructor; a missing child ends binding with an
 * exception naming its id. getRoot returns the SwipeMenuLayout itself, so callers can work with it
 * directly.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.SwipeMenuLayout;
import com.paifa.operator.R;

public final class ItemOfUnitRuleBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvOfferUnit;

  @NonNull
  public final TextView tvOfferUnitText;

  @NonNull
  public final TextView tvOrderUnit;

  @NonNull
  public final TextView tvOrderUnitText;

  @NonNull
  public final View viewLine;

  /**
   * Called only from bind after all seven lookups succeed, so each public field refers to a view
   * inside rootView.
   */
  private ItemOfUnitRuleBinding(@NonNull SwipeMenuLayout rootView, @NonNull TextView tvDelete,
      @NonNull TextView tvEdit, @NonNull TextView tvOfferUnit, @NonNull TextView tvOfferUnitText,
      @NonNull TextView tvOrderUnit, @NonNull TextView tvOrderUnitText, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvOfferUnit = tvOfferUnit;
    this.tvOfferUnitText = tvOfferUnitText;
    this.tvOrderUnit = tvOrderUnit;
    this.tvOrderUnitText = tvOrderUnitText;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfUnitRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfUnitRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToParent false gives the root the parent's layout params
    // without adding it. Adding happens below, and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_of_unit_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfUnitRuleBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in a fixed order, each recording its id first. If, say, tv_offer_unit_text
    // is missing, the three later ids are skipped and id names tv_offer_unit_text in the
    // exception.
    missingId: {
      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_offer_unit;
      TextView tvOfferUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferUnit == null) {
        break missingId;
      }

      id = R.id.tv_offer_unit_text;
      TextView tvOfferUnitText = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferUnitText == null) {
        break missingId;
      }

      id = R.id.tv_order_unit;
      TextView tvOrderUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderUnit == null) {
        break missingId;
      }

      id = R.id.tv_order_unit_text;
      TextView tvOrderUnitText = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderUnitText == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Declared as plain View, so any view type carrying view_line satisfies this lookup; only
      // its absence fails.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a SwipeMenuLayout.
      return new ItemOfUnitRuleBinding((SwipeMenuLayout) rootView, tvDelete, tvEdit, tvOfferUnit,
          tvOfferUnitText, tvOrderUnit, tvOrderUnitText, viewLine);
    }
    // Only a break reaches this point, leaving id at the failed lookup; getResourceName gives its
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
