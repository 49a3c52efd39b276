/*
 * Shows which product fields a copy carries over, as headers and two-column toggle grids. When the
 * presenter delivers a CpProductSettingEntity through showSettingDetail, the list is rebuilt from
 * it with CopyProductSettingBean.buildItems. Every item keeps a reference to that entity, so
 * toggles and the reset button change the entity itself. Submit hands the entity to the presenter,
 * and showEmptySetting closes the screen with RESULT_OK.
 */
package com.cytatix.operator.biz.product.copyArchive;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.databinding.ActivityCopyProductSettingBinding;
import com.cytatix.operator.remote.model.response.CpProductSettingEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CopyProductSettingActivity extends CopyProductSettingBaseActivity implements
    CopyProductSettingLoadView {

  @Inject
  CopyProductSettingPresenter injectedPresenter;

  /**
   * Shared with the adapter by reference; filled only by showSettingDetail.
   */
  private List beans = new ArrayList<>();
  private CopyProductSettingAdapter adapter;
  /**
   * Last entity delivered; it stays null until then, and while null, submit does nothing.
   */
  private CpProductSettingEntity entity;

  @Override
  protected CopyProductSettingEditView createPresenter() {
    return injectedPresenter;
  }

  @Override
  protected void onPreInit() {

  }

  @Override
  protected void onPostInit() {
    super.onPostInit();
    binding.tvOk.setOnClickListener(this::onSubmit);
    binding.tvReset.setOnClickListener(this::onReset);
  }

  @Override
  protected void initData() {
    adapter = new CopyProductSettingAdapter(this, beans);
    binding.rvSettingList.setLayoutManager(new LinearLayoutManager(this));
    binding.rvSettingList.setItemAnimator(new DefaultItemAnimator());
    binding.rvSettingList.setAdapter(adapter);
    presenter.hideLoading();
  }

  @Override
  protected ActivityCopyProductSettingBinding createBinding() {
    return ActivityCopyProductSettingBinding.inflate(getLayoutInflater());
  }


  @Override
  public void showSettingDetail(CpProductSettingEntity entity) {
    this.entity = entity;
    // Cleared first so a second delivery replaces the rows instead of appending to them.
    beans.clear();
    List items = CopyProductSettingBean.buildItems(this, entity);
    if (items != null && items.size() > 0) {
      beans.addAll(items);
    }
    adapter.notifyDataSetChanged();
  }

  private void onSubmit(View view) {
    if (entity == null) {
      return;
    }
    presenter.showSetting(entity);
  }

  @Override
  public void showEmptySetting() {
    setResult(RESULT_OK);
    finish();
  }

  private void onReset(View view) {
    // Only type-1 beans are touched. Every item gets state 1, both in the item and in the entity
    // field named by its title; 1 is the value toggleSelect sets when leaving state 0.
    if (beans != null && beans.size() > 0) {
      for (CopyProductSettingBean bean : (List<CopyProductSettingBean>) beans) {
        if (bean.getItemType() == 1 && bean.getItems() != null && bean.getItems().size() > 0) {
          for (CopyProductSettingItem k : (List<CopyProductSettingItem>) bean.getItems()) {
            k.position = 1;
            k.setting.setValueByKey(k.title, 1);
          }
        }
      }
    }

    // Redraws so each toggle icon picks up level 1.
    adapter.notifyDataSetChanged();
  }
}
