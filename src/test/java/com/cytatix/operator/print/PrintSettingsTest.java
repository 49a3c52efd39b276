package com.cytatix.operator.print;

import static com.cytatix.operator.host.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.widget.SettingJumpItem;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Print settings, reached from the settings screen: the paper size. */
@RunWith(RobolectricTestRunner.class)
public class PrintSettingsTest {
    @Rule public ServerRule server = new ServerRule();

    private static Activity next(SignedIn s, Activity from) {
        return s.open(shadowOf(from).getNextStartedActivity());
    }

    @Test
    public void paperSizeIsChosenShownAndSentToServer() {
        SignedIn s = SignedIn.company(server);
        Activity settings = s.open(SettingActivity.class);
        settings.findViewById(R.id.sji_bills_printer_setting).performClick();
        Activity print = next(s, settings);
        print.findViewById(R.id.rl_paper_size).performClick();
        Activity paper = next(s, print);

        ListView rows = paper.findViewById(R.id.listview);
        rows.getAdapter().getView(1, null, rows).performClick(); // 80 mm
        assertTrue(paper.isFinishing());
        assertEquals(1, DIProvider.getStockManager().getPrintManager().getDefaultTemplateSize());

        Activity again = s.open(print.getIntent());
        String shown = ((SettingJumpItem) again.findViewById(R.id.rl_paper_size)).getValue();
        assertTrue(shown, shown.contains(again.getString(R.string.mm2)));

        print.onBackPressed();
        waitFor(() -> !server.server().records(s.corpId, "DevicePrintSetting").isEmpty());
        JsonObject saved = server.server().records(s.corpId, "DevicePrintSetting").get(0);
        assertTrue(saved.toString(), saved.has("deviceUuid"));
    }
}
