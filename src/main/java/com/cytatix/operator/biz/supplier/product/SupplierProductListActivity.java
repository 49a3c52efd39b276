/*
 * Hosts the supplier product list. start opens the screen with a supplier id extra, initView
 * inflates the layout and keeps the list fragment declared in it, and the back key leaves batch
 * mode before it closes the screen.
 */
package com.cytatix.operator.biz.supplier.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cytatix.operator.databinding.ActivitySupplierProductListBinding;
import com.paifa.operator.R;

/**
 * 供应商商品列表界面
 */
public class SupplierProductListActivity extends SupplierProductActivityBase {

  private SupplierProductListFragment listFragment;

  /**
   * The id travels under the "supplier_id" extra as a long, and any reader must use that same key
   * and type.
   */
  public static void start(Context context, long supplierId) {
    Intent i = new Intent(context, SupplierProductListActivity.class);
    i.putExtra("supplier_id", supplierId);
    context.startActivity(i);
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    ActivitySupplierProductListBinding binding = ActivitySupplierProductListBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    listFragment = (SupplierProductListFragment) getSupportFragmentManager().findFragmentById(R.id.product_list_fragment);
  }

  @Override
  public void onBackPressed() {
    // While batch mode is on, back only toggles it off; a null fragment falls through to the
    // default back behaviour.
    if (listFragment != null && listFragment.isBatchMode()) {
      listFragment.toggleBatchMode();
    } else {
      super.onBackPressed();
    }
  }
}
