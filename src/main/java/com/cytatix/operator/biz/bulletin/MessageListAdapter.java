package com.cytatix.operator.biz.bulletin;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.model.Bulletin2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.utils.DateUtils;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.List;

public class MessageListAdapter<T extends Bulletin2> extends BaseQuickAdapter<T, BaseViewHolder> {

    private int type;

    public MessageListAdapter(@Nullable List<T> data) {
        super(R.layout.item_of_message, data);
    }

    /**
     * @param type 1 uses the item layout with an image, any other value the plain item layout
     */
    public MessageListAdapter(@Nullable List<T> data, int type) {
        super(type == 1 ? R.layout.item_of_img_message : R.layout.item_of_message, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        if (type == 1) {
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_time, DateUtils.formatTime(item.getTime(), "yyyy-MM-dd"));
            ImageView imageView = helper.getView(R.id.iv_img);
            ImageLoader2.getInstance().displayImage(null, item.getThumbnailImage(), imageView);
        } else {
            //商品通知的标题后面也显示内容
            helper.setText(R.id.tv_title, item.getType() == 3 ?
                            String.format(helper.itemView.getContext().getResources().getString(R.string.msg_title), item.getTitle()) + item.getContent() : item.getTitle())
                    .setGone(R.id.view_tip, item.isUnRead())
                    .setText(R.id.tv_time, item.getTime() == 0 ? "" : DateUtils.formatTime(item.getTime(), "yyyy-MM-dd"));
            helper.getView(R.id.tv_time).setVisibility(item.getTime() == 0 ? View.GONE : View.VISIBLE);
        }
    }
}
