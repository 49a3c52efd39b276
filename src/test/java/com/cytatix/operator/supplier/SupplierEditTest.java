package com.cytatix.operator.supplier;

import static com.cytatix.operator.supplier.SupplierFixture.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.supplier.detail.SupplierDetailActivity;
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
public class SupplierEditTest {
    @Rule public ServerRule server = new ServerRule();

    /**
     * Supplier detail → menu → edit: an emptied company name is refused; the new name and contact
     * are saved to that supplier alone, and the detail screen shows them once back.
     */
    @Test
    public void editsASupplierFromItsDetail() {
        SignedIn s = SignedIn.company(server);
        SupplierDebtTest.supplier(server, s, "North Farm");
        long id = SupplierDebtTest.supplier(server, s, "South Mill");
        Activity detail = s.open(new Intent(ApplicationProvider.getApplicationContext(), SupplierDetailActivity.class)
            .putExtra("supplier_id", id));
        TextView name = detail.findViewById(R.id.tv_supplier_name);
        SignedIn.waitFor(() -> "South Mill".equals(name.getText().toString()));

        ((SimpleActionBar) detail.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        PopupWindow menu = shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow();
        View item = withText(menu.getContentView(), detail.getString(R.string.edit));
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(EditSupplierActivity.class.getName(), open.getComponent().getClassName());
        Activity edit = s.open(open);
        SettingEditItem company = edit.findViewById(R.id.sei_company_name);
        assertEquals("South Mill", company.getText());
        company.getEditText().setText(" ");
        edit.findViewById(R.id.tv_save).performClick();
        assertEquals(edit.getString(R.string.please_input_company_name), ShadowToast.getTextOfLatestToast());
        company.getEditText().setText("South Mill Ltd");
        ((SettingEditItem) edit.findViewById(R.id.sei_name)).getEditText().setText("Qian");
        edit.findViewById(R.id.tv_save).performClick();
        SignedIn.waitFor(edit::isFinishing);
        assertEquals(edit.getString(R.string.save_success), ShadowToast.getTextOfLatestToast());

        List<JsonObject> stored = server.server().records(s.corpId, "Supplier");
        assertEquals("North Farm", stored.get(0).get("companyName").getAsString());
        assertEquals("South Mill Ltd", stored.get(1).get("companyName").getAsString());
        assertEquals("Qian", stored.get(1).get("supplierName").getAsString());
        shadowOf(detail).receiveResult(open, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        SignedIn.waitFor(() -> "South Mill Ltd".equals(name.getText().toString()));
    }
}
