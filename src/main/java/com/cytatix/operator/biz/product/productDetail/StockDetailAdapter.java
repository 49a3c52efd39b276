/*
 * Binds one row per product SKU in the stock detail list. Batch products get a nested list, built
 * by a fresh BatchStockAdapter over the SKU's batch stocks. Other products show the first stock
 * entry's quantity, an optional auxiliary amount in the sub unit and, when the available-stock
 * preference is on, available quantities. The unit list, sub unit name, batch flag and spec flag
 * come from updateOtherData and apply to every row, so callers set them before rows bind. The
 * add-batch and edit buttons report through the adapter's child click listener.
 */
package com.cytatix.operator.biz.product.productDetail;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

public class StockDetailAdapter extends BaseQuickAdapter<ProductSkuModel, BaseViewHolder> {
    /**
     * Read from preferences once in the constructor; a later change to the preference only takes
     * effect in a new adapter.
     */
    private final boolean isShowAvailable;
    private boolean mIsSpec, mCanEdit, mIsBatch;
    /**
     * Not used here; it is passed unchanged to each BatchStockAdapter.
     */
    private int mBatchViewFlag = 0;
    private final List<Product.Unit> mUnitList = new ArrayList<>();
    private String mSubUnitName = "";

    public StockDetailAdapter(int layoutResId, @Nullable List<ProductSkuModel> data, boolean isBatch) {
        super(layoutResId, data);
        mIsSpec = false;
        mIsBatch = isBatch;
        isShowAvailable = DIProvider.getPreferenceHelper().isAvailableStock1Enabled();
    }

    public void setCanEdit(boolean canEdit) {
        mCanEdit = canEdit;
    }

    /**
     * The units are copied into mUnitList, so later changes to the caller's list do not reach the
     * rows. Nothing here refreshes rows already shown, so they keep the old values until they are
     * bound again.
     */
    public void updateOtherData(List<Product.Unit> unitList, String subUnitName, int batchViewFlag, boolean isBatch, boolean isSpec) {
        mUnitList.clear();
        mUnitList.addAll(unitList);
        mSubUnitName = subUnitName;
        mBatchViewFlag = batchViewFlag;
        mIsBatch = isBatch;
        mIsSpec = isSpec;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProductSkuModel item) {
        // setGone with true shows the view and with false hides it, so the SKU block appears only
        // for spec products.
        helper.setGone(R.id.ll_sku, mIsSpec);  // 设置sku规格信息
        helper.setText(R.id.tv_sku_name, TextUtils.join(",", item.elements));        // 设置sku规格信息
        // The add-batch button needs both edit rights and a batch product.
        helper.setGone(R.id.tv_add_batch, mCanEdit && mIsBatch);  // 添加批次按钮

        // The same decimal count is used for every quantity and auxiliary amount in this row.
        int decimalPlaces = StoreDataUtils.getProductConfigValue();  // 获取数字小数点位数
        if (mIsBatch) {   // 多批次隐藏默认批次的显示
            helper.setGone(R.id.ll_stock, false);  // 隐藏默认库存信息
            helper.setGone(R.id.rv_batch, true);        // 显示多批次信息

            // A new nested adapter is built on every bind, taking the row's adapter position and
            // the shared unit settings.
            BatchStockAdapter adapter = new BatchStockAdapter(R.layout.adapter_item_batch_stock,
                    item.batchStockList, mUnitList, mSubUnitName, mBatchViewFlag, helper.getAdapterPosition(),
                    mCanEdit, isShowAvailable);
            RecyclerView recyclerView = helper.getView(R.id.rv_batch);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(adapter);

        } else {
            /** 只需要显示默认批次的库存 */
            helper.setGone(R.id.ll_stock, true);  // 显示默认库存信息
            helper.setGone(R.id.rv_batch, false);        // 默认批次不显示多批次信息
            // item.stocks must hold at least one entry; only the first is shown. With an empty sub
            // unit name the text is the stock label plus the formatted quantity. With a sub unit
            // such as "box" it gains "(" + the formatted auxiliary stock + "box)".
            helper.setText(R.id.tv_stock, TextUtils.isEmpty(mSubUnitName) ?
                    mContext.getString(R.string.stock1) + ProductUtils.formatQuantityWithUnits(item.stocks.get(0).stock, mUnitList, decimalPlaces)
                    : mContext.getString(R.string.stock1) + ProductUtils.formatQuantityWithUnits(item.stocks.get(0).stock, mUnitList, decimalPlaces)
                    + "("
                    + NumberFormatUtils.formatDecimal(item.stocks.get(0).auxiliaryStock, decimalPlaces)
                    + mSubUnitName + ")");
            helper.setGone(R.id.iv_edit_stock, mCanEdit);
            if (isShowAvailable) {   // 显示可用量
                String auxStockText = "";
                // Without a sub unit the auxiliary part stays an empty string, so it adds nothing
                // to the formatted line.
                if (!TextUtils.isEmpty(mSubUnitName)) {
                    auxStockText = String.format("(%s%s)",
                            NumberFormatUtils.formatDecimal(item.stocks.get(0).getAvailableAuxStock(), decimalPlaces),
                            mSubUnitName);
                }
                String stockText = ProductUtils.formatQuantityWithUnits(item.stocks.get(0).getAvailableStock(), mUnitList, decimalPlaces);
                helper.setText(R.id.tv_available_stock, String.format(mContext.getString(R.string.available_format1), stockText, auxStockText));
                helper.setGone(R.id.tv_available_stock, true);
            } else {
                helper.setGone(R.id.tv_available_stock, false);
            }
        }

        // Registered on every bind; taps on these two views go to the adapter's child click
        // listener, even when a view is hidden.
        helper.addOnClickListener(R.id.tv_add_batch, R.id.iv_edit_stock);
    }
}
