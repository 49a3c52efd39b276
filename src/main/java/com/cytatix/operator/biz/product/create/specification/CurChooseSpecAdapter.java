/*
 * Binds each chosen spec element to a row with its name and, when enabled, an image slot, and
 * reports delete and upload taps through SpecItemListener. A row whose uri is not blank shows the
 * loaded image, a delete button and a grey re-upload label. Otherwise the image and delete button
 * are hidden and the label reads upload in blue. The hosting activity changes the uri and
 * refreshes the list, and the next binding redraws the row from it.
 */
package com.cytatix.operator.biz.product.create.specification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.utils.StringUtils;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.List;

public class CurChooseSpecAdapter extends BaseQuickAdapter<SpecElement, BaseViewHolder> {

    //是否显示选择图片
    private boolean mShowIcon;
    private SpecItemListener mSpecItemListener;

    CurChooseSpecAdapter(int layoutResId, @Nullable List<SpecElement> data) {
        super(layoutResId, data);
    }

    public void setShowIcon(boolean showIcon) {
        mShowIcon = showIcon;
    }

    public void setSpecItemListener(SpecItemListener specItemListener) {
        mSpecItemListener = specItemListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecElement item) {
        helper.setText(R.id.tv_title, item.elementName);
        // mShowIcon shows or hides the whole upload area, but the tap handlers below are set
        // either way.
        helper.getView(R.id.ly_upload_wrap).setVisibility(mShowIcon ? View.VISIBLE : View.GONE);
        ImageView ivUploadImage = helper.getView(R.id.iv_upload_image);
        TextView imgDelete = helper.getView(R.id.tv_del_pic);
        TextView uploadImage = helper.getView(R.id.tv_upload);

        // Both branches set visibility, so a recycled row never keeps a picture from the element
        // it showed before.
        if (!StringUtils.isBlank(item.uri)) {
            ivUploadImage.setVisibility(View.VISIBLE);
            imgDelete.setVisibility(View.VISIBLE);
            ImageLoader2.getInstance().displayImage("product_img", item.uri, ivUploadImage);
            uploadImage.setText(R.string.cur_choose_spec_re_upload_txt);
            uploadImage.setTextColor(ContextCompat.getColor(mContext, R.color.color_7F7F7F));
            // The lambdas capture the item bound now, so a tap reports this row's element; with no
            // listener set, taps do nothing.
            imgDelete.setOnClickListener(v -> {
                if (mSpecItemListener != null) {
                    mSpecItemListener.deleteImage(item);
                }
            });

            uploadImage.setOnClickListener(v -> {
                if (mSpecItemListener != null) {
                    mSpecItemListener.chooseImage(item);
                }
            });

        } else {
            uploadImage.setText(R.string.cur_choose_spec_upload_txt);
            uploadImage.setTextColor(ContextCompat.getColor(mContext, R.color.color_0082FF));
            ivUploadImage.setVisibility(View.GONE);
            imgDelete.setVisibility(View.GONE);
        }

        // Set on every binding after the branch, so upload works for rows with or without an image
        // and replaces the handler set above.
        uploadImage.setOnClickListener(v -> {
            if (mSpecItemListener != null) {
                mSpecItemListener.chooseImage(item);
            }
        });
    }

    /**
     * Implemented by the hosting activity, which clears or replaces the image and then refreshes
     * the adapter.
     */
    public interface SpecItemListener {
        void deleteImage(SpecElement element);

        void chooseImage(SpecElement element);
    }
}
