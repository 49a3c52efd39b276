package com.cytatix.operator.sales;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.MediaStore;
import app.res.StringIds;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.order.electronicbill.ElectronicBillActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.utils.FileUtil;
import com.cytatix.operator.utils.PermissionConfig;
import com.paifa.operator.R;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** An order's electronic bill as a PDF, kept in the shared Downloads, and the bill shared. */
@RunWith(RobolectricTestRunner.class)
public class OrderBillPdfTest {
    @ClassRule
    public static ServerRule server = new ServerRule();

    @Test
    public void billPdfIsSavedToDownloadsAndShareGoesToWeChat() throws Exception {
        SignedIn s = SignedIn.company(server);
        OrderDetailActivity detail = SalesFixture.placedOrder(server, s);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConfig.storagePermissions());
        // the device knows PDF files, as phones do
        shadowOf(android.webkit.MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");
        SalesFixture.option(detail, detail.getString(R.string.electronic_billing));
        ElectronicBillActivity bill = SignedIn.next(ElectronicBillActivity.class, null);
        SignedIn.waitFor(() -> !bill.findViewById(R.id.tv_tip).isShown());

        bill.findViewById(R.id.view_save_pdf).performClick();
        String orderNum = SalesFixture.records(server, s, "Order").get(0).get("orderNum").getAsString();
        // the app copies the bill into the shared Downloads, named by the order's number, as a PDF
        SignedIn.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements().stream()
            .anyMatch(st -> (orderNum.toLowerCase() + ".pdf").equals(st.getContentValues().getAsString(MediaStore.Downloads.DISPLAY_NAME))
                && "application/pdf".equals(st.getContentValues().getAsString(MediaStore.Downloads.MIME_TYPE))));
        File saved = Paths.get(FileUtil.getOrCreateSubDir("data/pdf"), orderNum + ".pdf").toFile();
        String pdf = new String(Files.readAllBytes(saved.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF-") && pdf.endsWith("%%EOF\n"));
        assertTrue(pdf.contains("(Sales order " + orderNum + ") '"));
        assertTrue(pdf.contains("(Green tea  2.0 x 12.5 = 25.0) '") && pdf.contains("(Black tea  3.0 x 20.0 = 60.0) '"));

        // without a cloud shop the bill's picture is shared to WeChat, which is not on this host
        bill.findViewById(R.id.view_share).performClick();
        String notInstalled = bill.getString(StringIds.msg_wx_not_install);
        SignedIn.waitFor(() -> notInstalled.equals(ShadowToast.getTextOfLatestToast()));
    }
}
