/*
 * Shows a single bulletin that arrives as serialized bytes in the launching Intent. onPreInit
 * deserializes it and, for type 3 bulletins, points detailUri at an update-notice page. initData
 * then shows a web page, HTML text or an image, in that order of preference, and sends read
 * reports. A white-listed detail page gets a JsBridge named "webview" and session query
 * parameters. Links leaving the white list, or using a non-http scheme, are handed to the system.
 * onRelease reports how long the screen was open, measured from enterTime.
 */
package com.cytatix.operator.biz.bulletin.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.core.OperatorConfig;
import app.model.Bulletin2;
import app.wechat.api.WeChatApi;

import com.bumptech.glide.Glide;
import com.cytatix.operator.base.KpWebViewFragment;
import com.cytatix.operator.biz.DrawerMenuMainBindingActivity;
import com.cytatix.operator.biz.bulletin.MessageItemWrapper;
import com.cytatix.operator.biz.product.list.ProductListActivity;
import com.cytatix.operator.biz.product.productDetail.ProductDetailActivity;
import com.cytatix.operator.common.notice.BulletinManager;
import com.cytatix.operator.databinding.ActivityMessageDetailBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.FileManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.Bulletin;
import com.cytatix.operator.pojo.BulletinStaffMsg;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.KpActivityManager;
import com.paifa.operator.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MessageDetailActivity extends HiltBaseActivity {

    /**
     * createPresenter returns this field, so it depends on injection having already run.
     */
    @Inject MessageDetailPresenter messageDetailPresenter;
    @Inject BulletinManager bulletinManager;
    @Inject KpOperatorApiManager apiManager;
    @Inject BasicDataManager shopManager;
    private KpWebViewFragment webFragment;
    /**
     * List position from the Intent, defaulting to 0; it is forwarded to both view reports.
     */
    private int bulletinPosition;
    private Bulletin2 bulletin;
    /**
     * Set in initData and subtracted from the current time in onRelease to get the viewing
     * duration in milliseconds.
     */
    private long enterTime;

    private void showWebDetail() {
        binding.webFragment.setVisibility(View.VISIBLE);
        binding.scrollView.setVisibility(View.GONE);
        webFragment = (KpWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_webview);
        webFragment.setUrlListener((view, url) -> shouldOverrideUrl(view, url));
        String detailUri = bulletin.getDetailUri();
        // Only a white-listed detail URI gets the bridge and the session parameters; any other URI
        // is loaded unchanged.
        if (apiManager.isInWhiteUrl(detailUri)) {
            webFragment.addJavascriptInterface(new JsBridge(), "webview");
            Uri.Builder uriBuilder = Uri.parse(detailUri).buildUpon()
                    .appendQueryParameter("api", apiManager.getBaseApiUrl())
                    .appendQueryParameter("token", UserSession.getInstance().getSessionExt().getToken())
                    .appendQueryParameter("corpId",
                            String.valueOf(UserSession.getInstance().getSessionExt().getCorpId()))
                    .appendQueryParameter("source", String.valueOf(1))
                    .appendQueryParameter("uuid", UserSession.getInstance().getDevice().uuid)
                    .appendQueryParameter("staffId", String.valueOf(UserSession.getInstance().getStaffId()))
                    .appendQueryParameter("language", LocaleUtils.getLocaleCode())
                    .appendQueryParameter("sysVersion", OperatorConfig.getInstance().getFlavor())
                    .appendQueryParameter("deviceName", UserSession.getInstance().getDevice().name)
                    .appendQueryParameter("currency", LocaleUtils.getCurrencySymbol());
            detailUri = uriBuilder.build().toString();
        }
        webFragment.loadUrl(detailUri);
    }

    public static void start(Context context, Bulletin2 bulletin) {
        startAtPosition(context, bulletin, 0);
    }

    public static void startAtPosition(Context context, Bulletin2 bulletin, int position) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra("title", bulletin.getTitle());
        intent.putExtra("no_action_bar", false);
        // The bulletin travels as serialized bytes under BULLETIN, and onPreInit reverses this
        // with SerializeUtils.deserialize, so the key and format must match.
        intent.putExtra(BULLETIN, SerializeUtils.serialize(bulletin));
        intent.putExtra(BULLETIN_POSITION, position);
        context.startActivity(intent);
    }

    /**
     * Does nothing unless the type is 3. Content is URL-encoded and its '+' is then replaced with
     * %20, so "a b" becomes "a%20b"; the title skips that replacement and gives "a+b". updateAllow
     * is 1 when bit 0x400 of productFlag is clear: 0x001 gives 1, 0x401 gives 0.
     */
    private void appendUpdateNoticeUri(Bulletin2 bulletin) throws UnsupportedEncodingException {
        if (bulletin.getType() != 3) {
            return;
        }
        MessageItemWrapper bulletinWrapper = MessageItemWrapper.wrap(bulletin);

        String dataParam = String.format("&content=%s&productId=%s&batchId=%s&type=%s&title=%s&updateAllow=%s&time=%s",
                URLEncoder.encode(bulletinWrapper.getContent(), "UTF-8").replace("+", "%20"),
                bulletinWrapper.getRemarkSuffix(),
                bulletinWrapper.getRemarkPrefix(),
                bulletinWrapper.getSubType(),
                URLEncoder.encode(bulletinWrapper.getTitle(), "UTF-8"),
                (shopManager.getCorporationSetting().productFlag & 0x400L) == 0L ? 1 : 0,
                bulletinWrapper.getTime());

        String dlUrl = KpOperatorApiManager.getInstance().getWebviewUrl() + "deli_product/update_notice.html"
                + apiManager.getDlParam(dataParam);
        // The URI is written straight into the concrete class's field; any other Bulletin2
        // implementation keeps its original detailUri.
        if (bulletin instanceof Bulletin) {
            ((Bulletin) bulletin).detailUri = dlUrl;
        } else if (bulletin instanceof BulletinStaffMsg){
            ((BulletinStaffMsg) bulletin).detailUri = dlUrl;
        }
    }

    /**
     * Always returns true, so the WebView never navigates on its own. Because && binds tighter
     * than ||, a link goes external when it is not http(s), as with "tel:123", or when the detail
     * page is white-listed and the target is not. A non-listed detail page can navigate to any
     * http(s) URL in place. An ACTION_VIEW with no app to handle it is swallowed.
     */
    private boolean shouldOverrideUrl(WebView view, String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://")
                || apiManager.isInWhiteUrl(bulletin.getDetailUri()) && !apiManager.isInWhiteUrl(url)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            } catch (Exception ignore) {
                //防止崩溃,尚未安装的应用
            }
            return true;
        }
        // Loads in place only when containsHistoryUrl reports the URL as not already in history.
        if (!webFragment.containsHistoryUrl(url)) {
            view.loadUrl(url);
        }
        return true;
    }

    /**
     * Methods exposed to page JavaScript. WebView calls them off the UI thread, so setViewTitle
     * posts its view change with runOnUiThread.
     */
    private class JsBridge {
        @JavascriptInterface
        public boolean isWXAppInstalled() {
            return WeChatApi.getInstance().isWxInstalled();
        }

        @JavascriptInterface
        public void openMiniPay(String orderId, String payStatus) {
            // Both strings must be numeric, or parseLong throws NumberFormatException. The list
            // order is orderId, payStatus, then the fixed id, and it is encoded by the sync
            // manager before openMainScene.
            List<Long> mainScence = new ArrayList<>();
            mainScence.add(Long.parseLong(orderId));
            mainScence.add(Long.parseLong(payStatus));
            mainScence.add(20000003L);
            String mainSceneIds = DIProvider.getStockManager().getSyncManager().encodeIds(mainScence);
            WeChatApi.getInstance().openMainScene(mainSceneIds);
        }

        @JavascriptInterface
        public void openProductDetail(String productId) {
            // Long.valueOf throws on a non-numeric id; the extra is stored as a boxed Long under
            // "product_id".
            startActivity(new Intent(MessageDetailActivity.this, ProductDetailActivity.class).
                    putExtra("product_id", Long.valueOf(productId)));
        }

        @JavascriptInterface
        public void openUpdateProductsPrice(String productIds, int priceType, String token) {
        }

        @JavascriptInterface
        public void setViewTitle(String title) {
            runOnUiThread(() -> binding.topBar.setTitle(title));
        }

        @JavascriptInterface
        public void goToShoppingCart() {
            finish();
        }

        @JavascriptInterface
        public void openProductList() {
            // Pops activities off KpActivityManager until the top is null or a
            // DrawerMenuMainBindingActivity. ProductListActivity is started from the manager's
            // latest activity, or from the last popped one when that is null, and each popped
            // activity is then finished.
            List<Activity> activities = new ArrayList<>();
            while (KpActivityManager.getInstance().getTopActivity() != null &&
                    !(KpActivityManager.getInstance().getTopActivity() instanceof DrawerMenuMainBindingActivity)) {
                activities.add(KpActivityManager.getInstance().popActivity());
            }
            Activity bottomActivity = KpActivityManager.getInstance().getLatestActivity();
            if (bottomActivity == null) {
                bottomActivity = activities.get(activities.size() - 1);
            }
            bottomActivity.startActivity(
                    new Intent(bottomActivity, ProductListActivity.class));
            for (Activity activity : activities) {
                activity.finish();
            }
        }
    }

    private void showHtmlContent() {
        binding.tvContent.setVisibility(View.VISIBLE);
        // Html.fromHtml renders the bulletin content as styled text.
        binding.tvContent.setText(Html.fromHtml(bulletin.getContent()));
    }

    private void showDetailImage() {
        binding.ivImg.setVisibility(View.VISIBLE);
        // Glide loads the image asynchronously from the URL that FileManager.getUrl builds.
        Glide.with(this).load(FileManager.getUrl(bulletin.getDetailImage()))
                .into(binding.ivImg);
    }

    /**
     * GONE switches to full screen with a dark status-bar font. Any other value restores the white
     * navigation bar and the standard bar setup. reset() runs first in both branches so the
     * previous configuration does not carry over.
     */
    public void applyTopBarVisibility(int visibility) {
        binding.topBar.setVisibility(visibility);
        if (visibility == View.GONE) {
            immersionBar.reset();
            immersionBar.fitsSystemWindows(false)
                    .fullScreen(true)
                    .barEnable(false)
                    .statusBarDarkFont(true, 1.0f)
                    .init();
        } else {
            immersionBar.reset();
            immersionBar.navigationBarColor(R.color.white)
                    .navigationBarDarkIcon(true);
            configImmersionBar(immersionBar, true, R.color.white);
            immersionBar.init();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps back in the web history; the activity closes only when goBackInWebView
        // returns false. Screens without a web view close directly.
        if (webFragment != null) {
            if (!webFragment.goBackInWebView()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape goes full screen and portrait forces non-full-screen; other orientations leave
        // the window flags unchanged.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
        }
    }

    @Override
    protected MessageDetailPresenter createPresenter() {
        return messageDetailPresenter;
    }

    /**
     * Intent keys that must match between startAtPosition and onPreInit.
     */
    private static final String BULLETIN = "bulletin";
    private static final String BULLETIN_POSITION = "bulletin_position";

    @Override
    protected void onPreInit() {
        bulletinPosition = getIntent().getIntExtra(BULLETIN_POSITION, 0);
        // The cast assumes the bytes were written from a Bulletin2 by startAtPosition.
        bulletin = (Bulletin2) SerializeUtils.deserialize(getIntent().getByteArrayExtra(BULLETIN));
        try {
            appendUpdateNoticeUri(bulletin);
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, the error is shown and the screen finishes.
            showToastMessage(e.getMessage());
            finish();
        }
    }

    @Override
    protected void initData() {
        binding.topBar.setTitle(bulletin.getTitle());
        // A detail URI takes priority, then HTML content; otherwise the image is shown, even when
        // no image is set.
        if (!TextUtils.isEmpty(bulletin.getDetailUri())) {
            showWebDetail();
        } else if (!TextUtils.isEmpty(bulletin.getContent())) {
            showHtmlContent();
        } else {
            showDetailImage();
        }
        enterTime = System.currentTimeMillis();
        //上报阅读消息
        if (bulletin instanceof Bulletin && bulletin.getType() != 3) {
            bulletinManager.reportView((Bulletin) bulletin, 2, bulletinPosition);
        }
        if (bulletin.getType() != 1) {
            bulletinManager.reportSkimmed(bulletin);
        }
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        if (bulletin instanceof Bulletin && bulletin.getType() != 3) {
            // Duration is the time since enterTime in milliseconds, for example 5000 for five
            // seconds open.
            bulletinManager.reportViewWithDuration((Bulletin) bulletin, 3
                , bulletinPosition, System.currentTimeMillis() - enterTime);
        }
    }

    @Override
    protected ActivityMessageDetailBinding createBinding() {
        return ActivityMessageDetailBinding.inflate(getLayoutInflater());
    }
}
