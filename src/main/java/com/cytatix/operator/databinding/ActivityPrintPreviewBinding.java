/*
 * Binds the print-preview layout: a RelativeLayout root holding a loading indicator, an action bar
 * and a WebView. bind finds each by id and keeps it in a public final field. Both inflate
 * overloads build the tree and end in bind, which throws a NullPointerException naming the first
 * child it cannot find.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ActivityPrintPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView pb;

  @NonNull
  public final SimpleActionBar simpleActionbar;

  @NonNull
  public final WebView webView;

  /**
   * Private; bind supplies the three views after checking each.
   */
  private ActivityPrintPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull AVLoadingIndicatorView pb, @NonNull SimpleActionBar simpleActionbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.pb = pb;
    this.simpleActionbar = simpleActionbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach.
   */
  @NonNull
  public static ActivityPrintPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach; the root is added to parent here only when attachToParent
   * is true, which requires a non-null parent.
   */
  @NonNull
  public static ActivityPrintPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_print_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries pb, simple_actionbar, then web_view; the first null breaks out with id still set to that
   * view's id.
   */
  @NonNull
  public static ActivityPrintPreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.pb;
      AVLoadingIndicatorView pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.simple_actionbar;
      SimpleActionBar simpleActionbar = ViewBindings.findChildViewById(rootView, id);
      if (simpleActionbar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, else ClassCastException.
      return new ActivityPrintPreviewBinding((RelativeLayout) rootView, pb, simpleActionbar,
          webView);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
