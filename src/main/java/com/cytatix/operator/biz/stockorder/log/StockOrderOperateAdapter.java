/*
 * Renders an order's operation log records in four layouts chosen by each record's item type. The
 * layouts are plain entries, remark edits with up to three images, entries with a detail link, and
 * other-expense edits with a nested list. Every row first gets its time, date, operator name and
 * content; each case then overrides or adds to those fields. Taps on the detail link go out as
 * child clicks for the hosting fragment to handle.
 */
package com.cytatix.operator.biz.stockorder.log;

import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.StockOrderOperateRecord;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.List;

public class StockOrderOperateAdapter extends BaseMultiItemQuickAdapter<StockOrderOperateRecord, BaseViewHolder> {

    protected int mMoneyScale = DIProvider.getStockManager().getSyncManager().getDefaultTypeA();
    protected int mQtyScale = DIProvider.getStockManager().getSyncManager().getQtyScale();

    StockOrderOperateAdapter(List<StockOrderOperateRecord> data) {
        super(data);
        addItemType(0, R.layout.item_of_stock_order_opera_normal);
        addItemType(2, R.layout.item_of_stock_order_opera_list);
        addItemType(1, R.layout.item_of_stock_order_opera_remark);
        addItemType(3, R.layout.item_of_stock_order_opera_other);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, StockOrderOperateRecord item) {
        // One timestamp fills two views: createTime is formatted once as hours and minutes and
        // once as the calendar date.
        helper.setText(R.id.tv_time, DateUtils.formatTime(item.createTime, "HH:mm"));
        helper.setText(R.id.tv_date, DateUtils.formatTime(item.createTime, "yyyy-MM-dd"));
        helper.setText(R.id.tv_person_name, item.operatorName);
        helper.setText(R.id.tv_opera_name, item.content);

        switch (item.getItemType()) {
            case 0:
                // For operation type 9, the plain content is replaced by two-colour HTML: the
                // discount label in black, followed by the currency symbol and the record's
                // content in red.
                if (item.operationType == 9) {      // 整单优惠
                    helper.setText(R.id.tv_opera_name, Html.fromHtml("<font color=\"#000000\">" + mContext.getString
                            (R.string.receive_discounts) + "</font>" +
                            "<font color=\"#ee2121\">" + LocaleUtils.getCurrencySymbol() + item.content + "</font>"));
                }
                break;
            case 1:
                // A true flag here shows the remark block, while the remark text below is shown
                // only when content is non-empty.
                helper.setGone(R.id.ll_remark, true);
                helper.setText(R.id.tv_opera_name, R.string.change_remark);
                helper.setText(R.id.tv_remark, TextUtils.isEmpty(item.content)
                        ? "" :
                        item.content);
                helper.setGone(R.id.tv_remark, !TextUtils.isEmpty(item.content));
                // The image field is split on commas, and an empty field gives no images;
                // "a.jpg,b.jpg" shows image1 and image2 and hides image3.
                String[] images = TextUtils.isEmpty(item.image) ? new String[0] : item.image.split(",");
                helper.setGone(R.id.ll_remark_image, images.length > 0);
                helper.setGone(R.id.image1, images.length > 0);
                helper.setGone(R.id.image2, images.length > 1);
                helper.setGone(R.id.image3, images.length > 2);
                // Indexes 0 and 1 load into the first two views, and every later index loads into
                // image3.
                Stream.of(images).forEachIndexed((index, image) -> {
                    ImageLoader2.getInstance().displayImage("product_img_small", image,
                            ((ImageView) helper.getView(index == 0 ? R.id.image1 : index == 1 ? R.id.image2 : R.id.image3)));
                });
                break;
            case 2:
                // The detail link shows only when there are sub-operations, and registering it as
                // a child click lets the fragment's listener receive the tap with the row
                // position.
                helper.setGone(R.id.tv_look_detail, item.subOperations != null && !item.subOperations.isEmpty());
                helper.addOnClickListener(R.id.tv_look_detail);
                break;
            case 3:
                helper.setText(R.id.tv_opera_name, mContext.getString(R.string.edit_other_expense));
                RecyclerView rvList = helper.getView(R.id.rv_list);
                // Each bind builds a new layout manager and adapter over this record's
                // subOperations, so a recycled row never keeps the previous record's list.
                rvList.setLayoutManager(new LinearLayoutManager(mContext));
                new OtherExpenseLogAdapter(item.subOperations).bindToRecyclerView(rvList);
                break;
        }
    }
}
