package com.cytatix.operator.print;

import static com.cytatix.operator.host.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.pojo.CloudPrinter;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.TransferOrder;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.remote.KpOperatorApi;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.model.request.AddOrUpdateStockOrderRequest;
import com.cytatix.operator.remote.model.request.AddTransferOrderReq;
import com.cytatix.operator.remote.model.request.BindCloudPrinterReq;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Bills printed on the company's cloud printer, as checkout starts them once a sale or a stock
 * order is placed: with no cloud printer chosen the print asks for one and sends nothing; then
 * each document is queued for the printer with its own type's template.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudDocumentPrintTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void saleAndStockOrderAreQueuedForTheCloudPrinter() {
        SignedIn s = SignedIn.company(server);
        ReceiptManager settings = DIProvider.getStockManager().getPrintManager();
        Order sale = PrintFixture.saleOrder(2, 3.5, "Green tea", "Black tea");
        KpOperatorApi api = KpOperatorApiManager.getInstance().getKpApi(); // a stock order of 4 flour
        Product flour = new Product();
        flour.productName = "Flour";
        flour.productId = api.addProduct(flour).blockingFirst().data;
        StockOrderProduct line = new StockOrderProduct();
        line.productId = flour.productId;
        line.quantityUnitRatio = 1;
        line.priceUnitRatio = 1;
        StockOrderProduct.Detail sku = new StockOrderProduct.Detail();
        sku.quantity = 4;
        sku.purchasePrice = 2;
        line.skuList.add(sku);
        line.quantity = 4;
        api.updateStockShoppingCartProduct(line).blockingFirst();
        StockOrder stock = api.addStockOrder(new AddOrUpdateStockOrderRequest()).blockingFirst().data.stockOrder;
        settings.saveDefaultTemplateSize(1); // 80 mm bills of sales (0) and stock orders (3), as the print settings choose them
        long[] templateIds = new long[4];
        for (int type : new int[] {0, 3}) {
            PrintTemplate draft = DataManager.getInstance().newPrintTemplate();
            draft.name = "Cloud " + type;
            draft.type = type;
            draft.mediaSize = 1;
            draft.head = new PrintTemplate.Head();
            draft.body = new PrintTemplate.Body();
            draft.foot = new PrintTemplate.Foot();
            PrintTemplate saved = SignedIn.call(cb -> settings.saveTemplate2(draft, cb));
            settings.saveTemplateByTypeSize(type, 1, saved);
            templateIds[type] = saved.templateId;
        }

        Activity from = s.open(SettingActivity.class);
        PrintEntryActivity.startPrintCloud(from, sale.orderId, true);
        Activity refused = s.open(shadowOf(from).getNextStartedActivity());
        Dialog ask = ShadowDialog.getLatestDialog(); // no cloud printer chosen yet
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.tv_left).performClick();
        assertTrue(refused.isFinishing());
        assertTrue(server.server().records(s.corpId, "PrintTask").isEmpty());

        BindCloudPrinterReq bind = new BindCloudPrinterReq(); // bound and chosen as the cloud printer screen does
        bind.deviceNo = "912345672";
        bind.checkCode = "J9K0";
        bind.devicePrintType = 1;
        SignedIn.call(cb -> settings.bindCloudPrinter(bind, cb));
        List<CloudPrinter> printers = SignedIn.call(cb -> settings.getCloudPrinterList2(1, 1, cb));
        settings.saveServiceCloudPrinter(printers.get(0));
        PrintEntryActivity.startPrintCloud(from, sale.orderId, true);
        Activity saleEntry = s.open(shadowOf(from).getNextStartedActivity());
        waitFor(saleEntry::isFinishing);
        assertEquals(saleEntry.getString(R.string.cloud_printer_start_hint), ShadowToast.getTextOfLatestToast());
        PrintEntryActivity.startPrintCloudStock(from, stock.orderId, true);
        Activity stockEntry = s.open(shadowOf(from).getNextStartedActivity());
        waitFor(stockEntry::isFinishing);

        List<JsonObject> jobs = server.server().records(s.corpId, "PrintTask");
        assertEquals(2, jobs.size());
        JsonObject saleJob = jobs.get(0);
        assertEquals("order", saleJob.get("docType").getAsString());
        assertEquals(sale.orderId, saleJob.get("orderId").getAsLong());
        assertEquals(templateIds[0], saleJob.get("templateId").getAsLong());
        assertEquals(printers.get(0).deviceId, saleJob.get("deviceId").getAsLong());
        JsonObject stockJob = jobs.get(1);
        assertEquals("stock", stockJob.get("docType").getAsString());
        assertEquals(stock.orderId, stockJob.get("orderId").getAsLong());
        assertEquals(templateIds[3], stockJob.get("templateId").getAsLong());
        assertEquals(printers.get(0).deviceId, stockJob.get("deviceId").getAsLong());
    }

    /** A transfer between two warehouses, printed on the cloud printer with the transfer template (80 mm). */
    @Test
    public void transferIsQueuedForTheCloudPrinter() {
        SignedIn s = SignedIn.company(server);
        ReceiptManager settings = DIProvider.getStockManager().getPrintManager();
        KpOperatorApi api = KpOperatorApiManager.getInstance().getKpApi();
        SignedIn.call(cb -> AppManager.getInstance().getSyncManager().addWarehouse("Back store", 2,
            new java.util.ArrayList<>(List.of(s.staffId)), cb));
        List<JsonObject> houses = server.server().records(s.corpId, "Warehouse");
        long from = houses.get(0).get("warehouseId").getAsLong();
        long to = houses.get(1).get("warehouseId").getAsLong();
        for (String name : new String[] {"Rice", "Salt"}) {
            Product product = new Product();
            product.productName = name;
            product.productId = api.addProduct(product).blockingFirst().data;
            TransferOrderProduct line = new TransferOrderProduct();
            line.productId = product.productId;
            line.fromWarehouseId = from;
            line.quantity = 3;
            line.quantityUnitRatio = 1;
            api.updateTransferOrderProduct(line).blockingFirst();
        }
        AddTransferOrderReq req = new AddTransferOrderReq();
        req.fromWarehouseId = from;
        req.toWarehouseId = to;
        TransferOrder transfer = api.addTransferOrder(req).blockingFirst().data.transferOrderEntity;
        assertEquals(transfer.orderId, server.server().records(s.corpId, "TransferOrder").get(0).get("orderId").getAsLong());
        settings.saveDefaultTemplateSize(1);
        PrintTemplate draft = DataManager.getInstance().newPrintTemplate();
        draft.name = "Cloud transfer";
        draft.type = 4;
        draft.mediaSize = 1;
        draft.head = new PrintTemplate.Head();
        draft.body = new PrintTemplate.Body();
        draft.foot = new PrintTemplate.Foot();
        PrintTemplate template = SignedIn.call(cb -> settings.saveTemplate2(draft, cb));
        settings.saveTemplateByTypeSize(4, 1, template);
        BindCloudPrinterReq bind = new BindCloudPrinterReq();
        bind.deviceNo = "912345672";
        bind.checkCode = "J9K0";
        bind.devicePrintType = 1;
        SignedIn.call(cb -> settings.bindCloudPrinter(bind, cb));
        List<CloudPrinter> printers = SignedIn.call(cb -> settings.getCloudPrinterList2(1, 1, cb));
        settings.saveServiceCloudPrinter(printers.get(0));

        Activity from0 = s.open(SettingActivity.class);
        PrintEntryActivity.startPrintCloudTransfer(from0, transfer.orderId, true);
        Activity entry = s.open(shadowOf(from0).getNextStartedActivity());
        waitFor(entry::isFinishing);
        assertEquals(entry.getString(R.string.cloud_printer_start_hint), ShadowToast.getTextOfLatestToast());
        List<JsonObject> jobs = server.server().records(s.corpId, "PrintTask");
        assertEquals(1, jobs.size());
        assertEquals("transfer", jobs.get(0).get("docType").getAsString());
        assertEquals(transfer.orderId, jobs.get(0).get("orderId").getAsLong());
        assertEquals(template.templateId, jobs.get(0).get("templateId").getAsLong());
        assertEquals(printers.get(0).deviceId, jobs.get(0).get("deviceId").getAsLong());
    }
}
