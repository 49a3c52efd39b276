/*
 * Presenter for the warehouse settings screen. It loads product and corporation settings and turns
 * a tapped option into changes to module, stock-order and product flag bits on a request. It sends
 * that request through the sync manager, and every remote call is handed to addDisposable. Its
 * callbacks cast view to WarehouseSettingActivity, so the attached view must be that activity.
 * Some taps save directly, while others first run checkModuleSetting through submitModuleSetting,
 * which only opens a dialog in the view. Failed checks and saves go through handleError.
 */
package com.cytatix.operator.biz.more.setting.warehousesetting;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.remote.model.request.ModuleSettingReq;
import com.cytatix.operator.utils.SerializeUtils;
import com.paifa.operator.R;

import app.base.ResultCallback;

import javax.inject.Inject;

public class WarehouseSettingPresenter extends BasePresenter {
    /**
     * Field-injected, as is settingManager; both stay null until
     * WarehouseSettingPresenter_MembersInjector or the component sets them.
     */
    @Inject
    AppManager dataManager;
    @Inject
    BasicDataManager settingManager;

    @Inject
    WarehouseSettingPresenter() {
    }

    /**
     * Codes 160013 through 160019 show the server's message in a dialog; any other code calls
     * refreshSetting instead.
     */
    private void handleError(Throwable throwable) {
        ApiException exception = ApiException.wrap(throwable);
        switch (exception.getCode()) {
            case 160013:
            case 160014:
            case 160015:
            case 160016:
            case 160017:
            case 160018:
            case 160019:
                ((WarehouseSettingActivity) view).showMessageDialog(exception.getRespMsg());
                break;
            default:
                ((WarehouseSettingActivity) view).refreshSetting();
                break;
        }
    }

    public void loadProductSetting() {
        addDisposable(dataManager.getSyncManager().fetchProductSetting(new ResultCallback<ProductSetting>() {
            @Override
            public void onSuccess(ProductSetting productSetting) {
                ((WarehouseSettingActivity) view).updateOutWarehouseWay(productSetting);
            }

            // A failed product-setting load leaves the screen through goBack.
            @Override
            public void onError(Throwable throwable) {
                ((WarehouseSettingActivity) view).goBack();
            }
        }));
    }

    public void loadSettings() {
        // Shows the cached corporation setting first when one exists, then always fetches a fresh
        // one that replaces it.
        if (settingManager.getCorporationSetting() != null) ((WarehouseSettingActivity) view).showCorpSetting(settingManager.getCorporationSetting());

        loadCorporationSetting(false);
    }

    /**
     * 加载公司设置
     *
     * @param afterSaved 是否在保存后加载的设置
     */
    public void loadCorporationSetting(boolean afterSaved) {
        addDisposable(dataManager.getSyncManager().loadCorporationSetting(new ResultCallback<CorporationSetting>() {
            @Override
            public void onSuccess(CorporationSetting setting) {
                // After a save the fetched setting is not shown; onSaveSucceeded is called
                // instead.
                if (afterSaved) ((WarehouseSettingActivity) view).onSaveSucceeded();
                else ((WarehouseSettingActivity) view).showCorpSetting(setting);
            }

            // Any load failure closes the screen, after dismissing a loading dialog that a save
            // may have opened.
            @Override
            public void onError(Throwable throwable) {
                ((WarehouseSettingActivity) view).dismissDialog();
                ((WarehouseSettingActivity) view).goBack();
            }
        }));
    }

    /**
     * 在检查开启或关闭可用库存后，更新相应的可用库存module flag
     */
    public void updateAvailableStockFlag(final ModuleSettingReq req, final int clickPos) {
        // Tapping item 3 makes bits 2 and 4 follow bit 1: flag 1 becomes 7, and flag 6 becomes 0.
        if (clickPos == 3) {
            if ((req.availableStockFlag & 1) == 0) {
                req.availableStockFlag &= ~4;
                req.availableStockFlag &= ~2;
            } else {
                req.availableStockFlag |= 4;
                req.availableStockFlag |= 2;
            }
        } else if (clickPos == 4) {
            // Tapping item 4 clears bit 1 once both bits 2 and 4 are off: flag 1 becomes 0, while
            // flag 3 stays 3.
            if ((req.availableStockFlag & 2) == 0 && (req.availableStockFlag & 4) == 0) {
                req.availableStockFlag &= ~1;
            }
        }
        // The request is saved in every case, with oneKey false.
        saveModuleSetting(req, false);
    }

    /**
     * 根据点击的设置项更新 module flag 并保存
     *
     * @param clickPos 点击的设置项
     */
    public void updateModuleFlag(final ModuleSettingReq moduleSettingReq, final CorporationSetting corporationSetting, int clickPos) {
        // With module bit 1 on, 0x40 is added to the passed corporationSetting itself, and the
        // request is saved with oneKey true without a server check.
        if (clickPos == 1) {
            if ((moduleSettingReq.moduleFlag & 1) != 0) {
                corporationSetting.stockOrderFlag = corporationSetting.stockOrderFlag | 0x40L;
                moduleSettingReq.stockOrderFlag = corporationSetting.stockOrderFlag;
                saveModuleSetting(moduleSettingReq, true);
            } else {
                // With bit 1 off, module bits 8 and 0x40 are cleared: moduleFlag 0x4A becomes
                // 0x02.
                moduleSettingReq.moduleFlag &= ~8;
                moduleSettingReq.moduleFlag &= ~0x40;

                corporationSetting.stockOrderFlag = corporationSetting.stockOrderFlag & (~0x40L);
                moduleSettingReq.stockOrderFlag = corporationSetting.stockOrderFlag;

                // The copy from getProductSettingCopy() is changed and its flag copied into the
                // request; a null result would throw here.
                ProductSetting productSetting = dataManager.getSyncManager().getProductSettingCopy();
                // Product bit 0x40 is set and 0x80 cleared: productFlag 0x80 becomes 0x40.
                productSetting.productFlag |= 0x40L;
                productSetting.productFlag &= ~0x80L;
                moduleSettingReq.productFlag = productSetting.productFlag;
                moduleSettingReq.costCalculationType = 1;


                // Nothing is saved here; a passing check opens the close-warehouse dialog with
                // clickPos 1.
                submitModuleSetting(moduleSettingReq, 1);
            }
        } else if (clickPos == 2) {
            // costCalculationType becomes 1 whether bit 2 is on or off.
            moduleSettingReq.costCalculationType = 1;
            if ((moduleSettingReq.moduleFlag & 2) != 0)
                saveModuleSetting(moduleSettingReq, true);
            else {
                submitModuleSetting(moduleSettingReq, 2);
            }
        } else if (clickPos == 5) {
            if ((moduleSettingReq.moduleFlag & 4) == 0) {
                // When bit 4 is off, bit 0x200 is cleared too: 0x200 becomes 0, while 0x204 stays
                // 0x204.
                moduleSettingReq.moduleFlag &= ~0x200;
            }
            saveModuleSetting(moduleSettingReq, false);
        } else if (clickPos == 6) {
            if ((moduleSettingReq.moduleFlag & 8) != 0) {
                // When bit 8 is on, bit 0x40 is cleared: 0x48 becomes 0x08.
                moduleSettingReq.moduleFlag &= ~0x40;
            }
            saveModuleSetting(moduleSettingReq, false);
        } else {
            saveModuleSetting(moduleSettingReq, false);
        }

    }

    /**
     * Only validates the request with checkModuleSetting. On success the view's close-warehouse
     * dialog receives the same request and clickPos, and this method never saves it.
     */
    public void submitModuleSetting(final ModuleSettingReq moduleSettingReq, final int clickPos) {
        ((WarehouseSettingActivity) this.view).showLoadingDialog("");
        addDisposable(dataManager.getSyncManager().checkModuleSetting(moduleSettingReq, new ResultCallback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp resp) {
                ((WarehouseSettingActivity) WarehouseSettingPresenter.this.view).dismissDialog();
                ((WarehouseSettingActivity) WarehouseSettingPresenter.this.view).showCloseWarehouseDialog(moduleSettingReq, clickPos);
            }

            @Override
            public void onError(Throwable throwable) {
                ((WarehouseSettingActivity) WarehouseSettingPresenter.this.view).dismissDialog();
                handleError(throwable);
            }
        }));
    }

    /**
     * 更新公司设置
     */
    public void saveStockOrderScan(CorporationSetting corporationSetting, int scan) {
        ((WarehouseSettingActivity) view).showLoadingDialog("");
        // stockOrderScan is set on the object returned by SerializeUtils.copyObject rather than on
        // the argument.
        CorporationSetting newCorporationSetting = (CorporationSetting) SerializeUtils.copyObject(corporationSetting);
        newCorporationSetting.stockOrderScan = scan;
        addDisposable(dataManager.getSyncManager().updateCorporationSetting4(newCorporationSetting,
                new ResultCallback<CorporationSetting>() {
                    @Override
                    public void onSuccess(CorporationSetting setting) {
                        ((WarehouseSettingActivity) view).dismissDialog();
                        ((WarehouseSettingActivity) view).showCorpSetting(setting);
                    }

                    // On failure only the dialog is dismissed; the displayed setting is not
                    // reloaded.
                    @Override
                    public void onError(Throwable throwable) {
                        ((WarehouseSettingActivity) view).dismissDialog();
                    }
                }));
    }

    /**
     * oneKey reaches setOneKeyStorage only after a successful save.
     */
    public void saveModuleSetting(ModuleSettingReq req, boolean oneKey) {
        ((WarehouseSettingActivity) this.view).showLoadingDialog("");
        addDisposable(dataManager.getSyncManager().updateForModule(req, new ResultCallback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp resp) {
                ((WarehouseSettingActivity) view).showToastResId(R.string.save_success);
                ((WarehouseSettingActivity) view).dismissDialog();
                ((WarehouseSettingActivity) view).setOneKeyStorage(oneKey);
            }

            @Override
            public void onError(Throwable throwable) {
                ((WarehouseSettingActivity) view).dismissDialog();
                ((WarehouseSettingActivity) view).refreshSetting();
                handleError(throwable);
            }
        }));
    }
}
