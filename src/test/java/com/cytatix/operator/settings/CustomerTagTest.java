package com.cytatix.operator.settings;

import static com.cytatix.operator.settings.Screens.tapToOpen;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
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

@RunWith(RobolectricTestRunner.class)
public class CustomerTagTest {
    @Rule
    public ServerRule server = new ServerRule();

    private Dialog addDialog(Activity tags) {
        ((SimpleActionBar) tags.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
            && ShadowDialog.getLatestDialog().findViewById(R.id.et_tag_name) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static void fill(Dialog d, String name, String ratio) {
        ((EditText) d.findViewById(R.id.et_tag_name)).setText(name);
        ((EditText) d.findViewById(R.id.et_price_ratio)).setText(ratio);
        d.findViewById(R.id.tv_save).performClick();
    }

    @Test
    public void addCustomerTags() {
        SignedIn s = SignedIn.company(server);
        Activity settings = s.open(SettingActivity.createIntent(ApplicationProvider.getApplicationContext()));
        Activity customers = s.open(tapToOpen(settings, R.id.sji_customer_setting));
        Activity tags = s.open(tapToOpen(customers, R.id.sji_customer_tag));

        ((CompoundButton) tags.findViewById(R.id.sc_customer_tag)).setChecked(true);
        SignedIn.waitFor(() -> (server.server().records(s.corpId, "CorporationSetting").get(0).get("customerFlag") != null
            && (server.server().records(s.corpId, "CorporationSetting").get(0).get("customerFlag").getAsLong() & 8) != 0
            && ((SimpleActionBar) tags.findViewById(R.id.top_bar)).getRightRelativeLayout().getVisibility() == android.view.View.VISIBLE));

        Dialog d = addDialog(tags);
        // no name: the dialog asks for one
        fill(d, "", "90");
        assertEquals(tags.getString(R.string.tag_name_is_null), ShadowToast.getTextOfLatestToast());
        fill(d, "Wholesale", "90");
        SignedIn.waitFor(() -> server.server().records(s.corpId, "CustomerTag").size() == 1);
        SignedIn.waitFor(() -> !d.isShowing());
        fill(addDialog(tags), "Retail", "100");
        SignedIn.waitFor(() -> server.server().records(s.corpId, "CustomerTag").size() == 2);
        List<JsonObject> saved = server.server().records(s.corpId, "CustomerTag");
        assertEquals("Wholesale", saved.get(0).get("tagName").getAsString());
        assertEquals(0.9, saved.get(0).get("priceRatio").getAsDouble(), 1e-9);
        assertEquals("Retail", saved.get(1).get("tagName").getAsString());
        // each tag row names its price type (the company's "Price 1" ... as it names them)
        String desc = tags.getString(R.string.customer_tag_desc_format, "Price " + saved.get(0).get("priceTypeId").getAsLong(), "90");
        RecyclerView list = tags.findViewById(R.id.rv_customer_tag);
        SignedIn.waitFor(() -> Screens.row(list, R.id.tv_tag_name, "Wholesale") != null);
        assertEquals(desc, ((TextView) Screens.row(list, R.id.tv_tag_name, "Wholesale").findViewById(R.id.tv_tag_desc)).getText().toString());
    }
}
