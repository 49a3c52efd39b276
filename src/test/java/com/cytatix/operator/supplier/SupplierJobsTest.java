package com.cytatix.operator.supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.biz.supplier.SupplierListActivity;
import com.cytatix.operator.biz.supplier.edit.EditSupplierActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.server.Customers;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SupplierJobsTest {
    @Rule public ServerRule server = new ServerRule();

    private static void type(Activity a, int id, String text) {
        ((SettingEditItem) a.findViewById(id)).getEditText().setText(text);
    }

    /** Supplier list → "+" → new supplier: an empty company name is refused, two suppliers are saved and listed. */
    @Test
    public void addSuppliers() {
        SignedIn s = SignedIn.company(server);
        Activity list = s.open(SupplierListActivity.class);
        for (String company : new String[] {"North Farm", "South Mill"}) {
            ((SimpleActionBar) list.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
            Intent next = shadowOf(list).getNextStartedActivity();
            assertEquals(EditSupplierActivity.class.getName(), next.getComponent().getClassName());
            Activity edit = s.open(next);
            edit.findViewById(R.id.tv_save).performClick();
            assertEquals(edit.getString(R.string.please_input_company_name), ShadowToast.getTextOfLatestToast());
            type(edit, R.id.sei_company_name, company);
            type(edit, R.id.sei_name, "Li " + company);
            edit.findViewById(R.id.tv_save).performClick();
            SignedIn.waitFor(edit::isFinishing);
            assertEquals(edit.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());
        }
        List<JsonObject> stored = server.server().records(s.corpId, "Supplier");
        assertEquals(2, stored.size());
        assertEquals("North Farm", stored.get(0).get("companyName").getAsString());
        assertEquals("Li South Mill", stored.get(1).get("supplierName").getAsString());
        RecyclerView rows = s.open(SupplierListActivity.class).findViewById(R.id.rv_supplier);
        SignedIn.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
    }

    private static void supplier(String company, int stopStatus, long supCorpId) {
        Supplier supplier = new Supplier();
        supplier.companyName = company;
        supplier.stopStatus = stopStatus;
        supplier.supCorpId = supCorpId;
        KpOperatorApiManager.getInstance().getKpApi().addSupplier(supplier).blockingFirst();
    }

    private static Set<String> names(RecyclerView rows) {
        Set<String> out = new HashSet<>();
        SignedIn.laidOut(rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            out.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_supplier_name)).getText().toString());
        }
        return out;
    }

    /**
     * Supplier list → Supplier type: the normal suppliers (at first), the stopped ones, all; for a company with
     * store suppliers (departmentFlag 0x40000) its tabs: Store lists the linked companies' suppliers, Suppliers the others.
     */
    @Test
    public void listsSuppliersByTypeAndTab() {
        SignedIn upper = SignedIn.company(server);
        SignedIn s = SignedIn.company(server);
        server.server().linkCompanies(upper.corpId, s.corpId);
        supplier("North Farm", 0, 0);
        supplier("Old Mill", 1, 0);
        supplier("Upper Trade", 0, upper.corpId);
        Activity list = s.open(SupplierListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_supplier);
        SignedIn.waitFor(() -> names(rows).equals(Set.of("North Farm", "Upper Trade")));
        list.findViewById(R.id.ll_supplier_type).performClick();
        SupplierFixture.choose(list.getString(R.string.stop_supplier));
        SignedIn.waitFor(() -> names(rows).equals(Set.of("Old Mill")));
        list.findViewById(R.id.ll_supplier_type).performClick();
        SupplierFixture.choose(list.getString(R.string.all_supplier));
        SignedIn.waitFor(() -> names(rows).equals(Set.of("North Farm", "Old Mill", "Upper Trade")));

        Customers.storeSuppliers(server.server(), s.corpId);
        SignedIn.call(cb -> AppManager.getInstance().getSyncManager().loadCorporationSetting(cb));
        Activity tabs = s.open(SupplierListActivity.class);
        RecyclerView tabRows = tabs.findViewById(R.id.rv_supplier);
        SignedIn.waitFor(() -> names(tabRows).equals(Set.of("Upper Trade")));
        View simple = SupplierFixture.withText(tabs.findViewById(R.id.commonTabLayout), tabs.getString(R.string.simple_supplier));
        while (!simple.hasOnClickListeners()) {
            simple = (View) simple.getParent();
        }
        simple.performClick();
        SignedIn.waitFor(() -> names(tabRows).equals(Set.of("North Farm")));
    }
}
