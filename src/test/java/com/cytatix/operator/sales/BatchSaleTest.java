package com.cytatix.operator.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.biz.stockorder.detail.StockOrderWarehousingActivity;
import com.cytatix.operator.biz.stockorder.instock.InStockTaskActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.remote.KpOperatorApi;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.model.request.AddOrUpdateStockOrderRequest;
import com.cytatix.operator.remote.model.request.ProductBatchStockPage2;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Batch-managed products: batches bought in, sold from a batch chosen by hand and by the line's rule. */
@RunWith(RobolectricTestRunner.class)
public class BatchSaleTest {
    @ClassRule
    public static ServerRule server = new ServerRule();

    /** 2027-01-01 and 2027-06-01, the batches' expiry dates. */
    private static final long JANUARY = 1798761600000L;
    private static final long JUNE = 1811808000000L;

    /**
     * Turns batches on (batch number and dates) as product settings save them, makes a batch product, and
     * receives two batches of it through the in-stock task: A1 (10, expiring in June), then B1 (8, in January).
     */
    private static long twoBatches(SignedIn s) {
        BasicDataManager data = AppManager.getInstance().getSyncManager();
        ProductSetting setting = SignedIn.call(data::fetchProductSetting);
        setting.productFlag |= 0x8000 | 0x10000 | 0x20000;
        SignedIn.call(cb -> data.updateProductFlag(setting, cb));
        long id = SalesFixture.product(server, s, "Milk", "6900000000035", 3, 0);
        Product p = SignedIn.call(cb -> AppManager.getInstance().getProductManager().getProduct(id, cb));
        p.batchStatus = 7;
        SignedIn.<com.cytatix.operator.remote.model.response.VoidResp>call(cb -> AppManager.getInstance().getProductManager().updateProduct(p, cb));
        receive(s, id, "A1", JUNE, 10);
        receive(s, id, "B1", JANUARY, 8);
        return id;
    }

    /** Buys a batch in: a stock order of the product waiting for its goods, received in full on its in-stock task with the batch entered on the line. */
    private static void receive(SignedIn s, long productId, String batchNo, long failureTime, double qty) {
        KpOperatorApi api = KpOperatorApiManager.getInstance().getKpApi();
        StockOrderProduct line = new StockOrderProduct();
        line.productId = productId;
        line.quantityUnitRatio = 1;
        line.priceUnitRatio = 1;
        line.quantity = qty;
        StockOrderProduct.Detail sku = new StockOrderProduct.Detail();
        sku.skuId = server.server().records(s.corpId, "Product").stream().filter(r -> r.get("productId").getAsLong() == productId)
            .findFirst().get().getAsJsonArray("productSkuModels").get(0).getAsJsonObject().get("skuId").getAsLong();
        sku.quantity = qty;
        sku.purchasePrice = 2;
        line.skuList.add(sku);
        api.updateStockShoppingCartProduct(line).blockingFirst();
        long orderId = api.addStockOrder(new AddOrUpdateStockOrderRequest()).blockingFirst().data.stockOrder.orderId;
        Activity task = s.open(new android.content.Intent(RuntimeEnvironment.getApplication(), InStockTaskActivity.class)
            .putExtra("order_id", orderId));
        RecyclerView lines = task.findViewById(R.id.rv_product);
        SignedIn.waitFor(() -> lines.getAdapter() != null && lines.getAdapter().getItemCount() == 1);
        // the batch as the line's screen hands it back: its number and dates on the line's SKU
        StockPartTaskProductExtend.SkuDetailsBean received = ((StockPartTaskProductExtend) ((BaseQuickAdapter<?, ?>) lines.getAdapter())
            .getData().get(0)).partProduct.skuDetails.get(0);
        received.batchNo = batchNo;
        received.manufactureTime = failureTime - 300L * 24 * 3600 * 1000;
        received.failureTime = failureTime;
        ((CompoundButton) task.findViewById(R.id.sc_all)).setChecked(true);
        task.findViewById(R.id.tv_in_stock).performClick();
        SignedIn.waitFor(task::isFinishing);
        // the warehousing sheet it made opens
        assertEquals(StockOrderWarehousingActivity.class.getName(), SignedIn.started().getComponent().getClassName());
    }

    /** Opens the line screen of the product, types the quantity and chooses the batch rule from the line's batch row. */
    private static OrderPlacingActivity line(SignedIn s, long productId, String qty, int rule) {
        ProductExtend pe = new ProductExtend();
        pe.product = new Product();
        pe.product.productId = productId;
        OrderPlacingActivity.launchSimple(Robolectric.buildActivity(Activity.class).setup().get(), pe, 0, 0, -1L, null, null);
        OrderPlacingActivity placing = SalesFixture.next(s, OrderPlacingActivity.class);
        SignedIn.waitFor(() -> placing.findViewById(R.id.et_qty).isShown() && SalesFixture.shown(placing, "pcs") != null);
        ((EditText) placing.findViewById(R.id.et_qty)).setText(qty);
        placing.findViewById(R.id.tv_batch).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ArrayList<View> found = new ArrayList<>();
        SignedIn.waitFor(() -> {
            SignedIn.laidOut(menu).findViewsWithText(found, placing.getString(rule), View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        SalesFixture.clickRow(found.get(0));
        return placing;
    }

    /** Enters a cart line of the product with the batch rule chosen on the line screen, and saves it. */
    private static void enterByRule(SignedIn s, long productId, String qty, int rule) {
        save(line(s, productId, qty, rule));
    }

    private static void save(OrderPlacingActivity placing) {
        placing.findViewById(R.id.tv_save).performClick();
        SignedIn.waitFor(placing::isFinishing);
    }

    /** The product's batches in the first warehouse as the product's stock by batch asks for them (by expiry date): batch number and stock. */
    private static List<String> batchStock(SignedIn s, long productId) {
        ProductBatchStockPage2 page = new ProductBatchStockPage2();
        page.productIds.add(productId);
        page.warehouseIds.add(server.server().records(s.corpId, "Warehouse").get(0).get("warehouseId").getAsLong());
        page.orderStrategy = 3;
        List<ProBatchStockEntity> rows = KpOperatorApiManager.getInstance().getKpApi().getProductBatchStockPageListNotSku(page).blockingFirst().data;
        return rows.stream().map(b -> b.batchNo + " " + (long) b.stock).collect(Collectors.toList());
    }

    private static ActivityController<MainActivity> main(SignedIn s) {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, s.mainIntent).setup();
        SignedIn.waitFor(() -> SalesFixture.shown(main.get(), main.get().getString(R.string.default_customer)) != null);
        return main;
    }

    /** Two batches bought in; 3 sold from A1 chosen by hand, then 2 by "earliest expiry first" (from B1): each batch's stock drops. */
    @Test
    public void sellsFromTheBatchChosenByHandAndByEarliestExpiry() {
        SignedIn s = SignedIn.company(server);
        long milk = twoBatches(s);
        assertEquals(List.of("B1 8", "A1 10"), batchStock(s, milk));

        // by hand: "Choose by hand" on the line's batch row opens the batch dialog, listing both batches with their stock; 3 from A1
        OrderPlacingActivity placing = line(s, milk, "3", R.string.batch_item5);
        Dialog batches = ShadowDialog.getLatestDialog();
        RecyclerView rows = batches.findViewById(R.id.recyclerView);
        SignedIn.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        List<String> listed = new ArrayList<>();
        for (String no : List.of("A1", "B1")) {
            View row = SalesFixture.row(rows, no);
            listed.add(((TextView) row.findViewById(R.id.tv_batch_num)).getText() + " " + ((TextView) row.findViewById(R.id.tv_stock)).getText());
        }
        assertEquals(List.of("Batch no.:A1 Actual:10pcs", "Batch no.:B1 Actual:8pcs"), listed);
        ((EditText) SalesFixture.row(rows, "A1").findViewById(R.id.et_qty)).setText("3");
        batches.findViewById(R.id.tv_save).performClick();
        save(placing);
        ActivityController<MainActivity> main = main(s);
        SalesFixture.checkOut(main, null, true);
        assertEquals(List.of("B1 8", "A1 7"), batchStock(s, milk));

        // by the rule: the batch expiring first gives the goods, and the line tells which
        enterByRule(s, milk, "2", R.string.batch_item1);
        SalesFixture.checkOut(main, null, true);
        assertEquals(List.of("B1 6", "A1 7"), batchStock(s, milk));
        JsonObject sold = SalesFixture.records(server, s, "SaleLine").stream().filter(l -> l.get("batchDeliveryType").getAsInt() == 1)
            .findFirst().get().getAsJsonArray("details").get(0).getAsJsonObject().getAsJsonArray("batchDetails").get(0).getAsJsonObject();
        assertEquals("B1 2.0", sold.get("batchNo").getAsString() + " " + sold.get("realDeliverQuantity").getAsDouble());
    }

    /** "Earliest expiry first" for more than the first batch holds: it gives all it has, the next batch the rest. */
    @Test
    public void ruleTakesTheNextBatchWhenTheFirstRunsOut() {
        SignedIn s = SignedIn.company(server);
        long milk = twoBatches(s);
        enterByRule(s, milk, "12", R.string.batch_item1);
        SalesFixture.checkOut(main(s), null, true);
        assertEquals(List.of("A1 6"), batchStock(s, milk));
        List<String> gave = new ArrayList<>();
        SalesFixture.records(server, s, "SaleLine").get(0).getAsJsonArray("details").get(0).getAsJsonObject().getAsJsonArray("batchDetails")
            .forEach(b -> gave.add(b.getAsJsonObject().get("batchNo").getAsString() + " " + (long) b.getAsJsonObject().get("quantity").getAsDouble()));
        assertEquals(List.of("B1 8", "A1 4"), gave);
    }

    /** 0.3 chosen by hand as 0.1 from A1 and 0.2 from B1: the batches add up to the line, so the choice is kept and sold. */
    @Test
    public void decimalQuantitiesChosenByHandAddUpToTheLine() {
        SignedIn s = SignedIn.company(server);
        long milk = twoBatches(s);
        OrderPlacingActivity placing = line(s, milk, "0.3", R.string.batch_item5);
        Dialog batches = ShadowDialog.getLatestDialog();
        RecyclerView rows = batches.findViewById(R.id.recyclerView);
        SignedIn.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        ((EditText) SalesFixture.row(rows, "A1").findViewById(R.id.et_qty)).setText("0.1");
        ((EditText) SalesFixture.row(rows, "B1").findViewById(R.id.et_qty)).setText("0.2");
        batches.findViewById(R.id.tv_save).performClick();
        assertFalse(batches.isShowing());
        save(placing);
        SalesFixture.checkOut(main(s), null, true);
        List<String> gave = new ArrayList<>();
        SalesFixture.records(server, s, "SaleLine").get(0).getAsJsonArray("details").get(0).getAsJsonObject().getAsJsonArray("batchDetails")
            .forEach(b -> gave.add(b.getAsJsonObject().get("batchNo").getAsString() + " " + b.getAsJsonObject().get("quantity").getAsDouble()));
        gave.sort(null);
        assertEquals(List.of("A1 0.1", "B1 0.2"), gave);
    }

    /** A sale by rule returned through the cart (its lines back in, collected): the goods go back into the batch they left. */
    @Test
    public void returnPutsTheGoodsBackIntoTheirBatch() {
        SignedIn s = SignedIn.company(server);
        long milk = twoBatches(s);
        enterByRule(s, milk, "3", R.string.batch_item1);
        ActivityController<MainActivity> main = main(s);
        SalesFixture.checkOut(main, null, true);
        assertEquals(List.of("B1 5", "A1 10"), batchStock(s, milk));
        com.cytatix.operator.biz.order.OrderDetailActivity detail = SalesFixture.openFromList(main,
            SalesFixture.records(server, s, "Order").get(0).get("orderNum").getAsString());
        SalesFixture.option(detail, detail.getString(R.string.sales_return));
        SignedIn.waitFor(detail::isFinishing);
        main.restart().resume();
        main.get().findViewById(R.id.shoppingcart_radio_button).performClick();
        SignedIn.waitFor(() -> "-9".contentEquals(((android.widget.TextView) main.get().findViewById(R.id.tv_total_money)).getText()));
        SalesFixture.checkOut(main, null, true);
        assertEquals(List.of("B1 8", "A1 10"), batchStock(s, milk));
    }
}
