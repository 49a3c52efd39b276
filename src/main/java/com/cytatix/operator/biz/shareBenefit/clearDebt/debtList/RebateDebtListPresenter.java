/*
 * Presenter for the debt list. It fetches rebate orders, inserts month headers among them and
 * keeps two maps so that selection can flow between a month and its orders. groupOrders rebuilds
 * headerChildren (header to its orders) and orderHeaders (order to its header) on every load.
 * toggleOrder and toggleMonth read these maps to keep the isChoose flags of headers and orders
 * consistent. getSelectedMoney, hasSelectedOrder and buildRebateReq summarize the selection and
 * count only chosen rows of item type 0. Every call on the view casts it to
 * RebateDebtListActivity.
 */
package com.cytatix.operator.biz.shareBenefit.clearDebt.debtList;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.QrcodeRebateCustomer;
import com.cytatix.operator.pojo.RebateOrder;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.PayUpRebateReq;
import com.cytatix.operator.utils.DatePickerUtil;
import com.cytatix.operator.utils.DateUtils;
import com.paifa.operator.R;

import app.base.ResultCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RebateDebtListPresenter extends BasePresenter {
    /**
     * Keys are the header objects created in groupOrders; each value lists that month's orders in
     * load order.
     */
    private Map<RebateOrder, List<RebateOrder>> headerChildren = new HashMap();
    private Map<RebateOrder, RebateOrder> orderHeaders = new HashMap();

    /**
     * Presets for the date picker; this_year, type 8, is the only one created with true.
     */
    public List getDateRangeItems() {
        List dates = new ArrayList();
        dates.add(new DatePickerUtil.DateRangeItem(((RebateDebtListActivity) view).getString(R.string.today), false,
                2));
        dates.add(new DatePickerUtil.DateRangeItem(((RebateDebtListActivity) view).getString(R.string.last_day), false,
                3));
        dates.add(new DatePickerUtil.DateRangeItem(((RebateDebtListActivity) view).getString(R.string.this_month), false,
                4));
        dates.add(new DatePickerUtil.DateRangeItem(((RebateDebtListActivity) view).getString(R.string.season), false,
                6));
        dates.add(new DatePickerUtil.DateRangeItem(((RebateDebtListActivity) view).getString(R.string.this_year), true,
                8));

        return dates;
    }

    public PayUpRebateReq buildRebateReq(List orders, QrcodeRebateCustomer customer) {
        PayUpRebateReq rebateReq = new PayUpRebateReq();
        rebateReq.companyName = customer.companyName;
        rebateReq.customerId = customer.customerId;
        rebateReq.customerName = customer.customerName;
        rebateReq.corpId = DIProvider.getProductManager().getSessionExt().getCorpId();
        for (int i = 0; i < orders.size(); i++) {
            RebateOrder order = (RebateOrder) orders.get(i);
            // Only chosen order rows add their ids; headers are skipped even when they are chosen.
            if (order.itemType == 0 && order.isChoose) {
                rebateReq.qrcodeRebateId.add(order.qrcodeRebateId);
            }
        }

        return rebateReq;
    }

    public void loadOrders(long customerId, long startDate, long endDate) {
        ((RebateDebtListActivity) view).showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getFinanceManager().fetchRebateOrders(customerId, startDate, endDate,
                new ResultCallback<List<RebateOrder>>() {
                    @Override
                    public void onResult(List<RebateOrder> orders) {
                        ((RebateDebtListActivity) view).dismissDialog();
                        ((RebateDebtListActivity) view).showOrders(groupOrders(orders));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ((RebateDebtListActivity) view).dismissDialog();
                        // Only the two lock error codes open a dialog; other errors just close the
                        // loading dialog.
                        handleError(throwable);
                    }
                }));
    }

    public double getSelectedMoney(List orders) {
        double money = 0;
        for (int i = 0; i < orders.size(); i++) {
            RebateOrder order = (RebateOrder) orders.get(i);
            if (order.itemType == 0 && order.isChoose) {
                // Plain double addition; for example, chosen orders of 3.2 and 1.8 add up to 5.0
                // before display formatting.
                money += order.money;
            }
        }

        return money;
    }

    public boolean hasSelectedOrder(List orders) {
        for (int i = 0; i < orders.size(); i++) {
            RebateOrder order = (RebateOrder) orders.get(i);
            if (order.itemType == 0 && order.isChoose) {
                return true;
            }
        }

        return false;
    }

    public void toggleOrder(RebateOrder order) {
        // The order is flipped first, then its header is recomputed. The header is chosen only
        // when every order under it is chosen: with two of three orders chosen, choosing the third
        // selects the header, and unchoosing any one clears it.
        order.isChoose = !order.isChoose;

        RebateOrder header = orderHeaders.get(order);
        if (header == null) {
            return;
        }

        List<RebateOrder> children = headerChildren.get(header);
        if (children == null) {
            return;
        }

        boolean allSelected = true;
        for (RebateOrder rebateOrder : children) {
            if (!rebateOrder.isChoose) {
                allSelected = false;
                break;
            }
        }

        header.isChoose = allSelected;
    }

    @SuppressWarnings("all")
    private List groupOrders(List<RebateOrder> orders) {
        // Clearing both maps drops the links from the previous load, so objects from an old list
        // no longer affect selection.
        headerChildren.clear();
        orderHeaders.clear();

        List<RebateOrder> beanList = new ArrayList<>();
        // This placeholder is never added to the list or to the maps; it only supplies a
        // createTime for the first order to be compared against.
        RebateOrder currentHeader = new RebateOrder();

        for (int i = 0; i < orders.size(); i++) {
            RebateOrder order = orders.get(i);
            // A header is inserted whenever an order's month differs from the current header's
            // month, so the input is expected to be ordered by month. For example, orders in
            // March, March and April give header(March), order, order, header(April), order; if
            // months interleave, the same month gets several headers.
            if (!DateUtils.isSameMonth(new Date(order.createTime), new Date(currentHeader.createTime))) {
                currentHeader = createHeader(order);
                beanList.add(currentHeader);
                headerChildren.put(currentHeader, new ArrayList<>());
            }

            beanList.add(order);
            List<RebateOrder> parent = headerChildren.get(currentHeader);
            parent.add(order);
            orderHeaders.put(order, currentHeader);
        }

        return beanList;
    }

    private RebateOrder createHeader(RebateOrder order) {
        RebateOrder header = new RebateOrder();
        header.itemType = 1;
        // The header takes its first order's createTime, which setTime shows as year and month and
        // which later orders are compared against.
        header.createTime = order.createTime;

        return header;
    }

    public void toggleMonth(RebateOrder month) {
        // Only headers from the latest groupOrders call are keys, so any other row returns
        // unchanged.
        List<RebateOrder> children = headerChildren.get(month);
        if (children == null) {
            return;
        }

        month.isChoose = !month.isChoose;

        for (RebateOrder order : children) {
            // Every order under the header takes the header's new state; for example, an unchosen
            // header with one chosen order becomes chosen, and then all of its orders are chosen.
            order.isChoose = month.isChoose;
        }
    }

    public void loadCustomerInfo(QrcodeRebateCustomer customer) {
        addDisposable(DIProvider.getStockManager().getFinanceManager().unlockRebate2(customer.customerId,
                null));
    }

    private void handleError(Throwable throwable) {
        // The throwable is wrapped so that its logic error code can be checked against the lock
        // error codes.
        ApiException apiException = ApiException.wrap(throwable);
        switch (apiException.getCode()) {
            case ApiException.LogicErrorCode.REBATE_GET_LOCK_ERROR:
            case ApiException.LogicErrorCode.REBATE_GET_LOCK_FAILED:
                ((RebateDebtListActivity) view).showErrorDialog(apiException.getRespMsg());
                break;
            default:
                break;
        }
    }
}
