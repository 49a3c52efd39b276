package com.cytatix.operator.product;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.product.create.AddProductActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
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

/** Adding, editing and deleting a product through the product editor. */
@RunWith(RobolectricTestRunner.class)
public class ProductEditTest {
    @Rule public ServerRule server = new ServerRule();

    /** The views with this id under the root, in layout order. */
    static List<View> all(View root, int id, List<View> out) {
        if (root.getId() == id) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                all(((ViewGroup) root).getChildAt(i), id, out);
            }
        }
        return out;
    }

    /** Clicks the right button of the latest two-button dialog once it shows this title. */
    static void confirm(String title) {
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null
                && title.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString()));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
    }

    @Test
    public void addsAProductAndRefusesAnEmptyName() {
        SignedIn s = SignedIn.company(server);
        // as the product list's "add" does
        Intent i = AddProductActivity.createIntent(ApplicationProvider.getApplicationContext(), -1L, "", true, false, -1, null);
        AddProductActivity a = s.open(i);
        // the editor shows its loading dialog until the new product and the settings are bound
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        a.findViewById(R.id.tv_confirm).performClick();
        assertEquals(a.getString(R.string.product_name_hint), ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_product_name)).setText("Green tea");
        ((EditText) a.findViewById(R.id.et_remark)).setText("loose leaf");
        a.findViewById(R.id.tv_confirm).performClick();
        // no price typed: the editor asks before saving at zero
        confirm(a.getString(R.string.price_is_null_hint));
        SignedIn.waitFor(a::isFinishing);
        assertEquals(a.getString(R.string.save_succeed), ShadowToast.getTextOfLatestToast());
        List<JsonObject> rows = server.server().records(s.corpId, "Product");
        System.out.println("SCRATCH " + rows);
        assertEquals(1, rows.size());
        assertEquals("Green tea", rows.get(0).get("productName").getAsString());
    }
}
