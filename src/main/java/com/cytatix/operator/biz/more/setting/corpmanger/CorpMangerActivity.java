/*
 * Enterprise management menu. initData decides which rows are visible from the corporation's
 * version, department flags, a module flag, cloud status and the staff role, and sets the
 * pay-activation row to opened or to its audit state; onClick routes each row to its screen,
 * logging a statistics event for most rows. Tapping the pay row starts a chain: getMiniToken, then
 * a JSON scene request to getMiniScene, then either opening that scene in WeChat or fetching a
 * base64 QR code and showing it in a dialog. The loading dialog shown at the start is dismissed at
 * the end of each path and on any error.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.base.ResultCallback;
import app.wechat.api.WeChatApi;

import com.google.gson.Gson;
import com.cytatix.operator.biz.more.setting.corporation.CorporationInfoActivity;
import com.cytatix.operator.biz.more.setting.portmanager.PortManagerActivity;
import com.cytatix.operator.biz.more.setting.storecodebind.StoreCodeListActivity;
import com.cytatix.operator.biz.more.setting.storemanger.StoreMangerActivity;
import com.cytatix.operator.biz.more.setting.warehousemanger.WarehouseMangerActivity;
import com.cytatix.operator.databinding.ActivityCorpMangerBinding;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.KPMiniToken;
import com.cytatix.operator.pojo.KpMiniSceneReq;
import com.cytatix.operator.utils.CodecUtils;
import com.cytatix.operator.utils.ModuleFlagChecker;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.widget.OpenPayMiniProgramDialog;
import com.paifa.operator.R;

import javax.inject.Inject;

public class CorpMangerActivity extends HiltCorpMangerActivity implements View.OnClickListener {
    /**
     * Source of the corporation, its settings, merchant info and read-only corp data.
     */
    @Inject
    BasicDataManager corpManager;

    @Inject
    ModuleFlagChecker permissionManager;

    /**
     * Supplies staff, device and the mini program token, scene and QR code calls.
     */
    @Inject
    UserSession cloudManager;

    /**
     * Empty body, so providers passed through this three-argument overload are never registered.
     */
    @Override
    public void addMenuProvider(MenuProvider provider, LifecycleOwner owner, Lifecycle.State state) {

    }

    @Override
    protected void onPostInit() {
        // All six rows share onClick, which tells them apart by view id; the top bar has its own
        // back handler.
        setClickListeners(this, binding.sjiCorpInfo, binding.sjiStoreManger, binding.sjiWarehouseManger, binding.sjiStoreCodeBind, binding.sjiPort, binding.llOpen);
        binding.topBar.setOnClickListener(this::onBackClick);
    }

    @Override
    protected void initData() {
        // Store code binding row only shows for corporations with cloud.
        binding.sjiStoreCodeBind.setVisibility(StoreDataUtils.getCorpRead().isHasCloud() ? View.VISIBLE : View.GONE);
        // A non-standard version hides both store and warehouse rows whatever the department flags
        // say.
        if (!corpManager.getCorporation().isStandardVersion()) {
            binding.sjiWarehouseManger.setVisibility(View.GONE);
            binding.sjiStoreManger.setVisibility(View.GONE);
        } else {
            // Bit 2 of departmentFlag controls warehouses and also needs module 1 enabled; bit 1
            // controls stores. Example: flag 3 shows stores, and warehouses too when the module is
            // on; flag 1 shows stores only.
            if (permissionManager.isModule1Enabled() && (corpManager.getCorporationSetting().departmentFlag & 2) != 0) {
                binding.sjiWarehouseManger.setVisibility(View.VISIBLE);
            } else {
                binding.sjiWarehouseManger.setVisibility(View.GONE);
            }
            if ((corpManager.getCorporationSetting().departmentFlag & 1) != 0) {
                binding.sjiStoreManger.setVisibility(View.VISIBLE);
            } else {
                binding.sjiStoreManger.setVisibility(View.GONE);
            }
        }
        // Staff who are not the boss never see the pay row; for the boss, configStatus 1 means
        // payment is already opened, so the row is disabled and shows the opened icon and text.
        if (cloudManager.getStaffWorkable().notBoss()) {
            binding.llOpen.setVisibility(View.GONE);
        } else if (corpManager.getMerchantInfo() != null && corpManager.getMerchantInfo().configStatus == 1) {
            binding.llOpen.setEnabled(false);
            binding.ivOpen.setVisibility(View.GONE);
            binding.tvPayState.setVisibility(View.GONE);
            binding.ivOpened.setVisibility(View.VISIBLE);
            binding.tvOpened.setVisibility(View.VISIBLE);
        } else {
            binding.llOpen.setEnabled(true);
            binding.ivOpened.setVisibility(View.GONE);
            binding.tvOpened.setVisibility(View.GONE);
            binding.ivOpen.setVisibility(View.VISIBLE);
            binding.tvPayState.setVisibility(View.VISIBLE);
            binding.tvPayState.setText(getPayAuditStatusText());
        }
    }

    @Override
    public void onClick(View v) {
        // Corp info, store and warehouse screens start from hostActivity, store code binding and
        // port from this activity; port and the pay row log no statistics event.
        switch (v.getId()) {
            case R.id.sji_corp_info:
                StatisticsUtils.onEventPlaceholder("Set_EnterpriseManagement_InfoClick");
                startActivity(new Intent(hostActivity, CorporationInfoActivity.class));
                break;
            case R.id.sji_store_code_bind:
                StatisticsUtils.onEventPlaceholder("Set_EnterpriseManagement_QrcodebindClick");
                startActivity(new Intent(this, StoreCodeListActivity.class));
                break;
            case R.id.sji_store_manger:
                StatisticsUtils.onEventPlaceholder("Set_EnterpriseManagement_StoreClick");
                startActivity(new Intent(hostActivity, StoreMangerActivity.class));
                break;
            case R.id.sji_warehouse_manger:
                StatisticsUtils.onEventPlaceholder("Set_EnterpriseManagement_WarehouseClick");
                startActivity(new Intent(hostActivity, WarehouseMangerActivity.class));
                break;
            case R.id.sji_port:
                startActivity(new Intent(this, PortManagerActivity.class));
                break;
            case R.id.ll_open:
                // The QR code is shown only when WeChat is not installed; with WeChat the scene is
                // opened directly.
                openMiniProgramPay(!WeChatApi.getInstance().isWxInstalled());
                break;
            default:
                break;
        }
    }


    private String getPayAuditStatusText() {
        // 0 means no string; statuses -1 to 2 each map to text, and any other value yields an
        // empty string, so status 3 shows nothing.
        int payStrRes = 0;
        switch (corpManager.getCorpSettingRead().getPayauditStatus()) {
            case -1:
                payStrRes = R.string.open_now;
                break;
            case 0:
                payStrRes = R.string.in_review;
                break;
            case 1:
                payStrRes = R.string.confirm_open;
                break;
            case 2:
                payStrRes = R.string.audit_failed;
                break;
            default:
                break;
        }
        return payStrRes != 0 ? getString(payStrRes) : "";
    }

    private void onBackClick(View v) {
        StatisticsUtils.onEventPlaceholder("Set_EnterpriseManagement_Return");
        hostActivity.finish();
    }

    private void openMiniProgramPay(boolean showQRCode) {
        // Every callback in the chain below ends by dismissing this, except token success, which
        // hands over to generateSceneCode.
        showLoadingDialog("");
        addSubscription(cloudManager.getMiniToken(new ResultCallback<KPMiniToken>() {
            @Override
            public void onResult(KPMiniToken token) {
                // The scene carries admin name, admin account, corp name, staff id, the fresh
                // token and the device uuid.
                KpMiniSceneReq req = new KpMiniSceneReq();
                req.adminName = corpManager.getCorpRead().getAdminName();
                req.adminPhone = corpManager.getCorpRead().getAdminAccount();
                req.corpName = corpManager.getCorpRead().getCorpName();
                req.staffId = cloudManager.getStaffRead().getStaffId();
                req.token = token.token;
                req.uuid = cloudManager.getDevice().uuid;
                generateSceneCode(req, showQRCode);
            }

            @Override
            public void onError(Throwable ex) {
                dismissDialog();
            }
        }));
    }

    private void generateSceneCode(KpMiniSceneReq req, boolean showQRCode) {
        Gson gson = new Gson();
        // The whole request is sent as a JSON scene together with the fixed value 17.
        String scene = gson.toJson(req);
        addSubscription(cloudManager.getMiniScene(scene, 17, new ResultCallback<String>() {
            @Override
            public void onResult(String sceneCode) {
                // The showQRCode flag chosen in onClick picks between fetching a QR image and
                // opening the scene in WeChat.
                if (showQRCode) {
                    fetchPayQrCode(sceneCode);
                } else {
                    dismissDialog();
                    WeChatApi.getInstance().openRouteScene(sceneCode);
                }
            }

            @Override
            public void onError(Throwable ex) {
                dismissDialog();
            }
        }));
    }

    private void fetchPayQrCode(String sceneCode) {
        addSubscription(cloudManager.getMiniFlowCode(sceneCode, new ResultCallback<String>() {
            @Override
            public void onResult(String base64Code) {
                // Loading is dismissed before the QR dialog appears.
                dismissDialog();
                showQrDialog(base64Code);
            }

            @Override
            public void onError(Throwable ex) {
                dismissDialog();
            }
        }));
    }

    private void showQrDialog(String base64Code) {
        // The base64 text is decoded to bytes and then to a bitmap for the dialog.
        byte[] byteArray = CodecUtils.decodeBase64(base64Code);
        Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
        OpenPayMiniProgramDialog dialog = new OpenPayMiniProgramDialog(hostActivity, com.paifa.operator.R.style.BottomDialog, bitmap);
        dialog.show();
        // On dismissal the bitmap is recycled to release its pixel memory.
        dialog.setOnDismissListener(dialog1 -> recycleBitmap(bitmap, dialog1));
    }

    private static void recycleBitmap(Bitmap bitmap, DialogInterface dialog1) {
        // BitmapFactory.decodeByteArray returns null for bytes it cannot decode, hence the check.
        if (bitmap != null) {
            bitmap.recycle();
        }
    }

    @Override
    protected ActivityCorpMangerBinding createBinding() {
        return ActivityCorpMangerBinding.inflate(getLayoutInflater());
    }
}
