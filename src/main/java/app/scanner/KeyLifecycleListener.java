/*
 * Implemented by BarcodeScanner and LandiScanner, each with its own scan key code. A true return
 * from the key methods means the scanner consumed the event.
 */
package app.scanner;

import android.view.KeyEvent;

/**
 * 描述：管理键盘回调按键事件，activity生命周期回调分发
 */

public interface KeyLifecycleListener {
    /**
     * 初始化扫描
     */
    void onResume();
    /**
     * 暂停扫描
     */
    void onPause();
    /**
     * 回收资源
     */
    void onDestroy();

    /**
     * 键盘按钮按下
     * @return 是否拦截该事件，不需要上层处理
     */
    boolean onKeyDown(int keyCode, KeyEvent event);

    /**
     * 键盘按钮松开
     * @return 是否拦截该事件，不需要上层处理
     */
    boolean onKeyUp(int keyCode, KeyEvent event);

    interface Marker {

    }

    interface ScanCallback {
        void onScanned(String barcode);
    }
}
