package com.cytatix.operator.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.product.productDetail.NewEditStockActivity;
import com.cytatix.operator.biz.product.productDetail.ProductDetailActivity;
import com.cytatix.operator.biz.stock.product.EditStockActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.ProductStock;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.server.ServerRule;
import com.paifa.operator.R;
import java.util.HashMap;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StockDetailTest {
    @Rule public ServerRule server = new ServerRule();

    /**
     * A product's stock per warehouse (10 and 4) shows on the stock tab of its receipt line; the
     * second warehouse's stock is set to 6 from there.
     */
    @Test
    public void stockPerWarehouseAndAdjust() {
        SignedIn s = SignedIn.company(server);
        long second = StockFixture.warehouseSetup(server, s);
        long first = StockFixture.firstWarehouse(server, s.corpId);
        // opening stock per warehouse, as the product form sends it for a product without specs:
        // each warehouse's stock, and one SKU model holding the same per warehouse
        Product product = new Product();
        product.productName = "Rice";
        product.productNo = "P-rice";
        ProductSkuModel sku = new ProductSkuModel();
        long[] warehouses = {first, second};
        double[] opening = {10, 4};
        for (int i = 0; i < 2; i++) {
            ProductStock stock = new ProductStock();
            stock.warehouseId = warehouses[i];
            stock.warehouseStock = opening[i];
            product.stocks.add(stock);
            sku.stocks.add(new ProductSkuModel.Stocks(opening[i], 0, warehouses[i]));
        }
        product.productSkuModels.add(sku);
        product.productId = StockFixture.api().addProduct(product).blockingFirst().data;
        long orderId = StockFixture.stockOrder(2.5, new Product[] {product}, 5).orderId;

        RecyclerView stock = StockFixture.stockTab(s, orderId);
        assertEquals("10", number(StockFixture.row(stock, "Warehouse 1")));
        assertEquals("4", number(StockFixture.row(stock, "Warehouse 2")));

        EditStockActivity edit = StockFixture.editor(stock, "Warehouse 2");
        ((EditText) edit.findViewById(R.id.et_default_unit_stock)).setText("6");
        edit.findViewById(R.id.tv_save).performClick();
        SignedIn.waitFor(edit::isFinishing);
        assertEquals(6, StockFixture.onHand(server, s.corpId, product.productId, second), 0.001);
        assertEquals(10, StockFixture.onHand(server, s.corpId, product.productId, first), 0.001);
    }

    /**
     * A product sent without specs or stock gets its one SKU, which holds the product's stock: 20
     * set by the stock editor and 5 received on a stock order show as 25 on the receipt line's stock
     * tab, and the stock editor opens on them.
     */
    @Test
    public void skuOfAProductWithoutSpecsHoldsItsStock() {
        SignedIn s = SignedIn.company(server);
        StockFixture.warehouseSetup(server, s);
        Product rice = StockFixture.product("Rice");
        StockFixture.setStock(rice, StockFixture.firstWarehouse(server, s.corpId), 20);
        long received = StockFixture.stockOrder(2.5, new Product[] {rice}, 5).orderId;
        StockFixture.api().inStock(KpOperatorApiManager.create(new HashMap<>(Map.of("orderId", received)))).blockingFirst();

        RecyclerView stock = StockFixture.stockTab(s, StockFixture.stockOrder(2.5, new Product[] {rice}, 1).orderId);
        assertEquals("25", number(StockFixture.row(stock, "Warehouse 1")));
        assertFalse(StockFixture.editor(stock, "Warehouse 1").isFinishing());
    }

    /**
     * A warehouse added to a company that keeps stock per warehouse holds none of a product: the
     * product detail lists it at 0, and its stock is set to 15 from its row.
     */
    @Test
    public void stockSetInTheNewWarehouseFromTheProductDetail() {
        SignedIn s = SignedIn.company(server);
        long second = StockFixture.warehouseSetup(server, s);
        Product rice = StockFixture.product("Rice");
        StockFixture.setStock(rice, StockFixture.firstWarehouse(server, s.corpId), 20);
        ProductDetailActivity detail = s.open(new Intent(ApplicationProvider.getApplicationContext(), ProductDetailActivity.class)
            .putExtra("product_id", rice.productId).putExtra("module", 6));
        RecyclerView stock = detail.findViewById(R.id.rv_stock);
        SignedIn.waitFor(() -> stock.getAdapter() != null && stock.getAdapter().getItemCount() == 2);
        SignedIn.laidOut(stock);
        assertEquals("20", number(StockFixture.row(stock, "Warehouse 1")));
        assertEquals("0", number(StockFixture.row(stock, "Warehouse 2")));

        StockFixture.row(stock, "Warehouse 2").performClick();
        NewEditStockActivity edit = SignedIn.next(NewEditStockActivity.class, null);
        ((EditText) edit.findViewById(R.id.et_simple_stock)).setText("15");
        edit.findViewById(R.id.tv_save).performClick();
        SignedIn.waitFor(edit::isFinishing);
        assertEquals(15, StockFixture.onHand(server, s.corpId, rice.productId, second), 0.001);
        assertEquals(20, StockFixture.onHand(server, s.corpId, rice.productId, StockFixture.firstWarehouse(server, s.corpId)), 0.001);
    }

    /** The stock a row shows, as a plain number. */
    private static String number(View row) {
        return ((TextView) row.findViewById(R.id.tv_stock_number)).getText().toString().replaceAll("[^0-9.]", "").replaceAll("\\.0*$", "");
    }
}
