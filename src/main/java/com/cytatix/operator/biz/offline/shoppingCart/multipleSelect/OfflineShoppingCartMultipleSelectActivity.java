package com.cytatix.operator.biz.offline.shoppingCart.multipleSelect;

import android.content.Intent;

import com.cytatix.operator.databinding.ActivityOfflineShoppingCartMultipleSelectBinding;
import com.paifa.operator.R;

/**
 * Hosts OfflineShoppingCartMultipleSelectFragment in the layout's container.
 */
public class OfflineShoppingCartMultipleSelectActivity extends InjectableBindingActivity {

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
    protected ActivityOfflineShoppingCartMultipleSelectBinding createBinding() {
        return ActivityOfflineShoppingCartMultipleSelectBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        if (getSupportFragmentManager().findFragmentById(R.id.common_shopping_cart_fragment) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.common_shopping_cart_fragment, new OfflineShoppingCartMultipleSelectFragment())
                    .commitNow();
        }
    }
}
