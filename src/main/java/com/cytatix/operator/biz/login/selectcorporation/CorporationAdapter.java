/*
 * Binds each LoginCorpResp to one RecyclerView row, setting the corporation name and loading its
 * logo. BaseQuickAdapter calls convert once for each item it binds.
 */
package com.cytatix.operator.biz.login.selectcorporation;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.remote.model.response.LoginCorpResp;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.List;

public class CorporationAdapter extends BaseQuickAdapter<LoginCorpResp, BaseViewHolder> {

    CorporationAdapter(int layoutResId, @Nullable List<LoginCorpResp> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoginCorpResp item) {
        helper.setText(R.id.tv_corporation_name, item.corpName);

        ImageView avatarView = helper.getView(R.id.iv_corporation_logo);
        // Loads the logo under the "avatar_small" key and passes the same default enterprise image
        // for both placeholder arguments.
        ImageLoader2.getInstance().displayImageWithPlaceholders("avatar_small",
                item.corpLogo, avatarView, R.mipmap.enterprise_default_image, R.mipmap.enterprise_default_image, true);
    }
}
