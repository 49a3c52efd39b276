package com.cytatix.operator.customer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.biz.customer.detail.CustomerDetailActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.server.Offline;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** From a customer's detail screen: its category (made on the picker) and its delivery addresses. */
@RunWith(RobolectricTestRunner.class)
public class CustomerCategoryAddressTest {
    @Rule public ServerRule server = new ServerRule();

    private static void topRight(Activity a) {
        ((SimpleActionBar) a.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
    }

    @Test
    public void setsACategoryMadeOnThePicker() {
        SignedIn s = SignedIn.company(server);
        Customer c = CustomerEditTest.addCustomer("Hugo Falk");
        CustomerDetailActivity detail = CustomerFixture.detail(s, c);
        Activity picker = CustomerFixture.click(s, detail, R.id.ll_customer_category);
        RecyclerView list = picker.findViewById(R.id.rv_list);
        for (String name : new String[] {" ", "Wholesale", "Retail"}) {
            topRight(picker);
            Dialog d = ShadowDialog.getLatestDialog();
            ((EditText) d.findViewById(R.id.et_content)).setText(name);
            d.findViewById(R.id.tv_ok).performClick();
            if (name.isBlank()) {
                assertEquals(picker.getString(R.string.input_category_name), ShadowToast.getTextOfLatestToast());
                d.dismiss();
            }
        }
        SignedIn.waitFor(() -> CustomerFixture.withText(SignedIn.laidOut(list), "Retail") != null
            && CustomerFixture.withText(list, "Wholesale") != null);
        assertEquals(2, server.server().records(s.corpId, "CustomerCategory").size());
        CustomerFixture.chooseCategory(detail, picker, "Retail");
        long retail = server.server().records(s.corpId, "CustomerCategory").stream()
            .filter(k -> "Retail".equals(k.get("categoryName").getAsString())).findFirst().get().get("categoryId").getAsLong();
        SignedIn.waitFor(() -> server.server().records(s.corpId, "Customer").get(0).getAsJsonObject("customerEntity")
            .get("categoryId").getAsLong() == retail);
        assertEquals("Retail", ((TextView) detail.findViewById(R.id.tv_customer_category)).getText().toString());
    }

    @Test
    public void aRenameThatFailsToSaveKeepsTheSavedName() throws InterruptedException {
        SignedIn s = SignedIn.company(server);
        Customer c = CustomerEditTest.addCustomer("Lena Berg");
        CustomerDetailActivity detail = CustomerFixture.detail(s, c);
        Activity picker = CustomerFixture.click(s, detail, R.id.ll_customer_category);
        RecyclerView list = picker.findViewById(R.id.rv_list);
        topRight(picker);
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.et_content)).setText("Wholesale");
        add.findViewById(R.id.tv_ok).performClick();
        SignedIn.waitFor(() -> CustomerFixture.withText(SignedIn.laidOut(list), "Wholesale") != null);
        android.view.View row = CustomerFixture.withText(list, "Wholesale");
        while (row.getParent() != list) {
            row = (android.view.View) row.getParent();
        }
        row.findViewById(R.id.tv_edit).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_content)).setText("Retail");
        SignedIn.waitFor(() -> true);
        // the service is offline for the rename's save, and back once its refusal waits for the screen (looper not idled)
        Offline.setServiceOffline(server.server(), true);
        edit.findViewById(R.id.tv_ok).performClick();
        long end = System.currentTimeMillis() + 30_000;
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
        Offline.setServiceOffline(server.server(), false);
        SignedIn.waitFor(() -> !((BaseBizActivity) picker).isLoadingShowing());
        CustomerFixture.chooseCategory(detail, picker, "Wholesale");
        assertEquals("Wholesale", ((TextView) detail.findViewById(R.id.tv_customer_category)).getText().toString());
    }

    @Test
    public void addsDeliveryAddresses() {
        SignedIn s = SignedIn.company(server);
        Customer c = CustomerEditTest.addCustomer("Ines Dahl");
        CustomerDetailActivity detail = CustomerFixture.detail(s, c);
        Activity addresses = CustomerFixture.click(s, detail, R.id.sji_receive_address);
        RecyclerView list = addresses.findViewById(R.id.rv_address);
        String[][] wanted = {{"Ines Dahl", "555-0101", "1 Harbour Road"}, {"Jon Dahl", "555-0102", "7 Mill Lane"}};
        for (String[] a : wanted) {
            topRight(addresses);
            SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_address) != null);
            Dialog d = ShadowDialog.getLatestDialog();
            ((EditText) d.findViewById(R.id.et_name)).setText(a[0]);
            ((EditText) d.findViewById(R.id.et_phone)).setText(a[1]);
            if (a == wanted[0]) {
                d.findViewById(R.id.tv_save).performClick();
                assertEquals(addresses.getString(R.string.input_please) + addresses.getString(R.string.address_address),
                    ShadowToast.getTextOfLatestToast());
            }
            ((EditText) d.findViewById(R.id.et_address)).setText(a[2]);
            d.findViewById(R.id.tv_save).performClick();
            SignedIn.waitFor(() -> !d.isShowing() && CustomerFixture.withText(SignedIn.laidOut(list), a[2]) != null);
        }
        List<JsonObject> stored = server.server().records(s.corpId, "Address");
        assertEquals(2, stored.size());
        assertEquals("7 Mill Lane", stored.get(1).get("address").getAsString());
        assertEquals(c.customerEntity.customerId, stored.get(1).get("customerId").getAsLong());

        // Delete on a row, confirmed: the address is gone from the list and the stand-in
        android.view.View row = CustomerFixture.withText(SignedIn.laidOut(list), "7 Mill Lane");
        while (row.getParent() != list) {
            row = (android.view.View) row.getParent();
        }
        row.findViewById(R.id.fl_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        SignedIn.waitFor(() -> CustomerFixture.withText(SignedIn.laidOut(list), "7 Mill Lane") == null);
        assertEquals(1, server.server().records(s.corpId, "Address").size());
        org.junit.Assert.assertNotNull(CustomerFixture.withText(list, "1 Harbour Road"));

        // the last one deleted too: the list is left empty
        row = CustomerFixture.withText(list, "1 Harbour Road");
        while (row.getParent() != list) {
            row = (android.view.View) row.getParent();
        }
        row.findViewById(R.id.fl_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        SignedIn.waitFor(() -> CustomerFixture.withText(SignedIn.laidOut(list), "1 Harbour Road") == null);
        assertEquals(0, server.server().records(s.corpId, "Address").size());
    }
}
