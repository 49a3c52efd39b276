/*
 * Drives a screen that creates a customer company or edits an existing one, choosing the mode by
 * whether customerCompany.companyId is 0. The static launch method passes either a serialized
 * customer (add) or a serialized company plus customer id (edit). onPreInit rebuilds the working
 * CustomerCompany from those extras, and initData fills the form and builds the price dialog from
 * it. Dialogs and listeners then write the user's choices into that shared object. Saving, by the
 * top bar or a confirm key, reads the form into a company object and passes it to the presenter,
 * whose callbacks show a message and close the screen.
 */
package com.cytatix.operator.biz.customer.company;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.cytatix.operator.biz.customer.area.SelectAreaDialogFragment;
import com.cytatix.operator.databinding.ActivityEditCustomterCompanyBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.CorpSettingRead;
import com.cytatix.operator.pojo.Country;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerCompany;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.MerchantInfo;
import com.cytatix.operator.pojo.PhoneLocation;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.QuotePrice;
import com.cytatix.operator.pojo.SimpleSelectBean;
import com.cytatix.operator.utils.CodecUtils;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.location.LocationUtils;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChooseQuotePriceDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * Serves both as the CompanyDetailView the presenter reports back to and as the click listener for
 * the views registered in onPostInit.
 */
public class EditCustomerCompanyActivity extends EditCustomerCompanyActivityBase implements CompanyDetailView,
        View.OnClickListener {

    /**
     * Filled in through javax.inject, so createPresenter returns null until injection has run.
     */
    @Inject CompanyDetailPresenter presenter;

    /**
     * Read from the customer_id extra only in edit mode; stays 0 when a new company is created,
     * and is passed to the update and unbind calls.
     */
    private long customerId;
    /**
     * The working copy every dialog, watcher and switch listener writes into; its companyId
     * decides add versus edit throughout the class.
     */
    private CustomerCompany customerCompany;
    /**
     * Set only in add mode, from the customer extra; every read of it sits behind a companyId == 0
     * check.
     */
    private Customer customer;

    private ChooseQuotePriceDialog priceDialog;
    private BottomListDialog<Country> countryDialog;
    private BottomListDialog<SimpleSelectBean> cloudOrderAddressDialog;

    /**
     * Copies all eight country, province, city and district fields from the picked address into
     * the company, then caches the address so the next area dialog can start from it.
     */
    private SelectAreaDialogFragment.OnAddressSelectedListener addressListener =
            new SelectAreaDialogFragment.OnAddressSelectedListener() {
                @Override
                public void onAddressSelected(Customer.Address address, String addressStr) {
                    // A null address leaves the company's area and the cache unchanged.
                    if (address != null) {
                        customerCompany.countryId = address.countryId;
                        customerCompany.country = address.country;
                        customerCompany.provinceId = address.provinceId;
                        customerCompany.province = address.province;
                        customerCompany.cityId = address.cityId;
                        customerCompany.city = address.city;
                        customerCompany.districtId = address.districtId;
                        customerCompany.district = address.district;
                        // The key matches the one the rl_area click reads back when the company
                        // has no country yet.
                        DataManager.getInstance().putObjectWithFlag("local.customer.add.address", address, false);
                        updateAreaView();
                    }
                }
            };

    /**
     * 启动页
     */
    public static void launch(Context context, CustomerCompany existingCompany, Customer existingCustomer,
                              long existingCustomerId) {
        Intent intent = new Intent(context, EditCustomerCompanyActivity.class);
        if (existingCompany == null) {
            intent.putExtra("customer", SerializeUtils.serialize(existingCustomer));
        } else {
            intent.putExtra("customer_id", existingCustomerId);
            intent.putExtra("customer_company", SerializeUtils.serialize(existingCompany));
        }
        context.startActivity(intent);
    }

    @Override
    protected ActivityEditCustomterCompanyBinding createBinding() {
        return ActivityEditCustomterCompanyBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCompanySaved() {
        // RESULT_OK is set before closing so the calling screen receives it when this activity
        // finishes.
        setResult(RESULT_OK);
        showMessage(getString(R.string.add_company_success));
        onBackPressed();
    }

    @Override
    public void onCompanyUnbound() {
        setResult(RESULT_OK);
        onBackPressed();
    }

    @Override
    protected CompanyDetailPresenterApi createPresenter() {
        return presenter;
    }

    /**
     * Unlike the save and unbind callbacks, this one sets no result before closing.
     */
    @Override
    public void onPriceUpdated() {
        showMessage(getString(R.string.edit_company_success));
        onBackPressed();
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();

        // A missing customer_company extra deserializes to null here and switches the screen into
        // add mode.
        customerCompany = (CustomerCompany) SerializeUtils.deserialize(getIntent().getByteArrayExtra("customer_company"));
        //新建公司时没有公司对象，创建一个新的
        if (customerCompany == null) {
            // In add mode the new company is tied to the customer passed by launch, so a launch
            // without either extra cannot build the page.
            customerCompany = DataManager.getInstance().newCustomerCompany();
            customer = (Customer) SerializeUtils.deserialize(getIntent().getByteArrayExtra("customer"));
            customerCompany.createCustomerId = customer.customerEntity.customerId;
        } else {
            customerId = getIntent().getLongExtra("customer_id", 0);
        }
        // Loads countries and, through onCountryLocated, puts a located country's phone code into
        // the phone field.
        LocationUtils.INSTANCE.loadCountries(this, false, this::onCountryLocated);
    }

    @Override
    protected void onPostInit() {
        // Each view registered here has its id handled by a case in onClick.
        setClickListeners(this, binding.seiPhone.getCountryView(),
                binding.rlArea,
                binding.sjiDefaultPrice,
                binding.tvDelete,
                binding.ivDelete,
                binding.sjiCloudOrderAddress);
        binding.topBar.setRightOnClickListener(this::onSaveClick);
        // Writes the must-pay bit into companyStatus as soon as the switch moves, not only on
        // save.
        binding.scMustPay.setOnCheckedChangeListener(this::onMustPayChanged);
        binding.seiPhone.getEditText()
                .setOnFocusChangeListener(this::onPhoneFocusChanged);

        // Keeps customerCompany.address in step with every keystroke; saving still reads and trims
        // the field again.
        binding.seiAddress.addTextWatcher(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                super.onTextChanged(charSequence, start, before, count);
                customerCompany.address = charSequence.toString();
            }
        });
    }

    @Override
    protected void initData() {
        immersionBar.keyboardEnable(true).init();

        //文本editText设置长度限制
        binding.setName.addInputFilter(new InputFilter.LengthFilter(200));
        // Limits: 200 characters for the name and the address, 40 for the manager name.
        binding.setAdmin.addInputFilter(new InputFilter.LengthFilter(40));
        binding.seiAddress.addInputFilter(new InputFilter.LengthFilter(200));

        MerchantInfo merchantInfo = DIProvider.getStockManager().getSyncManager().getMerchantInfo();
        binding.scCloudOpen
                .setVisibility(StoreDataUtils.getCorpRead().isHasCloud() ? View.VISIBLE : View.GONE);
        binding.sjiCloudOrderAddress
                .setVisibility(StoreDataUtils.getCorpRead().isHasCloud() ? View.VISIBLE : View.GONE);
        // The must-pay row shows only when merchant info exists with configStatus 1 and the
        // corporation has cloud enabled; the cloud switch and cloud address row need only the
        // cloud flag.
        binding.rlMustPay.setVisibility(merchantInfo != null
                && merchantInfo.configStatus == 1
                && StoreDataUtils.getCorpRead().isHasCloud() ? View.VISIBLE : View.GONE);
        // Type 0 shows the "input address" label; any other value shows the customer default
        // address label.
        binding.sjiCloudOrderAddress
                .setSettingText(customerCompany.cloudOrderAddressType == 0 ? R.string.cloud_order_input_address : R.string.customer_default_address);

        //初始化弹窗
        initPriceDialog();
        //初始化公司内容
        fillCompanyViews();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; ids with no case are ignored.
        switch (v.getId()) {
            case R.id.tv_country:
                showCountryDialog();
                break;
            case R.id.rl_area:
                SelectAreaDialogFragment dialog = new SelectAreaDialogFragment();
                // Reads back the address that addressListener cached on an earlier pick.
                Customer.Address address = (Customer.Address) DataManager.getInstance().getObjectWithFlag(
                        "local.customer.add.address", Customer.Address.class, false);
                //公司已有地区或没有缓存的地址时，使用公司的地区
                if (!TextUtils.isEmpty(customerCompany.country) || address == null) {
                    // Example: a company with country "" and a cached address starts the dialog
                    // from the cache; a company with a country, or no cache at all, starts from
                    // the company's own eight fields.
                    address = new Customer.Address();
                    address.country = customerCompany.country;
                    address.province = customerCompany.province;
                    address.city = customerCompany.city;
                    address.district = customerCompany.district;

                    address.countryId = customerCompany.countryId;
                    address.provinceId = customerCompany.provinceId;
                    address.cityId = customerCompany.cityId;
                    address.districtId = customerCompany.districtId;
                }
                dialog.setAddress(address);
                dialog.setCallback(addressListener);
                dialog.show(getSupportFragmentManager(), "address");
                break;
            case R.id.iv_delete:
                // Resets ids to 0 and names to empty strings so updateAreaView gets blank text and
                // hides this delete icon.
                customerCompany.countryId = 0;
                customerCompany.provinceId = 0;
                customerCompany.cityId = 0;
                customerCompany.districtId = 0;

                customerCompany.country = "";
                customerCompany.province = "";
                customerCompany.city = "";
                customerCompany.district = "";
                updateAreaView();
                break;
            case R.id.tv_delete:
                showDeleteDialog();
                break;
            case R.id.sji_cloud_order_address:
                showCloudAddressDialog();
                break;
            case R.id.sji_default_price:
                priceDialog.show();
                break;
            default:
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On devices that are not of the vendor brand, keys get the default handling with no save
        // shortcut.
        if (!DeviceProperties.DeviceChecks.isVendorBrand()) {
            return super.onKeyDown(keyCode, event);
        }
        // A confirm key saves the same way the top bar button does and consumes the event so it
        // goes no further.
        if (KeyCodeUtils.isConfirmKey(keyCode)) {
            if (customerCompany.companyId == 0) {
                submitNewCompany();
            } else {
                saveEditedCompany();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void submitNewCompany() {
        // Trimmed, so a name of only spaces is rejected just like an empty one.
        String companyName = binding.setName.getEditText().getText().toString().trim();
        if (TextUtils.isEmpty(companyName)) {
            showMessage(getString(R.string.please_input_company_name));
            return;
        }
        // Add mode writes the form straight into customerCompany, which is then handed to the
        // presenter.
        customerCompany.companyName = companyName;
        customerCompany.companyManagerName = binding.setAdmin.getEditText()
                .getText().toString().trim();
        customerCompany.companyManagerPhone = binding.seiPhone.getEditText()
                .getText().toString().trim();
        customerCompany.phoneCountry = binding.seiPhone.getCountryView()
                .getText().toString().trim();
        customerCompany.address = binding.seiAddress.getEditText()
                .getText().toString().trim();
        if (binding.scCloudOpen.isChecked()) {
            // Bit 8 mirrors the cloud switch; example: status 0x04 with the switch on becomes
            // 0x0C, and 0x0C with it off returns to 0x04.
            customerCompany.companyStatus |= 8;
        } else {
            customerCompany.companyStatus &= ~8;
        }
        if (binding.scMustPay.isChecked()) {
            // Bit 0x40 mirrors the must-pay switch; example: 0x0C with the switch on becomes 0x4C.
            customerCompany.companyStatus |= 0x40;
        } else {
            customerCompany.companyStatus &= ~0x40;
        }
        ((CompanyDetailPresenterApi) presenter).saveCompany(customerCompany);
    }

    private void fillCompanyViews() {
        //新建公司页面，新建公司
        if (customerCompany.companyId == 0) {
            binding.topBar.setTitle(R.string.add_company);
            binding.setName.getEditText()
                    .setText(TextUtils.isEmpty(customer.customerEntity.companyName) ? "" :
                    customer.customerEntity.companyName);
            binding.tvDelete.setVisibility(View.GONE);
            binding.scCloudOpen.setChecked(true);
            updateAreaView();
            // Example: cloudStoreFlag 0x201 has bit 0x200 set, so must-pay starts checked; 0x001
            // leaves it unchecked.
            binding.scMustPay.setChecked(
                    (DIProvider.getStockManager().getSyncManager().getCorporationSetting().cloudStoreFlag & 0x200L) != 0);
        } else { //编辑公司页面，编辑公司
            binding.topBar.setTitle(R.string.edit_company);
            // The delete button exists only in edit mode, which is also the only mode where
            // customerId is set for the unbind call.
            binding.tvDelete.setVisibility(View.VISIBLE);
            binding.setName.getEditText().setText(customerCompany.companyName);
            binding.setAdmin.getEditText().setText(customerCompany.companyManagerName);
            binding.seiPhone.getEditText().setText(customerCompany.companyManagerPhone);
            binding.seiPhone.getCountryView().setText(customerCompany.phoneCountry);
            binding.seiAddress.getEditText().setText(customerCompany.address);
            updateAreaView();
            // Switch states are decoded from the same bits that saving writes back.
            binding.scCloudOpen.setChecked((customerCompany.companyStatus & 8) != 0);
            binding.scMustPay.setChecked((customerCompany.companyStatus & 0x40) != 0);
        }
        // Puts the cursor after any prefilled name text.
        EditTextUtils.moveCursorToEnd(binding.setName.getEditText());
    }

    private void showDeleteDialog() {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(getString(R.string.delete_company_hint))
                .setRightText(getString(R.string.confirm_delete))
                .create(hostActivity);
        // The left button has no action of its own; only the right button triggers unbinding.
        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                ((CompanyDetailPresenterApi) presenter).unbindCompany(customerCompany.companyId, customerId);
            }
        });
        dialog.show();
    }

    /**
     * Builds the add-mode dialog entries and picks an initial default from the corporation
     * setting, writing that choice into customerCompany before the user touches anything.
     */
    private void initPriceDialogForAdd() {
        long customerPriceId = DIProvider.getStockManager().getSyncManager().getCorporationSetting().customerPriceId;
        long defaultTagId = DIProvider.getStockManager().getSyncManager().getCorporationSetting().customerTagId;
        List<QuotePrice> prices = new ArrayList<>();
        CorpSettingRead corpRead = DIProvider.getStockManager().getSyncManager().getCorpSettingRead();
        List<CustomerTag> tags = DIProvider.getStockManager().getSyncManager().getCachedBList();
        List<ProductSetting.PriceType> priceTypes = DIProvider.getStockManager().getSyncManager()
                .getProductSettingCopy().priceTypeList;

        //开启标签价格且有默认标签时，按标签选中；否则按价格类型选中
        if ((corpRead.getCustomerFlag() & 8L) != 0 && defaultTagId != 0) {

            // 添加勾选框中的价格
            for (int i = 0; i < priceTypes.size(); i++) {
                QuotePrice quotePrice = new QuotePrice();
                quotePrice.priceType = priceTypes.get(i);
                // Only enabled price types (priceTypeStatus true) become dialog entries, and in
                // tag mode none of them is preselected.
                if (priceTypes.get(i).priceTypeStatus) {
                    quotePrice.select = false;
                    prices.add(quotePrice);
                }
            }
            //只适合开启价格体系
            for (int i = 0; i < tags.size(); i++) {
                QuotePrice quotePrice = new QuotePrice();
                CustomerTag tag = tags.get(i);
                quotePrice.customerTag = tag;
                // The tag whose id equals the corporation default becomes selected, is stored as
                // the company tag and labels the setting row.
                if (tag.tagId == defaultTagId) {
                    quotePrice.select = true;
                    customerCompany.companyTagId = defaultTagId;
                    binding.sjiDefaultPrice.setSettingText(tag.tagName);
                } else {
                    quotePrice.select = false;
                }
                prices.add(quotePrice);
            }
        } else {
            for (int i = 0; i < priceTypes.size(); i++) {
                QuotePrice quotePrice = new QuotePrice();
                ProductSetting.PriceType priceType = priceTypes.get(i);
                quotePrice.priceType = priceType;
                // Disabled types are never listed, but one whose index equals defaultPriceType
                // still labels the row using getTitle.
                if (!priceTypes.get(i).priceTypeStatus) {
                    if (i == customerCompany.defaultPriceType) {
                        binding.sjiDefaultPrice.setSettingText(priceType.getTitle());
                    }
                } else {
                    // Matched by id: example with types [A enabled id 5, B disabled, C enabled id
                    // 7] and customerPriceId 7, the dialog lists A then C with C selected, and
                    // defaultPriceType becomes 2, the index in the full list.
                    if (priceType.priceTypeId == customerPriceId) {
                        quotePrice.select = true;
                        //保存默认价格类型和标签
                        customerCompany.defaultPriceType = i;
                        customerCompany.companyTagId = 0;
                        binding.sjiDefaultPrice.setSettingText(priceType.priceTypeName);
                    } else {
                        quotePrice.select = false;
                    }
                    prices.add(quotePrice);
                }
            }
            // With tag pricing on, tags are still offered unselected after the price types when no
            // tag was chosen as default.
            if ((corpRead.getCustomerFlag() & 8L) != 0 && customerCompany.companyTagId == 0) {
                for (int i = 0; i < tags.size(); i++) {
                    QuotePrice quotePrice = new QuotePrice();
                    quotePrice.customerTag = tags.get(i);
                    quotePrice.select = false;
                    prices.add(quotePrice);
                }
            }
        }
        // Add mode uses its own selection handler, onAddPriceSelected.
        priceDialog = new ChooseQuotePriceDialog(hostActivity, prices, R.style.BottomDialog);
        priceDialog.setOnPriceSelectListener(this::onAddPriceSelected);
    }

    private void initPriceDialog() {
        if (customerCompany.companyId == 0) {
            initPriceDialogForAdd();
        } else {
            initPriceDialogForEdit();
        }
    }

    /**
     * Same layout as the add version, but the selection comes from the company's saved
     * companyTagId or defaultPriceType instead of corporation defaults, and nothing is written
     * into customerCompany.
     */
    private void initPriceDialogForEdit() {
        List<QuotePrice> prices = new ArrayList<>();
        CorpSettingRead corpRead = DIProvider.getStockManager().getSyncManager().getCorpSettingRead();
        List<CustomerTag> tags = DIProvider.getStockManager().getSyncManager().getCachedBList();
        List<ProductSetting.PriceType> priceTypes = DIProvider.getStockManager().getSyncManager()
                .getProductSettingCopy().priceTypeList;

        //开启标签价格且公司有标签时，按标签选中；否则按价格类型选中
        if ((corpRead.getCustomerFlag() & 8L) != 0 && customerCompany.companyTagId != 0) {

            // 添加勾选框中的价格
            for (int i = 0; i < priceTypes.size(); i++) {
                QuotePrice quotePrice = new QuotePrice();
                quotePrice.priceType = priceTypes.get(i);
                if (priceTypes.get(i).priceTypeStatus) {
                    quotePrice.select = false;
                    prices.add(quotePrice);
                }
            }
            //只适合开启价格体系
            for (int i = 0; i < tags.size(); i++) {
                QuotePrice quotePrice = new QuotePrice();
                CustomerTag tag = tags.get(i);
                quotePrice.customerTag = tag;
                // A tag id not found in the cached list leaves every tag unselected and the row
                // label unchanged.
                if (tag.tagId == customerCompany.companyTagId) {
                    quotePrice.select = true;
                    binding.sjiDefaultPrice.setSettingText(tag.tagName);
                } else {
                    quotePrice.select = false;
                }
                prices.add(quotePrice);
            }
        } else {
            for (int i = 0; i < priceTypes.size(); i++) {
                QuotePrice quotePrice = new QuotePrice();
                ProductSetting.PriceType priceType = priceTypes.get(i);
                quotePrice.priceType = priceType;
                if (!priceTypes.get(i).priceTypeStatus) {
                    if (i == customerCompany.defaultPriceType) {
                        binding.sjiDefaultPrice.setSettingText(priceType.getTitle());
                    }
                } else {
                    // Matched by index in the full list, unlike the add version, which matches by
                    // price type id.
                    if (i == customerCompany.defaultPriceType) {
                        quotePrice.select = true;
                        binding.sjiDefaultPrice.setSettingText(priceType.priceTypeName);
                    } else {
                        quotePrice.select = false;
                    }
                    prices.add(quotePrice);
                }
            }
            // This branch with the tag bit set is reached only when companyTagId is 0, so tags are
            // then always appended.
            if ((corpRead.getCustomerFlag() & 8L) != 0 && customerCompany.companyTagId == 0) {
                for (int i = 0; i < tags.size(); i++) {
                    QuotePrice quotePrice = new QuotePrice();
                    quotePrice.customerTag = tags.get(i);
                    quotePrice.select = false;
                    prices.add(quotePrice);
                }
            }
        }
        priceDialog = new ChooseQuotePriceDialog(hostActivity, prices, R.style.BottomDialog);
        priceDialog.setOnPriceSelectListener(this::onEditPriceSelected);
    }

    /**
     * Reads priceType.index rather than the dialog position, because the list skips disabled types
     * and appends tags, so positions do not follow priceTypeList.
     */
    private void onAddPriceSelected(int position, QuotePrice price) {
        if (price.customerTag == null) {
            // Picking a price type clears any tag so that only one kind of default is stored.
            customerCompany.defaultPriceType = price.priceType.index;
            customerCompany.companyTagId = 0;
            binding.sjiDefaultPrice.setSettingText(price.priceType.priceTypeName);
        } else {
            // Picking a tag keeps the previous defaultPriceType; only companyTagId and the label
            // change.
            customerCompany.companyTagId = price.customerTag.tagId;
            binding.sjiDefaultPrice.setSettingText(price.customerTag.tagName);
        }
    }

    private void onEditPriceSelected(int position, QuotePrice price) {
        if (price.customerTag == null) {
            customerCompany.defaultPriceType = price.priceType.index;
            customerCompany.companyTagId = 0;
            binding.sjiDefaultPrice.setSettingText(price.priceType.priceTypeName);
        } else {
            customerCompany.companyTagId = price.customerTag.tagId;
            binding.sjiDefaultPrice.setSettingText(price.customerTag.tagName);
        }
    }

    /**
     * Same branching as the confirm-key path in onKeyDown.
     */
    private void onSaveClick(Object v) {
        if (customerCompany.companyId == 0) {
            submitNewCompany();
        } else {
            saveEditedCompany();
        }
    }

    private void onMustPayChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            customerCompany.companyStatus |= 0x40;
        } else {
            customerCompany.companyStatus &= ~0x40;
        }
    }

    /**
     * Runs the lookup only when the phone field loses focus with non-blank text, so typing
     * triggers no queries.
     */
    private void onPhoneFocusChanged(View v, boolean hasFocus) {
        String mobile = binding.seiPhone.getEditText().getText().toString().trim();
        if (!hasFocus && !TextUtils.isEmpty(mobile)) {
            ((CompanyDetailPresenterApi) presenter).queryPhoneLocation(mobile);
        }
    }

    private void onCloudAddressSelected(int position, SimpleSelectBean selectBean) {
        // In add mode, choosing option 1 (customer default address) is refused with a hint when
        // the customer has no address; the stored type and label stay as they were.
        if (customerCompany.companyId == 0
                && selectBean.id.intValue() == 1
                && TextUtils.isEmpty(customer.getAddress())) {
            showToastResId(R.string.company_change_cloud_order_address_hint);
            return;
        }
        // The option id (0 or 1, from showCloudAddressDialog) is stored directly as the address
        // type.
        customerCompany.cloudOrderAddressType = selectBean.id.intValue();
        binding.sjiCloudOrderAddress.setSettingText(selectBean.title);
    }

    private void onCountrySelected(int position, Country country) {
        // Takes the country from the dialog by position instead of using the passed country, and
        // records it as LocationUtils' selected country.
        Country selected = (Country) countryDialog.getItem(position);
        LocationUtils.INSTANCE.setSelectedCountry(selected);
        //更新UI
        binding.seiPhone.setCountryText(selected.telephoneCode);
    }

    /**
     * Callback for the country fetch started in showCountryDialog; it reopens that method so the
     * dialog appears once the list is loaded, and returns Unit for the Kotlin callback type.
     */
    private Unit onCountryLocateResult(Country country) {
        showCountryDialog();
        return Unit.INSTANCE;
    }

    private Unit onCountryLocated(Country country) {
        // A null result leaves the phone country text as it was.
        if (country != null) {
            binding.seiPhone.setCountryText(country.telephoneCode);
        }

        return Unit.INSTANCE;
    }

    private void updateAreaView() {
        // The four area names go to the join helper as country, province, city, district,
        // separated by single spaces.
        binding.tvArea.setText(CodecUtils.joinNonEmptySeparated(" ",
                new String[]{customerCompany.country, customerCompany.province, customerCompany.city,
                        customerCompany.district}));
        // The clear icon shows only when the joined area text is non-blank after trimming.
        if (TextUtils.isEmpty(binding.tvArea.getText().toString().trim())) {
            binding.ivDelete.setVisibility(View.GONE);
        } else {
            binding.ivDelete.setVisibility(View.VISIBLE);
        }
    }

    private void showCloudAddressDialog() {
        // Reusing the dialog still rebuilds both options so the checked one matches the current
        // cloudOrderAddressType.
        if (cloudOrderAddressDialog != null) {
            List<SimpleSelectBean> addressBeans = new ArrayList<>();
            addressBeans.add(new SimpleSelectBean(getString(R.string.cloud_order_input_address), 0L,
                    customerCompany.cloudOrderAddressType == 0));
            addressBeans.add(new SimpleSelectBean(getString(R.string.customer_default_address), 1L,
                    customerCompany.cloudOrderAddressType == 1));
            cloudOrderAddressDialog.setItems(addressBeans);
        } else {
            List<SimpleSelectBean> addressBeans = new ArrayList<>();
            addressBeans.add(new SimpleSelectBean(getString(R.string.cloud_order_input_address), 0L,
                    customerCompany.cloudOrderAddressType == 0));
            addressBeans.add(new SimpleSelectBean(getString(R.string.customer_default_address), 1L,
                    customerCompany.cloudOrderAddressType == 1));
            // Created once with two options, id 0 for typed input and id 1 for the customer
            // default address, then kept in cloudOrderAddressDialog.
            BottomListDialog<SimpleSelectBean> phoneTypeDialog = new BottomListDialog<>(hostActivity, addressBeans,
                    getString(R.string.new_cloud_default_order_address), R.style.BottomDialog);
            phoneTypeDialog.setOnItemSelectedListener((position, item) -> onCloudAddressSelected(position, (SimpleSelectBean) item));
            cloudOrderAddressDialog = phoneTypeDialog;
        }
        cloudOrderAddressDialog.show();
    }

    private void showCountryDialog() {
        LocationUtils locationUtils = LocationUtils.INSTANCE;

        // Without a loaded country list, fetches it and returns; onCountryLocateResult calls this
        // method again afterwards.
        if (!locationUtils.isCountryLoaded()) {
            locationUtils.fetchCountryList(this, this::onCountryLocateResult);
            return;
        }

        // Built once from the loaded list with filtering enabled and reused on later clicks.
        if (countryDialog == null) {
            countryDialog = new BottomListDialog<>(this, locationUtils.getCountryList(),
                    getString(R.string.please_choose_country), R.style.BottomDialog);
            countryDialog.setOnItemSelectedListener((position, item) -> onCountrySelected(position, (Country) item));
            countryDialog.initFilter();
        }

        countryDialog.show();
    }

    /**
     * Edit mode writes the form onto the object returned by SerializeUtils.copyObject instead of
     * onto customerCompany, and sends that with customerId to updateCompanyCustomer.
     */
    private void saveEditedCompany() {
        //编辑公司
        CustomerCompany tempCompany = (CustomerCompany) SerializeUtils.copyObject(customerCompany);
        String companyName = binding.setName.getEditText().getText().toString().trim();
        // The blank-name check comes after the copy, so a rejected save returns with
        // customerCompany unchanged by this method.
        if (TextUtils.isEmpty(companyName)) {
            showMessage(getString(R.string.please_input_company_name));
            return;
        }
        tempCompany.companyName = companyName;
        tempCompany.companyManagerName = binding.setAdmin.getEditText()
                .getText().toString().trim();
        tempCompany.companyManagerPhone = binding.seiPhone.getEditText()
                .getText().toString().trim();
        tempCompany.phoneCountry = binding.seiPhone.getCountryView()
                .getText().toString().trim();
        tempCompany.address = binding.seiAddress.getEditText()
                .getText().toString().trim();
        // Bit 8 and bit 0x40 are set or cleared exactly as in submitNewCompany.
        if (binding.scCloudOpen.isChecked()) {
            tempCompany.companyStatus |= 8;
        } else {
            tempCompany.companyStatus &= ~8;
        }
        if (binding.scMustPay.isChecked()) {
            tempCompany.companyStatus |= 0x40;
        } else {
            tempCompany.companyStatus &= ~0x40;
        }
        ((CompanyDetailPresenterApi) presenter).updateCompanyCustomer(tempCompany, customerId);
    }

    @Override
    public void showPhoneLocation(PhoneLocation location) {
        // 号码归属地有效且尚未选择地区时，用归属地填充地区
        if (location != null && location.countryId != 0
                && TextUtils.isEmpty(binding.tvArea.getText().toString().trim())) {
            // tempCompany is just another reference to customerCompany, so these writes change the
            // working company directly.
            CustomerCompany tempCompany = customerCompany;
            tempCompany.countryId = location.countryId;
            tempCompany.country = location.countryName;
            tempCompany.provinceId = location.provinceId;
            tempCompany.province = location.provinceName;
            tempCompany.cityId = location.cityId;
            tempCompany.city = location.cityName;
            // District is reset to 0 and empty because this fill uses only country, province and
            // city from the location.
            tempCompany.districtId = 0;
            tempCompany.district = "";
            updateAreaView();
        }
    }
}
