/*
 * Lets the user pick stores from the sync manager's cached store list and returns the picks to the
 * caller. onPreInit reorders the list and marks the stores passed in "storeList" as selected.
 * initData builds the adapter over that same list and onPostInit uses the adapter, so initData
 * must run first. The selection lives in each Store's selected field, which the activity and the
 * adapter share.
 */
package com.cytatix.operator.biz.staff.add;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityChooseStoreBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChooseStoreActivity extends BaseBindingActivity<ActivityChooseStoreBinding> {

    /**
     * The list instance the adapter shows; toggles and the returned result both read it.
     */
    private List<Store> stores;
    private ChooseStoreAdapter adapter;
    /**
     * Stays empty when no stores were passed in, and an empty selection also joins to an empty
     * string, so no result is returned in that case.
     */
    private String initialStoreIds = "";

    @Override
    protected void onPreInit() {
        stores = DIProvider.getStockManager().getSyncManager().getCachedHListCopy();

        // Stores with status 2 are moved to the end of the list
        List<Store> deactivatedStores = new ArrayList<>();
        // iterator.remove lets items leave the list during the loop without a
        // ConcurrentModificationException.
        for (Iterator<Store> iterator = stores.iterator(); iterator.hasNext(); ) {
            Store store = iterator.next();
            if (store.storeStatus == 2) {
                deactivatedStores.add(store);
                iterator.remove();
            }
        }
        stores.addAll(deactivatedStores);

        List<Store> preSelectedStoreList = (List<Store>) SerializeUtils.deserialize(getIntent().getByteArrayExtra("storeList"));
        if (preSelectedStoreList != null && !preSelectedStoreList.isEmpty()) {
            // TextUtils.join uses each Store's string form, and onBackPressed compares against
            // this value.
            initialStoreIds = TextUtils.join(",", preSelectedStoreList);
            for (Store store : preSelectedStoreList) {
                for (Store allStore : stores) {
                    // Matches by storeId value through longValue, so separate Store objects with
                    // the same id match; break marks only the first match.
                    if (store.storeId.longValue() == allStore.storeId.longValue()) {
                        allStore.selected = true;
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected void onPostInit() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            toggleStoreSelected(adapter, view, position);
        });
    }

    @Override
    protected void initData() {
        adapter = new ChooseStoreAdapter(R.layout.item_of_receive_way, stores);
        binding.rvStore.setLayoutManager(new LinearLayoutManager(this));
        binding.rvStore.addItemDecoration(
                new ListDividerDecoration((R.drawable.h_line_d4d4d4_left_15dp), true)
        );
        binding.rvStore.setHasFixedSize(true);
        binding.rvStore.setItemAnimator(new DefaultItemAnimator());
        binding.rvStore.setAdapter(adapter);
    }

    private void toggleStoreSelected(BaseQuickAdapter adapter, View view, int position) {
        stores.get(position).selected = !stores.get(position).selected;
        // The empty-string payload sends the rebind to ChooseStoreAdapter's payload branch, which
        // refreshes only the check icon.
        this.adapter.notifyItemChanged(position, "");
    }

    @Override
    protected ActivityChooseStoreBinding createBinding() {
        return ActivityChooseStoreBinding.inflate(getLayoutInflater());
    }


    @Override
    public void onBackPressed() {
        List<Store> selectedStores = new ArrayList<>();
        for (Store store : stores) {
            if (store.selected) {
                selectedStores.add(store);
            }
        }
        // Selected stores join in list order, with status 2 stores last, so the same set in a
        // different order from the incoming list counts as changed.
        String selectedStoreIds = TextUtils.join(",", selectedStores);
        // When nothing changed, no result is set, so the caller gets the default cancelled result;
        // for example, toggling one store on and off again returns nothing.
        if (!selectedStoreIds.equals(initialStoreIds)) {
            Intent intent = new Intent();
            intent.putExtra("storeList", SerializeUtils.serialize(selectedStores));
            setResult(Activity.RESULT_OK, intent);
        }
        super.onBackPressed();
    }
}
