/*
 * Builds the add or edit form for one staff member: name and phone or email, role, assigned stores
 * and warehouses, and a large tree of permission switches and checkboxes. onPreInit reads the
 * intent extras and corporation settings and collects the enabled price types. initData sets the
 * rows that depend only on settings and asks the presenter to load the staff. The public fillStaff
 * and showCorporation then fill staff, the selected store and warehouse lists and the views, and
 * showCorporation needs staff already set by fillStaff. saveStaff validates the form, rebuilds
 * every Authority bit mask from the views with updateBitFlag and passes staff to the presenter,
 * while exitConfirmed decides whether back needs a confirmation dialog.
 */
package com.cytatix.operator.biz.staff.add;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.cytatix.operator.base.KpWebViewActivity;
import com.cytatix.operator.common.HttpServerManager;
import com.cytatix.operator.databinding.ActivityAddStaffBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.Authority;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.Country;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.SimpleSelectBean;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.MapCache;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.utils.location.LocationUtils;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.MultipleChoiceDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * 员工添加/编辑
 * 描述:添加员工
 * Add-staff screen. updatePermissionViews presets its permission switches and checkboxes from the
 * staff member's role, limited by whether the current user is restricted by warehouse or by store.
 * Some checkboxes depend on the feature flags below as well as on the staff's authority bits.
 * Click handler for the staff permission form. Parent checkboxes cascade to their children:
 * unchecking a parent clears and hides its detail rows, while checking it only reveals them and
 * leaves the children unchecked.
 *
 * @describe 新增/编辑员工界面
 * @description: 添加员工
 */
public class AddStaffActivity extends AddStaffBaseActivity implements View.OnClickListener {

    /**
     * Staff id read from the "staff_id" intent extra in onPreInit, -1 when absent, and handed
     * unchanged to presenter.loadStaff at the end of initData.
     */
    private long staffId;
    private List selectList;
    private List optionList;

    /**
     * Used only to encode the current signature image path into the signature page URL that
     * onClick builds.
     */
    @Inject
    KpOperatorApiManager apiManager;

    /**
     * Injected, and read on every call to updatePermissionViews (role 2 also calls
     * getCorporationSetting()), so it must be injected before that method first runs.
     */
    @Inject
    BasicDataManager userManager;

    /**
     * Set by setCorporation or showCorporation and read without a null check by saveStaff,
     * applyStaffAuthority, updateStockVisibility, updateRoleViews, updateCreateOrderViews and the
     * sales switch listener, so one of those setters must run before any of them. It is also
     * serialized into the role picker intent.
     */
    private Corporation corporation;
    /**
     * Read only in onStart, where it is combined with fullAuthority to decide whether
     * presenter.loadCorporation runs again.
     */
    protected boolean canSave = true;
    private boolean dataLoaded = false;

    /**
     * Taken from the "addStaff" extra, default true. It picks the title, the phone and email
     * layout in bindStaffInfo, whether permissions are preset by role (updatePermissionViews) or
     * restored from masks (applyStaffAuthority), and which presenter call saveStaff makes.
     */
    private boolean addMode = true;


    /**
     * True when staff.staffStatus bit 1 is clear, as set in bindStaffInfo; choosing position 6 in
     * the role picker sets it false. saveStaff writes it back by clearing or setting bit 1, and
     * while it is false the module rows are hidden and the create-order bits are cleared on save.
     */
    private boolean isEnabled = true;


    /**
     * 已经确认退出了的
     */
    private boolean exitConfirmed = false;

    //是否有仓库权限
    private boolean hasStockAuthority = false;
    /**
     * Module flag bit 2 of the corporation setting, read once in onPreInit; it only controls
     * whether the pay-flow row is shown in initData.
     */
    private boolean accountEnabled = false;

    /**
     * Result of isOpenScanPay() read in onPreInit. updatePermissionViews shows the
     * delete-inventory-order row only when this flag, stock authority and the inventory checkbox
     * are all true.
     */
    private boolean hasPriceTypes = false;
    private boolean editMode = false;

    /**
     * Department flag bit 0x00080000 of the corporation setting. It shows the CRM and field-route
     * rows, gates the preset of cbCrm for role 2, and must be true for saveStaff to set the CRM
     * bit 65536 in group 8.
     */
    private boolean crmEnabled = false;
    /**
     * Enabled price types collected in onPreInit, each carrying a selected flag. The list is shown
     * by the multiple choice dialog, replaced by setPriceTypes with the dialog result, summarised
     * in tvPriceType, and mapped by priceTypeCode 1 to 6 onto group 4 bits 4096 to 131072.
     */
    private List<ProductSetting.PriceType> priceTypes = new ArrayList<>();

    /**
     * Set by fillStaff and changed in place: the form writes name, contacts, status, store and
     * warehouse ids and the authority masks into it before it goes to the presenter. Most methods
     * dereference it without checks; updateRoleViews is the exception.
     */
    private Staff staff;


    /**
     * True in add mode, and in edit mode when neither contact is verified or both are. It selects
     * the separate phone and email validation in saveStaff instead of the account branch, and
     * gates the country picker and country list loading.
     */
    private boolean isCountryEnabled = false;

    /**
     * 底部列表选择对话框
     */
    private BottomListDialog bottomListDialog;

    /**
     * Posted from saveStaff through scrollView.post, so the scroll runs after pending layout
     * instead of inside the click that started the save.
     */
    private void scrollToBottom() {
        binding.scrollView.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * 第一项选择功能选择框选择
     *
     * @param position position
     * @param bean     bean
     */
    private void onFirstOptionSelected(int position, SimpleSelectBean bean) {
        // Item 0 of the order-type dialog is the one preselected when tvOrderType is selected, so
        // picking it selects tvOrderType again. Example: picking item 1 calls
        // updateOrderTypeView(false), and saveStaff then stores create-order as group 7 bit 32768
        // instead of group 3 bit 32.
        updateOrderTypeView(position == 0);
    }

    /**
     * Replaces the list reference with the dialog result rather than updating entries, so
     * saveStaff and later code read the new list; the label is refreshed right away.
     */
    private void setPriceTypes(List<ProductSetting.PriceType> priceTypes) {
        this.priceTypes = priceTypes;
        updatePriceTypeText();
    }

    /**
     * 更新小票收款权限视图
     *
     * @param position position
     * @param bean     bean
     */
    private void updateReceiveAuthority(int position, SimpleSelectBean bean) {
        // Position 0 is the full-receive item (value 8), position 1 the small-receive item (value
        // 32768). The selected state of ivSmallReceiveAuthority is what saveStaff reads to choose
        // between group 3 bits 8 and 32768, and the refund row is recomputed because it is hidden
        // in small mode.
        if (position == 0) {
            binding.ivSmallReceiveAuthority.setSelected(false);
            binding.tvSmallReceiveAuthority.setText(R.string.full_receive_authority);
        } else {
            binding.ivSmallReceiveAuthority.setSelected(true);
            binding.tvSmallReceiveAuthority.setText(R.string.small_receive_authority);
        }
        updateRefundVisibility();
    }

    /**
     * 更新查看客户手机号视图
     *
     * @param position position
     * @param bean     bean
     */
    private void updateViewCustomerPhone(int position, SimpleSelectBean bean) {
        // Position 0 leaves the icon unselected, so saveStaff clears group 7 bit 8; position 1
        // selects it and sets that bit. The label comes from the chosen item's title, which
        // matches the two texts applyStaffAuthority uses.
        binding.ivViewCustomerPhone.setSelected(position == 0 ? false : true);
        binding.tvViewCustomerPhone.setText(bean.getTitle());
    }

    /**
     * 国家选择结果
     *
     * @param position position
     * @param country  country
     */
    private void onCountrySelected(int position, Country country) {
        // The country is read back from the cached dialog by position, stored in the LocationUtils
        // singleton, and its telephone code is shown beside the phone field.
        Country selectedCountry = (Country) bottomListDialog.getItem(position);
        LocationUtils.INSTANCE.setSelectedCountry(selectedCountry);
        binding.setPhone.setCountryText(selectedCountry.telephoneCode);
    }

    /**
     * 模式选择事件
     *
     * @param position position
     * @param bean     bean
     */
    private void onModeSelected(int position, SimpleSelectBean bean) {
        // Position 1 is the full_update_price item. A selected tvPriceAuthority sends the
        // update-price checkbox to group 3 bit 512 in saveStaff, an unselected one to group 7 bit
        // 65536.
        updatePriceAuthorityView(position == 1);
    }

    /**
     * Predicate for updatePriceTypeText: a single unselected type is enough to show a list of
     * names instead of the "all" text.
     */
    private static boolean isUnselected(ProductSetting.PriceType priceType) {
        return !priceType.getSelected();
    }

    /**
     * Appends the name only for selected types and puts the "、" separator before every name but
     * the first. Example: types A (selected), B (not), C (selected) give "A、C"; none selected
     * gives an empty string.
     */
    private static void appendSelectedPriceType(StringBuilder sb, ProductSetting.PriceType priceType) {
        if (priceType.getSelected()) {
            if (!TextUtils.isEmpty(sb.toString())) {
                sb.append("、");
            }
            sb.append(priceType.priceTypeName);
        }
    }

    /**
     * 加载签名图片
     */
    private void loadSignatureImage() {
        // An empty or null path clears the bitmap so an earlier signature does not stay on screen.
        // Called from fillStaff in edit mode and after the signature page returns.
        if (!TextUtils.isEmpty(staff.signImage)) {
            ImageLoader2.getInstance().displayImage("user_header_img", staff.signImage, binding.ivSignature);
        } else {
            binding.ivSignature.setImageBitmap(null);
        }
    }

    /**
     * 部分语言下缩小账号和手机号输入框的提示文字
     */
    private void adjustHintSize() {
        // For language ids 3, 4 and 5 the hints of the account and phone inputs are rebuilt with a
        // 10dp AbsoluteSizeSpan over their whole length; other languages keep the layout size,
        // with size 0 meaning no change.
        int language = LocaleUtils.resolveLanguageId();
        int size = 0;
        if (language == 3 || language == 5 || language == 4) {
            size = 10;
        }
        if (size != 0) {
            CharSequence hint = binding.setAccount.getEditText().getHint();
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(hint);
            AbsoluteSizeSpan speSpan = new AbsoluteSizeSpan(size, true);
            stringBuilder.setSpan(speSpan, 0, hint.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.setAccount.getEditText().setHint(stringBuilder);

            CharSequence hintSpan = binding.setPhone.getEditText().getHint();
            SpannableStringBuilder spanBuilder = new SpannableStringBuilder(hintSpan);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(size, true);
            spanBuilder.setSpan(sizeSpan, 0, hintSpan.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.setPhone.getEditText().setHint(spanBuilder);
        }
    }

    /**
     * Callback for LocationUtils.loadCountries; it returns Unit because the callback is a Kotlin
     * function type. A null country leaves the current country code text unchanged.
     */
    private Unit applyCountryCode(Country country) {
        if (country != null) {
            binding.setPhone.setCountryText(country.telephoneCode);
        }
        return Unit.INSTANCE;
    }

    /**
     * Called when fetchCountryList finishes; the country argument is not used. It reopens
     * showCountryDialog, which on this second pass finds the list loaded and builds the dialog.
     */
    private Unit onCountryConfirmed(Country country) {
        showCountryDialog();
        return Unit.INSTANCE;
    }

    /**
     * Presets the permission views from staff.role in add mode and after a role change or a first
     * store or warehouse assignment, overwriting what the user had ticked. Roles 5 and 7, 2, 3 and
     * 4 each get a fixed pattern; role 1 and any other role leave the views as they are, but the
     * refund row and price types are still synced at the end. Once onPostInit has run, each
     * setChecked that changes state also fires that control's listener.
     */
    private void updatePermissionViews() {
        // stockAuthority is true when the corporation does not restrict by department flag or at
        // least one selected warehouse lacks status bit 2; commerceAuthority is the same test for
        // stores via isDepartmentEnabled and storeStatus != 2. Example: hasDepartmentFlag() true
        // with no warehouse selected gives stockAuthority false, so the stock boxes below stay
        // unchecked.
        boolean stockAuthority = !userManager.hasDepartmentFlag() || hasAvailableWarehouse();
        boolean commerceAuthority = !userManager.isDepartmentEnabled() || hasOpenStore();
        switch (staff.role) {
            case 5:
            case 7:
                this.binding.scStatistics.setChecked(false);
                this.binding.scSale.setChecked(commerceAuthority);
                this.binding.scFund.setChecked(false);
                this.binding.scRebate.setChecked(false);
                this.binding.scLive.setChecked(false);

                this.binding.cbLookOtherOrder.setChecked(false);
                this.binding.cbViewCustomer.setChecked(false);
                this.binding.cbEditCustomer.setChecked(false);
                this.binding.cbDeleteCustomer.setChecked(false);
                this.binding.cbDeleteDraft.setChecked(false);
                this.binding.cbEditOrder.setChecked(false);
                this.binding.cbInvalidOrder.setChecked(false);
                this.binding.cbUpdatePrice.setChecked(commerceAuthority);
                this.binding.cbMinusStock.setChecked(commerceAuthority);
                this.binding.cbOrderReceive.setChecked(false);
                this.binding.ivSmallReceiveAuthority.setSelected(false);
                this.binding.tvSmallReceiveAuthority.setText(R.string.full_receive_authority);

                this.binding.cbProfit.setChecked(false);
                // Role 7 gets no confirm-stock preset; role 5 gets it whenever stock is allowed.
                this.binding.cbConfirmStock.setChecked(staff.role != 7 && stockAuthority);
                this.binding.cbPayMoney.setChecked(false);
                this.binding.cbTransfer.setChecked(stockAuthority);
                // Inventory is preset only for role 5, and the delete-inventory-order row below
                // depends on it, so for role 7 that row is hidden.
                this.binding.cbInventory.setChecked(stockAuthority && staff.role == 5);
                this.binding.cbDelInventoryOrder.setChecked(false);
                this.binding.cbRefund.setChecked(false);
                this.binding.cbVisitorsPrice.setChecked(false);
                this.binding.cbIgnoreLimitPrice.setChecked(false);
                this.binding.llDelInventoryOrder.setVisibility(
                        hasPriceTypes && stockAuthority && this.binding.cbInventory.isChecked() ?
                                View.VISIBLE : View.GONE);

                this.binding.cbAddProduct.setChecked(true);
                this.binding.cbEditProduct.setChecked(true);
                this.binding.cbDelProduct.setChecked(true);
                this.binding.cbJointMall.setChecked(false);
                this.binding.cbCloudShow.setChecked(false);
                this.binding.cbEditStock.setChecked(stockAuthority);
                this.binding.cbCost.setChecked(true);
                this.binding.cbPrice.setChecked(commerceAuthority);
                this.binding.cbSalesCommissions.setChecked(false);
                this.binding.cbRemark.setChecked(false);

                this.binding.llFundDetail.setVisibility(View.GONE);
                this.binding.cbPayFlow.setChecked(false);
                this.binding.cbIncomeFlow.setChecked(false);
                this.binding.cbAllFlow.setChecked(false);
                this.binding.llAllFlowDetail.setVisibility(View.GONE);
                this.binding.cbEditFlow.setChecked(false);
                this.binding.cbInvalidFlow.setChecked(false);
                this.binding.cbPrintSetting.setChecked(false);
                this.binding.cbOrderStatistics.setChecked(false);
                this.binding.cbPcImportAndExport.setChecked(false);
                this.binding.cbUpdateOrderTime.setChecked(false);
                this.binding.cbMinimumOrderAmount.setChecked(false);

                this.binding.cbSum.setChecked(false);
                this.binding.cbFlow.setChecked(false);
                this.binding.cbRank.setChecked(false);

                this.binding.cbRankStore.setChecked(false);
                this.binding.cbRankProduct.setChecked(false);
                this.binding.cbRankCustomer.setChecked(false);
                this.binding.cbRankAchievement.setChecked(false);
                this.binding.cbMonitor.setChecked(false);
                this.binding.cbMonitorCustomerRemind.setChecked(false);
                this.binding.cbInventoryProfitAndLoss.setChecked(false);
                this.binding.cbOrderLoss.setChecked(false);
                this.binding.cbOrderDiscount.setChecked(false);
                this.binding.cbReimbursementToRemind.setChecked(false);
                this.binding.cbProductOutOfStock.setChecked(false);
                this.binding.cbProductBacklog.setChecked(false);
                this.binding.cbProductExpire.setChecked(false);
                this.binding.cbFieldRoute.setChecked(false);
                this.binding.cbCrm.setChecked(false);

                this.binding.llRankDetail.setVisibility(View.GONE);
                this.binding.llMonitorDetail.setVisibility(View.GONE);

                this.binding.cbTransferEdit.setChecked(false);
                this.binding.cbTransferInvalid.setChecked(false);
                // For roles 5 and 7 the transfer detail row follows stockAuthority directly, while
                // its two child checkboxes are left unchecked.
                this.binding.llTransferDetail.setVisibility(stockAuthority ?
                        View.VISIBLE : View.GONE);

                updatePriceAuthorityView(false);
                updateOrderTypeView(false);
                this.binding.scPurchase.setChecked(false);
                this.binding.scReturn.setChecked(false);
                this.binding.cbReturnOrderConfirm.setChecked(false);
                this.binding.cbReturnOrderCancel.setChecked(false);

                // Only role 5 gets the stock module. The module switch follows stockAuthority, but
                // its stock-in, stock-out and delivery boxes follow commerceAuthority, the
                // store-based test.
                if (staff.role == 5) {
                    // 库存权限
                    this.binding.scStock.setChecked(stockAuthority);
                    this.binding.cbStockIn.setChecked(commerceAuthority);
                    this.binding.cbStockInDetailInvalid.setChecked(commerceAuthority);
                    this.binding.cbStockInDetailDirect.setChecked(commerceAuthority);
                    this.binding.cbStockOut.setChecked(commerceAuthority);
                    this.binding.cbStockOutDetailDirect.setChecked(commerceAuthority);
                    this.binding.cbStockDelivery.setChecked(commerceAuthority);
                    this.binding.cbStockDeliveryDetailReview.setChecked(commerceAuthority);
                } else {
                    this.binding.scStock.setChecked(false);
                    this.binding.cbStockIn.setChecked(false);
                    this.binding.cbStockInDetailInvalid.setChecked(false);
                    this.binding.cbStockInDetailDirect.setChecked(false);
                    this.binding.cbStockOut.setChecked(false);
                    this.binding.cbStockOutDetailDirect.setChecked(false);
                    this.binding.cbStockDelivery.setChecked(false);
                    this.binding.cbStockDeliveryDetailReview.setChecked(false);
                }
                break;
            case 2:
                this.binding.scStatistics.setChecked(commerceAuthority);
                this.binding.scSale.setChecked(commerceAuthority);
                this.binding.scStock.setChecked(stockAuthority);
                this.binding.scFund.setChecked(true);
                // Rebate follows bit 0x20 of the corporation departmentFlag and live follows
                // liveFlag, the same tests updateRoleViews uses to show these switches.
                this.binding.scRebate.setChecked((userManager.getCorporationSetting().departmentFlag &
                        0x20L) != 0L);
                this.binding.scLive.setChecked(userManager.getCorporationSetting().liveFlag != 0);

                this.binding.cbLookOtherOrder.setChecked(commerceAuthority);
                this.binding.cbViewCustomer.setChecked(commerceAuthority);
                this.binding.cbEditCustomer.setChecked(commerceAuthority);
                this.binding.cbDeleteCustomer.setChecked(commerceAuthority);
                this.binding.cbEditOrder.setChecked(commerceAuthority);
                this.binding.cbInvalidOrder.setChecked(commerceAuthority);
                this.binding.cbOrderReceive.setChecked(commerceAuthority);
                this.binding.cbDeleteDraft.setChecked(commerceAuthority);
                this.binding.ivSmallReceiveAuthority.setSelected(false);
                this.binding.tvSmallReceiveAuthority.setText(R.string.full_receive_authority);

                this.binding.cbProfit.setChecked(commerceAuthority);
                this.binding.cbUpdatePrice.setChecked(commerceAuthority);
                this.binding.cbMinusStock.setChecked(commerceAuthority);
                this.binding.cbConfirmStock.setChecked(stockAuthority);
                this.binding.cbPayMoney.setChecked(stockAuthority);
                this.binding.cbTransfer.setChecked(stockAuthority);
                this.binding.cbInventory.setChecked(stockAuthority);
                this.binding.cbDelInventoryOrder.setChecked(commerceAuthority);
                this.binding.llDelInventoryOrder.setVisibility(
                        hasPriceTypes && stockAuthority && this.binding.cbInventory.isChecked() ?
                                View.VISIBLE : View.GONE);
                this.binding.cbRefund.setChecked(true);
                this.binding.cbVisitorsPrice.setChecked(true);
                this.binding.cbIgnoreLimitPrice.setChecked(false);

                this.binding.cbAddProduct.setChecked(true);
                this.binding.cbEditProduct.setChecked(true);
                this.binding.cbDelProduct.setChecked(true);
                this.binding.cbJointMall.setChecked(true);
                this.binding.cbCloudShow.setChecked(true);
                this.binding.cbEditStock.setChecked(stockAuthority);
                this.binding.cbCost.setChecked(true);
                this.binding.cbPrice.setChecked(true);
                this.binding.cbSalesCommissions.setChecked(true);
                this.binding.cbRemark.setChecked(true);

                this.binding.llFundDetail.setVisibility(View.VISIBLE);
                this.binding.cbPayFlow.setChecked(true);
                this.binding.cbIncomeFlow.setChecked(true);
                this.binding.cbAllFlow.setChecked(true);
                this.binding.llAllFlowDetail.setVisibility(View.VISIBLE);
                this.binding.cbEditFlow.setChecked(true);
                this.binding.cbInvalidFlow.setChecked(true);
                this.binding.cbPrintSetting.setChecked(true);
                this.binding.cbOrderStatistics.setChecked(true);
                this.binding.cbPcImportAndExport.setChecked(true);
                this.binding.cbUpdateOrderTime.setChecked(true);
                this.binding.cbMinimumOrderAmount.setChecked(true);

                this.binding.cbSum.setChecked(commerceAuthority);
                this.binding.cbFlow.setChecked(commerceAuthority);
                this.binding.cbRank.setChecked(commerceAuthority);

                this.binding.cbRankStore.setChecked(commerceAuthority);
                this.binding.cbRankProduct.setChecked(commerceAuthority);
                this.binding.cbRankCustomer.setChecked(commerceAuthority);
                this.binding.cbRankAchievement.setChecked(commerceAuthority);
                this.binding.cbMonitor.setChecked(commerceAuthority);
                this.binding.cbMonitorCustomerRemind.setChecked(commerceAuthority);
                this.binding.cbInventoryProfitAndLoss.setChecked(commerceAuthority);
                this.binding.cbOrderLoss.setChecked(commerceAuthority);
                this.binding.cbOrderDiscount.setChecked(commerceAuthority);
                this.binding.cbReimbursementToRemind.setChecked(commerceAuthority);
                this.binding.cbProductOutOfStock.setChecked(commerceAuthority);
                this.binding.cbProductBacklog.setChecked(commerceAuthority);
                this.binding.cbProductExpire.setChecked(commerceAuthority);
                this.binding.cbFieldRoute.setChecked(commerceAuthority);
                // CRM is preset only when the feature is on and a store is usable, matching the
                // crmEnabled requirement saveStaff applies to group 8 bit 65536.
                this.binding.cbCrm.setChecked(crmEnabled && commerceAuthority);

                this.binding.llRankDetail.setVisibility(
                        commerceAuthority ? View.VISIBLE : View.GONE);
                this.binding.llMonitorDetail.setVisibility(
                        commerceAuthority ? View.VISIBLE : View.GONE);

                updatePriceAuthorityView(true);
                updateOrderTypeView(true);
                this.binding.scPurchase.setChecked(true);
                this.binding.scReturn.setChecked(true);
                this.binding.cbReturnOrderConfirm.setChecked(true);
                // No role preset in this method ticks return-order cancel; its row is shown only
                // for roles 1 and 2 in updateRoleViews.
                this.binding.cbReturnOrderCancel.setChecked(false);
                this.binding.cbStockIn.setChecked(commerceAuthority);
                this.binding.cbStockInDetailInvalid.setChecked(commerceAuthority);
                this.binding.cbStockInDetailDirect.setChecked(commerceAuthority);
                this.binding.cbStockOut.setChecked(commerceAuthority);
                this.binding.cbStockOutDetailDirect.setChecked(commerceAuthority);
                this.binding.cbStockDelivery.setChecked(commerceAuthority);
                this.binding.cbStockDeliveryDetailReview.setChecked(commerceAuthority);

                this.binding.cbTransferEdit.setChecked(stockAuthority);
                this.binding.cbTransferInvalid.setChecked(stockAuthority);
                // cbTransfer was just set to stockAuthority, so the row shows exactly when stock
                // is allowed.
                this.binding.llTransferDetail.setVisibility(stockAuthority &&
                        this.binding.cbTransfer.isChecked() ? View.VISIBLE : View.GONE);
                break;
            // Role 3 gets no stock module, fund on with pay and income flows but without the
            // all-flow group, statistics children following commerceAuthority, and field route
            // off.
            case 3:
                this.binding.scStatistics.setChecked(commerceAuthority);
                this.binding.scSale.setChecked(commerceAuthority);
                this.binding.scStock.setChecked(false);
                this.binding.scFund.setChecked(true);
                this.binding.scRebate.setChecked(false);
                this.binding.scLive.setChecked(false);
                this.binding.cbLookOtherOrder.setChecked(commerceAuthority);
                this.binding.cbViewCustomer.setChecked(commerceAuthority);
                this.binding.cbEditCustomer.setChecked(commerceAuthority);
                this.binding.cbDeleteCustomer.setChecked(commerceAuthority);
                this.binding.cbDeleteDraft.setChecked(false);
                this.binding.cbEditOrder.setChecked(false);
                this.binding.cbInvalidOrder.setChecked(false);
                this.binding.cbUpdatePrice.setChecked(commerceAuthority);
                this.binding.cbMinusStock.setChecked(commerceAuthority);
                this.binding.cbOrderReceive.setChecked(commerceAuthority);
                this.binding.ivSmallReceiveAuthority.setSelected(false);
                this.binding.tvSmallReceiveAuthority.setText(R.string.full_receive_authority);
                this.binding.cbProfit.setChecked(false);
                this.binding.cbConfirmStock.setChecked(false);
                this.binding.cbPayMoney.setChecked(false);
                this.binding.cbTransfer.setChecked(false);
                this.binding.cbInventory.setChecked(false);
                this.binding.cbDelInventoryOrder.setChecked(false);
                this.binding.llDelInventoryOrder.setVisibility(View.GONE);
                this.binding.cbRefund.setChecked(false);
                this.binding.cbVisitorsPrice.setChecked(false);
                this.binding.cbIgnoreLimitPrice.setChecked(false);

                this.binding.cbAddProduct.setChecked(true);
                this.binding.cbEditProduct.setChecked(true);
                this.binding.cbDelProduct.setChecked(true);
                this.binding.cbJointMall.setChecked(true);
                this.binding.cbCloudShow.setChecked(true);
                this.binding.cbEditStock.setChecked(false);
                this.binding.cbCost.setChecked(false);
                this.binding.cbPrice.setChecked(true);
                this.binding.cbSalesCommissions.setChecked(false);
                this.binding.cbRemark.setChecked(false);

                this.binding.llFundDetail.setVisibility(View.VISIBLE);
                this.binding.cbPayFlow.setChecked(true);
                this.binding.cbIncomeFlow.setChecked(true);
                this.binding.cbAllFlow.setChecked(false);
                this.binding.llAllFlowDetail.setVisibility(View.GONE);
                this.binding.cbEditFlow.setChecked(false);
                this.binding.cbInvalidFlow.setChecked(false);
                this.binding.cbPrintSetting.setChecked(true);
                this.binding.cbOrderStatistics.setChecked(true);
                this.binding.cbPcImportAndExport.setChecked(true);
                this.binding.cbUpdateOrderTime.setChecked(true);
                this.binding.cbMinimumOrderAmount.setChecked(true);
                this.binding.cbCrm.setChecked(false);

                this.binding.cbSum.setChecked(commerceAuthority);
                this.binding.cbFlow.setChecked(commerceAuthority);
                this.binding.cbRank.setChecked(commerceAuthority);

                this.binding.cbRankStore.setChecked(commerceAuthority);
                this.binding.cbRankProduct.setChecked(commerceAuthority);
                this.binding.cbRankCustomer.setChecked(commerceAuthority);
                this.binding.cbRankAchievement.setChecked(commerceAuthority);
                this.binding.cbMonitor.setChecked(commerceAuthority);
                this.binding.cbMonitorCustomerRemind.setChecked(commerceAuthority);
                this.binding.cbInventoryProfitAndLoss.setChecked(commerceAuthority);
                this.binding.cbOrderLoss.setChecked(commerceAuthority);
                this.binding.cbOrderDiscount.setChecked(commerceAuthority);
                this.binding.cbReimbursementToRemind.setChecked(commerceAuthority);
                this.binding.cbProductOutOfStock.setChecked(commerceAuthority);
                this.binding.cbProductBacklog.setChecked(commerceAuthority);
                this.binding.cbProductExpire.setChecked(commerceAuthority);
                this.binding.cbFieldRoute.setChecked(false);

                this.binding.llRankDetail.setVisibility(
                        commerceAuthority ? View.VISIBLE : View.GONE);
                this.binding.llMonitorDetail.setVisibility(
                        commerceAuthority ? View.VISIBLE : View.GONE);

                updatePriceAuthorityView(false);
                updateOrderTypeView(true);
                this.binding.scPurchase.setChecked(false);
                this.binding.scReturn.setChecked(true);
                this.binding.cbReturnOrderConfirm.setChecked(true);
                this.binding.cbReturnOrderCancel.setChecked(false);

                this.binding.cbStockIn.setChecked(false);
                this.binding.cbStockInDetailInvalid.setChecked(false);
                this.binding.cbStockInDetailDirect.setChecked(false);
                this.binding.cbStockOut.setChecked(false);
                this.binding.cbStockOutDetailDirect.setChecked(false);
                this.binding.cbStockDelivery.setChecked(false);
                this.binding.cbStockDeliveryDetailReview.setChecked(false);

                this.binding.cbTransferEdit.setChecked(false);
                this.binding.cbTransferInvalid.setChecked(false);
                this.binding.llTransferDetail.setVisibility(View.GONE);
                break;
            // Role 4 keeps only sales (when a store is usable), add product and price, with update
            // price and minus stock following commerceAuthority; the other modules and detail rows
            // are cleared or hidden.
            case 4:
                this.binding.scStatistics.setChecked(false);
                this.binding.scSale.setChecked(commerceAuthority);
                this.binding.scStock.setChecked(false);
                this.binding.scFund.setChecked(false);
                this.binding.scRebate.setChecked(false);
                this.binding.scLive.setChecked(false);
                this.binding.cbLookOtherOrder.setChecked(false);
                this.binding.cbViewCustomer.setChecked(false);
                this.binding.cbEditCustomer.setChecked(false);
                this.binding.cbDeleteCustomer.setChecked(false);
                this.binding.cbDeleteDraft.setChecked(false);
                this.binding.cbEditOrder.setChecked(false);
                this.binding.cbInvalidOrder.setChecked(false);
                this.binding.cbUpdatePrice.setChecked(commerceAuthority);
                this.binding.cbMinusStock.setChecked(commerceAuthority);
                this.binding.cbOrderReceive.setChecked(false);
                this.binding.ivSmallReceiveAuthority.setSelected(false);
                this.binding.tvSmallReceiveAuthority.setText(R.string.full_receive_authority);
                this.binding.cbProfit.setChecked(false);
                this.binding.cbConfirmStock.setChecked(false);
                this.binding.cbPayMoney.setChecked(false);
                this.binding.cbTransfer.setChecked(false);
                this.binding.cbInventory.setChecked(false);
                this.binding.cbDelInventoryOrder.setChecked(false);
                this.binding.llDelInventoryOrder.setVisibility(View.GONE);
                this.binding.cbRefund.setChecked(false);
                this.binding.cbVisitorsPrice.setChecked(false);
                this.binding.cbIgnoreLimitPrice.setChecked(false);

                this.binding.cbAddProduct.setChecked(true);
                this.binding.cbEditProduct.setChecked(false);
                this.binding.cbDelProduct.setChecked(false);
                this.binding.cbJointMall.setChecked(false);
                this.binding.cbCloudShow.setChecked(false);
                this.binding.cbEditStock.setChecked(false);
                this.binding.cbCost.setChecked(false);
                this.binding.cbPrice.setChecked(true);
                this.binding.cbSalesCommissions.setChecked(false);
                this.binding.cbRemark.setChecked(false);

                this.binding.llFundDetail.setVisibility(View.GONE);
                this.binding.cbPayFlow.setChecked(false);
                this.binding.cbIncomeFlow.setChecked(false);
                this.binding.cbAllFlow.setChecked(false);
                this.binding.llAllFlowDetail.setVisibility(View.GONE);
                this.binding.cbEditFlow.setChecked(false);
                this.binding.cbInvalidFlow.setChecked(false);
                this.binding.cbPrintSetting.setChecked(false);
                this.binding.cbOrderStatistics.setChecked(false);
                this.binding.cbPcImportAndExport.setChecked(false);
                this.binding.cbUpdateOrderTime.setChecked(false);
                this.binding.cbMinimumOrderAmount.setChecked(false);
                this.binding.cbCrm.setChecked(false);

                this.binding.cbSum.setChecked(false);
                this.binding.cbFlow.setChecked(false);
                this.binding.cbRank.setChecked(false);

                this.binding.cbRankStore.setChecked(false);
                this.binding.cbRankProduct.setChecked(false);
                this.binding.cbRankCustomer.setChecked(false);
                this.binding.cbRankAchievement.setChecked(false);
                this.binding.cbMonitor.setChecked(false);
                this.binding.cbMonitorCustomerRemind.setChecked(false);
                this.binding.cbInventoryProfitAndLoss.setChecked(false);
                this.binding.cbOrderLoss.setChecked(false);
                this.binding.cbOrderDiscount.setChecked(false);
                this.binding.cbReimbursementToRemind.setChecked(false);
                this.binding.cbProductOutOfStock.setChecked(false);
                this.binding.cbProductBacklog.setChecked(false);
                this.binding.cbProductExpire.setChecked(false);
                this.binding.cbFieldRoute.setChecked(false);
                this.binding.cbCrm.setChecked(false);

                this.binding.llRankDetail.setVisibility(View.GONE);
                this.binding.llMonitorDetail.setVisibility(View.GONE);

                updatePriceAuthorityView(false);
                updateOrderTypeView(false);
                this.binding.scPurchase.setChecked(false);
                this.binding.scReturn.setChecked(false);
                this.binding.cbReturnOrderConfirm.setChecked(false);
                this.binding.cbReturnOrderCancel.setChecked(false);

                this.binding.cbStockIn.setChecked(false);
                this.binding.cbStockInDetailInvalid.setChecked(false);
                this.binding.cbStockInDetailDirect.setChecked(false);
                this.binding.cbStockOut.setChecked(false);
                this.binding.cbStockOutDetailDirect.setChecked(false);
                this.binding.cbStockDelivery.setChecked(false);
                this.binding.cbStockDeliveryDetailReview.setChecked(false);

                this.binding.cbTransferEdit.setChecked(false);
                this.binding.cbTransferInvalid.setChecked(false);
                this.binding.llTransferDetail.setVisibility(View.GONE);
                break;
        }
        // The explicit setAllPriceTypes is needed because setChecked on cbPrice fires
        // onPriceTypeAllChanged only when the state changes. This call selects or clears every
        // price type to match cbPrice even when it kept its value, discarding individual choices.
        updateRefundVisibility();
        setAllPriceTypes(this.binding.cbPrice.isChecked());
    }

    /**
     * Runs when the action bar's right button is pressed, through onRefreshRequest. Checks run in
     * order and each failure shows a toast and returns before anything is sent; on success each
     * Authority mask is rebuilt from the views and the staff goes to the presenter behind a
     * loading dialog.
     */
    private void saveStaff() {
        String name = binding.etName.getText().toString().trim();
        String phone = binding.setPhone.getText();
        String email = binding.setEmail.getText();
        String account = binding.setAccount.getText();

        // Only the name is mandatory; blank contact fields pass and leave the staff's phone and
        // email as they were.
        if (TextUtils.isEmpty(name)) {
            showToastResId(R.string.input_name_hint);
            return;
        }
        // With separate fields the chain stops at the first branch that matches, so a valid phone
        // is stored and the email field is then neither checked nor copied. Example: phone empty
        // and email "abc" gives the account error; both empty assigns nothing and the save
        // continues.
        if (isCountryEnabled) {
            if (!TextUtils.isEmpty(phone) && !NumberUtils.isValidAccountNumber(phone)) {
                showToastResId(R.string.please_input_right_phone);
                return;
            } else if (!TextUtils.isEmpty(phone) && NumberUtils.isValidAccountNumber(phone)) {
                staff.staffPhone = phone;
                staff.phoneCountry = binding.setPhone.getCountryView().getText().toString();
            } else if (!TextUtils.isEmpty(email) && !email.contains("@")) {
                showToastResId(R.string.please_input_right_account);
                return;
            } else if (!TextUtils.isEmpty(email) && email.contains("@")) {
                staff.staffEmail = email;
            }
        } else {
            // With the single account field, a staff with status bit 2 or 4 set copies both the
            // phone and email fields unvalidated. Otherwise a non-empty account that passes
            // isValidAccountNumber becomes the phone, with the account field's country code, and
            // one that fails is rejected with the phone message.
            if ((staff.staffStatus & 2) != 0 || (staff.staffStatus & 4) != 0) {
                staff.staffPhone = phone;
                staff.staffEmail = email;
            } else if (!TextUtils.isEmpty(account) && !NumberUtils.isValidAccountNumber(account)) {
                showToastResId(R.string.please_input_right_phone);
                return;
            } else if (!TextUtils.isEmpty(account) && NumberUtils.isValidAccountNumber(account)) {
                staff.staffPhone = account;
                staff.phoneCountry = binding.setAccount.getCountryView().getText().toString();
            } else if (!TextUtils.isEmpty(account) && !account.contains("@")) {
                showToastResId(R.string.please_input_right_account);
                return;
            } else if (!TextUtils.isEmpty(account) && account.contains("@")) {
                staff.staffEmail = account;
            }
        }
        staff.staffName = name;
        // Bit 1 of staffStatus marks a disabled staff. Example: status 6 with the staff disabled
        // becomes 7, and 7 with the staff enabled becomes 6. Name and status are written before
        // the checks below, so a later failed check still leaves them changed on the staff object.
        staff.staffStatus = isEnabled ? staff.staffStatus & ~1L : staff.staffStatus | 1L;
        // Non-admins need at least one of the sales, statistics and stock switches on; the three
        // switch listeners apply a similar rule while the form is edited.
        if (staff.role != 1 && !binding.scSale.isChecked() && !binding.scStatistics.isChecked() && !binding.scStock.isChecked()) {
            showToastResId(R.string.must_open_a_big_model_hint1);
            return;
        }
        // An open fund module needs at least one of pay flow, income flow or all flow.
        if (binding.scFund.isChecked() && !binding.cbPayFlow.isChecked() && !binding.cbIncomeFlow.isChecked() && !binding.cbAllFlow.isChecked()) {
            showToastResId(R.string.fund_open_hint);
            return;
        }
        // When both the store and warehouse restrictions apply, the staff needs at least one open
        // store or one available warehouse.
        if (userManager.isDepartmentEnabled() && userManager.hasDepartmentFlag() && !hasOpenStore() && !hasAvailableWarehouse()) {
            showToastResId(R.string.warehouse_and_store_open_hint);
            return;
        }
        // A ticked rank or monitor parent inside an open statistics module must keep at least one
        // child ticked.
        if (binding.scStatistics.isChecked()) {
            if (binding.cbRank.isChecked() && !binding.cbRankStore.isChecked() && !binding.cbRankProduct.isChecked()
                    && !binding.cbRankCustomer.isChecked() && !binding.cbRankAchievement.isChecked()) {
                showToastResId(R.string.rank_open_hint);
                return;
            }
            if (binding.cbMonitor.isChecked() && !binding.cbMonitorCustomerRemind.isChecked() && !binding.cbInventoryProfitAndLoss.isChecked()
                    && !binding.cbOrderLoss.isChecked() && !binding.cbOrderDiscount.isChecked() && !binding.cbReimbursementToRemind.isChecked()
                    && !binding.cbProductOutOfStock.isChecked() && !binding.cbProductBacklog.isChecked()
                    && !binding.cbProductExpire.isChecked() && !binding.cbFieldRoute.isChecked()) {
                showToastResId(R.string.monitor_open_hint);
                return;
            }
        }

        // The check is skipped when the label reads the "all" text, which updatePriceTypeText also
        // shows for an empty priceTypes list, so with no enabled price types this check cannot
        // fail.
        if (binding.cbPrice.isChecked() && !binding.tvPriceType.getText().equals(getString(R.string.all))) {
            boolean isSelect = false;
            for (Object obj : priceTypes) {
                ProductSetting.PriceType setting = (ProductSetting.PriceType) obj;
                if (setting.getSelected()) {
                    isSelect = true;
                }
            }
            if (!isSelect) {
                showToastResId(R.string.set_price_permission_hint);
                binding.scrollView.post(this::scrollToBottom);
                return;
            }
        }

        // Rebuild each authority group's bit mask from the current switches and check boxes
        for (Authority authority : staff.authorities) {
            // key keeps the stored mask for group 7, where role 1 merges it back. Every group
            // starts from 0, so bits this method does not write are dropped, and groups whose code
            // has no case below are saved as 0.
            long key = authority.authorityValue;
            authority.authorityValue = 0;
            switch (authority.authorityGroupCode) {
                case 3:
                    // Role 1 gets a fixed mask for this group instead of the view state.
                    if (staff.role == 1) {
                        authority.authorityValue = 491471L;
                    } else {
                        // For other roles each sales sub-permission also needs the sales switch
                        // on, so a ticked box under a closed module is not saved.
                        authority.authorityValue = updateBitFlag(binding.cbLookOtherOrder.isChecked() && binding.scSale.isChecked(),
                                authority.authorityValue, 1L);
                        authority.authorityValue = updateBitFlag(binding.cbViewCustomer.isChecked() && binding.scSale.isChecked(),
                                authority.authorityValue, 2L);
                        authority.authorityValue = updateBitFlag(binding.cbEditCustomer.isChecked() && binding.scSale.isChecked(),
                                authority.authorityValue, 2048L);
                        authority.authorityValue = updateBitFlag(binding.cbEditOrder.isChecked() && binding.scSale.isChecked(),
                                authority.authorityValue, 4L);
                        // Update price uses group 3 bit 512 when tvPriceAuthority is selected; the
                        // other mode is saved as group 7 bit 65536 further down, so at most one of
                        // the two bits is set.
                        authority.authorityValue = updateBitFlag(binding.cbUpdatePrice.isChecked() && binding.scSale.isChecked() && binding.tvPriceAuthority.isSelected(),
                                authority.authorityValue, 512L);
                        authority.authorityValue = updateBitFlag(binding.cbMinusStock.isChecked() && binding.scSale.isChecked(),
                                authority.authorityValue, 1024L);
                        // With order receive ticked, at most one of bits 8 and 32768 is set,
                        // chosen by ivSmallReceiveAuthority and also needing the sales switch;
                        // unticked clears both. applyStaffAuthority reads them back the same way,
                        // preferring bit 8.
                        if (binding.cbOrderReceive.isChecked()) {
                            if (binding.ivSmallReceiveAuthority.isSelected()) {
                                authority.authorityValue = updateBitFlag(false, authority.authorityValue, 8L);
                                authority.authorityValue = updateBitFlag(binding.scSale.isChecked(),
                                        authority.authorityValue, 32768L);
                            } else {
                                authority.authorityValue = updateBitFlag(binding.scSale.isChecked(),
                                        authority.authorityValue, 8L);
                                authority.authorityValue = updateBitFlag(false,
                                        authority.authorityValue, 32768L);
                            }
                        } else {
                            authority.authorityValue = updateBitFlag(false,
                                    authority.authorityValue, 8L);
                            authority.authorityValue = updateBitFlag(false,
                                    authority.authorityValue, 32768L);
                        }
                        // Confirm stock and pay money also need the stock-in box, which is why the
                        // ll_stock_in click clears them together with it.
                        authority.authorityValue = updateBitFlag(binding.cbConfirmStock.isChecked() && binding.scStock.isChecked() && binding.cbStockIn.isChecked(),
                                authority.authorityValue, 64L);
                        authority.authorityValue = updateBitFlag(binding.cbPayMoney.isChecked() && binding.scStock.isChecked() && binding.cbStockIn.isChecked(),
                                authority.authorityValue, 256L);
                        authority.authorityValue = updateBitFlag(binding.cbPayFlow.isChecked() && binding.scFund.isChecked(),
                                authority.authorityValue, 4096L);
                        authority.authorityValue = updateBitFlag(binding.cbIncomeFlow.isChecked() && binding.scFund.isChecked(),
                                authority.authorityValue, 8192L);
                        authority.authorityValue = updateBitFlag(binding.cbProfit.isChecked() && binding.scSale.isChecked(),
                                authority.authorityValue, 16384L);
                        authority.authorityValue = updateBitFlag(binding.cbAllFlow.isChecked() && binding.scFund.isChecked(),
                                authority.authorityValue, 65536L);
                        // Edit and invalidate flow also need all flow, matching the ll_all_flow
                        // click that clears them.
                        authority.authorityValue = updateBitFlag(binding.cbEditFlow.isChecked() && binding.scFund.isChecked() && binding.cbAllFlow.isChecked(),
                                authority.authorityValue, 131072L);
                        authority.authorityValue = updateBitFlag(binding.cbInvalidFlow.isChecked() && binding.scFund.isChecked() && binding.cbAllFlow.isChecked(),
                                authority.authorityValue, 262144L);
                    }

                    // Create order is stored as group 3 bit 32 when tvOrderType is selected and as
                    // group 7 bit 32768 otherwise, so at most one group carries it. Role 1 skips
                    // the sales switch test, and a disabled staff gets the bit cleared.
                    if (isEnabled) {
                        authority.authorityValue = updateBitFlag(staff.role == 1 ? binding.cbCreateOrder.isChecked() && binding.tvOrderType.isSelected() :
                                binding.cbCreateOrder.isChecked() && binding.scSale.isChecked() && binding.tvOrderType.isSelected(), authority.authorityValue,
                                32L);
                    } else {
                        authority.authorityValue &= ~0x20L;
                    }
                    // For a non-standard corporation bits 0x40 (64, confirm stock) and 0x100 (256,
                    // pay money) set above are cleared for every role, including the role 1 fixed
                    // mask.
                    if (!corporation.isStandardVersion()) {
                        authority.authorityValue &= ~0x40L;
                        authority.authorityValue &= ~0x100L;
                    }
                    break;
                // Role 1 adds 0x4000 (16384, the bit the rebate switch writes for other roles)
                // only when departmentFlag bit 0x20 is on.
                case 5:
                    if (staff.role == 1) {
                        authority.authorityValue = 1687490L;
                        if ((userManager.getCorporationSetting().departmentFlag & 0x20L) != 0) {
                            authority.authorityValue = authority.authorityValue | 0x4000L;
                        }
                    } else {
                        authority.authorityValue = updateBitFlag(binding.cbPrintSetting.isChecked(),
                                authority.authorityValue, 2L);
                        authority.authorityValue = updateBitFlag(binding.scStatistics.isChecked(),
                                authority.authorityValue, 64L);
                        authority.authorityValue = updateBitFlag(binding.cbStockIn.isChecked() && binding.scStock.isChecked(),
                                authority.authorityValue, 128L);
                        authority.authorityValue = updateBitFlag(binding.scSale.isChecked(),
                                authority.authorityValue, 256L);
                        authority.authorityValue = updateBitFlag(binding.cbStockDelivery.isChecked() && binding.scStock.isChecked(),
                                authority.authorityValue, 512L);
                        authority.authorityValue = updateBitFlag(binding.cbTransfer.isChecked() && binding.scStock.isChecked(),
                                authority.authorityValue, 1024L);
                        authority.authorityValue = updateBitFlag(binding.cbInventory.isChecked() && binding.scStock.isChecked(),
                                authority.authorityValue, 131072L);
                        authority.authorityValue = updateBitFlag(binding.scStock.isChecked(),
                                authority.authorityValue, 2048L);
                        authority.authorityValue = updateBitFlag(binding.scPurchase.isChecked(),
                                authority.authorityValue, 524288L);
                        authority.authorityValue = updateBitFlag(binding.cbStockOut.isChecked(),
                                authority.authorityValue, 1048576L);
                        authority.authorityValue = updateBitFlag(binding.scFund.isChecked(),
                                authority.authorityValue, 4096L);
                        authority.authorityValue = updateBitFlag(binding.cbOrderStatistics.isChecked(),
                                authority.authorityValue, 8192L);
                        authority.authorityValue = updateBitFlag(binding.scRebate.isChecked(),
                                authority.authorityValue, 16384L);
                        authority.authorityValue = updateBitFlag(binding.cbPcImportAndExport.isChecked(),
                                authority.authorityValue, 32768L);
                        authority.authorityValue = updateBitFlag(binding.scLive.isChecked(),
                                authority.authorityValue, 65536L);
                    }
                    // Non-standard corporations lose bits 0x80000 (purchase, 524288), 0x800 (stock
                    // module, 2048), 0x400 (transfer, 1024), 0x200 (delivery, 512) and 0x80 (stock
                    // in, 128) from the values written above.
                    if (!corporation.isStandardVersion()) {
                        authority.authorityValue &= ~0x80000L;
                        authority.authorityValue &= ~0x800L;
                        authority.authorityValue &= ~0x400L;
                        authority.authorityValue &= ~0x200L;
                        authority.authorityValue &= ~0x80L;
                    }
                    // A zero liveFlag clears the live bit 0x10000 (65536) for every role, so the
                    // live switch state is ignored then.
                    if (userManager.getCorporationSetting().liveFlag == 0) {
                        authority.authorityValue &= ~0x10000L;
                    }
                    break;
                case 4:
                    if (staff.role == 1) {
                        authority.authorityValue = 1663L;
                    } else {
                        authority.authorityValue = updateBitFlag(binding.cbAddProduct.isChecked(),
                                authority.authorityValue, 1L);
                        authority.authorityValue = updateBitFlag(binding.cbEditProduct.isChecked(),
                                authority.authorityValue, 2L);
                        authority.authorityValue = updateBitFlag(binding.cbDelProduct.isChecked(),
                                authority.authorityValue, 4L);
                        authority.authorityValue = updateBitFlag(binding.cbJointMall.isChecked(),
                                authority.authorityValue, 2048L);
                        authority.authorityValue = updateBitFlag(binding.cbCloudShow.isChecked(),
                                authority.authorityValue, 8L);
                        authority.authorityValue = updateBitFlag(binding.cbEditStock.isChecked(),
                                authority.authorityValue, 16L);
                        authority.authorityValue = updateBitFlag(binding.cbCost.isChecked(),
                                authority.authorityValue, 32L);
                        authority.authorityValue = updateBitFlag(binding.cbPrice.isChecked(),
                                authority.authorityValue, 64L);
                        authority.authorityValue = updateBitFlag(binding.cbRemark.isChecked(),
                                authority.authorityValue, 512L);
                        authority.authorityValue = updateBitFlag(binding.cbSalesCommissions.isChecked(),
                                authority.authorityValue, 1024L);

                        // The "all" label sets all six price bits. Otherwise priceTypeCode n (1 to
                        // 6) maps to 4096 shifted left by n - 1; example, code 3 gives 16384.
                        // Other codes are ignored, and the loop runs even when cbPrice is
                        // unticked, so the selected flags are saved as they stand.
                        if (binding.tvPriceType.getText().equals(getString(R.string.all))) {
                            authority.authorityValue = updateBitFlag(true,
                                    authority.authorityValue, 4096L);
                            authority.authorityValue = updateBitFlag(true,
                                    authority.authorityValue, 8192L);
                            authority.authorityValue = updateBitFlag(true,
                                    authority.authorityValue, 16384L);
                            authority.authorityValue = updateBitFlag(true,
                                    authority.authorityValue, 32768L);
                            authority.authorityValue = updateBitFlag(true,
                                    authority.authorityValue, 65536L);
                            authority.authorityValue = updateBitFlag(true,
                                    authority.authorityValue, 131072L);
                        } else {
                            for (Object obj : priceTypes) {
                                ProductSetting.PriceType setting = (ProductSetting.PriceType) obj;
                                switch (setting.priceTypeCode) {
                                    case 1:
                                        authority.authorityValue = updateBitFlag(setting.getSelected(), authority.authorityValue, 4096L);
                                        break;
                                    case 2:
                                        authority.authorityValue = updateBitFlag(setting.getSelected(), authority.authorityValue, 8192L);
                                        break;
                                    case 3:
                                        authority.authorityValue = updateBitFlag(setting.getSelected(), authority.authorityValue, 16384L);
                                        break;
                                    case 4:
                                        authority.authorityValue = updateBitFlag(setting.getSelected(), authority.authorityValue, 32768L);
                                        break;
                                    case 5:
                                        authority.authorityValue = updateBitFlag(setting.getSelected(), authority.authorityValue, 65536L);
                                        break;
                                    case 6:
                                        authority.authorityValue = updateBitFlag(setting.getSelected(), authority.authorityValue, 131072L);
                                        break;
                                }
                            }
                        }
                    }
                    break;
                // Each statistics bit needs the statistics switch; rank children (8 to 64) also
                // need rank, monitor children also need monitor, and CRM (65536) needs crmEnabled.
                case 8:
                    if (staff.role == 1) {
                        authority.authorityValue = 163839L;
                    } else {
                        boolean status = binding.scStatistics.isChecked();
                        authority.authorityValue = updateBitFlag(status && binding.cbSum.isChecked(),
                                authority.authorityValue, 1L);
                        authority.authorityValue = updateBitFlag(status && binding.cbFlow.isChecked(),
                                authority.authorityValue, 2L);
                        authority.authorityValue = updateBitFlag(status && binding.cbRank.isChecked(),
                                authority.authorityValue, 4L);
                        authority.authorityValue = updateBitFlag(status && binding.cbRank.isChecked() && binding.cbRankStore.isChecked(),
                                authority.authorityValue, 8L);
                        authority.authorityValue = updateBitFlag(status && binding.cbRank.isChecked() && binding.cbRankProduct.isChecked(),
                                authority.authorityValue, 16L);
                        authority.authorityValue = updateBitFlag(status && binding.cbRank.isChecked() && binding.cbRankCustomer.isChecked(),
                                authority.authorityValue, 32L);
                        authority.authorityValue = updateBitFlag(status && binding.cbRank.isChecked() && binding.cbRankAchievement.isChecked(),
                                authority.authorityValue, 64L);
                        authority.authorityValue = updateBitFlag(status && binding.cbMonitor.isChecked(),
                                authority.authorityValue, 128L);
                        authority.authorityValue = updateBitFlag(status && binding.cbMonitor.isChecked() && binding.cbMonitorCustomerRemind.isChecked(),
                                authority.authorityValue, 256L);
                        authority.authorityValue = updateBitFlag(status && binding.cbMonitor.isChecked() && binding.cbInventoryProfitAndLoss.isChecked(),
                                authority.authorityValue, 512L);
                        authority.authorityValue = updateBitFlag(status && binding.cbMonitor.isChecked() && binding.cbOrderLoss.isChecked(),
                                authority.authorityValue, 1024L);
                        authority.authorityValue = updateBitFlag(status && binding.cbMonitor.isChecked() && binding.cbOrderDiscount.isChecked(),
                                authority.authorityValue, 2048L);
                        authority.authorityValue = updateBitFlag(status && binding.cbMonitor.isChecked() && binding.cbReimbursementToRemind.isChecked(),
                                authority.authorityValue, 32768L);
                        authority.authorityValue = updateBitFlag(status && binding.cbMonitor.isChecked() && binding.cbProductOutOfStock.isChecked(),
                                authority.authorityValue, 4096L);
                        authority.authorityValue = updateBitFlag(status && binding.cbMonitor.isChecked() && binding.cbProductBacklog.isChecked(),
                                authority.authorityValue, 8192L);
                        authority.authorityValue = updateBitFlag(status && binding.cbMonitor.isChecked() && binding.cbProductExpire.isChecked(),
                                authority.authorityValue, 16384L);
                        authority.authorityValue = updateBitFlag(status && binding.cbMonitor.isChecked() && binding.cbFieldRoute.isChecked(),
                                authority.authorityValue, 131072L);
                        authority.authorityValue = updateBitFlag(status && crmEnabled && binding.cbCrm.isChecked(),
                                authority.authorityValue, 65536L);
                    }
                    break;
                case 7:
                    if (staff.role == 1) {
                        // Keeps the previously stored bits of this group
                        authority.authorityValue = 0xb77L | key;
                        // cbIgnoreLimitPrice2 is the admin row shown for role 1 when limitedPrice
                        // is on, and it can set or clear bit 128 even if key carried it.
                        authority.authorityValue = updateBitFlag(binding.cbIgnoreLimitPrice2.isChecked(), authority.authorityValue, 128L);
                    } else {
                        authority.authorityValue = updateBitFlag(binding.cbDeleteCustomer.isChecked() && binding.scSale.isChecked(),
                                authority.authorityValue, 1L);
                        authority.authorityValue = updateBitFlag(binding.cbDeleteDraft.isChecked() && binding.scSale.isChecked(),
                                authority.authorityValue, 256L);
                        authority.authorityValue = updateBitFlag(binding.cbInvalidOrder.isChecked() && binding.scSale.isChecked(),
                                authority.authorityValue, 2L);
                        authority.authorityValue = updateBitFlag(binding.ivViewCustomerPhone.isSelected(),
                                authority.authorityValue, 8L);
                        authority.authorityValue = updateBitFlag(binding.cbDelInventoryOrder.isChecked() && binding.cbInventory.isChecked(),
                                authority.authorityValue, 16L);
                        // Refund needs order receive in full mode: small receive
                        // (ivSmallReceiveAuthority selected) keeps bit 32 off, matching the hidden
                        // refund row.
                        authority.authorityValue = updateBitFlag(binding.cbRefund.isChecked() && binding.scSale.isChecked() && binding.cbOrderReceive.isChecked() && !binding.ivSmallReceiveAuthority.isSelected(),
                                authority.authorityValue, 32L);
                        authority.authorityValue = updateBitFlag(binding.cbVisitorsPrice.isChecked() && binding.scSale.isChecked(),
                                authority.authorityValue, 64L);
                        authority.authorityValue = updateBitFlag(binding.cbIgnoreLimitPrice.isChecked() && binding.scSale.isChecked(),
                                authority.authorityValue, 128L);
                        authority.authorityValue = updateBitFlag(binding.cbUpdateOrderTime.isChecked() && binding.scSale.isChecked(),
                                authority.authorityValue, 512L);
                        authority.authorityValue = updateBitFlag(binding.cbMinimumOrderAmount.isChecked() && binding.scSale.isChecked(),
                                authority.authorityValue, 2048L);
                        // Counterpart of group 3 bit 512: set only when the update-price mode is
                        // not the full one.
                        authority.authorityValue = updateBitFlag(binding.cbUpdatePrice.isChecked() && binding.scSale.isChecked() && !binding.tvPriceAuthority.isSelected(),
                                authority.authorityValue, 65536L);
                        // Stock detail bits need the stock switch and their parent box;
                        // cbStockDeliveryDetailReview is stored as bit 4 of this group.
                        authority.authorityValue = updateBitFlag(binding.cbStockInDetailInvalid.isChecked() && binding.scStock.isChecked() && binding.cbStockIn.isChecked(),
                                authority.authorityValue, 131072L);
                        authority.authorityValue = updateBitFlag(binding.cbStockInDetailDirect.isChecked() && binding.scStock.isChecked() && binding.cbStockIn.isChecked(),
                                authority.authorityValue, 262144L);
                        authority.authorityValue = updateBitFlag(binding.cbStockOutDetailDirect.isChecked() && binding.scStock.isChecked() && binding.cbStockOut.isChecked(),
                                authority.authorityValue, 524288L);
                        authority.authorityValue = updateBitFlag(binding.cbStockDeliveryDetailReview.isChecked() && binding.scStock.isChecked() && binding.cbStockDelivery.isChecked(),
                                authority.authorityValue, 4L);
                    }

                    // Create order in the other order-type mode; with tvOrderType selected this
                    // clears bit 32768, and a disabled staff loses it in either case.
                    if (isEnabled) {
                        authority.authorityValue = updateBitFlag(staff.role == 1 ? binding.cbCreateOrder.isChecked() && !binding.tvOrderType.isSelected() :
                                binding.cbCreateOrder.isChecked() && binding.scSale.isChecked() && !binding.tvOrderType.isSelected(), authority.authorityValue, 32768L);
                    } else {
                        authority.authorityValue &= ~0x8000L;
                    }
                    break;
                case 10:
                    if (staff.role == 1) {
                        authority.authorityValue = 7L;
                    } else {
                        authority.authorityValue = updateBitFlag(binding.cbReturnOrderConfirm.isChecked() && binding.scReturn.isChecked(),
                                authority.authorityValue, 1L);
                        authority.authorityValue = updateBitFlag(binding.cbReturnOrderCancel.isChecked() && binding.scReturn.isChecked(),
                                authority.authorityValue, 2L);
                        authority.authorityValue = updateBitFlag(binding.scReturn.isChecked(),
                                authority.authorityValue, 4L);
                    }
                    break;
                case 11:
                    if (staff.role == 1) {
                        // 0x0c is bits 4 and 8 together, the transfer edit and invalidate bits
                        // written below for other roles.
                        authority.authorityValue = 0x0c;
                    } else {
                        authority.authorityValue = updateBitFlag(binding.cbTransferEdit.isChecked() && binding.cbTransfer.isChecked() && binding.scStock.isChecked(),
                                authority.authorityValue, 4L);
                        authority.authorityValue = updateBitFlag(binding.cbTransferInvalid.isChecked() && binding.cbTransfer.isChecked() && binding.scStock.isChecked(),
                                authority.authorityValue, 8L);
                    }
                    break;
                default:
                    break;
            }
        }

        // dismissDialog in onSaveSucceed or onCancelPressed closes this loading dialog.
        showLoadingDialog(R.string.saving);
        if (addMode) {
            presenter.saveStaff(staff);
        } else {
            presenter.submitStaffDeletion(staff);
        }
    }
    /**
     * Stores and warehouses currently assigned in the form. Both lists are created in onPreInit,
     * filled by fillStaff, the role result defaults and the chooser results, and read by
     * hasOpenStore and hasAvailableWarehouse, which would hit null if called before onPreInit.
     */
    private List<Store> selectedStores;


    private List<Warehouse> selectedWarehouses;

    /**
     * The refund row shows only with editMode, a ticked order receive and full receive mode;
     * callers rerun this after either of the last two changes.
     */
    private void updateRefundVisibility() {
        // update refund
        binding.llRefund.setVisibility(editMode && binding.cbOrderReceive.isChecked()
                && !binding.ivSmallReceiveAuthority.isSelected() ? View.VISIBLE : View.GONE);
    }

    /**
     * Stock-in, stock-out and delivery rows need the stock switch, a standard corporation and
     * product flag bit 0x80. Example: a non-standard corporation hides them even with the switch
     * on. Transfer rows follow only the switch and cbTransfer.
     */
    private void updateStockVisibility() {
        boolean isStockRight = true;
        if (!binding.scStock.isChecked() || !corporation.isStandardVersion() || (userManager.getProductSettingCopy().productFlag & 0x80L) == 0) {
            isStockRight = false;
        }
        //isStockRight，是否有仓库权限
        binding.llStockIn.setVisibility(isStockRight ? View.VISIBLE : View.GONE);
        binding.llStockInDetail.setVisibility(isStockRight && binding.cbStockIn.isChecked() ? View.VISIBLE : View.GONE);
        binding.llStockOut.setVisibility(isStockRight ? View.VISIBLE : View.GONE);
        binding.llStockOutDetail.setVisibility(isStockRight && binding.cbStockOut.isChecked() ? View.VISIBLE : View.GONE);
        binding.llStockDelivery.setVisibility(isStockRight ? View.VISIBLE : View.GONE);
        binding.llStockDeliveryDetail.setVisibility(isStockRight && binding.cbStockDelivery.isChecked() ? View.VISIBLE : View.GONE);

        binding.llTransfer.setVisibility(binding.scStock.isChecked() ? View.VISIBLE : View.GONE);
        binding.llTransferDetail.setVisibility(binding.cbTransfer.isChecked() ? View.VISIBLE : View.GONE);

        // Closing the stock module unticks every stock child; the setChecked calls on the three
        // parents fire their listeners, which hide the detail rows.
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
        // The fast stock row is hidden when the product flag is enabled; this method does not show
        // it otherwise.
        if (userManager.isProductFlagEnabled()) {
            binding.llFastStock.setVisibility(View.GONE);
        }
    }

    /**
     * Static setter so other code can let the next back press leave without the confirmation
     * dialog.
     */
    static void setExitConfirmed(AddStaffActivity activity, boolean exitConfirmed) {
        activity.exitConfirmed = exitConfirmed;
    }

    /**
     * 弹出dialog给用户选择订单类型
     */
    private void showOrderTypeDialog() {
        // Item values 32 and 32768 are the create-order bits of groups 3 and 7; the preselected
        // item mirrors tvOrderType.
        List<SimpleSelectBean> list = new ArrayList<>();
        list.add(new SimpleSelectBean(getString(R.string.order_type_normal), 32L, binding.tvOrderType.isSelected()));
        list.add(new SimpleSelectBean(getString(R.string.order_type_draft), 32768L, !binding.tvOrderType.isSelected()));

        // A new local dialog each time; it shadows the bottomListDialog field, which is used for
        // the country list.
        BottomListDialog bottomListDialog = new BottomListDialog<>(hostActivity, list, getString(R.string.choose_order_type), R.style.BottomDialog);
        bottomListDialog.setOnItemSelectedListener((position, item) -> onFirstOptionSelected(position, (SimpleSelectBean) item));
        bottomListDialog.show();
    }

    /**
     * 显示 选择 订单销售价权限 dialog
     */
    private void showPricePermissionDialog() {
        // The dialog gets the live priceTypes list and the "all" text; its result list replaces
        // priceTypes through setPriceTypes.
        MultipleChoiceDialog dialog = new MultipleChoiceDialog(hostActivity, getString(R.string.set_price_permission), priceTypes, getString(R.string.all));
        dialog.setListener(list -> setPriceTypes(list));
        dialog.showDialog();
    }

    /**
     * boolean 转换成 long, 并置位
     */
    private long updateBitFlag(boolean hasAuth, long oldAuth, long bit) {
        // Sets the bit when hasAuth is true and clears it otherwise, leaving other bits alone.
        // Example: old 5, bit 4, false gives 1; old 5, bit 2, true gives 7.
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
        // Values 8 and 32768 are the two receive bits of group 3; the item matching
        // ivSmallReceiveAuthority is preselected.
        List<SimpleSelectBean> list = new ArrayList<>();
        list.add(new SimpleSelectBean(getString(R.string.full_receive_authority), 8L, !binding.ivSmallReceiveAuthority.isSelected()));
        list.add(new SimpleSelectBean(getString(R.string.small_receive_authority), 32768L, binding.ivSmallReceiveAuthority.isSelected()));

        BottomListDialog bottomListDialog = new BottomListDialog<>(hostActivity, list, getString(R.string.choose_receive_authority), R.style.BottomDialog);
        bottomListDialog.setOnItemSelectedListener((position, item) -> updateReceiveAuthority(position, (SimpleSelectBean) item));
        bottomListDialog.show();
    }

    /**
     * 弹出dialog给用户选择查看客户手机号权限
     */
    private void showCustomerPhoneDialog() {
        // Both items carry 8 and only the chosen position matters: position 1, the encryption
        // text, makes saveStaff set group 7 bit 8.
        List<SimpleSelectBean> list = new ArrayList<>();
        list.add(new SimpleSelectBean(getString(R.string.view_other_customer_phone), 8L, !binding.ivViewCustomerPhone.isSelected()));
        list.add(new SimpleSelectBean(getString(R.string.view_other_customer_phone_encryption), 8L, binding.ivViewCustomerPhone.isSelected()));

        BottomListDialog bottomListDialog = new BottomListDialog<>(hostActivity, list, getString(R.string.choose_customer_phone_authority), R.style.BottomDialog);
        bottomListDialog.setOnItemSelectedListener((position, item) -> updateViewCustomerPhone(position, (SimpleSelectBean) item));
        bottomListDialog.show();
    }

    /**
     * 判断是否有可用的仓库
     */
    private boolean hasAvailableWarehouse() {
        // A warehouse counts as available when status bit 2 is clear, and an empty list gives
        // false. The defaults picked in onRoleResult and fillStaff use other tests: bit 1 set, and
        // bits 2 and 4 both clear.
        for (Warehouse warehouse : selectedWarehouses) {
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
        // Any store whose status is not 2 counts as open; an empty list gives false, which hides
        // sales in updateRoleViews and onStoreResult.
        for (Store store : selectedStores) {
            if (store.storeStatus != 2) {
                return true;
            }
        }
        return false;
    }

    /**
     * On first use the country list is fetched and the method runs again from onCountryConfirmed.
     * The dialog is built once with its filter and kept in the field, so later calls only show it
     * again.
     */
    private void showCountryDialog() {
        LocationUtils locationUtils = LocationUtils.INSTANCE;

        if (!locationUtils.isCountryLoaded()) {
            locationUtils.fetchCountryList(this, country -> onCountryConfirmed(country));
            return;
        }

        if (bottomListDialog == null) {
            bottomListDialog = new BottomListDialog<>(this, locationUtils.getCountryList(), getString(R.string.please_choose_country), R.style.BottomDialog);
            bottomListDialog.setOnItemSelectedListener((position, item) ->
                    onCountrySelected(position, (Country) item));
            bottomListDialog.initFilter();
        }

        bottomListDialog.show();
    }

    /**
     * The store row shows for enabled non-admin staff when stores restrict access through
     * isDepartmentEnabled.
     */
    private void updateStoreVisibility() {
        binding.llStaffStore.setVisibility(
                isEnabled && staff.role != 1 && userManager.isDepartmentEnabled()
                        ? View.VISIBLE : View.GONE
        );
    }

    /**
     * Fills name, status, assignment labels and contact fields from staff. It must run before
     * updateRoleViews, which reads the isEnabled value derived here, and status bits 2 and 4
     * decide which contacts stay editable.
     */
    private void bindStaffInfo() {
        binding.etName.setText(staff.staffName);

        isEnabled = (staff.staffStatus & 1L) == 0;

        binding.tvStaffWarehouse.setText(TextUtils.isEmpty(staff.warehourseNames) ? "" : staff.warehourseNames);
        binding.tvStaffStore.setText(TextUtils.isEmpty(staff.storeNames) ? "" : staff.storeNames);

        String phoneCountry = staff.phoneCountry;
        // Add mode shows separate phone and email fields; no branch of this method shows the
        // combined account field.
        if (addMode) {
            isCountryEnabled = true;
            binding.setAccount.setVisibility(View.GONE);
            binding.setPhone.setVisibility(View.VISIBLE);
            binding.setEmail.setVisibility(View.VISIBLE);
        } else {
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
                    // Phone-only verified: the phone is read-only and email hidden.
                    // isCountryEnabled keeps its edit-mode false, so saveStaff takes the account
                    // branch, which copies the fields because bit 2 is set.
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
                    // Email-only verified: phone hidden and email read-only; saveStaff likewise
                    // takes the account branch and copies the fields because bit 4 is set.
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

        // Only editable contacts get a country: a stored phoneCountry is shown first, then the
        // country list loads and applyCountryCode overwrites the code when a country comes back.
        if (isCountryEnabled) {
            if (!TextUtils.isEmpty(staff.phoneCountry)) {
                binding.setPhone.getCountryView().setText(staff.phoneCountry);
            }
            LocationUtils.INSTANCE.loadCountries(this, false,
                    country -> applyCountryCode(country));
        }
    }

    /**
     * The warehouse row shows for enabled non-admin staff only when warehouses restrict access,
     * the corporation is standard and stock module bit 1 is on.
     */
    private void updateWarehouseVisibility() {
        binding.llStaffWarehouse.setVisibility(
                isEnabled
                        && staff.role != 1
                        && userManager.hasDepartmentFlag()
                        && userManager.getCorporation().isStandardVersion()
                        && hasStockAuthority
                        ? View.VISIBLE : View.GONE
        );
    }
    private boolean isInventoryEnabled = false;
    private boolean isRefundEnabled = false;

    /**
     * 选择性初始化权限
     */
    private void applyStaffAuthority() {
        // Edit-mode counterpart of saveStaff: each Authority mask is read back into the views with
        // the same bits. Role 1 restores only the order type from group 7, and roles outside 1, 2,
        // 3, 4, 5 and 7 restore nothing.
        ActivityAddStaffBinding binding = this.binding;
        if (staff.role == 1) {
            for (Authority authority : staff.authorities) {
                if (authority.authorityGroupCode == 7) {
                    updateOrderTypeView((authority.authorityValue & 0x8000L) == 0);
                    break;
                }
            }
        } else if (staff.role == 3 || staff.role == 4 || staff.role == 5 || staff.role == 2 || staff.role == 7) {
            // 设置权限
            for (Authority authority : staff.authorities) {
                // Groups are applied in list order and some views are written by more than one
                // group: cbUpdatePrice and its mode by groups 3 and 7, and the transfer detail row
                // by group 11 from cbTransfer, which group 5 sets. A conflict is decided by
                // whichever group comes later.
                switch (authority.authorityGroupCode) {
                    case 3:
                        binding.cbLookOtherOrder.setChecked((authority.authorityValue & 1L) != 0);
                        binding.cbViewCustomer.setChecked((authority.authorityValue & 2L) != 0);
                        binding.cbEditCustomer.setChecked((authority.authorityValue & 0x800L) != 0);
                        binding.cbEditOrder.setChecked((authority.authorityValue & 4L) != 0);
                        binding.cbUpdatePrice.setChecked((authority.authorityValue & 0x200L) != 0);
                        // Full mode is only switched on here, never off, so otherwise the mode set
                        // by updateRoleViews stays.
                        if (binding.cbUpdatePrice.isChecked()) {
                            updatePriceAuthorityView(true);
                        }
                        binding.cbMinusStock.setChecked((authority.authorityValue & 0x400L) != 0);
                        // Bit 8 wins when both receive bits are set.
                        if ((authority.authorityValue & 8L) != 0) {
                            binding.cbOrderReceive.setChecked(true);
                            binding.ivSmallReceiveAuthority.setSelected(false);
                            binding.tvSmallReceiveAuthority.setText(R.string.full_receive_authority);
                        } else if ((authority.authorityValue & 0x8000L) != 0) {
                            binding.cbOrderReceive.setChecked(true);
                            binding.ivSmallReceiveAuthority.setSelected(true);
                            binding.tvSmallReceiveAuthority.setText(R.string.small_receive_authority);
                        } else {
                            binding.cbOrderReceive.setChecked(false);
                            binding.ivSmallReceiveAuthority.setSelected(false);
                            binding.tvSmallReceiveAuthority.setText(R.string.full_receive_authority);
                        }
                        updateRefundVisibility();
                        binding.cbConfirmStock.setChecked((authority.authorityValue & 0x40L) != 0);
                        binding.cbPayMoney.setChecked((authority.authorityValue & 0x100L) != 0);
                        binding.cbPayFlow.setChecked((authority.authorityValue & 0x1000L) != 0);
                        binding.cbIncomeFlow.setChecked((authority.authorityValue & 0x2000L) != 0);
                        binding.cbProfit.setChecked((authority.authorityValue & 0x4000L) != 0);
                        binding.llAllFlowDetail.setVisibility((authority.authorityValue & 0x10000L) != 0 ? View.VISIBLE : View.GONE);
                        binding.cbAllFlow.setChecked((authority.authorityValue & 0x10000L) != 0);
                        binding.cbEditFlow.setChecked((authority.authorityValue & 0x20000L) != 0);
                        binding.cbInvalidFlow.setChecked((authority.authorityValue & 0x40000L) != 0);
                        break;
                    case 4:// 商品
                        binding.cbAddProduct.setChecked((authority.authorityValue & 1L) != 0);
                        binding.cbEditProduct.setChecked((authority.authorityValue & 2L) != 0);
                        binding.cbDelProduct.setChecked((authority.authorityValue & 4L) != 0);
                        binding.cbJointMall.setChecked((authority.authorityValue & 0x800L) != 0);
                        binding.cbCloudShow.setChecked((authority.authorityValue & 8L) != 0);
                        binding.cbEditStock.setChecked((authority.authorityValue & 0x10L) != 0);
                        binding.cbCost.setChecked((authority.authorityValue & 0x20L) != 0);
                        binding.cbPrice.setChecked((authority.authorityValue & 0x40L) != 0);
                        binding.cbRemark.setChecked((authority.authorityValue & 0x200L) != 0);
                        binding.cbSalesCommissions.setChecked((authority.authorityValue & 0x400L) != 0);
                        // Restores per-type selection with the same code-to-bit mapping saveStaff
                        // uses; the label then reads the "all" text only if every type came back
                        // selected.
                        for (ProductSetting.PriceType priceType : priceTypes) {
                            switch (priceType.priceTypeCode) {
                                case 1:
                                    priceType.setSelected((authority.authorityValue & 0x1000L) != 0);
                                    break;
                                case 2:
                                    priceType.setSelected((authority.authorityValue & 0x2000L) != 0);
                                    break;
                                case 3:
                                    priceType.setSelected((authority.authorityValue & 0x4000L) != 0);
                                    break;
                                case 4:
                                    priceType.setSelected((authority.authorityValue & 0x8000L) != 0);
                                    break;
                                case 5:
                                    priceType.setSelected((authority.authorityValue & 0x10000L) != 0);
                                    break;
                                case 6:
                                    priceType.setSelected((authority.authorityValue & 0x20000L) != 0);
                                    break;
                            }
                        }
                        updatePriceTypeText();
                        break;
                    case 5:
                        binding.cbPrintSetting.setChecked((authority.authorityValue & 2L) != 0);
                        binding.cbOrderStatistics.setChecked((authority.authorityValue & 0x2000L) != 0);
                        // Setting the module switches fires their listeners once onPostInit has
                        // run, and those may show or hide rows again after this method sets them.
                        binding.scStatistics.setChecked((authority.authorityValue & 0x40L) != 0);
                        binding.llStatisticsDetail.setVisibility(binding.scStatistics.isChecked() ? View.VISIBLE : View.GONE);
                        binding.scPurchase.setChecked((authority.authorityValue & 0x80000L) != 0);
                        binding.cbTransfer.setChecked((authority.authorityValue & 0x400L) != 0);
                        binding.cbInventory.setChecked(isInventoryEnabled && (authority.authorityValue & 0x20000L) != 0);
                        binding.llDelInventoryOrder.setVisibility(isInventoryEnabled && binding.cbInventory.isChecked() ? View.VISIBLE : View.GONE);
                        binding.scSale.setChecked((authority.authorityValue & 0x100L) != 0);
                        // The create order row is hidden for a disabled staff, a non-standard
                        // corporation or a cleared sales bit 0x100.
                        if (!isEnabled || !corporation.isStandardVersion() || (authority.authorityValue & 0x100L) == 0) {
                            binding.llCreateOrder.setVisibility(View.GONE);
                        } else {
                            binding.llCreateOrder.setVisibility(View.VISIBLE);
                        }
                        // The sales detail row additionally needs an open store in the selected
                        // list.
                        binding.llSale.setVisibility(hasOpenStore() && isEnabled && (authority.authorityValue & 0x100L) != 0 ? View.VISIBLE : View.GONE);
                        binding.scFund.setChecked((authority.authorityValue & 0x1000L) != 0);
                        binding.llFundDetail.setVisibility((authority.authorityValue & 0x1000L) != 0 ? View.VISIBLE : View.GONE);
                        binding.scRebate.setChecked((authority.authorityValue & 0x4000L) != 0);
                        binding.cbPcImportAndExport.setChecked((authority.authorityValue & 0x8000L) != 0);
                        binding.scLive.setChecked((authority.authorityValue & 0x10000L) != 0);
                        binding.scStock.setChecked((authority.authorityValue & 0x800L) != 0);
                        binding.llStockDetail.setVisibility((authority.authorityValue & 0x800L) != 0 ? View.VISIBLE : View.GONE);

                        binding.cbStockIn.setChecked((authority.authorityValue & 0x80L) != 0);
                        binding.llStockInDetail.setVisibility((authority.authorityValue & 0x80L) != 0 ? View.VISIBLE : View.GONE);

                        binding.cbStockOut.setChecked((authority.authorityValue & 0x100000L) != 0);
                        binding.llStockOutDetail.setVisibility((authority.authorityValue & 0x100000L) != 0 ? View.VISIBLE : View.GONE);

                        binding.cbStockDelivery.setChecked((authority.authorityValue & 0x200L) != 0);
                        binding.llStockDeliveryDetail.setVisibility(binding.cbStockDelivery.isChecked() ? View.VISIBLE : View.GONE);
                        break;
                    case 7:
                        binding.cbDeleteCustomer.setChecked((authority.authorityValue & 1L) != 0);
                        binding.cbDeleteDraft.setChecked((authority.authorityValue & 0x100L) != 0);
                        binding.cbInvalidOrder.setChecked((authority.authorityValue & 2L) != 0);
                        binding.cbDelInventoryOrder.setChecked((authority.authorityValue & 0x10L) != 0);
                        binding.cbRefund.setChecked(isRefundEnabled && (authority.authorityValue & 0x20L) != 0);
                        binding.cbVisitorsPrice.setChecked((authority.authorityValue & 0x40L) != 0);
                        binding.cbIgnoreLimitPrice.setChecked((authority.authorityValue & 0x80L) != 0);
                        binding.cbMinimumOrderAmount.setChecked((authority.authorityValue & 0x800L) != 0);
                        binding.cbUpdateOrderTime.setChecked((authority.authorityValue & 0x200L) != 0);
                        binding.cbStockInDetailInvalid.setChecked((authority.authorityValue & 0x20000L) != 0);
                        binding.cbStockInDetailDirect.setChecked((authority.authorityValue & 0x40000L) != 0);
                        binding.cbStockOutDetailDirect.setChecked((authority.authorityValue & 0x80000L) != 0);
                        binding.cbStockDeliveryDetailReview.setChecked((authority.authorityValue & 4L) != 0);
                        // Bit 8 set picks the encrypted-phone option, matching position 1 of
                        // showCustomerPhoneDialog.
                        if ((authority.authorityValue & 8L) == 0) {
                            binding.ivViewCustomerPhone.setSelected(false);
                            binding.tvViewCustomerPhone.setText(R.string.view_other_customer_phone);
                        } else {
                            binding.ivViewCustomerPhone.setSelected(true);
                            binding.tvViewCustomerPhone.setText(R.string.view_other_customer_phone_encryption);
                        }
                        // 0x10000 is the group 7 update-price bit saved when the mode is not full;
                        // it ticks update price and switches to that mode.
                        if ((authority.authorityValue & 0x10000L) != 0) {
                            binding.cbUpdatePrice.setChecked(true);
                            updatePriceAuthorityView(false);
                        }
                        // A clear bit 0x8000 selects tvOrderType, which makes saveStaff store
                        // create order in group 3 again.
                        updateOrderTypeView((authority.authorityValue & 0x8000L) == 0);
                        break;
                    case 8:
                        binding.cbSum.setChecked((authority.authorityValue & 1L) != 0);
                        binding.cbFlow.setChecked((authority.authorityValue & 2L) != 0);
                        binding.cbRank.setChecked((authority.authorityValue & 4L) != 0);
                        binding.llRankDetail.setVisibility(binding.cbRank.isChecked() ? View.VISIBLE : View.GONE);
                        binding.cbRankStore.setChecked((authority.authorityValue & 8L) != 0);
                        binding.cbRankProduct.setChecked((authority.authorityValue & 0x10L) != 0);
                        binding.cbRankCustomer.setChecked((authority.authorityValue & 0x20L) != 0);
                        binding.cbRankAchievement.setChecked((authority.authorityValue & 0x40L) != 0);

                        binding.cbMonitor.setChecked((authority.authorityValue & 0x80L) != 0);
                        binding.llMonitorDetail.setVisibility(binding.cbMonitor.isChecked() ? View.VISIBLE : View.GONE);
                        binding.cbMonitorCustomerRemind.setChecked((authority.authorityValue & 0x100L) != 0);
                        binding.cbInventoryProfitAndLoss.setChecked((authority.authorityValue & 0x200L) != 0);
                        binding.cbOrderLoss.setChecked((authority.authorityValue & 0x400L) != 0);
                        binding.cbOrderDiscount.setChecked((authority.authorityValue & 0x800L) != 0);
                        binding.cbReimbursementToRemind.setChecked((authority.authorityValue & 0x8000L) != 0);
                        binding.cbProductOutOfStock.setChecked((authority.authorityValue & 0x1000L) != 0);
                        binding.cbProductBacklog.setChecked((authority.authorityValue & 0x2000L) != 0);
                        binding.cbProductExpire.setChecked((authority.authorityValue & 0x4000L) != 0);
                        binding.cbFieldRoute.setChecked((authority.authorityValue & 0x20000L) != 0);
                        binding.cbCrm.setChecked((authority.authorityValue & 0x10000L) != 0);
                        break;
                    case 10:
                        binding.scReturn.setChecked((authority.authorityValue & 4L) != 0);
                        binding.cbReturnOrderConfirm.setChecked((authority.authorityValue & 1L) != 0);
                        binding.cbReturnOrderCancel.setChecked((authority.authorityValue & 2L) != 0);
                        // 调拨权限在 case 11 中设置
                        break;
                    case 11:
                        binding.cbTransferEdit.setChecked((authority.authorityValue & 4L) != 0);
                        binding.cbTransferInvalid.setChecked((authority.authorityValue & 8L) != 0);
                        // The row follows cbTransfer, so it matches only if group 5 was applied
                        // earlier in the list.
                        binding.llTransferDetail.setVisibility(binding.cbTransfer.isChecked() ? View.VISIBLE : View.GONE);
                        break;
                }
            }
        }
        if (DIProvider.getStockManager().getSyncManager().isProductFlagEnabled()) {
            binding.llFastStock.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the rows' current visibility, so it must run after updateWarehouseVisibility and
     * updateStoreVisibility, as updateRoleViews does.
     */
    private void updateStoreAndWarehouseVisibility() {
        if (binding.llStaffWarehouse.getVisibility() == View.GONE &&
                binding.llStaffStore.getVisibility() == View.GONE) {
            binding.llStoreAndWarehouse.setVisibility(View.GONE);
        } else {
            binding.llStoreAndWarehouse.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The presenter builds the integer list from hasStockAuthority; it shows in a three-column
     * grid inside the boss permission block, which updateRoleViews shows only for role 2.
     */
    private void initBossPermissionList() {
        List<Integer> bossPermissionList = presenter.getPermissionList(hasStockAuthority);
        BossPermissionAdapter bossPermissionAdapter = new BossPermissionAdapter(R.layout.item_of_boss_permission, bossPermissionList);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(hostActivity, 3);
        binding.llBossPermission.rvBossPermission.setLayoutManager(gridLayoutManager);
        binding.llBossPermission.rvBossPermission.setHasFixedSize(true);
        binding.llBossPermission.rvBossPermission.setItemAnimator(new DefaultItemAnimator());
        binding.llBossPermission.rvBossPermission.addItemDecoration(new SpaceItemDecoration(0, 0, 3));
        binding.llBossPermission.rvBossPermission.setAdapter(bossPermissionAdapter);
    }

    /**
     * Item values 512 and 65536 are the group 3 and group 7 update-price bits; the full item is
     * preselected when tvPriceAuthority is selected.
     */
    private void showUpdatePriceDialog() {
        List<SimpleSelectBean> list = new ArrayList<>();
        list.add(new SimpleSelectBean(getString(R.string.only_switch_price), 512L, !binding.tvPriceAuthority.isSelected()));
        list.add(new SimpleSelectBean(getString(R.string.full_update_price), 65536L, binding.tvPriceAuthority.isSelected()));

        BottomListDialog<SimpleSelectBean> bottomListDialog = new BottomListDialog<>(hostActivity, list,
                getString(R.string.choose_update_price_authority),
                R.style.BottomDialog);

        // The handler receives the chosen position and item.
        bottomListDialog.setOnItemSelectedListener((pos, item) -> onModeSelected(pos, (SimpleSelectBean) item));

        bottomListDialog.show();
    }

    /**
     * The create order row needs an open store, an enabled staff, the sales switch or role 1, and
     * a standard corporation.
     */
    private void updateCreateOrderViews() {
        boolean hasOpenStore = hasOpenStore();
        binding.llCreateOrder.setVisibility(hasOpenStore
                && isEnabled
                && ((binding.scSale.isChecked() || staff.role == 1)
                ) && corporation.isStandardVersion() ? View.VISIBLE : View.GONE);

        // In add mode the box is ticked when an open store exists and staff.notBoss() is false; in
        // edit mode when hasOrderAuthority(32) or hasOrderExtendAuthority(32768) is true. Example:
        // edit mode, an open store and the 32768 extend bit give a ticked box.
        binding.cbCreateOrder.setChecked(hasOpenStore && (addMode && !staff.notBoss() ||
                (!addMode && (staff.hasOrderAuthority(32L)
                        || staff.hasOrderExtendAuthority(32768L)))));

        // Filters authorities with group code 7; in edit mode, when one exists, the admin
        // ignore-limit-price box is restored from hasOrderExtendAuthority(128).
        List<Authority> stockAuthority = staff.authorities.stream().filter(s -> isStockAuthority(s)).collect(Collectors.toList());
        if (!addMode && !stockAuthority.isEmpty()) {
            binding.cbIgnoreLimitPrice2.setChecked(staff.hasOrderExtendAuthority(128L));
        }
    }

    /**
     * Sets which rows and switches are visible for the role and the current store and warehouse
     * selection, then the role label and the default update-price and order-type modes. A null
     * staff is treated as role 1, which is how initData calls it for an admin before the staff is
     * loaded; staff-dependent steps are skipped then.
     */
    private void updateRoleViews() {
        boolean hasOpenStore = hasOpenStore();
        boolean hasWarehouse = hasAvailableWarehouse();
        // Return order cancel is hidden first and shown again only in the role 1 and role 2
        // branches below.
        binding.llReturnOrderCancel.setVisibility(View.GONE);
        // role codes: 1 admin, 2 boss, 3 manager, 4 employee, 5 warehouse keeper, 7 deliveryman
        int showStaffRole = staff == null ? 1 : staff.role;
        @StringRes int roleIdentity;
        switch (showStaffRole) {
            case 4:
                roleIdentity = R.string.employee;
                binding.llProductAndComm.setVisibility(View.VISIBLE);
                // Roles 2 to 5 and 7 show sales and statistics only when the selected stores
                // include an open one.
                binding.scSale.setVisibility(hasOpenStore ? View.VISIBLE : View.GONE);
                binding.llSale.setVisibility(hasOpenStore ? View.VISIBLE : View.GONE);
                binding.llMinusStock.setVisibility(corporation.isStandardVersion() && hasStockAuthority ? View.VISIBLE : View.GONE);
                // When warehouses restrict access and none is available, stock rows stay hidden
                // whatever hasStockAuthority says.
                if (userManager.hasDepartmentFlag() && staff != null && !hasWarehouse) {
                    binding.llStock.setVisibility(View.GONE);
                    binding.llEditStock.setVisibility(View.GONE);
                } else {
                    binding.llStock.setVisibility(hasStockAuthority ? View.VISIBLE : View.GONE);
                    binding.llEditStock.setVisibility(hasStockAuthority ? View.VISIBLE : View.GONE);
                }
                updateStockVisibility();
                binding.scStatistics.setVisibility(hasOpenStore ? View.VISIBLE : View.GONE);
                binding.llStatisticsDetail.setVisibility(View.GONE);
                binding.scRebate.setVisibility(userManager.getCorporation().isHasCloud() && ((userManager.getCorporationSetting().departmentFlag & 0x20L) != 0L) ? View.VISIBLE : View.GONE);
                binding.llFund.setVisibility(View.VISIBLE);
                binding.scLive.setVisibility(userManager.getCorporation().isHasCloud() && userManager.getCorporationSetting().liveFlag != 0 ? View.VISIBLE : View.GONE);
                binding.llBossPermission.getRoot().setVisibility(View.GONE);
                break;

            case 5:
            case 7:
                roleIdentity = staff.role == 7 ? R.string.deliveryman : R.string.warehouse;
                binding.llProductAndComm.setVisibility(View.VISIBLE);
                binding.scSale.setVisibility(hasOpenStore ? View.VISIBLE : View.GONE);
                binding.llSale.setVisibility(hasOpenStore ? View.VISIBLE : View.GONE);
                binding.llMinusStock.setVisibility(corporation.isStandardVersion() && hasStockAuthority ? View.VISIBLE : View.GONE);
                if (userManager.hasDepartmentFlag() && staff != null && !hasWarehouse) {
                    binding.llStock.setVisibility(View.GONE);
                    binding.llEditStock.setVisibility(View.GONE);
                } else {
                    binding.llStock.setVisibility(hasStockAuthority ? View.VISIBLE : View.GONE);
                    binding.llEditStock.setVisibility(hasStockAuthority ? View.VISIBLE : View.GONE);
                }
                updateStockVisibility();
                binding.scStatistics.setVisibility(hasOpenStore ? View.VISIBLE : View.GONE);
                binding.llStatisticsDetail.setVisibility(View.GONE);
                binding.scRebate.setVisibility(userManager.getCorporation().isHasCloud() && ((userManager.getCorporationSetting().departmentFlag & 0x20L) != 0L) ? View.VISIBLE : View.GONE);
                binding.llFund.setVisibility(View.VISIBLE);
                binding.scLive.setVisibility(userManager.getCorporation().isHasCloud() && userManager.getCorporationSetting().liveFlag != 0 ? View.VISIBLE : View.GONE);
                binding.llBossPermission.getRoot().setVisibility(View.GONE);
                break;
            case 3:
                roleIdentity = R.string.manager;
                binding.llProductAndComm.setVisibility(View.VISIBLE);
                binding.scSale.setVisibility(hasOpenStore ? View.VISIBLE : View.GONE);
                binding.llSale.setVisibility(hasOpenStore ? View.VISIBLE : View.GONE);
                binding.llMinusStock.setVisibility(corporation.isStandardVersion() && hasStockAuthority ? View.VISIBLE : View.GONE);
                if (userManager.hasDepartmentFlag() && staff != null && !hasWarehouse) {
                    binding.llStock.setVisibility(View.GONE);
                    binding.llEditStock.setVisibility(View.GONE);
                } else {
                    binding.llStock.setVisibility(hasStockAuthority ? View.VISIBLE : View.GONE);
                    binding.llEditStock.setVisibility(hasStockAuthority ? View.VISIBLE : View.GONE);
                }
                updateStockVisibility();
                binding.scStatistics.setVisibility(hasOpenStore ? View.VISIBLE : View.GONE);
                binding.llStatisticsDetail.setVisibility(hasOpenStore ? View.VISIBLE : View.GONE);
                binding.scRebate.setVisibility(userManager.getCorporation().isHasCloud() && ((userManager.getCorporationSetting().departmentFlag & 0x20L) != 0L) ? View.VISIBLE : View.GONE);
                binding.llFund.setVisibility(View.VISIBLE);
                binding.scLive.setVisibility(userManager.getCorporation().isHasCloud() && userManager.getCorporationSetting().liveFlag != 0 ? View.VISIBLE : View.GONE);
                binding.llBossPermission.getRoot().setVisibility(View.GONE);
                break;

            case 2:
                roleIdentity = R.string.boss;
                binding.llProductAndComm.setVisibility(View.VISIBLE);
                binding.scSale.setVisibility(hasOpenStore ? View.VISIBLE : View.GONE);
                binding.llSale.setVisibility(hasOpenStore ? View.VISIBLE : View.GONE);
                binding.llReturnOrderCancel.setVisibility(View.VISIBLE);
                binding.llMinusStock.setVisibility(corporation.isStandardVersion() && hasStockAuthority ? View.VISIBLE : View.GONE);
                if (userManager.hasDepartmentFlag() && staff != null && !hasWarehouse) {
                    binding.llStock.setVisibility(View.GONE);
                    binding.llEditStock.setVisibility(View.GONE);
                } else {
                    binding.llStock.setVisibility(hasStockAuthority ? View.VISIBLE : View.GONE);
                    binding.llEditStock.setVisibility(hasStockAuthority ? View.VISIBLE : View.GONE);
                }
                updateStockVisibility();
                binding.scStatistics.setVisibility(hasOpenStore ? View.VISIBLE : View.GONE);
                binding.llStatisticsDetail.setVisibility(hasOpenStore ? View.VISIBLE : View.GONE);
                binding.scRebate.setVisibility(userManager.getCorporation().isHasCloud() && ((userManager.getCorporationSetting().departmentFlag & 0x20L) != 0L) ? View.VISIBLE : View.GONE);
                binding.llFund.setVisibility(View.VISIBLE);
                binding.scLive.setVisibility(userManager.getCorporation().isHasCloud() && userManager.getCorporationSetting().liveFlag != 0 ? View.VISIBLE : View.GONE);
                binding.llBossPermission.getRoot().setVisibility(View.VISIBLE);
                // The role row is disabled when editing a role 2 staff while
                // DIProvider.getProductManager().getStaff() also has role 2.
                if (!addMode && staff != null && DIProvider.getProductManager().getStaff().role == 2 &&
                        staff.role == 2) {
                    binding.sjRole.setEnabled(false);
                    binding.sjRole.setRightIconVisibility(View.GONE);
                }
                break;

            case 1:
                //admin
                roleIdentity = R.string.admin;
                binding.llProductAndComm.setVisibility(View.GONE);
                binding.scSale.setVisibility(View.GONE);
                binding.llSale.setVisibility(View.GONE);
                binding.llReturnOrderCancel.setVisibility(View.VISIBLE);
                binding.llStock.setVisibility(View.GONE);
                binding.scStatistics.setVisibility(View.GONE);
                binding.llStatisticsDetail.setVisibility(View.GONE);
                binding.scRebate.setVisibility(View.GONE);
                binding.scLive.setVisibility(View.GONE);
                binding.llFund.setVisibility(View.GONE);
                binding.llBossPermission.getRoot().setVisibility(View.GONE);
                // Only the admin branch shows this ignore-limit-price row, and only when the order
                // setting has limitedPrice on.
                binding.llIgnoreLimitPrice2.setVisibility(BasicDataManager.getOrderSetting().limitedPrice ? View.VISIBLE : View.GONE);

                binding.simpleTextActionBar.getRightRelativeLayout().setVisibility(View.VISIBLE);
                binding.simpleTextActionBar.setTitle(R.string.admin_info);
                binding.tvHint.setVisibility(View.VISIBLE);
                binding.tvHint.setText(R.string.admin_hint);
                binding.etName.setEnabled(false);
                binding.setAccount.getEditText().setEnabled(false);
                binding.setPhone.getEditText().setEnabled(false);
                binding.setEmail.getEditText().setEnabled(false);
                binding.sjRole.setEnabled(false);
                binding.sjRole.setRightIconVisibility(View.GONE);
                // Name, contacts and role are disabled for the admin, and back leaves without the
                // confirmation dialog.
                exitConfirmed = true;
                break;

            default:
                roleIdentity = R.string.employee;
                break;
        }
        // A disabled staff overrides every role branch and hides the module rows.
        if (!isEnabled) {
            binding.llProductAndComm.setVisibility(View.GONE);
            binding.scSale.setVisibility(View.GONE);
            binding.llCreateOrder.setVisibility(View.GONE);
            binding.llSale.setVisibility(View.GONE);
            binding.llStock.setVisibility(View.GONE);
            binding.scStatistics.setVisibility(View.GONE);
            binding.llStatisticsDetail.setVisibility(View.GONE);
            binding.scRebate.setVisibility(View.GONE);
            binding.scLive.setVisibility(View.GONE);
            binding.llStaffWarehouse.setVisibility(View.GONE);
            binding.llBossPermission.getRoot().setVisibility(View.GONE);
            binding.llFund.setVisibility(View.GONE);
        }
        if (staff != null) {
            updateWarehouseVisibility();
            updateStoreVisibility();
            updateStoreAndWarehouseVisibility();
        }
        binding.llCloudShow.setVisibility(userManager.getCorporation().isHasCloud() ? View.VISIBLE : View.GONE);
        // The label reads the disable text for a disabled staff regardless of role.
        binding.sjRole.setSettingText(!isEnabled ? R.string.disable : roleIdentity);

        if (staff != null) {
            // Only role 2 starts in full update-price mode and only roles 2 and 3 with tvOrderType
            // selected; showCorporation then runs updatePermissionViews or applyStaffAuthority,
            // which may change both.
            updatePriceAuthorityView(staff.role == 2);
            updateOrderTypeView(staff.role == 2 || staff.role == 3);
        }
        if (DIProvider.getStockManager().getSyncManager().isProductFlagEnabled()) {
            binding.llFastStock.setVisibility(View.GONE);
        }
    }

    /**
     * tvPriceAuthority's selected state is what saveStaff reads to pick group 3 bit 512 or group 7
     * bit 65536.
     */
    private void updatePriceAuthorityView(boolean isUpdateAll) {
        binding.tvPriceAuthority.setSelected(isUpdateAll);
        binding.tvPriceAuthority.setText(isUpdateAll ? R.string.full_update_price : R.string.only_switch_price);
    }

    private static boolean isStockAuthority(Authority s) {
        return s.authorityGroupCode == 7;
    }

    /**
     * Keeps the order-type choice in tvOrderType's selected state: true shows the normal-order
     * text and makes saveStaff use group 3 bit 32, false shows the draft text and uses group 7 bit
     * 32768.
     */
    private void updateOrderTypeView(boolean isDraft) {
        binding.tvOrderType.setSelected(isDraft);
        binding.tvOrderType.setText(isDraft ? R.string.order_type_normal : R.string.order_type_draft);
    }

    /**
     * Action bar right-button handler; the argument is ignored and the save starts with
     * validation.
     */
    private void onRefreshRequest(Object o) {
        saveStaff();
    }

    /**
     * Gives every price type the same flag, so for a non-empty list the label becomes the "all"
     * text when true and an empty string when false.
     */
    private void setAllPriceTypes(boolean isSelected) {
        for (ProductSetting.PriceType priceType : priceTypes) {
            priceType.setSelected(isSelected);
        }
        updatePriceTypeText();
    }

    /**
     * Listener on cbInventory: unticking inventory also unticks delete inventory order and hides
     * its row; ticking only shows the row.
     */
    private void onDelInventoryOrderChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            binding.cbDelInventoryOrder.setChecked(false);
            binding.llDelInventoryOrder.setVisibility(View.GONE);
        } else {
            binding.llDelInventoryOrder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the joined names when at least one type is unselected, else the "all" text. Example:
     * three types with one unselected list the other two; an empty list shows the "all" text,
     * which saveStaff treats as every price bit.
     */
    private void updatePriceTypeText() {
        if (priceTypes.stream().anyMatch(priceType -> isUnselected(priceType))) {
            StringBuilder sb = new StringBuilder();
            priceTypes.stream().forEach(priceType -> appendSelectedPriceType(sb, priceType));
            binding.tvPriceType.setText(sb);
        } else {
            binding.tvPriceType.setText(R.string.all);
        }
    }

    /**
     * Listener on cbStockIn; it also fires for the setChecked calls in updateStockVisibility and
     * onClick.
     */
    private void onStockInDetailChanged(CompoundButton buttonView, boolean isChecked) {
        binding.llStockInDetail.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private void onStockOutDetailChanged(CompoundButton buttonView, boolean isChecked) {
        binding.llStockOutDetail.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private void onStockDeliveryDetailChanged(CompoundButton buttonView, boolean isChecked) {
        binding.llStockDeliveryDetail.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Listener on cbPrice: ticking price selects every price type, unticking clears them.
     */
    private void onPriceTypeAllChanged(CompoundButton buttonView, boolean isChecked) {
        setAllPriceTypes(isChecked);
    }

    /**
     * Keeps at least one of sales, statistics and stock on. Example: with statistics and stock off
     * and the sales switch visible, turning sales off shows a toast and rechecks it, which fires
     * this listener again with true. When the switch is hidden it stays off and the rows are left
     * as they are.
     */
    private void onSaleSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        if (!binding.scStatistics.isChecked() && !binding.scStock.isChecked() && !isChecked) {
            if (binding.scSale.getVisibility() == View.VISIBLE) {
                showToastResId(R.string.must_open_a_big_model_hint1);
                binding.scSale.setChecked(true);
            }
            return;
        }

        if (isChecked) {
            binding.llCreateOrder.setVisibility(corporation.isStandardVersion() ? View.VISIBLE : View.GONE);
            binding.llSale.setVisibility(View.VISIBLE);
            // Opening sales forces price on, which through onPriceTypeAllChanged selects every
            // price type; ll_price refuses to change price while sales is on.
            binding.cbPrice.setChecked(true);
        } else {
            binding.llCreateOrder.setVisibility(View.GONE);
            binding.llSale.setVisibility(View.GONE);
        }
    }

    private void onReturnOrderChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            binding.llReturnOrder.setVisibility(View.VISIBLE);
        } else {
            binding.llReturnOrder.setVisibility(View.GONE);
        }
    }

    /**
     * Similar at-least-one-module guard to the sales switch; when closing is allowed, the detail
     * row is hidden and updateStockVisibility unticks every stock child.
     */
    private void onStockSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        if (!binding.scSale.isChecked() && !binding.scStatistics.isChecked() && !isChecked) {
            if (binding.scStatistics.getVisibility() == View.VISIBLE) {
                showToastResId(R.string.must_open_a_big_model_hint1);
                binding.scStock.setChecked(true);
            }
            return;
        }

        if (isChecked) {
            binding.llStockDetail.setVisibility(View.VISIBLE);
        } else {
            binding.llStockDetail.setVisibility(View.GONE);
        }
        updateStockVisibility();
    }

    private void onStatisticsSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        // Same rule as the other two switches. The early return leaves the detail row untouched.
        if (!binding.scSale.isChecked() && !binding.scStock.isChecked() && !isChecked) {
            if (binding.scStatistics.getVisibility() == View.VISIBLE) {
                showToastResId(R.string.must_open_a_big_model_hint1);
                binding.scStatistics.setChecked(true);
            }
            return;
        }

        if (isChecked) {
            binding.llStatisticsDetail.setVisibility(View.VISIBLE);
        } else {
            binding.llStatisticsDetail.setVisibility(View.GONE);
        }
    }

    /**
     * The fund detail row follows the switch; its flow boxes keep their state, and saveStaff
     * ignores them while the switch is off.
     */
    private void onFundSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            binding.llFundDetail.setVisibility(View.VISIBLE);
        } else {
            binding.llFundDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Inventory profit and loss needs cost; ticking it without cost unticks it again with a toast.
     */
    private void onInventoryProfitLossChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked && !binding.cbCost.isChecked()) {
            binding.cbInventoryProfitAndLoss.setChecked(false);
            showToastResId(R.string.inventory_profit_and_loss_hint);
        }
    }

    /**
     * Same cost rule for order loss.
     */
    private void onOrderLossChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked && !binding.cbCost.isChecked()) {
            binding.cbOrderLoss.setChecked(false);
            showToastResId(R.string.order_loss_hint);
        }
    }

    /**
     * Refuses to untick cost while order loss or inventory profit and loss is ticked, with a
     * message for both, only order loss, or only inventory; setChecked(true) fires this listener
     * again with true, which does nothing.
     */
    private void onCostChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            if (binding.cbOrderLoss.isChecked() && binding.cbInventoryProfitAndLoss.isChecked()) {
                binding.cbCost.setChecked(true);
                showToastResId(R.string.chose_cost_hint);
            } else if (binding.cbOrderLoss.isChecked()) {
                binding.cbCost.setChecked(true);
                showToastResId(R.string.chose_cost_hint1);
            } else if (binding.cbInventoryProfitAndLoss.isChecked()) {
                binding.cbCost.setChecked(true);
                showToastResId(R.string.chose_cost_hint2);
            }
        }
    }

    /**
     * Static forwarder to updateViewCustomerPhone; the requestCode argument is passed on as the
     * list position.
     */
    public static void forwardPhoneSelection(final AddStaffActivity theActivity, final int requestCode, final SimpleSelectBean data) {
        theActivity.updateViewCustomerPhone(requestCode, data);
    }

    /**
     * Only an OK result with data updates the staff's signature path from the "signImage" extra
     * and redraws it; a cancel keeps the current image.
     */
    private void onSignImageResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            String filePath = data.getStringExtra("signImage");
            staff.signImage = filePath;
            loadSignatureImage();
        }
    }

    /**
     * Static forwarder to setPriceTypes.
     */
    public static void forwardPriceTypes(final AddStaffActivity theActivity, final List<ProductSetting.PriceType> data) {
        theActivity.setPriceTypes(data);
    }

    /**
     * Handles the role picker, which reports through result code 10006. Position 6 disables the
     * staff and unticks create order without changing staff.role; any other value becomes the role
     * and re-presets permissions. Role views and create order are refreshed in both cases.
     */
    private void onRoleResult(int resultCode, Intent data) {
        if (resultCode == 10006 && data != null) {
            int role = data.getIntExtra("selected_position", 4);
            if (role == 6) {
                isEnabled = false;
                binding.cbCreateOrder.setChecked(false);
            } else {
                isEnabled = true;
                staff.role = role;

                //未选仓库或店铺时，默认选中第一个可用的
                if (role == 2 || role == 3) {
                    // Roles 2 and 3 get a default only when nothing is selected: the first
                    // warehouse with status bit 1 and the first store with status 1 from the
                    // cached lists, replacing the staff's id and name fields.
                    if (selectedWarehouses.size() == 0) {
                        for (Object item : userManager.getWarehouseList()) {
                            Warehouse warehouse = (Warehouse) item;
                            if ((warehouse.warehouseStatus & 1L) != 0L) {
                                staff.warehourseNames = warehouse.warehouseName;
                                staff.warehourseIds = String.valueOf(warehouse.warehouseId);
                                selectedWarehouses.add(warehouse);
                                binding.tvStaffWarehouse.setText(warehouse.warehouseName);
                                break;
                            }
                        }
                    }

                    if (selectedStores.size() == 0) {
                        for (Object item : userManager.getCachedHListCopy()) {
                            Store store = (Store) item;
                            if (store.storeStatus == 1) {
                                staff.storeNames = store.storeName;
                                staff.storeIds = String.valueOf(store.storeId);
                                selectedStores.add(store);
                                binding.tvStaffStore.setText(store.storeName);
                                break;
                            }
                        }
                    }
                }
                updatePermissionViews();
            }
            updateRoleViews();
            updateCreateOrderViews();
        }
    }

    /**
     * eventId holds staff.warehourseIds as captured when the chooser was opened, so an empty value
     * means this is the first assignment. Only an OK result is handled, and its data is expected
     * to carry the serialized list.
     */
    private void onWarehouseResult(String eventId, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {

            List list = (List) SerializeUtils.deserialize(data.getByteArrayExtra("warehouseList"));
            selectedWarehouses.clear();
            selectedWarehouses.addAll(list);

            StringBuilder nameBuilder = new StringBuilder();
            StringBuilder idsBuilder = new StringBuilder();
            // Names and ids are comma-joined without a trailing comma. Example: warehouses 3 and 8
            // give ids "3,8".
            for (int i = 0; i < selectedWarehouses.size(); i++) {
                Warehouse warehouse = selectedWarehouses.get(i);
                nameBuilder.append(warehouse.warehouseName);
                idsBuilder.append(warehouse.warehouseId);
                if (i != selectedWarehouses.size() - 1) {
                    nameBuilder.append(",");
                    idsBuilder.append(",");
                }
            }
            staff.warehourseIds = idsBuilder.toString();
            staff.warehourseNames = nameBuilder.toString();
            binding.tvStaffWarehouse.setText(staff.warehourseNames);

            //仓库去除后没有可用的时候，隐藏掉库存权限。有仓库的时候，如果有库存权限，则需要展示
            if (!hasAvailableWarehouse()) {
                // Without an available warehouse every stock permission is unticked and hidden, so
                // none of them is saved.
                binding.llStock.setVisibility(View.GONE);
                binding.llEditStock.setVisibility(View.GONE);

                binding.scStock.setChecked(false);
                binding.cbConfirmStock.setChecked(false);
                binding.cbPayMoney.setChecked(false);
                binding.cbTransfer.setChecked(false);
                binding.cbInventory.setChecked(false);

                binding.cbEditStock.setChecked(false);
                binding.cbStockIn.setChecked(false);
                binding.cbStockOut.setChecked(false);
                binding.cbStockDelivery.setChecked(false);
            } else {
                binding.llStock.setVisibility(hasStockAuthority ? View.VISIBLE : View.GONE);
                binding.llEditStock.setVisibility(hasStockAuthority ? View.VISIBLE : View.GONE);

                //没有事件标识且已选仓库时，重新设置权限
                if (TextUtils.isEmpty(eventId) && !TextUtils.isEmpty(staff.warehourseIds)) {
                    // Permissions are re-preset by role only on the first assignment with a
                    // non-empty result, so later changes keep the user's choices.
                    updatePermissionViews();
                }
            }

            if (DIProvider.getStockManager().getSyncManager().isProductFlagEnabled()) {
                binding.llFastStock.setVisibility(View.GONE);
            }
        }
    }

    /**
     * eventId holds staff.storeIds from when the chooser opened; the handling mirrors
     * onWarehouseResult for stores and sales permissions.
     */
    private void onStoreResult(String eventId, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            List list = (List) SerializeUtils.deserialize(data.getByteArrayExtra("storeList"));
            selectedStores.clear();
            selectedStores.addAll(list);

            StringBuilder nameBuilder = new StringBuilder();
            boolean defaultChecked = false;
            for (int i = 0; i < selectedStores.size(); i++) {
                Store store = selectedStores.get(i);
                nameBuilder.append(store.storeName);
                if (i != selectedStores.size() - 1) {
                    nameBuilder.append(",");
                }
            }

            staff.storeNames = nameBuilder.toString();
            staff.storeIds = TextUtils.join(",", selectedStores);
            binding.tvStaffStore.setText(staff.storeNames);

            //店铺去除后没有可用的时候，隐藏掉销售权限。有店铺的时候，显示销售权限
            if (!hasOpenStore()) {
                // With no open store the sales and statistics switches are hidden and the sales
                // permissions are unticked.
                binding.scSale.setVisibility(View.GONE);
                binding.llCreateOrder.setVisibility(View.GONE);
                binding.llSale.setVisibility(View.GONE);

                binding.scStatistics.setVisibility(View.GONE);
                binding.llStatisticsDetail.setVisibility(View.GONE);

                binding.scSale.setChecked(false);
                binding.scStatistics.setChecked(false);
                binding.cbCreateOrder.setChecked(false);
                binding.cbLookOtherOrder.setChecked(false);
                binding.cbViewCustomer.setChecked(false);
                binding.cbEditCustomer.setChecked(false);
                binding.cbDeleteCustomer.setChecked(false);
                binding.cbDeleteDraft.setChecked(false);
                binding.cbEditOrder.setChecked(false);
                binding.cbOrderReceive.setChecked(false);
                binding.cbInvalidOrder.setChecked(false);

                binding.cbDelInventoryOrder.setChecked(false);

                binding.ivSmallReceiveAuthority.setSelected(false);
                binding.tvSmallReceiveAuthority.setText(R.string.full_receive_authority);

                binding.cbProfit.setChecked(false);
                binding.cbUpdatePrice.setChecked(false);
                binding.cbIgnoreLimitPrice.setChecked(false);
                binding.cbMinusStock.setChecked(false);
                binding.cbUpdateOrderTime.setChecked(false);
                binding.cbMinimumOrderAmount.setChecked(false);
            } else {
                binding.scSale.setVisibility(View.VISIBLE);
                binding.llSale.setVisibility(View.VISIBLE);

                binding.scStatistics.setVisibility(View.VISIBLE);
                // Reopening sales ticks statistics only for roles 2 and 3; defaultChecked stays
                // false for the others.
                binding.scStatistics.setChecked(staff.role == 2 || staff.role == 3 ? true : defaultChecked);

                //没有事件标识且已选店铺时，重新设置权限
                if (TextUtils.isEmpty(eventId) && !TextUtils.isEmpty(staff.storeIds)) {
                    // Same first-assignment rule as for warehouses, also refreshing the
                    // create-order row.
                    updatePermissionViews();
                    updateCreateOrderViews();
                }
            }
        }
    }

    /**
     * 标记可直接退出并返回
     */
    public void exitPage() {
        // fillStaff calls this for a null staff; setting exitConfirmed lets onBackPressed finish
        // without the dialog.
        exitConfirmed = true;
        onBackPressed();
    }

    public void onCancelPressed() {
        dismissDialog();
    }

    /**
     * Sets RESULT_OK for the caller and leaves without the confirmation dialog.
     */
    public void onSaveSucceed() {
        dismissDialog();
        showToastResId(com.paifa.operator.R.string.save_succeed);
        setResult(RESULT_OK);
        exitConfirmed = true;
        onBackPressed();
    }

    @Override
    protected AddStaffPresenter createPresenter() {
        return new AddStaffPresenter();
    }

    /**
     * Receives the loaded staff; a null staff closes the page. In add mode defaults are picked for
     * warehouse and store, in edit mode the stored comma-separated ids are matched against the
     * cached lists.
     */
    public void fillStaff(Staff staff) {
        if (staff == null) {
            exitPage();
            return;
        }

        List<Warehouse> ports = userManager.getWarehouseList();
        List<Store> stores = userManager.getCachedHListCopy();
        this.staff = staff;

        if (addMode) {
            // Without warehouse restriction the first warehouse with status bits 2 and 4 clear is
            // preselected.
            if (!userManager.hasDepartmentFlag()) {
                // 默认选中第一个可用的仓库
                for (Warehouse warehouse : ports) {
                    if ((warehouse.warehouseStatus & 2) == 0 && (warehouse.warehouseStatus & 4) == 0) {
                        selectedWarehouses.add(warehouse);
                        this.staff.warehourseIds = String.valueOf(warehouse.warehouseId);
                        this.staff.warehourseNames = warehouse.warehouseName;
                        break;
                    }
                }
            }
            // This checks isDepartmentEnabled (stores), which is a different call from hasDepartmentFlag
            // above. When it is true, add mode ends here, no store is preselected and
            // staff.storeIds stays as it came in.
            if (userManager.isDepartmentEnabled()) {
                return;
            }
            for (Store store : stores) {
                // The first store with status 0 or 1 is preselected when stores do not restrict
                // access.
                if (store.storeStatus == 0 || store.storeStatus == 1) {
                    selectedStores.add(store);
                    this.staff.storeIds = String.valueOf(store.storeId);
                    this.staff.storeNames = store.storeName;
                    break;
                }
            }
        } else {
            if (!TextUtils.isEmpty(this.staff.warehourseIds)) {
                // Each id must parse as a long, since Long.parseLong throws on anything else. Ids
                // missing from the cached lists are skipped, and an id listed twice is added
                // twice.
                for (String s : this.staff.warehourseIds.split(",")) {
                    long warehouseId = Long.parseLong(s);
                    for (Warehouse warehouse : ports) {
                        if (warehouseId == warehouse.warehouseId) {
                            selectedWarehouses.add(warehouse);
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(this.staff.storeIds)) {
                for (String s : this.staff.storeIds.split(",")) {
                    long storeId = Long.parseLong(s);
                    for (Store store : stores) {
                        if (storeId == store.storeId) {
                            selectedStores.add(store);
                        }
                    }
                }
            }
            // Only edit mode shows a stored signature.
            loadSignatureImage();
        }
    }

    @Override
    protected ActivityAddStaffBinding createBinding() {
        return ActivityAddStaffBinding.inflate(getLayoutInflater());
    }

    /**
     * Stores the corporation without touching views.
     */
    public void setCorporation(Corporation corporation) {
        this.corporation = corporation;
    }

    /**
     * Shows the PC import/export row when corpVersion1 is 1 and pcStatus is 1 or 2, then fills the
     * form. bindStaffInfo sets isEnabled before updateRoleViews reads it, and permissions are
     * filled after the role defaults so they take precedence.
     */
    public void showCorporation(Corporation corporation) {
        this.corporation = corporation;
        if (corporation.corpVersion1 == 1 && (corporation.pcStatus == 1 || corporation.pcStatus == 2)) {
            binding.llPcImportAndExport.setVisibility(View.VISIBLE);
        } else {
            binding.llPcImportAndExport.setVisibility(View.GONE);
        }
        bindStaffInfo();
        updateRoleViews();
        if (addMode) {
            updatePermissionViews();
        } else {
            applyStaffAuthority();
        }
        updateCreateOrderViews();
    }

    /**
     * Runs before the views are filled; the store and warehouse lists are created here because
     * fillStaff, the result handlers and the permission presets all use them.
     */
    @Override
    protected void onPreInit() {
        selectedStores = new ArrayList<>();
        selectedWarehouses = new ArrayList<>();
        addMode = getIntent().getBooleanExtra("addStaff", true);
        staffId = getIntent().getLongExtra("staff_id", -1);
        // Module flag bit 1 gates the stock rows and the warehouse row.
        hasStockAuthority = (userManager.getCorporationSetting().moduleFlag & 1) != 0;
        accountEnabled = (userManager.getCorporationSetting().moduleFlag & 2) != 0;
        //扫码付款
        hasPriceTypes = userManager.getCorpSettingRead().isOpenScanPay();
        crmEnabled = (userManager.getCorpSettingRead().getDepartmentFlag() & 0x00080000) != 0;
        if (addMode) {
            isCountryEnabled = true;
        }

        // Only types with priceTypeStatus true are kept, each reset to unselected;
        // applyStaffAuthority or updatePermissionViews then sets their flags.
        List<ProductSetting.PriceType> priceTypeRealList = StoreDataUtils.getProductSettingRead().getPriceTypeRealList();
        for (int i = 0; i < priceTypeRealList.size(); i++) {
            ProductSetting.PriceType priceType = priceTypeRealList.get(i);
            if (priceType.priceTypeStatus) {
                priceType.setSelected(false);
                priceTypes.add(priceType);
            }
        }
    }

    @Override
    protected void onPostInit() {
        // Every row, hint icon and the country code view route to onClick; switches and checkboxes
        // with side effects get their own change listeners below.
        setClickListeners(this,
                binding.setPhone.getCountryView(),
                binding.rlSignature,
                binding.sjRole,
                binding.llAddProduct,
                binding.llEditProduct,
                binding.llDelProduct,
                binding.llEditOrder,
                binding.llViewOrder,
                binding.llOrderReceive,
                binding.llViewCustomer,
                binding.llPrintSetting,
                binding.llCreateOrder,
                binding.ivNotice,
                binding.llCloudShow,
                binding.llConfirmStock,
                binding.llEditStock,
                binding.llCost,
                binding.ivCostHint,
                binding.llPayMoney,
                binding.llStaffWarehouse,
                binding.llUpdatePrice,
                binding.llMinusStock,
                binding.llTransfer,
                binding.ivStaffWarehouse,
                binding.ivStaffStore,
                binding.llStaffStore,
                binding.llEditCustomer,
                binding.llPayFlow,
                binding.llIncomeFlow,
                binding.llOrderStatistics,
                binding.llPrice,
                binding.llPcImportAndExport,
                binding.llProfit,
                binding.llSmallReceiveAuthority,
                binding.llAllFlow,
                binding.llEditFlow,
                binding.llInvalidFlow,
                binding.llInvalidOrder,
                binding.llDeleteCustomer,
                binding.ivRemarkHint,
                binding.llRemark,
                binding.llSalesCommissions,
                binding.llReturnOrderConfirm,
                binding.llReturnOrderCancel,
                binding.llOrderType,
                binding.llViewCustomerPhone,
                binding.llSum,
                binding.llFlow,
                binding.llRank,
                binding.llRankStore,
                binding.llRankProduct,
                binding.llRankCustomer,
                binding.llRankAchievement,
                binding.llMonitor,
                binding.llMonitorCustomerRemind,
                binding.llInventoryProfitAndLoss,
                binding.llOrderLoss,
                binding.llOrderDiscount,
                binding.llProductOutOfStock,
                binding.llProductBacklog,
                binding.llProductExpire,
                binding.llFieldRoute,
                binding.llJointMall,
                binding.llReimbursementToRemind,
                binding.llInventory,
                binding.llDelInventoryOrder,
                binding.llRefund,
                binding.llVisitorsPrice,
                binding.ivIgnoreLimitPrice,
                binding.llIgnoreLimitPrice,
                binding.ivIgnoreLimitPrice2,
                binding.llIgnoreLimitPrice2,
                binding.llDeleteDraft,
                binding.llUpdateOrderTime,
                binding.llMinimumOrderAmount,
                binding.llCrm,
                binding.llSwitchUpdatePriceType,
                binding.llStockIn,
                binding.llStockInDetailInvalid,
                binding.llStockInDetailDirect,
                binding.llStockOut,
                binding.llStockOutDetailDirect,
                binding.llStockDelivery,
                binding.llStockDeliveryDetailReview,
                binding.llTransferEdit,
                binding.llTransferInvalid,
                binding.llPriceType
        );
        binding.simpleTextActionBar.setRightOnClickListener(this::onRefreshRequest);

        // These listeners also fire for programmatic setChecked calls that change state, such as
        // those in updatePermissionViews and applyStaffAuthority.
        binding.scSale.setOnCheckedChangeListener(this::onSaleSwitchChanged);
        binding.scReturn.setOnCheckedChangeListener(this::onReturnOrderChanged);
        binding.scStock.setOnCheckedChangeListener(this::onStockSwitchChanged);
        binding.scStatistics.setOnCheckedChangeListener(this::onStatisticsSwitchChanged);
        binding.scFund.setOnCheckedChangeListener(this::onFundSwitchChanged);
        binding.cbInventoryProfitAndLoss.setOnCheckedChangeListener(this::onInventoryProfitLossChanged);
        binding.cbOrderLoss.setOnCheckedChangeListener(this::onOrderLossChanged);
        binding.cbCost.setOnCheckedChangeListener(this::onCostChanged);
        binding.cbInventory.setOnCheckedChangeListener(this::onDelInventoryOrderChanged);
        binding.cbStockIn.setOnCheckedChangeListener(this::onStockInDetailChanged);
        binding.cbStockOut.setOnCheckedChangeListener(this::onStockOutDetailChanged);
        binding.cbStockDelivery.setOnCheckedChangeListener(this::onStockDeliveryDetailChanged);
        binding.cbPrice.setOnCheckedChangeListener(this::onPriceTypeAllChanged);
    }


    private boolean hasStatisticsAuthority = false;

    /**
     * Sets visibility that depends only on corporation, order and product settings, then asks the
     * presenter to load the staff; the presets that need the staff run later in showCorporation.
     */
    @Override
    protected void initData() {
        immersionBar.keyboardEnable(true).init();

        binding.simpleTextActionBar.setTitle(addMode ? R.string.add_staff : R.string.edit_staff);
        binding.simpleTextActionBar.showRightTextRes(R.string.save, R.color.black);
        binding.tvViewOrderHint.setVisibility(userManager.isDepartmentEnabled() ? View.VISIBLE : View.GONE);
        binding.tvStockDeliveryDetailReview.setVisibility(userManager.hasDepartmentFlag() ? View.VISIBLE : View.GONE);

        if (userManager.getCorpRead().getCorpVersion1() == 1 && (userManager.getCorpRead().getPcStatus() == 1
                || userManager.getCorpRead().getPcStatus() == 2)) {
            binding.llPcImportAndExport.setVisibility(View.VISIBLE);
        } else {
            binding.llPcImportAndExport.setVisibility(View.GONE);
        }

        EditTextUtils.limitInputLength(binding.etName, 40);
        EditTextUtils.limitInputLength(binding.setEmail.getEditText(), 40);
        EditTextUtils.limitInputLength(binding.setPhone.getEditText(), 40);
        EditTextUtils.limitInputLength(binding.setAccount.getEditText(), 40);

        // An admin (intent role 1) gets its role views before loading, with staff still null.
        int role = getIntent().getIntExtra("staff_role", 4);
        if (role == 1) {
            updateRoleViews();
        }

        binding.llPayFlow.setVisibility(accountEnabled ? View.VISIBLE : View.GONE);

        //门店排名
        binding.llRankStore.setVisibility(userManager.isDepartmentEnabled() ? View.VISIBLE : View.GONE);
        binding.llIgnoreLimitPrice.setVisibility(BasicDataManager.getOrderSetting().limitedPrice ? View.VISIBLE : View.GONE);
        //销售提成
        boolean hasProductList = (userManager.getProductSettingCopy().productFlag & (1 << 19)) != 0;
        binding.llSalesCommissions.setVisibility(hasProductList ? View.VISIBLE : View.GONE);

        //没有云端时不显示访客价
        if (!userManager.getCorpRead().isHasCloud()) {
            binding.llVisitorsPrice.setVisibility(View.GONE);
        }
        // The transfer row is hidden unless warehouses restrict access and hasMultipleStaffs() is
        // true.
        if (!userManager.hasDepartmentFlag() || !userManager.hasMultipleStaffs()) {
            binding.llTransfer.setVisibility(View.GONE);
        }
        binding.llJointMall.setVisibility(View.GONE);

        // CRM
        binding.llCrm.setVisibility(crmEnabled ? View.VISIBLE : View.GONE);
        binding.llFieldRoute.setVisibility(crmEnabled ? View.VISIBLE : View.GONE);

        adjustHintSize();
        initBossPermissionList();
        presenter.loadStaff(staffId);
    }

    /**
     * Until exitConfirmed is set, back opens a confirmation; its right button sets the flag and
     * calls this method again, which then clears MapCache and leaves.
     */
    @Override
    public void onBackPressed() {
        if (!exitConfirmed) {
            TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                    .setTitle(getString(addMode ? R.string.cancel_add_staff : R.string.exit_hint))
                    .create(this);
            dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onLeftClick(View v) {

                }

                @Override
                public void onRightClick(View v) {
                    AddStaffActivity.this.exitConfirmed = true;
                    AddStaffActivity.this.onBackPressed();
                }
            });
            dialog.show();
        } else {
            MapCache.instance.clearCache();
            super.onBackPressed();
        }
    }

    private boolean fullAuthority = false;


    /**
     * Dispatches clicks by view id. Most rows just toggle their checkbox, and setChecked then
     * fires any listener registered in onPostInit; other rows open dialogs or screens whose
     * results come back through the handlers above.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_stock_delivery_detail_review:
                binding.cbStockDeliveryDetailReview.setChecked(!binding.cbStockDeliveryDetailReview.isChecked());
                break;
            case R.id.ll_stock_delivery:
                // Unticking delivery also unticks cbStockDeliveryDetailReview, which saveStaff
                // drops without its parent anyway.
                if (binding.cbStockDelivery.isChecked()) {
                    binding.cbStockDelivery.setChecked(false);
                    binding.cbStockDeliveryDetailReview.setChecked(false);
                    binding.llStockDeliveryDetailReview.setVisibility(View.GONE);
                } else {
                    binding.cbStockDelivery.setChecked(true);
                    binding.llStockDeliveryDetailReview.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_stock_in_detail_direct:
                binding.cbStockInDetailDirect.setChecked(!binding.cbStockInDetailDirect.isChecked());
                break;
            case R.id.ll_stock_in_detail_invalid:
                binding.cbStockInDetailInvalid.setChecked(!binding.cbStockInDetailInvalid.isChecked());
                break;
            case R.id.ll_stock_in:
                // Unticking stock in also unticks pay money and confirm stock, which saveStaff
                // saves only with stock in, plus its two detail boxes.
                if (binding.cbStockIn.isChecked()) {
                    binding.cbStockIn.setChecked(false);
                    binding.llStockInDetail.setVisibility(View.GONE);
                    binding.cbPayMoney.setChecked(false);
                    binding.cbConfirmStock.setChecked(false);
                    binding.cbStockInDetailInvalid.setChecked(false);
                    binding.cbStockInDetailDirect.setChecked(false);
                } else {
                    binding.cbStockIn.setChecked(true);
                    binding.llStockInDetail.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_stock_out_detail_direct:
                binding.cbStockOutDetailDirect.setChecked(!binding.cbStockOutDetailDirect.isChecked());
                break;
            case R.id.ll_stock_out:
                if (binding.cbStockOut.isChecked()) {
                    binding.cbStockOut.setChecked(false);
                    binding.cbStockOutDetailDirect.setChecked(false);
                    binding.llStockOutDetailDirect.setVisibility(View.GONE);
                } else {
                    binding.cbStockOut.setChecked(true);
                    binding.llStockOutDetailDirect.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_monitor:
                // Visibility is computed from the state before the toggle, so the row opens
                // exactly when the box becomes ticked; the children keep their state.
                binding.llMonitorDetail.setVisibility(!binding.cbMonitor.isChecked() ? View.VISIBLE : View.GONE);
                binding.cbMonitor.setChecked(!binding.cbMonitor.isChecked());
                break;
            case R.id.ll_monitor_customer_remind:
                binding.cbMonitorCustomerRemind.setChecked(!binding.cbMonitorCustomerRemind.isChecked());
                break;
            case R.id.sj_role:
                Intent roleIntent = new Intent(hostActivity, SelectStaffTypeActivity.class);
                // Sends 6 as the position for a disabled staff, the value onRoleResult treats as
                // disable.
                roleIntent.putExtra("selected_position", isEnabled ? staff.role : 6);
                roleIntent.putExtra("corporation", SerializeUtils.serialize(corporation));
                ActivityLauncher.forSupportActivity(hostActivity).startActivityForResult(roleIntent, this::onRoleResult);
                break;
            case R.id.ll_view_customer:
                binding.cbViewCustomer.setChecked(!binding.cbViewCustomer.isChecked());
                break;
            case R.id.ll_edit_customer:
                binding.cbEditCustomer.setChecked(!binding.cbEditCustomer.isChecked());
                break;
            case R.id.ll_delete_customer:
                binding.cbDeleteCustomer.setChecked(!binding.cbDeleteCustomer.isChecked());
                break;
            case R.id.ll_view_customer_phone:
                showCustomerPhoneDialog();
                break;
            case R.id.ll_create_order:
                if (isEnabled) {
                    binding.cbCreateOrder.setChecked(!binding.cbCreateOrder.isChecked());
                }
                break;
            case R.id.ll_view_order:
                binding.cbLookOtherOrder.setChecked(!binding.cbLookOtherOrder.isChecked());
                break;
            case R.id.ll_edit_order:
                binding.cbEditOrder.setChecked(!binding.cbEditOrder.isChecked());
                break;
            case R.id.ll_invalid_order:
                binding.cbInvalidOrder.setChecked(!binding.cbInvalidOrder.isChecked());
                break;
            case R.id.ll_return_order_confirm:
                binding.cbReturnOrderConfirm.setChecked(!binding.cbReturnOrderConfirm.isChecked());
                break;
            case R.id.ll_return_order_cancel:
                binding.cbReturnOrderCancel.setChecked(!binding.cbReturnOrderCancel.isChecked());
                break;
            case R.id.ll_product_expire:
                binding.cbProductExpire.setChecked(!binding.cbProductExpire.isChecked());
                break;
            case R.id.ll_product_out_of_stock:
                binding.cbProductOutOfStock.setChecked(!binding.cbProductOutOfStock.isChecked());
                break;
            case R.id.ll_product_backlog:
                binding.cbProductBacklog.setChecked(!binding.cbProductBacklog.isChecked());
                break;
            case R.id.ll_add_product:
                binding.cbAddProduct.setChecked(!binding.cbAddProduct.isChecked());
                break;
            case R.id.ll_edit_product:
                binding.cbEditProduct.setChecked(!binding.cbEditProduct.isChecked());
                break;
            case R.id.ll_minus_stock:
                binding.cbMinusStock.setChecked(!binding.cbMinusStock.isChecked());
                break;
            case R.id.ll_del_product:
                binding.cbDelProduct.setChecked(!binding.cbDelProduct.isChecked());
                break;
            case R.id.ll_pc_import_and_export:
                binding.cbPcImportAndExport.setChecked(!binding.cbPcImportAndExport.isChecked());
                break;
            case R.id.ll_transfer:
                binding.cbTransfer.setChecked(!binding.cbTransfer.isChecked());
                boolean isChecked = binding.cbTransfer.isChecked();
                if (!isChecked) {
                    binding.cbTransferEdit.setChecked(false);
                    binding.cbTransferInvalid.setChecked(false);
                }
                binding.llTransferDetail.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            case R.id.ll_transfer_edit:
                binding.cbTransferEdit.setChecked(!binding.cbTransferEdit.isChecked());
                break;
            case R.id.ll_transfer_invalid:
                binding.cbTransferInvalid.setChecked(!binding.cbTransferInvalid.isChecked());
                break;
            case R.id.ll_inventory:
                binding.cbInventory.setChecked(!binding.cbInventory.isChecked());
                break;
            case R.id.ll_del_inventory_order:
                binding.cbDelInventoryOrder.setChecked(!binding.cbDelInventoryOrder.isChecked());
                break;
            case R.id.ll_order_discount:
                binding.cbOrderDiscount.setChecked(!binding.cbOrderDiscount.isChecked());
                break;
            case R.id.ll_cloud_show:
                binding.cbCloudShow.setChecked(!binding.cbCloudShow.isChecked());
                break;
            case R.id.ll_cost:
                // Unticking cost also unticks pay money, which ll_pay_money allows only with cost;
                // onCostChanged may tick cost again if a loss monitor needs it.
                if (binding.cbCost.isChecked()) {
                    binding.cbCost.setChecked(false);
                    binding.cbPayMoney.setChecked(false);
                } else {
                    binding.cbCost.setChecked(true);
                }
                break;
            case R.id.ll_pay_money:
                if (binding.cbCost.isChecked()) {
                    binding.cbPayMoney.setChecked(!binding.cbPayMoney.isChecked());
                } else {
                    showToastResId(R.string.pay_permission_need_cost_permission_hint);
                }
                break;
            case R.id.ll_sum:
                binding.cbSum.setChecked(!binding.cbSum.isChecked());
                break;
            case R.id.ll_update_order_time:
                binding.cbUpdateOrderTime.setChecked(!binding.cbUpdateOrderTime.isChecked());
                break;
            case R.id.ll_visitors_price:
                binding.cbVisitorsPrice.setChecked(!binding.cbVisitorsPrice.isChecked());
                break;
            case R.id.ll_flow:
                binding.cbFlow.setChecked(!binding.cbFlow.isChecked());
                break;
            case R.id.ll_edit_flow:
                binding.cbEditFlow.setChecked(!binding.cbEditFlow.isChecked());
                break;
            case R.id.ll_invalid_flow:
                binding.cbInvalidFlow.setChecked(!binding.cbInvalidFlow.isChecked());
                break;
            case R.id.ll_income_flow:
                binding.cbIncomeFlow.setChecked(!binding.cbIncomeFlow.isChecked());
                break;
            case R.id.ll_pay_flow:
                binding.cbPayFlow.setChecked(!binding.cbPayFlow.isChecked());
                break;
            case R.id.ll_all_flow:
                binding.cbAllFlow.setChecked(!binding.cbAllFlow.isChecked());
                // Unticking all flow also unticks edit and invalidate flow.
                binding.llAllFlowDetail.setVisibility(binding.cbAllFlow.isChecked() ? View.VISIBLE : View.GONE);
                if (!binding.cbAllFlow.isChecked()) {
                    binding.cbEditFlow.setChecked(false);
                    binding.cbInvalidFlow.setChecked(false);
                }
                break;
            case R.id.ll_profit:
                binding.cbProfit.setChecked(!binding.cbProfit.isChecked());
                break;
            case R.id.ll_crm:
                binding.cbCrm.setChecked(!binding.cbCrm.isChecked());
                break;
            case R.id.iv_cost_hint:
                new OneButtonDialog.Builder().setTitle(getString(R.string.cost_hint)).create(hostActivity).show();
                break;
            case R.id.rl_signature:
                Intent signatureIntent = new Intent(this, KpWebViewActivity.class);
                // The signature page receives the current image path, or an empty string, encoded
                // by apiManager; the result comes back in onSignImageResult.
                signatureIntent.putExtra("url", HttpServerManager.INSTANCE.getUrl("staff/signature", "?signatureUrl=" + apiManager.encodeString(staff.signImage == null ? "" : staff.signImage)));
                signatureIntent.putExtra("needWXAppJS", true);
                ActivityLauncher.forSupportActivity(hostActivity).startActivityForResult(signatureIntent, this::onSignImageResult);
                break;
            case R.id.iv_notice:
                new OneButtonDialog.Builder().setTitle(getString(R.string.create_order_auth_hint)).setContentGravity(Gravity.START).create(hostActivity).show();
                break;
            case R.id.iv_remark_hint:
                new OneButtonDialog.Builder().setTitle(getString(R.string.product_remark_authority_hint)).create(hostActivity).show();
                break;
            case R.id.tv_country:
                // The country code opens a picker only when contacts are editable.
                if (isCountryEnabled) {
                    showCountryDialog();
                }
                break;
            case R.id.ll_small_receive_authority:
                showReceiveAuthorityDialog();
                break;
            case R.id.ll_sales_commissions:
                binding.cbSalesCommissions.setChecked(!binding.cbSalesCommissions.isChecked());
                break;
            case R.id.ll_order_statistics:
                binding.cbOrderStatistics.setChecked(!binding.cbOrderStatistics.isChecked());
                break;
            case R.id.ll_inventory_profit_and_loss:
                binding.cbInventoryProfitAndLoss.setChecked(!binding.cbInventoryProfitAndLoss.isChecked());
                break;
            case R.id.ll_field_route:
                binding.cbFieldRoute.setChecked(!binding.cbFieldRoute.isChecked());
                break;
            case R.id.ll_joint_mall:
                binding.cbJointMall.setChecked(!binding.cbJointMall.isChecked());
                break;
            case R.id.ll_edit_stock:
                binding.cbEditStock.setChecked(!binding.cbEditStock.isChecked());
                break;
            case R.id.ll_confirm_stock:
                binding.cbConfirmStock.setChecked(!binding.cbConfirmStock.isChecked());
                break;
            case R.id.iv_staff_warehouse:
                new OneButtonDialog.Builder().setTitle(getString(R.string.staff_warehouse_hint)).create(hostActivity).show();
                break;
            case R.id.ll_staff_warehouse:
                // The ids are captured before launch and given to onWarehouseResult, which uses an
                // empty value to detect the first assignment.
                String warehourseIds = staff.warehourseIds;
                Intent chooseIntent = new Intent(hostActivity, ChooseWarehouseActivity.class);
                chooseIntent.putExtra("warehouseList", SerializeUtils.serialize(selectedWarehouses));
                ActivityLauncher.forSupportActivity(hostActivity).startActivityForResult(chooseIntent, (resultCode, data) -> onWarehouseResult(warehourseIds, resultCode, data));
                break;
            case R.id.iv_staff_store:
                new OneButtonDialog.Builder().setTitle(getString(R.string.staff_store_hint)).create(hostActivity).show();
                break;
            case R.id.ll_staff_store:
                String storeIds = staff.storeIds;
                Intent storeIntent = new Intent(hostActivity, ChooseStoreActivity.class);
                storeIntent.putExtra("storeList", SerializeUtils.serialize(selectedStores));
                ActivityLauncher.forSupportActivity(hostActivity).startActivityForResult(storeIntent, (resultCode, data) -> onStoreResult(storeIds, resultCode, data));
                break;
            case R.id.ll_rank:
                // Same pattern as monitor: visibility from the state before the toggle.
                binding.llRankDetail.setVisibility(!binding.cbRank.isChecked() ? View.VISIBLE : View.GONE);
                binding.cbRank.setChecked(!binding.cbRank.isChecked());
                break;
            case R.id.ll_rank_achievement:
                binding.cbRankAchievement.setChecked(!binding.cbRankAchievement.isChecked());
                break;
            case R.id.ll_rank_product:
                binding.cbRankProduct.setChecked(!binding.cbRankProduct.isChecked());
                break;
            case R.id.ll_rank_customer:
                binding.cbRankCustomer.setChecked(!binding.cbRankCustomer.isChecked());
                break;
            case R.id.ll_rank_store:
                binding.cbRankStore.setChecked(!binding.cbRankStore.isChecked());
                break;
            case R.id.ll_remark:
                binding.cbRemark.setChecked(!binding.cbRemark.isChecked());
                break;
            case R.id.ll_delete_draft:
                binding.cbDeleteDraft.setChecked(!binding.cbDeleteDraft.isChecked());
                break;
            case R.id.iv_ignore_limit_price:
            case R.id.iv_ignore_limit_price2:
                ChooseDialog.createBuilder(this).hideLeftButton().setMessageRes(R.string.ignore_limit_price_hint).setRightText(getString(R.string.iknow)).buildAndShow();
                break;
            case R.id.ll_order_receive:
                // The refund row depends on order receive, so it is recomputed.
                binding.cbOrderReceive.setChecked(!binding.cbOrderReceive.isChecked());
                updateRefundVisibility();
                break;

            case R.id.ll_order_loss:
                binding.cbOrderLoss.setChecked(!binding.cbOrderLoss.isChecked());
                break;

            case R.id.ll_refund:
                binding.cbRefund.setChecked(!binding.cbRefund.isChecked());
                break;

            case R.id.ll_ignore_limit_price:
                binding.cbIgnoreLimitPrice.setChecked(!binding.cbIgnoreLimitPrice.isChecked());
                break;

            case R.id.ll_ignore_limit_price2:
                binding.cbIgnoreLimitPrice2.setChecked(!binding.cbIgnoreLimitPrice2.isChecked());
                break;

            case R.id.ll_print_setting:
                binding.cbPrintSetting.setChecked(!binding.cbPrintSetting.isChecked());
                break;

            case R.id.ll_reimbursement_to_remind:
                binding.cbReimbursementToRemind.setChecked(!binding.cbReimbursementToRemind.isChecked());
                break;

            case R.id.ll_price:
                // Price cannot change while sales is on; the early return skips the toggle.
                if (binding.scSale.isChecked()) {
                    showToastResId(R.string.please_close_sale_before_close_price);
                    return;
                }
                binding.cbPrice.setChecked(!binding.cbPrice.isChecked());
                break;

            case R.id.ll_update_price:
                binding.cbUpdatePrice.setChecked(!binding.cbUpdatePrice.isChecked());
                break;

            case R.id.ll_switch_update_price_type:
                showUpdatePriceDialog();
                break;

            case R.id.ll_order_type:
                showOrderTypeDialog();
                break;
            case R.id.ll_price_type:
                // Price types can be picked only while price is ticked.
                if (binding.cbPrice.isChecked()) {
                    showPricePermissionDialog();
                }
                break;
            case R.id.ll_minimum_order_amount:
                binding.cbMinimumOrderAmount.setChecked(!binding.cbMinimumOrderAmount.isChecked());
                break;

            default:
                break;

        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Reloads the corporation on return only when canSave is false and fullAuthority is set;
        // fullAuthority is cleared on every start.
        if (!canSave && fullAuthority) {
            presenter.loadCorporation();
        }
        fullAuthority = false;
    }
}
