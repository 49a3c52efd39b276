package com.cytatix.operator.settings;

import static com.cytatix.operator.settings.Screens.tapToOpen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The lists kept from the product settings: categories and default unit rules. */
@RunWith(RobolectricTestRunner.class)
public class ProductListsTest {
    @Rule
    public ServerRule server = new ServerRule();

    private static Activity productSettings(SignedIn s) {
        Activity settings = s.open(SettingActivity.createIntent(ApplicationProvider.getApplicationContext()));
        settled(); // the settings screen's own load too: its dialog would stand over the next screen's
        Activity products = s.open(tapToOpen(settings, R.id.sji_product_setting));
        settled(); // the screen's own load done before a list opens from it
        return products;
    }

    /** The dialog the screen shows with this input view. */
    private static Dialog shownDialog(int input) {
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
            && ShadowDialog.getLatestDialog().findViewById(input) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static void settled() {
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    private void addCategory(Activity categories, String name, int count, SignedIn s) {
        ((SimpleActionBar) categories.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        Dialog edit = shownDialog(R.id.et_content);
        ((EditText) edit.findViewById(R.id.et_content)).setText(name);
        edit.findViewById(R.id.tv_ok).performClick();
        RecyclerView rows = categories.findViewById(R.id.rv_goods_category);
        SignedIn.waitFor(() -> server.server().records(s.corpId, "Category").size() == count
            && rows.getAdapter().getItemCount() == count);
        settled();
    }

    @Test
    public void categoriesAreAdded() {
        SignedIn s = SignedIn.company(server);
        Activity categories = s.open(tapToOpen(productSettings(s), R.id.sji_product_category));
        SimpleActionBar bar = categories.findViewById(R.id.top_bar);
        SignedIn.waitFor(() -> bar.getRightRelativeLayout().getVisibility() == View.VISIBLE);
        settled();
        // the bar's add reads Add; the top level is no category, so it has no name to edit
        assertEquals(categories.getString(R.string.add), bar.getRightTextView().getText().toString());
        assertFalse(categories.findViewById(R.id.iv_edit).isShown());

        bar.getRightRelativeLayout().performClick();
        Dialog empty = shownDialog(R.id.et_content);
        empty.findViewById(R.id.tv_ok).performClick();
        assertEquals(categories.getString(R.string.type_name_is_null), ShadowToast.getTextOfLatestToast());
        empty.dismiss();

        addCategory(categories, "Drinks", 1, s);
        addCategory(categories, "Snacks", 2, s);
        List<JsonObject> saved = server.server().records(s.corpId, "Category");
        assertEquals("Drinks", saved.get(0).get("categoryName").getAsString());
        assertEquals("Snacks", saved.get(1).get("categoryName").getAsString());
        assertNotNull(Screens.row(categories.findViewById(R.id.rv_goods_category), R.id.tv_title, "Snacks"));
    }

    private void addRule(Activity rules, String offer, String order, int count, SignedIn s) {
        ((SimpleActionBar) rules.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        Dialog rule = shownDialog(R.id.et_offer_unit);
        ((EditText) rule.findViewById(R.id.et_offer_unit)).setText(offer);
        ((EditText) rule.findViewById(R.id.et_order_unit)).setText(order);
        rule.findViewById(R.id.tv_save).performClick();
        RecyclerView rows = rules.findViewById(R.id.list_view);
        SignedIn.waitFor(() -> server.server().records(s.corpId, "UnitRule").size() == count
            && rows.getAdapter().getItemCount() == count + 1); // the rows and the tip below them
        settled();
    }

    @Test
    public void unitRulesAreSwitchedOnAndAdded() {
        SignedIn s = SignedIn.company(server);
        Activity rules = s.open(tapToOpen(productSettings(s), R.id.sji_default_unit_rule));
        View list = rules.findViewById(R.id.list_view);
        CompoundButton on = rules.findViewById(R.id.sc_unit);
        settled();
        assertEquals(View.GONE, list.getVisibility());
        on.setChecked(true);
        SignedIn.waitFor(() -> list.getVisibility() == View.VISIBLE);
        settled();
        JsonObject setting = server.server().records(s.corpId, "ProductSetting").get(0);
        assertEquals(0x800, setting.get("productFlag").getAsLong() & 0x800);

        ((SimpleActionBar) rules.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        Dialog empty = shownDialog(R.id.et_offer_unit);
        ((EditText) empty.findViewById(R.id.et_offer_unit)).setText("box");
        empty.findViewById(R.id.tv_save).performClick();
        assertEquals(rules.getString(R.string.input_cant_not_null), ShadowToast.getTextOfLatestToast());
        empty.dismiss();

        addRule(rules, "box", "pcs", 1, s);
        addRule(rules, "kg", "g", 2, s);
        List<JsonObject> saved = server.server().records(s.corpId, "UnitRule");
        assertEquals("kg", saved.get(1).get("priceUnitName").getAsString());
        assertEquals("g", saved.get(1).get("quantityUnitName").getAsString());
    }

    private void addSpec(Activity specs, String name, int count, SignedIn s) {
        ((SimpleActionBar) specs.findViewById(R.id.simple_text_action_bar)).getRightRelativeLayout().performClick();
        Dialog edit = shownDialog(R.id.et_content);
        ((EditText) edit.findViewById(R.id.et_content)).setText(name);
        edit.findViewById(R.id.tv_ok).performClick();
        RecyclerView rows = specs.findViewById(R.id.recycler);
        SignedIn.waitFor(() -> server.server().records(s.corpId, "Spec").size() == count && rows.getAdapter().getItemCount() == count);
        settled();
    }

    @Test
    public void specsAreSwitchedOnAndAdded() {
        SignedIn s = SignedIn.company(server);
        Activity specs = s.open(tapToOpen(productSettings(s), R.id.sji_product_spec));
        View add = ((SimpleActionBar) specs.findViewById(R.id.simple_text_action_bar)).getRightRelativeLayout();
        CompoundButton on = specs.findViewById(R.id.switch_specification);
        settled();
        assertEquals(View.GONE, add.getVisibility());
        on.setChecked(true);
        SignedIn.waitFor(() -> (server.server().records(s.corpId, "ProductSetting").get(0).get("productFlag").getAsLong() & 8) != 0);
        settled();
        assertEquals(View.VISIBLE, add.getVisibility());

        add.performClick();
        Dialog empty = shownDialog(R.id.et_content);
        ((EditText) empty.findViewById(R.id.et_content)).setText("  ");
        empty.findViewById(R.id.tv_ok).performClick();
        assertEquals(specs.getString(R.string.input_specification_name), ShadowToast.getTextOfLatestToast());
        empty.dismiss();

        addSpec(specs, "Colour", 1, s);
        addSpec(specs, "Size", 2, s);
        assertNotNull(Screens.row(specs.findViewById(R.id.recycler), R.id.tv_title, "Size"));
        assertEquals("Colour", server.server().records(s.corpId, "Spec").get(0).get("specName").getAsString());
    }

    /** A spec disabled from its row (and confirmed) is kept stopped and shown so; enabled again, it is in use. */
    @Test
    public void aSpecIsDisabledAndEnabledAgain() {
        SignedIn s = SignedIn.company(server);
        Activity specs = s.open(tapToOpen(productSettings(s), R.id.sji_product_spec));
        settled();
        ((CompoundButton) specs.findViewById(R.id.switch_specification)).setChecked(true);
        SignedIn.waitFor(() -> (server.server().records(s.corpId, "ProductSetting").get(0).get("productFlag").getAsLong() & 8) != 0);
        settled();
        addSpec(specs, "Colour", 1, s);
        RecyclerView rows = specs.findViewById(R.id.recycler);
        for (int status : new int[] {1, 0}) {
            Screens.row(rows, R.id.tv_title, "Colour").findViewById(R.id.tv_opt).performClick();
            shownDialog(R.id.tv_right).findViewById(R.id.tv_right).performClick();
            SignedIn.waitFor(() -> server.server().records(s.corpId, "Spec").get(0).get("specStatus").getAsInt() == status
                && specs.getString(status == 1 ? R.string.enabled : R.string.disable)
                    .contentEquals(((android.widget.TextView) Screens.row(rows, R.id.tv_title, "Colour").findViewById(R.id.tv_opt)).getText()));
            settled();
        }
    }

    /** Renames a custom attribute through its edit dialog. */
    private static void nameAttr(RecyclerView rows, String from, String to) {
        Screens.row(rows, R.id.et_content, from).findViewById(R.id.iv_edit).performClick();
        Dialog edit = shownDialog(R.id.et_name);
        ((EditText) edit.findViewById(R.id.et_name)).setText(to);
        edit.findViewById(R.id.tv_save).performClick();
        SignedIn.waitFor(() -> !edit.isShowing() && Screens.row(rows, R.id.et_content, to) != null);
    }

    private static JsonObject attr(JsonObject setting, String key) {
        for (com.google.gson.JsonElement a : setting.getAsJsonArray("attrList")) {
            if (key.equals(a.getAsJsonObject().get("attrKey").getAsString())) {
                return a.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void customAttributesAreNamedAndSwitchedOn() {
        SignedIn s = SignedIn.company(server);
        Activity product = productSettings(s);
        Screens.tap(product, R.id.sji_user_defined_attribute);
        Activity attrs = s.open(SignedIn.started());
        RecyclerView rows = attrs.findViewById(R.id.list_view);

        Screens.row(rows, R.id.et_content, "Attribute 1").findViewById(R.id.iv_edit).performClick();
        Dialog empty = shownDialog(R.id.et_name);
        ((EditText) empty.findViewById(R.id.et_name)).setText(" ");
        empty.findViewById(R.id.tv_save).performClick();
        assertEquals(attrs.getString(R.string.add_expand_attr_name_input), ShadowToast.getTextOfLatestToast());
        empty.dismiss();

        nameAttr(rows, "Attribute 1", "Origin");
        nameAttr(rows, "Attribute 2", "Grade");
        ((CompoundButton) Screens.row(rows, R.id.et_content, "Origin").findViewById(R.id.switchCompat)).setChecked(true);
        ((CompoundButton) Screens.row(rows, R.id.et_content, "Grade").findViewById(R.id.switchCompat)).setChecked(true);
        ((SimpleActionBar) attrs.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        SignedIn.waitFor(attrs::isFinishing);
        JsonObject setting = server.server().records(s.corpId, "ProductSetting").get(0);
        assertEquals("Origin", attr(setting, "productAttr1").get("attrKeyValue").getAsString());
        assertEquals("Grade", attr(setting, "productAttr2").get("attrKeyValue").getAsString());
        assertEquals(1, attr(setting, "productAttr1").get("attrStatus").getAsInt()); // sent as 1/0
        assertEquals(1, attr(setting, "productAttr2").get("attrStatus").getAsInt());
        assertEquals("Attribute 3", attr(setting, "productAttr3").get("attrKeyValue").getAsString());
    }
}
