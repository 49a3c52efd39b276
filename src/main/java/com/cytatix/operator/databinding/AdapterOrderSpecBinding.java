/*
 * Wraps the adapter_order_spec layout, a LinearLayout holding two AddSubView controls and several
 * text views, in typed fields. inflate builds the tree and passes its root to bind. bind finds the
 * seven children in order and constructs the holder, or throws a NullPointerException naming the
 * first id it could not find.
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

import com.cytatix.operator.widget.AddSubView;
import com.cytatix.operator.widget.NumberTextView;
import com.paifa.operator.R;

public final class AdapterOrderSpecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddSubView addSubView;

  @NonNull
  public final AddSubView addSubViewAux;

  @NonNull
  public final TextView tvAuxUnit;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvShipped;

  @NonNull
  public final TextView tvSpecName;

  @NonNull
  public final NumberTextView tvSpecPrice;

  /**
   * Private and called only from bind once all seven views were found, so no field is ever null.
   */
  private AdapterOrderSpecBinding(@NonNull LinearLayout rootView,
      @NonNull AddSubView addSubView, @NonNull AddSubView addSubViewAux,
      @NonNull TextView tvAuxUnit, @NonNull TextView tvDiscount, @NonNull TextView tvShipped,
      @NonNull TextView tvSpecName, @NonNull NumberTextView tvSpecPrice) {
    this.rootView = rootView;
    this.addSubView = addSubView;
    this.addSubViewAux = addSubViewAux;
    this.tvAuxUnit = tvAuxUnit;
    this.tvDiscount = tvDiscount;
    this.tvShipped = tvShipped;
    this.tvSpecName = tvSpecName;
    this.tvSpecPrice = tvSpecPrice;
  }

  /**
   * Returns the LinearLayout that bind received, not a parent it may have been added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrderSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters and never attaches, so bind always
    // receives the layout's own root; attachToParent true needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.adapter_order_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderSpecBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always names the lookup in progress. If add_sub_view is found but add_sub_view_aux is
    // not, the second break leaves id equal to R.id.add_sub_view_aux, which the message below
    // reports.
    missingId: {
      id = R.id.add_sub_view;
      AddSubView addSubView = ViewBindings.findChildViewById(rootView, id);
      if (addSubView == null) {
        break missingId;
      }

      id = R.id.add_sub_view_aux;
      AddSubView addSubViewAux = ViewBindings.findChildViewById(rootView, id);
      if (addSubViewAux == null) {
        break missingId;
      }

      id = R.id.tv_aux_unit;
      TextView tvAuxUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAuxUnit == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_shipped;
      TextView tvShipped = ViewBindings.findChildViewById(rootView, id);
      if (tvShipped == null) {
        break missingId;
      }

      id = R.id.tv_spec_name;
      TextView tvSpecName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecName == null) {
        break missingId;
      }

      id = R.id.tv_spec_price;
      NumberTextView tvSpecPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecPrice == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw a ClassCastException even though
      // every child was found.
      return new AdapterOrderSpecBinding((LinearLayout) rootView, addSubView, addSubViewAux,
          tvAuxUnit, tvDiscount, tvShipped, tvSpecName, tvSpecPrice);
    }
    // Reached only through break, with id still set to the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
