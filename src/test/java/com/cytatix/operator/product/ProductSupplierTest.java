package com.cytatix.operator.product;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingActivity;
import com.cytatix.operator.biz.stock.product.supplier.ProductSupplierActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.remote.KpOperatorApi;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.model.request.AddOrUpdateStockOrderRequest;
import com.cytatix.operator.sales.SalesFixture;
import com.cytatix.operator.server.ServerRule;
import com.paifa.operator.R;
import java.util.HashMap;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A product's suppliers: the purchase line screen's "suppliers" lists each supplier it was bought from, with the last purchase. */
@RunWith(RobolectricTestRunner.class)
public class ProductSupplierTest {
    @Rule public ServerRule server = new ServerRule();

    private static KpOperatorApi api() {
        return KpOperatorApiManager.getInstance().getKpApi();
    }

    private long supplier(SignedIn s, String name) {
        Supplier supplier = new Supplier();
        supplier.companyName = name;
        api().addSupplier(supplier).blockingFirst();
        return server.server().records(s.corpId, "Supplier").stream().filter(r -> name.equals(r.get("companyName").getAsString()))
            .findFirst().orElseThrow().get("supplierId").getAsLong();
    }

    /** A stock order from this supplier of one product, placed as the purchase page places its cart. */
    private static void bought(long supplierId, long productId, double price, double quantity) {
        api().updateStockShoppingCart(KpOperatorApiManager.create(new HashMap<>(Map.of("supplierId", supplierId)))).blockingFirst();
        StockOrderProduct line = new StockOrderProduct();
        line.productId = productId;
        line.quantityUnitRatio = 1;
        line.priceUnitRatio = 1;
        StockOrderProduct.Detail sku = new StockOrderProduct.Detail();
        sku.quantity = quantity;
        sku.purchasePrice = price;
        line.skuList.add(sku);
        line.quantity = quantity;
        api().updateStockShoppingCartProduct(line).blockingFirst();
        api().addStockOrder(new AddOrUpdateStockOrderRequest()).blockingFirst();
    }

    @Test
    public void listsEachSupplierOnceWithItsLastPurchase() {
        SignedIn s = SignedIn.company(server);
        long tea = SalesFixture.product(server, s, "Green tea", "6901", 10, 0);
        long coffee = SalesFixture.product(server, s, "Coffee", "6902", 12, 0);
        long north = supplier(s, "North Farm");
        long south = supplier(s, "South Farm");
        bought(north, tea, 4, 5);
        bought(south, tea, 5, 2);
        bought(north, tea, 4.5, 3);
        bought(south, coffee, 6, 1);

        // the purchase line screen of the product, as the product list opens it, and its "suppliers"
        ProductExtend extend = new ProductExtend();
        extend.product = new Product();
        extend.product.productId = tea;
        StockOrderPlacingActivity.launch(s.main(), extend, 0, 0, null);
        StockOrderPlacingActivity line = s.open(SignedIn.started());
        View look = line.findViewById(R.id.pd_view).findViewById(R.id.tv_look_supplier);
        SignedIn.waitFor(() -> look.getVisibility() == View.VISIBLE);
        look.performClick();
        ProductSupplierActivity suppliers = SignedIn.next(ProductSupplierActivity.class, null);
        RecyclerView rows = suppliers.findViewById(R.id.rv_list);
        SignedIn.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);

        SignedIn.laidOut(rows);
        SignedIn.waitFor(() -> rows.findViewHolderForAdapterPosition(1) != null);
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        View second = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("North Farm", ((TextView) first.findViewById(R.id.tv_supplier_name)).getText().toString());
        assertEquals("3pcs", ((TextView) first.findViewById(R.id.tv_quantity)).getText().toString());
        assertEquals("South Farm", ((TextView) second.findViewById(R.id.tv_supplier_name)).getText().toString());
        assertEquals("2pcs", ((TextView) second.findViewById(R.id.tv_quantity)).getText().toString());
    }
}
