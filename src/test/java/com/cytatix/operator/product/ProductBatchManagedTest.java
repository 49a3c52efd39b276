package com.cytatix.operator.product;

import static com.cytatix.operator.settings.Screens.tap;
import static com.cytatix.operator.settings.Screens.tapToOpen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.biz.product.create.AddProductActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.sales.SalesFixture;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.ArrayList;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Batch-managed products: batches turned on in the product settings, then a product with stock made batch-managed in
 * its editor; batches can then not be turned off.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductBatchManagedTest {
    @Rule public ServerRule server = new ServerRule();

    private JsonObject product(SignedIn s) {
        return server.server().records(s.corpId, "Product").get(0);
    }

    @Test
    public void turnsBatchesOnAndMakesAProductBatchManaged() {
        SignedIn s = SignedIn.company(server);
        SalesFixture.product(server, s, "Green tea", "6900000000011", 12.5, 12);
        Activity settings = s.open(SettingActivity.createIntent(ApplicationProvider.getApplicationContext()));
        Activity productSettings = s.open(tapToOpen(settings, R.id.sji_product_setting));
        // the company's industry template offers the batch row
        SignedIn.waitFor(() -> productSettings.findViewById(R.id.ll_batch_manager).getVisibility() == View.VISIBLE);
        tap(productSettings, R.id.sc_batch_management);
        // batches with their number and dates
        SignedIn.waitFor(() -> {
            JsonObject setting = server.server().records(s.corpId, "ProductSetting").get(0);
            return setting.has("productFlag") && (setting.get("productFlag").getAsLong() & 0x38000) == 0x38000;
        });
        SignedIn.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()
            && productSettings.findViewById(R.id.ll_batch_number).getVisibility() == View.VISIBLE);

        AddProductActivity editor = s.open(new Intent(ApplicationProvider.getApplicationContext(), AddProductActivity.class)
            .putExtra("product_id", product(s).get("productId").getAsLong()).putExtra("add_product", false));
        SignedIn.waitFor(() -> "Green tea".equals(((EditText) editor.findViewById(R.id.et_product_name)).getText().toString()));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.ll_batch).getVisibility());
        tap(editor, R.id.sc_batch);
        // the batch number and date boxes come on with it
        SignedIn.waitFor(() -> editor.findViewById(R.id.ll_batch_type).getVisibility() == View.VISIBLE);
        ProductEditTest.save(editor);
        SignedIn.waitFor(() -> product(s).has("batchStatus") && product(s).get("batchStatus").getAsLong() == 7);

        // batches can't be turned off while the product holds stock: the screen says so and keeps them on
        tap(productSettings, R.id.sc_batch_management);
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && shows(ShadowDialog.getLatestDialog(),
            productSettings.getString(R.string.have_batch_product_hint)));
        assertTrue(((CompoundButton) productSettings.findViewById(R.id.sc_batch_management)).isChecked());
        assertEquals(0x38000, server.server().records(s.corpId, "ProductSetting").get(0).get("productFlag").getAsLong() & 0x38000);
    }

    private static boolean shows(Dialog d, String text) {
        ArrayList<View> found = new ArrayList<>();
        d.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }
}
