package com.cytatix.operator.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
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
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.settings.Screens;
import com.cytatix.operator.widget.ExpandableTextView;
import com.cytatix.operator.widget.SettingJumpItem;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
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
}
