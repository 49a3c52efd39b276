/*
 * Holds direct references to the product, spec and unit text views of a LinearLayout-rooted row,
 * so callers can set them without repeated lookups. Both inflate overloads build the row from its
 * layout and pass it to bind. bind finds every child or fails on the first absent one, and only
 * then creates the instance, whose fields never change afterwards.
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

public final class AdapterComboProductlistItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSpecName;

  @NonNull
  public final TextView tvUnitName;

  private AdapterComboProductlistItem2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvProductName, @NonNull TextView tvSpecName, @NonNull TextView tvUnitName) {
    this.rootView = rootView;
    this.tvProductName = tvProductName;
    this.tvSpecName = tvSpecName;
    this.tvUnitName = tvUnitName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterComboProductlistItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout attributes, so the container the row
    // is later added to decides its size.
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater so the root gets layout params from it, but the inflater never
   * attaches it. It is added here only when asked, so attachToParent true needs a non-null parent
   * or addView throws.
   */
  @NonNull
  public static AdapterComboProductlistItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_combo_productlist_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterComboProductlistItem2Binding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    // A labelled block lets any failed lookup jump straight to the error path, with id still
    // holding the id that failed; reaching the return means all three were found.
    missingId: {
      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_spec_name;
      TextView tvSpecName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecName == null) {
        break missingId;
      }

      id = R.id.tv_unit_name;
      TextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitName == null) {
        break missingId;
      }

      return new AdapterComboProductlistItem2Binding((LinearLayout) rootView, tvProductName,
          tvSpecName, tvUnitName);
    }
    // Turning the numeric id into its resource name makes the exception message readable instead
    // of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
