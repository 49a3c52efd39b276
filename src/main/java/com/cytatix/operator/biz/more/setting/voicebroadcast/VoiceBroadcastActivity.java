/*
 * Shows a screen of switches, each tied to one bit of the staff config's voiceBroadcast mask, and
 * saves the user's changes. initData reads the config from the injected BasicDataManager, sets
 * each switch from its bit and hides switches whose feature the corporation, scan-pay or product
 * settings lack. Each switch listener builds a new mask with its bit set or cleared and passes it,
 * with that bit, to updateVoiceBroadcast, which sends it and then redraws through initData. The
 * refreshing flag is the shared state that lets initData move switches without those moves being
 * sent back as updates.
 */
package com.cytatix.operator.biz.more.setting.voicebroadcast;

import android.view.View;
import android.widget.CompoundButton;

import app.base.ResultCallback;

import com.cytatix.operator.databinding.ActivityVoiceBroadcastBinding;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.StaffConfig;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.ModuleFlagChecker;
import com.cytatix.operator.utils.StatisticsUtils;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

public class VoiceBroadcastActivity extends VoiceBroadcastBaseActivity {

    @Inject
    BasicDataManager shopManager;
    @Inject
    DataManager sequenceManager;
    @Inject
    ModuleFlagChecker permissionHelper;
    /**
     * Read in initData and used by every listener as the base for the next mask, so initData must
     * have run before any switch is toggled.
     */
    private StaffConfig staffConfig;
    /**
     * True only while onError redraws the switches; setChecked calls made then still reach the
     * listeners, and updateVoiceBroadcast returns early on seeing it, so the reverted states are
     * not sent again.
     */
    private boolean refreshing;

    /**
     * Posted on the default EventBus after a successful update whose changed bit is 1.
     */
    public static class BroadcastModeEvent {
        BroadcastModeEvent() {
        }
    }

    /**
     * Posted on the default EventBus after a successful update whose changed bit is 8.
     */
    public static class SendProductEvent {
        SendProductEvent() {
        }
    }

    @Override
    protected void onPostInit() {
        binding.scCloudOrder.setOnCheckedChangeListener(this::onCloudOrderChecked);
        binding.scCloudPay.setOnCheckedChangeListener(this::onCloudPayChecked);
        binding.scDetailMoney.setOnCheckedChangeListener(this::onDetailMoneyChecked);
        binding.scTouristVoice.setOnCheckedChangeListener(this::onTouristVoiceChecked);
        binding.scSendProduct.setOnCheckedChangeListener(this::onSendProductChecked);
        binding.scSweepPaymentCode.setOnCheckedChangeListener(this::onSweepPaymentCodeChecked);
    }

    @Override
    protected ActivityVoiceBroadcastBinding createBinding() {
        return ActivityVoiceBroadcastBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        staffConfig = shopManager.getStaffConfig();
        // Bit 1 is cloud order, bit 2 cloud pay, and bit 4 the detail-money option, whose row is
        // shown only while bit 2 is set.
        binding.scCloudOrder.setChecked((staffConfig.voiceBroadcast & 1) != 0);
        if ((staffConfig.voiceBroadcast & 2) != 0) {
            binding.scCloudPay.setChecked(true);
            binding.llDetailMoney.setVisibility(View.VISIBLE);
            binding.scDetailMoney.setChecked((staffConfig.voiceBroadcast & 4) != 0);
        } else {
            binding.scCloudPay.setChecked(false);
            binding.llDetailMoney.setVisibility(View.GONE);
        }

        // The tourist-voice switch needs a cloud corporation whose cloudStoreFlag has its lowest
        // bit clear; its state is bit 0x10.
        if (shopManager.getCorpRead().isHasCloud() && (shopManager.getCorporationSetting().cloudStoreFlag & 1L) == 0L) {
            binding.scTouristVoice.setVisibility(View.VISIBLE);
            binding.scTouristVoice.setChecked((staffConfig.voiceBroadcast & 0x10) != 0);
        } else {
            binding.scTouristVoice.setVisibility(View.GONE);
        }

        // Bit 8 drives the send-product switch, visible only when module 1 is enabled, delivery
        // authority is held and productFlag has bit 0x80; its checked state is set even while
        // hidden.
        binding.scSendProduct.setVisibility(permissionHelper.isModule1Enabled()
                && AuthorityChecker.hasUltimateDeliveryAuthority() && (shopManager.getProductSettingCopy().productFlag & 0x80L) != 0L ? View.VISIBLE : View.GONE);
        binding.scSendProduct.setChecked((staffConfig.voiceBroadcast & 8) != 0);

        binding.scCloudOrder.setVisibility(shopManager.getCorpRead().isHasCloud() ? View.VISIBLE : View.GONE);
        binding.scCloudPay.setVisibility(shopManager.getCorpRead().isHasCloud() ? View.VISIBLE : View.GONE);
        // Keeps the row visible only if the bit-2 branch above made it visible and the corporation
        // has cloud; for example, bit 2 set but no cloud gives GONE.
        binding.llDetailMoney.setVisibility(binding.llDetailMoney.getVisibility() == View.VISIBLE && shopManager.getCorpRead().isHasCloud() ? View.VISIBLE : View.GONE);
        boolean hasScanPayAuthority = shopManager.getCorpSettingRead().isOpenScanPay();
        binding.scSweepPaymentCode.setVisibility(hasScanPayAuthority ? View.VISIBLE : View.GONE);
        // Without scan pay the switch is shown off whatever bit 0x20 holds.
        if (hasScanPayAuthority) {
            binding.scSweepPaymentCode.setChecked((staffConfig.voiceBroadcast & 0x20) != 0);
        } else {
            binding.scSweepPaymentCode.setChecked(false);
        }

    }

    private void onCloudOrderChecked(CompoundButton buttonView, boolean isChecked) {
        StatisticsUtils.onEventPlaceholder("Set_More_BroadcastMod");
        if (isChecked) {
            updateVoiceBroadcast(staffConfig.voiceBroadcast | 1, 1);
        } else {
            updateVoiceBroadcast(staffConfig.voiceBroadcast & ~1, 1);
        }
    }

    private void onCloudPayChecked(CompoundButton buttonView, boolean isChecked) {
        StatisticsUtils.onEventPlaceholder("Set_More_BroadcastMod");
        if (isChecked) {
            updateVoiceBroadcast(staffConfig.voiceBroadcast | 2, 2);
        } else {
            // Turning cloud pay off also clears bit 4, so detail money goes with it: mask 7
            // becomes 7 & ~6 = 1.
            updateVoiceBroadcast(staffConfig.voiceBroadcast & ~6, 2);
        }
    }

    private void onDetailMoneyChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            updateVoiceBroadcast(staffConfig.voiceBroadcast | 4, 4);
        } else {
            updateVoiceBroadcast(staffConfig.voiceBroadcast & ~4, 4);
        }
    }

    private void onTouristVoiceChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            updateVoiceBroadcast(staffConfig.voiceBroadcast | 0x10, 0x10);
        } else {
            updateVoiceBroadcast(staffConfig.voiceBroadcast & ~(0x10), 0x10);
        }
    }

    private void onSendProductChecked(CompoundButton buttonView, boolean isChecked) {
        // Turning the switch on without delivery authority is undone here; setChecked(false)
        // changes the state, so this listener runs again with false and sends the mask with bit 8
        // cleared.
        if (isChecked && !AuthorityChecker.hasUltimateDeliveryAuthority()) {
            binding.scSendProduct.setChecked(false);
            return;
        }

        if (isChecked) {
            updateVoiceBroadcast(staffConfig.voiceBroadcast | 8, 8);
        } else {
            updateVoiceBroadcast(staffConfig.voiceBroadcast & ~(0x8), 8);
        }
        // Logged only after a change was sent, not on the early-return path above.
        StatisticsUtils.onEventPlaceholder("Set_More_BroadcastMod");
    }

    private void onSweepPaymentCodeChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // 1 << 5 is 0x20, the same bit passed as flag 32.
            updateVoiceBroadcast(staffConfig.voiceBroadcast | (1 << 5), 32);
        } else {
            updateVoiceBroadcast(staffConfig.voiceBroadcast & ~(1 << 5), 32);
        }
    }

    // flag：本次切换的语音播报位
    private void updateVoiceBroadcast(int voiceBroadcast, int flag) {
        // Sends the whole new mask, not a delta; flag names the one bit that changed and only
        // decides which event to post.
        if (refreshing) {
            return;
        }
        showLoadingDialog("");
        // Registered with addSubscription; both callbacks dismiss the loading dialog before
        // anything else.
        addSubscription(shopManager.updateStaffVoiceBroadcast(voiceBroadcast, new ResultCallback<StaffConfig>() {
            @Override
            public void onResult(StaffConfig staffConfig) {
                dismissDialog();
                // Only flags 1 and 8 post an event; the other bits post nothing.
                switch (flag) {
                    case 1:
                        EventBus.getDefault().post(new BroadcastModeEvent());
                        break;
                    case 8:
                        EventBus.getDefault().post(new SendProductEvent());
                        break;
                }
                // Redraws from the manager's config rather than from the callback's argument,
                // which shadows the field and is not stored.
                initData();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                // On failure the switches are reset from the stored config; refreshing makes any
                // listener fired by that reset return before sending.
                refreshing = true;
                initData();
                refreshing = false;
            }
        }));
    }

}
