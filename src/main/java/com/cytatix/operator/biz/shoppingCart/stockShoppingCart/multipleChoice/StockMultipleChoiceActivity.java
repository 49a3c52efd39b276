/*
 * Hosts the multiple-choice stock fragment and opens stock search from the action bar's right
 * button. Any child screen that returns RESULT_OK closes this activity as well.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart.multipleChoice;

import android.content.Intent;
import android.os.Bundle;

import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.databinding.ActivityMultipleChoiceBinding;
import com.cytatix.operator.utils.KpActivityManager;
import com.paifa.operator.R;

public class StockMultipleChoiceActivity extends HiltBaseActivity {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any RESULT_OK result leads to the back press.
        if (resultCode == RESULT_OK) {
            onBackPressed();
        }
    }

    @Override
    protected ActivityMultipleChoiceBinding createBinding() {
        return ActivityMultipleChoiceBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("multiple_choice", true);
        StockMultipleChoiceFragment fragment = new StockMultipleChoiceFragment();
        // The bundle built above is not given to the fragment.
        KpActivityManager.showFragment(getSupportFragmentManager(), fragment, R.id.fragment_container);

        ((ActivityMultipleChoiceBinding) binding).actionBar.setRightOnClickListener(this::onSearchClicked);
    }

    private void onSearchClicked(Object v) {
        Intent i = new Intent(this, SearchActivity.class);
        // The trailing argument is passed on unchanged to SearchActivity.start.
        SearchActivity.start(i, this, SearchActivity.Type.STOCK, 2);
    }
}
