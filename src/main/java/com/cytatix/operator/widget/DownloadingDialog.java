/*
 * Shows a download progress dialog with a transparent window background and a bar on a 0–100
 * scale.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.paifa.operator.R;

public class DownloadingDialog extends BaseDialog {

    private ProgressBar progressBar;

    /**
     * The layout is set and the bar looked up in the constructor, so setProgress works even before
     * show.
     */
    private DownloadingDialog(@NonNull Context context, int theme) {
        super(context, theme);
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        setContentView(R.layout.dialog_downloading);
        progressBar = findViewById(R.id.pb_update);
        progressBar.setMax(100);
    }

    public DownloadingDialog(@NonNull Context context) {
        this(context, 0);
    }

    /**
     * Takes a percentage, because the maximum is 100. For example, 512 of 1024 bytes means passing
     * 50. ProgressBar clamps values outside 0–100.
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        super.show();
    }
}
