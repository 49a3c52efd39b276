package com.cytatix.operator.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.biz.more.setting.warehousemanger.EditWarehouseActivity;
import com.cytatix.operator.biz.more.setting.warehousemanger.WarehouseMangerActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WarehouseTest {
    @Rule
    public ServerRule server = new ServerRule();

    private long status(SignedIn s, String name) {
        JsonObject w = server.server().records(s.corpId, "Warehouse").stream()
            .filter(r -> name.equals(r.get("warehouseName").getAsString())).findFirst().get();
        return w.has("warehouseStatus") ? w.get("warehouseStatus").getAsLong() : 0;
    }

    @Test
    public void addStopAndStartAWarehouse() {
        SignedIn s = SignedIn.company(server);
        // the company screen shows this entry to companies whose plan has several warehouses (a flag only the server sets)
        ActivityController<WarehouseMangerActivity> manager = Robolectric.buildActivity(WarehouseMangerActivity.class).setup();
        Activity warehouses = manager.get();
        RecyclerView list = warehouses.findViewById(R.id.rv_warehouse);
        SignedIn.waitFor(() -> list.getAdapter().getItemCount() == 1);

        ((SimpleActionBar) warehouses.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        EditWarehouseActivity edit = SignedIn.next(EditWarehouseActivity.class, manager);
        SimpleActionBar bar = edit.findViewById(R.id.top_bar);
        // no name: the form asks for one
        bar.getRightRelativeLayout().performClick();
        assertEquals(edit.getString(R.string.input_ware_name), ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.et_warehouse_name)).setText("Harbour WH");
        bar.getRightRelativeLayout().performClick();
        SignedIn.waitFor(edit::isFinishing);
        List<JsonObject> saved = server.server().records(s.corpId, "Warehouse");
        assertEquals(2, saved.size());
        shadowOf(warehouses).receiveResult(edit.getIntent(), Activity.RESULT_OK, null);
        SignedIn.waitFor(() -> list.getAdapter().getItemCount() == 2);

        // stop it: its goods move to the first warehouse
        Screens.row(list, R.id.tv_title, "Harbour WH").findViewById(R.id.tv_stop_use).performClick();
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog transfer = ShadowDialog.getLatestDialog();
        ((ViewGroup) transfer.findViewById(R.id.ly_content)).getChildAt(0).performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        SignedIn.laidOut(choose.<RecyclerView>findViewById(R.id.rv_content)).getChildAt(0).performClick();
        transfer.findViewById(R.id.tv_right).performClick();
        SignedIn.waitFor(() -> (status(s, "Harbour WH") & 4) != 0);

        // and start it again
        SignedIn.waitFor(() -> {
            View row = Screens.row(list, R.id.tv_title, "Harbour WH");
            return row != null && row.findViewById(R.id.tv_start_use).getVisibility() == View.VISIBLE;
        });
        Screens.row(list, R.id.tv_title, "Harbour WH").findViewById(R.id.tv_start_use).performClick();
        SignedIn.waitFor(() -> (status(s, "Harbour WH") & 6) == 0);
    }
}
