/*
 * Staff management screen with two modes, chosen by the int extra "StaffManagerType". Mode 0 lists
 * staff, with add, search, edit and delete. Mode 50 is opened by this class itself: it shows one
 * staff being deleted, taken from the serialized "staff" extra, and lets the user pick a
 * replacement. onPreInit reads the mode and the target, and initData uses them to set up the views
 * and adapter and to ask the presenter for the list. onPostInit then attaches listeners to that
 * adapter, so the three depend on running in that order. Results are shown through showStaffs and
 * setCurrentStaffCount, and notifyStaffChanged closes the screen with RESULT_OK. Any RESULT_OK
 * from a child screen reloads the list.
 */
package com.cytatix.operator.biz.staff.manager;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.staff.StaffListPresenter;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.biz.staff.add.AddStaffActivity;
import com.cytatix.operator.databinding.ActivityStaffManagerListBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.StringUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 员工管理Activity
 */
public class StaffManagerListActivity extends BaseMvpBindingActivity<ActivityStaffManagerListBinding, StaffListPresenter> implements View.OnClickListener {

    private StaffManagerListAdapter adapter;
    /**
     * 0 is the normal list and 50 is delete-with-replacement mode; set from the intent in
     * onPreInit.
     */
    private int managerType = 0;
    /**
     * Only assigned in mode 50; it stays null in mode 0 but is still passed to the presenter.
     */
    private Staff targetStaff;
    /**
     * The replacement picked in mode 50; cancelling the confirm dialog resets it to null.
     */
    private Staff selectedStaff;
    /**
     * Re-read on every onStart and compared with currentStaffCount before adding a staff member.
     */
    private int maxStaffCount;
    private int currentStaffCount;


    @Override
    protected ActivityStaffManagerListBinding createBinding() {
        return ActivityStaffManagerListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected StaffListPresenter createPresenter() {
        return new StaffListPresenter();
    }

    /**
     * 数据更新
     */
    public void notifyStaffChanged() {
        // Both events are posted before setResult, so the result and the events go out before the
        // screen closes; a caller that sees RESULT_OK reloads its list.
        EventBus.getDefault().post(new UserSession.StaffChangedEvent());
        EventBus.getDefault().post(new BasicDataManager.StaffListEvent());
        setResult(RESULT_OK);
        onBackPressed();
    }

    /**
     * 设置当前员工数量
     */
    public void setCurrentStaffCount(int count) {
        currentStaffCount = count;
    }

    /**
     * 返回
     */
    public void goBack() {
        onBackPressed();
    }

    public String getSearchText() {
        return binding.cetSearch.getText().toString().trim();
    }

    public void showStaffs(List list) {
        //判断无搜索结果
        binding.tvEmpty.setVisibility((binding.llSearch.getVisibility() == View.VISIBLE && list.size() == 0) ? View.VISIBLE : View.GONE);
        adapter.setStaffs(list);
        // The delete hint shows only in mode 50 and only when there is at least one candidate to
        // pick.
        binding.tvDeleteHint.setVisibility((managerType == 50 && list.size() > 0) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {
        // Mode 50 hides add and search and fills the header from targetStaff, which must have been
        // deserialized in onPreInit.
        if (managerType == 50) {
            //删除员工模式
            binding.tvTitle.setText(R.string.del_staff);
            binding.ivAdd.setVisibility(View.GONE);
            binding.ivSearch.setVisibility(View.GONE);
            binding.tvDelStaffWarning.setVisibility(View.VISIBLE);
            binding.rlDelStaff.setVisibility(View.VISIBLE);
            binding.tvDeleteHint.setVisibility(View.VISIBLE);
            binding.tvName.setText(targetStaff.staffName);
            binding.tvPhone.setText(targetStaff.staffPhone);
            binding.tvStaffRole.setText(targetStaff.getRoleStrRes());
            ImageLoader2.getInstance().displayAvatarSmall(targetStaff.staffAvatar, binding.headImage,
                    StringUtils.getAbbreviation(targetStaff.staffName));
        } else {
            binding.tvTitle.setText(R.string.staff_manager);
            binding.ivAdd.setVisibility(View.VISIBLE);
            binding.ivSearch.setVisibility(View.VISIBLE);
        }

        // The adapter gets the mode because row controls differ between the two modes.
        adapter = new StaffManagerListAdapter(managerType);
        binding.staffRecyclerView.setAdapter(adapter);
        binding.staffRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.staffRecyclerView.setHasFixedSize(true);
        binding.staffRecyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.staffRecyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));

        //缩小搜索框提示文字
        SpannableStringBuilder ssb = new SpannableStringBuilder(binding.cetSearch.getHint());
        // A size of 12 with dip=true means 12dp; the span covers the whole hint, since ssb was
        // built from that same hint.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(12, true);
        CharSequence hint = binding.cetSearch.getHint();
        ssb.setSpan(ass, 0, hint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.cetSearch.setHint(ssb);
        // In mode 0 targetStaff is null here.
        presenter.loadStaffList(targetStaff, managerType);
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.ivAdd, binding.ivSearch, binding.tvCancel, binding.ivBack);
        adapter.setOnItemClickListener((view, position) -> StaffManagerListActivity.this.onItemClick(view, position));
        // An empty trimmed query restores the full list with arrangeStaffList; any other text is
        // passed to filterStaff trimmed.
        binding.cetSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //筛选员工列表
                if (TextUtils.isEmpty(s.toString().trim())) {
                    presenter.arrangeStaffList(targetStaff, managerType);
                } else {
                    presenter.filterStaff(s.toString().trim());
                }
            }
        });
        binding.cetSearch.setOnClearListener(StaffManagerListActivity.this::clearSearch);
    }

    @Override
    protected void onPreInit() {
        // Without the extra the screen opens in mode 0.
        managerType = getIntent().getIntExtra("StaffManagerType", 0);
        if (managerType == 50) {
            targetStaff = (Staff) SerializeUtils.deserialize(getIntent().getByteArrayExtra("staff"));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Read on each start so a changed limit is picked up when the user returns to this screen.
        maxStaffCount = DIProvider.getStockManager().getSyncManager().getCorporation()
                .orderFlagSettingEntity.maxStaffCount;
    }

    /**
     * 以删除员工模式打开本页面
     *
     * @param staff 员工
     */
    private void openStaffDetail(Staff staff) {
        // Opens this same activity in mode 50 with request code 10008; the staff travels as a
        // serialized byte array.
        Intent intent = new Intent(hostActivity, StaffManagerListActivity.class);
        intent.putExtra("StaffManagerType", 50);
        intent.putExtra("staff", SerializeUtils.serialize(staff));
        startActivityForResult(intent, 10008);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so RESULT_OK from either add/edit (10007) or
        // replacement delete (10008) reloads the list.
        if (resultCode == RESULT_OK) {
            //刷新员工列表
            presenter.loadStaffList(targetStaff, managerType);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Finishes the host activity directly instead of going through onBackPressed, then
                // logs the event.
                hostActivity.finish();
                StatisticsUtils.onEvent("Set_StaffManagement_Return");
                break;
            case R.id.iv_add:
                // Adding is allowed only while the limit is strictly greater than the count: with
                // max 5 and 4 current the add screen opens, with 5 and 5 the dialog appears.
                if (maxStaffCount > currentStaffCount) {
                    Intent intent = new Intent(hostActivity, AddStaffActivity.class);
                    intent.putExtra("addStaff", true);
                    startActivityForResult(intent, 10007);
                } else {
                    new OneButtonDialog.Builder()
                            .setTitle(getString(R.string.add_staff_hint))
                            .create(hostActivity)
                            .show();
                }
                break;
            case R.id.iv_search:
                //展示搜索视图
                binding.llSearch.setVisibility(View.VISIBLE);
                binding.rlNormal.setVisibility(View.GONE);
                EditTextUtils.showKeyboard(binding.cetSearch);
                break;
            case R.id.tv_cancel:
                //取消搜索
                if (binding.cetSearch.getText() == null || !TextUtils.isEmpty(binding.cetSearch.getText().toString())) {
                    binding.cetSearch.setText("");
                }
                EditTextUtils.hideKeyboardFor(binding.cetSearch);
                binding.rlNormal.setVisibility(View.VISIBLE);
                binding.llSearch.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void onItemClick(View view, int pos) {
        Staff staff = adapter.getStaff(pos);
        if (staff == null) {
            return;
        }
        //非管理员不可操作管理员
        if (managerType == 0 && staff.role == 1 && DIProvider.getProductManager().getStaff().role != 1) {
            return;
        }
        // The adapter reports the delete button's own view, so this id check separates a
        // swipe-delete from a row tap.
        if (view.getId() == R.id.tv_del) {
            showDeleteDialog(staff);
        } else {
            if (managerType == 50) {
                // The tapped row is kept as the replacement before the confirm dialog reads it.
                selectedStaff = staff;
                showConfirmDeleteDialog();
            } else {
                //跳转员工编辑页面
                Intent intent = new Intent(hostActivity, AddStaffActivity.class);
                intent.putExtra("addStaff", false);
                intent.putExtra("staff_role", staff.role);
                intent.putExtra("staff_id", staff.staffId);
                startActivityForResult(intent, 10007);
            }
        }
    }

    //清除搜索词时收起键盘
    private void clearSearch() {
        EditTextUtils.hideKeyboard(hostActivity);
    }

    //展示删除Dialog
    private void showDeleteDialog(Staff staff) {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(getString(R.string.del_staff))
                .setContent(getString(R.string.delete_staff_option))
                .setRightText(getString(R.string.delete_staff_replace))
                .setLeftText(getString(R.string.delete_staff_convert_to_highseas))
                .create(hostActivity);

        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onRightClick(View view) {
                //跳转到替代员工删除员工页面
                openStaffDetail(staff);
            }

            @Override
            public void onLeftClick(View view) {
                // Deleting without a replacement passes 0L, whereas the replacement path passes
                // the chosen staff's id.
                presenter.deleteStaff(staff, 0L);
            }
        });
        dialog.show();
    }

    //展示两按钮Dialog
    private void showConfirmDeleteDialog() {
        // Guards against confirming before any replacement has been picked.
        if (selectedStaff == null) {
            showToastResId(R.string.choose_staff);
            return;
        }

        final TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(getString(R.string.del_staff))
                .setContent(getString(R.string.del_staff_hint1))
                .setRightText(getString(R.string.confirm_delete))
                .setLeftText(getString(R.string.cancel))
                .create(hostActivity);
        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onRightClick(View view) {
                //删除用户
                presenter.deleteStaff(targetStaff, selectedStaff.staffId);
            }

            @Override
            public void onLeftClick(View view) {
                // Cancelling drops the pick, so the next confirm needs a fresh selection.
                selectedStaff = null;
            }
        });
        dialog.show();
    }

}
