package com.cytatix.operator.print;

import static com.cytatix.operator.host.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.biz.print.PrintSettingActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The supplier ledger's print template, from the print settings: a header field turned off is
 * left out of the template saved, which the device then prints ledgers with.
 */
@RunWith(RobolectricTestRunner.class)
public class FinanceTemplateTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void headerFieldTurnedOffIsLeftOut() {
        SignedIn s = SignedIn.company(server);
        Activity print = s.open(PrintSettingActivity.class);
        print.findViewById(R.id.rl_supplier_finance_template).performClick();
        Activity edit = s.open(shadowOf(print).getNextStartedActivity());
        RecyclerView rows = edit.findViewById(R.id.recycler_view);
        List<CheckBox> on = checked(rows);
        assertTrue(on.size() >= 2);
        on.get(on.size() - 1).performClick();
        assertEquals(on.size() - 1, checked(rows).size());
        ((SimpleActionBar) edit.findViewById(R.id.action_bar)).getRightRelativeLayout().performClick();
        waitFor(edit::isFinishing);

        JsonObject saved = server.server().records(s.corpId, "PrintTemplate").stream()
            .filter(t -> t.get("type").getAsInt() == 9).findFirst().get();
        assertEquals(on.size() - 1, saved.getAsJsonObject("head").getAsJsonArray("field").size());
        assertEquals(saved.get("templateId").getAsLong(),
            DIProvider.getStockManager().getPrintManager().getTemplateByTypeSize(9, 4).templateId);
    }

    private static List<CheckBox> checked(RecyclerView rows) {
        SignedIn.laidOut(rows);
        List<CheckBox> on = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            CheckBox box = rows.getChildAt(i).findViewById(R.id.cb_check);
            if (box != null && box.getVisibility() == View.VISIBLE && box.isChecked()) {
                on.add(box);
            }
        }
        return on;
    }
}
