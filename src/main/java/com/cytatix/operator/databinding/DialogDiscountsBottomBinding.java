/*
 * Binds a layout that contains the discounts layout plus a bottom line, a bottom LinearLayout and
 * a save TextView. The contained part is exposed as a nested DialogDiscountsBinding. bind finds
 * that part's container by ID and binds it with DialogDiscountsBinding.bind before checking the
 * remaining outer IDs. As a result, a missing view at either level ends in a NullPointerException
 * naming its ID.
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

public final class DialogDiscountsBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its root is the view with ID discounts, and its inputs are reached as discounts.etDiscount and
   * discounts.etPrice.
   */
  @NonNull
  public final DialogDiscountsBinding discounts;

  @NonNull
  public final View keyboardBottomLine;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvSave;

  private DialogDiscountsBottomBinding(@NonNull LinearLayout rootView,
      @NonNull DialogDiscountsBinding discounts, @NonNull View keyboardBottomLine,
      @NonNull LinearLayout llBottom, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.discounts = discounts;
    this.keyboardBottomLine = keyboardBottomLine;
    this.llBottom = llBottom;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscountsBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscountsBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the inflated root; attaching is left to addView, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_discounts_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscountsBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.discounts;
      View discounts = ViewBindings.findChildViewById(rootView, id);
      if (discounts == null) {
        break missingId;
      }
      // This runs before keyboard_bottom_line, ll_bottom and tv_save are checked, so if both
      // et_price and tv_save are missing, the error names et_price.
      DialogDiscountsBinding binding_discounts = DialogDiscountsBinding.bind(discounts);

      id = R.id.keyboard_bottom_line;
      View keyboardBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBottomLine == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogDiscountsBottomBinding((LinearLayout) rootView, binding_discounts,
          keyboardBottomLine, llBottom, tvSave);
    }
    // id only ever holds one of the four outer IDs here; a missing inner ID is reported by
    // DialogDiscountsBinding.bind itself.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
