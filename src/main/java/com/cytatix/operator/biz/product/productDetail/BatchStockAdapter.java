/*
 * Binds one row per batch of a product: batch number, production and expiry dates, stock, and
 * optionally available stock. Quantities are formatted with the product's unit list, and with the
 * auxiliary unit in parentheses when one is named. The decimal places come from store config. The
 * edit icon reports the parent position given at construction together with the row's adapter
 * position to the hosting context.
 */
package com.cytatix.operator.biz.product.productDetail;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.widget.BatchDateView;
import com.paifa.operator.R;

import java.util.List;

public class BatchStockAdapter extends BaseQuickAdapter<ProBatchStockEntity, BaseViewHolder> {

    /**
     * Unit list used to format main-unit quantities.
     */
    private final List<Product.Unit> mUnitList;
    /**
     * Auxiliary unit name; when empty, every auxiliary-quantity parenthesis is left out.
     */
    private final String mSubUnitName;
    /**
     * Position of the owning item in an outer list, passed back with every edit click.
     */
    private final int mParentPosition;
    /**
     * Passed to BatchDateView.setState for every row.
     */
    private final int mBatchViewFlag;

    private final boolean mCanEdit;
    /**
     * Chooses whether the available-stock line is shown or hidden.
     */
    private final boolean isShowAvailable;


    public BatchStockAdapter(
            int layoutResId, @Nullable List<ProBatchStockEntity> data, List<Product.Unit> unitList, String packageUnitName, int batchViewFlag, int parentPosition, boolean canEdit,
            boolean show) {
        super(layoutResId, data);
        this.mUnitList = unitList;
        this.mSubUnitName = packageUnitName;
        this.mParentPosition = parentPosition;
        this.mBatchViewFlag = batchViewFlag;
        this.mCanEdit = canEdit;
        this.isShowAvailable = show;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProBatchStockEntity item) {
        // Read once per bind, so a change to the store decimal setting takes effect on the next
        // bind.
        BatchDateView batchDateView = helper.getView(R.id.batchDateView);
        //获取小数位
        int productConfigValue = StoreDataUtils.getProductConfigValue();


//批次信息
        batchDateView.setState(mBatchViewFlag)
                .setMoreVisible(false)
                .setBatchNum(item.batchNo)
                .setExpiryDate(item.failureTime)
                .setDateInProduced(item.manufactureTime);
//库存
        // Decimal places come from store config. With auxiliary unit "box", auxiliaryStock 2.5 and
        // 1 place, the label ends in "(2.5box)". Without an auxiliary unit name the parenthesis is
        // omitted.
        String stocks = TextUtils.isEmpty(mSubUnitName) ? mContext.getString(R.string.stock1) + ProductUtils.formatQuantityWithUnits(item.stock, mUnitList, productConfigValue) : mContext.getString(R.string.stock1) + ProductUtils.formatQuantityWithUnits(item.stock, mUnitList, productConfigValue) + "(" + NumberFormatUtils.formatDecimal(item.auxiliaryStock, productConfigValue) + mSubUnitName + ")";
        helper.setText(R.id.tv_batch, stocks);
        // With this library, setGone(id, true) makes the view visible, so the edit icon shows only
        // when editing is allowed.
        helper.setGone(R.id.iv_edit_batch, this.mCanEdit);
        // The adapter's context must implement BatchEditListener, or the click fails on the cast;
        // the position is read at click time.
        helper.getView(R.id.iv_edit_batch).setOnClickListener(v -> ((BatchEditListener) this.mContext).onEditClick(mParentPosition, helper.getAdapterPosition()));

//添加可用库存

        if (this.isShowAvailable) {
            // With auxiliary unit "box", an available auxiliary stock of 1.5 and 1 decimal place,
            // this gives "(1.5box)". With no unit name it gives an empty string.
            String subAvailableStock = !TextUtils.isEmpty(mSubUnitName) ? String.format("(%s%s)", NumberFormatUtils.formatDecimal(item.getAvailableAuxStock(true), productConfigValue),
                    mSubUnitName) : "";
            String mainAvailableStock = ProductUtils.formatQuantityWithUnits(item.getAvailableStock(true), mUnitList, productConfigValue);
            // available_format1 receives the main quantity text and then the auxiliary
            // parenthesis.
            helper.setText(R.id.tv_available_stock, String.format(mContext.getString(R.string.available_format1), mainAvailableStock, subAvailableStock));
            helper.setGone(R.id.tv_available_stock, true);
        } else {
            helper.setGone(R.id.tv_available_stock, false);
        }
    }

    public interface BatchEditListener {
        void onEditClick(int parent, int position);
    }
}
