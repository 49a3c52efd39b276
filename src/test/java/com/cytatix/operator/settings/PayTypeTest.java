package com.cytatix.operator.settings;

import static com.cytatix.operator.settings.Screens.tapToOpen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.biz.more.setting.paytype.PayTypeActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The sale settings' pay types: new ones are added by name, confirmed with the dialog's OK where it shows; a name is required. */
@RunWith(RobolectricTestRunner.class)
public class PayTypeTest {
    @Rule
    public ServerRule server = new ServerRule();

    private JsonObject payType(SignedIn s, String name) {
        return server.server().records(s.corpId, "PayType").stream()
            .filter(r -> r.has("payTypeName") && name.equals(r.get("payTypeName").getAsString())).findFirst().orElse(null);
    }

    private static Dialog nameDialog(PayTypeActivity screen, String name) {
        ((SimpleActionBar) screen.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText(name);
        tapWhereShown(dialog, dialog.findViewById(R.id.tv_ok));
        return dialog;
    }

    /** A finger on the middle of the view as the dialog lays it out: the view must show, with room. */
    private static void tapWhereShown(Dialog dialog, View v) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("not shown with room", v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        View window = dialog.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addTwoPayTypes() {
        SignedIn s = SignedIn.company(server);
        Activity settings = s.open(SettingActivity.createIntent(ApplicationProvider.getApplicationContext()));
        Activity sale = s.open(tapToOpen(settings, R.id.sji_sale_order_setting));
        PayTypeActivity payTypes = s.open(tapToOpen(sale, R.id.sji_receive_money_way));
        RecyclerView list = payTypes.findViewById(R.id.rv_receive_way);
        int seeded = server.server().records(s.corpId, "PayType").size();
        SignedIn.waitFor(() -> list.getAdapter().getItemCount() == seeded);

        // no name: the dialog stays open and says so
        Dialog empty = nameDialog(payTypes, "");
        assertEquals(payTypes.getString(R.string.receive_way_name_is_null), ShadowToast.getTextOfLatestToast());
        assertTrue(empty.isShowing());
        empty.dismiss();

        nameDialog(payTypes, "Voucher");
        SignedIn.waitFor(() -> list.getAdapter().getItemCount() == seeded + 1);
        nameDialog(payTypes, "Gift card");
        SignedIn.waitFor(() -> list.getAdapter().getItemCount() == seeded + 2 && payType(s, "Gift card") != null);
        assertTrue(payType(s, "Voucher") != null);
    }
}
