package com.cytatix.operator.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;
import com.cytatix.operator.biz.login.ChooseLoginActivity;
import com.cytatix.operator.biz.login.SplashActivity;
import com.cytatix.operator.biz.login.phone.KPTermsOfServiceWebViewActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.utils.PrefsUtil;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The terms of service and the privacy policy: their links on the first start's dialog and on the login screen; declining. */
@RunWith(RobolectricTestRunner.class)
public class TermsTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** Taps the link of the text on the screen {@code on} (null: a screen after the start) and checks the page that opens: its title and the address it loads; back returns. */
    private void readPage(ActivityController<?> on, TextView text, int link, int title, String page) {
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.getText().length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[link].onClick(text);
        KPTermsOfServiceWebViewActivity web = SignedIn.next(KPTermsOfServiceWebViewActivity.class, on);
        SimpleActionBar bar = web.findViewById(R.id.action_bar);
        assertEquals(web.getString(title), bar.getTitleView().getText().toString());
        String url = Shadows.shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.server().url()) && url.contains(page));
        web.onBackPressed();
        assertTrue(web.isFinishing());
        if (on != null) {
            on.restart().resume();
        }
    }

    @Test
    public void readTermsAndPrivacyDeclineThenAgree() {
        SignedIn.host();
        PrefsUtil.getDefaultPrefs().edit().putBoolean("terms_service", false).apply();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog terms = ShadowDialog.getLatestDialog();
        TextView look = terms.findViewById(R.id.tv_look);
        readPage(splash, look, 0, R.string.terms_of_service, "home/terms_of_service.html");
        readPage(splash, look, 1, R.string.terms_of_privacy, "home/terms_of_privacy_android.html");

        // declining asks again; "read the terms" shows the dialog once more, nothing is stored
        terms.findViewById(R.id.tv_no_agree).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals(splash.get().getString(R.string.agree_terms_hint), ((TextView) prompt.findViewById(R.id.tv_title)).getText().toString());
        assertFalse(PrefsUtil.getDefaultPrefs().getBoolean("terms_service", false));
        prompt.findViewById(R.id.tv_right).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != terms && again.isShowing());

        // agreeing stores it and goes on to the login screen, whose links open the same pages
        again.findViewById(R.id.tv_agree).performClick();
        assertTrue(PrefsUtil.getDefaultPrefs().getBoolean("terms_service", false));
        ChooseLoginActivity login = SignedIn.next(ChooseLoginActivity.class, splash);
        splash.destroy();
        TextView links = login.findViewById(R.id.tv_terms_of_service);
        readPage(null, links, 0, R.string.terms_of_service, "home/terms_of_service.html");
        readPage(null, links, 1, R.string.terms_of_privacy, "home/terms_of_privacy_android.html");
    }

    @Test
    public void decliningAndLeavingClosesTheApp() {
        SignedIn.host();
        PrefsUtil.getDefaultPrefs().edit().putBoolean("terms_service", false).apply();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_no_agree).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
        Activity a = splash.get();
        SignedIn.waitFor(a::isFinishing);
        assertFalse(PrefsUtil.getDefaultPrefs().getBoolean("terms_service", false));
    }
}
