package com.cytatix.operator.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.CloudCustomActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.server.Reports;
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
import org.robolectric.shadows.ShadowToast;

/** The mini-program customisation page of the cloud store settings and what it calls on its "cloudcustom" bridge, as the page would. */
@RunWith(RobolectricTestRunner.class)
public class CloudCustomTest {
    @Rule
    public ServerRule server = new ServerRule();

    private static void bridge(WebView web, String method, Class<?>[] types, Object... args) throws Exception {
        Object js = shadowOf(web).getJavascriptInterface("cloudcustom");
        Method m = js.getClass().getMethod(method, types);
        m.setAccessible(true);
        m.invoke(js, args);
        SignedIn.waitFor(() -> true);
    }

    private static final Class<?>[] CODE_AND_TEXTS = {int.class, String.class, String.class};

    @Test
    public void customisationPageSavesPicturesRenewsItsTokenAndCloses() throws Exception {
        SignedIn s = SignedIn.company(server);
        Application app = ApplicationProvider.getApplicationContext();
        // an expired customisation shows so, and its row opens nothing
        Reports.setMiniCustom(server.server(), s.corpId, 3);
        SignedIn.call(cb -> AppManager.getInstance().getSyncManager().loadCorporation(cb));
        Activity settings = s.open(SettingActivity.createIntent(app));
        Activity cloud = s.open(Screens.tapToOpen(settings, R.id.sji_cloud_setting));
        SignedIn.waitFor(() -> cloud.findViewById(R.id.sji_cloud_custom).getVisibility() == View.VISIBLE);
        assertEquals("(" + cloud.getString(R.string.cloud_expired) + ")",
            ((TextView) cloud.findViewById(R.id.tv_cloud_status)).getText().toString());
        shadowOf(app).clearNextStartedActivities();
        Screens.tap(cloud, R.id.sji_cloud_custom);
        assertNull(shadowOf(app).getNextStartedActivity());
        cloud.finish();

        Reports.setMiniCustom(server.server(), s.corpId, 2);
        SignedIn.call(cb -> AppManager.getInstance().getSyncManager().loadCorporation(cb));
        Activity inUse = s.open(Screens.tapToOpen(settings, R.id.sji_cloud_setting));
        SignedIn.waitFor(() -> inUse.findViewById(R.id.sji_cloud_custom).getVisibility() == View.VISIBLE);
        CloudCustomActivity custom = s.open(Screens.tapToOpen(inUse, R.id.sji_cloud_custom));
        WebView web = custom.findViewById(R.id.web_view);
        SignedIn.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        String page = shadowOf(web).getLastLoadedUrl();
        assertTrue(page, page.startsWith(server.server().url() + "?api=") && page.contains("corpId=" + s.corpId));

        // type 1: the page's picture is saved to the gallery
        shadowOf(app).grantPermissions(PermissionConfig.storagePermissions());
        Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        bridge(web, "customAuthorize", CODE_AND_TEXTS, 1, "", Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP));
        SignedIn.waitFor(() -> custom.getString(R.string.save_image_succeed).equals(ShadowToast.getTextOfLatestToast()));

        // a page error other than an expired session leaves the page; an expired one renews the token and reloads it
        web.loadUrl("about:blank");
        bridge(web, "onError", CODE_AND_TEXTS, 500, "server error", "");
        assertEquals("about:blank", shadowOf(web).getLastLoadedUrl());
        bridge(web, "onError", CODE_AND_TEXTS, 100003, "expired", "");
        SignedIn.waitFor(() -> shadowOf(web).getLastLoadedUrl().startsWith(server.server().url()));

        bridge(web, "exitCloudCustom", new Class<?>[0]);
        assertTrue(custom.isFinishing());
        assertFalse(inUse.isFinishing());
    }
}
