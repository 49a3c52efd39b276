/*
 * Screen that lists customer tags, lets the user add, edit and delete them, and turns the tag
 * feature on or off through flag 8 of the company setting. User actions go to the injected
 * presenter, which calls back through the CustomerTagView methods here to show lists, dialogs and
 * the updated setting. The held corporationSetting, read from the launching intent, decides
 * whether editing is allowed. tagDialog holds whichever add or edit dialog was opened last, so
 * price-type picks and the delayed keyboard call act on that dialog.
 */
package com.cytatix.operator.biz.more.setting.customersetting;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.databinding.ActivityCustomerTagBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.CustomerTagUseRes;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.AddOrUpdateCustomerTagDialog;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CustomerTagActivity extends InjectableCustomerTagActivity implements CustomerTagView {

    @Inject
    CustomerTagPresenterImpl presenterImpl;
    /**
     * Replaced only when the server returns an updated setting, so after a refused or failed
     * change the switch can be reset from it.
     */
    private CorporationSetting corporationSetting;
    private CustomerTagAdapter adapter;
    /**
     * The adapter was built over this same list instance, so it is refilled in place and never
     * reassigned after onPreInit.
     */
    private List tagList;
    private AddOrUpdateCustomerTagDialog tagDialog;
    private Handler handler;
    // Opens the keyboard for the dialog's name field once the dialog is shown
    private final Runnable keyboardRunnable = new Runnable() {
        @Override
        public void run() {
            if (tagDialog != null &&
                    tagDialog.getNameEdit() != null) {
                EditTextUtils.showKeyboard(tagDialog.getNameEdit());
            }
        }
    };

    /**
     * Offers the enabled price types in a bottom list and marks the one whose id matches the
     * dialog's current price type. For example, with ids 1 (enabled), 2 (disabled) and 3 (enabled)
     * and a current id of 3, the list holds 1 and 3, with 3 selected.
     */
    private void showPriceTypeDialog(long priceTypeId) {
        List priceTypeList = new ArrayList();
        List<ProductSetting.PriceType> priceTypes = DIProvider.getStockManager().getSyncManager().getProductSettingCopy().priceTypeList;
        for (int i = 0; i < priceTypes.size(); i++) {
            ProductSetting.PriceType priceType = priceTypes.get(i);
            if (priceType.priceTypeStatus) {
                // Written as true or false on every listed entry, so a selection left over from an
                // earlier opening does not carry over.
                priceType.setSelected(priceType.priceTypeId == priceTypeId);
                priceTypeList.add(priceType);
            }
        }

        BottomListDialog<ProductSetting.PriceType> dialog = new BottomListDialog<ProductSetting.PriceType>(hostActivity, priceTypeList, getString(R.string.choose_quote_price), R.style.BottomDialog);
        dialog.setOnItemSelectedListener((position, item) -> {
            selectPriceType(priceTypeList, position, (ProductSetting.PriceType) item);
        });
        dialog.show();
    }

    /**
     * Takes the chosen entry by position from the list that was shown, and does nothing if no tag
     * dialog has been opened.
     */
    private void selectPriceType(List priceTypeList, int position, ProductSetting.PriceType item) {
        if (tagDialog != null) {
            tagDialog.applyPriceType((ProductSetting.PriceType) priceTypeList.get(position));
        }
    }

    @Override
    protected ActivityCustomerTagBinding createBinding() {
        return ActivityCustomerTagBinding.inflate(getLayoutInflater());
    }

    /**
     * Redraws the switch, the row edit buttons and the add button from the held setting, which a
     * pending or failed request has not changed.
     */
    @Override
    public void refreshEditState() {
        // bit 8 of customerFlag switches customer tags on
        boolean editCustomer = (corporationSetting.customerFlag & 8L) != 0;
        // Setting the switch fires onCustomerSwitchChanged, but the new state equals the flag, so
        // that handler does nothing. This is how a refused or cancelled change snaps the switch
        // back.
        binding.scCustomerTag.setChecked(editCustomer);
        adapter.setCanEdit(editCustomer);
        adapter.notifyDataSetChanged();
        binding.topBar.getRightRelativeLayout().setVisibility(editCustomer ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onRelease() {
        // Drops a pending keyboard call so it cannot reach the dialog after release. handler stays
        // null if onPreInit never ran.
        if (handler != null) {
            handler.removeCallbacks(keyboardRunnable);
        }
        super.onRelease();
    }

    @Override
    protected CustomerTagPresenter createPresenter() {
        return presenterImpl;
    }

    @Override
    public void showAddCustomerTagDialog() {
        // Prefills the new tag with the first enabled price type in list order. If no price type
        // is enabled, the tag keeps its default price fields.
        CustomerTag customerTag = new CustomerTag();
        List<ProductSetting.PriceType> priceTypeList = DIProvider.getStockManager().getSyncManager().getProductSettingCopy().priceTypeList;
        for (int i = 0; i < priceTypeList.size(); i++) {
            ProductSetting.PriceType priceType = priceTypeList.get(i);
            if (priceType.priceTypeStatus) {
                customerTag.priceTypeName = priceType.priceTypeName;
                customerTag.priceIndex = priceType.index;
                customerTag.priceTypeId = priceType.priceTypeId;
                break;
            }
        }
        tagDialog = new AddOrUpdateCustomerTagDialog(hostActivity, customerTag);
        tagDialog.setListener(new AddOrUpdateCustomerTagDialog.OnTagSaveListener() {
            @Override
            public void onSave(CustomerTag tag) {
                presenter.saveCustomerTag(tag);
            }

            @Override
            public void onPriceTypeSelected(long priceTypeId) {
                showPriceTypeDialog(priceTypeId);
            }
        });
        tagDialog.show();
        // The keyboard is requested 200 ms after show, giving the dialog time to appear so its
        // name field can take it.
        handler.postDelayed(keyboardRunnable, 200);
    }

    @Override
    public void showCustomerTags(List tags) {
        // A list arrives after the first load and after each successful save or delete, so any
        // open add or edit dialog is closed here.
        if (tagDialog != null && tagDialog.isShowing()) {
            tagDialog.dismiss();
        }
        tagList.clear();
        tagList.addAll(tags);
        binding.tvNoData.setVisibility(tagList.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // The setting arrives serialized in the intent's corporation extra. Every flag check in
        // this screen reads it, so the extra must be present.
        corporationSetting = (CorporationSetting) SerializeUtils.deserialize(getIntent().getByteArrayExtra("corporation"));
        tagList = new ArrayList();
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        // These listeners use adapter, which initData creates, so initData has to have run first.
        binding.scCustomerTag.setOnCheckedChangeListener(this::onCustomerSwitchChanged);
        binding.topBar.getRightRelativeLayout().setOnClickListener(this::onAddClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    @Override
    public void showCloseConfirm(CorporationSetting setting) {
        // Asks before the tag feature is switched off. Confirming sends the flag-cleared setting,
        // and cancelling restores the switch from the unchanged held setting.
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(getString(R.string.confirm_close_customer_tag_hint))
                .setRightText(getString(R.string.confirm_close))
                .create(hostActivity);
        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onRightClick(View view) {
                presenter.updateCorporationSetting(setting);
            }

            @Override
            public void onLeftClick(View view) {
                refreshEditState();
            }
        });
        dialog.show();
    }

    @Override
    protected void initData() {
        // The switch, the add button and the adapter all start from flag 8 of the passed setting.
        // For example, customerFlag 13 has it on and 5 has it off.
        boolean editCustomer = (corporationSetting.customerFlag & 8L) != 0;
        binding.scCustomerTag.setChecked(editCustomer);
        binding.topBar.getRightRelativeLayout().setVisibility(editCustomer ? View.VISIBLE : View.GONE);
        adapter = new CustomerTagAdapter(R.layout.item_of_customer_tag, tagList, editCustomer);
        binding.rvCustomerTag.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvCustomerTag.setHasFixedSize(true);
        binding.rvCustomerTag.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.rvCustomerTag.setItemAnimator(new DefaultItemAnimator());
        binding.rvCustomerTag.setAdapter(adapter);
        presenter.loadCustomerTags();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK, new Intent());
        super.onBackPressed();
    }

    @Override
    public void showDeleteConfirm(CustomerTag tag, CustomerTagUseRes res) {
        StringBuilder sb = new StringBuilder();
        String mainText;
        // An unused tag gets a plain title that names it. Otherwise the body lists each place the
        // tag is in use, in grey and blue.
        if (res.tagCustomerCount == 0 && res.customerTagIdUsed == 0 && res.guestTagIdUsed == 0) {
            mainText = getString(R.string.delete_customer_tag_hint, tag.tagName);
        } else {
            mainText = getString(R.string.sure_delete_customer_tag);
            sb.append("<font color=\"#7f7f7f\">");
            sb.append(getString(R.string.customer_tag_using_hint, tag.tagName));
            sb.append("</font>");

            sb.append("<font color=\"#506083\">");
            // Each nonzero count adds one clause ending in a full-width comma. For example, with 3
            // customers and the other two counts at zero, only hint1 with 3 is added.
            if (res.tagCustomerCount != 0) {
                sb.append(getString(R.string.customer_tag_using_hint1, res.tagCustomerCount));
                sb.append("，");
            }
            if (res.customerTagIdUsed != 0) {
                sb.append(getString(R.string.customer_tag_using_hint2));
                sb.append("，");
            }
            if (res.guestTagIdUsed != 0) {
                sb.append(getString(R.string.customer_tag_using_hint3));
                sb.append("，");
            }
            // Removes the last comma. At least one clause exists, because this branch runs only
            // when some count is nonzero.
            sb.deleteCharAt(sb.length() - 1);
            sb.append("</font>");

            sb.append("<font color=\"#7f7f7f\">");
            sb.append(getString(R.string.customer_tag_using_hint4));
            sb.append("</font>");
        }

        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(mainText)
                .setContent(Html.fromHtml(sb.toString()))
                .setRightText(getString(R.string.confirm_delete1))
                .create(hostActivity);
        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onRightClick(View v) {
                presenter.deleteCustomerTag(tag.tagId);
            }

            @Override
            public void onLeftClick(View view) {

            }
        });
        dialog.show();
    }

    /**
     * 显示公司设置数据
     *
     * @param setting 公司设置
     */
    @Override
    public void showCorporationSetting(CorporationSetting setting) {
        this.corporationSetting = setting;
        boolean editCustomer = (setting.customerFlag & 8L) != 0;
        adapter.setCanEdit(editCustomer);
        adapter.notifyDataSetChanged();
        binding.topBar.getRightRelativeLayout().setVisibility(editCustomer ? View.VISIBLE : View.GONE);
    }

    private void onCustomerSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        // Acts only when the new switch state differs from flag 8, so setChecked calls that match
        // the held setting are ignored.
        if ((isChecked && ((corporationSetting.customerFlag & 8L) == 0)) || (!isChecked && ((corporationSetting.customerFlag & 8L) != 0))) {
            // Works on a copy so the held setting stays unchanged until the server returns the new
            // one.
            CorporationSetting setting = (CorporationSetting) SerializeUtils.copyObject(corporationSetting);
            if (isChecked) {
                // Turning on goes straight to the update, with the long mask result cast back to
                // int. For example, flag 5 becomes 13.
                setting.customerFlag = (int) (setting.customerFlag | 8L);
                presenter.updateCorporationSetting(setting);
            } else {
                // Turning off first checks whether tags are still in use. For example, flag 13
                // becomes 5, but it is sent only after the check passes and the user confirms.
                setting.customerFlag = (int) (setting.customerFlag & ~8L);
                presenter.checkCloseCustomerTag(setting);
            }
        }
    }

    private void onAddClick(View v) {
        presenter.checkAddCustomerTag();
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        // Delete first loads the tag's usage counts. Edit opens the dialog on the listed tag
        // object itself.
        if (id == R.id.tv_delete) {
            presenter.checkCustomerTagUse((CustomerTag) tagList.get(position));
        } else if (id == R.id.tv_edit) {
            tagDialog = new AddOrUpdateCustomerTagDialog(hostActivity, (CustomerTag) tagList.get(position));
            tagDialog.setListener(new AddOrUpdateCustomerTagDialog.OnTagSaveListener() {
                @Override
                public void onSave(CustomerTag tag) {
                    presenter.saveCustomerTag(tag);
                }

                @Override
                public void onPriceTypeSelected(long priceTypeId) {
                    showPriceTypeDialog(priceTypeId);
                }
            });
            tagDialog.show();
            handler.postDelayed(keyboardRunnable, 200);
        }
    }
}
