package com.cytatix.operator.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoiceActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning.BatchInventoryWarningActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.BatchModifyPriceActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.priceLimit.BatchPriceLimitActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.BatchProductRequest;
import com.cytatix.operator.sales.SalesFixture;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.settings.Screens;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Batch edits of the chosen products (stock warning, lower price limit, prices) from the batch screen. */
@RunWith(RobolectricTestRunner.class)
public class ProductBatchEditTest {
    @Rule public ServerRule server = new ServerRule();

    /** Three products on sale at 10, 20 and 30; the batch screen with Green and White tea chosen. */
    private ProductMultipleChoiceActivity chooseTwo(SignedIn s) {
        SalesFixture.product(server, s, "Green tea", "6901", 10, 5);
        SalesFixture.product(server, s, "Black tea", "6902", 20, 5);
        SalesFixture.product(server, s, "White tea", "6903", 30, 5);
        ProductMultipleChoiceActivity batch = ProductBatchTest.openBatch(s, 3);
        ProductBatchTest.choose(batch, "Green tea");
        ProductBatchTest.choose(batch, "White tea");
        return batch;
    }

    /**
     * Turns a switch of the sale settings on (the drawer's settings, "sale orders") and waits for the app to hold it;
     * the tests of a class share one app, so an earlier test may have left it on.
     */
    private static void switchOn(SignedIn s, int id, BooleanSupplier held) {
        if (held.getAsBoolean()) {
            return;
        }
        Activity settings = s.open(SettingActivity.createIntent(ApplicationProvider.getApplicationContext()));
        Activity sale = s.open(Screens.tapToOpen(settings, R.id.sji_sale_order_setting));
        Screens.tap(sale, id);
        SignedIn.waitFor(held);
    }

    /** The lower price limit is on: in the company's setting, or in the sale setting the app keeps (which the batch screen reads). */
    private static boolean limitsPrices() {
        return (AppManager.getInstance().getSyncManager().getCorporationSetting().saleOrderFlag & 0x40) != 0
            || BasicDataManager.getOrderSetting().limitedPrice;
    }

    /** Taps the batch action and opens the screen it starts. */
    private static <A extends Activity> ActivityController<A> open(Activity batch, String action, Class<A> screen, Intent[] started) {
        ProductBatchTest.action(batch, action);
        started[0] = SignedIn.started();
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        ActivityController<A> c = Robolectric.buildActivity(screen, started[0]).setup();
        SignedIn.waitFor(() -> true);
        return c;
    }

    /** After the edit screen closed with its result, the batch screen closes too. */
    private static void handBack(Activity batch, Intent started, Activity edit) {
        SignedIn.waitFor(edit::isFinishing);
        shadowOf(batch).receiveResult(started, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        SignedIn.waitFor(batch::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(batch).getResultCode());
    }

    private JsonObject product(SignedIn s, String name) {
        return server.server().records(s.corpId, "Product").stream()
            .filter(p -> name.equals(p.get("productName").getAsString())).findFirst().orElseThrow();
    }

    private static double salePrice(JsonObject product) {
        return product.getAsJsonArray("unitList").get(0).getAsJsonObject().getAsJsonArray("priceList").get(0).getAsJsonObject()
            .get("price").getAsDouble();
    }

    @Test
    public void setsTheStockWarningOfTheChosenProducts() {
        SignedIn s = SignedIn.company(server);
        switchOn(s, R.id.sc_stock_warning, () -> (AppManager.getInstance().getSyncManager().getProductSettingCopy().productFlag & 0x10) != 0);
        ProductMultipleChoiceActivity batch = chooseTwo(s);
        Intent[] started = new Intent[1];
        BatchInventoryWarningActivity warning = open(batch, batch.getString(R.string.set_inventory_alert),
            BatchInventoryWarningActivity.class, started).get();
        // no level typed: save stays off
        assertFalse(warning.findViewById(R.id.tv_save).isEnabled());
        ((EditText) warning.findViewById(R.id.et_qty)).setText("3");
        assertTrue(warning.findViewById(R.id.tv_save).isEnabled());
        warning.findViewById(R.id.tv_save).performClick();
        handBack(batch, started[0], warning);
        assertEquals(warning.getString(R.string.batch_modify_inventory_warning_success), ShadowToast.getTextOfLatestToast());
        assertEquals(3, product(s, "Green tea").get("alarmStockCount").getAsDouble(), 0);
        assertEquals(3, product(s, "White tea").get("alarmStockCount").getAsDouble(), 0);
        assertFalse(product(s, "Black tea").has("alarmStockCount") && product(s, "Black tea").get("alarmStockCount").getAsDouble() != 0);
    }

    @Test
    public void setsAFixedLowerPriceLimitOnTheChosenProducts() {
        SignedIn s = SignedIn.company(server);
        switchOn(s, R.id.tb_limited_price, ProductBatchEditTest::limitsPrices);
        ProductMultipleChoiceActivity batch = chooseTwo(s);
        Intent[] started = new Intent[1];
        BatchPriceLimitActivity limit = open(batch, batch.getString(R.string.set_selling_price_lower_limit),
            BatchPriceLimitActivity.class, started).get();
        limit.findViewById(R.id.view_fixed).performClick();
        assertFalse(limit.findViewById(R.id.tv_save).isEnabled());
        ((EditText) limit.findViewById(R.id.et_fixed)).setText("8.5");
        limit.findViewById(R.id.tv_save).performClick();
        handBack(batch, started[0], limit);
        assertEquals(8.5, product(s, "Green tea").get("productLimitPrice").getAsDouble(), 0);
        assertEquals(8.5, product(s, "White tea").get("productLimitPrice").getAsDouble(), 0);
        assertFalse(product(s, "Black tea").has("productLimitPrice") && product(s, "Black tea").get("productLimitPrice").getAsDouble() != 0);
    }

    @Test
    public void setsTheLowerPriceLimitAsAPercentageOfEachSalePrice() {
        SignedIn s = SignedIn.company(server);
        switchOn(s, R.id.tb_limited_price, ProductBatchEditTest::limitsPrices);
        ProductMultipleChoiceActivity batch = chooseTwo(s);
        Intent[] started = new Intent[1];
        BatchPriceLimitActivity limit = open(batch, batch.getString(R.string.set_selling_price_lower_limit),
            BatchPriceLimitActivity.class, started).get();
        // the percentage is the way offered first
        assertFalse(limit.findViewById(R.id.tv_save).isEnabled());
        ((EditText) limit.findViewById(R.id.et_percent)).setText("80");
        limit.findViewById(R.id.tv_save).performClick();
        handBack(batch, started[0], limit);
        assertEquals(8, product(s, "Green tea").get("productLimitPrice").getAsDouble(), 0.001);
        assertEquals(24, product(s, "White tea").get("productLimitPrice").getAsDouble(), 0.001);
        assertFalse(product(s, "Black tea").has("productLimitPrice") && product(s, "Black tea").get("productLimitPrice").getAsDouble() != 0);
    }

    @Test
    public void setsTheSalePriceOfTheChosenProductsByAProportion() {
        SignedIn s = SignedIn.company(server);
        ProductMultipleChoiceActivity batch = chooseTwo(s);
        Intent[] started = new Intent[1];
        BatchModifyPriceActivity price = open(batch, batch.getString(R.string.update_price1), BatchModifyPriceActivity.class, started).get();
        // the way offered first: a percentage of a base price (the cost at first: take the sale price), no decimals kept
        String sale = AppManager.getInstance().getSyncManager().getProductSettingCopy().priceTypeAuthorityList().stream()
            .filter(t -> t.priceTypeCode == 1).findFirst().orElseThrow().priceTypeName;
        price.findViewById(R.id.sj_select_base_price).performClick();
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ProductBatchTest.withText(SignedIn.laidOut(ShadowDialog.getLatestDialog().findViewById(R.id.rv_content)), sale).performClick();
        SignedIn.waitFor(() -> true);
        typeSalePrice(price, "120");
        price.findViewById(R.id.tv_save).performClick();
        handBack(batch, started[0], price);
        assertEquals(12, salePrice(product(s, "Green tea")), 0.001);
        assertEquals(36, salePrice(product(s, "White tea")), 0.001);
        assertEquals(20, salePrice(product(s, "Black tea")), 0.001);
    }

    @Test
    public void addsAnAmountToTheSalePriceOfTheChosenProducts() {
        SignedIn s = SignedIn.company(server);
        ProductMultipleChoiceActivity batch = chooseTwo(s);
        Intent[] started = new Intent[1];
        BatchModifyPriceActivity price = open(batch, batch.getString(R.string.update_price1), BatchModifyPriceActivity.class, started).get();
        // nothing typed: asks for a ratio (the first way offered)
        price.findViewById(R.id.tv_save).performClick();
        assertEquals(price.getString(R.string.plz_input_proportio), ShadowToast.getTextOfLatestToast());

        // the way "add a fixed amount", then 2.5 on the sale price (price type 1)
        price.findViewById(R.id.sj_modify_price_type).performClick();
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView ways = SignedIn.laidOut(ShadowDialog.getLatestDialog().findViewById(R.id.rv_content));
        ProductBatchTest.withText(ways, price.getString(R.string.fixed_price_add)).performClick();
        SignedIn.waitFor(() -> true);
        typeSalePrice(price, "2.5");
        price.findViewById(R.id.tv_save).performClick();
        handBack(batch, started[0], price);
        assertEquals(12.5, salePrice(product(s, "Green tea")), 0.001);
        assertEquals(32.5, salePrice(product(s, "White tea")), 0.001);
        assertEquals(20, salePrice(product(s, "Black tea")), 0.001);
    }

    /** Types the value into the sale price's (price type 1) row of the batch price screen. */
    private static void typeSalePrice(BatchModifyPriceActivity price, String value) {
        RecyclerView rows = SignedIn.laidOut(price.findViewById(R.id.recycler_view));
        @SuppressWarnings("unchecked")
        List<BatchProductRequest.ChangePrice> prices = (List<BatchProductRequest.ChangePrice>) ProductBatchTest.adapter(price).getData();
        int at = -1;
        for (int i = 0; i < prices.size(); i++) {
            if (prices.get(i).priceIndex == 1) {
                at = i;
            }
        }
        int row = at;
        SignedIn.waitFor(() -> SignedIn.laidOut(rows).findViewHolderForAdapterPosition(row) != null);
        ((EditText) rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.et_price)).setText(value);
    }
}
