package com.cytatix.operator.settings;

import static com.cytatix.operator.settings.Screens.tap;
import static com.cytatix.operator.settings.Screens.tapToOpen;
import static com.cytatix.operator.settings.Screens.voiceScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.media.SoundPool;
import android.view.View;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.biz.more.setting.voicebroadcast.VoiceBroadcastActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.BaseConst;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.utils.SoundPlayer;
import com.cytatix.operator.server.Licence;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VoiceBroadcastTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** The voice bits the stand-in holds for the signed-in staff. */
    private int saved(SignedIn s) {
        for (JsonObject c : server.server().records(s.corpId, "StaffConfig")) {
            if (c.get("staffId").getAsLong() == s.staffId) {
                return c.has("voiceBroadcast") ? c.get("voiceBroadcast").getAsInt() : 0;
            }
        }
        return -1;
    }

    /**
     * The company's country saved as the company screen saves it (the stand-in's country list knows
     * no country by the id the app gives China, so it is set on the company before the save).
     */
    private static void inChina(BasicDataManager sync) {
        Corporation corp = sync.getCorporation();
        corp.countryId = BaseConst.CountryId.CHINA;
        corp.country = "China";
        SignedIn.call(cb -> sync.updateCorporation2(corp, cb));
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void switchesSaveTheStaffsAnnouncements() {
        SignedIn s = SignedIn.company(server);
        BasicDataManager sync = AppManager.getInstance().getSyncManager();
        inChina(sync);
        // the company bought the cloud shop and a scan-pay merchant account; the server pushes
        // "company changed" and "company settings changed", which the app reloads
        Licence.setPlan(server.server(), s.corpId, true, true);
        SignedIn.pushed(s.corpId, System.nanoTime(), 13, "{\"type\":2}");
        SignedIn.pushed(s.corpId, System.nanoTime(), 13, "{\"type\":3}");
        SignedIn.waitFor(() -> sync.getCorporation().isHasCloud() && sync.getCorporationSetting().isOpenScanPay());

        Activity voice = voiceScreen(s);
        assertTrue(voice instanceof VoiceBroadcastActivity);
        assertTrue(shown(voice, R.id.sc_cloud_order) && shown(voice, R.id.sc_cloud_pay));
        assertTrue(shown(voice, R.id.sc_tourist_voice) && shown(voice, R.id.sc_sweep_payment_code));
        assertFalse(shown(voice, R.id.ll_detail_money));

        // each switch saves the app's copy of the config: the next tap waits until the app has the answer
        tap(voice, R.id.sc_cloud_order);
        SignedIn.waitFor(() -> saved(s) == 1 && sync.getStaffConfig().voiceBroadcast == 1);
        tap(voice, R.id.sc_cloud_pay);
        SignedIn.waitFor(() -> sync.getStaffConfig().voiceBroadcast == 3 && shown(voice, R.id.ll_detail_money));
        tap(voice, R.id.sc_detail_money);
        SignedIn.waitFor(() -> sync.getStaffConfig().voiceBroadcast == 7);
        tap(voice, R.id.sc_sweep_payment_code);
        SignedIn.waitFor(() -> sync.getStaffConfig().voiceBroadcast == 0x27);
        // cloud pay off takes the detail money bit with it and hides its row
        tap(voice, R.id.sc_cloud_pay);
        SignedIn.waitFor(() -> sync.getStaffConfig().voiceBroadcast == 0x21 && !shown(voice, R.id.ll_detail_money));
        assertEquals(0x21, saved(s));

        // a new cloud order pushed by the server is announced now that its switch is on
        SoundPool sounds = ReflectionHelpers.getField(SoundPlayer.getInstance(), "soundPool");
        SignedIn.pushed(s.corpId, System.nanoTime(), 1, "{}");
        assertTrue(Shadows.shadowOf(sounds).wasResourcePlayed(R.raw.new_cloud_order));
    }

    @Test
    public void withoutThePlansTheSwitchesAreHidden() {
        SignedIn s = SignedIn.company(server);
        BasicDataManager sync = AppManager.getInstance().getSyncManager();
        // outside China a boss has no voice entry
        Activity settings = s.open(SettingActivity.createIntent(ApplicationProvider.getApplicationContext()));
        Activity more = s.open(tapToOpen(settings, R.id.sji_more_setting));
        assertFalse(shown(more, R.id.sji_voice_broadcast));
        assertFalse(shown(settings, R.id.sji_voice_broadcast));

        inChina(sync);
        Activity voice = voiceScreen(s);
        for (int id : new int[] {R.id.sc_cloud_order, R.id.sc_cloud_pay, R.id.ll_detail_money, R.id.sc_tourist_voice,
            R.id.sc_send_product, R.id.sc_sweep_payment_code}) {
            assertFalse(voice.getResources().getResourceEntryName(id), shown(voice, id));
        }

        // with the switch off, a new cloud order is not announced
        SoundPool sounds = ReflectionHelpers.getField(SoundPlayer.getInstance(), "soundPool");
        SignedIn.pushed(s.corpId, System.nanoTime(), 1, "{}");
        assertFalse(Shadows.shadowOf(sounds).wasResourcePlayed(R.raw.new_cloud_order));
    }
}
