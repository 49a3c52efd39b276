package com.cytatix.operator.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.product.create.AddProductActivity;
import com.cytatix.operator.biz.product.list.ProductListActivity;
import com.cytatix.operator.biz.product.productDetail.ProductDetailActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.settings.Screens;
import com.cytatix.operator.widget.ExpandableTextView;
import com.cytatix.operator.widget.SettingJumpItem;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Viewing a product: a row of the product list opens its detail, loaded from the server. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {
    @Rule public ServerRule server = new ServerRule();

    /** The drawer's product entry, the row of the named product, and its detail screen once loaded. */
    private static ProductDetailActivity openDetail(SignedIn s, String name) {
        MainActivity main = s.main();
        main.findViewById(R.id.tv_product).performClick();
        ProductListActivity list = SignedIn.next(ProductListActivity.class, null);
        SignedIn.waitFor(() -> ProductBatchTest.adapter(list) != null && ProductBatchTest.adapter(list).getData().size() == 2);
        ProductBatchTest.choose(list, name);
        ProductDetailActivity detail = SignedIn.next(ProductDetailActivity.class, null);
        TextView title = detail.findViewById(R.id.pd_view).findViewById(R.id.tv_title);
        SignedIn.waitFor(() -> title.getText().toString().contains(name));
        return detail;
    }

    @Test
    public void showsTheTappedProductEditsItAndClosesOnceItIsDeleted() {
        SignedIn s = SignedIn.company(server);
        ProductEditTest.addProduct(s, server, "Green tea", "", 1);
        ProductEditTest.addProduct(s, server, "Black tea", "from Yunnan", 2);
        JsonObject stored = server.server().records(s.corpId, "Product").get(1);
        ProductDetailActivity detail = openDetail(s, "Black tea");

        assertEquals("Black tea", ((TextView) detail.findViewById(R.id.pd_view).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(detail.getString(R.string.remark) + ": from Yunnan",
            String.valueOf(((ExpandableTextView) detail.findViewById(R.id.pd_view).findViewById(R.id.tv_remark)).getText()));
        assertEquals("", ((SettingJumpItem) detail.findViewById(R.id.sji_barcode)).getValue());
        // the admin has the product rights: cost and stock show
        assertEquals(View.VISIBLE, detail.findViewById(R.id.sji_cost).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_stock_info).getVisibility());

        // more → edit opens the editor on this product
        shadowOf((Application) ApplicationProvider.getApplicationContext()).clearNextStartedActivities();
        detail.findViewById(R.id.tv_more).performClick();
        SignedIn.waitFor(() -> true);
        PopupWindow popup = shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow();
        RecyclerView items = SignedIn.laidOut(popup.getContentView().findViewById(R.id.list));
        ProductBatchTest.withText(items, detail.getString(R.string.edit)).performClick();
        Intent edit = SignedIn.started();
        assertEquals(AddProductActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(stored.get("productId").getAsLong(), edit.getLongExtra("product_id", 0));
        assertFalse(edit.getBooleanExtra("add_product", true));

        // the detail is read from the server: a product deleted there closes the screen
        long id = stored.get("productId").getAsLong();
        SignedIn.<VoidResp>call(cb -> DIProvider.getStockManager().getProductManager().deleteProduct(id, cb));
        ProductDetailActivity gone = s.open(new Intent(ApplicationProvider.getApplicationContext(), ProductDetailActivity.class)
            .putExtra("product_id", id).putExtra("module", 6));
        SignedIn.waitFor(gone::isFinishing);
        assertEquals(1, server.server().records(s.corpId, "Product").size());
    }

    /**
     * A product whose specs have their own prices (status bit 0x80, one spec, Red at 10 and Blue at
     * 12 by price type 1) shows its SKU price table: Price 1's column reads each SKU's price.
     */
    @Test
    public void showsThePriceOfEachSkuOfAProductPricedBySpec() {
        SignedIn s = SignedIn.company(server);
        Product p = new Product();
        p.productName = "T-shirt";
        p.productStatus = 1 | 0x80;
        p.unitList.get(0).unitName = "pcs";
        p.unitList.get(0).unitRatio = 1;
        Spec colour = new Spec();
        colour.specId = 1;
        colour.specName = "Colour";
        p.specDetailList.add(colour);
        // every price type, of the unit and of each SKU, as the product editor gives them
        List<ProductSetting.PriceType> types = AppManager.getInstance().getSyncManager().getProductSettingCopy().priceTypeAuthorityList();
        for (ProductSetting.PriceType type : types) {
            Product.Unit.Price price = new Product.Unit.Price();
            price.priceTypeId = type.priceTypeId;
            price.priceTypeCode = type.priceTypeCode;
            price.name = type.priceTypeName;
            p.unitList.get(0).priceList.add(price);
        }
        for (String name : new String[] {"Red", "Blue"}) {
            SpecElement value = new SpecElement();
            value.specId = 1;
            value.elementId = colour.specElements.size() + 11;
            value.elementName = name;
            colour.specElements.add(value);
            ProductSkuModel sku = new ProductSkuModel();
            Element element = new Element();
            element.specId = 1;
            element.elementId = value.elementId;
            element.elementName = name;
            sku.elements.add(element);
            for (ProductSetting.PriceType type : types) {
                ProductSkuModel.PriceList price = new ProductSkuModel.PriceList();
                price.priceTypeId = type.priceTypeId;
                price.priceTypeCode = type.priceTypeCode;
                price.name = type.priceTypeName;
                price.price = type.priceTypeCode == 1 ? 10 + 2 * colour.specElements.indexOf(value) : 0;
                sku.priceList.add(price);
            }
            p.productSkuModels.add(sku);
        }
        long id = SignedIn.<Long>call(cb -> AppManager.getInstance().getProductManager().addProduct(p, cb));
        ProductDetailActivity detail = s.open(new Intent(ApplicationProvider.getApplicationContext(), ProductDetailActivity.class)
            .putExtra("product_id", id).putExtra("module", 6));
        TextView title = detail.findViewById(R.id.pd_view).findViewById(R.id.tv_title);
        SignedIn.waitFor(() -> title.getText().toString().contains("T-shirt"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_smartTable).getVisibility());

        // the texts the table draws, column by column
        View table = detail.findViewById(R.id.smartTable);
        List<String> drawn = new ArrayList<>();
        table.draw(new Canvas(Bitmap.createBitmap(Math.max(1, table.getWidth()), Math.max(1, table.getHeight()), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        String price1 = types.stream().filter(t -> t.priceTypeCode == 1).findFirst().orElseThrow().priceTypeName;
        int column = drawn.indexOf(price1);
        assertEquals(List.of(price1, "10", "12"), column < 0 ? drawn : drawn.subList(column, Math.min(column + 3, drawn.size())));
    }
}
