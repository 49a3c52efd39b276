/*
 * Binds the views of the photo layout, a RelativeLayout root holding a PhotoView and a
 * SimpleActionBar, to typed final fields. Inflation passes the root to bind, which looks up the
 * two children and throws with the absent one's resource name.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView ivPhotoTouch;

  /**
   * Refers to the same object as rootView; bind takes it from the root itself rather than by
   * lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  private ActivityPhotoBinding(@NonNull RelativeLayout rootView, @NonNull PhotoView ivPhotoTouch,
      @NonNull RelativeLayout root, @NonNull SimpleActionBar simpleTextActionBar) {
    this.rootView = rootView;
    this.ivPhotoTouch = ivPhotoTouch;
    this.root = root;
    this.simpleTextActionBar = simpleTextActionBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.iv_photo_touch;
      PhotoView ivPhotoTouch = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoTouch == null) {
        break missingId;
      }

      // The root is cast directly rather than looked up, and id is not updated. A root that is not
      // a RelativeLayout therefore throws a ClassCastException here, before simpleTextActionBar is
      // checked.
      RelativeLayout root = (RelativeLayout) rootView;

      // The lookup order, photo view then action bar, decides which id is named when both are
      // absent.
      id = R.id.simpleTextActionBar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      return new ActivityPhotoBinding((RelativeLayout) rootView, ivPhotoTouch, root,
          simpleTextActionBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
