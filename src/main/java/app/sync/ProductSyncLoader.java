/*
 * Syncs products as sync type 5. Each product is upserted as a CustomerRecord that holds its spec
 * list, SKU list and optionally its distinct barcodes as separate JSON fields, or is deleted by
 * productId.
 */
package app.sync;

import app.flow.ProgressCallback;
import app.model2.CustomerRecord;
import io.reactivex.Observable;

import com.annimon.stream.Stream;
import com.cytatix.operator.pojo.Barcode;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.remote.KpOperatorApi;
import com.cytatix.operator.remote.model.response.OfflineExtend;
import com.cytatix.operator.remote.model.response.SyncProduct;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ProductSyncLoader extends BaseSyncLoader {

    public ProductSyncLoader(ProgressCallback callback) {
        super(callback, 5);
    }

    @Override
    Observable buildCall() {
        return ((KpOperatorApi) apiSupplier.get())
                .syncProduct(request);
    }

    @Override
    void handleData(Object data, OfflineExtend extend) {
        saveProducts((List<SyncProduct>) data, extend);
    }

    void saveProducts(List<SyncProduct> data, OfflineExtend extend) {
        List<CustomerRecord> changes = new ArrayList<>();
        List deleteIds = new ArrayList<>();

        // Each element of data is read as a Product.
        for (Product product : data) {
            switch (product.sysStatus) {
                case 0:
                    CustomerRecord record = new CustomerRecord();
                    record.writeCompany(toJson(product.specDetailList));
                    record.writeEmail(toJson(product.productSkuModels));
                    // When bit 0x100 of productStatus is set, notes gets the distinct barcodes of
                    // all SKUs. For example, SKUs with barcodes A and B, and B again, give A and
                    // B, in HashSet order.
                    if ((product.productStatus & 0x100L) != 0L) {
                        Set<String> barcodes = new HashSet<>();
                        Stream.of(product.productSkuModels).forEach(
                                it -> collectSkuBarcodes(barcodes, it));
                        record.writeNotes(toJson(new ArrayList<>(barcodes)));
                    }
                    // The two lists are cleared after being stored, so the product JSON below
                    // leaves them out. This changes the objects in data itself.
                    product.specDetailList = null;
                    product.productSkuModels = null;
                    record.writeId(product.productId);
                    record.writeNickname(toJson(product));
                    changes.add(record);
                    break;
                case 1:
                    deleteIds.add(product.productId);
                    break;
            }
        }
        saveChanges(changes, deleteIds, CustomerRecord.class);
    }

    /**
     * Adds every barcodeValue of one SKU to the shared set, so repeated values collapse to one.
     */
    private static void collectSkuBarcodes(Set<String> barcodes, ProductSkuModel model) {
        Stream.of(model.skuBarcodes).forEach(
                value -> addBarcodeValue(barcodes, value));
    }

    private static void addBarcodeValue(Set<String> barcodes, Barcode it) {
        barcodes.add(it.barcodeValue);
    }
}
