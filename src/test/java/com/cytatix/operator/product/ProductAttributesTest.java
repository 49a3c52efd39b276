package com.cytatix.operator.product;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.product.create.AddProductActivity;
import com.cytatix.operator.biz.product.create.brand.BrandActivity;
import com.cytatix.operator.biz.product.create.category.ChooseCategoryActivity;
import com.cytatix.operator.biz.product.create.category.search.SearchCategoryActivity;
import com.cytatix.operator.biz.product.create.factory.FactoryActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.settings.Screens;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A product's brand and categories, picked or added from the product editor. */
@RunWith(RobolectricTestRunner.class)
public class ProductAttributesTest {
    @Rule public ServerRule server = new ServerRule();

    /** The product editor as the product tab's add button opens it. */
    static AddProductActivity newProduct(SignedIn s) {
        MainActivity main = s.main();
        ((RadioButton) main.findViewById(R.id.product_radio_button)).setChecked(true);
        SignedIn.waitFor(() -> main.findViewById(R.id.iv_add) != null);
        main.findViewById(R.id.iv_add).performClick();
        return SignedIn.next(AddProductActivity.class, null);
    }

    /** The dialog now showing, once it has a view with this id. */
    static Dialog dialogWith(int id) {
        SignedIn.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(id) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    /** Hands the result of the screen that finished to the screen that started it. */
    static void returnTo(Activity caller, Activity finished) {
        SignedIn.waitFor(finished::isFinishing);
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        SignedIn.waitFor(() -> true);
    }

    private static void save(AddProductActivity a, String name) {
        ((EditText) a.findViewById(R.id.et_product_name)).setText(name);
        a.findViewById(R.id.tv_confirm).performClick();
        dialogWith(R.id.tv_right).findViewById(R.id.tv_right).performClick();
    }

    private static Set<String> names(List<JsonObject> rows, String field) {
        Set<String> out = new TreeSet<>();
        rows.forEach(r -> out.add(r.get(field).getAsString()));
        return out;
    }

    @Test
    public void addsBrandsAndGivesTheChosenOneToTheProduct() {
        SignedIn s = SignedIn.company(server);
        AddProductActivity add = newProduct(s);
        add.findViewById(R.id.sj_brand).performClick();
        BrandActivity brands = SignedIn.next(BrandActivity.class, null);
        SimpleActionBar bar = brands.findViewById(R.id.top_bar);

        bar.getRightRelativeLayout().performClick();
        Dialog d = dialogWith(R.id.et_content);
        d.findViewById(R.id.tv_ok).performClick();
        assertEquals(brands.getString(R.string.please) + brands.getString(R.string.input_brand_hint), ShadowToast.getTextOfLatestToast());
        // "use this brand" is ticked at first: untick it to only add the brand to the list
        ((EditText) d.findViewById(R.id.et_content)).setText("Acme");
        d.findViewById(R.id.iv_selected).performClick();
        d.findViewById(R.id.tv_ok).performClick();
        RecyclerView rows = brands.findViewById(R.id.rv_brand);
        SignedIn.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        assertEquals(false, brands.isFinishing());

        // the second is added and taken at once
        bar.getRightRelativeLayout().performClick();
        Dialog d2 = dialogWith(R.id.et_content);
        ((EditText) d2.findViewById(R.id.et_content)).setText("Zenith");
        d2.findViewById(R.id.tv_ok).performClick();
        returnTo(add, brands);
        assertEquals("Zenith", ((SettingJumpItem) add.findViewById(R.id.sj_brand)).getValue());

        save(add, "Oolong");
        SignedIn.waitFor(() -> server.server().records(s.corpId, "Product").size() == 1);
        assertEquals("Zenith", server.server().records(s.corpId, "Product").get(0).get("productBrand").getAsString());
        assertEquals(Set.of("Acme", "Zenith"), names(server.server().records(s.corpId, "ProAttrConstEntity"), "attrConstValue"));
    }

    @Test
    public void addsCategoriesAndFilesTheProductUnderThem() {
        SignedIn s = SignedIn.company(server);
        AddProductActivity add = newProduct(s);
        add.findViewById(R.id.sj_category).performClick();
        ChooseCategoryActivity categories = SignedIn.next(ChooseCategoryActivity.class, null);
        SimpleActionBar bar = categories.findViewById(R.id.top_bar);

        bar.getRightRelativeLayout().performClick();
        Dialog d = dialogWith(R.id.et_content1);
        d.findViewById(R.id.tv_ok).performClick();
        assertEquals(categories.getString(R.string.type_name_is_null), ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.et_content1)).setText("Tea");
        d.findViewById(R.id.tv_ok).performClick();
        SignedIn.waitFor(() -> server.server().records(s.corpId, "Category").size() == 1 && !d.isShowing());
        bar.getRightRelativeLayout().performClick();
        Dialog d2 = dialogWith(R.id.et_content1);
        ((EditText) d2.findViewById(R.id.et_content1)).setText("Coffee");
        d2.findViewById(R.id.tv_ok).performClick();
        SignedIn.waitFor(() -> server.server().records(s.corpId, "Category").size() == 2 && !d2.isShowing());

        // the search lists the categories whose name holds the text
        categories.findViewById(R.id.iv_search).performClick();
        SearchCategoryActivity search = SignedIn.next(SearchCategoryActivity.class, null);
        ((EditText) search.findViewById(R.id.cet_search)).setText("cof");
        RecyclerView found = search.findViewById(R.id.list_view);
        SignedIn.waitFor(() -> found.getAdapter().getItemCount() == 1);
        assertEquals("Coffee", ((Category) ((BaseQuickAdapter<?, ?>) found.getAdapter()).getData().get(0)).categoryName);

        // both new categories are chosen; confirm hands them to the editor
        categories.findViewById(R.id.tv_confirm).performClick();
        returnTo(add, categories);
        save(add, "Breakfast box");
        SignedIn.waitFor(() -> server.server().records(s.corpId, "Product").size() == 1);
        Set<String> filed = new TreeSet<>();
        for (JsonElement c : server.server().records(s.corpId, "Product").get(0).getAsJsonArray("categoryList")) {
            filed.add(c.getAsJsonObject().get("categoryName").getAsString());
        }
        assertEquals(Set.of("Coffee", "Tea"), filed);
    }

    @Test
    public void aSecondTapOnAChosenCategorysChipTakesItOff() {
        SignedIn s = SignedIn.company(server);
        AddProductActivity add = newProduct(s);
        add.findViewById(R.id.sj_category).performClick();
        ChooseCategoryActivity categories = SignedIn.next(ChooseCategoryActivity.class, null);
        for (String name : new String[] {"Tea", "Coffee"}) {
            ((SimpleActionBar) categories.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
            Dialog d = dialogWith(R.id.et_content1);
            ((EditText) d.findViewById(R.id.et_content1)).setText(name);
            d.findViewById(R.id.tv_ok).performClick();
            SignedIn.waitFor(() -> !d.isShowing());
        }
        ViewGroup chips = categories.findViewById(R.id.tag_flow_layout);
        SignedIn.waitFor(() -> chips.getChildCount() == 2);
        String first = ((TextView) ((ViewGroup) chips.getChildAt(0)).getChildAt(0)).getText().toString();

        chips.getChildAt(0).performClick(); // marks the chip for removal
        chips.getChildAt(0).performClick(); // and takes it off
        assertEquals(1, chips.getChildCount());
        String left = ((TextView) ((ViewGroup) chips.getChildAt(0)).getChildAt(0)).getText().toString();
        assertEquals(Set.of("Tea", "Coffee"), Set.of(first, left));
    }

    @Test
    public void deletesAnUnusedBrandAtOnceButAsksBeforeDeletingOneInUse() {
        SignedIn s = SignedIn.company(server);
        BasicDataManager data = AppManager.getInstance().getSyncManager();
        SignedIn.<VoidResp>call(cb -> data.saveProAttrConst(2, "Acme", false, cb));
        SignedIn.<VoidResp>call(cb -> data.saveProAttrConst(2, "Zenith", false, cb));
        AddProductActivity add = newProduct(s);
        Product p = new Product();
        p.productName = "Oolong";
        p.productBrand = "Acme";
        p.unitList.get(0).priceList.add(DataManager.getInstance().newPrice(0, "Price 1", 5.0, 1, 1));
        SignedIn.<Long>call(cb -> AppManager.getInstance().getProductManager().addProduct(p, cb));
        add.findViewById(R.id.sj_brand).performClick();
        BrandActivity brands = SignedIn.next(BrandActivity.class, null);
        RecyclerView rows = brands.findViewById(R.id.rv_brand);
        SignedIn.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);

        Screens.row(rows, R.id.tv_title, "Zenith").findViewById(R.id.tv_delete).performClick();
        SignedIn.waitFor(() -> server.server().records(s.corpId, "ProAttrConstEntity").size() == 1 && rows.getAdapter().getItemCount() == 1);

        Screens.row(rows, R.id.tv_title, "Acme").findViewById(R.id.tv_delete).performClick();
        Dialog ask = dialogWith(R.id.tv_right);
        assertEquals(brands.getString(R.string.delete_brand_hint), ((TextView) ask.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(1, server.server().records(s.corpId, "ProAttrConstEntity").size());
        ask.findViewById(R.id.tv_right).performClick();
        SignedIn.waitFor(() -> server.server().records(s.corpId, "ProAttrConstEntity").isEmpty() && rows.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aSubcategoryTakesItsParentsPlaceAndIsListedOneLevelDown() {
        SignedIn s = SignedIn.company(server);
        AddProductActivity add = newProduct(s);
        add.findViewById(R.id.sj_category).performClick();
        ChooseCategoryActivity top = SignedIn.next(ChooseCategoryActivity.class, null);
        ((SimpleActionBar) top.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        Dialog d = dialogWith(R.id.et_content1);
        ((EditText) d.findViewById(R.id.et_content1)).setText("Tea");
        d.findViewById(R.id.tv_ok).performClick();
        RecyclerView list = top.findViewById(R.id.rv_category);
        SignedIn.waitFor(() -> Screens.row(list, R.id.tv_title, "Tea") != null);

        Screens.row(list, R.id.tv_title, "Tea").findViewById(R.id.tv_add_child_category).performClick();
        Dialog sub = dialogWith(R.id.et_content1);
        ((EditText) sub.findViewById(R.id.et_content1)).setText("Green");
        sub.findViewById(R.id.tv_ok).performClick();
        String teaWithOne = top.getString(R.string.bracket, "Tea", 1);
        SignedIn.waitFor(() -> Screens.row(list, R.id.tv_title, teaWithOne) != null);
        JsonObject tea = server.server().records(s.corpId, "Category").get(0);
        JsonObject green = server.server().records(s.corpId, "Category").get(1);
        assertEquals(tea.get("categoryId").getAsLong(), green.get("parentId").getAsLong());
        assertEquals(2, green.get("categoryLevel").getAsInt());

        // the parent with a child opens the next level, where the new category is the one chosen
        Screens.row(list, R.id.tv_title, teaWithOne).findViewById(R.id.rl_root).performClick();
        ChooseCategoryActivity level2 = SignedIn.next(ChooseCategoryActivity.class, null);
        RecyclerView list2 = level2.findViewById(R.id.rv_category);
        SignedIn.waitFor(() -> Screens.row(list2, R.id.tv_title, "Green") != null);
        assertEquals(1, list2.getAdapter().getItemCount());
        level2.findViewById(R.id.tv_confirm).performClick();
        returnTo(top, level2);
        returnTo(add, top);
        save(add, "Sencha");
        SignedIn.waitFor(() -> server.server().records(s.corpId, "Product").size() == 1);
        JsonArray filed = server.server().records(s.corpId, "Product").get(0).getAsJsonArray("categoryList");
        assertEquals(1, filed.size());
        assertEquals("Green", filed.get(0).getAsJsonObject().get("categoryName").getAsString());
    }

    @Test
    public void addsAFactoryAndGivesItToTheProduct() {
        SignedIn s = SignedIn.company(server);
        AddProductActivity add = newProduct(s);
        add.findViewById(R.id.sj_factory).performClick();
        FactoryActivity factories = SignedIn.next(FactoryActivity.class, null);
        ((SimpleActionBar) factories.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        Dialog d = dialogWith(R.id.et_content);
        ((EditText) d.findViewById(R.id.et_content)).setText("Hill Tea Works");
        d.findViewById(R.id.tv_ok).performClick();
        returnTo(add, factories);
        assertEquals("Hill Tea Works", ((SettingJumpItem) add.findViewById(R.id.sj_factory)).getValue());

        save(add, "Pu-erh");
        SignedIn.waitFor(() -> server.server().records(s.corpId, "Product").size() == 1);
        assertEquals("Hill Tea Works", server.server().records(s.corpId, "Product").get(0).get("productManufacturer").getAsString());
        JsonObject factory = server.server().records(s.corpId, "ProAttrConstEntity").get(0);
        assertEquals(1, factory.get("attrConstType").getAsInt());
    }
}
