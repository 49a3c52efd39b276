package com.cytatix.operator.print;

import static com.cytatix.operator.host.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import com.cytatix.operator.biz.print.FeiEPrintSettingActivity;
import com.cytatix.operator.biz.print.PrintQrCode2Activity;
import com.cytatix.operator.biz.print.PrintSettingActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.server.Licence;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.widget.SettingJumpItem;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The cloud shop's order print setting, from the print settings: the mini-program code its
 * order template prints is changed and saved with the template.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudOrderPrintSettingTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void orderCodeIsSavedWithTheCloudOrderTemplate() {
        SignedIn s = SignedIn.company(server);
        Licence.setPlan(server.server(), s.corpId, true, false); // the company has the cloud shop
        SignedIn.call(cb -> AppManager.getInstance().getSyncManager().loadCorporation(cb));
        ReceiptManager print = DIProvider.getStockManager().getPrintManager();
        PrintTemplate draft = DataManager.getInstance().newPrintTemplate(); // the cloud shop's order template
        draft.name = "Cloud orders";
        draft.type = 13;
        draft.mediaSize = 0;
        draft.miniBarcodeType = 3;
        draft.head = new PrintTemplate.Head();
        draft.body = new PrintTemplate.Body();
        draft.foot = new PrintTemplate.Foot();
        SignedIn.call(cb -> print.saveTemplate2(draft, cb));

        Activity settings = s.open(PrintSettingActivity.class);
        settings.findViewById(R.id.rl_fei_e_template).performClick();
        ActivityController<FeiEPrintSettingActivity> screen = Robolectric.buildActivity(FeiEPrintSettingActivity.class,
            shadowOf(settings).getNextStartedActivity()).setup();
        FeiEPrintSettingActivity cloud = screen.get();
        SettingJumpItem code = cloud.findViewById(R.id.rl_qr_code);
        waitFor(() -> "Cloud orders".equals(((SettingJumpItem) cloud.findViewById(R.id.rl_order_template)).getValue()));
        assertEquals(cloud.getString(R.string.dont_print), code.getValue());

        code.performClick();
        Intent pick = SignedIn.started();
        Activity codes = s.open(pick);
        ListView rows = codes.findViewById(R.id.listview);
        rows.getAdapter().getView(1, null, rows).performClick(); // the order's code
        shadowOf(cloud).receiveResult(pick, Activity.RESULT_OK, shadowOf(codes).getResultIntent());
        waitFor(() -> cloud.getString(R.string.print_order_qrcode).equals(code.getValue()));
        JsonObject saved = server.server().records(s.corpId, "PrintTemplate").stream()
            .filter(t -> t.get("type").getAsInt() == 13).findFirst().get();
        assertEquals(2, saved.get("miniBarcodeType").getAsInt());
    }
}
