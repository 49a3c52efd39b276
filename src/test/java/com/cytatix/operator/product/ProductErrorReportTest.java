package com.cytatix.operator.product;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.biz.product.correction.TranErrorCorrectionActivity;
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
import org.robolectric.shadows.ShadowToast;

/**
 * Reporting wrong product text: the correction screen of a product's translation. Its entries (the
 * product detail's menu, a platform cart's row) show only for companies the platform gives the
 * translation flag, which no stand-in login carries, so the test opens it as they do.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductErrorReportTest {
    @Rule public ServerRule server = new ServerRule();

    /** The correction screen of a product, once its rows are shown. */
    private static TranErrorCorrectionActivity open(SignedIn s, long productId) {
        TranErrorCorrectionActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), productId);
        TranErrorCorrectionActivity a = s.open(SignedIn.started());
        RecyclerView rows = a.findViewById(R.id.rv_custom);
        SignedIn.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        return a;
    }

    /** The text field of the first row (the product's name), laid out. */
    private static EditText name(Activity a) {
        RecyclerView rows = Screens.laidOut(a.findViewById(R.id.rv_custom));
        SignedIn.waitFor(() -> Screens.laidOut(rows).findViewHolderForAdapterPosition(0) != null);
        return rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_value);
    }

    @Test
    public void storesTheCorrectedNameAndShowsItNextTime() {
        SignedIn s = SignedIn.company(server);
        long id = SalesFixture.product(server, s, "Green tea", "6901", 10, 5);
        TranErrorCorrectionActivity a = open(s, id);
        // no translation yet: the product's own name stands
        assertEquals("Green tea", name(a).getText().toString());
        name(a).setText(" Tea, green ");
        a.findViewById(R.id.tv_confirm).performClick();
        SignedIn.waitFor(() -> shadowOf(a).getResultCode() == Activity.RESULT_OK);
        assertEquals(a.getString(R.string.save_succeed), ShadowToast.getTextOfLatestToast());
        List<JsonObject> stored = server.server().records(s.corpId, "ProductTranslation");
        assertEquals(1, stored.size());
        assertEquals("Tea, green", stored.get(0).getAsJsonObject("translation").get("productName").getAsString());

        TranErrorCorrectionActivity again = open(s, id);
        assertEquals("Tea, green", name(again).getText().toString());
    }
}
