/*
 * Hosts the recycled-product list screen. The action bar's right button opens the search screen in
 * its revert-product mode, and an OK result coming back closes this screen.
 */
package com.cytatix.operator.biz.more.setting.moresetting.revertProduct;

import android.app.Activity;
import android.content.Intent;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.databinding.ActivityRevertProductBinding;

public class RevertProductActivity extends BaseBindingActivity<ActivityRevertProductBinding> {

  @Override
  protected void initData() {
    binding.simpleActionbar.setRightOnClickListener(v -> {
      SearchActivity.start(new Intent(this, SearchActivity.class), this, SearchActivity.Type.REVERT_PRODUCT, 6);
    });
  }

  @Override
  protected ActivityRevertProductBinding createBinding() {
    return ActivityRevertProductBinding.inflate(getLayoutInflater());
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only the result code is checked, so an OK from any request, not only the search, leaves this
    // screen through back navigation.
    if (resultCode == Activity.RESULT_OK) {
      this.onBackPressed();
    }
  }
}
