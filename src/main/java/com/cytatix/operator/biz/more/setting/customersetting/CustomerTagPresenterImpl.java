/*
 * Runs each customer tag screen action as one request on the BasicDataManager. Each action shows
 * the loading dialog and registers the returned request with addDisposable. On result or error it
 * dismisses the dialog before calling back into the view. The check calls decide which dialog the
 * view shows next, and a successful save or delete chains into a fresh load. On the setting paths,
 * a failure or refusal tells the view to redraw from its unchanged setting, so the user's switch
 * change is undone.
 */
package com.cytatix.operator.biz.more.setting.customersetting;

import android.text.TextUtils;

import app.base.ResultCallback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.CustomerTagUseRes;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.paifa.operator.R;

import java.util.List;

import javax.inject.Inject;

public class CustomerTagPresenterImpl extends BasePresenter<CustomerTagView> implements CustomerTagPresenter {

    private BasicDataManager dataManager;

    @Inject
    CustomerTagPresenterImpl(BasicDataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void loadCustomerTags() {
        // Every path that starts with showLoadingDialog("") ends in dismissDialog. Successful save and
        // delete reach it through loadCustomerTags.
        view.showLoadingDialog("");
        addDisposable(dataManager.loadCustomerTagList(new ResultCallback<List>() {
            @Override
            public void onResult(List list) {
                view.dismissDialog();
                view.showCustomerTags(list);
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
            }
        }));
    }

    @Override
    public void checkAddCustomerTag() {
        view.showLoadingDialog("");
        addDisposable(dataManager.checkAddCustomerTag(new ResultCallback<CommonResponse>() {
            @Override
            public void onResult(CommonResponse commonResponse) {
                view.dismissDialog();
                // An empty msg means adding is allowed. Any text is a refusal, shown to the user
                // instead of the add dialog.
                if (TextUtils.isEmpty(commonResponse.msg)) {
                    view.showAddCustomerTagDialog();
                } else {
                    view.showMessage(commonResponse.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
            }
        }));
    }

    @Override
    public void checkCustomerTagUse(CustomerTag customerTag) {
        view.showLoadingDialog("");
        addDisposable(dataManager.loadCustomerTagUse(customerTag.tagId, new ResultCallback<CustomerTagUseRes>() {
            @Override
            public void onResult(CustomerTagUseRes commonResponse) {
                view.dismissDialog();
                // The tag is passed along with its usage counts so the confirm dialog can name it
                // and delete it by id.
                view.showDeleteConfirm(customerTag, commonResponse);
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
            }
        }));
    }

    @Override
    public void deleteCustomerTag(long tagId) {
        view.showLoadingDialog("");
        addDisposable(dataManager.deleteCustomerTag2(tagId, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp voidResp) {
                loadCustomerTags();
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
            }
        }));
    }

    @Override
    public void updateCorporationSetting(CorporationSetting setting) {
        view.showLoadingDialog("");
        addDisposable(dataManager.updateCorporationSetting4(setting, new ResultCallback<CorporationSetting>() {
            @Override
            public void onResult(CorporationSetting corp) {
                view.dismissDialog();
                // The returned setting, not the one sent, becomes the screen's setting.
                view.showCorporationSetting(corp);
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
                // The user already moved the switch, so redrawing from the unchanged setting moves
                // it back.
                view.refreshEditState();
            }
        }));
    }

    @Override
    public void saveCustomerTag(CustomerTag customerTag) {
        view.showLoadingDialog("");
        addDisposable(dataManager.addOrUpdateCustomerTag2(customerTag, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp resp) {
                loadCustomerTags();
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
            }
        }));
    }

    @Override
    public void checkCloseCustomerTag(CorporationSetting customerSetting) {
        view.showLoadingDialog("");
        // The flag-cleared setting is not sent with this check. It is kept for the confirm dialog
        // that may follow.
        addDisposable(dataManager.checkCloseCustomerTag2(new ResultCallback<Integer>() {
            @Override
            public void onResult(Integer count) {
                view.dismissDialog();
                // Any positive count blocks closing: a message is shown and the switch reverts. A
                // count of zero leads to the confirm dialog.
                if (count > 0) {
                    view.showMessage(view.getContext().getString(R.string.can_not_close_customer_tag_hint));
                    view.refreshEditState();
                } else {
                    view.showCloseConfirm(customerSetting);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
                view.refreshEditState();
            }
        }));
    }
}
