package com.cytatix.operator.biz.offline.upload;

import android.content.Intent;

import app.base.ThreadManager;
import app.core.OperatorConfig;
import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.databinding.ActivityUploadOrderBinding;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.manager.offline.OfflineManager2;
import com.cytatix.operator.manager.offline.OfflineManagerRegistry;
import com.cytatix.operator.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

public class UploadOrderActivity extends UploadOrderBaseActivity {
    @Inject
    UploadOrderPresenter presenter;

    @Override
    protected ActivityUploadOrderBinding createBinding() {
        return ActivityUploadOrderBinding.inflate(getLayoutInflater());
    }

    @Override
    protected UploadOrderPresenter createPresenter() {
        // Null until injectActivity has run from the context-available callback; the base class
        // must not ask for the presenter earlier.
        return presenter;
    }

    @Override
    protected void initData() {
        // The sync chain starts here: clear cart, then fetch config, then upload orders.
        showLoadingDialog("");
        presenter.clearCartAndSync();
    }

    /**
     * Ends the flow either way: posts a cart-changed event so listeners re-read the cart, then
     * closes the host activity.
     */
    public void onSyncFailed(String msg) {
        dismissDialog();
        ToastUtils.showShort(msg);
        ThreadManager.getInstance().postEvent(new OfflineManager2.ShoppingCartChangedEvent());
        hostActivity.finish();
    }

    public void onSyncSucceeded() {
        dismissDialog();
        // Written before the restart so that DataLoadingActivity reads the non-offline value.
        DataManager.getInstance().putObject("local.offline.model", false);
        EventBus.getDefault().removeStickyEvent(OfflineCorpManager.FlagHolder.class);
        OperatorConfig.setOfflineMode(false);
        Intent intent = new Intent(hostActivity, DataLoadingActivity.class);
        // CLEAR_TASK with NEW_TASK removes every activity in the current task, so the app restarts
        // at DataLoadingActivity with the offline flag already cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // Deferred by 2000 ms rather than run inline, so the offline managers are torn down only
        // after the cleared task and DataLoadingActivity have been started.
        ThreadManager.getInstance().scheduleDelayed(UploadOrderActivity::clearOfflineCart, 2000);
        finish();
    }

    private static void clearOfflineCart() {
        OfflineManagerRegistry.getInstance().destroyAll();
    }
}
