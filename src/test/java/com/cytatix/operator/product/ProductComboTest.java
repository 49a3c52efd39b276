package com.cytatix.operator.product;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.product.create.AddProductActivity;
import com.cytatix.operator.biz.product.create.comboSetting.ComboProductQtyActivity;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.selectProduct.SelectProductActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SubProduct;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.settings.Screens;
import com.cytatix.operator.widget.BottomListDialog;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A combo product: its children picked with their quantities, priced at their sum and saved with it.
 * Its two children are products without specs, each filed under its own one SKU.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductComboTest {
    @Rule public ServerRule server = new ServerRule();

    /** A product sold at this price (price type 1, by its id as the product editor gives it), added through the app. */
    static void product(String name, double price, Product.Unit... more) {
        Product p = new Product();
        p.productName = name;
        p.productStatus = 1;
        p.unitList.get(0).unitName = "pcs";
        p.unitList.get(0).unitRatio = 1;
        Product.Unit.Price sale = new Product.Unit.Price();
        sale.price = price;
        sale.priceTypeCode = 1;
        sale.priceTypeStatus = 1;
        sale.priceTypeId = AppManager.getInstance().getSyncManager().getProductSettingCopy().priceTypeAuthorityList().stream()
            .filter(t -> t.priceTypeCode == 1).findFirst().orElseThrow().priceTypeId;
        p.unitList.get(0).priceList.add(sale);
        p.unitList.addAll(java.util.List.of(more));
        SignedIn.<Long>call(cb -> AppManager.getInstance().getProductManager().addProduct(p, cb));
    }

    /** The id of the one SKU the stand-in keeps for a product without specs. */
    private static long skuOf(JsonObject product) {
        assertEquals(1, product.getAsJsonArray("productSkuModels").size());
        return product.getAsJsonArray("productSkuModels").get(0).getAsJsonObject().get("skuId").getAsLong();
    }

    /** The row of this product in the child picker. */
    private static View row(SelectProductActivity picker, String name) {
        RecyclerView list = SignedIn.laidOut(picker.findViewById(R.id.recycler_view));
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            int pos = list.getChildAdapterPosition(row) - ProductBatchTest.adapter(picker).getHeaderLayoutCount();
            Object item = pos < 0 ? null : ProductBatchTest.adapter(picker).getItem(pos);
            if (item instanceof ProductExtend && name.equals(((ProductExtend) item).product.productName)) {
                return row;
            }
        }
        throw new AssertionError("no row of " + name);
    }

    @Test
    public void makesAComboOfTwoProductsAtTheSumOfTheirPrices() {
        SignedIn s = SignedIn.company(server);
        product("Green tea", 10);
        product("Black tea", 20);
        // the product tab's add button on its combo tab
        AddProductActivity a = s.open(AddProductActivity.createIntent(ApplicationProvider.getApplicationContext(), -1L, "", true, true, -1, null));
        a.findViewById(R.id.tv_confirm).performClick();
        assertEquals(a.getString(R.string.combo_name_hint), ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_product_name)).setText("Tea set");
        a.findViewById(R.id.tv_confirm).performClick();
        assertEquals(a.getString(R.string.add_combo_product_error), ShadowToast.getTextOfLatestToast());

        // the child picker: the row's plus twice, then the row itself opens its quantity screen
        a.findViewById(R.id.iv_add_child_product).performClick();
        SelectProductActivity picker = SignedIn.next(SelectProductActivity.class, null);
        SignedIn.waitFor(() -> ProductBatchTest.adapter(picker) != null && ProductBatchTest.adapter(picker).getData().size() == 2);
        row(picker, "Black tea").findViewById(R.id.iv_add).performClick();
        row(picker, "Black tea").findViewById(R.id.iv_add).performClick();
        RecyclerView children = a.findViewById(R.id.rv_combo_child_product);
        SignedIn.waitFor(() -> children.getAdapter().getItemCount() == 1
            && ((SubProduct) ((BaseQuickAdapter<?, ?>) children.getAdapter()).getItem(0)).quantity == 2);
        row(picker, "Black tea").findViewById(R.id.root).performClick();
        ComboProductQtyActivity qty = SignedIn.next(ComboProductQtyActivity.class, null);
        EditText field = qty.findViewById(R.id.et_qty);
        SignedIn.waitFor(() -> "pcs".contentEquals(((TextView) qty.findViewById(R.id.tv_qty_unit)).getText()));
        field.setText("");
        qty.findViewById(R.id.tv_save).performClick();
        assertEquals(qty.getString(R.string.input_qty_hint), ShadowToast.getTextOfLatestToast());
        field.setText("3");
        qty.findViewById(R.id.tv_save).performClick();
        SignedIn.waitFor(() -> qty.isFinishing()
            && ((SubProduct) ((BaseQuickAdapter<?, ?>) children.getAdapter()).getItem(0)).quantity == 3);
        // a second product without specs joins the first rather than replacing it
        row(picker, "Green tea").findViewById(R.id.iv_add).performClick();
        SignedIn.waitFor(() -> SignedIn.laidOut(children).getChildCount() == 2);
        assertEquals("Green tea", ((TextView) children.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());

        // the other price types stay at zero: save anyway
        a.findViewById(R.id.tv_confirm).performClick();
        ProductBatchTest.confirm();
        SignedIn.waitFor(() -> server.server().records(s.corpId, "Product").size() == 3 && a.isFinishing());
        JsonObject combo = server.server().records(s.corpId, "Product").get(2);
        assertEquals("Tea set", combo.get("productName").getAsString());
        JsonObject child = combo.getAsJsonArray("subProducts").get(0).getAsJsonObject();
        JsonObject other = combo.getAsJsonArray("subProducts").get(1).getAsJsonObject();
        assertEquals(2, combo.getAsJsonArray("subProducts").size());
        assertEquals("Black tea", child.get("productName").getAsString());
        assertEquals(3, child.get("quantity").getAsDouble(), 0);
        assertEquals("Green tea", other.get("productName").getAsString());
        assertEquals(1, other.get("quantity").getAsDouble(), 0);
        assertEquals(skuOf(server.server().records(s.corpId, "Product").get(1)), child.get("skuId").getAsLong());
        assertEquals(skuOf(server.server().records(s.corpId, "Product").get(0)), other.get("skuId").getAsLong());
        assertEquals(70, combo.getAsJsonArray("unitList").get(0).getAsJsonObject().getAsJsonArray("priceList").get(0)
            .getAsJsonObject().get("price").getAsDouble(), 0.001);
    }

    @Test
    public void aChildsQuantityOpenedAgainKeepsTheUnitItWasSetIn() {
        SignedIn s = SignedIn.company(server);
        product("Green tea", 10, new Product.Unit("box", 6));
        AddProductActivity a = s.open(AddProductActivity.createIntent(ApplicationProvider.getApplicationContext(), -1L, "", true, true, -1, null));
        a.findViewById(R.id.iv_add_child_product).performClick();
        SelectProductActivity picker = SignedIn.next(SelectProductActivity.class, null);
        SignedIn.waitFor(() -> ProductBatchTest.adapter(picker) != null && ProductBatchTest.adapter(picker).getData().size() == 1);
        row(picker, "Green tea").findViewById(R.id.iv_add).performClick();
        RecyclerView children = a.findViewById(R.id.rv_combo_child_product);
        SignedIn.waitFor(() -> children.getAdapter().getItemCount() == 1);
        // the quantity screen: 2 boxes
        row(picker, "Green tea").findViewById(R.id.root).performClick();
        ComboProductQtyActivity qty = SignedIn.next(ComboProductQtyActivity.class, null);
        // the unit label shows the product's unit once the product has loaded
        SignedIn.waitFor(() -> "pcs".contentEquals(((TextView) qty.findViewById(R.id.tv_qty_unit)).getText()));
        qty.findViewById(R.id.ll_qty_unit).performClick();
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomListDialog && ShadowDialog.getLatestDialog().isShowing());
        SignedIn.laidOut((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_content)).getChildAt(1).performClick();
        ((EditText) qty.findViewById(R.id.et_qty)).setText("2");
        qty.findViewById(R.id.tv_save).performClick();
        SignedIn.waitFor(() -> qty.isFinishing() && ((SubProduct) ((BaseQuickAdapter<?, ?>) children.getAdapter()).getItem(0)).unitIndex == 1);
        // opened again, it shows boxes and saves them as boxes
        row(picker, "Green tea").findViewById(R.id.root).performClick();
        ComboProductQtyActivity again = SignedIn.next(ComboProductQtyActivity.class, null);
        TextView unit = again.findViewById(R.id.tv_qty_unit);
        SignedIn.waitFor(() -> !ApplicationProvider.getApplicationContext().getString(R.string.unit).contentEquals(unit.getText()));
        assertEquals("box", unit.getText().toString());
        again.findViewById(R.id.tv_save).performClick();
        SignedIn.waitFor(again::isFinishing);
        SubProduct line = (SubProduct) ((BaseQuickAdapter<?, ?>) children.getAdapter()).getItem(0);
        assertEquals(2, line.quantity, 0);
        assertEquals(1, line.unitIndex);
    }
}
