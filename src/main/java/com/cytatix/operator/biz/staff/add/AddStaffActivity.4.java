package com.cytatix.operator.biz.staff.add;

import android.text.TextUtils;
import android.view.View;

import com.cytatix.operator.databinding.ActivityAddStaffBinding;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.Country;
import com.cytatix.operator.pojo.SimpleSelectBean;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.location.LocationUtils;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.MultipleChoiceDialog;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 描述:添加员工
 */

public class AddStaffActivity extends AddStaffBaseActivity<ActivityAddStaffBinding> implements View.OnClickListener {

    //新员工
    private boolean addMode = true;
    //员工是否可登录
    private boolean isEnabled = true;

    //确认离开
    private boolean exitConfirmed = false;

    //是否有仓库权限
    private boolean hasStockAuthority = false;

    private boolean editMode = false;
    private List selectedStores;

    //所选仓库
    private List selectedWarehouses;

    @Inject
    BasicDataManager userManager;

    //员工
    private Staff staff;

    private Corporation corporation;

    private List priceTypes = new ArrayList();

    //是否选择国家，默认false
    private boolean isCountryEnabled = false;

    private BottomListDialog bottomListDialog;

    /**
     * The refund row is shown only in edit mode, with order receiving checked and without small
     * receive authority.
     */
    private void updateRefundVisibility() {
        // update refund
        binding.llRefund.setVisibility(editMode && binding.cbOrderReceive.isChecked()
                && !binding.ivSmallReceiveAuthority.isSelected() ? View.VISIBLE : View.GONE);
    }

    private void updateStockVisibility() {
        boolean isStockRight = true;
        // Stock rows appear only when the stock switch is on, the corporation is the standard
        // version and bit 0x80 of productFlag is set; any one failing hides every stock row below.
        if (!binding.scStock.isChecked() || !corporation.isStandardVersion() || (userManager.getProductInfo().productFlag & 0x80L) == 0) {
            isStockRight = false;
        }
        //isStockRight，是否有仓库权限
        binding.llStockIn.setVisibility(isStockRight ? View.VISIBLE : View.GONE);
        binding.llStockInDetail.setVisibility(isStockRight && binding.cbStockIn.isChecked() ? View.VISIBLE : View.GONE);
        binding.llStockOut.setVisibility(isStockRight ? View.VISIBLE : View.GONE);
        binding.llStockOutDetail.setVisibility(isStockRight && binding.cbStockOut.isChecked() ? View.VISIBLE : View.GONE);
        binding.llStockDelivery.setVisibility(isStockRight ? View.VISIBLE : View.GONE);
        binding.llStockDeliveryDetail.setVisibility(isStockRight && binding.cbStockDelivery.isChecked() ? View.VISIBLE : View.GONE);

        // The transfer rows depend only on the stock switch and their own checkbox, not on version
        // or product flag, so they can show when the other stock rows are hidden.
        binding.llTransfer.setVisibility(binding.scStock.isChecked() ? View.VISIBLE : View.GONE);
        binding.llTransferDetail.setVisibility(binding.cbTransfer.isChecked() ? View.VISIBLE : View.GONE);

        // Turning the stock switch off clears every stock checkbox, so no stock permission stays
        // ticked while its row is hidden.
        if (!binding.scStock.isChecked()) {
            binding.cbStockIn.setChecked(false);
            binding.cbStockInDetailInvalid.setChecked(false);
            binding.cbStockInDetailDirect.setChecked(false);
            binding.cbStockOut.setChecked(false);
            binding.cbStockOutDetailDirect.setChecked(false);
            binding.cbStockDelivery.setChecked(false);
            binding.cbStockDeliveryDetailReview.setChecked(false);
            binding.cbTransfer.setChecked(false);
        }
        // This only ever hides llFastStock; nothing in this method makes it visible again.
        if (userManager.isProductFlagEnabled()) {
            binding.llFastStock.setVisibility(View.GONE);
        }
    }

    static void setExitConfirmed(AddStaffActivity activity, boolean exitConfirmed) {
        activity.exitConfirmed = exitConfirmed;
    }

    /**
     * 弹出dialog给用户选择订单类型
     */
    private void showOrderTypeDialog() {
        List<SimpleSelectBean> list = new ArrayList<>();
        // The two items get opposite checked states from tvOrderType, so exactly one of them is
        // marked as chosen.
        list.add(new SimpleSelectBean(getString(R.string.order_type_normal), 32L, binding.tvOrderType.isSelected()));
        list.add(new SimpleSelectBean(getString(R.string.order_type_draft), 32768L, !binding.tvOrderType.isSelected()));

        BottomListDialog bottomListDialog = new BottomListDialog<>(hostActivity, list, getString(R.string.choose_order_type), R.style.BottomDialog);
        bottomListDialog.setOnItemSelectedListener((position, item) -> onOrderTypeSelected(this, position, (SimpleSelectBean) item));
        bottomListDialog.show();
    }

    /**
     * 显示 选择 订单销售价权限 dialog
     */
    private void showPricePermissionDialog() {
        MultipleChoiceDialog dialog = new MultipleChoiceDialog(hostActivity, getString(R.string.set_price_permission), priceTypes, getString(R.string.all));
        dialog.setListener(list -> onPricePermissionSelected(this, (List) list));
        dialog.showDialog();
    }

    /**
     * boolean 转换成 long, 并置位
     */
    private long updateBitFlag(boolean hasAuth, long oldAuth, long bit) {
        // Only the bits in bit change. With oldAuth 10 (binary 1010) and bit 4, granting gives 14
        // and revoking gives 10; with bit 8, revoking gives 2.
        long newAuth;
        if (hasAuth) {
            newAuth = oldAuth | bit;
        } else {
            newAuth = oldAuth & ~bit;
        }
        return newAuth;
    }

    /**
     * 弹出dialog给用户选择收款权限
     */
    private void showReceiveAuthorityDialog() {
        List<SimpleSelectBean> list = new ArrayList<>();
        // The checked states come from ivSmallReceiveAuthority and are opposite, so exactly one of
        // the two items is marked.
        list.add(new SimpleSelectBean(getString(R.string.full_receive_authority), 8L, !binding.ivSmallReceiveAuthority.isSelected()));
        list.add(new SimpleSelectBean(getString(R.string.small_receive_authority), 32768L, binding.ivSmallReceiveAuthority.isSelected()));

        BottomListDialog bottomListDialog = new BottomListDialog<>(hostActivity, list, getString(R.string.choose_receive_authority), R.style.BottomDialog);
        bottomListDialog.setOnItemSelectedListener((position, item) -> onReceiveAuthoritySelected(this, position, (SimpleSelectBean) item));
        bottomListDialog.show();
    }

    /**
     * 弹出dialog给用户选择查看客户手机号权限
     */
    private void showCustomerPhoneDialog() {
        List<SimpleSelectBean> list = new ArrayList<>();
        list.add(new SimpleSelectBean(getString(R.string.view_other_customer_phone), 8L, !binding.ivViewCustomerPhone.isSelected()));
        list.add(new SimpleSelectBean(getString(R.string.view_other_customer_phone_encryption), 8L, binding.ivViewCustomerPhone.isSelected()));

        BottomListDialog bottomListDialog = new BottomListDialog<>(hostActivity, list, getString(R.string.choose_customer_phone_authority), R.style.BottomDialog);
        bottomListDialog.setOnItemSelectedListener((position, item) -> onCustomerPhoneSelected(this, position, (SimpleSelectBean) item));
        bottomListDialog.show();
    }

    /**
     * 判断是否有可用的仓库
     */
    private boolean hasAvailableWarehouse() {
        // A warehouse counts as available while bit 2 of warehouseStatus is clear. An empty list
        // gives false, and selectedWarehouses must be non-null before this runs.
        for (Warehouse warehouse : (List<Warehouse>) selectedWarehouses) {
            if ((warehouse.warehouseStatus & 2L) == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否有可用的店铺
     */
    private boolean hasOpenStore() {
        // Any store whose status is not 2 counts as open. An empty list gives false, and
        // selectedStores must be non-null.
        for (Store store : (List<Store>) selectedStores) {
            if (store.storeStatus != 2) {
                return true;
            }
        }
        return false;
    }

    private void showCountryDialog() {
        LocationUtils locationUtils = LocationUtils.instance;

        // On the first call the country list may not be loaded yet, so this only starts the fetch
        // and returns; the dialog is not shown on this call.
        if (!locationUtils.isCountryLoaded()) {
            locationUtils.fetchCountryList(this, country -> onCountryFetched(this, (Country) country));
            return;
        }

        // The dialog is built once and reused, so it keeps the country list it was first given and
        // initFilter runs only once.
        if (bottomListDialog == null) {
            bottomListDialog = new BottomListDialog<>(this, locationUtils.getCountryList(), getString(R.string.please_choose_country), R.style.BottomDialog);
            bottomListDialog.setOnItemSelectedListener((position, item) ->
                    onCountrySelected(this, position, (Country) item));
            bottomListDialog.initFilter();
        }

        bottomListDialog.show();
    }

    /**
     * staff must already be set. The store row is hidden for disabled staff, for role 1, and when
     * the department flag is unset.
     */
    private void updateStoreVisibility() {
        binding.llStaffStore.setVisibility(
                isEnabled && staff.role != 1 && userManager.isDepartmentFlagSet()
                        ? View.VISIBLE : View.GONE
        );
    }

    private void bindStaffInfo() {
        binding.etName.setText(staff.staffName);

        // The staff member can log in only while bit 1 of staffStatus is clear.
        isEnabled = (staff.staffStatus & 1L) == 0;

        binding.tvStaffWarehouse.setText(TextUtils.isEmpty(staff.warehourseNames) ? "" : staff.warehourseNames);
        binding.tvStaffStore.setText(TextUtils.isEmpty(staff.storeNames) ? "" : staff.storeNames);

        String phoneCountry = staff.phoneCountry;
        if (addMode) {
            isCountryEnabled = true;
            binding.setAccount.setVisibility(View.GONE);
            binding.setPhone.setVisibility(View.VISIBLE);
            binding.setEmail.setVisibility(View.VISIBLE);
        } else {
            // isCountryEnabled is set only in add mode and in these two branches. When just one of
            // phone or email is verified it stays false, and the country list below is not loaded.
            if ((staff.staffStatus & 4L) == 0
                    && (staff.staffStatus & 2L) == 0) {
                // 手机号和邮箱都未验证，可编辑
                isCountryEnabled = true;
                binding.setAccount.setVisibility(View.GONE);
                binding.setPhone.setVisibility(View.VISIBLE);
                binding.setEmail.setVisibility(View.VISIBLE);
                binding.setPhone.setText(staff.staffPhone);
                binding.setPhone.setText(staff.staffPhone);
                binding.setEmail.setText(staff.staffEmail);
            } else if ((staff.staffStatus & 4L) != 0
                    && (staff.staffStatus & 2L) != 0) {
                // 手机号和邮箱都已验证，不可编辑
                isCountryEnabled = true;
                binding.setAccount.setVisibility(View.GONE);
                binding.setPhone.setVisibility(View.VISIBLE);
                binding.setEmail.setVisibility(View.VISIBLE);
                binding.setPhone.setText(staff.staffPhone);
                binding.setEmail.setText(staff.staffEmail);

                binding.etName.setEnabled(false);
                binding.setEmail.getEditText().setEnabled(false);
                binding.setPhone.getEditText().setEnabled(false);
                binding.tvVerified.setVisibility(View.VISIBLE);
            } else {
                // 手机号或者邮箱中有验证的
                if ((staff.staffStatus & 2L) != 0) {
                    // 仅手机号已验证
                    binding.setAccount.setVisibility(View.GONE);
                    binding.setPhone.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(phoneCountry) && !TextUtils.isEmpty(staff.staffPhone)) {
                        binding.setPhone.getCountryView().setText(phoneCountry);
                    }
                    binding.setPhone.setText(staff.staffPhone);
                    binding.setPhone.getEditText().setEnabled(false);
                    binding.setEmail.setVisibility(View.GONE);

                    binding.etName.setEnabled(false);
                    binding.tvVerified.setVisibility(View.VISIBLE);
                } else if ((staff.staffStatus & 4L) != 0) {
                    // 仅邮箱已验证
                    binding.setAccount.setVisibility(View.GONE);
                    binding.setPhone.setVisibility(View.GONE);
                    binding.setEmail.setVisibility(View.VISIBLE);
                    binding.setEmail.setText(staff.staffEmail);

                    binding.etName.setEnabled(false);
                    binding.setEmail.getEditText().setEnabled(false);
                    binding.tvVerified.setVisibility(View.VISIBLE);
                }
            }
        }

        EditTextUtils.moveCursorToEnd(binding.etName);

        // Any stored phone country is written to the country view before the list loads, so the
        // field is not left empty in the meantime.
        if (isCountryEnabled) {
            if (!TextUtils.isEmpty(staff.phoneCountry)) {
                binding.setPhone.getCountryView().setText(staff.phoneCountry);
            }
            LocationUtils.instance.loadCountries(this, false,
                    country -> onCountriesLoaded(this, (Country) country));
        }
    }

    private void updateWarehouseVisibility() {
        // This adds the standard-version and stock-authority checks to the rules used for the
        // store row.
        binding.llStaffWarehouse.setVisibility(
                isEnabled
                        && staff.role != 1
                        && userManager.hasDepartmentFlag()
                        && userManager.getCorporation().isStandardVersion()
                        && hasStockAuthority
                        ? View.VISIBLE : View.GONE
        );
    }
}
