/*
 * Binds the income-record item layout to a subtitle text view and a title NumberTextView under a
 * LinearLayout root. The inflate overloads create the views and always finish in bind. bind
 * resolves the children in a fixed order and builds the binding only when all of them are present;
 * otherwise it throws and names the id it could not find.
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

import com.cytatix.operator.widget.NumberTextView;
import com.paifa.operator.R;

public final class ItemOfOrderDetailIncomeRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final NumberTextView tvTitle;

  private ItemOfOrderDetailIncomeRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSubTitle, @NonNull NumberTextView tvTitle) {
    this.rootView = rootView;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfOrderDetailIncomeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfOrderDetailIncomeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here, because the inflater is told not to
    // attach; attaching happens by hand on the next line.
    View root = inflater.inflate(R.layout.item_of_order_detail_income_record, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfOrderDetailIncomeRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If tv_sub_title is absent, the break happens here and tv_title is never searched for.
      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The lookup's result is assigned to NumberTextView, so a view with this id of a different
      // class throws a ClassCastException at this assignment rather than returning null.
      NumberTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All children were found; the cast needs the layout's root to be a LinearLayout.
      return new ItemOfOrderDetailIncomeRecordBinding((LinearLayout) rootView, tvSubTitle, tvTitle);
    }
    // id keeps the value set just before the failing lookup, which lets one shared error path
    // report whichever view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
