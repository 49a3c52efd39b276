package com.cytatix.operator.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.widget.EditText;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.delivery.express.distribution.AddDistributionActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.OrderExtendEntity;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Own-fleet distribution of a sale (as its detail opens it once "deliver to a place" is chosen):
 * saving with no address is refused; with one it is kept on the order.
 */
@RunWith(RobolectricTestRunner.class)
public class DistributionTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void distributionToAnAddressIsSaved() {
        SignedIn s = SignedIn.company(server);
        Application app = ApplicationProvider.getApplicationContext();
        Order order = DeliveryFixture.saleOrder(2, 1.5, DeliveryFixture.products(server, s.corpId, 10, "Apple", "Pear"));
        OrderExtendEntity extend = new OrderExtendEntity();
        extend.distributeType = 2;
        extend.orderId = order.orderId;

        Activity form = s.open(AddDistributionActivity.buildIntent(app, extend));
        form.findViewById(R.id.tv_complete).performClick();
        assertEquals(app.getString(R.string.distribution_address_can_not_null), ShadowToast.getTextOfLatestToast());
        assertFalse(sale(s).toString().contains("Quay Road"));

        form.findViewById(R.id.sji_address).performClick();
        Dialog address = ShadowDialog.getLatestDialog();
        ((EditText) address.findViewById(R.id.et_address)).setText("1 Quay Road");
        address.findViewById(R.id.tv_confirm).performClick();
        form.findViewById(R.id.tv_complete).performClick();
        SignedIn.waitFor(form::isFinishing);
        assertEquals(app.getString(R.string.save_succeed), ShadowToast.getTextOfLatestToast());

        JsonObject saved = sale(s).getAsJsonObject("orderExtendEntity");
        assertEquals(2, saved.get("distributeType").getAsInt());
        assertEquals("1 Quay Road", saved.get("distributeAddress").getAsString());
    }

    private JsonObject sale(SignedIn s) {
        return DeliveryFixture.only(server, s.corpId, "Order");
    }
}
