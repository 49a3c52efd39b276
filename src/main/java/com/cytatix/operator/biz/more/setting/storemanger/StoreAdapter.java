/*
 * Binds Store items to a RecyclerView with two row kinds. Item type 1 inflates a title layout,
 * which convert leaves untouched. Item type 0 inflates a store row, which setData fills from the
 * Store fields and colors by storeStatus, with status 2 drawn in color_A3A3A3. Every property
 * bound in setData is set on both branches of its condition, so a reused row never keeps another
 * store's look.
 */
package com.cytatix.operator.biz.more.setting.storemanger;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.Store;
import com.paifa.operator.R;

import java.util.List;

public class StoreAdapter extends BaseMultiItemQuickAdapter<Store, BaseViewHolder> {

    StoreAdapter(@Nullable List<Store> data) {
        super(data);
        addItemType(1, R.layout.item_of_adapter_discontinued_title);
        addItemType(0, R.layout.item_of_store);
    }

    private void changeColor(@ColorInt int color, TextView... textView) {
        for (TextView view : textView) {
            view.setTextColor(color);
        }
    }

    /**
     * Maps null to an empty string so the address concatenation never contains the text null.
     */
    private String getString(String value) {
        return value != null ? value : "";
    }

    private void setData(BaseViewHolder helper, Store store) {
        Context context = helper.itemView.getContext();
        Resources resources = context.getResources();

        TextView tvCateName = helper.getView(R.id.tv_store_name);
        TextView tvAbbreviate = helper.getView(R.id.tv_acronym);
        TextView tvAddress = helper.getView(R.id.tv_address);
        TextView tvWarehouse = helper.getView(R.id.tv_warehouse);
        tvCateName.setText(store.storeName);
        // An empty abbreviation blanks the text but leaves the view visible, unlike the address
        // row below; the warehouse text works the same way.
        tvAbbreviate.setText(!TextUtils.isEmpty(store.storeAbbr) ? String.format(context
                .getString(R.string.store_abbreviation), store.storeAbbr) : "");
        tvWarehouse.setText(!TextUtils.isEmpty(store.warehourseName) ? String.format(context
                .getString(R.string.store_warehouse), store.warehourseName) : "");
        // Parts are joined with no separator. If every part is null or empty, the result is empty
        // and the address row is hidden.
        String address = getString(store.countryName) + getString(store.provinceName) + getString
                (store.cityName) + getString(store.districtName) + getString(store.storeAddr);
        if (!TextUtils.isEmpty(address)) {
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(String.format(context
                    .getString(R.string.store_address), address));
        } else {
            tvAddress.setVisibility(View.GONE);
        }
        // Rows are reused for other stores, so both branches set colors explicitly. The else
        // branch resets all four views that a status 2 row greyed.
        if (store.storeStatus == 2) {
            changeColor(resources.getColor(R.color.color_A3A3A3), tvCateName, tvAbbreviate,
                    tvAddress,
                    tvWarehouse);
        } else {
            changeColor(resources.getColor(R.color.kpBlue), tvCateName);
            changeColor(resources.getColor(R.color.black), tvWarehouse, tvAddress);
            changeColor(resources.getColor(R.color.color_7F7F7F), tvAbbreviate);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Store store) {
        // Only store rows are bound; the title row's layout needs no data.
        switch (store.getItemType()) {
            case 0:
                setData(helper, store);
                break;
            default:
                break;
        }
    }
}
