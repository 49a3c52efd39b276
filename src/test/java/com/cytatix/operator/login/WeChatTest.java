package com.cytatix.operator.login;

import static com.cytatix.operator.host.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import app.wechat.api.WeChatApi;
import app.wechat.presenter.WeChatJsCallback;
import com.cytatix.operator.biz.login.ChooseLoginActivity;
import com.cytatix.operator.biz.login.SplashActivity;
import com.cytatix.operator.biz.login.wechat.WeChatBindActivity;
import com.cytatix.operator.biz.login.wechat.WeChatLoginActivity;
import com.cytatix.operator.biz.userinfo.safe.SafeActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.utils.PrefsUtil;
import com.cytatix.operator.wxapi.WXEntryActivity;
import com.paifa.operator.R;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * WeChat sign-in and binding. The WeChat app is not on this device and WeChat's sign-in service
 * can't be had (the stand-in refuses WeChat codes): the app takes its path without the app, the
 * WeChat authorisation page, whose code it hands to the server; and WeChat's answers come back
 * through the app's WXEntryActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void weChatLoginWithoutTheWeChatAppUsesTheAuthorisationPage() {
        SignedIn.company(server);
        UserSession.getInstance().logoutCorporation();
        PrefsUtil.getDefaultPrefs().edit().putBoolean("terms_service", false).apply();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        ChooseLoginActivity login = SignedIn.next(ChooseLoginActivity.class, splash);
        splash.destroy();

        // the terms must be agreed first
        login.findViewById(R.id.ll_wechat).performClick();
        assertEquals(login.getString(R.string.agree_terms_service_hint), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).peekNextStartedActivity());
        login.findViewById(R.id.iv_agree).performClick();
        login.findViewById(R.id.ll_wechat).performClick();
        // the storage-permission note: "not now" goes on as well
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();

        // no WeChat app: the authorisation page
        WeChatLoginActivity page = SignedIn.next(WeChatLoginActivity.class, null);
        WebView web = page.findViewById(R.id.wv_wechat);
        assertEquals(WeChatApi.getBindUrl(), shadowOf(web).getLastLoadedUrl());
        ((WeChatJsCallback) shadowOf(web).getJavascriptInterface("android")).callback("code-1", "state-1");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog loading = ShadowDialog.getLatestDialog();
        // the server refuses the code: the page stays, nobody is signed in
        waitFor(() -> !loading.isShowing());
        assertFalse(page.isFinishing());
        assertNull(shadowOf(page).peekNextStartedActivity());
        assertEquals(0, UserSession.getInstance().getSessionState());
    }

    @Test
    public void weChatBindNeedsAConfirmedAddressAndWithoutTheAppUsesThePage() throws Exception {
        SignedIn s = SignedIn.company(server);
        SafeActivity safe = safe(s);
        // neither the phone nor the e-mail address is confirmed: told to bind one first
        safe.findViewById(R.id.sji_we_chat).performClick();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        assertEquals(safe.getString(R.string.we_chat_bind), ((TextView) hint.findViewById(R.id.tv_title)).getText().toString());
        assertNull(shadowOf(safe).peekNextStartedActivity());

        // the e-mail address confirmed by its code, as the account check screen does
        UserSession session = UserSession.getInstance();
        SignedIn.call(cb -> session.sendEmail(s.account, 9, cb));
        String code = server.server().sentCode(s.account);
        SignedIn.call(cb -> session.validateAccount(2, s.account, null, code, cb));
        safe = safe(s);
        safe.findViewById(R.id.sji_we_chat).performClick();
        WeChatBindActivity bind = SignedIn.next(WeChatBindActivity.class, null);

        // no WeChat app to authorise in
        bind.findViewById(R.id.tv_start).performClick();
        assertEquals(bind.getString(R.string.msg_wx_not_install), ShadowToast.getTextOfLatestToast());
        // the page's code goes to the server, which refuses it: the page loads again, nothing bound
        WebView web = bind.findViewById(R.id.wv_wechat);
        ((WeChatJsCallback) shadowOf(web).getJavascriptInterface("android")).callback("code-2", "state-2");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        assertFalse(bind.isFinishing());
        assertNull(server.server().records(s.corpId, "Staff").get(0).get("wxOpenId"));
    }

    @Test
    public void weChatsAnswerReachesTheLatestRequestThroughTheEntryActivity() {
        List<String> first = new ArrayList<>();
        List<String> latest = new ArrayList<>();
        WeChatApi.getInstance().login(handler(first));
        WeChatApi.getInstance().login(handler(latest));

        // WeChat answers through its SDK's channel to this app's entry activity
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "code-3";
        resp.state = WeChatApi.getInstance().getState();
        WXEntryActivity entry = entry(resp, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        assertTrue(entry.isFinishing());
        assertEquals(List.of("code-3"), latest);
        assertTrue(first.isEmpty());

        // an intent that did not come from WeChat reaches nobody
        resp.code = "code-4";
        entry = entry(resp, "not-weixin");
        assertTrue(entry.isFinishing());
        assertEquals(List.of("code-3"), latest);
    }

    /** The safe screen with its staff loaded. */
    private static SafeActivity safe(SignedIn s) throws Exception {
        SafeActivity safe = s.open(SafeActivity.class);
        java.lang.reflect.Field staff = SafeActivity.class.getDeclaredField("staff");
        staff.setAccessible(true);
        waitFor(() -> {
            try {
                return staff.get(safe) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        return safe;
    }

    /** Sends the answer as WeChat does and opens the activity it reaches. */
    private static WXEntryActivity entry(SendAuth.Resp resp, String token) {
        android.content.Context app = ApplicationProvider.getApplicationContext();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=" + WeChatApi.getAppId();
        args.bundle = new android.os.Bundle();
        resp.toBundle(args.bundle);
        // WeChat marks what it sends with its token
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, token);
        assertTrue(MMessageActV2.send(app, args));
        Intent intent = shadowOf((android.app.Application) app).getNextStartedActivity();
        while (intent != null && !intent.getComponent().getClassName().endsWith(".wxapi.WXEntryActivity")) {
            intent = shadowOf((android.app.Application) app).getNextStartedActivity(); // the request sent to WeChat
        }
        assertNotNull(intent);
        assertEquals(app.getPackageName() + ".wxapi.WXEntryActivity", intent.getComponent().getClassName());
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    private static IWXAPIEventHandler handler(List<String> codes) {
        return new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq req) {
            }

            @Override
            public void onResp(BaseResp resp) {
                codes.add(((SendAuth.Resp) resp).code);
            }
        };
    }
}
