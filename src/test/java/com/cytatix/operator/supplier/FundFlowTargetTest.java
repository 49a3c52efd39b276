package com.cytatix.operator.supplier;

import static com.cytatix.operator.supplier.SupplierFixture.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.more.fund.FundActivity;
import com.cytatix.operator.biz.more.fund.addflow.AddFlowActivity;
import com.cytatix.operator.biz.more.fund.addflow.select.SelectClientDialogFragment;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.widget.SettingJumpItem;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** A custom flow's counterpart, picked among the suppliers. */
@RunWith(RobolectricTestRunner.class)
public class FundFlowTargetTest {
    @Rule public ServerRule server = new ServerRule();

    /**
     * Fund → "+" (expense) → payee: the picker opens on the suppliers, which it lists; the one
     * picked is shown and saved as the flow's receiver.
     */
    @Test
    public void expensePaidToAPickedSupplier() {
        SignedIn s = SignedIn.company(server);
        SupplierDebtTest.supplier(server, s, "North Farm");
        long mill = SupplierDebtTest.supplier(server, s, "South Mill");
        Activity fund = s.open(FundActivity.class);
        fund.findViewById(R.id.iv_add_fund).performClick();
        Activity add = s.open(shadowOf(fund).getNextStartedActivity());
        ViewGroup types = add.findViewById(R.id.fl_type);
        SignedIn.waitFor(() -> types.getChildCount() == 1);
        types.getChildAt(0).performClick();
        android.app.Dialog typeDialog = ShadowDialog.getLatestDialog();
        ((EditText) typeDialog.findViewById(R.id.et_content)).setText("Feed");
        typeDialog.findViewById(R.id.tv_affirm).performClick();
        SignedIn.waitFor(() -> types.getChildCount() == 2);

        add.findViewById(R.id.sj_target).performClick();
        SignedIn.waitFor(() -> picker(add) != null && picker(add).isAdded() && suppliers(picker(add)) != null
            && ((BaseQuickAdapter<?, ?>) suppliers(picker(add)).getAdapter()).getData().size() == 2);
        RecyclerView rows = SignedIn.laidOut(suppliers(picker(add)));
        View row = withText(rows, "South Mill");
        while (row.getParent() != rows) {
            row = (View) row.getParent();
        }
        row.performClick();
        SettingJumpItem payee = add.findViewById(R.id.sj_target);
        SignedIn.waitFor(() -> "South Mill".equals(payee.getValue()) && picker(add) == null);

        ((EditText) add.findViewById(R.id.et_amount)).setText("75");
        TextView payType = add.findViewById(R.id.tv_pay_type);
        SignedIn.waitFor(() -> !add.getString(R.string.pay_type).contentEquals(payType.getText()));
        add.findViewById(R.id.tv_save).performClick();
        SignedIn.waitFor(add::isFinishing);
        JsonObject flow = server.server().records(s.corpId, "FinanceFlow").get(0);
        assertEquals(mill, flow.get("receiverId").getAsLong());
        assertEquals("South Mill", flow.get("receiver").getAsString());
        assertEquals(-75, flow.get("amount").getAsDouble(), 0.001);
    }

    /** A payee picked, the phone turned (the screen made anew): the screen still shows the payee. */
    @Test
    public void payeeKeptWhenThePhoneTurns() {
        SignedIn s = SignedIn.company(server);
        SupplierDebtTest.supplier(server, s, "South Mill");
        Activity fund = s.open(FundActivity.class);
        fund.findViewById(R.id.iv_add_fund).performClick();
        ActivityController<AddFlowActivity> screen =
            Robolectric.buildActivity(AddFlowActivity.class, shadowOf(fund).getNextStartedActivity()).setup();
        Activity add = screen.get();
        add.findViewById(R.id.sj_target).performClick();
        SignedIn.waitFor(() -> picker(add) != null && picker(add).isAdded() && suppliers(picker(add)) != null
            && ((BaseQuickAdapter<?, ?>) suppliers(picker(add)).getAdapter()).getData().size() == 1);
        View row = withText(SignedIn.laidOut(suppliers(picker(add))), "South Mill");
        while (row.getParent() != suppliers(picker(add))) {
            row = (View) row.getParent();
        }
        row.performClick();
        SignedIn.waitFor(() -> "South Mill".equals(((SettingJumpItem) add.findViewById(R.id.sj_target)).getValue()));

        Activity turned = screen.recreate().get();
        SignedIn.waitFor(() -> "South Mill".equals(((SettingJumpItem) turned.findViewById(R.id.sj_target)).getValue()));
    }

    private static SelectClientDialogFragment picker(Activity add) {
        for (Fragment f : ((AppCompatActivity) add).getSupportFragmentManager().getFragments()) {
            if (f instanceof SelectClientDialogFragment) {
                return (SelectClientDialogFragment) f;
            }
        }
        return null;
    }

    /** The picker's supplier page list (client type 1), once it is made. */
    private static RecyclerView suppliers(SelectClientDialogFragment picker) {
        for (Fragment f : picker.getChildFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("client_type") == 1 && f.getView() != null) {
                RecyclerView list = f.getView().findViewById(R.id.rv_list);
                return list.getAdapter() == null ? null : list;
            }
        }
        return null;
    }
}
