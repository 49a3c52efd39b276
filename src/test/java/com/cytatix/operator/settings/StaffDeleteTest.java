package com.cytatix.operator.settings;

import static com.cytatix.operator.settings.Screens.tapToOpen;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.biz.staff.manager.StaffManagerListActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.sales.SalesFixture;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Deleting staff from the staff list: one leaves with the customers going to the open pool, the
 * other with a staff picked to take over (who then handles them); both stay on the server as left.
 */
@RunWith(RobolectricTestRunner.class)
public class StaffDeleteTest {
    @Rule
    public ServerRule server = new ServerRule();

    private long add(String name, String phone) {
        Staff staff = DataManager.getInstance().newStaff();
        staff.preProcessAuthority();
        staff.staffName = name;
        staff.staffPhone = phone;
        SignedIn.call(cb -> AppManager.getInstance().getSyncManager().addStaff(staff, cb));
        return server.server().records(AppManager.getInstance().getSyncManager().getCorporation().corpId, "Staff").stream()
            .filter(r -> name.equals(r.get("staffName").getAsString())).findFirst().get().get("staffId").getAsLong();
    }

    private JsonObject staff(SignedIn s, long id) {
        return server.server().records(s.corpId, "Staff").stream().filter(r -> r.get("staffId").getAsLong() == id).findFirst().get();
    }

    /** The staff handling the customer, as the stand-in keeps it. */
    private long handler(SignedIn s, long customerId) {
        return server.server().records(s.corpId, "Customer").stream().map(r -> r.getAsJsonObject("customerEntity"))
            .filter(e -> e.get("customerId").getAsLong() == customerId).findFirst().get().get("handlerStaffId").getAsLong();
    }

    private static StaffManagerListActivity list(SignedIn s, int expected) {
        Activity settings = s.open(SettingActivity.createIntent(ApplicationProvider.getApplicationContext()));
        StaffManagerListActivity list = s.open(tapToOpen(settings, R.id.sji_staff_manager));
        RecyclerView rows = list.findViewById(R.id.staff_recycler_view);
        SignedIn.waitFor(() -> rows.getAdapter().getItemCount() == expected);
        return list;
    }

    private static Dialog deleteDialog(StaffManagerListActivity list, String name) {
        RecyclerView rows = list.findViewById(R.id.staff_recycler_view);
        Screens.row(rows, R.id.tv_name, name).findViewById(R.id.tv_del).performClick();
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void staffLeaveToTheOpenPoolOrToAStaffTakingOver() {
        SignedIn s = SignedIn.company(server);
        server.server().setStaffSeats(s.corpId, 4);
        BasicDataManager company = AppManager.getInstance().getSyncManager();
        SignedIn.call(cb -> company.loadCorporationSetting(cb));
        SignedIn.call(cb -> company.loadCorporation(cb));
        long bob = add("Bob", "13800000002");
        long carol = add("Carol", "13800000003");
        long dan = SalesFixture.customer("Dan", bob);
        long eve = SalesFixture.customer("Eve", carol);

        // Bob leaves, his customers to the open pool
        StaffManagerListActivity staff = list(s, 3);
        deleteDialog(staff, "Bob").findViewById(R.id.tv_left).performClick();
        SignedIn.waitFor(() -> (staff(s, bob).get("staffStatus").getAsLong() & 1) != 0 && staff.isFinishing());
        assertEquals(staff.getString(R.string.delete_staff_convert_to_highseas_succeed), ShadowToast.getTextOfLatestToast());
        assertEquals(0, handler(s, dan));

        // Carol leaves with a staff taking over: the list of who may take over leaves out Carol and
        // Bob, who has left
        StaffManagerListActivity again = list(s, 4); // Bob is listed apart, after a separator
        deleteDialog(again, "Carol").findViewById(R.id.tv_right).performClick();
        StaffManagerListActivity takeOver = SignedIn.next(StaffManagerListActivity.class, null);
        RecyclerView rows = takeOver.findViewById(R.id.staff_recycler_view);
        SignedIn.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        SignedIn.laidOut(rows).getChildAt(0).findViewById(R.id.root).performClick(); // the owner
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        SignedIn.waitFor(() -> (staff(s, carol).get("staffStatus").getAsLong() & 1) != 0 && takeOver.isFinishing());
        assertEquals(s.staffId, handler(s, eve));
    }
}
