/*
 * Loads the company's customer settings, shows them as switches, price pickers and counters, and
 * saves each change back to the server. On startup, loadCorporationSetting fetches the setting and
 * calls refreshCustomerTagState. That method loads the customer tag list first when bit 8 of
 * customerFlag is set, then fills the switches and builds both price dialogs from
 * corporationSetting. Every edit copies corporationSetting, changes the copy and sends it to
 * saveCorporationSetting; on success or failure the screen is redrawn from the stored setting, so
 * a rejected change is reverted on screen. The industry count is reloaded in every onResume.
 */
package com.cytatix.operator.biz.more.setting.customersetting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.cytatix.operator.base.KpWebViewActivity;
import com.cytatix.operator.common.HttpServerManager;
import com.cytatix.operator.databinding.ActivityCustomerSettingBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.ValueCache;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.QuotePrice;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChooseQuotePriceDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.paifa.operator.R;

import app.base.ResultCallback;
import app.base.ThreadManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Treats corporationSetting as the single source for every view; switches and price dialogs are
 * rebuilt from it after each load and each save attempt.
 */
public class CustomerSettingActivity extends InjectableCustomerSettingActivity<ActivityCustomerSettingBinding>
        implements View.OnClickListener {
    /**
     * Always this activity; used as the Context for dialogs, launched activities and the WebView
     * pages.
     */
    private Activity hostActivity3;
    /**
     * Null until the first load succeeds; after a save it is replaced by the server's copy, and
     * the price dialog builders may overwrite its price and tag ids locally without saving.
     */
    private CorporationSetting corporationSetting;

    @Inject
    OrderManager shoppingCartManager;
    @Inject
    BasicDataManager customerManager;
    /**
     * Raw list of CustomerTag, cleared and refilled by loadCustomerTags so repeated loads never
     * duplicate entries; the price dialogs read it only when bit 8 of customerFlag is set.
     */
    private List customerTags;
    /**
     * The customer and guest ids in these four fields are captured each time a price dialog is
     * rebuilt; handleSaved compares the saved result against them to decide which statistics event
     * fires and whether the visitor cart must be updated.
     */
    private long savedCustomerPriceId;
    private long savedCustomerTagId;
    private long savedGuestPriceId;
    private long savedGuestTagId;
    /**
     * Both dialogs stay null until the first load completes, which is why onClick checks them
     * before calling show.
     */
    private ChooseQuotePriceDialog customerPriceDialog;
    private ChooseQuotePriceDialog guestPriceDialog;
    /**
     * The guest choice whose price index and tag handleSaved writes into an empty visitor cart;
     * set by the guest fallback default or by a pick in the guest dialog.
     */
    private QuotePrice selectedGuestPrice;
    private boolean isIndustryEnabled;

    @Override
    protected ActivityCustomerSettingBinding createBinding() {
        return ActivityCustomerSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onPreInit() {
        // Read from the stored corporation data rather than the corporationSetting field, because
        // that field is only filled later by the asynchronous load started in initData.
        long departmentFlag = StoreDataUtils.getCorpSettingRead().getDepartmentFlag();
        // this department flag bit enables the industry and high seas settings
        isIndustryEnabled = (departmentFlag & 0x80000L) != 0L;
    }

    @Override
    protected void onPostInit() {
        // Only these rows go through onClick; the three switches get their own change listeners in
        // initData.
        setClickListeners(this, binding.sjiAddCustomer, binding.sjiDefaultCustomer, binding.sjiCustomerTag,
                binding.sjiDebtCalculate, binding.sjiCustomerIndustry, binding.rlHighSeas);
    }

    @Override
    protected void initData() {
        hostActivity3 = this;
        this.customerTags = new ArrayList();
        // Starts the asynchronous load; switches, counts and dialogs are filled only when its
        // callback runs, not before this method returns.
        this.loadCorporationSetting();
        if (isIndustryEnabled) {
            this.binding.topBar.setTitle(R.string.customer_setting1);
        }
        this.binding.topBar.getLeftRelativeLayout().setOnClickListener(this::onBackClick);
        // These listeners also fire when refreshCustomerFlags sets the switches from code; each
        // handler saves only when the new state differs from the stored flag bit, so redraws do
        // not trigger saves.
        this.binding.scCustomerBalance.setOnCheckedChangeListener(this::onCustomerBalanceChecked);
        this.binding.scCustomerFinance.setOnCheckedChangeListener(this::onCustomerFinanceChecked);
        this.binding.scCustomerClearDebt.setOnCheckedChangeListener(this::onCustomerClearDebtChecked);
        // Industry and high seas rows are shown only when the department bit read in onPreInit is
        // set.
        binding.tvCustomerIndustry.setVisibility(isIndustryEnabled ? View.VISIBLE : View.GONE);
        binding.sjiCustomerIndustry.setVisibility(isIndustryEnabled ? View.VISIBLE : View.GONE);
        binding.rlHighSeas.setVisibility(isIndustryEnabled ? View.VISIBLE : View.GONE);
        binding.tvHighSeasHeader.setVisibility(isIndustryEnabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Fetches the customer industry list and shows its size on the industry row; it does nothing
     * when the feature bit is off.
     */
    private void refreshIndustryCount() {
        if (!isIndustryEnabled) {
            return;
        }
        addSubscription(customerManager.loadCustomerIndustry(new ResultCallback<List>() {
            @Override
            public void onResult(List customerIndustryList) {
                // For Chinese locales the count gets the R.string.dozen suffix appended, so 5
                // industries show as 5 followed by that text; other locales show only 5.
                if (LocaleUtils.getAppLocale().getLanguage().contains("zh")) {

                    String format = String.format("%s%s", customerIndustryList.size(), getString(R.string.dozen));

                    binding.sjiCustomerIndustry.setSettingText(format);
                } else {
                    String format = String.format("%s", customerIndustryList.size());

                    binding.sjiCustomerIndustry.setSettingText(format);
                }

            }

            // A failed load leaves the row's previous text unchanged.
            @Override
            public void onError(Throwable t) {
                // do nothing
            }
        }));
    }

    /**
     * Only value 1 maps to the document arrears text; 0 and any other value show the customer
     * balance text.
     */
    private String getDebtTypeText(int totalDebtType) {
        return totalDebtType == 1 ? getString(R.string.accumulated_document_arrears)
                : getString(R.string.customer_balance);
    }

    @Override
    public void onClick(View v) {
        // The tag, price and debt rows assume corporationSetting is loaded; the two price rows are
        // guarded by the dialog null checks instead.
        switch (v.getId()) {
            case R.id.sji_add_customer:
                StatisticsUtils.onEventPlaceholder("Set_Client_ClientPriceClick");
                // The dialog is built by showCustomerPriceDialog; a tap before the load finishes
                // is ignored.
                if (this.customerPriceDialog != null) {
                    this.customerPriceDialog.show();
                }
                break;
            case R.id.sji_customer_industry:
                // The two WebView rows differ only in the URL key, the title and the first boolean
                // flag passed to the launcher.
                KpWebViewActivity.startWithNoActionBar(hostActivity3, HttpServerManager.INSTANCE.getUrl("industry"),
                        getString(R.string.industry), true, true);

                break;
            case R.id.sji_customer_tag:
                Intent intent = new Intent(hostActivity3, CustomerTagActivity.class);
                // The tag screen gets the current setting serialized in the intent; its result is
                // handled by onCustomerTagResult.
                intent.putExtra("corporation", SerializeUtils.serialize(this.corporationSetting));
                ActivityLauncher.forActivity(hostActivity3).startActivityForResult(intent, this::onCustomerTagResult);
                break;
            case R.id.sji_debt_calculate:
                this.showDebtTypeDialog();
                break;
            case R.id.sji_default_customer:
                StatisticsUtils.onEventPlaceholder("Set_Client_TouristPriceClick");
                if (this.guestPriceDialog != null) {
                    this.guestPriceDialog.show();
                }
                break;
            case R.id.rl_high_seas:
                KpWebViewActivity.startWithNoActionBar(hostActivity3, HttpServerManager.INSTANCE.getUrl("opensea-recycling-mechanism"),
                        getString(R.string.high_seas_settings), false, true);
                break;
        }

    }

    /**
     * Builds, without showing, the customer price picker: enabled price types, followed by
     * customer tags when tags are enabled, with the current choice marked. Example: flag 8 off,
     * types id 3 enabled, id 5 disabled, id 7 enabled, customerPriceId 7 gives [3, 7] with 7
     * selected. With flag 8 on and customerTagId 12 among tags 11 and 12, the list is [3, 7, tag
     * 11, tag 12] with tag 12 selected.
     */
    private void showCustomerPriceDialog() {
        // Captured before the fallback below can change the ids, so a later save after the
        // fallback counts as a change in handleSaved.
        this.savedCustomerPriceId = this.corporationSetting.customerPriceId;
        this.savedCustomerTagId = this.corporationSetting.customerTagId;
        List priceList = new ArrayList();
        boolean select = false;
        int i;
        // price types are selectable unless tags are enabled and a tag is the current default
        if ((this.corporationSetting.customerFlag & 8L) == 0L || this.corporationSetting.customerTagId == 0L) {
            // Disabled price types are skipped, so list positions do not match positions in
            // priceTypeList.
            List<ProductSetting.PriceType> priceTypeList = DIProvider.getStockManager().getSyncManager().getProductSettingCopy().priceTypeList;
            for (i = 0; i < priceTypeList.size(); i++) {
                QuotePrice quotePrice = new QuotePrice();
                ProductSetting.PriceType priceType = priceTypeList.get(i);
                quotePrice.priceType = priceType;
                if (priceType.priceTypeStatus) {
                    if (priceType.priceTypeId == this.corporationSetting.customerPriceId) {
                        quotePrice.select = true;
                        this.binding.sjiAddCustomer.setSettingText(priceType.priceTypeName);
                        select = true;
                    } else {
                        quotePrice.select = false;
                    }

                    priceList.add(quotePrice);
                }
            }

            // Tags are enabled but no tag is the default here, so the tags are offered unselected
            // after the price types.
            if ((this.corporationSetting.customerFlag & 8L) != 0L && this.corporationSetting.customerTagId == 0L) {
                for (i = 0; i < customerTags.size(); i++) {
                    QuotePrice quotePrice = new QuotePrice();
                    quotePrice.customerTag = (CustomerTag) customerTags.get(i);
                    quotePrice.select = false;
                    priceList.add(quotePrice);
                }
            }
        } else {
            // A tag is the current default, so no price type is marked and the match is searched
            // among the tags.
            List<ProductSetting.PriceType> priceTypeList = DIProvider.getStockManager().getSyncManager().getProductSettingCopy().priceTypeList;
            for (i = 0; i < priceTypeList.size(); i++) {
                QuotePrice quotePrice = new QuotePrice();
                ProductSetting.PriceType priceType = priceTypeList.get(i);
                if (priceType.priceTypeStatus) {
                    quotePrice.priceType = priceType;
                    quotePrice.select = false;
                    priceList.add(quotePrice);
                }
            }

            for (i = 0; i < customerTags.size(); ++i) {
                QuotePrice quotePrice = new QuotePrice();
                CustomerTag customerTag = (CustomerTag) customerTags.get(i);
                quotePrice.customerTag = customerTag;
                if (customerTag.tagId == this.corporationSetting.customerTagId) {
                    quotePrice.select = true;
                    this.binding.sjiAddCustomer.setSettingText(customerTag.tagName);
                    select = true;
                } else {
                    quotePrice.select = false;
                }

                priceList.add(quotePrice);
            }
        }

        // When neither a price type nor a tag matched, the first entry is selected and its price
        // id is written into corporationSetting locally with tag id 0; nothing is saved until the
        // user picks. Price types come before tags in the list, so this fallback expects at least
        // one enabled price type.
        if (!select) {
            ((QuotePrice) priceList.get(0)).select = true;
            this.binding.sjiAddCustomer.setSettingText(((QuotePrice) priceList.get(0)).priceType.priceTypeName);
            this.corporationSetting.customerPriceId = ((QuotePrice) priceList.get(0)).priceType.priceTypeId;
            this.corporationSetting.customerTagId = 0L;
        }

        this.customerPriceDialog = new ChooseQuotePriceDialog(this.hostActivity3, priceList,
                R.style.BottomDialog);
        this.customerPriceDialog.setOnPriceSelectListener(this::onCustomerPriceSelected);
    }

    /**
     * Same list building as showCustomerPriceDialog but for the guest price and tag ids, shown on
     * the default customer row and with its own dialog title.
     */
    private void showGuestPriceDialog() {
        this.savedGuestPriceId = this.corporationSetting.guestPriceId;
        this.savedGuestTagId = this.corporationSetting.guestTagId;
        List priceList = new ArrayList();
        boolean select = false;
        int i;
        // price types are selectable unless tags are enabled and a tag is the current default
        if ((this.corporationSetting.customerFlag & 8L) == 0L || this.corporationSetting.guestTagId == 0L) {
            List<ProductSetting.PriceType> priceTypeList = DIProvider.getStockManager().getSyncManager().getProductSettingCopy().priceTypeList;
            for (i = 0; i < priceTypeList.size(); i++) {
                QuotePrice quotePrice = new QuotePrice();
                ProductSetting.PriceType priceType = priceTypeList.get(i);
                quotePrice.priceType = priceType;
                if (priceType.priceTypeStatus) {
                    if (priceType.priceTypeId == this.corporationSetting.guestPriceId) {
                        quotePrice.select = true;
                        this.binding.sjiDefaultCustomer.setSettingText(priceType.priceTypeName);
                        select = true;
                    } else {
                        quotePrice.select = false;
                    }

                    priceList.add(quotePrice);
                }
            }

            if ((this.corporationSetting.customerFlag & 8L) != 0L && this.corporationSetting.guestTagId == 0L) {
                for (i = 0; i < customerTags.size(); i++) {
                    QuotePrice quotePrice = new QuotePrice();
                    quotePrice.customerTag = (CustomerTag) customerTags.get(i);
                    quotePrice.select = false;
                    priceList.add(quotePrice);
                }
            }
        } else {
            List<ProductSetting.PriceType> priceTypeList = DIProvider.getStockManager().getSyncManager().getProductSettingCopy().priceTypeList;
            for (i = 0; i < priceTypeList.size(); i++) {
                QuotePrice quotePrice = new QuotePrice();
                ProductSetting.PriceType priceType = priceTypeList.get(i);
                if (priceType.priceTypeStatus) {
                    quotePrice.priceType = priceType;
                    quotePrice.select = false;
                    priceList.add(quotePrice);
                }
            }

            for (i = 0; i < customerTags.size(); ++i) {
                QuotePrice quotePrice = new QuotePrice();
                CustomerTag customerTag = (CustomerTag) customerTags.get(i);
                quotePrice.customerTag = customerTag;
                if (customerTag.tagId == this.corporationSetting.guestTagId) {
                    quotePrice.select = true;
                    this.binding.sjiDefaultCustomer.setSettingText(customerTag.tagName);
                    select = true;
                } else {
                    quotePrice.select = false;
                }

                priceList.add(quotePrice);
            }
        }

        if (!select) {
            ((QuotePrice) priceList.get(0)).select = true;
            this.binding.sjiDefaultCustomer.setSettingText(((QuotePrice) priceList.get(0)).priceType.priceTypeName);
            // Unlike the customer fallback, this also records the default as selectedGuestPrice so
            // a later save can update the visitor cart.
            this.selectedGuestPrice = (QuotePrice) priceList.get(0);
            this.corporationSetting.guestPriceId = ((QuotePrice) priceList.get(0)).priceType.priceTypeId;
            this.corporationSetting.guestTagId = 0L;
        }

        this.guestPriceDialog = new ChooseQuotePriceDialog(this.hostActivity3, priceList,
                this.getString(R.string.choose_default_customer_price), R.style.BottomDialog);
        this.guestPriceDialog.setOnPriceSelectListener(this::onGuestPriceSelected);
    }

    /**
     * Applies a pick to a copy of the setting and saves it; the row text changes at once, and the
     * stored setting is replaced only when the server replies.
     */
    private void onCustomerPriceSelected(int index, QuotePrice quotePrice) {
        CorporationSetting updated = (CorporationSetting) SerializeUtils.copyObject(this.corporationSetting);
        if (quotePrice.customerTag == null) {
            updated.customerPriceId = quotePrice.priceType.priceTypeId;
            updated.customerTagId = 0L;
            this.binding.sjiAddCustomer.setSettingText(quotePrice.priceType.priceTypeName);
        } else {
            // Choosing a tag leaves customerPriceId unchanged; only the tag id is set.
            updated.customerTagId = quotePrice.customerTag.tagId;
            this.binding.sjiAddCustomer.setSettingText(quotePrice.customerTag.tagName);
        }

        this.saveCorporationSetting(updated);
    }

    private void onGuestPriceSelected(int index, QuotePrice quotePrice) {
        // Stored before saving so handleSaved can push this choice into the visitor cart if the
        // guest ids changed.
        this.selectedGuestPrice = quotePrice;
        CorporationSetting updated = (CorporationSetting) SerializeUtils.copyObject(this.corporationSetting);
        if (quotePrice.customerTag == null) {
            updated.guestPriceId = quotePrice.priceType.priceTypeId;
            updated.guestTagId = 0L;
            this.binding.sjiDefaultCustomer.setSettingText(quotePrice.priceType.priceTypeName);
        } else {
            updated.guestTagId = quotePrice.customerTag.tagId;
            this.binding.sjiDefaultCustomer.setSettingText(quotePrice.customerTag.tagName);
        }

        this.saveCorporationSetting(updated);
    }

    private void onBackClick(View v) {
        StatisticsUtils.onEventPlaceholder("Set_Client_Return");
        this.hostActivity3.finish();
    }

    /**
     * Sets the balance, finance and clear-debt switches from bits 1, 2 and 4 of customerFlag; the
     * balance row is shown only when bit 256 of departmentFlag is set.
     */
    private void refreshCustomerFlags() {
        this.binding.rlCustomerBalance.setVisibility(
                (this.corporationSetting.departmentFlag & 256L) != 0L ? View.VISIBLE : View.GONE);
        this.binding.scCustomerBalance.setChecked((this.corporationSetting.customerFlag & 1L) != 0L);
        this.binding.scCustomerFinance.setChecked((this.corporationSetting.customerFlag & 2L) != 0L);
        this.binding.scCustomerClearDebt.setChecked((this.corporationSetting.customerFlag & 4L) != 0L);
        // The debt type row is visible only while the balance switch is on, using the state just
        // set above.
        this.binding.sjiDebtCalculate.setVisibility(this.binding.scCustomerBalance.isChecked() ?
                View.VISIBLE : View.GONE);
        this.binding.sjiDebtCalculate.setSettingText(getDebtTypeText(this.corporationSetting.totalDebtType));
    }

    private void onCustomerBalanceChecked(CompoundButton v, boolean isChecked) {
        // Saves only when the switch state and bit 1 disagree; this prevents a save loop when
        // refreshCustomerFlags sets the switch from the stored value.
        if ((isChecked && (this.corporationSetting.customerFlag & 1) == 0) || (!isChecked && (this.corporationSetting.customerFlag & 1) != 0)) {
            CorporationSetting updated = (CorporationSetting) SerializeUtils.copyObject(this.corporationSetting);
            if (isChecked) {
                updated.customerFlag = (int) ((long) updated.customerFlag | 1L);
            } else {
                // -2L has every bit set except bit 0, so the AND clears only the balance bit; -3L
                // and -5L below clear bits 2 and 4 in the same way.
                updated.customerFlag = (int) ((long) updated.customerFlag & -2L);
            }

            this.saveCorporationSetting(updated);
        }

    }

    /**
     * Same guarded toggle as the balance switch, using bit 2 of customerFlag.
     */
    private void onCustomerFinanceChecked(CompoundButton v, boolean isChecked) {
        if ((isChecked && (this.corporationSetting.customerFlag & 2) == 0) || (!isChecked && (this.corporationSetting.customerFlag & 2) != 0)) {
            CorporationSetting updated = ((CorporationSetting) SerializeUtils.copyObject(this.corporationSetting));
            if (isChecked) {
                updated.customerFlag = (int) ((long) updated.customerFlag | 2L);
            } else {
                updated.customerFlag = (int) ((long) updated.customerFlag & -3L);
            }

            this.saveCorporationSetting(updated);
        }

    }

    /**
     * Same guarded toggle, using bit 4 of customerFlag.
     */
    private void onCustomerClearDebtChecked(CompoundButton v, boolean isChecked) {
        if ((isChecked && (this.corporationSetting.customerFlag & 4) == 0) || (!isChecked && (this.corporationSetting.customerFlag & 4) != 0)) {
            CorporationSetting updated = (CorporationSetting) SerializeUtils.copyObject(this.corporationSetting);
            if (isChecked) {
                updated.customerFlag = (int) ((long) updated.customerFlag | 4L);
            } else {
                updated.customerFlag = (int) ((long) updated.customerFlag & -5L);
            }

            this.saveCorporationSetting(updated);
        }

    }

    /**
     * A reload follows because the tag screen may have changed tags or the tag flag, which affects
     * both price lists.
     */
    private void onCustomerTagResult(int resultCode, Intent data) {
        // Any result other than RESULT_OK keeps the current setting without reloading.
        if (resultCode == RESULT_OK) {
            this.loadCorporationSetting();
        }

    }

    private void onDebtTypeSelected(int index, ListSelectBean item) {
        CorporationSetting updated = (CorporationSetting) SerializeUtils.copyObject(this.corporationSetting);
        // The dialog position is stored directly as totalDebtType, so the item order in
        // showDebtTypeDialog must stay 0 then 1.
        updated.totalDebtType = index;
        this.saveCorporationSetting(updated);
    }

    /**
     * Two choices: position 0 is bill arrears minus customer balance and position 1 is document
     * arrears; the one matching totalDebtType is preselected.
     */
    private void showDebtTypeDialog() {
        List items = new ArrayList();
        items.add(new ListSelectBean(this.getString(R.string.accumulated_bill_arrears_minus_customer_balance),
                this.corporationSetting.totalDebtType == 0));
        items.add(new ListSelectBean(this.getString(R.string.accumulated_document_arrears),
                this.corporationSetting.totalDebtType == 1));
        BottomListDialog dialog = new BottomListDialog<>(this.hostActivity3, items,
                getString(R.string.select_debtType), R.style.BottomDialog);
        dialog.setOnItemSelectedListener((index, item) -> onDebtTypeSelected(index, (ListSelectBean) item));
        dialog.show();
    }

    /**
     * Shows a loading dialog, fetches the setting and, on success, stores it and continues with
     * refreshCustomerTagState.
     */
    private void loadCorporationSetting() {
        this.showLoadingDialog("");
        this.addSubscription(DIProvider.getStockManager().getSyncManager().loadCorporationSetting(new ResultCallback<CorporationSetting>() {
            public void onResult(CorporationSetting result) {
                handleCorporationSetting(result);
            }

            // Without a setting nothing on this screen can be drawn, so a failed load closes the
            // screen.
            public void onError(Throwable error) {
                dismissDialog();
                onBackPressed();
            }

            public void handleCorporationSetting(CorporationSetting result) {
                dismissDialog();
                corporationSetting = result;
                refreshCustomerTagState();
            }
        }));
    }

    /**
     * With bit 8 set, the tags must be loaded before the price dialogs are built because both
     * lists may include tags; otherwise the tag row shows the not-open text and the dialogs are
     * built from price types only.
     */
    private void refreshCustomerTagState() {
        if ((this.corporationSetting.customerFlag & 8) != 0) {
            this.loadCustomerTags();
        } else {
            this.binding.sjiCustomerTag.setSettingText(R.string.no_open);
            this.refreshCustomerFlags();
            this.showCustomerPriceDialog();
            this.showGuestPriceDialog();
        }

    }

    /**
     * On success, replaces customerTags, shows the count, then fills the switches and builds both
     * price dialogs.
     */
    private void loadCustomerTags() {
        this.addSubscription(DIProvider.getStockManager().getSyncManager().loadCustomerTagList(new ResultCallback<List<CustomerTag>>() {
            public void onResult(List<CustomerTag> result) {
                handleCustomerTags(result);
            }

            public void onError(Throwable error) {
                // On failure only the count text (0) is set; switches and price dialogs are not
                // refreshed, so earlier dialogs stay in use.
                binding.sjiCustomerTag.setSettingText(getString(R.string.dozon_format, 0));
            }

            public void handleCustomerTags(List<CustomerTag> result) {
                customerTags.clear();
                customerTags.addAll(result);
                binding.sjiCustomerTag.setSettingText(getString(R.string.dozon_format, result.size()));
                refreshCustomerFlags();
                showCustomerPriceDialog();
                showGuestPriceDialog();
            }
        }));
    }

    /**
     * Sends the edited copy to the server; corporationSetting itself is left unchanged until the
     * reply arrives.
     */
    private void saveCorporationSetting(CorporationSetting updated) {
        this.showLoadingDialog("");
        this.addSubscription(this.customerManager.updateCorporationSetting4(updated,
                new ResultCallback<CorporationSetting>() {
                    public void onResult(CorporationSetting result) {
                        handleSaved(result);
                    }

                    // The screen is redrawn from the unchanged corporationSetting, which reverts
                    // the switch or price text the user just changed.
                    public void onError(Throwable error) {
                        dismissDialog();
                        ApiException clientException = ApiException.wrap(error);
                        refreshCustomerTagUi(CustomerSettingActivity.this);
                        // Only this error code shows the server message in a dialog; other errors
                        // are silent apart from the redraw.
                        if (clientException.getCode() == 1500078) {
                            new OneButtonDialog.Builder().setTitle(clientException.getMsg()).create(hostActivity3).show();
                        }
                    }

                    public void handleSaved(CorporationSetting result) {
                        // Posts an empty event on the shared thread manager once the save
                        // succeeds, before the screen is redrawn.
                        ThreadManager.getInstance().postEvent(new BasicDataManager.EmptyEvent());
                        dismissDialog();
                        corporationSetting = result;
                        // Compares against the ids captured when the dialogs were last built, so
                        // only real changes to the customer default are counted.
                        if (corporationSetting.customerTagId != savedCustomerTagId
                                || corporationSetting.customerPriceId != savedCustomerPriceId) {
                            StatisticsUtils.onEventPlaceholder("Set_Client_ClientPriceMod");
                        }

                        if (corporationSetting.guestTagId != savedGuestTagId
                                || corporationSetting.guestPriceId != savedGuestPriceId) {
                            StatisticsUtils.onEventPlaceholder("Set_Client_TouristPriceMod");
                            ShoppingCart cart = shoppingCartManager.getCart();
                            // The cart's price defaults are rewritten only for a visitor cart with
                            // no products, so existing line prices are never recalculated here.
                            if (cart.isVisitor() && cart.productCount == 0) {
                                shoppingCartManager.clearShoppingCartPriceCache();
                                ShoppingCart tempCart = shoppingCartManager.getCart();
                                if (selectedGuestPrice.customerTag == null) {
                                    // A plain price type sets tag id 0 and ratio 1.0; a tag choice
                                    // also stores its tag id and price ratio, in the value cache
                                    // and on the cart.
                                    ValueCache.getInstance().put("shoppingCartPriceIndex", "" + selectedGuestPrice.priceType.index, false);
                                    tempCart.customerTagId = 0L;
                                    tempCart.customerTagPriceRatio = 1.0D;
                                    tempCart.customerDefaultPriceIndex = selectedGuestPrice.priceType.index;
                                } else {
                                    ValueCache.getInstance().put("shoppingCartPriceIndex", "" + selectedGuestPrice.customerTag.priceIndex, false);
                                    ValueCache.getInstance().put("shoppingCartPriceTagId", "" + selectedGuestPrice.customerTag.tagId, false);
                                    ValueCache.getInstance().put("shoppingCartPriceTagRatio", "" + selectedGuestPrice.customerTag.priceRatio, false);
                                    tempCart.customerDefaultPriceIndex = selectedGuestPrice.customerTag.priceIndex;
                                    tempCart.customerTagId = selectedGuestPrice.customerTag.tagId;
                                    tempCart.customerTagPriceRatio = selectedGuestPrice.customerTag.priceRatio;
                                }

                                // After the updated cart is assigned, a snapshot marked inactive
                                // is posted so other listeners see the new cart.
                                shoppingCartManager.assignCart(tempCart);
                                OrderManager.CartSnapshot snapshot = new OrderManager.CartSnapshot(tempCart);
                                snapshot.active = false;
                                ThreadManager.getInstance().postEvent(snapshot);
                            }
                        }

                        // Rebuilds the views and dialogs, which also recaptures the saved ids for
                        // the next comparison.
                        refreshCustomerTagUi(CustomerSettingActivity.this);
                    }
                }));
    }

    /**
     * Redraws the given activity by running refreshCustomerTagState; both save callbacks call it.
     */
    private static void refreshCustomerTagUi(CustomerSettingActivity activity) {
        activity.refreshCustomerTagState();
    }

    /**
     * Reloads the industry count every time the screen returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshIndustryCount();
    }
}
