package com.cytatix.operator.print;

import static com.cytatix.operator.host.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.biz.print.label.LabelPrintSettingActivity;
import com.cytatix.operator.biz.print.label.cloud.CloudLabelTemplateListActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A cloud label template made from the label settings: it needs a name; saved with the price
 * turned on, it is the company's label template with the name and price among its fields.
 */
@RunWith(RobolectricTestRunner.class)
public class LabelTemplateTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void templateIsMadeWithItsNameAndPrice() {
        SignedIn s = SignedIn.company(server);
        Activity more = s.open(SettingActivity.class);
        more.findViewById(R.id.sji_label_printer_setting).performClick();
        ActivityController<LabelPrintSettingActivity> screen = Robolectric.buildActivity(LabelPrintSettingActivity.class,
            shadowOf(more).getNextStartedActivity()).setup();
        LabelPrintSettingActivity settings = screen.get();
        settings.findViewById(R.id.rl_type).performClick(); // cloud labels
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.rv_content);
        SignedIn.laidOut(types);
        types.getChildAt(0).performClick();
        settings.findViewById(R.id.rl_label_template).performClick();
        CloudLabelTemplateListActivity list = s.open(shadowOf(settings).getNextStartedActivity());
        waitFor(() -> list.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE); // none yet
        ((SimpleActionBar) list.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        Activity detail = s.open(SignedIn.started());
        View save = ((SimpleActionBar) detail.findViewById(R.id.top_bar)).getRightRelativeLayout();

        ((EditText) detail.findViewById(R.id.et_name)).setText("");
        save.performClick();
        assertEquals(detail.getString(R.string.plz_input_template_name), ShadowToast.getTextOfLatestToast());
        assertTrue(server.server().records(s.corpId, "LabelPrintTemplate").isEmpty());

        ((EditText) detail.findViewById(R.id.et_name)).setText("Shelf 50x30");
        ((CompoundButton) detail.findViewById(R.id.cb_price)).setChecked(true);
        save.performClick();
        waitFor(detail::isFinishing);
        List<JsonObject> saved = server.server().records(s.corpId, "LabelPrintTemplate");
        assertEquals(1, saved.size());
        assertEquals("Shelf 50x30", saved.get(0).get("name").getAsString());
        assertEquals(1, saved.get(0).get("printWay").getAsInt());
        assertTrue(saved.toString(), selected(saved.get(0), "productName") && selected(saved.get(0), "price"));
    }

    private static boolean selected(JsonObject template, String key) {
        for (JsonElement e : template.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            if (key.equals(item.get("itemKey").getAsString())) {
                return item.has("select") && item.get("select").getAsBoolean();
            }
        }
        return false;
    }
}
