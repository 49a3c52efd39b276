/*
 * Shows a dialog for adding or editing a customer address: name, phone with dialing code, area,
 * street address and a default flag. The constructor starts loading countries, and the result
 * fills the dialing code only when the address has none yet. Picking the area is handed to the
 * listener through onSelect, and setAddressValue puts an area back into the dialog. The dialing
 * code is chosen from a filterable bottom list, which is loaded first if needed. Save checks three
 * fields, writes everything into the current or a new Address and calls listener.onSave without
 * dismissing.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Country;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.location.LocationUtils;
import com.paifa.operator.R;

import app.base.ThreadManager;

import kotlin.Unit;

public class AddOrUpdateCustomerAddressDialog extends BaseDialog {

    /**
     * May be null for a new address. It is replaced by setAddressValue and filled in by save.
     */
    private Customer.Address address;
    private EditText nameEdit;
    private EditText phoneEdit;
    private TextView areaText;
    private TextView countryText;
    private EditText addressEdit;
    private LinearLayout defaultLayout;
    private ImageView defaultIcon;
    private OnAddressActionListener listener;
    private Activity activity;
    /**
     * Built on first use and reused for every later opening.
     */
    private BottomListDialog countryDialog;
    private LinearLayout phoneLayout;
    private boolean hideDefault;    // 是否隐藏置为默认地址

    public AddOrUpdateCustomerAddressDialog(Activity context, Customer.Address address, boolean hideDefault) {
        this(context, 0, address, hideDefault);
    }

    public AddOrUpdateCustomerAddressDialog(Activity context, int themeResId, Customer.Address address, boolean hideDefault) {
        super(context, themeResId);
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        setContentView(R.layout.dialog_of_add_or_update_customer_address);
        this.address = address;
        this.activity = context;
        this.hideDefault = hideDefault;
        // This starts before onCreate. The result can therefore arrive before the views exist or
        // before the dialog is showing, which is why showTelephoneCode checks both.
        LocationUtils.INSTANCE.loadCountries(activity, true, country -> onCountryResult(country));
    }

    /**
     * Replaces the whole address object but updates only the area label, so it needs onCreate to
     * have run. Text already typed in the other fields is kept, and save writes it into this new
     * object.
     */
    public void setAddressValue(Customer.Address address) {
        this.address = address;
        areaText.setText(address.getArea());
    }

    public void setListener(OnAddressActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvTitle = findViewById(R.id.tv_title);
        areaText = findViewById(R.id.tv_area);
        defaultLayout = findViewById(R.id.ll_default);
        defaultIcon = findViewById(R.id.iv_default);
        nameEdit = findViewById(R.id.et_name);
        phoneEdit = findViewById(R.id.et_phone);
        countryText = findViewById(R.id.tv_country);
        addressEdit = findViewById(R.id.et_address);
        phoneLayout = findViewById(R.id.ll_phone);
        if (address != null) {
            // An addressId above 0 marks a saved address; an object with id 0 still gets the add
            // title.
            tvTitle.setText(address.addressId > 0 ? R.string.edit_receive_address : R.string.add_receive_address);
            areaText.setText(address.getArea());
            defaultIcon.setSelected(address.isDefault == 1L ? true : false);
            // The default row is hidden when the address is already the default, because it cannot
            // be unset here, or when hideDefault is true.
            defaultLayout.setVisibility(address.isDefault == 1L || hideDefault ? View.GONE : View.VISIBLE);
            // This click handler is set only when an address was given, so a dialog opened with
            // null cannot toggle the flag.
            defaultLayout.setOnClickListener(this::onDefaultClick);
            nameEdit.setText(address.name);
            phoneEdit.setText(address.phone);
            countryText.setText(address.addressPhoneCountry);
            addressEdit.setText(address.address);
        } else {
            tvTitle.setText(R.string.add_receive_address);
        }

        // The phone row's selected state follows the phone field's focus.
        phoneEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                phoneLayout.setSelected(b);
            }
        });
        EditTextUtils.moveCursorToEnd(nameEdit);
        EditTextUtils.limitInputLength(addressEdit, 200);
        EditTextUtils.limitInputLength(nameEdit, 200);
        nameEdit.post(this::showNameKeyboard);
        //地区
        areaText.setOnClickListener(this::onAreaClick);
        findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);
        findViewById(R.id.tv_save).setOnClickListener(this::onSaveClick);
        countryText.setOnClickListener(this::onCountryClick);

    }

    /**
     * Returns Unit because the callback is a Kotlin function. The UI update is moved onto the main
     * thread.
     */
    private Unit onCountryResult(Country country) {
        ThreadManager.getInstance().runOnMain(() -> showTelephoneCode(country));
        return Unit.INSTANCE;
    }

    private void onCountryClick(View view) {
        hideKeyboard();
        showCountryDialog();
    }

    /**
     * Fills in the code only while the dialog is showing and only if the address has no country
     * code, so a saved code is never overwritten.
     */
    private void showTelephoneCode(Country country) {
        if (isShowing() && countryText != null && country != null
                && (address == null || TextUtils.isEmpty(address.addressPhoneCountry))) {
            countryText.setText(country.telephoneCode);
        }
    }

    @Override
    public void show() {
        super.show();
        ThreadManager.getInstance().scheduleDelayed(this::showNameKeyboardDelayed, 200L);
    }

    private void showNameKeyboardDelayed() {

        EditTextUtils.showKeyboard(nameEdit);
    }

    private void onDefaultClick(View view) {
        hideKeyboard();
        defaultIcon.setSelected(!defaultIcon.isSelected());
    }

    private void showNameKeyboard() {

        EditTextUtils.showKeyboard(nameEdit);
    }

    /**
     * Without a listener this does nothing. With a null address it passes the address cached under
     * "local.customer.add.address" instead.
     */
    private void onAreaClick(View view) {
        hideKeyboard();
        if (listener != null) {
            Customer.Address cacheAddress = (Customer.Address) DataManager.getInstance().getObjectWithFlag("local.customer.add.address", Customer.Address.class, false);
            listener.onSelect(address != null ? address : cacheAddress);
        }
    }

    // 国家列表加载完成
    private Unit onCountryLoaded(Country selectedCountry) {
        // The argument is ignored. showCountryDialog is simply called again, and it opens the
        // picker once isCountryLoaded reports the list is there.
        showCountryDialog();
        return Unit.INSTANCE;
    }

    /**
     * If the list is not loaded yet, it is fetched and this method runs again from
     * onCountryLoaded. Otherwise the single cached picker is shown.
     */
    private void showCountryDialog() {
        LocationUtils instance = LocationUtils.INSTANCE;
        if (!instance.isCountryLoaded()) {
            instance.fetchCountryList(activity, country -> onCountryLoaded(country));
            return;
        }
        if (countryDialog == null) {
            countryDialog = new BottomListDialog(activity, instance.getCountryList(), activity.getString(R.string.please_choose_country), R.style.BottomDialog);
            countryDialog.setOnItemSelectedListener((position, selectable) -> onCountryPicked(position, (Country) selectable));
            countryDialog.initFilter();
        }
        countryDialog.show();
    }

    private void onCountryPicked(int position, Country country) {
        // The country is read again from the picker by position, replacing the object passed in.
        // It is also stored as LocationUtils' selected country.
        country = (Country) countryDialog.getItem(position);
        LocationUtils.INSTANCE.setSelectedCountry(country);
        countryText.setText(country.telephoneCode);
    }

    private void hideKeyboard() {
        View focusedView = null;
        if (nameEdit.isFocused()) {
            focusedView = nameEdit;
        } else if (phoneEdit.isFocused()) {
            focusedView = phoneEdit;
        } else if (addressEdit.isFocused()) {
            focusedView = addressEdit;
        }
        EditTextUtils.hideKeyboardFor(focusedView);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Name, phone and street address are required; the country code is not. Each warning is "input
     * please" followed by the field's label. If no address exists, a new one is created. The area
     * is not read from any field here; it comes only from the address object, for example through
     * setAddressValue.
     */
    private void onSaveClick(View view) {
        String prefixText = activity.getString(R.string.input_please);
        if (TextUtils.isEmpty(nameEdit.getText().toString().trim())) {
            ToastUtils.showShort(prefixText + activity.getString(R.string.address_name));
            return;
        }
        if (TextUtils.isEmpty(phoneEdit.getText().toString().trim())) {
            ToastUtils.showShort(prefixText + activity.getString(R.string.address_phone));
            return;
        }

        if (TextUtils.isEmpty(addressEdit.getText().toString().trim())) {
            ToastUtils.showShort(prefixText + activity.getString(R.string.address_address));
            return;
        }
        if (address == null) {
            address = new Customer.Address();
        }
        // For an address that is already default, the row is hidden but the icon stays selected,
        // so isDefault stays 1.
        address.isDefault = defaultIcon.isSelected() ? 1L : 0L;
        address.name = nameEdit.getText().toString().trim();
        address.phone = phoneEdit.getText().toString().trim();
        address.addressPhoneCountry = countryText.getText().toString().trim();
        address.address = addressEdit.getText().toString().trim();
        if (listener != null) {
            listener.onSave(address);
        }
    }

    public interface OnAddressActionListener {

        void onSave(Customer.Address address);

        void onSelect(Customer.Address address);
    }
}
