/*
 * Renders an order card with the corporation logo, formatted amount and completion time, then
 * captures the whole view as a bitmap and shares it through WeChatApi. bind fills the texts at
 * once and starts the logo request. The request's callbacks call shareOrder, so sharing follows
 * bind. initView takes the manager and decimal setting from DIProvider and StoreDataUtils.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.request.RequestOptions;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.utils.BitmapUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.paifa.operator.R;

import com.bumptech.glide.request.transition.Transition;

import app.wechat.api.WeChatApi;
import image.ImageLoader2;

public class ShareOrderView extends RelativeLayout {

  RoundedImageView logoView;
  NumberTextView amountView;
  TextView timeView;

  private BasicDataManager userManager;
  private int decimalPlaces;
  /**
   * Kept so onLoadCleared can hand the same target back to ImageLoader2 for clearing.
   */
  private Target<Bitmap> loadRequest;

  public ShareOrderView(@NonNull Context context) {
    super(context);
    initView(context, null);
  }

  public ShareOrderView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs, 0);
    initView(context, attrs);
  }

  private void initView(Context context, AttributeSet attrs) {
    View view = LayoutInflater.from(context).inflate(R.layout.layout_share_order, this);
    logoView = (RoundedImageView) view.findViewById(R.id.iv_corp_logo);
    amountView = (NumberTextView) view.findViewById(R.id.tv_order_amount);
    timeView = (TextView) view.findViewById(R.id.tv_order_time);

    // Returns before touching DIProvider so the layout preview can render; userManager stays null
    // there.
    if (isInEditMode()) {
      return;
    }
    userManager = DIProvider.getStockManager().getSyncManager();
    decimalPlaces = StoreDataUtils.getSaleConfigValue();
  }

  private void shareOrder(Order order, String miniProgramUserName, String miniProgramPath) {
    // The mini-program path needs custom cloud on and both name and path non-empty; otherwise the
    // order goes through shareMiniProgramPage. Both branches capture the view at call time, so the
    // logo must already be in logoView.
    if (userManager.getCorporation().isOpenCustomCloud() && !TextUtils.isEmpty(miniProgramUserName) && !TextUtils.isEmpty(miniProgramPath)) {
      Bitmap bitmap = BitmapUtils.captureView(this);
      WeChatApi.getInstance()
          .shareMiniProgram(miniProgramUserName, miniProgramPath, String.valueOf(order.orderId),
              String.format(getContext().getString(R.string.order_source), userManager.getCorporation().corpName), bitmap);
    } else {
      Bitmap bitmap = BitmapUtils.captureView(this);
      WeChatApi.getInstance()
          .shareMiniProgramPage(String.valueOf(order.orderId),
              String.format(getContext().getString(R.string.order_source), userManager.getCorporation().corpName), "", bitmap, 3);
    }
  }

  public void bind(Order order, String miniProgramUserName, String miniProgramPath) {

    // The span ranges assume the formatted string starts with the currency symbol. The symbol's
    // length marks where the 24px size ends and bold begins. With a one-character symbol, index 0
    // is enlarged and every character from index 1 on is bold.
    SpannableString priceSpannable = new SpannableString(NumberFormatUtils.formatWithCurrency(order.receivable, decimalPlaces));
    priceSpannable.setSpan(new AbsoluteSizeSpan(24), 0, LocaleUtils.getCurrencySymbol().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    //加粗
    priceSpannable.setSpan(new StyleSpan(Typeface.BOLD), LocaleUtils.getCurrencySymbol().length(), priceSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    amountView.setText(priceSpannable);
    // Produces the order_time label, a colon, then completeStatusTime as year-month-day
    // hour:minute.
    timeView.setText(String.format("%s:%s", getContext().getString(R.string.order_time), DateUtils.formatTime(order.completeStatusTime, "yyyy-MM-dd HH:mm")));

    // Only an error image is set, so a failed load delivers share_order_default_logo as
    // errorDrawable and the card is shared with it.
    RequestOptions options = new RequestOptions()
        .error(R.mipmap.share_order_default_logo);

    // Reads the logo through the same sync manager that initView stored in userManager, not
    // through the field.
    String corpLogo = DIProvider.getStockManager().getSyncManager().getCorporation().corpLogo;

    // Sharing waits for the logo request. A ready bitmap is shown and then shared; a failed load
    // shares with the error logo; a cleared load only releases the logo from the view.
    loadRequest = ImageLoader2.getInstance().loadIntoTargetWithOptions(getContext(), corpLogo, options, new CustomTarget<Bitmap>() {
      @Override
      public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        onBitmapReady(resource, transition);
      }

      // A plain helper that onResourceReady forwards to. The bitmap is set before shareOrder
      // because shareOrder captures the view.
      public void onBitmapReady(Bitmap resource, Transition<? super Bitmap> transition) {
        logoView.setImageBitmap(resource);
        shareOrder(order, miniProgramUserName, miniProgramPath);
      }

      @Override
      public void onLoadFailed(@Nullable Drawable errorDrawable) {
        logoView.setImageDrawable(errorDrawable);
        shareOrder(order, miniProgramUserName, miniProgramPath);
      }

      @Override
      public void onLoadCleared(@Nullable Drawable placeholder) {
        logoView.setImageDrawable(placeholder);
        ImageLoader2.getInstance().clearTargetAsync(ShareOrderView.this.getContext(), loadRequest);
      }
    });
  }
}
