/*
 * Shows a paged list of customers and lets the user filter, sort, search, price and pick them,
 * with every change written into one shared CustomerPageRequest before the presenter reloads the
 * first page. The mode comes from intent extras read in onPreInit: choosing a customer, choosing a
 * merge target, adding a related member, joint-mall linking, or plain browsing, where a pick loads
 * that customer's cart. Lists and the request are built in onPreInit, the adapter in initData, and
 * onPostInit wires listeners onto that adapter, so initData must run before onPostInit. Public
 * methods such as showCustomers, setFilterData, updateSummary and removeCustomer take in loaded
 * data and refresh the views.
 */
package com.cytatix.operator.biz.customer.customerlist;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.KpWebViewActivity;
import com.cytatix.operator.biz.customer.CustomerListActivity;
import com.cytatix.operator.biz.customer.detail.CustomerDetailActivity;
import com.cytatix.operator.biz.customer.edit.EditCustomerActivity;
import com.cytatix.operator.common.HttpServerManager;
import com.cytatix.operator.databinding.FragmentCustomerListBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.jsInterface.ClueRefreshEvent;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.pojo.CrmIndustrySettingEntity;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerCategory;
import com.cytatix.operator.pojo.CustomerSum;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.model.request.CustomerPageRequest;
import com.cytatix.operator.utils.StringUtils;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.location.LocationUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.MergeCustomerDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.filter.FilterItem;
import com.cytatix.operator.widget.filter.FilterRightDialog;
import com.cytatix.operator.widget.history.DismissListener;
import com.cytatix.operator.widget.popwindow.SimpleListPopupWindow;
import com.cytatix.operator.widget.summary.SummaryItem;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import image.ImageLoader2;
import logging.Logger;
import app.model.Selectable;
import app.model.SortableItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerListFragment extends CustomerListBaseFragment<FragmentCustomerListBinding, CustomerListPresenter> implements View.OnClickListener {
    /**
     * Backs the adapter, which is given this same list in initData, so showCustomers and
     * removeCustomer change its contents in place rather than replacing the reference.
     */
    private List<Customer> customers;
    /**
     * Filled by setFilterData and used as the children of the handler filter item; while it is
     * empty, tapping the filter button asks for recent customers again.
     */
    private List<Staff> handlerStaffs;
    private List<CustomerCategory> categories;
    private List<CrmIndustrySettingEntity> industries;
    private CustomerListAdapter adapter;
    /**
     * Set by showCustomers; onLoadMore asks for the next page only while this is true.
     */
    private boolean hasMore = true;
    /**
     * Set in onPreInit from bit 0x80000 of the department flag; when set, the add button stays
     * hidden and the scroll listener that shows it is never attached.
     */
    private boolean hideAddButton;
    /**
     * The single query that the filter dialog, price popup, sort popup, search box and high-seas
     * toggle all edit before each reload.
     */
    private CustomerPageRequest request;
    /**
     * Master copy of the filter items; the dialog is handed a copy in setFilterData, and onConfirm
     * replaces these contents with the dialog's result.
     */
    private final List<FilterItem> filterItems = new ArrayList<>();
    private FilterRightDialog filterDialog;
    private MergeCustomerDialog mergeDialog;
    private SimpleListPopupWindow pricePopWindow;
    /**
     * Built lazily by ensureSortPopWindow; a location failure sets it to null so the next use
     * rebuilds it from fresh sort options.
     */
    private SimpleListPopupWindow sortPopWindow;

    /**
     * Optional dismiss hook set from outside; hideHistoryPopup does nothing while it is null.
     */
    private DismissListener historyDialog;

    //是否作为选择客户
    private boolean isSelectCustomer;
    private boolean isMergeChoose;
    private boolean isAddRelevance;

    /**
     * Read from the "customer_id" extra; in merge mode tapping the row with this same id does
     * nothing, and it is the first argument to setDefaultCustomer.
     */
    private long customerId;
    /**
     * Both this field and relevanceCompanyId read the same "company_id" extra, so they always hold
     * the same value.
     */
    private long companyId;
    /**
     * Set by updateSummaryCount and shown by updateSummary, so the count must arrive before the
     * summary for the figure to be current.
     */
    private int totalCount;

    private long relevanceCompanyId;

    /**
     * Also sets request.union to 1 in onPreInit, and turns a customer pick into a
     * confirm-then-disable step.
     */
    private boolean isJointMall;

    /**
     * Tracks the high-seas toggle; updateSummaryCount subtracts one from the count while it is
     * true.
     */
    private boolean publicSea = false;

    @Inject
    CustomerListPresenter customerListPresenter;
    @Inject
    BasicDataManager customerManager;

    private View touristHeaderView;

    private void hideHistoryPopup() {
        if (historyDialog != null) {
            historyDialog.onDismiss();
        }
    }

    /**
     * Modes are checked in a fixed order (merge, joint mall, add relevance, select, then plain),
     * so when several flags are true only the first one found acts. A null customer is ignored.
     */
    private void onChooseCustomer(Customer.CustomerInfo customerInfo) {
        if (customerInfo == null) {
            return;
        }

        if (isMergeChoose) {
            hideHistoryPopup();
        } else if (isJointMall) {
            ChooseDialog.createBuilder(getContext()).setMessageRes(R.string.associated_with_the_user_hint)
                    .setRightListener(dialog -> {
                        presenter.disableCustomer(relevanceCompanyId, customerInfo.customerId);
                    })
                    .buildAndShow();
        } else if (isAddRelevance) {
            // Only a customer whose companyId is zero or negative gets the add-member dialog; any
            // other customer is ignored silently.
            if (customerInfo.companyId <= 0) {
                showAddMemberDialog(customerInfo);
                hideHistoryPopup();
            }
        } else if (isSelectCustomer) {
            ((CustomerListActivity) activity).confirmUpdateCustomer(customerInfo);
            hideHistoryPopup();
        } else {
            ShoppingCart shoppingCart = DIProvider.getStockManager().getOrderManager().getCart();
            // When the cart already carries both a nonzero orderId and an order number, the pick
            // is ignored and the popup stays open.
            if (shoppingCart.orderId != 0 && !TextUtils.isEmpty(shoppingCart.orderNum)) {
                return;
            }
            presenter.loadCustomerCart(customerInfo);
            hideHistoryPopup();
        }
    }

    /**
     * Only the right button has an action: it calls removeCustomer with this screen's companyId,
     * the picked customer and the current customerId, in that order.
     */
    private void showAddMemberDialog(Customer.CustomerInfo customerInfo) {
        TwoButtonDialog twoButtonDialog = new TwoButtonDialog.Builder()
                .setTitle(getString(R.string.confirm_add_member_title))
                .setContent(getString(R.string.confirm_add_member_content))
                .setRightText(getString(R.string.confirm_add_member))
                .setContentGravity(Gravity.START)
                .create(activity);
        twoButtonDialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                presenter.removeCustomer(companyId, customerInfo.customerId, customerId);
            }

        });
        twoButtonDialog.show();
    }

    /**
     * The dialog and its callback are created once, and later calls only show it. It is shown only
     * while the fragment is resumed and the dialog is not already showing, so repeated taps cannot
     * stack it.
     */
    private void showFilterDialog() {
        if (filterDialog == null) {
            filterDialog = new FilterRightDialog(activity, true);
            filterDialog.setResultCallback(new FilterRightDialog.FilterResultCallback() {
                @Override
                public void onClear() {

                }

                @Override
                public void onConfirm(List<FilterItem> filterItemList) {
                    // Keeps the confirmed selections so that buildFilterItems can find these same
                    // items by title on the next load and carry their choices forward.
                    filterItems.clear();
                    filterItems.addAll(filterItemList);

                    // A filter left with nothing selected never reaches its assignment in the
                    // loop. These flags reset handler and category to -1 afterwards; for example,
                    // clearing the handler leaves foundHandlerPerson false, so handlerStaffId
                    // becomes -1.
                    boolean foundHandlerPerson = false;
                    boolean foundCategory = false;
                    // 筛选类型: 18 经手人, 19 客户分类, 25 行业, 24 拜访状态
                    for (FilterItem item : filterItemList) {
                        // Handler and category are single-choice: the first selected child is
                        // taken and the loop breaks.
                        if (item.getIndex() == 18) {
                            List<Selectable> list = item.getChildren();
                            if (!list.isEmpty()) {
                                for (Selectable selectable : list) {
                                    if (selectable.getSelected()) {
                                        Staff staff = (Staff) selectable;
                                        request.handlerStaffId = staff.staffId;
                                        foundHandlerPerson = true;
                                        break;
                                    }
                                }
                            }
                        } else if (item.getIndex() == 19) {
                            List<Selectable> selectableList = item.getChildren();
                            if (!selectableList.isEmpty()) {
                                for (Selectable selectable : selectableList) {
                                    if (selectable.getSelected()) {
                                        CustomerCategory customerCategory = (CustomerCategory) selectable;
                                        request.categoryId = customerCategory.categoryId;
                                        foundCategory = true;
                                        break;
                                    }
                                }
                            }
                        } else if (item.getIndex() == 25) {
                            // Cleared first so that industries the user unticked drop out; every
                            // selected child is then added, since this filter is multi-select.
                            request.industryIds.clear();
                            List<Selectable> selectableList = item.getChildren();
                            if (!selectableList.isEmpty()) {
                                for (Selectable selectable : selectableList) {
                                    if (selectable.getSelected()) {
                                        CrmIndustrySettingEntity crmIndustrySettingEntity = (CrmIndustrySettingEntity) selectable;
                                        request.industryIds.add(crmIndustrySettingEntity.getIndustryId());
                                    }
                                }
                            }
                        } else if (item.getIndex() == 24) {
                            // Starts as null so that an empty visiting-state choice removes the
                            // condition; a choice stores its type, for example the 30 of the
                            // option built in buildFilterItems.
                            request.unFollowDay = null;
                            List<Selectable> selectableList = item.getChildren();
                            if (!selectableList.isEmpty()) {
                                for (Selectable selectable : selectableList) {
                                    if (selectable.getSelected()) {
                                        CommonListSelect commonListSelect = (CommonListSelect) selectable;
                                        request.unFollowDay = commonListSelect.getType();
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    if (!foundHandlerPerson) {
                        request.handlerStaffId = -1;
                    }

                    if (!foundCategory) {
                        request.categoryId = -1;
                    }

                    // Reload with true, which every other query change here also uses, so the
                    // result starts again from the first page.
                    presenter.loadCustomerPage(request, true);
                }
            });
        }

        if (isResumed() && !filterDialog.isShowing()) {
            filterDialog.show();
        }
    }

    private void showMergeDialog(Customer.CustomerInfo customerInfo) {
        // The dialog is created once and then given the new customer with setCustomerInfo.
        if (mergeDialog == null) {
            mergeDialog = new MergeCustomerDialog(activity, customerInfo);
        } else {
            mergeDialog.setCustomerInfo(customerInfo);
        }
        // The listener is set again on every show so that it captures the customer just tapped;
        // the reused dialog would otherwise merge the first customer shown.
        mergeDialog.setConfirmListener(v -> mergeCustomer(customerInfo));
        mergeDialog.show();
    }

    /**
     * Nothing is sent until the dialog's agreement is ticked; otherwise a toast is shown and the
     * dialog stays open.
     */
    private void mergeCustomer(Customer.CustomerInfo customerInfo) {
        if (!mergeDialog.isAgreed()) {
            showToastResId(R.string.read_and_check_agreement_hint);
            return;
        }

        presenter.setDefaultCustomer(customerId, customerInfo.customerId);
    }

    /**
     * Entries go in this order: "all" at position 0, then the permitted price types, then customer
     * tags. priceCount marks where tags begin; with three price types, positions 1 to 3 are
     * prices, priceCount is 4, and 4 onward are tags. The list is built only on the first call,
     * and later calls reuse it.
     */
    private void showPricePopup() {
        if (pricePopWindow == null) {
            List<Selectable> selectableList = new ArrayList<>();
            for (ProductSetting.PriceType priceType : customerManager.getProductSettingRead().getPriceTypeAuthorityList()) {
                // Marks the entry matching the current quoteId; "all" stands for a quoteId of -1.
                priceType.priceTypeStatus = priceType.index == request.quoteId;
                selectableList.add(priceType);
            }

            ProductSetting.PriceType priceType = new ProductSetting.PriceType();
            priceType.priceTypeName = activity.getString(R.string.all);
            priceType.priceTypeStatus = request.quoteId == -1;
            selectableList.add(0, priceType);

            int priceCount = selectableList.size();

            // getCachedBList is cast to a list of CustomerTag here; each tag is selected when its
            // tagId equals quoteId.
            for (CustomerTag tag : (List<CustomerTag>) customerManager.getCachedBList()) {
                tag.selected = request.quoteId == tag.tagId;
                selectableList.add(tag);
            }

            pricePopWindow = new SimpleListPopupWindow(getActivity(), selectableList);
            pricePopWindow.setOnItemSelectListener((p, selectable) -> onPriceSelected(priceCount, p, selectable));
            pricePopWindow.setOnDismissListener(this::resetPriceIcon);
        }
        pricePopWindow.show(activity, binding.llFilter);
        // The arrow stays selected while the popup is open; resetPriceIcon, the dismiss listener,
        // clears it.
        binding.ivPrice.setSelected(true);
    }

    /**
     * Position alone decides the kind of entry. Position 0 sets quoteId to -1 with the
     * default-price label. Positions below priceCount store a price type index, and later ones
     * store a tag id, so both kinds share the quoteId field.
     */
    private void onPriceSelected(int priceCount, int position, Selectable selectable) {
        if (position == 0) {
            binding.tvPrice.setText(R.string.default_price);
            request.quoteId = -1;
        } else if (position < priceCount) {
            ProductSetting.PriceType priceType = (ProductSetting.PriceType) selectable;
            binding.tvPrice.setText(priceType.priceTypeName);
            request.quoteId = priceType.index;
        } else {
            CustomerTag customerTag = (CustomerTag) selectable;
            binding.tvPrice.setText(customerTag.tagName);
            request.quoteId = customerTag.tagId;
        }
        presenter.loadCustomerPage(request, true);
    }

    private void resetPriceIcon() {
        binding.ivPrice.setSelected(false);
    }

    /**
     * Together these show the add button again 500 ms after scrolling stops. Any scroll movement
     * first cancels a pending show and hides the button.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean scrolling = false;
    private final Runnable showAddRunnable = () -> showAddButton();
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // On idle a delayed show is posted and scrolling is set, marking that a callback is
            // pending.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                mainHandler.postDelayed(showAddRunnable, 500);
                scrolling = true;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The first movement after an idle cancels the pending show once; the flag stops
            // repeated removeCallbacks on every later scroll event.
            if (scrolling) {
                mainHandler.removeCallbacks(showAddRunnable);
                scrolling = false;
            }
            // A zero delta, as during a layout pass, shows the button; any movement hides it.
            binding.slAdd.setVisibility(dx != 0 || dy != 0 ? View.GONE : View.VISIBLE);
        }
    };

    /**
     * Distance sorting needs the device position, so the reload waits for a location callback.
     * onSuccess and onCoordinate both copy latitude and longitude into the request before
     * reloading.
     */
    private void locateAndSort() {
        LocationUtils.getCurrentLocation("ClientList", requireActivity(), new LocationUtils.LocationCallback() {
            @Override
            public void onSuccess(Location currentLocation) {
                request.lat = currentLocation.getLatitude();
                request.lng = currentLocation.getLongitude();
                presenter.loadCustomerPage(request, true);
            }

            @Override
            public void onFailure(int code) {
                // On failure the sort falls back to last sale time, descending, and the popup is
                // dropped so that its rebuilt list does not keep distance highlighted.
                sortPopWindow = null;
                binding.tvSort.setText(R.string.sort_by_last_sale);
                request.sortKey = "lastSaleTime";
                request.sortDirection = "DESC";
                adapter.setSortKey(request.sortKey);
                presenter.loadCustomerPage(request, true);
                showToastResId(R.string.distance_error);
            }

            @Override
            public void onCoordinate(double longitude, double latitude) {
                request.lat = latitude;
                request.lng = longitude;
                presenter.loadCustomerPage(request, true);
            }
        });
    }

    /**
     * Runs only when the price popup already exists; otherwise the next showPricePopup builds a
     * fresh list. Entries keep the same order as in showPricePopup, but price types come from the
     * sync manager's product setting copy.
     */
    private void refreshPriceTypes() {
        if (pricePopWindow != null) {
            List<Selectable> selectableList = new ArrayList<>();
            List<ProductSetting.PriceType> priceTypeList =
                    DIProvider.getStockManager().getSyncManager().getProductSettingCopy().priceTypeList;
            for (ProductSetting.PriceType priceType : priceTypeList) {
                priceType.priceTypeStatus = priceType.index == request.quoteId;
                selectableList.add(priceType);
            }

            ProductSetting.PriceType priceType = new ProductSetting.PriceType();
            priceType.priceTypeName = activity.getString(R.string.all);
            priceType.priceTypeStatus = request.quoteId == -1;
            selectableList.add(0, priceType);

            List<CustomerTag> customerTagList = DIProvider.getStockManager().getSyncManager().getCachedBList();
            for (CustomerTag tag : customerTagList) {
                tag.selected = request.quoteId == tag.tagId;
                selectableList.add(tag);
            }

            // If no entry matches quoteId, for example because the chosen tag was removed, the
            // "all" entry at position 0 is forced to be selected so the list always shows a
            // choice.
            boolean needDefault = true;
            for (Selectable selectable : selectableList) {
                if (selectable.getSelected()) {
                    needDefault = false;
                    break;
                }
            }

            if (needDefault) {
                selectableList.get(0).setSelected(true);
            }

            pricePopWindow.updateData(selectableList);
        }
    }

    /**
     * Tests bit 0x80000 of the department flag, the same bit as hideAddButton; the industry and
     * visiting filters, the high-seas toggle and group loading all depend on it.
     */
    private boolean hasDepartmentFlag() {
        long departmentFlag = StoreDataUtils.getCorpSettingRead().getDepartmentFlag();
        return (departmentFlag & 0x80000L) != 0;
    }

    /**
     * Items are looked up by their title string, not their index, so a title change between calls
     * would add a duplicate item. Each item is created once and later only gets new children, and
     * earlier selections are kept.
     */
    private void buildFilterItems() {
        // The handler filter is added only when staff are known; with an empty staff list any
        // existing handler item keeps its old children.
        if (handlerStaffs.size() > 0) {
            FilterItem handlerPersonItem = null;
            for (FilterItem item : filterItems) {
                if (item.getTitle().equals(getString(R.string.handler_person))) {
                    handlerPersonItem = item;
                    break;
                }
            }

            if (handlerPersonItem == null) {
                FilterItem filterItem = FilterItem.FilterItemBuilder.create(18)
                        .title(getString(R.string.handler_person))
                        .visible(true)
                        .multiSelect(false)
                        .children(handlerStaffs)
                        .build();
                filterItems.add(filterItem);
            } else {
                // New children come from SerializeUtils.copyObject of handlerStaffs, and each old
                // selection is carried over by staffId; if staff 7 was selected and 7 is still in
                // the list, the new staff 7 is marked selected.
                List<Selectable> newStaffs = (List<Selectable>) SerializeUtils.copyObject(handlerStaffs);
                for (Selectable oldItem : (List<Selectable>) handlerPersonItem.getChildren()) {
                    Staff oldStaff = (Staff) oldItem;
                    if (oldStaff.getSelected()) {
                        for (Selectable newItem : newStaffs) {
                            Staff newStaff = (Staff) newItem;
                            if (oldStaff.staffId == newStaff.staffId) {
                                newStaff.setSelected(true);
                                break;
                            }
                        }
                    }
                }
                handlerPersonItem.setChildren(newStaffs);
            }
        }

        FilterItem customerCategoryItem = null;
        for (FilterItem item : filterItems) {
            if (item.getTitle().equals(getString(R.string.customer_category))) {
                customerCategoryItem = item;
                break;
            }
        }

        if (customerCategoryItem == null) {
            customerCategoryItem = FilterItem.FilterItemBuilder.create(19)
                    .title(getString(R.string.customer_category))
                    .visible(true)
                    .multiSelect(false)
                    .children(categories)
                    .build();
            filterItems.add(customerCategoryItem);
        }

        // Industry and visiting-state filters exist only when the department bit is set.
        if (hasDepartmentFlag()) {
            FilterItem customerIndustryItem = null;
            FilterItem visitingStateItem = null;
            for (FilterItem item : filterItems) {
                if (item.getTitle().equals(getString(R.string.visiting_state))) {
                    visitingStateItem = item;
                } else if (item.getTitle().equals(getString(R.string.industry))) {
                    customerIndustryItem = item;
                }
            }

            if (customerIndustryItem == null) {
                customerIndustryItem = FilterItem.FilterItemBuilder.create(25)
                        .title(getString(R.string.industry))
                        .visible(true)
                        .multiSelect(true)
                        .children(industries)
                        .build();
                filterItems.add(customerIndustryItem);
            } else {
                // Industry selections are marked in setFilterData from request.industryIds before
                // this call, so plain replacement keeps them.
                customerIndustryItem.setChildren(industries);
            }

            if (visitingStateItem == null) {
                // The visiting-state filter offers a single fixed option, whose type of 30 becomes
                // request.unFollowDay when it is chosen.
                List<Selectable> nonVisitActions = new ArrayList<>();
                nonVisitActions.add(new CommonListSelect(30, getString(R.string.not_visited_in_30_days)));
                visitingStateItem = FilterItem.FilterItemBuilder.create(24)
                        .title(getString(R.string.visiting_state))
                        .children(nonVisitActions)
                        .build();
                filterItems.add(visitingStateItem);
            }
        }
        // Runs for both a new and an existing category item, so the category filter always shows
        // the latest categories.
        customerCategoryItem.setChildren(categories);
    }

    private void bindTouristView() {
        // The header is inflated in initData, so before that this does nothing.
        if (touristHeaderView != null) {
            touristHeaderView.findViewById(R.id.ll_tourist).setOnClickListener(this);
        }
    }

    /**
     * Sort options come from presenter.buildSortOptions only when the popup is missing, so
     * rebuilding requires setting sortPopWindow to null.
     */
    private void ensureSortPopWindow() {
        if (sortPopWindow == null) {
            List<Selectable> selectables = new ArrayList<>(presenter.buildSortOptions());
            sortPopWindow = new SimpleListPopupWindow(getActivity(), selectables);
            sortPopWindow.setOnItemSelectListener((position, selectable) -> onSortSelected(position, (SortableItem) selectable));
            sortPopWindow.setOnDismissListener(this::resetSortIcon);
        }
    }

    private void onCustomerChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the order-placing button on a row acts; it goes through the same mode logic as the
        // cancel-choice button.
        if (view.getId() == R.id.iv_order_placing) {
            onChooseCustomer(customers.get(position).customerEntity);
        }
    }

    private void onCustomerItemClick(BaseQuickAdapter adapter, View view, int position) {
        onCustomerClick(customers.get(position).customerEntity, false);
    }

    private void onSummaryClick(View view) {
        presenter.loadCustomerSummary(request);
    }

    /**
     * The adapter and flag always update. The reload and header change need the request, and
     * queryType is 1 for high seas and 2 otherwise. The tourist header is hidden while high seas
     * is on.
     */
    private void onHighSeasChanged(boolean enableHighSeas) {
        publicSea = enableHighSeas;
        adapter.setPublicSea(enableHighSeas);

        if (request != null) {
            request.queryType = enableHighSeas ? 1 : 2;
            presenter.loadCustomerPage(request, true);

            if (touristHeaderView != null) {
                touristHeaderView.setVisibility(enableHighSeas ? View.GONE : View.VISIBLE);
            }
        }
    }

    private void onSortSelected(int position, SortableItem selectableItem) {
        ListSelectBean selectable = (ListSelectBean) selectableItem;
        binding.tvSort.setText(selectable.getTitle());
        adapter.setSortKey(selectable.getSortKey());
        request.sortKey = selectable.getSortKey();
        // Every option is sorted descending except distance, which switches to ascending and
        // reloads only after locating.
        request.sortDirection = "DESC";

        if (!request.sortKey.equals("distance")) {
            presenter.loadCustomerPage(request, true);
        } else {
            request.sortDirection = "ASC";
            locateAndSort();
        }
    }

    private void resetSortIcon() {
        binding.ivSort.setSelected(false);
    }

    private void showAddButton() {
        binding.slAdd.setVisibility(View.VISIBLE);
    }

    /**
     * Row taps open details only in plain or merge mode; in the other modes a tap just closes the
     * history popup. In merge mode tapping the customer being merged is ignored.
     */
    private void onCustomerClick(Customer.CustomerInfo customerInfo, boolean isTourist) {
        if (customerInfo == null) {
            return;
        }

        if (!isAddRelevance && !isSelectCustomer && !isJointMall) {
            if (isMergeChoose) {
                if (customerId == customerInfo.customerId) return;
                showMergeDialog(customerInfo);
            } else {
                // The tourist row opens the native detail screen, while ordinary rows open the web
                // detail page with the customerId in the query string.
                if (isTourist) {
                    CustomerDetailActivity.start(activity, customerInfo.customerId, null, 31, false);
                } else {
                    KpWebViewActivity.startWithTitle(requireContext(), HttpServerManager.INSTANCE.buildUrl("customer/detail", "?customerId=" + customerInfo.customerId, true), "#fe6a00");
                }
                hideHistoryPopup();
            }
        } else {
            hideHistoryPopup();
        }
    }

    /**
     * The activity always finishes with RESULT_OK, and resultCode travels in the "code" extra.
     */
    public void finishWithResult(int resultCode) {
        Intent intent = new Intent();
        intent.putExtra("code", resultCode);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    public void finishOk() {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }


    @Override
    public boolean handleKeyUp(int keyCode, KeyEvent event) {
        // Key code 132 opens a new-customer edit screen and consumes the event; other keys go to
        // the base class.
        if (keyCode == 132) {
            Intent intent = new Intent(getActivity(), EditCustomerActivity.class);
            startActivity(intent);
            return true;
        }
        return super.handleKeyUp(keyCode, event);
    }


    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The current-customer banner appears only in plain mode with a non-visitor cart, and it
     * replaces the tourist header. Cancelling is offered only for a draft cart.
     */
    public void updateCurrentCustomer() {
        ShoppingCart shoppingCart = DIProvider.getStockManager().getOrderManager().getCart();
        if (shoppingCart != null && !isSelectCustomer && !isMergeChoose && !isAddRelevance && !isJointMall
                && !shoppingCart.isVisitor()) {
            if (touristHeaderView != null) {
                touristHeaderView.setVisibility(View.GONE);
            }
            binding.llCurrentCustomer.setVisibility(View.VISIBLE);
            String title = String.format(activity.getString(R.string.current_customer_format), shoppingCart.customerName);
            // A title longer than 15 characters is cut to its first 15 and passed through
            // dot_format; a 20-character title keeps 15.
            if (title.length() > 15) {
                binding.tvCurrentCustomer.setText(String.format(activity.getString(R.string.dot_format), title.substring(0, 15)));
            } else {
                binding.tvCurrentCustomer.setText(title);
            }
            if (!shoppingCart.isDraft()) {
                binding.tvCancelChoose.setVisibility(View.INVISIBLE);
            } else {
                binding.tvCancelChoose.setVisibility(View.VISIBLE);
            }
            ImageLoader2.getInstance().displayImageFull(shoppingCart.customerAvatar, binding.ivAvatar, 50, 50, StringUtils.getAbbreviation(shoppingCart.customerName), true, R.color.white, R.color.color_7F7F7F, 16.0F);
        } else {
            if (touristHeaderView != null) {
                touristHeaderView.setVisibility(View.VISIBLE);
            }
            binding.llCurrentCustomer.setVisibility(View.GONE);
        }
    }

    /**
     * The list is replaced wholesale, so each call must carry every row to show, not just a new
     * page. The app bar expands when asked to or when the result is empty.
     */
    public void showCustomers(List<Customer> customers, boolean hasMore, boolean scrollToTop) {
        Logger.stopSeventhTimer();
        if (scrollToTop || customers.size() == 0) {
            binding.appBarLayout.setExpanded(true);
        }
        this.hasMore = hasMore;
        binding.refreshLayout.setEnableLoadMore(this.hasMore);
        this.customers.clear();
        this.customers.addAll(customers);
        adapter.notifyDataSetChanged();
        refreshEmptyState();

        // The tourist header appears only in plain mode with no search text. Headers are always
        // removed first so that repeated calls never add a second copy.
        boolean bindTourist = TextUtils.isEmpty(request.searchText) && !isSelectCustomer && !isMergeChoose && !isAddRelevance && !isJointMall;
        if (bindTourist) {
            adapter.removeAllHeaderView();
            adapter.addHeaderView(touristHeaderView);
            bindTouristView();
        } else {
            adapter.removeAllHeaderView();
        }
    }

    /**
     * The customer figure uses totalCount, not a field of the summary, so it reflects the last
     * updateSummaryCount call.
     */
    public void updateSummary(CustomerSum summary) {
        if (summary != null) {
            binding.summaryView.setData(TripleItemLists.listOf(new SummaryItem(getString(R.string.customer), String.valueOf(totalCount)),
                    new SummaryItem(getString(R.string.total_debt), NumberFormatUtils.formatDecimal(summary.totalSaleDebt, 2)),
                    new SummaryItem(getString(R.string.overall_balance), NumberFormatUtils.formatDecimal(summary.totalBalance, 2))));
        }
    }

    @Override
    protected CustomerListPresenter createPresenter() {
        return customerListPresenter;
    }

    public void setHistoryDialog(DismissListener dismissListener) {
        this.historyDialog = dismissListener;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_sort:
                ensureSortPopWindow();
                sortPopWindow.show(getActivity(), binding.llFilter);
                binding.ivSort.setSelected(true);
                break;
            case R.id.tv_cancel_choose:
                onChooseCustomer(DIProvider.getStockManager().getSyncManager().getCustomerInfo());
                break;
            case R.id.rl_filter_more:
                if (AuthorityChecker.hasOrderAuthority(2L) && handlerStaffs.size() == 0) {
                    presenter.loadRecentCustomers();
                }
                presenter.loadCustomerLevelList();

                if (hasDepartmentFlag()) {
                    presenter.loadCustomerGroups();
                }
                showFilterDialog();
                break;
            case R.id.ll_price:
                showPricePopup();
                break;
            case R.id.sl_add:
                KpWebViewActivity.start(requireContext(), HttpServerManager.INSTANCE.getUrl("customer/edit"));
                break;
            case R.id.ll_tourist:
                onCustomerClick(DIProvider.getStockManager().getSyncManager().getCustomerInfo(), true);
                break;
        }
    }

    public void search(String keywords) {
        request.searchText = keywords;
        presenter.loadCustomerPage(request, true);
    }

    public void showTouristHeader() {
        bindTouristView();
    }

    public void onCartChanged(ShoppingCart shoppingCart) {
        dismissDialog();
        if (shoppingCart.customerId == DIProvider.getStockManager().getSyncManager().getCustomerInfo().customerId) {
            binding.llCurrentCustomer.setVisibility(View.GONE);
        }
    }

    public void updateSummaryCount(int count) {
        // In public-sea mode one is subtracted, so a count of 11 stores 10; the staff view below
        // still shows the raw count.
        totalCount = publicSea ? count - 1 : count;
        // Non-boss staff see an expanded single customer count; otherwise the summary is
        // collapsed.
        if (DIProvider.getProductManager().getStaff().notBoss()) {
            //员工
            binding.summaryView.expand();
            binding.summaryView.setData(SingleItemLists.listOf(new SummaryItem(getString(R.string.customer), String.valueOf(count))));
        } else {
            binding.summaryView.collapse();
        }
    }

    public void refreshEmptyState() {
        //空数据状态
        int visibility = View.GONE;
        // Both refresh and load-more spinners end at once, whichever one started the load.
        binding.refreshLayout.finishRefresh(0);
        binding.refreshLayout.finishLoadMore(0);

        // The empty image depends on whether a search is active, and the empty block is shown only
        // when the list has no rows.
        if (TextUtils.isEmpty(request.searchText)) {
            binding.ivEmptyImage.setImageResource(R.mipmap.no_customer);
        } else {
            binding.ivEmptyImage.setImageResource(R.mipmap.no_search_results);
        }
        if (customers.isEmpty()) {
            visibility = View.VISIBLE;
        }
        binding.llEmpty.setVisibility(visibility);
    }

    /**
     * Marks the createTime option as the only selected entry and copies its title into the label.
     * Then it scrolls to the top and reloads, leaving sortDirection as it was.
     */
    public void sortByCreateTime() {
        ensureSortPopWindow();
        List itemList = sortPopWindow.getItems();

        for (int i = 0; i < itemList.size(); i++) {
            ListSelectBean sortableItem = (ListSelectBean) itemList.get(i);
            if (sortableItem.getSortKey().equals("createTime")) {
                sortableItem.setSelected(true);
                binding.tvSort.setText(sortableItem.getTitle());
            } else {
                sortableItem.setSelected(false);
            }
        }

        sortPopWindow.updateData(itemList);

        request.sortKey = "createTime";
        adapter.setSortKey("createTime");
        binding.rvCustomer.scrollToPosition(0);
        presenter.loadCustomerPage(request, true);
    }

    @Override
    protected FragmentCustomerListBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentCustomerListBinding.inflate(getLayoutInflater());
    }

    /**
     * Only the first row with a matching id is removed. The notified position is shifted by the
     * header count so that the right row animates when the tourist header is present.
     */
    public void removeCustomer(long customerId) {
        for (int i = 0; i < customers.size(); i++) {
            if (customerId == customers.get(i).customerEntity.customerId) {
                customers.remove(i);
                adapter.notifyItemRemoved(i + adapter.getHeaderLayoutCount());
                break;
            }
        }
    }

    /**
     * Any null argument leaves that list untouched. The filter items are rebuilt at the end and a
     * copy is handed to the dialog, so filterDialog must already exist; the filter button creates
     * it in showFilterDialog.
     */
    public void setFilterData(List<Staff> staffs, List<CustomerCategory> customerCategories, List<CrmIndustrySettingEntity> crmIndustrySettingEntities) {
        if (staffs != null) {
            handlerStaffs.clear();
            handlerStaffs.addAll(staffs);
        }

        if (customerCategories != null) {
            long customerCategoryId = request.categoryId;
            // The category whose id equals request.categoryId is pre-selected so the dialog
            // reflects the active filter.
            for (CustomerCategory customerCategory : customerCategories) {
                if (customerCategoryId == customerCategory.categoryId) {
                    customerCategory.setSelected(true);
                    break;
                }
            }
            categories.clear();
            //多增加一个[未分组]类别选项
            CustomerCategory category = new CustomerCategory();
            category.categoryName = getString(R.string.unclassified);
            category.setSelected(customerCategoryId == 0);
            // The extra unclassified entry is added to the caller's list itself, and it is
            // selected when the request's categoryId is 0.
            customerCategories.add(category);

            categories.addAll(customerCategories);
        }

        if (crmIndustrySettingEntities != null) {
            List<Long> industryIds = request.industryIds;
            // Each industry id already in the request marks its matching entity as selected before
            // the list is stored.
            for (Long industryId : industryIds) {
                for (CrmIndustrySettingEntity crmIndustrySettingEntity : crmIndustrySettingEntities) {
                    if (crmIndustrySettingEntity.getIndustryId() == industryId) {
                        crmIndustrySettingEntity.setSelected(true);
                        break;
                    }
                }
            }
            industries.clear();
            industries.addAll(crmIndustrySettingEntities);
        }

        buildFilterItems();
        filterDialog.setItems((List<FilterItem>) SerializeUtils.copyObject(filterItems));
    }

    /**
     * Without a thread mode, EventBus calls this on the posting thread, unlike refreshCustomer,
     * which asks for the main thread.
     */
    @Subscribe
    public void onCustomerTagListUpdateEvent(BasicDataManager.BItemsChangedEvent event) {
        refreshPriceTypes();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCustomer(ClueRefreshEvent event) {
        // Events arriving before onPreInit has built the request are ignored.
        if (request != null) {
            presenter.loadCustomerPage(request, true);
        }
    }

    @Override
    public void onDestroyView() {
        // Removing the pending show stops the delayed runnable from touching the binding after the
        // view is gone; the unregister pairs with the register in initData.
        mainHandler.removeCallbacks(showAddRunnable);
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPreInit() {
        // Computed straight from the same 0x80000 bit that hasDepartmentFlag tests.
        hideAddButton = (StoreDataUtils.getCorpSettingRead().getDepartmentFlag() & 0x80000) != 0;
        customers = new ArrayList<>();
        handlerStaffs = new ArrayList<>();
        categories = new ArrayList<>();
        industries = new ArrayList<>();
        isSelectCustomer = activity.getIntent().getBooleanExtra("selectCustomer", false);
        isMergeChoose = activity.getIntent().getBooleanExtra("choose_merge_customer", false);
        isAddRelevance = activity.getIntent().getBooleanExtra("add_relevance_member", false);
        customerId = activity.getIntent().getLongExtra("customer_id", 0);
        companyId = activity.getIntent().getLongExtra("company_id", 0);
        relevanceCompanyId = activity.getIntent().getLongExtra("company_id", 0);
        String customerName = activity.getIntent().getStringExtra("customer_name");
        String customerPhone = activity.getIntent().getStringExtra("customer_phone");
        String companyName = activity.getIntent().getStringExtra("company_name");
        isJointMall = activity.getIntent().getBooleanExtra("is_joint_mall", false);

        // The request starts sorted by last sale time, with name, company and phone from the
        // intent, and union set from joint-mall mode.
        request = DataManager.getInstance().newCustomerPageRequest();
        request.sortKey = "lastSaleTime";
        request.customerName = customerName;
        request.companyName = companyName;
        request.customerPhone = customerPhone;
        request.union = isJointMall ? 1 : 0;
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        setClickListeners(this,
                binding.llSort, binding.tvCancelChoose, binding.rlFilterMore, binding.llPrice, binding.slAdd);
        adapter.setOnItemChildClickListener((adapter, view, position) -> onCustomerChildClick(adapter, view, position));
        adapter.setOnItemClickListener((adapter, view, position) -> onCustomerItemClick(adapter, view, position));
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A manual refresh cancels a pending add-button show before reloading the first
                // page.
                mainHandler.removeCallbacks(showAddRunnable);
                presenter.loadCustomerPage(request, true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no more pages the load-more spinner is stopped at once, so it does not
                // hang.
                if (hasMore) {
                    presenter.loadCustomerPage(request, false);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
        binding.summaryView.setOnClickListener(view -> onSummaryClick(view));
        // The high-seas toggle is wired only when the department bit is set, so onHighSeasChanged
        // never runs otherwise.
        if (hasDepartmentFlag()) {
            binding.summaryView.setHighSeasListener(enableHighSeas -> onHighSeasChanged(enableHighSeas));
        }
    }

    @Override
    public void initData() {
        // Registration here is undone in onDestroyView, so each view creation registers once.
        EventBus.getDefault().register(this);
        View header = getLayoutInflater().inflate(R.layout.layout_of_customer_tourist, null);
        touristHeaderView = header;
        // Select mode hides the app bar and sorts by creation time; merge and add-relevance modes
        // only hide the bar.
        if (isSelectCustomer) {
            binding.appBarLayout.setVisibility(View.GONE);
            request.sortKey = "createTime";
        } else if (isMergeChoose || isAddRelevance) {
            binding.appBarLayout.setVisibility(View.GONE);
        }

        // The adapter is given the same customers list that showCustomers fills, plus the mode
        // flags and ids it uses to draw rows.
        adapter = new CustomerListAdapter(customers, false, isSelectCustomer, isMergeChoose, isAddRelevance, isJointMall, customerId, companyId);
        adapter.setSortKey(request.sortKey);
        binding.rvCustomer.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvCustomer.setHasFixedSize(true);
        binding.rvCustomer.setItemAnimator(new DefaultItemAnimator());
        binding.rvCustomer.setAdapter(adapter);
        // The scroll listener is attached only when the add button may appear, matching the slAdd
        // visibility set below.
        if (!hideAddButton) {
            binding.rvCustomer.addOnScrollListener(scrollListener);
        }
        // autoRefresh starts the first load through onRefresh, which reloads the first page with
        // the request built in onPreInit.
        binding.refreshLayout.autoRefresh();
        updateCurrentCustomer();
        binding.summaryView.setActivity(requireActivity());
        binding.slAdd.setVisibility(hideAddButton ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showMessage(String message) {
        showToastMessage(message);
    }

    /**
     * Closing dismisses any open merge dialog and still returns RESULT_OK, with no data, before
     * finishing.
     */
    public void closeWithCancel() {
        if (mergeDialog != null && mergeDialog.isShowing()) {
            mergeDialog.dismiss();
        }

        activity.setResult(Activity.RESULT_OK);
        hideHistoryPopup();
        activity.finish();
    }
}
