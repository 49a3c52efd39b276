/*
 * Shows one supplier's profile, trade totals and distribution settings, and routes taps on its
 * rows to the related screens. The supplier id comes from the launching intent in onPreInit.
 * initData asks the presenter to load that supplier, and the public callbacks (showSupplierDetail,
 * onSettingLoaded and the dialog and result methods) update the view. The fields supplier,
 * tradeCollect and supplierSetting are filled by these callbacks and read later by the click
 * handlers, so most taps rely on a load having finished first. Results from child screens either
 * reload the supplier or save changed settings through the presenter.
 */
package com.cytatix.operator.biz.supplier.detail;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cytatix.operator.biz.customer.debtflow.DebtFlowActivity;
import com.cytatix.operator.biz.customer.productrecord.ProductRecordActivity;
import com.cytatix.operator.biz.customer.settle.SettleRecordActivity;
import com.cytatix.operator.biz.product.create.category.ChooseCategoryActivity;
import com.cytatix.operator.biz.product.list.ProductListActivity;
import com.cytatix.operator.biz.supplier.balance.MyBalanceActivity;
import com.cytatix.operator.biz.supplier.cleardebt.ClearSupplierDebtActivity;
import com.cytatix.operator.biz.supplier.edit.EditSupplierActivity;
import com.cytatix.operator.biz.supplier.financeflow.SupplierFinanceFlowActivity;
import com.cytatix.operator.biz.supplier.priceset.SupplierDefaultPriceSetActivity;
import com.cytatix.operator.biz.supplier.product.SupplierProductListActivity;
import com.cytatix.operator.databinding.ActivitySupplierDetailBinding;
import com.cytatix.operator.entity.MenuList;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.LocaleManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.SettingSupplier;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.SupplierExtend;
import com.cytatix.operator.pojo.SupplierTradeCollect;
import com.cytatix.operator.remote.model.request.ClearDebtOrderRequest;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.popwindow.menu.ConfigBuilder;
import com.cytatix.operator.utils.LocaleUtils;
import com.paifa.operator.R;

import app.base.ThreadManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Hilt builds the base class that injects permissionManager. The activity is also the single click
 * listener for the rows wired in onPostInit.
 */
public class SupplierDetailActivity extends Hilt_SupplierDetailActivity implements View.OnClickListener {


    /**
     * Null until showSupplierDetail stores a loaded record. showMoreMenu checks for null, but the
     * other handlers dereference it directly.
     */
    private Supplier supplier;
    /**
     * Read from the "supplier_id" extra. A missing extra gives 0, which initData then passes to
     * loadSupplier.
     */
    private long supplierId;
    /**
     * Totals from the same response as supplier. The clear-debt branch of onClick and
     * showClearDebtDialog read its debt fields.
     */
    private SupplierTradeCollect tradeCollect;
    /**
     * Fixed at 2 in onPreInit and used for every money amount. Quantities use getQuantityDecimals
     * instead.
     */
    private int decimalPlaces;
    /**
     * Cached by onSettingLoaded. While it is null, a tap on either setting row loads the settings
     * before any editor opens.
     */
    private SettingSupplier supplierSetting;
    /**
     * Used only for the flag check that decides whether the supplier product row is shown.
     */
    @Inject
    UserSession permissionManager;


    /**
     * The extra key here must match the key onPreInit reads back.
     */
    public static void start(FragmentActivity activity, long supplierId) {
        Intent intent = new Intent(activity, SupplierDetailActivity.class);
        intent.putExtra("supplier_id", supplierId);

        activity.startActivity(intent);
    }

    @Override
    protected void onPreInit() {
        // Set before initData, so every later formatting call sees 2 decimals.
        decimalPlaces = 2;
        supplierId = getIntent().getLongExtra("supplier_id", 0);
    }

    @Override
    protected void onPostInit() {
        // The right area of the top bar is also the anchor for the popup built in showMoreMenu.
        binding.topBar.getRightRelativeLayout().setOnClickListener(this::onMoreClick);

        // Every view listed here goes to onClick, which switches on the view id. A view added here
        // also needs a case there.
        setClickListeners(this, binding.tvSupplierPhone, binding.lyMyBalance, binding.lyOrderDebt,
                binding.tvFinanceFlow, binding.tvClearDebt, binding.lyNearDeal, binding.lyClosingCost,
                binding.sjiSupplierCategorySet, binding.sjiSupplierOfferSet, binding.sjiUniProductNum,
                binding.sjiSupplierProduct);
    }

    @Override
    protected void initData() {
        binding.topBar.setRightIcon(R.mipmap.more_gray);

        // Starts the supplier load. showSupplierDetail is the public entry that fills the view
        // from a SupplierExtend.
        presenter.loadSupplier(supplierId);

        // The arrows follow product authority bits 2 and 64. updateSettingItems checks the same
        // bits, so without them a tap only loads settings and opens no editor.
        binding.sjiSupplierCategorySet.getRightIcon().setVisibility(AuthorityChecker.hasProductAuthority(2L) ? View.VISIBLE : View.GONE);
        binding.sjiSupplierOfferSet.getRightIcon().setVisibility(AuthorityChecker.hasProductAuthority(64L) ? View.VISIBLE : View.GONE);
        // The INVISIBLE argument is passed so the hidden views keep their layout space, unlike
        // GONE.
        AuthorityChecker.setVisibilityByAuthority(View.INVISIBLE, 32L, binding.llTurnover, binding.viewLine, binding.lyMoney);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both setting editors are started with request code 0 in updateSettingItems, so the
        // result code tells which one answered.
        if (requestCode == 0) {
            // Result code 2008 is handled as the category chooser's answer and becomes an
            // operationType 0 save.
            if (resultCode == 2008) {
                if (data != null) {
                    // The selection comes back as serialized bytes under the same
                    // "choose_category" key that was used to pre-fill the chooser.
                    List<? extends Category> choseCategory = (List<? extends Category>) (SerializeUtils.deserialize(data.getByteArrayExtra("choose_category")));

                    List<Long> categoryIds = new ArrayList<>();
                    // A null or empty selection still leads to a save, with an empty id list.
                    if (choseCategory != null && choseCategory.size() > 0) {
                        for (Category category : choseCategory) {
                            categoryIds.add(category.categoryId);
                        }
                    }

                    // Builds a fresh object that carries only identity, type and ids.
                    // supplierSetting was set by onSettingLoaded before the chooser could be
                    // opened.
                    SettingSupplier settingSupplier = new SettingSupplier();
                    settingSupplier.settingId = supplierSetting.settingId;
                    settingSupplier.supplierCorpId = supplier.supCorpId;
                    settingSupplier.operationType = 0;//operationType操作类型 品类设置是0 报价设置是1
                    settingSupplier.categoryIds = categoryIds;

                    presenter.saveSettings(settingSupplier);
                }
            } else if (resultCode == 10017) {
                if (data != null) {
                    SettingSupplier settingSupplier = (SettingSupplier) SerializeUtils.deserialize(data.getByteArrayExtra("setting_supplier_data"));
                    settingSupplier.settingId = supplierSetting.settingId;
                    settingSupplier.supplierCorpId = supplier.supCorpId;
                    settingSupplier.operationType = 1;//operationType操作类型 品类设置是0 报价设置是1
                    settingSupplier.categoryIds = null;

                    presenter.saveSettings(settingSupplier);
                }
            }
        }
    }

    /**
     * A null response shows a toast and finishes the page. Otherwise it stores supplier and
     * tradeCollect and rebuilds every section from them.
     */
    public void showSupplierDetail(SupplierExtend supplierRes) {
        if (supplierRes == null) {
            showToastResId(R.string.supplier_inexistence);
            closePage();
            return;
        }

        tradeCollect = supplierRes.tradeCollect;
        this.supplier = supplierRes.supplier;
        // The flag and both setting rows start hidden on each refresh. They reappear only when
        // updateSettingItems runs its default branch.
        binding.tvSupplierFlag.setVisibility(View.GONE);
        binding.sjiSupplierCategorySet.setVisibility(View.GONE);
        binding.sjiSupplierOfferSet.setVisibility(View.GONE);
        // Status 3 loads settings with viewId 0, which is the display-only branch of
        // updateSettingItems. The same status gives the more menu its disqualify item.
        if (supplier.supplierStatus == 3) {
            presenter.loadSettings(supplier.supCorpId, 0);
            binding.sjiUniProductNum.setSettingText(tradeCollect.uniProductNum + "");
            binding.sjiUniProductNum.setVisibility(View.VISIBLE);
        } else {
            binding.sjiUniProductNum.setVisibility(View.GONE);
        }


        binding.tvSupplierStop.setVisibility(supplier.stopStatus == 1 ? View.VISIBLE : View.GONE);
        // With no supplierName, only companyName is shown. Otherwise both names go into the
        // customer_name_format string.
        binding.tvSupplierName.setText(TextUtils.isEmpty(supplier.supplierName) ? supplier.companyName
                : String.format(getString(R.string.customer_name_format), supplier.companyName, supplier.supplierName));
        binding.tvSupplierPhone.setVisibility(TextUtils.isEmpty(supplier.supplierPhone) ? View.GONE : View.VISIBLE);
        // A country code is put in front in parentheses, e.g. phoneCountry "1" and phone "5550100"
        // give "(1) 5550100".
        String phone = supplier.supplierPhone;
        if (!TextUtils.isEmpty(supplier.phoneCountry)) {
            phone = String.format("(%s) %s", supplier.phoneCountry, phone);
        }
        binding.tvSupplierPhone.setText(phone);
        binding.lyAddress.setVisibility(TextUtils.isEmpty(supplier.getAddress()) ? View.GONE : View.VISIBLE);
        binding.tvAddress.setText(supplier.getAddress());
        binding.lyRemark.setVisibility(TextUtils.isEmpty(supplier.remark) ? View.GONE : View.VISIBLE);
        binding.tvRemark.setText(supplier.remark);

        // Reads the visibilities set just above, so it must run after them. The container hides
        // only when both address and remark are hidden.
        if(binding.lyAddress.getVisibility()==View.GONE && binding.lyRemark.getVisibility()==View.GONE){
            binding.llUserInfo.setVisibility(View.GONE);
        }else{
            binding.llUserInfo.setVisibility(View.VISIBLE);
        }
        binding.tvTurnover.setText(NumberFormatUtils.formatDecimal(tradeCollect.purchaseAmount, decimalPlaces));
        binding.tvOrderCount.setText(String.valueOf(tradeCollect.purchaseOrderCount));
        binding.tvMyBalance.setText(NumberFormatUtils.formatDecimal(tradeCollect.supplierBalance, decimalPlaces));
        binding.tvOrderDebt.setText(NumberFormatUtils.formatDecimal(tradeCollect.purchaseDebt, decimalPlaces));
        // The sign of purchaseDebt picks the title: zero or above shows order_debt, below zero
        // shows order_wait_refund.
        binding.tvOrderDebtTitle.setText(getString(tradeCollect.purchaseDebt >= 0.0 ? R.string.order_debt : R.string.order_wait_refund));
        // Shows the absolute value, so a purchaseDebt of -12.5 shows as "12.50" under the refund
        // title.
        binding.tvOrderDebt.setText(NumberFormatUtils.formatDecimal(Math.abs(tradeCollect.purchaseDebt), decimalPlaces));
        binding.tvTotalDebt.setText(NumberFormatUtils.formatDecimal(tradeCollect.totalDebt, decimalPlaces));

        // Reset here and recomputed below once both record rows have their final visibility.
        binding.recordLine.setVisibility(View.GONE);

        // A time of zero or less means there is no last purchase, so that row is hidden.
        if (tradeCollect.latestPurchaseTime <= 0) {
            binding.lyNearDeal.setVisibility(View.GONE);
        } else {
            binding.lyNearDeal.setVisibility(View.VISIBLE);
            binding.tvNearDeal.setText(String.format(getString(R.string.near_deal), DateUtils.formatTime(tradeCollect.latestPurchaseTime, "yyyy-MM-dd")));
        }

        // The settle row needs both a positive settle time and order authority bit 4096.
        if (tradeCollect.latestSettleTime <= 0 || !AuthorityChecker.hasOrderAuthority(4096L)) {
            binding.lyClosingCost.setVisibility(View.GONE);
        } else {
            binding.lyClosingCost.setVisibility(View.VISIBLE);
            binding.tvClosingCost.setText(String.format(getString(R.string.closing_time_format), DateUtils.formatTime(tradeCollect.latestSettleTime, "yyyy-MM-dd")));
        }

        // The wrapper hides only when both rows are hidden. The divider shows only when both rows
        // are visible.
        binding.lyNearDealAndClosingCost.setVisibility(binding.lyNearDeal.getVisibility() == View.GONE && binding.lyClosingCost.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);
        binding.recordLine.setVisibility(binding.lyNearDeal.getVisibility() == View.VISIBLE
                && binding.lyClosingCost.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);

        // The product count uses quantity decimals from the base class, not decimalPlaces.
        binding.sjiSupplierProduct.setSettingText(NumberFormatUtils.formatDecimal(supplier.pfUpstreamProductCount,getQuantityDecimals()));
        // Shown only when pfUpstreamId is non-zero and the session flag 2 is set.
        binding.sjiSupplierProduct.setVisibility((supplier.pfUpstreamId!=0 && permissionManager.hasPaiFaFlag(2))?View.VISIBLE:View.GONE);

    }

    private void onMoreClick(View v) {
        showMoreMenu();
    }

    public void closePage() {
        hostActivity.finish();
    }

    //结算记录
    private void onSettleResult(int resultCode, Intent data) {
        // Reloads only on RESULT_OK; a cancelled settle screen leaves the page as it was.
        if (resultCode == Activity.RESULT_OK) {
            presenter.loadSupplier(supplier.supplierId);
        }
    }

    //我的余额
    private void onBalanceResult(int resultCode, Intent data) {
        // Same rule as the settle result: reload only on RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            presenter.loadSupplier(supplier.supplierId);
        }
    }

    private void onClearDebtResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Waits 2000 ms before reloading. The scheduled task is registered through
            // addSubscription.
            addSubscription(ThreadManager.getInstance().scheduleDelayed(() -> reloadDetail(), 2000L));
        }
    }

    private void reloadDetail() {
        // Uses the id from the intent rather than supplier.supplierId, so it works even before
        // supplier is set.
        presenter.loadSupplier(supplierId);
    }

    private void onEditResult(int resultCode, Intent data) {
        // Reloads after a successful edit so the header shows the saved values.
        if (resultCode == Activity.RESULT_OK) {
            presenter.loadSupplier(supplier.supplierId);
        }
    }

    /**
     * Edit is always offered. Status 3 adds disqualify, and any status other than 3 or 4 adds
     * delete, so status 4 gets only edit.
     */
    private void showMoreMenu() {
        if (supplier == null) {
            return;
        }
        List<MenuList> menuList = new ArrayList<>();
        menuList.add(new MenuList(getString(R.string.edit)));
        int status = supplier.supplierStatus;
        if (status == 3) {
            menuList.add(new MenuList(getString(R.string.disqualification_union_store)));
        } else if (status != 4) {
            menuList.add(new MenuList(getString(R.string.delete)));
        }

        ConfigBuilder.create(this).setItems(menuList).setOnItemClickListener((position, clickedItem) -> {
            // Items are matched by their title text against the same string resources used to
            // build the list, so the two must stay equal.
            MenuList menuItem = menuList.get(position);
                    String itemText = menuItem.getTitle();
                    if (getString(R.string.edit).equals(itemText)) {
                        Intent intent = new Intent(hostActivity, EditSupplierActivity.class);
                        // The supplier goes to the edit screen serialized, and onEditResult
                        // reloads when it returns RESULT_OK.
                        intent.putExtra("supplier", SerializeUtils.serialize(supplier));
                        ActivityLauncher.forSupportActivity(hostActivity).startActivityForResult(intent, this::onEditResult);
                    } else if (getString(R.string.disqualification_union_store).equals(itemText)) {
                        presenter.cancelSupplyProduct(supplier);
                    } else if (getString(R.string.delete).equals(itemText)) {
                        presenter.deleteOrders(supplier.supplierId);
                    }
        }).setOnDismissListener(() -> {

        }).show(binding.topBar.getRightRelativeLayout());

    }

    /**
     * Reached only when purchaseDebt is below zero. The title shows the currency symbol and the
     * absolute amount, e.g. -30 shows as 30.00.
     */
    private void showClearDebtDialog() {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(getString(R.string.clear_supplier_debt_hint, LocaleUtils.getCurrencySymbol(),
                        NumberFormatUtils.formatDecimal(Math.abs(tradeCollect.purchaseDebt), decimalPlaces))).create(hostActivity);

        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onRightClick(View view) {
                // A clearing request with no payment, no discount and no balance deduction. Its
                // sequence is a new finance id from DataManager.
                ClearDebtOrderRequest request = new ClearDebtOrderRequest();
                request.corpId = DIProvider.getProductManager().getSessionExt().getCorpId();
                request.followId = DIProvider.getProductManager().getSessionExt().getStaffId();
                request.followName = DIProvider.getProductManager().getStaffWorkable().staffName;
                request.payTypeId = 0L;
                request.payTypeName = null;
                // Pay time is the current time, in milliseconds, from the calendar of
                // LocaleManager.
                request.payTime = LocaleManager.getInstance().getCurrentCalendar().getTime().getTime();
                request.payment = 0.0;
                request.balanceDeduct = false;
                request.totalDiscountAmount = 0.0;
                request.sequence = DataManager.getInstance().generateId(ModelType.FINANCE);
                request.warehouseId = null;
                request.warehouseName = null;
                // The id from the intent is used, which is the same id the page loaded.
                request.supplierId = supplierId;
                request.clearAccountReMark = "";
                request.arrearsSaleOrder = null;

                // The supplier is passed along with the request to the presenter.
                presenter.clearDebt(request, supplier);
            }

            @Override
            public void onLeftClick(View view) {

            }
        });

        dialog.show();
    }


    /**
     * Only the right button acts, calling deleteSupplier. The left button just dismisses.
     */
    public void showDisqualifyDialog(String msg) {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(msg).create(hostActivity);
        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onRightClick(View view) {
                presenter.deleteSupplier(supplier.supplierId);
            }

            @Override
            public void onLeftClick(View view) {

            }
        });

        dialog.show();
    }

    public void showTipDialog(String msg) {
        // Message dialog with one confirm button and no follow-up action.
        new OneButtonDialog.Builder().setTitle(msg).setBottomText(getString(R.string.confirm)).create(hostActivity).show();
    }

    public void showDeleteDialog(String msg) {
        // Only the right button acts, calling updateSupplierStatus.
        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(msg).create(hostActivity);
        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onRightClick(View view) {
                presenter.updateSupplierStatus(supplier.supplierId);
            }

            @Override
            public void onLeftClick(View view) {

            }
        });

        dialog.show();
    }

    /**
     * Shows the message, then leaves the page through back navigation.
     */
    public void onDeleteSuccess() {
        showMessage(getString(R.string.delete_success));
        onBackPressed();
    }

    /**
     * Same pattern as onDeleteSuccess, with the canceled message.
     */
    public void onCanceled(){
        showMessage(getString(R.string.canceled));
        onBackPressed();
    }

    /**
     * viewId 0 refreshes the setting rows without opening an editor.
     */
    public void reloadSettings() {
        presenter.loadSettings(supplier.supCorpId, 0);
    }

    @Override
    protected ActivitySupplierDetailBinding createBinding() {
        return ActivitySupplierDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected SupplierDetailPresenter createPresenter() {
        return new SupplierDetailPresenter();
    }

   /**
    * Caches the settings, then acts on viewId: a setting row id opens its editor, and any other
    * value refreshes the rows.
    */
   public void onSettingLoaded(SettingSupplier settingSupplier,int viewId) {
        supplierSetting = settingSupplier;
        updateSettingItems(viewId);
    }

    private void updateSettingItems(int viewId) {
        if (viewId == R.id.sji_supplier_category_set) {//品类设置
            if (AuthorityChecker.hasProductAuthority(2L)) {
                // The chooser opens pre-filled with the current categories. Its result comes back
                // to onActivityResult with request code 0.
                Intent intent = new Intent(this, ChooseCategoryActivity.class);
                intent.putExtra("entrance_type", 2);
                intent.putExtra("changeCategory", false);
                intent.putExtra("choose_category", SerializeUtils.serialize(supplierSetting.categoryEntities));
                startActivityForResult(intent, 0);
            }
        } else if (viewId == R.id.sji_supplier_offer_set) {//分销商报价
            if (AuthorityChecker.hasProductAuthority(64L)) {
                // The full current setting is passed in, and the editor's answer comes back as
                // result code 10017.
                Intent intent = new Intent(this, SupplierDefaultPriceSetActivity.class);
                intent.putExtra("setting_supplier_data", SerializeUtils.serialize(supplierSetting));
                startActivityForResult(intent, 0);
            }
        } else {
            // Display branch, reached with viewId 0 from showSupplierDetail or reloadSettings.
            binding.tvSupplierFlag.setVisibility(View.VISIBLE);
            binding.sjiSupplierCategorySet.setVisibility(View.VISIBLE);
            List<Category> categoryEntities = supplierSetting.categoryEntities;
            String supplierCate = "";
            if (categoryEntities != null && categoryEntities.size() > 0) {
                // At most the first two category names are joined, since i <= 1 stops the loop.
                for (int i = 0; i < supplierSetting.categoryEntities.size() && i <= 1; i++) {
                    supplierCate += supplierSetting.categoryEntities.get(i).categoryName;
                    supplierCate += ",";
                }
                // Drops the trailing comma, e.g. ["Fruit","Veg","Meat"] first gives "Fruit,Veg,"
                // and then "Fruit,Veg".
                int lastIndexOf = supplierCate.lastIndexOf(",");
                if (lastIndexOf + 1 == supplierCate.length()) {
                    supplierCate = supplierCate.substring(0, lastIndexOf);
                }
            }

            binding.sjiSupplierCategorySet.setSettingText(TextUtils.isEmpty(supplierCate) ? getString(R.string.no_setting) : supplierCate);
            binding.sjiSupplierOfferSet.setVisibility(View.VISIBLE);
            // settingPrice 1 shows have_set; any other value shows no_setting.
            binding.sjiSupplierOfferSet.setSettingText(supplierSetting.settingPrice == 1 ? R.string.have_set : R.string.no_setting);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_supplier_phone:
                try {
                    String phoneUri = "tel:";
                    phoneUri = phoneUri + supplier.supplierPhone;
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(phoneUri));
                    // The new-task flag is set on the dial intent. A device with no dialer raises
                    // ActivityNotFoundException, which becomes a toast.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    //"当前设备不能拨打电话"
                     ToastUtils.showShortRes(R.string.current_not_dial);
                }

                break;
            case R.id.ly_my_balance:
                Intent intent = new Intent(hostActivity, MyBalanceActivity.class);
                intent.putExtra("supplier", SerializeUtils.serialize(supplier));
                ActivityLauncher.forSupportActivity(hostActivity).startActivityForResult(intent, this::onBalanceResult);
                break;
            case R.id.ly_order_debt:
                Intent debtFlowIntent = new Intent(hostActivity, DebtFlowActivity.class);
                debtFlowIntent.putExtra("supplier_id", supplierId);
                startActivity(debtFlowIntent);
                break;
            case R.id.tv_finance_flow:
                Intent flowIntent = new Intent(hostActivity, SupplierFinanceFlowActivity.class);
                flowIntent.putExtra("supplier", SerializeUtils.serialize(supplier));
                startActivity(flowIntent);
                break;
            case R.id.tv_clear_debt:
                // With no debt orders and a zero arrearDebt, it only shows a message. The return
                // leaves onClick entirely.
                if (tradeCollect.purchaseDebtOrderCount <= 0 && tradeCollect.arrearDebt == 0) {
                    showMessage(getString(R.string.no_order_debt));
                    return;
                }

                // Zero or positive debt opens the clearing screen. A negative balance goes to the
                // confirmation dialog instead.
                if (tradeCollect.purchaseDebt >= 0.0) {
                    Intent clearDebtIntent = new Intent(hostActivity, ClearSupplierDebtActivity.class);
                    clearDebtIntent.putExtra("supplier", SerializeUtils.serialize(supplier));
                    ActivityLauncher.forSupportActivity(hostActivity).startActivityForResult(clearDebtIntent, this::onClearDebtResult);
                } else {
                    showClearDebtDialog();
                }
                break;

            case R.id.ly_closing_cost:
                ActivityLauncher.forSupportActivity(hostActivity)
                        .startActivityForResult(SettleRecordActivity.newIntent(hostActivity, supplier.supplierId, -1L), this::onSettleResult);
                break;
            case R.id.ly_near_deal:
                Intent productRecordIntent = new Intent(hostActivity, ProductRecordActivity.class);
                // Module 2 with the supplier id as productRecordId opens the record list for this
                // supplier.
                productRecordIntent.putExtra("module", 2);
                productRecordIntent.putExtra("productRecordId", supplierId);
                startActivity(productRecordIntent);
                break;
            case R.id.sji_supplier_category_set:// 品类设置
            case R.id.sji_supplier_offer_set://默认报价设置
                int viewId=view.getId();
                // Loads the settings first when nothing is cached. onSettingLoaded then gets the
                // same viewId and opens the matching editor.
                if (supplierSetting == null) {
                    presenter.loadSettings(supplier.supCorpId,viewId);//加载分销设置
                } else {
                    updateSettingItems(viewId);
                }
                break;
            case R.id.sji_uni_product_num:
                // Passes type 2 and the supplier's supCorpId to the product list.
                ProductListActivity.start(hostActivity, 2,supplier.supCorpId);
                break;
            case R.id.sji_supplier_product:
                SupplierProductListActivity.start(hostActivity, supplier.supplierId);
                break;
            default:
                break;
        }
    }
}
