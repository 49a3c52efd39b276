/*
 * Shows the detail screen for one customer record. The layout takes one of three forms, chosen by
 * the data: a visitor (customerId 0), a record whose status has bit 4 set, or any other customer.
 * onPreInit reads the id, visitor flag and entry type from the launch intent; initData then either
 * asks the presenter to load the record by id or shows the serialized record passed in, and both
 * paths end in showCustomer, which rebuilds the quote price dialog and rebinds the views. Taps
 * pass through one onClick switch to other screens, dialogs or presenter calls, and most edits are
 * made on a serialized copy that the presenter saves. The customer field, the payTypes list and
 * defPayType are state shared by the dialogs and callbacks, so customer must be set before any tap
 * is handled.
 */
package com.cytatix.operator.biz.customer.detail;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cytatix.operator.biz.customer.address.CustomerAddressActivity;
import com.cytatix.operator.biz.customer.balance.CustomerBalanceActivity;
import com.cytatix.operator.biz.customer.category.CustomerCategoryActivity;
import com.cytatix.operator.biz.customer.clearadebt.ClearCustomerDebtActivity;
import com.cytatix.operator.biz.customer.company.CustomerCompanyDetailActivity;
import com.cytatix.operator.biz.customer.company.EditCustomerCompanyActivity;
import com.cytatix.operator.biz.customer.debtflow.DebtFlowActivity;
import com.cytatix.operator.biz.customer.edit.EditCustomerActivity;
import com.cytatix.operator.biz.customer.financeflow.FinanceFlowActivity;
import com.cytatix.operator.biz.customer.historyorder.HistoryOrderActivity;
import com.cytatix.operator.biz.customer.productrecord.ProductRecordActivity;
import com.cytatix.operator.biz.customer.settle.SettleRecordActivity;
import com.cytatix.operator.biz.product.list.ProductListActivity;
import com.cytatix.operator.databinding.ActivityCustomerDetailBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.LocaleManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.CorpSettingRead;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerCategory;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.QuotePrice;
import com.cytatix.operator.pojo.SimpleSelectBean;
import com.cytatix.operator.remote.model.request.ClearDebtOrderRequest;
import com.cytatix.operator.utils.StringUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChooseQuotePriceDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.UsingWarehouseTransferDialog;
import com.paifa.operator.R;

import image.ImageLoader2;

import app.base.ThreadManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Detail screen built on an inherited binding, presenter and hostActivity. It is also the click
 * listener for every view registered in onPostInit.
 */
public class CustomerDetailActivity extends HiltCustomerDetailActivity implements View.OnClickListener {

    /**
     * Session used to check whether staff may see this customer's phone, and to supply the corp
     * id, staff id and staff name in clear debt requests.
     */
    @Inject
    UserSession userManager;
    /**
     * Source of price types, customer tags and corporation settings for the quote price list and
     * for visitor conversion.
     */
    @Inject
    BasicDataManager settingManager;

    /**
     * Record currently shown. It is set by onPreInit when no id is given and replaced by
     * showCustomer. Most handlers use it without a null check, so they rely on it being set first.
     */
    Customer customer;
    /**
     * Decimal places for money amounts. Counts such as salesOrderCount are formatted with 0
     * instead.
     */
    private int decimalScale = 2;
    /**
     * Recreated by showQuotePriceDialog on every showCustomer, so its choices follow the latest
     * record. It is null until the first record is shown, and onClick checks for that.
     */
    private ChooseQuotePriceDialog quotePriceDialog;
    /**
     * cloudAddressDialog is created once and then refilled. payTypeDialog is recreated each time
     * the refund dialog opens.
     */
    private BottomListDialog cloudAddressDialog, payTypeDialog;
    /**
     * Launch flag that is passed to the edit screen only when the shown record has customerId 0.
     */
    private boolean isVisitor;
    /**
     * Refund methods. setPayTypes replaces the contents of this same list instead of the
     * reference; showReturnMoneyDialog will not open while it is empty.
     */
    private List<PayType> payTypes = new ArrayList<>();
    /**
     * Id from the launch intent. 0 means the record comes from the serialized extra instead of a
     * load. It is also the id that onQuotePriceSelected sends for default-status records.
     */
    private long customerId;
    /**
     * Entry type from the intent, 31 when absent. It only chooses which not-found message
     * showCustomer displays.
     */
    private int enterType;
    /**
     * Refund method currently chosen in the refund dialog. It is reset to null whenever that
     * dialog is dismissed.
     */
    private PayType defPayType;

    /**
     * Builds the intent with the same extra keys that onPreInit reads. The customer is serialized
     * to bytes and added only when non-null. A caller passing customerId 0 must therefore also
     * pass a customer, because onPreInit then takes the record from this extra alone.
     */
    public static void start(Context context, long customerId, Customer customer, int enterType, boolean isVisitor) {
        Intent intent = new Intent(context, CustomerDetailActivity.class);
        intent.putExtra("customer_enter_type", enterType);
        intent.putExtra("customer_id", customerId);
        intent.putExtra("Visitor", isVisitor);
        if (customer != null) {
            intent.putExtra("customer", SerializeUtils.serialize(customer));
        }
        context.startActivity(intent);
    }

    /**
     * Copies the given methods into the existing list. addAll throws on a null argument.
     */
    public void setPayTypes(List<PayType> payTypes) {
        this.payTypes.clear();
        this.payTypes.addAll(payTypes);
    }

    @Override
    protected ActivityCustomerDetailBinding createBinding() {
        return ActivityCustomerDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * Finishes the host activity directly, without going through back handling as goBack does.
     */
    public void closeActivity() {
        hostActivity.finish();
    }

    public void goBack() {
        onBackPressed();
    }

    /**
     * Single path for displaying a record. A null customer, or one without customerEntity, shows a
     * not-found toast (message picked by enterType 31 or any other value) and leaves the screen.
     * Otherwise the field is replaced, the quote dialog is rebuilt, and then every view is bound;
     * both steps read the new field.
     */
    public void showCustomer(Customer customer) {
        if (customer == null || customer.customerEntity == null) {
            showToastResId(enterType == 31
                    ? R.string.customer_inexistence1 : R.string.customer_inexistence2);
            goBack();
            return;
        }
        this.customer = customer;
        showQuotePriceDialog();
        bindCustomerInfo();
    }

    @Override
    protected void onPreInit() {
        // A missing id reads as 0, which sends initData down the pass-in path.
        customerId = getIntent().getLongExtra("customer_id", 0);
        isVisitor = getIntent().getBooleanExtra("Visitor", false);
        enterType = getIntent().getIntExtra("customer_enter_type", 31);

        // The serialized extra is used only when there is no id. With an id, initData loads a
        // current record through the presenter instead.
        if (customerId == 0) {
            customer = SerializeUtils.deserialize(getIntent().getByteArrayExtra("customer"));
        }
    }

    @Override
    protected CustomerDetailPresenter createPresenter() {
        return new CustomerDetailPresenter();
    }

    @Override
    protected void onPostInit() {
        // onClick dispatches by view id. A view added here needs a matching case there, and a case
        // whose view is not listed here is never reached.
        setClickListeners(this, binding.tvUserPhone, binding.rlNearDeal, binding.sjiDefaultPrice, binding.rlBalance,
                binding.rlOrderDebt, binding.tvFinanceFlow, binding.tvClearDebt, binding.tvVisitorToCustomer, binding.sjiHistoryOrder,
                binding.sjiCloudOrderAddress, binding.sjiReceiveAddress, binding.llInvalidBind, binding.llCompany,
                binding.llSimpleOrderDebt, binding.rlClosingCost, binding.rlQuotePrice, binding.rlProducts, binding.llCustomerCategory);
        // setChecked calls from bindCustomerInfo and setCloudOpenChecked also fire this listener
        // when the state changes. onCloudSwitchChanged ignores values that match the stored switch
        // type.
        binding.scCloudOpen.setOnCheckedChangeListener(this::onCloudSwitchChanged);
        // Any tap on the right action of the top bar opens the editor for a copy of the customer.
        binding.topBar.setRightOnClickListener(this::onTopBarRightClick);
    }

    /**
     * Only a switch type of exactly 2 turns the switch on. bindCustomerInfo, by contrast, treats
     * any non-zero value as on.
     */
    public void setCloudOpenChecked(int visitCloudSwitchType) {
        binding.scCloudOpen.setChecked(visitCloudSwitchType == 2);
    }

    @Override
    protected void initData() {
        // Language id 4 gets an edit icon on the top bar and a 12sp company title.
        if (LocaleUtils.resolveLanguageId() == 4) {
            binding.topBar.setRightIcon(R.mipmap.edit);
            binding.tvCompanyNameTitle.setTextSize(12);
        }
        // The right action starts hidden. bindCustomerInfo shows it through the authority check
        // for visitors and ordinary customers, and hides it for default-status records.
        binding.topBar.getRightRelativeLayout().setVisibility(View.GONE);
        // Runs on both paths. showReturnMoneyDialog makes the same call again when payTypes is
        // empty.
        presenter.loadCustomerLevels();
        // A non-zero id loads asynchronously through the presenter. With 0, the record from the
        // intent is shown at once under the tourist title.
        if (customerId != 0) {
            binding.topBar.setTitle(R.string.customer_detail);
            presenter.loadCustomer(customerId);
        } else {
            binding.topBar.setTitle(R.string.tourist_detail);
            showCustomer(customer);
        }
    }


    /**
     * Stores the new switch type on the shown customer and posts a CustomerChangedEvent through
     * ThreadManager. The switch view itself is not changed here.
     */
    public void updateVisitCloudSwitchType(int visitCloudSwitchType) {
        customer.visitCloudSwitchType = visitCloudSwitchType;
        ThreadManager.getInstance().postEvent(new BasicDataManager.CustomerChangedEvent());
    }

    /**
     * Shows a one-button dialog with the message as its title and a confirm label.
     */
    public void showOneButtonDialog(String msg) {
        new OneButtonDialog.Builder().setTitle(msg)
                .setBottomText(getString(R.string.confirm))
                .create(hostActivity).show();
    }

    public void setTopBarTitle(String title) {
        binding.topBar.setTitle(title);
    }

    /**
     * 客户绑定信息
     */
    private void bindCustomerInfo() {

        // 游客信息填充
        if (customer.customerEntity.customerId == 0) {
            // Visitor branch, taken when customerEntity.customerId is 0. One authority check (code
            // 3, bit 2048) sets the visibility of the edit action, the bottom bar and the
            // convert-to-customer button together.
            AuthorityChecker.setVisibilityByAuthority(3, 2048L,
                    binding.topBar.getRightRelativeLayout(), binding.flBottom, binding.tvVisitorToCustomer);

            // CustomerInfo
            binding.llCustomer.setVisibility(View.VISIBLE);
            // Visitors never show the cloud badge or the invalid-bind row. They show the visit
            // count and the cloud switch instead of the detail rows.
            binding.ivCloudChecked.setVisibility(View.GONE);
            binding.llInvalidBind.setVisibility(View.GONE);
            binding.llCustomerInfo.setVisibility(View.VISIBLE);
            binding.llVisitNum.setVisibility(View.VISIBLE);
            // n_times is a format string filled with visitNum; for example, 5 visits fills the
            // resource text with 5.
            binding.tvVisitNum.setText(String.format(getString(R.string.n_times), customer.customerEntity.visitNum));

            // CustomerDetail
            binding.llCustomerDetail.setVisibility(View.GONE);
            binding.llDefaultCustomer.setVisibility(View.GONE);
            binding.llVisitCustomer.setVisibility(View.VISIBLE);

            // Any non-zero stored type turns the switch on. Because onCloudSwitchChanged compares
            // against this same field, this programmatic change sends nothing to the presenter.
            binding.scCloudOpen.setChecked(customer.visitCloudSwitchType != 0);

            // The bottom menu is hidden and the bar made transparent, so only the convert button
            // can remain, and only when authority allows it.
            binding.llBottomMenu.setVisibility(View.GONE);
            binding.flBottom.setBackgroundColor(ContextCompat.getColor(hostActivity, R.color.transparent));
            binding.bottomLine.setVisibility(View.GONE);

            binding.llCustomerCategory.setVisibility(View.GONE);
        } else if ((customer.customerEntity.customerStatus & 4L) != 0) {
            // >> 默认客户
            binding.topBar.getRightRelativeLayout().setVisibility(View.GONE);
            // CustomerInfo
            binding.llCustomer.setVisibility(View.GONE);
            // Branch for records with status bit 4 set. The header and info sections are hidden in
            // favour of llDefaultCustomer, and the edit action is hidden whatever the authority.
            binding.llCustomerInfo.setVisibility(View.GONE);

            // CustomerDetail
            binding.llCustomerDetail.setVisibility(View.GONE);
            binding.llDefaultCustomer.setVisibility(View.VISIBLE);
            binding.llVisitCustomer.setVisibility(View.GONE);

            // For these records, customerFlag bit 4 alone decides whether there is a bottom bar.
            // When it is set, only the clear debt button shows, with a 16dp left margin.
            if ((DIProvider.getStockManager().getSyncManager().getCorporationSetting().customerFlag
                    & 4L) != 0) {
                binding.flBottom.setVisibility(View.VISIBLE);
                binding.llBottomMenu.setVisibility(View.VISIBLE);
                binding.tvFinanceFlow.setVisibility(View.GONE);
                binding.tvClearDebt.setVisibility(View.VISIBLE);

                // The params are changed and assigned back so the new left margin takes effect.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.tvClearDebt.getLayoutParams();
                params.leftMargin = getResources().getDimensionPixelOffset(R.dimen.dp_16);
                binding.tvClearDebt.setLayoutParams(params);

            } else {
                binding.flBottom.setVisibility(View.GONE);
            }

            binding.tvVisitorToCustomer.setVisibility(View.GONE);

            binding.flBottom.setBackgroundColor(ContextCompat.getColor(hostActivity, R.color.transparent));
            binding.bottomLine.setVisibility(View.GONE);

            binding.llCustomerCategory.setVisibility(View.GONE);
        } else {
            // >> 普通客户
            AuthorityChecker.setVisibilityByAuthority(3, 2048L, binding.topBar.getRightRelativeLayout());
            // CustomerInfo
            binding.llCustomer.setVisibility(View.VISIBLE);
            // >> 云标识
            binding.ivCloudChecked.setVisibility((customer.customerEntity.customerStatus & 0x10L) != 0
                    || (customer.customerEntity.customerStatus & 0x20L) != 0 ? View.VISIBLE : View.GONE);
            // >> 假象微信绑定
            boolean isInvalidBindWx = ((customer.customerEntity.customerStatus & 1L) == 0
                    && (StoreDataUtils.getCorpRead().isHasCloud() && (!StoreDataUtils.getCorpRead().isOpenCustomCloud())
                    && (!UserSession.getInstance().hasPaiFaFlag(16))))
                    && userManager.getStaffRead().hasViewCustomerPhone(customer.customerEntity.handlerStaffId);
            // The invalid-bind row needs all four conditions: status bit 1 clear; a cloud-enabled
            // corporation without custom cloud; session flag 16 absent; and permission to see this
            // customer's phone. The cloud badge above shows when status bit 0x10 or 0x20 is set.
            binding.llInvalidBind.setVisibility(isInvalidBindWx ? View.VISIBLE : View.GONE);
            binding.llCustomerCategory.setVisibility(View.VISIBLE);
            binding.tvCustomerCategory.setText(customer.customerEntity.categoryName);
            binding.llCustomerInfo.setVisibility(View.VISIBLE);
            // Visit count is shown only for visitors. Hiding it here lets the emptiness check
            // further down collapse llCustomerInfo when the other rows are also hidden.
            binding.llVisitNum.setVisibility(View.GONE);

            // CustomerDetail
            binding.llCustomerDetail.setVisibility(View.VISIBLE);
            binding.llDefaultCustomer.setVisibility(View.GONE);
            binding.llVisitCustomer.setVisibility(View.GONE);

            // Company row, five cases. A linked company (companyId > 0) shows its name, a member
            // count and the arrow. Without a link, authority bit 2048 and whether companyName is
            // empty choose between: hiding the row, a read-only name, an add-company prompt, or a
            // name with the arrow.
            if (customer.customerEntity.companyId > 0) {
                binding.llCompany.setVisibility(View.VISIBLE);
                binding.tvCompanyName.setText(customer.customerEntity.companyName);
                // The member text appears only above 1. For example, 3 members fill
                // company_members_format with 3, while 1 or 0 leave it empty.
                binding.tvCompanyMembers.setText(customer.customerEntity.companyMembers > 1
                        ? getString(R.string.company_members_format, customer.customerEntity.companyMembers) : "");
                binding.ivNext.setVisibility(View.VISIBLE);
            } else if (!AuthorityChecker.hasOrderAuthority(2048L)
                    && TextUtils.isEmpty(customer.customerEntity.companyName)) {
                // 没有权限 && 没有企业名称则隐藏
                binding.llCompany.setVisibility(View.GONE);
            } else if (!AuthorityChecker.hasOrderAuthority(2048L)
                    && !TextUtils.isEmpty(customer.customerEntity.companyName)) {
                // 没有权限 && 有企业名称
                binding.llCompany.setVisibility(View.VISIBLE);
                binding.tvCompanyName.setText(customer.customerEntity.companyName);
                binding.tvCompanyMembers.setText("");
                binding.ivNext.setVisibility(View.GONE);
            } else if (AuthorityChecker.hasOrderAuthority(2048L)
                    && TextUtils.isEmpty(customer.customerEntity.companyName)) {
                // 有权限 && 没有企业名称
                binding.llCompany.setVisibility(View.VISIBLE);
                // With authority but no name, the row offers to add a company; onClick then opens
                // the company editor.
                binding.tvCompanyName.setText(R.string.add_company);
                binding.tvCompanyMembers.setText("");
                binding.ivNext.setVisibility(View.VISIBLE);
            } else {
                // 有权限 && 有企业名称
                binding.llCompany.setVisibility(View.VISIBLE);
                binding.tvCompanyName.setText(customer.customerEntity.companyName);
                binding.tvCompanyMembers.setText("");
                binding.ivNext.setVisibility(View.VISIBLE);
            }

            binding.tvProducts.setText(String.valueOf(customer.customerEntity.productNum));

            // Status bit 0x400 controls the repayment reminder row. getRemindText picks the
            // wording from remindType.
            binding.sjiRemind.setVisibility((customer.customerEntity.customerStatus & 0x400L) != 0
                    ? View.VISIBLE : View.GONE);
            binding.sjiRemind.setSettingText((customer.customerEntity.customerStatus & 0x400L) != 0
                    ? getRemindText() : "");

            // Shows the address count through balance_flow_total_format. addressList is
            // dereferenced here, so it must not be null.
            binding.sjiReceiveAddress.setSettingText(
                    getString(R.string.balance_flow_total_format, customer.addressList.size()));
            // Shown only when the corporation has cloud. cloudOrderAddressType 0 picks
            // cloud_order_input_address and any other value picks customer_default_address.
            binding.sjiCloudOrderAddress.setVisibility(StoreDataUtils.getCorpRead().isHasCloud() ? View.VISIBLE : View.GONE); // 云订单默认地址
            binding.sjiCloudOrderAddress.setSettingText(customer.customerEntity.cloudOrderAddressType == 0
                    ? R.string.cloud_order_input_address : R.string.customer_default_address);

            // customerFlag bit 1 chooses between the full money section and the compact debt row.
            // Both are filled with the same debt values further down.
            if ((DIProvider.getStockManager().getSyncManager().getCorporationSetting().customerFlag
                    & 1L) != 0) {
                binding.llCustomerMoney.setVisibility(View.VISIBLE);
                binding.llSimpleOrderDebt.setVisibility(View.GONE);
            } else {
                binding.llCustomerMoney.setVisibility(View.GONE);
                binding.llSimpleOrderDebt.setVisibility(View.VISIBLE);
            }

            binding.flBottom.setVisibility(View.VISIBLE);
            binding.tvVisitorToCustomer.setVisibility(View.GONE);// 游客底部转客户按钮隐藏
            // Bottom bar, four cases on customerFlag bits 2 and 4. Both bits set: finance flow and
            // clear debt side by side. Bit 2 alone: finance flow, restyled orange with white text
            // and a right margin. Bit 4 alone: clear debt with a left margin. Neither: the bar is
            // hidden.
            if ((DIProvider.getStockManager().getSyncManager().getCorporationSetting().customerFlag
                    & 2L) != 0
                    && (DIProvider.getStockManager().getSyncManager().getCorporationSetting().customerFlag
                    & 4L) != 0) {
                binding.llBottomMenu.setVisibility(View.VISIBLE);
                binding.tvFinanceFlow.setVisibility(View.VISIBLE);
                binding.tvClearDebt.setVisibility(View.VISIBLE);
            } else if ((DIProvider.getStockManager().getSyncManager().getCorporationSetting().customerFlag
                    & 2L) != 0) {
                binding.llBottomMenu.setVisibility(View.VISIBLE);
                binding.tvFinanceFlow.setVisibility(View.VISIBLE);
                binding.tvClearDebt.setVisibility(View.GONE);

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.tvFinanceFlow.getLayoutParams();
                params.rightMargin = getResources().getDimensionPixelOffset(R.dimen.dp_16);
                binding.tvFinanceFlow.setBackgroundResource(R.drawable.selector_orange_radius);
                binding.tvFinanceFlow.setTextColor(ContextCompat.getColor(hostActivity, R.color.white));
            } else if ((DIProvider.getStockManager().getSyncManager().getCorporationSetting().customerFlag
                    & 4L) != 0) {
                binding.llBottomMenu.setVisibility(View.VISIBLE);
                binding.tvFinanceFlow.setVisibility(View.GONE);
                binding.tvClearDebt.setVisibility(View.VISIBLE);

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.tvClearDebt.getLayoutParams();
                params.leftMargin = getResources().getDimensionPixelOffset(R.dimen.dp_16);
                binding.tvClearDebt.setLayoutParams(params);
            } else {
                binding.flBottom.setVisibility(View.GONE);
            }
            // Ordinary customers get a white bar with a divider; the other two kinds get a
            // transparent bar without one.
            binding.flBottom.setBackgroundColor(ContextCompat.getColor(hostActivity, R.color.white));
            binding.bottomLine.setVisibility(View.VISIBLE);
        }

        // Common part for all three kinds. The avatar is requested with an abbreviation of the
        // customer name passed alongside it.
        ImageLoader2.getInstance().displayAvatarSmall(customer.customerEntity.customerAvatar, binding.ivUserHead,
                StringUtils.getAbbreviation(customer.customerEntity.customerName));
        binding.tvUserName.setText(customer.customerEntity.customerName);
        // Phone and customer number, four cases on which of the two is empty. The phone appears
        // only if the staff may see phones of this handler staff id. It is prefixed with the
        // country code when one exists: country 44 and phone 12345 give "(44) 12345".
        if (!TextUtils.isEmpty(customer.customerEntity.customerPhone)
                && !TextUtils.isEmpty(customer.customerEntity.customerNo)) {
            // 手机号码和客户code都存在
            binding.llPhoneAndNo.setVisibility(View.VISIBLE);
            if (!userManager.getStaffRead().hasViewCustomerPhone(customer.customerEntity.handlerStaffId)) {
                binding.tvUserPhone.setVisibility(View.GONE);
            } else {
                binding.tvUserPhone.setVisibility(View.VISIBLE);
                String phoneString = customer.customerEntity.customerPhone;
                if(!TextUtils.isEmpty(customer.customerEntity.phoneCountry) && !TextUtils.isEmpty(phoneString)) {
                    phoneString = String.format("(%s) %s", customer.customerEntity.phoneCountry,phoneString);
                }
                // With both values present, the phone goes through the vertical_line format with
                // an empty second argument, and the number is shown in its own view.
                binding.tvUserPhone.setText(String.format(getString(R.string.vertical_line), phoneString, ""));
            }
            binding.tvUserNo.setVisibility(View.VISIBLE);
            binding.tvUserNo.setText(customer.customerEntity.customerNo);
        } else if (TextUtils.isEmpty(customer.customerEntity.customerPhone)
                && !TextUtils.isEmpty(customer.customerEntity.customerNo)) {
            // 客户code存在，展示客户code,隐藏手机号码
            binding.llPhoneAndNo.setVisibility(View.VISIBLE);
            binding.tvUserPhone.setVisibility(View.GONE);
            binding.tvUserNo.setVisibility(View.VISIBLE);
            binding.tvUserNo.setText(customer.customerEntity.customerNo);
        } else if (!TextUtils.isEmpty(customer.customerEntity.customerPhone)
                && TextUtils.isEmpty(customer.customerEntity.customerNo)) {
            // 手机号码存在，展示手机号码，隐藏客户code
            if (!userManager.getStaffRead().hasViewCustomerPhone(customer.customerEntity.handlerStaffId)) {
                // When only a phone exists and it may not be shown, the whole row is hidden
                // instead of showing an empty line.
                binding.llPhoneAndNo.setVisibility(View.GONE);
            } else {
                binding.llPhoneAndNo.setVisibility(View.VISIBLE);
                binding.tvUserPhone.setVisibility(View.VISIBLE);
                String phoneString = customer.customerEntity.customerPhone;
                if(!TextUtils.isEmpty(customer.customerEntity.phoneCountry) && !TextUtils.isEmpty(phoneString)) {
                    phoneString = String.format("(%s) %s", customer.customerEntity.phoneCountry,phoneString);
                }
                binding.tvUserPhone.setText(phoneString);
                binding.tvUserNo.setVisibility(View.GONE);
            }
        } else {
            binding.llPhoneAndNo.setVisibility(View.GONE);
        }
        // The email row appears only for a non-empty email. A long press on the text and a tap on
        // the copy icon both copy it. Each bind attaches both listeners again, replacing the
        // earlier ones.
        if (!TextUtils.isEmpty(customer.customerEntity.customerEmail)) {
            binding.llUserEmail.setVisibility(View.VISIBLE);
            binding.tvUserEmail.setText(customer.customerEntity.customerEmail);
            binding.tvUserEmail.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Copies the pressed view's own text under the text_copied label. It returns
                    // true to consume the long press, so no click follows.
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText(getString(R.string.text_copied), ((TextView) v).getText()));
                    ToastUtils.showShortRes(R.string.text_copied);
                    return true;
                }
            });
            binding.ivEmailCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads tvUserEmail explicitly, because the view clicked here is the icon, not
                    // the text.
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText(getString(R.string.text_copied), binding.tvUserEmail.getText().toString()));
                    ToastUtils.showShortRes(R.string.text_copied);
                }
            });
        }
        binding.llAddress.setVisibility(TextUtils.isEmpty(customer.getAddress()) ? View.GONE : View.VISIBLE);
        binding.tvAddress.setText(customer.getAddress());
        binding.llHandlerPerson.setVisibility(TextUtils.isEmpty(customer.customerEntity.handlerStaffName)
                ? View.GONE : View.VISIBLE);
        // A null staff name would become the text "null", but TextUtils.isEmpty has already hidden
        // the row in that case.
        binding.tvHandlerPerson.setText(String.valueOf(customer.customerEntity.handlerStaffName));
        binding.llRemark.setVisibility(TextUtils.isEmpty(customer.customerEntity.remark) ? View.GONE : View.VISIBLE);
        binding.tvRemark.setText(!TextUtils.isEmpty(customer.customerEntity.remark) ? customer.customerEntity.remark : "");

        // The info section collapses when all four of its rows are hidden. This must run after
        // those rows are set above, and it overrides the VISIBLE given earlier in the branch.
        if (binding.llHandlerPerson.getVisibility() == View.GONE
                && binding.llRemark.getVisibility() == View.GONE
                && binding.llVisitNum.getVisibility() == View.GONE
                && binding.llAddress.getVisibility() == View.GONE) {
            binding.llCustomerInfo.setVisibility(View.GONE);
        } else {
            binding.llCustomerInfo.setVisibility(View.VISIBLE);
        }

        // CustomerTradeCollect
        if (customer.tradeCollectEntity != null) {
            // Trade summary. A null tradeCollectEntity only hides the recent-deal row. Otherwise a
            // time of 0 or less hides that row, and a positive time is formatted as yyyy-MM-dd
            // into near_deal.
            if (customer.tradeCollectEntity.latestSalesTime <= 0) {
                binding.rlNearDeal.setVisibility(View.GONE);
            } else {
                binding.tvNearDealTime.setText(String.format(getString(R.string.near_deal), DateUtils.formatTime(customer.tradeCollectEntity.latestSalesTime, "yyyy-MM-dd")));
                binding.rlNearDeal.setVisibility(View.VISIBLE);
            }
            // The settlement row also needs authority bit 8192, so without it the settle record
            // screen cannot be opened from here.
            if (customer.tradeCollectEntity.latestSettleTime <= 0 || !AuthorityChecker.hasOrderAuthority(8192L)) {
                binding.rlClosingCost.setVisibility(View.GONE);
            } else {
                binding.tvClosingCostTime.setText(String.format(getString(R.string.closing_time_format), DateUtils.formatTime(customer.tradeCollectEntity.latestSettleTime, "yyyy-MM-dd")));
                binding.rlClosingCost.setVisibility(View.VISIBLE);
            }
            // The record section is hidden when both of its rows are hidden.
            if (binding.rlNearDeal.getVisibility() == View.GONE && binding.rlClosingCost.getVisibility() == View.GONE) {
                binding.llCustomerRecord.setVisibility(View.GONE);
            }

            binding.tvTurnover.setText(NumberFormatUtils.formatDecimal(
                    customer.tradeCollectEntity.salesAmount, decimalScale));
            binding.tvOrderCount.setText(NumberFormatUtils.formatDecimal(
                    customer.tradeCollectEntity.salesOrderCount, 0));
            binding.tvBalance.setText(NumberFormatUtils.formatDecimal(
                    customer.tradeCollectEntity.customerBalance, decimalScale));
            // A negative salesDebt switches the title to order_wait_refund and shows the absolute
            // value. For example, -12.5 is formatted as 12.5 with decimalScale.
            binding.tvOrderDebtTitle.setText(
                    customer.tradeCollectEntity.salesDebt >= 0 ? getString(R.string.order_debt) : getString(R.string.order_wait_refund));
            binding.tvOrderDebt.setText(NumberFormatUtils.formatDecimal(
                    Math.abs(customer.tradeCollectEntity.salesDebt), decimalScale));
            // The same values are bound to the compact row as well, so whichever section
            // customerFlag bit 1 selected has them.
            binding.tvSimpleOrderDebtTitle.setText(
                    customer.tradeCollectEntity.salesDebt >= 0 ? getString(R.string.order_debt) : getString(R.string.order_wait_refund));
            binding.tvSimpleOrderDebt.setText(NumberFormatUtils.formatDecimal(
                    Math.abs(customer.tradeCollectEntity.salesDebt), decimalScale));
            binding.tvTotalDebt.setText(NumberFormatUtils.formatDecimal(customer.tradeCollectEntity.totalSaleDebt, decimalScale));
            binding.tvSimpleTotalDebt.setText(NumberFormatUtils.formatDecimal(customer.tradeCollectEntity.totalSaleDebt, decimalScale));

        } else {
            binding.rlNearDeal.setVisibility(View.GONE);
        }
    }

    /**
     * Handles every view registered in onPostInit by id. Each case reads customer, so a record
     * must already be shown.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the dialer with a tel: URI instead of placing a call. NEW_TASK is set, and a
            // device with no dialer shows current_not_dial.
            case R.id.tv_user_phone:
                try {
                    String phone = "tel:" + customer.customerEntity.customerPhone;
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(phone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtils.showShortRes(R.string.current_not_dial);
                }
                break;
            // Both price rows open the quote price dialog. Customers linked to a company get a
            // toast instead. The dialog is null only before any record has been shown.
            case R.id.rl_quote_price:
            case R.id.sji_default_price:
                if (customer.customerEntity.companyId > 0) {
                    showToastResId(R.string.affiliated_enterprise_edit_invalid);
                    return;
                }
                if (quotePriceDialog != null) {
                    quotePriceDialog.show();
                }
                break;
            // The customer id is sent under the productRecordId key.
            case R.id.rl_near_deal:
                Intent intent = new Intent(hostActivity, ProductRecordActivity.class);
                intent.putExtra("productRecordId", customer.customerEntity.customerId);
                startActivity(intent);
                break;
            // Cloud address editing is refused with a toast for company-linked customers, and
            // silently when status bit 0x80 is set.
            case R.id.sji_cloud_order_address:
                if (customer.customerEntity.companyId > 0) {
                    showToastResId(R.string.affiliated_enterprise_edit_invalid);
                    return;
                }
                if ((customer.customerEntity.customerStatus & 0x80L) != 0) {
                    return;
                }
                showCloudAddressDialog();
                break;
            // The balance screen receives the serialized customer. RESULT_OK reloads the record in
            // onBalanceResult.
            case R.id.rl_balance:
                Intent intentBalance = new Intent(hostActivity, CustomerBalanceActivity.class);
                intentBalance.putExtra("customer", SerializeUtils.serialize(customer));
                ActivityLauncher.forSupportActivity(hostActivity).startActivityForResult(intentBalance,
                        this::onBalanceResult);
                break;
            // Opens the product list with 1 and this customer's unionCorpId.
            case R.id.rl_products:
                ProductListActivity.start(hostActivity, 1,
                        customer.customerEntity.unionCorpId);
                break;
            // Both debt rows open the same debt flow for this customer id.
            case R.id.ll_simple_order_debt:
            case R.id.rl_order_debt:
                Intent debt = new Intent(hostActivity, DebtFlowActivity.class).putExtra("customer_id",
                        customer.customerEntity.customerId);
                startActivity(debt);
                break;
            // Passes -1 and the customer id to SettleRecordActivity.newIntent. RESULT_OK reloads
            // the record.
            case R.id.rl_closing_cost:
                ActivityLauncher.forSupportActivity(hostActivity).startActivityForResult(SettleRecordActivity.newIntent(hostActivity, -1L, customer.customerEntity.customerId), this::onSettleRecordResult);
                break;
            case R.id.tv_finance_flow:
                Intent financeIntent = new Intent(hostActivity, FinanceFlowActivity.class);
                financeIntent.putExtra("customer", SerializeUtils.serialize(customer));
                startActivity(financeIntent);
                break;
            // Clear debt. Without arrears it only shows no_order_debt. A realClearAccountAmount of
            // 0 or more opens the clear screen in clear mode with an empty order list. A negative
            // amount leads to the confirm dialog when customerFlag bit 1 is set, and to the refund
            // method dialog otherwise. tradeCollectEntity must be non-null here.
            case R.id.tv_clear_debt:
                if (!customer.tradeCollectEntity.arrearSaleOrderStatus) {
                    showMessage(getString(R.string.no_order_debt));
                    return;
                }
                if (customer.tradeCollectEntity.realClearAccountAmount >= 0) {
                    Intent clearIntent = new Intent(hostActivity, ClearCustomerDebtActivity.class);
                    ArrayList<Object> objectList = new ArrayList<>();
                    clearIntent.putExtra("clear_model", true);
                    clearIntent.putExtra("order", SerializeUtils.serialize(objectList));
                    clearIntent.putExtra("customer", SerializeUtils.serialize(customer));
                    ActivityLauncher.forSupportActivity(hostActivity).startActivityForResult(clearIntent, this::onClearDebtResult);
                } else {
                    if ((DIProvider.getStockManager().getSyncManager().getCorporationSetting().customerFlag & 1L) != 0) {
                        // true: 客户待还款清账弹窗
                        showClearDebtConfirmDialog();
                    } else {
                        // false: 退款金额弹出方式，立即退款，退款方式弹窗
                        showReturnMoneyDialog();
                    }
                }
                break;
            // Sends only customerEntity, not the whole customer. The chosen category comes back
            // through onCategoryResult.
            case R.id.ll_customer_category:
                Intent categoryIntent = new Intent(hostActivity, CustomerCategoryActivity.class);
                categoryIntent.putExtra("customer", SerializeUtils.serialize(customer.customerEntity));
                ActivityLauncher.forSupportActivity(hostActivity).startActivityForResult(categoryIntent, this::onCategoryResult);
                break;
            // Visitor conversion works on a copy. Status bit 8 follows the cloud switch and bit 1
            // is set. The default price index becomes the position of customerPriceId in the price
            // type list; for example, ids [5, 9, 12] with customerPriceId 9 give index 1. If the
            // id is not found, the copied index is kept.
            case R.id.tv_visitor_to_customer:
                if (customer.customerEntity.customerId == 0) {
                    Customer custInfo = (Customer) SerializeUtils.copyObject(customer);
                    if (customer.visitCloudSwitchType == 0) {
                        custInfo.customerEntity.customerStatus &= ~8L;
                    } else {
                        custInfo.customerEntity.customerStatus |= 8L;
                    }
                    custInfo.customerEntity.customerStatus |= 1L;
                    // 设置游客默认价格
                    List<ProductSetting.PriceType> priceTypes = settingManager.getProductSettingCopy().priceTypeList;
                    long customerPriceId = settingManager.getCorporationSetting().customerPriceId;
                    for (int i = 0; i < priceTypes.size(); i++) {
                        if (priceTypes.get(i).priceTypeId == customerPriceId) {
                            custInfo.customerEntity.defaultPriceTpye = i;
                            break;
                        }
                    }
                    presenter.saveCustomerSkippingDuplicates(custInfo);
                }
                break;
            // History returning RESULT_OK closes this screen too.
            case R.id.sji_history_order:
                Intent historyIntent = new Intent(hostActivity, HistoryOrderActivity.class);
                historyIntent.putExtra("customer_id", customer.customerEntity.customerId);
                ActivityLauncher.forSupportActivity(hostActivity).startActivityForResult(historyIntent,
                        this::onHistoryOrderResult);
                break;
            // Ignored when status bit 0x80 is set. The address screen sends back a whole
            // serialized customer, which onAddressResult shows directly.
            case R.id.sji_receive_address:
                if ((customer.customerEntity.customerStatus & 0x80L) != 0) {
                    return;
                }
                Intent addressIntent = new Intent(hostActivity, CustomerAddressActivity.class);
                addressIntent.putExtra("customer", SerializeUtils.serialize(customer));
                ActivityLauncher.forSupportActivity(hostActivity).startActivityForResult(addressIntent,
                        this::onAddressResult);
                break;
            // Opens InvalidBindWeChatActivity with the serialized customer; no result is awaited.
            case R.id.ll_invalid_bind:
                Intent unbindIntent = new Intent(hostActivity, InvalidBindWeChatActivity.class);
                unbindIntent.putExtra("customer", SerializeUtils.serialize(customer));
                startActivity(unbindIntent);
                break;
            // Ignored when status bit 0x80 is set. A linked company opens its detail screen, and
            // RESULT_OK from it finishes this screen. Without a link, authority bit 2048 is
            // required to open EditCustomerCompanyActivity with null and 0.
            case R.id.ll_company:
                if ((customer.customerEntity.customerStatus & 0x80L) != 0) {
                    return;
                }
                if (customer.customerEntity.companyId > 0) {
                    CustomerCompanyDetailActivity.start(hostActivity, customer.customerEntity.companyId,
                            customer.customerEntity.customerId, this::onCompanyResult);
                } else {
                    if (!AuthorityChecker.hasOrderAuthority(2048L)) {
                        return;
                    }
                    EditCustomerCompanyActivity.launch(hostActivity, null, customer, 0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Edits a serialized copy, so the shown record stays as it is until reloaded. For visitors,
     * status bit 8 is set or cleared from the cloud switch and the launch visitor flag is passed
     * on; real customers always send Visitor false.
     */
    private void startEditCustomer() {
        Intent intent = new Intent(hostActivity, EditCustomerActivity.class);

        Customer customerCopy = (Customer) SerializeUtils.copyObject(customer);
        if (customerCopy.customerEntity.customerId == 0) {
            if (customerCopy.visitCloudSwitchType == 0) {
                customerCopy.customerEntity.customerStatus &= ~8L;
            } else {
                customerCopy.customerEntity.customerStatus |= 8L;
            }
            intent.putExtra("Visitor", isVisitor);
        } else {
            intent.putExtra("Visitor", false);
        }
        intent.putExtra("customer", SerializeUtils.serialize(customerCopy));
        startActivity(intent);
    }

    /**
     * Builds the price choices and sets the default price labels from them. Default-status records
     * list the enabled authorized price types and preselect the staff's price type. Other records
     * mix price types and customer tags, depending on customerFlag bit 8 and whether the customer
     * already has a tag.
     */
    private void showQuotePriceDialog() {
        boolean isDefaultCustomer = (customer.customerEntity.customerStatus & 4L) != 0;
        List<QuotePrice> tagList = new ArrayList<>();
        if (isDefaultCustomer) {
            List<ProductSetting.PriceType> priceTypeList = settingManager.getProductSettingRead().getPriceTypeAuthorityList();
            for (ProductSetting.PriceType priceType : priceTypeList) {
                if (priceType.priceTypeStatus) {
                    QuotePrice price = new QuotePrice();
                    price.priceType = priceType;
                    tagList.add(price);
                }
            }
            QuotePrice selectPrice = null;
            for (QuotePrice price : tagList) {
                // The first match wins. For example, staff price id 9 in a list of ids [3, 9]
                // selects the second entry.
                if (price.priceType.priceTypeId == UserSession.getInstance().getStaff().priceTypeId) {
                    price.select = true;
                    selectPrice = price;
                    break;
                }
            }
            // If the staff's type is disabled or absent, the first enabled entry is marked
            // instead. An empty list leaves the label unchanged.
            if (selectPrice == null && !tagList.isEmpty()) {
                selectPrice = tagList.get(0);
                selectPrice.select = true;
            }
            if (selectPrice != null) {
                binding.sjiDefaultPrice.setSettingText(selectPrice.priceType.getTitle());
            }
        } else {
            CorpSettingRead corpSetting = settingManager.getCorpSettingRead();
            List<CustomerTag> customerTagList = settingManager.getAvailableCustomerTags();
            List<ProductSetting.PriceType> priceTypeList = settingManager.getProductSettingCopy().priceTypeAuthorityList();
            // In effect this branch needs bit 8 set and a non-zero customerTagId. It lists enabled
            // price types unselected, followed by every tag, with the customer's own tag selected.
            if ((corpSetting.getCustomerFlag() & 8L) != 0
                    && ((corpSetting.getCustomerFlag() & 8L) == 0
                    || (customer.customerEntity.customerTagId != 0))) {
                // 显示类型价格以及分组价格
                for (int i = 0; i < priceTypeList.size(); i++) {
                    QuotePrice quotePrice = new QuotePrice();
                    quotePrice.priceType = priceTypeList.get(i);
                    // Disabled types are left out. None is selected, because the tag carries the
                    // selection.
                    if (quotePrice.priceType.priceTypeStatus) {
                        quotePrice.select = false;
                        tagList.add(quotePrice);
                    }
                }
                for (int i = 0; i < customerTagList.size(); i++) {
                    QuotePrice quotePrice = new QuotePrice();
                    quotePrice.customerTag = customerTagList.get(i);
                    // The matching tag is marked and its name shown on both labels. If no tag
                    // matches, the labels keep their previous text.
                    if (quotePrice.customerTag.tagId == customer.customerEntity.customerTagId) {
                        quotePrice.select = true;
                        binding.sjiDefaultPrice.setSettingText(quotePrice.customerTag.tagName);
                        binding.tvQuotePrice.setText(quotePrice.customerTag.tagName);
                    } else {
                        quotePrice.select = false;
                    }
                    tagList.add(quotePrice);
                }
            } else {
                // 显示类型价格
                for (int i = 0; i < priceTypeList.size(); i++) {
                    QuotePrice quotePrice = new QuotePrice();
                    quotePrice.priceType = priceTypeList.get(i);
                    if (quotePrice.priceType.priceTypeStatus) {
                        if (customer != null && i == customer.customerEntity.defaultPriceTpye) {
                            quotePrice.select = true;
                            binding.sjiDefaultPrice.setSettingText(quotePrice.priceType.priceTypeName);
                            binding.tvQuotePrice.setText(quotePrice.priceType.priceTypeName);
                        } else {
                            quotePrice.select = false;
                        }
                        tagList.add(quotePrice);
                    } else if (customer != null && i == customer.customerEntity.defaultPriceTpye) {
                        binding.sjiDefaultPrice.setSettingText(quotePrice.priceType.getTitle());
                        binding.tvQuotePrice.setText(quotePrice.priceType.getTitle());
                    }
                }
                // 显示分组价格
                if ((corpSetting.getCustomerFlag() & 8L) != 0
                        && (customer.customerEntity.customerTagId == 0)) {
                    for (int j = 0; j < customerTagList.size(); j++) {
                        QuotePrice quotePrice = new QuotePrice();
                        quotePrice.customerTag = customerTagList.get(j);
                        quotePrice.select = false;
                        tagList.add(quotePrice);
                    }
                }
            }
        }

        // A new dialog replaces the old one. The listener receives the chosen list position and
        // item.
        quotePriceDialog = new ChooseQuotePriceDialog(hostActivity, tagList, R.style.BottomDialog);
        quotePriceDialog.setOnPriceSelectListener(this::onQuotePriceSelected);
    }

    /**
     * Default-status records change price through the presenter using the customerId field. A
     * price type sends its id, tag 0 and ratio 1; a tag sends type 0, its id and its priceRatio.
     * Other records save a copy: a price type sets defaultPriceTpye from its index and clears the
     * tag, while a tag sets customerTagId and leaves the index.
     */
    private void onQuotePriceSelected(int position, QuotePrice price) {
        if ((customer.customerEntity.customerStatus & 4L) != 0) {
            if (price.customerTag == null) {
                presenter.changeCustomerPriceType(customerId, price.priceType.priceTypeId, 0, 1);
            } else {
                presenter.changeCustomerPriceType(customerId, 0, price.customerTag.tagId, price.customerTag.priceRatio);
            }
        } else {
            Customer custInfo = (Customer) SerializeUtils.copyObject(customer);
            if (price.customerTag == null) {
                custInfo.customerEntity.defaultPriceTpye = price.priceType.index;
                custInfo.customerEntity.customerTagId = 0;
            } else {
                custInfo.customerEntity.customerTagId = price.customerTag.tagId;
            }
            presenter.saveCustomer(custInfo);
        }
    }

    /**
     * Returns early when the new state already matches the stored type, which filters out
     * programmatic setChecked calls. For example, stored 2 with checked true returns at once,
     * while stored 0 with checked true sends status 1 for the accountId. This method never changes
     * the stored type itself.
     */
    private void onCloudSwitchChanged(CompoundButton compoundButton, boolean b) {
        int cloudSwitchType = customer.visitCloudSwitchType;
        if (cloudSwitchType != 0 && b) {
            return;
        }
        if (cloudSwitchType == 0 && !b) {
            return;
        }
        if (b) {
            presenter.updateCustomerStatus(customer.customerEntity.accountId, 1);
        } else {
            presenter.updateCustomerStatus(customer.customerEntity.accountId, 0);
        }
    }

    /**
     * The argument is ignored; the tap opens the editor.
     */
    private void onTopBarRightClick(Object o) {
        startEditCustomer();
    }

    /**
     * These callbacks receive the activity result code. Only RESULT_OK
     * acts.
     */
    private void onSettleRecordResult(int resultCode, Intent intent) {
        // A settlement change reloads the full record by its entity id.
        if (resultCode == Activity.RESULT_OK) {
            presenter.loadCustomer(customer.customerEntity.customerId);
        }
    }

    private void onBalanceResult(int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            // 重新加载详情信息
            presenter.loadCustomer(customer.customerEntity.customerId);
        }
    }

    /**
     * RESULT_OK from history finishes this screen.
     */
    private void onHistoryOrderResult(int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            hostActivity.finish();
        }
    }

    private void onClearDebtResult(int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            // The reload runs 2000 ms later through ThreadManager. Its handle is passed to
            // addSubscription.
            addSubscription(ThreadManager.getInstance().scheduleDelayed(this::reloadCustomer, 2000));
        }
    }

    /**
     * Reads customerEntity.customerId when it runs, so it reloads whichever record is shown when
     * the delay ends.
     */
    private void reloadCustomer() {
        presenter.loadCustomer(customer.customerEntity.customerId);
    }

    private void onAddressResult(int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            // The address screen returns a whole customer. showCustomer rebuilds and rebinds from
            // it, and leaves the screen if the record is null or has no customerEntity.
            Customer customerInfo = SerializeUtils.deserialize(intent.getByteArrayExtra("customer"));
            showCustomer(customerInfo);
        }
    }

    private void onCompanyResult(int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            hostActivity.finish();
        }
    }

    private void onCategoryResult(int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            // A null category or one with id 0 clears the category to id 0 and an empty name.
            CustomerCategory category = SerializeUtils.deserialize(intent.getByteArrayExtra("customer_category"));
            long categoryId = 0;
            String categoryName = "";
            if (category != null && category.categoryId != 0) {
                categoryId = category.categoryId;
                categoryName = category.categoryName;
            }
            // Unlike the other edits, this changes the shown customer itself rather than a copy.
            // It then saves and rebinds, so the new name shows at once. Choosing the current
            // category does nothing.
            Customer customerInfo = customer;
            if (customerInfo.customerEntity.categoryId != categoryId) {
                customerInfo.customerEntity.categoryId = categoryId;
                customerInfo.customerEntity.categoryName = categoryName;
                presenter.saveCustomer(customerInfo);
                bindCustomerInfo();
            }
        }
    }

    /**
     * Option 1 needs a non-empty address; otherwise a hint toast stops it. The chosen id is stored
     * as cloudOrderAddressType on a copy, which is then saved.
     */
    private void onCloudAddressSelected(int position, SimpleSelectBean bean) {
        if (bean.id.intValue() == 1 && TextUtils.isEmpty(customer.getAddress())) {
            showToastResId(R.string.change_cloud_order_address_hint);
            return;
        }

        Customer customerCopy = (Customer) SerializeUtils.copyObject(customer);
        customerCopy.customerEntity.cloudOrderAddressType = bean.id.intValue();
        presenter.saveCustomer(customerCopy);
    }

    /**
     * 清账弹窗二次确认
     */
    private void showClearDebtConfirmDialog() {
        // The title shows the currency symbol and the absolute clearing amount; for example, -30
        // is formatted as 30 with decimalScale. The left button does nothing extra.
        TwoButtonDialog clearDebtDialog = new TwoButtonDialog.Builder()
                .setTitle(String.format(getString(R.string.choose_debt_hint),
                        LocaleUtils.getCurrencySymbol(),
                        NumberFormatUtils.formatDecimal(Math.abs(customer.tradeCollectEntity.realClearAccountAmount),
                                decimalScale)))
                .create(hostActivity);
        clearDebtDialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                // The request carries no pay type, payment or store. Corp and staff come from the
                // session, the time is the locale calendar's current time in milliseconds, and a
                // FINANCE sequence id is generated by DataManager for each confirm.
                ClearDebtOrderRequest request = new ClearDebtOrderRequest();
                request.corpId = userManager.getSessionExt().getCorpId();
                request.followId = userManager.getSessionExt().getStaffId();
                request.followName = userManager.getStaffWorkable().staffName;
                request.payTypeId = 0L;
                request.payTypeName = null;
                request.payTime = LocaleManager.getInstance().getCurrentCalendar().getTime().getTime();
                request.payment = 0;
                request.balanceDeduct = false;
                request.totalDiscountAmount = 0d;
                request.sequence = DataManager.getInstance().generateId(ModelType.FINANCE);
                request.storeId = null;
                request.storeName = null;
                request.customerId = customer.customerEntity.customerId;
                request.remark = "";
                request.arrearsSaleOrder = null;
                presenter.clearDebt(request, customer);
            }
        });
        clearDebtDialog.show();
    }

    /**
     * 弹出退款清账弹框，选择退款方式
     */
    private void showReturnMoneyDialog() {
        // With no refund methods the dialog cannot offer a choice. It shows pay_way_get_failed,
        // calls loadCustomerLevels again and returns, so the user has to tap again.
        if (payTypes.isEmpty()) {
            showMessage(getString(R.string.pay_way_get_failed));
            presenter.loadCustomerLevels();
            return;
        }

        UsingWarehouseTransferDialog clearDebtDialog = new UsingWarehouseTransferDialog(hostActivity);
        // Uses UsingWarehouseTransferDialog for refunds. Its actions go to onClearDebtConfirm, and
        // its warehouse name field shows the chosen pay type.
        clearDebtDialog.setOnActionListener((clickType, storeOutId, storeInId, remark)
                -> onClearDebtConfirm(clearDebtDialog, clickType, storeOutId, storeInId, remark));
        // Dismissal clears defPayType.
        clearDebtDialog.setOnDismissListener(dialog -> onPayTypeDialogDismiss(dialog));
        clearDebtDialog.setContent(0L, 0L, String.format(
                getString(R.string.clear_debt_order_balance_return_customer),
                LocaleUtils.getCurrencySymbol(),
                NumberFormatUtils.formatDecimal(Math.abs(customer.tradeCollectEntity.realClearAccountAmount),
                        decimalScale)));
        // A remembered method is marked and named, and every other entry is unmarked, so only one
        // appears selected.
        if (defPayType != null) {
            for (int i = 0; i < payTypes.size(); i++) {
                PayType payType = payTypes.get(i);
                if (defPayType.payTypeId == payType.payTypeId) {
                    payType.setSelected(true);
                    clearDebtDialog.setWarehouseName(defPayType.payTypeName);
                } else {
                    payType.setSelected(false);
                }
            }
        } else {
            // Otherwise the first method becomes the default. The empty case already returned
            // above, so index 0 exists.
            payTypes.get(0).setSelected(true);
            defPayType = payTypes.get(0);
            clearDebtDialog.setWarehouseName(defPayType.payTypeName);
        }
        // The method list is rebuilt on each opening from payTypes, using the selection flags set
        // just above.
        payTypeDialog = new BottomListDialog<>(hostActivity, payTypes,
                getString(R.string.please_choose_return_money_way), R.style.BottomDialog);
        payTypeDialog.setOnItemSelectedListener((position, item) -> onPayTypeSelected(clearDebtDialog, position, (PayType) item));
        clearDebtDialog.enablePayTypeSelection();
        clearDebtDialog.show();
    }

    /**
     * CONFIRM needs a chosen method. It then closes the dialog and sends a request that differs
     * from the confirm-dialog request only by carrying the pay type id and name. PRICE_TYPE opens
     * the method list, and every other click type is ignored.
     */
    private void onClearDebtConfirm(UsingWarehouseTransferDialog dialog, UsingWarehouseTransferDialog.ClickType clickType, long storeOutId, long storeInId, String remark) {
        switch (clickType) {
            case CONFIRM:
                if (defPayType == null) {
                    showMessage(getString(R.string.please_choose_return_money_way));
                    return;
                }
                dialog.dismiss();
                ClearDebtOrderRequest request = new ClearDebtOrderRequest();
                request.corpId = userManager.getSessionExt().getCorpId();
                request.followId = userManager.getSessionExt().getStaffId();
                request.followName = userManager.getStaffWorkable().staffName;
                request.payTypeId = defPayType.payTypeId;
                request.payTypeName = defPayType.payTypeName;
                request.payment = 0;
                request.balanceDeduct = false;
                request.storeId = null;
                request.storeName = null;
                request.customerId = customer.customerEntity.customerId;
                request.remark = "";
                request.totalDiscountAmount = 0d;
                request.sequence = DataManager.getInstance().generateId(ModelType.FINANCE);
                request.arrearsSaleOrder = null;
                request.payTime = LocaleManager.getInstance().getCurrentCalendar().getTime().getTime();
                presenter.clearDebt(request, customer);

                break;
            case PRICE_TYPE:
                payTypeDialog.show();
                break;
            default:
                break;
        }
    }

    private void onPayTypeDialogDismiss(DialogInterface dialogInterface) {
        defPayType = null;
    }

    private void onPayTypeSelected(UsingWarehouseTransferDialog dialog, int position, PayType item) {
        // Stores the chosen method for CONFIRM and shows its name in the dialog.
        defPayType = item;
        dialog.setWarehouseName(item.payTypeName);
    }

    /**
     * Wording by remindType. Type 1 formats remindMax as money with the currency symbol and two
     * decimals; types 2 and 3 format it as a whole number in the date and debt-age texts; any
     * other type returns an empty string. For example, type 1 with remindMax 500 formats 500 to
     * two decimals.
     */
    private String getRemindText() {
        switch (customer.customerEntity.remindType) {
            case 2:
                return getString(R.string.remind_repayment_date, NumberFormatUtils.formatDecimal(customer.customerEntity.remindMax, 0));
            case 1:
                return getString(R.string.remind_repayment_money, LocaleUtils.getCurrencySymbol(),
                        NumberFormatUtils.formatDecimal(customer.customerEntity.remindMax, 2));
            case 3:
                return getString(R.string.remind_repayment_debt_age, NumberFormatUtils.formatDecimal(customer.customerEntity.remindMax, 0));
            default:
                return "";
        }
    }

    /**
     * 显示云订单默认地址类型切换
     */
    private void showCloudAddressDialog() {
        // Created on first use; later calls only replace the items, so the checked entry follows
        // the current cloudOrderAddressType. Ids 0 and 1 are the values that
        // onCloudAddressSelected stores.
        if (cloudAddressDialog == null) {
            List<SimpleSelectBean> addressTypes = new ArrayList<>();
            addressTypes.add(new SimpleSelectBean(getString(R.string.cloud_order_input_address),
                    0L, customer.customerEntity.cloudOrderAddressType == 0));
            addressTypes.add(new SimpleSelectBean(getString(R.string.customer_default_address),
                    1L, customer.customerEntity.cloudOrderAddressType == 1));

            cloudAddressDialog = new BottomListDialog<SimpleSelectBean>(hostActivity, addressTypes,
                    getString(R.string.new_cloud_default_order_address), R.style.BottomDialog);
            cloudAddressDialog.setOnItemSelectedListener((position, item) -> onCloudAddressSelected(position, (SimpleSelectBean) item));
        } else {
            List<SimpleSelectBean> addressTypes = new ArrayList<>();
            addressTypes.add(new SimpleSelectBean(getString(R.string.cloud_order_input_address),
                    0L, customer.customerEntity.cloudOrderAddressType == 0));
            addressTypes.add(new SimpleSelectBean(getString(R.string.customer_default_address),
                    1L, customer.customerEntity.cloudOrderAddressType == 1));
            cloudAddressDialog.setItems(addressTypes);
        }
        cloudAddressDialog.show();
    }
}
