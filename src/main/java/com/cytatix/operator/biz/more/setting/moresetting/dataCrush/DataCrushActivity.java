/*
 * Offers two data-shredding modes and opens the detail screen for a result, passing mode 1 or 2.
 * When the detail screen comes back with RESULT_OK, this screen closes as well, so the user
 * returns past both screens.
 */
package com.cytatix.operator.biz.more.setting.moresetting.dataCrush;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityDataCrushBinding;
import com.paifa.operator.R;

public class DataCrushActivity extends BaseBindingActivity<ActivityDataCrushBinding> implements View.OnClickListener {

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.dataCrushType1, binding.dataCrushType2);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected ActivityDataCrushBinding createBinding() {
        return ActivityDataCrushBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK closes this screen, so a detail screen that was backed out of or failed
        // leaves the user here to pick again.
        if (resultCode == Activity.RESULT_OK) {
            onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        // Each button id maps to the mode number that the detail screen reads from its "type"
        // extra.
        switch (view.getId()) {
            case R.id.data_crush_type1:
                DataCrushDetailActivity.start(this, 1);
                break;
            case R.id.data_crush_type2:
                DataCrushDetailActivity.start(this, 2);
                break;
        }
    }
}
