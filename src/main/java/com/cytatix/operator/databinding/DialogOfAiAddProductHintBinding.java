/*
 * Gives typed access to the AI add-product hint dialog, whose root is a ConstraintLayout rather
 * than the RelativeLayout used by the other dialogs here. inflate builds the layout and delegates
 * to bind, which searches for eleven required children in a fixed order. Every lookup must succeed
 * before the private constructor runs, so all fields are set together and are never null. On the
 * first missing child, bind stops and throws with that view's resource name.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class DialogOfAiAddProductHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint1Title;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvHint2Title;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The four title cover and underline fields are typed as plain View, so any widget type with
   * those ids is accepted.
   */
  @NonNull
  public final View viewTitleCover1;

  @NonNull
  public final View viewTitleCover2;

  @NonNull
  public final View viewTitleUnderLine1;

  @NonNull
  public final View viewTitleUnderLine2;

  private DialogOfAiAddProductHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flClose, @NonNull TextView tvHint1, @NonNull TextView tvHint1Title,
      @NonNull TextView tvHint2, @NonNull TextView tvHint2Title, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull View viewTitleCover1, @NonNull View viewTitleCover2,
      @NonNull View viewTitleUnderLine1, @NonNull View viewTitleUnderLine2) {
    this.rootView = rootView;
    this.flClose = flClose;
    this.tvHint1 = tvHint1;
    this.tvHint1Title = tvHint1Title;
    this.tvHint2 = tvHint2;
    this.tvHint2Title = tvHint2Title;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewTitleCover1 = viewTitleCover1;
    this.viewTitleCover2 = viewTitleCover2;
    this.viewTitleUnderLine1 = viewTitleUnderLine1;
    this.viewTitleUnderLine2 = viewTitleUnderLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout on every call; callers use it as the content of the dialog
    // or add it to a container.
    return rootView;
  }

  @NonNull
  public static DialogOfAiAddProductHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: inflates with no parent, so the root stays detached and gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfAiAddProductHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would return the parent rather than the new
    // root if attaching here, and bind needs the root.
    View root = inflater.inflate(R.layout.dialog_of_ai_add_product_hint, parent, false);
    // When attachToParent is true, parent must be non-null or addView fails; the root is added as
    // the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfAiAddProductHintBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Views are searched in the listed order, from fl_close through view_title_under_line2. If,
    // say, the first seven are present but view_title_cover1 is not, the break leaves id at
    // R.id.view_title_cover1 and the last three ids are never looked up.
    missingId: {
      id = R.id.fl_close;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.tv_hint1;
      TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tv_hint1_title;
      TextView tvHint1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1Title == null) {
        break missingId;
      }

      id = R.id.tv_hint2;
      TextView tvHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint2 == null) {
        break missingId;
      }

      id = R.id.tv_hint2_title;
      TextView tvHint2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvHint2Title == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_title_cover1;
      View viewTitleCover1 = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleCover1 == null) {
        break missingId;
      }

      id = R.id.view_title_cover2;
      View viewTitleCover2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleCover2 == null) {
        break missingId;
      }

      id = R.id.view_title_under_line1;
      View viewTitleUnderLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleUnderLine1 == null) {
        break missingId;
      }

      id = R.id.view_title_under_line2;
      View viewTitleUnderLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleUnderLine2 == null) {
        break missingId;
      }

      // This cast throws ClassCastException if bind receives a root from a layout whose outer view
      // is not a ConstraintLayout.
      return new DialogOfAiAddProductHintBinding((ConstraintLayout) rootView, flClose, tvHint1,
          tvHint1Title, tvHint2, tvHint2Title, tvSubtitle, tvTitle, viewTitleCover1,
          viewTitleCover2, viewTitleUnderLine1, viewTitleUnderLine2);
    }
    // Reached only through a break; getResourceName converts the stored id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
