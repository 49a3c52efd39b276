/*
 * Binds one order row of a cloud-store order list: the customer avatar and name, the amount, the
 * completion time, an optional payment tag, an optional station line, and a preview of product
 * images with a remark. convert runs once for each row it is given and reads only that Order plus
 * the merchant info held by the stock manager's sync manager. Every view it touches is set on both
 * branches of each check, so a recycled row never keeps what it showed for an earlier order.
 */
package com.cytatix.operator.biz.cloudstore.cloudOrder;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.OrderProductUtil;
import com.cytatix.operator.utils.StringUtils;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.List;

public class CloudOrderAdapter extends BaseQuickAdapter<Order, BaseViewHolder> {
    /** 金额小数位数 */
    private int mMoneyScale = 2;

    /**
     * The list passed in is the one the rows are drawn from; CloudOrderFragment keeps this same
     * list, changes it in place and then calls notifyDataSetChanged.
     */
    CloudOrderAdapter(int layoutResId, @Nullable List<Order> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Order order) {
        ImageLoader2.getInstance().displayAvatarSmall(order.customerAvatar, (ImageView) holder.getView(R.id.iv_user_head),
                StringUtils.getAbbreviation(order.customerName));
        holder.setText(R.id.tv_price_unit, LocaleUtils.getCurrencySymbol());
        // The company is joined to the customer name through the dot2 format only when present;
        // otherwise the row shows the customer name alone.
        if (TextUtils.isEmpty(order.customerCompany)) {
            holder.setText(R.id.tv_company_name, order.customerName);
        } else {
            holder.setText(R.id.tv_company_name,
                    String.format(mContext.getString(R.string.dot2), order.customerName, order.customerCompany));
        }
        // The receivable amount is formatted with mMoneyScale digits after the point, and the
        // currency symbol sits in its own view set just above.
        holder.setText(R.id.tv_price, NumberFormatUtils.formatDecimal(order.receivable, mMoneyScale));
        holder.setText(R.id.tv_order_time, DateUtils.formatTime(order.completeStatusTime, "yyyy-MM-dd HH:mm"));

        // The payment tag shows only when merchant info exists and its configStatus is 1. The null
        // test comes first, so the second getMerchantInfo() call in the condition is reached only
        // with a non-null result.
        if (DIProvider.getStockManager().getSyncManager().getMerchantInfo() == null ||
                DIProvider.getStockManager().getSyncManager().getMerchantInfo().configStatus !=1){
            holder.setVisible(R.id.tv_order_status,false);
        }else {
            holder.setVisible(R.id.tv_order_status,true);
            // Any payStatus other than 3 gets the no_paid text in red with the red outline; only 3
            // gets the paid text in green with the green outline.
            if (order.payStatus !=3){
                holder.setText(R.id.tv_order_status, R.string.no_paid);
                holder.setTextColor(R.id.tv_order_status, ContextCompat.getColor(mContext, R.color.kpRed));
                holder.setBackgroundRes(R.id.tv_order_status, R.drawable.shape_white_stroke_kpred);
            }else {
                holder.setText(R.id.tv_order_status, R.string.paid);
                holder.setTextColor(R.id.tv_order_status, ContextCompat.getColor(mContext, R.color.kpGreen));
                holder.setBackgroundRes(R.id.tv_order_status, R.drawable.shape_white_stroke_kpgreen);
            }
        }

        List<String> imageList = order.imageList;
        // The station label and value appear together only when a non-empty corp name comes back;
        // otherwise both are hidden with setVisible, which keeps their space in the row.
        String site = OrderProductUtil.getLowerOrderCorpName(order);
        if (!TextUtils.isEmpty(site)) {
            holder.setVisible(R.id.tv_site, true);
            holder.setVisible(R.id.tv_site_header, true);
            holder.setText(R.id.tv_site, site);
            // A Chinese locale gets the full-width colon with no trailing space; any other locale
            // gets ": ".
            holder.setText(R.id.tv_site_header, mContext.getString(R.string.station) + (LocaleUtils.isChinese() ? "：" : ": "));
        } else {
            holder.setVisible(R.id.tv_site, false);
            holder.setVisible(R.id.tv_site_header, false);
        }

        // The whole ll_order block is set GONE when there are neither products nor a remark, so
        // the row collapses to its header part.
        if (order.productCount <= 0 && TextUtils.isEmpty(order.remark)) {
            holder.setGone(R.id.ll_order, false);
        } else {
            holder.setGone(R.id.ll_order, true);
            // The remark text and its divider line are shown or removed together.
            if (TextUtils.isEmpty(order.remark)) {
                holder.setGone(R.id.line_remark, false);
                holder.setGone(R.id.tv_remark, false);
            } else {
                holder.setGone(R.id.line_remark, true);
                holder.setGone(R.id.tv_remark, true);
                holder.setText(R.id.tv_remark, order.remark);
            }
            if (order.productCount <= 0) {
                holder.setGone(R.id.ll_image, false);
            } else {
                holder.setGone(R.id.ll_image, true);
                // productCount, not the size of imageList, decides how many slots show: 1 shows
                // image1, 2 shows image1 and image2, 3 shows all three, and anything above 3 falls
                // to default and also shows tv_more. Each slot gets the URL at its index only when
                // imageList is long enough, otherwise an empty string, so a productCount of 5 with
                // two URLs passes "" to image3.
                switch (order.productCount) {
                    default:
                        holder.setVisible(R.id.image1, true);
                        holder.setVisible(R.id.image2, true);
                        holder.setVisible(R.id.image3, true);
                        holder.setVisible(R.id.tv_more, true);
                        ImageLoader2.getInstance().displayImage("product_img_small", imageList.size() >= 1 ? imageList.get(0) : "",
                                (ImageView) holder.getView(R.id.image1));
                        ImageLoader2.getInstance().displayImage("product_img_small", imageList.size() >= 2 ? imageList.get(1) : "",
                                (ImageView) holder.getView(R.id.image2));
                        ImageLoader2.getInstance().displayImage("product_img_small", imageList.size() >= 3 ? imageList.get(2) : "",
                                (ImageView) holder.getView(R.id.image3));
                        break;
                    case 3:
                        holder.setVisible(R.id.image1, true);
                        holder.setVisible(R.id.image2, true);
                        holder.setVisible(R.id.image3, true);
                        holder.setVisible(R.id.tv_more, false);
                        ImageLoader2.getInstance().displayImage("product_img_small", imageList.size() >= 1 ? imageList.get(0) : "",
                                (ImageView) holder.getView(R.id.image1));
                        ImageLoader2.getInstance().displayImage("product_img_small", imageList.size() >= 2 ? imageList.get(1) : "",
                                (ImageView) holder.getView(R.id.image2));
                        ImageLoader2.getInstance().displayImage("product_img_small", imageList.size() >= 3 ? imageList.get(2) : "",
                                (ImageView) holder.getView(R.id.image3));
                        break;
                    case 2:
                        holder.setVisible(R.id.image1, true);
                        holder.setVisible(R.id.image2, true);
                        holder.setVisible(R.id.image3, false);
                        holder.setVisible(R.id.tv_more, false);
                        ImageLoader2.getInstance().displayImage("product_img_small", imageList.size() >= 1 ? imageList.get(0) : "",
                                (ImageView) holder.getView(R.id.image1));
                        ImageLoader2.getInstance().displayImage("product_img_small", imageList.size() >= 2 ? imageList.get(1) : "",
                                (ImageView) holder.getView(R.id.image2));
                        break;
                    case 1:
                        holder.setVisible(R.id.image1, true);
                        holder.setVisible(R.id.image2, false);
                        holder.setVisible(R.id.image3, false);
                        holder.setVisible(R.id.tv_more, false);
                        ImageLoader2.getInstance().displayImage("product_img_small", imageList.size() >= 1 ? imageList.get(0) : "",
                                (ImageView) holder.getView(R.id.image1));
                        break;
                }
            }
        }
    }
}
