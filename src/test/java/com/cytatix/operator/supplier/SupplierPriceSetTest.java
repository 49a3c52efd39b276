package com.cytatix.operator.supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.supplier.detail.SupplierDetailActivity;
import com.cytatix.operator.biz.supplier.priceset.SupplierDefaultPriceSetActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.widget.SettingJumpItem;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The default price ratios for a supplier that is a platform company, from its detail screen. */
@RunWith(RobolectricTestRunner.class)
public class SupplierPriceSetTest {
    @Rule public ServerRule server = new ServerRule();

    private static EditText ratio(RecyclerView rows, int at) {
        return SignedIn.laidOut(rows).findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.et_cost);
    }

    /**
     * Supplier detail → default prices: a cost ratio and the first price's are typed and saved;
     * the company's setting for that supplier company holds them, and the row shows "set".
     */
    @Test
    public void savesDefaultPriceRatios() {
        SignedIn upper = SignedIn.company(server);
        SignedIn s = SignedIn.company(server);
        Supplier supplier = new Supplier();
        supplier.companyName = "Upper Farm";
        supplier.supCorpId = upper.corpId;
        KpOperatorApiManager.getInstance().getKpApi().addSupplier(supplier).blockingFirst();
        long id = server.server().records(s.corpId, "Supplier").get(0).get("supplierId").getAsLong();
        Activity detail = s.open(new Intent(ApplicationProvider.getApplicationContext(), SupplierDetailActivity.class)
            .putExtra("supplier_id", id));
        TextView name = detail.findViewById(R.id.tv_supplier_name);
        SignedIn.waitFor(() -> "Upper Farm".equals(name.getText().toString()));

        detail.findViewById(R.id.sji_supplier_offer_set).performClick();
        Intent open = SignedIn.started(); // once the setting is loaded
        assertEquals(SupplierDefaultPriceSetActivity.class.getName(), open.getComponent().getClassName());
        Activity prices = s.open(open);
        RecyclerView rows = prices.findViewById(R.id.rv_price_setting);
        ratio(rows, 0).setText("80");
        ratio(rows, 1).setText("120");
        prices.findViewById(R.id.tv_ok).performClick();
        assertTrue(prices.isFinishing());
        shadowOf(detail).receiveResult(open, shadowOf(prices).getResultCode(), shadowOf(prices).getResultIntent());
        SettingJumpItem row = detail.findViewById(R.id.sji_supplier_offer_set);
        SignedIn.waitFor(() -> detail.getString(R.string.have_set).equals(row.getValue()));

        JsonObject setting = server.server().records(s.corpId, "SupplierSetting").get(0);
        assertEquals(upper.corpId, setting.get("supplierCorpId").getAsLong());
        assertEquals(80, setting.get("costRatio").getAsDouble(), 0.001);
        assertEquals(120, setting.get("price1Ratio").getAsDouble(), 0.001);
    }
}
