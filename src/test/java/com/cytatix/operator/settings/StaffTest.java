package com.cytatix.operator.settings;

import static com.cytatix.operator.settings.Screens.tap;
import static com.cytatix.operator.settings.Screens.tapToOpen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.biz.staff.add.AddStaffActivity;
import com.cytatix.operator.biz.staff.manager.StaffManagerListActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.server.Stock;
import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StaffTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** A signed-in company with the staff seats it bought, on its staff list (Settings, Staff). */
    private StaffManagerListActivity staffList(SignedIn s, int seats, Runnable before) {
        server.server().setStaffSeats(s.corpId, seats);
        BasicDataManager company = AppManager.getInstance().getSyncManager();
        SignedIn.call(cb -> company.loadCorporationSetting(cb));
        SignedIn.call(cb -> company.loadCorporation(cb));
        before.run();
        Activity settings = s.open(SettingActivity.createIntent(ApplicationProvider.getApplicationContext()));
        StaffManagerListActivity list = s.open(tapToOpen(settings, R.id.sji_staff_manager));
        RecyclerView rows = list.findViewById(R.id.staff_recycler_view);
        SignedIn.waitFor(() -> rows.getAdapter().getItemCount() == server.server().records(s.corpId, "Staff").size());
        return list;
    }

    private static JsonObject named(List<JsonObject> staff, String name) {
        return staff.stream().filter(r -> r.has("staffName") && name.equals(r.get("staffName").getAsString())).findFirst().orElse(null);
    }

    private static long rights(JsonObject staff, int group) {
        for (JsonElement a : staff.getAsJsonArray("authorities")) {
            if (a.getAsJsonObject().get("authorityGroupCode").getAsInt() == group) {
                return a.getAsJsonObject().get("authorityValue").getAsLong();
            }
        }
        return 0;
    }

    private static void addBob() {
        Staff bob = DataManager.getInstance().newStaff();
        bob.preProcessAuthority();
        bob.staffName = "Bob";
        bob.staffPhone = "13800000002";
        SignedIn.call(cb -> AppManager.getInstance().getSyncManager().addStaff(bob, cb));
    }

    @Test
    public void noStaffSeatLeft() {
        SignedIn s = SignedIn.company(server);
        StaffManagerListActivity list = staffList(s, 2, StaffTest::addBob);
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).clearNextStartedActivities();
        tap(list, R.id.iv_add);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void addStaffFromSettings() {
        SignedIn s = SignedIn.company(server);
        StaffManagerListActivity list = staffList(s, 3, () -> { });
        AddStaffActivity add = s.open(tapToOpen(list, R.id.iv_add));
        SimpleActionBar bar = add.findViewById(R.id.simple_text_action_bar);

        // no name: the form says so and nothing is sent
        bar.getRightRelativeLayout().performClick();
        assertEquals(add.getString(R.string.input_name_hint), ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.et_name)).setText("Alice");
        ((SettingEditItem) add.findViewById(R.id.set_phone)).getEditText().setText("13800000001");
        bar.getRightRelativeLayout().performClick();
        SignedIn.waitFor(() -> server.server().records(s.corpId, "Staff").size() == 2);
        List<JsonObject> staff = server.server().records(s.corpId, "Staff");
        JsonObject alice = staff.get(1);
        assertEquals("Alice", alice.get("staffName").getAsString());
        assertEquals("13800000001", alice.get("staffPhone").getAsString());
        SignedIn.waitFor(add::isFinishing);
    }

    @Test
    public void editStaffRights() {
        SignedIn s = SignedIn.company(server);
        StaffManagerListActivity list = staffList(s, 3, StaffTest::addBob);
        RecyclerView rows = list.findViewById(R.id.staff_recycler_view);
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).clearNextStartedActivities();
        Screens.row(rows, R.id.tv_name, "Bob").findViewById(R.id.root).performClick();
        AddStaffActivity edit = s.open(Screens.started());
        EditText name = edit.findViewById(R.id.et_name);
        SignedIn.waitFor(() -> "Bob".contentEquals(name.getText()));

        name.setText("Robert");
        CompoundButton sale = edit.findViewById(R.id.sc_sale);
        CompoundButton statistics = edit.findViewById(R.id.sc_statistics);
        sale.setChecked(true);
        boolean viewReports = !statistics.isChecked();
        statistics.performClick();
        ((SimpleActionBar) edit.findViewById(R.id.simple_text_action_bar)).getRightRelativeLayout().performClick();
        SignedIn.waitFor(() -> named(server.server().records(s.corpId, "Staff"), "Robert") != null);
        JsonObject robert = named(server.server().records(s.corpId, "Staff"), "Robert");
        assertEquals(viewReports, (rights(robert, 5) & 64) != 0);
        assertTrue((rights(robert, 5) & 256) != 0);
        SignedIn.waitFor(edit::isFinishing);
    }

    @Test
    public void directStockOutNeedsStockOut() {
        SignedIn s = SignedIn.company(server);
        StaffManagerListActivity list = staffList(s, 3, () -> {
            // Bob keeps stock with direct stock-out ticked, but stock-out itself off
            Staff bob = DataManager.getInstance().newStaff();
            bob.authorities.get(2).authorityValue = 0x800L;
            bob.authorities.get(4).authorityValue = 0x80000L;
            bob.preProcessAuthority();
            bob.staffName = "Bob";
            bob.staffPhone = "13800000002";
            SignedIn.call(cb -> AppManager.getInstance().getSyncManager().addStaff(bob, cb));
        });
        RecyclerView rows = list.findViewById(R.id.staff_recycler_view);
        shadowOf((Application) ApplicationProvider.getApplicationContext()).clearNextStartedActivities();
        Screens.row(rows, R.id.tv_name, "Bob").findViewById(R.id.root).performClick();
        AddStaffActivity edit = s.open(Screens.started());
        EditText name = edit.findViewById(R.id.et_name);
        SignedIn.waitFor(() -> "Bob".contentEquals(name.getText()));

        name.setText("Robert");
        ((SimpleActionBar) edit.findViewById(R.id.simple_text_action_bar)).getRightRelativeLayout().performClick();
        SignedIn.waitFor(() -> named(server.server().records(s.corpId, "Staff"), "Robert") != null);
        JsonObject robert = named(server.server().records(s.corpId, "Staff"), "Robert");
        assertEquals(0, rights(robert, 7) & 0x80000L);
    }

    /** Picks rows of the store or warehouse chooser the staff editor started and hands its answer back. */
    private static void choose(SignedIn s, AddStaffActivity add, int row, int list, int... rows) {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).clearNextStartedActivities();
        tap(add, row);
        Activity chooser = s.open(Screens.started());
        RecyclerView choices = SignedIn.laidOut(chooser.<RecyclerView>findViewById(list));
        for (int r : rows) {
            choices.getChildAt(r).performClick();
        }
        chooser.onBackPressed();
        shadowOf(add).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    @Test
    public void staffStoresAndWarehouses() {
        SignedIn s = SignedIn.company(server);
        BasicDataManager data = AppManager.getInstance().getSyncManager();
        StaffManagerListActivity list = staffList(s, 3, () -> {
            // a company that keeps staff to their stores and warehouses, with two of each, on the
            // edition with warehouses (which only the real server sets)
            Stock.setCorpVersion(server.server(), s.corpId, 1);
            SignedIn.call(cb -> data.loadCorporation(cb));
            CorporationSetting setting = data.getCorporationSetting();
            setting.departmentFlag |= 3;
            SignedIn.call(cb -> data.updateCorporationSetting4(setting, cb));
            SignedIn.call(cb -> data.addWarehouse("Back room", 2, new ArrayList<>(List.of(s.staffId)), cb));
            Store harbour = new Store();
            harbour.storeName = "Harbour";
            SignedIn.call(cb -> data.saveStore(harbour, cb));
            // the staff's stores and warehouses are read again as the app does when it comes back
            data.onStop();
            for (Object load : data.loadAllData(null)) {
                ((Runnable) load).run();
            }
            SignedIn.waitFor(() -> data.getCachedHListCopy() != null && data.getCachedHListCopy().size() == 2
                && data.getWarehouseList() != null && data.getWarehouseList().size() == 2);
        });
        AddStaffActivity add = s.open(tapToOpen(list, R.id.iv_add));
        SimpleActionBar bar = add.findViewById(R.id.simple_text_action_bar);
        ((EditText) add.findViewById(R.id.et_name)).setText("Alice");
        ((SettingEditItem) add.findViewById(R.id.set_phone)).getEditText().setText("13800000001");

        // neither a store nor a warehouse: no module can be on, so nothing is sent
        bar.getRightRelativeLayout().performClick();
        assertEquals(add.getString(R.string.must_open_a_big_model_hint1), ShadowToast.getTextOfLatestToast());

        choose(s, add, R.id.ll_staff_store, R.id.rv_store, 0, 1);
        choose(s, add, R.id.ll_staff_warehouse, R.id.rv_warehouse, 0, 1);
        assertEquals("Back room", ((TextView) add.findViewById(R.id.tv_staff_warehouse)).getText().toString().split(",")[1]);
        ((CompoundButton) add.findViewById(R.id.sc_sale)).setChecked(true);
        bar.getRightRelativeLayout().performClick();
        SignedIn.waitFor(() -> named(server.server().records(s.corpId, "Staff"), "Alice") != null);
        JsonObject alice = named(server.server().records(s.corpId, "Staff"), "Alice");
        String stores = server.server().records(s.corpId, "Store").stream().map(r -> r.get("storeId").getAsString())
            .collect(Collectors.joining(","));
        String warehouses = server.server().records(s.corpId, "Warehouse").stream().map(r -> r.get("warehouseId").getAsString())
            .collect(Collectors.joining(","));
        assertEquals(stores, alice.get("storeIds").getAsString());
        assertEquals(warehouses, alice.get("warehourseIds").getAsString());
        SignedIn.waitFor(add::isFinishing);
    }
}
