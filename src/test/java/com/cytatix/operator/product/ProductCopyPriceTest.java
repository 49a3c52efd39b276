package com.cytatix.operator.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.biz.product.copyArchive.CopyProductActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductEntranceActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductListFragment;
import com.cytatix.operator.biz.product.copyArchive.CopyProductPriceSettingActivity;
import com.cytatix.operator.biz.product.create.category.ChooseCategoryActivity;
import com.cytatix.operator.biz.product.list.ProductListActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.sales.SalesFixture;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.settings.Screens;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Copying products from an upper company with price ratios set on the copy's price screen. */
@RunWith(RobolectricTestRunner.class)
public class ProductCopyPriceTest {
    @Rule public ServerRule server = new ServerRule();

    private static CopyProductListFragment list(CopyProductActivity a) {
        return (CopyProductListFragment) a.getSupportFragmentManager().findFragmentById(R.id.product_list_fragment);
    }

    /** The price screen of a copy of both upper products (sold at 10 and 25), in no category. */
    private ActivityController<CopyProductPriceSettingActivity> priceScreen(SignedIn lower, CopyProductActivity[] copy, Intent[] started) {
        ProductListActivity products = lower.open(ProductListActivity.class);
        products.findViewById(R.id.ly_copy_product_tips).performClick();
        ActivityController<CopyProductEntranceActivity> entrance = Robolectric.buildActivity(CopyProductEntranceActivity.class, SignedIn.started()).setup();
        View upper = entrance.get().findViewById(R.id.tv_lower_corp);
        SignedIn.waitFor(() -> upper.getVisibility() == View.VISIBLE);
        upper.performClick();
        CopyProductActivity a = Robolectric.buildActivity(CopyProductActivity.class, SignedIn.started()).setup().get();
        copy[0] = a;
        SignedIn.waitFor(() -> list(a).getProducts().size() == 2);
        RecyclerView rows = list(a).getView().findViewById(R.id.rv_product);
        for (int i = 0; i < 2; i++) {
            int at = i;
            SignedIn.waitFor(() -> SignedIn.laidOut(rows).findViewHolderForAdapterPosition(at) != null);
            rows.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.iv_select).performClick();
        }
        assertEquals("2", ((TextView) a.findViewById(R.id.tv_product_number)).getText().toString());
        a.findViewById(R.id.tv_next).performClick();
        Intent choose = SignedIn.started();
        ActivityController<ChooseCategoryActivity> category = Robolectric.buildActivity(ChooseCategoryActivity.class, choose).setup();
        category.get().findViewById(R.id.tv_ok).performClick();
        shadowOf(a).receiveResult(choose, shadowOf(category.get()).getResultCode(), shadowOf(category.get()).getResultIntent());
        started[0] = SignedIn.started();
        ActivityController<CopyProductPriceSettingActivity> prices = Robolectric.buildActivity(CopyProductPriceSettingActivity.class, started[0]).setup();
        SignedIn.waitFor(() -> true);
        return prices;
    }

    /** Types a ratio into the row of this title. */
    private static void ratio(Activity prices, String title, String value) {
        RecyclerView rows = SignedIn.laidOut(prices.findViewById(R.id.rv_price_setting));
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (title.contentEquals(((TextView) row.findViewById(R.id.tv_title)).getText())) {
                ((EditText) row.findViewById(R.id.et_cost)).setText(value);
                return;
            }
        }
        throw new AssertionError("no ratio row " + title);
    }

    private JsonObject product(long corpId, String name) {
        return server.server().records(corpId, "Product").stream()
            .filter(p -> name.equals(p.get("productName").getAsString())).findFirst().orElseThrow();
    }

    private static double price(JsonObject product) {
        return product.getAsJsonArray("unitList").get(0).getAsJsonObject().getAsJsonArray("priceList").get(0).getAsJsonObject()
            .get("price").getAsDouble();
    }

    @Test
    public void copiesAtTheRatiosSetOfTheUpperCompanysPrice() {
        SignedIn upper = SignedIn.company(server);
        SalesFixture.product(server, upper, "Green tea", "6901", 10, 5);
        SalesFixture.product(server, upper, "Black tea", "6902", 25, 5);
        JsonObject firstType = server.server().records(upper.corpId, "ProductSetting").get(0).getAsJsonArray("priceTypeList").get(0).getAsJsonObject();
        SignedIn lower = SignedIn.company(server);
        server.server().linkCompanies(upper.corpId, lower.corpId);
        CopyProductActivity[] copy = new CopyProductActivity[1];
        Intent[] started = new Intent[1];
        CopyProductPriceSettingActivity prices = priceScreen(lower, copy, started).get();

        // the cost at half the upper company's price, the first price type at 130 percent
        ratio(prices, prices.getString(R.string.cost), "50");
        ratio(prices, firstType.get("priceTypeName").getAsString(), "130");
        prices.findViewById(R.id.tv_ok).performClick();
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
            && ShadowDialog.getLatestDialog().findViewById(R.id.tv_left) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_left).performClick();
        assertTrue(prices.isFinishing());
        shadowOf(copy[0]).receiveResult(started[0], shadowOf(prices).getResultCode(), shadowOf(prices).getResultIntent());
        assertTrue(copy[0].isFinishing());

        List<JsonObject> mine = server.server().records(lower.corpId, "Product");
        assertEquals(2, mine.size());
        assertEquals(13, price(product(lower.corpId, "Green tea")), 0.001);
        assertEquals(5, product(lower.corpId, "Green tea").get("productCostPrice").getAsDouble(), 0.001);
        // no decimals kept: 32.5 is rounded
        assertEquals(33, price(product(lower.corpId, "Black tea")), 0.001);
        assertEquals(13, product(lower.corpId, "Black tea").get("productCostPrice").getAsDouble(), 0.001);
        // the upper company's own prices stay
        assertEquals(10, price(product(upper.corpId, "Green tea")), 0.001);
    }
}
