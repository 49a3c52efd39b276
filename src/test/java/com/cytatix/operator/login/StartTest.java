package com.cytatix.operator.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.login.ChooseLoginActivity;
import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.biz.login.HaveCorporationLoginActivity;
import com.cytatix.operator.biz.login.SplashActivity;
import com.cytatix.operator.biz.login.bindcorporation.BindCorporationActivity;
import com.cytatix.operator.biz.login.register.RegisterCorpActivity;
import com.cytatix.operator.biz.more.setting.portmanager.ChoosePortActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.utils.PrefsUtil;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start: launcher splash, terms, login screen, binding, company login, data loading, main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** A company of the stand-in, paid, and this device signed out of it, with the terms never seen. */
    private SignedIn signedOutDevice() {
        SignedIn s = SignedIn.company(server);
        UserSession.getInstance().logoutCorporation();
        PrefsUtil.getDefaultPrefs().edit().putBoolean("terms_service", false).apply();
        return s;
    }

    /** Splash with the terms dialog agreed, then the login screen (or its register mode) with e-mail and password. */
    private ChooseLoginActivity loginScreen(String account, String password, boolean register) {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog terms = ShadowDialog.getLatestDialog();
        assertNotNull("the terms dialog shows", terms);
        terms.findViewById(R.id.tv_agree).performClick();
        ChooseLoginActivity login = SignedIn.next(ChooseLoginActivity.class, splash);
        splash.destroy();
        assertEquals(login.getString(R.string.login), ((TextView) login.findViewById(R.id.tv_login_next)).getText().toString());
        if (register) {
            login.findViewById(R.id.tv_switch).performClick();
        }
        assertEquals(login.getString(R.string.email), ((TextView) login.findViewById(R.id.tv_email_login)).getText().toString());
        login.findViewById(R.id.tv_email_login).performClick();
        ((TextView) login.findViewById(R.id.et_email)).setText(account);
        ((TextView) login.findViewById(R.id.et_password1)).setText(password);
        login.findViewById(R.id.iv_agree).performClick();
        return login;
    }

    private static void clickLogin(ChooseLoginActivity login) {
        login.findViewById(R.id.tv_login_next).performClick();
        // the storage-permission note on the first login: "not now" goes on as well
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
    }

    @Test
    public void launcherToLoginToDataLoadingToMainScreen() {
        SignedIn s = signedOutDevice();
        ChooseLoginActivity login = loginScreen(s.account, s.password, false);
        clickLogin(login);
        SignedIn.next(BindCorporationActivity.class, null);
        SignedIn.next(HaveCorporationLoginActivity.class, null);
        SignedIn.next(DataLoadingActivity.class, null);
        MainActivity main = SignedIn.next(MainActivity.class, null);
        assertEquals(4, UserSession.getInstance().getSessionState());
        assertEquals(s.staffId, UserSession.getInstance().getStaffId());
        assertNotNull(main.findViewById(R.id.fragment_drawer_menu));
        assertEquals(View.VISIBLE, main.findViewById(R.id.shoppingcart_radio_button).getVisibility());
    }

    @Test
    public void wrongPasswordKeepsTheLoginScreen() {
        SignedIn s = signedOutDevice();
        ChooseLoginActivity login = loginScreen(s.account, "not-" + s.password, false);
        clickLogin(login);
        SignedIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("wrong password"));
        assertEquals(null, org.robolectric.Shadows.shadowOf(login).getNextStartedActivity());
        assertEquals(0, UserSession.getInstance().getSessionState());
    }

    @Test
    public void registerNewCompanyFromTheLoginScreen() {
        if (UserSession.getInstance().getSessionState() != 0) {
            UserSession.getInstance().logoutCorporation(); // an earlier test's session on this device
        }
        String account = "new" + System.nanoTime() + "@example.com";
        ChooseLoginActivity login = loginScreen(account, "secret1", true);
        clickLogin(login);
        assertEquals(login.getString(R.string.password_not_equal_hint), ShadowToast.getTextOfLatestToast());
        ((TextView) login.findViewById(R.id.et_password2)).setText("secret1");
        clickLogin(login);
        RegisterCorpActivity form = SignedIn.next(RegisterCorpActivity.class, null);
        long corpId = server.server().corpOf(account);
        assertTrue(corpId != 0);
        assertEquals(false, form.findViewById(R.id.tv_experience).isEnabled());
        ((TextView) form.findViewById(R.id.et_corp_name)).setText("Blue Shop");
        ((TextView) form.findViewById(R.id.et_admin_name)).setText("Ann");
        ((TextView) form.findViewById(R.id.et_industry_name)).setText("Retail");
        ((TextView) form.findViewById(R.id.et_area_name)).setText("Town");
        form.findViewById(R.id.tv_experience).performClick();
        BindCorporationActivity bind = SignedIn.next(BindCorporationActivity.class, null);
        JsonObject corp = server.server().records(corpId, "Corporation").get(0);
        assertEquals("Blue Shop", corp.get("corpName").getAsString());
        assertEquals(1, corp.get("finishStatus").getAsInt());
        // the new company is not paid: binding this device asks to renew its seats
        String pastDue = bind.getString(R.string.all_port_past_due);
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
            && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(pastDue));
        assertTrue("not signed in", UserSession.getInstance().getSessionState() != 4);
        // to renew: its one seat expired when the company was registered
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        ChoosePortActivity renew = SignedIn.next(ChoosePortActivity.class, null);
        androidx.recyclerview.widget.RecyclerView seats = renew.findViewById(R.id.rv_port);
        SignedIn.waitFor(() -> SignedIn.laidOut(seats).getChildCount() == 1);
        assertEquals(com.cytatix.operator.utils.DateUtils.formatTime(corp.get("createTime").getAsLong(), "yyyy-MM-dd"),
            ((TextView) seats.getChildAt(0).findViewById(R.id.tv_expire_time)).getText().toString());
    }

    @Test
    public void restartAfterTheServiceRanOutAsksToRenewTheSeats() {
        SignedIn s = SignedIn.company(server);
        server.server().setPaid(s.corpId, System.currentTimeMillis() - 1000);
        // the next start goes to the saved company's login, which the licence check stops
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        HaveCorporationLoginActivity have = SignedIn.next(HaveCorporationLoginActivity.class, splash);
        String pastDue = have.getString(R.string.all_port_past_due);
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
            && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(pastDue));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        SignedIn.next(ChoosePortActivity.class, null);
    }

    @Test
    public void dataLoadingAlsoLoadsTheTaxRates() {
        SignedIn.company(server);
        SignedIn.waitFor(() -> com.cytatix.operator.manager.AppManager.getInstance().getSyncManager().getTaxRates() != null);
    }

    private static String texts(View v) {
        StringBuilder b = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "\n" : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }
}
