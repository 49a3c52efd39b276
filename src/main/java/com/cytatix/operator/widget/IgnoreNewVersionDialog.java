/*
 * Prompts the user to skip a given new version. The constructor lays out the window and calls
 * show() itself, so constructing the dialog displays it. On OK, the version string is saved to the
 * default preferences under "IgnoreNewVersion" only if the checkbox is ticked, and the dialog then
 * closes.
 */
package com.cytatix.operator.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import com.cytatix.operator.utils.PrefsUtil;
import com.paifa.operator.R;

public class IgnoreNewVersionDialog extends Dialog {

    public IgnoreNewVersionDialog(Context context, String ignoreVersion) {
        super(context, R.style.LoadingDialog);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ignore_new_version_dialog_layout);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);

        setCanceledOnTouchOutside(true);

        CheckBox cbIgnoreNewVersion = findViewById(R.id.cb_ignore_new_version);

        findViewById(R.id.dialog_ok_button).setOnClickListener(v -> onOkClicked(cbIgnoreNewVersion, ignoreVersion, v));

        // The dialog is shown from inside its own constructor, so callers never call show().
        show();
    }

    private void onOkClicked(CheckBox cbIgnoreNewVersion, String ignoreVersion, View v) {
        // When the box is unticked, nothing is written and any previously stored version stays.
        if (cbIgnoreNewVersion.isChecked()) {
            //存储忽略版本号
            PrefsUtil.getDefaultPrefs().edit().putString("IgnoreNewVersion", ignoreVersion).apply();
        }
        dismiss();
    }

}
