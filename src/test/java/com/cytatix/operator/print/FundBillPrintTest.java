package com.cytatix.operator.print;

import static com.cytatix.operator.host.SignedIn.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.more.fund.FundActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.Printer;
import com.cytatix.operator.remote.model.request.AddCustomFlow;
import com.cytatix.operator.remote.model.request.OrderFinanceReq;
import com.cytatix.operator.remote.model.request.OrderRefundReq;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.sales.SalesFixture;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.supplier.SupplierFixture;
import com.cytatix.operator.utils.PermissionConfig;
import com.cytatix.operator.utils.StoreDataUtils;
import com.paifa.operator.R;
import java.nio.charset.Charset;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

/** The fund's flow bill (Fund → more → print) on a network receipt printer in text mode. */
@RunWith(RobolectricTestRunner.class)
public class FundBillPrintTest {
    @Rule public ServerRule server = new ServerRule();

    /**
     * The company's name heads the bill, and each flow prints its type: a sale's payment, its refund, a custom expense;
     * the expense and the total spent print as the fund screen shows them.
     */
    @Test
    public void flowBillHasTheCompanyAndEachFlowsType() throws Exception {
        SignedIn s = SignedIn.company(server);
        Application app = ApplicationProvider.getApplicationContext();
        Order sale = PrintFixture.saleOrder(1, 30, "Oolong");
        OrderFinanceReq pay = new OrderFinanceReq();
        pay.amount = 28.1;
        pay.payTypeName = "Cash";
        SignedIn.call(cb -> AppManager.getInstance().getOrderManager().addOrderFinance2(null, null, 0, sale.orderId, pay, false, cb));
        OrderRefundReq refund = new OrderRefundReq();
        refund.orderId = sale.orderId;
        refund.refundType = 20;
        refund.financeFlow.amount = 5;
        refund.financeFlow.payTypeName = "Cash";
        SignedIn.call(cb -> AppManager.getInstance().getOrderManager().refundSaleOrder2(refund, cb));
        SignedIn.<VoidResp>call(cb -> DIProvider.getStockManager().getFinanceManager().addFlowType4(2, "Rent", 0, cb));
        AddCustomFlow rent = new AddCustomFlow();
        rent.type = 2;
        rent.amount = 12;
        rent.payTypeName = "Cash";
        rent.flowType = server.server().records(s.corpId, "CustomFlowType").get(0).get("flowType").getAsInt();
        SignedIn.<VoidResp>call(cb -> DIProvider.getStockManager().getFinanceManager().saveCustomFlow3(rent, cb));

        ReceiptManager settings = DIProvider.getStockManager().getPrintManager();
        settings.saveDefaultTemplateSize(1); // the flow bill is for receipt paper, not A4
        shadowOf(app).grantPermissions(PermissionConfig.storagePermissions());
        ShadowSettings.setCanDrawOverlays(true);
        try (PrintFixture.LoopbackPrinter printer = new PrintFixture.LoopbackPrinter()) {
            settings.saveDefaultPrinterSetting(new Printer(2, "Counter", 0, printer.address(), printer.port()));
            Activity fund = s.open(FundActivity.class);
            RecyclerView rows = fund.findViewById(R.id.rv_record);
            waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 3);
            fund.findViewById(R.id.iv_more).performClick();
            RecyclerView menu = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.list);
            View[] print = new View[1];
            waitFor(() -> (print[0] = SupplierFixture.withText(SignedIn.laidOut(menu), fund.getString(R.string.print))) != null);
            SalesFixture.clickRow(print[0]);
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
            Activity entry = s.open(SignedIn.started());
            waitFor(entry::isFinishing);
            PrintFixture.runBillPage(PrintFixture.printJob(app));
            waitFor(() -> printer.jobs() > 0);

            String text = new String(printer.bytes(), Charset.forName("GBK"));
            // the head: the company's name, centred
            assertTrue(text, text.contains("\u001B\u0061\u0001" + StoreDataUtils.getCorporation().corpName + "\n"));
            // each row: time, type, pay type
            assertTrue(text, text.contains(" " + app.getString(R.string.customer_receipt) + " Cash\n"));
            assertTrue(text, text.contains(" " + app.getString(R.string.customer_refund) + " Cash\n"));
            // a custom expense's amount and the total spent unsigned, as the fund screen shows them
            assertTrue(text, java.util.regex.Pattern.compile(" Rent Cash\n +12\\.00\n").matcher(text).find());
            assertTrue(text, text.contains(app.getString(R.string.total_expenditure) + ": 17.00\n"));
        }
    }
}
