/*
 * Binds SpecElement rows, showing each element's name and a check view whose selected state
 * follows its choose flag. onBindViewHolder splits the updates: with no payload it does a full
 * bind through convert. With any payload, such as the one toggleElement sends, it only resets the
 * check view from the row's current data.
 */
package com.cytatix.operator.biz.product.create.specification;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.SpecElement;
import com.paifa.operator.R;

import java.util.List;

/**
 * 属性值适配器
 */
@Deprecated
public class ChooseSpecificationAdapter extends BaseQuickAdapter<SpecElement, BaseViewHolder> {

  ChooseSpecificationAdapter(int layoutResId, @Nullable List<SpecElement> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, SpecElement item) {
    View ivCheck = helper.getView(R.id.iv_select);

    ivCheck.setSelected(item.choose);

    helper.setText(R.id.tv_title, item.elementName);

  }

  @Override
  public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
    if (payloads.isEmpty()) {
      super.onBindViewHolder(holder, position, payloads);
    } else {
      View ivCheck = holder.getView(R.id.iv_select);
      // mData is the list that filterElements last set, so position matches the filtered row.
      ivCheck.setSelected(mData.get(position).choose);
    }
  }
}
