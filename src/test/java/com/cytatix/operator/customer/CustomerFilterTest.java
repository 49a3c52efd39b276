package com.cytatix.operator.customer;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerCategory;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.server.Customers;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.supplier.SupplierFixture;
import com.paifa.operator.R;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The customer tab's filters: customers of one category; of a price, a visiting state, an industry or the shared pool. */
@RunWith(RobolectricTestRunner.class)
public class CustomerFilterTest {
    @Rule public ServerRule server = new ServerRule();

    private static long category(String name) {
        CustomerCategory c = new CustomerCategory();
        c.categoryName = name;
        return KpOperatorApiManager.getInstance().getKpApi().createOrUpdateCustomerCategory(c).blockingFirst().data.categoryId;
    }

    private static void customer(String name, long categoryId) {
        customer(name, e -> e.categoryId = categoryId);
    }

    private static void customer(String name, java.util.function.Consumer<Customer.CustomerInfo> set) {
        Customer c = DataManager.getInstance().newCustomer();
        c.customerEntity.customerName = name;
        set.accept(c.customerEntity);
        SignedIn.call(cb -> DIProvider.getStockManager().getSyncManager().addCustomer2(c, new ArrayList<>(), false, cb));
    }

    /** The customer list's screen (the leads tab beside it has a filter of its own). */
    private static View screen(RecyclerView list) {
        View root = list;
        while (root.findViewById(R.id.summaryView) == null) {
            root = (View) root.getParent();
        }
        return root;
    }

    /**
     * Filter → the option of this text → confirm. The drawer fills anew as each of its lists (staff, categories,
     * industries) loads: the option is tapped once the drawer has stood still for half a second.
     */
    private static void filter(RecyclerView list, String option) {
        screen(list).findViewById(R.id.rl_filter_more).performClick();
        View[] shown = {null};
        long[] since = {0};
        SignedIn.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            View now = d != null && d.isShowing() ? CustomerFixture.withText(d.getWindow().getDecorView(), option) : null;
            if (now != shown[0]) {
                shown[0] = now;
                since[0] = System.currentTimeMillis();
            }
            return now != null && System.currentTimeMillis() - since[0] > 500;
        });
        Dialog filter = ShadowDialog.getLatestDialog();
        View tag = CustomerFixture.withText(filter.getWindow().getDecorView(), option);
        while (!tag.hasOnClickListeners()) {
            tag = (View) tag.getParent();
        }
        tag.performClick();
        filter.findViewById(R.id.tv_confirm).performClick();
    }

    private static Set<String> names(RecyclerView list) {
        Set<String> out = new HashSet<>();
        SignedIn.laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null) {
                out.add(name.getText().toString());
            }
        }
        return out;
    }

    /** Filter → a category → confirm: the list keeps that category's customers alone. */
    @Test
    public void filtersByCategory() {
        SignedIn s = SignedIn.company(server);
        long wholesale = category("Wholesale");
        long retail = category("Retail");
        customer("Anna Berg", wholesale);
        customer("Bo Lind", retail);
        customer("Cleo Sand", wholesale);
        Activity main = s.main();
        ((RadioButton) main.findViewById(R.id.customer_radio_button)).performClick();
        SignedIn.waitFor(() -> main.findViewById(R.id.rv_customer) != null && names(main.findViewById(R.id.rv_customer)).size() == 3);
        RecyclerView list = main.findViewById(R.id.rv_customer);

        filter(list, "Wholesale");
        SignedIn.waitFor(() -> names(list).equals(Set.of("Anna Berg", "Cleo Sand")));
    }

    /**
     * With the CRM (departmentFlag 0x80000): the price popup keeps the customers of a price type (no tag) or
     * of a tag; the filter's "not visited in 30 days" those not visited since; an industry and the shared
     * pool, which no customer here is in, none.
     */
    @Test
    public void filtersByPriceVisitIndustryAndPool() {
        SignedIn s = SignedIn.company(server);
        Customers.offerLeads(server.server(), s.corpId);
        SignedIn.call(cb -> AppManager.getInstance().getSyncManager().loadCorporationSetting(cb));
        Customers.addIndustry(server.server(), s.corpId, "Food");
        CustomerTag vip = new CustomerTag();
        vip.tagName = "VIP";
        SignedIn.call(cb -> DIProvider.getStockManager().getSyncManager().addOrUpdateCustomerTag2(vip, cb));
        SignedIn.call(cb -> DIProvider.getStockManager().getSyncManager().loadCustomerTagList(cb));
        long vipId = server.server().records(s.corpId, "CustomerTag").get(0).get("tagId").getAsLong();
        customer("Anna Berg", e -> {
            e.defaultPriceTpye = 1;
            e.lastFollowTime = System.currentTimeMillis() - java.util.concurrent.TimeUnit.DAYS.toMillis(2);
        });
        customer("Bo Lind", e -> e.customerTagId = vipId);
        customer("Cleo Sand", e -> { });
        Activity main = s.main();
        ((RadioButton) main.findViewById(R.id.customer_radio_button)).performClick();
        Set<String> all = Set.of("Anna Berg", "Bo Lind", "Cleo Sand");
        SignedIn.waitFor(() -> main.findViewById(R.id.rv_customer) != null && names(main.findViewById(R.id.rv_customer)).equals(all));
        RecyclerView list = main.findViewById(R.id.rv_customer);

        screen(list).findViewById(R.id.ll_price).performClick();
        SupplierFixture.choose("Price 2");
        SignedIn.waitFor(() -> names(list).equals(Set.of("Anna Berg")));
        screen(list).findViewById(R.id.ll_price).performClick();
        SupplierFixture.choose("VIP");
        SignedIn.waitFor(() -> names(list).equals(Set.of("Bo Lind")));
        screen(list).findViewById(R.id.ll_price).performClick();
        SupplierFixture.choose(main.getString(R.string.all));
        SignedIn.waitFor(() -> names(list).equals(all));

        screen(list).findViewById(R.id.tv_public_sea).performClick();
        SignedIn.waitFor(() -> names(list).isEmpty());
        screen(list).findViewById(R.id.tv_private_sea).performClick();
        SignedIn.waitFor(() -> names(list).equals(all));

        filter(list, main.getString(R.string.not_visited_in_30_days));
        SignedIn.waitFor(() -> names(list).equals(Set.of("Bo Lind", "Cleo Sand")));
        filter(list, "Food");
        SignedIn.waitFor(() -> names(list).isEmpty());
    }
}
