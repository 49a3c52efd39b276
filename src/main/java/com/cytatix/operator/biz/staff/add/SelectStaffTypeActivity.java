/*
 * Shows the staff roles, marks the current one and returns the chosen role code to the caller. The
 * code arrives in the "selected_position" extra, with 4 as the default, and goes back under the
 * same key with result code 10006. A row click records the row's code, moves the single visible
 * check icon and leaves through onBackPressed. A plain back press also returns the code. initData
 * decides whether the warehouse and deliveryman rows appear.
 */
package com.cytatix.operator.biz.staff.add;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityStaffSelectItemBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.OneButtonDialog;
import com.paifa.operator.R;

public class SelectStaffTypeActivity extends BaseBindingActivity<ActivityStaffSelectItemBinding> implements View.OnClickListener {
    /**
     * Role code mapped from rows in onClick: 2 ll_boss, 3 ll_manger, 4 ll_employee, 5
     * ll_warehouse, 6 ll_disable, 7 ll_deliveryman.
     */
    private int staffType = 4;
    private Corporation corporation;

    /**
     * Takes a View so it can serve as the right icon's click listener.
     */
    private void showRoleHint(View view) {
        new OneButtonDialog.Builder()
                .setTitle(getString(R.string.staff_role_hint))
                .setContentGravity(Gravity.START)
                .create(this)
                .show();
    }

    private void selectStaffType(int type) {
        updateStaffType(type, true);
    }

    /**
     * All six icons are hidden first, so exactly one stays visible for codes 2 to 7 and none for
     * any other code.
     */
    private void updateStaffType(int type, boolean isFinish) {
        staffType = type;
        binding.ivBoss.setVisibility(View.GONE);
        binding.ivManger.setVisibility(View.GONE);
        binding.ivEmployee.setVisibility(View.GONE);
        binding.ivWarehouse.setVisibility(View.GONE);
        binding.ivDisable.setVisibility(View.GONE);
        binding.ivDeliveryman.setVisibility(View.GONE);
        switch (staffType) {
            case 2:
                binding.ivBoss.setVisibility(View.VISIBLE);
                break;
            case 3:
                binding.ivManger.setVisibility(View.VISIBLE);
                break;
            case 4:
                binding.ivEmployee.setVisibility(View.VISIBLE);
                break;
            case 5:
                binding.ivWarehouse.setVisibility(View.VISIBLE);
                break;
            case 6:
                binding.ivDisable.setVisibility(View.VISIBLE);
                break;
            case 7:
                binding.ivDeliveryman.setVisibility(View.VISIBLE);
                break;
        }
        // isFinish is false only for the first sync in initData, which keeps the screen open at
        // that point.
        if (isFinish) {
            onBackPressed();
        }
    }

    @Override
    protected void onPreInit() {
        staffType = getIntent().getIntExtra("selected_position", 4);
        // initData reads corporation unless staffType is 5, because the || check stops early in
        // that case.
        corporation = (Corporation) SerializeUtils.deserialize(getIntent().getByteArrayExtra("corporation"));
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.llBoss, binding.llManger, binding.llEmployee, binding.llWarehouse, binding.llDisable, binding.llDeliveryman);
    }

    @Override
    protected void initData() {
        binding.simpleTextActionBar.setRightIcon(R.mipmap.notice);
        binding.simpleTextActionBar.getRightRelativeLayout().setOnClickListener(this::showRoleHint);
        // The rows are shown when the role is already 5, or for a standard-version corporation
        // whose moduleFlag has bit 1 set. For example, moduleFlag 3 shows them and moduleFlag 2
        // hides them.
        if (staffType == 5 || (corporation.isStandardVersion() && (DIProvider.getStockManager().getSyncManager().getCorporationSetting().moduleFlag & 1) != 0)) {
            binding.llWarehouse.setVisibility(View.VISIBLE);
            binding.llDeliveryman.setVisibility(View.VISIBLE);
        } else {
            binding.llWarehouse.setVisibility(View.GONE);
            binding.llDeliveryman.setVisibility(View.GONE);
        }
        // Matches the check icon to the incoming code without closing the screen.
        updateStaffType(staffType, false);
    }

    @Override
    protected ActivityStaffSelectItemBinding createBinding() {
        return ActivityStaffSelectItemBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBackPressed() {
        // The result is set on every back press, even when the role did not change.
        Intent intent = new Intent();
        intent.putExtra("selected_position", staffType);
        setResult(10006, intent);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_boss:
                selectStaffType(2);
                break;
            case R.id.ll_deliveryman:
                selectStaffType(7);
                break;
            case R.id.ll_disable:
                selectStaffType(6);
                break;
            case R.id.ll_employee:
                selectStaffType(4);
                break;
            case R.id.ll_manger:
                selectStaffType(3);
                break;
            case R.id.ll_warehouse:
                selectStaffType(5);
                break;
        }
    }
}
