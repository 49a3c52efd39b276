package com.cytatix.operator.biz.offline.product.multipleSelect;

import com.cytatix.operator.databinding.ActivityOfflienProductMultipleSelectBinding;
import com.paifa.operator.R;

/**
 * Hosts OfflineProductMultipleSelectFragment in the layout's container; the product list inside
 * it reads "number", "sortKey", "choose_category" and "filter_entity_list" from this activity's
 * intent.
 */
public class OfflineProductMultipleSelectActivity extends OfflineProductMultipleSelectBaseActivity {

    @Override
    protected ActivityOfflienProductMultipleSelectBinding createBinding() {
        return ActivityOfflienProductMultipleSelectBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        if (getSupportFragmentManager().findFragmentById(R.id.common_shopping_cart_fragment) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.common_shopping_cart_fragment, new OfflineProductMultipleSelectFragment())
                    .commitNow();
        }
    }
}
