/*
 * Exposes the fragment_order_preview layout, rooted in a ConstraintLayout, as three typed views: a
 * floating share button, a FrameLayout holder and a TextView. inflate creates the view tree and
 * passes its root to bind, which finds btn_share, fragment_holder and tv_modify_template in that
 * order. A binding exists only when all three are found; otherwise bind throws with the resource
 * name of the first missing id.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.paifa.operator.R;

public final class FragmentOrderPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnShare;

  @NonNull
  public final FrameLayout fragmentHolder;

  @NonNull
  public final TextView tvModifyTemplate;

  /**
   * Private so instances come only from bind, after each view passed the null check.
   */
  private FragmentOrderPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnShare, @NonNull FrameLayout fragmentHolder,
      @NonNull TextView tvModifyTemplate) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.fragmentHolder = fragmentHolder;
    this.tvModifyTemplate = tvModifyTemplate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and parentless; the caller adds the returned root to a container if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here; attaching is deferred to
    // the addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderPreviewBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here so the error path can name whichever view broke out of
    // the block.
    int id;
    missingId: {
      id = R.id.btn_share;
      FloatingActionButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.fragment_holder;
      FrameLayout fragmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHolder == null) {
        break missingId;
      }

      id = R.id.tv_modify_template;
      TextView tvModifyTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyTemplate == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentOrderPreviewBinding((ConstraintLayout) rootView, btnShare, fragmentHolder,
          tvModifyTemplate);
    }
    // Example: with no tv_modify_template in the layout, id is R.id.tv_modify_template and the
    // message ends with that id's package:id/tv_modify_template name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
