package com.cytatix.operator.stock;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.stockWarning.OutStockActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.server.ServerRule;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StockWarningTest {
    @Rule public ServerRule server = new ServerRule();

    /**
     * Products short of stock: one under its alarm level of 5 (2 left) and one with no alarm level
     * that is sold out are listed, one above its level is not; a search narrows the list.
     */
    @Test
    public void productsShortOfStock() {
        SignedIn s = SignedIn.company(server);
        long first = StockFixture.firstWarehouse(server, s.corpId);
        Product low = product("Rice", 5, first, 2);
        product("Beans", 0, first, 0);
        product("Salt", 5, first, 10);
        // the warning rows of the report summary open this screen
        OutStockActivity warnings = s.open(new Intent(ApplicationProvider.getApplicationContext(), OutStockActivity.class));
        RecyclerView list = warnings.findViewById(R.id.recycler_view);
        SignedIn.waitFor(() -> list.getAdapter().getItemCount() == 2);
        SignedIn.laidOut(list);
        View rice = row(list, "Rice");
        assertEquals(String.format(warnings.getString(R.string.enable_alarm1), "2", ""),
            ((TextView) rice.findViewById(R.id.tv_hint)).getText().toString());
        assertEquals(warnings.getString(R.string.enable_alarm).replace("%1$s", ""),
            ((TextView) row(list, "Beans").findViewById(R.id.tv_hint)).getText().toString().replaceAll("\\d+月\\d+日", ""));

        ((EditText) warnings.findViewById(R.id.tv_search)).setText(low.productName);
        SignedIn.waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    /** A product with an alarm level and stock set in a warehouse, as the product form and stock editor do. */
    private static Product product(String name, double alarm, long warehouseId, double stock) {
        Product product = new Product();
        product.productName = name;
        product.productNo = "P-" + name.hashCode();
        product.alarmStockCount = alarm;
        product.productId = StockFixture.api().addProduct(product).blockingFirst().data;
        StockFixture.setStock(product, warehouseId, stock);
        return product;
    }

    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (title.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }
}
