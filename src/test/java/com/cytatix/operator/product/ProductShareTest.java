package com.cytatix.operator.product;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.RadioButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.product.MainProductsFragment;
import com.cytatix.operator.biz.product.list.multipleSelect.shareNew.ShareProductActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.settings.Screens;
import com.cytatix.operator.utils.SerializeUtils;
import com.paifa.operator.R;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Sharing a product from its row in the product tab. The share card is a picture the real server
 * renders; the stand-in answers "not available", so the share screen closes again.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductShareTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void theRowsShareOpensTheShareScreenOfThatProduct() {
        SignedIn s = SignedIn.company(server);
        ProductEditTest.addProduct(s, server, "Green tea", "", 1);
        ProductEditTest.addProduct(s, server, "Black tea", "", 2);
        long black = server.server().records(s.corpId, "Product").get(1).get("productId").getAsLong();
        MainActivity main = s.main();
        ((RadioButton) main.findViewById(R.id.product_radio_button)).setChecked(true);
        SignedIn.waitFor(() -> products(main) != null && Screens.row(products(main), R.id.tv_title, "Black tea") != null);
        View row = Screens.row(products(main), R.id.tv_title, "Black tea");
        row.findViewById(R.id.tv_share).performClick();

        ShareProductActivity share = SignedIn.next(ShareProductActivity.class, null);
        assertEquals("Black tea", share.getIntent().getStringExtra("product_name"));
        assertEquals(List.of(black), SerializeUtils.deserialize(share.getIntent().getByteArrayExtra("product_id")));
        SignedIn.waitFor(share::isFinishing);
    }

    /** The list of the product tab. */
    private static RecyclerView products(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainProductsFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        return null;
    }
}
