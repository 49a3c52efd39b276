/*
 * Shows an order's remark images, each item a string handed to the image loader with the same
 * small product image setting used for product thumbnails.
 */
package com.cytatix.operator.biz.order;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.paifa.operator.R;

import image.ImageLoader2;

public class OrderDetailRemarkImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
  public OrderDetailRemarkImageAdapter() {
    super(R.layout.adapter_remark_image, null);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, String item) {
    ImageLoader2.getInstance().displayImage("product_img_small",
        item, (ImageView) helper.getView(R.id.iv_image));
  }
}
