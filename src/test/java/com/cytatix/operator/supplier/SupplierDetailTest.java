package com.cytatix.operator.supplier;

import static com.cytatix.operator.supplier.SupplierFixture.withText;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.supplier.detail.SupplierDetailActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.remote.KpOperatorApiManager;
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

@RunWith(RobolectricTestRunner.class)
public class SupplierDetailTest {
    @Rule public ServerRule server = new ServerRule();

    /** A supplier's detail screen shows it; its menu's "delete", once confirmed, removes it and leaves the other. */
    @Test
    public void viewAndDeleteASupplier() {
        SignedIn s = SignedIn.company(server);
        for (String company : new String[] {"North Farm", "South Mill"}) {
            Supplier supplier = new Supplier();
            supplier.companyName = company;
            KpOperatorApiManager.getInstance().getKpApi().addSupplier(supplier).blockingFirst();
        }
        long id = server.server().records(s.corpId, "Supplier").get(1).get("supplierId").getAsLong();
        Activity detail = s.open(new Intent(ApplicationProvider.getApplicationContext(), SupplierDetailActivity.class)
            .putExtra("supplier_id", id));
        TextView name = detail.findViewById(R.id.tv_supplier_name);
        SignedIn.waitFor(() -> "South Mill".equals(name.getText().toString()));

        ((SimpleActionBar) detail.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        PopupWindow menu = org.robolectric.Shadows.shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow();
        View item = withText(menu.getContentView(), detail.getString(R.string.delete));
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
            && ShadowDialog.getLatestDialog().findViewById(R.id.tv_right) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        SignedIn.waitFor(detail::isFinishing);
        assertEquals(detail.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast());
        List<JsonObject> left = server.server().records(s.corpId, "Supplier");
        assertEquals(1, left.size());
        assertEquals("North Farm", left.get(0).get("companyName").getAsString());
    }
}
