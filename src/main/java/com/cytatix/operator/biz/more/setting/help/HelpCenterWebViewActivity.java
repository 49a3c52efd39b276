/*
 * Help center screen that hosts a KpWebViewFragment and lets the page save images to the gallery.
 * The page calls help.downImage with a base64 image; the image is decoded on the calling thread,
 * and saving is moved to the main thread. The online service row logs a statistics event and asks
 * for permissions. Back presses first move back in the web view history and close the screen only
 * when there is no history left.
 */
package com.cytatix.operator.biz.more.setting.help;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import app.base.ThreadManager;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.base.KpWebViewFragment;
import com.cytatix.operator.databinding.ActivityHelpCenterWebViewBinding;
import com.cytatix.operator.utils.CodecUtils;
import com.cytatix.operator.utils.FileUtil;
import com.cytatix.operator.utils.PermissionDialogs;
import com.cytatix.operator.utils.StatisticsUtils;
import com.paifa.operator.R;

public class HelpCenterWebViewActivity extends BaseBindingActivity<ActivityHelpCenterWebViewBinding> {

  private KpWebViewFragment webViewFragment;
  private FragmentActivity activity;

  /**
   * Registered with the page under the name help; only methods marked JavascriptInterface can be
   * called from JavaScript.
   */
  private class ImageDownloadBridge {

    @JavascriptInterface
    public void downImage(String base64Str) {
      // Runs on a WebView thread, not the main thread, so only the decoding happens here.
      byte[] bytes = CodecUtils.decodeBase64(base64Str);
      Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
      // 在主线程保存图片
      ThreadManager.getInstance().runOnMain(() -> saveImage(bitmap));
    }

    private void saveImage(Bitmap bitmap) {
      FileUtil.saveBitmapToGallery(activity, bitmap);
    }
  }

  public static void launch(Context context, String url, String title, boolean noActionBar) {
    Intent intent = new Intent(context, HelpCenterWebViewActivity.class);
    intent.putExtra("url", url);
    intent.putExtra("title", title);
    intent.putExtra("no_action_bar", noActionBar);
    // Always set to true by this launcher, so the receiving screen can tell the help center opened
    // it.
    intent.putExtra("help_center", true);
    context.startActivity(intent);
  }

  @Override
  protected void onPostInit() {
    super.onPostInit();

    binding.llIm.setOnClickListener(this::onOnlineServiceClicked);
  }

  private void onOnlineServiceClicked(View view) {
    StatisticsUtils.onEvent("Set_HelpCenter_OnlineserviceClick");
    PermissionDialogs.requestPermissions(this);
  }

  @Override
  protected void initData() {
    // Kept so the bridge can pass a FragmentActivity when it saves the image.
    this.activity = this;
    webViewFragment = (KpWebViewFragment) getSupportFragmentManager()
        .findFragmentById(R.id.fragment_webview);
    if (webViewFragment != null) {
      // The bridge is attached only if the fragment is found in the layout.
      webViewFragment.addJavascriptInterface(new ImageDownloadBridge(), "help");
    }
  }

  @Override
  protected ActivityHelpCenterWebViewBinding createBinding() {
    return ActivityHelpCenterWebViewBinding.inflate(getLayoutInflater());
  }

  @Override
  public void onBackPressed() {
    // goBackInWebView returns false when there is no page history, and only then does the activity
    // itself handle back.
    if (!webViewFragment.goBackInWebView()) {
      super.onBackPressed();
    }
  }
}
