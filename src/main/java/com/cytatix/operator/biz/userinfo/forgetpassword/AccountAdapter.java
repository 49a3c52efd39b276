package com.cytatix.operator.biz.userinfo.forgetpassword;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.paifa.operator.R;

import java.util.List;

/**
 * Rows of the staff's phone and e-mail in the account popup of ForgetPasswordActivity.
 */
public class AccountAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
  AccountAdapter(int layoutResId, @Nullable List<String> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder baseViewHolder, String account) {
    baseViewHolder.setText(R.id.tv_title, account);
  }
}
