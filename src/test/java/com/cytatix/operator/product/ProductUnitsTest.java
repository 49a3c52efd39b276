package com.cytatix.operator.product;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import com.cytatix.operator.biz.product.create.AddProductActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A product with several units and its grid of prices per unit and price type. */
@RunWith(RobolectricTestRunner.class)
public class ProductUnitsTest {
    @Rule public ServerRule server = new ServerRule();

    private static void addUnit(AddProductActivity add, String name, String count) {
        add.findViewById(R.id.ll_add_unit).performClick();
        Dialog d = ProductAttributesTest.dialogWith(R.id.et_new_unit);
        ((EditText) d.findViewById(R.id.et_new_unit)).setText(name);
        ((EditText) d.findViewById(R.id.et_unit_count)).setText(count);
        d.findViewById(R.id.dialog_ok_button).performClick();
        SignedIn.waitFor(() -> !d.isShowing());
    }

    /** The price cell of a price type (by id) and a unit (by its place), the grid laid out first. */
    private static EditText cell(AddProductActivity add, long priceTypeId, int unit) {
        GridView grid = add.findViewById(R.id.gridview);
        grid.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 2000, 2000);
        return grid.findViewWithTag(priceTypeId + "-" + unit);
    }

    @Test
    public void addsUnitsAndCarriesThePriceDownTheUnits() {
        SignedIn s = SignedIn.company(server);
        AddProductActivity add = ProductAttributesTest.newProduct(s);
        ((EditText) add.findViewById(R.id.et_unit_name)).setText("bottle");

        add.findViewById(R.id.ll_add_unit).performClick();
        Dialog empty = ProductAttributesTest.dialogWith(R.id.et_new_unit);
        empty.findViewById(R.id.dialog_ok_button).performClick();
        assertEquals(add.getString(R.string.input_new_unit), ShadowToast.getTextOfLatestToast());
        ((EditText) empty.findViewById(R.id.et_new_unit)).setText("case");
        ((EditText) empty.findViewById(R.id.et_unit_count)).setText("0");
        empty.findViewById(R.id.dialog_ok_button).performClick();
        assertEquals(add.getString(R.string.input_number), ShadowToast.getTextOfLatestToast());
        empty.dismiss();
        addUnit(add, "case", "12");
        addUnit(add, "pallet", "10");

        // a price of the bottle is carried to the case (12 bottles) and the pallet (10 cases)
        cell(add, 1, 0).setText("2.5");
        SignedIn.waitFor(() -> true);
        assertEquals("30", cell(add, 1, 1).getText().toString());
        assertEquals("300", cell(add, 1, 2).getText().toString());

        JsonObject product = save(s, add, "Spring water");
        List<String> units = new ArrayList<>();
        List<Double> prices = new ArrayList<>();
        for (var u : product.getAsJsonArray("unitList")) {
            JsonObject unit = u.getAsJsonObject();
            units.add(unit.get("unitName").getAsString());
            for (var p : unit.getAsJsonArray("priceList")) {
                if (p.getAsJsonObject().get("priceTypeId").getAsLong() == 1) {
                    prices.add(p.getAsJsonObject().get("price").getAsDouble());
                }
            }
        }
        assertEquals(List.of("bottle", "case", "pallet"), units);
        assertEquals(List.of(1.0, 12.0, 120.0), ratios(product));
        assertEquals(List.of(2.5, 30.0, 300.0), prices);
    }

    @Test
    public void changingAUnitsCountRebasesTheUnitsBelowIt() {
        SignedIn s = SignedIn.company(server);
        AddProductActivity add = ProductAttributesTest.newProduct(s);
        ((EditText) add.findViewById(R.id.et_unit_name)).setText("bottle");
        addUnit(add, "case", "12");
        addUnit(add, "pallet", "10");
        // the case's row in the unit column: 6 bottles a case now, still 10 cases a pallet
        ((ViewGroup) add.findViewById(R.id.row_title_view)).getChildAt(1).performClick();
        Dialog d = ProductAttributesTest.dialogWith(R.id.et_unit_count);
        assertEquals("12", ((EditText) d.findViewById(R.id.et_unit_count)).getText().toString());
        ((EditText) d.findViewById(R.id.et_unit_count)).setText("6");
        d.findViewById(R.id.dialog_ok_button).performClick();
        SignedIn.waitFor(() -> !d.isShowing());
        assertEquals(List.of(1.0, 6.0, 60.0), ratios(save(s, add, "Still water")));
    }

    private static List<Double> ratios(JsonObject product) {
        List<Double> out = new ArrayList<>();
        product.getAsJsonArray("unitList").forEach(u -> out.add(u.getAsJsonObject().get("unitRatio").getAsDouble()));
        return out;
    }

    /** Names the product, saves it (at zero prices where asked) and returns what the stand-in stored. */
    private JsonObject save(SignedIn s, AddProductActivity add, String name) {
        ((EditText) add.findViewById(R.id.et_product_name)).setText(name);
        add.findViewById(R.id.tv_confirm).performClick();
        SignedIn.waitFor(() -> server.server().records(s.corpId, "Product").size() == 1 || zeroPriceAsked());
        if (zeroPriceAsked()) {
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
            SignedIn.waitFor(() -> server.server().records(s.corpId, "Product").size() == 1);
        }
        return server.server().records(s.corpId, "Product").get(0);
    }

    private static boolean zeroPriceAsked() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(R.id.tv_right) != null;
    }
}
