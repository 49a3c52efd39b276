/*
 * Lists recycled products page by page and lets the user narrow them by staff, deletion date
 * range, category and search text. The user can then tick rows, or tick select-all and untick
 * exceptions, and send the result to the presenter's save. Every filter writes into one shared
 * BatchProductPageReq. That same object is handed to the presenter on each load, and the presenter
 * keeps it for later reloads. Any change to the filters or to the result set clears the selection
 * first, because the picked ids and the total only make sense for the list they came from.
 */
package com.cytatix.operator.biz.more.setting.moresetting.revertProduct;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.model.MutexSelectable;
import app.model.CategoryView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BaseMvpBindingFragment;
import com.cytatix.operator.databinding.FragmentRevertProductBinding;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.BatchProductPageReq;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.ProductRecycle;
import com.cytatix.operator.pojo.ProductSearchCategoryList;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.utils.DatePickerUtil;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.ScreenUtils2;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.popwindow.SimpleListPopupWindow;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class RevertProductFragment extends BaseMvpBindingFragment<FragmentRevertProductBinding, RevertProductPresenter>
    implements CategoryView, View.OnClickListener {

  /**
   * Last category given to setCategory and handed back by getCategory.
   */
  private Category category;
  private RevertProductAdapter adapter;
  private SimpleListPopupWindow staffPopup;
  /**
   * Written by setRefreshing. When true, initData skips its own first page load.
   */
  private boolean initialized;
  /**
   * Taken from the latest page result. It decides whether pulling up fetches another page.
   */
  private boolean hasMore;
  /**
   * Created in onPreInit and mutated in place by every filter. It is passed by reference to the
   * presenter, which stores it too.
   */
  private BatchProductPageReq request;
  /**
   * The date fields stay null until a range is picked. showDatePicker then falls back to the
   * current time for each null end.
   */
  private Date startDate;
  private Date endDate;
  private Staff selectedStaff;
  /**
   * Shortcut ranges for the date picker, built once in onPreInit.
   */
  private List dateOptions;
  /**
   * Filled by setStaffs with an "all" entry first. The staff popup is built from this list the
   * first time it opens.
   */
  private final List staffList = new ArrayList<>();
  /**
   * Total matching items reported by the latest page. Select-all counts are derived from it.
   */
  private int totalCount;

  @Override
  protected FragmentRevertProductBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return FragmentRevertProductBinding.inflate(getLayoutInflater());
  }

  @Override
  public void setRefreshing(boolean refreshing) {
    this.initialized = refreshing;
  }

  public void stopRefreshing() {
    // Ends both the pull-to-refresh and the load-more animations with no delay. It runs after each
    // page and after a page load error.
    binding.ptrLayout.finishRefresh(0);
    binding.ptrLayout.finishLoadMore(0);
  }

  @Override
  protected RevertProductPresenter createPresenter() {
    return new RevertProductPresenter();
  }

  public void showProducts(List<ProductRecycle> products, boolean hasMore, int totalCount) {
    this.hasMore = hasMore;
    this.totalCount = totalCount;

    // Load-more stays enabled only while the server reports further pages.
    binding.ptrLayout.setEnableLoadMore(hasMore);
    if (products != null && products.size() > 0) {
      binding.llEmpty.setVisibility(View.GONE);
      binding.llBottom.setVisibility(View.VISIBLE);
    } else {
      binding.llBottom.setVisibility(View.GONE);
      binding.llEmpty.setVisibility(View.VISIBLE);
    }
    stopRefreshing();
    // Replaces the adapter's list with the items passed in.
    adapter.setNewData(products);
  }

  public void setStaffs(List<Staff> staffs) {
    // Inserts an "all" entry at index 0 of the caller's list and makes it the current staff
    // filter. onStaffSelected treats index 0 as this entry.
    Staff all = DataManager.getInstance().newStaff();
    all.staffName = activity.getString(R.string.all);
    all.choose = true;
    staffs.add(0, all);
    selectedStaff = all;

    staffList.clear();
    staffList.addAll(staffs);
  }

  @Override
  public void clear() {
    // Clearing the search resets the selection before the first page reloads without search text.
    request.searchText = "";
    adapter.setSearchText("");
    clearSelection();
    presenter.loadPage(request, true);
  }

  @Override
  public void search(String msg) {
    request.searchText = msg;
    adapter.setSearchText(msg);
    clearSelection();
    presenter.loadPage(request, true);
  }

  /**
   * Stores only each entry's searchKey and does not reload, so the keys apply from the next page
   * load. Entries must be ProductSearchKey or the cast throws.
   */
  @Override
  public void showCategories(List categories) {
    List<String> searchKeys = new ArrayList<>();
    if (categories != null) {
      for (MutexSelectable item : (List<MutexSelectable>) categories) {
        ProductSearchCategoryList.ProductSearchKey productSearchKey = (ProductSearchCategoryList.ProductSearchKey) item;
        searchKeys.add(productSearchKey.searchKey);
      }
    }
    request.searchKey = searchKeys;
  }

  @Override
  public void setCategory(Category category) {
    this.category = category;
    // buildRequest returns this.request itself, so the presenter gets the shared object with the
    // new category fields.
    BatchProductPageReq request = buildRequest(category);
    clearSelection();
    presenter.loadPage(request, true);
  }

  @Override
  public Category getCategory() {
    return category;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.rl_filter_staff:
        showStaffFilter();
        break;
      case R.id.rl_filter_date:
        showDatePicker();
        break;
      case R.id.ll_all_select:
        // Flipping the checkbox fires onSelectAllChanged, which resets the selection in the new
        // mode.
        binding.cbAllSelect.setChecked(!binding.cbAllSelect.isChecked());
        break;
      case R.id.tv_sure:
        submitSelection();
        break;
    }
  }

  public void onSaveSuccess() {
    clearSelection();
    StatisticsUtils.onEventPlaceholder("Set_More_Goodsrecovery");
  }

  @Override
  protected void onPreInit() {
    // initData loads with request and onPostInit attaches a listener to the adapter created in
    // initData, so this method must run before both.
    dateOptions = createDateOptions();
    request = new BatchProductPageReq();
  }

  @Override
  protected void onPostInit() {
    // 点击事件
    setClickListeners(this,
        binding.rlFilterStaff, binding.rlFilterDate, binding.llAllSelect, binding.tvSure
    );

    // 全选按钮
    binding.cbAllSelect.setOnCheckedChangeListener(this::onSelectAllChanged);

    adapter.setOnItemClickListener(this::onItemClick);
  }

  @Override
  protected void initData() {
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    binding.recyclerView.setHasFixedSize(true);
    binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    binding.recyclerView
        .addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));

    adapter = new RevertProductAdapter();
    binding.recyclerView.setAdapter(adapter);

    bindRefreshLoad();

    // Preloads the staff list without a dialog so the staff popup can open straight away later.
    presenter.loadStaffs(false);

    if (!initialized) {
      presenter.loadPage(request, true);
    }
  }

  /**
   * Resets every category-related field, then sets the one field that matches the category id.
   * Search text, staff and dates are left as they are. Ids above 100 are real categories: category
   * becomes 1 and the id is added. Example: 205 gives category 1 and categoryIds [205]. Id -1 is
   * copied into category. Ids -2 and -3 set stockStatus to -1 and 1. Id 0 sets closeFlag 1. Ids 1
   * and 2 set openFlag. Id 64 sets combineType 2. Other ids, and a null category, leave every
   * field reset.
   */
  private BatchProductPageReq buildRequest(Category type) {
    request.categoryIds.clear();
    request.category = 0;
    request.openFlag = 0;
    request.closeFlag = 0;
    request.stockStatus = 0;
    request.combineType = 0;
    if (type != null) {
      if (type.categoryId > 100) {
        request.category = 1;
        request.categoryIds.add(type.categoryId);
      } else if (type.categoryId == -1) {
        request.category = type.categoryId;
      } else {
        switch ((int) type.categoryId) {
          case -2:
            request.stockStatus = -1;
            break;
          case -3:
            request.stockStatus = 1;
            break;
          case 0:
            request.closeFlag = 1;
            break;
          case 1:
            request.openFlag = 1;
            break;
          case 2:
            request.openFlag = 2;
            break;
          case 64:
            request.combineType = 2;
            break;
        }
      }
    }
    return request;
  }

  private void onSelectAllChanged(CompoundButton buttonView, boolean isChecked) {
    selectAll(isChecked);
  }

  /**
   * Toggles the tapped product's id in the set, then shows a count that depends on the mode.
   * Example: select-all is on, totalCount is 50 and the set holds 3 exclusions, so 47 is shown.
   */
  private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    ProductRecycle product = this.adapter.getItem(position);
    if (product == null) {
      return;
    }
    if (this.adapter.getSelectProductIds().get(product.productId) == null) {
      this.adapter.getSelectProductIds().put(product.productId, product.productId);
    } else {
      this.adapter.getSelectProductIds().remove(product.productId);
    }
    int selectCount = this.adapter.getSelectProductIds().size();
    if (binding.cbAllSelect.isChecked()) {
      selectCount = totalCount - selectCount;
    }
    updateSelectCount(selectCount);
  }

  private void onRefresh(RefreshLayout refreshLayout) {
    presenter.loadPage(request, true);
  }

  /**
   * Once the last page has arrived, load-more is closed with its no-more-data state and nothing is
   * requested.
   */
  private void onLoadMore(RefreshLayout refreshLayout) {
    if (hasMore) {
      presenter.loadPage(request, false);
    } else {
      refreshLayout.finishLoadMoreWithNoMoreData();
    }
  }

  /**
   * Index 0 is the "all" entry, so the button shows its prompt text rather than that entry's name.
   */
  private void onStaffSelected(int index, Staff staff) {
    this.selectedStaff = staff;
    if (index == 0) {
      binding.tvStaffName.setText(R.string.select_del_follow);
    } else {
      binding.tvStaffName.setText(staff.getTitle());
    }
    clearSelection();

    request.staffId = selectedStaff != null ? selectedStaff.staffId : 0;
    presenter.loadPage(request, true);
  }

  private void bindRefreshLoad() {
    //允许上拉加载更多
    binding.ptrLayout.setEnableLoadMore(true);
    binding.ptrLayout.setOnRefreshListener(this::onRefresh);
    binding.ptrLayout.setOnLoadMoreListener(this::onLoadMore);
  }

  /**
   * Shows the picked range, or today for any end not yet chosen. The earliest selectable date is
   * the epoch.
   */
  private void showDatePicker() {
    Date firstDate = startDate;
    Date lastDate = endDate;
    if (firstDate == null) {
      firstDate = new Date();
    }
    if (lastDate == null) {
      lastDate = new Date();
    }

    PopupWindow datePopup = DatePickerUtil.showDatePickerOrBottom(getActivity(), true, new Date(0), firstDate, lastDate, 5, dateOptions, new DatePickerUtil.DateSelectListener() {
      @Override
      public void onRangeSelected(long rangeStartDate, long rangeEndDate, String showText, int viewType) {
        startDate = new Date(rangeStartDate);
        endDate = new Date(rangeEndDate);
        // A label from the picker replaces the two separate dates in the filter bar. Without one,
        // both dates are shown as yyyy-MM-dd.
        if (!TextUtils.isEmpty(showText)) {
          binding.tvSingle.setVisibility(View.VISIBLE);
          binding.tvDate1.setVisibility(View.GONE);
          binding.tvDate2.setVisibility(View.GONE);
          binding.tvSingle.setText(showText);
        } else {
          binding.tvSingle.setVisibility(View.GONE);
          binding.tvDate1.setVisibility(View.VISIBLE);
          binding.tvDate2.setVisibility(View.VISIBLE);
          binding.tvDate1.setText(DateUtils.formatDate(startDate, "yyyy-MM-dd"));
          binding.tvDate2.setText(DateUtils.formatDate(endDate, "yyyy-MM-dd"));
        }
        clearSelection();

        // Times are sent as epoch milliseconds, or 0 when a date is missing.
        request.startTime = startDate != null ? startDate.getTime() : 0;
        request.endTime = endDate != null ? endDate.getTime() : 0;
        presenter.loadPage(request, true);
      }

      @Override
      public void onDismiss() {

      }
    });
    ScreenUtils2.showPopupWindow(getActivity(), binding.llFilter, datePopup);
  }

  private void showStaffFilter() {
    // While no staff are loaded, the tap only fetches them with a dialog and the popup does not
    // open. A second tap opens it.
    if (staffList.isEmpty()) {
      presenter.loadStaffs(true);
    } else {
      // The popup is created once and then reused on every later tap.
      if (staffPopup == null) {
        staffPopup = new SimpleListPopupWindow(getActivity(), staffList);
        staffPopup.setOnItemSelectListener((position, item) -> {
          onStaffSelected(position, (Staff) item);
        });
      }
      staffPopup.show(getActivity(), binding.llFilter);
    }
  }

  private List createDateOptions() {
    List result = new ArrayList();
    result.add(new DatePickerUtil.DateRangeItem(getString(R.string.today), false, 2));
    result.add(new DatePickerUtil.DateRangeItem(getString(R.string.this_month), false, 4));
    result.add(new DatePickerUtil.DateRangeItem(getString(R.string.season), false, 6));
    result.add(new DatePickerUtil.DateRangeItem(getString(R.string.this_year), false, 8));
    return result;
  }

  private void updateSelectCount(int count) {
    // Redraws every row so the check marks follow the id set and the mode. The confirm button gets
    // a different background once at least one item counts.
    adapter.notifyDataSetChanged();
    binding.tvSelectCount.setText(String.valueOf(count));
    binding.tvSure.setBackgroundResource(count < 1 ? R.color.color_FECF83 : R.drawable.selector_orange);
  }

  /**
   * 清除选项
   */
  private void clearSelection() {
    // Unchecking fires the listener only when the box was checked. The explicit call also resets
    // the id set and the count when the box was already unchecked.
    binding.cbAllSelect.setChecked(false);
    selectAll(false);
  }

  private void selectAll(boolean selectAll) {
    // The set is emptied in both modes, because a fresh select-all starts with no exclusions and a
    // fresh pick starts with no picks.
    adapter.getSelectProductIds().clear();
    adapter.setSelectAll(selectAll);
    updateSelectCount(selectAll ? totalCount : 0);
  }

  /**
   * Collects the id set and sends it as picks (region 0) or as exclusions (region 1). It stops
   * with a toast when nothing is picked, or when select-all is on but every item is excluded.
   * Example: select-all is on, totalCount is 50 and 2 are excluded, so excludeIds holds 2 ids with
   * region 1.
   */
  private void submitSelection() {
    List<Long> selectProductIds = new ArrayList<>();
    int size = adapter.getSelectProductIds().size();
    for (int i = 0; i < size; i++) {
      selectProductIds.add(adapter.getSelectProductIds().valueAt(i));
    }

    if ((!binding.cbAllSelect.isChecked() && selectProductIds.size() == 0) ||
        (binding.cbAllSelect.isChecked() && totalCount == selectProductIds.size())) {
      showToastResId(R.string.choose_product);
      return;
    }

    // The ids and region are set on the object returned by SerializeUtils.copyObject rather than
    // on this.request, which keeps serving page loads.
    BatchProductPageReq request = SerializeUtils.copyObject(this.request);
    if (!binding.cbAllSelect.isChecked()) {
      request.productIds = selectProductIds;
      request.region = 0;
    } else {
      request.excludeIds = selectProductIds;
      request.region = 1;
    }
    presenter.saveProducts(request);
  }
}
