/*
 * Lists store codes page by page through StoreCodeListPresenter. Pull-to-refresh reloads from the
 * start, and load-more asks for the next page only while hasMore is set. Tapping an item, or
 * scanning a code that the presenter resolves, opens StoreCodeBindActivity. A RESULT_OK from that
 * screen reloads the list. The storeCodes list is shared with the adapter and is replaced in
 * place.
 */
package com.cytatix.operator.biz.more.setting.storecodebind;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.ScanBindingMvpActivity;
import com.cytatix.operator.common.scan.ScanHelper;
import com.cytatix.operator.databinding.ActivityStoreCodeListBinding;
import com.cytatix.operator.pojo.StoreCode;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import app.scanner.KeyLifecycleListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;


/**
 * 牌号绑定列表页
 */
public class StoreCodeListActivity extends ScanBindingMvpActivity<ActivityStoreCodeListBinding, StoreCodeListPresenter>
        implements KeyLifecycleListener.ScanCallback, View.OnClickListener {
    /**
     * Taken from the latest page result; it gates onLoadMore and also enables or disables the
     * load-more gesture.
     */
    private boolean hasMore;
    private StoreCodeListAdapter adapter;
    /**
     * The same instance is given to the adapter, so it must only be mutated in place, never
     * reassigned.
     */
    private List<StoreCode> storeCodes;

    private void launchBindActivity(StoreCode storeCode) {
        Intent intent = new Intent(activity, StoreCodeBindActivity.class);
        intent.putExtra("store_code", SerializeUtils.serialize(storeCode));
        // The result arrives through onBindResult instead of onActivityResult.
        ActivityLauncher.forSupportActivity(activity).startActivityForResult(intent, this::onBindResult);
    }

    private void onBindResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Reloads from the first page so a new or changed binding and the total count show up.
            presenter.loadStoreCodes(true);
        }
    }

    private void onStoreCodeItemClick(BaseQuickAdapter adapter, View view, int position) {
        launchBindActivity(storeCodes.get(position));
    }

    @Override
    protected ActivityStoreCodeListBinding createBinding() {
        return ActivityStoreCodeListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected StoreCodeListPresenter createPresenter() {
        return new StoreCodeListPresenter();
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        // Created here because initViews passes this list to the adapter, which needs it to exist
        // first.
        storeCodes = new ArrayList<>();
    }

    @Override
    protected void initViews() {
        // The total reads 0 until the first refreshed page reports totalBundleNum.
        binding.tvTotalStoreCode.setText(String.format(
                getString(R.string.store_code_bind_total_format), 0));
        adapter = new StoreCodeListAdapter(R.layout.item_of_store_code_list, storeCodes);
        binding.rvStoreCode.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvStoreCode.setHasFixedSize(true);
        binding.rvStoreCode.setItemAnimator(new DefaultItemAnimator());
        binding.rvStoreCode.addItemDecoration(new SpaceItemDecoration(activity.getResources()
                .getDimensionPixelOffset(R.dimen.dp_10), 1));
        binding.rvStoreCode.setAdapter(adapter);
        presenter.loadStoreCodes(true);
    }

    @Override
    protected void initData() {
        setClickListeners(this, binding.tvScanBind);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadStoreCodes(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (hasMore) {
                    presenter.loadStoreCodes(false);
                } else {
                    // With no further pages, the load-more indicator is closed at once so it does
                    // not spin.
                    refreshLayout.finishLoadMore();
                }
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> StoreCodeListActivity.this.onStoreCodeItemClick(adapter, view, position));
    }

    @Override
    public void showMessage(String msg) {
        showToastMessage(msg);
    }

    @Override
    public KeyLifecycleListener.ScanCallback getDefaultScanCallback() {
        return this;
    }

    @Override
    public void onScanned(String ret) {
        // If the scan contains the QR prefix, only the text after it is queried, so prefix plus
        // "A1" queries "A1". Text without the prefix is queried whole.
        int index = ret.indexOf("https://api.store.example/wxa/store/");
        if (index == -1) {
            presenter.queryStoreCode(ret);
        } else {
            presenter.queryStoreCode(ret.substring(index + "https://api.store.example/wxa/store/".length()));
        }
    }

    @Override
    public void onClick(View view) {
        // Only tvScanBind is registered for clicks, so every click starts a scan.
        ScanHelper.startScan(this);
    }

    /**
     * 显示总数量
     */
    public void showTotalCount(long totalBundleNum) {
        binding.tvTotalStoreCode.setText(String.format(
                getString(R.string.store_code_bind_total_format), totalBundleNum));
    }

    /**
     * 结束刷新并切换空视图
     */
    public void finishRefresh() {
        // Both indicators are closed because this runs after either a refresh or a load-more, and
        // also on load errors.
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
        if (storeCodes.isEmpty()) {
            binding.ivEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.ivEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * 显示列表数据
     */
    public void showStoreCodes(List<StoreCode> storeCodes, boolean hasMore) {
        this.hasMore = hasMore;
        binding.refreshLayout.setEnableLoadMore(hasMore);
        // The shown rows become exactly the given list, with no appending, then the empty view is
        // updated through finishRefresh.
        this.storeCodes.clear();
        this.storeCodes.addAll(storeCodes);
        adapter.notifyDataSetChanged();
        finishRefresh();
    }

    /**
     * 打开绑定界面
     */
    public void openBindPage(StoreCode storeCode) {
        launchBindActivity(storeCode);
    }
}
