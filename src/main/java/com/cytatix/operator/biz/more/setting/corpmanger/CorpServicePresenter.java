/*
 * Drives the corporation service screen. loadServiceList fetches the service fees, hands them to
 * the view and then chains into loadCorporation, which shows the corporation and, unless
 * corpVersion1 is 2, starts the paged port list through loadPageList. createOrderFromTemplate
 * loads a fee template, builds an order from its first product and passes it to
 * submitServiceOrder, whose result sends the view to payOrder. Every callback casts the registered
 * view to CorpServiceActivity, so the presenter only works with that view. Between register and
 * onDestroy the presenter listens on the default EventBus, and each service order update event
 * restarts the whole load chain.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.ServiceFee;
import com.cytatix.operator.pojo.ServiceFeeTemplate;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.AddServiceOrderReq;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;
import app.base.ThreadManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CorpServicePresenter extends BasePresenter {

    private BasicDataManager serviceApi;

    /**
     * Handle returned by the pager's addViewOption; it stays null until loadPageList first runs,
     * and onDestroy uses it to detach from the pager.
     */
    private PageViewOption pageSubscription;

    /**
     * Port pager taken from serviceApi in the constructor; loadPageList subscribes to it and
     * refreshes it.
     */
    private PagedLoader dataRepo;

    @Inject
    CorpServicePresenter(BasicDataManager httpCorpService) {
        this.serviceApi = httpCorpService;
        this.dataRepo = this.serviceApi.getPortPager();
    }

    public void loadServiceList() {
        addDisposable(serviceApi.loadServiceFeeList(new ResultCallback<List<ServiceFee>>() {
            @Override
            public void onResult(List<ServiceFee> result) {
                taskFinished(result);
            }

            // The corporation is only requested after the fee list has been delivered, so a failed
            // fee load never reaches loadCorporation.
            private void taskFinished(List<ServiceFee> result) {
                ((CorpServiceActivity) view).setServiceFees(result);
                loadCorporation();
            }

            // Any failure to load the list closes the screen.
            @Override
            public void onError(Throwable t) {
                ((CorpServiceActivity) view).finish();
            }
        }));
    }

    /**
     * Registered on EventBus with the view, so a paid or opened service reloads the list; onDestroy
     * undoes it.
     */
    @Override
    public void register(BaseView view) {
        super.register(view);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Null when loadPageList never ran, for example when corpVersion1 was 2 or the corporation
        // load failed.
        if (pageSubscription != null) {
            dataRepo.removeViewOption(pageSubscription);
        }
    }

    @Subscribe
    public void onServiceOrderUpdate(BasicDataManager.ServiceOrderUpdateEvent event) {
        // EventBus delivers to a plain @Subscribe method on the posting thread, so the reload is
        // moved to the main thread before its callbacks touch the view.
        ThreadManager.getInstance().runOnMain(() -> loadServiceList());
    }

    public void submitServiceOrder(AddServiceOrderReq req) {
        addDisposable(serviceApi.addServiceOrder(req, new ResultCallback<Long>() {
            @Override
            public void onResult(Long result) {
                taskFinished(result);
            }

            // The loading dialog shown by createOrderFromTemplate is closed before payment starts
            // with the server's order ID.
            private void taskFinished(Long orderId) {
                ((CorpServiceActivity) view).dismissDialog();
                ((CorpServiceActivity) view).payOrder(orderId);
            }

            @Override
            public void onError(Throwable t) {
                ((CorpServiceActivity) view).dismissDialog();

                ApiException exception = ApiException.wrap(t);

                // Only this error code shows the server message to the user; any other failure
                // just closes the loading dialog.
                if (exception.getCode() == 610030) {
                    ((CorpServiceActivity) view).showMessageDialog(exception.getMsg());
                }
            }
        }));
    }

    /**
     * The loading dialog stays up until the template load fails or submitServiceOrder reports
     * back.
     */
    public void createOrderFromTemplate(long templateId) {
        ((CorpServiceActivity) view).showLoadingDialog("");
        addDisposable(serviceApi.loadServeFeeTemplate(templateId, new ResultCallback<ServiceFeeTemplate>() {
            @Override
            public void onResult(ServiceFeeTemplate result) {
                taskFinished(result);
            }

            // Only the first product detail of the template is used, so the template must hold at
            // least one; with an empty list get(0) throws.
            private void taskFinished(ServiceFeeTemplate result) {
                String corpPhone = DIProvider.getStockManager().getSyncManager().getCorporation().getAdminAccount();

                AddServiceOrderReq req = new AddServiceOrderReq();
                req.corpId = DIProvider.getProductManager().getSessionExt().getCorpId();
                req.corpName = DIProvider.getProductManager().getSessionExt().getCorpName();
                // A new sequence is generated for every order built here.
                req.sequence = DataManager.getInstance().generateId(ModelType.PORT);
                req.staffId = DIProvider.getProductManager().getStaff().staffId;
                req.corpPhone = corpPhone;
                req.staffName = DIProvider.getProductManager().getStaff().staffName;
                req.templteId = result.productDetails.get(0).templateId;
                // Total and paid amount both equal the one product's price because the order
                // carries a quantity of 1.
                req.totalAmount = result.productDetails.get(0).productPrice;
                req.factAmount = result.productDetails.get(0).productPrice;
                req.products = new ArrayList<>();
                AddServiceOrderReq.ProductsBean productsBean = new AddServiceOrderReq.ProductsBean();
                productsBean.productId = result.productDetails.get(0).productId;
                productsBean.productName = result.productDetails.get(0).productName;
                productsBean.productPrice = result.productDetails.get(0).productPrice;
                productsBean.templteDetailId = result.productDetails.get(0).detailId;
                productsBean.serviceType = result.productDetails.get(0).serviceExecType;
                productsBean.quantity = 1;
                req.products.add(productsBean);
                CorpServicePresenter.this.submitServiceOrder(req);
            }

            @Override
            public void onError(Throwable t) {
                ((CorpServiceActivity) view).dismissDialog();
            }
        }));
    }

    public void loadCorporation() {
        addDisposable(serviceApi.loadCorporation(new ResultCallback<Corporation>() {
            @Override
            public void onResult(Corporation result) {
                taskFinished(result);
            }

            private void taskFinished(Corporation result) {
                ((CorpServiceActivity) view).updateCorpInfo(result);
                // With corpVersion1 equal to 2 the port list is cleared and no paging starts; any
                // other value loads the pages.
                if (result.corpVersion1 == 2) {
                    ((CorpServiceActivity) view).setPortList(null);
                } else {
                    loadPageList();
                }
            }

            @Override
            public void onError(Throwable t) {
                ((CorpServiceActivity) view).finish();
            }
        }));
    }

    public void loadPageList() {
        // The view option is added only once per presenter; later calls, such as reloads triggered
        // by an update event, skip straight to refresh and reuse the same callback.
        if (pageSubscription == null) {
            PageRequest request = new PageRequest();
            // One page holds up to 200 entries.
            request.pageSize = 200;
            pageSubscription = dataRepo.addViewOption(request, new ResultCallback<PageViewOption<Long>>() {
                @Override
                public void onResult(PageViewOption<Long> result) {
                    taskFinished(result);
                }

                private void taskFinished(PageViewOption<Long> result) {
                    ((CorpServiceActivity) view).setPortList(result.items);
                }

                @Override
                public void onError(Throwable t) {
                    ((CorpServiceActivity) view).setPortList(null);
                }
            });
        }

        addDisposable(dataRepo.refresh());
    }
}
