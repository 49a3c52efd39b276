package com.cytatix.operator.customer;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerCategory;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.server.ServerRule;
import com.paifa.operator.R;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The customer tab's filter: customers of one category. */
@RunWith(RobolectricTestRunner.class)
public class CustomerFilterTest {
    @Rule public ServerRule server = new ServerRule();

    private static long category(String name) {
        CustomerCategory c = new CustomerCategory();
        c.categoryName = name;
        return KpOperatorApiManager.getInstance().getKpApi().createOrUpdateCustomerCategory(c).blockingFirst().data.categoryId;
    }

    private static void customer(String name, long categoryId) {
        Customer c = DataManager.getInstance().newCustomer();
        c.customerEntity.customerName = name;
        c.customerEntity.categoryId = categoryId;
        SignedIn.call(cb -> DIProvider.getStockManager().getSyncManager().addCustomer2(c, new ArrayList<>(), false, cb));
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

        main.findViewById(R.id.rl_filter_more).performClick();
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
            && CustomerFixture.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Wholesale") != null);
        Dialog filter = ShadowDialog.getLatestDialog();
        View tag = CustomerFixture.withText(filter.getWindow().getDecorView(), "Wholesale");
        while (!tag.hasOnClickListeners()) {
            tag = (View) tag.getParent();
        }
        tag.performClick();
        filter.findViewById(R.id.tv_confirm).performClick();
        SignedIn.waitFor(() -> names(list).equals(Set.of("Anna Berg", "Cleo Sand")));
    }
}
