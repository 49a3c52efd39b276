package com.cytatix.operator.product;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.biz.product.create.AddProductActivity;
import com.cytatix.operator.biz.product.create.barcode.AddBarcodeActivity;
import com.cytatix.operator.biz.product.create.barcode.BarcodeActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.settings.Screens;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonElement;
import com.paifa.operator.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A product's barcodes, typed on the barcode screen of the product editor. */
@RunWith(RobolectricTestRunner.class)
public class ProductBarcodeTest {
    @Rule public ServerRule server = new ServerRule();

    /** Taps the unit row's add button and types the code on the screen it opens; an empty code is refused there. */
    private static void type(BarcodeActivity barcodes, String code) {
        RecyclerView units = SignedIn.laidOut(barcodes.findViewById(R.id.recycler_view));
        SignedIn.waitFor(() -> SignedIn.laidOut(units).findViewHolderForAdapterPosition(0) != null);
        units.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_add).performClick();
        AddBarcodeActivity add = SignedIn.next(AddBarcodeActivity.class, null);
        SimpleActionBar bar = add.findViewById(R.id.simple_text_actionBar);
        bar.getRightRelativeLayout().performClick();
        assertEquals(add.getString(R.string.code_is_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_barcode)).setText(code);
        bar.getRightRelativeLayout().performClick();
        ProductAttributesTest.returnTo(barcodes, add);
    }

    @Test
    public void typesTwoBarcodesAndSavesThemWithTheProduct() {
        SignedIn s = SignedIn.company(server);
        AddProductActivity editor = ProductAttributesTest.newProduct(s);
        editor.findViewById(R.id.sji_barcode).performClick();
        BarcodeActivity barcodes = SignedIn.next(BarcodeActivity.class, null);
        type(barcodes, "6901234567892");
        type(barcodes, "6901234567908");
        barcodes.onBackPressed();
        ProductAttributesTest.returnTo(editor, barcodes);

        ((EditText) editor.findViewById(R.id.et_product_name)).setText("Green tea");
        editor.findViewById(R.id.tv_confirm).performClick();
        ProductBatchTest.confirm();
        SignedIn.waitFor(() -> server.server().records(s.corpId, "Product").size() == 1 && editor.isFinishing());
        List<String> codes = new ArrayList<>();
        for (JsonElement b : server.server().records(s.corpId, "Product").get(0).getAsJsonArray("unitList").get(0)
            .getAsJsonObject().getAsJsonArray("barcodeList")) {
            codes.add(b.getAsJsonObject().get("barcodeValue").getAsString());
        }
        assertEquals(List.of("6901234567892", "6901234567908"), codes);
    }
}
