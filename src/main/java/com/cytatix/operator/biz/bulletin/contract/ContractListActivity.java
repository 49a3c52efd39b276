/*
 * Shows a list of contract bulletins that can be refreshed and paged, backed by
 * ContractListPresenter. The presenter replaces the whole list through showContracts, or calls
 * finishLoadingState when a load fails. Tapping a row marks it read if it is unread, parses its
 * JSON content into an ElecContract and opens ContractWebActivity with the contract id under the
 * "order_id" extra. The adapter and the activity share one list, and click positions index
 * straight into it.
 */
package com.cytatix.operator.biz.bulletin.contract;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cytatix.operator.databinding.ActivityContractListBinding;
import com.cytatix.operator.pojo.BulletinStaffMsg;
import com.cytatix.operator.pojo.ElecContract;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

@Deprecated
public class ContractListActivity extends ContractListBaseActivity {

    @Inject
    ContractListPresenter contractListPresenter;
    private ContractListAdapter adapter;
    /**
     * Shared by reference with the adapter. It is created once and then only cleared and refilled,
     * so the adapter's reference stays valid.
     */
    private List<BulletinStaffMsg> electronics;

    @Override
    protected ContractListPresenter createPresenter() {
        return contractListPresenter;
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        electronics = new ArrayList<>();
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        // Pull-down refresh reloads from the first page (true); scrolling to the end asks for the
        // next page (false).
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadContracts(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadContracts(false);
            }
        });
        // This uses the adapter field, so the adapter must already have been created by initData.
        adapter.setOnItemClickListener((adapter, view, position) -> onContractItemClick(adapter, view, position));
    }

    private void onContractItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position maps directly to this list because the adapter was built on the same list
        // object.
        BulletinStaffMsg bulletinStaffMsg = electronics.get(position);
        if (bulletinStaffMsg.isUnRead()) {
            presenter.markAsRead(bulletinStaffMsg);
        }
        String content = bulletinStaffMsg.pulletinContent;
        // The bulletin content is a JSON string; only the contract id is taken from it to pass to
        // the web page.
        ElecContract contracts = new Gson().fromJson(content, ElecContract.class);
        Intent intent = new Intent(hostActivity, ContractWebActivity.class);
        intent.putExtra("order_id", contracts.contractId);
        // The launcher delivers the web page's outcome to onContractResult instead of to
        // onActivityResult.
        ActivityLauncher.forSupportActivity(hostActivity).startActivityForResult(intent, (requestCode, data) -> onContractResult(requestCode, data));
    }

    private void onContractResult(int requestCode, Intent data) {
        if (requestCode == RESULT_OK) {
            presenter.loadContracts(true);
        }
    }

    @Override
    protected void initData() {
        // The adapter wraps electronics itself, so showContracts only has to mutate the list and
        // notify.
        adapter = new ContractListAdapter(R.layout.item_of_contract, electronics);
        binding.rvElectronic.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvElectronic.setHasFixedSize(true);
        binding.rvElectronic.setItemAnimator(new DefaultItemAnimator());
        binding.rvElectronic.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.rvElectronic.setAdapter(adapter);
        // The first load resets the loader to the first page.
        presenter.loadContracts(true);
    }

    @Override
    protected ActivityContractListBinding createBinding() {
        return ActivityContractListBinding.inflate(getLayoutInflater());
    }


    /**
     * Called after both success and failure. It stops both the refresh and the load-more
     * indicators because either one may be running. INVISIBLE hides the empty image but keeps its
     * layout space.
     */
    public void finishLoadingState() {
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
        if (electronics.isEmpty()) {
            binding.ivEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.ivEmpty.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Replaces the list rather than appending to it, so contracts must hold every item to show.
     * hasMore turns load-more on or off for the next scroll.
     */
    public void showContracts(List<BulletinStaffMsg> contracts, boolean hasMore) {
        binding.refreshLayout.setEnableLoadMore(hasMore);
        electronics.clear();
        electronics.addAll(contracts);
        adapter.notifyDataSetChanged();
        finishLoadingState();
    }

}
