/*
 * Holds typed references to the eleven views of the activity_add_price layout, which include three
 * EditText and TextView pairs, two divider views and two LinearLayout rows. Both inflate methods
 * pass the new root to bind. bind looks up each child by id in a fixed order and throws with the
 * resource name of the first one that is missing. Only after all eleven are found does it
 * construct the binding around a LinearLayout root.
 */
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

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityAddPriceBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final EditText etOne;

  @NonNull public final EditText etThree;

  @NonNull public final EditText etTwo;

  @NonNull public final View line2;

  @NonNull public final View line3;

  @NonNull public final LinearLayout llThree;

  @NonNull public final LinearLayout llTwo;

  @NonNull public final SimpleActionBar simpleTextActionBar;

  @NonNull public final TextView tvOne;

  @NonNull public final TextView tvThree;

  @NonNull public final TextView tvTwo;

  /**
   * Private, so every instance comes from bind, where each argument has already been checked for
   * null.
   */
  private ActivityAddPriceBinding(@NonNull LinearLayout rootView, @NonNull EditText etOne,
      @NonNull EditText etThree, @NonNull EditText etTwo, @NonNull View line2, @NonNull View line3,
      @NonNull LinearLayout llThree, @NonNull LinearLayout llTwo,
      @NonNull SimpleActionBar simpleTextActionBar, @NonNull TextView tvOne,
      @NonNull TextView tvThree, @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.etOne = etOne;
    this.etThree = etThree;
    this.etTwo = etTwo;
    this.line2 = line2;
    this.line3 = line3;
    this.llThree = llThree;
    this.llTwo = llTwo;
    this.simpleTextActionBar = simpleTextActionBar;
    this.tvOne = tvOne;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the returned root is detached and carries no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only, with attaching forced off; the manual
    // addView below does the attaching, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_add_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the failing id; a complete pass returns inside the block.
    missingId: {
      // Lookups run in alphabetical order of id name rather than screen order, so et_three is
      // checked before et_two; if both are missing, et_three is the one reported.
      id = R.id.et_one;
      EditText etOne = ViewBindings.findChildViewById(rootView, id);
      if (etOne == null) {
        break missingId;
      }

      id = R.id.et_three;
      EditText etThree = ViewBindings.findChildViewById(rootView, id);
      if (etThree == null) {
        break missingId;
      }

      id = R.id.et_two;
      EditText etTwo = ViewBindings.findChildViewById(rootView, id);
      if (etTwo == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // Unlike every other lookup here, line3's id is taken from the androidx.media R class rather
      // than the app's own R.
      id = androidx.media.R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.ll_three;
      LinearLayout llThree = ViewBindings.findChildViewById(rootView, id);
      if (llThree == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.simple_text_actionBar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout and throws ClassCastException for
      // any other root type.
      return new ActivityAddPriceBinding((LinearLayout) rootView, etOne, etThree, etTwo, line2,
          line3, llThree, llTwo, simpleTextActionBar, tvOne, tvThree, tvTwo);
    }
    // getResourceName converts the failing numeric id into a readable name such as one ending in
    // id/ll_two, so the message points at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
