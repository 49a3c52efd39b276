/*
 * Dialog base that keeps a requested window width and height and writes them into the window
 * attributes only when show() runs. show() does nothing when there is no context or when the
 * activity behind it is finishing or destroyed. The size setters and ratio variants only change
 * fields, so they must be called before show() to take effect. dismiss() hides the soft keyboard
 * for a focused EditText before closing.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.ScreenUtils2;

public class BaseDialog extends AppCompatDialog {
    /**
     * The defaults give a full-width, content-height window; both values go unchanged into
     * WindowManager.LayoutParams in show().
     */
    private int width = ViewGroup.LayoutParams.MATCH_PARENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    protected Context context;

    public BaseDialog(@NonNull Context context) {
        this(context, 0);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public void setHeight(int dp) {
        height = dp;
    }

    public void setHeightRatio(float ratio) {
        // The ratio is multiplied by the real screen height and truncated: a 2000 high screen with
        // ratio 0.6 gives 1200.
        setHeight((int) (ScreenUtils2.getRealHeight(context) * ratio));
    }

    public void setWidth(int dp) {
        width = dp;
    }

    public void setWidthRatio(float ratio) {
        setWidth((int) (ScreenUtils2.getRealWidth(getContext()) * ratio));
    }

    @Override
    public void dismiss() {
        // Runs before super.dismiss() so the keyboard is hidden while the focused view still
        // belongs to a showing window.
        View current = getCurrentFocus();
        if (current != null && current instanceof EditText) {
            EditTextUtils.hideKeyboardFor((EditText) current);
        }
        super.dismiss();
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
    }

    @Override
    public void show() {
        if (context == null) {
            return;
        }

        // 检测当前页面是否销毁
        Context activity = KpActivityManager.unwrapContext(context);
        // When the unwrapped context is not an Activity, the lifecycle check is skipped and the
        // dialog is shown.
        if (activity instanceof Activity) {
            Activity a = (Activity) activity;

            if (a.isFinishing() || a.isDestroyed()) {
                return;
            }
        }

        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = width;
        params.height = height;
        this.getWindow().setAttributes(params);
        super.show();
    }
}
