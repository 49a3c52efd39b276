/*
 * Screen for picking the staff member who follows an order, which arrives serialized under the
 * "order" extra. initData sets up the list and loads all staff. Tapping a row's select button asks
 * for confirmation, then verifies the choice with the server. An empty verification message
 * updates the follower directly; otherwise the message is shown, and confirming it sends the
 * update with changeHandler set. A successful update, or closing the error dialog for the listed
 * codes, sets RESULT_OK and closes the screen; other failures leave it open.
 */
package com.cytatix.operator.biz.order;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivitySelectHandlerBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StringUtils;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import app.base.ResultCallback;
import image.ImageLoader2;
import com.paifa.operator.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectHandlerActivity extends BaseBindingActivity<ActivitySelectHandlerBinding> {

    /**
     * Sent unchanged with every verify and update request.
     */
    private Order order;
    private StaffAdapter adapter;

    private void confirmFollow(Staff staff) {
        // Null comes from a position outside the list, such as RecyclerView.NO_POSITION (-1) while
        // the layout changes, and is ignored.
        if (staff == null) {
            return;
        }

        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(getString(R.string.update_order_follow_hint))
                .create(this);

        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            // Cancelling does nothing, so the list stays open for another choice.
            @Override
            public void onLeftClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
                validateStaff(staff);
            }
        });
        dialog.show();
    }

    private void validateStaff(Staff staff) {
        // Both callbacks dismiss the loading dialog before showing anything else.
        showLoadingDialog("");

        addSubscription(DIProvider.getStockManager().getOrderManager().verifyOrderFollow(order, staff, new ResultCallback<ValidateResult>() {
            @Override
            public void onResult(ValidateResult result) {
                dismissDialog();
                // TextUtils.isEmpty treats a null message as empty, so a result without msg counts
                // as valid.
                onValidated(TextUtils.isEmpty(result.msg), result.msg, staff);
            }

            @Override
            public void onError(Throwable throwable) {
                dismissDialog();
                handleFollowError(throwable);
            }
        }));
    }

    private void onValidated(boolean valid, String errorMsg, Staff staff) {
        if (valid) {
            updateFollow(staff, false);
        } else {
            // Shows the server's message as a warning. Confirming sends the update with
            // changeHandler true; cancelling leaves the follower unchanged.
            TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                    .setTitle(errorMsg)
                    .create(this);

            dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onLeftClick(View v) {
                }

                @Override
                public void onRightClick(View v) {
                    updateFollow(staff, true);
                }
            });
            dialog.show();
        }
    }

    /**
     * changeHandler is false after a clean verification and true only after the user accepted the
     * warning in onValidated.
     */
    private void updateFollow(Staff staff, boolean changeHandler) {
        showLoadingDialog("");

        addSubscription(DIProvider.getStockManager().getOrderManager().updateOrderFollow2(order, staff,
                changeHandler, new ResultCallback<VoidResp>() {
                    @Override
                    public void onResult(VoidResp voidResp) {
                        onUpdateSucceeded(voidResp);
                    }

                    private void onUpdateSucceeded(VoidResp voidResp) {
                        dismissDialog();
                        showToastResId(R.string.update_order_follow_succeed);
                        // The result is set before onBackPressed, so it is already in place when
                        // the screen closes.
                        setResult(RESULT_OK);
                        onBackPressed();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissDialog();
                        handleFollowError(throwable);
                    }
                }));
    }

    private void handleFollowError(Throwable throwable) {
        ApiException e = ApiException.wrap(throwable);
        // For these codes the message is shown and the screen is closed afterwards
        switch (e.getCode()) {
            case 100005:
            case 210028:
            case 210029:
            case 210041:
            case 210045:
            case 210104:
                showErrorDialog(e.getMsg());
                break;
            // Any other code shows nothing; the loading dialog is already dismissed and the screen
            // stays open.
            default:
        }
    }

    private void showErrorDialog(String msg) {
        OneButtonDialog dialog = new OneButtonDialog.Builder()
                .setTitle(msg)
                .create(this);
        // Back and outside touches can't close it, so the button is the only way out, and it sets
        // RESULT_OK and closes the screen.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        dialog.setListener(v -> {
            setResult(RESULT_OK);
            onBackPressed();
        });

        dialog.show();
    }

    private void onItemSelected(View v, int position) {
        Staff staff = adapter.getStaff(position);
        confirmFollow(staff);
    }

    static class StaffAdapter extends BaseRvAdapter {

        /**
         * The adapter's own list: setStaffs clears and refills it, so later changes to the
         * caller's list don't alter the rows. A null argument leaves it empty.
         */
        private final List<Staff> staffs = new ArrayList<>();

        public void setStaffs(List<Staff> staffs) {
            this.staffs.clear();
            if (staffs != null) {
                this.staffs.addAll(staffs);
            }
            notifyDataSetChanged();
        }

        public Staff getStaff(int position) {
            // Returns null for any position outside the list instead of throwing; confirmFollow
            // and bind both accept null.
            return position >= 0 && position < staffs.size() ? staffs.get(position) : null;
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            return LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_item_select_handler, parent, false);
        }

        @Override
        public BaseRvAdapter.BaseViewHolder createViewHolder(View view, int viewType) {
            return new StaffViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return staffs.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindStaff((StaffViewHolder) holder, position);
        }

        public void bindStaff(StaffViewHolder viewHolder, int position) {
            Staff staff = getStaff(position);
            viewHolder.bind(staff);
        }

        static class StaffViewHolder extends BaseRvAdapter.BaseViewHolder {

            RoundedImageView avatarView;
            TextView nameView;

            StaffViewHolder(View itemView) {
                super(itemView);

                avatarView = itemView.findViewById(R.id.iv_avatar);
                nameView = itemView.findViewById(R.id.tv_name);

                // Only the select button reacts to taps, not the whole row.
                itemView.findViewById(R.id.tv_select).setOnClickListener(this::onSelectClick);
            }

            private void onSelectClick(View v) {
                if (onItemClickListener != null) {
                    // The avatar view is passed as the clicked view; onItemSelected ignores it and
                    // uses only the position.
                    onItemClickListener.onItemClick(avatarView, getBindingAdapterPosition());
                }
            }

            public void bind(Staff staff) {
                // A null staff leaves the recycled row showing its previous content.
                if (staff != null) {
                    nameView.setText(staff.staffName);
                    // Requests the avatar at 80x80 and passes the abbreviation of the name along
                    // with it.
                    ImageLoader2.getInstance().displayAvatar(staff.staffAvatar,
                            avatarView, 80, 80, StringUtils.getAbbreviation(staff.staffName),
                            true);
                }
            }

            @Override
            public int getContentId() {
                return 0;
            }
        }
    }

    @Override
    protected ActivitySelectHandlerBinding createBinding() {
        return ActivitySelectHandlerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onPreInit() {
        order = (Order) SerializeUtils.deserialize(getIntent().getByteArrayExtra("order"));
    }

    @Override
    protected void initData() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));

        adapter = new StaffAdapter();
        binding.recyclerView.setAdapter(adapter);
        // Taps reach this method only through each row's select button.
        adapter.setOnItemClickListener(this::onItemSelected);

        loadStaffs();
    }

    private void loadStaffs() {
        addSubscription(DIProvider.getStockManager().getSyncManager().loadAllStaffList(true, new ResultCallback<List<Staff>>() {
            @Override
            public void onResult(List<Staff> list) {
                handleStaffs(list);
            }

            private void handleStaffs(List<Staff> staffList) {
                // Sorts in place by role, ascending: roles 2, 0, 1 become 0, 1, 2. Staff with
                // equal roles keep their order because Collections.sort is stable.
                Collections.sort(staffList, (s1, s2) -> Integer.compare(s1.role, s2.role));

                // Marks only the first staff whose id equals the product manager's staff id; the
                // size check only skips that lookup for an empty list.
                if (staffList.size() > 0) {
                    long salesStaffId = DIProvider.getProductManager().getStaffId();
                    for (Staff staff : staffList) {
                        if (staff.staffId == salesStaffId) {
                            staff.choose = true;
                            break;
                        }
                    }
                }
                adapter.setStaffs(staffList);
            }

            @Override
            public void onError(Throwable throwable) {
                // A failed load only shows a toast; the list keeps its current rows, which are
                // empty on the first load.
                showToastMessage(ApiException.wrap(throwable).getMsg());
            }
        }));
    }
}
