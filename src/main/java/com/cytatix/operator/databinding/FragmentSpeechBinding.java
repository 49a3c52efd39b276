/*
 * Wraps the views of the fragment_speech layout, whose root is a ConstraintLayout, in one object
 * with a field per view. inflate creates the layout and passes its root to bind, which finds six
 * child views by id and either builds the binding or throws naming the first missing one.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class FragmentSpeechBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout lyContainer;

  @NonNull
  public final LinearLayout lyExampleTitle;

  @NonNull
  public final TextView tvExampleTitle;

  @NonNull
  public final TextView tvExampleTitle1;

  @NonNull
  public final View vEmpty;

  @NonNull
  public final View vUserWord;

  /**
   * Only bind calls this, after every lookup succeeded, so no field is null.
   */
  private FragmentSpeechBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lyContainer, @NonNull LinearLayout lyExampleTitle,
      @NonNull TextView tvExampleTitle, @NonNull TextView tvExampleTitle1, @NonNull View vEmpty,
      @NonNull View vUserWord) {
    this.rootView = rootView;
    this.lyContainer = lyContainer;
    this.lyExampleTitle = lyExampleTitle;
    this.tvExampleTitle = tvExampleTitle;
    this.tvExampleTitle1 = tvExampleTitle1;
    this.vEmpty = vEmpty;
    this.vUserWord = vUserWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpeechBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout root; parent, if given, only shapes
    // layout params and is added to below when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_speech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpeechBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw with id still holding the id that failed; views are
    // checked in the listed order, so only the first absent one is reported.
    missingId: {
      id = R.id.ly_container;
      ConstraintLayout lyContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyContainer == null) {
        break missingId;
      }

      id = R.id.ly_example_title;
      LinearLayout lyExampleTitle = ViewBindings.findChildViewById(rootView, id);
      if (lyExampleTitle == null) {
        break missingId;
      }

      id = R.id.tv_example_title;
      TextView tvExampleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExampleTitle == null) {
        break missingId;
      }

      id = R.id.tv_example_title1;
      TextView tvExampleTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvExampleTitle1 == null) {
        break missingId;
      }

      id = R.id.v_empty;
      // Typed as plain View, so any view carrying v_empty satisfies the lookup whatever its class.
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      id = R.id.v_user_word;
      View vUserWord = ViewBindings.findChildViewById(rootView, id);
      if (vUserWord == null) {
        break missingId;
      }

      // Casting here means bind also needs the given root to be a ConstraintLayout.
      return new FragmentSpeechBinding((ConstraintLayout) rootView, lyContainer, lyExampleTitle,
          tvExampleTitle, tvExampleTitle1, vEmpty, vUserWord);
    }
    // getResourceName gives the readable name of the failed id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
