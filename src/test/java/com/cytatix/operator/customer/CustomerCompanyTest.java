package com.cytatix.operator.customer;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.customer.company.CompanyMembersActivity;
import com.cytatix.operator.biz.customer.company.CustomerCompanyDetailActivity;
import com.cytatix.operator.biz.customer.company.EditCustomerCompanyActivity;
import com.cytatix.operator.biz.customer.detail.CustomerDetailActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A customer's company, made from its detail screen, and the company's members. */
@RunWith(RobolectricTestRunner.class)
public class CustomerCompanyTest {
    @Rule public ServerRule server = new ServerRule();

    private static Customer customer(String name, String company) {
        Customer c = DataManager.getInstance().newCustomer();
        c.customerEntity.customerName = name;
        c.customerEntity.companyName = company;
        return SignedIn.call(cb -> DIProvider.getStockManager().getSyncManager().addCustomer2(c, new ArrayList<>(), false, cb));
    }

    private static JsonObject entity(ServerRule server, SignedIn s, String name) {
        return server.server().records(s.corpId, "Customer").stream().map(r -> r.getAsJsonObject("customerEntity"))
            .filter(e -> name.equals(e.get("customerName").getAsString())).findFirst().get();
    }

    /**
     * Customer detail → company: an emptied name is refused; the company is made with the customer
     * in it; its members screen recommends the other customer of that company name, who is added.
     */
    @Test
    public void makesACompanyAndAddsAMember() {
        SignedIn s = SignedIn.company(server);
        Customer ivy = customer("Ivy Chen", "Chen Trading");
        customer("Leo Chen", "Chen Trading");
        customer("Max Ruf", "");
        CustomerDetailActivity detail = CustomerFixture.detail(s, ivy);
        EditCustomerCompanyActivity edit = CustomerFixture.click(s, detail, R.id.ll_company);
        SettingEditItem name = edit.findViewById(R.id.set_name);
        assertEquals("Chen Trading", name.getText());
        SimpleActionBar bar = edit.findViewById(R.id.top_bar);
        name.getEditText().setText("");
        bar.getRightRelativeLayout().performClick();
        assertEquals(edit.getString(R.string.please_input_company_name), ShadowToast.getTextOfLatestToast());
        name.getEditText().setText("Chen Trading");
        bar.getRightRelativeLayout().performClick();
        SignedIn.waitFor(edit::isFinishing);
        assertEquals(edit.getString(R.string.add_company_success), ShadowToast.getTextOfLatestToast());
        List<JsonObject> companies = server.server().records(s.corpId, "CustomerCompany");
        assertEquals(1, companies.size());
        long companyId = companies.get(0).get("companyId").getAsLong();
        assertEquals(companyId, entity(server, s, "Ivy Chen").get("companyId").getAsLong());

        CustomerDetailActivity again = CustomerFixture.detail(s, ivy);
        android.widget.TextView shown = again.findViewById(R.id.tv_company_name);
        SignedIn.waitFor(() -> "Chen Trading".equals(shown.getText().toString()));
        CustomerCompanyDetailActivity company = CustomerFixture.click(s, again, R.id.ll_company);
        android.widget.TextView companyName = company.findViewById(R.id.tv_company_name);
        SignedIn.waitFor(() -> "Chen Trading".equals(companyName.getText().toString()));
        CompanyMembersActivity members = CustomerFixture.click(s, company, R.id.sji_association_members);
        RecyclerView in = members.findViewById(R.id.rv_members);
        RecyclerView recommended = members.findViewById(R.id.rv_recommend);
        SignedIn.waitFor(() -> ((BaseQuickAdapter<?, ?>) in.getAdapter()).getData().size() == 1
            && ((BaseQuickAdapter<?, ?>) recommended.getAdapter()).getData().size() == 1);
        View leo = CustomerFixture.withText(SignedIn.laidOut(recommended), "Leo Chen");
        while (leo.getParent() != recommended) {
            leo = (View) leo.getParent();
        }
        leo.findViewById(R.id.iv_order_placing).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_right).performClick();
        SignedIn.waitFor(() -> ((BaseQuickAdapter<?, ?>) in.getAdapter()).getData().size() == 2);
        assertEquals(companyId, entity(server, s, "Leo Chen").get("companyId").getAsLong());
        assertEquals(0, entity(server, s, "Max Ruf").get("companyId").getAsLong());
        assertEquals(2, server.server().records(s.corpId, "CustomerCompany").get(0).get("companyMembers").getAsInt());
    }
}
