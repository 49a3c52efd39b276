/*
 * Wraps the WeChat open SDK in one lazily created instance that registers the app, starts OAuth
 * login, launches mini programs and sends share messages. login stores a caller's event handler
 * and a fresh random state. When the SDK later parses an intent through handleIntent, its onReq
 * and onResp calls are forwarded to that stored handler until clearHandler drops it. Each launch
 * or share builds an SDK request object and sends it through the single IWXAPI instance.
 * Mini-program requests pick the release type in production builds and the preview type otherwise.
 * Static helpers build app ids and store URLs without touching the SDK.
 */
package app.wechat.api;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import app.core.OperatorConfig;
import app.res.StringIds;

import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.utils.BitmapUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

public class WeChatApi implements IWXAPIEventHandler {

    /**
     * One shared generator for every login state, so each state comes from SecureRandom rather
     * than a predictable seed.
     */
    private static final SecureRandom STATE_RANDOM = new SecureRandom();

    private final IWXAPI api;
    /**
     * Receives forwarded SDK callbacks. It is replaced by each login call and is null before the
     * first login or after clearHandler.
     */
    private IWXAPIEventHandler handler;
    /**
     * State of the most recent login request. It stays empty until login runs, and callers compare
     * it with the state echoed in the auth response.
     */
    private String state = "";


    /**
     * Holder idiom: the instance is built when getInstance first runs, under JVM
     * class-initialisation locking, so OperatorConfig must already hold a context by then.
     */
    private static class InstanceHolder {
        private static final WeChatApi instance = new WeChatApi(OperatorConfig.getInstance().getContext());

        static WeChatApi getInstance() {
            return instance;
        }
    }

    public static WeChatApi getInstance() {
        return InstanceHolder.getInstance();
    }

    private WeChatApi(Context context) {
        // Uses the application context so the SDK object does not keep an activity alive. The
        // registered id depends on the partner flag at creation time.
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), getAppId(), true);
        api.registerApp(getAppId());
    }

    public static String getAppId() {
        return OperatorConfig.getInstance().isPartnerOperator() ? "YOUR_WX_APP_ID_ALT" : "YOUR_WX_APP_ID";
    }

    /**
     * 开放平台id
     */
    public static String getOpenAppId() {
        return "YOUR_WX_OPEN_APP_ID";
    }

    public boolean isWxInstalled() {
        return api.isWXAppInstalled();
    }

    /**
     * A new state per call means an auth response from an earlier login no longer matches
     * getState.
     */
    public void login(IWXAPIEventHandler handler) {
        this.handler = handler;
        state = newState();
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = state;
        api.sendReq(req);
    }

    public void clearHandler() {
        this.handler = null;
    }

    /**
     * Produces 32 lowercase hex characters from 16 random bytes. Masking with 0xff turns each byte
     * into 0..255 so it prints as two digits, e.g. byte 10 gives "0a" and byte -1 gives "ff".
     */
    private static String newState() {
        byte[] bytes = new byte[16];
        STATE_RANDOM.nextBytes(bytes);
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    public void launchMiniProgram(String userName, String path) {
        // Only this launch method checks for the app and shows a toast; the other launch methods
        // send their request directly.
        if (!isWxInstalled()) {
            ToastUtils.showShortRes(StringIds.msg_wx_not_install);
            return;
        }

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName; // 填小程序原始id
        req.path = path;
        req.miniprogramType = OperatorConfig.isProductionBuild() ? WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE : WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
        api.sendReq(req);
    }

    public void openOrderDetail(String userName, long corpId, long orderId) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        // Numbers are formatted with %s, e.g. corpId 12 and orderId 345 give
        // "/pages/main/index?type=7&corpId=12&orderId=345". This path starts with a slash, unlike
        // the others.
        req.path = String.format("/pages/main/index?type=7&corpId=%s&orderId=%s", corpId, orderId);
        req.miniprogramType = OperatorConfig.isProductionBuild() ? WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE : WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
        api.sendReq(req);
    }

    public void openHomeMiniProgram() {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID_1";
        req.path = "pages/main/route";
        req.miniprogramType = OperatorConfig.isProductionBuild() ? WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE : WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
        api.sendReq(req);
    }

    public void openRouteScene(String scene) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID_2";
        req.path = "pages/main/route" + String.format("?scene=%s", scene);
        req.miniprogramType = OperatorConfig.isProductionBuild() ? WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE : WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
        api.sendReq(req);
    }

    public void openLiveStream(long corpId, long streamId) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID_3";
        // streamName joins the two ids with an underscore, e.g. corpId 8 and streamId 99 give
        // "?streamName=8_99&live=true&customer=true&source=1".
        req.path = "pages/main/index" + String.format("?streamName=%s_%s&live=true&customer=true&source=%s",
                corpId, streamId, 1);
        req.miniprogramType = OperatorConfig.isProductionBuild() ? WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE : WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
        api.sendReq(req);
    }

    public void openMainScene(String scene) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID_3";
        req.path = "pages/main/index" + String.format("?scene=%s", scene);
        req.miniprogramType = OperatorConfig.isProductionBuild() ? WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE : WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
        api.sendReq(req);
    }

    public String getState() {
        return state;
    }


    public void shareMiniProgram(String scene, String userName, String title, String description, Bitmap previewImage) {
        if (!isWxInstalled()) {
            ToastUtils.showShortRes(StringIds.msg_wx_not_install);
            return;
        }

        WXMiniProgramObject object = new WXMiniProgramObject();
        object.webpageUrl = "https://www.tradeapp.example/home/index.html";
        object.userName = userName;
        object.path = "pages/main/index" + String.format("?scene=%s", scene);
        object.miniprogramType = OperatorConfig.isProductionBuild() ? WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE : WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;

        WXMediaMessage mediaMessage = new WXMediaMessage(object);
        mediaMessage.title = title;
        mediaMessage.description = description;
        // The thumbnail comes from compressJpegToSize with a 32,000 size argument, the same value
        // used for every share thumbnail here.
        mediaMessage.thumbData = BitmapUtils.compressJpegToSize(previewImage, 32_000L, false);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is "webpage" followed by the current milliseconds, which keeps it
        // distinct between sends.
        req.transaction = appendTimestamp("webpage");
        req.message = mediaMessage;
        req.scene = SendMessageToWX.Req.WXSceneSession;

        api.sendReq(req);
    }

    public void shareMiniProgramPage(String scene, String title, String description, Bitmap previewImage, int shareType) {
        // Defaults staffId to the session's staff id and priceTypeId to 0.
        shareMiniProgramPageWithIds(scene, title, description, previewImage, shareType, UserSession.getInstance().getStaffId(), 0L);
    }

    public void shareMiniProgramPageWithIds(String scene, String title, String description, Bitmap previewImage,
                                            int shareType, long staffId, long priceTypeId) {
        if (!isWxInstalled()) {
            ToastUtils.showShortRes(StringIds.msg_wx_not_install);
            return;
        }

        WXMiniProgramObject object = new WXMiniProgramObject();
        // Read for every share type, although the scene-only cases do not use it.
        long corpId = UserSession.getInstance().getSessionExt().getCorpId();
        object.webpageUrl = "https://www.tradeapp.example/home/index.html";
        object.userName = "YOUR_MINI_PROGRAM_ID_3";

        // Case mapping: 2 shares a product (scene is productId), 3 an order (scene is orderId), 5
        // corp info with priceTypeId, and 4, 6, 7 and 10 pass only scene. Any other value,
        // including 1, falls to shareCorp. Writing default before case 4 does not change which
        // case matches.
        switch (shareType) {
            case 2:
                // e.g. corpId 12, staffId 7, scene "55" give
                // "pages/main/index?id=12&staffId=7&appShare=true&actionName=shareProductDetail&productId=55".
                object.path = "pages/main/index"
                        + String.format("?id=%s&staffId=%s&appShare=true&actionName=shareProductDetail&productId=%s", corpId, staffId, scene);
                break;
            case 3:
                object.path = "pages/main/index"
                        + String.format("?id=%s&staffId=%s&appShare=true&actionName=shareOrderDetail&orderId=%s", corpId, staffId, scene);
                break;
            case 5:
                object.path = "pages/main/index"
                        + String.format("?id=%s&staffId=%s&wxacodePriceTypeId=%s&appShare=true&actionName=shareCorpInfo", corpId, staffId, priceTypeId);
                break;
            default:
                object.path = "pages/main/index"
                        + String.format("?id=%s&staffId=%s&wxacodePriceTypeId=%s&appShare=true&actionName=shareCorp", corpId, staffId, priceTypeId);
                break;
            case 4:
            case 6:
            case 7:
            case 10:
                // 以 scene 参数打开小程序
                object.path = "pages/main/index" + String.format("?scene=%s", scene);
                break;
        }
        object.miniprogramType = OperatorConfig.isProductionBuild() ? WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE : WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;

        WXMediaMessage mediaMessage = new WXMediaMessage(object);
        mediaMessage.title = title;
        mediaMessage.description = description;
        mediaMessage.thumbData = BitmapUtils.compressJpegToSize(previewImage, 32_000L, false);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = appendTimestamp("webpage");
        req.message = mediaMessage;
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前只支持会话

        api.sendReq(req);
    }

    public void shareWebpage(String title, String content, Bitmap previewImage, String url, int shareType) {
        // Always targets the chat session scene.
        shareWebpageInternal(title, content, previewImage, url, shareType, SendMessageToWX.Req.WXSceneSession);
    }

    public static String getBindUrl() {
        return "https://webview.wholesale.example/appwxbind/wxbind.html";
    }

    public static String getStoreUrl(long shopId, long corpId) {
        return getStoreUrlForShop(shopId, corpId, false);
    }

    /**
     * Encodes two ids, or three when supplierId is non-zero, through the sync manager.
     * scanAndDismiss appends "?scanAndDismiss=1" to the encoded path.
     */
    public static String buildStoreUrl(long corpId, long shopId, long supplierId, boolean scanAndDismiss) {
        List<Long> ids = new ArrayList<>();
        ids.add(corpId);
        ids.add(shopId);
        if (supplierId != 0) {
            ids.add(supplierId);
        }

        String url = String.format("https://api.wholesale.example/wxa/store/%s", AppManager.getInstance().getSyncManager().encodeIds(ids));
        if (scanAndDismiss) {
            url = String.format("%s%s", url, "?scanAndDismiss=1");
        }
        return url;
    }

    public static String getStoreUrlForShop(long shopId, long corpId, boolean scanAndDismiss) {
        // The session's corp id becomes the first encoded id. The corpId argument is passed in the
        // supplierId slot, so a value of 0 leaves it out.
        long oid = UserSession.getInstance().getSessionExt().getCorpId();
        return buildStoreUrl(oid, shopId, corpId, scanAndDismiss);
    }

    private String appendTimestamp(String prefix) {
        // With a null prefix the result is just the millisecond count.
        return (prefix == null ? String.valueOf(System.currentTimeMillis()) : prefix + System.currentTimeMillis());
    }

    private void shareWebpageInternal(String title, String content, Bitmap previewImage, String url, int shareType, int scene) {
        if (!isWxInstalled()) {
            ToastUtils.showShortRes(StringIds.msg_wx_not_install);
            return;
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        WXMediaMessage.IMediaObject mediaObject;

        // Scaling to 150×150 runs before the share type is checked, so it happens for text shares
        // too.
        Bitmap preview = Bitmap.createScaledBitmap(previewImage, 150, 150, true);

        switch (shareType) {
            case 2000:
                // An empty or null text returns silently and no request is sent.
                if (TextUtils.isEmpty(content)) return;
                WXTextObject textObject = new WXTextObject();
                mediaObject = textObject;
                textObject.text = content;
                req.transaction = appendTimestamp("text");
                break;
            case 2001:
                if (url == null || preview == null) return;
                WXWebpageObject webpageObject = new WXWebpageObject();
                mediaObject = webpageObject;
                webpageObject.webpageUrl = url;
                req.transaction = appendTimestamp("webpage");
                break;
            case 2002:
                // The full image uses the unscaled bitmap with a 400,000 size argument. The
                // thumbnail below still comes from the 150-pixel copy.
                byte[] imgData = BitmapUtils.compressJpegToSize(previewImage, 400_000L, false);
                WXImageObject imageObject = new WXImageObject(imgData);
                mediaObject = imageObject;
                req.transaction = appendTimestamp("img");
                break;
            // Any share type other than 2000–2002 sends nothing.
            default:
                return;
        }

        WXMediaMessage mediaMessage = new WXMediaMessage(mediaObject);
        mediaMessage.title = title;
        mediaMessage.description = content;

        if (preview != null) {
            mediaMessage.thumbData = BitmapUtils.compressJpegToSize(preview, 32_000L, false);
        }

        req.message = mediaMessage;
        // The caller chooses the scene; shareWebpage passes the chat session scene.
        req.scene = scene;

        api.sendReq(req);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Callbacks arriving with no handler, before login or after clearHandler, are dropped.
        if (handler != null) {
            handler.onReq(baseReq);
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (handler != null) {
            handler.onResp(baseResp);
        }
    }

    public void handleIntent(Intent intent) {
        // Lets the SDK parse an incoming intent and call back onReq or onResp on this object,
        // which then forwards to the stored handler.
        api.handleIntent(intent, this);
    }

}
