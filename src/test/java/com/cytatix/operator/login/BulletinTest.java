package com.cytatix.operator.login;

import static com.cytatix.operator.host.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.base.KpWebViewFragment;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.bulletin.MessageActivity;
import com.cytatix.operator.biz.bulletin.detail.MessageDetailActivity;
import com.cytatix.operator.biz.bulletin.list.MessageListActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.pojo.BulletinStaffMsg;
import com.cytatix.operator.server.Licence;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * Reading bulletins: the messages screen counts the unread system bulletins, their list shows them,
 * one opened shows its text and is marked read, and "all read" marks the rest.
 */
@RunWith(RobolectricTestRunner.class)
public class BulletinTest {
    @Rule
    public ServerRule server = new ServerRule();
    private long corpId;

    @Test
    public void systemBulletinsAreCountedListedReadAndMarkedRead() {
        SignedIn s = SignedIn.company(server);
        corpId = s.corpId;
        Licence.publishBulletin(server.server(), s.corpId, s.staffId, 0, "Spring prices", "New prices from Monday");
        Licence.publishBulletin(server.server(), s.corpId, s.staffId, 0, "Holiday hours", "Closed on the first");
        MainActivity main = s.main();
        main.findViewById(R.id.tv_msg).performClick();
        MessageActivity messages = SignedIn.next(MessageActivity.class, null);
        RecyclerView kinds = SignedIn.laidOut(messages.findViewById(R.id.rv_list));
        // unread system bulletins: the system kind shows its dot, the activity kind none
        waitFor(() -> SignedIn.laidOut(kinds).getChildAt(0).findViewById(R.id.view_tip).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, kinds.getChildAt(1).findViewById(R.id.view_tip).getVisibility());

        kinds.getChildAt(0).performClick();
        MessageListActivity list = SignedIn.next(MessageListActivity.class, null);
        RecyclerView rows = list.findViewById(R.id.rv_list);
        waitFor(() -> rows.getAdapter().getItemCount() == 2 && SignedIn.laidOut(rows).getChildCount() == 2);
        View spring = shows(rows.getChildAt(0), "Spring prices") ? rows.getChildAt(0) : rows.getChildAt(1);
        assertEquals(true, shows(spring, "Spring prices"));

        // opened: its text shows and the server marks it read
        spring.performClick();
        MessageDetailActivity detail = SignedIn.next(MessageDetailActivity.class, null);
        waitFor(() -> "New prices from Monday".equals(((TextView) detail.findViewById(R.id.tv_content)).getText().toString()));
        waitFor(() -> status("Spring prices") == 1);
        assertEquals(0, status("Holiday hours"));

        // all read: the other one too
        ((SimpleActionBar) list.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        waitFor(() -> list.getString(R.string.save_succeed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, status("Holiday hours"));
    }

    @Test
    public void onlyTheAppsOwnBulletinPagesReachTheBridge() {
        MainActivity main = SignedIn.company(server).main();
        // the app's own page: the bridge is there and its links stay in the view
        WebView own = webView(page(main, "https://h5.sampleapp.example/notice.html"));
        ShadowWebView shown = shadowOf(own);
        assertNotNull(shown.getJavascriptInterface("webview"));
        WebViewClient client = shown.getWebViewClient();
        client.shouldOverrideUrlLoading(own, "https://h5.sampleapp.example/notice2.html");
        assertEquals("https://h5.sampleapp.example/notice2.html", shown.getLastLoadedUrl());
        // a link to another site opens outside, not in the view that has the bridge
        client.shouldOverrideUrlLoading(own, "https://news.example.org/spring.html");
        assertEquals("https://h5.sampleapp.example/notice2.html", shown.getLastLoadedUrl());
        Intent outside = SignedIn.started();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://news.example.org/spring.html", outside.getDataString());
        // another site's page as the bulletin's detail: no bridge
        assertNull(shadowOf(webView(page(main, "https://news.example.org/spring.html"))).getJavascriptInterface("webview"));
    }

    @Test
    public void thePageSetsTheTitleFromTheBridgeThread() throws Exception {
        MainActivity main = SignedIn.company(server).main();
        MessageDetailActivity detail = page(main, "https://h5.sampleapp.example/notice.html");
        Object bridge = shadowOf(webView(detail)).getJavascriptInterface("webview");
        Method setTitle = bridge.getClass().getMethod("setViewTitle", String.class);
        setTitle.setAccessible(true);
        // the page's calls come on the WebView's own thread, not the main one
        AtomicReference<Throwable> failed = new AtomicReference<>();
        Thread page = new Thread(() -> {
            try {
                setTitle.invoke(bridge, "Spring prices");
            } catch (ReflectiveOperationException e) {
                failed.set(e.getCause() != null ? e.getCause() : e);
            }
        });
        page.start();
        page.join();
        SimpleActionBar bar = detail.findViewById(R.id.top_bar);
        waitFor(() -> failed.get() != null || "Spring prices".equals(bar.getTitleView().getText().toString()));
        assertNull(failed.get());
    }

    /** Opens a bulletin whose detail is the page at this address. */
    private static MessageDetailActivity page(MainActivity main, String uri) {
        BulletinStaffMsg bulletin = new BulletinStaffMsg();
        bulletin.bulletinId = 1;
        bulletin.title = "Notice";
        bulletin.detailUri = uri;
        MessageDetailActivity.start(main, bulletin);
        return SignedIn.next(MessageDetailActivity.class, null);
    }

    private static WebView webView(MessageDetailActivity detail) {
        return ((KpWebViewFragment) detail.getSupportFragmentManager().findFragmentById(R.id.fragment_webview)).getWebView();
    }

    /** The stand-in's read status of the staff's bulletin of this title. */
    private long status(String title) {
        for (JsonObject m : server.server().records(corpId, "BulletinStaffMsg")) {
            if (title.equals(m.get("title").getAsString())) {
                return m.get("msgStatus").getAsLong();
            }
        }
        throw new AssertionError("no bulletin " + title);
    }

    private static boolean shows(View v, String text) {
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
