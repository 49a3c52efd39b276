package com.cytatix.operator.supplier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import com.cytatix.operator.biz.more.fund.FundActivity;
import com.cytatix.operator.biz.more.fund.addflow.AddFlowActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FundJobsTest {
    @Rule public ServerRule server = new ServerRule();

    /** Fund → "+" → new expense type (an empty name is refused) → amount → save: the flow is stored with that type. */
    @Test
    public void addCustomFlow() {
        SignedIn s = SignedIn.company(server);
        Activity fund = s.open(FundActivity.class);
        SignedIn.waitFor(() -> fund.findViewById(R.id.iv_add_fund) != null);
        fund.findViewById(R.id.iv_add_fund).performClick();
        Intent next = shadowOf(fund).getNextStartedActivity();
        assertEquals(AddFlowActivity.class.getName(), next.getComponent().getClassName());
        Activity add = s.open(next);
        ViewGroup types = add.findViewById(R.id.fl_type);
        SignedIn.waitFor(() -> types.getChildCount() == 1);
        types.getChildAt(0).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_affirm).performClick();
        assertEquals(add.getString(R.string.plz_input_the_type_name), ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_content)).setText("Rent");
        dialog.findViewById(R.id.tv_affirm).performClick();
        SignedIn.waitFor(() -> types.getChildCount() == 2);
        ((EditText) add.findViewById(R.id.et_amount)).setText("120.5");
        // saving without a pay type does nothing: wait until the pay types are loaded
        SignedIn.waitFor(() -> !add.getString(R.string.pay_type).contentEquals(((android.widget.TextView) add.findViewById(R.id.tv_pay_type)).getText()));
        add.findViewById(R.id.tv_save).performClick();
        SignedIn.waitFor(add::isFinishing);
        assertEquals(add.getString(R.string.save_succeed), ShadowToast.getTextOfLatestToast());
        List<JsonObject> types2 = server.server().records(s.corpId, "CustomFlowType");
        List<JsonObject> flows = server.server().records(s.corpId, "FinanceFlow");
        assertEquals(1, flows.size());
        // an expense: money out, negative
        assertEquals(-120.5, flows.get(0).get("amount").getAsDouble(), 0.001);
        assertEquals(types2.get(0).get("flowType").getAsLong(), flows.get(0).get("flowType").getAsLong());
    }
}
