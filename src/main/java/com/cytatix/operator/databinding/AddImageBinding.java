/*
 * Binds the views of a layout rooted in a RelativeLayout that also serves as bottomBar. Inflate
 * creates the layout and passes its root to bind. Bind takes the root by cast, then finds five
 * descendants by id in order and throws with the first missing one's resource name. When all five
 * are present, it builds the binding through the private constructor, which only stores final
 * references.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class AddImageBinding implements ViewBinding {
  /**
   * The same instance as bottomBar, since both come from the root passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final ImageView ivAddImage;

  @NonNull
  public final ProgressBar pbImage;

  /**
   * A SwipeRecyclerView from an external library, found like any other child; its class is checked
   * only by the cast on assignment in bind.
   */
  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rlAddImage;

  @NonNull
  public final TextView tvLabel;

  private AddImageBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bottomBar,
      @NonNull ImageView ivAddImage, @NonNull ProgressBar pbImage,
      @NonNull SwipeRecyclerView recyclerView, @NonNull ConstraintLayout rlAddImage,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.ivAddImage = ivAddImage;
    this.pbImage = pbImage;
    this.recyclerView = recyclerView;
    this.rlAddImage = rlAddImage;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams; attachment happens below, and a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.add_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any missing child is reported. A null root passes the cast,
      // fails the first lookup and then throws NullPointerException at getResources.
      RelativeLayout bottomBar = (RelativeLayout) rootView;

      id = R.id.iv_add_image;
      ImageView ivAddImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImage == null) {
        break missingId;
      }

      id = R.id.pb_image;
      ProgressBar pbImage = ViewBindings.findChildViewById(rootView, id);
      if (pbImage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_add_image;
      // The view with id rl_add_image must be a ConstraintLayout, or this assignment throws
      // ClassCastException.
      ConstraintLayout rlAddImage = ViewBindings.findChildViewById(rootView, id);
      if (rlAddImage == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new AddImageBinding((RelativeLayout) rootView, bottomBar, ivAddImage, pbImage,
          recyclerView, rlAddImage, tvLabel);
    }
    // id is left by the break; a layout lacking tv_label reports that id's full resource name
    // after the four earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
