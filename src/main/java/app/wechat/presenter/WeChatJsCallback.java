/*
 * Declares the single method that web page scripts may call on this bridge.
 */
package app.wechat.presenter;

import android.webkit.JavascriptInterface;

public interface WeChatJsCallback {
    @JavascriptInterface
    void callback(String name, String info);
}
