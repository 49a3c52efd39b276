/*
 * Binds operation records into one of four row layouts chosen by item type: 0 normal, 1 remark, 2
 * list with a detail link, 4 print. Every row first gets its time, date and operator name. The
 * outer switch then fills the views of that layout, and for normal rows the operationType code
 * picks the label. Each branch sets the visibility of its optional views at its start, because
 * rows are recycled. The detail link is only registered here; its click is handled by whoever sets
 * the item-child click listener.
 */
package com.cytatix.operator.biz.order.log;

import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.OperationRecord;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.List;

/**
 * 操作记录
 */
public class OrderOperationsAdapter extends BaseMultiItemQuickAdapter<OperationRecord, BaseViewHolder> {

    /**
     * Both scales are read once, when the adapter is constructed.
     */
    protected int mMoneyScale = StoreDataUtils.getSaleConfigValue();
    protected int mQtyScale = StoreDataUtils.getProductConfigValue();

    OrderOperationsAdapter(List<OperationRecord> data) {
        super(data);
        // Keys 0, 1, 2 and 4 each map to a layout and to a case of the outer switch in convert.
        addItemType(0, R.layout.item_of_sale_order_opera_normal);
        addItemType(1, R.layout.item_of_sale_order_opera_remark);
        addItemType(2, R.layout.item_of_sale_order_opera_list);
        addItemType(4, R.layout.item_of_sale_order_opera_print);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OperationRecord item) {
        // The same createTime is formatted twice: clock time for tv_time, calendar date for
        // tv_date.
        helper.setText(R.id.tv_time, DateUtils.formatTime(item.createTime, "HH:mm"));
        helper.setText(R.id.tv_date, DateUtils.formatTime(item.createTime, "yyyy-MM-dd"));
        helper.setText(R.id.tv_person_name, item.operatorName);
        // The outer switch keys on item type, which selects the layout; the inner codes come from
        // operationType.
        switch (item.getItemType()) {
            case 0:
                // setGone(id, false) hides the view; only operation 18 shows it again in this
                // branch.
                helper.setGone(R.id.tv_opera_text, false);
                switch (item.operationType) {
                    case 1:
                        helper.setText(R.id.tv_opera_name, R.string.save_draft_order);
                        break;
                    case 2:
                        helper.setText(R.id.tv_opera_name, R.string.commit_order);
                        break;
                    case 3:
                        helper.setText(R.id.tv_opera_name, R.string.confirm_cloud_order);
                        break;
                    case 5:
                        helper.setText(R.id.tv_opera_name, R.string.invalid_order);
                        break;
                    case 7:
                        helper.setText(R.id.tv_opera_name, R.string.update_order_customer);
                        break;
                    case 8:
                    case 10:
                    case 11:
                    case 15:
                        // These codes show the record's own content text as the label.
                        helper.setText(R.id.tv_opera_name, item.content);
                        break;
                    case 13:
                        // The label is in black, then the currency symbol and content in red;
                        // content of 5.00 renders as the symbol followed by 5.00 in red.
                        String str = "<font color=\"#000000\">" + mContext.getString(R.string.receive_discounts) + "</font>" +
                                "<font color=\"#ee2121\">" + LocaleUtils.getCurrencySymbol() + item.content + "</font>";
                        helper.setText(R.id.tv_opera_name, Html.fromHtml(str));
                        break;
                    case 9:
                        helper.setText(R.id.tv_opera_name, R.string.out_stock);
                        break;
                    case 18:
                        // The refund amount is formatted with two decimals; the tips line is shown
                        // only when refundTips is non-empty.
                        helper.setText(R.id.tv_opera_name, mContext.getString(R.string.refund_format, NumberFormatUtils.formatDecimal(item.refundAmount, 2)));
                        helper.setGone(R.id.tv_opera_text, !TextUtils.isEmpty(item.refundTips));
                        helper.setText(R.id.tv_opera_text, TextUtils.isEmpty(item.refundTips) ? "" : item.refundTips);
                        break;
                    case 19:
                        helper.setText(R.id.tv_opera_name, R.string.confirm_draft_order_history);
                        break;
                    case 20:
                        helper.setText(R.id.tv_opera_name, R.string.purchase_by_sales);
                        break;
                    case 21:
                        helper.setText(R.id.tv_opera_name, R.string.purchase_by_sales_cancel);
                        break;
                    case 22:
                        helper.setText(R.id.tv_opera_name, R.string.order_return_created);
                        break;
                    case 23:
                        helper.setText(R.id.tv_opera_name, R.string.order_return_confirm);
                        break;
                    case 24:
                        helper.setText(R.id.tv_opera_name, R.string.order_return_canceled);
                        break;
                    default:
                        // Unknown codes clear the label so a recycled row does not keep text from
                        // an earlier record.
                        helper.setText(R.id.tv_opera_name, "");
                        break;
                }
                break;

            case 2:
                helper.setGone(R.id.tv_opera_text, false);
                if (item.operationType == 4) {
                    // A positive refundAmount adds the amount to the edit label; zero or negative
                    // shows the plain edit label.
                    if (item.refundAmount > 0) {
                        helper.setText(R.id.tv_opera_name, mContext.getString(R.string.edit_refund_format, NumberFormatUtils.formatDecimal(item.refundAmount, 2)));
                    } else {
                        helper.setText(R.id.tv_opera_name, R.string.edit);
                    }


                    helper.setGone(R.id.tv_opera_text, !TextUtils.isEmpty(item.refundTips));
                    helper.setText(R.id.tv_opera_text, TextUtils.isEmpty(item.refundTips) ? "" : item.refundTips);
                } else if (item.operationType == 16) {
                    helper.setText(R.id.tv_opera_name, R.string.edit_distribution_mode);
                } else {
                    helper.setText(R.id.tv_opera_name, R.string.change_receive_address);
                }
                // The link is visible only when subOperations is non-null and non-empty. Its
                // clicks go to the item-child click listener, which the fragment uses to open a
                // detail dialog.
                helper.setGone(R.id.tv_look_detail, item.subOperations != null && !item.subOperations.isEmpty());
                helper.addOnClickListener(R.id.tv_look_detail);
                break;
            case 4:
                // The remark starts hidden and appears only with the failure tip.
                helper.setGone(R.id.tv_remark, false);
                helper.setText(R.id.tv_opera_name, R.string.print_sale_order);
                // Requires at least one sub-operation; only the first is read, for both the
                // failure check and the content line.
                OperationRecord.SubOperation subOperation = item.subOperations.get(0);
                // Type 12 puts the print_fail_tip text into tv_remark.
                if (subOperation.type == 12) {
                    helper.setGone(R.id.tv_remark, true);
                    helper.setText(R.id.tv_remark, R.string.print_fail_tip);
                }
                helper.setText(R.id.tv_content, subOperation.content);
                break;
            case 1:
                // Remark rows always show the remark block; the text inside is hidden when content
                // is empty.
                helper.setGone(R.id.ll_remark, true);
                helper.setText(R.id.tv_opera_name, R.string.change_remark);
                helper.setText(R.id.tv_remark, TextUtils.isEmpty(item.content) ? "" : item.content);
                helper.setGone(R.id.tv_remark, !TextUtils.isEmpty(item.content));
                String[] images;
                // Images arrive as one comma-separated string; an empty or null value yields zero
                // images.
                if (TextUtils.isEmpty(item.image)) {
                    images = new String[0];
                } else {
                    images = item.image.split(",");
                }
                // Shows up to three thumbnails: "a,b" splits into 2, showing image1 and image2 and
                // hiding image3. Zero or more than three images hide the whole strip.
                switch (images.length) {
                    case 3:
                        helper.setGone(R.id.ll_remark_image, true);
                        helper.setGone(R.id.image1, true);
                        helper.setGone(R.id.image2, true);
                        helper.setGone(R.id.image3, true);
                        ImageLoader2.getInstance().displayImage("product_img_small", images[0], helper.getView(R.id.image1));
                        ImageLoader2.getInstance().displayImage("product_img_small", images[1], helper.getView(R.id.image2));
                        ImageLoader2.getInstance().displayImage("product_img_small", images[2], helper.getView(R.id.image3));
                        break;
                    case 2:
                        helper.setGone(R.id.ll_remark_image, true);
                        helper.setGone(R.id.image1, true);
                        helper.setGone(R.id.image2, true);
                        helper.setGone(R.id.image3, false);
                        ImageLoader2.getInstance().displayImage("product_img_small", images[0], helper.getView(R.id.image1));
                        ImageLoader2.getInstance().displayImage("product_img_small", images[1], helper.getView(R.id.image2));
                        break;
                    case 1:
                        helper.setGone(R.id.ll_remark_image, true);
                        helper.setGone(R.id.image1, true);
                        helper.setGone(R.id.image2, false);
                        helper.setGone(R.id.image3, false);
                        ImageLoader2.getInstance().displayImage("product_img_small", images[0], helper.getView(R.id.image1));
                        break;
                    default:
                        helper.setGone(R.id.ll_remark_image, false);
                        break;
                }
                break;
            // Other item types keep only the time, date and name.
            default:
                break;

        }
    }
}
