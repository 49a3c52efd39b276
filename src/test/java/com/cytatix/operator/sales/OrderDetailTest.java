package com.cytatix.operator.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.order.electronicbill.ElectronicBillActivity;
import com.cytatix.operator.biz.order.log.OrderLogActivity;
import com.cytatix.operator.biz.order.orderreceipt.OrderReceiptActivity;
import com.cytatix.operator.biz.order.orderrefund.OrderRefundActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.utils.FileUtil;
import com.cytatix.operator.utils.PermissionConfig;
import com.cytatix.operator.widget.AddImageView;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.MultiLineEditTextView;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePickerActivity;
import com.paifa.operator.R;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sales orders after checkout: the main screen's order list, an order's detail and what is done from it (payment, refund, void, electronic bill, form export). */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {
    @ClassRule
    public static ServerRule server = new ServerRule();

    @Test
    public void listShowsPlacedOrderAndItsDetail() {
        SignedIn s = SignedIn.company(server);
        // the order's row in the main screen's order list opens its detail (SalesFixture.openFromList)
        OrderDetailActivity detail = SalesFixture.placedOrder(server, s);
        // which shows what it comes to and its two lines
        assertEquals("85", ((TextView) detail.findViewById(R.id.tv_receivable)).getText().toString());
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rv_product)).getAdapter().getItemCount());
        assertEquals(85.0, SalesFixture.records(server, s, "Order").get(0).get("receivable").getAsDouble(), 0.001);
        // dated the day it was placed (no date was picked at check-out)
        String placed = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(
            SalesFixture.records(server, s, "Order").get(0).get("createTime").getAsLong()));
        assertTrue(((TextView) detail.findViewById(R.id.tv_time)).getText().toString().startsWith(placed));
        // a line of a product without specs, tapped, opens that product for placing again
        SignedIn.waitFor(() -> SalesFixture.shown(detail, "Green tea") != null);
        android.view.View line = SalesFixture.shown(detail, "Green tea");
        while (!(line.getParent() instanceof RecyclerView)) {
            line = (android.view.View) line.getParent();
        }
        line.findViewById(R.id.root).performClick();
        OrderPlacingActivity placing = SignedIn.next(OrderPlacingActivity.class, null);
        SignedIn.waitFor(() -> SalesFixture.shown(placing, "Green tea") != null);
    }

    /** A finger on the first order of the list, on its number, opens that order: nothing lies over the row. */
    @Test
    public void tapOnTheFirstRowOpensItsOrder() {
        SignedIn s = SignedIn.company(server);
        ActivityController<MainActivity> main = SalesFixture.placeOrder(s, SalesFixture.teas(server, s), new String[] {"2", "3"});
        String number = SalesFixture.records(server, s, "Order").get(0).get("orderNum").getAsString();
        main.get().findViewById(R.id.order_radio_button).performClick();
        SignedIn.waitFor(() -> SalesFixture.shown(main.get(), number) != null && SalesFixture.shown(main.get(), number).getWidth() > 0);
        TextView shown = SalesFixture.shown(main.get(), number);
        int[] at = new int[2];
        shown.getLocationInWindow(at);
        float x = at[0] + shown.getWidth() / 2f;
        float y = at[1] + shown.getHeight() / 2f;
        android.view.View window = main.get().getWindow().getDecorView();
        long t = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(OrderDetailActivity.class.getName(), SignedIn.started().getComponent().getClassName());
    }

    @Test
    public void refundsPartOfWhatWasPaid() {
        SignedIn s = SignedIn.company(server);
        OrderDetailActivity detail = SalesFixture.placedOrder(server, s);
        SalesFixture.option(detail, detail.getString(R.string.refund));
        OrderRefundActivity refund = SignedIn.next(OrderRefundActivity.class, null);
        // the pay types come after the screen: save before they are in only asks for one
        SignedIn.waitFor(() -> refund.findViewById(R.id.et_money).isShown() && !refund.getString(R.string.type).contentEquals(((TextView) refund.findViewById(R.id.tv_type)).getText()));
        EditText money = refund.findViewById(R.id.et_money);
        // more than was received can't be refunded: save is disabled and the limit is shown
        money.setText("100");
        assertFalse(refund.findViewById(R.id.tv_save).isEnabled());
        assertEquals(refund.getString(R.string.refund_hint, "85"), ((TextView) refund.findViewById(R.id.tv_tip)).getText().toString());
        money.setText("30");
        assertTrue(refund.findViewById(R.id.tv_save).isEnabled());
        refund.findViewById(R.id.tv_save).performClick();
        SignedIn.waitFor(refund::isFinishing);
        JsonObject order = SalesFixture.records(server, s, "Order").get(0);
        assertEquals(55.0, order.get("received").getAsDouble(), 0.001);
        assertEquals(55.0, order.get("receivable").getAsDouble(), 0.001);
        JsonObject flow = SalesFixture.records(server, s, "FinanceFlow").stream()
            .filter(f -> f.get("bizType").getAsInt() == 2).findFirst().get();
        assertEquals(30.0, flow.get("amount").getAsDouble(), 0.001);

        // the order's log lists the payment and the refund, the refund as money going out
        detail.getTopRightView().performClick();
        OrderLogActivity log = SignedIn.next(OrderLogActivity.class, null);
        RecyclerView flows = log.findViewById(R.id.rv_income);
        SignedIn.waitFor(() -> flows.getAdapter() != null && flows.getAdapter().getItemCount() == 2 && SignedIn.laidOut(flows).getChildCount() == 2);
        java.util.Map<String, String> signs = new java.util.HashMap<>();
        for (int i = 0; i < flows.getChildCount(); i++) {
            signs.put(((TextView) flows.getChildAt(i).findViewById(R.id.tv_money)).getText().toString(),
                ((TextView) flows.getChildAt(i).findViewById(R.id.tv_money_char)).getText().toString());
        }
        assertTrue(signs.toString(), signs.get("30").startsWith("-"));
        assertFalse(signs.toString(), signs.get("85").startsWith("-"));
    }

    @Test
    public void voidsOrderOnlyOnceItsPaymentIsRefunded() {
        SignedIn s = SignedIn.company(server);
        OrderDetailActivity detail = SalesFixture.placedOrder(server, s);
        SalesFixture.option(detail, detail.getString(R.string.invalid));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        // the server refuses while the order holds payments, and says so
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof OneButtonDialog);
        assertEquals(2, SalesFixture.records(server, s, "Order").get(0).get("orderStatus").getAsInt());
        ShadowDialog.getLatestDialog().dismiss();

        SalesFixture.option(detail, detail.getString(R.string.refund));
        OrderRefundActivity refund = SignedIn.next(OrderRefundActivity.class, null);
        SignedIn.waitFor(() -> refund.findViewById(R.id.et_money).isShown());
        ((EditText) refund.findViewById(R.id.et_money)).setText("85");
        refund.findViewById(R.id.tv_save).performClick();
        SignedIn.waitFor(refund::isFinishing);
        shadowOf(detail).receiveResult(refund.getIntent(), Activity.RESULT_OK, null);
        SignedIn.waitFor(() -> SalesFixture.records(server, s, "Order").get(0).get("received").getAsDouble() == 0);

        SalesFixture.option(detail, detail.getString(R.string.invalid));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        SignedIn.waitFor(() -> SalesFixture.shown(detail, detail.getString(R.string.invalid_order)) != null);
        assertEquals(8, SalesFixture.records(server, s, "Order").get(0).get("orderStatus").getAsInt());
    }

    @Test
    public void electronicBillShowsThePictureOfTheOrderAndSavesIt() {
        SignedIn s = SignedIn.company(server);
        OrderDetailActivity detail = SalesFixture.placedOrder(server, s);
        // storage allowed, as a person would on the system dialog
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConfig.storagePermissions());
        SalesFixture.option(detail, detail.getString(R.string.electronic_billing));
        ElectronicBillActivity bill = SignedIn.next(ElectronicBillActivity.class, null);
        // the picture loads (the tip goes) without a failure
        SignedIn.waitFor(() -> !bill.findViewById(R.id.tv_tip).isShown());
        assertFalse(bill.getString(R.string.loading_img_fail).equals(ShadowToast.getTextOfLatestToast()));
        bill.findViewById(R.id.view_save).performClick();
        SignedIn.waitFor(() -> bill.getString(R.string.save_image_succeed).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void exportsTheOrderFormAsAFileWithItsLines() throws Exception {
        SignedIn s = SignedIn.company(server);
        OrderDetailActivity detail = SalesFixture.placedOrder(server, s);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConfig.storagePermissions());
        SalesFixture.option(detail, detail.getString(R.string.down_form));
        // downloaded, the app offers to open it
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChooseDialog && ShadowDialog.getLatestDialog().isShowing());
        String orderNum = SalesFixture.records(server, s, "Order").get(0).get("orderNum").getAsString();
        java.util.List<String> rows = java.nio.file.Files.readAllLines(
            java.nio.file.Paths.get(FileUtil.getFormDir(), orderNum + ".csv"));
        assertEquals(3, rows.size());
        assertTrue(rows.get(1).contains("Green tea") && rows.get(1).contains("2.0,12.5,25.0"));
        assertTrue(rows.get(2).contains("Black tea") && rows.get(2).contains("3.0,20.0,60.0"));
    }

    @Test
    public void remarkWithTwoPhotosIsSavedOnTheSalesOrder() throws Exception {
        SignedIn s = SignedIn.company(server);
        OrderDetailActivity detail = SalesFixture.placedOrder(server, s);
        com.cytatix.operator.settings.Screens.galleryReady();
        SignedIn.waitFor(() -> detail.findViewById(R.id.rl_remark).isShown());
        detail.findViewById(R.id.rl_remark).performClick();
        AddRemarkActivity remark = SignedIn.next(AddRemarkActivity.class, null);
        ((MultiLineEditTextView) remark.findViewById(R.id.et_remark)).setText("Leave at the back door");
        AddImageView photos = remark.findViewById(R.id.add_image_view);
        remark.findViewById(R.id.rl_add_image).performClick();
        SignedIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_photo_album_choose).performClick();
        // two photos picked from the device's gallery
        Intent pickerIntent = SignedIn.started();
        ActivityController<ImagePickerActivity> picker = Robolectric.buildActivity(ImagePickerActivity.class, pickerIntent).setup();
        Intent gallery = SignedIn.started();
        ClipData clip = null;
        for (String name : new String[] {"door.jpg", "gate.jpg"}) {
            File f = new File(remark.getCacheDir(), name);
            Files.write(f.toPath(), name.getBytes(StandardCharsets.UTF_8));
            if (clip == null) {
                clip = ClipData.newRawUri("", Uri.fromFile(f));
            } else {
                clip.addItem(new ClipData.Item(Uri.fromFile(f)));
            }
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(picker.get()).receiveResult(gallery, Activity.RESULT_OK, picked);
        shadowOf(remark).receiveResult(pickerIntent, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());
        picker.pause().stop().destroy();
        // uploaded, both are listed
        SignedIn.waitFor(() -> photos.getRealImageCount() == 2);
        ((SimpleActionBar) remark.findViewById(R.id.simpleTextActionBar)).getRightRelativeLayout().performClick();
        SignedIn.waitFor(remark::isFinishing);
        // kept on the sales order (no stock order exists to take it)
        JsonObject order = SalesFixture.records(server, s, "Order").get(0);
        assertEquals("Leave at the back door", order.get("remark").getAsString());
        assertEquals(2, order.get("remarkImage").getAsString().split(",").length);
        // the detail, reloaded, shows the remark and both photos
        shadowOf(detail).receiveResult(remark.getIntent(), Activity.RESULT_OK, shadowOf(remark).getResultIntent());
        RecyclerView shown = detail.findViewById(R.id.rv_remark_image);
        SignedIn.waitFor(() -> SalesFixture.shown(detail, "Leave at the back door") != null
            && shown.getAdapter() != null && shown.getAdapter().getItemCount() == 2);
    }

    @Test
    public void collectsPaymentOnAnOrderThatOwes() {
        SignedIn s = SignedIn.company(server);
        // nothing paid at check-out: the 85 is owed
        ActivityController<MainActivity> main = SalesFixture.placeOrder(s, SalesFixture.teas(server, s), new String[] {"2", "3"}, "0");
        OrderDetailActivity detail = SalesFixture.openFromList(main,
            SalesFixture.records(server, s, "Order").get(0).get("orderNum").getAsString());
        SalesFixture.option(detail, detail.getString(R.string.receive));
        OrderReceiptActivity receipt = SignedIn.next(OrderReceiptActivity.class, null);
        EditText money = receipt.findViewById(R.id.et_money);
        SignedIn.waitFor(() -> money.length() > 0 && ((TextView) receipt.findViewById(R.id.tv_pay_type_name)).length() > 0);
        // no amount: nothing taken
        money.setText("");
        receipt.findViewById(R.id.tv_ok).performClick();
        SignedIn.waitFor(() -> receipt.getString(R.string.please_input_receipt_money).equals(ShadowToast.getTextOfLatestToast()));
        // a walk-in buyer pays no more than is owed: the amount is brought down to it
        money.setText("100");
        receipt.findViewById(R.id.tv_ok).performClick();
        SignedIn.waitFor(() -> "85".equals(money.getText().toString()));
        assertEquals(0.0, SalesFixture.records(server, s, "Order").get(0).get("received").getAsDouble(), 0.001);

        money.setText("50");
        receipt.findViewById(R.id.tv_ok).performClick();
        SignedIn.waitFor(receipt::isFinishing);
        JsonObject order = SalesFixture.records(server, s, "Order").get(0);
        assertEquals(50.0, order.get("received").getAsDouble(), 0.001);
        assertEquals(50.0, SalesFixture.records(server, s, "FinanceFlow").stream()
            .filter(f -> f.get("orderId").getAsLong() == order.get("orderId").getAsLong()).mapToDouble(f -> f.get("amount").getAsDouble()).sum(), 0.001);
        // the detail, refreshed, shows the 35 still owed
        shadowOf(detail).receiveResult(receipt.getIntent(), Activity.RESULT_OK, null);
        SignedIn.waitFor(() -> "35".contentEquals(((TextView) detail.findViewById(R.id.tv_arrears)).getText()));
    }
}
