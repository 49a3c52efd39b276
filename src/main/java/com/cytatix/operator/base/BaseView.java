/*
 * Contract for a screen: it supplies a Context, shows loading dialogs and messages, closes itself
 * and dismisses dialogs.
 */
package com.cytatix.operator.base;

import android.content.Context;

/**
 * @Description 基础视图接口
 */

public interface BaseView {

    Context getContext();

    void showLoadingDialog(String message);

    void showMessage(String message);

    void closeScreen();

    void dismissDialog();

    /**
     * 显示错误code
     */
    void showLoadingDialog(int messageResId);
}
