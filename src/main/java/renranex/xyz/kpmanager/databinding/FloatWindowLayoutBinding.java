/*
 * Binds the views of the float_window_layout layout to typed fields, so callers reach them without
 * repeated lookups. Both inflate overloads end in bind, which checks each required child by ID and
 * builds the binding only when all of them are present. The fields are final and set once in the
 * constructor. The root RelativeLayout also serves as llContent.
 */
package renranex.xyz.kpmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wang.avi.AVLoadingIndicatorView;

import com.paifa.operator.R;

public final class FloatWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final AVLoadingIndicatorView pbLoading;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final FrameLayout webviewContainer;

  /**
   * Private, so instances come only from bind, which has already found every view passed in.
   */
  private FloatWindowLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivWarning,
      @NonNull RelativeLayout llContent, @NonNull AVLoadingIndicatorView pbLoading,
      @NonNull TextView tvState, @NonNull FrameLayout webviewContainer) {
    this.rootView = rootView;
    this.ivWarning = ivWarning;
    this.llContent = llContent;
    this.pbLoading = pbLoading;
    this.tvState = tvState;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the returned view is the layout root
    // that bind expects. The parent still supplies layout parameters, and the root is added by
    // hand below. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.float_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatWindowLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_warning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      // llContent is not looked up by ID: it is the root itself, cast to RelativeLayout, so
      // llContent and getRoot() are the same view. A root of another type throws
      // ClassCastException here.
      RelativeLayout llContent = (RelativeLayout) rootView;

      id = R.id.pb_loading;
      AVLoadingIndicatorView pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.webview_container;
      FrameLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      return new FloatWindowLayoutBinding((RelativeLayout) rootView, ivWarning, llContent,
          pbLoading, tvState, webviewContainer);
    }
    // If pb_loading is absent, id still holds R.id.pb_loading, so the message names that resource
    // and the IDs after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
