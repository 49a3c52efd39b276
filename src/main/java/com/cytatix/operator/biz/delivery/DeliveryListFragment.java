/*
 * Lists delivery tasks with pull-to-refresh and paging, and lets the user narrow them by search
 * text, scan, sort order, date range and store or warehouse filters. Every control writes into the
 * one shared DeliveryTaskPageRequest and then calls presenter.loadDeliveryTasks, so the settings
 * add up across reloads. A merge mode turns row taps into multi-selection, which feeds merge
 * picking or batch delivery orders; batch orders go through a warehouse-choice dialog. Public
 * methods such as showDeliveries, showCountSummary, handleTaskSelect and startMergeDelivery take
 * results back into the view. In the normal mode, a row tap can instead hand the chosen order back
 * to the calling activity.
 */
package com.cytatix.operator.biz.delivery;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.model.Selectable;
import app.model.SortableItem;

import com.cytatix.operator.biz.WarehouseActivity;
import com.cytatix.operator.biz.delivery.express.InputExpressActivity;
import com.cytatix.operator.biz.delivery.mergeDeliveryTask.MergeDeliveryTaskActivity;
import com.cytatix.operator.biz.delivery.mergeDeliveryTask.SelectMergeDeliveryTaskActivity;
import com.cytatix.operator.biz.delivery.operation.DeliveryOperationActivity;
import com.cytatix.operator.biz.order.orderreturn.OrderReturnActivity;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.common.date.DateRangePicker;
import com.cytatix.operator.common.scan.ScanHelper;
import com.cytatix.operator.databinding.FragmentDeliveryListBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.Delivery;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.DeliveryTaskPageRequest;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.ModuleFlagChecker;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.UsingWarehouseTransferDialog;
import com.cytatix.operator.widget.filter.FilterItem;
import com.cytatix.operator.widget.filter.FilterRightDialog;
import com.cytatix.operator.widget.history.HistoryController;
import com.cytatix.operator.widget.popwindow.MixedSortPopupWindow;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import app.scanner.KeyLifecycleListener.ScanCallback;


import view.animation.Hideable;
import view.animation.HideableBuilder;

/**
 * Serves as its own scan callback and click listener: getScanCallback returns this, so scanned
 * codes arrive in onScanned, and onClick dispatches every registered view by its id.
 */
public class DeliveryListFragment extends DeliveryListFragmentBase<DeliveryPresenter> implements ScanCallback, View.OnClickListener {

    /**
     * createPresenter returns this injected instance, so the base class and this fragment work
     * with the same presenter object.
     */
    @Inject
    DeliveryPresenter presenter;

    private DeliveryListAdapter adapter;
    protected MixedSortPopupWindow sortPopup;
    private DateRangePicker dateRangePopup;

    /**
     * -1 is both the default when the intent has no store_id and the value the filter dialog
     * restores when no store is chosen.
     */
    private long storeId = -1;

    /**
     * Set by showDeliveries from each load result; onLoadMore reads it to decide whether to ask
     * for another page.
     */
    private boolean hasMore = true;
    /**
     * Read from the intent; it is passed to the adapter and stops normal-mode row taps from
     * returning a result to the caller.
     */
    private boolean fromOrderDetail = false;

    private long clickedOrderId;
    /**
     * The single request object that search, sort, date and filter handlers all change before
     * reloading, so one change keeps the others in effect.
     */
    private DeliveryTaskPageRequest pageRequest = new DeliveryTaskPageRequest();
    /**
     * Task id remembered by showMergeTip and used when the tip view is tapped.
     */
    private long selectedId;
    private String searchText;
    private FilterRightDialog filterDialog;
    /**
     * Filter groups from the last confirmation; built by presenter.buildFilterOptions the first
     * time the filter dialog opens.
     */
    private List filterItems;
    private List dateRanges;
    private UsingWarehouseTransferDialog warehouseTransferDialog;
    /**
     * Starts as the warehouse passed in the intent; the warehouse-transfer flow overwrites it, and
     * onWarehouseTransferConfirm reads it.
     */
    private Warehouse selectedWarehouse;
    /**
     * Created on first use by showMergeTip and cancelled in onDestroyView.
     */
    private Hideable tipPopup;
    @Inject
    AppManager sessionManager;
    private HistoryController searchHistory;
    @Inject
    UserSession dataManager;
    @Inject
    ModuleFlagChecker permissionChecker;


    @Override
    protected DeliveryPresenter createPresenter() {
        return presenter;
    }


    @Override
    protected FragmentDeliveryListBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentDeliveryListBinding.inflate(getLayoutInflater());
    }

    /**
     * Ignores the data and only dismisses the loading dialog.
     */
    public void onDataLoaded(List data, boolean hasMore) {
        dismissDialog();
    }

    @Override
    public void onScanned(String result) {
        // Setting the text goes through the search watcher registered in initData, so a scan
        // starts a fresh search just as typing does.
        binding.etSearch.setText(result);
        EditTextUtils.moveCursorToEnd(binding.etSearch);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Acts only while the search bar is shown. Clearing the text also reaches the search
        // watcher, so the list reloads with an empty search before the bar closes and the action
        // bar's right side comes back.
        if (id == R.id.iv_search_back) {
            if (binding.llSearch.getVisibility() == View.VISIBLE) {
                binding.etSearch.setText("");
                EditTextUtils.hideKeyboardFor(binding.etSearch);
                binding.llSearch.setVisibility(View.GONE);
                binding.simpleTextActionBar.getRightRelativeLayout().setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.iv_scan) {
            ScanHelper.startScan(requireActivity());
        } else if (id == R.id.ll_merge_delivery) {
            // Switches between selection mode 1 and mode 0; setMergeMode resets the count and the
            // select-all box either way.
            setMergeMode(adapter.getSelectionMode() == 1 ? 0 : 1);
        } else if (id == R.id.cl_sort) {
            showSortPopup();
        } else if (id == R.id.ll_all_select) {
            // Only flips the checkbox; the selecting itself happens in onSelectAllChanged.
            binding.cbAllSelect.setChecked(!binding.cbAllSelect.isChecked());
        } else if (id == R.id.tv_merger_picking) {
            // Merge picking and the batch order both work on the currently selected task ids; with
            // none selected they show a toast and stop.
            List selectTaskIds = getSelectedTaskIds();
            if (selectTaskIds.size() == 0) {
                showToastResId(R.string.choose_order);
                return;
            }
            presenter.checkMergeDeliveryTask(selectTaskIds);
        } else if (id == R.id.tv_batch_delivery_order) {
            List selectTaskIds = getSelectedTaskIds();
            if (selectTaskIds.size() == 0) {
                showToastResId(R.string.choose_order);
                return;
            }
            // The bottom-bar batch passes false for isPosOrder; only the per-row button passes a
            // value from the delivery's source.
            showWarehouseTransferDialog(selectTaskIds, false);

        } else if (id == R.id.cl_filter_more) {
            showFilterDialog();
        } else if (id == R.id.ll_tip) {
            // Uses the task id stored by showMergeTip, then hides the tip.
            InputExpressActivity.startWithDeliveryOrder(getContext(), 2,
                    selectedId, false);
            tipPopup.dismiss();
        } else if (id == R.id.cb_time_filter) {
            showDatePicker();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // tipPopup is null unless showMergeTip has run at least once.
        if (tipPopup != null) {
            tipPopup.cancel();
        }
    }


    public void showDeliveries(List<Delivery> deliveries, boolean hasMore) {

        // hasMore both gates onLoadMore and switches the load-more gesture; finishRefresh stops
        // both refresh indicators.
        this.hasMore = hasMore;
        binding.ptrLayout.setEnableLoadMore(hasMore);
        finishRefresh();

        adapter.setItems(deliveries);

        // The empty view appears when the list is null or has no items, for example after a search
        // that matches nothing.
        binding.llEmpty.setVisibility((deliveries != null && !deliveries.isEmpty()) ? View.GONE : View.VISIBLE);

    }

    @Override
    public ScanCallback getScanCallback() {
        return this;
    }

    @Override
    protected void initEvents() {
        // All extras are optional: storeId falls back to -1, and the warehouse is deserialized
        // from a byte array.
        searchText = requireActivity().getIntent().getStringExtra("Search");
        storeId = getActivity().getIntent().getLongExtra("store_id", -1);

        fromOrderDetail = getActivity().getIntent().getBooleanExtra("isFromOrderDetail", false);
        selectedWarehouse = (Warehouse) SerializeUtils.deserialize(getActivity().getIntent().getByteArrayExtra("warehouse"));
        dateRanges = presenter.getDateFilterTypes();
        // 送货列表设置默认的时间筛选
        pageRequest.searchText = searchText;
        pageRequest.storeId = storeId;
        pageRequest.rangeType = 8;

        // Marks only the type 8 entry as selected, so initViews shows its title and the request's
        // rangeType agrees with it.
        Iterator<DateRangeItem> iterator = dateRanges.iterator();
        while (iterator.hasNext()) {
            DateRangeItem dateRangeItem = iterator.next();
            if (dateRangeItem.getType() == 8) {
                dateRangeItem.setSelected(true);
            } else {
                dateRangeItem.setSelected(false);
            }
        }
        // A warehouse id of -1 counts as no warehouse, so pageRequest.warehouseId keeps its
        // default.
        if (selectedWarehouse != null && selectedWarehouse.warehouseId != -1) {
            pageRequest.warehouseId = selectedWarehouse.warehouseId;
        }
    }


    @Override
    protected void initViews() {
        updateVoiceIcon();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Expects initEvents to have filled dateRanges; the selected range (type 8 at start) gives
        // the initial date label.
        for (DateRangeItem item : (List<DateRangeItem>) dateRanges) {
            if (item.isSelected()) {
                binding.tvStartTime.setText(item.getTitle());
            }
        }

        // The adapter is created here, so initData, which registers listeners on it, depends on
        // this method having run.
        adapter = new DeliveryListAdapter(fromOrderDetail);
        binding.recyclerView.setAdapter(adapter);

        bindRefreshListeners();


        presenter.loadStoreList(false);

        //搜索
        if (!TextUtils.isEmpty(searchText)) {
            binding.etSearch.setText(searchText);
            EditTextUtils.moveCursorToEnd(binding.etSearch);
        }
        searchHistory = HistoryController.create(requireContext(), binding.etSearch, "local.history.search.delivery");

        // autoRefresh goes through the refresh listener bound just above, so it triggers onRefresh
        // and the first page load.
        binding.ptrLayout.autoRefresh();

    }

    private void bindRefreshListeners() {
        // Load-more starts enabled; showDeliveries turns it off once a result reports no further
        // pages.
        binding.ptrLayout.setEnableLoadMore(true);
        binding.ptrLayout.setOnRefreshListener(this::onRefresh);
        binding.ptrLayout.setOnLoadMoreListener(this::onLoadMore);
    }


    @Override
    protected void initData() {
        setClickListeners(this, binding.llMergeDelivery, binding.clSort, binding.clFilterMore
                , binding.llAllSelect, binding.tvMergerPicking, binding.tvBatchDeliveryOrder, binding.llTip,
                binding.cbTimeFilter, binding.ivScan);

        // Tapping the title toggles the voice broadcast setting through onVoiceBroadcastClick.
        binding.simpleTextActionBar.getTitleView().setOnClickListener(this::onVoiceBroadcastClick);

        // Item clicks carry the tapped child view, so onItemClick can tell row buttons apart by
        // view id.
        adapter.setOnItemClickListener(this::onItemClick);

        binding.cbAllSelect.setOnCheckedChangeListener(this::onSelectAllChanged);

        // Each text change stores the new text in searchText and pageRequest and reloads from the
        // first page (true).
        binding.etSearch.setDelayTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchText = s.toString();
                pageRequest.searchText = searchText;
                presenter.loadDeliveryTasks(true, pageRequest);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void onVoiceBroadcastClick(View v) {
        StatisticsUtils.onEvent("Set_More_BroadcastMod");
        // bit 8 of voiceBroadcast toggles the delivery voice broadcast
        if ((sessionManager.getSyncManager().getStaffConfig().voiceBroadcast & 8)
                != 0) {
            // Clears or sets only that bit and keeps the others, e.g. 13 (binary 1101) becomes 13
            // & ~8 = 5, and 5 becomes 5 | 8 = 13.
            presenter.loadStaffConfig(sessionManager.getSyncManager().getStaffConfig().voiceBroadcast & (~8));
        } else {
            presenter.loadStaffConfig(sessionManager.getSyncManager().getStaffConfig().voiceBroadcast | 8);
        }
    }

    private void onItemClick(View view, int position) {
        Delivery delivery = adapter.getItem(position);
        // A position with no item is ignored.
        if (delivery == null) return;

        int id = view.getId();
        if (id == R.id.ll_shipper) {
            CorporationSetting setting = sessionManager.getSyncManager().getCorporationSetting();
            boolean enabledModule8 = permissionChecker.isModule8EnabledFor(setting);

            // A shipping tap does nothing when the task has no product stock (zero or less) and
            // module 8 is enabled for the corporation setting; otherwise the presenter confirms
            // the delivery.
            if (delivery.taskProductStock <= 0 && enabledModule8) {
                return;
            }

            presenter.confirmDelivery(delivery);
        } else if (id == R.id.ll_end_task) {
            openOrderReturn(position, delivery.saleOrderId);
        } else if (id == R.id.ll_batch_delivery_order) {
            // A single-row batch order wraps the row's task id in a one-item list; source 2 marks
            // it as a POS order for the warehouse choice.
            List selectTaskIds = new ArrayList();
            selectTaskIds.add(delivery.dvyTaskId);
            showWarehouseTransferDialog(selectTaskIds, delivery.source == 2);
        } else {
            // In normal mode a row tap returns the order to the caller instead of opening
            // anything, unless the list came from order detail or the row has no outbound orders.
            if (adapter.getSelectionMode() == 0) {
                if (fromOrderDetail || (delivery.outboundOrderCount <= 0)) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("order_no", delivery.saleOrderNo);

                long warehouseId;
                // A null or zero warehouse filter is sent as -1, e.g. a filter that chose
                // warehouse 12 sends 12, and no filter sends -1.
                if (pageRequest.warehouseId != null && pageRequest.warehouseId != 0) {
                    warehouseId = pageRequest.warehouseId;
                } else {
                    warehouseId = -1;
                }
                intent.putExtra("warehouseId", warehouseId);
                intent.putExtra("range_type", pageRequest.rangeType);
                intent.putExtra("startTime", pageRequest.startTime);
                intent.putExtra("endTime", pageRequest.endTime);

                // Sets the result first, then closes the host through onBackPressed, so the caller
                // gets the order number and the current date filter.
                requireActivity().setResult(Activity.RESULT_OK, intent);
                requireActivity().onBackPressed();
            } else {
                // In selection mode a tap toggles the row's task id in the selection store, keyed
                // and valued by the same id, and the new size updates the counter.
                if (adapter.getSelectedTasks().get(delivery.dvyTaskId) == null) {
                    adapter.getSelectedTasks().put(delivery.dvyTaskId, delivery.dvyTaskId);
                } else {
                    adapter.getSelectedTasks().remove(delivery.dvyTaskId);
                }
                adapter.notifyItemChanged(position);
                binding.tvSelectCount.setText(String.valueOf(adapter.getSelectedTasks().size()));
            }


        }
        // Records the current search text in history after every handled tap; early returns above
        // skip this.
        updateSearchHistory();
    }


    private void onSelectAllChanged(CompoundButton buttonView, boolean isChecked) {
        // Clearing first means unchecking leaves nothing selected and checking selects every
        // loaded row. With no items, the box is unchecked again and the selection stays empty.
        adapter.getSelectedTasks().clear();
        if (isChecked) {
            List deliverList = adapter.getItems();
            if (deliverList == null) {
                binding.cbAllSelect.setChecked(false);
                return;
            }
            for (Delivery delivery : (List<Delivery>) deliverList) {
                adapter.getSelectedTasks().put(delivery.dvyTaskId, delivery.dvyTaskId);
            }
        }
        adapter.notifyDataSetChanged();
        binding.tvSelectCount.setText(String.valueOf(adapter.getSelectedTasks().size()));
    }

    private void onRefresh(RefreshLayout refreshLayout) {

        // Refresh always asks for the first page (true) with the current request.
        presenter.loadDeliveryTasks(true, pageRequest);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Without more pages the spinner is just stopped, so no request is sent.
        if (hasMore) {
            presenter.loadDeliveryTasks(false, pageRequest);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    private void showSortPopup() {
        // Built once; the sort options come from the presenter at first open and are reused
        // afterwards.
        if (sortPopup == null) {

            sortPopup = new MixedSortPopupWindow(activity, presenter.buildSortOptions());
            sortPopup.setOnItemSelectListener((view, o) -> {
                onSortSelected(view, (SortableItem) o);
            });
            sortPopup.setOnDismissListener(this::onSortDismissed);
        }

        // The drop arrow stays selected while the popup is open; onSortDismissed resets it.
        binding.ivDrop.setSelected(true);
        sortPopup.show(activity, binding.llFilter);
    }

    private void onSortSelected(int position, SortableItem item) {
        ListSelectBean bean = (ListSelectBean) item;
        binding.tvSort.setText(bean.getTitle());
        pageRequest.sortKey = bean.getSortKey();
        // A sortable option maps sortType 1 to "DESC" and any other value to "ASC", e.g. sortType
        // 2 gives "ASC"; non-sortable options always use "ASC".
        if (bean.getSort()) {
            pageRequest.sortDirection = bean.getSortType() == 1 ? "DESC" : "ASC";
        } else {
            pageRequest.sortDirection = "ASC";
        }
        presenter.loadDeliveryTasks(true, pageRequest);
    }

    private void onSortDismissed() {
        binding.ivDrop.setSelected(false);
    }

    private void showDatePicker() {
        // Built once, with type 8 preselected to match the default set in initEvents.
        if (dateRangePopup == null) {
            dateRangePopup = DateRangePicker.builder(activity)
                    .setSelectedType(8)
                    .setItems(dateRanges)
                    .setSpanCount(1)
                    .setListener(this::onDateRangeSelected)
                    .setOnDismissListener(this::onDateDismissed)
                    .build();
        }

        binding.ivDate.setSelected(true);
        dateRangePopup.show(activity, binding.llFilter);

    }

    private void onDateRangeSelected(DateRangeItem item) {
        // Copies the chosen range's start, end and type into the shared request before reloading.
        pageRequest.endTime = item.getEndTime();
        pageRequest.startTime = item.getStartTime();

        pageRequest.rangeType = item.getType();
        // Preset ranges show their title and hide the end label; a custom range shows both dates
        // as yyyy-MM-dd.
        if (!item.isCustomType()) {
            binding.tvEndTime.setVisibility(View.GONE);
            binding.tvStartTime.setText(item.getTitle());
        } else {
            binding.tvEndTime.setVisibility(View.VISIBLE);
            binding.tvEndTime.setText(DateUtils.formatTime(pageRequest.endTime, "yyyy-MM-dd"));
            binding.tvStartTime.setText(DateUtils.formatTime(pageRequest.startTime, "yyyy-MM-dd"));
        }

        presenter.loadDeliveryTasks(true, pageRequest);
    }

    private void onDateDismissed() {
        binding.ivDate.setSelected(false);
    }

    /**
     * 统计送货数量
     */
    public void showCountSummary(double deliveryAmount, double deliveryCount) {

        // The amount is formatted with 0 decimals and the count with quantityDecimals, and both
        // strings fill the delivery_count_title format.
        binding.tvDeliveryCountTitle.setText(String.format(getString(R.string.delivery_count_title),
                NumberFormatUtils.formatDecimal(deliveryAmount, 0),
                NumberFormatUtils.formatDecimal(deliveryCount, quantityDecimals))
        );
    }


    private void showFilterDialog() {
        if (filterDialog == null) {
            // The dialog and its callback are created only on first open and kept for later opens.
            filterDialog = new FilterRightDialog(activity, true);
            filterDialog.setResultCallback(new FilterRightDialog.FilterResultCallback() {
                @Override
                public void onConfirm(List items) {
                    // Only a confirmation replaces filterItems; otherwise the stored groups stay
                    // as they were.
                    filterItems = items;

                    boolean hasStore = false;
                    boolean hasWarehouse = false;

                    for (FilterItem item : (List<FilterItem>) filterItems) {
                        List children = item.getChildren();
                        // 6: warehouse filter, 28: store filter
                        switch (item.getIndex()) {
                            case 6:
                                // Only the first selected child of a group is applied, because the
                                // inner loop breaks on it.
                                for (Object obj : children) {
                                    Selectable selectable = (Selectable) obj;
                                    if (selectable.getSelected()) {
                                        hasWarehouse = true;
                                        Warehouse warehouse = (Warehouse) selectable;
                                        pageRequest.warehouseId = warehouse.warehouseId;
                                        break;
                                    }
                                }
                                break;
                            case 28:
                                for (Object obj : children) {
                                    Selectable selectable = (Selectable) obj;
                                    if (selectable.getSelected()) {
                                        hasStore = true;
                                        Store store = (Store) selectable;
                                        pageRequest.storeId = store.storeId;
                                        break;
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }

                    // With no store or warehouse chosen, the old value is reset, e.g. a store
                    // filter of 5 that is later cleared goes back to -1.
                    if (!hasStore) {
                        pageRequest.storeId = -1;
                    }
                    if (!hasWarehouse) {
                        pageRequest.warehouseId = null;
                    }

                    presenter.loadDeliveryTasks(true, pageRequest);
                }

                @Override
                public void onClear() {

                }
            });


            // Prepares the groups on first open and preselects the warehouse already in the
            // request, such as one passed in the intent.
            filterItems = presenter.buildFilterOptions();
            if (pageRequest.warehouseId != null) {
                for (FilterItem filterItem : (List<FilterItem>) filterItems) {
                    if (filterItem.getIndex() == 6) {
                        for (Object obj : filterItem.getChildren()) {
                            Warehouse warehouse = (Warehouse) obj;
                            // pageRequest.warehouseId was checked non-null above, so unboxing it
                            // for the comparison cannot throw.
                            if (warehouse.warehouseId == pageRequest.warehouseId) {
                                warehouse.setSelected(true);
                                break;
                            }
                        }
                    }
                }
            }

        }

        // Nothing is shown while the fragment is not resumed or while the dialog is already open.
        if (!isResumed() || filterDialog.isShowing()) {
            return;
        }


        // The dialog is given what SerializeUtils.copyObject returns for the stored groups, not
        // the stored list object itself.
        filterDialog.setItems((List) SerializeUtils.copyObject(filterItems));
        filterDialog.show();
    }


    public void updateVoiceIcon() {
        // Returns early, leaving the title icon unchanged, unless the corporation's countryId
        // equals 17230L.
        if (AppManager.getInstance().getSyncManager().getCorporation().countryId != 17230L) {
            return;
        }
        TextView titleView = binding.simpleTextActionBar.getTitleView();
        boolean isOpenVoice = (sessionManager.getSyncManager().getStaffConfig().voiceBroadcast
                & 8) != 0;
        Drawable drawable = getResources().
                getDrawable(isOpenVoice ? R.mipmap.voice_on : R.mipmap.voice_off);
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titleView.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Mode 1 shows the bottom action bar, hides the host's bottom group when the host is
     * WarehouseActivity and adds 125 px of list bottom padding; any other value reverses these.
     */
    public void setMergeMode(int mode) {

        if (mode == 1) {
            binding.ivMergeDelivery.setVisibility(View.GONE);
            binding.rlBottom.setVisibility(View.VISIBLE);
            binding.lineBottom.setVisibility(View.VISIBLE);
            binding.llMergeDelivery.setBackgroundResource(R.color.white);
            binding.tvMergeDelivery.setText(R.string.cancel);
            binding.tvMergeDelivery.setTextSize(15);
            binding.tvMergeDelivery.setTextColor(ContextCompat.getColor(requireActivity(), R.color.kpBlue));
            if (getActivity() instanceof WarehouseActivity) {
                ((WarehouseActivity) getActivity()).setBottomGroupVisibility(View.GONE);
            }
            binding.recyclerView.setPadding(0, 0, 0, 125);
        } else {

            binding.ivMergeDelivery.setVisibility(View.VISIBLE);
            binding.rlBottom.setVisibility(View.GONE);
            binding.lineBottom.setVisibility(View.GONE);
            binding.llMergeDelivery.setBackgroundResource(R.color.kpBlue);
            binding.tvMergeDelivery.setText(R.string.merge_picking);
            binding.tvMergeDelivery.setTextSize(10);
            binding.tvMergeDelivery.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white));
            if (getActivity() instanceof WarehouseActivity) {
                ((WarehouseActivity) getActivity()).setBottomGroupVisibility(View.VISIBLE);
            }
            binding.recyclerView.setPadding(0, 0, 0, 0);
        }

        // Unchecking select-all fires onSelectAllChanged only if it was checked, which then clears
        // the selection; the adapter is told the new mode last.
        binding.tvSelectCount.setText("0");
        binding.cbAllSelect.setChecked(false);
        adapter.setSelectionMode(mode);
    }

    /**
     * A non-empty message gets a modal one-button dialog; an empty or null one falls back to a
     * save-failure toast.
     */
    public void showErrorMessage(String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg)) {
            OneButtonDialog dialog = new OneButtonDialog.Builder().setTitle(errorMsg)
                    .setBottomText(getString(R.string.sure)).create(getActivity());
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            showToastResId(R.string.save_failure);
        }
    }

    /**
     * In selection mode a selection host is closed and any other host just clears the selection;
     * in normal mode a non-zero task id shows the merge tip, but only when module 4 is enabled.
     */
    public void handleTaskSelect(long taskId) {
        if (adapter.getSelectionMode() == 1) {
            if (getActivity() instanceof SelectMergeDeliveryTaskActivity) {
                requireActivity().onBackPressed();
            } else {
                clearSelection();
            }
        } else {
            if (taskId != 0) {
                if (permissionChecker.isModule4Enabled()) {
                    showMergeTip(taskId);
                }
            }
        }
    }

    private void showMergeTip(Long taskId) {
        if (tipPopup == null) {
            initTipPopup();
        }
        // Stores the id for the ll_tip click before showing, so the tip always opens the latest
        // task.
        selectedId = taskId;
        tipPopup.show();
    }

    private void initTipPopup() {

        // The tip uses llTip, anchored to the merge button, with a duration of 3000.
        tipPopup = new HideableBuilder(binding.llTip)
                .setDuration(3000)
                .setAnchorView(binding.llMergeDelivery)
                .build();

    }

    public void finishRefresh() {
        // Passing 0 stops both indicators without delay.
        binding.ptrLayout.finishRefresh(0);
        binding.ptrLayout.finishLoadMore(0);
    }

    public void startMergeDelivery(List tasks, List selectTaskIds, String message, boolean clearSelection) {
        // With no message the merge screen opens at once: the clearSelection flag is sent as
        // forceMerge and the serialized tasks as selectTaskIds. With a message, showMergeConfirm
        // asks first.
        if (TextUtils.isEmpty(message)) {
            Intent intent = new Intent(getActivity(), MergeDeliveryTaskActivity.class);
            intent.putExtra("forceMerge", clearSelection);
            intent.putExtra("selectTaskIds", SerializeUtils.serialize(tasks));
            ActivityLauncher.forSupportActivity(getActivity()).startActivityForResult(intent, (requestCode, data) -> {
                onMergeResult(requestCode, data);
            });
        } else {
            showMergeConfirm(tasks, selectTaskIds, message);
        }
    }

    public void confirmOperation(String message, Delivery delivery) {
        // Only the right button acts, opening the operation screen for the given delivery; the
        // left one has no handler code here.
        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(message)
                .setRightText(getString(R.string.continue_operation)).create(getActivity());
        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick(View view) {
            }

            @Override
            public void onRightClick(View view) {
                openDeliveryOperation(delivery);
            }
        });
        dialog.show();
    }

    public void showErrorDialog(String msg) {
        // A modal dialog that cannot be cancelled by back or an outside touch; its button listener
        // dismisses it.
        OneButtonDialog dialog = new OneButtonDialog.Builder().setTitle(msg).create(getActivity());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setListener(v -> dismissOneButtonDialog(dialog, v));
        dialog.show();
    }

    private static void dismissOneButtonDialog(OneButtonDialog oneButtonDialog, View v) {
        oneButtonDialog.dismiss();
    }

    public void openDeliveryOperation(Delivery delivery) {
        Intent intent = new Intent(getActivity(), DeliveryOperationActivity.class);
        // The delivery is passed as a serialized byte array under the "Delivery" key.
        intent.putExtra("Delivery", SerializeUtils.serialize(delivery));
        startActivity(intent);
    }

    private void showWarehouseTransferDialog(List selectTaskIds, boolean isPosOrder) {
        warehouseTransferDialog = new UsingWarehouseTransferDialog(activity);

        // Without the department flag, the first warehouse is forced and locked, so confirm can
        // proceed at once.
        if (!sessionManager.getSyncManager().hasDepartmentFlag()) {
            selectedWarehouse = sessionManager.getSyncManager().getFirstWarehouse();
            warehouseTransferDialog.setWarehouseLocked(true);
            warehouseTransferDialog.setWarehouseName(selectedWarehouse.warehouseName);
            warehouseTransferDialog.setConfirmEnabled(true);
        } else {
            // With exactly one warehouse it is chosen automatically; with several,
            // selectedWarehouse is cleared and confirm stays disabled until one is picked.
            if (sessionManager.getSyncManager().getWarehouseList2(true).size() == 1) {
                selectedWarehouse = sessionManager.getSyncManager().getWarehouseList2(true).get(0);
                warehouseTransferDialog.setWarehouseName(selectedWarehouse.warehouseName);
                warehouseTransferDialog.setConfirmEnabled(true);
            } else {
                selectedWarehouse = null;
                warehouseTransferDialog.setConfirmEnabled(false);
                warehouseTransferDialog.setWarehouseName(null);
            }
        }
        // A POS order prefers the cloud warehouse found by StoreDataUtils, overriding the choice
        // above when one exists.
        if (isPosOrder) {
            Warehouse warehouse = StoreDataUtils.selectCloudWarehouses(null, sessionManager.getSyncManager().getWarehouseList2(true));
            if (warehouse != null) {
                selectedWarehouse = warehouse;
                warehouseTransferDialog.setWarehouseName(warehouse.warehouseName);
            }
        }

        warehouseTransferDialog.setTexts(getString(R.string.sure_delivery), "", getString(R.string.please_choose_delivery_warehouse));
        // The listener captures this call's task ids, so a confirmation creates tasks for exactly
        // these ids.
        warehouseTransferDialog.setOnActionListener((clickType, firstId, secondId, backup) -> onWarehouseTransferConfirm(selectTaskIds, clickType, firstId, secondId, backup));
        warehouseTransferDialog.show();
    }

    private void onWarehouseTransferConfirm(List selectTaskIds, UsingWarehouseTransferDialog.ClickType clickType, long firstId, long secondId, String backup) {
        switch (clickType) {
            case CONFIRM:
                // A confirmation without a chosen warehouse shows a prompt and keeps the dialog
                // open.
                if (selectedWarehouse == null) {
                    showMessage(getString(R.string.please_choose_delivery_warehouse));
                    return;
                }
                warehouseTransferDialog.dismiss();
                presenter.createDeliveryTask(selectTaskIds, selectedWarehouse);
                break;
            // The PRICE_TYPE click opens the warehouse picker, whose choice is saved into
            // selectedWarehouse.
            case PRICE_TYPE:
                showWarehouseDialog();
                break;
            default:
                break;
        }
    }

    private void showWarehouseDialog() {
        List<Warehouse> warehouses = sessionManager.getSyncManager().getWarehouseList2(true);
        // With one or no warehouses there is nothing to choose, so no picker appears.
        if (warehouses.size() <= 1) {
            return;
        }
        BottomListDialog<Warehouse> dialog = new BottomListDialog<>(activity, warehouses, getString(
                R.string.choose_warehouse), R.style.BottomDialog);
        dialog.setOnItemSelectedListener((position, warehouse) -> onWarehouseSelected(position, (Warehouse) warehouse));
        dialog.show();
    }

    private void onWarehouseSelected(int position, Warehouse warehouse) {
        // Updates the field that onWarehouseTransferConfirm reads, plus the name shown in the open
        // dialog.
        selectedWarehouse = warehouse;
        warehouseTransferDialog.setWarehouseName(warehouse.warehouseName);
    }

    private void onMergeResult(int requestCode, Intent data) {
        // When the value passed back equals RESULT_OK and the host is a merge-selection screen,
        // that screen closes with OK; otherwise a reload is scheduled and the selection cleared.
        if (requestCode == Activity.RESULT_OK && getActivity() instanceof SelectMergeDeliveryTaskActivity) {

            requireActivity().setResult(Activity.RESULT_OK);
            requireActivity().onBackPressed();
        } else {
            presenter.scheduleReload();
            clearSelection();
        }
    }

    private void clearSelection() {
        adapter.getSelectedTasks().clear();
        adapter.notifyDataSetChanged();
        binding.tvSelectCount.setText("0");
    }

    private void openOrderReturn(int position, long saleOrderId) {
        // The result callback keeps the tapped position, so a successful return redraws only that
        // row.
        clickedOrderId = saleOrderId;
        Intent intent = new Intent(requireActivity(), OrderReturnActivity.class);
        intent.putExtra("order_id", saleOrderId);
        intent.putExtra("order_return_finish", true);
        ActivityLauncher.forSupportActivity(requireActivity()).startActivityForResult(intent, (requestCode, data) -> onOrderReturnResult(position, requestCode, data));
    }

    private void onOrderReturnResult(int position, int requestCode, Intent data) {
        if (requestCode == Activity.RESULT_OK) {
            adapter.notifyItemChanged(position);
        }
    }

    private void showMergeConfirm(List tasks, List selectTaskIds, String message) {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(message)
                .setRightText(getString(R.string.continue_operation)).create(getActivity());
        dialog.setListener(new TwoButtonDialog.EmptyButtonClickListener() {
            @Override
            public void onLeftClick(View view) {
                // The left button resets the selection to exactly the ids passed in, e.g. three
                // ids give three selected rows.
                adapter.getSelectedTasks().clear();
                if (selectTaskIds != null) {
                    for (Object taskId : selectTaskIds) {
                        adapter.getSelectedTasks().put((Long) taskId, (Long) taskId);
                    }
                }

                adapter.notifyDataSetChanged();
            }

            @Override
            public void onRightClick(View view) {
                // Calls back with a null message and clearSelection true, so this time the merge
                // screen opens without asking again.
                startMergeDelivery(tasks, tasks, null, true);
            }
        });
        dialog.show();
    }

    /**
     * Copies the selected ids in the selection store's index order into a new list, so later
     * changes to the selection do not touch it.
     */
    private List getSelectedTaskIds() {
        List selectTaskIds = new ArrayList();
        int count = adapter.getSelectedTasks().size();
        for (int i = 0; i < count; i++) {
            selectTaskIds.add(adapter.getSelectedTasks().valueAt(i));
        }
        return selectTaskIds;
    }


    private void updateSearchHistory() {
        // requireNonNull throws if the search field reports no text object, rather than saving an
        // empty entry.
        searchHistory.addToHistory(Objects.requireNonNull(binding.etSearch.getText()).toString());
    }

}
