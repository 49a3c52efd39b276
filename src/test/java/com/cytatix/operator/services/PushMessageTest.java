package com.cytatix.operator.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
import com.paifa.operator.R;
import com.tencent.android.tpush.XGPushBaseReceiver;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Push messages (receiver/KpPushReceiver): the push service hands each text message to the app as a broadcast. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** A pushed text message whose custom content is the server's message JSON. */
    private static void push(long corpId, long t, int type, String msg) {
        Context app = ApplicationProvider.getApplicationContext();
        String content = "{\"type\":" + type + ",\"corpId\":" + corpId + ",\"t\":" + t + ",\"data\":{\"msg\":\"" + msg + "\"}}";
        app.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE).setPackage(app.getPackageName())
            .putExtra("title", "").putExtra("content", "").putExtra("custom_content", content));
        SignedIn.waitFor(() -> true);
    }

    private static String shownTitle() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? null : ((TextView) d.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void messagesAreShownOnTheMainScreen() {
        SignedIn s = SignedIn.company(server);
        MainActivity main = s.main();
        long t = System.currentTimeMillis();
        push(s.corpId, t, 2, "Order 1001 was changed on another device");
        SignedIn.waitFor(() -> "Order 1001 was changed on another device".equals(shownTitle()));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_bottom).performClick();
        push(s.corpId, t + 1, 2, "Order 1002 was changed on another device");
        SignedIn.waitFor(() -> "Order 1002 was changed on another device".equals(shownTitle()));
        assertEquals(false, main.isFinishing());
    }

    @Test
    public void anotherCompanysAndStaleMessagesAreDropped() {
        SignedIn s = SignedIn.company(server);
        s.main();
        long t = System.currentTimeMillis();
        push(s.corpId, t, 2, "first");
        SignedIn.waitFor(() -> "first".equals(shownTitle()));
        Dialog first = ShadowDialog.getLatestDialog();
        push(s.corpId + 1, t + 1, 2, "for another company");
        push(s.corpId, t - 1, 2, "older than the last one");
        push(s.corpId, t, 2, "as old as the last one");
        assertSame(first, ShadowDialog.getLatestDialog());
        assertEquals("first", shownTitle());
    }
}
