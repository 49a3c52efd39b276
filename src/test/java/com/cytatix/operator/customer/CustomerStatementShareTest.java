package com.cytatix.operator.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import app.res.StringIds;
import com.cytatix.operator.biz.customer.financeflow.FinanceFlowActivity;
import com.cytatix.operator.biz.customer.financeflow.TransactionFlowFragment;
import com.cytatix.operator.biz.print.template.FinancePreviewTemplateActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.server.Customers;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.widget.actionBar.CommonTabActionBar;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.paifa.operator.R;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Sharing a customer's statement: its export menu opens the statement's preview, a local page that
 * the company's statement template renders (Robolectric runs no page script: the page's bridge calls
 * are played here as the page makes them), and the preview's WeChat button asks the server for the
 * statement's share link and hands it to WeChat, which is not on this host.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerStatementShareTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void statementIsPreviewedAndItsLinkSharedToWeChat() throws Exception {
        SignedIn s = SignedIn.company(server);
        CustomerFixture.financeAndClearing(s);
        Customer c = CustomerEditTest.addCustomer("Lena Voss");
        Customer none = CustomerEditTest.addCustomer("Max Ruf");
        long tea = CustomerFixture.product(server, s, "Black tea", 12);
        CustomerFixture.creditSale(s, c, tea, "5", "20");
        CustomerFixture.creditSale(s, c, tea, "2", "4");

        // a customer with nothing in the period: nothing to share
        Activity empty = CustomerFixture.click(s, CustomerFixture.detail(s, none), R.id.tv_finance_flow);
        SignedIn.waitFor(() -> empty.findViewById(R.id.tv_no_data).isShown());
        menu(empty, empty.getString(R.string.export_water));
        assertEquals(empty.getString(R.string.finance_flow_share_no_data_hint), ShadowToast.getTextOfLatestToast());

        // two payments on two orders: 84 bought, 24 paid
        Activity statement = CustomerFixture.click(s, CustomerFixture.detail(s, c), R.id.tv_finance_flow);
        SignedIn.waitFor(() -> CustomerFixture.number(statement, R.id.tv_date_end_debt) == 60);
        menu(statement, statement.getString(R.string.export_water));
        FinancePreviewTemplateActivity preview = SignedIn.next(FinancePreviewTemplateActivity.class, null);
        WebView page = preview.findViewById(R.id.web_view);
        SignedIn.waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertEquals("file:///android_asset/template_finance_list.html", shadowOf(page).getLastLoadedUrl());

        // the page's part: its script is ready, the app hands it the statement, it renders a line a payment
        FinancePreviewTemplateActivity.WxJsBridge bridge = (FinancePreviewTemplateActivity.WxJsBridge) shadowOf(page).getJavascriptInterface("wx");
        bridge.loadEnd();
        SignedIn.waitFor(() -> shadowOf(page).getLastLoadedUrl().startsWith("javascript:render("));
        String call = shadowOf(page).getLastLoadedUrl();
        JsonObject data = JsonParser.parseString(call.substring(call.indexOf('(') + 1, call.lastIndexOf(')'))).getAsJsonObject();
        JsonArray flows = data.getAsJsonArray("finance_list");
        assertEquals(data.toString(), 2, flows.size());
        assertEquals("Lena Voss", data.getAsJsonObject("customer").getAsJsonObject("customerEntity")
            .get("customerName").getAsString());
        StringBuilder html = new StringBuilder("@title@Statement@/title@");
        for (int i = 0; i < flows.size(); i++) {
            html.append("<p>").append(flows.get(i).getAsJsonObject().get("amount").getAsString()).append("</p>");
        }
        bridge.renderEnd(html.toString());
        SignedIn.waitFor(() -> page.getVisibility() == View.VISIBLE && preview.findViewById(R.id.pb).getVisibility() == View.GONE);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<p>20"));

        // the share link: the server's page of the statement; WeChat is not installed here
        preview.findViewById(R.id.ll_to_wechat).performClick();
        String notInstalled = preview.getString(StringIds.msg_wx_not_install);
        SignedIn.waitFor(() -> notInstalled.equals(ShadowToast.getTextOfLatestToast()));
        JsonObject share = server.server().records(s.corpId, "StatementShare").get(0);
        assertEquals(c.customerEntity.customerId, share.get("customerId").getAsLong());
        assertEquals(1, share.get("shareType").getAsInt());
        String shared;
        try (InputStream in = new URL(share.get("url").getAsString()).openStream()) {
            shared = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(shared, shared.contains("Statement of Lena Voss") && shared.contains("Total 84.0 paid 24.0 owed 60.0"));
    }

    /**
     * Where the company's merchant account takes WeChat payments, the transaction tab's menu
     * forwards the statement: the server keeps it as a statement order and encodes the mini-program
     * scene of its card; without WeChat on the device the app asks for the card's code, which only
     * WeChat makes (the server answers it can't), and says so.
     */
    @Test
    public void forwardedStatementIsKeptAsAStatementOrder() {
        SignedIn s = SignedIn.company(server);
        CustomerFixture.financeAndClearing(s);
        Customer c = CustomerEditTest.addCustomer("Lena Voss");
        long tea = CustomerFixture.product(server, s, "Black tea", 12);
        CustomerFixture.creditSale(s, c, tea, "5", "20");
        CustomerFixture.creditSale(s, c, tea, "2", "0");
        Customers.openWeChatPay(server.server(), s.corpId);
        // the server pushes "company settings changed", which the app reloads
        SignedIn.pushed(s.corpId, System.nanoTime(), 13, "{\"type\":3}");
        SignedIn.waitFor(() -> AppManager.getInstance().getSyncManager().getCorpSettingRead().getPayConfigs() != null
            && AppManager.getInstance().getSyncManager().getCorpSettingRead().getPayConfigs().stream().anyMatch(p -> (p.openType & 2) != 0));

        FinanceFlowActivity statement = CustomerFixture.click(s, CustomerFixture.detail(s, c), R.id.tv_finance_flow);
        CommonTabLayout tabs = ((CommonTabActionBar) statement.findViewById(R.id.top_bar)).tabLayout;
        View tab = tabs.getTitleView(1);
        while (!tab.hasOnClickListeners()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        SignedIn.waitFor(() -> transactions(statement) != null && transactions(statement).isShown()
            && ((RecyclerView) transactions(statement).findViewById(R.id.rv_reconciliation)).getAdapter().getItemCount() == 2
            && ((TextView) transactions(statement).findViewById(R.id.tv_date_end_debt)).getText().toString().matches("64(\\.0+)?"));
        menu(statement, statement.getString(R.string.forward_statement));

        // the card's code: the server can't make it (only WeChat does), which the app says
        String noCode = statement.getString(R.string.load_sore_flower_code_error);
        SignedIn.waitFor(() -> ShadowToast.showedToast(noCode));
        JsonObject order = server.server().records(s.corpId, "StatementOrder").get(0);
        assertEquals(c.customerEntity.customerId, order.get("customerId").getAsLong());
        assertEquals(1, order.get("flowType").getAsInt());
        JsonObject scene = server.server().records(s.corpId, "MiniScene").get(0);
        assertEquals(10, scene.get("type").getAsInt());
        assertEquals(order.get("statementOrderId").getAsLong(), scene.get("statementId").getAsLong());
    }

    /** The transaction tab's page of the statement screen, once it is there. */
    private static View transactions(FinanceFlowActivity statement) {
        for (Fragment f : statement.getSupportFragmentManager().getFragments()) {
            if (f instanceof TransactionFlowFragment && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    /** Opens the statement's menu and clicks the item. */
    private static void menu(Activity statement, String item) {
        ((SimpleActionBar) statement.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        PopupWindow menu = shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow();
        RecyclerView items = menu.getContentView().findViewById(R.id.recyclerView);
        SignedIn.waitFor(() -> CustomerFixture.withText(SignedIn.laidOut(items), item) != null);
        View v = CustomerFixture.withText(items, item);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }
}
