package com.cytatix.operator.sales;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.selectProduct.SelectProductActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
import com.paifa.operator.R;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SaleOrderTest {
    @ClassRule
    public static ServerRule server = new ServerRule();

    @Test
    public void placesOrderOfSeveralProductsFromTheCart() {
        SignedIn s = SignedIn.company(server);
        SalesFixture.product(server, s, "Green tea", "6900000000011", 12.5, 100);
        SalesFixture.product(server, s, "Black tea", "6900000000028", 20, 100);
        MainActivity main = s.main();
        main.selectShoppingCartTab();
        SignedIn.waitFor(() -> true);
        main.findViewById(R.id.btn_add_product).performClick();
        SelectProductActivity select = SalesFixture.next(s, SelectProductActivity.class);
        SignedIn.waitFor(() -> SalesFixture.shows(select, "Black tea"));
        LaunchDump.dump(select);
    }
}
