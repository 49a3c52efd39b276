/*
 * Binds ExhibitionPlay live sessions to two row layouts. Type 0 shows a cover image, the company
 * name and a formatted title. Type 1 shows either a playing badge or a start time ahead of the
 * title. BaseMultiItemQuickAdapter takes each row's type from its ExhibitionPlay, and getLiveTime
 * turns a start time in milliseconds into today, tomorrow or month-day text.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart;

import android.text.Html;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.manager.LocaleManager;
import com.cytatix.operator.pojo.ExhibitionPlay;
import com.cytatix.operator.utils.DateUtils;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.Date;
import java.util.List;

public class NearLiveAdapter extends BaseMultiItemQuickAdapter<ExhibitionPlay, BaseViewHolder> {

    NearLiveAdapter(List<ExhibitionPlay> data) {
        super(data);

        // Types 0 and 1 are the only layouts registered, so ExhibitionPlay item types must be one
        // of these two.
        addItemType(0, R.layout.item_of_near_live_first);
        addItemType(1, R.layout.item_of_near_live);
    }

    private String getLiveTime(long time) {
        String date;
        // Now is taken from the LocaleManager calendar, so same-day checks follow that calendar's
        // time.
        if (DateUtils.isSameDay(time, LocaleManager.getInstance().getCurrentCalendar().getTime().getTime())) {
            date = String.format(mContext.getString(R.string.today_format), DateUtils.formatDate(new Date(time), "HH:mm"));
        } else if (DateUtils.isSameDay(time, LocaleManager.getInstance().getCurrentCalendar().getTime().getTime() + 24 * 60 * 60 * 1000L)) {
            date = String.format(mContext.getString(R.string.tomorrow), DateUtils.formatDate(new Date(time), "HH:mm"));
        } else {
            // Anything not today or tomorrow falls back to month-day plus hour:minute, with no
            // year.
            date = DateUtils.formatTime(time, "MM-dd HH:mm");
        }
        return date;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExhibitionPlay play) {
        if (helper.getItemViewType() == 0) {
            ImageLoader2.getInstance().displayImage("avatar_small", play.front, (ImageView) helper.getView(R.id.iv_live));
            helper.setText(R.id.tv_corp_name, play.corpName);
            helper.setText(R.id.tv_live_name, String.format(mContext.getString(R.string.near_playing_live_name_format), play.title));
        } else {
            if (play.status == 1) { //播放中
                // In this adapter's view holder the setGone flag means visible, so true shows the
                // badge and playing marker and false hides them.
                helper.setGone(R.id.tv_live_status, true);
                helper.setText(R.id.tv_live_status, R.string.near_live_simple_play);
                helper.setBackgroundRes(R.id.tv_live_status, R.drawable.shape_ffab32_round_2dp);
                helper.setGone(R.id.tv_playing, true);
                helper.setText(R.id.tv_live_name, play.title);
            } else {
                helper.setGone(R.id.tv_live_status, false);
                helper.setGone(R.id.tv_playing, false);
                // Rows that are not playing render HTML with the start time in lighter grey, then
                // the space string and the title in darker grey.
                helper.setText(R.id.tv_live_name, Html.fromHtml(
                    "<font color=\"" + "#7f7f7f" + "\">" + getLiveTime(play.beginTime) + "</font>"
                        + "<font color=\"" + "#5a5a5a" + "\">" + mContext.getString(R.string.space) + play.title + "</font>"));
            }
        }

    }
}
