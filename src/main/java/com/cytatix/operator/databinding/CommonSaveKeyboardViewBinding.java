/*
 * Binds the common_save_keyboard_view layout, whose root is a LinearLayout, to typed fields for a
 * bottom line and the delete and save views. The inflate overloads hand the inflated root to bind.
 * bind looks up the three children in order and reuses the root itself as llBottom. It throws a
 * NullPointerException naming the first child it cannot find.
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

public final class CommonSaveKeyboardViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View keyboardBottomLine;

  /**
   * This is the same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvSave;

  private CommonSaveKeyboardViewBinding(@NonNull LinearLayout rootView,
      @NonNull View keyboardBottomLine, @NonNull LinearLayout llBottom, @NonNull TextView tvDel,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.keyboardBottomLine = keyboardBottomLine;
    this.llBottom = llBottom;
    this.tvDel = tvDel;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSaveKeyboardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSaveKeyboardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters. Attaching is done by addView below, which
    // throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.common_save_keyboard_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSaveKeyboardViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.keyboard_bottom_line;
      View keyboardBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBottomLine == null) {
        break missingId;
      }

      // llBottom is the root view itself rather than a child, so it needs no lookup or null check.
      // A root that is not a LinearLayout fails this cast with ClassCastException before tv_del is
      // searched.
      LinearLayout llBottom = (LinearLayout) rootView;

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new CommonSaveKeyboardViewBinding((LinearLayout) rootView, keyboardBottomLine,
          llBottom, tvDel, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
