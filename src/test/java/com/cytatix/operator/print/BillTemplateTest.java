package com.cytatix.operator.print;

import static com.cytatix.operator.host.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.cytatix.operator.biz.print.PrintSettingActivity;
import com.cytatix.operator.biz.print.template.AddTemplateActivity;
import com.cytatix.operator.biz.print.template.PrintTemplateListActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * A sales bill template made from the print settings: it needs a name; the column widths shown
 * are the template's, widths over 100 in all are refused, a changed one is saved with it, and
 * the new template becomes the one the device prints sales with.
 */
@RunWith(RobolectricTestRunner.class)
public class BillTemplateTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void templateWithAChangedColumnWidthIsSavedAndUsed() {
        SignedIn s = SignedIn.company(server);
        Activity print = s.open(PrintSettingActivity.class);
        print.findViewById(R.id.rl_order_template).performClick();
        ActivityController<PrintTemplateListActivity> list = Robolectric.buildActivity(PrintTemplateListActivity.class,
            shadowOf(print).getNextStartedActivity()).setup();
        ((SimpleActionBar) list.get().findViewById(R.id.simpleTextActionBar)).getRightRelativeLayout().performClick();
        AddTemplateActivity add = SignedIn.next(AddTemplateActivity.class, list);
        View save = ((SimpleActionBar) add.findViewById(R.id.action_bar)).getRightRelativeLayout();

        ((SettingEditItem) add.findViewById(R.id.sei_template_name)).setText("");
        save.performClick();
        assertEquals(add.getString(R.string.must_set_template_name), ShadowToast.getTextOfLatestToast());

        ((SettingEditItem) add.findViewById(R.id.sei_template_name)).setText("Counter bill");
        ((ViewPager) add.findViewById(R.id.view_pager)).setCurrentItem(1);
        waitFor(() -> true);
        RecyclerView widths = add.findViewById(R.id.rv_set_width);
        SignedIn.laidOut(widths);
        EditText quantity = widthOf(widths, add.getString(R.string.quantity));
        int shown = Integer.parseInt(quantity.getText().toString()); // the template's own width
        assertTrue(shown > 4);
        quantity.setText(String.valueOf(shown + 60)); // the widths now add up to over 100
        save.performClick();
        assertEquals(add.getString(R.string.column_width_over_100), ShadowToast.getTextOfLatestToast());
        assertTrue(server.server().records(s.corpId, "PrintTemplate").stream().noneMatch(t -> "Counter bill".equals(t.get("name").getAsString())));
        quantity.setText(String.valueOf(shown - 4));
        save.performClick();
        waitFor(add::isFinishing);

        JsonObject saved = server.server().records(s.corpId, "PrintTemplate").stream()
            .filter(t -> "Counter bill".equals(t.get("name").getAsString())).findFirst().get();
        assertEquals(shown - 4, widthInBody(saved, 305));
        PrintTemplate used = DIProvider.getStockManager().getPrintManager().getTemplateByTypeSize(0,
            DIProvider.getStockManager().getPrintManager().getDefaultTemplateSize());
        assertEquals(saved.get("templateId").getAsLong(), used.templateId);
    }

    private static int widthInBody(JsonObject template, int type) {
        for (JsonElement f : template.getAsJsonObject("body").getAsJsonArray("field")) {
            if (f.getAsJsonObject().get("type").getAsInt() == type) {
                return f.getAsJsonObject().get("width").getAsInt();
            }
        }
        throw new AssertionError("no column " + type + " in " + template);
    }

    private static EditText widthOf(RecyclerView rows, String title) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            TextView name = row.findViewById(R.id.tv_title);
            if (name != null && title.contentEquals(name.getText())) {
                return row.findViewById(R.id.edt_width);
            }
        }
        throw new AssertionError("no width row " + title);
    }
}
