package com.cytatix.operator.product;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.RadioButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.server.ServerRule;
import com.paifa.operator.R;
import java.util.Set;
import java.util.TreeSet;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Searching products from the product tab's search button. */
@RunWith(RobolectricTestRunner.class)
public class ProductSearchTest {
    @Rule public ServerRule server = new ServerRule();

    private static Set<String> shown(SearchActivity search) {
        Set<String> names = new TreeSet<>();
        BaseQuickAdapter<?, ?> rows = ProductBatchTest.adapter(search);
        if (rows != null) {
            for (Object row : rows.getData()) {
                names.add(((ProductExtend) row).product.productName);
            }
        }
        return names;
    }

    @Test
    public void findsProductsByPartOfTheirName() {
        SignedIn s = SignedIn.company(server);
        ProductEditTest.addProduct(s, server, "Green tea", "", 1);
        ProductEditTest.addProduct(s, server, "Black tea", "", 2);
        ProductEditTest.addProduct(s, server, "Coffee beans", "", 3);
        MainActivity main = s.main();
        ((RadioButton) main.findViewById(R.id.product_radio_button)).setChecked(true);
        SignedIn.waitFor(() -> main.findViewById(R.id.iv_search) != null);
        main.findViewById(R.id.iv_search).performClick();
        SearchActivity search = SignedIn.next(SearchActivity.class, null);
        EditText box = search.findViewById(R.id.search_edit);

        box.setText("tea");
        SignedIn.waitFor(() -> shown(search).equals(Set.of("Black tea", "Green tea")));
        box.setText("coffee");
        SignedIn.waitFor(() -> shown(search).equals(Set.of("Coffee beans")));
        box.setText("juice");
        SignedIn.waitFor(() -> shown(search).isEmpty());
        assertEquals(3, server.server().records(s.corpId, "Product").size());
    }
}
