/*
 * Binds each contract bulletin to a list row. It parses the bulletin's JSON content into an
 * ElecContract, shows the title and a formatted expiry date, and maps the numeric status to a
 * label and a colored badge. Any status that has no case hides the badge.
 */
package com.cytatix.operator.biz.bulletin.contract;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.cytatix.operator.pojo.BulletinStaffMsg;
import com.cytatix.operator.pojo.ElecContract;
import com.cytatix.operator.utils.DateUtils;
import com.paifa.operator.R;

import java.util.List;

public class ContractListAdapter extends BaseQuickAdapter<BulletinStaffMsg, BaseViewHolder> {

    /**
     * Package-private, so only classes in this package can construct it. The list passed in is the
     * one the adapter renders.
     */
    ContractListAdapter(int layoutResId, @Nullable List<BulletinStaffMsg> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BulletinStaffMsg bulletin) {
        String content = bulletin.pulletinContent;
        // The content is parsed again on every bind; the activity parses the same JSON separately
        // when a row is clicked.
        ElecContract contracts = new Gson().fromJson(content, ElecContract.class);
        helper.setText(R.id.tv_electronic_name, contracts.contractTitle)
                .setText(R.id.tv_electronic_time, String.format(mContext.getString(R.string.out_time_format),DateUtils.formatTime(contracts.expireTime, "yyyy-MM-dd")));
        // Codes 2, 3, 8 and 9 get a red badge, 4 gets green, and 5 and 6 get grey. Every other
        // value, for example 1 or 7, falls to default and has no badge.
        switch (contracts.status) {
            case 2:
                helper.setText(R.id.tv_electronic_status, R.string.wait_customer_confirm)
                        .setVisible(R.id.tv_electronic_status, true)
                        .setBackgroundRes(R.id.tv_electronic_status, R.drawable.shape_kpred_round_2dp);
                break;

            case 3:
                helper.setText(R.id.tv_electronic_status, R.string.wait_company_confirm)
                        .setVisible(R.id.tv_electronic_status, true)
                        .setBackgroundRes(R.id.tv_electronic_status, R.drawable.shape_kpred_round_2dp);
                break;
            case 4:
                helper.setText(R.id.tv_electronic_status, R.string.take_effect)
                        .setVisible(R.id.tv_electronic_status, true)
                        .setBackgroundRes(R.id.tv_electronic_status, R.drawable.shape_kpgreen_round_2dp);
                break;
            case 5:
                helper.setText(R.id.tv_electronic_status, R.string.stop_contract)
                        .setVisible(R.id.tv_electronic_status, true)
                        .setBackgroundRes(R.id.tv_electronic_status, R.drawable.shape_a3a3a3_round_2dp);
                break;
            case 6:
                helper.setText(R.id.tv_electronic_status, R.string.out_time)
                        .setVisible(R.id.tv_electronic_status, true)
                        .setBackgroundRes(R.id.tv_electronic_status, R.drawable.shape_a3a3a3_round_2dp);
                break;
            case 8:
                helper.setText(R.id.tv_electronic_status, R.string.rejected)
                        .setVisible(R.id.tv_electronic_status, true)
                        .setBackgroundRes(R.id.tv_electronic_status, R.drawable.shape_kpred_round_2dp);
                break;
            case 9:
                helper.setText(R.id.tv_electronic_status, R.string.conpany_rejected)
                        .setVisible(R.id.tv_electronic_status, true)
                        .setBackgroundRes(R.id.tv_electronic_status, R.drawable.shape_kpred_round_2dp);
                break;
            default:
                // Rows are recycled, so the badge has to be hidden explicitly. Without this, a
                // visible badge from an earlier item would stay on the reused row.
                helper.setVisible(R.id.tv_electronic_status, false);
                break;
        }
    }

}
