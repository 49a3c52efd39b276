package com.cytatix.operator.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import com.cytatix.operator.biz.customer.detail.CustomerDetailActivity;
import com.cytatix.operator.biz.customer.edit.EditCustomerActivity;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerCategory;
import java.util.ArrayList;
import org.robolectric.shadows.ShadowDialog;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Adding, editing and deleting a customer through the customer editor. */
@RunWith(RobolectricTestRunner.class)
public class CustomerEditTest {
    @Rule public ServerRule server = new ServerRule();

    private static void type(EditCustomerActivity a, int id, String text) {
        ((SettingEditItem) a.findViewById(id)).getEditText().setText(text);
    }

    private static void save(EditCustomerActivity a) {
        ((SimpleActionBar) a.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
    }

    @Test
    public void addsCustomersAndRefusesAnEmptyName() {
        SignedIn s = SignedIn.company(server);
        EditCustomerActivity a = s.open(EditCustomerActivity.class);
        save(a);
        assertEquals(a.getString(R.string.please_input_name), ShadowToast.getTextOfLatestToast());
        type(a, R.id.sei_name, "Anna Berg");
        type(a, R.id.sei_phone, "13800000001");
        type(a, R.id.sei_init_debt, "12.5");
        save(a);
        SignedIn.waitFor(a::isFinishing);
        assertEquals(a.getString(R.string.add_customer_success), ShadowToast.getTextOfLatestToast());
        List<JsonObject> rows = server.server().records(s.corpId, "Customer");
        assertEquals(1, rows.size());
        assertEquals("Anna Berg", rows.get(0).getAsJsonObject("customerEntity").get("customerName").getAsString());
    }

    /** A customer stored through the app's own manager call. */
    static Customer addCustomer(String name) {
        Customer c = DataManager.getInstance().newCustomer();
        c.customerEntity.customerName = name;
        return SignedIn.call(cb -> DIProvider.getStockManager().getSyncManager().addCustomer2(c, new ArrayList<>(), false, cb));
    }

    /** Opens the customer's editor from the top bar of its detail screen. */
    private static EditCustomerActivity openEditor(SignedIn s, CustomerDetailActivity detail) {
        ((SimpleActionBar) detail.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertNotNull(edit);
        return s.open(edit);
    }

    /**
     * The detail screen shows the edit once the editor has saved it, so a category chosen there
     * afterwards keeps the edited name and remark.
     */
    @Test
    public void editsACustomerFromItsDetailScreen() {
        SignedIn s = SignedIn.company(server);
        Customer c = addCustomer("Carl Holm");
        CustomerCategory retail = new CustomerCategory();
        retail.categoryName = "Retail";
        SignedIn.call(cb -> DIProvider.getStockManager().getSyncManager().saveCustomerCategory(retail, cb));
        CustomerDetailActivity detail = CustomerFixture.detail(s, c);
        EditCustomerActivity a = openEditor(s, detail);
        assertEquals("Carl Holm", ((SettingEditItem) a.findViewById(R.id.sei_name)).getText());
        type(a, R.id.sei_name, "Carl Holmberg");
        type(a, R.id.sei_remark, "pays on Fridays");
        save(a);
        SignedIn.waitFor(a::isFinishing);
        assertEquals(a.getString(R.string.edit_customer_success), ShadowToast.getTextOfLatestToast());
        TextView name = detail.findViewById(R.id.tv_user_name);
        SignedIn.waitFor(() -> "Carl Holmberg".equals(name.getText().toString()));

        CustomerFixture.chooseCategory(detail, CustomerFixture.click(s, detail, R.id.ll_customer_category), "Retail");
        SignedIn.waitFor(() -> server.server().records(s.corpId, "Customer").get(0).getAsJsonObject("customerEntity")
            .get("categoryId").getAsLong() != 0);
        JsonObject info = server.server().records(s.corpId, "Customer").get(0).getAsJsonObject("customerEntity");
        assertEquals("Carl Holmberg", info.get("customerName").getAsString());
        assertEquals("pays on Fridays", info.get("remark").getAsString());
    }

    @Test
    public void deletesACustomerAfterConfirming() {
        SignedIn s = SignedIn.company(server);
        addCustomer("Dora Kern");
        Customer c = addCustomer("Eva Lund");
        EditCustomerActivity a = openEditor(s, CustomerFixture.detail(s, c));
        a.findViewById(R.id.tv_delete).performClick();
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_right) != null
                && ShadowDialog.getLatestDialog().isShowing() && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title))
                .getText().toString().equals(a.getString(R.string.customer_have_order_delete_confirm)));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        SignedIn.waitFor(a::isFinishing);
        List<JsonObject> rows = server.server().records(s.corpId, "Customer");
        assertEquals(1, rows.size());
        assertEquals("Dora Kern", rows.get(0).getAsJsonObject("customerEntity").get("customerName").getAsString());
    }
}
