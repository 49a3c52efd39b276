/*
 * Shows the operation history of one finance flow. It deserializes the flow passed in the intent,
 * then either shows an empty image or lists the flow's operation records in a RecyclerView through
 * FlowOperateRecordAdapter.
 */
package com.cytatix.operator.biz.more.fund.flowdetail;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityFlowOperateRecordBinding;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.FlowOperateRecord;
import com.cytatix.operator.utils.SerializeUtils;

import java.util.List;

/**
 * @description：收支流水操作变更记录
 */

public class FlowOperateRecordActivity extends BaseBindingActivity<ActivityFlowOperateRecordBinding> {
    @Override
    protected ActivityFlowOperateRecordBinding createBinding() {
        return ActivityFlowOperateRecordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        // The extra must hold a serialized FinanceFlow under "financeflow". The result is cast and
        // then dereferenced with no null check.
        FinanceFlow flow = (FinanceFlow) SerializeUtils.deserialize(getIntent().getByteArrayExtra("financeflow"));
        List<FlowOperateRecord> records = flow.operationEntityList;
        // A null list and an empty list both count as empty. The list container is made INVISIBLE
        // rather than GONE, so it keeps its layout space.
        if (records == null || records.isEmpty()) {
            binding.ivEmpty.setVisibility(View.VISIBLE);
            binding.rlData.setVisibility(View.INVISIBLE);
        } else {
            binding.ivEmpty.setVisibility(View.GONE);
            binding.rlData.setVisibility(View.VISIBLE);
            FlowOperateRecordAdapter adapter = new FlowOperateRecordAdapter(records);
            binding.rvOperate.setLayoutManager(new LinearLayoutManager(this));
            binding.rvOperate.setItemAnimator(new DefaultItemAnimator());
            // A fixed size is declared because the adapter's list is set only once, here.
            binding.rvOperate.setHasFixedSize(true);
            binding.rvOperate.setAdapter(adapter);
        }
    }
}
