/*
 * Shows a paged, filterable list of orders with one tab per order type, a date-range filter, a
 * handler-person filter, a side filter dialog, a search box and a summary panel of totals. Every
 * filter change writes into the single shared orderRequest and asks the presenter to reload, and
 * the presenter reports back through onOrdersLoaded, onStatisticsLoaded, updateTabBadges and the
 * dialog methods. onPreInit must run before initData and onPostInit, because it creates the lists
 * and the request they use. EventBus events keep rows, print counts, the customer filter and the
 * tab set in step with changes made elsewhere.
 */
package com.cytatix.operator.biz.order.orderlist;

import view.animation.Hideable;
import view.animation.HideableBuilder;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.annimon.stream.Stream;

import app.base.ThreadManager;
import app.model.Selectable;
import logging.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.flyco.tablayout.listener.OnTabSelectListener;

import com.cytatix.operator.adapter.ViewPagerAdapter;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.delivery.express.InputExpressActivity;
import com.cytatix.operator.biz.order.MainOrdersFragment;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.common.date.DateRangeHelper;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.common.date.DateRangePicker;
import com.cytatix.operator.databinding.FragmentOrderlistBinding;
import com.cytatix.operator.entity.MenuBean;
import com.cytatix.operator.entity.OrderTypeBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.pojo.DvyProductBatchWarehouse;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.SaleEvent;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.SiteCorp;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.OrderPageRequest;
import com.cytatix.operator.remote.model.response.OrderStatisticsResp;
import com.cytatix.operator.remote.model.response.PendingOrderStatsResp;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.ModuleFlagChecker;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ScreenUtils2;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SimpleFragment;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.UsingWarehouseTransferDialog;
import com.cytatix.operator.widget.filter.FilterItem;
import com.cytatix.operator.widget.filter.FilterRightDialog;
import com.cytatix.operator.widget.history.HistoryController;
import com.cytatix.operator.widget.popwindow.OrderTypePopupWindow;
import com.cytatix.operator.widget.popwindow.SimpleListPopupWindow;
import com.cytatix.operator.widget.summary.SummaryItem;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the order list's view: row and menu actions are turned into presenter calls (deliver,
 * edit, void, status change), and presenter results are turned back into list, summary, badge and
 * dialog updates.
 */
public class OrderListFragment extends OrderListFragmentBase implements View.OnClickListener {
    @Inject
    OrderListPresenter injectedPresenter;
    @Inject
    UserSession permissionManager;
    @Inject
    ModuleFlagChecker moduleFlagChecker;

    /**
     * The list given to the adapter in initData; onOrdersLoaded and reloadTab change it in place,
     * so the adapter keeps seeing the same object.
     */
    private List orders;
    /**
     * Tab definitions in tab order. An index here matches a tab index in slidingTabLayout, and at
     * most one entry is marked selected after a tab click.
     */
    private List orderTypes;
    private List orderStates;
    /**
     * Filled by setHandlerPersonList with an "all" entry at index 0. An empty list makes the
     * handler-person button load staff instead of opening the popup.
     */
    private List staffList;

    /**
     * Customer id passed in the starting intent under "customer_id", or 0 when none was passed.
     * When non-zero it pins orderRequest.customerId and changes the search hint and the
     * empty-state image.
     */
    private long customerIdFilter;
    private boolean readOnly;
    /**
     * Set from each load result. onLoadMore only asks for another page while this is true.
     */
    private boolean hasMore = false;
    /**
     * Set by any OrderManager.OrderEvent. It is cleared after presenter.refreshOnResume runs, in
     * onResume or when the fragment is shown again.
     */
    private boolean needsRefresh;
    /**
     * Time range given to showExpressTip and passed to InputExpressActivity when the tip is
     * tapped.
     */
    private long expressStartTime;
    private long expressEndTime;

    private HistoryController searchHistory;
    /**
     * Single mutable request shared by every filter, tab and search handler. Its maxTime and
     * excludeIds fields hold the paging cursor for the next page.
     */
    private OrderPageRequest orderRequest;
    private OrderListBindingAdapter orderAdapter;
    private OrderStatisticsResp statistics;
    private SimpleListPopupWindow handlerPersonPopup;
    private DateRangePicker datePicker;
    private FilterRightDialog filterDialog;
    /**
     * Current confirmed filter state. It is built once from the presenter and replaced by the list
     * the dialog returns on confirm.
     */
    private List filterOptions;
    private Hideable tipPopup;
    private MainOrdersFragment.RefreshCallback ordersCallback;
    /**
     * Warehouse chosen for delivery in the transfer dialog. It is reset to null whenever that
     * dialog is dismissed, so a stale choice does not carry into the next order.
     */
    private Warehouse selectedWarehouse;
    private BottomListDialog warehouseDialog;
    /**
     * Order given to editOrder. confirmEditOrder saves this order rather than taking one as a
     * parameter.
     */
    private Order editingOrder;

    /**
     * Ignores bean and relies on position matching the tab index, because the popup is built from
     * orderTypes in the same order.
     */
    private void onOrderTypeSelected(OrderTypeBean bean, int position) {
        scheduleTabSelect(position);
    }

    /**
     * Matches by order id only; index is not used.
     */
    private static boolean checkOrderPrintCount(OrderManager.AbstractOrderAction event, int index, Order order) {
        long orderId = order.orderId;
        return orderId == event.getOrderId();
    }

    /**
     * The popup lists every tab so that tabs hidden off-screen can still be reached; it is
     * anchored below binding.viewLine.
     */
    private void showMoreTabMenu(View view) {
        new OrderTypePopupWindow.Builder(activity).setItems(orderTypes)
                .setOnItemSelectedListener((bean, position) -> onOrderTypeSelected(bean, position)).build()
                .show(binding.viewLine);
    }

    /**
     * Copies the request, then clears the paging cursor on the copy and sets statisticalOrder. The
     * statistics call is therefore not cut down to the page after the cursor.
     */
    private void queryStatistics(View view) {
        OrderPageRequest request = (OrderPageRequest) SerializeUtils.copyObject(orderRequest);
        request.maxTime = null;
        request.excludeIds = null;
        request.statisticalOrder = true;
        presenter.loadStatistics(request);
    }

    private void applyQueryType(OrderTypeBean bean) {
        orderRequest.queryType = bean.getType();
    }

    /**
     * Marks only the type-10 tab as selected and unselects all others.
     */
    private static void setTypeSelected(OrderTypeBean bean) {
        bean.setSelected(bean.getType() == 10);
    }

    public static boolean matchOrderPrintCount(OrderManager.AbstractOrderAction event, int index, Order order) {
        return checkOrderPrintCount(event, index, order);
    }

    /**
     * Runs from a post on the view pager, so the view may already be gone by then; the binding
     * check covers that. The search box keeps its history under the fixed key
     * "local.history.search.order".
     */
    private void initSearchHistory() {
        if (binding == null) return;
        setupViewPager();
        searchHistory = HistoryController.create(requireContext(), binding.cetSearch,
                "local.history.search.order");
    }

    /**
     * A PRICE_TYPE click opens the warehouse picker. A CONFIRM click with no warehouse picked only
     * shows a hint and keeps the dialog open. Otherwise it closes the dialog and starts delivery
     * with the chosen warehouse, passing false as the last flag; showWarehouseErrorDialog passes
     * true.
     */
    private void onWarehouseTransferClick(UsingWarehouseTransferDialog dialog, Order order,
                                          UsingWarehouseTransferDialog.ClickType clickType, long firstId, long secondId, String text) {
        if (clickType == UsingWarehouseTransferDialog.ClickType.PRICE_TYPE) {
            warehouseDialog.show();
        } else if (clickType == UsingWarehouseTransferDialog.ClickType.CONFIRM) {
            if (selectedWarehouse == null) {
                showMessage(getString(R.string.store_warehouse_tip));
            } else {
                dialog.dismiss();
                presenter.operateWarehouse(order.orderId, selectedWarehouse.warehouseId,
                        selectedWarehouse.warehouseName, false);
            }
        }
    }

    private void onWarehouseDialogDismiss(DialogInterface dialogInterface) {
        selectedWarehouse = null;
    }

    /**
     * Called from the bottom list. It stores the pick and shows its name in the still-open
     * transfer dialog.
     */
    private void onWarehouseSelected(UsingWarehouseTransferDialog dialog, int position, Warehouse warehouse) {
        selectedWarehouse = warehouse;
        dialog.setWarehouseName(selectedWarehouse.warehouseName);
    }

    private static boolean isCloudOrderType(OrderTypeBean bean) {
        return bean.getType() == 2;
    }

    /**
     * Copies the range type and both bounds into the request. A custom range shows its start and
     * end in two text views; a preset range shows only its title. Either way the list reloads from
     * the first page.
     */
    private void onDateRangeSelected(DateRangeItem item) {
        orderRequest.rangeType = item.getType();
        orderRequest.startTime = item.getStartTime();
        orderRequest.endTime = item.getEndTime();
        if (item.isCustomType()) {
            binding.tvDate.setVisibility(View.GONE);
            binding.llTwoDate.setVisibility(View.VISIBLE);
            binding.tvDate1.setText(item.getStartTimeText());
            binding.tvDate2.setText(item.getEndTimeText());
        } else {
            binding.tvDate.setVisibility(View.VISIBLE);
            binding.llTwoDate.setVisibility(View.GONE);
            binding.tvDate.setText(item.getTitle());
        }
        presenter.loadOrders(true, orderRequest);
    }

    private void onDatePickerDismiss() {
        binding.ivDate.setSelected(false);
    }

    /**
     * Position 0 is the "all" entry added by setHandlerPersonList, so choosing it clears followId
     * and restores the default label instead of filtering by that staff member.
     */
    private void onHandlerPersonSelected(int position, Selectable item) {
        Staff staff = (Staff) item;
        if (position == 0) {
            orderRequest.followId = null;
            binding.tvHandlerPerson.setText(R.string.handler_person);
        } else {
            binding.tvHandlerPerson.setText(staff.staffName);
            orderRequest.followId = staff.staffId;
        }
        presenter.loadOrders(true, orderRequest);
    }

    private void onHandlerPersonDismiss() {
        binding.ivHandlerPerson.setSelected(false);
    }

    /**
     * Moves the tab strip and reloads the list for the new tab. onTabSelect also calls reloadTab,
     * so a tab change made here may trigger a second load through the listener.
     */
    private void selectTab(int position) {
        binding.slidingTabLayout.setCurrentTab(position);
        reloadTab(position);
    }

    /**
     * Large screens keep the default hint size. On other screens, three language ids get a smaller
     * fixed hint size in sp (13, 12 or 10). Any other id leaves textSizeSp at 0, so the hint is
     * left unchanged.
     */
    private void adjustSearchHintSize() {
        if (ScreenUtils2.isLargeScreen(activity)) {
            return;
        }
        int textSizeSp = 0;
        int languageId = LocaleUtils.resolveLanguageId();
        if (languageId == 3) {
            textSizeSp = 13;
        } else if (languageId == 4) {
            textSizeSp = 12;
        } else if (languageId == 5) {
            textSizeSp = 10;
        }
        if (textSizeSp != 0) {
            CharSequence hint = binding.cetSearch.getHint();
            // Applies the size as a span over the whole hint, because a hint's size cannot be set
            // apart from the text size otherwise.
            SpannableStringBuilder builder = new SpannableStringBuilder(hint);
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(textSizeSp, true);
            builder.setSpan(absoluteSizeSpan, 0, hint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.cetSearch.setHint(builder);
        }
    }

    /**
     * Rebuilds the tabs only when the corp's cloud flag and the presence of a type-2 tab disagree.
     * For example, the flag turns on while no type-2 tab exists, so the tabs are rebuilt, the
     * selected tab is found and shown, and its list is reloaded.
     */
    private void refreshOrderTypes() {
        boolean containsCloudType = Stream.of(orderTypes).anyMatch(bean -> isCloudOrderType((OrderTypeBean) bean));
        if (StoreDataUtils.getCorpRead().isHasCloud() != containsCloudType) {
            // Sets this query type before the rebuild; reloadTab below then overwrites it with the
            // selected tab's type.
            orderRequest.queryType = 7;
            orderTypes = presenter.buildOrderTypes();
            setupViewPager();
            int selectedIndex = 0;
            for (int index = 0; index < orderTypes.size(); index++) {
                OrderTypeBean bean = (OrderTypeBean) orderTypes.get(index);
                if (bean.getSelected()) selectedIndex = index;
            }
            binding.slidingTabLayout.setCurrentTab(selectedIndex);
            binding.slidingTabLayout.notifyDataSetChanged();
            reloadTab(selectedIndex);
        }
    }

    /**
     * When the cart already holds products (productCount not 0), the user must confirm before the
     * order is saved. The left button does nothing, so cancelling leaves the cart as it is. An
     * empty cart saves at once.
     */
    private void confirmEditOrder() {
        ShoppingCart cart = DIProvider.getStockManager().getOrderManager().getCart();
        if (cart.productCount != 0) {
            TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                    .setTitle(getString(R.string.edit_order_hint))
                    .setRightText(getString(R.string.sure))
                    .setLeftText(getString(R.string.cancel)).create(activity);
            dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onRightClick(View view) {
                    presenter.saveOrder(editingOrder);
                }

                @Override
                public void onLeftClick(View view) {
                }
            });
            dialog.show();
        } else {
            presenter.saveOrder(editingOrder);
        }
    }

    /**
     * Stores the range for the ll_tip click before showing, so the tip always opens
     * InputExpressActivity with the latest range. The popup is built on first use.
     */
    private void showExpressTip(Long startTime, long endTime) {
        if (tipPopup == null) {
            initTipPopup();
        }
        expressStartTime = startTime;
        expressEndTime = endTime;
        tipPopup.show();
    }

    /**
     * Built on first use with preselected range type 4, the same rangeType set in onPreInit, so
     * the picker and the request start out in agreement.
     */
    private void showDatePicker() {
        if (datePicker == null) {
            datePicker = DateRangePicker.builder(getActivity()).setSelectedType(4).setItems(orderStates)
                    .setStyle(1).setListener(item -> onDateRangeSelected(item))
                    .setOnDismissListener(() -> onDatePickerDismiss()).build();
        }
        binding.ivDate.setSelected(true);
        datePicker.show(getActivity(), binding.llFilter);
    }

    /**
     * Built on first use around the staffList object itself, which setHandlerPersonList refills in
     * place. The arrow icon is marked selected while the popup is open and unmarked on dismiss.
     */
    private void showHandlerPersonPopup() {
        if (handlerPersonPopup == null) {
            handlerPersonPopup = new SimpleListPopupWindow(activity, staffList);
            handlerPersonPopup.setOnItemSelectListener((position, item) -> onHandlerPersonSelected(position, item));
            handlerPersonPopup.setOnDismissListener(() -> onHandlerPersonDismiss());
        }
        handlerPersonPopup.show(activity, binding.llFilter);
        binding.ivHandlerPerson.setSelected(true);
    }

    /**
     * The dialog and its callback are built once. Each later call only refreshes the items and
     * shows the dialog, and only while the fragment is resumed and the dialog is not already open.
     */
    private void showFilterDialog() {
        if (filterDialog == null) {
            filterDialog = new FilterRightDialog(activity, true);
            filterDialog.setResultCallback(new FilterRightDialog.FilterResultCallback() {
                @Override
                public void onConfirm(List list) {
                    // Each filter group is told apart by its index and writes one field of the
                    // request. The list groups are cleared first, so unticked options drop out.
                    filterOptions = list;
                    boolean storeSelected = false;
                    for (FilterItem filterItem : (List<FilterItem>) filterOptions) {
                        List options = filterItem.getChildren();
                        switch (filterItem.getIndex()) {
                            // Takes the first selected store only; storeSelected records that one
                            // was found.
                            case 28:
                                for (Selectable option : (List<Selectable>) options) {
                                    if (option.getSelected()) {
                                        Store store = (Store) option;
                                        orderRequest.storeId = store.storeId;
                                        storeSelected = true;
                                        break;
                                    }
                                }
                                break;
                            case 29:
                                orderRequest.payStatus.clear();
                                for (Selectable option : (List<Selectable>) options) {
                                    if (option.getSelected()) {
                                        orderRequest.payStatus.add(((CommonListSelect) option).getType());
                                    }
                                }
                                break;
                            case 30:
                                orderRequest.printStatus.clear();
                                for (Selectable option : (List<Selectable>) options) {
                                    if (option.getSelected()) {
                                        orderRequest.printStatus.add(((CommonListSelect) option).getType());
                                    }
                                }
                                break;
                            case 31:
                                orderRequest.purchaseStatus.clear();
                                for (Selectable option : (List<Selectable>) options) {
                                    if (option.getSelected()) {
                                        orderRequest.purchaseStatus.add(((CommonListSelect) option).getType());
                                    }
                                }
                                break;
                            case 35:
                                orderRequest.lowerOrderCorpIds.clear();
                                List siteCorps = AppManager.getInstance().getSyncManager().getSiteCorpList();
                                for (Selectable option : (List<Selectable>) options) {
                                    if (option.getSelected()) {
                                        CommonListSelect select = (CommonListSelect) option;
                                        // type 0 is the "all" entry, the others map to the corp list by position
                                        if (select.getType() != 0) {
                                            // For example, a selected option of type 3 maps to
                                            // siteCorps.get(2).
                                            SiteCorp corp = (SiteCorp) siteCorps.get(select.getType() - 1);
                                            orderRequest.lowerOrderCorpIds.add(corp.getCorpId());
                                        }
                                    }
                                }
                                break;
                            case 36:
                                for (Selectable option : (List<Selectable>) options) {
                                    // Each option overwrites includeTax, so the last option's
                                    // selected state decides the value.
                                    orderRequest.includeTax = option.getSelected() ? 1 : 0;
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    // No selected store means storeId goes back to -1, the same value onPreInit
                    // starts with.
                    if (!storeSelected) {
                        orderRequest.storeId = -1L;
                    }
                    presenter.loadOrders(true, orderRequest);
                }

                @Override
                public void onClear() {
                }
            });
            filterOptions = injectedPresenter.buildFilters();
        }
        if (isResumed() && !filterDialog.isShowing()) {
            // Gives the dialog the result of SerializeUtils.copyObject instead of filterOptions
            // itself; filterOptions is replaced only in onConfirm.
            filterDialog.setItems((List) SerializeUtils.copyObject(filterOptions));
            filterDialog.show();
        }
    }

    /**
     * Posts the tab switch to the main thread through ThreadManager instead of switching at once.
     */
    private void scheduleTabSelect(int position) {
        ThreadManager.getInstance().runOnMain(() -> selectTab(position));
    }

    /**
     * A range over one year collapses the summary unless force is true, so only a forced call
     * (notEmpty from onStatisticsLoaded) shows totals for long ranges. This reads statistics, so
     * it expects onStatisticsLoaded to have run at least once.
     */
    private void updateSummary(boolean force) {
        if (DateRangeHelper.exceedsMaxYears(orderRequest.startTime, orderRequest.endTime, 1) && !force) {
            // 日期范围较长时，统计提示
            binding.summaryView.collapse();
            return;
        }
        List summaryItems = new ArrayList();
        if (AuthorityChecker.hasCommonAuthority(8192L)) {
            // 有权限时显示金额
            summaryItems.add(new SummaryItem(getString(R.string.order_detail_amount2),
                    NumberFormatUtils.formatDecimal(statistics.sumSaleReceivable, priceDecimals)));
            summaryItems.add(new SummaryItem(getString(R.string.sales_return2),
                    NumberFormatUtils.formatDecimal(statistics.sumRefundAmount, priceDecimals)));
            summaryItems.add(new SummaryItem(getString(R.string.order_receivable),
                    NumberFormatUtils.formatDecimal(statistics.sumSummationReceivable, priceDecimals)));
            summaryItems.add(new SummaryItem(getString(R.string.received),
                    NumberFormatUtils.formatDecimal(statistics.sumReceived, priceDecimals)));
            summaryItems.add(new SummaryItem(getString(R.string.arrears),
                    NumberFormatUtils.formatDecimal(statistics.sumDebt, priceDecimals)));
            summaryItems.add(new SummaryItem(getString(R.string.sale_amount),
                    NumberFormatUtils.formatDecimal(statistics.sumReceivable, priceDecimals)));
            summaryItems.add(new SummaryItem(getString(R.string.order_count),
                    NumberFormatUtils.formatDecimal(statistics.sumOrderCount, 0)));
            summaryItems.add(new SummaryItem(getString(R.string.sale_number),
                    NumberFormatUtils.formatDecimal(statistics.sumQuantity, quantityDecimals)));
        } else { // 只显示订单数量
            summaryItems.add(new SummaryItem(getString(R.string.order_count),
                    NumberFormatUtils.formatDecimal(statistics.sumOrderCount, 0)));
        }
        // Hands force on to the view along with the items.
        binding.summaryView.setItems(summaryItems, force);
    }

    /**
     * Empties the visible list first, so rows from the old tab are not shown while the new tab
     * loads. It then takes the query type from the tab at position and loads from the first page.
     */
    private void reloadTab(int position) {
        orders.clear();
        orderAdapter.notifyDataSetChanged();
        orderRequest.queryType = ((OrderTypeBean) orderTypes.get(position)).getType();
        presenter.loadOrders(true, orderRequest);
    }

    /**
     * Wraps the express tip layout with a duration of 3000.
     */
    private void initTipPopup() {
        tipPopup = new HideableBuilder(binding.groupExpress.llTip)
                .setDuration(3000L)
                .build();
    }

    /**
     * Tapping the summary asks for statistics for the current filters.
     */
    private void initSummaryView() {
        binding.summaryView.setActivity(requireActivity());
        binding.summaryView.setOnClickListener(view -> queryStatistics(view));
    }

    /**
     * Builds one placeholder SimpleFragment per tab so the tab strip can be driven by the view
     * pager. The offscreen limit of size minus 1 keeps every page alive, and the pager opens on
     * the tab marked selected.
     */
    private void setupViewPager() {
        List tabTitles = new ArrayList();
        List fragments = new ArrayList();
        int selectedIndex = 0;
        for (int index = 0; index < orderTypes.size(); index++) {
            OrderTypeBean orderTypeBean = (OrderTypeBean) orderTypes.get(index);
            tabTitles.add(orderTypeBean.getTitle());
            fragments.add(SimpleFragment.newInstance(orderTypeBean.getTitle()));
            if (orderTypeBean.getSelected()) selectedIndex = index;
        }
        ViewPagerAdapter adapter = new ViewPagerAdapter(getFragmentManager(), tabTitles, fragments);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setOffscreenPageLimit(fragments.size() - 1);
        binding.slidingTabLayout.setViewPager(binding.viewPager);
        binding.viewPager.setCurrentItem(selectedIndex);
    }

    /**
     * Position -1 is ignored. The four action buttons run their action. Any other click saves the
     * current search text to history and opens the order detail with request code 0, which
     * onActivityResult handles.
     */
    private void onOrderItemClick(View clickedView, int position) {
        if (position == -1) return;
        Order order = (Order) orders.get(position);
        switch (clickedView.getId()) {
            // In read-only mode, the action buttons do nothing. readOnly comes from the session's
            // dispatch (paiFa) flag 16.
            case R.id.ll_send_all:
                if (!readOnly) deliverOrder(order);
                return;
            case R.id.ll_edit:
                if (!readOnly) editOrder(order);
                return;
            case R.id.ll_out_stock:
                if (!readOnly) confirmOutStock(order);
                return;
            case R.id.ll_input_express:
                if (!readOnly) InputExpressActivity.startWithOrder(activity, 1, order.orderId, true);
                return;
            default:
                searchHistory.addToHistory(binding.cetSearch.getText().toString());
                Logger.startThirdTimer();
                Intent intent = new Intent(activity, OrderDetailActivity.class);
                intent.putExtra("order_id", order.orderId);
                startActivityForResult(intent, 0);
        }
    }

    private void onMenuConfirm(Order order, MenuBean bean, int index, Dialog dialog) {
        presenter.updateOrderStatus(order, bean.getMenuId(), index);
    }

    /**
     * Menu id -1 edits the order, and ids 6 and 4 both start delivery. Ids 2, 3 and 5 swap the
     * menu title for a fixed status label. Every other id keeps the title, and all of these ask
     * for confirmation before presenter.updateOrderStatus is called.
     */
    private void onMenuItemClick(int index, Order order, MenuBean bean) {
        if (bean.getMenuId() == -1) {
            editOrder(order);
        } else if (bean.getMenuId() == 6) {
            deliverOrder(order);
        } else if (bean.getMenuId() == 4) {
            deliverOrder(order);
        } else {
            String statusName = bean.getTitle();
            if (bean.getMenuId() == 2) {
                statusName = getString(R.string.receiving_atransit_warehouse1);
            } else if (bean.getMenuId() == 3) {
                statusName = getString(R.string.first_leg_shipped);
            } else if (bean.getMenuId() == 5) {
                statusName = getString(R.string.confirm_do_delivery);
            }

            String action = getString(R.string.sure);
            int languageId = LocaleUtils.resolveLanguageId();
            // Adds a space between the confirm word and the status, except for language ids 1 and
            // 2.
            if (languageId != 1 && languageId != 2) {
                action = action + " ";
            }
            ChooseDialog.createBuilder(activity)
                    .setMessage(action + statusName + "?")
                    .setRightListener(dialog -> onMenuConfirm(order, bean, index, dialog))
                    .buildAndShow();

        }
    }

    /**
     * Only hides the keyboard; the cleared text reaches the text watcher, which reloads.
     */
    private void clearSearch() {
        EditTextUtils.hideKeyboard(activity);
    }

    /**
     * * 出库,选择仓库。
     *
     * @param order 订单
     */
    public void deliverOrder(Order order) {
        // With exactly one warehouse, delivery starts at once with no dialog.
        List warehouses = DIProvider.getStockManager().getSyncManager().getWarehouseList2(false);
        if (warehouses.size() == 1) {
            presenter.operateWarehouse(order.orderId, ((Warehouse) warehouses.get(0)).warehouseId,
                    ((Warehouse) warehouses.get(0)).warehouseName, false);
        } else {
            UsingWarehouseTransferDialog dialog = new UsingWarehouseTransferDialog(activity);
            dialog.setOnActionListener((clickType, firstId, secondId, text) -> onWarehouseTransferClick(dialog, order, clickType, firstId, secondId, text));
            dialog.setOnDismissListener(dialogInterface -> onWarehouseDialogDismiss(dialogInterface));
            dialog.setContent(0L, 0L, getString(R.string.store_warehouse_tip));
            // Reads the last chosen delivery warehouse for the current user, with "0" as the
            // default. Long.parseLong throws if the stored string is not a number.
            long defaultWarehouseId = Long.parseLong(DataManager.getInstance()
                    .getStringForCurrentUser("local.delivery.operation.warehouse", false, "0"));

            //先查找一个默认选择
            List warehouseList = DIProvider.getStockManager().getSyncManager().getWarehouseList2(false);
            // Marks only the saved default as selected and clears the flag on all others, so the
            // bottom list opens with that row ticked.
            for (int i = 0; i < warehouseList.size(); i++) {
                Warehouse w = (Warehouse) warehouseList.get(i);
                if (defaultWarehouseId == w.warehouseId) {
                    selectedWarehouse = w;
                    selectedWarehouse.selected = true;
                    dialog.setWarehouseName(selectedWarehouse.warehouseName);
                } else {
                    w.selected = false;
                }
            }
            // If no warehouse matches the saved id, the first one is preselected, so confirming
            // without a choice still has a warehouse when the list is not empty.
            if (selectedWarehouse == null && !warehouseList.isEmpty()) {
                selectedWarehouse = (Warehouse) warehouseList.get(0);
                selectedWarehouse.selected = true;
                dialog.setWarehouseName(selectedWarehouse.warehouseName);
            }

            // A new picker is made for each delivery and kept in warehouseDialog, which the
            // PRICE_TYPE click of this transfer dialog opens.
            warehouseDialog = new BottomListDialog<>(activity, warehouseList, getString(R.string.store_warehouse_tip), R.style.BottomDialog);
            warehouseDialog.setOnItemSelectedListener((position, selectable) -> onWarehouseSelected(dialog, position, (Warehouse) selectable));
            dialog.refreshView();
            dialog.show();
        }
    }

    /**
     * Voids the order only when the right button is pressed.
     */
    public void confirmOutStock(Order order) {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(getString(R.string.out_stock_confirm_hint)).create(activity);
        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onRightClick(View view) {
                presenter.voidOrder(order);
            }

            @Override
            public void onLeftClick(View view) {
            }
        });
        dialog.show();
    }

    /**
     * The callback is called when search is closed with iv_exit_search; it must be set before that
     * button can be tapped.
     */
    public void setOrdersCallback(MainOrdersFragment.RefreshCallback callback) {
        ordersCallback = callback;
    }

    /**
     * Maps each tab's type to one pending count in the response. Types with no mapping get 0. A
     * count of 0 hides the tab's badge, any other count shows it, and the count is also stored on
     * the bean.
     */
    public void updateTabBadges(PendingOrderStatsResp statsResp) {
        int badgeCount;
        for (int index = 0; index < orderTypes.size(); index++) {
            OrderTypeBean orderTypeBean = (OrderTypeBean) orderTypes.get(index);
            switch (orderTypeBean.getType()) {
                case 1:
                    badgeCount = statsResp.getDraftCount();
                    break;
                case 17:
                    badgeCount = statsResp.getOverseasShippingCount();
                    break;
                case 25:
                    badgeCount = statsResp.getWarehouseProcessingCount();
                    break;
                case 23:
                    badgeCount = statsResp.getToPickupCount();
                    break;
                case 18:
                    badgeCount = statsResp.getToDeliveryCount();
                    break;
                case 14:
                    badgeCount = statsResp.getToShippingCount();
                    break;
                case 19:
                    badgeCount = statsResp.getDeliveringCount();
                    break;
                case 9:
                    badgeCount = statsResp.getReturnOrderCount();
                    break;
                default:
                    badgeCount = 0;
            }
            if (badgeCount != 0) {
                binding.slidingTabLayout.showMsg(index, badgeCount);
            } else {
                binding.slidingTabLayout.hideMsg(index);
            }
            orderTypeBean.setMsgCount(badgeCount);
        }
    }

    @Override
    protected OrderListPresenter createPresenter() {
        return injectedPresenter;
    }

    /**
     * A null or empty message shows nothing.
     */
    public void showMessageDialog(String message) {
        if (!TextUtils.isEmpty(message)) {
            new OneButtonDialog.Builder()
                    .setTitle(message)
                    .setBottomText(getString(R.string.sure))
                    .create(activity).show();
        }
    }

    public void setSearchVisible(boolean visible) {
        binding.llSearch.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void onScaleChanged(int length, int scale) {
        // Stores scale in quantityDecimals, which is used as the format argument for quantities, and
        // then redraws the summary without forcing it.
        quantityDecimals = scale;
        updateSummary(false);
    }

    /**
     * Updates the row in place with the new version and logistics status and redraws only that
     * row, without reloading.
     */
    public void updateOrderLogistics(int logisticsStatus, int sysVersion, int position) {
        Order order = orderAdapter.getItem(position);
        order.sysVersion = sysVersion;
        order.orderExtendEntity.logisticsStatus = logisticsStatus;
        orderAdapter.notifyItemChanged(position);
    }

    /**
     * With edit true it goes straight to confirmEditOrder, which may still ask about a non-empty
     * cart. Otherwise the message is shown first, and only the right button goes on to
     * confirmEditOrder.
     */
    public void showRefreshConfirm(boolean edit, String message) {
        if (edit) {
            confirmEditOrder();
        } else {
            TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                    .setTitle(message)
                    .setRightText(getString(R.string.sure))
                    .setLeftText(getString(R.string.cancel)).create(activity);
            dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onRightClick(View view) {
                    confirmEditOrder();
                }

                @Override
                public void onLeftClick(View view) {
                }
            });
            dialog.show();
        }
    }

    /**
     * Adds a "choose"-marked "all" entry at index 0 of the passed list, then refills the existing
     * staffList instead of replacing it, so the popup built around staffList sees the new entries.
     */
    public void setHandlerPersonList(List staffList) {
        Staff staff = DataManager.getInstance().newStaff();
        staff.staffName = activity.getString(R.string.all);
        staff.choose = true;
        staffList.add(0, staff);
        this.staffList.clear();
        this.staffList.addAll(staffList);
    }

    /**
     * Builds one line per error in the form "#index:productName(element names)warehouseName".
     * Indices start at 0, element names are joined with no separator, and lines are separated by
     * newlines with none after the last. The right button retries the same delivery with the final
     * flag set to true.
     */
    public void showWarehouseErrorDialog(List errors, long orderId, long warehouseId, String warehouseName) {
        dismissDialog();
        StringBuilder messageBuilder = new StringBuilder();
        int maxIndex = errors.size() - 1;
        for (int index = 0; index < errors.size(); index++) {
            DvyProductBatchWarehouse error = (DvyProductBatchWarehouse) errors.get(index);
            messageBuilder.append("#");
            messageBuilder.append(index);
            messageBuilder.append(":");
            messageBuilder.append(error.productName);
            if (error.elements != null && !error.elements.isEmpty()) {
                String elementName = "";
                Iterator elementIterator = error.elements.iterator();
                while (elementIterator.hasNext()) {
                    DvyProductBatchWarehouse.SpecialElement element =
                            (DvyProductBatchWarehouse.SpecialElement) elementIterator.next();
                    elementName = elementName + element.elementName;
                }
                messageBuilder.append("(");
                messageBuilder.append(elementName);
                messageBuilder.append(")");
            }
            messageBuilder.append(error.warehouseName);
            if (index != maxIndex) messageBuilder.append("\n");
        }
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(getString(R.string.check_product_warehouse_error))
                .setContent(messageBuilder)
                .setTitleGravity(8388611)
                .setContentGravity(8388611)
                .setLeftText(getString(R.string.back_modify))
                .setRightText(getString(R.string.whole_out_stock)).create(activity);
        dialog.setListener(new TwoButtonDialog.EmptyButtonClickListener() {
            @Override
            public void onRightClick(View view) {
                presenter.operateWarehouse(orderId, warehouseId, warehouseName, true);
            }

            @Override
            public void onLeftClick(View view) {
            }
        });
        dialog.show();
    }

    @Override
    protected FragmentOrderlistBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return FragmentOrderlistBinding.inflate(getLayoutInflater());
    }

    public void showExpressTipIfEnabled(long startTime, long endTime) {
        if (moduleFlagChecker.isModule4Enabled()) {
            showExpressTip(startTime, endTime);
        }
    }

    /**
     * Inside MainActivity it switches to the shopping cart tab; in any other activity it sets
     * RESULT_OK and goes back.
     */
    public void closeFragment() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).selectShoppingCartTab();
        } else {
            requireActivity().setResult(Activity.RESULT_OK);
            getActivity().onBackPressed();
        }
    }

    /**
     * Records the order so confirmEditOrder knows what to save, then asks the presenter to check
     * it.
     */
    public void editOrder(Order order) {
        editingOrder = order;
        presenter.validateOrder(order);
    }

    /**
     * Any RESULT_OK from a started activity, such as the order detail opened with code 0, switches
     * to the cart tab inside MainActivity, or finishes a standalone host with RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).selectShoppingCartTab();
            } else {
                Objects.requireNonNull(activity).setResult(Activity.RESULT_OK);
                activity.onBackPressed();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks come from the views registered in onPostInit.
        switch (view.getId()) {
            case R.id.iv_exit_search:
                // Clears the text when getText() is null or the text is not empty, then hides
                // search and asks the parent to refresh through ordersCallback.
                if (binding.cetSearch.getText() == null ||
                        !TextUtils.isEmpty(binding.cetSearch.getText().toString())) {
                    binding.cetSearch.setText("");
                }
                EditTextUtils.hideKeyboardFor(binding.cetSearch);
                setSearchVisible(false);
                ordersCallback.onRefresh();
                return;
            case R.id.ll_date:
                showDatePicker();
                return;
            case R.id.ll_handler_person:
                // Without order authority 1, only a toast is shown. With it, an empty staff list
                // starts a load instead of opening an empty popup.
                if (AuthorityChecker.hasOrderAuthority(1L)) {
                    if (staffList.size() == 0) {
                        presenter.loadStaffList();
                    } else {
                        showHandlerPersonPopup();
                    }
                } else {
                    showToastResId(R.string.only_look_yours);
                }
                return;
            case R.id.ll_more:
                showFilterDialog();
                return;
            case R.id.ll_tip:
                InputExpressActivity.start(requireContext(), 1, expressStartTime, expressEndTime, false, false);
                break;
        }
    }

    /**
     * A corp change may switch cloud support on or off, so the tab set is checked again.
     */
    @Subscribe
    public void onCorpChangeEvent(BasicDataManager.CorporationEvent event) {
        refreshOrderTypes();
    }

    @Override
    public void onDestroyView() {
        // Unregisters in step with initData's register, so no events reach a fragment without a
        // view. The tip popup is also cancelled.
        EventBus.getDefault().unregister(this);
        if (tipPopup != null) {
            tipPopup.cancel();
        }
        super.onDestroyView();
    }

    /**
     * When the fragment is shown again, a pending order change triggers a full refresh; otherwise
     * the presenter decides through refreshIfVisible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (needsRefresh) {
                presenter.refreshOnResume();
                needsRefresh = false;
            } else {
                presenter.refreshIfVisible();
            }
        }
    }

    @Subscribe
    public void onOrderPrintCountEvent(OrderManager.AbstractOrderAction event) {
        // findIndexed gives the first row whose order id matches the event, as an (index, order)
        // pair, or null when it is not in the loaded page.
        com.annimon.stream.IntPair match = (com.annimon.stream.IntPair) Stream.of(orders)
                .findIndexed((index, order) -> OrderListFragment.matchOrderPrintCount(event, index, (Order) order))
                .orElse(null);
        if (match != null) {
            // The printed order takes the print count the order manager reported for it.
            ((Order) match.getSecond()).printCount = event.getPrintCount();
            orderAdapter.notifyItemChanged(match.getFirst());
        }
    }

    /**
     * Only flags a refresh; the reload waits until the fragment is resumed or shown.
     */
    @Subscribe
    public void onOrderUpdateEvent(OrderManager.OrderEvent event) {
        needsRefresh = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only when the parent fragment is visible, so a hidden list keeps the flag for
        // onHiddenChanged to handle later.
        if (needsRefresh && getParentFragment() != null && getParentFragment().isVisible()) {
            presenter.refreshOnResume();
            needsRefresh = false;
        }
    }

    /**
     * A positive customer id filters by that customer and shows their name in the search box, and
     * 0 clears the filter and the text. Negative ids change nothing. Setting the text also fires
     * the delayed watcher, which reloads the list.
     */
    @Subscribe
    public void onShoppingCartUpdate(OrderManager.CartSnapshot event) {
        if (event.customerId > 0L) {
            orderRequest.customerId = event.customerId;
            binding.cetSearch.setText(event.customerName);
            EditTextUtils.moveCursorToEnd(binding.cetSearch);
        } else if (event.customerId == 0L) {
            orderRequest.customerId = null;
            binding.cetSearch.setText("");
        }
    }

    /**
     * The event is sticky, so it is removed before handling to stop later subscribers from
     * receiving it again. It only moves the selected mark to the type-10 tab and does not reload.
     */
    @Subscribe(sticky = true)
    public void onStartEvent(SaleEvent.OrderTask event) {
        EventBus.getDefault().removeStickyEvent(event);
        orderTypes.stream().forEach(bean -> setTypeSelected((OrderTypeBean) bean));
    }

    /**
     * Replaces the loaded order with the same id by the event's order and redraws that row. Orders
     * that are not loaded are ignored.
     */
    @Subscribe
    public void onUpdateOrderListEvent(OrderManager.OrderHolder event) {
        if (orders.isEmpty()) return;
        int index = -1;
        for (int i = 0; i < orders.size(); i++) {
            Order order = (Order) orders.get(i);
            if (order.orderId == event.order.orderId) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            orders.set(index, event.order);
            orderAdapter.notifyItemChanged(index);
        }
    }

    /**
     * Stops both refresh spinners before choosing what to show.
     */
    public void updateEmptyState() {
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
        if (orders.isEmpty()) {
            binding.llEmpty.setVisibility(View.VISIBLE);
            // Without a customer filter, an empty search or a set customerId shows "no documents",
            // and a search for text alone shows "no search results". With a customer filter, an
            // empty search shows "no documents" and any search text shows "no search results".
            if ((customerIdFilter != 0L || orderRequest.customerId != null ||
                    TextUtils.isEmpty(orderRequest.searchText)) &&
                    (customerIdFilter == 0L || TextUtils.isEmpty(orderRequest.searchText))) {
                // 没有单据
                binding.ivEmpty.setImageResource(R.mipmap.no_documents);
                binding.tvEmpty.setVisibility(View.GONE);
            } else {
                // 搜索无结果
                binding.ivEmpty.setImageResource(R.mipmap.no_search_results);
                binding.tvEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            // Uses INVISIBLE rather than GONE when rows exist.
            binding.llEmpty.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Runs before initData and onPostInit and creates every list and the request they use. Range
     * type 4 and storeId -1 are the defaults the date picker and store filter also assume.
     */
    @Override
    protected void onPreInit() {
        priceDecimals = 2;
        orders = new ArrayList();
        staffList = new ArrayList();
        orderTypes = presenter.buildOrderTypes();
        orderStates = presenter.getStatusFilters();
        orderRequest = DataManager.getInstance().newOrderPageRequest();
        orderRequest.rangeType = 4;
        orderRequest.storeId = -1L;
        customerIdFilter = activity.getIntent().getLongExtra("customer_id", 0L);
        // The read-only mode is fixed for the life of the fragment; it is also handed to the
        // adapter in initData.
        readOnly = permissionManager.hasPaiFaFlag(16);
    }

    /**
     * 加载订单数据的返回结果
     *
     * @param notEmpty true表示需要展开
     */
    public void onOrdersLoaded(List orders, boolean hasMore, boolean notEmpty) {
        // Sets the paging cursor from the last order. For example, complete times 50, 40, 30, 30
        // for orders a, b, c and d give maxTime 30 and excludeIds [d, c], so the next page can
        // skip orders already shown at that same time. An empty result keeps the old cursor.
        this.hasMore = hasMore;
        if (orders.size() > 0) {
            orderRequest.maxTime = ((Order) orders.get(orders.size() - 1)).completeStatusTime;
            orderRequest.excludeIds = new ArrayList<>();
            orderRequest.excludeIds.add("" + ((Order) orders.get(orders.size() - 1)).orderId);
            if (orders.size() > 1) {
                for (int i = orders.size() - 2; i >= 0; i--) {
                    long maxTime = orderRequest.maxTime;
                    long completeStatusTime = ((Order) orders.get(i)).completeStatusTime;
                    if (completeStatusTime == maxTime) {
                        orderRequest.excludeIds.add("" + ((Order) orders.get(i)).orderId);
                    } else {
                        break;
                    }
                }
            }
        }
        // The app bar expands when asked, or when the result is empty so the empty state is in
        // view.
        if (notEmpty || orders.size() <= 0) {
            binding.appBarLayout.setExpanded(true);
        }
        // Load-more stays on only while more pages remain.
        binding.refreshLayout.setEnableLoadMore(hasMore);
        // The whole list is replaced by the given orders, not appended to.
        this.orders.clear();
        this.orders.addAll(orders);
        orderAdapter.notifyDataSetChanged();
        updateEmptyState();
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.llDate, binding.llHandlerPerson,
                binding.ivExitSearch, binding.groupExpress.llTip,
                binding.llMore);
        // Selecting a tab marks it alone as selected in orderTypes, which setupViewPager and
        // refreshOrderTypes later read, and then reloads that tab.
        binding.slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int i) {
            }

            @Override
            public void onTabSelect(int i) {
                OrderTypeBean selectedOrderTypeBean = (OrderTypeBean) orderTypes.get(i);
                selectedOrderTypeBean.setSelected(true);
                Stream s = Stream.of(orderTypes)
                        .filter(other -> selectedOrderTypeBean != other);
                s.forEach(other -> ((OrderTypeBean) other).setSelected(false));
                reloadTab(i);
            }
        });
        orderAdapter.setOnItemClickListener((view, index) -> onOrderItemClick(view, index));
        orderAdapter.setOnMenuItemSelectedListener((index, order, menuBean) -> onMenuItemClick(index, order, menuBean));
        // Pull-to-refresh reloads from the first page. Load-more fetches the next page only while
        // hasMore is true and otherwise just stops the spinner.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Logger.startFourthTimer();
                presenter.loadOrders(true, orderRequest);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (hasMore) {
                    presenter.loadOrders(false, orderRequest);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
        // Each delayed text change highlights the text in rows, stores it as the search text and
        // reloads. Empty text with no customer filter also drops customerId, so clearing the box
        // removes a customer chosen from the cart.
        binding.cetSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                String searchText = text.toString();
                orderAdapter.setSearchContent(searchText);
                orderRequest.searchText = searchText;
                if (TextUtils.isEmpty(searchText) && customerIdFilter == 0L) {
                    orderRequest.customerId = null;
                }
                presenter.loadOrders(true, orderRequest);
            }
        });
        binding.cetSearch.setOnClearListener(() -> clearSearch());
        binding.ivMoreTab.setOnClickListener(view -> showMoreTabMenu(view));
    }

    /**
     * notEmpty is used as force, so it decides whether long ranges still show totals.
     */
    public void onStatisticsLoaded(OrderStatisticsResp result, boolean notEmpty) {
        statistics = result;
        updateSummary(notEmpty);
    }

    /**
     * Registers for events first, then sets the customer filter, applies the selected tab's query
     * type and wires the adapter, all before the first load, which needs the adapter for its
     * results.
     */
    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        if (customerIdFilter != 0L) {
            binding.cetSearch.setHint(R.string.search_transfer_order_filter);
            orderRequest.customerId = customerIdFilter;
        } else {
            binding.cetSearch.setHint(R.string.search_order_filter);
            ShoppingCart shoppingCart = DIProvider.getStockManager().getOrderManager().getCart();
            // A visitor cart gives no customer filter. A named customer fills the search box and
            // opens the search bar so the filter is visible.
            if (shoppingCart.isVisitor()) {
                orderRequest.customerId = null;
                binding.cetSearch.setText("");
            } else {
                orderRequest.customerId = shoppingCart.customerId;
                binding.cetSearch.setText(shoppingCart.customerName);
                setSearchVisible(true);
            }
        }
        orderTypes.stream()
                .filter(orderTypeBean -> ((OrderTypeBean) orderTypeBean).getSelected())
                .findFirst()
                .ifPresent(orderTypeBean -> applyQueryType((OrderTypeBean) orderTypeBean));
        initSummaryView();
        orderAdapter = new OrderListBindingAdapter(activity, orders);
        orderAdapter.setAgentERP(readOnly);
        binding.rvOrder.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvOrder.setItemAnimator(new DefaultItemAnimator());
        binding.rvOrder.setAdapter(orderAdapter);
        orderAdapter.setSearchContent(binding.cetSearch.getText().toString());
        presenter.loadStaffList();
        presenter.loadOrders(true, orderRequest);
        // Search history is set up after the view pager is laid out.
        binding.viewPager.post(() -> initSearchHistory());
        adjustSearchHintSize();
    }

    /**
     * Whitespace-only text counts as no search.
     */
    public boolean hasSearchText() {
        return !TextUtils.isEmpty(binding.cetSearch.getEditableText().toString().trim());
    }
}
