/*
 * Keeps typed references to the four child views of the activity_vat_rates layout: a RecyclerView,
 * the top bar and two text views. inflate builds the layout and hands its root to bind. bind finds
 * each child by id and builds the object only if all four are present. If one is absent, it throws
 * a NullPointerException naming that view.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityVatRatesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRates;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvTaxName;

  private ActivityVatRatesBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvRates,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvRate, @NonNull TextView tvTaxName) {
    this.rootView = rootView;
    this.rvRates = rvRates;
    this.topBar = topBar;
    this.tvRate = tvRate;
    this.tvTaxName = tvTaxName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVatRatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVatRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets layout params come from parent.
    // Attaching happens only when asked, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vat_rates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVatRatesBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order rv_rates, top_bar, tv_rate, tv_tax_name sets which id is reported when more
    // than one is absent: the first one missing breaks out.
    missingId: {
      id = R.id.rv_rates;
      RecyclerView rvRates = ViewBindings.findChildViewById(rootView, id);
      if (rvRates == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_tax_name;
      TextView tvTaxName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityVatRatesBinding((LinearLayout) rootView, rvRates, topBar, tvRate,
          tvTaxName);
    }
    // id still holds the failed lookup's id here, so the message names the view that was missing
    // rather than the last one in the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
