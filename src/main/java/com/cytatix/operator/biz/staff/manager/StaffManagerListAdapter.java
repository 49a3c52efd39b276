/*
 * RecyclerView adapter for the staff list. A null entry in the list becomes a header row with its
 * own layout, and each non-null entry becomes a staff row. The mode passed in by the activity (50
 * or otherwise) decides which controls a staff row shows, together with the signed-in staff's role
 * and the row's status bits. A tap on the delete button closes the swipe menu and reports the
 * delete view itself to onItemClickListener, so the activity can tell it apart from a row tap.
 */
package com.cytatix.operator.biz.staff.manager;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.utils.StringUtils;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.List;

/**
 * 员工列表Adapter
 */
public class StaffManagerListAdapter extends BaseRvAdapter<BaseRvAdapter.BaseViewHolder> {

    /**
     * The ordinals double as view types: BODY is 0 and DISABLED is 1.
     */
    public enum ITEM_TYPE {ITEM_TYPE_BODY, ITEM_TYPE_DISABLED}

    private final int mode;
    /**
     * A raw List whose entries are either Staff or null placeholders for header rows.
     */
    private List staffs;

    StaffManagerListAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        // Any view type other than BODY's ordinal is bound to a header holder.
        return viewType == ITEM_TYPE.ITEM_TYPE_BODY.ordinal() ?
                new StaffViewHolder(view) :
                new HeaderViewHolder(view);
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        int layoutRes = viewType == ITEM_TYPE.ITEM_TYPE_BODY.ordinal() ?
                R.layout.item_staff_manager :
                R.layout.staff_managerr_item_header;
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }

    Staff getStaff(int position) {
        // Out-of-range positions, such as -1 from a detached holder, return null instead of
        // throwing.
        if (position > -1 && staffs != null && position < staffs.size()) {
            return (Staff) staffs.get(position);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Header holders are skipped, so bind never receives a null placeholder.
        if (holder instanceof StaffViewHolder) {
            Staff staff = getStaff(position);
            StaffViewHolder staffViewHolder = (StaffViewHolder) holder;
            staffViewHolder.bind(staff, mode);
        }
    }

    @Override
    public int getItemCount() {
        return staffs == null ? 0 : staffs.size();
    }

    @Override
    public int getItemViewType(int position) {
        return (staffs.get(position) == null ? ITEM_TYPE.ITEM_TYPE_DISABLED : ITEM_TYPE.ITEM_TYPE_BODY).ordinal();
    }

    public void setStaffs(List staffs) {
        this.staffs = staffs;
        // Replaces the list reference and redraws every row.
        notifyDataSetChanged();
    }

    class StaffViewHolder extends BaseViewHolder {
        SwipeMenuLayout swipeLayout;
        TextView deleteView;
        RoundedImageView headImage;
        TextView nameView;
        TextView roleView;
        TextView phoneView;
        ImageView selectedView;
        TextView orderAuthView;

        StaffViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
            bindClickListeners();
        }

        private void bindClickListeners() {
            deleteView.setOnClickListener(this::onDeleteClicked);
        }


        private void bindViews(View itemView) {
            swipeLayout = itemView.findViewById(R.id.swipe_layout);
            headImage = itemView.findViewById(R.id.head_image);
            nameView = itemView.findViewById(R.id.tv_name);
            roleView = itemView.findViewById(R.id.tv_staff_role);
            phoneView = itemView.findViewById(R.id.tv_phone);
            deleteView = itemView.findViewById(R.id.tv_del);
            selectedView = itemView.findViewById(R.id.iv_selected);
            orderAuthView = itemView.findViewById(R.id.tv_staff_order_auth);
            orderAuthView.setSelected(true);
        }

        @Override
        public int getContentId() {
            return R.id.root;
        }

        private void onDeleteClicked(View v) {
            // The swipe menu is closed first, then the current adapter position is reported; if
            // that position is invalid, getStaff returns null and the activity ignores the tap.
            swipeLayout.smoothClose();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(deleteView, getBindingAdapterPosition());
            }
        }

        /**
         * 绑定员工视图
         */
        public void bind(Staff staff, int mode) {
            // In mode 50 rows are only for picking, so delete and the selected marker are hidden.
            if (mode == 50) {
                deleteView.setVisibility(View.GONE);
                selectedView.setVisibility(View.GONE);
                // When bit 1 of staffStatus is set, role and order-permission labels are hidden.
                if ((staff.staffStatus & 1L) != 0L) {
                    roleView.setVisibility(View.GONE);
                    orderAuthView.setVisibility(View.GONE);
                } else {
                    roleView.setVisibility(View.VISIBLE);
                    //流水权限
                    if (staff.staffOrderFlag == 1 && DIProvider.getStockManager().getSyncManager().getCorpRead().isUltimate()) {
                        orderAuthView.setVisibility(View.VISIBLE);
                    } else {
                        orderAuthView.setVisibility(View.GONE);
                    }
                }
            } else {
                if ((staff.staffStatus & 1L) != 0L) {
                    // Delete shows only when the signed-in role is 1 or 2; role 2 cannot delete
                    // role 2, and role-1 rows never show it. For example, signed-in role 1 with
                    // row role 2 shows it, while signed-in role 2 with row role 2 hides it.
                    if ((DIProvider.getProductManager().getStaff().role == 1 || DIProvider.getProductManager().getStaff().role == 2)) {
                        if (DIProvider.getProductManager().getStaff().role == 2 && staff.role == 2) {
                            deleteView.setVisibility(View.GONE);
                        } else {
                            deleteView.setVisibility(staff.role != 1 ? View.VISIBLE : View.GONE);
                        }
                    } else {
                        deleteView.setVisibility(View.GONE);
                    }
                    roleView.setVisibility(View.GONE);
                    orderAuthView.setVisibility(View.GONE);
                } else {
                    deleteView.setVisibility(View.GONE);
                    roleView.setVisibility(View.VISIBLE);
                    //流水权限
                    if (staff.staffOrderFlag == 1 && DIProvider.getStockManager().getSyncManager().getCorpRead().isUltimate()) {
                        orderAuthView.setVisibility(View.VISIBLE);
                    } else {
                        orderAuthView.setVisibility(View.GONE);
                    }
                }
            }
            nameView.setText(staff.staffName);
            roleView.setText(staff.getRoleStrRes());
            String phone = staff.staffPhone;
            // The country prefix is added only when both parts are present: phoneCountry "44" with
            // phone "123" gives "(44) 123".
            if (!TextUtils.isEmpty(staff.phoneCountry) && !TextUtils.isEmpty(phone)) {
                phone = String.format("(%s) %s", staff.phoneCountry, phone);
            }
            // Falls back to email when there is no phone, and the view hides itself when both are
            // empty.
            phoneView.setText(TextUtils.isEmpty(phone) ? staff.staffEmail : phone);
            phoneView.setVisibility(TextUtils.isEmpty(phoneView.getText().toString()) ? View.GONE : View.VISIBLE);
            ImageLoader2.getInstance().displayAvatarSmall(staff.staffAvatar, headImage, StringUtils.getAbbreviation(staff.staffName));
        }
    }

    class HeaderViewHolder extends BaseViewHolder {
        HeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public int getContentId() {
            // Header rows report 0 as their content id.
            return 0;
        }
    }
}
