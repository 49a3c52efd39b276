/*
 * Shows one row per SKU, with its element names joined by spaces and a two-column grid of editable
 * prices built by a new SkuPriceEditAdapter on every bind. All rows share one number keyboard
 * helper and one spacing decoration; known POS devices get no keyboard helper.
 */
package com.cytatix.operator.biz.product.create.price;

import app.keyboard.NumberKeyboardHelper;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.paifa.operator.R;

import java.util.List;

/**
 * SKU价格
 */
public class SkuPriceAdapter extends BaseQuickAdapter<ProductSkuModel, BaseViewHolder> {

    private final int mMoneyScale;
    /**
     * Null on known POS devices; passed as it is to each SkuPriceEditAdapter.
     */
    private NumberKeyboardHelper mKeyboardUtil;
    private final SpaceItemDecoration mDecoration;

    public SkuPriceAdapter(int layoutResId, Activity activity, @Nullable List<ProductSkuModel> data, int moneyScale) {
        super(layoutResId, data);
        mMoneyScale = moneyScale;
        if (!DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            mKeyboardUtil = new NumberKeyboardHelper(activity);
            mKeyboardUtil.setHideOnFocusLoss(true);
        }
        mDecoration = new SpaceItemDecoration(activity.getResources().getDimensionPixelOffset(R.dimen.dp_15), 0, 2);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProductSkuModel item) {
        helper.setText(R.id.tv_sku_title, TextUtils.join(" ", item.elements));
        RecyclerView rvPrice = helper.getView(R.id.rv_price);
        SkuPriceEditAdapter priceAdapter = new SkuPriceEditAdapter(R.layout.item_of_sku_price_edit, item.canInputPriceList, mKeyboardUtil,
              helper.getAdapterPosition(), mMoneyScale);
        rvPrice.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvPrice.setHasFixedSize(true);
        rvPrice.setItemAnimator(new DefaultItemAnimator());
        // Rows are recycled, so the shared decoration is removed before it is added again.
        // Otherwise each rebind would add it to the same RecyclerView once more and the spacing
        // would stack.
        rvPrice.removeItemDecoration(mDecoration);
        rvPrice.addItemDecoration(mDecoration);
        rvPrice.setAdapter(priceAdapter);
    }
}
