/*
 * Hosts a web page inside KpWebViewFragment and exposes a JavaScript bridge named cloudcustom.
 * Through the bridge the page saves or shares images, shares links with the corporation logo,
 * refreshes its token, opens WeChat mini programs, starts a pay flow and closes the screen.
 * initData loads the logo, registers the bridge and loads the page URL, and calls from the page
 * then drive the private helpers. The pay flow chains requests on loginManager: a mini token, then
 * a scene, then optionally a mini program code, and each error ends the loading dialog. corpLogo
 * is shared state: it is captured once from the logo view, reused for later link shares and
 * recycled in onRelease.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.cytatix.operator.base.KpWebViewFragment;
import com.cytatix.operator.databinding.ActivityCommonWebBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.KPMiniToken;
import com.cytatix.operator.pojo.KpMiniSceneReq;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.utils.BitmapUtils;
import com.cytatix.operator.utils.CodecUtils;
import com.cytatix.operator.utils.FileUtil;
import com.cytatix.operator.widget.OpenPayMiniProgramDialog;
import com.paifa.operator.R;

import app.base.ResultCallback;
import app.base.ThreadManager;
import app.wechat.api.WeChatApi;
import image.ImageLoader2;

import javax.inject.Inject;

public class CloudCustomActivity extends CloudCustomActivityBase {
    @Inject
    KpOperatorApiManager apiManager;
    @Inject
    BasicDataManager corpManager;
    @Inject
    UserSession loginManager;
    /**
     * Looked up in initData and null until then, which is the case the null check in
     * onActivityResult covers.
     */
    private KpWebViewFragment webFragment;
    /**
     * Set to this in initData; used as the Context for strings, dialogs and the gallery save, and
     * as the activity that exitCloudCustom finishes.
     */
    private FragmentActivity hostActivity2;
    /**
     * Bitmap captured from binding.ivCorpLogo on the first link share, reused by later shares and
     * recycled in onRelease.
     */
    private Bitmap corpLogo;

    /**
     * Last step of the QR-code branch of the pay flow: requests a mini program code for the scene
     * and ends the loading dialog from requestMiniSceneToken on both success and error; on success
     * the code arrives as base64 image data.
     */
    private void fetchMiniProgramCode(String scene) {
        addSubscription(loginManager.getMiniFlowCode(scene, new ResultCallback<String>() {
            @Override
            public void onResult(String base64Code) {
                dismissDialog();
                showMiniProgramDialogImpl(base64Code);
            }

            @Override
            public void onError(Throwable error) {
                dismissDialog();
            }
        }));
    }

    /**
     * Starts the pay flow: shows a loading dialog, fetches a mini token and builds a
     * KpMiniSceneReq from the corporation admin name, account and corp name, the staff id, the
     * token and the device uuid. useQrCode is carried through to createMiniScene to pick the final
     * branch; on error only the dialog is dismissed and the flow stops without a message.
     */
    private void requestMiniSceneToken(boolean useQrCode) {
        showLoadingDialog("");
        addSubscription(loginManager.getMiniToken(new ResultCallback<KPMiniToken>() {
            @Override
            public void onResult(KPMiniToken token) {
                KpMiniSceneReq req = new KpMiniSceneReq();
                req.adminName = corpManager.getCorpRead().getAdminName();
                req.adminPhone = corpManager.getCorpRead().getAdminAccount();
                req.corpName = corpManager.getCorpRead().getCorpName();
                req.staffId = loginManager.getStaffRead().getStaffId();
                req.token = token.token;
                req.uuid = loginManager.getDevice().uuid;
                createMiniScene(req, useQrCode);
            }

            @Override
            public void onError(Throwable error) {
                dismissDialog();
            }
        }));
    }

    /**
     * Serializes the request to JSON with Gson and sends it as the scene payload, with the fixed
     * argument 17 passed as is. The returned scene either goes to fetchMiniProgramCode, which
     * keeps the dialog open until the code arrives, or is opened in WeChat after the dialog is
     * dismissed.
     */
    private void createMiniScene(KpMiniSceneReq req, boolean useQrCode) {
        Gson gson = new Gson();
        String scene = gson.toJson(req);
        addSubscription(loginManager.getMiniScene(scene, 17, new ResultCallback<String>() {
            @Override
            public void onResult(String scene) {
                if (useQrCode) {
                    fetchMiniProgramCode(scene);
                } else {
                    dismissDialog();
                    WeChatApi.getInstance().openRouteScene(scene);
                }
            }

            @Override
            public void onError(Throwable error) {
                dismissDialog();
            }
        }));
    }

    /**
     * Recycles the cached logo at most once, skipping it when it was never captured or is already
     * recycled.
     */
    @Override
    protected void onRelease() {
        super.onRelease();
        if (corpLogo != null && !corpLogo.isRecycled()) {
            corpLogo.recycle();
        }
    }

    @Override
    protected ActivityCommonWebBinding createBinding() {
        return ActivityCommonWebBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        hostActivity2 = this;
        // Shows the corporation logo from the stock sync manager in ivCorpLogo, with the default
        // enterprise image for both placeholder arguments; this view is what loadLogoAndShare
        // later captures as corpLogo.
        ImageLoader2.getInstance().displayImageWithPlaceholders("user_header_img",
                DIProvider.getStockManager().getSyncManager().getCorporation().corpLogo,
                binding.ivCorpLogo,
                R.mipmap.enterprise_default_image,
                R.mipmap.enterprise_default_image, true);
        webFragment = (KpWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_webview);
        // The page reaches this bridge as the JavaScript object cloudcustom.
        webFragment.addJavascriptInterface(new CloudCustomJsInterface(), "cloudcustom");
        webFragment.loadUrl(apiManager.getCustomCloudUrl());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards results to the web fragment after the activity's own handling.
        super.onActivityResult(requestCode, resultCode, data);
        if (webFragment != null) {
            webFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the web view's history; the activity handles back normally only
        // when goBackInWebView reports nothing to go back to.
        if (!webFragment.goBackInWebView()) {
            super.onBackPressed();
        }
    }

    /**
     * Runs on the main thread: ends the loading dialog from shareLinkAction and shares link as a
     * WeChat webpage with the cached logo as thumbnail and fixed title and description strings,
     * passing 2001 as is.
     */
    private void shareWithLogo(String link) {
        dismissDialog();
        WeChatApi.getInstance().shareWebpage(getString(R.string.we_chat_auth),
                hostActivity2.getString(R.string.click_look), corpLogo, link, 2001);
    }

    /**
     * Runs on a worker thread: captures ivCorpLogo into a bitmap and stores it in corpLogo so
     * later shares skip this step, then hops to the main thread to share.
     */
    private void loadLogoAndShare(String link) {
        corpLogo = BitmapUtils.captureView(binding.ivCorpLogo);
        ThreadManager.getInstance().runOnMain(() -> shareWithLogo(link));
    }

    /**
     * Shares the bitmap as a WeChat webpage with empty title, description and link, then recycles
     * it immediately, so the bitmap must not be touched after this call.
     */
    private static void shareBitmap(Bitmap bitmap) {
        WeChatApi.getInstance().shareWebpage("", "", bitmap, "", 2002);
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Dismiss handler for the mini program dialog: frees the code bitmap once the dialog closes;
     * the dialog interface argument is not read.
     */
    private static void recycleOnDismiss(Bitmap bitmap, DialogInterface dialogInterface) {
        if (bitmap != null) {
            bitmap.recycle();
        }
    }

    /**
     * Shows no dialog: decodes the base64 image and saves it to the gallery through FileUtil on
     * the calling thread; if the bytes are not a decodable image, BitmapFactory returns null and
     * that null is passed on.
     */
    private void showImageDialog(String base64) {
        byte[] buffer = CodecUtils.decodeBase64(base64);
        Bitmap bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
        FileUtil.saveBitmapToGallery(hostActivity2, bitmap);
    }

    /**
     * Decodes on the calling thread and posts only the share to the main thread; shareBitmap then
     * recycles the bitmap.
     */
    private void decodeAndShare(String base64) {
        byte[] buffer = CodecUtils.decodeBase64(base64);
        Bitmap bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
        ThreadManager.getInstance().runOnMain(() -> shareBitmap(bitmap));
    }

    /**
     * Handles type 3 of customAuthorize: shows a loading dialog, then either shares at once with
     * the cached logo or, on the first share, captures the logo on a worker thread; both paths
     * dismiss the dialog before sharing.
     */
    private void shareLinkAction(String link) {
        showLoadingDialog("");
        if (corpLogo != null) {
            dismissDialog();
            WeChatApi.getInstance().shareWebpage(getString(R.string.we_chat_auth),
                    hostActivity2.getString(R.string.click_look), corpLogo, link, 2001);
        } else {
            ThreadManager.getInstance().runOnWorker(() -> loadLogoAndShare(link));
        }
    }

    /**
     * Decodes the base64 mini program code and shows it in an OpenPayMiniProgramDialog with the
     * BottomDialog style; the listener set after show recycles the bitmap when the dialog is
     * dismissed.
     */
    private void showMiniProgramDialogImpl(String base64) {
        byte[] buffer = CodecUtils.decodeBase64(base64);
        Bitmap bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
        OpenPayMiniProgramDialog dialog = new OpenPayMiniProgramDialog(hostActivity2, R.style.BottomDialog, bitmap);
        dialog.show();
        dialog.setOnDismissListener(di -> recycleOnDismiss(bitmap, di));
    }

    private class CloudCustomJsInterface {
        @JavascriptInterface
        public void customAuthorize(int type, String params, String base64) {
            // Type 1 saves the base64 image to the gallery, 2 shares it to WeChat and 3 shares
            // params as a link; params is read only for 3, base64 only for 1 and 2, and any other
            // type does nothing.
            switch (type) {
                case 1: {
                    showImageDialog(base64);
                    break;
                }
                case 2: {
                    decodeAndShare(base64);
                    break;
                }
                case 3: {
                    shareLinkAction(params);
                    break;
                }
                default: {
                    break;
                }
            }
        }

        @JavascriptInterface
        public void refreshToken() {
            // Exchanges the session token and pushes it into the page through its global
            // getAppToken with a query-style string; for token abc and a last sync time of 12345
            // the script is javascript:getAppToken('token=abc&expiration=12345'). Nothing reaches
            // the page on error or when the web view is gone.
            UserSession.getInstance().exchangeToken(new ResultCallback<String>() {
                @Override
                public void onResult(String token) {
                    WebView webView = webFragment.getWebView();
                    if (webView != null) {
                        long expiration = UserSession.getInstance().getLastSyncTime();
                        String jsMethod = String.format("javascript:getAppToken('token=%s&expiration=%s')", token, expiration);
                        webView.evaluateJavascript(jsMethod, null);
                    }
                }

                @Override
                public void onError(Throwable error) {

                }
            });
        }

        @JavascriptInterface
        public void openMiniProgram(String userName, String pagePath) {
            // Passes the user name and page path straight to WeChat.
            WeChatApi.getInstance().launchMiniProgram(userName, pagePath);
        }

        @JavascriptInterface
        public void payOpen() {
            // Without WeChat installed useQrCode is true, and the flow ends by showing the mini
            // program code in a dialog instead of opening WeChat.
            requestMiniSceneToken(!WeChatApi.getInstance().isWxInstalled());
        }

        @JavascriptInterface
        public void exitCloudCustom() {
            // Closes the screen when the page asks.
            hostActivity2.finish();
        }

        private void reloadWebPage() {
            // Ends the loading dialog opened in onError and reloads the page from its start URL;
            // both token exchange outcomes end here.
            dismissDialog();
            webFragment.loadUrl(apiManager.getCustomCloudUrl());
        }

        /**
         * 处理错误回调
         */
        @JavascriptInterface
        public void onError(int errorCode, String message, String logId) {
            // 当收到 100003 错误时，刷新token
            ApiException exception = new ApiException(errorCode, message, logId, null);
            // Every reported error is posted as an ApiException event first, whatever its code.
            ThreadManager.getInstance().postEvent(exception);
            if (errorCode == 100003) {
                showLoadingDialog("");
                // A failed exchange adds a toast, but the page is reloaded in both callbacks.
                UserSession.getInstance().exchangeToken(new ResultCallback<String>() {
                    @Override
                    public void onResult(String s) {
                        reloadWebPage();
                    }

                    @Override
                    public void onError(Throwable error) {
                        showToastResId(R.string.ticket_renewal_failed);
                        reloadWebPage();
                    }
                });
            }
        }


    }
}
