package com.cytatix.operator.print;

import static com.cytatix.operator.host.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import com.cytatix.operator.biz.print.PrintSettingActivity;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.widget.SettingJumpItem;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Print settings, reached from the settings screen: paper size and bill templates. */
@RunWith(RobolectricTestRunner.class)
public class PrintSettingsTest {
    @Rule public ServerRule server = new ServerRule();

    private static Activity next(SignedIn s, Activity from) {
        return s.open(shadowOf(from).getNextStartedActivity());
    }

    @Test
    public void paperSizeIsChosenShownAndSentToServer() {
        SignedIn s = SignedIn.company(server);
        com.cytatix.operator.base.KpApp.enabled = false; // TEMP until SignedIn does it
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

    @Test
    public void billTemplateIsCreatedAfterTheEmptyNameIsRefused() {
        SignedIn s = SignedIn.company(server);
        com.cytatix.operator.base.KpApp.enabled = false; // TEMP until SignedIn does it
        Activity print = s.open(PrintSettingActivity.class);
        print.findViewById(R.id.rl_order_template).performClick();
        Activity list = next(s, print);
        ((com.cytatix.operator.widget.actionBar.SimpleActionBar) list.findViewById(R.id.simpleTextActionBar))
            .getRightRelativeLayout().performClick();
        Activity add = next(s, list);
        com.cytatix.operator.widget.SettingEditItem name = add.findViewById(R.id.sei_template_name);
        com.cytatix.operator.widget.actionBar.SimpleActionBar bar = add.findViewById(R.id.action_bar);

        name.setText("");
        bar.getRightRelativeLayout().performClick();
        assertEquals(add.getString(R.string.must_set_template_name), ShadowToast.getTextOfLatestToast());
        assertTrue(server.server().records(s.corpId, "PrintTemplate").isEmpty());

        name.setText("Counter receipt");
        bar.getRightRelativeLayout().performClick();
        waitFor(add::isFinishing);
        List<JsonObject> saved = server.server().records(s.corpId, "PrintTemplate");
        assertEquals(1, saved.size());
        assertEquals("Counter receipt", saved.get(0).get("name").getAsString());
        int size = DIProvider.getStockManager().getPrintManager().getDefaultTemplateSize();
        PrintTemplate chosen = DIProvider.getStockManager().getPrintManager().getTemplateByTypeSize(0, size);
        assertEquals("Counter receipt", chosen.name);
    }
}
