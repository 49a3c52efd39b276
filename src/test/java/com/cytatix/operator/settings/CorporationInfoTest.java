package com.cytatix.operator.settings;

import static com.cytatix.operator.settings.Screens.tapToOpen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CorporationInfoTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void editCompanyInfo() {
        SignedIn s = SignedIn.company(server);
        Activity settings = s.open(SettingActivity.createIntent(ApplicationProvider.getApplicationContext()));
        Activity corp = s.open(tapToOpen(settings, R.id.sji_corp_manger));
        Activity info = s.open(tapToOpen(corp, R.id.sji_corp_info));
        EditText name = info.findViewById(R.id.et_corporation_name);
        SignedIn.waitFor(() -> name.getText().toString().startsWith("Test company"));
        SimpleActionBar bar = info.findViewById(R.id.simpleTextActionBar);

        // no name: the form asks for one and sends nothing
        name.setText("  ");
        bar.getRightRelativeLayout().performClick();
        assertEquals(info.getString(R.string.input_corporation_name), ShadowToast.getTextOfLatestToast());

        name.setText("Harbour Traders");
        ((EditText) info.findViewById(R.id.et_location)).setText("1 Quay Road");
        bar.getRightRelativeLayout().performClick();
        SignedIn.waitFor(() -> info.getString(R.string.update_corporation_succeed).equals(ShadowToast.getTextOfLatestToast()));
        JsonObject saved = server.server().records(s.corpId, "Corporation").get(0);
        assertEquals("Harbour Traders", saved.get("corpName").getAsString());
        assertEquals("1 Quay Road", saved.get("corpAddress").getAsString());

        // the company screen's mini-program entry gets the staff's mini-program token, then the mini
        // program's code, which is WeChat's and is refused
        corp.findViewById(R.id.ll_open).performClick();
        SignedIn.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("mini-program codes are not available"));
    }

    @Test
    public void pickCompanyLogo() {
        SignedIn s = SignedIn.company(server);
        Screens.galleryReady();
        Activity settings = s.open(SettingActivity.createIntent(ApplicationProvider.getApplicationContext()));
        Activity corp = s.open(tapToOpen(settings, R.id.sji_corp_manger));
        Activity info = s.open(tapToOpen(corp, R.id.sji_corp_info));
        EditText name = info.findViewById(R.id.et_corporation_name);
        SignedIn.waitFor(() -> name.getText().toString().startsWith("Test company"));

        // the logo the screen shows: the image loader's request on its view
        View logo = info.findViewById(R.id.iv_corporation_logo);
        Object shown = logo.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Screens.tap(info, R.id.ll_corporation_logo);
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_photo_album_choose).performClick();
        Screens.pickPicture(info, "logo.jpg");
        // uploaded, the new logo is shown
        SignedIn.waitFor(() -> logo.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) != shown);
        ((SimpleActionBar) info.findViewById(R.id.simpleTextActionBar)).getRightRelativeLayout().performClick();
        SignedIn.waitFor(() -> info.getString(R.string.update_corporation_succeed).equals(ShadowToast.getTextOfLatestToast()));
        JsonObject saved = server.server().records(s.corpId, "Corporation").get(0);
        assertTrue(saved.has("corpLogo") && !saved.get("corpLogo").getAsString().isEmpty());
    }
}
