/*
 * A print-job status overlay built on FloatView. Its child layout holds a web view container, a
 * status text, a warning icon and a loading indicator, and PrintJob.JobStatus values are mapped
 * onto these. setStatus handles the rendering and connecting stages with resource ids.
 * setLabelPrintStatus handles connecting and printing with text from getStatusText. Each setter
 * removes the window from the window manager for any status it does not handle. A tap while in a
 * failed state resets the display to "preparing" and removes the window.
 */
package com.cytatix.operator.widget.floatwindow;


import com.paifa.operator.R;
import app.core.OperatorConfig;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytatix.operator.pojo.PrintJob;

import app.res.StringIds;

public class PrintFloatView extends FloatView {

    private TextView stateText;
    private ImageView warningIcon;
    private View loadingView;
    private RelativeLayout rootLayout;
    private FrameLayout webViewContainer;

    /**
     * This initializer runs after FloatView's constructor returns. The field is rewritten by both
     * setters and read by onRetryClick to decide whether a tap counts as a retry.
     */
    private PrintJob.JobStatus status = PrintJob.JobStatus.PENDING;

    public PrintFloatView(Context context) {
        super(context);
    }

    /**
     * Strings are resolved through the OperatorConfig context, so no view is needed. Any status
     * not listed here, such as PENDING or RENDER_FAILED, yields an empty string.
     */
    public static String getStatusText(PrintJob.JobStatus status) {
        switch (status) {
            case RENDERING_WEB:
                return OperatorConfig.getInstance().getContext().getString(StringIds.to_prepare_data);
            case COMPLETED:
                return OperatorConfig.getInstance().getContext().getString(StringIds.finished_printing);
            case CONNECTING:
                return OperatorConfig.getInstance().getContext().getString(StringIds.connect_printer_);
            case CONNECT_FAILED:
                return OperatorConfig.getInstance().getContext().getString(StringIds.connect_printer_fail);
            case PRINTING:
                return OperatorConfig.getInstance().getContext().getString(StringIds.printing1);
            case SEND_FAILED:
                return OperatorConfig.getInstance().getContext().getString(StringIds.printing_failed);
            default:
                return "";
        }
    }

    private void onRetryClick(View v) {
        if (status == PrintJob.JobStatus.CONNECT_FAILED || status == PrintJob.JobStatus.RENDER_FAILED || status == PrintJob.JobStatus.SEND_FAILED) {
            // setText(int) resolves the string resource through this view's context.
            stateText.setText(StringIds.to_prepare_data);
            warningIcon.setVisibility(View.INVISIBLE);
            loadingView.setVisibility(View.VISIBLE);
            windowManager.removeView(this);
        }
    }

    /**
     * Clearing the container first keeps at most one web view inside it. The display then switches
     * to RENDERING_WEB through setStatus.
     */
    public void showWebView(View webView) {
        webViewContainer.removeAllViews();
        webViewContainer.addView(webView);
        setStatus(PrintJob.JobStatus.RENDERING_WEB);
    }

    @Override
    public View getChildView() {
        // This runs during FloatView's constructor, which is why these fields have no
        // initializers. Inflating with a null parent drops the XML root's layout params, so
        // addView gives the root default FrameLayout params.
        rootLayout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.float_window_layout, null);
        webViewContainer = rootLayout.findViewById(R.id.webview_container);
        stateText = rootLayout.findViewById(R.id.tv_state);
        warningIcon = rootLayout.findViewById(R.id.iv_warning);
        loadingView = rootLayout.findViewById(R.id.pb_loading);

        // The listener sits on the floating view itself, not on the inflated root. It fires
        // through FrameLayout's click handling only when a release was not a drag.
        setOnClickListener(this::onRetryClick);
        return rootLayout;
    }

    public PrintJob.JobStatus getStatus() {
        return status;
    }

    public void clearWebView() {
        webViewContainer.removeAllViews();
    }

    public void setStateText(String text) {
        this.stateText.setText(text);
    }

    /**
     * PRINTING changes only the text and leaves the icon and indicator as they were. SEND_FAILED
     * shows the warning and then removes the window. Every other status, including CONNECT_FAILED
     * and COMPLETED, removes the window without touching the indicators.
     */
    public void setLabelPrintStatus(PrintJob.JobStatus status) {
        this.status = status;
        this.stateText.setText(getStatusText(status));
        switch (status) {
            case RENDERING_WEB:
            case CONNECTING:
                warningIcon.setVisibility(View.INVISIBLE);
                loadingView.setVisibility(View.VISIBLE);
                break;
            case PRINTING:
                break;
            case SEND_FAILED:
                warningIcon.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.INVISIBLE);
                windowManager.removeView(PrintFloatView.this);
                break;
            default:
                windowManager.removeView(PrintFloatView.this);
                break;
        }
    }

    /**
     * CONNECT_FAILED and RENDER_FAILED keep the window on screen with the warning showing, so
     * onRetryClick can act on a tap. Any status outside these four cases removes the window, for
     * example COMPLETED, PRINTING or SEND_FAILED.
     */
    public void setStatus(PrintJob.JobStatus status) {
        this.status = status;
        switch (status) {
            case RENDERING_WEB:
                stateText.setText(StringIds.to_prepare_data);
                warningIcon.setVisibility(View.INVISIBLE);
                loadingView.setVisibility(View.VISIBLE);
                break;
            case CONNECTING:
                stateText.setText(StringIds.connect_printer_);
                warningIcon.setVisibility(View.INVISIBLE);
                loadingView.setVisibility(View.VISIBLE);
                break;
            case CONNECT_FAILED:
                stateText.setText(StringIds.connect_printer_fail);
                warningIcon.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.INVISIBLE);
                break;
            case RENDER_FAILED:
                stateText.setText(StringIds.rendering_failed);
                warningIcon.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.INVISIBLE);
                break;
            default:
                windowManager.removeView(PrintFloatView.this);
                break;
        }
    }
}
