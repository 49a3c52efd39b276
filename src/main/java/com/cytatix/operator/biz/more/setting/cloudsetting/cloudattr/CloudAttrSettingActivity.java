/*
 * Hosts the cloud attribute list. initData connects the adapter to the RecyclerView and asks the
 * presenter to load; the presenter then calls back into showAttrs or goBack. Each switch toggle is
 * forwarded to the presenter as a one-attribute save.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.cloudattr;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityCloudAttrSettingBinding;
import com.cytatix.operator.pojo.ProAttrEntity;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

public class CloudAttrSettingActivity extends BaseMvpBindingActivity<ActivityCloudAttrSettingBinding, CloudAttrPresenter> {

    private CloudAttrAdapter adapter;
    /**
     * This list is handed to the adapter, so showAttrs refills it in place instead of replacing
     * it.
     */
    private final List<ProAttrEntity> attrs = new ArrayList<>();

    public static void start(Context context){
        context.startActivity(new Intent(context, CloudAttrSettingActivity.class));
    }

    @Override
    protected ActivityCloudAttrSettingBinding createBinding() {
        return ActivityCloudAttrSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected CloudAttrPresenter createPresenter() {
        return new CloudAttrPresenter();
    }

    @Override
    protected void initData() {
        adapter = new CloudAttrAdapter(attrs, this::onAttrChecked);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setItemAnimator(new DefaultItemAnimator());
        binding.rvList.setHasFixedSize(true);
        binding.rvList.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        // Binding happens before loading starts, so the loaded data always arrives at a list that
        // is already attached.
        adapter.bindToRecyclerView(binding.rvList);
        presenter.loadAttrs();
    }

    public void showAttrs(List<ProAttrEntity> list){
        attrs.clear();
        attrs.addAll(list);
        adapter.notifyDataSetChanged();
    }

    public void goBack() {
        // Called when loading fails; it leaves the screen the same way the back button does.
        onBackPressed();
    }

    private void onAttrChecked(int position, ProAttrEntity attr){
        // position is unused, because the entity already carries the new selected state that the
        // adapter set.
        presenter.saveAttr(attr);
    }
}
