/*
 * Shows one customer company's details and lets the user change its default price, customer tag
 * and cloud-order address, or open related screens. start passes the company and customer ids as
 * extras and onPreInit reads them. initData then asks the injected presenter to load the company,
 * and showCompany stores it, rebuilds the price dialog and renders the fields. Each edit takes the
 * object returned by SerializeUtils.copyObject for the stored company, changes one field on it and
 * hands it to presenter.saveCustomerCompany with the customer id. Handlers that read company rely
 * on showCompany having run, since the field is null until then.
 */
package com.cytatix.operator.biz.customer.company;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cytatix.operator.biz.customer.debtflow.DebtFlowActivity;
import com.cytatix.operator.biz.customer.financeflow.FinanceFlowActivity;
import com.cytatix.operator.biz.customer.historyorder.HistoryOrderActivity;
import com.cytatix.operator.biz.customer.productrecord.ProductRecordActivity;
import com.cytatix.operator.databinding.ActivityCustomerCompanyDetailBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.CorpSettingRead;
import com.cytatix.operator.pojo.CustomerCompany;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.QuotePrice;
import com.cytatix.operator.pojo.SimpleSelectBean;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChooseQuotePriceDialog;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CustomerCompanyDetailActivity extends CustomerCompanyDetailActivityBase
        implements CustomerCompanyView, View.OnClickListener {

    @Inject
    CustomerCompanyPresenterImpl presenter;

    /**
     * Launches through ActivityLauncher so resultCallback receives this screen's result; the extra
     * keys must match those read in onPreInit.
     */
    public static void start(Activity activity, long companyId, long customerId, ActivityLauncher.ResultCallback resultCallback) {
        Intent intent = new Intent(activity, CustomerCompanyDetailActivity.class);
        intent.putExtra("company_id", companyId);
        intent.putExtra("customer_id", customerId);
        ActivityLauncher.forActivity(activity).startActivityForResult(intent, resultCallback);
    }

    private long companyId;
    private long customerId;

    /**
     * The last company passed to showCompany; edits change the object returned by
     * SerializeUtils.copyObject rather than this field.
     */
    private CustomerCompany company;
    /**
     * Decimal scale used for every money figure; set to 2 in onPreInit.
     */
    private int moneyScale;

    /**
     * Null until showCompany first builds it, and replaced on each later showCompany.
     */
    private ChooseQuotePriceDialog priceDialog;

    @Override
    protected CustomerCompanyPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected ActivityCustomerCompanyDetailBinding createBinding() {
        return ActivityCustomerCompanyDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showCompany(CustomerCompany company) {
        this.company = company;
        showPriceDialog();
        renderDetail();
    }

    @Override
    public void showLoadFailed() {
        // A failed load closes the host activity instead of leaving an empty screen.
        hostActivity.finish();
    }

    @Override
    public long getCompanyId() {
        return companyId;
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        moneyScale = 2;
        // A missing extra reads as 0 for either id, and that 0 is then used in loadCompany and in
        // every screen launched from here.
        companyId = getIntent().getLongExtra("company_id", 0);
        customerId = getIntent().getLongExtra("customer_id", 0);
    }

    @Override
    protected void onPostInit() {
        binding.topBar.setRightOnClickListener(this::onTopBarRightClick);
        // All these rows route to onClick, which dispatches on the view id.
        setClickListeners(this, binding.sjiNearDeal, binding.sjiDefaultPrice, binding.sjiOrderDebt,
                binding.tvFinanceFlow, binding.sjiHistoryOrder, binding.sjiCloudOrderAddress,
        binding.sjiAssociationMembers);
    }

    @Override
    protected void initData() {
        presenter.loadCompany(companyId);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.sji_default_price:
                // Taps on the default-price row before the company loads do nothing, because the
                // dialog does not exist yet.
                if (priceDialog != null)
                    priceDialog.show();
                break;
            case R.id.sji_near_deal:// 配货记录
                intent = new Intent(hostActivity, ProductRecordActivity.class);
                intent.putExtra("productRecordId", companyId);
                startActivity(intent);
                break;
            case R.id.sji_order_debt:// 欠款流水
                // Like the history screen, the debt flow receives the company id under the
                // customer_id key.
                startActivity(new Intent(hostActivity, DebtFlowActivity.class).putExtra("customer_id", companyId));
                break;
            case R.id.tv_finance_flow:// 收支流水
                intent = new Intent(hostActivity, FinanceFlowActivity.class);
                // The finance flow receives the whole company in serialized form rather than an
                // id.
                intent.putExtra("customer_company", SerializeUtils.serialize(company));
                startActivity(intent);
                break;
            case R.id.sji_history_order:// 历史订单
                intent = new Intent(hostActivity, HistoryOrderActivity.class);
                intent.putExtra("customer_id", companyId);
                // Uses the support-activity launcher so onHistoryOrderResult receives the history
                // screen's result code.
                ActivityLauncher.forSupportActivity(hostActivity).startActivityForResult(intent,
                        this::onHistoryOrderResult);
                break;
            case R.id.sji_cloud_order_address:// 默认收货地址
                showAddressDialog();
                break;
            case R.id.sji_association_members:// 关联会员
                CompanyMembersActivity.start(hostActivity, companyId, customerId);
                break;
            default:
                break;
        }
    }

    private void onTopBarRightClick(Object view) {
        EditCustomerCompanyActivity.launch(hostActivity, company, null, customerId);
    }

    private void renderDetail() {
        // The top bar's right area, which opens the edit screen, is shown only when
        // AuthorityChecker allows it for these fixed arguments.
        AuthorityChecker.setVisibilityByAuthority(3,
                2048L,
                binding.topBar.getRightRelativeLayout());
        // The cloud-order address row appears only when the corporation read data reports cloud
        // support.
        binding.sjiCloudOrderAddress.setVisibility(StoreDataUtils.getCorpRead().isHasCloud() ? View.VISIBLE : View.GONE);
        binding.tvCompanyName.setText(company.companyName);
        binding.sjiAssociationMembers.setSettingText(getString(R.string.person, company.companyMembers));
        binding.tvTurnover.setText(NumberFormatUtils.formatDecimal(company.companySaleAmount, moneyScale));
        binding.tvOrderCount.setText(String.valueOf(company.companyOrderCount));
        // A last sale time of zero or less hides the recent-deal row; otherwise the row shows that
        // time formatted as yyyy-MM-dd.
        if (company.companyLastSaleTime <= 0) {
            binding.sjiNearDeal.setVisibility(View.GONE);
        } else {
            binding.sjiNearDeal.setSettingText(String.format(getString(R.string.near_deal),
                    DateUtils.formatTime(company.companyLastSaleTime, "yyyy-MM-dd")));
            binding.sjiNearDeal.setVisibility(View.VISIBLE);
        }

        // Bit 1 of the corporation's customerFlag shows the balance and total-debt rows; with it
        // clear both rows are hidden and their text is not set.
        if ((DIProvider.getStockManager().getSyncManager().getCorporationSetting().customerFlag & 1L) != 0) {
            binding.sjiBalance.setVisibility(View.VISIBLE);
            binding.tvBalance.setText(NumberFormatUtils.formatDecimal(company.companyBalance, moneyScale));
            binding.sjiTotalDebt.setVisibility(View.VISIBLE);
            binding.tvTotalDebt.setTextColor(getResources().getColor(R.color.kpRed));
            binding.tvTotalDebt.setText(NumberFormatUtils.formatDecimal(company.companyTotalAmount, moneyScale));
        } else {
            binding.sjiBalance.setVisibility(View.GONE);
            binding.sjiTotalDebt.setVisibility(View.GONE);
        }

        // The sign of companyDebtAmount picks the title and the magnitude is shown: -30.5 gives
        // the order_wait_refund title with 30.5 formatted at scale 2, while 0 counts as debt.
        binding.sjiOrderDebt.setTitle(getString(company.companyDebtAmount >= 0 ? R.string.order_debt : R.string.order_wait_refund));
        binding.tvOrderDebt.setText(NumberFormatUtils.formatDecimal(Math.abs(company.companyDebtAmount), moneyScale));


        // 默认收货地址
        binding.sjiCloudOrderAddress.setSettingText(company.cloudOrderAddressType == 0 ? R.string.cloud_order_input_address :
                R.string.customer_default_address);

        // Bit 2 of the same customerFlag decides whether the bottom area is visible.
        binding.flBottom.setVisibility((DIProvider.getStockManager().getSyncManager().getCorporationSetting().customerFlag &
                2L) != 0 ? View.VISIBLE : View.GONE);
    }

    // 构建默认价格选择弹窗
    private void showPriceDialog() {
        // The list is rebuilt from scratch on every call from the corp settings, the CustomerTag
        // items of getCachedBList and the product price types.
        List<QuotePrice> list = new ArrayList<>();
        CorpSettingRead corpSettingRead = DIProvider.getStockManager().getSyncManager().getCorpSettingRead();
        List<CustomerTag> propertyList = DIProvider.getStockManager().getSyncManager().getCachedBList();
        List<ProductSetting.PriceType> priceTypeList = DIProvider.getStockManager().getSyncManager().getProductSettingCopy().priceTypeList;
        // 启用客户等级（标志位8）且已选择客户等级时，显示价格列表和客户等级列表
        if ((corpSettingRead.getCustomerFlag() & 8L) != 0 &&
                ((corpSettingRead.getCustomerFlag() & 8L) == 0 ||
                        company.companyTagId != 0)) {
            // 启用的默认价格列表
            for (int i = 0; i < priceTypeList.size(); i++) {
                // The condition above reduces to bit 8 set and a nonzero tag id: customerFlag 8
                // with companyTagId 5 lands here, while flag 8 with tag id 0, or any flag without
                // bit 8, takes the else branch.
                QuotePrice quotePrice = new QuotePrice();
                quotePrice.priceType = priceTypeList.get(i);
                if (quotePrice.priceType.priceTypeStatus) { // 价格开启才显示
                    quotePrice.select = false;
                    list.add(quotePrice);
                }
            }
            // 客户等级列表
            for (int i = 0; i < propertyList.size(); i++) {
                QuotePrice quotePrice = new QuotePrice();
                quotePrice.customerTag = propertyList.get(i);
                // Only the tag whose id equals companyTagId is marked and names the price row; if
                // none matches, the row keeps its earlier text.
                if (quotePrice.customerTag.tagId == company.companyTagId) {
                    quotePrice.select = true;
                    binding.sjiDefaultPrice.setSettingText(quotePrice.customerTag.tagName);
                } else {
                    quotePrice.select = false;
                }
                // Unlike price types, every tag is added, with no status check.
                list.add(quotePrice);
            }
        } else {
            // 只显示启用的默认价格列表
            for (int i = 0; i < priceTypeList.size(); i++) {
                QuotePrice quotePrice = new QuotePrice();
                quotePrice.priceType = priceTypeList.get(i);
                if (quotePrice.priceType.priceTypeStatus) { // 价格开启才显示
                    // The stored defaultPriceType is compared with the loop index i, so here it is
                    // treated as a position in priceTypeList.
                    if (company != null && i == company.defaultPriceType) {
                        quotePrice.select = true;
                        binding.sjiDefaultPrice.setSettingText(quotePrice.priceType.priceTypeName);
                    } else {
                        quotePrice.select = false;
                    }
                    list.add(quotePrice);
                } else { // 价格关闭
                    // A disabled price type is left out of the dialog, but if it is the company's
                    // default its title still labels the row.
                    if (company != null && i == company.defaultPriceType) {
                        binding.sjiDefaultPrice.setSettingText(quotePrice.priceType.getTitle());
                    }
                }
            }
            // 客户等级价格列表
            if ((corpSettingRead.getCustomerFlag() & 8L) != 0 &&
                    company.companyTagId == 0) {
                // Tags are appended unselected only when bit 8 is on and no tag is chosen, so flag
                // 8 with tag id 0 lists the enabled price types followed by all tags.
                for (int i = 0; i < propertyList.size(); i++) {
                    QuotePrice quotePrice = new QuotePrice();
                    quotePrice.customerTag = propertyList.get(i);
                    quotePrice.select = false;
                    list.add(quotePrice);
                }
            }
        }
        // The new dialog replaces the old one, so the default-price row always opens a list built
        // from the latest company.
        priceDialog = new ChooseQuotePriceDialog(hostActivity, list, R.style.BottomDialog);
        priceDialog.setOnPriceSelectListener(this::onQuotePriceSelected);
    }

    private void onQuotePriceSelected(int position, QuotePrice price) {
        // A row with no customerTag is a price-type row; choosing it stores that type's index and
        // resets companyTagId to 0, which sends the next showPriceDialog to the price-type branch.
        if (price.customerTag == null) { // 选择了普通价格
            CustomerCompany copy = (CustomerCompany) SerializeUtils.copyObject(company);
            copy.defaultPriceType = price.priceType.index;
            copy.companyTagId = 0;
            presenter.saveCustomerCompany(copy, customerId);
        } else { // 选择了等级价格
            // Choosing a tag changes only companyTagId and leaves defaultPriceType as it was.
            CustomerCompany copy = (CustomerCompany) SerializeUtils.copyObject(company);
            copy.companyTagId = price.customerTag.tagId;
            presenter.saveCustomerCompany(copy, customerId);
        }
    }

    private void onHistoryOrderResult(int resultCode, Intent intent) {
        // A successful history-order result is passed on as this screen's own RESULT_OK before it
        // closes.
        if (resultCode == RESULT_OK) {
            hostActivity.setResult(RESULT_OK);
            hostActivity.finish();
        }
    }

    /**
     * Built on first use and kept; later opens only replace its items.
     */
    private BottomListDialog addressDialog;

    private void showAddressDialog() {
        if (addressDialog == null) {
            List<SimpleSelectBean> data = new ArrayList<>();
            // Item ids 0 and 1 are the values written back into cloudOrderAddressType, and the
            // item whose id equals the current type starts selected.
            data.add(new SimpleSelectBean(getString(R.string.cloud_order_input_address), 0L, company.cloudOrderAddressType == 0));
            data.add(new SimpleSelectBean(getString(R.string.customer_default_address), 1L, company.cloudOrderAddressType == 1));
            addressDialog = new BottomListDialog<>(hostActivity, data, getString(R.string.new_cloud_default_order_address), R.style.BottomDialog);
            addressDialog.setOnItemSelectedListener((pos, selected) -> onDefaultAddressSelected(pos, (SimpleSelectBean) selected));
        } else {
            // Rebuilding the items on reuse keeps the selection in line with the company's current
            // cloudOrderAddressType.
            List<SimpleSelectBean> data = new ArrayList<>();
            data.add(new SimpleSelectBean(getString(R.string.cloud_order_input_address), 0L, company.cloudOrderAddressType == 0));
            data.add(new SimpleSelectBean(getString(R.string.customer_default_address), 1L, company.cloudOrderAddressType == 1));
            addressDialog.setItems(data);
        }
        addressDialog.show();
    }

    private void onDefaultAddressSelected(int position, SimpleSelectBean item) {
        CustomerCompany copy = (CustomerCompany) SerializeUtils.copyObject(company);
        // The chosen item's id, 0 or 1, becomes the new cloudOrderAddressType.
        copy.cloudOrderAddressType = item.id.intValue();
        presenter.saveCustomerCompany(copy, customerId);
    }
}
