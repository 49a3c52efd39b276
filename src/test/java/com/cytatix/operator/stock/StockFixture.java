package com.cytatix.operator.stock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.stock.product.EditStockActivity;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailNewActivity;
import com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingActivity;
import com.cytatix.operator.biz.stockorder.instock.InStockTaskActivity;
import com.cytatix.operator.databinding.ActivityInStockOrderplacingBinding;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.TransferOrder;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.cytatix.operator.remote.KpOperatorApi;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.model.request.AddOrUpdateStockOrderRequest;
import com.cytatix.operator.remote.model.request.AddStockOrderFinanceRequest;
import com.cytatix.operator.remote.model.request.AddTransferOrderReq;
import com.cytatix.operator.remote.model.request.EditStockRequest;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.server.Stock;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.List;
import org.robolectric.RuntimeEnvironment;

/** Shared by the stock tests: products and stock orders made through the app's API, and stock read back from the stand-in. */
final class StockFixture {
    private StockFixture() {
    }

    static KpOperatorApi api() {
        return KpOperatorApiManager.getInstance().getKpApi();
    }

    /** Adds a product to the catalogue, as the product form does. */
    static Product product(String name) {
        Product product = new Product();
        product.productName = name;
        product.productNo = "P-" + name.hashCode();
        product.productId = api().addProduct(product).blockingFirst().data;
        return product;
    }

    /** Adds a product whose unit carries this barcode, as the product form sends a scanned or typed code. */
    static Product product(String name, String barcode) {
        Product product = new Product();
        product.productName = name;
        product.productNo = "P-" + name.hashCode();
        com.cytatix.operator.pojo.Barcode code = new com.cytatix.operator.pojo.Barcode();
        code.barcodeValue = barcode;
        product.unitList.get(0).barcodeList.add(code);
        product.productId = api().addProduct(product).blockingFirst().data;
        return product;
    }

    /**
     * Places a stock order that waits for its goods, as the purchase page does: each product goes
     * into the stock cart with its quantity at the price, then the cart is placed.
     */
    static StockOrder stockOrder(double price, Product[] products, double... quantities) {
        for (int i = 0; i < products.length; i++) {
            StockOrderProduct line = new StockOrderProduct();
            line.productId = products[i].productId;
            line.quantityUnitRatio = 1;
            line.priceUnitRatio = 1;
            StockOrderProduct.Detail sku = new StockOrderProduct.Detail();
            sku.quantity = quantities[i];
            sku.purchasePrice = price;
            line.skuList.add(sku);
            line.quantity = quantities[i];
            api().updateStockShoppingCartProduct(line).blockingFirst();
        }
        return api().addStockOrder(new AddOrUpdateStockOrderRequest()).blockingFirst().data.stockOrder;
    }

    /**
     * Readies a company for the warehouse screen's tabs as its owner would: the edition with the
     * warehouse tabs (set as the real server would for such a company), a second warehouse for the
     * signed-in staff (warehouse settings) and the department bit 2 on in the company settings;
     * the app's caches are loaded again. Returns the new warehouse's id.
     */
    static long warehouseSetup(ServerRule server, SignedIn s) {
        BasicDataManager data = AppManager.getInstance().getSyncManager();
        warehouseEdition(server, s);
        SignedIn.call(cb -> data.addWarehouse("Warehouse 2", 2, new java.util.ArrayList<>(java.util.List.of(s.staffId)), cb));
        CorporationSetting setting = data.getCorporationSetting();
        setting.departmentFlag |= 2;
        SignedIn.call(cb -> data.updateCorporationSetting4(setting, cb));
        SignedIn.call(cb -> data.loadStaffWarehouseOnlyStart(cb));
        SignedIn.call(cb -> data.fetchWarehouseList(cb));
        long first = firstWarehouse(server, s.corpId);
        return server.server().records(s.corpId, "Warehouse").stream().mapToLong(w -> w.get("warehouseId").getAsLong())
            .filter(id -> id != first).findFirst().getAsLong();
    }

    /** The edition with the warehouse tabs, set as the real server would for such a company; the app loads the company again. */
    static void warehouseEdition(ServerRule server, SignedIn s) {
        Stock.setCorpVersion(server.server(), s.corpId, 1);
        SignedIn.call(cb -> AppManager.getInstance().getSyncManager().loadCorporation(cb));
    }

    static long firstWarehouse(ServerRule server, long corpId) {
        return server.server().records(corpId, "Warehouse").get(0).get("warehouseId").getAsLong();
    }

    /** Sets a product's stock in a warehouse, as the stock editor does. */
    static void setStock(Product product, long warehouseId, double stock) {
        EditStockRequest req = new EditStockRequest();
        req.productId = product.productId;
        req.warehouseId = warehouseId;
        req.stock = stock;
        SignedIn.<VoidResp>call(cb -> AppManager.getInstance().getProductManager().updateStock(req, cb));
    }

    /** What the stand-in holds of a product in one warehouse. */
    static double onHand(ServerRule server, long corpId, long productId, long warehouseId) {
        for (JsonObject p : server.server().records(corpId, "Product")) {
            if (p.get("productId").getAsLong() == productId && p.has("stocks")) {
                for (com.google.gson.JsonElement w : p.getAsJsonArray("stocks")) {
                    if (w.getAsJsonObject().get("warehouseId").getAsLong() == warehouseId) {
                        return w.getAsJsonObject().has("warehouseStock") ? w.getAsJsonObject().get("warehouseStock").getAsDouble() : 0;
                    }
                }
            }
        }
        return 0;
    }

    /** Opens the in-stock task of a stock order of one line, as the app does, once its number and line have loaded. */
    static Activity task(SignedIn s, long orderId) {
        return task(s, orderId, 1);
    }

    /** Opens the in-stock task of a stock order, as the app does, once its number and its count of lines have loaded. */
    static Activity task(SignedIn s, long orderId, int count) {
        Activity task = s.open(new Intent(ApplicationProvider.getApplicationContext(), InStockTaskActivity.class).putExtra("order_id", orderId));
        RecyclerView lines = task.findViewById(R.id.rv_product);
        SignedIn.waitFor(() -> ((TextView) task.findViewById(R.id.tv_order_number)).length() > 0 && lines.getAdapter().getItemCount() == count);
        SignedIn.laidOut(lines);
        return task;
    }

    /**
     * Opens the stock tab of the line of a stock order's in-stock task (the line's screen, second
     * tab), where the stock editor opens from; returns its rows, one per warehouse (two).
     */
    static RecyclerView stockTab(SignedIn s, long orderId) {
        RecyclerView lines = task(s, orderId).findViewById(R.id.rv_product);
        lines.getChildAt(0).performClick();
        InStockOrderPlacingActivity line = SignedIn.next(InStockOrderPlacingActivity.class, null);
        ViewGroup tabs = (ViewGroup) ActivityInStockOrderplacingBinding.bind(((ViewGroup) line.findViewById(android.R.id.content)).getChildAt(0))
            .orderPlacingActionbar.tabLayout.getChildAt(0);
        tabs.getChildAt(1).performClick();
        RecyclerView stock = line.findViewById(R.id.rv_stock);
        SignedIn.waitFor(() -> stock.getAdapter() != null && stock.getAdapter().getItemCount() == 2);
        return SignedIn.laidOut(stock);
    }

    /** The row of the stock tab that shows the warehouse. */
    static View row(RecyclerView stock, String warehouse) {
        for (int i = 0; i < stock.getChildCount(); i++) {
            if (warehouse.contentEquals(((TextView) stock.getChildAt(i).findViewById(R.id.tv_sku_title)).getText())) {
                return stock.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + warehouse);
    }

    /** Opens the stock editor from the stock tab's row of the warehouse. */
    static EditStockActivity editor(RecyclerView stock, String warehouse) {
        row(stock, warehouse).performClick();
        return SignedIn.next(EditStockActivity.class, null);
    }

    /**
     * A product without specs, counted in bags, as the product form sends it, with its stock set to
     * 10 in the first warehouse and 4 in a second one made for it (warehouseSetup); returns it.
     */
    static Product bagsInTwoWarehouses(ServerRule server, SignedIn s, String name) {
        long second = warehouseSetup(server, s);
        Product product = new Product();
        product.productName = name;
        product.productNo = "P-" + name.hashCode();
        product.unitList.get(0).unitName = "bag";
        product.unitList.get(0).unitRatio = 1;
        product.productSkuModels.add(new ProductSkuModel());
        product.productId = api().addProduct(product).blockingFirst().data;
        setStock(product, firstWarehouse(server, s.corpId), 10);
        setStock(product, second, 4);
        return product;
    }

    /** Transfers qty of a product from the first warehouse to the second, completed as the transfer cart's checkout sends it. */
    static TransferOrder transfer(ServerRule server, SignedIn s, Product product, double qty) {
        List<JsonObject> warehouses = server.server().records(s.corpId, "Warehouse");
        TransferOrderProduct line = new TransferOrderProduct();
        line.productId = product.productId;
        line.fromWarehouseId = warehouses.get(0).get("warehouseId").getAsLong();
        line.quantity = qty;
        line.quantityUnitRatio = 1;
        api().updateTransferOrderProduct(line).blockingFirst();
        AddTransferOrderReq req = new AddTransferOrderReq();
        req.fromWarehouseId = line.fromWarehouseId;
        req.toWarehouseId = warehouses.get(1).get("warehouseId").getAsLong();
        req.orderStatus = 1;
        return api().addTransferOrder(req).blockingFirst().data.transferOrderEntity;
    }

    /** Adds a supplier as the supplier form does; returns its id. */
    static long supplier(ServerRule server, SignedIn s, String name, String company) {
        Supplier supplier = new Supplier();
        supplier.supplierName = name;
        supplier.companyName = company;
        api().addSupplier(supplier).blockingFirst();
        return server.server().records(s.corpId, "Supplier").stream().filter(r -> name.equals(r.get("supplierName").getAsString()))
            .findFirst().get().get("supplierId").getAsLong();
    }

    /** Pays part of a stock order in cash, as the pay screen sends it. */
    static void pay(SignedIn s, StockOrder order, double amount) {
        AddStockOrderFinanceRequest pay = new AddStockOrderFinanceRequest();
        pay.corpId = s.corpId;
        pay.staffId = s.staffId;
        pay.orderId = order.orderId;
        pay.realPayAmount = amount;
        pay.payTypeName = "Cash";
        pay.payTime = System.currentTimeMillis();
        pay.sysVersion = order.sysVersion;
        api().addStockOrderFinance(pay).blockingFirst();
    }

    /** Opens a stock order's detail as the stock order list's row does, once its buttons are built. */
    static StockOrderDetailNewActivity detail(SignedIn s, long orderId) {
        StockOrderDetailNewActivity detail = s.open(new Intent(ApplicationProvider.getApplicationContext(), StockOrderDetailNewActivity.class)
            .putExtra("order_id", orderId));
        ViewGroup options = detail.findViewById(R.id.ll_option);
        SignedIn.waitFor(() -> options.getChildCount() > 0);
        return detail;
    }

    /** A button of the detail, from its row or, beyond the first ones, from "more". */
    static View option(StockOrderDetailNewActivity detail, int text) {
        ViewGroup options = detail.findViewById(R.id.ll_option);
        View button = findText(options, detail.getString(text));
        if (button == null) {
            findText(options, detail.getString(R.string.more)).performClick();
            View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            SignedIn.laidOut(popup);
            button = findText(popup, detail.getString(text));
            while (!button.hasOnClickListeners()) {
                button = (View) button.getParent();
            }
        }
        return button;
    }

    static View findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View t = findText(((ViewGroup) v).getChildAt(i), text);
            if (t != null) {
                return t;
            }
        }
        return null;
    }
}
