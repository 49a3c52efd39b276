/*
 * Fills one list row per StoreCode with its number line, bind date, spec and staff name, each
 * formatted through string resources.
 */
package com.cytatix.operator.biz.more.setting.storecodebind;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.StoreCode;
import com.cytatix.operator.utils.DateUtils;
import com.paifa.operator.R;

import java.util.List;

/**
 * 牌号绑定列表
 */
public class StoreCodeListAdapter extends BaseQuickAdapter<StoreCode, BaseViewHolder> {

    StoreCodeListAdapter(int layoutResId, @Nullable List<StoreCode> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StoreCode item) {
        // TextUtils.isEmpty is true for both null and "". In that case the number line uses
        // format1 with bundleNum alone; otherwise it uses format2 and also names the default
        // handler.
        helper.setText(R.id.tv_store_code_number, TextUtils.isEmpty(item.defaultHandleStaffName) ? String.format(mContext.getString(R.string.store_code_number_format1),
                item.bundleNum) : String.format(mContext.getString(R.string.store_code_number_format2), item.bundleNum, item.defaultHandleStaffName));
        // bindTime is rendered as year/month/day only.
        helper.setText(R.id.tv_bind_time, DateUtils.formatTime(item.bindTime, "yyyy/MM/dd"));
        helper.setText(R.id.tv_store_code_spec, String.format(mContext.getString(R.string.store_code_spec_format), item.formatter));
        helper.setText(R.id.tv_staff, String.format(mContext.getString(R.string.store_code_staff_format), item.staffName));
    }
}
