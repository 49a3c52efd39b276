/*
 * A product list screen with two tabs: tab 0 shows out-of-stock products and any other tab shows
 * over-stock products. Pull-to-refresh and load-more both go through loadData, which asks
 * OutStockPresenter for the first or the next page. The presenter calls back setData with the page
 * and a has-more flag, or calls finishRefresh on error. The shared outStock flag picks the
 * presenter call, the header text and how OutStockAdapter draws its rows. The search box text
 * filters only the out-of-stock list.
 */
package com.cytatix.operator.biz.stockWarning;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.biz.statistic.saleflow.SaleFlowActivity;
import com.cytatix.operator.databinding.ActivityOutStockBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.paifa.operator.R;

import java.util.List;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;


/*
缺货商品
 */
@Deprecated
public class OutStockActivity extends BaseMvpBindingActivity<ActivityOutStockBinding, OutStockPresenter> {

    /**
     * Created in initData; bindListeners attaches the item click to it, so it must exist before
     * bindListeners runs.
     */
    private OutStockAdapter adapter;

    /**
     * Set from the has-more flag of the last loaded page; starts true so the first load-more is
     * allowed to ask for data.
     */
    private boolean hasMore = true;
    /**
     * True for out-of-stock mode (tab 0), false for over-stock; it is also pushed into the adapter
     * whenever it changes.
     */
    private boolean outStock = true;

    private void onRefreshRequested(RefreshLayout refreshLayout) {
        loadData(true);
    }

    private void onLoadMoreRequested(RefreshLayout refreshLayout) {
        // With no further pages, only the load-more spinner is closed and no request is sent.
        if (hasMore) {
            loadData(false);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The raw adapter type needs a cast; the null check skips a click on a position with no
        // item.
        ProductExtend productExtend = (ProductExtend) adapter.getItem(position);
        if (productExtend != null) {
            //商品流水
            Intent intent = new Intent(this, SaleFlowActivity.class);
            // SaleFlowActivity receives the product id under the "product_id" key.
            intent.putExtra("product_id", productExtend.product.productId);
            startActivity(intent);
        }
    }

    /**
     * 加载数据
     *
     * @param refresh 是否重新加载第一页
     */
    private void loadData(boolean refresh) {
        // The over-stock request takes no search text, so typing in the box has no effect on the
        // over-stock list.
        if (outStock) {
            presenter.loadPageOutStock(refresh, binding.tvSearch.getText().toString());
        } else {
            presenter.loadPageOverStock(refresh);
        }
    }

    private void updateTopText() {
        if (outStock) {
            // The right action bar area opens the search box, so search is offered only in
            // out-of-stock mode.
            binding.actionbar.getRightRelativeLayout().setVisibility(View.VISIBLE);
            // Bit 0x10 of the product setting flags chooses between the two out-of-stock header
            // texts.
            if ((DIProvider.getStockManager().getSyncManager().getProductSettingCopy().productFlag & 0x10L) != 0) {
                binding.tvTopText.setText(R.string.out_stock_top_text_1);
            } else {
                binding.tvTopText.setText(R.string.out_stock_top_text_2);
            }
        } else {
            binding.actionbar.getRightRelativeLayout().setVisibility(View.GONE);
            binding.tvTopText.setText(R.string.over_stock_top_text);
        }
    }

    private void bindListeners() {
        // Load-more starts enabled; setData turns it off once a page reports no more data.
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnRefreshListener(this::onRefreshRequested);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMoreRequested);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void showSearchBox(Object v) {
        binding.tvCancel.setVisibility(View.VISIBLE);
        binding.tvSearch.setVisibility(View.VISIBLE);
        EditTextUtils.showKeyboard(binding.tvSearch);
    }

    private void clearSearch(View v) {
        binding.tvSearch.setText("");
        binding.tvCancel.setVisibility(View.GONE);
        binding.tvSearch.setVisibility(View.GONE);
        EditTextUtils.hideKeyboardFor(binding.tvSearch);
    }

    /**
     * Called by the presenter with each page result. It replaces the adapter contents with data
     * and disables load-more when hasMore is false.
     */
    public void setData(List data, boolean hasMore) {
        this.hasMore = hasMore;
        binding.refreshLayout.setEnableLoadMore(hasMore);
        // Both spinners are closed before the list changes, whichever of them started the load.
        finishRefresh();
        adapter.setNewData(data);
    }

    @Override
    protected OutStockPresenter createPresenter() {
        return new OutStockPresenter();
    }

    /**
     * A delay of 0 closes the spinners at once; the presenter also calls this on load errors so
     * the spinners do not hang.
     */
    public void finishRefresh() {
        binding.refreshLayout.finishRefresh(0);
        binding.refreshLayout.finishLoadMore(0);
    }

    @Override
    protected void onPostInit() {
        binding.actionbar.setRightOnClickListener(this::showSearchBox);
        binding.actionbar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                // Any tab other than 0 means over-stock. The adapter flag is set before the reload
                // so the new rows are drawn in the new mode.
                outStock = position == 0 ? true : false;
                adapter.setOutStock(outStock);
                updateTopText();
                loadData(true);
            }
        });
        // Each delayed text change reloads the first page with the current search text.
        binding.tvSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                loadData(true);
            }
        });
        binding.tvCancel.setOnClickListener(this::clearSearch);
    }

    @Override
    protected void initData() {
        updateTopText();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(
                hostActivity.getResources().getDimensionPixelOffset(R.dimen.dp_6), 1)
        );

        // The adapter starts with no data and gets the current mode and the quantity and price
        // decimal places from the base activity.
        adapter = new OutStockAdapter(R.layout.adapter_out_stock_item, null, outStock, getQuantityDecimals(), getPriceDecimals());
        binding.recyclerView.setAdapter(adapter);
        bindListeners();
        // autoRefresh fires onRefreshRequested, which makes the first first-page load.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    protected ActivityOutStockBinding createBinding() {
        return ActivityOutStockBinding.inflate(getLayoutInflater());
    }
}
