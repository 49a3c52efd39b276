/*
 * Binds a RelativeLayout-rooted layout to ten typed child views: an ImageView, five LinearLayouts,
 * an AVLoadingIndicatorView, a SimpleActionBar and two WebViews. Either inflate overload inflates
 * the layout and delegates to bind. Bind walks the ids in declaration order, reports the first
 * absent one by its resource name, and builds the object only when all ten exist. The fields are
 * public and final, so callers read the views directly and the references stay fixed for the
 * binding's life.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ActivityFinancePrintPreviewBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, unlike the LinearLayout roots in the other bindings here; getRoot
   * returns this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCorpLogo;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCloudPrint;

  @NonNull
  public final LinearLayout llLocalPrint;

  @NonNull
  public final LinearLayout llSaveAlbum;

  @NonNull
  public final LinearLayout llToWechat;

  @NonNull
  public final AVLoadingIndicatorView pb;

  @NonNull
  public final SimpleActionBar simpleActionbar;

  @NonNull
  public final WebView webInvisible;

  @NonNull
  public final WebView webView;

  /**
   * Private; bind is the only caller and supplies only non-null views.
   */
  private ActivityFinancePrintPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCorpLogo, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCloudPrint, @NonNull LinearLayout llLocalPrint,
      @NonNull LinearLayout llSaveAlbum, @NonNull LinearLayout llToWechat,
      @NonNull AVLoadingIndicatorView pb, @NonNull SimpleActionBar simpleActionbar,
      @NonNull WebView webInvisible, @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivCorpLogo = ivCorpLogo;
    this.llBottom = llBottom;
    this.llCloudPrint = llCloudPrint;
    this.llLocalPrint = llLocalPrint;
    this.llSaveAlbum = llSaveAlbum;
    this.llToWechat = llToWechat;
    this.pb = pb;
    this.simpleActionbar = simpleActionbar;
    this.webInvisible = webInvisible;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinancePrintPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinancePrintPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root; attaching, if asked for,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.activity_finance_print_preview, parent, false);
    // attachToParent true with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinancePrintPreviewBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id, which names it in the error.
    int id;
    // The ten lookups run in field order; if web_invisible and web_view were both absent, the
    // break happens at web_invisible, so that is the id named.
    missingId: {
      id = R.id.iv_corp_logo;
      ImageView ivCorpLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCorpLogo == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_cloud_print;
      LinearLayout llCloudPrint = ViewBindings.findChildViewById(rootView, id);
      if (llCloudPrint == null) {
        break missingId;
      }

      id = R.id.ll_local_print;
      LinearLayout llLocalPrint = ViewBindings.findChildViewById(rootView, id);
      if (llLocalPrint == null) {
        break missingId;
      }

      id = R.id.ll_save_album;
      LinearLayout llSaveAlbum = ViewBindings.findChildViewById(rootView, id);
      if (llSaveAlbum == null) {
        break missingId;
      }

      id = R.id.ll_to_wechat;
      LinearLayout llToWechat = ViewBindings.findChildViewById(rootView, id);
      if (llToWechat == null) {
        break missingId;
      }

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

      id = R.id.web_invisible;
      WebView webInvisible = ViewBindings.findChildViewById(rootView, id);
      if (webInvisible == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; a LinearLayout root would throw
      // ClassCastException here.
      return new ActivityFinancePrintPreviewBinding((RelativeLayout) rootView, ivCorpLogo, llBottom,
          llCloudPrint, llLocalPrint, llSaveAlbum, llToWechat, pb, simpleActionbar, webInvisible,
          webView);
    }
    // Reached only through a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Bind throws rather than returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
