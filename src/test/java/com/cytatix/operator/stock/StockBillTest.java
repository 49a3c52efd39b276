package com.cytatix.operator.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;
import com.cytatix.operator.biz.order.electronicbill.ElectronicBillActivity;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailNewActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.server.ServerRule;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StockBillTest {
    @Rule public ServerRule server = new ServerRule();

    /**
     * The electronic bill of a stock order of two products: with no stock bill template chosen the
     * app asks for one and sends nothing; once one is chosen the bill's picture opens. Received, the
     * order's warehousing sheet opens its own bill the same way.
     */
    @Test
    public void billsOfAStockOrderAndItsWarehousingSheet() {
        SignedIn s = SignedIn.company(server);
        StockOrder order = StockFixture.stockOrder(2.5, new Product[] {StockFixture.product("Flour"), StockFixture.product("Sugar")}, 5, 3);
        StockOrderDetailNewActivity detail = StockFixture.detail(s, order.orderId);
        StockFixture.option(detail, R.string.electronic_billing).performClick();
        assertEquals(detail.getString(R.string.to_set_stock_template_hint), ShadowToast.getTextOfLatestToast());

        // a template chosen on the stock bill template list, which saves it in the company settings
        BasicDataManager data = AppManager.getInstance().getSyncManager();
        CorporationSetting setting = data.getCorporationSetting();
        setting.stockElectronicTemplate = 1;
        SignedIn.call(cb -> data.updateCorporationSetting4(setting, cb));
        StockFixture.option(detail, R.string.electronic_billing).performClick();
        bill(server.server().records(s.corpId, "StockOrder").get(0).get("orderNo").getAsString());

        Activity task = StockFixture.task(s, order.orderId, 2);
        ((CompoundButton) task.findViewById(R.id.sc_all)).setChecked(true);
        task.findViewById(R.id.tv_in_stock).performClick();
        Intent sheetIntent = SignedIn.started();
        SignedIn.waitFor(task::isFinishing);
        Activity sheet = s.open(sheetIntent);
        SignedIn.waitFor(() -> StockFixture.findText(sheet.findViewById(R.id.ll_option), sheet.getString(R.string.electronic_billing)) != null);
        StockFixture.findText(sheet.findViewById(R.id.ll_option), sheet.getString(R.string.electronic_billing)).performClick();
        bill(server.server().records(s.corpId, "StockPart").get(0).get("orderNum").getAsString());
    }

    /** The bill screen the app opens shows the stand-in's picture of the document with this number. */
    private static void bill(String number) {
        ElectronicBillActivity bill = SignedIn.next(ElectronicBillActivity.class, null);
        String url = bill.getIntent().getStringExtra("bill_url");
        assertTrue(url, url.endsWith(number + ".png"));
        SignedIn.waitFor(() -> !bill.findViewById(R.id.tv_tip).isShown());
    }
}
