/*
 * Drives the supplier detail screen. Each action asks a sync or stock manager from DIProvider for
 * a request with a ResultCallback, hands the returned disposable to addDisposable and sends the
 * answer to a method on the activity. Most error paths go through handleError, which shows a tip
 * only for a fixed set of API codes and drops the rest. attachView also subscribes the presenter
 * to EventBus and onDestroy unsubscribes it, so a DeleteEvent posted while the screen is alive
 * either closes the page or reloads the supplier.
 */
package com.cytatix.operator.biz.supplier.detail;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.SettingSupplier;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.SupplierExtend;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.ClearDebtOrderRequest;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.paifa.operator.R;

import app.base.ResultCallback;
import app.base.ThreadManager;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Every callback casts view to SupplierDetailActivity, so this presenter works only with that
 * view. Each request opens with showLoadingDialog("") and dismisses on every callback path; clearDebt's
 * success leaves the dismiss to the delayed reload.
 */
public class SupplierDetailPresenter extends BasePresenter {
    /**
     * Passed as the code list to checkDeleteSupplier2 and deleteSuppliers. 230028 is also one of
     * the codes handleError turns into a tip.
     */
    private List errorCodes = Collections.singletonList(230028);

    /**
     * Sends cancelSupply for the id. On success the activity is told through onCanceled; errors
     * only dismiss the dialog and show no tip.
     */
    public void deleteSupplier(long id) {
        ((SupplierDetailActivity) view).showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getSyncManager()
                .cancelSupply(id, new ResultCallback<VoidResp>() {
                    @Override
                    public void onSuccess(VoidResp result) {
                        ((SupplierDetailActivity) view).dismissDialog();
                        ((SupplierDetailActivity) view).onCanceled();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ((SupplierDetailActivity) view).dismissDialog();
                    }
                }));
    }

    /**
     * Runs checkCancelSupply2 with code 230075. On success it formats the supplier name into the
     * confirmation text and shows the disqualify dialog.
     */
    public void cancelSupplyProduct(Supplier supplier) {
        ((SupplierDetailActivity) view).showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getSyncManager()
                .checkCancelSupply2(supplier.supplierId, Collections.singletonList(230075), new ResultCallback<VoidResp>() {
                    @Override
                    public void onSuccess(VoidResp result) {
                        ((SupplierDetailActivity) view).dismissDialog();
                        ((SupplierDetailActivity) view).showDisqualifyDialog(String.format(((SupplierDetailActivity) view).getString(R.string.supplier_cancel_supply_product_tips), supplier.supplierName));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ((SupplierDetailActivity) view).dismissDialog();
                        ApiException exception = ApiException.wrap(throwable);
                        // Only 230075 shows the server message here, because handleError is not
                        // called. For example, a 100005 error shows nothing on this path.
                        if (exception.getCode() == 230075) {
                            ((SupplierDetailActivity) view).showTipDialog(exception.getMsg());
                        }
                    }
                }));
    }

    /**
     * Runs checkDeleteSupplier2 first. A successful check opens the delete confirmation dialog
     * instead of deleting anything directly.
     */
    public void deleteOrders(long id) {
        ((SupplierDetailActivity) view).showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getSyncManager()
                .checkDeleteSupplier2(id, errorCodes, new ResultCallback<VoidResp>() {
                    @Override
                    public void onSuccess(VoidResp result) {
                        ((SupplierDetailActivity) view).dismissDialog();
                        ((SupplierDetailActivity) view).showDeleteDialog(((SupplierDetailActivity) view).getString(R.string.have_order_delete_confirm));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ((SupplierDetailActivity) view).dismissDialog();
                        handleError(throwable);
                    }
                }));
    }

    /**
     * Uses the stock manager's own manager rather than the sync manager. On success the loading
     * dialog stays open until the reload answers.
     */
    public void clearDebt(ClearDebtOrderRequest request, Supplier supplier) {
        ((SupplierDetailActivity) view).showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getStockManager()
                .clearDebtStockOrder2(request, new ResultCallback<VoidResp>() {
                    @Override
                    public void onSuccess(VoidResp result) {
                        // Reloads 2000 ms later through ThreadManager. loadSupplier then calls
                        // showLoadingDialog("") again and dismisses when it answers.
                        ThreadManager.getInstance()
                                .scheduleDelayed(() -> reloadSupplier(supplier), 2000L);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ((SupplierDetailActivity) view).dismissDialog();
                        handleError(throwable);
                    }
                }));
    }

    /**
     * Uses only supplierId from the passed supplier.
     */
    private void reloadSupplier(Supplier supplier) {
        loadSupplier(supplier.supplierId);
    }

    /**
     * Wraps any throwable with ApiException.wrap. For example, code 380008 shows its message in a
     * tip dialog, while a code outside the four listed falls to default and nothing is shown.
     */
    public void handleError(Throwable throwable) {
        ApiException exception = ApiException.wrap(throwable);
        switch (exception.getCode()) {
            case 100005:
            case 230028:
            case 380008:
            case 380018:
                ((SupplierDetailActivity) view).showTipDialog(exception.getMsg());
                break;
            default:
                break;
        }
    }

    /**
     * Sends deleteSuppliers with errorCodes. On success the activity's onDeleteSuccess runs.
     */
    public void updateSupplierStatus(long id) {
        ((SupplierDetailActivity) view).showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getSyncManager()
                .deleteSuppliers(id, errorCodes, new ResultCallback<VoidResp>() {
                    @Override
                    public void onSuccess(VoidResp result) {
                        ((SupplierDetailActivity) view).dismissDialog();
                        ((SupplierDetailActivity) view).onDeleteSuccess();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ((SupplierDetailActivity) view).dismissDialog();
                        handleError(throwable);
                    }
                }));
    }

    /**
     * On failure the page is closed, so the screen is never left without a supplier.
     */
    public void loadSupplier(long id) {
        ((SupplierDetailActivity) view).showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getSyncManager()
                .getSupplierDetail(id, new ResultCallback<SupplierExtend>() {
                    @Override
                    public void onSuccess(SupplierExtend supplier) {
                        ((SupplierDetailActivity) view).dismissDialog();
                        ((SupplierDetailActivity) view).showSupplierDetail(supplier);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ((SupplierDetailActivity) view).dismissDialog();
                        ((SupplierDetailActivity) view).closePage();
                    }
                }));
    }

    /**
     * Registers the view with the base presenter first, then subscribes this presenter to EventBus
     * so onSupplierUpdateEvent receives events.
     */
    public void attachView(SupplierDetailActivity activity) {
        super.register(activity);
        EventBus.getDefault().register(this);
    }

    /**
     * Routes the base-class registration through attachView so the EventBus subscription always
     * happens. Any view that is not a SupplierDetailActivity fails the cast.
     */
    @Override
    public void register(BaseView vBase) {
        attachView((SupplierDetailActivity) vBase);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing after the base cleanup stops events from reaching a destroyed view.
        EventBus.getDefault().unregister(this);
    }

    /**
     * With no threadMode given, runs on the thread that posted the event.
     */
    @Subscribe
    public void onSupplierUpdateEvent(BasicDataManager.DeleteEvent deleteEvent) {
        if (deleteEvent.action == 3) {
            ((SupplierDetailActivity) view).closePage();
            return;
        }
        // Any action other than 3 reloads by the event's id. For example, action 1 with id 42
        // calls loadSupplier(42).
        loadSupplier(deleteEvent.id);
    }

    /**
     * type is passed unchanged to onSettingLoaded so the activity knows which request the settings
     * answer.
     */
    public void loadSettings(long supplierId, int type) {
        ((SupplierDetailActivity) view).showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getSyncManager()
                .querySettingSupplier(supplierId, new ResultCallback<SettingSupplier>() {
                    @Override
                    public void onSuccess(SettingSupplier settingSupplier) {
                        ((SupplierDetailActivity) view).dismissDialog();
                        ((SupplierDetailActivity) view).onSettingLoaded(settingSupplier, type);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ((SupplierDetailActivity) view).dismissDialog();
                        handleError(throwable);
                    }
                }));
    }

    public void saveSettings(SettingSupplier request) {
        ((SupplierDetailActivity) view).showLoadingDialog("");
        // Overwrites the caller's corpId with the session's value before the request is sent,
        // changing the passed object.
        request.corpId = UserSession.getInstance().getSessionExt().getCorpId();
        addDisposable(DIProvider.getStockManager().getSyncManager()
                .saveSettingSupplier(request, new ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        ((SupplierDetailActivity) view).dismissDialog();
                        ((SupplierDetailActivity) view).reloadSettings();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ((SupplierDetailActivity) view).dismissDialog();
                        handleError(throwable);
                    }
                }));
    }

}
