/*
 * Binds each Customer visit record to a swipeable list row. What the row shows depends on the
 * customer entity, the staff's permissions, company settings and whether the adapter is in select
 * mode. Rows are recycled, so convert sets every text, color and visibility on each bind instead
 * of relying on earlier state. Clicks on the order button, delete, block and the row root all go
 * to one OnItemClickListener2 with the clicked view and the current adapter position, and the
 * receiver tells actions apart by view id. In this BaseQuickAdapter, setGone shows a view when
 * passed true and collapses it when passed false, while setVisible switches between visible and
 * invisible.
 */
package com.cytatix.operator.biz.customer.visitor;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.StringUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.OrderProductUtil;
import com.cytatix.operator.utils.VersionVisibilityUtils;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.List;

public class VisitorListAdapter extends BaseQuickAdapter<Customer, BaseViewHolder> {

    /**
     * Fixed at construction. When true, every row offers a select button and hides the bottom
     * block instead of binding visit details.
     */
    private boolean selectCustomer;

    /**
     * Receives the clicked child view and its adapter position. The position can be -1 when the
     * row is no longer bound.
     */
    public interface OnItemClickListener2 {
        void onItemClick(View view, int position);
    }

    /**
     * May stay null. Each click handler checks it first, so clicks are ignored while no listener
     * is set.
     */
    private OnItemClickListener2 mListener;

    VisitorListAdapter(int layoutResId, @Nullable List<Customer> data, boolean selectCustomer) {
        super(layoutResId, data);
        this.selectCustomer = selectCustomer;
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        mListener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Customer item) {
        // A null or empty avatar or name is replaced with an empty string, so the loader and the
        // abbreviation helper always get a non-null value.
        ImageLoader2.getInstance().displayAvatarSmall(TextUtils.isEmpty(item.customerEntity.customerAvatar) ? "" : item.customerEntity.customerAvatar,
                holder.getView(R.id.iv_avatar), StringUtils.getAbbreviation(TextUtils.isEmpty(item.customerEntity.customerName) ? "" : item.customerEntity.customerName));
        String name = item.customerEntity.customerName;
        // With a company name, the row text comes from the customer_name_format string, with the
        // name first and the company second. Without one, the bare name is shown.
        if (!TextUtils.isEmpty(item.customerEntity.companyName)) {
            name = String.format(holder.itemView.getContext().getString(R.string.customer_name_format),
                    name, item.customerEntity.companyName);
        }
        holder.setText(R.id.tv_name, name);
        // 如果有手机号，且有查看手机号的权限，展示手机号，否则展示邮箱
        boolean hasPhone = !TextUtils.isEmpty(item.customerEntity.customerPhone)
                && UserSession.getInstance().getStaffRead().hasViewCustomerPhone(item.customerEntity.handlerStaffId);
        // Email is the fallback whenever the phone is empty or this staff member may not view
        // phones of the customer's handler, and the email may itself be empty.
        String phoneOrEmail = hasPhone ? item.customerEntity.customerPhone : item.customerEntity.customerEmail;
        // The country prefix is added only to a shown phone. For example, phoneCountry 86 and
        // phone 1234 give (86) 1234.
        if (hasPhone && !TextUtils.isEmpty(item.customerEntity.phoneCountry)) {
            phoneOrEmail = String.format("(%s) %s", item.customerEntity.phoneCountry, phoneOrEmail);
        }
        // The contact and customer number are joined with the vertical_line format only when both
        // exist. Otherwise whichever one exists is shown, and an empty string clears text left
        // over from a recycled row.
        if (TextUtils.isEmpty(item.customerEntity.customerNo) || TextUtils.isEmpty(phoneOrEmail)) {
            if (!TextUtils.isEmpty(item.customerEntity.customerNo)) {
                holder.setText(R.id.tv_phone, item.customerEntity.customerNo);
            } else if (!TextUtils.isEmpty(phoneOrEmail)) {
                holder.setText(R.id.tv_phone, phoneOrEmail);
            } else {
                holder.setText(R.id.tv_phone, "");
            }
        } else {
            holder.setText(R.id.tv_phone, String.format(mContext.getString(R.string.vertical_line),
                    phoneOrEmail, item.customerEntity.customerNo));
        }
        // Only rows without a customer record (customerId 0) show the visitor badge.
        holder.setGone(R.id.tv_visitor, item.customerEntity.customerId == 0);

        boolean hasSynced = false;
        if (item.customerEntity.customerId != 0) {
            long status = item.customerEntity.customerStatus;
            // A record counts as synced when bit 0x10 or 0x20 of customerStatus is set. For
            // example, status 0x21 is synced and 0x01 is not, and visitors without a record are
            // never marked.
            hasSynced = (status & 0x10L) != 0
                    || (status & 0x20L) != 0;
        }
        holder.setGone(R.id.iv_cloud_checked, hasSynced);

        // The order button's blue text and outlined background are reset first. The
        // existing-customer branches below switch it to white on a filled background, and a
        // recycled row would otherwise keep that look.
        holder.setTextColor(R.id.tv_order_placing, mContext.getResources().getColor(R.color.kpBlue));
        holder.setBackgroundRes(R.id.tv_order_placing, R.drawable.shape_white_round_4dp_stroke_kporange);
        // Select mode collapses the bottom block and shows the button with the select label. The
        // visit count, address, time and the add, remark and block states are bound only outside
        // select mode.
        if (selectCustomer) {
            holder.setText(R.id.tv_order_placing, holder.itemView.getContext().getString(R.string.select));
            holder.setGone(R.id.ll_bottom, false);
            holder.setVisible(R.id.tv_order_placing, true);
            holder.setVisible(R.id.iv_order_placing, true);
            holder.setVisible(R.id.tv_delete, false);
        } else {
            // 显示访问次数
            holder.setText(R.id.tv_visitor_time, String.format(mContext.getString(R.string.visitor_time_format),
                    item.customerEntity.visitNum));
            // The visit count is visible only when VersionVisibilityUtils allows it. Otherwise it
            // stays invisible but keeps its space.
            holder.setVisible(R.id.tv_visitor_time, VersionVisibilityUtils.isVersionVisible());
            // The address line is collapsed when the address is empty.
            holder.setGone(R.id.tv_address, !TextUtils.isEmpty(item.getAddress()));
            holder.setText(R.id.tv_address, item.getAddress());
            // The visit time shows as HH:mm for today, the yesterday label plus HH:mm for
            // yesterday, and yyyy-MM-dd for anything older.
            if (DateUtils.isToday(item.visitTime)) {
                holder.setText(R.id.tv_time, DateUtils.formatTime(item.visitTime, "HH:mm"));
            } else if (DateUtils.isYesterday(item.visitTime)) {
                holder.setText(R.id.tv_time, String.format("%s %s", mContext.getString(R.string.yesterday),
                        DateUtils.formatTime(item.visitTime, "HH:mm")));
            } else {
                holder.setText(R.id.tv_time, DateUtils.formatTime(item.visitTime, "yyyy-MM-dd"));
            }
            // 未建档的游客，显示添加按钮
            if (item.customerEntity.customerId == 0) {
                // Visitors without a record get the add button, and their note is shown only when
                // it is non-empty.
                holder.setText(R.id.tv_order_placing, holder.itemView.getContext().getString(R.string.add));
                holder.setVisible(R.id.tv_order_placing, true);
                holder.setVisible(R.id.iv_order_placing, true);
                holder.setGone(R.id.tv_remark, !TextUtils.isEmpty(item.customerEntity.content));
                holder.setText(R.id.tv_remark, item.customerEntity.content);

                // When bit 0x1 of the company cloudStoreFlag is clear, visitCloudSwitchType 0
                // shows block and 1 shows delete. When that bit is set, or the type is any other
                // value, both are collapsed.
                holder.setGone(R.id.tv_black, (DIProvider.getStockManager().getSyncManager().getCorpSettingRead().getCloudStoreFlag()
                        & 1L) == 0 && item.visitCloudSwitchType == 0);
                holder.setGone(R.id.tv_delete, (DIProvider.getStockManager().getSyncManager().getCorpSettingRead().getCloudStoreFlag()
                        & 1L) == 0 && item.visitCloudSwitchType == 1);
            } else if ((item.customerEntity.customerStatus & 1L) != 0) {
                holder.setText(R.id.tv_order_placing, holder.itemView.getContext().getString(R.string.order_placing));
                holder.setVisible(R.id.tv_order_placing, AuthorityChecker.hasOrderOrExtendAuthority());
                holder.setVisible(R.id.iv_order_placing, AuthorityChecker.hasOrderOrExtendAuthority());
                OrderProductUtil.updateOrderViewVisibility(holder.getView(R.id.tv_order_placing), selectCustomer);
                holder.setGone(R.id.tv_remark, false);
                holder.setGone(R.id.tv_delete, false);
                holder.setGone(R.id.tv_black, false);
                holder.setTextColor(R.id.tv_order_placing, mContext.getResources().getColor(R.color.white));
                holder.setBackgroundRes(R.id.tv_order_placing, R.drawable.shape_kporange_round_4dp);
            } else {
                holder.setText(R.id.tv_order_placing, holder.itemView.getContext().getString(R.string.order_placing));
                holder.setVisible(R.id.tv_order_placing, AuthorityChecker.hasOrderOrExtendAuthority());
                holder.setVisible(R.id.iv_order_placing, AuthorityChecker.hasOrderOrExtendAuthority());
                OrderProductUtil.updateOrderViewVisibility(holder.getView(R.id.tv_order_placing), selectCustomer);
                holder.setGone(R.id.tv_remark, false);
                holder.setGone(R.id.tv_delete, false);
                holder.setGone(R.id.tv_black, false);
                holder.setTextColor(R.id.tv_order_placing, mContext.getResources().getColor(R.color.white));
                holder.setBackgroundRes(R.id.tv_order_placing, R.drawable.shape_kporange_round_4dp);
            }
        }

        // Listeners are reattached on every bind so they refer to this holder. getAdapterPosition
        // is read at click time, so the reported position is the row's current one.
        holder.getView(R.id.iv_order_placing).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(holder.getView(R.id.iv_order_placing), holder.getAdapterPosition());
            }
        });

        // Delete, and block below, close the swipe menu before notifying, so the row slides back
        // even when no listener is set.
        holder.getView(R.id.tv_delete).setOnClickListener(v -> {
            SwipeMenuLayout layout = holder.getView(R.id.swipe_layout);
            layout.smoothClose();
            if (mListener != null) {
                mListener.onItemClick(holder.getView(R.id.tv_delete), holder.getAdapterPosition());
            }
        });

        holder.getView(R.id.tv_black).setOnClickListener(v -> {
            SwipeMenuLayout layout = holder.getView(R.id.swipe_layout);
            layout.smoothClose();
            if (mListener != null) {
                mListener.onItemClick(holder.getView(R.id.tv_black), holder.getAdapterPosition());
            }
        });

        // A tap on the row body also closes any open swipe menu before it reports the root view.
        holder.getView(R.id.root).setOnClickListener(v -> {
            SwipeMenuLayout layout = holder.getView(R.id.swipe_layout);
            layout.smoothClose();
            if (mListener != null) {
                mListener.onItemClick(holder.getView(R.id.root), holder.getAdapterPosition());
            }
        });
    }
}
