package com.cytatix.operator.print;

import static com.cytatix.operator.host.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.WarehouseActivity;
import com.cytatix.operator.biz.customer.financeflow.FinanceFlowActivity;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.pojo.CloudPrinter;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.InventorySheet;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.Printer;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.TransferOrder;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.remote.KpOperatorApi;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.model.request.AddOrUpdateStockOrderRequest;
import com.cytatix.operator.remote.model.request.AddSaleOrderReq;
import com.cytatix.operator.remote.model.request.AddTransferOrderReq;
import com.cytatix.operator.remote.model.request.BindCloudPrinterReq;
import com.cytatix.operator.remote.model.request.OrderFinanceReq;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.server.Stock;
import com.cytatix.operator.supplier.SupplierFixture;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Bills printed on the company's cloud printer, as checkout starts them once a sale or a stock
 * order is placed (and a transfer, a count sheet, a customer's statement from their screens):
 * with no cloud printer chosen the print asks for one and sends nothing; then each document is
 * queued for the printer with its own type's template.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudDocumentPrintTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void saleAndStockOrderAreQueuedForTheCloudPrinter() {
        SignedIn s = SignedIn.company(server);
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
        long[] templateIds = {template(0), 0, 0, template(3)}; // 80 mm bills of sales (0) and stock orders (3)

        Activity from = s.open(SettingActivity.class);
        PrintEntryActivity.startPrintCloud(from, sale.orderId, true);
        Activity refused = s.open(shadowOf(from).getNextStartedActivity());
        Dialog ask = ShadowDialog.getLatestDialog(); // no cloud printer chosen yet
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.tv_left).performClick();
        assertTrue(refused.isFinishing());
        assertTrue(server.server().records(s.corpId, "PrintTask").isEmpty());

        CloudPrinter printer = cloudPrinter();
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
        assertEquals(printer.deviceId, saleJob.get("deviceId").getAsLong());
        JsonObject stockJob = jobs.get(1);
        assertEquals("stock", stockJob.get("docType").getAsString());
        assertEquals(stock.orderId, stockJob.get("orderId").getAsLong());
        assertEquals(templateIds[3], stockJob.get("templateId").getAsLong());
        assertEquals(printer.deviceId, stockJob.get("deviceId").getAsLong());
    }

    /** A transfer between two warehouses, printed on the cloud printer with the transfer template (80 mm). */
    @Test
    public void transferIsQueuedForTheCloudPrinter() {
        SignedIn s = SignedIn.company(server);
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
        long templateId = template(4);
        CloudPrinter printer = cloudPrinter();

        Activity from0 = s.open(SettingActivity.class);
        PrintEntryActivity.startPrintCloudTransfer(from0, transfer.orderId, true);
        Activity entry = s.open(shadowOf(from0).getNextStartedActivity());
        waitFor(entry::isFinishing);
        assertEquals(entry.getString(R.string.cloud_printer_start_hint), ShadowToast.getTextOfLatestToast());
        List<JsonObject> jobs = server.server().records(s.corpId, "PrintTask");
        assertEquals(1, jobs.size());
        assertEquals("transfer", jobs.get(0).get("docType").getAsString());
        assertEquals(transfer.orderId, jobs.get(0).get("orderId").getAsLong());
        assertEquals(templateId, jobs.get(0).get("templateId").getAsLong());
        assertEquals(printer.deviceId, jobs.get(0).get("deviceId").getAsLong());
    }

    /**
     * A count sheet, printed from the stock count list's service print on the cloud printer with the
     * app's count template (80 mm).
     */
    @Test
    public void stockCountIsQueuedForTheCloudPrinter() {
        SignedIn s = SignedIn.company(server);
        Stock.setCorpVersion(server.server(), s.corpId, 1); // the edition with the warehouse tabs, as the real server sets it
        SignedIn.call(cb -> AppManager.getInstance().getSyncManager().loadCorporation(cb));
        InventorySheet sheet = KpOperatorApiManager.getInstance().getKpApi().createInventoryOrder().blockingFirst().data;
        ReceiptManager settings = DIProvider.getStockManager().getPrintManager();
        settings.saveDefaultTemplateSize(1); // 80 mm; count sheets print with the app's own count template
        CloudPrinter printer = cloudPrinter();

        WarehouseActivity warehouse = s.open(new Intent(ApplicationProvider.getApplicationContext(), WarehouseActivity.class));
        warehouse.findViewById(R.id.stock_count_button).performClick();
        View[] print = new View[1];
        waitFor(() -> {
            RecyclerView rows = warehouse.findViewById(R.id.rv_order);
            if (rows == null || rows.getAdapter() == null || rows.getAdapter().getItemCount() == 0) {
                return false;
            }
            SignedIn.laidOut(rows);
            print[0] = rows.getChildCount() > 0 ? rows.getChildAt(0).findViewById(R.id.ll_service_print) : null;
            return print[0] != null;
        });
        print[0].performClick();
        Activity entry = s.open(SignedIn.started());
        waitFor(entry::isFinishing);
        assertEquals(entry.getString(R.string.cloud_printer_start_hint), ShadowToast.getTextOfLatestToast());
        List<JsonObject> jobs = server.server().records(s.corpId, "PrintTask");
        assertEquals(1, jobs.size());
        assertEquals("stockInventory", jobs.get(0).get("docType").getAsString());
        assertEquals(sheet.stockInventorySheetId, jobs.get(0).get("orderId").getAsLong());
        assertEquals(settings.getTemplateByTypeSize(18, 1).templateId, jobs.get(0).get("templateId").getAsLong());
        assertEquals(printer.deviceId, jobs.get(0).get("deviceId").getAsLong());
    }

    /**
     * A customer's statement (money flows: a sale with 4 paid at once), printed from the statement
     * screen's menu on the cloud printer (chosen over this device's own printer) with the statement
     * template (A4).
     */
    @Test
    public void customerStatementIsQueuedForTheCloudPrinter() {
        SignedIn s = SignedIn.company(server);
        Customer draft = DataManager.getInstance().newCustomer();
        draft.customerEntity.customerName = "Olga Berg";
        Customer customer = SignedIn.call(cb -> AppManager.getInstance().getSyncManager().addCustomer2(draft, new ArrayList<>(), false, cb));
        SignedIn.call(cb -> AppManager.getInstance().getOrderManager().updateCartCustomer(customer.customerEntity, cb));
        KpOperatorApi api = KpOperatorApiManager.getInstance().getKpApi();
        Product tea = new Product();
        tea.productName = "Jasmine tea";
        tea.productId = api.addProduct(tea).blockingFirst().data;
        ProductExtend line = new ProductExtend();
        line.product = tea;
        line.saleProduct = new SaleOrderData();
        line.saleProduct.productId = tea.productId;
        SaleOrderData.Detail detail = new SaleOrderData.Detail();
        detail.quantity = 2;
        detail.price = 5;
        detail.selectPrice = 5;
        detail.unitRatio = 1;
        line.saleProduct.details.add(detail);
        api.updateShoppingCartProduct(line).blockingFirst();
        AddSaleOrderReq sale = new AddSaleOrderReq();
        sale.financeFlow = new OrderFinanceReq();
        sale.financeFlow.amount = 4;
        api.addOrder(sale).blockingFirst();
        DIProvider.getStockManager().getPrintManager().saveDefaultTemplateSize(4);
        long templateId = template(10, 4);
        CloudPrinter printer = cloudPrinter();
        DIProvider.getStockManager().getPrintManager().saveDefaultPrinterSetting(new Printer(2, "Counter", 0, "127.0.0.1", 9100));

        Activity statement = s.open(new Intent(ApplicationProvider.getApplicationContext(), FinanceFlowActivity.class)
            .putExtra("customer", SerializeUtils.serialize(customer))); // as the customer's detail opens it
        RecyclerView flows = statement.findViewById(R.id.rv_reconciliation);
        TextView owed = statement.findViewById(R.id.tv_date_end_debt);
        waitFor(() -> "6".equals(owed.getText().toString().replaceAll("\\.0+$", "")) // 10 sold, 4 paid
            && flows.getAdapter() != null && flows.getAdapter().getItemCount() > 0);
        ((SimpleActionBar) statement.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        RecyclerView menu = shadowOf(statement.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
        View[] print = new View[1];
        waitFor(() -> (print[0] = SupplierFixture.withText(SignedIn.laidOut(menu), statement.getString(R.string.print))) != null);
        while (!print[0].hasOnClickListeners()) {
            print[0] = (View) print[0].getParent();
        }
        print[0].performClick();
        // this device has a printer of its own too: the app asks which way to print; the cloud
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomListDialog && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView ways = ShadowDialog.getLatestDialog().findViewById(R.id.rv_content);
        View[] cloud = new View[1];
        waitFor(() -> (cloud[0] = SupplierFixture.withText(SignedIn.laidOut(ways), statement.getString(R.string.cloud_print))) != null);
        while (!cloud[0].hasOnClickListeners()) {
            cloud[0] = (View) cloud[0].getParent();
        }
        cloud[0].performClick();
        Activity entry = s.open(SignedIn.started());
        waitFor(entry::isFinishing);
        assertEquals(entry.getString(R.string.cloud_printer_start_hint), ShadowToast.getTextOfLatestToast());
        List<JsonObject> jobs = server.server().records(s.corpId, "PrintTask");
        assertEquals(1, jobs.size());
        assertEquals("finance", jobs.get(0).get("docType").getAsString());
        assertEquals(customer.customerEntity.customerId, jobs.get(0).get("customerId").getAsLong());
        assertEquals(1, jobs.get(0).get("type").getAsInt()); // money flows, not offset
        assertEquals(templateId, jobs.get(0).get("templateId").getAsLong());
        assertEquals(printer.deviceId, jobs.get(0).get("deviceId").getAsLong());
    }

    /** An 80 mm bill template of the type saved and chosen, as the print settings do; returns its id. */
    private static long template(int type) {
        DIProvider.getStockManager().getPrintManager().saveDefaultTemplateSize(1);
        return template(type, 1);
    }

    /** A bill template of the type for the paper size saved and chosen; returns its id. */
    private static long template(int type, int mediaSize) {
        PrintTemplate saved = PrintFixture.template("Cloud " + type, type, mediaSize);
        DIProvider.getStockManager().getPrintManager().saveTemplateByTypeSize(type, mediaSize, saved);
        return saved.templateId;
    }

    /** A cloud bill printer bound and chosen, as the cloud printer screen does. */
    private static CloudPrinter cloudPrinter() {
        ReceiptManager settings = DIProvider.getStockManager().getPrintManager();
        BindCloudPrinterReq bind = new BindCloudPrinterReq();
        bind.deviceNo = "912345672";
        bind.checkCode = "J9K0";
        bind.devicePrintType = 1;
        SignedIn.call(cb -> settings.bindCloudPrinter(bind, cb));
        List<CloudPrinter> printers = SignedIn.call(cb -> settings.getCloudPrinterList2(1, 1, cb));
        settings.saveServiceCloudPrinter(printers.get(0));
        return printers.get(0);
    }
}
