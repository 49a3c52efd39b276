/*
 * Runs the product setting screen's server requests. Each public method shows a loading dialog on
 * the ProductSettingActivity view and starts one BasicDataManager request, whose Disposable goes
 * to addDisposable. The callback then reports back to the activity. loadProductSetting refetches
 * the setting into updateSetting, or leaves the screen through goBack if the fetch fails. Most
 * successful saves end by calling it. The two flag-check methods validate a proposed productFlag
 * against fixed description codes, then hand the setting to the activity's checkCloseFlag with a
 * position code.
 */
package com.cytatix.operator.biz.more.setting.productsetting;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.FlagUtils;
import com.cytatix.operator.utils.StatisticsUtils;

import app.base.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProductSettingPresenter extends BasePresenter {

    /**
     * Filled by field injection, because the constructor leaves it null; every method below needs
     * it set first.
     */
    @Inject
    BasicDataManager dataManager;

    @Inject
    ProductSettingPresenter() {
    }

    /**
     * Checks newSetting.productFlag against code 160041. Success passes position 2 to
     * checkCloseFlag; failure reports category 2 to onErrorCode.
     */
    public void updateAttrSetting(ProductSetting newSetting, int selectedTabPosition) {
        ((ProductSettingActivity) view).showLoadingDialog("");
        List<Integer> desCodes = new ArrayList<>();
        desCodes.add(160041);

        addDisposable(dataManager.checkProductFlagForAuxiliary(newSetting.productFlag, desCodes, new ResultCallback<ApiResp>() {

            @Override
            public void onSuccess(ApiResp response) {
                ((ProductSettingActivity) view).dismissDialog();
                ((ProductSettingActivity) view).checkCloseFlag(newSetting, 2);
            }

            @Override
            public void onError(Throwable e) {
                ((ProductSettingActivity) view).dismissDialog();
                // wrap turns any Throwable into an ApiException, so a code and a response message
                // can always be read.
                ApiException apiException = ApiException.wrap(e);
                ((ProductSettingActivity) view).onErrorCode(2,
                        apiException.getCode(), apiException.getRespMsg());
            }
        }));
    }

    /**
     * For type 1, isChecked sets or clears bits 65536 and 131072 together. If neither bit remains,
     * bit 32768 is cleared as well and the position sent on becomes 1. Example: type 1, unchecked,
     * flag 229376 (32768+65536+131072). Both bits are cleared, leaving 32768, then that bit is
     * cleared too, so 0 is sent with position 1.
     */
    public void updatePriceSetting(ProductSetting newSetting, int type, boolean isChecked) {
        long flag = newSetting.productFlag;
        int posttion = type;

        if (posttion == 1) {
            if (isChecked) {
                flag = FlagUtils.setFlag(FlagUtils.setFlag(flag, 65536), 131072);
            } else {
                flag = FlagUtils.clearFlag(FlagUtils.clearFlag(flag, 65536), 131072);
            }
        }

        if (!FlagUtils.hasFlag(flag, 65536) &&
                !FlagUtils.hasFlag(flag, 131072)) {
            flag = FlagUtils.clearFlag(flag, 32768);
            posttion = 1;
        }
        // The caller's object is changed before the check runs, so it keeps the new flag even if
        // the check fails.
        newSetting.productFlag = flag;

        ((ProductSettingActivity) view).showLoadingDialog("");
        List<Integer> desCodes = new ArrayList<>();
        desCodes.add(160039);
        desCodes.add(160038);
        desCodes.add(160042);
        // posttion is reassigned above, so the anonymous callback cannot capture it; this
        // effectively final copy is captured instead.
        int postition = posttion;
        addDisposable(dataManager.checkProductFlagForBatch(flag, desCodes, new ResultCallback<ApiResp>() {

            @Override
            public void onSuccess(ApiResp response) {
                ((ProductSettingActivity) view).dismissDialog();
                ((ProductSettingActivity) view).checkCloseFlag(newSetting, postition);
            }

            @Override
            public void onError(Throwable e) {
                ApiException apiException = ApiException.wrap(e);
                ((ProductSettingActivity) view).onErrorCode(1,
                        apiException.getCode(), apiException.getRespMsg());
                ((ProductSettingActivity) view).dismissDialog();
            }
        }));
    }

    /**
     * A failed fetch leaves the screen instead of showing stale settings.
     */
    public void loadProductSetting() {
        ((ProductSettingActivity) view).showLoadingDialog("");
        addDisposable(dataManager.fetchProductSetting(new ResultCallback<ProductSetting>() {

            @Override
            public void onSuccess(ProductSetting response) {
                ((ProductSettingActivity) view).dismissDialog();
                ((ProductSettingActivity) view).updateSetting(response);
            }

            @Override
            public void onError(Throwable t) {
                ((ProductSettingActivity) view).dismissDialog();
                ((ProductSettingActivity) view).goBack();
            }
        }));
    }

    /**
     * Sends only attrList. On success it logs eventId, with no null check, and reloads. The dialog
     * is not dismissed here because loadProductSetting dismisses it when the refetch ends.
     */
    public void saveAttrsAndReload(ProductSetting productSetting, String eventId) {
        ((ProductSettingActivity) view).showLoadingDialog("");
        addDisposable(dataManager.updateProductAttr(productSetting.attrList, new ResultCallback<VoidResp>() {

            @Override
            public void onSuccess(VoidResp response) {
                StatisticsUtils.onEventPlaceholder(eventId);
                loadProductSetting();
            }

            @Override
            public void onError(Throwable t) {
                ((ProductSettingActivity) view).dismissDialog();
                ((ProductSettingActivity) view).refresh();
            }
        }));
    }

    public void saveSetting(ProductSetting productSetting, String eventId) {
        // Target page 0 means "reload after saving".
        saveSettingAndNavigate(productSetting, eventId, 0);
    }

    /**
     * Sends the whole setting. A null eventId skips the statistics event. With a non-zero
     * targetPage the reload is skipped, and the page and setting go to checkRequiredFlag instead.
     */
    public void saveSettingAndNavigate(final ProductSetting productSetting, String eventId, int targetPage) {
        ((ProductSettingActivity) view).showLoadingDialog("");
        addDisposable(dataManager.updateProductFlag(productSetting, new ResultCallback<VoidResp>() {

            @Override
            public void onSuccess(VoidResp response) {
                if (eventId != null) {
                    StatisticsUtils.onEventPlaceholder(eventId);
                }

                if (targetPage == 0) {
                    loadProductSetting();
                } else {
                    ((ProductSettingActivity) view).dismissDialog();
                    ((ProductSettingActivity) view).checkRequiredFlag(targetPage, productSetting);
                }
            }

            // A failed save asks the activity to refresh rather than refetching here.
            @Override
            public void onError(Throwable t) {
                ((ProductSettingActivity) view).dismissDialog();
                ((ProductSettingActivity) view).refresh();
            }
        }));
    }

    /**
     * Sends pid to updateProductFlagExtend and reloads the setting on success.
     */
    public void deleteAttr(long pid) {
        ((ProductSettingActivity) view).showLoadingDialog("");
        addDisposable(dataManager.updateProductFlagExtend(pid, new ResultCallback<VoidResp>() {

            @Override
            public void onSuccess(VoidResp response) {
                loadProductSetting();
            }

            @Override
            public void onError(Throwable t) {
                ((ProductSettingActivity) view).dismissDialog();
                ((ProductSettingActivity) view).refresh();
            }
        }));
    }
}
