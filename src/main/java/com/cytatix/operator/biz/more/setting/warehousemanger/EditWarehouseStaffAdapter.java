/*
 * Binds staff rows for the warehouse editor: name, phone or email, role, avatar, selection tick
 * and an order-authority label. Rebinds that carry a payload only refresh the tick from the item's
 * choose flag instead of redrawing the whole row.
 */
package com.cytatix.operator.biz.more.setting.warehousemanger;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.utils.StringUtils;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.List;

public class EditWarehouseStaffAdapter extends BaseQuickAdapter<Staff, BaseViewHolder> {

    EditWarehouseStaffAdapter(int layoutResId, @Nullable List<Staff> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Staff item) {
        helper.setText(R.id.tv_name, item.staffName);
        // Falls back to email when the phone is null or empty.
        helper.setText(R.id.tv_phone, !TextUtils.isEmpty(item.staffPhone) ? item.staffPhone : item.staffEmail);
        helper.setText(R.id.tv_staff_role, item.getRoleStrRes());

        helper.getView(R.id.iv_select).setSelected(item.choose);
        ImageView headImage = (ImageView) helper.getView(R.id.head_image);
        // The name's abbreviation is passed to the avatar loader along with the avatar.
        ImageLoader2.getInstance().displayAvatarSmall(item.staffAvatar, headImage,
                StringUtils.getAbbreviation(item.staffName));

        // The label shows only for staffOrderFlag 1 on a standard-version corporation.
        if (item.staffOrderFlag == 1 && DIProvider.getStockManager().getSyncManager().getCorporation().isStandardVersion()) {
            helper.setVisible(R.id.tv_staff_order_auth, true);
        } else {
            helper.setVisible(R.id.tv_staff_order_auth, false);
        }

        // Registers the tick as a child view so its clicks reach the activity's item-child
        // listener.
        helper.addOnClickListener(R.id.iv_select);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Any payload, such as "select", takes the short path; its value is not checked.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            holder.getView(R.id.iv_select).setSelected(mData.get(position).choose);
        }
    }
}
