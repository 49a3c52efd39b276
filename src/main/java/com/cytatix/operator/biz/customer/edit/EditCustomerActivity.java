/*
 * Android screen for creating a customer record or editing an existing or visitor one, working on
 * a single shared Customer object that nearly every handler writes into. onPreInit reads the
 * intent to deserialize that customer, or builds a new one. initData sets input limits, the number
 * keyboard and corporation-dependent visibility, builds the default-price dialog, fills the views,
 * and asks the presenter for staff. Taps, switches and dialogs write straight into customerEntity
 * and addressEntity, many of them by setting or clearing bits of customerStatus. submit validates
 * the form and then either saves directly or first passes the customer code to the presenter. The
 * public methods near the end are where results come back in: saving, duplicate-code confirmation,
 * success messages and closing the screen.
 */
package com.cytatix.operator.biz.customer.edit;

import app.keyboard.NumberKeyboardHelper;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.cytatix.operator.biz.customer.area.SelectAreaDialogFragment;
import com.cytatix.operator.biz.customer.category.CustomerCategoryActivity;
import com.cytatix.operator.biz.customer.merge.ChooseMergeCustomerActivity;
import com.cytatix.operator.databinding.ActivityEditCustomerBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.CorpSettingRead;
import com.cytatix.operator.pojo.Country;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerCategory;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.MerchantInfo;
import com.cytatix.operator.pojo.PhoneLocation;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.QuotePrice;
import com.cytatix.operator.pojo.SimpleSelectBean;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.utils.CodecUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.location.LocationUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChooseQuotePriceDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Screen controller. The base class supplies binding, presenter and hostActivity. It is also the
 * single click listener for every tap target registered in onPostInit, which onClick then
 * dispatches by view id.
 */
public class EditCustomerActivity extends EditCustomerActivityBase implements View.OnClickListener {

    /**
     * The record being edited, never null after onPreInit. All handlers, dialogs and saveCustomer
     * read and write its customerEntity and addressEntity fields in place, so view state and this
     * object must be kept in step by hand.
     */
    protected Customer customer;

    /**
     * Read from the "Visitor" extra. It makes populateViews use the edit layout even when
     * customerId is 0, makes saveCustomer set status bit 1 on a new save, and always subjects the
     * phone field to the view-permission check.
     */
    private boolean isVisitor;
    /**
     * Handler id captured once in onPreInit when an existing customer is passed, and left at 0 for
     * a new one. The handler-person permission check in onClick uses this snapshot, not
     * customerEntity.handlerStaffId, which onHandlerPersonChosen overwrites.
     */
    private long handlerStaffId = 0;

    /**
     * 客户默认价格
     */
    private ChooseQuotePriceDialog quotePriceDialog;
    /**
     * 客户经手人
     */
    private BottomListDialog<Staff> handlerPersonDialog;
    /**
     * Created on the first call to showCloudOrderAddressDialog. Later calls replace its items
     * instead of building a new dialog.
     */
    private BottomListDialog<SimpleSelectBean> cloudOrderAddressDialog;
    /**
     * Built once, after LocationUtils reports the country list as loaded, and reused on every
     * later tap on the phone's country view.
     */
    private BottomListDialog<Country> countryDialog;

    /**
     * From the "add_joint_mall_customer" extra. For a new customer it sets status bit 0x800 and
     * prefills fields in onPreInit, and it makes onAddSuccess return RESULT_OK.
     */
    private boolean isAddJointMallCustomer;

    /**
     * Fixed at 2 in onPreInit. It sets the decimals used to show the money reminder and to filter
     * the initial debt and balance fields.
     */
    private int precision;
    /**
     * Only created on devices that are not known POS devices. On POS devices the reminder fields
     * have soft input disabled instead.
     */
    private NumberKeyboardHelper keyboardHelper;

    /**
     * Area picker callback. It copies the four region ids and names into addressEntity but leaves
     * the street address alone. It also stores the chosen address as the "last used" value that
     * the rl_area tap offers when the customer has no country yet. A null address is ignored.
     */
    private SelectAreaDialogFragment.OnAddressSelectedListener areaSelectListener = new SelectAreaDialogFragment.OnAddressSelectedListener() {
        @Override
        public void onAddressSelected(Customer.Address address, String addressStr) {
            if (address != null) {
                customer.addressEntity.countryId = address.countryId;
                customer.addressEntity.country = address.country;
                customer.addressEntity.provinceId = address.provinceId;
                customer.addressEntity.province = address.province;
                customer.addressEntity.cityId = address.cityId;
                customer.addressEntity.city = address.city;
                customer.addressEntity.districtId = address.districtId;
                customer.addressEntity.district = address.district;
                DataManager.getInstance().putObjectWithFlag("local.customer.add.address", address, false);

                refreshAreaView();
            }
        }
    };

    /**
     * Shows the region names joined by spaces. It swaps the trailing icon between a plain arrow
     * that cannot be tapped, when no text results, and a trashcan that can be tapped, when there
     * is text; tapping the trashcan clears the region in onClick's iv_delete case.
     */
    private void refreshAreaView() {
        binding.tvArea.setText(CodecUtils.joinNonEmptySeparated(" ", customer.addressEntity.country, customer.addressEntity.province,
                customer.addressEntity.city, customer.addressEntity.district));

        // The test reads the rendered text, so a region whose ids are set but whose names are all
        // empty still counts as empty and gets the plain arrow.
        if (TextUtils.isEmpty(binding.tvArea.getText().toString().trim())) {
            binding.ivDelete.setImageResource(R.mipmap.next);
            binding.ivDelete.setClickable(false);
        } else {
            binding.ivDelete.setImageResource(R.mipmap.trashcan);
            binding.ivDelete.setClickable(true);
        }
    }

    /**
     * Offers two choices whose ids 0 and 1 are stored directly as cloudOrderAddressType. Option 0
     * is the input address and option 1 is the customer's default address. The marks on the list
     * reflect the current value each time the dialog is opened.
     */
    private void showCloudOrderAddressDialog() {
        if (cloudOrderAddressDialog == null) {
            List<SimpleSelectBean> mDatas = new ArrayList<>();
            mDatas.add(new SimpleSelectBean(getString(R.string.cloud_order_input_address), 0L, customer.customerEntity.cloudOrderAddressType == 0));
            mDatas.add(new SimpleSelectBean(getString(R.string.customer_default_address), 1L, customer.customerEntity.cloudOrderAddressType == 1));

            cloudOrderAddressDialog = new BottomListDialog<>(hostActivity, mDatas, getString(R.string.new_cloud_default_order_address), R.style.BottomDialog);
            cloudOrderAddressDialog.setOnItemSelectedListener((index, selected) -> {
                SimpleSelectBean item = (SimpleSelectBean) selected;
                // Option 1 needs a customer address. Without one the choice is refused: a toast is
                // shown, the marks are put back on option 0, and cloudOrderAddressType and the
                // label are left unchanged.
                if ((1L == item.id) && TextUtils.isEmpty(customer.getAddress())) {
                    showToastResId(R.string.change_cloud_order_address_hint);
                    mDatas.get(1).choose = false;
                    mDatas.get(0).choose = true;
                    return;
                }

                // The chosen item's id, 0 or 1, becomes the stored type unchanged, and the row
                // label shows the item's title.
                customer.customerEntity.cloudOrderAddressType = item.id.intValue();
                binding.sjiCloudOrderAddress.setSettingText(item.title);
            });
        } else {//更新数据
            // Rebuilds both entries so the selected mark matches whatever cloudOrderAddressType is
            // now, which may have changed since the dialog was built.
            List<SimpleSelectBean> mDatas = new ArrayList<>();
            mDatas.add(new SimpleSelectBean(getString(R.string.cloud_order_input_address), 0L, customer.customerEntity.cloudOrderAddressType == 0));
            mDatas.add(new SimpleSelectBean(getString(R.string.customer_default_address), 1L, customer.customerEntity.cloudOrderAddressType == 1));

            cloudOrderAddressDialog.setItems(mDatas);
        }
        cloudOrderAddressDialog.show();
    }

    /**
     * Shows the country picker for the phone prefix. If the list is not loaded yet, it fetches it
     * and calls itself again from the callback; that second pass finds the list loaded and opens
     * the dialog. A choice is stored in the LocationUtils singleton, and its telephone code is
     * written into the phone field's country view, which saveCustomer later reads into
     * phoneCountry.
     */
    private void showCountryDialog() {
        LocationUtils locationUtils = LocationUtils.INSTANCE;
        if (!locationUtils.isCountryLoaded()) {
            locationUtils.fetchCountryList(this,
                    country -> {
                        showCountryDialog();
                        return Unit.INSTANCE;
                    });
        } else {
            if (countryDialog == null) {
                // The dialog is built from the list held at first creation, so later changes to
                // the loaded list are not picked up unless countryDialog is reset.
                countryDialog = new BottomListDialog<>(this, locationUtils.getCountryList(), getString(R.string.please_choose_country), R.style.BottomDialog);
                countryDialog.setOnItemSelectedListener((currentPos, data) -> {
                    Country choosedCountry = (Country) countryDialog.getItem(currentPos);
                    LocationUtils.INSTANCE.setSelectedCountry(choosedCountry);
                    binding.seiPhone.setCountryText(choosedCountry.telephoneCode);
                });
                countryDialog.initFilter();
            }
            countryDialog.show();
        }
    }

    /**
     * Turns an EditText's focusability on or off. Enabling also requests focus, so each enable
     * call in populateViews moves focus to that field. Disabling leaves the view tappable, so the
     * click listeners set in populateViews can still answer a tap with a toast.
     */
    private void setEditTextEditable(EditText editText, boolean enabled) {
        if (enabled) {
            editText.setFocusableInTouchMode(true);
            editText.setFocusable(true);
            editText.requestFocus();
            return;
        }
        editText.setFocusableInTouchMode(false);
        editText.setFocusable(false);
    }

    /**
     * Shows the category name only when categoryId is positive; a zero or negative id shows an
     * empty label whatever categoryName holds.
     */
    private void refreshCustomerCategory() {
        binding.sjiCustomerCategory.setSettingText(customer.customerEntity.categoryId > 0 ? customer.customerEntity.categoryName : "");
    }

    /**
     * Redraws the repayment-reminder panel from customerStatus, remindType and remindMax. All
     * watchers are removed first for two reasons: setText would otherwise run the limit checks on
     * text set by the code, and bindRemindRepaymentWatchers, which adds fresh watchers on every
     * call, would otherwise pile up duplicates.
     */
    private void refreshRemindRepayment() {
        binding.remindRepayment.etMoney.removeAllWatchers();
        binding.remindRepayment.etDate.removeAllWatchers();
        binding.remindRepayment.etDebtAge.removeAllWatchers();
        // The whole panel is shown only while status bit 0x400 is set; onRemindRepaymentChecked
        // keeps that bit in line with the switch.
        binding.remindRepayment.llRemindRepayment.setVisibility(((customer.customerEntity.customerStatus & 0x400L) != 0) ? View.VISIBLE : View.GONE);

        // remindType picks one of three rows: 1 is money, 2 is a date, 3 is debt age. remindMax
        // holds the value for whichever row is active. Each row is selected and expanded only when
        // its type matches, and only the active row's field gets text.
        binding.remindRepayment.ivRemindRepaymentMoney.setSelected(customer.customerEntity.remindType == 1);
        binding.remindRepayment.llEditMoney.setVisibility(customer.customerEntity.remindType == 1 ? View.VISIBLE : View.GONE);
        // The money value is shown with precision decimals and blanked when it is near zero. Date
        // and debt age, below, are formatted with zero decimals.
        binding.remindRepayment.etMoney.setText(customer.customerEntity.remindType == 1 && !NumberUtils.isNearZero(customer.customerEntity.remindMax, precision) ?
                NumberFormatUtils.formatDecimal(customer.customerEntity.remindMax, precision) : "");

        binding.remindRepayment.ivRemindRepaymentDate.setSelected(customer.customerEntity.remindType == 2);
        binding.remindRepayment.llEditDate.setVisibility(customer.customerEntity.remindType == 2 ? View.VISIBLE : View.GONE);
        binding.remindRepayment.etDate.setText(customer.customerEntity.remindType == 2 && !NumberUtils.isNearZero(customer.customerEntity.remindMax, 0) ?
                NumberFormatUtils.formatDecimal(customer.customerEntity.remindMax, 0) : "");

        binding.remindRepayment.ivRemindRepaymentDebtAge.setSelected(customer.customerEntity.remindType == 3);
        binding.remindRepayment.llEditDebtAge.setVisibility(customer.customerEntity.remindType == 3 ? View.VISIBLE : View.GONE);
        binding.remindRepayment.etDebtAge.setText(customer.customerEntity.remindType == 3 && !NumberUtils.isNearZero(customer.customerEntity.remindMax, precision) ?
                NumberFormatUtils.formatDecimal(customer.customerEntity.remindMax, 0) : "");

        bindRemindRepaymentWatchers();
    }

    /**
     * Re-adds each field's own textWatcher, which removeAllWatchers took away, and then adds one
     * range check per field. The caps are money above 10,000,000, day above 31 and debt age above
     * 999. Going past a cap shows a toast and drops the last character.
     */
    private void bindRemindRepaymentWatchers() {
        binding.remindRepayment.etMoney.addTextChangedListener(binding.remindRepayment.etMoney.textWatcher);
        binding.remindRepayment.etDate.addTextChangedListener(binding.remindRepayment.etDate.textWatcher);
        binding.remindRepayment.etDebtAge.addTextChangedListener(binding.remindRepayment.etDebtAge.textWatcher);

        binding.remindRepayment.etMoney.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String txtValue = s.toString();
                // The setText below fires this watcher again with the shorter text. For example,
                // typing "100000000" becomes "10000000", which is not above the cap, so the second
                // pass accepts it. Typing "32" in the date field becomes "3" in the same way.
                if (NumberUtils.parseDouble(txtValue) > 10000000) {
                    showToastResId(R.string.remind_repayment_money_hint);
                    binding.remindRepayment.etMoney.setText(txtValue.substring(0, txtValue.length() - 1));
                }
            }
        });

        binding.remindRepayment.etDate.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String txtValue = s.toString();
                if (NumberUtils.parseInt(txtValue) > 31) {
                    showToastResId(R.string.remind_repayment_date_hint);
                    binding.remindRepayment.etDate.setText(txtValue.substring(0, txtValue.length() - 1));
                }
            }
        });

        binding.remindRepayment.etDebtAge.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String txtValue = s.toString();
                if (NumberUtils.parseInt(txtValue) > 999) {
                    showToastResId(R.string.remind_repayment_debt_age_hint);
                    binding.remindRepayment.etDebtAge.setText(txtValue.substring(0, txtValue.length() - 1));
                }
            }
        });
    }

    /**
     * Validates the form in a fixed order, stopping at the first failure with a message. The name
     * must not be empty. If reminders are on, a type must be chosen and its field must hold a
     * value that is not near zero at 2 decimals; that value is stored in remindMax. When reminders
     * are off, remindMax is not touched here, because turning the switch off already zeroed it.
     */
    private void submit() {
        if (TextUtils.isEmpty(binding.seiName.getEditText().getText().toString().trim())) {
            showMessage(getString(R.string.please_input_name));
            return;
        }

        if (binding.scRemindRepayment.isChecked() && customer.customerEntity.remindType == 0) {
            showToastResId(R.string.please_choose_remind_repayment);
            return;
        }

        // The value is read only from the field of the selected type, so text left in the other
        // two fields is ignored.
        if (binding.scRemindRepayment.isChecked()) {
            switch (customer.customerEntity.remindType) {
                case 1:
                    customer.customerEntity.remindMax = NumberUtils.parseDouble(binding.remindRepayment.etMoney.getText().toString());
                    if (NumberUtils.isNearZero(customer.customerEntity.remindMax, 2)) {
                        showToastResId(R.string.please_input_remind_repayment);
                        return;
                    }
                    break;
                case 2:
                    customer.customerEntity.remindMax = NumberUtils.parseDouble(binding.remindRepayment.etDate.getText().toString());
                    if (NumberUtils.isNearZero(customer.customerEntity.remindMax, 2)) {
                        showToastResId(R.string.please_input_remind_repayment);
                        return;
                    }
                    break;
                case 3:
                    customer.customerEntity.remindMax = NumberUtils.parseDouble(binding.remindRepayment.etDebtAge.getText().toString());
                    if (NumberUtils.isNearZero(customer.customerEntity.remindMax, 2)) {
                        showToastResId(R.string.please_input_remind_repayment);
                        return;
                    }
                    break;
                // Only reached for a nonzero remindType other than 1 to 3, because type 0 already
                // returned above; such a value is stored as zero.
                default:
                    customer.customerEntity.remindMax = 0D;
                    break;
            }
        }

        // With no customer code the save runs at once. With a code, the code and customerId go to
        // presenter.verifyPassword, and saving waits for the outcome to come back through the
        // public methods below.
        if (TextUtils.isEmpty(binding.seiCode.getEditText().getText().toString().trim())) {
            saveCustomer();
        } else {
            presenter.verifyPassword(customer.customerEntity.customerId, binding.seiCode.getEditText().getText().toString().trim());
        }
    }

    /**
     * Fills the form from customer and sets which parts can be edited. The edit layout is used for
     * visitors and for any customer with a nonzero id, and the add layout otherwise. Status bit
     * 0x80 puts the whole form in a read-only "disabled" state. Bits 0x10 and 0x20 lock phone and
     * email, bit 0x800 hides delete and merge, and bits 8, 0x40, 0x200 and 0x400 drive the four
     * switches.
     */
    private void populateViews() {
        boolean disabled = (customer.customerEntity.customerStatus & 0x80L) != 0;

        binding.seiName.getEditText().setText(TextUtils.isEmpty(customer.customerEntity.customerName) ? "" : customer.customerEntity.customerName);
        binding.seiPhone.getEditText().setText(TextUtils.isEmpty(customer.customerEntity.customerPhone) ? "" : customer.customerEntity.customerPhone);
        binding.seiCompanyName.getEditText().setText(!TextUtils.isEmpty(customer.customerEntity.companyName) ? customer.customerEntity.companyName : "");

        if (isVisitor || customer.customerEntity.customerId != 0L) {
            // 编辑
            binding.topBar.setTitle(R.string.edit_customer);

            // Delete needs a non-visitor, order-extend authority 1 and a clear bit 0x800. Merge
            // needs the same except the authority. The bottom bar is hidden when neither button is
            // shown.
            binding.tvDelete.setVisibility(!isVisitor && AuthorityChecker.hasOrderExtendAuthority(1) && (customer.customerEntity.customerStatus & 0x800L) == 0 ? View.VISIBLE : View.GONE);
            binding.tvMerge.setVisibility(!isVisitor && (customer.customerEntity.customerStatus & 0x800L) == 0 ? View.VISIBLE : View.GONE);
            binding.llBottom.setVisibility(binding.tvDelete.getVisibility() != View.VISIBLE && binding.tvMerge.getVisibility() != View.VISIBLE ? View.GONE : View.VISIBLE);

            binding.scMustPay.setChecked((customer.customerEntity.customerStatus & 0x40L) != 0);
            // Returning true consumes the touch so the switch cannot toggle. A customer with
            // companyId > 0 is always blocked, with the toast shown only on ACTION_UP so each tap
            // gives a single toast. Other customers are blocked only when disabled.
            binding.scMustPay.setOnTouchListener((view, motionEvent) -> {
                if (customer.customerEntity.companyId > 0) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        showToastResId(R.string.affiliated_enterprise_edit_invalid);
                    }
                    return true;
                }
                return disabled;
            });

            binding.seiCode.getEditText().setText(customer.customerEntity.customerNo);
            binding.seiEmail.getEditText().setText(customer.customerEntity.customerEmail);

            // A visitor not yet saved (id 0) gets the initial debt and balance fields, limited to
            // 11 digits with precision decimals, just as a new customer does.
            if (isVisitor && customer.customerEntity.customerId == 0L) {
                binding.llInit.setVisibility(View.VISIBLE);
                EditTextUtils.setDecimalFilter(binding.seiInitDebt.getEditText(), 11, precision);
                EditTextUtils.setDecimalFilter(binding.seiInitBalance.getEditText(), 11, precision);
            } else {
                binding.llInit.setVisibility(View.GONE);
            }

            // The check-status row appears when either lock bit, 0x10 or 0x20, is set.
            if ((customer.customerEntity.customerStatus & 0x20L) != 0 || (customer.customerEntity.customerStatus & 0x10L) != 0) {
                binding.llCheckStatus.setVisibility(View.VISIBLE);
            } else {
                binding.llCheckStatus.setVisibility(View.GONE);
            }

            // With bit 0x10, phone becomes read-only and answers taps with a toast. If 0x20 is
            // clear, the email row is hidden. The mirror block below does the same for email, so
            // with exactly one bit set only the locked field is shown. For example, status 0x10
            // leaves a locked phone and no email row, while 0x30 shows both, locked.
            if ((customer.customerEntity.customerStatus & 0x10L) == 0) {
                setEditTextEditable(binding.seiPhone.getEditText(), true);
            } else {
                setEditTextEditable(binding.seiPhone.getEditText(), false);
                binding.seiPhone.getEditText().setOnClickListener(view -> showToastResId(R.string.cloud_checked_phone_hint));
                if ((customer.customerEntity.customerStatus & 0x20L) == 0) {
                    binding.seiEmail.setVisibility(View.GONE);
                }
            }
            if ((customer.customerEntity.customerStatus & 0x20L) == 0) {
                setEditTextEditable(binding.seiEmail.getEditText(), true);
            } else {
                setEditTextEditable(binding.seiEmail.getEditText(), false);
                binding.seiEmail.getEditText().setOnClickListener(view -> showToastResId(R.string.cloud_checked_email_hint));
                if ((customer.customerEntity.customerStatus & 0x10L) == 0) {
                    binding.seiPhone.setVisibility(View.GONE);
                }
            }

            // A customer linked to a company (companyId > 0) cannot have its company name changed;
            // a tap shows the same toast as the locked switches.
            if (customer.customerEntity.companyId > 0) {
                setEditTextEditable(binding.seiCompanyName.getEditText(), false);
                binding.seiCompanyName.getEditText().setOnClickListener(view -> showToastResId(R.string.affiliated_enterprise_edit_invalid));
            } else {
                setEditTextEditable(binding.seiCompanyName.getEditText(), true);
            }

            binding.seiAddress.getEditText().setText(customer.addressEntity.address);
            binding.seiRemark.getEditText().setText(customer.customerEntity.remark);

            binding.sjiHandlerPerson.setSettingText(customer.customerEntity.handlerStaffName);
            refreshAreaView();

            // The cloud-open switch mirrors bit 8 and uses the same touch guard as the must-pay
            // switch above.
            binding.scCloudOpen.setChecked((customer.customerEntity.customerStatus & 8L) != 0);
            binding.scCloudOpen.setOnTouchListener((view, motionEvent) -> {
                if (customer.customerEntity.companyId > 0) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        showToastResId(R.string.affiliated_enterprise_edit_invalid);
                    }
                    return true;
                }
                return disabled;
            });
        } else {
            // 新增客户
            binding.topBar.setTitle(R.string.add_customer);
            binding.llBottom.setVisibility(View.GONE);
            binding.llCheckStatus.setVisibility(View.GONE);

            // A new customer starts with cloud open. Bit 8 is set directly on the status instead
            // of relying on the switch's change listener.
            binding.scCloudOpen.setChecked(true);
            customer.customerEntity.customerStatus = customer.customerEntity.customerStatus | 8L;
            refreshAreaView();
            binding.llInit.setVisibility(View.VISIBLE);
            EditTextUtils.setDecimalFilter(binding.seiInitDebt.getEditText(), 11, precision);
            EditTextUtils.setDecimalFilter(binding.seiInitBalance.getEditText(), 11, precision);
            // Initial balance is shown only when bit 1 of the corporation's customerFlag is set.
            // Initial debt is always shown for a new customer.
            binding.seiInitBalance.setVisibility((DIProvider.getStockManager().getSyncManager().getCorporationSetting().customerFlag & 1L) != 0 ? View.VISIBLE : View.GONE);

            // The must-pay default comes from bit 0x200 of the corporation's cloudStoreFlag. When
            // it is on, status bit 0x40 is set to match the switch.
            binding.scMustPay
                    .setChecked((DIProvider.getStockManager().getSyncManager().getCorporationSetting().cloudStoreFlag & 0x200L) != 0);
            if (binding.scMustPay.isChecked())
                customer.customerEntity.customerStatus = customer.customerEntity.customerStatus | (0x40L);
        }

        refreshCustomerCategory();

        // The copy-sync and reminder switches are set from bits 0x200 and 0x400 for both new and
        // edited customers. refreshRemindRepayment must run after the reminder switch is set so
        // the panel visibility matches.
        binding.scAllowsCopySyncProd.setChecked((customer.customerEntity.customerStatus & 0x200L) != 0);

        binding.scRemindRepayment.setChecked((customer.customerEntity.customerStatus & 0x400L) != 0);
        refreshRemindRepayment();

        // A disabled customer gets name, phone, email, company name and address locked. The cursor
        // then goes to the code field, which stays editable, instead of the name field.
        if (disabled) {
            setEditTextEditable(binding.seiName.getEditText(), false);
            setEditTextEditable(binding.seiPhone.getEditText(), false);
            setEditTextEditable(binding.seiEmail.getEditText(), false);
            setEditTextEditable(binding.seiCompanyName.getEditText(), false);
            setEditTextEditable(binding.seiAddress.getEditText(), false);
        }
        EditTextUtils.moveCursorToEnd(disabled ? binding.seiCode.getEditText() : binding.seiName.getEditText());
    }

    /**
     * Opens the merge chooser for this customer's id. A RESULT_OK from it closes this screen,
     * because the record being edited may no longer be current; any other result leaves the form
     * as it is.
     */
    private void openMergeCustomer() {
        Intent intent = new Intent(hostActivity, ChooseMergeCustomerActivity.class);
        intent.putExtra("customer_id", customer.customerEntity.customerId);
        intent.putExtra("choose_merge_customer", true);
        ActivityLauncher.forSupportActivity(hostActivity).startActivityForResult(intent, (resultCode, data) -> {
            if (resultCode == RESULT_OK) {
                finishActivity();
            }
        });
    }

    /**
     * 如果当前为新建  则显示有效的价格或者标签
     */
    private void showQuotePriceDialogForNew() {
        // The corporation's default price type id and default tag id, used below to preselect an
        // entry and to write it into the new customer.
        long tempPriceType = DIProvider.getStockManager().getSyncManager().getCorporationSetting().customerPriceId;
        long tempPriceTag = DIProvider.getStockManager().getSyncManager().getCorporationSetting().customerTagId;
        List<QuotePrice> list = new ArrayList<>();

        CorpSettingRead corpSetting = DIProvider.getStockManager().getSyncManager().getCorpSettingRead();
        List<CustomerTag> tagList = DIProvider.getStockManager().getSyncManager().getCachedBList();
        List<ProductSetting.PriceType> priceTypeList = DIProvider.getStockManager().getSyncManager().getProductSettingCopy().priceTypeList;
        // The condition comes down to this: tags are enabled by customerFlag bit 8 and a default
        // tag is configured. In that case the tag is preselected.
        if ((corpSetting.getCustomerFlag() & 8L) != 0 && ((corpSetting.getCustomerFlag() & 8L) == 0 ||
                tempPriceTag != 0)) {

            // Enabled price types are listed unselected. Then every tag is listed, and the one
            // whose id matches the default is selected, stored as customerTagId and shown as the
            // label.
            for (int i = 0; i < priceTypeList.size(); i++) {
                QuotePrice quotePrice = new QuotePrice();
                quotePrice.priceType = priceTypeList.get(i);
                if (quotePrice.priceType.priceTypeStatus) {
                    quotePrice.select = false;
                    list.add(quotePrice);
                }
            }

            for (int i = 0; i < tagList.size(); i++) {
                QuotePrice quotePrice = new QuotePrice();
                quotePrice.customerTag = tagList.get(i);
                if (quotePrice.customerTag.tagId == tempPriceTag) {
                    quotePrice.select = true;
                    customer.customerEntity.customerTagId = tempPriceTag;
                    binding.sjiDefaultPrice.setSettingText(quotePrice.customerTag.tagName);
                } else {
                    quotePrice.select = false;
                }
                list.add(quotePrice);
            }
        } else {
            // Disabled price types are not listed, but one whose index equals defaultPriceTpye
            // still supplies the label title. An enabled type whose id matches the corporation
            // default is selected, and its position i is stored. For example, with enabled types
            // [id 5, id 7] and default 7, defaultPriceTpye becomes 1 and customerTagId becomes 0.
            for (int i = 0; i < priceTypeList.size(); i++) {
                QuotePrice quotePrice = new QuotePrice();
                quotePrice.priceType = priceTypeList.get(i);
                if (!quotePrice.priceType.priceTypeStatus) {
                    if (i == customer.customerEntity.defaultPriceTpye) {
                        binding.sjiDefaultPrice.setSettingText(quotePrice.priceType.getTitle());
                    }
                } else {
                    if (quotePrice.priceType.priceTypeId == tempPriceType) {
                        quotePrice.select = true;
                        customer.customerEntity.defaultPriceTpye = i;
                        customer.customerEntity.customerTagId = 0L;
                        binding.sjiDefaultPrice.setSettingText(quotePrice.priceType.priceTypeName);
                    } else {
                        quotePrice.select = false;
                    }
                    list.add(quotePrice);
                }
            }

            // When tags are enabled but no tag is stored, all tags are appended unselected after
            // the price types so they can still be picked.
            if ((corpSetting.getCustomerFlag() & 8L) != 0 && customer.customerEntity.customerTagId == 0) {
                for (int i = 0; i < tagList.size(); i++) {
                    QuotePrice quotePrice = new QuotePrice();
                    quotePrice.customerTag = tagList.get(i);
                    quotePrice.select = false;
                    list.add(quotePrice);
                }
            }
        }

        // Rebuilt on each call and shown later from onClick. Picking a price type stores
        // priceType.index and clears the tag. Picking a tag stores only the tag id and leaves
        // defaultPriceTpye as it was.
        quotePriceDialog = new ChooseQuotePriceDialog(hostActivity, list, R.style.BottomDialog);
        quotePriceDialog.setOnPriceSelectListener((currentPos, data) -> {
            QuotePrice price = data;
            if (price.customerTag == null) {
                customer.customerEntity.defaultPriceTpye = price.priceType.index;
                customer.customerEntity.customerTagId = 0L;
                binding.sjiDefaultPrice.setSettingText(price.priceType.priceTypeName);
            } else {
                customer.customerEntity.customerTagId = price.customerTag.tagId;
                binding.sjiDefaultPrice.setSettingText(price.customerTag.tagName);
            }
        });
    }

    /**
     * Chosen by customerId alone, so an unsaved visitor (id 0) takes the new-customer path, which
     * writes the corporation defaults into it.
     */
    private void showQuotePriceDialog() {
        if (customer.customerEntity.customerId == 0) {
            showQuotePriceDialogForNew();
        } else {
            showQuotePriceDialogForEdit();
        }
    }

    /**
     * Same list layout as the new-customer version, but selection follows the customer's own
     * customerTagId or defaultPriceTpye, and building the list changes only the label, never
     * customer fields.
     */
    private void showQuotePriceDialogForEdit() {
        List<QuotePrice> list = new ArrayList<>();

        CorpSettingRead corpSetting = DIProvider.getStockManager().getSyncManager().getCorpSettingRead();
        List<CustomerTag> tagList = DIProvider.getStockManager().getSyncManager().getCachedBList();
        List<ProductSetting.PriceType> priceTypeList = DIProvider.getStockManager().getSyncManager().getProductSettingCopy().priceTypeList;

        // Comes down to: tags are enabled by customerFlag bit 8 and the customer already has a
        // tag.
        if ((corpSetting.getCustomerFlag() & 8L) != 0 && ((corpSetting.getCustomerFlag() & 8L) == 0 ||
                customer.customerEntity.customerTagId != 0)) {
            for (int i = 0; i < priceTypeList.size(); i++) {
                QuotePrice quotePrice = new QuotePrice();
                quotePrice.priceType = priceTypeList.get(i);
                if (quotePrice.priceType.priceTypeStatus) {
                    quotePrice.select = false;
                    list.add(quotePrice);
                }
            }

            for (int i = 0; i < tagList.size(); i++) {
                QuotePrice quotePrice = new QuotePrice();
                quotePrice.customerTag = tagList.get(i);
                if (quotePrice.customerTag.tagId == customer.customerEntity.customerTagId) {
                    quotePrice.select = true;
                    binding.sjiDefaultPrice.setSettingText(quotePrice.customerTag.tagName);
                } else {
                    quotePrice.select = false;
                }
                list.add(quotePrice);
            }
        } else {
            for (int i = 0; i < priceTypeList.size(); i++) {
                QuotePrice quotePrice = new QuotePrice();
                quotePrice.priceType = priceTypeList.get(i);
                if (!quotePrice.priceType.priceTypeStatus) {
                    if (i == customer.customerEntity.defaultPriceTpye) {
                        binding.sjiDefaultPrice.setSettingText(quotePrice.priceType.getTitle());
                    }
                } else {
                    // Here defaultPriceTpye is compared to the list position i, the same meaning
                    // the new-customer path gives it when it stores i.
                    if (i == customer.customerEntity.defaultPriceTpye) {
                        quotePrice.select = true;
                        binding.sjiDefaultPrice.setSettingText(quotePrice.priceType.priceTypeName);
                    } else {
                        quotePrice.select = false;
                    }
                    list.add(quotePrice);
                }
            }

            if ((corpSetting.getCustomerFlag() & 8L) != 0 && customer.customerEntity.customerTagId == 0) {
                for (int i = 0; i < tagList.size(); i++) {
                    QuotePrice quotePrice = new QuotePrice();
                    quotePrice.customerTag = tagList.get(i);
                    quotePrice.select = false;
                    list.add(quotePrice);
                }
            }
        }

        quotePriceDialog = new ChooseQuotePriceDialog(hostActivity, list, R.style.BottomDialog);
        quotePriceDialog.setOnPriceSelectListener((currentPos, data) -> {
            QuotePrice price = data;
            if (price.customerTag == null) {
                customer.customerEntity.defaultPriceTpye = price.priceType.index;
                customer.customerEntity.customerTagId = 0;
                binding.sjiDefaultPrice.setSettingText(price.priceType.priceTypeName);
            } else {
                customer.customerEntity.customerTagId = price.customerTag.tagId;
                binding.sjiDefaultPrice.setSettingText(price.customerTag.tagName);
            }
        });
    }

    @Override
    protected CustomerEditPresenter createPresenter() {
        return new CustomerEditPresenter();
    }

    @Override
    protected ActivityEditCustomerBinding createBinding() {
        return ActivityEditCustomerBinding.inflate(getLayoutInflater());
    }

    /**
     * Runs before the views are filled. It sets precision, reads the visitor flag and the
     * serialized customer from the intent, and builds a new customer when none was passed. A new
     * customer gets the current staff as handler. An existing one has its handler id kept in
     * handlerStaffId for later permission checks.
     */
    @Override
    protected void onPreInit() {
        this.precision = 2;
        isVisitor = getIntent().getBooleanExtra("Visitor", false);
        customer = (Customer) SerializeUtils.deserialize(getIntent().getByteArrayExtra("customer"));
        isAddJointMallCustomer = getIntent().getBooleanExtra("add_joint_mall_customer", false);

        if (customer == null) {
            customer = DataManager.getInstance().newCustomer();
            customer.customerEntity.handlerStaffId = DIProvider.getProductManager().getStaffId();

            if (isAddJointMallCustomer) {
                // Bit 0x800 is the flag populateViews tests to hide delete and merge. The name,
                // company and phone from the intent prefill the form.
                customer.customerEntity.customerStatus |= (0x800L);
                customer.customerEntity.unionCorpId = hostActivity.getIntent().getLongExtra("company_id", 0);
                customer.customerEntity.customerName = hostActivity.getIntent().getStringExtra("customer_name");
                customer.customerEntity.companyName = hostActivity.getIntent().getStringExtra("company_name");
                customer.customerEntity.customerPhone = hostActivity.getIntent().getStringExtra("customer_phone");
            }
        } else {
            handlerStaffId = customer.customerEntity.handlerStaffId;
        }
    }

    /**
     * Wires listeners only, writing no data. The top-bar right button and, on some devices, the
     * confirm key both lead to submit. Taps route to onClick. Each switch flips its own status bit
     * through the handlers below. Losing focus on the phone field may start a location lookup.
     */
    @Override
    protected void onPostInit() {

        binding.topBar.setRightOnClickListener((o) -> submit());
        binding.rlArea.setOnClickListener(this);
        binding.sjiHandlerPerson.setOnClickListener(this);
        binding.sjiDefaultPrice.setOnClickListener(this);
        binding.tvDelete.setOnClickListener(this);
        binding.ivDelete.setOnClickListener(this);
        binding.sjiCloudOrderAddress.setOnClickListener(this);
        binding.tvMerge.setOnClickListener(this);
        binding.remindRepayment.llRemindRepaymentMoney.setOnClickListener(this);
        binding.remindRepayment.llRemindRepaymentDate.setOnClickListener(this);
        binding.remindRepayment.llRemindRepaymentDebtAge.setOnClickListener(this);

        binding.sjiCustomerCategory.setOnClickListener(this);

        binding.scMustPay.setOnCheckedChangeListener(this::onMustPayChecked);
        binding.scCloudOpen.setOnCheckedChangeListener(this::onCloudOpenChecked);
        binding.scAllowsCopySyncProd.setOnCheckedChangeListener(this::onCopySyncProdChecked);
        binding.scRemindRepayment.setOnCheckedChangeListener(this::onRemindRepaymentChecked);

        binding.seiPhone.getEditText().setOnFocusChangeListener(this::onPhoneFocusChanged);
        binding.seiPhone.getCountryView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCountryDialog();
            }
        });

    }

    /**
     * Sets up limits and visibility and then fills the form. showQuotePriceDialog must run before
     * any tap on the default-price row, because onClick shows quotePriceDialog without a null
     * check. It also sets that row's label before populateViews fills the rest.
     */
    @Override
    protected void initData() {
        // For language id 4 the title is given a 420 px maximum width and 16 sp text.
        if (LocaleUtils.resolveLanguageId() == 4) {
            TextView tvTitle = binding.topBar.getTitleView();
            tvTitle.setMaxWidth(420);
            tvTitle.setTextSize(16);
        }

        // Length caps: name 40, code 50, company name 40, address 200, remark 200 characters.
        binding.seiName.addInputFilter(new InputFilter.LengthFilter(40));
        binding.seiCode.addInputFilter(new InputFilter.LengthFilter(50));
        binding.seiCompanyName.addInputFilter(new InputFilter.LengthFilter(40));
        binding.seiAddress.addInputFilter(new InputFilter.LengthFilter(200));
        binding.seiRemark.addInputFilter(new InputFilter.LengthFilter(200));

        // Money allows 2 decimals, taken from the literal and not from precision. Date and debt
        // age allow integers only, and all three allow up to 11 digits. The range caps themselves
        // live in bindRemindRepaymentWatchers.
        EditTextUtils.setDecimalFilter(binding.remindRepayment.etMoney, 11, 2);
        EditTextUtils.setDecimalFilter(binding.remindRepayment.etDate, 11, 0);
        EditTextUtils.setDecimalFilter(binding.remindRepayment.etDebtAge, 11, 0);
        if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            EditTextUtils.disableSoftInput(binding.remindRepayment.etMoney);
            EditTextUtils.disableSoftInput(binding.remindRepayment.etDate);
            EditTextUtils.disableSoftInput(binding.remindRepayment.etDebtAge);
        } else {
            keyboardHelper = new NumberKeyboardHelper(hostActivity, binding.getRoot());
            keyboardHelper.attach(binding.remindRepayment.etMoney, binding.remindRepayment.etDate, binding.remindRepayment.etDebtAge);
        }
        binding.remindRepayment.tvSymbol.setText(getString(R.string.remind_repayment_money2, LocaleUtils.getCurrencySymbol()));

        // The phone row is hidden when the staff member lacks permission to view phones for the
        // customer's handler. Visitors are always checked, and non-visitors only when they already
        // exist, so a brand-new customer's phone is always shown.
        if ((isVisitor && !UserSession.getInstance().getStaffRead().hasViewCustomerPhone(customer.customerEntity.handlerStaffId)) ||
                (!isVisitor && customer.customerEntity.customerId != 0 && !UserSession.getInstance().getStaffRead().hasViewCustomerPhone(customer.customerEntity.handlerStaffId))) {
            binding.seiPhone.setVisibility(View.GONE);
        } else {
            binding.seiPhone.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(customer.customerEntity.phoneCountry)) {
            binding.seiPhone.setCountryText(customer.customerEntity.phoneCountry.trim());
        }
        // The cloud-open switch and the order-address row need the corporation to have cloud.
        // Must-pay also needs merchant info with configStatus 1. The whole cloud block hides when
        // all three are hidden.
        binding.scCloudOpen.setVisibility(StoreDataUtils.getCorpRead().isHasCloud() ? View.VISIBLE : View.GONE);
        MerchantInfo merchantInfo = DIProvider.getStockManager().getSyncManager().getMerchantInfo();
        binding.scMustPay.setVisibility(((merchantInfo != null && merchantInfo.configStatus == 1) && StoreDataUtils.getCorpRead().isHasCloud()) ? View.VISIBLE : View.GONE);
        binding.sjiCloudOrderAddress.setVisibility(StoreDataUtils.getCorpRead().isHasCloud() ? View.VISIBLE : View.GONE);
        // Type 0 shows the input-address text. Any other value shows the customer-default-address
        // text.
        binding.sjiCloudOrderAddress.setSettingText(customer.customerEntity.cloudOrderAddressType == 0 ? R.string.cloud_order_input_address : R.string.customer_default_address);
        binding.llCloud.setVisibility((binding.scCloudOpen.getVisibility() == View.VISIBLE) || (binding.scMustPay.getVisibility() == View.VISIBLE)
                || (binding.sjiCloudOrderAddress.getVisibility() == View.VISIBLE) ? View.VISIBLE : View.GONE);

        showQuotePriceDialog();
        populateViews();

        // Requests the staff list at startup. onClick asks again if handlerPersonDialog is still
        // null when the row is tapped.
        presenter.loadStaffs();
    }

    /**
     * Single tap dispatcher for the rows wired in onPostInit. Several cases first check status bit
     * 0x80 or companyId and return early, so a disabled or company-linked customer cannot change
     * those values.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_remind_repayment_money:
                // Picking a reminder type zeroes remindMax first, so a value entered for one type
                // is never carried over as another, for example a money amount becoming a day of
                // the month.
                customer.customerEntity.remindMax = 0D;
                customer.customerEntity.remindType = 1;
                refreshRemindRepayment();
                break;
            case R.id.ll_remind_repayment_date:
                customer.customerEntity.remindMax = 0D;
                customer.customerEntity.remindType = 2;
                refreshRemindRepayment();
                break;
            case R.id.ll_remind_repayment_debt_age:
                customer.customerEntity.remindMax = 0D;
                customer.customerEntity.remindType = 3;
                refreshRemindRepayment();
                break;
            case R.id.rl_area:
                // A disabled customer (bit 0x80) cannot change the region. The tap is ignored with
                // no message.
                if ((customer.customerEntity.customerStatus & 0x80L) != 0)
                    return;
                SelectAreaDialogFragment dialog = new SelectAreaDialogFragment();
                Customer.Address localAddress = customer.addressEntity;
                Customer.Address lastUseAddress = (Customer.Address) DataManager.getInstance().getObjectWithFlag("local.customer.add.address", Customer.Address.class, false);
                // When the customer has no country, the picker starts from the last region chosen
                // on this device, if one was saved, and otherwise from the customer's own address.
                dialog.setAddress(TextUtils.isEmpty(customer.addressEntity.country) ? (lastUseAddress != null ? lastUseAddress : localAddress) : localAddress);
                dialog.setCallback(areaSelectListener);
                dialog.show(getSupportFragmentManager(), "address");
                break;
            case R.id.iv_delete:
                // Clears the four region ids and names but keeps the street address. This row can
                // only be tapped after refreshAreaView has shown the trashcan.
                customer.addressEntity.countryId = 0L;
                customer.addressEntity.provinceId = 0;
                customer.addressEntity.cityId = 0;
                customer.addressEntity.districtId = 0L;
                customer.addressEntity.country = "";
                customer.addressEntity.province = "";
                customer.addressEntity.city = "";
                customer.addressEntity.district = "";

                refreshAreaView();
                break;
            case R.id.sji_cloud_order_address:
                // Company-linked customers get a toast. Disabled customers are ignored silently.
                if (customer.customerEntity.companyId > 0) {
                    showToastResId(R.string.affiliated_enterprise_edit_invalid);
                    return;
                }

                if ((customer.customerEntity.customerStatus & 0x80L) != 0)
                    return;

                showCloudOrderAddressDialog();
                break;
            case R.id.tv_merge:
                openMergeCustomer();
                break;
            case R.id.sji_customer_category:
                Intent intent = new Intent(hostActivity, CustomerCategoryActivity.class);
                // Passes the serialized customerEntity to the category screen. A returned null
                // category, or one with id 0, clears both id and name; otherwise both are copied.
                intent.putExtra("customer", SerializeUtils.serialize(customer.customerEntity));
                ActivityLauncher.forSupportActivity(hostActivity).startActivityForResult(intent, (resultCode, data) -> {
                    if (resultCode == RESULT_OK) {
                        CustomerCategory category = (CustomerCategory) SerializeUtils.deserialize(data.getByteArrayExtra("customer_category"));
                        if (category != null) {
                            customer.customerEntity.categoryId = category.categoryId;
                            customer.customerEntity.categoryName = customer.customerEntity.categoryId != 0 ? category.categoryName : "";
                        } else {
                            customer.customerEntity.categoryId = 0;
                            customer.customerEntity.categoryName = "";
                        }
                        refreshCustomerCategory();
                    }
                });
                break;
            case R.id.sji_handler_person:
                // The permission check uses the handler captured at open time, so choosing a new
                // handler in this session does not change whether the handler can be changed.
                if ((isVisitor && !UserSession.getInstance().getStaffRead().hasViewCustomerPhone(handlerStaffId)) || (!isVisitor && customer.customerEntity.customerId != 0 &&
                        !UserSession.getInstance().getStaffRead().hasViewCustomerPhone(handlerStaffId))) {
                    showToastResId(R.string.change_handler_person_no_permission);
                    return;
                }
                // Without a built dialog this only asks for the staff list again and does not show
                // anything. The dialog is shown on a later tap once showHandlerPersonDialog has
                // built it.
                if (handlerPersonDialog == null) {
                    // 加载员工数据
                    presenter.loadStaffs();
                } else {
                    handlerPersonDialog.show();
                }
                break;
            case R.id.sji_default_price:
                if (customer.customerEntity.companyId > 0) {
                    showToastResId(R.string.affiliated_enterprise_edit_invalid);
                    return;
                }
                quotePriceDialog.show();
                break;
            case R.id.tv_delete:
                // The sysStatus bit 1 is set on the object returned by SerializeUtils.copyObject,
                // not on customer, and that object is what goes to presenter.deleteCustomer.
                Customer temp = (Customer) SerializeUtils.copyObject(customer);
                temp.customerEntity.sysStatus |= 1;
                presenter.deleteCustomer(temp);
                break;
        }
    }

    /**
     * Stores the chosen staff id and name on the customer only. handlerStaffId, which permission
     * checks use, keeps its original value.
     */
    private void onHandlerPersonChosen(int currentPos, Staff staff) {
        customer.customerEntity.handlerStaffId = staff.staffId;
        binding.sjiHandlerPerson.setSettingText(staff.staffName);
    }

    /**
     * Sets or clears only bit 8 and leaves the others. For example, status 0x48 unchecked becomes
     * 0x40.
     */
    private void onCloudOpenChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            customer.customerEntity.customerStatus = customer.customerEntity.customerStatus | 8L;
        } else {
            customer.customerEntity.customerStatus = customer.customerEntity.customerStatus & ~8L;
        }
    }

    /**
     * Sets or clears only bit 0x200, the copy-sync flag, leaving every other status bit as it was.
     */
    private void onCopySyncProdChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            customer.customerEntity.customerStatus = customer.customerEntity.customerStatus | 0x200L;
        } else {
            customer.customerEntity.customerStatus = customer.customerEntity.customerStatus & ~0x200L;
        }
    }

    /**
     * Turning reminders off also resets remindType and remindMax. Switching back on therefore
     * starts with no type chosen, and submit then demands a choice. The panel is redrawn either
     * way so its visibility follows bit 0x400.
     */
    private void onRemindRepaymentChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            customer.customerEntity.customerStatus = customer.customerEntity.customerStatus | 0x400L;
        } else {
            customer.customerEntity.customerStatus = customer.customerEntity.customerStatus & ~0x400L;
            customer.customerEntity.remindType = 0;
            customer.customerEntity.remindMax = 0D;
        }
        refreshRemindRepayment();
    }

    /**
     * Only a focus loss with a non-empty phone on a customer that is not disabled asks the
     * presenter to look up the phone's location.
     */
    private void onPhoneFocusChanged(View v, boolean hasFocus) {
        String phone = binding.seiPhone.getEditText().getText().toString().trim();
        if (!hasFocus && !TextUtils.isEmpty(phone) && (customer.customerEntity.customerStatus & 0x80L) == 0) {
            presenter.loadPhoneLocation(phone);
        }
    }

    /**
     * Sets or clears only bit 0x40, the must-pay flag.
     */
    private void onMustPayChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            customer.customerEntity.customerStatus = customer.customerEntity.customerStatus | 0x40L;
        } else {
            customer.customerEntity.customerStatus = customer.customerEntity.customerStatus & ~0x40L;
        }
    }

    /**
     * Fills the region from a phone lookup only when the lookup has a nonzero countryId and the
     * area text is still empty, so a region the user already chose is never overwritten. District
     * is cleared because the lookup carries none.
     */
    public void fillAddressFromLocation(PhoneLocation phoneLocation) {
        if (phoneLocation != null && phoneLocation.countryId != 0
                && TextUtils.isEmpty(binding.tvArea.getText().toString().trim())) {
            customer.addressEntity.countryId = phoneLocation.countryId;
            customer.addressEntity.country = phoneLocation.countryName;
            customer.addressEntity.provinceId = phoneLocation.provinceId;
            customer.addressEntity.province = phoneLocation.provinceName;
            customer.addressEntity.cityId = phoneLocation.cityId;
            customer.addressEntity.city = phoneLocation.cityName;
            customer.addressEntity.districtId = 0;
            customer.addressEntity.district = "";
            refreshAreaView();
        }
    }

    /**
     * Shows a one-button dialog with the given text as its title.
     */
    public void showErrorDialog(String txt) {
        new OneButtonDialog.Builder()
                .setTitle(txt)
                .create(hostActivity).show();
    }

    /**
     * Shows the success message. Only in joint-mall add mode does it set RESULT_OK before going
     * back; otherwise the result stays whatever was set before.
     */
    public void onAddSuccess(Customer customer) {
        showMessage(getString(R.string.add_customer_success));

        if (isAddJointMallCustomer) {
            setResult(RESULT_OK);
        }

        onBackPressed();
    }

    /**
     * Returns the given status to the caller as the "code" extra with RESULT_OK, then goes back.
     */
    public void finishWithCode(int status) {
        Intent intent = new Intent();
        intent.putExtra("code", status);
        setResult(RESULT_OK, intent);
        onBackPressed();
    }

    /**
     * Asks for confirmation with the given message. Left does nothing. Right sets sysStatus bit 1
     * on a copy of customer and passes it to presenter.enableCustomer.
     */
    public void showDeleteConfirm(String message) {
        TwoButtonDialog mDialog = new TwoButtonDialog.Builder()
                .setTitle(message)
                .create(hostActivity);

        mDialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                Customer temp = (Customer) SerializeUtils.copyObject(customer);
                temp.customerEntity.sysStatus |= 1;
                presenter.enableCustomer(temp);
            }
        });
        mDialog.show();
    }

    /**
     * Closes the screen through the normal back path.
     */
    public void finishActivity() {
        this.onBackPressed();
    }

    /**
     * Shows the edit-success message and then closes the screen through the normal back path.
     */
    public void onEditSuccess() {
        showMessage(getString(R.string.edit_customer_success));
        onBackPressed();
    }

    /**
     * Builds the handler picker from a new list. The Staff objects themselves are shared with the
     * caller's list, so setSelected changes them there too. The current handler is marked and its
     * name shown. The dialog is stored but not shown here; onClick shows it on the next tap.
     */
    public void showHandlerPersonDialog(List<Staff> staffList) {
        List<Staff> list = new ArrayList<>(staffList);

        for (int i = 0; i < list.size(); i++) {
            Staff staff = list.get(i);
            if (staff.staffId == customer.customerEntity.handlerStaffId) {
                list.get(i).setSelected(true);
                binding.sjiHandlerPerson.setSettingText(staff.staffName);
            } else {
                list.get(i).setSelected(false);
            }
            list.set(i, staff);
        }

        handlerPersonDialog = new BottomListDialog<>(hostActivity, list, getString(R.string.choose_handler_person), R.style.BottomDialog);
        handlerPersonDialog.setOnItemSelectedListener((currentPos, data) -> {
            Staff staff = (Staff) data;
            onHandlerPersonChosen(currentPos, staff);
        });
    }

    /**
     * Copies every trimmed text field into customer, taking phoneCountry from the country view. A
     * customer with id 0 also gets initial debt and balance, bit 1 if a visitor, and goes to
     * presenter.saveCustomer. An existing customer goes to presenter.disableCustomer.
     */
    public void saveCustomer() {
        customer.customerEntity.customerName = binding.seiName.getEditText().getText().toString().trim();
        customer.customerEntity.customerNo = binding.seiCode.getEditText().getText().toString().trim();

        customer.customerEntity.customerPhone = binding.seiPhone.getEditText().getText().toString().trim();
        customer.customerEntity.phoneCountry = binding.seiPhone.getCountryView().getText().toString().trim();
        customer.customerEntity.customerEmail = binding.seiEmail.getEditText().getText().toString().trim();
        customer.customerEntity.companyName = binding.seiCompanyName.getEditText().getText().toString().trim();
        customer.addressEntity.address = binding.seiAddress.getEditText().getText().toString().trim();
        customer.customerEntity.remark = binding.seiRemark.getEditText().getText().toString().trim();

        if (customer.customerEntity.customerId == 0) {
            customer.customerEntity.initialDebt = NumberUtils.parseDouble(binding.seiInitDebt.getEditText().getText().toString());
            customer.customerEntity.initialBalance = NumberUtils.parseDouble(binding.seiInitBalance.getEditText().getText().toString());

            if (isVisitor) {
                customer.customerEntity.customerStatus = customer.customerEntity.customerStatus | 1L;
            }
            // 新增客户
            presenter.saveCustomer(customer, isVisitor);
        } else {
            presenter.disableCustomer(customer);
        }
    }

    /**
     * Warns that the code already exists. Right calls saveCustomer straight away, skipping the
     * code check in submit. Left leaves the form open unchanged.
     */
    public void showDuplicateCodeDialog() {
        TwoButtonDialog mDialog = new TwoButtonDialog.Builder()
                .setTitle(getString(R.string.customer_no_is_exit_hint))
                .create(hostActivity);
        mDialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                saveCustomer();
            }
        });
        mDialog.show();
    }


    /**
     * On vendor-brand devices a confirm key submits the form and the key is consumed. All other
     * keys, and all keys on other devices, take the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!DeviceProperties.DeviceChecks.isVendorBrand()) {
            return super.onKeyDown(keyCode, event);
        }
        if (KeyCodeUtils.isConfirmKey(keyCode)) {
            submit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
