/*
 * Presenter for the outbound-mode settings screen. It casts its view to OutWarehouseWayActivity
 * for every callback. Opening and closing both go through updateStockMode, which reloads the
 * setting through loadProductSetting on success. validateSetting runs checkFastStockManager and
 * sends the result to one of two dialogs. Failed updates and failed checks call refreshStockIcons
 * on the view.
 */
package app.presenter.outwarehouse;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.biz.more.setting.outwarehouseway.OutWarehouseWayActivity;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.paifa.operator.R;

import app.base.ResultCallback;

/**
 * Each request first shows a dialog through showLoadingDialog(""), and its callbacks dismiss it. After an
 * update succeeds, the dismissal happens in loadProductSetting's callback.
 */
public class OutWarehouseWayPresenter extends BasePresenter {
    /** 关闭出库方式 */
    public void closeOutWarehouseWay(ProductSetting productSetting){
        // Passes false, while openOutWarehouseWay passes true, so both share one request path and
        // one set of callbacks.
        updateStockMode(productSetting, false);
    }

    /** 开启出库方式 */
    public void openOutWarehouseWay(ProductSetting productSetting){
        updateStockMode(productSetting, true);
    }

    /**
     * 修改库存设置
     */
    private void updateStockMode(ProductSetting productSetting, boolean open){
        ((OutWarehouseWayActivity)view).showLoadingDialog("");
        // The open flag and the setting go to updateProductFlagWithForce, and the returned object
        // is registered through addDisposable.
        addDisposable(DIProvider.getStockManager().getSyncManager().updateProductFlagWithForce(productSetting, open, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp voidResp) {
                // 统计：库存模式切换
                StatisticsUtils.onEvent("Set_Warehouse_OutboundwayMod");
                // 重新加载出库方式
                loadProductSetting();
                // The toast shows right after the reload starts; it does not wait for the reload
                // to finish.
                ToastUtils.showShortRes(R.string.stock_mode_switch_succeed);
                // Of all the callbacks, only this one checks the view for null before using it.
                if(view != null){
                    ((OutWarehouseWayActivity)view).markNeedRefreshOnExit();
                }
            }

            @Override
            public void onError(Throwable e) {
                ((OutWarehouseWayActivity)view).dismissDialog();
                ((OutWarehouseWayActivity)view).refreshStockIcons();
                // wrap turns any Throwable into an ApiException, so its code can be compared.
                ApiException exception = ApiException.wrap(e);
                // Only these two codes show the server message in a one-button dialog. Other
                // errors end after the icons refresh, with no message.
                if (exception.getCode() == 150059
                        || exception.getCode() == 150058) {
                    ((OutWarehouseWayActivity)view).showOneButtonDialog(exception.getMsg());
                }
            }
        }));
    }


    /** 加载出库方式 */
    public void loadProductSetting(){
        ((OutWarehouseWayActivity)view).showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getSyncManager().fetchProductSetting(new ResultCallback<ProductSetting>() {
            @Override
            public void onResult(ProductSetting setting) {
                ((OutWarehouseWayActivity)view).dismissDialog();
                ((OutWarehouseWayActivity)view).onProductSettingLoaded(setting);
            }

            // If the fetch fails, goBack leaves the screen, since there is no setting to show.
            @Override
            public void onError(Throwable e) {
                ((OutWarehouseWayActivity)view).dismissDialog();
                ((OutWarehouseWayActivity)view).goBack();
            }
        }));
    }

    /** 校验出库方式设置 */
    public void validateSetting(ProductSetting productSetting){
        ((OutWarehouseWayActivity)view).showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getSyncManager().checkFastStockManager(new ResultCallback<ValidateResult>() {
            @Override
            public void onResult(ValidateResult result) {
                ((OutWarehouseWayActivity)view).dismissDialog();
                // True opens showFastStockDialog; false opens showSwitchConfirmDialog with
                // result.msg. Both get the caller's productSetting unchanged.
                if (result.result) {
                    ((OutWarehouseWayActivity)view).showFastStockDialog(productSetting);
                } else {
                    ((OutWarehouseWayActivity)view).showSwitchConfirmDialog(result.msg, productSetting);
                }
            }

            // A failed check shows no message; the dialog is only dismissed and the icons
            // refreshed.
            @Override
            public void onError(Throwable e) {
                ((OutWarehouseWayActivity)view).dismissDialog();
                ((OutWarehouseWayActivity)view).refreshStockIcons();
            }
        }));
    }
}
