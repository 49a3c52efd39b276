package com.cytatix.operator.settings;

import static com.cytatix.operator.settings.Screens.tap;
import static com.cytatix.operator.settings.Screens.tapToOpen;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CompoundButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.biz.more.setting.warehousesetting.cost.CostSettingActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.server.Stock;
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

    /**
     * The cost method: supplier management turned on (the app loads its data again and starts the main screen
     * anew), then the cost row of the warehouse settings opens the cost method screen, which saves on back.
     */
    @Test
    public void costMethodIsSaved() {
        SignedIn s = SignedIn.company(server);
        Stock.setCorpVersion(server.server(), s.corpId, 1); // the edition with the warehouses, which only the real server sets
        SignedIn.call(cb -> AppManager.getInstance().getSyncManager().loadCorporation(cb));
        Activity settings = s.open(SettingActivity.createIntent(ApplicationProvider.getApplicationContext()));
        Activity warehouse = s.open(tapToOpen(settings, R.id.sji_warehouse_setting));
        View costRow = warehouse.findViewById(R.id.sji_calculate_cost_way);
        SignedIn.waitFor(() -> warehouse.findViewById(R.id.ll_content).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, costRow.getVisibility());

        ((CompoundButton) warehouse.findViewById(R.id.sc_supplier_management)).setChecked(true);
        SignedIn.waitFor(() -> (AppManager.getInstance().getSyncManager().getCorporationSetting().moduleFlag & 2) != 0);
        SignedIn.next(MainActivity.class, null);
        Activity again = s.open(tapToOpen(s.open(SettingActivity.createIntent(ApplicationProvider.getApplicationContext())),
            R.id.sji_warehouse_setting));
        SignedIn.waitFor(() -> again.findViewById(R.id.sji_calculate_cost_way).getVisibility() == View.VISIBLE);
        CostSettingActivity cost = s.open(tapToOpen(again, R.id.sji_calculate_cost_way));
        RecyclerView methods = SignedIn.laidOut(cost.<RecyclerView>findViewById(R.id.rv_list));
        methods.getChildAt(1).findViewById(R.id.view_click).performClick();
        assertEquals(View.VISIBLE, cost.findViewById(R.id.rv_mode_list).getVisibility());
        cost.onBackPressed();
        SignedIn.waitFor(cost::isFinishing);
        assertEquals(2, server.server().records(s.corpId, "CorporationSetting").get(0).get("costCalculationType").getAsInt());
    }
}
