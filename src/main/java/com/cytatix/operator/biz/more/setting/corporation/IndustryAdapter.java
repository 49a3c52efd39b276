/*
 * Lists industries as tappable text tags in a selection dialog, colouring each one by its enabled
 * and selected state. In main mode only the main industry id is marked. In second mode both second
 * ids are marked, and once both slots are filled every other tag is disabled, so no third one can
 * be chosen. setData swaps the ids and the mode and redraws every row.
 */
package com.cytatix.operator.biz.more.setting.corporation;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.Industry;
import com.paifa.operator.R;

import java.util.List;

public class IndustryAdapter extends BaseQuickAdapter<Industry, BaseViewHolder> {

  private long mMainIndustryId;
  private long mSecondIndustryId1;
  private long mSecondIndustryId2;
  private boolean mIsMain;

  public IndustryAdapter(int layoutResId, @Nullable List<Industry> data, long mainIndustryId,
      long secondIndustryId1,
      long secondIndustryId2, boolean isMain) {
    super(layoutResId, data);

    mMainIndustryId = mainIndustryId;
    mSecondIndustryId1 = secondIndustryId1;
    mSecondIndustryId2 = secondIndustryId2;
    mIsMain = isMain;
  }

  /**
   * Redraws all rows because changing one id can change the enabled state of every other row.
   */
  public void setData(long mainIndustryId, long secondIndustryId1, long secondIndustryId2,
      boolean isMain) {
    mMainIndustryId = mainIndustryId;
    mSecondIndustryId1 = secondIndustryId1;
    mSecondIndustryId2 = secondIndustryId2;
    mIsMain = isMain;
    notifyDataSetChanged();
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, Industry item) {
    helper.setText(R.id.tv_industry, item.getIndustryName());

    TextView textView = helper.getView(R.id.tv_industry);
    if (mIsMain) {
      textView.setEnabled(true);
      textView.setSelected(item.industryId == (mMainIndustryId));
    } else {
      // Both slots must hold an id greater than 0 before the other tags are disabled; with one
      // slot free, every tag stays tappable.
      if (mSecondIndustryId1 > 0 && mSecondIndustryId2 > 0) {
        textView.setEnabled(
            item.industryId == (mSecondIndustryId1) || item.industryId == (mSecondIndustryId2));
      } else {
        textView.setEnabled(true);
      }
      textView.setSelected(
          item.industryId == (mSecondIndustryId1) || item.industryId == (mSecondIndustryId2));
    }

    // Disabled tags show light grey, selected ones blue, and all others mid grey, with the
    // disabled check taking precedence.
    if (!textView.isEnabled()) {
      textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_D4D4D4));
    } else {
      if (textView.isSelected()) {
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.kpBlue));
      } else {
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_888888));
      }
    }

    // The tap is registered as a child-view click, so the host handles it through the adapter's
    // item-child listener.
    helper.addOnClickListener(R.id.tv_industry);
  }
}
