package com.cytatix.operator.delivery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.delivery.operation.ComboDeliveryOperationActivity;
import com.cytatix.operator.biz.delivery.operation.DeliveryOperationActivity;
import com.cytatix.operator.biz.delivery.operation.SpecDeliveryOperationActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.pojo.SubProduct;
import com.cytatix.operator.remote.model.request.AddSaleOrderReq;
import com.cytatix.operator.remote.model.request.EditStockRequest;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonObject;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Picking a task per spec and combo: the task's order holds a shirt in two colours (red 2, blue 3)
 * and 2 tea sets (a combo of two products without specs). The shirt's row opens its spec screen,
 * where red is cut to 1; the set's row opens its combo screen, where 1 set is picked and each child
 * shows its share. Completing delivers those quantities, each under its own SKU.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryPickSpecTest {
    @Rule public ServerRule server = new ServerRule();

    /** A shirt with one spec, colour (red, blue), a SKU of each, added as the product form sends it; read back numbered. */
    private static Product shirt(ServerRule server, long corpId) {
        Product p = new Product();
        p.productName = "Shirt";
        p.productNo = "P-shirt";
        p.productStatus = 1 | 4;
        Spec colour = new Spec();
        colour.specId = 1;
        colour.specName = "Colour";
        for (String name : new String[] {"Red", "Blue"}) {
            SpecElement e = new SpecElement();
            e.specId = 1;
            e.specName = "Colour";
            e.elementId = colour.specElements.size() + 11;
            e.elementName = name;
            colour.specElements.add(e);
            ProductSkuModel sku = new ProductSkuModel();
            Element element = new Element();
            element.specId = 1;
            element.specName = "Colour";
            element.elementId = e.elementId;
            element.elementName = name;
            sku.elements.add(element);
            p.productSkuModels.add(sku);
        }
        p.specDetailList.add(colour);
        long id = DeliveryFixture.api().addProduct(p).blockingFirst().data;
        Product saved = SignedIn.call(cb -> AppManager.getInstance().getProductManager().getProduct(id, cb));
        for (ProductSkuModel sku : saved.productSkuModels) {
            EditStockRequest req = new EditStockRequest();
            req.productId = id;
            req.skuId = sku.skuId;
            req.warehouseId = DeliveryFixture.warehouse(server, corpId);
            req.stock = 10;
            SignedIn.<VoidResp>call(cb -> AppManager.getInstance().getProductManager().updateStock(req, cb));
        }
        return saved;
    }

    /** A combo of one of each product, added as the combo form sends it; read back. */
    private static Product combo(String name, List<Product> children) {
        Product p = new Product();
        p.productName = name;
        p.productNo = "P-" + name.hashCode();
        p.productStatus = 1 | 0x40;
        for (Product child : children) {
            Product read = SignedIn.call(cb -> AppManager.getInstance().getProductManager().getProduct(child.productId, cb));
            SubProduct sub = new SubProduct();
            sub.productId = read.productId;
            sub.productName = read.productName;
            sub.skuId = read.productSkuModels.get(0).skuId;
            sub.quantity = 1;
            sub.unitRatio = 1;
            sub.unitName = "pcs";
            p.subProducts.add(sub);
        }
        long id = DeliveryFixture.api().addComboProduct(p).blockingFirst().data;
        return SignedIn.call(cb -> AppManager.getInstance().getProductManager().getProduct(id, cb));
    }

    /** A cart line of this product: per SKU the quantity given, at 5 each. */
    private static void line(Product product, double... quantities) {
        ProductExtend line = new ProductExtend();
        line.product = product;
        line.saleProduct = new SaleOrderData();
        line.saleProduct.productId = product.productId;
        for (int i = 0; i < quantities.length; i++) {
            SaleOrderData.Detail detail = new SaleOrderData.Detail();
            detail.skuId = product.productSkuModels.get(i).skuId;
            detail.elements = product.productSkuModels.get(i).elements;
            detail.quantity = quantities[i];
            detail.price = 5;
            detail.selectPrice = 5;
            detail.unitRatio = 1;
            line.saleProduct.details.add(detail);
        }
        DeliveryFixture.api().updateShoppingCartProduct(line).blockingFirst();
    }

    /** The row of the list whose product name is this. */
    private static View row(RecyclerView list, String name) {
        SignedIn.laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView n = list.getChildAt(i).findViewById(R.id.tv_product_name);
            if (n != null && name.contentEquals(n.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row of " + name);
    }

    /** The quantity the stand-in delivered of this SKU of the product. */
    private double delivered(long corpId, long productId, long skuId) {
        return server.server().records(corpId, "DeliveryLine").stream()
            .filter(l -> l.get("productId").getAsLong() == productId && l.get("skuId").getAsLong() == skuId)
            .mapToDouble(l -> l.get("quantity").getAsDouble()).sum();
    }

    @Test
    public void taskIsPickedPerSpecAndCombo() {
        SignedIn s = SignedIn.company(server);
        Product shirt = shirt(server, s.corpId);
        Product set = combo("Tea set", DeliveryFixture.products(server, s.corpId, 10, "Green tea", "Black tea"));
        line(shirt, 2, 3);
        line(set, 2);
        DeliveryFixture.api().addOrder(new AddSaleOrderReq()).blockingFirst();

        DeliveryOperationActivity pick = DeliveryFixture.pickOnlyTask();
        RecyclerView rows = pick.findViewById(R.id.recycler_view);
        TextView picked = pick.findViewById(R.id.tv_product_qty);
        SignedIn.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        SignedIn.waitFor(() -> picked.getText().toString().endsWith(" 7")); // all picked: 2 + 3 shirts, 2 sets
        // the shirt's row shows the stock of its two SKUs in the warehouse
        assertEquals(pick.getString(R.string.stock) + ": 20", ((TextView) row(rows, "Shirt").findViewById(R.id.tv_stock)).getText().toString());

        // the shirt's spec screen: one row a colour; red cut to 1
        row(rows, "Shirt").findViewById(R.id.root).performClick();
        long clicked = System.currentTimeMillis();
        SpecDeliveryOperationActivity spec = SignedIn.next(SpecDeliveryOperationActivity.class, null);
        RecyclerView skus = spec.findViewById(R.id.recycler_view);
        SignedIn.waitFor(() -> skus.getAdapter() != null && SignedIn.laidOut(skus).getChildCount() == 2);
        View red = null;
        for (int i = 0; i < skus.getChildCount(); i++) {
            TextView name = skus.getChildAt(i).findViewById(R.id.tv_spec_name);
            if (name.getText().toString().contains("Red")) {
                red = skus.getChildAt(i);
            }
        }
        ((EditText) red.findViewById(R.id.et_product_number)).setText("1");
        spec.findViewById(R.id.tv_save).performClick();
        shadowOf(pick).receiveResult(spec.getIntent(), shadowOf(spec).getResultCode(), shadowOf(spec).getResultIntent());
        SignedIn.waitFor(() -> spec.isFinishing() && picked.getText().toString().endsWith(" 6"));

        // the set's combo screen, 1 set picked, each child shown once; the list takes a second click only
        // a second (of the wall clock) after the first
        SignedIn.waitFor(() -> System.currentTimeMillis() - clicked > 1000);
        row(rows, "Tea set").findViewById(R.id.root).performClick();
        ComboDeliveryOperationActivity combo = SignedIn.next(ComboDeliveryOperationActivity.class, null);
        ((EditText) combo.findViewById(R.id.et_product_number)).setText("1");
        RecyclerView children = SignedIn.laidOut(combo.findViewById(R.id.recycler_view));
        assertEquals(2, children.getChildCount());
        assertEquals("x1 pcs", ((TextView) children.getChildAt(0).findViewById(R.id.tv_unit_name)).getText().toString());
        combo.findViewById(R.id.tv_save).performClick();
        shadowOf(pick).receiveResult(combo.getIntent(), shadowOf(combo).getResultCode(), shadowOf(combo).getResultIntent());
        SignedIn.waitFor(() -> combo.isFinishing() && picked.getText().toString().endsWith(" 5"));

        // less than the task: completing asks first, and going on delivers what was picked
        pick.findViewById(R.id.tv_complete).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.tv_right).performClick();
        SignedIn.waitFor(() -> server.server().records(s.corpId, "DeliveryOrder").size() == 1);
        assertEquals(1, delivered(s.corpId, shirt.productId, shirt.productSkuModels.get(0).skuId), 1e-9);
        assertEquals(3, delivered(s.corpId, shirt.productId, shirt.productSkuModels.get(1).skuId), 1e-9);
        assertEquals(1, delivered(s.corpId, set.productId, set.productSkuModels.get(0).skuId), 1e-9);
        JsonObject order = DeliveryFixture.only(server, s.corpId, "DeliveryOrder");
        assertEquals(5, order.get("deliverQuantity").getAsDouble(), 1e-9);
    }
}
