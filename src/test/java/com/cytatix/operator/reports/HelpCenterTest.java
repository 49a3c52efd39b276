package com.cytatix.operator.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;
import android.webkit.WebView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.biz.more.setting.help.HelpCenterWebViewActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.settings.Screens;
import com.cytatix.operator.utils.PermissionConfig;
import com.paifa.operator.R;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The help center page of the settings and what it calls on its "help" and "app_webview" bridges, as the page would. */
@RunWith(RobolectricTestRunner.class)
public class HelpCenterTest {
    @Rule
    public ServerRule server = new ServerRule();

    private static void bridge(WebView web, String name, String method, Object... args) throws Exception {
        Object js = shadowOf(web).getJavascriptInterface(name);
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Method m = js.getClass().getMethod(method, types);
        m.setAccessible(true);
        m.invoke(js, args);
        SignedIn.waitFor(() -> true);
    }

    private static String png() {
        Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    @Test
    public void helpPageSavesItsPicturesAndGoesBack() throws Exception {
        SignedIn s = SignedIn.company(server);
        Activity settings = s.open(SettingActivity.createIntent(ApplicationProvider.getApplicationContext()));
        HelpCenterWebViewActivity help = s.open(Screens.tapToOpen(settings, R.id.sji_help_center));
        WebView web = help.findViewById(R.id.web_view);
        SignedIn.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        String first = shadowOf(web).getLastLoadedUrl();
        assertTrue(first, first.startsWith(server.server().url() + "app_help/?") && first.endsWith("corpId=" + s.corpId));

        // a picture the page hands over is saved to the gallery
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConfig.storagePermissions());
        bridge(web, "help", "downImage", png());
        SignedIn.waitFor(() -> help.getString(R.string.save_image_succeed).equals(ShadowToast.getTextOfLatestToast()));

        // the page's own back goes back in the page's history, and leaves the screen open
        web.loadUrl(server.server().url() + "app_help/faq.html");
        shadowOf(web).setCanGoBack(true); // the web engine's history (Robolectric runs no page)
        bridge(web, "app_webview", "log", "opened the questions");
        bridge(web, "app_webview", "goBack");
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(help.isFinishing());
    }
}
