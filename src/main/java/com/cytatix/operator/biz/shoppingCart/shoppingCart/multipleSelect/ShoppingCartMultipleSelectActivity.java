package com.cytatix.operator.biz.shoppingCart.shoppingCart.multipleSelect;

import android.content.Intent;

import com.cytatix.operator.databinding.ActivityShoppingCartMultipleSelectBinding;

/**
 * Hosts ShoppingCartMultipleSelectFragment, which its layout holds; the fragment reads
 * "order_limit" from this activity's intent.
 */
public class ShoppingCartMultipleSelectActivity extends InjectedMultipleSelectActivity {

    /**
     * The fragment's search is started from this activity; when it reports RESULT_OK (a batch
     * change saved there), this screen closes too.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            onBackPressed();
        }
    }

    @Override
    protected ActivityShoppingCartMultipleSelectBinding createBinding() {
        return ActivityShoppingCartMultipleSelectBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
    }
}
