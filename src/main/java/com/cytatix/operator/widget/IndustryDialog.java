/*
 * Bottom-anchored dialog for picking industries from a three-column grid, either one main industry
 * or up to two further industries. The three ids are the whole selection state: each tap in
 * onIndustryItemClick edits them and then pushes them to IndustryAdapter through setData so the
 * grid redraws. setSelectedIds has to come before the dialog is first shown, because onCreate
 * passes the ids and the mode to the adapter's constructor. Confirm maps the ids back to Industry
 * objects, hands all three to the listener and dismisses. Close and the empty area only dismiss.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.more.setting.corporation.IndustryAdapter;
import com.cytatix.operator.pojo.Industry;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.paifa.operator.R;

import java.util.List;

/**
 * 行业选择
 */
public class IndustryDialog extends BaseDialog {

  private Context context;
  private List industries;
  private boolean isMainIndustry;
  private long firstIndustryId;
  private long secondIndustryId;
  private long thirdIndustryId;
  private IndustrySelectListener listener;
  private IndustryAdapter adapter;

  /**
   * The list is held raw and cast to Industry wherever it is read, so every element must be an
   * Industry.
   */
  public IndustryDialog(Context context, List industries, int themeResId) {
    super(context, themeResId);
    getWindow().setGravity(Gravity.BOTTOM);
    setHeight(-1);
    setContentView(R.layout.dialog_of_industry);
    setCancelable(true);

    this.context = context;
    this.industries = industries;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_industry);
    adapter = new IndustryAdapter(R.layout.item_of_industry, industries, firstIndustryId,
        secondIndustryId, thirdIndustryId, isMainIndustry);
    recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
    recyclerView.setHasFixedSize(true);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    recyclerView.addItemDecoration(
        new SpaceItemDecoration(recyclerView.getResources().getDimensionPixelOffset(R.dimen.dp_17),
            0, 3));
    recyclerView.setAdapter(adapter);
    adapter.setOnItemChildClickListener((adapter1, view, position) -> onIndustryItemClick(adapter1, view, position));
    findViewById(R.id.tv_confirm).setOnClickListener((v) -> onConfirmClick(v));

    TextView tvSubTitle = (TextView) findViewById(R.id.tv_sub_title);
    tvSubTitle.setText(
        isMainIndustry ? R.string.main_industry_choose_hint : R.string.second_industry_choose_hint);

    ImageView ivClose = (ImageView) findViewById(R.id.iv_close);
    findViewById(R.id.v_empty).setOnClickListener(v -> onEmptyClick(v));
    ivClose.setOnClickListener((v) -> onCloseClick(v));

    if (LocaleUtils.resolveLanguageId() == 5) {
      TextView tvTitle = (TextView) findViewById(R.id.tv_title);
      tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
    }
  }

  private void onConfirmClick(View v) {
    // Without a listener a confirm tap does nothing: the dialog stays open and the selection is
    // not reported.
    if (listener != null) {
      Industry thirdIndustry = null;
      Industry firstIndustry = null;
      Industry secondIndustry = null;
      // Each industry fills at most one slot, checked against first, then second, then third. A
      // slot whose id matches no element stays null.
      for (Industry industry : (List<Industry>) industries) {
        if (firstIndustryId == industry.industryId) {
          firstIndustry = industry;
        } else if (secondIndustryId == industry.industryId) {
          secondIndustry = industry;
        } else if (thirdIndustryId == industry.industryId) {
          thirdIndustry = industry;
        }
      }

      // Orders the two extra picks by list position. A lone third moves into the second slot, and
      // when both exist, the one earlier in the list becomes second. Example: with list A(1),
      // B(2), C(3), a second id of 3 and a third id of 2 give second C at index 2 and third B at
      // index 1. Because 2 > 1 they swap, leaving second B and third C.
      if (thirdIndustry != null && secondIndustry == null) {
        Industry temp = thirdIndustry;
        thirdIndustry = secondIndustry;
        secondIndustry = temp;
      } else if (thirdIndustry != null && industries.indexOf(secondIndustry) > industries.indexOf(thirdIndustry)) {
        Industry temp = thirdIndustry;
        thirdIndustry = secondIndustry;
        secondIndustry = temp;
      }
      listener.onIndustriesSelected(firstIndustry, secondIndustry, thirdIndustry);
      dismiss();
    }
  }

  private void onCloseClick(View v) {
    dismiss();
  }

  private void onEmptyClick(View v) {
    dismiss();
  }

  private void onIndustryItemClick(BaseQuickAdapter adapter, View view, int position) {
    // In main mode a tap edits only the first slot. Tapping the current first clears it. Any other
    // item becomes first, and if it sat in the second or third slot it is removed there, so no id
    // is held twice. In the other mode the first industry cannot be picked and a toast explains
    // why. A tap on a picked item deselects it, and a new item fills the second slot, else the
    // third. With both full the tap changes nothing.
    Industry industry = (Industry) industries.get(position);
    if (isMainIndustry && firstIndustryId == industry.industryId) {
      firstIndustryId = 0;
    } else if (isMainIndustry && industry.industryId != secondIndustryId && industry.industryId != thirdIndustryId) {
      firstIndustryId = industry.industryId;
    } else if (isMainIndustry && industry.industryId == secondIndustryId) {
      firstIndustryId = industry.industryId;
      secondIndustryId = 0;
    } else if (isMainIndustry) {
      firstIndustryId = industry.industryId;
      thirdIndustryId = 0;
    } else if (firstIndustryId == industry.industryId) {
      ToastUtils.showShort(context.getString(R.string.choose_second_industry_hint));
    } else if (secondIndustryId == industry.industryId) {
      secondIndustryId = 0;
    } else if (thirdIndustryId == industry.industryId) {
      thirdIndustryId = 0;
    } else if (secondIndustryId <= 0) {
      secondIndustryId = industry.industryId;
    } else if (thirdIndustryId <= 0) {
      thirdIndustryId = industry.industryId;
    }
    // Runs after every tap, including the toast and no-change cases, so the grid always matches
    // the three ids.
    this.adapter.setData(firstIndustryId, secondIndustryId, thirdIndustryId, isMainIndustry);
  }

  /**
   * Only stores the values. onCreate reads them once to build the adapter, so values set after the
   * first show reach the grid only on the next tap's setData.
   */
  public void setSelectedIds(long firstIndustryId, long secondIndustryId, long thirdIndustryId,
                             boolean isMainIndustry) {
    this.firstIndustryId = firstIndustryId;
    this.secondIndustryId = secondIndustryId;
    this.thirdIndustryId = thirdIndustryId;
    this.isMainIndustry = isMainIndustry;
  }

  public void setOnIndustrySelectListener(IndustrySelectListener listener) {
    this.listener = listener;
  }

  public interface IndustrySelectListener {
    void onIndustriesSelected(Industry firstIndustry, Industry secondIndustry,
                              Industry thirdIndustry);
  }
}
