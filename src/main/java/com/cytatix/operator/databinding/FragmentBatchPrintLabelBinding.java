/*
 * Gives typed access to the views of the fragment_batch_print_label layout. Both inflate methods
 * inflate the layout and end in bind, which callers may also use on a root inflated elsewhere.
 * bind finds eight required views by id in a fixed order, wraps the included keyboard view in its
 * own binding, and builds the instance only when every lookup succeeds; otherwise it throws,
 * naming the first view it could not find.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class FragmentBatchPrintLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAllSelect;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ContentKeyboardBinding keyboardView;

  @NonNull
  public final LinearLayout llAllSelect;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final TextView tvVolumeSet;

  private FragmentBatchPrintLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAllSelect, @NonNull FrameLayout fragmentContainer,
      @NonNull ContentKeyboardBinding keyboardView, @NonNull LinearLayout llAllSelect,
      @NonNull LinearLayout llBottom, @NonNull TextView tvPrint, @NonNull TextView tvSelectCount,
      @NonNull TextView tvVolumeSet) {
    this.rootView = rootView;
    this.cbAllSelect = cbAllSelect;
    this.fragmentContainer = fragmentContainer;
    this.keyboardView = keyboardView;
    this.llAllSelect = llAllSelect;
    this.llBottom = llBottom;
    this.tvPrint = tvPrint;
    this.tvSelectCount = tvSelectCount;
    this.tvVolumeSet = tvVolumeSet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBatchPrintLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatchPrintLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand instead of through the inflater because inflate with attachToRoot
    // true returns the parent, not the layout root that bind needs. The parent is still passed so
    // the root gets layout params from it. With attachToParent true the parent must not be null,
    // or addView throws.
    View root = inflater.inflate(R.layout.fragment_batch_print_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBatchPrintLabelBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names the view that is missing.
    int id;
    missingId: {
      id = R.id.cb_all_select;
      CheckBox cbAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbAllSelect == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.keyboard_view;
      View keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }
      // The keyboard view is handed to its own binding as soon as it is found, so it is bound
      // before ll_all_select and the views after it are looked up.
      ContentKeyboardBinding binding_keyboardView = ContentKeyboardBinding.bind(keyboardView);

      id = R.id.ll_all_select;
      LinearLayout llAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (llAllSelect == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tv_select_count;
      TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      id = R.id.tv_volume_set;
      TextView tvVolumeSet = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeSet == null) {
        break missingId;
      }

      // Reached only when all eight lookups return non-null. The cast throws ClassCastException if
      // the given root is not a ConstraintLayout.
      return new FragmentBatchPrintLabelBinding((ConstraintLayout) rootView, cbAllSelect,
          fragmentContainer, binding_keyboardView, llAllSelect, llBottom, tvPrint, tvSelectCount,
          tvVolumeSet);
    }
    // Turns the numeric id left by the break into its full resource name, ending in id/tv_print
    // when that lookup failed, so the exception message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
