package com.cytatix.operator.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.cloudstore.LinkManSettingActivity;
import com.cytatix.operator.biz.cloudstore.ShowSaleActivity;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.CloudSettingActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.mustpay.MustPayActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.ModuleSettingReq;
import com.cytatix.operator.server.Licence;
import com.cytatix.operator.server.Reports;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.server.Stock;
import com.cytatix.operator.settings.Screens;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.SettingJumpItem;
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

/** The cloud store's settings kept in the company's setting on the server: contact, sales display, watermark, stock type and warehouses. */
@RunWith(RobolectricTestRunner.class)
public class CloudStoreSettingsTest {
    @Rule
    public ServerRule server = new ServerRule();

    private JsonObject setting(SignedIn s) {
        return server.server().records(s.corpId, "CorporationSetting").get(0);
    }

    private static void save(Activity screen) {
        ((SimpleActionBar) screen.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        SignedIn.waitFor(() -> true);
    }

    /** The cloud store settings, opened from the settings, once they show the company's setting. */
    private static CloudSettingActivity cloudSettings(SignedIn s) {
        Activity settings = s.open(SettingActivity.createIntent(ApplicationProvider.getApplicationContext()));
        CloudSettingActivity cloud = s.open(Screens.tapToOpen(settings, R.id.sji_cloud_setting));
        SignedIn.waitFor(() -> ((SettingJumpItem) cloud.findViewById(R.id.sj_lowest_orderplacing_amount)).getValue().length() > 0);
        return cloud;
    }

    @Test
    public void contactAndSalesDisplayAreSaved() {
        SignedIn s = SignedIn.company(server);
        CloudSettingActivity cloud = cloudSettings(s);

        LinkManSettingActivity contact = s.open(Screens.tapToOpen(cloud, R.id.sj_linkman));
        // the admin row names the company's admin (registered under the account, which is also its name)
        assertEquals(contact.getString(R.string.linkman_format, s.account, s.account),
            ((android.widget.TextView) contact.findViewById(R.id.tv_linkman_admin)).getText().toString());
        Screens.tap(contact, R.id.rl_linkman_define);
        ((SettingEditItem) contact.findViewById(R.id.sei_phone)).setText("555-0199");
        save(contact); // a contact of one's own needs a name
        assertEquals(contact.getString(R.string.input_linkman_name), ShadowToast.getTextOfLatestToast());
        assertFalse(contact.isFinishing());
        ((SettingEditItem) contact.findViewById(R.id.sei_name)).setText("Mia Chen");
        save(contact);
        SignedIn.waitFor(contact::isFinishing);
        assertEquals(2, setting(s).get("cloudStoreContactType").getAsInt());
        assertEquals("Mia Chen", setting(s).get("cloudStoreContactPerson").getAsString());
        assertEquals("555-0199", setting(s).get("cloudStoreContactPhone").getAsString());

        ShowSaleActivity sales = s.open(Screens.tapToOpen(cloud, R.id.sj_shop_show_order_count));
        SignedIn.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the setting is loaded
        Screens.tap(sales, R.id.ll_display_times);
        Screens.tap(sales, R.id.ll_display_sales); // the last choice counts
        save(sales);
        SignedIn.waitFor(sales::isFinishing);
        assertEquals(0x40, setting(s).get("cloudStoreFlag").getAsLong() & 0xE0);
    }

    /** Picks the row at this position of the bottom list dialog the screen shows. */
    private static void pick(int position) {
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomListDialog && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rv_content);
        SignedIn.laidOut(rows).getChildAt(position).performClick();
        SignedIn.waitFor(() -> true);
    }

    @Test
    public void priceDisplayIsSaved() {
        SignedIn s = SignedIn.company(server);
        CloudSettingActivity cloud = cloudSettings(s);
        Activity prices = s.open(Screens.tapToOpen(cloud, R.id.sj_shop_show_price));
        SignedIn.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // the setting is loaded
        assertEquals(View.GONE, prices.findViewById(R.id.sji_tourist_price).getVisibility());
        Screens.tap(prices, R.id.sji_sale_price);
        pick(2); // all customers see the sale price, and visitors a price type of their own
        assertEquals(View.VISIBLE, prices.findViewById(R.id.sji_tourist_price).getVisibility());
        Screens.tap(prices, R.id.sji_tourist_price);
        pick(1);
        save(prices);
        SignedIn.waitFor(prices::isFinishing);
        assertEquals(8, setting(s).get("cloudStoreFlag").getAsLong() & 0xE);
        assertEquals(AppManager.getInstance().getSyncManager().getProductSettingCopy().priceTypeList.get(1).index,
            setting(s).get("cloudPriceIndex").getAsInt());
    }

    @Test
    public void mustPayIsSavedWithAScanPayAccount() {
        SignedIn s = SignedIn.company(server);
        BasicDataManager sync = AppManager.getInstance().getSyncManager();
        assertEquals(View.GONE, cloudSettings(s).findViewById(R.id.rl_must_pay).getVisibility()); // no merchant account yet
        // the company bought the cloud shop and a scan-pay merchant account; the app reloads the company and its setting
        Licence.setPlan(server.server(), s.corpId, true, true);
        SignedIn.call(cb -> sync.loadCorporation(cb));
        SignedIn.call(cb -> sync.loadCorporationSetting(cb));
        SignedIn.waitFor(() -> sync.getMerchantInfo() != null && sync.getMerchantInfo().merchantNo.equals("M" + s.corpId));
        CloudSettingActivity cloud = cloudSettings(s);
        assertEquals(View.VISIBLE, cloud.findViewById(R.id.rl_must_pay).getVisibility());

        Intent open = Screens.tapToOpen(cloud, R.id.rl_must_pay);
        MustPayActivity mustPay = s.open(open);
        Screens.tap(mustPay, R.id.sc_tourist);
        SignedIn.waitFor(() -> (sync.getCorporationSetting().cloudStoreFlag & 0x2000) != 0);
        Screens.tap(mustPay, R.id.sc_old_customer);
        SignedIn.waitFor(() -> (sync.getCorporationSetting().cloudStoreFlag & 0x200) != 0);
        assertEquals(0x2200, setting(s).get("cloudStoreFlag").getAsLong() & 0x2200);
        shadowOf(cloud).receiveResult(open, shadowOf(mustPay).getResultCode(), null);
        assertEquals(cloud.getString(R.string.customer_and_tourist_open),
            ((TextView) cloud.findViewById(R.id.tv_must_pay_hint)).getText().toString());
    }

    @Test
    public void watermarkStockTypeAndWarehousesAreSaved() {
        SignedIn s = SignedIn.company(server);
        BasicDataManager sync = AppManager.getInstance().getSyncManager();
        // the edition with warehouses and several stores (set as the real server would), the stock
        // module on with available stock, and a second warehouse
        Stock.setCorpVersion(server.server(), s.corpId, 1);
        Reports.offerPlanFlags(server.server(), s.corpId, 2);
        SignedIn.call(cb -> sync.loadCorporation(cb));
        ModuleSettingReq module = new ModuleSettingReq();
        module.moduleFlag = (int) sync.getCorporationSetting().moduleFlag | 1;
        module.availableStockFlag = 1;
        SignedIn.call(cb -> sync.updateForModule(module, cb));
        SignedIn.call(cb -> sync.addWarehouse("Backroom", 0, List.of(s.staffId), cb));
        SignedIn.call(cb -> sync.loadCorporationSetting(cb));
        SignedIn.call(cb -> sync.fetchWarehouseList(cb));
        List<Warehouse> warehouses = sync.getWarehouseList2(false);
        assertEquals(2, warehouses.size());
        CloudSettingActivity cloud = cloudSettings(s);

        Activity watermark = s.open(Screens.tapToOpen(cloud, R.id.sj_watermark));
        ((EditText) watermark.findViewById(R.id.et_watermark)).setText("  Green Leaf Trading  ");
        save(watermark);
        SignedIn.waitFor(watermark::isFinishing);
        assertEquals("Green Leaf Trading", setting(s).get("productImageWatermark").getAsString());

        Intent pick = Screens.tapToOpen(cloud, R.id.ll_stock_type);
        Activity stock = s.open(pick);
        // the company setting has reached the screen once one of the two ticks is hidden
        SignedIn.waitFor(() -> stock.findViewById(R.id.iv_available).getVisibility() != stock.findViewById(R.id.iv_stock).getVisibility()
            && stock.findViewById(R.id.ll_available_stock).getVisibility() == View.VISIBLE);
        Screens.tap(stock, R.id.ll_available_stock);
        stock.onBackPressed();
        // the settings screen takes the choice back and saves it
        shadowOf(cloud).receiveResult(pick, Activity.RESULT_OK, shadowOf(stock).getResultIntent());
        SignedIn.waitFor(() -> setting(s).has("cloudStoreStockType") && setting(s).get("cloudStoreStockType").getAsInt() == 1
            && cloud.getString(R.string.available_stock).contentEquals(((TextView) cloud.findViewById(R.id.tv_stock_type)).getText()));

        Activity chooser = s.open(Screens.tapToOpen(cloud, R.id.sj_cloud_warehouse));
        RecyclerView rows = chooser.findViewById(R.id.rv_warehouse);
        SignedIn.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        save(chooser); // none chosen yet
        assertEquals(chooser.getString(R.string.plz_choose_warehouse), ShadowToast.getTextOfLatestToast());
        SignedIn.laidOut(rows).getChildAt(0).performClick();
        SignedIn.laidOut(rows).getChildAt(1).performClick();
        save(chooser);
        SignedIn.waitFor(chooser::isFinishing);
        assertEquals(warehouses.get(0).warehouseId + "," + warehouses.get(1).warehouseId,
            setting(s).get("cloudStoreWarehouseIds").getAsString());
    }
}
