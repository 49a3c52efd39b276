package com.cytatix.operator.supplier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.product.create.AddProductActivity;
import com.cytatix.operator.biz.supplier.detail.SupplierDetailActivity;
import com.cytatix.operator.biz.supplier.product.SupplierProductListActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.SettingSupplier;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.model.request.AddSaleOrderReq;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A supplier that stands for a linked upper company: its products, from its detail screen. */
@RunWith(RobolectricTestRunner.class)
public class SupplierProductsTest {
    @Rule public ServerRule server = new ServerRule();

    /** The product form: a name, save, and the zero price let stand. */
    private static void addProduct(SignedIn s, String name) {
        AddProductActivity a = s.open(AddProductActivity.class);
        ((EditText) a.findViewById(R.id.et_product_name)).setText(name);
        a.findViewById(R.id.tv_confirm).performClick();
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
            && ShadowDialog.getLatestDialog().findViewById(R.id.tv_right) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        SignedIn.waitFor(a::isFinishing);
    }

    /** A supplier of the signed-in company that is the company supCorpId (the platform links them). */
    private long addSupplier(SignedIn s, String company, long supCorpId) {
        Supplier supplier = new Supplier();
        supplier.companyName = company;
        supplier.supCorpId = supCorpId;
        KpOperatorApiManager.getInstance().getKpApi().addSupplier(supplier).blockingFirst();
        return server.server().records(s.corpId, "Supplier").stream().filter(r -> company.equals(r.get("companyName").getAsString()))
            .findFirst().get().get("supplierId").getAsLong();
    }

    /**
     * Supplier detail of North Farm → its products (Green tea and Black tea listed), Green tea synced from its
     * row into the company's own products; answers the product list screen.
     */
    private Activity syncGreenTea(SignedIn s, long farmId) {
        Activity detail = s.open(new Intent(ApplicationProvider.getApplicationContext(), SupplierDetailActivity.class)
            .putExtra("supplier_id", farmId));
        TextView name = detail.findViewById(R.id.tv_supplier_name);
        SignedIn.waitFor(() -> "North Farm".equals(name.getText().toString()));
        detail.findViewById(R.id.sji_supplier_product).performClick();
        Activity list = s.open(SignedIn.started());
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        SignedIn.waitFor(() -> shown(rows).equals(Set.of("Green tea", "Black tea")));
        List<ProductExtend> data = ((BaseQuickAdapter<ProductExtend, ?>) rows.getAdapter()).getData();
        int green = "Green tea".equals(data.get(0).product.productName) ? 0 : 1;
        SignedIn.laidOut(rows).findViewHolderForAdapterPosition(green).itemView.findViewById(R.id.ll_sync_product).performClick();
        SignedIn.waitFor(() -> own(s, "Green tea").size() == 1);
        return list;
    }

    private static Set<String> shown(RecyclerView rows) {
        Set<String> out = new HashSet<>();
        if (rows.getAdapter() != null) {
            for (Object row : ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData()) {
                out.add(((ProductExtend) row).product.productName);
            }
        }
        return out;
    }

    @Test
    public void listsTheSuppliersProductsAndSearchesThem() {
        SignedIn farm = SignedIn.company(server);
        addProduct(farm, "Green tea");
        addProduct(farm, "Black tea");
        SignedIn mill = SignedIn.company(server);
        addProduct(mill, "Rye flour");
        SignedIn s = SignedIn.company(server);
        server.server().linkCompanies(farm.corpId, s.corpId);
        server.server().linkCompanies(mill.corpId, s.corpId);
        long farmId = addSupplier(s, "North Farm", farm.corpId);
        addSupplier(s, "South Mill", mill.corpId);

        Activity detail = s.open(new Intent(ApplicationProvider.getApplicationContext(), SupplierDetailActivity.class)
            .putExtra("supplier_id", farmId));
        TextView name = detail.findViewById(R.id.tv_supplier_name);
        SignedIn.waitFor(() -> "North Farm".equals(name.getText().toString()));
        detail.findViewById(R.id.sji_supplier_product).performClick();
        Intent intent = SignedIn.started();
        assertEquals(SupplierProductListActivity.class.getName(), intent.getComponent().getClassName());
        Activity list = s.open(intent);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        SignedIn.waitFor(() -> shown(rows).equals(Set.of("Green tea", "Black tea")));

        ((SimpleActionBar) list.findViewById(R.id.action_bar)).getRightRelativeLayout().performClick();
        ((EditText) list.findViewById(R.id.et_search)).setText("Green");
        SignedIn.waitFor(() -> shown(rows).equals(Set.of("Green tea")));
        List<ProductExtend> left = ((BaseQuickAdapter<ProductExtend, ?>) rows.getAdapter()).getData();
        assertEquals(farm.corpId, left.get(0).product.corpId);
    }

    /** A product sold at the price (its first price type), as the product form sends it. */
    private static void pricedProduct(String name, double price) {
        Product p = new Product();
        p.productName = name;
        Product.Unit unit = p.unitList.get(0);
        unit.unitName = "pcs";
        unit.unitRatio = 1;
        Product.Unit.Price sale = new Product.Unit.Price();
        sale.price = price;
        sale.priceTypeCode = 1;
        sale.priceTypeStatus = 1;
        unit.priceList.add(sale);
        KpOperatorApiManager.getInstance().getKpApi().addProduct(p).blockingFirst();
    }

    /** The company's own products of the name. */
    private List<JsonObject> own(SignedIn s, String name) {
        return server.server().records(s.corpId, "Product").stream().filter(p -> name.equals(p.get("productName").getAsString())).toList();
    }

    /**
     * Supplier products: a row's Sync makes that product the company's own at the default price
     * ratios set for the supplier (cost 80 %, first price 120 % of the supplier's price); "copy to
     * my products" with all chosen adds the other and updates the first rather than adding it twice.
     */
    @Test
    public void syncsTheSuppliersProductsAsOwn() {
        SignedIn farm = SignedIn.company(server);
        pricedProduct("Green tea", 10);
        pricedProduct("Black tea", 20);
        SignedIn s = SignedIn.company(server);
        server.server().linkCompanies(farm.corpId, s.corpId);
        long farmId = addSupplier(s, "North Farm", farm.corpId);
        SettingSupplier ratios = new SettingSupplier(); // as the default price screen saves them
        ratios.supplierCorpId = farm.corpId;
        ratios.operationType = 1;
        ratios.costRatio = 80.0;
        ratios.price1Ratio = 120.0;
        KpOperatorApiManager.getInstance().getKpApi().settingSupplier(ratios).blockingFirst();

        Activity list = syncGreenTea(s, farmId);
        JsonObject unit = own(s, "Green tea").get(0).getAsJsonArray("unitList").get(0).getAsJsonObject();
        assertEquals(8, unit.get("purchasePrice").getAsDouble(), 0.001);
        assertEquals(12, unit.getAsJsonArray("priceList").get(0).getAsJsonObject().get("price").getAsDouble(), 0.001);

        list.findViewById(R.id.bt_batch).performClick();
        list.findViewById(R.id.ll_all_select).performClick();
        list.findViewById(R.id.tv_sync_product).performClick();
        SignedIn.waitFor(() -> own(s, "Black tea").size() == 1);
        assertEquals(1, own(s, "Green tea").size());
        JsonObject black = own(s, "Black tea").get(0).getAsJsonArray("unitList").get(0).getAsJsonObject();
        assertEquals(24, black.getAsJsonArray("priceList").get(0).getAsJsonObject().get("price").getAsDouble(), 0.001);
    }

    /**
     * Supplier products, Filter, Price comparison: with "No sales yet" unticked only the products this
     * company has sold (its copy of Green tea, sold once) stay on the list.
     */
    @Test
    public void untickingNoSalesYetLeavesTheProductsSoldHere() {
        SignedIn farm = SignedIn.company(server);
        pricedProduct("Green tea", 10);
        pricedProduct("Black tea", 20);
        SignedIn s = SignedIn.company(server);
        server.server().linkCompanies(farm.corpId, s.corpId);
        long farmId = addSupplier(s, "North Farm", farm.corpId);
        Activity list = syncGreenTea(s, farmId);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // one sale of the company's own Green tea, placed through the app's API as checkout does
        ProductExtend line = new ProductExtend();
        line.product = new Product();
        line.product.productId = own(s, "Green tea").get(0).get("productId").getAsLong();
        line.saleProduct = new SaleOrderData();
        line.saleProduct.productId = line.product.productId;
        SaleOrderData.Detail sold = new SaleOrderData.Detail();
        sold.quantity = 1;
        sold.price = 12;
        sold.selectPrice = 12;
        sold.unitRatio = 1;
        line.saleProduct.details.add(sold);
        KpOperatorApiManager.getInstance().getKpApi().updateShoppingCartProduct(line).blockingFirst();
        KpOperatorApiManager.getInstance().getKpApi().addOrder(new AddSaleOrderReq()).blockingFirst();

        list.findViewById(R.id.rl_filter_more).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // it opens 100 ms after the keyboard is hidden
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
            && ShadowDialog.getLatestDialog().findViewById(R.id.tv_no_sales) != null);
        Dialog drawer = ShadowDialog.getLatestDialog();
        SignedIn.laidOut(drawer.getWindow().getDecorView()).findViewById(R.id.tv_no_sales).performClick();
        drawer.findViewById(R.id.tv_confirm).performClick();
        SignedIn.waitFor(() -> shown(rows).equals(Set.of("Green tea")));
    }
}
