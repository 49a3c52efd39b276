/*
 * Binds the children of the activity_batch_print_label layout, rooted at a ConstraintLayout, to
 * typed final fields. One of these fields is the binding of a nested keyboard layout rather than a
 * raw view. The inflate overloads build the tree and pass it to bind, which can also bind an
 * existing tree. bind resolves thirteen child ids in order and wraps the keyboard view in its own
 * binding as soon as it is found. It calls the private constructor only when all ids are present;
 * a missing id ends in a NullPointerException naming it.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.orderPlacingSpecView.OrderPlacingSpecView;
import com.cytatix.operator.widget.selectUnitView.SelectUnitView;
import com.paifa.operator.R;

public final class ActivityBatchPrintLabelBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as ConstraintLayout because bind casts the given root to that class
   * once all lookups pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  @NonNull
  public final ImageView ivImage;

  /**
   * Holds a ContentKeyboardBinding built from the view with id keyboard_view, so the keyboard's
   * own children are reached through this object.
   */
  @NonNull
  public final ContentKeyboardBinding keyboardView;

  @NonNull
  public final View line;

  @NonNull
  public final View lineKeyboard;

  @NonNull
  public final View lineSpec;

  @NonNull
  public final SelectUnitView selectUnitView;

  @NonNull
  public final OrderPlacingSpecView specView;

  @NonNull
  public final TextView tvClearQty;

  @NonNull
  public final TextView tvProductAttr;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private; only bind calls it, with every view already checked and the keyboard view already
   * wrapped.
   */
  private ActivityBatchPrintLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull ImageView ivImage,
      @NonNull ContentKeyboardBinding keyboardView, @NonNull View line,
      @NonNull View lineKeyboard, @NonNull View lineSpec, @NonNull SelectUnitView selectUnitView,
      @NonNull OrderPlacingSpecView specView, @NonNull TextView tvClearQty,
      @NonNull TextView tvProductAttr, @NonNull TextView tvSave, @NonNull TextView tvTitle,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.ivImage = ivImage;
    this.keyboardView = keyboardView;
    this.line = line;
    this.lineKeyboard = lineKeyboard;
    this.lineSpec = lineSpec;
    this.selectUnitView = selectUnitView;
    this.specView = specView;
    this.tvClearQty = tvClearQty;
    this.tvProductAttr = tvProductAttr;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout params come from whatever container it is later added
   * to.
   */
  @NonNull
  public static ActivityBatchPrintLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since the root is added by an explicit
   * addView after inflation rather than by the inflater.
   */
  @NonNull
  public static ActivityBatchPrintLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_batch_print_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first absent id, which stays in id for the error
   * message.
   */
  @NonNull
  public static ActivityBatchPrintLabelBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, so its name can be reported.
    int id;
    missingId: {
      // This id is actionBar, not action_bar as in the price-limit binding, so each layout must
      // use the spelling its own binding looks up.
      id = R.id.actionBar;
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.keyboard_view;
      View keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }
      // The include is bound before line and the later ids are checked. Any exception from
      // ContentKeyboardBinding.bind therefore propagates first, and no missing-view message for
      // this layout is produced.
      ContentKeyboardBinding binding_keyboardView = ContentKeyboardBinding.bind(keyboardView);

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_keyboard;
      View lineKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (lineKeyboard == null) {
        break missingId;
      }

      id = R.id.line_spec;
      View lineSpec = ViewBindings.findChildViewById(rootView, id);
      if (lineSpec == null) {
        break missingId;
      }

      id = R.id.select_unit_view;
      SelectUnitView selectUnitView = ViewBindings.findChildViewById(rootView, id);
      if (selectUnitView == null) {
        break missingId;
      }

      id = R.id.spec_view;
      OrderPlacingSpecView specView = ViewBindings.findChildViewById(rootView, id);
      if (specView == null) {
        break missingId;
      }

      id = R.id.tv_clear_qty;
      TextView tvClearQty = ViewBindings.findChildViewById(rootView, id);
      if (tvClearQty == null) {
        break missingId;
      }

      id = R.id.tv_product_attr;
      TextView tvProductAttr = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAttr == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The root cast can still fail here with ClassCastException. The keyboardView field receives
      // the nested binding, not the raw view found under keyboard_view.
      return new ActivityBatchPrintLabelBinding((ConstraintLayout) rootView, actionBar, ivImage,
          binding_keyboardView, line, lineKeyboard, lineSpec, selectUnitView, specView, tvClearQty,
          tvProductAttr, tvSave, tvTitle, tvTotal);
    }
    // The resource name comes in package:type/entry form, such as one ending in id/tv_total when
    // that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
