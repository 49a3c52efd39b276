/*
 * Screen for adding or editing a warehouse name and choosing which staff belong to it. The
 * warehouse arrives serialized in the intent; null means add mode, which changes the title, the
 * cancel prompt, the save call and the staff preselection. initData builds the staff list around
 * the shared staffList and asks the presenter to load data, and the public methods below fill the
 * list, apply chosen staff, report success or show errors. Saving collects the ids of chosen staff
 * and sends either a newly generated id or an edited copy of the warehouse to the presenter.
 */
package com.cytatix.operator.biz.more.setting.warehousemanger;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityEditWarehouseBinding;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

public class EditWarehouseActivity extends BaseMvpBindingActivity<ActivityEditWarehouseBinding, EditWarehousePresenter> {

    protected Warehouse warehouse;
    private EditWarehouseStaffAdapter staffAdapter;
    /**
     * Raw list shared with the adapter, so filling or changing it here changes what the list shows
     * once the adapter is notified.
     */
    private List staffList;

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // A null result puts the screen in add mode.
        warehouse = (Warehouse) SerializeUtils.deserialize(getIntent().getByteArrayExtra("warehouse"));
        staffList = new ArrayList<>();
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        // staffAdapter is assigned in initData, so that must have run before this line.
        staffAdapter.setOnItemChildClickListener(this::onStaffItemChildClick);
        binding.topBar.getRightRelativeLayout().setOnClickListener(this::onSaveClick);
        binding.topBar.getLeftRelativeLayout().setOnClickListener(this::onCancelClick);
    }

    @Override
    protected ActivityEditWarehouseBinding createBinding() {
        return ActivityEditWarehouseBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        if (warehouse == null) {
            binding.topBar.setTitle(R.string.add_warehouse);
        } else {
            binding.topBar.setTitle(R.string.edit_warehouse);
            binding.etWarehouseName.setText(warehouse.warehouseName);
        }

        staffAdapter = new EditWarehouseStaffAdapter(R.layout.item_of_warehouse_staff, staffList);
        binding.rvStaff.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.rvStaff.setHasFixedSize(true);
        binding.rvStaff.setItemAnimator(new DefaultItemAnimator());
        binding.rvStaff.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvStaff.setAdapter(staffAdapter);

        presenter.loadEditData();
    }

    private void onStaffItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Staff staff = (Staff) staffList.get(position);
        // Flips choose and redraws the row with the "select" payload, which the adapter handles by
        // updating only the tick.
        staff.setSelected(!staff.choose);
        staffAdapter.notifyItemChanged(position, "select");

    }

    private void onSaveClick(View view) {
        String name = binding.etWarehouseName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToastMessage(getString(R.string.input_ware_name));
            return;
        }
        // Only chosen staff are sent; if none are chosen an empty list is passed on.
        List<Long> staffIds = new ArrayList<>();
        for (Staff staff : (List<Staff>) staffList) {
            if (staff.choose) {
                staffIds.add(staff.staffId);
            }
        }

        if (warehouse == null) {
            // New warehouse: a fresh id of type DEPARTMENT is generated and handed with the name
            // and staff ids to stopWarehouseUse.
            presenter.stopWarehouseUse(name, DataManager.getInstance().generateId(ModelType.DEPARTMENT), staffIds);
        } else {
            // The name change is made on the object copyObject returns, not on warehouse itself.
            Warehouse copyWare = (Warehouse) SerializeUtils.copyObject(warehouse);
            copyWare.warehouseName = name;
            presenter.saveWarehouse(copyWare, staffIds);
        }
    }

    private void onCancelClick(View view) {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(getString(warehouse == null ? R.string.cancel_add_warehouse : R.string.cancel_edit_warehouse))
                .create(hostActivity);
        // Only the right button leaves the screen; see CancelDialogListener.
        dialog.setListener(new CancelDialogListener(this));
        dialog.show();
    }

    @Override
    protected EditWarehousePresenter createPresenter() {
        return new EditWarehousePresenter();
    }

    /**
     * Sets choose on each loaded staff whose staffId appears in staffs, then redraws every row.
     */
    public void applyChosenStaff(List staffs) {
        for (Staff staff : (List<Staff>) staffList) {
            for (Staff target : (List<Staff>) staffs) {
                staff.choose = false;
                if (staff.staffId == target.staffId) {
                    staff.choose = true;
                    break;
                }
            }
        }
        staffAdapter.notifyDataSetChanged();
    }

    public void onStaffsLoaded(List staffs) {
        // In edit mode this method leaves choose values and the view untouched.
        staffList.addAll(staffs);
        if (warehouse == null) {
            // when adding a new warehouse, preselect staff whose role is 2
            for (Staff staff : (List<Staff>) staffList) {
                staff.choose = staff.role == 2;
            }
            staffAdapter.notifyDataSetChanged();
        }
    }

    public void onSaveSuccess() {
        showToastResId(R.string.save_succeed);
        StatisticsUtils.onEventPlaceholder("Set_EnterpriseManagement_WarehouseSubmit");
        // RESULT_OK tells the caller a warehouse was saved before the screen closes.
        setResult(RESULT_OK);
        onBackPressed();
    }

    public void onSubmitSuccess() {
        // Same steps as onSaveSuccess.
        showToastResId(R.string.save_succeed);
        StatisticsUtils.onEventPlaceholder("Set_EnterpriseManagement_WarehouseSubmit");
        setResult(RESULT_OK);
        onBackPressed();
    }

    public void showErrorDialog(String message) {
        // The error message is shown as the title of a one-button dialog.
        OneButtonDialog dialog = new OneButtonDialog.Builder().setTitle(message).create(hostActivity);
        dialog.show();
    }
}
