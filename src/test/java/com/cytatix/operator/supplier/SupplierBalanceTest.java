package com.cytatix.operator.supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.supplier.balance.MyBalanceActivity;
import com.cytatix.operator.biz.supplier.pay.SupplierRechargeActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.utils.SerializeUtils;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SupplierBalanceTest {
    @Rule public ServerRule server = new ServerRule();

    /** Supplier balance → top up: no amount keeps the button off; 80 is paid in and raises the balance. */
    @Test
    public void topUpBalance() {
        SignedIn s = SignedIn.company(server);
        Supplier supplier = new Supplier();
        supplier.companyName = "East Dairy";
        supplier.supplierName = "Wang";
        KpOperatorApiManager.getInstance().getKpApi().addSupplier(supplier).blockingFirst();
        supplier.supplierId = server.server().records(s.corpId, "Supplier").get(0).get("supplierId").getAsLong();
        Activity balance = s.open(new Intent(ApplicationProvider.getApplicationContext(), MyBalanceActivity.class)
            .putExtra("supplier", SerializeUtils.serialize(supplier)));
        balance.findViewById(R.id.tv_recharge).performClick();
        Intent next = shadowOf(balance).getNextStartedActivity();
        assertEquals(SupplierRechargeActivity.class.getName(), next.getComponent().getClassName());
        Activity recharge = s.open(next);
        assertFalse(recharge.findViewById(R.id.tv_ok).isEnabled());
        ((EditText) recharge.findViewById(R.id.et_money)).setText("80");
        SignedIn.waitFor(() -> recharge.findViewById(R.id.tv_ok).isEnabled());
        recharge.findViewById(R.id.tv_ok).performClick();
        SignedIn.waitFor(recharge::isFinishing);
        JsonObject stored = server.server().records(s.corpId, "Supplier").get(0);
        assertEquals(80, stored.getAsJsonObject("tradeCollect").get("supplierBalance").getAsDouble(), 0.001);
        assertEquals(1, server.server().records(s.corpId, "FinanceFlow").size());
        // no remark was typed, so none is saved: the remark row's "Add remark" is not one
        JsonObject flow = server.server().records(s.corpId, "FinanceFlow").get(0);
        assertEquals("", flow.has("remark") ? flow.get("remark").getAsString() : "");
    }

    /** Every pay type turned off: paying in 80 asks for a pay type, and nothing is paid. */
    @Test
    public void topUpAsksForAPayType() {
        SignedIn s = SignedIn.company(server);
        Supplier supplier = new Supplier();
        supplier.companyName = "East Dairy";
        KpOperatorApiManager.getInstance().getKpApi().addSupplier(supplier).blockingFirst();
        supplier.supplierId = server.server().records(s.corpId, "Supplier").get(0).get("supplierId").getAsLong();
        List<PayType> types = SignedIn.call(cb -> AppManager.getInstance().getSyncManager().getPayTypeList2(false, cb));
        for (PayType type : types) {
            type.payTypeStatus = 0;
            SignedIn.call(cb -> AppManager.getInstance().getSyncManager().updatePayType(type, cb));
        }
        Activity recharge = s.open(new Intent(ApplicationProvider.getApplicationContext(), SupplierRechargeActivity.class)
            .putExtra("supplier", SerializeUtils.serialize(supplier)));
        ((EditText) recharge.findViewById(R.id.et_money)).setText("80");
        SignedIn.waitFor(() -> recharge.findViewById(R.id.tv_ok).isEnabled());
        recharge.findViewById(R.id.tv_ok).performClick();
        assertEquals(recharge.getString(R.string.choose_pay_type), ShadowToast.getTextOfLatestToast());
        assertFalse(recharge.isFinishing());
        assertEquals(0, server.server().records(s.corpId, "FinanceFlow").size());
    }
}
