package com.cytatix.operator.stock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.stockorder.instock.InStockTaskActivity;
import com.cytatix.operator.biz.stockorder.detail.StockOrderWarehousingActivity;
import com.cytatix.operator.host.SignedIn;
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
public class InStockTaskTest {
    @Rule public ServerRule server = new ServerRule();

    /** A stock order of two products is received in full: nothing entered is refused, then stock rises by each line. */
    @Test
    public void receiveStockOrder() {
        SignedIn s = SignedIn.company(server);
        com.cytatix.operator.base.KpApp.enabled = false; // TEMP until SignedIn does it
        Product[] products = {StockFixture.product("Flour"), StockFixture.product("Sugar")};
        StockOrder order = StockFixture.stockOrder(2.5, products, 5, 3);
        System.out.println("DEBUG products " + SignedIn.call(cb -> com.cytatix.operator.manager.AppManager.getInstance().getStockManager().getInStockTaskProduct2(order.orderId, "createTime", 0, (app.base.ResultCallback<java.util.List<com.cytatix.operator.pojo.StockPartTaskProductExtend>>) (Object) cb)));
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), InStockTaskActivity.class).putExtra("order_id", order.orderId);
        Activity task = s.open(intent);
        SignedIn.waitFor(() -> ((android.widget.TextView) task.findViewById(R.id.tv_order_number)).length() > 0);
        task.findViewById(R.id.tv_in_stock).performClick();
        assertEquals(task.getString(R.string.please_input_main_unit_in_stock_number), ShadowToast.getTextOfLatestToast());
        ((CompoundButton) task.findViewById(R.id.sc_all)).setChecked(true);
        task.findViewById(R.id.tv_in_stock).performClick();
        for (int i = 0; i < 100; i++) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); try { Thread.sleep(20); } catch (InterruptedException e) { } }
        System.out.println("DEBUG toast=" + ShadowToast.getTextOfLatestToast() + " dialog=" + org.robolectric.shadows.ShadowDialog.getLatestDialog() + " fin=" + task.isFinishing());
        if (org.robolectric.shadows.ShadowDialog.getLatestDialog() != null) com.cytatix.operator.LaunchApp.class.getName();
        SignedIn.waitFor(task::isFinishing);
        assertEquals(StockOrderWarehousingActivity.class.getName(), shadowOf(task).getNextStartedActivity().getComponent().getClassName());
        assertEquals(5, StockFixture.onHand(server, s.corpId, products[0].productId, order.warehouseId), 0.001);
        assertEquals(3, StockFixture.onHand(server, s.corpId, products[1].productId, order.warehouseId), 0.001);
    }
}
