/*
 * Renders the list of corporations to switch between. The row whose corpId equals the session's
 * current corporation is marked selected and shows a check icon. The current id is read once when
 * the adapter is constructed, so a later session change is not reflected until a new adapter is
 * built.
 */
package com.cytatix.operator.biz.login.switchcorporation;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.remote.model.response.LoginCorpResp;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.List;

/**
 * 切换公司列表adapter
 */
public class SelectCorporationAdapter extends BaseQuickAdapter<LoginCorpResp, BaseViewHolder> {

    private final long corpId;

    SelectCorporationAdapter(int layoutResId, @Nullable List<LoginCorpResp> data) {
        super(layoutResId, data);
        // A snapshot taken once; every bound row compares against this value.
        corpId = UserSession.getInstance().getSessionExt().getCorpId();
    }

    @Override
    protected void convert(BaseViewHolder helper, LoginCorpResp item) {
        // Both the selected state and the icon visibility are set on every bind, true or false, so
        // a recycled row that was selected before is reset.
        boolean selected = item.corpId == corpId;
        helper.getView(R.id.ly_wrap).setSelected(selected);
        helper.setVisible(R.id.iv_selected, selected);
        helper.setText(R.id.tv_corporation_name, item.corpName);

        ImageView avatarView = helper.getView(R.id.iv_corporation_logo);
        ImageLoader2.getInstance().displayImageWithPlaceholders("avatar_small",
                item.corpLogo, avatarView, R.mipmap.enterprise_default_image, R.mipmap.enterprise_default_image, true);
    }
}
