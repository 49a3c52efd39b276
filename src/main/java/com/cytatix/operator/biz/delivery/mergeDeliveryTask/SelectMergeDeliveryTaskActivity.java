/*
 * Hosts a DeliveryListFragment in a plain container layout with the color_EBEBEB background.
 */
package com.cytatix.operator.biz.delivery.mergeDeliveryTask;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.biz.delivery.DeliveryListFragment;
import com.cytatix.operator.utils.KpActivityManager;
import com.paifa.operator.R;

public class SelectMergeDeliveryTaskActivity extends BaseBizActivity {

  @Override
  protected void initView(@Nullable Bundle savedInstanceState) {
    setContentView(R.layout.activity_fagment);
    findViewById(R.id.container).setBackgroundResource(R.color.color_EBEBEB);

    DeliveryListFragment fragmentById = (DeliveryListFragment) getSupportFragmentManager().findFragmentById(R.id.container);
    // Adds a fragment only when none is attached to the container, so a fragment the manager
    // restored after recreation is not duplicated.
    if (fragmentById == null) {
      DeliveryListFragment deliveryListFragment = new DeliveryListFragment();
      KpActivityManager.addFragment(getSupportFragmentManager(), deliveryListFragment, R.id.container);
    }
  }

}
