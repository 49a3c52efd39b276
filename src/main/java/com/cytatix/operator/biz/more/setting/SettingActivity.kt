package com.cytatix.operator.biz.more.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import app.base.ResultCallback
import app.core.OperatorConfig
import ui.setClickListeners
import com.cytatix.operator.biz.login.switchcorporation.SwitchCorporationActivity
import com.cytatix.operator.biz.more.setting.cloudsetting.CloudSettingActivity
import com.cytatix.operator.biz.more.setting.corpmanger.CorpMangerActivity
import com.cytatix.operator.biz.more.setting.customersetting.CustomerSettingActivity
import com.cytatix.operator.biz.more.setting.help.HelpCenterWebViewActivity
import com.cytatix.operator.biz.more.setting.moresetting.LanguageSettingActivity
import com.cytatix.operator.biz.more.setting.moresetting.MoreSettingActivity
import com.cytatix.operator.biz.more.setting.productsetting.ProductSettingActivity
import com.cytatix.operator.biz.more.setting.salesetting.SaleSettingActivity
import com.cytatix.operator.biz.more.setting.vat.VatSettingActivity
import com.cytatix.operator.biz.more.setting.voicebroadcast.VoiceBroadcastActivity
import com.cytatix.operator.biz.more.setting.warehousesetting.WarehouseSettingActivity
import com.cytatix.operator.biz.print.PrintSettingActivity
import com.cytatix.operator.biz.print.deliver.DeliverPrintSettingActivity
import com.cytatix.operator.biz.print.label.LabelPrintSettingActivity
import com.cytatix.operator.biz.staff.manager.StaffManagerListActivity
import com.cytatix.operator.biz.userinfo.about.AboutActivity
import com.cytatix.operator.biz.userinfo.safe.SafeActivity
import com.cytatix.operator.biz.userinfo.switchuser.SwitchStaffActivity
import com.cytatix.operator.common.HttpServerManager
import com.cytatix.operator.databinding.ActivitySettingBinding
import com.cytatix.operator.inject.DIProvider
import com.cytatix.operator.manager.AppManager
import com.cytatix.operator.manager.DataManager
import com.cytatix.operator.manager.LocaleManager
import com.cytatix.operator.manager.UserSession
import com.cytatix.operator.remote.KpOperatorApiManager
import com.cytatix.operator.remote.model.response.LoginCorpResp
import com.cytatix.operator.utils.AuthorityChecker
import com.cytatix.operator.utils.StoreDataUtils
import com.cytatix.operator.utils.DateUtils
import com.cytatix.operator.utils.LocaleUtils
import com.cytatix.operator.utils.ModuleFlagChecker
import com.cytatix.operator.utils.RoleUtil
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.utils.StatisticsUtils
import com.cytatix.operator.utils.activityresult.ActivityLauncher
import com.cytatix.operator.utils.location.LocationService
import com.cytatix.operator.widget.ChooseDialog
import com.paifa.operator.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Settings hub screen: each entry opens a sub-screen, entries are shown or hidden by the staff's
 * role and authority, and it also handles switching corporations and logging out.
 */
@AndroidEntryPoint
class SettingActivity : Hilt_SettingActivity<ActivitySettingBinding>(), View.OnClickListener {
   @Inject
    lateinit var dataManager: AppManager
   @Inject
    lateinit var sessionManager: UserSession
   /**
    * Supplies the module flag that, together with the product option sync state, decides whether
    * the delivery printer entry is shown.
    */
   @Inject
    lateinit var stockPermissionUtil: ModuleFlagChecker
    /**
     * Corporations the current login can switch between; filled by loadCorpList, replaced by
     * onCorpSwitched, and read by openCorpSwitcher.
     */
    private  val   corpList  : MutableList<LoginCorpResp> =ArrayList()

    /**
     * Builds the help center address from the static base URL, then the "app_help/?" path, then
     * today's date as eight digits (yyyyMMdd from the locale calendar), then the corpId parameter.
     */
    private fun getHelpUrl(): String {
        val date = DateUtils.formatTime(LocaleManager.getInstance().currentCalendar.time.time,"yyyyMMdd")
        var corpId = UserSession.getInstance().sessionExt.corpId
        val url = KpOperatorApiManager.getInstance().staticUrl + "app_help/?" + date + "&" + "corpId" + "=" + corpId
        return url
    }

    /**
     * Maps the id from LocaleUtils to the label shown beside the language entry. Id 0 uses the
     * localized "follow system" string, ids 1 to 8 use fixed names in their own scripts, and any
     * other id shows an empty label.
     */
    private fun getLanguageName(): String {
        return when(LocaleUtils.getLanguageId()){
            0 -> getString(R.string.follow_system)
            1 -> "简体中文"
            2 -> "繁體中文"
            3 -> "English"
            4 -> "Pусский язык"
            5 -> "Tiếng Việt"
            6 -> "Bahasa Malay"
            7 -> "Indonesia"
            8 -> "ภาษาไทย"
            else -> ""
        }
    }

    /**
     * Asks for the corporations available to this login so the switch button only appears when
     * there is a choice.
     */
    private fun loadCorpList() {
        val loginParams = DIProvider.productManager.buildLoginParams()
        val corpId = DIProvider.productManager.sessionExt.corpId
        // Corporation id 0 means there is no corporation to query, so no request is made and the
        // button keeps its current visibility.
        if (corpId == 0L) return

        addSubscription(DIProvider.productManager.getLoginCorporations(loginParams, object : ResultCallback<List<LoginCorpResp>> {

            // The cached list is replaced rather than appended to, so repeated loads never
            // duplicate entries.
            override fun onResult(result: List<LoginCorpResp>) {
                corpList.clear()
                corpList.addAll(result)
                // Needs at least two corporations: 1 result hides the button, 3 results show it.
                binding?.tvSelectCorp?.setVisibility( if (result.size > 1) View.VISIBLE else View.GONE)
            }

            // The button is hidden on failure, but corpList keeps whatever it held before.
            override fun onError(e: Throwable) {
                binding?.tvSelectCorp?.visibility = View.GONE
            }
        }))
    }

    /**
     * 根据当前登录用户类型，部分入口显示、隐藏
     */
    private fun refreshViews() {
        // Boss and non-boss accounts see opposite entries: a boss gets the boss-permission block
        // and no voice broadcast entry, while any other staff gets the reverse.
        if (DIProvider.productManager.staff.notBoss()) {
            binding.llBossPermission.visibility = View.GONE
            binding.sjiVoiceBroadcast.visibility = View.VISIBLE
        } else {
            binding.llBossPermission.visibility = View.VISIBLE
            binding.sjiVoiceBroadcast.visibility = View.GONE
        }
        // AuthorityChecker sets the visibility of the listed views for the given pair of values;
        // the printer entries below share a second pair.
        AuthorityChecker.setVisibilityByAuthority(
            5, 256L,
            binding.sjiSaleOrderSetting
        )
        AuthorityChecker.setVisibilityByAuthority(
            5, 2L,
            binding.sjiBillsPrinterSetting, binding.sjiLabelPrinterSetting
        )
        // The same entry is titled as either the cloud store or the album setting, depending on
        // whether cloud is enabled for the session.
        binding?.sjiCloudSetting?.setTitle(
            if (UserSession.isCloudEnabled())
                getString(R.string.cloud_store_setting) else getString(R.string.album_setting)
        )
        // The label is re-read on every onStart, so a language change made in
        // LanguageSettingActivity shows up on return.
        binding.sjiLanguage?.setSettingText(getLanguageName())

        val syncEnabled = dataManager.syncManager.isProductOptionEnabled
        // This entry is only ever made visible here, never hidden. It needs the module flag on and
        // the product option sync off.
        if (stockPermissionUtil.isModule1Enabled && !syncEnabled) {
            binding.sjiDeliverPrinterSetting.visibility = View.VISIBLE
        }

        // Uses the same threshold as the staff manager click: more than one allowed staff clears
        // the hint, while one or fewer shows the "activate multi user" prompt.
        if (StoreDataUtils.getCorpSettingRead().maxStaffCount > 1) {
            binding.sjiStaffManager.setSettingText("")
        } else {
            binding.sjiStaffManager.setSettingText(R.string.activate_multi_user)
        }
        if (isDepartmentEnabled) {
            binding?.sjiCustomerSetting?.setTitle(getString(R.string.customer_setting1))
        }
        // The warehouse entry is only shown when the staff has some warehouse authority and is not
        // a common user.
        if (AuthorityChecker.hasAnyWarehouseAuthority() && !RoleUtil.isCommonUser()) {
            binding?.sjiWarehouseSetting?.visibility = View.VISIBLE
        }
    }

    /**
     * One-time setup: wires every clickable entry, starts the corporation request, and applies the
     * tax visibility rule, which, unlike the rules in refreshViews, is not re-checked on later
     * starts.
     */
    override fun initData() {
        // The back arrow goes through onBackClicked so the "Set_Return" event is logged before the
        // normal back handling.
        binding.topBar.leftRelativeLayout.setOnClickListener {
            onBackClicked(it)
        }
        // All these views share this activity as their listener, so each tap is dispatched by view
        // id in onClick.
        setClickListeners(
            this,
            binding.sjiSafe,
            binding.sjiCorpManger,
            binding.sjiStaffManager,
            binding.sjiProductSetting,
            binding.sjiCustomerSetting,
            binding.sjiSaleOrderSetting,
            binding.sjiWarehouseSetting,
            binding.sjiMoreSetting,
            binding.sjiCloudSetting,
            binding.sjiBillsPrinterSetting,
            binding.sjiLabelPrinterSetting,
            binding.sjiVoiceBroadcast,
            binding.sjiHelpCenter,
            binding.sjiAbout,
            binding.tvExit,
            binding.tvSelectCorp,
            binding.sjiLanguage,
            binding.sjiDeliverPrinterSetting,
            binding.sjiTaxSetting
        )

        loadCorpList()
         HttpServerManager.restart("SettingActivity")
        if (AppManager.getInstance().syncManager.isTaxHidden) {
            binding.sjiTaxSetting.visibility = View.GONE
        }
    }

    /**
     * Infix "and" binds tighter than "!=", so the flag is masked before comparing: a flag of
     * 0x80001 masks to 0x80000, which is non-zero, so the result is true.
     */
    private val isDepartmentEnabled: Boolean
        get() = StoreDataUtils.getCorpSettingRead().departmentFlag and 0x80000L != 0L

    /**
     * 打开多企业切换界面
     */
    private fun openCorpSwitcher() {
        // The guard matches the button rule: the switcher only opens with two or more
        // corporations.
        if (corpList.size < 2) return
        // The result comes back through a callback instead of onActivityResult and is passed on to
        // onCorpSwitched.
        ActivityLauncher.forSupportActivity(this).startActivityForResult(
            Intent(
                this,
                SwitchCorporationActivity::class.java
            )
        ) { resultCode, data ->
            onCorpSwitched(
                resultCode,
                data
            )
        }
    }

    /**
     * Only a RESULT_OK return changes anything. A cancelled switch leaves both the list and the
     * button as they were.
     */
    private fun onCorpSwitched(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            corpList.clear()
            // The new list arrives as a serialized byte array under the "corporation_list" extra
            // and replaces the cached one.
            corpList.addAll(SerializeUtils.deserialize(data?.getByteArrayExtra("corporation_list")) as List<LoginCorpResp>)
            binding?.tvSelectCorp?.visibility = if (corpList.size > 1) View.VISIBLE else View.GONE
        }
    }


    /**
     * Any back exit reports RESULT_OK, so a caller that launched this screen for a result always
     * gets OK.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    private fun onBackClicked(view: View) {
        StatisticsUtils.onEventPlaceholder("Set_Return")
        onBackPressed()
    }


    /**
     * Most branches log a statistics event before navigating, but the delivery printer, tax and
     * corporation switch entries log nothing here. Ids not listed are ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.sji_safe -> {
                StatisticsUtils.onEventPlaceholder("Set_Account_Security")
                startActivity(Intent(hostActivity, SafeActivity::class.java))
            }
            R.id.sji_corp_manger -> {
                StatisticsUtils.onEventPlaceholder("Set_EnterpriseManagement")
                startActivity(Intent(hostActivity, CorpMangerActivity::class.java))
            }
            R.id.sji_staff_manager -> {
                StatisticsUtils.onEventPlaceholder("Set_StaffManagement")

                // With one or fewer allowed staff, a one-button dialog with the activation hint is
                // shown instead of the staff list.
                if (StoreDataUtils.getCorpSettingRead().maxStaffCount > 1) {
                    startActivity(Intent(hostActivity, StaffManagerListActivity::class.java))
                } else {
                    val builder = ChooseDialog.createBuilder(hostActivity).setMessageRes(R.string.activate_multi_user_hint).hideLeftButton()
                    builder.buildAndShow()
                }
            }
            R.id.sji_product_setting -> {
                StatisticsUtils.onEventPlaceholder("Set_ProductManagement")
                startActivity(Intent(hostActivity, ProductSettingActivity::class.java))
            }
            R.id.sji_customer_setting -> {
                StatisticsUtils.onEventPlaceholder("Set_Client")
                startActivity(Intent(hostActivity, CustomerSettingActivity::class.java))
            }
            R.id.sji_sale_order_setting -> {
                StatisticsUtils.onEventPlaceholder("Set_Sale")
                startActivity(Intent(hostActivity, SaleSettingActivity::class.java))
            }
            R.id.sji_more_setting -> {
                StatisticsUtils.onEventPlaceholder("Set_More_BroadcastMod")
                startActivity(Intent(hostActivity, MoreSettingActivity::class.java))
            }
            R.id.sji_help_center -> {
                StatisticsUtils.onEventPlaceholder("Set_HelpCenter")
                // The help page opens with the corporation and date URL from getHelpUrl and the
                // localized help center title.
                HelpCenterWebViewActivity.launch(this,getHelpUrl(),getString(R.string.help_center),true)
            }
            R.id.tv_select_corp -> {
                openCorpSwitcher()
            }
            R.id.sji_cloud_setting -> {
                StatisticsUtils.onEventPlaceholder("Set_OnlineStore")
                startActivity(Intent(hostActivity, CloudSettingActivity::class.java))
            }
            R.id.sji_voice_broadcast -> {
                StatisticsUtils.onEventPlaceholder("Set_More_BroadcastClick")
                startActivity(Intent(hostActivity, VoiceBroadcastActivity::class.java))
            }
            R.id.sji_bills_printer_setting -> {
                StatisticsUtils.onEventPlaceholder("Set_Print")
                startActivity(Intent(hostActivity, PrintSettingActivity::class.java))
            }
            R.id.sji_label_printer_setting -> {
                StatisticsUtils.onEventPlaceholder("Label_Set_Print")
                startActivity(Intent(hostActivity, LabelPrintSettingActivity::class.java))
            }
            R.id.sji_deliver_printer_setting -> {
                DeliverPrintSettingActivity.start(this)
            }
            R.id.sji_about -> {
                StatisticsUtils.onEventPlaceholder("Set_AboutUs")
                startActivity(Intent(hostActivity, AboutActivity::class.java))
            }
            R.id.tv_exit -> {
                StatisticsUtils.onEventPlaceholder("Set_Logout")
                // logout ends in switchStaff whether the server call succeeds or fails.
                logout()
            }
            R.id.sji_language -> {
                StatisticsUtils.onEventPlaceholder("Set_Multilanguage")
                startActivity(Intent(hostActivity, LanguageSettingActivity::class.java))
            }
            R.id.sji_tax_setting->{
                startActivity(Intent(hostActivity, VatSettingActivity::class.java))
            }
            R.id.sji_warehouse_setting -> {
                StatisticsUtils.onEventPlaceholder("Set_Warehouse")
                startActivity(Intent(hostActivity, WarehouseSettingActivity::class.java))
            }
            else -> {}
        }
    }

    /**
     * Visibility and labels are recomputed on every start, so changes made in a sub-screen are
     * visible when the user comes back.
     */
    override fun onStart() {
        super.onStart()
        refreshViews()
    }

    override fun createBinding(): ActivitySettingBinding {
        return ActivitySettingBinding.inflate(layoutInflater)
    }

    /**
     * Local sign-out and hand-off to staff selection. It closes the loading dialog opened by
     * logout, clears the local staff session, and moves to SwitchStaffActivity.
     */
    private fun switchStaff() {
        dismissDialog()

        val stockResponse = DIProvider.stockManager.syncManager
        // The three custom cloud image keys are overwritten only when custom cloud is open for the
        // corporation.
        if (stockResponse.corpRead.isOpenCustomCloud){
            DataManager.getInstance().putStoredValue("local.custom_cloud_home.wxa.image2", "", false)
            DataManager.getInstance().putStoredValue("local.custom_cloud_corp.wxa.image2", "", false)
            DataManager.getInstance().putStoredValue("local.custom_cloud_join.wxa.image2", "", false)
        }
        DIProvider.productManager.logoutStaffLocal()
        val intent = Intent(hostActivity, SwitchStaffActivity::class.java)
        // CLEAR_TASK with NEW_TASK starts the staff switch screen as the root of a fresh task,
        // dropping the existing back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)

        // 停止地理位置上传服务
        if (OperatorConfig.getInstance().isLocationUploadEnabled) {
            // The location upload service is only stopped when that feature is enabled in the
            // operator config.
            stopService(Intent(this, LocationService::class.java))
        }

        finish()
    }

    /**
     * The loading dialog stays up until the logout call reports either a result or an error, both
     * of which lead to switchStaff.
     */
    private fun logout() {
        showLoadingDialog("")
        addSubscription(DIProvider.productManager.logoutStaff(object : ResultCallback<Void?> {
            override fun onResult(result: Void?) {
                switchStaff()
            }

            override fun onError(e: Throwable) {
                switchStaff()
            }
        }))
    }

    companion object Navigator {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, SettingActivity::class.java)
        }

        /**
         * Starts the screen from any Context using the plain intent from createIntent, with no
         * extras or flags.
         */
        @JvmStatic
        fun start(context: Context) {
            val intent = createIntent(context)
            context.startActivity(intent)
        }
    }
}
