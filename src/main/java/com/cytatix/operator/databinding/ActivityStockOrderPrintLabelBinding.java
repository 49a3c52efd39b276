/*
 * Gives typed references to a layout rooted in a ConstraintLayout and to fourteen entries inside
 * it. One of those entries is a nested binding for the element with id keyboard_view, not a plain
 * view. Both inflate overloads delegate to bind. bind resolves each id in a fixed order, stops at
 * the first one it cannot find by throwing with that id's resource name, and otherwise hands
 * everything to the private constructor. All references are final and fixed once bound.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityStockOrderPrintLabelBinding implements ViewBinding {
  /**
   * Declared as ConstraintLayout, so bind's cast fails with ClassCastException if it is handed a
   * root of another class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  @NonNull
  public final CheckBox cbAllSelect;

  @NonNull
  public final ClearableEditText etSearch;

  @NonNull
  public final ImageView ivEmptyImage;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchBack;

  /**
   * Holds a binding object, not a View. It is built from the view with id keyboard_view, and code
   * reaches that part of the screen through this object's own members.
   */
  @NonNull
  public final ContentKeyboardBinding keyboardView;

  @NonNull
  public final LinearLayout llAllSelect;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final TextView tvVolumeSet;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null.
   */
  private ActivityStockOrderPrintLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull CheckBox cbAllSelect,
      @NonNull ClearableEditText etSearch, @NonNull ImageView ivEmptyImage,
      @NonNull ImageView ivSearch, @NonNull ImageView ivSearchBack,
      @NonNull ContentKeyboardBinding keyboardView, @NonNull LinearLayout llAllSelect,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvPrint,
      @NonNull TextView tvSelectCount, @NonNull TextView tvVolumeSet) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.cbAllSelect = cbAllSelect;
    this.etSearch = etSearch;
    this.ivEmptyImage = ivEmptyImage;
    this.ivSearch = ivSearch;
    this.ivSearchBack = ivSearchBack;
    this.keyboardView = keyboardView;
    this.llAllSelect = llAllSelect;
    this.llBottom = llBottom;
    this.llSearch = llSearch;
    this.recyclerView = recyclerView;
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
  public static ActivityStockOrderPrintLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither given layout params by a
    // container nor attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockOrderPrintLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root for bind. A non-null
    // parent still supplies the root's layout params, and attaching happens by hand just below;
    // that step requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_stock_order_print_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockOrderPrintLabelBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      // Order matters for error reporting: only the first missing id is named, even if several are
      // absent.
      id = R.id.actionBar;
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.cb_all_select;
      CheckBox cbAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbAllSelect == null) {
        break missingId;
      }

      id = R.id.et_search;
      ClearableEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_empty_image;
      ImageView ivEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyImage == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_back;
      ImageView ivSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBack == null) {
        break missingId;
      }

      // Looked up as a plain View because it is only passed on to ContentKeyboardBinding.bind. The
      // null check still routes a missing keyboard_view to the shared error path.
      id = R.id.keyboard_view;
      View keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so this nested binding is built even if a later id such
      // as ll_bottom is missing. Nothing here catches what ContentKeyboardBinding.bind throws.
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

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // Reached only when all fourteen entries were found; the nested binding is passed in place
      // of the raw keyboard view.
      return new ActivityStockOrderPrintLabelBinding((ConstraintLayout) rootView, actionBar,
          cbAllSelect, etSearch, ivEmptyImage, ivSearch, ivSearchBack, binding_keyboardView,
          llAllSelect, llBottom, llSearch, recyclerView, tvPrint, tvSelectCount, tvVolumeSet);
    }
    // Runs only after a break. The full resource name makes the message identify the missing entry
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
