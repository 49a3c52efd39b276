/*
 * Fills one list row per SimpleSelectBean, putting its title in a text view and using its id as
 * the row's image resource.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.SimpleSelectBean;
import com.paifa.operator.R;

import java.util.List;

public class LiveAdvantageAdapter extends BaseQuickAdapter<SimpleSelectBean, BaseViewHolder> {

    public LiveAdvantageAdapter(int layoutResId, @Nullable List<SimpleSelectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SimpleSelectBean item) {
        helper.setText(R.id.tv_advantage, item.title);
        // The id is used as a drawable resource id, and intValue unboxes it, so a null id throws
        // here.
        helper.setImageResource(R.id.iv_advantage, item.id.intValue());
    }
}
