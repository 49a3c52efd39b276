/*
 * Presenter for the port detail screen, which loads a port by id through BasicDataManager, shows
 * it on the attached PortDetailActivity, and unbinds ports. attachActivity stores the view and
 * subscribes this presenter to the default EventBus, and onDestroy unsubscribes it. A
 * ServiceOrderUpdateEvent triggers a reload of the activity's current port one second later.
 * Unbinding the port held in the session resets the session's port fields and logs the staff out;
 * unbinding any other port just reloads its detail. Every asynchronous call's disposable is passed
 * to addDisposable.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.Port;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.paifa.operator.R;

import javax.inject.Inject;

import app.base.ResultCallback;
import app.base.ThreadManager;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PortDetailPresenter extends BasePresenter {

    private BasicDataManager pages;

    @Inject
    public PortDetailPresenter(BasicDataManager pages) {
        this.pages = pages;
    }

    /**
     * Reads portId from the view at call time, so it reloads whichever port the activity currently
     * shows.
     */
    private void reloadPort() {
        loadPort(((PortDetailActivity)view).portId);
    }

    @Override
    public void register(BaseView view) {
        // Routes the generic register through attachActivity so that both entry points subscribe
        // to EventBus; a view that is not a PortDetailActivity fails the cast with
        // ClassCastException.
        attachActivity((PortDetailActivity) view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in attachActivity; EventBus keeps a reference to this
        // presenter until it is unregistered.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onServiceOrderUpdate(BasicDataManager.ServiceOrderUpdateEvent event) {
        // Schedules the reload 1000 ms later instead of running it inside the event callback.
        addDisposable(ThreadManager.getInstance().scheduleDelayed(() -> reloadPort(),
                1000L));
    }

    /**
     * 当前切换的端口被解绑后，刷新端口状态
     */
    public void refreshPortStatus() {
        // On success it dismisses the dialog, clears the local staff session, then navigates to
        // staff switching; on error it only dismisses the dialog and leaves the local session
        // intact.
        addDisposable(DIProvider.getProductManager().logoutStaff(new ResultCallback<Void>() {

            @Override
            public void onResult(Void aVoid) {
                ((PortDetailActivity)view).dismissDialog();
                DIProvider.getProductManager().logoutStaffLocal();
                ((PortDetailActivity)view).navigateToSwitchStaff();
            }

            @Override
            public void onError(Throwable throwable) {
                ((PortDetailActivity)view).dismissDialog();
            }
        }));
    }

    public void loadPort(long portId) {
        ((PortDetailActivity)view).showLoadingDialog("");
        // Both outcomes dismiss the loading dialog shown just above; a failure also finishes the
        // activity, so a port that cannot be loaded closes the screen.
        addDisposable(pages.getPortDetail2(portId, new ResultCallback<Port>() {
            @Override
            public void onResult(Port port) {
                ((PortDetailActivity)view).dismissDialog();
                ((PortDetailActivity)view).showPortDetail(port);
            }

            @Override
            public void onError(Throwable throwable) {
                ((PortDetailActivity)view).dismissDialog();
                ((PortDetailActivity)view).finish();
            }
        }));
    }

    public void attachActivity(PortDetailActivity view) {
        // Sets view first, because event handlers such as reloadPort read view and could run as
        // soon as the subscription exists.
        super.register(view);
        EventBus.getDefault().register(this);
    }

    public void unbindPort(long portId) {
        ((PortDetailActivity)view).showLoadingDialog("");
        // The success path leaves the loading dialog open: refreshPortStatus dismisses it, or
        // loadPort shows another and dismisses it.
        addDisposable(pages.unbindPort(portId, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp voidResp) {
                ((PortDetailActivity)view).showToastResId(R.string.un_bind_success);
                // 当前正在切换过去的端口被解绑
                if (portId == DIProvider.getProductManager().getSessionExt().getPortId()) {
                    // Resets port id, code and status to zero; for example, unbinding port 42
                    // while the session holds port 42 clears all three, while unbinding port 7
                    // leaves the session unchanged.
                    DIProvider.getProductManager().getSessionExt().setPortId(0L);
                    DIProvider.getProductManager().getSessionExt().setPortCode(0);
                    DIProvider.getProductManager().getSessionExt().setPortStatus(0);
                    // 刷新服务器端端口状态
                    refreshPortStatus();
                } else { // 刷新端口信息
                    // The port is still bound elsewhere, so only its detail needs refreshing.
                    loadPort(portId);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                ((PortDetailActivity)view).dismissDialog();
            }
        }));
    }
}
