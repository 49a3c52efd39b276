/*
 * Renders each operation record of a flow as a timeline row. Every row shows the creation time,
 * the date and the staff name. The item type picks a layout and a title: a create or invalid-flow
 * event, a remark change with optional text and image, or a pay method change.
 */
package com.cytatix.operator.biz.more.fund.flowdetail;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.FlowOperateRecord;
import com.cytatix.operator.utils.DateUtils;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.List;

/**
 * @description：流水操作变更记录 adapter
 */

public class FlowOperateRecordAdapter extends BaseMultiItemQuickAdapter<FlowOperateRecord, BaseViewHolder> {

    FlowOperateRecordAdapter(List<FlowOperateRecord> data) {
        super(data);
        // Item type 1 is a status event, 2 a remark change and 3 a pay method change. A record
        // with another type gets no title or content from convert.
        addItemType(1, R.layout.item_of_flow_opera_normal);
        addItemType(3, R.layout.item_of_flow_opera_pay_way);
        addItemType(2, R.layout.item_of_flow_opera_remark);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FlowOperateRecord boBean) {
        helper.setText(R.id.tv_time, DateUtils.formatTime(boBean.createTime, "HH:mm"));
        helper.setText(R.id.tv_date, DateUtils.formatTime(boBean.createTime, "yyyy-MM-dd"));
        helper.setText(R.id.tv_sub_title, boBean.staffName);
        switch (boBean.getItemType()) {
            case 1:
                // A type of 1 means created; any other type value shows the invalid_flow title.
                if (boBean.type == 1) {
                    //创建
                    helper.setText(R.id.tv_title, R.string.create_flow);
                } else {
                    helper.setText(R.id.tv_title, R.string.invalid_flow);
                }
                break;
            case 2:
                helper.setText(R.id.tv_title, R.string.change_remark);
                // An empty or null newValue becomes "", so null never reaches setText.
                String remark = TextUtils.isEmpty(boBean.newValue) ? "" : boBean.newValue;
                helper.setText(R.id.tv_content, remark);
                // Here setGone takes a visible flag. The text shows only when newValue is
                // non-empty, and the image view only when imageUri is non-empty, although the
                // image load below runs either way.
                helper.setGone(R.id.tv_content, !TextUtils.isEmpty(boBean.newValue));
                helper.setGone(R.id.iv_content_image, !TextUtils.isEmpty(boBean.imageUri));
                ImageLoader2.getInstance()
                        .displayImage("product_img_small", boBean.imageUri, (ImageView) helper.getView(R.id.iv_content_image));
                break;
            case 3:
                helper.setText(R.id.tv_title, R.string.change_pay_way);
                // Fills chang_pay_way_format with the old value first, then the new one.
                String payWay = mContext.getString(R.string.chang_pay_way_format, boBean.oldValue, boBean.newValue);
                helper.setText(R.id.tv_content, payWay);
                break;
            default:
                break;
        }
    }
}
