package com.cytatix.operator.supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.biz.supplier.SupplierListActivity;
import com.cytatix.operator.biz.supplier.edit.EditSupplierActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.List;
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
}
