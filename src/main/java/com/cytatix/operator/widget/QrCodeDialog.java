/*
 * Dialog that shows a QR code for a shop's store URL and shows itself from its constructor.
 */
package com.cytatix.operator.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.cytatix.operator.utils.QrCodeUtils;
import com.paifa.operator.R;

import app.wechat.api.WeChatApi;

/**
 * 二维码对话框（继承Dialog）
 */
public class QrCodeDialog extends Dialog {

  public QrCodeDialog(Context context, long shopId, long instanceId) {
    super(context, R.style.common_dialog);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.qr_code_dialog_layout);
    Window mWindow = getWindow();
    WindowManager.LayoutParams lParams = mWindow.getAttributes();
    // The window is sized to its content and centered.
    lParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
    lParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    mWindow.setGravity(Gravity.CENTER);
    mWindow.setAttributes(lParams);
    setCanceledOnTouchOutside(true);
    ImageView ivQrCode = findViewById(R.id.iv_qrcode);
    // If createQrCode returns null, the dialog is never shown; otherwise callers need not call
    // show() themselves.
    Bitmap bitmap = QrCodeUtils.createQrCode(
        WeChatApi.getStoreUrlForShop(shopId, instanceId, true));
    if (bitmap != null) {
      ivQrCode.setImageBitmap(bitmap);
      show();
    }
  }
}
