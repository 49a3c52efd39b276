/*
 * Shows and edits the online store settings: it loads a corporation setting and then a product
 * setting through corpSettingManager, maps their fields and bit flags onto switches and rows, and
 * writes each change back through the same manager. Loading runs requestCorporationSetting, then
 * bindCorporationSetting, then requestProductSetting, setProductSetting and updateDefaultQtyView.
 * A save either mutates the held corporationSetting or a copy of productSetting, sends it, and
 * rebinds from the reply or, on error, from the manager's cached copy. Click handlers read both
 * held settings, so they rely on the load chain having finished. Rows needing more input open
 * other screens, and a RESULT_OK return rebinds from the manager's cache.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.cytatix.operator.biz.cloudstore.EditCloudStoreNoticeActivity;
import com.cytatix.operator.biz.cloudstore.EditItemActivity;
import com.cytatix.operator.biz.cloudstore.LinkManSettingActivity;
import com.cytatix.operator.biz.cloudstore.ShowPriceActivity;
import com.cytatix.operator.biz.cloudstore.ShowSaleActivity;
import com.cytatix.operator.biz.jointmall.JointMallActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.cloudattr.CloudAttrSettingActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.cloudwarehouse.CloudWarehouseActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.mustpay.MustPayActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.stocktype.CloudStockTypeActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.watermark.WatermarkActivity;
import com.cytatix.operator.biz.print.PrintSettingHelper;
import com.cytatix.operator.databinding.ActivityCloudSettingBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.MerchantInfo;
import com.cytatix.operator.pojo.PfCorpSetting;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.FlagUtils;
import com.cytatix.operator.utils.ModuleFlagChecker;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChangeDefaultQtyDialog;
import com.cytatix.operator.widget.ChooseDialog;
import com.paifa.operator.R;

import app.base.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * @className: CloudSettingActivity
 * @packageName: com.cytatix.operator.biz.more.setting.cloudsetting
 * @description: 店铺
 */
public class CloudSettingActivity extends CloudSettingActivityBase<ActivityCloudSettingBinding> implements View.OnClickListener {

    /**
     * Source of merchant info, cached corporation data and the fetch and update calls; every load
     * and save on this screen goes through it.
     */
    @Inject
    BasicDataManager corpSettingManager;
    /**
     * Used here only to check whether the current staff member is the boss, which gates the mini
     * program custom row.
     */
    @Inject
    UserSession userManager;
    @Inject
    ReceiptManager dataManager;
    /**
     * isModule1Enabled from this checker decides whether the stock-related rows and switches are
     * shown.
     */
    @Inject
    ModuleFlagChecker permissionChecker;

    /**
     * Last setting passed to bindCorporationSetting, and null until the first load succeeds. Flag
     * saves, sort selection and stock type results change it in place before sending, so handlers
     * that touch it need the load to have finished.
     */
    private CorporationSetting corporationSetting;
    /**
     * Read once in initData; it picks the title and controls the base sections and the domain row.
     */
    private boolean isCloudStore;
    /**
     * When true at onResume, it is cleared and the corporation setting is fetched again.
     */
    private boolean needsRefresh;
    /**
     * Null until requestProductSetting succeeds. Edits work on serialized copies, so this object
     * only changes after a save succeeds and the setting is fetched again.
     */
    private ProductSetting productSetting;
    private Context context;

    /**
     * Text placed on the clipboard, filled by refreshDomainDisplay. Without a custom domain it is
     * the mall URL plus the short params, while tvDomain shows only the URL.
     */
    private String domainText = "";

    /**
     * Shared by all nine cloud store flag switches. bindCorporationSetting detaches it while
     * setting their states so that refreshing the UI does not trigger a save.
     */
    CompoundButton.OnCheckedChangeListener flagChangeListener = (buttonView, isChecked) -> {
        onSwitchChanged(buttonView, isChecked);
    };

    /**
     * Copies domainText as plain text, using the copied string as the clip label, then confirms
     * with a short toast.
     */
    private void copyDomainToClipboard() {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(getString(R.string.text_copied), domainText);
        clipboardManager.setPrimaryClip(clipData);
        ToastUtils.showShortRes(R.string.text_copied);
    }

    /**
     * Opens a loading dialog and fetches the product setting; success hands it to
     * setProductSetting and failure leaves the screen. It also runs after each successful product
     * save, so the view shows the stored state rather than the local copy.
     */
    private void requestProductSetting() {
        showLoadingDialog("");
        addSubscription(corpSettingManager.fetchProductSetting(new ResultCallback<ProductSetting>() {
            @Override
            public void onResult(ProductSetting result) {
                dismissDialog();
                setProductSetting(result);
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                onBackPressed();
            }
        }));
    }

    /**
     * A null result or an empty attrList counts as a failed load: it shows a toast and leaves.
     * Otherwise the result becomes the held setting and the default quantity row is redrawn.
     */
    private void setProductSetting(ProductSetting result) {
        if (result == null || result.attrList.size() == 0) {
            showToastResId(R.string.product_config_loid_failed);
            onBackPressed();
            return;
        }
        productSetting = result;
        updateDefaultQtyView();
    }

    /**
     * Three section titles and their containers are shown only for a cloud store. This runs from
     * initData and again at the end of every bind.
     */
    private void updateBaseVisibility() {
        binding.tvBase.setVisibility(isCloudStore ? View.VISIBLE : View.GONE);
        binding.llBase.setVisibility(isCloudStore ? View.VISIBLE : View.GONE);
        binding.tvPurchase.setVisibility(isCloudStore ? View.VISIBLE : View.GONE);
        binding.llPurchase.setVisibility(isCloudStore ? View.VISIBLE : View.GONE);
        binding.tvOther.setVisibility(isCloudStore ? View.VISIBLE : View.GONE);
        binding.llOther.setVisibility(isCloudStore ? View.VISIBLE : View.GONE);
    }

    /**
     * Saves only when the switch disagrees with bit 0x1 of the stored productFlag. Example:
     * productFlag 0x5, user unchecks, (0x5 & 0x1) == 0 is false and equals isChecked, so the copy
     * is saved with flag 0x4 and minNumStep 1. When updateDefaultQtyView sets the switch to the
     * stored value, the two agree and nothing is saved, which is why this listener can stay
     * attached.
     */
    private void onBuyNumberLimitChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked == ((productSetting.productFlag & 0x1) == 0)) {
            ProductSetting copy = (ProductSetting) SerializeUtils.copyObject(productSetting);
            if (isChecked) {
                copy.productFlag = copy.productFlag | 0x1;
            } else {
                copy.productFlag = copy.productFlag & ~0x1;
                copy.minNumStep = 1;
            }
            saveProductSetting(copy);
        }
    }

    /**
     * Logs an event for the switch that changed, then rebuilds and saves every flag. Unchecking
     * the buy permission switch instead opens a confirm dialog and returns, so that dialog's
     * buttons decide whether anything is saved.
     */
    private void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.switch_use_last_price:
                StatisticsUtils.onEventPlaceholder("Set_OnlineStore_LastpricefirstMod");
                break;
            case R.id.switch_tourist:
                StatisticsUtils.onEventPlaceholder("Set_OnlineStore_OpentotouristMod");
                break;
            case R.id.sc_show_stock:
                StatisticsUtils.onEventPlaceholder("Set_OnlineStore_ShowstockMod");
                break;
            case R.id.sc_must_have_product:
                StatisticsUtils.onEventPlaceholder("Set_OnlineStore_GoodavailableorderMod");
                break;
            case R.id.sc_buy_permissions:
                if (!isChecked) {
                    showBuyPermissionTip(R.string.close_buy_permission_tip);
                    return;
                }
            // A checked buy permission switch falls through to here and is saved like the others.
            default:
                break;
        }
        saveCloudStoreFlags();
    }

    /**
     * On RESULT_OK it sends the manager's cached corporation setting, not the field held here, and
     * the reply is then rebound.
     */
    private void onWatermarkResult(int result, Intent resultIntent) {
        if (result == RESULT_OK) {
            saveCorporationSetting(corpSettingManager.getCorporationSetting());
        }
    }

    /**
     * Consumes the long click after copying, so no other long-click handling follows.
     */
    private boolean onDomainLongClick(View view) {
        copyDomainToClipboard();
        return true;
    }

    private void onDomainCopyClick(View view) {
        copyDomainToClipboard();
    }

    /**
     * Receives the step chosen in the default quantity dialog. Only a copy is changed, so the held
     * setting stays as it was until the refetch after a successful save.
     */
    private void setMinNumStep(int minNumStep) {
        ProductSetting copy = (ProductSetting) SerializeUtils.copyObject(productSetting);
        copy.minNumStep = minNumStep;
        saveProductSetting(copy);
    }

    /**
     * Left button: rebinding the unchanged held setting, where bit 0x80000 is still set, checks
     * the switch again and undoes the user's change without saving. No new event fires because the
     * listeners are detached during the bind.
     */
    private void onBuyPermissionTipConfirmed(Dialog d) {
        bindCorporationSetting(corporationSetting);
    }

    /**
     * Right button: saves all flags while the switch is unchecked, which clears bit 0x80000.
     */
    private void onBuyPermissionTipCancelled(Dialog d) {
        saveCloudStoreFlags();
    }

    /**
     * Stores the chosen type, 1 to 7 as built in showSortTypeDialog. The loading dialog is opened
     * here because saveCorporationSetting does not open one but does dismiss one.
     */
    private void onSortTypeSelected(int pos, ListSelectBean bean) {
        showLoadingDialog(R.string.saving);
        corporationSetting.cloudProductSort = bean.getType();
        saveCorporationSetting(corporationSetting);
    }

    /**
     * A RESULT_OK result is expected to carry an intent, and getIntExtra falls back to 0 when
     * "stock_type" is missing. That 0 later shows as physical stock in bindCorporationSetting.
     */
    private void onStockTypeResult(int result, Intent resultIntent) {
        if (result == RESULT_OK) {
            corporationSetting.cloudStoreStockType = resultIntent.getIntExtra("stock_type", 0);
            saveCorporationSetting(corporationSetting);
        }
    }

    /**
     * The product setting is requested only after a successful bind. The loading dialog stays open
     * across both fetches, and requestProductSetting's callbacks are what dismiss it. A failed
     * load closes the screen.
     */
    private void requestCorporationSetting() {
        showLoadingDialog("");
        addSubscription(corpSettingManager.loadCorporationSetting(new ResultCallback<CorporationSetting>() {
            @Override
            public void onResult(CorporationSetting result) {
                bindCorporationSetting(result);
                requestProductSetting();
            }

            @Override
            public void onError(Throwable e) {
                onBackPressed();
            }
        }));
    }

    /**
     * After the base release it resets both the settings and the media settings of the
     * PrintSettingHelper singleton.
     */
    @Override
    public void onRelease() {
        super.onRelease();
        PrintSettingHelper.getInstance().resetSettings();
        PrintSettingHelper.getInstance().resetMediaSettings();
    }

    @Override
    protected ActivityCloudSettingBinding createBinding() {
        return ActivityCloudSettingBinding.inflate(getLayoutInflater());
    }

    /**
     * This activity handles every listed row and routes by view id in onClick. The buy quantity
     * switch gets its own listener, which stays attached because onBuyNumberLimitChanged ignores
     * states that match the stored bit.
     */
    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.sjShopShowPrice, binding.tvContactSalesman, binding.sjShopShowOrderCount,
                binding.sjLowestOrderplacingAmount, binding.sjLinkman, binding.sjAnnouncement, binding.sjShopShowAttr,
                binding.rlMustPay, binding.sjCloudWarehouse, binding.llStockType, binding.llDefaultQty,
                binding.sjiCloudCustom, binding.sjWatermark, binding.sjSortType, binding.sjJointMall,
                binding.sjiCloudDecoration);
        binding.scBuyNumberLimit.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onBuyNumberLimitChanged(buttonView, isChecked);
        });
    }

    /**
     * isCloudStore must be set before updateBaseVisibility and refreshDomainDisplay read it. The
     * load chain started here fills the rest of the screen asynchronously.
     */
    @Override
    protected void initData() {
        context = this;
        MerchantInfo merchantInfo = corpSettingManager.getMerchantInfo();
        // The must-pay row appears only when merchant info exists and its configStatus is 1.
        binding.rlMustPay.setVisibility(merchantInfo != null && merchantInfo.configStatus == 1 ? View.VISIBLE : View.GONE);
        binding.scStoreEntrance.setVisibility(FlagUtils.isCloudSettingSet(8192) ? View.VISIBLE : View.GONE);
        binding.tvJointMallTitle.setVisibility(corpSettingManager.getCorpSettingRead().isOpenJointMall() ? View.VISIBLE : View.GONE);
        binding.sjJointMall.setVisibility(corpSettingManager.getCorpSettingRead().isOpenJointMall() ? View.VISIBLE : View.GONE);
        isCloudStore = UserSession.isCloudEnabled();
        binding.simpleTextActionBar.setTitle(isCloudStore ? R.string.cloud_store_setting : R.string.album_setting);
        updateBaseVisibility();
        requestCorporationSetting();
        refreshDomainDisplay();
    }

    /**
     * Screens started with startActivityForResult here all use request code 0, so any RESULT_OK
     * rebinds from the manager's cached setting without a new fetch and refreshes the domain row.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            bindCorporationSetting(corpSettingManager.getCorporationSetting());
            refreshDomainDisplay();
        }
    }

    /**
     * Also reached from the load and bind failure paths, so the return event is logged there as
     * well.
     */
    @Override
    public void onBackPressed() {
        StatisticsUtils.onEventPlaceholder("Set_OnlineStore_Return");
        super.onBackPressed();
    }

    /**
     * Each case either logs an event and opens a screen or opens a dialog; results come back
     * through onActivityResult or the callbacks given to ActivityLauncher.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sj_shop_show_price:
                StatisticsUtils.onEventPlaceholder("Set_OnlineStore_ShowpriceClick");
                startActivityForResult(new Intent(this, ShowPriceActivity.class), 0);
                break;
            case R.id.sj_shop_show_order_count:
                StatisticsUtils.onEventPlaceholder("Set_OnlineStore_ShowvolumeClick");
                startActivityForResult(new Intent(this, ShowSaleActivity.class), 0);
                break;
            case R.id.sj_shop_show_attr:
                CloudAttrSettingActivity.start(this);
                break;
            case R.id.sj_lowest_orderplacing_amount:
                StatisticsUtils.onEventPlaceholder("Set_OnlineStore_MinimumcostClick");
                startActivityForResult(new Intent(this, EditItemActivity.class), 0);
                break;
            case R.id.sj_linkman:
                StatisticsUtils.onEventPlaceholder("Set_OnlineStore_ContactsClick");
                // The contact screen receives the held corporation setting, serialized, under the
                // key "corporation".
                startActivityForResult(new Intent(this, LinkManSettingActivity.class).putExtra("corporation",
                        SerializeUtils.serialize(corporationSetting)), 0);
                break;
            case R.id.sj_announcement:
                StatisticsUtils.onEventPlaceholder("Set_OnlineStore_NoticeClick");
                startActivityForResult(new Intent(this, EditCloudStoreNoticeActivity.class), 0);
                break;
            case R.id.tv_contact_salesman:
                // When no app can handle ACTION_DIAL, ActivityNotFoundException is caught and a
                // toast is shown instead.
                try {
                    // 打开拨号界面
                    Intent showDial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:555-0100"));
                    showDial.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(showDial);
                } catch (ActivityNotFoundException e) {
                    ToastUtils.showShortRes(R.string.current_not_dial);
                }
                break;
            case R.id.rl_must_pay:
                startActivityForResult(new Intent(this, MustPayActivity.class), 0);
                break;
            case R.id.sj_cloud_warehouse:
                openCloudWarehouse();
                break;
            case R.id.ll_stock_type:
                openStockTypePicker();
                break;
            case R.id.sji_cloud_custom:
                // Opens only for status 1 or 2; bindCorporationSetting labels 3 and 4 as expired
                // or disabled, and status 0 hides the row.
                int status = corpSettingManager.getCorpRead().getMiniCustomStatus();
                if (status == 1 || status == 2) {
                    startActivity(new Intent(context, CloudCustomActivity.class));
                }
                break;
            case R.id.ll_default_qty:
                showDefaultQtyDialog();
                break;
            case R.id.sj_watermark:
                // The result goes to onWatermarkResult, which saves the manager's cached setting.
                ActivityLauncher.forSupportActivity(hostActivity).startActivityForResult(WatermarkActivity.createIntent(this), this::onWatermarkResult);
                break;
            case R.id.sj_sort_type:
                showSortTypeDialog();
                break;
            case R.id.sji_cloud_decoration:
                startActivity(new Intent(context, CloudDecorationActivity.class));
                break;
            case R.id.sj_joint_mall:
                JointMallActivity.launchJointMall(this);
                break;
            default:
                break;
        }
    }

    /**
     * A reload only runs when needsRefresh is set, and the flag is cleared first so a later resume
     * does not repeat it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (needsRefresh) {
            needsRefresh = false;
            requestCorporationSetting();
        }
    }

    /**
     * The empty body means no provider passed through this method is registered.
     */
    @Override
    public void addMenuProvider(MenuProvider provider, LifecycleOwner owner, Lifecycle.State state) {}

    private void openCloudWarehouse() {
        startActivityForResult(CloudWarehouseActivity.newIntent(this),
                0);
    }

    /**
     * On return, onStockTypeResult receives the picked type.
     */
    private void openStockTypePicker() {
        ActivityLauncher.forSupportActivity(this).startActivityForResult(CloudStockTypeActivity.newIntent(this), this::onStockTypeResult);
    }

    /**
     * Opens no loading dialog of its own; callers open one, and both outcomes dismiss it. On
     * success the server's reply is bound and a toast is shown. On error the manager's cached
     * setting is bound, which also replaces the in-place changes made to the held field and resets
     * the switches to match.
     */
    private void saveCorporationSetting(CorporationSetting corporationSetting) {
        addSubscription(corpSettingManager.updateCorporationSetting4(corporationSetting,
                new ResultCallback<CorporationSetting>() {
                    @Override
                    public void onResult(CorporationSetting result) {
                        dismissDialog();
                        bindCorporationSetting(result);
                        showToastResId(R.string.save_success);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        bindCorporationSetting(corpSettingManager.getCorporationSetting());
                    }
                }));
    }

    /**
     * When bit 0x1 is clear, the switch is unchecked and the quantity row hidden. When it is set,
     * the row shows "1" for minNumStep 1 and the MOQ text for any other value. Example: minNumStep
     * 3 shows the MOQ text.
     */
    private void updateDefaultQtyView() {
        if ((productSetting.productFlag & 0x1) == 0) {
            binding.scBuyNumberLimit.setChecked(false);
            binding.llDefaultQty.setVisibility(View.GONE);
        } else {
            binding.scBuyNumberLimit.setChecked(true);
            binding.llDefaultQty.setVisibility(View.VISIBLE);
            binding.tvDefaultQty.setText(productSetting.minNumStep == 1 ? "1" : getString(R.string.increase_or_decrease_according_to_moq));
        }
    }

    /**
     * Success does not dismiss the dialog; requestProductSetting opens it again and closes it
     * after the refetch. On error the view is redrawn from the unchanged held setting, and the
     * switch listener sees a matching state and does not save again.
     */
    private void saveProductSetting(ProductSetting productSetting) {
        showLoadingDialog("");
        addSubscription(corpSettingManager.updateProductFlag(productSetting,
                new ResultCallback<VoidResp>() {
                    @Override
                    public void onResult(VoidResp result) {
                        StatisticsUtils.onEventPlaceholder("Set_OnlineStore_MinimumamountMod");
                        requestProductSetting();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        updateDefaultQtyView();
                    }
                }));
    }

    /**
     * Each bit is rebuilt from its switch, and bits with no switch here, such as the price and
     * sales display bits, keep their values. Example: flag 0x3 with every switch off becomes 0x2.
     * Bit 0x10 is set twice from the same switch, with the same result.
     */
    private void saveCloudStoreFlags() {
        corporationSetting.cloudStoreFlag = binding.switchTourist.isChecked() ? (corporationSetting.cloudStoreFlag | 0x1)
                : (corporationSetting.cloudStoreFlag & ~0x1);
        corporationSetting.cloudStoreFlag = binding.switchUseLastPrice.isChecked() ? (corporationSetting.cloudStoreFlag | 0x10)
                : (corporationSetting.cloudStoreFlag & ~0x10);
        corporationSetting.cloudStoreFlag = binding.switchUseLastPrice.isChecked() ? (corporationSetting.cloudStoreFlag | 0x10)
                : (corporationSetting.cloudStoreFlag & ~0x10);
        corporationSetting.cloudStoreFlag = binding.scShowStock.isChecked() ? (corporationSetting.cloudStoreFlag | 0x400)
                : (corporationSetting.cloudStoreFlag & ~0x400);
        corporationSetting.cloudStoreFlag = binding.scMustHaveProduct.isChecked() ? (corporationSetting.cloudStoreFlag | 0x1000)
                : (corporationSetting.cloudStoreFlag & ~0x1000);
        corporationSetting.cloudStoreFlag = binding.scDownloadImg.isChecked() ? (corporationSetting.cloudStoreFlag | 0x8000)
                : (corporationSetting.cloudStoreFlag & ~0x8000);
        corporationSetting.cloudStoreFlag = binding.scStoreEntrance.isChecked() ? (corporationSetting.cloudStoreFlag | 0x10000)
                : (corporationSetting.cloudStoreFlag & ~0x10000);
        corporationSetting.cloudStoreFlag = binding.scBuyPermissions.isChecked() ? (corporationSetting.cloudStoreFlag | 0x80000)
                : (corporationSetting.cloudStoreFlag & ~0x80000);
        corporationSetting.cloudStoreFlag = binding.scAutoShelves.isChecked() ? (corporationSetting.cloudStoreFlag | 0x40000)
                : (corporationSetting.cloudStoreFlag & ~0x40000);
        corporationSetting.cloudStoreFlag = binding.scAutoSoldOut.isChecked() ? (corporationSetting.cloudStoreFlag | 0x20000)
                : (corporationSetting.cloudStoreFlag & ~0x20000);
        // Both callbacks of saveCorporationSetting dismiss this dialog.
        showLoadingDialog(R.string.saving);
        saveCorporationSetting(corporationSetting);
    }

    /**
     * Runs only for a cloud store. A non-empty custom domain name is both shown and copied.
     * Otherwise the mall URL is shown and the URL plus the short params is copied. The listeners
     * are set again on each call and replace the earlier ones.
     */
    private void refreshDomainDisplay() {
        if (isCloudStore) {
            binding.llDomain.setVisibility(View.VISIBLE);
            PfCorpSetting pfCorpSetting = KpOperatorApiManager.getInstance().getPfCorpSetting();
            String domain = KpOperatorApiManager.getInstance().getMallUrl();
            // Cleared first so that a custom domain from an earlier call does not persist once it
            // is gone.
            domainText = "";
            if (pfCorpSetting != null) {
                if (!TextUtils.isEmpty(pfCorpSetting.getMallCustomDomainName())) {
                    domainText = domain = pfCorpSetting.getMallCustomDomainName();
                }
            }
            if (TextUtils.isEmpty(domainText)) {
                domainText = domain + KpOperatorApiManager.getInstance().getMallUrlParamsShort();
            }
            binding.tvDomain.setText("" + domain);
            binding.tvDomain.setOnLongClickListener(v -> {
                onDomainLongClick(v);
                return true;
            });
            binding.ivDomainCopy.setOnClickListener(v -> {
                onDomainCopyClick(v);
            });
        }
    }

    /**
     * A null setting closes the screen. Otherwise it becomes the held setting and every row is
     * redrawn from it. This runs after loads, after save success and failure, after activity
     * results and when a buy permission change is undone.
     */
    private void bindCorporationSetting(CorporationSetting corporationSetting) {
        if (corporationSetting == null) {
            onBackPressed();
            return;
        }
        this.corporationSetting = corporationSetting;
        // 设置小程序定制
        int customStatus = corpSettingManager.getCorpRead().getMiniCustomStatus();
        // 开通插件、老板账号且已有定制状态时可见
        binding.sjiCloudCustom.setVisibility((corpSettingManager.getCorpRead().getCorpPlugin() & 2) != 0 && customStatus != 0
                && !userManager.getStaffRead().notBoss() ? View.VISIBLE : View.GONE);
        // Only status 3 (expired) and 4 (disabled) get a label; any other status leaves it empty,
        // which shows the arrow and hides the contact link.
        String statusStr = "";
        if (customStatus == 3) {
            statusStr = getString(R.string.cloud_expired);
        } else if (customStatus == 4) {
            statusStr = getString(R.string.cloud_disable);
        }
        // 状态为过期或停用时显示状态、隐藏箭头并显示联系销售
        if (!TextUtils.isEmpty(statusStr)) {
            binding.tvCloudStatus.setVisibility(View.VISIBLE);
            binding.ivCloudCustomArrow.setVisibility(View.GONE);
            binding.tvContactSalesman.setVisibility(View.VISIBLE);
            binding.tvCloudStatus.setText(String.format("(%s)", statusStr));
        } else {
            binding.tvCloudStatus.setVisibility(View.GONE);
            binding.ivCloudCustomArrow.setVisibility(View.VISIBLE);
            binding.tvContactSalesman.setVisibility(View.GONE);
        }

        // Type 1 uses the staff phone, or the email when the phone is empty, formatted with the
        // staff name; the name alone is shown when both are empty. Type 2 formats the store's
        // phone and contact person, and type 0 shows the staff default text. Any other value
        // leaves the row text as it was.
        switch (corporationSetting.cloudStoreContactType) {
            case 1:
                String staffText;
                if (TextUtils.isEmpty(corporationSetting.staffPhone)) {
                    staffText = corporationSetting.staffEmail;
                } else {
                    staffText = corporationSetting.staffPhone;
                }
                staffText = TextUtils.isEmpty(staffText) ? corporationSetting.staffName : String.format(getString(R.string.linkman_format), staffText, corporationSetting.staffName);
                binding.sjLinkman.setSettingText(staffText);
                break;
            case 2:
                String customText = String.format(getString(R.string.linkman_format), corporationSetting.cloudStoreContactPhone, corporationSetting.cloudStoreContactPerson);
                binding.sjLinkman.setSettingText(customText);
                break;
            case 0:
                binding.sjLinkman.setSettingText(R.string.linkman_staff);
                break;
            default:
                break;
        }

        binding.sjAnnouncement.setSettingText(corporationSetting.cloudStoreNotice);
        // 避免刷新赋值触发事件
        binding.switchTourist.setOnCheckedChangeListener(null);
        binding.switchUseLastPrice.setOnCheckedChangeListener(null);
        binding.scShowStock.setOnCheckedChangeListener(null);
        binding.scMustHaveProduct.setOnCheckedChangeListener(null);
        binding.scDownloadImg.setOnCheckedChangeListener(null);
        binding.scStoreEntrance.setOnCheckedChangeListener(null);
        binding.scBuyPermissions.setOnCheckedChangeListener(null);
        binding.scAutoShelves.setOnCheckedChangeListener(null);
        binding.scAutoSoldOut.setOnCheckedChangeListener(null);

        // These run while the listeners are detached, so matching the switches to the bits saves
        // nothing.
        binding.switchTourist.setChecked((corporationSetting.cloudStoreFlag & 0x1) != 0);
        binding.switchUseLastPrice.setChecked((corporationSetting.cloudStoreFlag & 0x10) != 0);
        binding.scShowStock.setChecked((corporationSetting.cloudStoreFlag & 0x400) != 0);
        binding.scMustHaveProduct.setChecked((corporationSetting.cloudStoreFlag & 0x1000) != 0);
        binding.scDownloadImg.setChecked((corporationSetting.cloudStoreFlag & 0x8000) != 0);
        binding.scStoreEntrance.setChecked((corporationSetting.cloudStoreFlag & 0x10000) != 0);
        binding.scBuyPermissions.setChecked((corporationSetting.cloudStoreFlag & 0x80000) != 0);
        binding.scAutoSoldOut.setChecked((corporationSetting.cloudStoreFlag & 0x20000) != 0);
        binding.scAutoShelves.setChecked((corporationSetting.cloudStoreFlag & 0x40000) != 0);

        // Listeners are attached again only after every switch holds the bound state.
        binding.switchTourist.setOnCheckedChangeListener(flagChangeListener);
        binding.switchUseLastPrice.setOnCheckedChangeListener(flagChangeListener);
        binding.scShowStock.setOnCheckedChangeListener(flagChangeListener);
        binding.scMustHaveProduct.setOnCheckedChangeListener(flagChangeListener);
        binding.scDownloadImg.setOnCheckedChangeListener(flagChangeListener);
        binding.scStoreEntrance.setOnCheckedChangeListener(flagChangeListener);
        binding.scBuyPermissions.setOnCheckedChangeListener(flagChangeListener);
        binding.scAutoSoldOut.setOnCheckedChangeListener(flagChangeListener);
        binding.scAutoShelves.setOnCheckedChangeListener(flagChangeListener);
        // An empty watermark shows the no-setting text.
        binding.sjWatermark.setSettingText(TextUtils.isEmpty(corporationSetting.productImageWatermark) ? getString(R.string.no_setting) : corporationSetting.productImageWatermark);

        // Bits are checked in the order 0x2, 0x4, 0x8 and the first one set wins; when none is
        // set, the row keeps its earlier text.
        if ((corporationSetting.cloudStoreFlag & 0x2) != 0) {
            binding.sjShopShowPrice.setSettingText(getString(R.string.blank));
        } else if ((corporationSetting.cloudStoreFlag & 0x4) != 0) {
            binding.sjShopShowPrice.setSettingText(getString(R.string.old_customer_show));
        } else if ((corporationSetting.cloudStoreFlag & 0x8) != 0) {
            binding.sjShopShowPrice.setSettingText(getString(R.string.customer_show));
        }

        // Same order rule for bits 0x20, 0x40 and 0x80.
        if ((corporationSetting.cloudStoreFlag & 0x20) != 0) {
            binding.sjShopShowOrderCount.setSettingText(getString(R.string.blank));
        } else if ((corporationSetting.cloudStoreFlag & 0x40) != 0) {
            binding.sjShopShowOrderCount.setSettingText(getString(R.string.show_order_count1));
        } else if ((corporationSetting.cloudStoreFlag & 0x80) != 0) {
            binding.sjShopShowOrderCount.setSettingText(getString(R.string.show_order_count2));
        }

        // The minimum order amount is formatted with the screen's price decimal count.
        binding.sjLowestOrderplacingAmount.setSettingText(NumberFormatUtils.formatDecimal(
                Double.valueOf(corporationSetting.cloudStoreOrderMinMoney), this.getPriceDecimals()));

        // The stock-related views are visible only when module 1 is enabled.
        AuthorityChecker.setViewsVisible(permissionChecker.isModule1Enabled(), binding.llShowStock,
                binding.scMustHaveProduct, binding.scAutoSoldOut, binding.scAutoShelves, binding.sjiStockTitle);
        // Bits 0x200 and 0x2000 together choose among four hints: both, only 0x200, only 0x2000,
        // or none, which leaves the hint empty.
        if ((corporationSetting.cloudStoreFlag & 0x200) != 0L && (corporationSetting.cloudStoreFlag & 0x2000) != 0L) {
            binding.tvMustPayHint.setText(R.string.customer_and_tourist_open);
        } else if ((corporationSetting.cloudStoreFlag & 0x200) != 0L) {
            binding.tvMustPayHint.setText(R.string.customer_open_);
        } else if ((corporationSetting.cloudStoreFlag & 0x2000) != 0L) {
            binding.tvMustPayHint.setText(R.string.tourist_open_);
        } else {
            binding.tvMustPayHint.setText("");
        }
        binding.sjCloudWarehouse.setSettingText(
                !TextUtils.isEmpty(corporationSetting.cloudStoreWarehouseNames)
                        ? corporationSetting.cloudStoreWarehouseNames : ""
        );
        // Stock type 1 shows available stock and every other value, 0 included, shows physical
        // stock.
        binding.tvStockType.setText(getString(corporationSetting.cloudStoreStockType == 1 ? R.string.available_stock : R.string.physical_stock));

        // The warehouse row needs all three checks to pass: ultimate, module 1 and the department
        // flag.
        binding.sjCloudWarehouse.setVisibility(corpSettingManager.getCorpRead().isUltimate() && permissionChecker.isModule1Enabled() && corpSettingManager.hasDepartmentFlag() ? View.VISIBLE : View.GONE);
        binding.llStockType.setVisibility(permissionChecker.isModule1Enabled() ? View.VISIBLE : View.GONE);
        showProductSortType(corporationSetting.cloudProductSort);
        // Base section visibility is applied again after each bind.
        updateBaseVisibility();
    }

    /**
     * Sort types 1 to 7 map to their names; any other value gives an empty row text.
     */
    private void showProductSortType(int cloudProductSort) {
        String typeName = "";
        switch (cloudProductSort) {
            case 1:
                typeName = getString(R.string.comprehensive_ranking);
                break;
            case 2:
                typeName = getString(R.string.price_des);
                break;
            case 3:
                typeName = getString(R.string.price_asc);
                break;
            case 4:
                typeName = getString(R.string.sale_des_sort);
                break;
            case 5:
                typeName = getString(R.string.sale_asc_sort);
                break;
            case 6:
                typeName = getString(R.string.time_des_sort);
                break;
            case 7:
                typeName = getString(R.string.product_name_sort);
                break;
            default:
                break;
        }
        binding.sjSortType.setSettingText(typeName);
    }

    /**
     * The dialog starts from the held minNumStep, so productSetting must already be loaded; the
     * chosen value goes to setMinNumStep.
     */
    private void showDefaultQtyDialog() {
        ChangeDefaultQtyDialog dialog = new ChangeDefaultQtyDialog(context, R.style.BottomDialog, productSetting.minNumStep);
        dialog.setListener(this::setMinNumStep);
        dialog.show();
    }

    /**
     * Left keeps the buy permission by rebinding, and right saves it as turned off.
     */
    private void showBuyPermissionTip(int tipResId) {
        ChooseDialog.createBuilder(this).setMessageRes(tipResId)
                .setLeftListener(this::onBuyPermissionTipConfirmed)
                .setRightListener(this::onBuyPermissionTipCancelled)
                .buildAndShow();
    }

    /**
     * Price sorts are left out when bit 0x2 is set and sales sorts when 0x20 is set, the same bits
     * that give those rows the blank label. Each entry is marked selected when it matches the
     * current sort. Example: flag 0x22 leaves only comprehensive, time and name.
     */
    private void showSortTypeDialog() {
        boolean hideProductPrice = (corporationSetting.cloudStoreFlag & 0x2) != 0;
        boolean hideProductSale = (corporationSetting.cloudStoreFlag & 0x20) != 0;
        ListSelectBean comprehensive = new ListSelectBean(getString(R.string.comprehensive_ranking),
                corporationSetting.cloudProductSort == 1, 1);
        ListSelectBean priceDes = new ListSelectBean(getString(R.string.price_des),
                corporationSetting.cloudProductSort == 2, 2);
        ListSelectBean priceAsc = new ListSelectBean(getString(R.string.price_asc),
                corporationSetting.cloudProductSort == 3, 3);
        ListSelectBean saleDes = new ListSelectBean(getString(R.string.sale_des_sort),
                corporationSetting.cloudProductSort == 4, 4);
        ListSelectBean saleAsc = new ListSelectBean(getString(R.string.sale_asc_sort),
                corporationSetting.cloudProductSort == 5, 5);
        ListSelectBean timeDes = new ListSelectBean(getString(R.string.time_des_sort),
                corporationSetting.cloudProductSort == 6, 6);
        ListSelectBean productName = new ListSelectBean(getString(R.string.product_name_sort),
                corporationSetting.cloudProductSort == 7, 7);

        List<ListSelectBean> sortTypes = new ArrayList<>();
        sortTypes.add(comprehensive);
        if (!hideProductPrice) {
            sortTypes.add(priceDes);
            sortTypes.add(priceAsc);
        }
        if (!hideProductSale) {
            sortTypes.add(saleDes);
            sortTypes.add(saleAsc);
        }
        sortTypes.add(timeDes);
        sortTypes.add(productName);
        // A selection casts the item back to ListSelectBean and saves its type through
        // onSortTypeSelected.
        BottomListDialog dialog = new BottomListDialog<ListSelectBean>(this, sortTypes, getString(R.string.select_def_sort_type), R.style.BottomDialog);
        dialog.setOnItemSelectedListener((pos, type) -> onSortTypeSelected(pos, (ListSelectBean) type));
        dialog.show();
    }
}
