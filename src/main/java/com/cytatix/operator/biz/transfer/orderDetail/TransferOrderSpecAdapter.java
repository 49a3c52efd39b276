/*
 * Lists the SKUs of one transfer order product. Each row shows the quantity text, the spec
 * elements and a nested list of batch details. Unit names, the product and the quantity scale are
 * read once at construction and shared by every row. The nested batch adapter is reused when its
 * RecyclerView already has one.
 */
package com.cytatix.operator.biz.transfer.orderDetail;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.paifa.operator.R;

public class TransferOrderSpecAdapter extends BaseQuickAdapter<TransferOrderProduct.TransferSku, BaseViewHolder> {
    private final String qtyUnit;
    private final String auxiliaryUnitName;
    private final Product product;
    private final int mQtyScale;

    TransferOrderSpecAdapter(ProductExtend productExtend) {
        super(R.layout.item_of_transfer_order_spec_detail, productExtend.transferOrderProductEntity.skuList);
        // The decimal scale is read once; rows bound later keep this value even if the sync
        // manager's scale changes.
        mQtyScale = DIProvider.getStockManager().getSyncManager().getQtyScale();
        qtyUnit = productExtend.transferOrderProductEntity.quantityUnitName;
        auxiliaryUnitName = productExtend.transferOrderProductEntity.auxiliaryUnitName;
        product = productExtend.product;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TransferOrderProduct.TransferSku spec) {
        // The unit follows the number with no space, and only when the unit name is non-empty.
        String normalNumber = TextUtils.isEmpty(qtyUnit) ? NumberFormatUtils.formatDecimal(spec.quantity, mQtyScale) : NumberFormatUtils.formatDecimal(spec.quantity, mQtyScale) + qtyUnit;

        boolean hasAuxiliaryUnit = StoreDataUtils.hasAuxiliaryUnitName(product);
        // This uses StoreDataUtils rather than a status bit, and it appends the auxiliary part
        // even when auxiliaryUnitName is empty.
        helper.setText(R.id.tv_number, String.format("%s%s", normalNumber, hasAuxiliaryUnit ? String.format("(%s%s)", NumberFormatUtils.formatDecimal(spec.auxiliaryQuantity, mQtyScale), auxiliaryUnitName) : ""));
        // The spec elements are joined with single spaces, e.g. elements A and B give "A B".
        helper.setText(R.id.tv_spec, TextUtils.join(" ", spec.elements));
        RecyclerView batchRecyclerView = helper.getView(R.id.rv_batch);

        // A recycled row already has an adapter, so it is updated in place instead of being
        // replaced.
        TransferBatchAdapter orderBatchAdapter = (TransferBatchAdapter) batchRecyclerView.getAdapter();
        if (orderBatchAdapter == null) {
            orderBatchAdapter = new TransferBatchAdapter(spec.batchDetails);
            orderBatchAdapter.setBatchStatus(product.batchStatus, qtyUnit, auxiliaryUnitName);
            batchRecyclerView.setAdapter(orderBatchAdapter);
        } else {
            // Batch status is set before the new data, so the refreshed rows use the current
            // units.
            orderBatchAdapter.setBatchStatus(product.batchStatus, qtyUnit, auxiliaryUnitName);
            orderBatchAdapter.setNewData(spec.batchDetails);
        }

        // The batch list is hidden when batchDetails is null or empty.
        batchRecyclerView.setVisibility(spec.batchDetails == null || spec.batchDetails.size() == 0 ? View.GONE : View.VISIBLE);
    }
}
