package com.cytatix.operator.reports;

import static com.cytatix.operator.host.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.biz.more.setting.cloudsetting.cloudattr.CloudAttrSettingActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.settings.Screens;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The cloud store's product attributes: the company's eight attributes are listed with a switch
 * each, and each switch is saved on its own as it is turned.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudAttrTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** Whether the stand-in has the cloud store show the attribute of that name. */
    private boolean shownInCloud(SignedIn s, String name) {
        JsonObject setting = server.server().records(s.corpId, "ProductSetting").get(0);
        for (JsonElement e : setting.getAsJsonArray("attrList")) {
            JsonObject attr = e.getAsJsonObject();
            if (name.equals(attr.get("attrKeyValue").getAsString())) {
                return attr.get("cloudShowStatus").getAsString().matches("1|true");
            }
        }
        throw new AssertionError("no attribute " + name);
    }

    private static CloudAttrSettingActivity open(SignedIn s) {
        CloudAttrSettingActivity attrs = ReportsFixture.cloudPage(s, R.id.sj_shop_show_attr);
        RecyclerView list = attrs.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 8); // the company's eight attributes, not the goods number
        return attrs;
    }

    private static CompoundButton switchOf(Activity attrs, String name) {
        View row = Screens.row(attrs.findViewById(R.id.rv_list), R.id.tv_name, name);
        return row.findViewById(R.id.switchCompat);
    }

    @Test
    public void eachSwitchIsSavedAndShownAgain() {
        SignedIn s = SignedIn.company(server);
        // two attributes named and put in use, as the product attribute settings save them
        BasicDataManager sync = AppManager.getInstance().getSyncManager();
        List<ProductSetting.Attr> attrs = sync.getProductSettingCopy().attrList;
        attrs.get(1).attrKeyValue = "Origin";
        attrs.get(1).attrStatus = true;
        attrs.get(2).attrKeyValue = "Grade";
        attrs.get(2).attrStatus = true;
        SignedIn.call(cb -> sync.updateProductAttr(attrs, cb));

        CloudAttrSettingActivity screen = open(s);
        assertFalse(switchOf(screen, "Origin").isChecked());
        switchOf(screen, "Grade").performClick();
        waitFor(() -> shownInCloud(s, "Grade"));
        switchOf(screen, "Origin").performClick();
        waitFor(() -> shownInCloud(s, "Origin"));
        switchOf(screen, "Origin").performClick(); // and off again
        waitFor(() -> !shownInCloud(s, "Origin"));
        assertTrue(shownInCloud(s, "Grade"));

        CloudAttrSettingActivity again = open(s);
        assertTrue(switchOf(again, "Grade").isChecked());
        assertFalse(switchOf(again, "Origin").isChecked());
        assertEquals(8, ((RecyclerView) again.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        assertNull("no error shown on a switch", ShadowToast.getTextOfLatestToast());
    }
}
