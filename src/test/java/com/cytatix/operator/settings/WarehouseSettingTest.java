package com.cytatix.operator.settings;

import static com.cytatix.operator.settings.Screens.tap;
import static com.cytatix.operator.settings.Screens.tapToOpen;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CompoundButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WarehouseSettingTest {
    @Rule
    public ServerRule server = new ServerRule();

    private long stockOrderScan(SignedIn s) {
        JsonObject setting = server.server().records(s.corpId, "CorporationSetting").get(0);
        return setting.has("stockOrderScan") ? setting.get("stockOrderScan").getAsLong() : 0;
    }

    private void chooseScanEffect(Activity warehouse, int row) {
        tap(warehouse, R.id.sj_scan_type);
        Dialog choices = ShadowDialog.getLatestDialog();
        SignedIn.laidOut(choices.<RecyclerView>findViewById(R.id.rv_content)).getChildAt(row).performClick();
    }

    @Test
    public void stockScanEffectIsSaved() {
        SignedIn s = SignedIn.company(server);
        Activity settings = s.open(SettingActivity.createIntent(ApplicationProvider.getApplicationContext()));
        Activity warehouse = s.open(tapToOpen(settings, R.id.sji_warehouse_setting));

        chooseScanEffect(warehouse, 2);
        SignedIn.waitFor(() -> stockOrderScan(s) == 2);
        chooseScanEffect(warehouse, 1);
        SignedIn.waitFor(() -> stockOrderScan(s) == 1);
        SignedIn.waitFor(() -> warehouse.getString(R.string.open_order_placing).contentEquals(
            ((android.widget.TextView) warehouse.findViewById(R.id.sj_scan_type).findViewById(R.id.tv_setting_text)).getText()));
    }

    /** The module word the stand-in holds, once the app has read it back too. */
    private long moduleFlag(SignedIn s) {
        JsonObject setting = server.server().records(s.corpId, "CorporationSetting").get(0);
        long saved = setting.has("moduleFlag") ? setting.get("moduleFlag").getAsLong() : 0;
        return AppManager.getInstance().getSyncManager().getCorporationSetting().moduleFlag == saved ? saved : -1;
    }

    @Test
    public void stockModulesAreSavedAsOneWord() {
        SignedIn s = SignedIn.company(server);
        Activity settings = s.open(SettingActivity.createIntent(ApplicationProvider.getApplicationContext()));
        Activity warehouse = s.open(tapToOpen(settings, R.id.sji_warehouse_setting));

        ((CompoundButton) warehouse.findViewById(R.id.sc_freebie)).setChecked(true);
        SignedIn.waitFor(() -> moduleFlag(s) == 128);
        ((CompoundButton) warehouse.findViewById(R.id.sc_replenishment_reference)).setChecked(true);
        SignedIn.waitFor(() -> moduleFlag(s) == 128 + 256);
        ((CompoundButton) warehouse.findViewById(R.id.sc_freebie)).setChecked(false);
        SignedIn.waitFor(() -> moduleFlag(s) == 256);
    }
}
