package com.cytatix.operator.customer;

import static com.cytatix.operator.customer.CustomerFixture.number;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.customer.detail.CustomerDetailActivity;
import com.cytatix.operator.biz.order.pay.paystatus.PayStatusActivity;
import com.cytatix.operator.common.scan.PayQRCodeActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.scan.ScanFixture;
import com.cytatix.operator.server.Licence;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

/**
 * Paying a customer's debt orders online: by the payer's scanned payment code, or on the POS
 * terminal's card payment app. Online payment is not rebuilt (the stand-in never confirms it, and
 * the terminal's payment app is absent), so the debt stays.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerDebtPayTest {
    @Rule public ServerRule server = new ServerRule();

    /** A customer owing 40 on one order (60 sold, 20 paid); the company has a scan-pay merchant account. */
    private Customer owing(SignedIn s) {
        CustomerFixture.financeAndClearing(s);
        Customer c = CustomerEditTest.addCustomer("Ida Holm");
        long tea = CustomerFixture.product(server, s, "Oolong", 12);
        CustomerFixture.creditSale(s, c, tea, "5", "20");
        Licence.setPlan(server.server(), s.corpId, false, true);
        return c;
    }

    /** The clear-debt screen from the customer's detail, with all owing orders picked; it then offers scan pay. */
    private Activity clearAll(SignedIn s, Customer c) {
        CustomerDetailActivity detail = CustomerFixture.detail(s, c);
        Activity clear = CustomerFixture.click(s, detail, R.id.tv_clear_debt);
        SignedIn.waitFor(() -> ((TextView) clear.findViewById(R.id.tv_need_pay)).length() > 0);
        Activity choose = CustomerFixture.click(s, clear, R.id.ll_order);
        androidx.recyclerview.widget.RecyclerView orders = choose.findViewById(R.id.rv_debt_order);
        SignedIn.waitFor(() -> orders.getAdapter() != null && orders.getAdapter().getItemCount() >= 1);
        choose.findViewById(R.id.ll_all).performClick();
        choose.findViewById(R.id.tv_confirm).performClick();
        SignedIn.waitFor(choose::isFinishing);
        CustomerFixture.back(clear, choose);
        SignedIn.waitFor(() -> number(clear, R.id.tv_need_pay) == 40);
        return clear;
    }

    private void debtStays(SignedIn s) {
        JsonObject order = server.server().records(s.corpId, "Order").get(0);
        assertEquals(20, order.get("received").getAsDouble(), 0.001);
        JsonObject trade = server.server().records(s.corpId, "Customer").get(0).getAsJsonObject("tradeCollectEntity");
        assertEquals(40, trade.get("salesDebt").getAsDouble(), 0.001);
        assertEquals(0, server.server().records(s.corpId, "SettleRecord").stream().filter(r -> r.get("settleType").getAsInt() == 2).count());
    }

    @Test
    public void scannedPayerCodeLeavesTheDebt() {
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
        SignedIn s = SignedIn.company(server);
        Customer c = owing(s);
        // the sale settings turn scanning the payer's code on
        ScanFixture.scanPayOn(s);

        Activity clear = clearAll(s, c);
        TextView confirm = clear.findViewById(R.id.tv_confirm);
        SignedIn.waitFor(() -> clear.getString(R.string.scan_qrcode_gathering).contentEquals(confirm.getText()));
        confirm.performClick();
        Intent scan = SignedIn.started();
        assertEquals(PayQRCodeActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals(3, scan.getIntExtra("pay_from_type", -1));
        // the host can't sound the beep (see CameraScanTest)
        scan.putExtra("BEEP_ENABLED", false);
        PayQRCodeActivity scanner = Robolectric.buildActivity(PayQRCodeActivity.class, scan).setup().get();
        scanner.onScanResult(new Result("134567890123456789", null, null, BarcodeFormat.CODE_128));
        PayStatusActivity status = SignedIn.next(PayStatusActivity.class, null);
        TextView shown = status.findViewById(R.id.tv_status);
        SignedIn.waitFor(() -> status.getString(R.string.payment_failure).contentEquals(shown.getText()));
        assertEquals(status.getString(R.string.re_scan), ((TextView) status.findViewById(R.id.btn_next)).getText().toString());

        // the stand-in got the payment of the picked order with the scanned code, and took none
        JsonObject pay = server.server().records(s.corpId, "ClearPayOrder").get(0);
        assertEquals("134567890123456789", pay.get("authCode").getAsString());
        assertEquals(40, pay.get("payment").getAsDouble(), 0.001);
        assertEquals(server.server().records(s.corpId, "Order").get(0).get("orderId").getAsLong(),
            pay.getAsJsonArray("arrearsSaleOrder").get(0).getAsJsonObject().get("orderId").getAsLong());
        debtStays(s);
    }

    @Test
    public void cardPaymentOnTheTerminalLeavesTheDebt() {
        SignedIn s = SignedIn.company(server);
        Customer c = owing(s);
        // this device is the POS terminal whose own payment app takes cards
        ShadowBuild.setModel("APOS A8");
        Activity clear = clearAll(s, c);
        TextView confirm = clear.findViewById(R.id.tv_confirm);
        SignedIn.waitFor(() -> clear.getString(R.string.scan_qrcode_gathering).contentEquals(confirm.getText()));
        confirm.performClick();
        // the terminal's payment app is started for its result (after the app's own screens started so)
        Intent[] started = new Intent[1];
        SignedIn.waitFor(() -> {
            for (org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(clear).getNextStartedActivityForResult();
                 r != null && started[0] == null; r = shadowOf(clear).getNextStartedActivityForResult()) {
                if (r.intent.getComponent() != null && !r.intent.getComponent().getPackageName().equals(clear.getPackageName())) {
                    started[0] = r.intent;
                }
            }
            return started[0] != null;
        });
        Intent card = started[0];
        assertEquals("com.landicorp.android.unionpay", card.getComponent().getPackageName());
        assertEquals("000000004000", card.getStringExtra("amount"));
        // the payment app is not on this host: it answers nothing, as a failed launch does
        shadowOf(clear).receiveResult(card, Activity.RESULT_CANCELED, null);
        SignedIn.waitFor(() -> clear.getString(R.string.plz_open_hb_app).equals(ShadowToast.getTextOfLatestToast()));
        SignedIn.waitFor(() -> !((com.cytatix.operator.base.BaseBizActivity) clear).isLoadingShowing());
        debtStays(s);
    }
}
