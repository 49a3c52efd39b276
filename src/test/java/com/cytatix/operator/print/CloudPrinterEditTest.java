package com.cytatix.operator.print;

import static com.cytatix.operator.host.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.biz.print.PrintSettingActivity;
import com.cytatix.operator.biz.print.cloudprinter.CloudPrinterActivity;
import com.cytatix.operator.biz.print.cloudprinter.bind.BindCloudPrinterActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.model.request.BindCloudPrinterReq;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The company's cloud printers, from the print settings: one is renamed, the other deleted. */
@RunWith(RobolectricTestRunner.class)
public class CloudPrinterEditTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void printerIsRenamedAndAnotherDeleted() {
        SignedIn s = SignedIn.company(server);
        for (String no : new String[] {"912345678", "912345679"}) {
            BindCloudPrinterReq bind = new BindCloudPrinterReq(); // bound as the bind screen does
            bind.deviceNo = no;
            bind.checkCode = "A1B2";
            KpOperatorApiManager.getInstance().getKpApi().bindRemoteDevice(bind).blockingFirst();
        }
        Activity print = s.open(PrintSettingActivity.class);
        print.findViewById(R.id.rl_service_printer).performClick();
        ActivityController<CloudPrinterActivity> printers = Robolectric.buildActivity(CloudPrinterActivity.class,
            shadowOf(print).getNextStartedActivity()).setup();
        RecyclerView rows = printers.get().findViewById(R.id.list_view);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);

        row(rows, "912345678").findViewById(R.id.tv_edit).performClick();
        Activity edit = SignedIn.next(BindCloudPrinterActivity.class, printers);
        ((EditText) edit.findViewById(R.id.et_device_name)).setText("Back office");
        edit.findViewById(R.id.tv_save).performClick();
        waitFor(edit::isFinishing);
        printers.restart().resume(); // back on the list, which reloads
        waitFor(() -> row(rows, "Back office") != null);

        row(rows, "912345679").findViewById(R.id.tv_delete).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        List<JsonObject> left = server.server().records(s.corpId, "CloudPrinter");
        assertEquals(1, left.size());
        assertEquals("912345678", left.get(0).get("deviceNo").getAsString());
        assertEquals("Back office", left.get(0).get("printerName").getAsString());
    }

    /** The laid-out row showing this name (or device number when it has none); null when none does. */
    private static View row(RecyclerView rows, String shown) {
        SignedIn.laidOut(rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.tv_printer_name);
            if (name != null && shown.contentEquals(name.getText())) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }
}
