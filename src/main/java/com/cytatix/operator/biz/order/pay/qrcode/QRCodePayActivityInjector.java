/*
 * Lets the component behind Hilt_QRCodePayActivity inject a QRCodePayActivity.
 */
package com.cytatix.operator.biz.order.pay.qrcode;

import com.cytatix.operator.biz.order.pay.qrcode.QRCodePayActivity;

public interface QRCodePayActivityInjector {
  void inject(QRCodePayActivity activity);
}
