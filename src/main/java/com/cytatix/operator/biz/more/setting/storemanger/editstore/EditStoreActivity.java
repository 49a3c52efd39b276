/*
 * Edits an existing store or creates a new one, depending on whether the launching intent carries
 * a store id. With an id, the presenter loads the store and calls setStore; without one, initData
 * builds a blank store; either way bindStore fills the form. The area dialog and the warehouse
 * chooser write their picks straight into the store. The save button copies the form fields back,
 * asks for confirmation when the enabled status changed, and hands the store to the presenter,
 * which validates it, saves it and calls onSaveSucceed to return RESULT_OK.
 */
package com.cytatix.operator.biz.more.setting.storemanger.editstore;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ReplacementTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.cytatix.operator.biz.customer.area.SelectAreaDialogFragment;
import com.cytatix.operator.biz.staff.add.ChooseWarehouseActivity;
import com.cytatix.operator.databinding.ActivityEditStoreBinding;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.CodecUtils;
import com.cytatix.operator.utils.ModuleFlagChecker;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.paifa.operator.R;

import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class EditStoreActivity extends Hilt_EditStoreActivity implements View.OnClickListener {

    /**
     * The store being edited. Form, area and warehouse changes are all written into this object,
     * which is then what gets saved.
     */
    private Store store;
    /**
     * Status as loaded, compared on save to decide whether to ask for confirmation. A new store
     * keeps the default 0.
     */
    private int originalStatus;
    /**
     * -1 means no id was passed, so a new store is created.
     */
    private long storeId;

    @Inject
    EditStorePresenter storePresenter;
    @Inject
    BasicDataManager warehouseManager;
    @Inject
    ModuleFlagChecker permissionManager;

    @Override
    protected EditStorePresenter createPresenter() {
        return storePresenter;
    }

    // Shows the typed abbreviation in upper case
    private final ReplacementTransformationMethod uppercaseTransform = new ReplacementTransformationMethod() {

        @Override
        protected char[] getOriginal() {
            // Pairs by index with getReplacement, so both arrays must keep the same length and
            // order.
            char[] originalChars = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm',
                    'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z'};
            return originalChars;
        }

        @Override
        protected char[] getReplacement() {
            char[] replaceChars = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M',
                    'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'};
            return replaceChars;
        }
    };

    /**
     * The inserted text of each edit must match as a whole, otherwise the whole insertion is
     * dropped; for example, pasting ab-c is rejected entirely. Spaces pass this filter but fail
     * checkNamePattern on save.
     */
    public void setNameFilter(EditText editName) {
        editName.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                return matchesPattern("^[\\u4e00-\\u9fa5a-zA-Z0-9\\s]+$", source, start, end, dest, dstart, dend);
            }
        }});
    }

    /**
     * Right button of the status confirmation dialog. The store already carries the new status set
     * by submitStore.
     */
    private void confirmStatusChange(Dialog dialog) {
        presenter.saveStore(store);
    }

    private void onWarehouseResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Replaces, rather than appends to, the store's warehouses. It then rebuilds
            // warehourseIds and warehourseName from them, so validation and saving see the new
            // pick.
            List warehouseList = (List) SerializeUtils.deserialize(data.getByteArrayExtra("warehouseList"));
            store.warehouseList.clear();
            store.warehouseList.addAll(warehouseList);
            presenter.buildWarehouseIds(store);
            binding.tvWarehouse.setText(!TextUtils.isEmpty(store.warehourseName) ? store.warehourseName : "");
        }
    }

    public void showErrorRes(int stringRes) {
        new OneButtonDialog.Builder()
                .setTitle(getString(stringRes))
                .setContentGravity(Gravity.START)
                .create(this)
                .show();
    }

    public void showErrorMessage(String msg) {
        new OneButtonDialog.Builder()
                .setTitle(msg)
                .create(this)
                .show();
    }

    /**
     * Called by the presenter once a loaded store's warehouse list has been filled.
     */
    public void setStore(Store store) {
        this.store = store;
        bindStore();
    }

    private void onAreaSelected(Customer.Address address, String addressName) {
        // A null address leaves the store's area unchanged.
        if (address != null) {
            store.countryId = address.countryId;
            store.countryName = address.country;
            store.provinceId = address.provinceId;
            store.provinceName = address.province;
            store.cityId = address.cityId;
            store.cityName = address.city;
            store.districtId = address.districtId;
            store.districtName = address.district;
            binding.tvArea.setText(CodecUtils.joinNonEmptySeparated(" ", store.countryName, store
                    .provinceName, store.cityName, store.districtName));
        }
    }

    @Override
    protected void onPreInit() {
        // A null or absent id yields the -1 default.
        storeId = getIntent().getLongExtra("store_id", -1);
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.rlArea, binding.rlWarehouse);
        // The transformation only changes what is drawn. getText still returns the typed case, so
        // storeAbbr is saved as typed.
        binding.etAcronym.setTransformationMethod(uppercaseTransform);
        binding.topBar.setRightOnClickListener(this::onSaveClick);
    }

    @Override
    protected void initData() {
        immersionBar.keyboardEnable(true).init();
        setNameFilter(binding.seStoreName.getEditText());
        if (storeId != -1) {
            presenter.loadStore(storeId);
        } else {
            store = DataManager.getInstance().newStore();
            // With the module flag off or no department flag, bindStore hides the warehouse row,
            // so a new store gets the first warehouse here in order to pass the warehouse check on
            // save.
            if (!permissionManager.isModule1Enabled()||!warehouseManager.hasDepartmentFlag()) {
                Warehouse defaultWarehouse = warehouseManager.getFirstWarehouse();
                store.warehourseName = defaultWarehouse.warehouseName;
                store.warehourseIds = String.valueOf(defaultWarehouse.warehouseId);
            }
            bindStore();
        }
    }

    private void bindStore() {
        // A null storeId marks a new store. The enable switch is hidden and forced on, so
        // submitStore gives the store status 0 unless it already has status 1.
        if (store.storeId == null) {
            binding.topBar.setTitle(R.string.add_store);
            binding.llEnable.setVisibility(View.GONE);
            binding.switchCompatEnable.setChecked(true);
        } else {
            binding.topBar.setTitle(R.string.edit_store);
            // Stores with status 1 cannot toggle enablement here, and submitStore also leaves
            // their status alone.
            binding.llEnable.setVisibility(store.storeStatus == 1 ? View.GONE : View.VISIBLE);
            binding.seStoreName.setText(store.storeName);
            binding.etAcronym.setText(store.storeAbbr);
            binding.seLocation.setText(store.storeAddr);
            binding.tvWarehouse.setText(store.warehourseName);
            // Checked means any status other than 2.
            binding.switchCompatEnable.setChecked(store.storeStatus != 2);
            binding.tvArea.setText(CodecUtils.joinNonEmptySeparated(" ", store.countryName,
                    store.provinceName, store.cityName, store.districtName));
            originalStatus = store.storeStatus;
        }
        // Same condition under which initData gives a new store a default warehouse.
        if (!permissionManager.isModule1Enabled()||!warehouseManager.hasDepartmentFlag()) {
            binding.rlWarehouse.setVisibility(View.GONE);
            binding.tvWarehouseTip.setVisibility(View.GONE);
        }
    }

    private void submitStore() {
        store.storeName = binding.seStoreName.getText();
        store.storeAbbr = binding.etAcronym.getText().toString();
        store.storeAddr = binding.seLocation.getText();
        // Maps the switch to 0 or 2 and never overwrites status 1. Example: a loaded store with
        // status 0 switched off becomes 2, which differs from originalStatus 0 and triggers the
        // confirmation.
        if (store.storeStatus != 1) {
            store.storeStatus = binding.switchCompatEnable.isChecked() ? 0 :
                    2;
        }
        if (originalStatus != store.storeStatus) {
            showStatusConfirm();
        } else {
            presenter.saveStore(store);
        }
    }

    private void showAreaDialog() {
        SelectAreaDialogFragment addressDialogFragment = new SelectAreaDialogFragment();
        Customer.Address address = new Customer.Address();
        address.countryId = store.countryId;
        address.country = store.countryName;
        address.provinceId = store.provinceId;
        address.province = store.provinceName;
        address.cityId = store.cityId;
        address.city = store.cityName;
        address.districtId = store.districtId;
        address.district = store.districtName;
        addressDialogFragment.setAddress(address);
        addressDialogFragment.setCallback(this::onAreaSelected);
        addressDialogFragment.show(getSupportFragmentManager(), "address");
    }

    private void showStatusConfirm() {
        // Status 0 picks the enable text and any other status picks the stop text; the store name
        // fills the format.
        String title = String.format(getString(store.storeStatus ==
                0 ? R.string.confirm_enable_store : R.string
                .confirm_stop_store), store.storeName);
        ChooseDialog.createBuilder(this).setMessage(title).setRightListener(this::confirmStatusChange).buildAndShow();
    }

    public void closePage() {
        onBackPressed();
    }

    /**
     * Passing a Long picks the Serializable overload of putExtra, so null is allowed. The result
     * arrives in callback rather than in onActivityResult.
     */
    public static void start(Activity activity, Long storeId, ActivityLauncher.ResultCallback callback) {
        Intent intent = new Intent(activity, EditStoreActivity.class);
        intent.putExtra("store_id", storeId);
        ActivityLauncher.forActivity(activity).startActivityForResult(intent, callback);
    }

    private void chooseWarehouse() {
        Intent intent = new Intent(hostActivity, ChooseWarehouseActivity.class);
        // Sends the current picks in serialized form; the reply arrives in onWarehouseResult.
        intent.putExtra("warehouseList", SerializeUtils.serialize(store.warehouseList));
        intent.putExtra("is_hidden_stop_warehouse", true);
        intent.putExtra("selectWarehouseTitle", getString(R.string.select_delivery_warehouse));
        ActivityLauncher.forSupportActivity(hostActivity).startActivityForResult(intent, this::onWarehouseResult);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_area:
                showAreaDialog();
                break;
            case R.id.rl_warehouse:
                chooseWarehouse();
                break;
            default:
                break;
        }
    }

    private void onSaveClick(Object param) {
        submitStore();
    }

    /**
     * RESULT_OK tells the list screen to reload its stores.
     */
    public void onSaveSucceed() {
        StatisticsUtils.onEventPlaceholder("Set_EnterpriseManagement_StoreSubmit");
        setResult(RESULT_OK);
        onBackPressed();
    }

    @Override
    protected ActivityEditStoreBinding createBinding() {
        return ActivityEditStoreBinding.inflate(getLayoutInflater());
    }

    // Rejects input that does not match the pattern; null keeps the input
    private static CharSequence matchesPattern(String pattern, CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Pattern.matches needs the whole source to match. An empty source, as in a deletion,
        // fails and returns an empty string, which leaves the deletion as it is.
        if (!Pattern.matches(pattern, source)) {
            return "";
        }
        return null;
    }
}
