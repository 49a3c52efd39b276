/*
 * Binds the print-mode layout: bind resolves two image views, two text views, two RelativeLayout
 * containers and the action bar under a LinearLayout root, and stores them in public final fields.
 * inflate builds the tree from the layout resource and always ends in bind, so an instance exists
 * only when all seven children are found. Otherwise a NullPointerException names the first missing
 * resource.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityPrintModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final RelativeLayout rlImageMode;

  @NonNull
  public final RelativeLayout rlTextMode;

  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Private; the parameter order must match the call at the end of bind.
   */
  private ActivityPrintModeBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull RelativeLayout rlImageMode,
      @NonNull RelativeLayout rlTextMode, @NonNull SimpleActionBar simpleTextActionBar,
      @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.rlImageMode = rlImageMode;
    this.rlTextMode = rlTextMode;
    this.simpleTextActionBar = simpleTextActionBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivityPrintModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; the root is added to parent afterwards only when attachToParent is
   * true, and a null parent then throws at addView. Because adding comes before bind, a bind
   * failure leaves the root already in parent.
   */
  @NonNull
  public static ActivityPrintModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_print_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks iv_1, iv_2, rl_image_mode, rl_text_mode, simpleTextActionBar, tv1 and tv2 in that
   * order, updating id before each lookup. Example: if rl_text_mode is absent, three lookups
   * succeed and the fourth break leaves id at R.id.rl_text_mode, which is what the exception
   * reports.
   */
  @NonNull
  public static ActivityPrintModeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.rl_image_mode;
      RelativeLayout rlImageMode = ViewBindings.findChildViewById(rootView, id);
      if (rlImageMode == null) {
        break missingId;
      }

      id = R.id.rl_text_mode;
      RelativeLayout rlTextMode = ViewBindings.findChildViewById(rootView, id);
      if (rlTextMode == null) {
        break missingId;
      }

      id = R.id.simpleTextActionBar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // Reached only if all seven lookups succeeded; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityPrintModeBinding((LinearLayout) rootView, iv1, iv2, rlImageMode,
          rlTextMode, simpleTextActionBar, tv1, tv2);
    }
    // Here id is always the id of the lookup that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
