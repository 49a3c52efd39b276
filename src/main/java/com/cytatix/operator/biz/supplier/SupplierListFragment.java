/*
 * Shows the paged supplier list, with search, sort, supplier-type filter, optional store/simple
 * tabs and a grid of sale totals. Every filter control writes one field of the shared
 * `pageRequest` and asks the presenter to reload from the start. The presenter answers through
 * `updateList`, `updateTotals`, `updateCurrentSupplier` and `onSupplierPlaced`. `onPreInit` builds
 * the lists and request, and needs `presenter` already set. `onPostInit` adds listeners to
 * `supplierAdapter`, which `initData` creates, so `initData` must run first. When the hosting
 * intent carries `select_supplier`, tapping a row's order button returns that supplier to the
 * caller instead of saving it.
 */
package com.cytatix.operator.biz.supplier;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.customer.productrecord.ProductRecordActivity;
import com.cytatix.operator.biz.supplier.detail.SupplierDetailActivity;
import com.cytatix.operator.biz.supplier.edit.EditSupplierActivity;
import com.cytatix.operator.databinding.FragmentSupplierListBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.entity.SaleTotalBean;
import com.cytatix.operator.entity.TabBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.SupplierListBean;
import com.cytatix.operator.remote.model.request.SupplierPageRequest;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.BaseDialog;
import com.cytatix.operator.widget.InviteSupplierDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.cytatix.operator.widget.history.HistoryController;
import com.cytatix.operator.widget.popwindow.SimpleListPopupWindow;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.inject.Inject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class SupplierListFragment extends SupplierListFragmentBase implements View.OnClickListener {
    @Inject
    BasicDataManager userManager;
    @Inject
    SupplierListPresenter supplierPresenter;
    /**
     * Backed by the `supplierList` instance itself; `updateList` refills that list in place so the
     * adapter keeps seeing it.
     */
    private SupplierListAdapter supplierAdapter;
    private SupplierSaleTotalAdapter saleTotalAdapter;
    /**
     * Both popups are built lazily on first use and then reused, so their selected item survives
     * between openings.
     */
    private SimpleListPopupWindow sortPopWindow;
    private SimpleListPopupWindow supplierTypePopWindow;

    /**
     * Shared filter state: the tabs, type popup, sort popup and search box each overwrite their
     * own field here before reloading.
     */
    private SupplierPageRequest pageRequest;

    // 当前是否处于选择供应商的状态
    private boolean selectMode;
    private HistoryController searchHistory;
    /**
     * Six entries indexed 0–5. `updateTotals` writes their numbers and `refreshTotals` picks which
     * ones to show.
     */
    private List<SaleTotalBean> saleTotalBeans;
    private List<SupplierListBean> supplierList;
    /**
     * Backing list of `saleTotalAdapter`, rebuilt in place by `refreshTotals`.
     */
    private List<SaleTotalBean> visibleTotals;

    // 已获取的供应商数量，未获取时为 -1
    private int selectedPosition = -1;

    @Override
    protected FragmentSupplierListBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentSupplierListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected SupplierListPresenter createPresenter() {
        return supplierPresenter;
    }

    @Override
    protected void onPreInit() {
        // Read from the hosting activity's intent; it is false when the extra is absent.
        selectMode = requireActivity().getIntent().getBooleanExtra("select_supplier", false);
        supplierList = new ArrayList<>();
        // Uses `presenter`, so the base class must have set it from `createPresenter` before this
        // runs.
        saleTotalBeans = presenter.createSaleTotals();
        visibleTotals = new ArrayList<>();
        pageRequest = DataManager.getInstance().newSupplierPageRequest();
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        // 新建供应商按钮
        binding.topBar.getRightRelativeLayout().setOnClickListener(this::onRightMenuClick);
        // 排序选择面板
        binding.llSort.setOnClickListener(this);
        // 取消供应商
        binding.tvCancelChoose.setOnClickListener(this);
        // 供应商类型
        binding.llSupplierType.setOnClickListener(this);
        // 展开或收起更多合计信息
        binding.ivExtend.setOnClickListener(this);

        // 切换供应商分类标签
        binding.commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                //专卖店
                if (position == 0) {
                    binding.viewLine.setVisibility(View.INVISIBLE);
                    binding.llSupplierType.setVisibility(View.INVISIBLE);
                    // Tab 0 always queries with `union` 1 and `stopStatus` 0, the same values
                    // `initData` sets when the tabs first appear.
                    pageRequest.union = 1;
                    pageRequest.stopStatus = 0;
                } else { //简易版
                    binding.viewLine.setVisibility(View.VISIBLE);
                    binding.llSupplierType.setVisibility(View.VISIBLE);
                    pageRequest.union = 0;
                    if (supplierTypePopWindow != null) {
                        // Reuses the type chosen earlier in the type popup. If the popup was never
                        // opened, or nothing is selected, `stopStatus` falls back to 1.
                        Optional<ListSelectBean> optional = ((List<ListSelectBean>) supplierTypePopWindow.getItems()).stream().filter(ListSelectBean::getSelected).findFirst();
                        pageRequest.stopStatus = optional.map(ListSelectBean::getType).orElse(1);
                    } else {
                        pageRequest.stopStatus = 1;
                    }
                }
                // Every tab switch reloads from the first page with the updated request.
                presenter.loadSuppliers(true, pageRequest);

            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // 订货或取消供应商
        supplierAdapter.setOnItemChildClickListener(this::onItemChildClick);
        // 详情页面
        supplierAdapter.setOnItemClickListener(this::onItemClick);

        // 下拉刷新和上拉加载
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // `true` is passed for pull-to-refresh and every filter change; `false` is passed
                // only here, for loading the next page.
                presenter.loadSuppliers(true, pageRequest);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadSuppliers(false, pageRequest);
            }
        });

        // 监听是否输入了名称
        binding.cetSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The search text is stored on the request first, so later reloads from other
                // controls keep the same search.
                pageRequest.searchText = s.toString();
                presenter.loadSuppliers(true, pageRequest);
            }
        });

        // 监听清空按钮点击事件
        binding.cetSearch.setOnClearListener(this::onSearchClear);
    }

    @Override
    protected void initData() {
        // 根据企业标记决定是否显示供应商分类标签
        if ((userManager.getCorporationSetting().departmentFlag & 0x40000L) != 0L) {
            binding.commonTabLayout.setVisibility(View.VISIBLE);
            binding.topBar.getTitleView().setVisibility(View.GONE);
            binding.llSupplierType.setVisibility(View.INVISIBLE);
            ArrayList<CustomTabEntity> tabLists = new ArrayList<>();
            tabLists.add(new TabBean(getString(R.string.store_supplier)));
            tabLists.add(new TabBean(getString(R.string.simple_supplier)));
            binding.commonTabLayout.setTabData(tabLists);
            pageRequest.stopStatus = 0;
            pageRequest.union = 1;
        } else {
            binding.commonTabLayout.setVisibility(View.GONE);
            binding.topBar.getTitleView().setVisibility(View.VISIBLE);
            pageRequest.stopStatus = 1;
            pageRequest.union = 0;
        }

        // Created here from the lists built in `onPreInit`; `onPostInit` and
        // `updateCurrentSupplier` both depend on this instance existing.
        supplierAdapter = new SupplierListAdapter(R.layout.item_of_supplier, supplierList, selectMode);
        binding.rvSupplier.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvSupplier.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(R
                .dimen.dp_10), 1));
        binding.rvSupplier.setItemAnimator(new DefaultItemAnimator());
        binding.rvSupplier.setAdapter(supplierAdapter);

        // 搜索历史记录
        searchHistory = HistoryController.create(requireContext(), binding.cetSearch, "local.history.search.supplier");

        // 显示当前供应商
        updateCurrentSupplier();

        // Creates `saleTotalAdapter` before any `updateTotals` callback, which calls
        // `refreshTotals` and notifies that adapter.
        setupTotalRecycler();

        // 加载列表数据
        presenter.loadSuppliers(true, pageRequest);
    }

    /**
     * 设置合计信息显示
     */
    private void setupTotalRecycler() {
        saleTotalAdapter = new SupplierSaleTotalAdapter(R.layout.item_of_supplier_total, visibleTotals);

        // Two columns, so the collapsed totals fill one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        binding.rvTotal.setLayoutManager(gridLayoutManager);
        binding.rvTotal.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(R
                .dimen.dp_25), 0, 2));
        binding.rvTotal.setAdapter(saleTotalAdapter);
        refreshTotals();
    }

    /**
     * 右上ICON点击新建一个供应商
     */
    private void onRightMenuClick(View view) {
        // With the flag bit set and tab 0 showing, creation goes through the limit or invite
        // dialog; in every other case the edit screen opens directly.
        if ((userManager.getCorporationSetting().departmentFlag & 0x40000L) != 0L && binding.commonTabLayout.getCurrentTab() == 0) {
            showSupplierLimitDialog();
        } else {
            startActivity(new Intent(activity, EditSupplierActivity.class));
        }

    }

    /**
     * 订货或取消供应
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A null item means the position matched no row, so the click is ignored.
        SupplierListBean supplierListBean = supplierAdapter.getItem(position);

        if (supplierListBean == null) {
            return;
        }

        switch (view.getId()) {
            // 查看供应记录
            case R.id.ll_supply_record:
                Intent intent = new Intent(activity, ProductRecordActivity.class);
                // The record screen gets module 2 and the supplier id under `productRecordId`.
                intent.putExtra("module", 2);
                intent.putExtra("productRecordId", supplierListBean.supplier.supplierId);
                startActivity(intent);
                break;
            case R.id.view_place_order: {
                if (selectMode) {
                    selectSupplierWithWarning(supplierListBean.supplier);
                } else {
                    // Tapping the supplier the cart already uses saves the supplier from
                    // `getSupplier2()` instead. If that is null, the method returns before search
                    // history is saved.
                    if (supplierAdapter.getCurrentSelectSupplier() == supplierListBean.supplier.supplierId) {
                        if (DIProvider.getStockManager().getSyncManager().getSupplier2() == null) {
                            return;
                        }
                        presenter.saveSupplier(DIProvider.getStockManager().getSyncManager().getSupplier2());
                    } else {
                        presenter.saveSupplier(supplierListBean.supplier);
                    }
                }
                // Search text is kept in history only after a supplier was chosen or saved.
                saveSearchHistory();
            }
            break;
            default:
                break;
        }
    }

    /**
     * 供应商详情
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows do not open details while picking a supplier.
        if (selectMode) {
            return;
        }
        if (position == 0 && supplierList.get(position).supplier.supplierStatus == 2) return;
        //保存历史搜索
        saveSearchHistory();
        // History is saved before leaving for the detail screen.
        SupplierDetailActivity.start(activity, supplierList.get(position).supplier.supplierId);
    }

    /**
     * 清空搜索内容时隐藏键盘
     */
    private void onSearchClear() {
        EditTextUtils.hideKeyboard(activity);
    }

    /**
     * 排序类型已选择
     */
    private void onSortSelected(int position, ListSelectBean selectBean) {
        binding.tvSort.setText(selectBean.getTitle());
        // The chosen option's sort key replaces the request's `sortKey`; the list reloads from the
        // first page.
        pageRequest.sortKey = selectBean.getSortKey();
        presenter.loadSuppliers(true, pageRequest);
    }

    /**
     * 排序弹窗消失
     */
    private void resetSortIcon() {
        binding.ivSort.setSelected(false);
    }

    /**
     * 供应商类型已选择
     */
    private void onSupplierTypeSelected(int position, ListSelectBean selectBean) {
        binding.tvSupplierType.setText(selectBean.getTitle());
        // The same selected bean is what `onTabSelect` later reads back through `getSelected` when
        // switching to the simple tab.
        pageRequest.stopStatus = selectBean.getType();
        presenter.loadSuppliers(true, pageRequest);
    }

    /**
     * 供应商类型面板消失
     */
    private void resetSupplierTypeIcon() {
        binding.ivSupplierType.setSelected(false);
    }

    /**
     * 记录本次的搜索内容到搜索历史
     */
    private void saveSearchHistory() {
        searchHistory.addToHistory(binding.cetSearch.getText().toString());
    }


    /**
     * 选择模式下返回所选供应商，带 pay_type 参数时先弹窗确认
     */
    private void selectSupplierWithWarning(Supplier supplier) {
        // Read from the same intent as `selectMode`; it is false when absent.
        boolean isPayType = requireActivity().getIntent().getBooleanExtra("pay_type", false);

        // 选择后无法更改，先弹窗提醒
        if (isPayType) {
            TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(getString(R.string.add_supplier_cant_change_hint)).create(activity);
            dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onRightClick(View v) {
                    // Only the right button returns the supplier. The left button's empty handler
                    // leaves the selection unmade.
                    returnSupplierResult(supplier);
                }

                @Override
                public void onLeftClick(View v) {
                }
            });
            dialog.show();
        } else {
            returnSupplierResult(supplier);
        }
    }

    /**
     * 返回选择的供应商信息
     */
    private void returnSupplierResult(Supplier supplier) {
        Intent data = new Intent();
        // The supplier travels as a serialized string under `supplier`. The result is set before
        // the back press so the caller receives `RESULT_OK` with it.
        data.putExtra("supplier", SerializeUtils.serialize(supplier));
        requireActivity().setResult(Activity.RESULT_OK, data);
        getActivity().onBackPressed();
    }

    /**
     * 显示供应商类型选择弹窗
     */
    private void showSupplierTypePopup() {
        // Built once with the presenter's options; later calls only re-show it.
        if (supplierTypePopWindow == null) {
            supplierTypePopWindow = new SimpleListPopupWindow(getActivity(), presenter.createSupplierTypeOptions());
            supplierTypePopWindow.setOnItemSelectListener((position, bean) -> onSupplierTypeSelected(position, (ListSelectBean) bean));
            supplierTypePopWindow.setOnDismissListener(this::resetSupplierTypeIcon);
        }

        supplierTypePopWindow.show(getActivity(), binding.appBarLayout);
        // The arrow icon stays selected while the popup is open, and the dismiss listener clears
        // it.
        binding.ivSupplierType.setSelected(true);
    }

    /**
     * 根据权限和展开状态刷新显示的合计项
     */
    private void refreshTotals() {
        // Cleared first, so in select mode the list is left empty and no totals are shown.
        visibleTotals.clear();
        // 如果是选择供应商，则合计信息也不需要显示
        if (selectMode) {
            return;
        }

        // With product authority 32, the collapsed view shows entries 0 and 1. Expanding adds 2,
        // then 3 only when the flag bit is set and tab 0 is current, then 4 and 5. So expanded on
        // tab 0 with the flag gives six cells, and on tab 1 gives five (0, 1, 2, 4, 5). Without
        // the authority, only entry 1, plus entry 3 under the same tab condition, is shown.
        if (AuthorityChecker.hasProductAuthority(32L)) {
            visibleTotals.add(saleTotalBeans.get(0));
            visibleTotals.add(saleTotalBeans.get(1));
            if (binding.ivExtend.isSelected()) {
                visibleTotals.add(saleTotalBeans.get(2));
                if ((0x40000L & userManager.getCorporationSetting().departmentFlag) != 0L && binding.commonTabLayout.getCurrentTab() == 0) {
                    visibleTotals.add(saleTotalBeans.get(3));
                }
                visibleTotals.add(saleTotalBeans.get(4));
                visibleTotals.add(saleTotalBeans.get(5));
            }
        } else {
            visibleTotals.add(saleTotalBeans.get(1));
            if ((0x40000L & userManager.getCorporationSetting().departmentFlag) != 0L && binding.commonTabLayout.getCurrentTab() == 0) {
                visibleTotals.add(saleTotalBeans.get(3));
            }
        }

        saleTotalAdapter.notifyDataSetChanged();
    }

    /**
     * 刷新供应商列表
     */
    public void notifyAdapterChanged() {
        supplierAdapter.notifyDataSetChanged();
    }

    public void sortByModifyTime() {
        if (null == sortPopWindow) {
            initSortPopup();
        }

        // Marks only the option whose sort key is `modifyTime` as selected, so the popup agrees
        // with the forced sort. The popup is built first if needed, since its items are read here.
        List items = sortPopWindow.getItems();
        for (int i = 0; i < items.size(); i++) {
            ListSelectBean bean = (ListSelectBean) items.get(i);
            bean.setSelected(bean.getSortKey().equals("modifyTime"));
        }

        sortPopWindow.updateData(items);

        pageRequest.sortKey = "modifyTime";
        // Scrolls to the top before reloading, so the re-sorted first page is visible.
        binding.rvSupplier.scrollToPosition(0);
        presenter.loadSuppliers(true, pageRequest);
    }

    public void refreshEmptyView() {
        // Stops both the refresh and the load-more indicators with no delay; this runs on every
        // list update.
        binding.refreshLayout.finishRefresh(0);
        binding.refreshLayout.finishLoadMore(0);
        // An empty result shows a different image depending on whether a search is active.
        if (TextUtils.isEmpty(pageRequest.searchText)) {
            binding.ivEmpty.setImageResource(R.mipmap.no_customer);
        } else {
            binding.ivEmpty.setImageResource(R.mipmap.no_search_results);
        }

        binding.llEmpty.setVisibility(supplierList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void updateList(List<SupplierListBean> supplierList, boolean hasMore, boolean needExpand) {
        // The parameter shadows the field. The app bar is expanded when asked to, or when the page
        // came back empty.
        if (needExpand || supplierList.size() <= 0) {
            binding.appBarLayout.setExpanded(true);
        }
        // Load-more stays enabled only while the presenter reports more pages.
        binding.refreshLayout.setEnableLoadMore(hasMore);
        // Copies into the field's list instead of replacing it, because the adapter holds that
        // same instance.
        this.supplierList.clear();
        this.supplierList.addAll(supplierList);
        supplierAdapter.notifyDataSetChanged();

        refreshEmptyView();
    }

    public void updateTotals(int saleNumber, Double buyNumber, Double payableAmount, Double paidAmount, Double prepayAmount, Double purchaseAmount, boolean needExpand) {
        if (needExpand) {
            // The supplier count is recorded only on requests flagged `needExpand`; otherwise the
            // earlier count, or -1, is kept.
            this.selectedPosition = saleNumber;
        }
        // The totals bar is hidden when there are no suppliers or while picking a supplier.
        binding.llBottom.setVisibility(saleNumber == 0 || selectMode ? View.GONE : View.VISIBLE);

        // Slots do not follow the parameter order: `purchaseAmount`→0, `saleNumber`→1,
        // `buyNumber`→2, `paidAmount`→3, `prepayAmount`→4, `payableAmount`→5. `refreshTotals`'
        // visibility rules rely on this mapping.
        this.saleTotalBeans.get(0).number = purchaseAmount;
        this.saleTotalBeans.get(1).number = (double) saleNumber;
        this.saleTotalBeans.get(2).number = buyNumber;
        this.saleTotalBeans.get(3).number = paidAmount;
        this.saleTotalBeans.get(4).number = prepayAmount;
        this.saleTotalBeans.get(5).number = payableAmount;
        refreshTotals();
    }

    public void updateCurrentSupplier() {
        StockShoppingCart stockShoppingCart = DIProvider.getStockManager().getStockManager().getCartCopy();
        // Setting -1 clears the row highlight, so no row is marked as current.
        if (selectMode || stockShoppingCart.isDefaultSupplier()) {
            binding.llCurrentSupplier.setVisibility(View.GONE);
            supplierAdapter.setCurrentSelectSupplier(-1L);
            supplierAdapter.notifyDataSetChanged();
            return;
        }
        binding.llCurrentSupplier.setVisibility(View.VISIBLE);
        supplierAdapter.setCurrentSelectSupplier(stockShoppingCart.supplierId);
        supplierAdapter.notifyDataSetChanged();

        String formatSupplier = getString(R.string.current_supplier_format, stockShoppingCart.supplierCompany);

        // Text longer than 16 characters is cut to its first 16 and passed to `dot_format`. For
        // example, a 20-character string keeps 16 characters and drops the last 4.
        if (formatSupplier.length() > 16) {
            binding.tvCurrentSupplier.setText(getString(R.string.dot_format, formatSupplier.substring(0, 16)));
        } else {
            binding.tvCurrentSupplier.setText(formatSupplier);
        }

        // The cancel option is hidden once the cart carries a non-zero order id.
        if (stockShoppingCart.orderId != 0) {
            binding.tvCancelChoose.setVisibility(View.INVISIBLE);
        } else {
            binding.tvCancelChoose.setVisibility(View.VISIBLE);
        }
    }

    public void onSupplierPlaced(StockShoppingCart stockShoppingCart) {
        dismissDialog();

        // When the saved cart's supplier id matches `getSupplier2()`, the current-supplier bar is
        // hidden before the screen closes.
        if (DIProvider.getStockManager().getSyncManager().getSupplier2() != null && stockShoppingCart.supplierId == DIProvider.getStockManager().getSyncManager().getSupplier2().supplierId) {
            binding.llCurrentSupplier.setVisibility(View.GONE);
        }

        requireActivity().onBackPressed();
    }

    private void initSortPopup() {
        // The null check makes this safe to call from both `onClick` and `sortByModifyTime`
        // without rebuilding the popup.
        if (sortPopWindow == null) {
            sortPopWindow = new SimpleListPopupWindow(getActivity(), presenter.createSortOptions());
            sortPopWindow.setOnItemSelectListener((position, bean) -> this.onSortSelected(position, (ListSelectBean) bean));
            sortPopWindow.setOnDismissListener(this::resetSortIcon);
        }
    }

    private void showSupplierLimitDialog() {
        // 供应商数量未达上限时，显示邀请供应商弹窗
        if (selectedPosition != -1 && userManager.getCorporationSetting().maxSupplierCount > selectedPosition) {
            BaseDialog dialog = new InviteSupplierDialog(activity);
            dialog.setHeightRatio(1f);
            dialog.setWidthRatio(1f);
            dialog.show();
        }
        // 否则提示升级，可拨打电话咨询
        else {
            TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                    .setTitle(getString(R.string.invalid_supplier_hint))
                    .setRightText(getString(R.string.upgrade_number))
                    .create(activity);
            dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onRightClick(View v) {
                    try {
                        // 选择拨打电话
                        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                        callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(callIntent);
                    } catch (ActivityNotFoundException e) {
                        ToastUtils.showShortRes(R.string.current_not_dial);
                    }
                }

                @Override
                public void onLeftClick(View v) {
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_sort:
                initSortPopup();
                sortPopWindow.show(getActivity(), binding.appBarLayout);
                binding.ivSort.setSelected(true);
                break;
            case R.id.tv_cancel_choose: {
                // Cancelling saves the supplier from `getSupplier2()`; when that is null, the tap
                // does nothing.
                if (DIProvider.getStockManager().getSyncManager().getSupplier2() == null) {
                    return;
                }
                presenter.saveSupplier(DIProvider.getStockManager().getSyncManager().getSupplier2());
            }
            break;
            case R.id.ll_supplier_type:
                showSupplierTypePopup();
                break;
            case R.id.iv_extend:
                // Toggles the expanded state that `refreshTotals` reads through `isSelected`.
                binding.ivExtend.setSelected(!binding.ivExtend.isSelected());
                refreshTotals();
                break;
            default:
                break;
        }
    }
}
