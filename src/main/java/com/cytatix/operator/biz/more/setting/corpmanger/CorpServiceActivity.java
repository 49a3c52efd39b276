/*
 * Shows a corporation's service page: its edition, PC and cloud-store status, expiry, live module
 * and ports, plus buttons to open, upgrade, renew or buy services. initData draws the service fees
 * and corporation cached by the sync manager, then asks the presenter to load the service list.
 * setServiceFees turns each fee type into a has* flag, and refreshButtons and updateCorpInfo read
 * those flags, so fees must be set before the corporation is drawn. Each click looks up the first
 * fee of the matching type and either launches a purchase screen with its template id or asks the
 * presenter to create an order. payOrder pays through WeChat when it is installed and otherwise
 * opens an in-app pay screen.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.biz.more.setting.corpmanger.cloud.PayCloudStoreActivity;
import com.cytatix.operator.biz.more.setting.portmanager.BuyPortActivity;
import com.cytatix.operator.biz.more.setting.portmanager.ChoosePortActivity;
import com.cytatix.operator.biz.more.setting.portmanager.PayOrderActivity;
import com.cytatix.operator.biz.more.setting.portmanager.RenewRecordActivity;
import com.cytatix.operator.databinding.ActivityCorpServiceBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.LocaleManager;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.ServiceFee;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.paifa.operator.R;

import app.wechat.api.WeChatApi;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CorpServiceActivity
        extends HiltCorpServiceActivity<CorpServicePresenter, ActivityCorpServiceBinding>
        implements View.OnClickListener {

    /**
     * Port items shown by portAdapter; only setPortList changes them, and only when it is given a
     * non-empty list.
     */
    private List ports;
    /**
     * Raw list whose elements are ServiceFee, as every loop casts them; lookups by type always
     * take the first match.
     */
    private List serviceFees;

    /**
     * Each has* flag is set true in setServiceFees when a fee of its type appears; nothing in this
     * class sets one back to false.
     */
    private boolean hasOpenOfficial = false;
    private boolean hasPortPlan = false;
    private boolean hasRenew = false;
    private boolean hasBuyMorePort = false;
    private boolean hasUpgrade = false;
    private boolean hasPcPlan = false;
    private boolean hasLive = false;
    private boolean hasCloud = false;

    private CorpServicePortAdapter portAdapter;

    /**
     * Field-injected presenter that createPresenter hands to the base class.
     */
    @Inject
    CorpServicePresenter presenter48;
    @Inject
    BasicDataManager corpManager;

    @Override
    protected void onPreInit() {
        // Both lists are created here so they exist before initData gives ports to the adapter and
        // reads serviceFees.
        super.onPreInit();
        ports = new ArrayList();
        serviceFees = new ArrayList();
    }

    @Override
    protected void onPostInit() {
        // One listener serves all ten views; onClick tells them apart by view id.
        setClickListeners(this, binding.tvOpenOfficial, binding.tvUpgrade, binding.tvRenew, binding.tvServicePhone, binding.tvOrderRecord, binding.ivPort, binding.tvBuyMorePort, binding.tvBuyPc, binding.tvLiveOperate, binding.tvBuyCloud);
    }

    @Override
    protected void initData() {
        // Staff for whom notBoss() is true see neither the divider nor the payment-record entry.
        binding.line.setVisibility(DIProvider.getProductManager().getStaff().notBoss() ? View.GONE : View.VISIBLE);
        binding.tvOrderRecord.setVisibility(DIProvider.getProductManager().getStaff().notBoss() ? View.GONE : View.VISIBLE);
        // The adapter gets the ports list object itself, which setPortList clears and refills
        // before calling notifyDataSetChanged.
        portAdapter = new CorpServicePortAdapter(R.layout.item_of_corp_service_port, ports);
        binding.rvPort.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvPort.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.rvPort.setHasFixedSize(true);
        binding.rvPort.setItemAnimator(new DefaultItemAnimator());
        binding.rvPort.setAdapter(portAdapter);
        // Must run before updateCorpInfo, which reads hasPcPlan, hasCloud and the type-7 fee that
        // this call fills in.
        setServiceFees(DIProvider.getStockManager().getSyncManager().getServiceFees());
        updateCorpInfo(DIProvider.getStockManager().getSyncManager().getCorporation());
        // Loads fresh data after the cached values have been drawn.
        presenter.loadServiceList();
    }

    /**
     * Starts payment for orderId, through WeChat when it is installed and otherwise through
     * PayOrderActivity.
     */
    public void payOrder(long orderId) {
        if (WeChatApi.getInstance().isWxInstalled()) {
            List<Long> list = new ArrayList<>();
            // The ids go in a fixed order: corp id, order id, then the constant. encodeIds turns
            // that list into the command string WeChat receives.
            list.add(DIProvider.getProductManager().getSessionExt().getCorpId());
            list.add(orderId);
            list.add(20000003L);
            String cmdValue = DIProvider.getStockManager().getSyncManager().encodeIds(list);
            WeChatApi.getInstance().openMainScene(cmdValue);
        } else {
            // Without WeChat, the order id goes to the in-app pay screen under the "order_id"
            // extra.
            Intent intent = new Intent(hostActivity, PayOrderActivity.class);
            intent.putExtra("order_id", orderId);
            startActivity(intent);
        }
    }

    public void showMessageDialog(final String message) {
        OneButtonDialog messageDialog = new OneButtonDialog.Builder()
                .setTitle(message)
                .setBottomText(getString(R.string.iknow))
                .create(hostActivity);
        // Non-cancelable, so the back key and outside touches do not dismiss the message.
        messageDialog.setCancelable(false);
        messageDialog.show();
    }

    @Override
    protected CorpServicePresenter createPresenter() {
        return presenter48;
    }

    @Override
    protected ActivityCorpServiceBinding createBinding() {
        return ActivityCorpServiceBinding.inflate(getLayoutInflater());
    }

    /**
     * Redraws the header from corporation and reads hasPcPlan, hasCloud and serviceFees, so it
     * shows the state of the fees set last. corpType 1 is the case that shows tvTrial and that
     * hides the PC and cloud rows below.
     */
    public void updateCorpInfo(Corporation corporation) {
        binding.tvTrial.setVisibility(corporation.corpType == 1 ? View.VISIBLE : View.GONE);
        // Version 1 fills the PC and cloud rows, version 2 hides the PC row and leaves the cloud
        // row as it was, and any other value blanks the version text; an industry version shows
        // its industry name in place of the edition name.
        switch (corporation.corpVersion1) {
            case 1:// 普通版
                String industrialName = corporation.isIndustryVersion() ?
                        getString(R.string.industry_name, corporation.mainIndustryName) :
                        getString(R.string.standard_version);
                binding.tvCorpVersion.setText(industrialName);
                // pcStatus 1 shows "trialing" and 2 shows "opened". Any other status shows the buy
                // button only when a type-6 fee exists.
                if (corporation.pcStatus == 1) {
                    binding.llPc.setVisibility(View.VISIBLE);
                    binding.tvPcStatus.setText(R.string.trialing);
                    binding.tvBuyPc.setVisibility(View.GONE);
                    binding.tvPcStatus.setVisibility(View.VISIBLE);
                } else if (corporation.pcStatus == 2) {
                    binding.llPc.setVisibility(View.VISIBLE);
                    binding.tvPcStatus.setText(R.string.opened);
                    binding.tvBuyPc.setVisibility(View.GONE);
                    binding.tvPcStatus.setVisibility(View.VISIBLE);
                } else {
                    // 如果是试用版就不显示PC版了
                    if (corporation.corpType == 1) {
                        binding.llPc.setVisibility(View.GONE);
                    } else {
                        binding.llPc.setVisibility(View.VISIBLE);
                        binding.tvBuyPc.setVisibility(hasPcPlan ? View.VISIBLE : View.GONE);
                        binding.tvPcStatus.setVisibility(View.GONE);
                    }
                }

                // 云店铺到期显示状态：全部有效为：全部有效，否则显示到期日期
                if ((corporation.corpType == 1) || (corporation.cloudType == 1) || ((corporation.corpPlugin & 2) != 0)) {
                    binding.llBuyCloud.setVisibility(View.GONE);
                } else if (hasCloud && (corporation.cloudExpireType == 1) && ((corporation.corpPlugin & 1) != 0)) {
                    binding.llBuyCloud.setVisibility(View.VISIBLE);
                    binding.tvBuyCloud.setVisibility(View.GONE);
                    binding.tvCloudExpireTime.setText(getString(R.string.all_valid));
                } else if (hasCloud && ((corporation.corpPlugin & 1) != 0) && ((corporation.cloudStatus == 2) || (corporation.cloudStatus == 1))) {
                    binding.llBuyCloud.setVisibility(View.VISIBLE);
                    binding.tvCloudExpireTime.setText(DateUtils.formatTime(corporation.cloudExpireTime, "yyyy-MM-dd"));
                } else if (corporation.cloudStatus == 3) {
                    binding.llBuyCloud.setVisibility(View.VISIBLE);
                    binding.tvCloudExpireTime.setText(DateUtils.formatTime(corporation.cloudExpireTime, "yyyy-MM-dd"));
                } else {
                    // 否则就不显示了
                    binding.llBuyCloud.setVisibility(View.GONE);
                }
                break;
            case 2:
                String corpTypeName = corporation.isIndustryVersion() ?
                        getString(R.string.industry_name, corporation.mainIndustryName) :
                        getString(R.string.cloud_version);
                binding.tvCorpVersion.setText(corpTypeName);
                binding.llPc.setVisibility(View.GONE);
                break;
            default:
                binding.tvCorpVersion.setText("");
                break;
        }

        // Current time in milliseconds from the locale manager's calendar, compared with
        // expireDate below.
        long nowTime = LocaleManager.getInstance().getCurrentCalendar().getTime().getTime();
        // expireType 1 means no end date: "all valid" is shown along with tvFeeCorp.
        if (corporation.expireType == 1) {
            binding.tvExpireTime.setText(R.string.all_valid);
            binding.tvExpireHint.setVisibility(View.GONE);
            binding.tvFeeCorp.setVisibility(View.VISIBLE);
        } else {
            // The hint appears only when expiry is strictly after now and before one month later.
            // Expiry in 10 days shows the date and the hint; expiry in 40 days or already past
            // shows only the date.
            if (corporation.expireDate > nowTime && corporation.expireDate < DateUtils.getOneMonthLater(nowTime)) {
                binding.tvExpireTime.setText(DateUtils.formatTime(corporation.expireDate, "yyyy-MM-dd"));
                binding.tvExpireHint.setVisibility(View.VISIBLE);
                binding.tvFeeCorp.setVisibility(View.GONE);
            } else {
                binding.tvExpireTime.setText(DateUtils.formatTime(corporation.expireDate, "yyyy-MM-dd"));
                binding.tvExpireHint.setVisibility(View.GONE);
                binding.tvFeeCorp.setVisibility(View.GONE);
            }
        }
        binding.tvCorpName.setText(corporation.corpName);
        // Only the first type-7 fee sets the live texts, because of the break after the switch. A
        // liveFlag outside 0 to 4 leaves them unchanged.
        for (ServiceFee fee : (List<ServiceFee>) serviceFees) {
            if (fee.type != 7) {
                continue;
            }
            switch (fee.liveFlag) {
                case 0:
                    binding.tvLiveOperate.setText(R.string.know_details);
                    binding.tvLiveSubTitle.setText(R.string.know_live_hint);
                    break;
                case 1://点击立即开通
                case 2://点击立即开通
                    binding.tvLiveOperate.setText(R.string.open_now);
                    // Flags 1 and 2 show the live expiry time as the trial end; flags 3 and 4 show
                    // it as the valid-until time.
                    binding.tvLiveSubTitle.setText(String.format(getString(R.string.trial_time_format), DateUtils.formatTime(corporation.liveExpireTime, "yyyy-MM-dd HH:mm")));
                    break;
                case 3://点击  购买时长
                case 4://点击  购买时长
                    binding.tvLiveOperate.setText(R.string.buy_time1);
                    binding.tvLiveSubTitle.setText(String.format(getString(R.string.valid_time_format), DateUtils.formatTime(corporation.liveExpireTime, "yyyy-MM-dd HH:mm")));
                    break;
            }
            break;
        }
    }

    /**
     * A null or empty list keeps the previous ports. If 3 ports were set and then an empty list
     * arrives, the label still reads 3 and the row stays visible.
     */
    public void setPortList(List list) {
        if (list != null && !list.isEmpty()) {
            ports.clear();
            ports.addAll(list);
            portAdapter.notifyDataSetChanged();
        }

        // The count and visibility come from the kept list, not from the argument.
        binding.tvPortNumber.setText(String.format(getString(R.string.port_number_format), ports.size()));
        binding.llPort.setVisibility(ports.size() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Replaces the fee list and sets a flag per type: 1 port plan, 2 renew, 3 more ports, 4 open
     * official, 5 upgrade, 6 PC, 7 live (except when liveFlag is 5), 9 cloud. Then it redraws the
     * buttons.
     */
    public void setServiceFees(List list) {
        serviceFees.clear();
        serviceFees.addAll(list);
        for (ServiceFee fee : (List<ServiceFee>) serviceFees) {
            if (fee.type == 1) {
                hasPortPlan = true;
            }

            if (fee.type == 2) {
                hasRenew = true;
            }

            if (fee.type == 3) {
                hasBuyMorePort = true;
            }

            if (fee.type == 4) {
                hasOpenOfficial = true;
            }

            if (fee.type == 5) {
                hasUpgrade = true;
            }

            if (fee.type == 6) {
                hasPcPlan = true;
            }

            if (fee.type == 7) {
                if (fee.liveFlag != 5) {
                    hasLive = true;
                }
            }

            if (fee.type == 9) {
                hasCloud = true;
            }
        }

        refreshButtons();
    }

    @Override
    public void onClick(View v) {
        // Each purchase branch takes the templateId of the first fee of its type. A missing fee,
        // or a templateId of 0, makes the click do nothing.
        switch (v.getId()) {
            case R.id.tv_open_official:// 开通正式服务
                long templateId = 0;
                for (ServiceFee fee : (List<ServiceFee>) serviceFees) {
                    if (fee.type == 4) {
                        templateId = fee.templateId;
                        break;
                    }
                }

                if (templateId == 0) {
                    return;
                }

                Intent intent = new Intent(hostActivity, CorpOpenOfficialActivity.class);
                intent.putExtra("template_id", templateId);
                startActivity(intent);
                break;
            case R.id.tv_upgrade:// 企业升级
                long templateId3 = 0;
                for (ServiceFee fee : (List<ServiceFee>) serviceFees) {
                    if (fee.type == 5) {
                        templateId3 = fee.templateId;
                        break;
                    }
                }

                if (templateId3 == 0) {
                    return;
                }

                Intent intent3 = new Intent(hostActivity, CorpUpgradeActivity.class);
                intent3.putExtra("template_id", templateId3);
                startActivity(intent3);
                break;
            case R.id.tv_renew:// 续费
                // With a type-2 fee, the presenter builds an order from that template. Otherwise
                // the type-1 port plan is used, which is why refreshButtons shows renew when
                // either kind exists.
                if (hasRenew) {
                    long templateId2 = 0;
                    for (ServiceFee fee : (List<ServiceFee>) serviceFees) {
                        if (fee.type == 2) {
                            templateId2 = fee.templateId;
                            break;
                        }
                    }

                    if (templateId2 == 0) {
                        return;
                    }

                    presenter.createOrderFromTemplate(templateId2);
                } else {
                    long newTemplateId2 = 0;
                    int renewMaxPortNum2 = 0;
                    for (ServiceFee fee : (List<ServiceFee>) serviceFees) {
                        if (fee.type == 1) {
                            newTemplateId2 = fee.templateId;
                            renewMaxPortNum2 = fee.renewMaxPortNum;
                            break;
                        }
                    }

                    if (newTemplateId2 == 0) {
                        return;
                    }

                    // The port chooser gets the plan's renewMaxPortNum as its limit for the
                    // renewal.
                    ChoosePortActivity.launch(hostActivity, newTemplateId2, renewMaxPortNum2, false, false, null, null);
                }

                break;
            case R.id.tv_service_phone:// 客服电话
                try {
                    // Opens the dialer with the number filled in; a device with no dialer throws
                    // ActivityNotFoundException, which becomes a toast.
                    Intent intent2 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-0000-000"));
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent2);
                } catch (ActivityNotFoundException e) {
                    ToastUtils.showShortRes(R.string.current_not_dial);
                }
                break;
            case R.id.iv_port:// 更多
                // The arrow's selected state stores whether the port list is expanded, so each tap
                // flips both together.
                binding.ivPort.setSelected(!binding.ivPort.isSelected());
                binding.rvPort.setVisibility(binding.ivPort.isSelected() ? View.VISIBLE : View.GONE);
                break;
            case R.id.tv_order_record:// 支付记录
                startActivity(new Intent(hostActivity, RenewRecordActivity.class));
                break;
            case R.id.tv_buy_more_port:
                long buyMorePortTemplateId = 0;
                for (ServiceFee fee : (List<ServiceFee>) serviceFees) {
                    if (fee.type == 3) {
                        buyMorePortTemplateId = fee.templateId;
                        break;
                    }
                }

                if (buyMorePortTemplateId == 0) {
                    return;
                }

                Intent buyMorePortIntent = new Intent(hostActivity, BuyPortActivity.class);
                buyMorePortIntent.putExtra("template_id", buyMorePortTemplateId);
                startActivity(buyMorePortIntent);
                break;
            case R.id.tv_buy_pc:
                long orderTemplateId = 0;
                for (ServiceFee fee : (List<ServiceFee>) serviceFees) {
                    if (fee.type == 6) {
                        orderTemplateId = fee.templateId;
                        break;
                    }
                }

                if (orderTemplateId == 0) {
                    return;
                }

                Intent buyPcIntent = new Intent(hostActivity, BuyPCActivity.class);
                buyPcIntent.putExtra("template_id", orderTemplateId);
                startActivity(buyPcIntent);
                break;
            case R.id.tv_live_operate:
                long liveTemplateId = 0;
                for (ServiceFee fee : (List<ServiceFee>) serviceFees) {
                    if (fee.type == 7) {
                        liveTemplateId = fee.templateId;
                        break;
                    }
                }

                if (liveTemplateId == 0) {
                    return;
                }

                Intent liveIntent = new Intent(hostActivity, LiveOpenActivity.class);
                liveIntent.putExtra("template_id", liveTemplateId);
                // The extra is chosen by comparing the button label with the strings set in
                // updateCorpInfo, so those strings must stay in step. Before any type-7 fee has
                // set a label, no extra is added.
                if (binding.tvLiveOperate.getText().toString().equals(getString(R.string.know_details))) {
                    liveIntent.putExtra("bg_open_live", 52);
                } else if (binding.tvLiveOperate.getText().toString().equals(getString(R.string.open_now))) {
                    liveIntent.putExtra("bg_open_live", 51);
                } else if (binding.tvLiveOperate.getText().toString().equals(getString(R.string.buy_time1))) {
                    liveIntent.putExtra("bg_open_live", 53);
                }
                startActivity(liveIntent);
                break;
            case R.id.tv_buy_cloud:// 购买网店
                // Takes the first type-9 fee; with none found, the click does nothing.
                ServiceFee cloudFee = (ServiceFee) serviceFees.stream().filter(fee -> isCloudFee((ServiceFee) fee)).findFirst().orElse(null);
                if (cloudFee != null) {
                    PayCloudStoreActivity.launch(this, cloudFee.templateId);
                }
                break;
        }
    }

    private static boolean isCloudFee(ServiceFee fee) {
        return fee.type == 9;
    }

    /**
     * 根据可购买的服务类型刷新底部按钮的显示情况
     */
    private void refreshButtons() {
        // Priority: open official alone, else renew and upgrade together, else renew alone, else
        // upgrade alone. With none of them, the button row's visibility is left as it was.
        boolean openOfficialVisible = hasOpenOfficial;

        boolean renewVisible = hasPortPlan || hasRenew;

        boolean upgradeVisible = hasUpgrade;

        // 有“开通正式版”按钮，则直接显示该按钮
        if (openOfficialVisible) {
            binding.llButton.setVisibility(View.VISIBLE);
            binding.tvOpenOfficial.setVisibility(View.VISIBLE);
            binding.tvUpgrade.setVisibility(View.GONE);
            binding.tvRenew.setVisibility(View.GONE);
        }
        // 没有“开通正式版”按钮
        else {
            // 同时具有“续费”和“升级”两个按钮
            if (renewVisible && upgradeVisible) {
                binding.llButton.setVisibility(View.VISIBLE);
                binding.tvOpenOfficial.setVisibility(View.GONE);
                binding.tvUpgrade.setVisibility(View.VISIBLE);
                binding.tvRenew.setVisibility(View.VISIBLE);
                // In the pair, upgrade gets the outlined style and width 0 with weight 1, so it
                // shares the row with renew.
                binding.tvUpgrade.setTextColor(ContextCompat.getColor(hostActivity, R.color.kpBlue));
                binding.tvUpgrade.setBackgroundResource(R.drawable.shape_white_round_4dp_stroke_kporange);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.tvUpgrade.getLayoutParams();
                params.width = 0;
                params.weight = 1;
                binding.tvUpgrade.setLayoutParams(params);
            }
            // 只有一个“续费”按钮
            else if (renewVisible) {
                binding.llButton.setVisibility(View.VISIBLE);
                binding.tvOpenOfficial.setVisibility(View.GONE);
                binding.tvUpgrade.setVisibility(View.GONE);
                binding.tvRenew.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.tvRenew.getLayoutParams();
                // A lone renew button drops its left margin. The changed layout params stay on the
                // view for later calls.
                params.leftMargin = 0;
                binding.tvRenew.setLayoutParams(params);
            }
            // 只有一个“升级”按钮
            else if (upgradeVisible) {
                binding.llButton.setVisibility(View.VISIBLE);
                binding.tvOpenOfficial.setVisibility(View.GONE);
                binding.tvUpgrade.setVisibility(View.VISIBLE);
                binding.tvRenew.setVisibility(View.GONE);
                // A lone upgrade button gets the filled style with white text, in place of the
                // outlined pair style.
                binding.tvUpgrade.setTextColor(ContextCompat.getColor(hostActivity, R.color.white));
                binding.tvUpgrade.setBackgroundResource(R.drawable.shape_kporange_round_4dp);
            }
        }

        binding.tvBuyMorePort.setVisibility(hasBuyMorePort ? View.VISIBLE : View.GONE);
        // The live row needs both a live fee that is not liveFlag 5 and isHasCloud from the corp
        // manager.
        binding.rlLive.setVisibility(hasLive && corpManager.getCorpRead().isHasCloud() ? View.VISIBLE : View.GONE);
    }
}
