/*
 * Shows one product's sale flow records for a chosen date range as a paged list, with optional
 * text search and a summary row of totals. onPreInit builds a single SaleFlowPageRequest from the
 * intent extras. The date picker, search submit and search cancel each edit that object and ask
 * the presenter for a fresh first page, while load-more asks for the next page. The presenter
 * answers through onDataLoaded, which swaps in the rows and stores the cursor for the next page,
 * and through showSummary. The searching and hasMore flags set the empty-state image and decide
 * whether load-more sends a request.
 */
package com.cytatix.operator.biz.statistic.saleflow;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivitySaleFlowBinding;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.SaleFlow;
import com.cytatix.operator.remote.model.request.SaleFlowPageRequest;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.DatePickerUtil;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.ScreenUtils2;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;


import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

@Deprecated
public class SaleFlowActivity extends BaseMvpBindingActivity<ActivitySaleFlowBinding, SaleFlowPresenter>
    implements View.OnClickListener {

  private SaleFlowAdapter adapter;
  private SaleFlowPageRequest pageRequest;

  private List<DatePickerUtil.DateRangeItem> dateOptions;
  private Date startDate;
  private Date endDate;
  private List sales;

  private boolean searching = false;
  private boolean hasMore = false;

  @Override
  protected ActivitySaleFlowBinding createBinding() {
    return ActivitySaleFlowBinding.inflate(getLayoutInflater());
  }

  @Override
  protected void onPreInit() {
    // Without a product_id extra the request is sent with product id 0.
    long productId = getIntent().getLongExtra("product_id", 0L);
    dateOptions = presenter.getDateOptions();
    // Both range ends arrive as serialized byte arrays and are cast back to Date.
    startDate = (Date) SerializeUtils.deserialize(getIntent().getByteArrayExtra("start_time"));
    endDate = (Date) SerializeUtils.deserialize(getIntent().getByteArrayExtra("end_time"));
    // Only startDate is checked: if it is missing, both ends are replaced by range type 4, the
    // code the presenter's options pair with this_month.
    if (startDate == null) {
      long[] times = DateUtils.getRangeByType(4);
      startDate = new Date(times[0]);
      endDate = new Date(times[1]);
    }
    // The adapter is built on this same list, so clearing and refilling it in onDataLoaded changes
    // what the RecyclerView shows.
    sales = new ArrayList();

    // The request is changed in place. Every later filter change writes to this same
    // object, which the presenter registers only once.
    pageRequest = DataManager.getInstance().newSaleFlowPageRequest();
    pageRequest.productId = productId;
    pageRequest.startTime = startDate.getTime();
    pageRequest.endTime = endDate.getTime();
  }

  @Override
  protected void onPostInit() {
    setClickListeners(this, binding.ivBack, binding.ivSearch, binding.llDate, binding.tvCancelSearch);

    binding.etSearchContent.setOnEditorActionListener((v, actionId, event) -> {
      // IME_NULL is accepted as well as the search action, so pressing Enter also submits the
      // query.
      if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
        // 搜索
        String content = binding.etSearchContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
          showMessage(getString(R.string.search_content_is_null));
          // An empty query sends no request and leaves the event unconsumed.
          return false;
        }
        search(content);
        return true;
      }

      return false;
    });

    binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh always reloads from the first page; the presenter clears the paging
        // cursor for refresh calls.
        presenter.loadSales(true, pageRequest);
      }

      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // hasMore comes from the last onDataLoaded; when it is false the spinner is simply stopped
        // and no request is made.
        if (hasMore) {
          presenter.loadSales(false, pageRequest);
        } else {
          refreshLayout.finishLoadMore();
        }
      }
    });
  }

  @Override
  protected void initData() {
    AuthorityChecker.setVisibilityByAuthority(4, 32L, binding.llProfitAndReceivable);
    // Hiding the bar at start also clears the search field and hides the keyboard.
    toggleSearchBar(false);

    refreshDateText();

    adapter = new SaleFlowAdapter(R.layout.item_of_sale_flow, sales);
    binding.rvIncomeFlow.setLayoutManager(new LinearLayoutManager(hostActivity));
    binding.rvIncomeFlow.addItemDecoration(new ListDividerDecoration(0, true));
    binding.rvIncomeFlow.setItemAnimator(new DefaultItemAnimator());
    binding.rvIncomeFlow.setHasFixedSize(true);
    binding.rvIncomeFlow.setAdapter(adapter);

    // This first load also makes the presenter create its page source and attach pageRequest to
    // it.
    presenter.loadSales(true, pageRequest);
  }

  @Override
  protected SaleFlowPresenter createPresenter() {
    return new SaleFlowPresenter();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_back:
        onBackPressed();
        break;

      case R.id.iv_search:
        // 显示搜索框
        toggleSearchBar(true);
        // The flag only selects the empty-state image; the query itself is applied later, in
        // search().
        searching = true;
        break;

      case R.id.ll_date:
        // 显示日期选择
        showDatePicker();
        break;

      case R.id.tv_cancel_search:
        // 取消搜索
        toggleSearchBar(false);
        searching = false;
        // Clearing searchText before the refresh brings back the unfiltered list.
        pageRequest.searchText = null;
        presenter.loadSales(true, pageRequest);
        break;
    }
  }

  private void showDatePicker() {
    // The picker opens on the current range; picking a range rewrites the request's times and
    // rangeType and reloads from the first page.
    PopupWindow popupWindow =
        DatePickerUtil.showDatePicker(this, new Date(0L), startDate, endDate, 5, dateOptions,
            new DatePickerUtil.DateSelectListener() {
              @Override
              public void onRangeSelected(long start, long end, String rangeName, int rangeType) {
                // 选择日期, 触发列表刷新
                startDate = new Date(start);
                endDate = new Date(end);
                refreshDateText();

                pageRequest.startTime = startDate.getTime();
                pageRequest.endTime = endDate.getTime();
                pageRequest.rangeType = rangeType;
                presenter.loadSales(true, pageRequest);
              }

              @Override
              public void onDismiss() {
                binding.ivDate.setSelected(false);
              }
            });
    // The selected state marks the date icon while the popup is open; onDismiss resets it.
    binding.ivDate.setSelected(true);
    ScreenUtils2.showPopupWindow(this, binding.llDate, popupWindow);
  }

  private void toggleSearchBar(boolean show) {
    if (show) {
      // 显示搜索栏
      binding.llSearch.setVisibility(View.VISIBLE);
      binding.tvTitle.setVisibility(View.GONE);
      binding.ivSearch.setVisibility(View.GONE);

      EditTextUtils.showKeyboard(binding.etSearchContent);
    } else {
      // 隐藏
      binding.llSearch.setVisibility(View.GONE);
      binding.tvTitle.setVisibility(View.VISIBLE);
      binding.ivSearch.setVisibility(View.VISIBLE);
      binding.etSearchContent.setText("");

      EditTextUtils.hideKeyboardFor(binding.etSearchContent);
    }
  }

  private void search(String text) {
    // The query is stored on the shared request, so it stays applied to later refreshes, date
    // changes and load-more calls until cancel clears it.
    EditTextUtils.hideKeyboard(hostActivity);
    pageRequest.searchText = text;
    presenter.loadSales(true, pageRequest);
  }

  private void refreshDateText() {
    binding.tvDate.setText(String.format(getString(R.string.to1), DateUtils.formatDate(startDate, "yyyy-MM-dd"),
        DateUtils.formatDate(endDate, "yyyy-MM-dd")));
  }

  /**
   * The presenter calls this only after refresh loads; money uses the price decimal count, order
   * count has no decimals and quantity is shown as the text received.
   */
  public void showSummary(Double receivable, Double orderCount, Double profit, String quantity) {
    binding.tvReceivable.setText(NumberFormatUtils.formatDecimal(receivable, getPriceDecimals()));
    binding.tvProfit.setText(NumberFormatUtils.formatDecimal(profit, getPriceDecimals()));
    binding.tvOrderCount.setText(NumberFormatUtils.formatDecimal(orderCount, 0));
    binding.tvQuantity.setText(quantity);
  }

  /**
   * The last record's completeStatusTime becomes maxTime, and excludeIds collects the ids of the
   * tail records that share that time. Example: times 500, 300, 300, 300 give maxTime 300 and
   * three ids, because the loop stops at 500. Empty data leaves the previous cursor fields as they
   * were.
   */
  public void onDataLoaded(List data, boolean hasMore) {
    this.hasMore = hasMore;
    if (data.size() > 0) {
      pageRequest.maxTime = ((SaleFlow) data.get(data.size() - 1)).completeStatusTime;
      pageRequest.excludeIds = new ArrayList<>();
      pageRequest.excludeIds.add(((SaleFlow) data.get(data.size() - 1)).id);
      if (data.size() > 1) {
        // Only the unbroken run of equal times at the tail is collected.
        for (int i = data.size() - 2; i >= 0; i--) {
          // maxTime is a boxed Long, so it is unboxed here to compare by value.
          if (((SaleFlow) data.get(i)).completeStatusTime == pageRequest.maxTime.longValue()) {
            pageRequest.excludeIds.add(((SaleFlow) data.get(i)).id);
          } else {
            break;
          }
        }
      }
    }
    // Load-more is switched off whenever the source reports no further page.
    binding.refreshLayout.setEnableLoadMore(hasMore);
    sales.clear();
    sales.addAll(data);
    adapter.notifyDataSetChanged();

    updateListState();
  }

  /**
   * The presenter's error path calls this as well, so the refresh and load-more spinners stop on
   * failure.
   */
  public void updateListState() {
    binding.refreshLayout.finishLoadMore();
    binding.refreshLayout.finishRefresh();
    if (searching) {
      binding.ivEmpty.setImageResource(R.mipmap.no_search_results);
    } else {
      binding.ivEmpty.setImageResource(R.mipmap.no_customer);
    }

    if (sales.isEmpty()) {
      binding.ivEmpty.setVisibility(View.VISIBLE);
      // INVISIBLE keeps the list's space in the layout while the empty image shows.
      binding.rvIncomeFlow.setVisibility(View.INVISIBLE);
    } else {
      binding.ivEmpty.setVisibility(View.INVISIBLE);
      binding.rvIncomeFlow.setVisibility(View.VISIBLE);
    }
  }
}
