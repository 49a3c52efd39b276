package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.EditStockView;
import com.paifa.operator.R;

/**
 * Holds the views of the dialog_modify_stock_bottom layout. Every public field is non-null once bind returns.
 */
public final class DialogModifyStockBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEmpty;

  @NonNull
  public final EditStockView etStock;

  @NonNull
  public final TextView tvRealQuantity;

  @NonNull
  public final TextView tvSave;

  private DialogModifyStockBottomBinding(@NonNull LinearLayout rootView, @NonNull EditText etEmpty,
      @NonNull EditStockView etStock, @NonNull TextView tvRealQuantity, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etEmpty = etEmpty;
    this.etStock = etStock;
    this.tvRealQuantity = tvRealQuantity;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModifyStockBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifyStockBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_modify_stock_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first id that the layout lacks.
   */
  @NonNull
  public static DialogModifyStockBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_empty;
      EditText etEmpty = ViewBindings.findChildViewById(rootView, id);
      if (etEmpty == null) {
        break missingId;
      }

      id = R.id.et_stock;
      EditStockView etStock = ViewBindings.findChildViewById(rootView, id);
      if (etStock == null) {
        break missingId;
      }

      id = R.id.tv_real_quantity;
      TextView tvRealQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvRealQuantity == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new DialogModifyStockBottomBinding((LinearLayout) rootView, etEmpty, etStock,
          tvRealQuantity, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
