/*
 * Builds the side-drawer menu: a header with the staff member's avatar, name, role, corporation
 * and port binding; menu entries shown or hidden by the staff's authorities and the corporation's
 * flags; and one click handler that routes each tap to its screen. onActivityCreated finds the
 * enclosing DrawerLayout, adds a listener that refreshes bulletins and the header on open, fills
 * the header and the selection highlight, loads the corporation list, and registers on EventBus
 * until onDestroy. The pay-state entry chains calls: mini token, then scene request, then either a
 * WeChat route scene or a QR code dialog. A one-time setting guide appears after the drawer is
 * opened automatically, unless the "guide_drawer_menu" preference is already set.
 */
package com.cytatix.operator.biz;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import app.base.ResultCallback;
import app.base.ThreadManager;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.RelativeGuide;
import com.app.hubert.guide.model.GuidePage;
import image.ImageLoader2;
import logging.Logger;
import app.wechat.api.WeChatApi;

import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.google.gson.Gson;
import com.cytatix.operator.base.KpWebViewActivity;
import com.cytatix.operator.biz.bulletin.MessageActivity;
import com.cytatix.operator.biz.jointmall.JointMallActivity;
import com.cytatix.operator.biz.login.switchcorporation.SwitchCorporationActivity;
import com.cytatix.operator.biz.more.fund.FundActivity;
import com.cytatix.operator.biz.more.loans.LoansWebViewActivity;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpServiceActivity;
import com.cytatix.operator.biz.more.setting.help.HelpCenterActivity;
import com.cytatix.operator.biz.more.vip.VipWebViewActivity;
import com.cytatix.operator.biz.product.list.ProductListActivity;
import com.cytatix.operator.biz.shareBenefit.ShareBenefitManagerActivity;
import com.cytatix.operator.biz.statistic.CampaignActivity;
import com.cytatix.operator.biz.statistic.MallActivity;
import com.cytatix.operator.biz.statistic.MarketingActivity;
import com.cytatix.operator.biz.statistic.StatisticActivity2;
import com.cytatix.operator.biz.supply.SupplyShelvesActivity;
import com.cytatix.operator.biz.userinfo.UserInfoActivity;
import com.cytatix.operator.common.notice.BulletinManager;
import com.cytatix.operator.common.scan.ScanHelper;
import com.cytatix.operator.databinding.FragmentDrawerMenuBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.BulletinConfig;
import com.cytatix.operator.pojo.CorpRead;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.KPMiniToken;
import com.cytatix.operator.pojo.KpMiniSceneReq;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.model.response.BulletinSummaryResp;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.StringUtils;
import com.cytatix.operator.utils.CodecUtils;
import com.cytatix.operator.utils.ModuleFlagChecker;
import com.cytatix.operator.utils.PermissionConfig;
import com.cytatix.operator.utils.PermissionDialogs;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.PrefsUtil;
import com.cytatix.operator.utils.ProductDownloader;
import com.cytatix.operator.utils.RoleUtil;
import com.cytatix.operator.utils.ScreenUtils2;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.OpenPayMiniProgramDialog;
import com.cytatix.operator.widget.ShareStoreCodeDialog;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One onClick handles every view passed to setClickListeners in onPostInit and dispatches on the
 * view id.
 */
public class MainDrawerFragment extends BaseHiltFragment<FragmentDrawerMenuBinding> implements View.OnClickListener {

    @Inject
    BulletinManager bulletinManager;
    @Inject
    AppManager systemManager;
    @Inject
    UserSession userManager;
    @Inject
    KpOperatorApiManager apiManager;
    @Inject
    BasicDataManager corpManager;
    @Inject
    ModuleFlagChecker permissionChecker;

    /**
     * Staff snapshot taken by refreshUserInfo; refreshHeader dereferences it, so refreshUserInfo
     * has to run first.
     */
    private Staff staff;
    /**
     * Corporation snapshot read in refreshUserInfo and again after loadCorpInfo succeeds, then
     * drawn by refreshHeader.
     */
    private CorpRead corpRead;
    /**
     * Found in onActivityCreated by walking up the view parents. onResume, onPause and
     * setDrawerState use it without a null check, so the fragment has to be placed inside a
     * DrawerLayout.
     */
    private DrawerLayout drawerLayout;
    /**
     * Context for most launches and for selectCurrentMenuItem's instanceof checks; set in
     * refreshUserInfo.
     */
    private FragmentActivity hostActivity;
    /**
     * Package-visible because SettingGuideStep removes the guide through this controller.
     */
    Controller guideController;
    /**
     * Holds the list returned by getCategoryList; loadDataList clears it and refills it in place
     * rather than replacing the reference.
     */
    private List dataList;
    /**
     * The account's corporations, loaded by loadCorporations. openCorpSwitcher does nothing until
     * this list holds at least two corporations.
     */
    private List corporations = new ArrayList<>();


    @Override
    protected FragmentDrawerMenuBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater and ignores container, so the view is not
        // attached to a parent here.
        return FragmentDrawerMenuBinding.inflate(getLayoutInflater());
    }

    /**
     * 公告变更监听
     */
    @Subscribe
    public void bulletinChange(BulletinManager.ConfigUpdatedEvent event) {
        // Declared without a thread mode, so EventBus calls it on the posting thread.
        refreshBulletinBadge();
    }

    /**
     * 遍历菜单项的可见性(结果未使用)
     */
    private void checkMenuVisibility() {
        for (int i = 0; i < binding.clOption.getChildCount(); i++) {
            int v = binding.clOption.getChildAt(i).getVisibility();
        }
    }

    /**
     * 初始化导航上部分的UI
     */
    protected void refreshHeader() {
        // If the avatar has no image, the abbreviation of the staff name is passed as the
        // fallback.
        ImageLoader2.getInstance().displayAvatarSmall(staff.staffAvatar, binding.ivUserAvatar, StringUtils.getAbbreviation(staff.staffName));
        binding.banner.startAutoPlay();
        binding.tvCorporationName.setText(corpRead.getCorpName());
        String staffRole;
        // Role codes map to labels: 1 admin, 2 boss, 3 manager, 5 warehouse, 7 deliveryman. Any
        // other code, such as 4 or 6, shows the employee label.
        switch (staff.role) {
            case 1:
                staffRole = getString(R.string.admin);
                break;
            case 2:
                staffRole = getString(R.string.boss);
                break;
            case 3:
                staffRole = getString(R.string.manager);
                break;
            case 5:
                staffRole = getString(R.string.warehouse);
                break;
            case 7:
                staffRole = getString(R.string.deliveryman);
                break;
            default:
                staffRole = getString(R.string.employee);
                break;
        }
        binding.tvStaffName.setText(staff.staffName);
        binding.tvStaffRole.setText(staffRole);

        //根据权限控制菜单可见性
        binding.tvStatistics.setVisibility(AuthorityChecker.hasStatisticAuthority() ? View.VISIBLE : View.GONE);
        // The campaign entry shows only when bit 0x1000000 of the department flag is set. A flag
        // of 0x1000001 shows it; 0x0FFFFFF hides it.
        boolean isCampaignEnable = (corpManager.getCorpSettingRead().getDepartmentFlag() & 0x1000000L) != 0;
        binding.tvCampaign.setVisibility(isCampaignEnable ? View.VISIBLE : View.GONE);
        binding.tvStore.setVisibility(AuthorityChecker.hasSaleAuthority() ? View.VISIBLE : View.GONE);
        // Common users never see purchase. Other users see it only with purchase authority.
        binding.tvPurchase.setVisibility(RoleUtil.isCommonUser() || !AuthorityChecker.hasPurchaseAuthority() ? View.GONE : View.VISIBLE);
        // Common users never see fund. Other users see it with order authority 8192 or 65536, or
        // with 4096 when module 2 is enabled. With only 4096 and module 2 off, fund is hidden.
        binding.tvFund.setVisibility((RoleUtil.isCommonUser() || !(AuthorityChecker.hasOrderAuthority(8192L) || AuthorityChecker.hasOrderAuthority(65536L) || (AuthorityChecker.hasOrderAuthority(4096L) && permissionChecker.isModule2Enabled())))
                ? View.GONE : View.VISIBLE);
        binding.tvWarehouse.setVisibility(RoleUtil.isCommonUser() || !AuthorityChecker.hasAnyWarehouseAuthority() ? View.GONE : View.VISIBLE);
        // This override can only hide warehouse. For an ultimate corporation, which here is read
        // from the sync manager and not from the corpRead field, the entry stays visible only if
        // transfer authority, a department flag and multiple staff are all present.
        if (systemManager.getSyncManager().getCorpRead().isUltimate()) {
            if (!AuthorityChecker.hasUltimateTransferAuthority() || !corpManager.hasDepartmentFlag() || !corpManager.hasMultipleStaffs()) {
                binding.tvWarehouse.setVisibility(View.GONE);
            }
        }
        // Product is hidden only for an ultimate corporation whose module 1 is off. Every other
        // corporation sees it.
        binding.tvProduct.setVisibility(corpRead.isUltimate() && !permissionChecker.isModule1Enabled() ? View.GONE : View.VISIBLE);

        //端口号显示
        String port;
        // "Bound" needs a positive port id and port status 0 or 2. Port id 0, or any other
        // status, shows the unbound text.
        if (userManager.getSessionExt().getPortId() > 0 && (userManager.getSessionExt().getPortStatus() == 0 || userManager.getSessionExt().getPortStatus() == 2)) {
            port = String.format(getString(R.string.bound_port), userManager.getSessionExt().getPortCode());
        } else {
            port = getString(R.string.unbound_port);
        }
        binding.tvPort.setText(port);

        checkMenuVisibility();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Climbs from the fragment's root view through its parents and stops at the first
        // DrawerLayout. If none is found, drawerLayout stays null.
        for (ViewParent view = (ViewParent) getView(); view != null; view = view.getParent()) {
            if (view instanceof DrawerLayout) {
                drawerLayout = (DrawerLayout) view;
                drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
                    @Override
                    public void onDrawerOpened(View drawerView) {
                        // Opening the drawer re-reads the staff and corporation data, so changes
                        // made on other screens appear in the header.
                        updateBulletinConfig();
                        refreshUserInfo();
                    }

                    @Override
                    public void onDrawerClosed(View drawerView) {
                        EventBus.getDefault().post(new DrawerClosedEvent());
                        // Closing can happen when the fragment has no binding, so the banner is
                        // touched only if one exists.
                        if (binding != null) {
                            binding.banner.stopAutoPlay();
                        }
                    }
                });
                break;
            }
        }
        // Must run before selectCurrentMenuItem, which reads the hostActivity set here.
        refreshUserInfo();
        selectCurrentMenuItem();
        loadCorporations();
        // Registration comes after the first refresh because the sticky BulletinConfig is
        // delivered as soon as the fragment registers, and onBannerChange writes to the binding.
        EventBus.getDefault().register(this);

        // The flag is set by showSettingGuide. The drawer opens 500 ms after this point, and
        // scheduleGuide waits a further 500 ms, so the guide appears about one second after
        // creation.
        if (!PrefsUtil.getDefaultPrefs().getBoolean("guide_drawer_menu", false)) {
            addSubscription(ThreadManager.getInstance().scheduleDelayed(this::openDrawerWithGuide, 500));
        }
    }

    private void updateBulletinConfig() {
        bulletinManager.showBulletinOrFetch(1);
        bulletinManager.submitItems(3, 1);
        refreshBulletinBadge();
    }

    //侧边栏公告位变更
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBannerChange(BulletinConfig config) {
        // An empty navigation list stops auto-play and hides the banner. A non-empty list leaves
        // the banner as it is.
        if (config.appNavigation.size() == 0) {
            binding.banner.stopAutoPlay();
            binding.banner.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCorporationSettingUpdate(BasicDataManager.CorporationSettingEvent event) {

    }

    @Subscribe
    public void onServiceOrderUpdate(BasicDataManager.ServiceOrderUpdateEvent event) {
        // Delivered on the posting thread, so the handler moves to the main thread before
        // loadInitialData, whose results end in refreshHeader.
        ThreadManager.getInstance().runOnMain(this::loadInitialData);
    }

    //获取公告详细的数量信息
    public void refreshBulletinBadge() {
        // Passes false to fetchBulletinSummary. Errors are ignored, so the badge keeps its
        // previous value.
        systemManager.getCommonManager().fetchBulletinSummary(false, new ResultCallback<BulletinSummaryResp>() {
            @Override
            public void onResult(BulletinSummaryResp res) {
                // Adds the six unread categories. For example, 2 activity plus 1 system gives "3"
                // with the badge shown; a total of 0 hides both the number and the dot view.
                long count = res.activityCount + res.functionCount + res.systemCount + res.productChangeCount
                        + res.protocolCount + res.borrowCount;
                binding.tvMsg.setText(String.valueOf(count));
                binding.tvMsg.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
                binding.viewMsg.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-play is toggled only while the drawer is open, because onDrawerClosed already stops
        // it and refreshHeader starts it.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.banner.startAutoPlay();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.banner.stopAutoPlay();
        }
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.tvMall, binding.tvCampaign, binding.tvPurchase, binding.tvStatistics, binding.tvStore, binding.tvWarehouse, binding.tvProduct, binding.tvFund, binding.tvRebate, binding.ivUserAvatar, binding.rlRoot, binding.tvMsg, binding.ivMsg
                , binding.ivService, binding.tvLoans, binding.tvSupply, binding.llVip, binding.ivScan, binding.rlMarketing, binding.llVersion, binding.rlIndustry, binding.llCode, binding.llSetting, binding.llHelp, binding.tvJointMall, binding.rlPayState, binding.tvCorporationName, binding.ivSelectCorp);
    }

    /**
     * 刷新用户信息
     */
    private void refreshUserInfo() {
        // Fields are filled before refreshHeader because it reads staff and corpRead.
        hostActivity = getActivity();
        staff = userManager.getStaffWorkable();
        corpRead = corpManager.getCorpRead();
        dataList = corpManager.getCategoryList();
        refreshHeader();
    }

    /**
     * Opens the drawer, then schedules the guide separately, so the highlighted setting icon
     * belongs to a drawer that is already opening.
     */
    private void openDrawerWithGuide() {
        setDrawerState(true);
        scheduleGuide();
    }

    /**
     * Only RESULT_OK triggers a refresh. The returned Intent is not read. The same holds for
     * handleSettingResult.
     */
    private void handleUserInfoResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            refreshUserInfo();
        }
    }

    private void handleSettingResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            refreshUserInfo();
        }
    }

    @Override
    public void onClick(final View v) {
        // Navigation entries close the drawer without animation before launching. The instanceof
        // checks avoid starting the screen that already hosts the drawer. Where present, the
        // "local.current.main.activity" key is written even when no launch happens.
        switch (v.getId()) {
            case R.id.iv_service: {
                PermissionDialogs.requestPermissions(getActivity());
                StatisticsUtils.onEventPlaceholder("Navi_Onlineservice");
                break;
            }
            case R.id.iv_msg:
            case R.id.tv_msg:
                MessageActivity.start(hostActivity);
                setDrawerState(false);
                StatisticsUtils.onEventPlaceholder("Navi_Message");
                break;
            case R.id.iv_scan:
                ScanHelper.startScan(getActivity());
                break;
            case R.id.tv_loans:
                checkLoansPermission();
                break;
            case R.id.tv_supply:
                setDrawerState(false);
                startActivity(new Intent(hostActivity, SupplyShelvesActivity.class));
                break;
            case R.id.tv_joint_mall:
                setDrawerState(false);
                JointMallActivity.launchJointMall(hostActivity);
                break;
            case R.id.tv_corporation_name:
            case R.id.iv_select_corp:
                openCorpSwitcher();
                break;
            case R.id.ll_vip:
                VipWebViewActivity.start(getActivity());
                break;
            case R.id.rl_pay_state:
                // A pay-audit status of -1 opens the payment guide web page. Any other status
                // starts the mini-program flow. Without WeChat installed, openCode is true, and a
                // QR code is shown instead of launching WeChat.
                if (corpManager.getCorpSettingRead().getPayauditStatus() == -1) {
                    KpWebViewActivity.startWithNoActionBar(hostActivity, DIProvider.getApiManager().getPaymentGuideUrl(), getString(R.string.kp_pay), true, true);
                } else {
                    boolean isWxInstalled = WeChatApi.getInstance().isWxInstalled();
                    requestMiniProgram(!isWxInstalled);
                }
                break;
            case R.id.tv_statistics:
                setDrawerState(false);
                // Statistics, campaign, sale, purchase, mall and warehouse record their key here.
                // Product, rebate, marketing and fund do not.
                if (!(hostActivity instanceof StatisticActivity2)) {
                    startActivity(new Intent(hostActivity, StatisticActivity2.class));
                    StatisticsUtils.onEventPlaceholder("Navi_Report");
                }
                DataManager.getInstance().putString("local.current.main.activity", "statistic");
                break;
            case R.id.tv_campaign:
                setDrawerState(false);
                if (!(hostActivity instanceof CampaignActivity)) {
                    Intent intent = new Intent(hostActivity, CampaignActivity.class);
                    intent.putExtra("needWXAppJS", true);
                    startActivity(intent);
                }
                DataManager.getInstance().putString("local.current.main.activity", "campaign");

                break;
            case R.id.tv_store:
                setDrawerState(false);
                if (!(hostActivity instanceof MainActivity)) {
                    startActivity(new Intent(hostActivity, MainActivity.class));
                    StatisticsUtils.onEventPlaceholder("Navi_Sale");
                }
                DataManager.getInstance().putString("local.current.main.activity", "sale");
                break;
            case R.id.tv_purchase:
                setDrawerState(false);
                if (!(hostActivity instanceof PurchaseActivity)) {
                    PurchaseActivity.Launcher.start(hostActivity, null);
                }
                DataManager.getInstance().putString("local.current.main.activity", "purchase");
                break;
            case R.id.tv_product:
                setDrawerState(false);
                if (!(hostActivity instanceof ProductListActivity)) {
                    Logger.startSixthTimer();
                    ProductListActivity.start(hostActivity, 0);
                    StatisticsUtils.onEventPlaceholder("Navi_Goods");
                }
                break;
            case R.id.tv_fund:
                setDrawerState(false);
                // Fund has no instanceof check, so it launches even from FundActivity.
                startActivity(new Intent(hostActivity, FundActivity.class));
                StatisticsUtils.onEventPlaceholder("Navi_Fund");
                break;
            case R.id.tv_mall:
                setDrawerState(false);
                if (!(hostActivity instanceof MallActivity)) {
                    MallActivity.Companion.start(hostActivity);
                }
                DataManager.getInstance().putString("local.current.main.activity", "mall");
                break;
            case R.id.tv_rebate:
                setDrawerState(false);
                if (!(hostActivity instanceof ShareBenefitManagerActivity)) {
                    startActivity(new Intent(hostActivity, ShareBenefitManagerActivity.class));
                    StatisticsUtils.onEventPlaceholder("Navi_Shareprofit");
                }
                break;
            case R.id.tv_warehouse:
                // Cancels any running product download before switching to the warehouse screen.
                ProductDownloader.INSTANCE.cancelTask(null);
                setDrawerState(false);
                if (!(hostActivity instanceof WarehouseActivity)) {
                    startActivity(new Intent(hostActivity, WarehouseActivity.class));
                    StatisticsUtils.onEventPlaceholder("Navi_Warehouse");
                }
                DataManager.getInstance().putString("local.current.main.activity", "warehouse");
                break;
            case R.id.iv_user_avatar:
            case R.id.tv_staff_name:
                Intent userinfoIntent = new Intent(hostActivity, UserInfoActivity.class);
                // The result comes back through the ActivityLauncher callback, not
                // onActivityResult.
                ActivityLauncher.forSupportActivity(hostActivity).startActivityForResult(userinfoIntent, (resultCode, data) -> handleUserInfoResult(resultCode, data));
                break;
            case R.id.ll_setting:
                Intent settingIntent = SettingActivity.createIntent(hostActivity);
                ActivityLauncher.forSupportActivity(hostActivity).startActivityForResult(settingIntent, (resultCode, data) -> handleSettingResult(resultCode, data));
                StatisticsUtils.onEventPlaceholder("Navi_Set");
                break;
            case R.id.ll_version:
                startActivity(new Intent(hostActivity, CorpServiceActivity.class));
                break;
            case R.id.rl_industry:
                // Taps are ignored while the industry operation row is hidden.
                if (binding.llIndustryOperation.getVisibility() == View.GONE) return;
                startActivity(new Intent(hostActivity, CorpServiceActivity.class));
                break;
            case R.id.rl_marketing:
                setDrawerState(false);
                if (!(hostActivity instanceof MarketingActivity)) {
                    startActivity(new Intent(hostActivity, MarketingActivity.class));
                }
                break;
            case R.id.ll_help:
                HelpCenterActivity.open(getActivity());
                StatisticsUtils.onEventPlaceholder("Navi_HelpCenter");
                break;
            case R.id.ll_code: {
                new ShareStoreCodeDialog(hostActivity).showDialog();
                StatisticsUtils.onEventPlaceholder("Navi_Share");
                break;
            }
        }
    }

    private void loadCorporations() {
        // On success the list contents are replaced. On error the previous contents stay, which at
        // first is an empty list, so switching stays disabled.
        addSubscription(userManager.getLoginCorporations(userManager.buildLoginParams(), new ResultCallback<List>() {
            @Override
            public void onResult(List list) {
                corporations.clear();
                corporations.addAll(list);
            }

            @Override
            public void onError(Throwable throwable) {
            }
        }));
    }

    //打开切换公司的界面
    private void openCorpSwitcher() {
        // With fewer than two corporations there is nothing to switch to, and the tap gives no
        // feedback.
        if (corporations.size() < 2) return;
        SwitchCorporationActivity.start(getActivity(), corporations);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onActivityCreated.
        EventBus.getDefault().unregister(this);
    }

    private void setDrawerState(boolean isOpen) {
        if (isOpen) {
            drawerLayout.openDrawer(GravityCompat.START);
        } else {
            // Closing passes false, so the drawer shuts without animation. Opening animates.
            drawerLayout.closeDrawer(GravityCompat.START, false);
        }
    }

    private void scheduleGuide() {
        Runnable runnable = this::showSettingGuide;
        addSubscription(ThreadManager.getInstance().scheduleDelayed(runnable, 500));
    }

    private void checkLoansPermission() {
        // When permission is granted, the loans web view opens and the drawer closes. Any
        // exception while doing so shows the no-permission toast and is logged. Denial shows the
        // same toast.
        PermissionUtils permissionUtil = new PermissionUtils() {

            @Override
            public void onPermissionGranted() {
                try {
                    LoansWebViewActivity.start(hostActivity, buildLoansUrl());
                    setDrawerState(false);
                } catch (Exception e) {
                    showToastResId(R.string.no_permission_hint);
                    Logger.logThrowable(e);
                }
            }

            @Override
            public void onPermissionDenied() {
                showToastResId(R.string.no_permission_hint);
            }
        };
        // Asks for the storage permissions, using loans_permission_hint as the explanation.
        permissionUtil.requestPermissionsWithSettings(hostActivity, R.string.loans_permission_hint, PermissionConfig.storagePermissions());
    }

    private void showSettingGuide() {
        // The tip layout sits above the highlight, because of Gravity.TOP, shifted by a negative
        // dp_4.
        RelativeGuide settingGuideStep = new SettingGuideStep(this, R.layout.layout_of_setting_guide, Gravity.TOP, -getResources().getDimensionPixelOffset(R.dimen.dp_4));
        HighlightOptions settingGuidePage = new HighlightOptions.Builder()
                .setRelativeGuide(settingGuideStep)
                .setOnClickListener(v -> onSettingGuideClick(v))
                .build();

        // alwaysShow(true) removes the library's own once-per-label gate, so the
        // "guide_drawer_menu" preference is what limits the guide to one showing. Outside taps do
        // not dismiss; SettingGuideStep handles closing.
        guideController = NewbieGuide.with(this).setLabel("setting_guide")
                .alwaysShow(true)
                .anchor(requireActivity().getWindow().getDecorView())
                .addGuidePage(GuidePage.newInstance()
                        .addHighLightWithOptions(binding.ivSetting, HighLight.Shape.ROUND_RECTANGLE, getResources().getDimensionPixelOffset(R.dimen.dp_4), 0, settingGuidePage)
                        .setEverywhereCancelable(false))
                .build();

        guideController.show();

        // Written right after show, so the guide counts as seen even if it is dismissed at once.
        PrefsUtil.getDefaultPrefs().edit().putBoolean("guide_drawer_menu", true).apply();
    }

    private void onSettingGuideClick(View v) {
        // Removes the guide before opening settings, so the overlay does not stay over the drawer.
        guideController.remove();
        SettingActivity.start(hostActivity);
    }

    private void loadQrCode(String url) {
        addSubscription(userManager.getMiniFlowCode(url, new ResultCallback<String>() {
            @Override
            public void onResult(String res) {
                // The loading dialog from requestMiniProgram stays open through this request and
                // is dismissed on either outcome.
                dismissDialog();
                showPayQrDialog(res);
            }

            @Override
            public void onError(Throwable throwable) {
                dismissDialog();
            }
        }));
    }

    private void showPayQrDialog(String flowCode) {

        // The flow code arrives as Base64 image data and is decoded to bytes, then to a bitmap.
        // BitmapFactory returns null for data it cannot decode.
        byte[] decode = CodecUtils.decodeBase64(flowCode);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);

        OpenPayMiniProgramDialog payDialog = new OpenPayMiniProgramDialog(hostActivity, R.style.BottomDialog, bitmap);
        payDialog.show();
        // The bitmap is recycled when the dialog closes, so it must not be used after dismissal.
        payDialog.setOnDismissListener(dialog -> recycleBitmap(bitmap, dialog));
    }

    private static void recycleBitmap(Bitmap bitmap, DialogInterface dialog) {
        if (bitmap != null) {
            bitmap.recycle();
        }
    }

    /**
     * Joins the web base URL, "loan/index.html" and the loans suffix with no separators added. A
     * base "B/" and a suffix "?x" give "B/loan/index.html?x".
     */
    private String buildLoansUrl() {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(KpOperatorApiManager.getInstance().getWebviewUrl());
        urlBuilder.append("loan/index.html");
        urlBuilder.append(KpOperatorApiManager.getInstance().getLoansUrl());
        return urlBuilder.toString();
    }

    /**
     * The loading dialog is dismissed on every path: token error, scene error, direct WeChat open,
     * or the end of the QR request.
     */
    private void requestMiniProgram(boolean openCode) {
        showLoadingDialog("");

        addSubscription(userManager.getMiniToken(new ResultCallback<KPMiniToken>() {
            @Override
            public void onResult(KPMiniToken res) {
                // The scene request combines the current corporation's admin and name, the staff
                // id, the fresh token and the device uuid.
                KpMiniSceneReq req = new KpMiniSceneReq();
                req.adminName = corpManager.getCorpRead().getAdminName();
                req.adminPhone = corpManager.getCorpRead().getAdminAccount();
                req.corpName = corpManager.getCorpRead().getCorpName();
                req.staffId = userManager.getStaffRead().getStaffId();
                req.token = res.token;
                req.uuid = userManager.getDevice().uuid;
                openMiniProgram(req, openCode);
            }

            @Override
            public void onError(Throwable throwable) {
                dismissDialog();
            }
        }));
    }


    private void loadDataList() {
        addSubscription(corpManager.loadServiceFeeList(new ResultCallback<List>() {
            @Override
            public void onResult(List list) {
                // Refills the list held by dataList in place. Errors leave it unchanged.
                dataList.clear();
                dataList.addAll(list);
            }

            @Override
            public void onError(Throwable throwable) {
            }
        }));
    }

    private void loadCorpInfo() {
        addSubscription(corpManager.loadCorporation(new ResultCallback<Corporation>() {
            @Override
            public void onResult(Corporation corporation) {
                // Only the corporation is re-read before redrawing. The staff snapshot keeps its
                // earlier value.
                corpRead = corpManager.getCorpRead();
                refreshHeader();
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }));
    }

    private void openMiniProgram(KpMiniSceneReq req, boolean openCode) {
        Gson gs = new Gson();
        // The request is sent as Gson JSON together with scene type 17.
        String json = gs.toJson(req);
        addSubscription(userManager.getMiniScene(json, 17, new ResultCallback<String>() {
            @Override
            public void onResult(String res) {
                // In QR mode the loading dialog stays up until loadQrCode finishes. Otherwise it
                // closes before WeChat opens the returned scene.
                if (openCode) {
                    loadQrCode(res);
                } else {
                    dismissDialog();
                    WeChatApi.getInstance().openRouteScene(res);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                dismissDialog();
            }
        }));
    }

    /**
     * The two loads run independently, and nothing orders their results.
     */
    private void loadInitialData() {
        loadDataList();
        loadCorpInfo();
    }

    @Override
    protected void initData() {
        if (ScreenUtils2.isLargeScreen(getContext())) {
            // On large screens the drawer is widened to dp_500.
            binding.rlRoot.getLayoutParams().width = getResources().getDimensionPixelSize(R.dimen.dp_500);
            binding.rlRoot.requestLayout();
        }

        //根据开关设置商城或相册的图标与文字
        boolean cloud = UserSession.isCloudEnabled();
        // The cloud flag chooses between the mall and album icon and label.
        Drawable drawable = ContextCompat.getDrawable(requireContext(), cloud ? R.drawable.selector_mall_icon : R.drawable.selector_album);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        Drawable selectedDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.selector_item_select);
        // Bounds are set first because setCompoundDrawables uses each drawable's existing bounds.
        selectedDrawable.setBounds(0, 0, selectedDrawable.getIntrinsicWidth(), selectedDrawable.getIntrinsicHeight());
        binding.tvMall.setCompoundDrawables(drawable, null, selectedDrawable, null);
        binding.tvMall.setText(cloud ? R.string.epaifa_mall : R.string.epaifa_album);
    }

    /**
     * Posted whenever the drawer closes; it carries no data.
     */
    public static class DrawerClosedEvent {
    }

    /**
     * Asks the drawer inside a given activity class to open or close.
     */
    public static class OpenDrawerEvent {

        boolean open;
        Class targetActivity;

        public OpenDrawerEvent(Class activity, boolean open) {
            this.open = open;
            targetActivity = activity;
        }
    }

    @Subscribe
    public void onOpenDrawerEvent(OpenDrawerEvent openDrawerEvent) {
        // Compares exact classes, so only the fragment hosted by that activity reacts, not one in
        // a subclass.
        if (requireActivity().getClass() == openDrawerEvent.targetActivity) {
            setDrawerState(openDrawerEvent.open);
        }
    }

    /**
     * Each check is independent. Because instanceof also matches subclasses, the entry for a base
     * screen is selected inside a subclass too.
     */
    private void selectCurrentMenuItem() {
        if (hostActivity instanceof MallActivity) {
            binding.tvMall.setSelected(true);
        }
        if (hostActivity instanceof StatisticActivity2) {
            binding.tvStatistics.setSelected(true);
        }
        if (hostActivity instanceof MainActivity) {
            binding.tvStore.setSelected(true);
        }
        if (hostActivity instanceof WarehouseActivity) {
            binding.tvWarehouse.setSelected(true);
        }
        if (hostActivity instanceof ProductListActivity) {
            binding.tvProduct.setSelected(true);
        }
        if (hostActivity instanceof FundActivity) {
            binding.tvFund.setSelected(true);
        }
        if (hostActivity instanceof ShareBenefitManagerActivity) {
            binding.tvRebate.setSelected(true);
        }
        if (hostActivity instanceof CampaignActivity) {
            binding.tvCampaign.setSelected(true);
        }
        if (hostActivity instanceof PurchaseActivity) {
            binding.tvPurchase.setSelected(true);
        }
    }
}
