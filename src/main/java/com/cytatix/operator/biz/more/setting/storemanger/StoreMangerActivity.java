/*
 * Lists the stores and opens the store editor. The presenter loads the stores and pushes them
 * through setStoreList into storeList, which the adapter is built on and which the item click
 * reads by position. Clicking a store row opens the editor with its id. The top bar's right button
 * runs the presenter's deleteStore check, which on success calls addStore to open the editor with
 * a null id. When the editor returns RESULT_OK, the list reloads.
 */
package com.cytatix.operator.biz.more.setting.storemanger;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.biz.more.setting.storemanger.editstore.EditStoreActivity;
import com.cytatix.operator.databinding.ActivityStoreSettingBinding;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

public class StoreMangerActivity extends BaseMvpBindingActivity<ActivityStoreSettingBinding, StoreMangerPresenter> {

    /**
     * Created in onPreInit so it exists before initData passes it to the adapter. Afterwards only
     * its contents are replaced, never the field itself.
     */
    private List storeList;
    private StoreAdapter storeAdapter;

    private void onTopBarRightClick(Object ignore) {
        presenter.deleteStore();
    }

    private void onEditStoreResult(int resultCode, Intent data) {
        // Only a successful save in the editor sets RESULT_OK, so leaving the editor without
        // saving skips the reload.
        if (resultCode == RESULT_OK) {
            presenter.loadStores();
        }
    }

    private void onStoreItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes storeList, which includes the inserted title row. A click on that row
        // also arrives here and is ignored, since its storeId is null.
        Long storeId = ((Store) storeList.get(position)).storeId;
        if (storeId == null) {
            return;
        }
        openEditStore(storeId);
    }

    private void openEditStore(Long storeId) {
        EditStoreActivity.start(this, storeId, this::onEditStoreResult);
    }

    @Override
    protected void onPreInit() {
        storeList = new ArrayList();
    }

    @Override
    protected void onPostInit() {
        // storeAdapter is created in initData, so this needs initData to have run first.
        binding.topBar.setRightOnClickListener(this::onTopBarRightClick);
        storeAdapter.setOnItemClickListener(this::onStoreItemClick);
        presenter.loadStores();
    }

    @Override
    protected void initData() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable
                .h_line_d4d4d4_left_15dp, true));
        storeAdapter = new StoreAdapter(storeList);
        storeAdapter.bindToRecyclerView(binding.recyclerView);
    }

    public void addStore() {
        // A null id is read back by the editor's getLongExtra as a missing value, giving -1, so
        // the editor builds a new store.
        openEditStore(null);
    }

    @Override
    protected ActivityStoreSettingBinding createBinding() {
        return ActivityStoreSettingBinding.inflate(getLayoutInflater());
    }

    public void finishPage() {
        onBackPressed();
    }

    @Override
    protected StoreMangerPresenter createPresenter() {
        return new StoreMangerPresenter();
    }

    public void showErrorDialog(String msg) {
        new OneButtonDialog.Builder()
                .setTitle(msg)
                .create(this)
                .show();
    }

    /**
     * The presenter passes a list that already contains the title row, so positions here match the
     * adapter's rows and the click handler's lookups.
     */
    public void setStoreList(List list) {
        this.storeList.clear();
        this.storeList.addAll(list);
        storeAdapter.notifyDataSetChanged();
    }
}
