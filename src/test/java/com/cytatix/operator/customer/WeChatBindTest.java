package com.cytatix.operator.customer;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import app.res.StringIds;
import com.cytatix.operator.biz.customer.detail.CustomerDetailActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Binding a customer to the cloud store's mini program from its detail screen. */
@RunWith(RobolectricTestRunner.class)
public class WeChatBindTest {
    @Rule public ServerRule server = new ServerRule();

    /**
     * Customer detail → bind WeChat: no phone and a malformed one are refused; with a phone, the
     * server keeps the card's scene for this customer, and the card goes to WeChat, which is not
     * installed here.
     */
    @Test
    public void sharesTheBindingCard() {
        SignedIn s = SignedIn.company(server);
        CustomerFixture.cloudStore(server, s);
        CustomerEditTest.addCustomer("Ada Holm");
        Customer c = CustomerEditTest.addCustomer("Yan Wu");
        CustomerDetailActivity detail = CustomerFixture.detail(s, c);
        SignedIn.waitFor(() -> detail.findViewById(R.id.ll_invalid_bind).getVisibility() == View.VISIBLE);
        Activity bind = CustomerFixture.click(s, detail, R.id.ll_invalid_bind);
        EditText phone = bind.findViewById(R.id.et_phone);
        phone.setText("");
        bind.findViewById(R.id.tv_share).performClick();
        assertEquals(bind.getString(R.string.please_replenish_customer_phone), ShadowToast.getTextOfLatestToast());
        phone.setText("12345");
        bind.findViewById(R.id.tv_share).performClick();
        assertEquals(bind.getString(R.string.please_input_right_phone2), ShadowToast.getTextOfLatestToast());
        phone.setText("13800000007");
        bind.findViewById(R.id.tv_share).performClick();
        String notInstalled = bind.getString(StringIds.msg_wx_not_install);
        SignedIn.waitFor(() -> server.server().records(s.corpId, "MiniScene").size() == 1);
        SignedIn.waitFor(() -> notInstalled.equals(ShadowToast.getTextOfLatestToast()));
        List<JsonObject> scenes = server.server().records(s.corpId, "MiniScene");
        assertEquals(1, scenes.size());
        assertEquals(c.customerEntity.customerId, scenes.get(0).get("customerId").getAsLong());
        assertEquals("13800000007", scenes.get(0).get("customerPhone").getAsString());
    }
}
