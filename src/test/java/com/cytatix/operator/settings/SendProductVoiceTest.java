package com.cytatix.operator.settings;

import static com.cytatix.operator.settings.Screens.tap;
import static com.cytatix.operator.settings.Screens.voiceScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.BaseConst;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.remote.model.request.ModuleSettingReq;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.server.Stock;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The announcement of goods sent out (bit 8 of the staff's voice switches): it is offered only to
 * a staff with delivery rights in the edition with warehouses, with the stock module on and stock
 * managed in detail, and is saved for the staff.
 */
@RunWith(RobolectricTestRunner.class)
public class SendProductVoiceTest {
    @Rule
    public ServerRule server = new ServerRule();

    private int saved(SignedIn s) {
        for (JsonObject c : server.server().records(s.corpId, "StaffConfig")) {
            if (c.get("staffId").getAsLong() == s.staffId) {
                return c.has("voiceBroadcast") ? c.get("voiceBroadcast").getAsInt() : 0;
            }
        }
        return 0;
    }

    @Test
    public void sendProductSwitchIsOfferedAndSaved() {
        SignedIn s = SignedIn.company(server);
        BasicDataManager sync = AppManager.getInstance().getSyncManager();
        Corporation corp = sync.getCorporation(); // the voice entry is offered in China
        corp.countryId = BaseConst.CountryId.CHINA;
        corp.country = "China";
        SignedIn.call(cb -> sync.updateCorporation2(corp, cb));
        // the edition with warehouses (set as the real server would), then the owner turns the stock
        // module on (warehouse settings) and manages stock in detail (the out-of-warehouse way)
        Stock.setCorpVersion(server.server(), s.corpId, 1);
        SignedIn.call(cb -> sync.loadCorporation(cb));
        ModuleSettingReq module = new ModuleSettingReq();
        module.moduleFlag = sync.getCorporationSetting().moduleFlag | 1;
        SignedIn.call(cb -> sync.updateForModule(module, cb));
        SignedIn.call(cb -> sync.loadCorporationSetting(cb));

        Activity voice = voiceScreen(s); // stock not yet managed in detail: no switch
        assertEquals(View.GONE, voice.findViewById(R.id.sc_send_product).getVisibility());

        ProductSetting product = sync.getProductSettingCopy();
        product.productFlag = (product.productFlag | 0x80L) & ~0x40L;
        SignedIn.call(cb -> sync.updateProductFlag(product, cb));
        voice = voiceScreen(s);
        CompoundButton send = voice.findViewById(R.id.sc_send_product);
        assertEquals(View.VISIBLE, send.getVisibility());
        assertFalse(send.isChecked());
        tap(voice, R.id.sc_send_product);
        SignedIn.waitFor(() -> (sync.getStaffConfig().voiceBroadcast & 8) != 0 && saved(s) == 8);
        tap(voice, R.id.sc_send_product);
        SignedIn.waitFor(() -> sync.getStaffConfig().voiceBroadcast == 0);
        assertEquals(0, saved(s));
        assertTrue(send.getVisibility() == View.VISIBLE && !send.isChecked());
    }
}
