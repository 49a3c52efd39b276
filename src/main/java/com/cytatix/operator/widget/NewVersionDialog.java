/*
 * Update prompt for an AppRelease. Static show builds the dialog, attaches a listener and shows
 * it, and skips entirely while another instance sits between onStart and onStop. OK asks for
 * storage permissions and then downloads the APK. Cancel offers IgnoreNewVersionDialog unless the
 * forceUpgrade parameter is set. Every dismissal calls onLater. A forceUpgradeFlag of 3 on the
 * release separately makes the dialog uncancellable and keeps it open after OK.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cytatix.operator.pojo.AppRelease;
import com.cytatix.operator.utils.ApkInstaller;
import com.cytatix.operator.utils.DownloadFileUtil2;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.PermissionConfig;
import com.cytatix.operator.utils.ToastUtils;
import com.paifa.operator.R;

import com.permissionx.guolindev.PermissionX;

public class NewVersionDialog extends Dialog
{
    public interface UpdateListener {
        void onDownload(String downloadUrl, String targetPath);
        void onIgnore(String targetPath);
        void onLater();
    }

    private AppRelease appRelease = null;
    private TextView cancelButton;

    private UpdateListener listener;

    /**
     * This flag is static and shared by all instances. onStart sets it and onStop clears it.
     */
    private static boolean isForeground = false;

    private NewVersionDialog(Context context, AppRelease appRelease) {
        super(context, R.style.LoadingDialog);

        this.appRelease = appRelease;
        // A null release stops the constructor before the content view is set, so no views are
        // bound and cancelButton stays null, which setCancelText tolerates.
        if (this.appRelease == null) {
            return;
        }

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.new_version_dialog_layout);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);

        // Touches outside do not close the prompt. Back still cancels unless forceUpgradeFlag is
        // 3.
        setCanceledOnTouchOutside(false);

        bindViews();
    }

    public static void show(Activity activity,
                            AppRelease appRelease, boolean forceUpgrade) {
        // While an instance is started and not yet stopped, further calls return without showing
        // anything.
        if (isForeground) {
            return;
        }

        NewVersionDialog newVersionDialog = new NewVersionDialog(activity, appRelease);
        // When the upgrade is forced, the cancel button keeps the label from the layout.
        if (!forceUpgrade) {
            newVersionDialog.setCancelText(R.string.update_later);
        }

        newVersionDialog.setListener(new UpdateListener() {
            @Override
            public void onDownload(String downloadUrl, String targetPath) {
                // Both casts require the caller to pass a FragmentActivity, otherwise a
                // ClassCastException is thrown when OK is tapped.
                PermissionX
                    .init((FragmentActivity) activity)
                    .permissions(PermissionConfig.storagePermissions())
                    .request((granted, deniedPermissions, permanentlyDeniedPermissions) -> {
                        if (granted) {
                            // The download only starts once permission is granted, and the release
                            // MD5 is passed along with the URL and target path.
                            ApkInstaller.downloadApk((FragmentActivity) activity,
                                downloadUrl, targetPath,
                                appRelease.appReleaseEntity.releaseMd5);
                        } else {
                            ToastUtils.showShortRes(R.string.external_storage_error);
                        }
                    });
            }

            @Override
            public void onIgnore(String targetPath) {
                if (!forceUpgrade) {
                    // The follow-up dialog is attached to the latest activity from
                    // KpActivityManager, not to the activity passed to show.
                    new IgnoreNewVersionDialog(KpActivityManager.getInstance().getLatestActivity(), targetPath);
                }
            }

            @Override
            public void onLater() {
            }
        });
        newVersionDialog.show();
    }

    public void setCancelText(int resId) {
        if (cancelButton != null) {
            cancelButton.setText(resId);
        }
    }

    public void setListener(UpdateListener updateListener) {
        listener = updateListener;
    }

    private void bindViews() {
        cancelButton = findViewById(R.id.dialog_cancel_button);
        TextView dialog_ok_button = findViewById(R.id.dialog_ok_button);
        View dialog_vertical_split = findViewById(R.id.dialog_vertical_split);
        TextView tv_new_version = findViewById(R.id.tv_new_version);
        TextView tv_new_version_tips = findViewById(R.id.tv_new_version_tips);

        dialog_ok_button.setOnClickListener(this::onOkClicked);
        cancelButton.setOnClickListener(this::onCancelClicked);


        // onLater therefore also fires after the OK and cancel paths, since both call dismiss.
        setOnDismissListener(this::onDismissed);

        // A flag of 3 is independent of show's forceUpgrade parameter. It removes the cancel
        // button and divider and blocks every way of cancelling.
        if (appRelease.forceUpgradeFlag == 3) {
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            dialog_vertical_split.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            dialog_ok_button.setBackgroundResource(R.drawable.selector_white_black_nocancel);

        }
        tv_new_version.getPaint().setFakeBoldText(true);
        // A releaseCode of "2.1.0" shows as "v2.1.0".
        tv_new_version.setText(String.format("v%s", appRelease.appReleaseEntity.releaseCode));

        Spanned spanned = Html.fromHtml(appRelease.appReleaseEntity.releaseDesc);
        if (spanned != null) {
            tv_new_version_tips.setText(spanned);
        }
    }

    private void onOkClicked(View view) {
        // With a flag of 3, OK starts the download but leaves the prompt on screen.
        if (appRelease.forceUpgradeFlag != 3) {
            dismiss();
        }
        if (listener != null) {
            listener.onDownload(appRelease.appReleaseEntity.releaseUrl,
                DownloadFileUtil2.buildApkPath(appRelease));
        }
    }

    private void onCancelClicked(View view) {
        dismiss();
        if (listener != null) {
            listener.onIgnore(DownloadFileUtil2.buildApkPath(appRelease));
        }
    }

    private void onDismissed(DialogInterface dialogInterface) {
        if (listener != null) {
            listener.onLater();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        isForeground = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isForeground = false;
    }
}
