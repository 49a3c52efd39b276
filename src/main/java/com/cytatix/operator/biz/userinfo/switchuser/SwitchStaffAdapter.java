/*
 * Binds each Staff to a list row showing the name, an account line and a small avatar. The account
 * line prefers the phone number and falls back to the email.
 */
package com.cytatix.operator.biz.userinfo.switchuser;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.utils.StringUtils;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.List;

public class SwitchStaffAdapter extends BaseQuickAdapter<Staff, BaseViewHolder> {
  SwitchStaffAdapter(int layoutResId, @Nullable List<Staff> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, Staff item) {
    helper.setText(R.id.tv_staff_name, item.staffName);
    String account = item.staffPhone;
    if (!TextUtils.isEmpty(item.phoneCountry) && !TextUtils.isEmpty(account)) {
      // The country is prefixed only when it and the phone are non-empty. For example, "86" and "123456" give "(86)
      // 123456".
      account = String.format("(%s) %s", item.phoneCountry, account);
    }

    // An empty phone leaves account empty whatever the country is, so staffEmail is shown instead.
    helper.setText(R.id.tv_staff_account, TextUtils.isEmpty(account) ? item.staffEmail : account);

    ImageView ivStaff = helper.getView(R.id.iv_staff_logo);
    // The name's abbreviation from StringUtils is passed to ImageLoader2 along with the avatar
    // value.
    ImageLoader2
        .getInstance()
        .displayAvatarSmall(item.staffAvatar, ivStaff, StringUtils.getAbbreviation(item.staffName));
  }
}
