/*
 * Binds one chip per SpecElement for three screens chosen by fromType. In the selected grid it
 * shows an optional picture and a delete button that reports onRemoveElement. In a spec-set group
 * the chip's selected state mirrors the element flag, and the add chip is always drawn selected.
 * In the attribute manager the add chip is also selected, and other chips turn gray when
 * elementStatus is non-zero. In every mode the title is registered as a child-click view, so title
 * taps go to the base adapter's child-click handling, not to mOnItemClickListener.
 */
package com.cytatix.operator.biz.product.create.specification;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.SpecElement;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.List;

public class SpecSetSubItemAdapter extends BaseQuickAdapter<SpecElement, BaseViewHolder>
{
    public static final int FROM_SPEC_SET_SELECTED = 1;
    public static final int FROM_SPEC_SET_GROUP = 2;
    public static final int FROM_SPEC_ATTR_MANAGER_GROUP = 3;


    private int fromType; // 1 为已选规格界面，2为规格设置组别界面，3为规格属性管理界面
    /**
     * Used only by the delete button in selected mode.
     */
    private OnSubItemClickListener mOnItemClickListener;

    public SpecSetSubItemAdapter(int layoutResId, @Nullable List<SpecElement> data, int fromType)
    {
        super(layoutResId, data);
        this.fromType = fromType;
    }

    public void setOnItemClickListener(OnSubItemClickListener mOnItemClickListener)
    {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SpecElement item)
    {
        LinearLayout lyContent = helper.getView(R.id.ly_wrap);
        TextView mTvName = helper.getView(R.id.tv_title);
        mTvName.setText(item.elementName);
        if (fromType == FROM_SPEC_SET_SELECTED)
        {
            ImageFilterView ifvSpecElePic = helper.getView(R.id.iv_spec_ele_pic);
            // With a picture, the image shows and the content aligns left; without one, the image
            // is hidden and the name is centered.
            if (!TextUtils.isEmpty(item.uri))
            {
                ifvSpecElePic.setVisibility(View.VISIBLE);
                ImageLoader2.getInstance().displayImage("product_img",
                    item.uri, ifvSpecElePic);
                lyContent.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            } else
            {
                ifvSpecElePic.setVisibility(View.GONE);
                lyContent.setGravity(Gravity.CENTER);
            }
            mTvName.setBackgroundResource(R.drawable.shape_f7f7f7_round_2dp);
            // The delete handler is set on each bind and captures this row's element.
            helper.setOnClickListener(R.id.iv_del, v ->
            {
                if (mOnItemClickListener != null)
                {
                    mOnItemClickListener.onRemoveElement(v, item);
                }
            });
        } else if (fromType == FROM_SPEC_SET_GROUP)
        {
            if (item.isAddFlag)
            {
                mTvName.setBackgroundResource(R.drawable.selector_spec_set_new_item);
                mTvName.setSelected(true);
            } else
            {
                mTvName.setBackgroundResource(R.drawable.selector_spec_set_item_orange);
                // The selected state drives the orange selector drawable.
                mTvName.setSelected(item.getSelected());
            }
        } else if (fromType == FROM_SPEC_ATTR_MANAGER_GROUP)
        {
            if (item.isAddFlag)
            {
                mTvName.setBackgroundResource(R.drawable.selector_spec_set_new_item);
                mTvName.setSelected(true);
            } else
            {
                mTvName.setBackgroundResource(R.drawable.shape_f7f7f7_round_2dp);
                // Status 0 is drawn black, and any other status is drawn gray.
                mTvName.setTextColor(ContextCompat.getColor(mContext, item.elementStatus == 0 ? R.color.black : R.color.color_A3A3A3));
            }
        }
        // Every mode registers the title for child clicks, including the add chip.
        helper.addOnClickListener(R.id.tv_title);
    }

    public interface OnSubItemClickListener
    {
        /**
         * 移除已选规格
         *
         * @param view
         */
        void onRemoveElement(View view, SpecElement element);

        /**
         * 选择已选规格
         *
         * @param view 选择
         */
        void onChooseSpec(View view, int position);


        /**
         * 添加规格/选取规格
         *
         * @param pos
         * @param position
         */
        void onItemChildClick(BaseQuickAdapter adapter, View view, int pos, int position);
    }
}
