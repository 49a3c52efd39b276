/*
 * Lets the user pick a currency and saves it to the corporation setting. initData builds one
 * selectable row per display name from LocaleUtils and marks the row at the stored currency index.
 * A tap moves the mark and records the position. Save writes that position as currencyType through
 * BasicDataManager. When the update succeeds, the cached currency is cleared, a toast is shown and
 * the app restarts into the main screen.
 */
package com.cytatix.operator.biz.more.setting.moresetting;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ResultCallback;
import app.model.Selectable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.adapter.SimpleListSelectAdapter;
import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.databinding.ActivityCurrencySettingBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CurrencySettingActivity extends CurrencySettingHiltActivity {

  /**
   * Position in the currency list, which is also the value stored as currencyType; for example,
   * tapping the third row stores 2.
   */
  private int selectedIndex;
  @Inject
  BasicDataManager settingManager;

  private void onCurrencySelected(
      SimpleListSelectAdapter currencyAdapter, BaseQuickAdapter adapter, View view, int position) {
    currencyAdapter.select(position);
    // A tap only changes the selection in memory; nothing is saved until Save is pressed.
    selectedIndex = position;
  }

  private void onSaveClicked(Object unused) {
    saveCurrency();
  }

  private void saveCurrency() {
    CorporationSetting corp = settingManager.getCorporationSetting();
    // Changes the shared setting object in place before asking for the update.
    corp.currencyType = selectedIndex;
    settingManager.updateCorporationSetting4(corp, new ResultCallback<CorporationSetting>() {
      @Override
      public void onResult(CorporationSetting data) {
        handleSaved(data);
      }

      @Override
      public void onError(Throwable e) {

      }

      // Clearing the cached currency makes later formatting read the new type, and the restart
      // rebuilds screens with it.
      public void handleSaved(CorporationSetting setting) {
        StatisticsUtils.onEvent("Set_More_CurrencysymbolMod");
        LocaleUtils.clearCachedCurrency();
        showToastResId(R.string.save_succeed);
        DataLoadingActivity.startMainActivity(CurrencySettingActivity.this);
      }
    });
  }

  @Override
  protected void initData() {
    List<ListSelectBean> beans = new ArrayList<>();
    for (String name : LocaleUtils.getCurrencyDisplayNames(this)) {
      beans.add(new ListSelectBean(name, false));
    }

    // Assumes the stored index is within the range of the display-name list, because it indexes
    // beans directly.
    selectedIndex = LocaleUtils.getCurrencyIndex();
    Selectable selectable =
        beans.get(selectedIndex);
    selectable.setSelected(true);

    SimpleListSelectAdapter adapter =
        new SimpleListSelectAdapter(R.layout.item_of_simple_list_select, beans);
    binding.rvNumberDecimal.setLayoutManager(new LinearLayoutManager(this));
    binding.rvNumberDecimal.setHasFixedSize(true);
    binding.rvNumberDecimal.setAdapter(adapter);
    binding.rvNumberDecimal
        .addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
    // The typed adapter is captured from the outer scope so select can be called on it; the
    // callback's own adapter goes through unused.
    adapter.setOnItemClickListener((adapter1, view, position) -> onCurrencySelected(adapter, adapter1, view, position));

    binding.topBar.showRightTextRes(R.string.save, R.color.black);
    binding.topBar.setRightOnClickListener(unused -> onSaveClicked(unused));
  }

  @Override
  protected ActivityCurrencySettingBinding createBinding() {
    return ActivityCurrencySettingBinding.inflate(getLayoutInflater());
  }
}
