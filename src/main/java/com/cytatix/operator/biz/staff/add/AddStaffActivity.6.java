package com.cytatix.operator.biz.staff.add;

import android.view.View;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.cytatix.operator.databinding.ActivityAddStaffBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.Authority;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.SimpleSelectBean;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * @description: 添加员工
 */
public class AddStaffActivity extends AddStaffBaseActivity implements View.OnClickListener {

    @Inject
    BasicDataManager userManager;

    /**
     * A new activity starts in add mode with an enabled account; editing an existing staff flips
     * addMode.
     */
    private boolean addMode = true;
    private Staff staff;
    private boolean isEnabled = true;
    private boolean exitConfirmed = false;
    private Corporation corporation;
    private boolean hasStockAuthority = false;

    /**
     * The container is hidden only when both child rows are GONE; an INVISIBLE child still counts
     * as shown, so the container stays visible.
     */
    private void updateStoreAndWarehouseVisibility() {
        if (((ActivityAddStaffBinding) binding).llStaffWarehouse.getVisibility() == View.GONE &&
                ((ActivityAddStaffBinding) binding).llStaffStore.getVisibility() == View.GONE) {
            ((ActivityAddStaffBinding) binding).llStoreAndWarehouse.setVisibility(View.GONE);
        } else {
            ((ActivityAddStaffBinding) binding).llStoreAndWarehouse.setVisibility(View.VISIBLE);
        }
    }

    private void initBossPermissionList() {
        // The permission list depends on hasStockAuthority, so it reflects that field's value at
        // the time of the call.
        List<BossPermission> bossPermissionList = ((AddStaffPresenter) presenter).getPermissionList(hasStockAuthority);
        BossPermissionAdapter bossPermissionAdapter = new BossPermissionAdapter(R.layout.item_of_boss_permission, bossPermissionList);

        // The span count of 3 matches the decoration's column count of 3; change both together.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(hostActivity, 3);
        ((ActivityAddStaffBinding) binding).llBossPermission.rvBossPermission.setLayoutManager(gridLayoutManager);
        ((ActivityAddStaffBinding) binding).llBossPermission.rvBossPermission.setHasFixedSize(true);
        ((ActivityAddStaffBinding) binding).llBossPermission.rvBossPermission.setItemAnimator(new DefaultItemAnimator());
        ((ActivityAddStaffBinding) binding).llBossPermission.rvBossPermission.addItemDecoration(new SpaceItemDecoration(0, 0, 3));
        ((ActivityAddStaffBinding) binding).llBossPermission.rvBossPermission.setAdapter(bossPermissionAdapter);
    }

    private void showUpdatePriceDialog() {
        List<SimpleSelectBean> list = new ArrayList<>();
        // Exactly one option is preselected: "only switch" when the price label is not selected,
        // "full update" when it is.
        list.add(new SimpleSelectBean(getString(R.string.only_switch_price), 512L, !((ActivityAddStaffBinding) binding).tvPriceAuthority.isSelected()));
        list.add(new SimpleSelectBean(getString(R.string.full_update_price), 65536L, ((ActivityAddStaffBinding) binding).tvPriceAuthority.isSelected()));

        BottomListDialog<SimpleSelectBean> bottomListDialog = new BottomListDialog<>(hostActivity, list,
                getString(R.string.choose_update_price_authority),
                R.style.BottomDialog);

        // The handler receives this activity together with the chosen position and item.
        bottomListDialog.setOnItemSelectedListener((pos, item) -> onPriceAuthoritySelected(this, pos, item));

        bottomListDialog.show();
    }

    /**
     * Requires non-null staff and corporation. The create-order row needs an open store, an
     * enabled account, sale switched on or role 1, and the standard version. The checkbox is
     * pre-checked for a new staff whose notBoss() is false, or in edit mode when either order
     * authority bit is present.
     */
    private void updateCreateOrderViews() {
        boolean hasOpenStore = hasOpenStore();
        ((ActivityAddStaffBinding) binding).llCreateOrder.setVisibility(hasOpenStore
                && isEnabled
                && ((((ActivityAddStaffBinding) binding).scSale.isChecked() || staff.role == 1)
                ) && corporation.isStandardVersion() ? View.VISIBLE : View.GONE);

        ((ActivityAddStaffBinding) binding).cbCreateOrder.setChecked(hasOpenStore && (addMode && !staff.notBoss() ||
                (!addMode && (staff.hasOrderAuthority(32L)
                        || staff.hasOrderExtendAuthority(32768L)))));

        // The ignore-limit-price checkbox is restored only when editing a staff that holds at
        // least one stock authority (group code 7). Otherwise its current state is left untouched.
        List<Authority> stockAuthority = staff.authorities.stream().filter(s -> isStockAuthority(s)).collect(Collectors.toList());
        if (!addMode && !stockAuthority.isEmpty()) {
            ((ActivityAddStaffBinding) binding).cbIgnoreLimitPrice2.setChecked(staff.hasOrderExtendAuthority(128L));
        }
    }

    private void updateRoleViews() {
        boolean hasOpenStore = hasOpenStore();
        boolean hasWarehouse = hasAvailableWarehouse();
        ((ActivityAddStaffBinding) binding).llReturnOrderCancel.setVisibility(View.GONE);
        // role codes: 1 admin, 2 boss, 3 manager, 4 employee, 5 warehouse keeper, 7 deliveryman
        int showStaffRole = staff == null ? 1 : staff.role;
        @StringRes int roleIdentity;
        // The return-order-cancel row was hidden just before the switch. Only the boss (2) and
        // admin (1) branches show it again.
        switch (showStaffRole) {
            case 4:
                roleIdentity = R.string.employee;
                ((ActivityAddStaffBinding) binding).llProductAndComm.setVisibility(View.VISIBLE);
                ((ActivityAddStaffBinding) binding).scSale.setVisibility(hasOpenStore ? View.VISIBLE : View.GONE);
                ((ActivityAddStaffBinding) binding).llSale.setVisibility(hasOpenStore ? View.VISIBLE : View.GONE);
                ((ActivityAddStaffBinding) binding).llMinusStock.setVisibility(corporation.isStandardVersion() && hasStockAuthority ? View.VISIBLE : View.GONE);
                // With the department flag on, an edited staff with no available warehouse never
                // sees the stock rows. Otherwise they follow hasStockAuthority.
                if (userManager.hasDepartmentFlag() && staff != null && !hasWarehouse) {
                    ((ActivityAddStaffBinding) binding).llStock.setVisibility(View.GONE);
                    ((ActivityAddStaffBinding) binding).llEditStock.setVisibility(View.GONE);
                } else {
                    ((ActivityAddStaffBinding) binding).llStock.setVisibility(hasStockAuthority ? View.VISIBLE : View.GONE);
                    ((ActivityAddStaffBinding) binding).llEditStock.setVisibility(hasStockAuthority ? View.VISIBLE : View.GONE);
                }
                // This runs after llStock and llEditStock are set for this role.
                updateStockVisibility();
                ((ActivityAddStaffBinding) binding).scStatistics.setVisibility(hasOpenStore ? View.VISIBLE : View.GONE);
                ((ActivityAddStaffBinding) binding).llStatisticsDetail.setVisibility(View.GONE);
                ((ActivityAddStaffBinding) binding).scRebate.setVisibility(userManager.getCorporation().isHasCloud() && ((userManager.getCorporationSetting3().departmentFlag & 0x20L) != 0L) ? View.VISIBLE : View.GONE);
                ((ActivityAddStaffBinding) binding).llFund.setVisibility(View.VISIBLE);
                ((ActivityAddStaffBinding) binding).scLive.setVisibility(userManager.getCorporation().isHasCloud() && userManager.getCorporationSetting3().liveFlag != 0 ? View.VISIBLE : View.GONE);
                ((ActivityAddStaffBinding) binding).llBossPermission.getRoot().setVisibility(View.GONE);
                break;

            case 5:
            case 7:
                roleIdentity = staff.role == 7 ? R.string.deliveryman : R.string.warehouse;
                ((ActivityAddStaffBinding) binding).llProductAndComm.setVisibility(View.VISIBLE);
                ((ActivityAddStaffBinding) binding).scSale.setVisibility(hasOpenStore ? View.VISIBLE : View.GONE);
                ((ActivityAddStaffBinding) binding).llSale.setVisibility(hasOpenStore ? View.VISIBLE : View.GONE);
                ((ActivityAddStaffBinding) binding).llMinusStock.setVisibility(corporation.isStandardVersion() && hasStockAuthority ? View.VISIBLE : View.GONE);
                if (userManager.hasDepartmentFlag() && staff != null && !hasWarehouse) {
                    ((ActivityAddStaffBinding) binding).llStock.setVisibility(View.GONE);
                    ((ActivityAddStaffBinding) binding).llEditStock.setVisibility(View.GONE);
                } else {
                    ((ActivityAddStaffBinding) binding).llStock.setVisibility(hasStockAuthority ? View.VISIBLE : View.GONE);
                    ((ActivityAddStaffBinding) binding).llEditStock.setVisibility(hasStockAuthority ? View.VISIBLE : View.GONE);
                }
                updateStockVisibility();
                ((ActivityAddStaffBinding) binding).scStatistics.setVisibility(hasOpenStore ? View.VISIBLE : View.GONE);
                ((ActivityAddStaffBinding) binding).llStatisticsDetail.setVisibility(View.GONE);
                ((ActivityAddStaffBinding) binding).scRebate.setVisibility(userManager.getCorporation().isHasCloud() && ((userManager.getCorporationSetting3().departmentFlag & 0x20L) != 0L) ? View.VISIBLE : View.GONE);
                ((ActivityAddStaffBinding) binding).llFund.setVisibility(View.VISIBLE);
                ((ActivityAddStaffBinding) binding).scLive.setVisibility(userManager.getCorporation().isHasCloud() && userManager.getCorporationSetting3().liveFlag != 0 ? View.VISIBLE : View.GONE);
                ((ActivityAddStaffBinding) binding).llBossPermission.getRoot().setVisibility(View.GONE);
                break;
            // Managers differ from employees only in also seeing the statistics detail row when a
            // store is open.
            case 3:
                roleIdentity = R.string.manager;
                ((ActivityAddStaffBinding) binding).llProductAndComm.setVisibility(View.VISIBLE);
                ((ActivityAddStaffBinding) binding).scSale.setVisibility(hasOpenStore ? View.VISIBLE : View.GONE);
                ((ActivityAddStaffBinding) binding).llSale.setVisibility(hasOpenStore ? View.VISIBLE : View.GONE);
                ((ActivityAddStaffBinding) binding).llMinusStock.setVisibility(corporation.isStandardVersion() && hasStockAuthority ? View.VISIBLE : View.GONE);
                if (userManager.hasDepartmentFlag() && staff != null && !hasWarehouse) {
                    ((ActivityAddStaffBinding) binding).llStock.setVisibility(View.GONE);
                    ((ActivityAddStaffBinding) binding).llEditStock.setVisibility(View.GONE);
                } else {
                    ((ActivityAddStaffBinding) binding).llStock.setVisibility(hasStockAuthority ? View.VISIBLE : View.GONE);
                    ((ActivityAddStaffBinding) binding).llEditStock.setVisibility(hasStockAuthority ? View.VISIBLE : View.GONE);
                }
                updateStockVisibility();
                ((ActivityAddStaffBinding) binding).scStatistics.setVisibility(hasOpenStore ? View.VISIBLE : View.GONE);
                ((ActivityAddStaffBinding) binding).llStatisticsDetail.setVisibility(hasOpenStore ? View.VISIBLE : View.GONE);
                ((ActivityAddStaffBinding) binding).scRebate.setVisibility(userManager.getCorporation().isHasCloud() && ((userManager.getCorporationSetting3().departmentFlag & 0x20L) != 0L) ? View.VISIBLE : View.GONE);
                ((ActivityAddStaffBinding) binding).llFund.setVisibility(View.VISIBLE);
                ((ActivityAddStaffBinding) binding).scLive.setVisibility(userManager.getCorporation().isHasCloud() && userManager.getCorporationSetting3().liveFlag != 0 ? View.VISIBLE : View.GONE);
                ((ActivityAddStaffBinding) binding).llBossPermission.getRoot().setVisibility(View.GONE);
                break;

            case 2:
                roleIdentity = R.string.boss;
                ((ActivityAddStaffBinding) binding).llProductAndComm.setVisibility(View.VISIBLE);
                ((ActivityAddStaffBinding) binding).scSale.setVisibility(hasOpenStore ? View.VISIBLE : View.GONE);
                ((ActivityAddStaffBinding) binding).llSale.setVisibility(hasOpenStore ? View.VISIBLE : View.GONE);
                ((ActivityAddStaffBinding) binding).llReturnOrderCancel.setVisibility(View.VISIBLE);
                ((ActivityAddStaffBinding) binding).llMinusStock.setVisibility(corporation.isStandardVersion() && hasStockAuthority ? View.VISIBLE : View.GONE);
                if (userManager.hasDepartmentFlag() && staff != null && !hasWarehouse) {
                    ((ActivityAddStaffBinding) binding).llStock.setVisibility(View.GONE);
                    ((ActivityAddStaffBinding) binding).llEditStock.setVisibility(View.GONE);
                } else {
                    ((ActivityAddStaffBinding) binding).llStock.setVisibility(hasStockAuthority ? View.VISIBLE : View.GONE);
                    ((ActivityAddStaffBinding) binding).llEditStock.setVisibility(hasStockAuthority ? View.VISIBLE : View.GONE);
                }
                updateStockVisibility();
                ((ActivityAddStaffBinding) binding).scStatistics.setVisibility(hasOpenStore ? View.VISIBLE : View.GONE);
                ((ActivityAddStaffBinding) binding).llStatisticsDetail.setVisibility(hasOpenStore ? View.VISIBLE : View.GONE);
                ((ActivityAddStaffBinding) binding).scRebate.setVisibility(userManager.getCorporation().isHasCloud() && ((userManager.getCorporationSetting3().departmentFlag & 0x20L) != 0L) ? View.VISIBLE : View.GONE);
                ((ActivityAddStaffBinding) binding).llFund.setVisibility(View.VISIBLE);
                ((ActivityAddStaffBinding) binding).scLive.setVisibility(userManager.getCorporation().isHasCloud() && userManager.getCorporationSetting3().liveFlag != 0 ? View.VISIBLE : View.GONE);
                ((ActivityAddStaffBinding) binding).llBossPermission.getRoot().setVisibility(View.VISIBLE);
                // When the signed-in staff is a boss editing another boss, the role selector is
                // locked and its arrow hidden, so the role cannot be changed here.
                if (!addMode && staff != null && DIProvider.getProductManager().getStaff().role == 2 &&
                        staff.role == 2) {
                    ((ActivityAddStaffBinding) binding).sjRole.setEnabled(false);
                    ((ActivityAddStaffBinding) binding).sjRole.setRightIconVisibility(View.GONE);
                }
                break;

            // The admin view hides all business rows and makes name, account, phone, email and
            // role read-only. The ignore-limit-price row follows the order setting's limitedPrice.
            case 1:
                //admin
                roleIdentity = R.string.admin;
                ((ActivityAddStaffBinding) binding).llProductAndComm.setVisibility(View.GONE);
                ((ActivityAddStaffBinding) binding).scSale.setVisibility(View.GONE);
                ((ActivityAddStaffBinding) binding).llSale.setVisibility(View.GONE);
                ((ActivityAddStaffBinding) binding).llReturnOrderCancel.setVisibility(View.VISIBLE);
                ((ActivityAddStaffBinding) binding).llStock.setVisibility(View.GONE);
                ((ActivityAddStaffBinding) binding).scStatistics.setVisibility(View.GONE);
                ((ActivityAddStaffBinding) binding).llStatisticsDetail.setVisibility(View.GONE);
                ((ActivityAddStaffBinding) binding).scRebate.setVisibility(View.GONE);
                ((ActivityAddStaffBinding) binding).scLive.setVisibility(View.GONE);
                ((ActivityAddStaffBinding) binding).llFund.setVisibility(View.GONE);
                ((ActivityAddStaffBinding) binding).llBossPermission.getRoot().setVisibility(View.GONE);
                ((ActivityAddStaffBinding) binding).llIgnoreLimitPrice2.setVisibility(BasicDataManager.getOrderSetting().limitedPrice ? View.VISIBLE : View.GONE);

                ((ActivityAddStaffBinding) binding).simpleTextActionBar.getRightRelativeLayout().setVisibility(View.VISIBLE);
                ((ActivityAddStaffBinding) binding).simpleTextActionBar.setTitle(R.string.admin_info);
                ((ActivityAddStaffBinding) binding).tvHint.setVisibility(View.VISIBLE);
                ((ActivityAddStaffBinding) binding).tvHint.setText(R.string.admin_hint);
                ((ActivityAddStaffBinding) binding).etName.setEnabled(false);
                ((ActivityAddStaffBinding) binding).setAccount.getEditText().setEnabled(false);
                ((ActivityAddStaffBinding) binding).setPhone.getEditText().setEnabled(false);
                ((ActivityAddStaffBinding) binding).setEmail.getEditText().setEnabled(false);
                ((ActivityAddStaffBinding) binding).sjRole.setEnabled(false);
                ((ActivityAddStaffBinding) binding).sjRole.setRightIconVisibility(View.GONE);
                exitConfirmed = true;
                break;

            // Unknown role codes only set the label; no row visibility is changed, so rows keep
            // their earlier state.
            default:
                roleIdentity = R.string.employee;
                break;
        }
        // Disabled staff override every role branch above, hiding the rows the switch may have
        // just shown. This block must stay after the switch, or a disabled account would keep its
        // role rows.
        if (!isEnabled) {
            ((ActivityAddStaffBinding) binding).llProductAndComm.setVisibility(View.GONE);
            ((ActivityAddStaffBinding) binding).scSale.setVisibility(View.GONE);
            ((ActivityAddStaffBinding) binding).llCreateOrder.setVisibility(View.GONE);
            ((ActivityAddStaffBinding) binding).llSale.setVisibility(View.GONE);
            ((ActivityAddStaffBinding) binding).llStock.setVisibility(View.GONE);
            ((ActivityAddStaffBinding) binding).scStatistics.setVisibility(View.GONE);
            ((ActivityAddStaffBinding) binding).llStatisticsDetail.setVisibility(View.GONE);
            ((ActivityAddStaffBinding) binding).scRebate.setVisibility(View.GONE);
            ((ActivityAddStaffBinding) binding).scLive.setVisibility(View.GONE);
            ((ActivityAddStaffBinding) binding).llStaffWarehouse.setVisibility(View.GONE);
            ((ActivityAddStaffBinding) binding).llBossPermission.getRoot().setVisibility(View.GONE);
            ((ActivityAddStaffBinding) binding).llFund.setVisibility(View.GONE);
        }
        // Order matters: the warehouse and store rows are set first, because
        // updateStoreAndWarehouseVisibility reads their final visibility to decide whether the
        // shared container is shown. This is skipped when staff is null.
        if (staff != null) {
            updateWarehouseVisibility();
            updateStoreVisibility();
            updateStoreAndWarehouseVisibility();
        }
        ((ActivityAddStaffBinding) binding).llCloudShow.setVisibility(userManager.getCorporation().isHasCloud() ? View.VISIBLE : View.GONE);
        ((ActivityAddStaffBinding) binding).sjRole.setSettingText(!isEnabled ? R.string.disable : roleIdentity);

        if (staff != null) {
            // Bosses default to the full-update price label. Bosses and managers get the
            // order-type variant passed as true.
            updatePriceAuthorityView(staff.role == 2);
            updateOrderTypeView(staff.role == 2 || staff.role == 3);
        }
        // The fast-stock row is hidden when the product flag is enabled. Nothing in this method
        // shows it again.
        if (DIProvider.getStockManager().getSyncManager().isProductFlagEnabled()) {
            ((ActivityAddStaffBinding) binding).llFastStock.setVisibility(View.GONE);
        }
    }

    /**
     * True shows the full-update text and marks the view selected. showUpdatePriceDialog reads
     * that selected state back.
     */
    private void updatePriceAuthorityView(boolean isUpdateAll) {
        ((ActivityAddStaffBinding) binding).tvPriceAuthority.setSelected(isUpdateAll);
        ((ActivityAddStaffBinding) binding).tvPriceAuthority.setText(isUpdateAll ? R.string.full_update_price : R.string.only_switch_price);
    }

    /**
     * Authorities in group code 7 count as stock authorities.
     */
    private static boolean isStockAuthority(Authority s) {
        return s.authorityGroupCode == 7;
    }
}
