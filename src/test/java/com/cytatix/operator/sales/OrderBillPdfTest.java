package com.cytatix.operator.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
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
import java.util.List;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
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
        // and a PDF viewer is installed
        ShadowPackageManager apps = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName viewer = new ComponentName("org.example.pdfviewer", "org.example.pdfviewer.ViewActivity");
        apps.addActivityIfNotPresent(viewer);
        IntentFilter views = new IntentFilter(Intent.ACTION_VIEW);
        views.addCategory(Intent.CATEGORY_DEFAULT);
        views.addDataType("application/pdf");
        apps.addIntentFilterForActivity(viewer, views);
        SalesFixture.option(detail, detail.getString(R.string.electronic_billing));
        ElectronicBillActivity bill = SignedIn.next(ElectronicBillActivity.class, null);
        SignedIn.waitFor(() -> !bill.findViewById(R.id.tv_tip).isShown());

        bill.findViewById(R.id.view_save_pdf).performClick();
        String orderNum = SalesFixture.records(server, s, "Order").get(0).get("orderNum").getAsString();
        // the app copies the bill into the shared Downloads, named by the order's number, as a PDF
        SignedIn.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements().stream()
            .anyMatch(st -> (orderNum.toLowerCase() + ".pdf").equals(st.getContentValues().getAsString(MediaStore.Downloads.DISPLAY_NAME))
                && "application/pdf".equals(st.getContentValues().getAsString(MediaStore.Downloads.MIME_TYPE))));
        // and opens the saved copy in the viewer
        Intent opened = SignedIn.started();
        assertEquals(List.of(Intent.ACTION_VIEW, "application/pdf", viewer),
            List.of(opened.getAction(), opened.getType(), opened.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager())));
        // the row the copy was written to in the shared Downloads
        assertTrue(opened.getData().toString().startsWith(MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY) + "/"));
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
