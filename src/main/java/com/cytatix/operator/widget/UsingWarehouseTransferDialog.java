package com.cytatix.operator.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.paifa.operator.R;

/**
 * Asks for one choice before an action: the warehouse to use (delivering, a store's warehouse, the
 * warehouse that takes over a stopped one) or, after enablePayTypeSelection, the way money is
 * returned. A tap on the choice row reports PRICE_TYPE, so the caller opens its list and hands the
 * picked name back through setWarehouseName; the confirm button reports CONFIRM. Both hand back
 * the ids and text given to setContent.
 */
public class UsingWarehouseTransferDialog extends BaseDialog {

    public enum ClickType {
        CONFIRM,
        PRICE_TYPE,
        CANCEL
    }

    public interface OnActionListener {
        void onAction(ClickType clickType, long firstId, long secondId, String text);
    }

    private final TextView titleView;
    private final TextView contentView;
    private final TextView valueView;
    private final TextView confirmView;
    private OnActionListener listener;
    private long firstId;
    private long secondId;
    private String text;
    private String hint;
    private boolean locked;
    private boolean chosen;

    public UsingWarehouseTransferDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_two_button);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        TextView cancelView = findViewById(R.id.tv_left);
        confirmView = findViewById(R.id.tv_right);
        findViewById(R.id.iv_top_close).setVisibility(View.GONE);
        findViewById(R.id.close_space_view).setVisibility(View.GONE);

        // The choice row shows the chosen name, or the hint while none is chosen.
        valueView = new TextView(context);
        valueView.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        valueView.setPadding(padding, padding, padding, padding);
        ((FrameLayout) findViewById(R.id.ly_content)).addView(valueView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        hint = context.getString(R.string.please_choose_warehouse);
        cancelView.setText(R.string.cancel);
        confirmView.setText(R.string.sure);
        setWarehouseName(null);
        setTexts("", "", hint);

        valueView.setOnClickListener(v -> {
            if (!locked) {
                report(ClickType.PRICE_TYPE);
            }
        });
        cancelView.setOnClickListener(v -> {
            dismiss();
            report(ClickType.CANCEL);
        });
        confirmView.setOnClickListener(v -> report(ClickType.CONFIRM));
    }

    private void report(ClickType clickType) {
        if (listener != null) {
            listener.onAction(clickType, firstId, secondId, text);
        }
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    /**
     * The ids and text handed back with every click; the text is also shown as the message.
     */
    public void setContent(long firstId, long secondId, String text) {
        this.firstId = firstId;
        this.secondId = secondId;
        this.text = text;
        showText(contentView, text);
    }

    /**
     * The title, the message and the hint the choice row shows while nothing is chosen.
     */
    public void setTexts(String title, String message, String hint) {
        showText(titleView, title);
        showText(contentView, message);
        this.hint = hint;
        if (!chosen) {
            setWarehouseName(null);
        }
    }

    private static void showText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows the chosen name; null or empty shows the hint. A chosen name makes confirm usable.
     */
    public void setWarehouseName(String name) {
        chosen = !TextUtils.isEmpty(name);
        if (!chosen) {
            valueView.setText(hint);
            valueView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_A3A3A3));
            setConfirmEnabled(false);
        } else {
            valueView.setText(name);
            valueView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_191919));
            setConfirmEnabled(true);
        }
    }

    /** Shows the current choice again; confirm is usable only once something is chosen. */
    public void refreshView() {
        setWarehouseName(chosen ? valueView.getText().toString() : null);
        setConfirmEnabled(chosen);
    }

    /** A locked row shows its one choice and opens no list. */
    public void setWarehouseLocked(boolean locked) {
        this.locked = locked;
    }

    public void setConfirmEnabled(boolean enabled) {
        confirmView.setEnabled(enabled);
        confirmView.setAlpha(enabled ? 1f : 0.4f);
    }

    /** The row chooses how money is returned instead of a warehouse. */
    public void enablePayTypeSelection() {
        hint = getContext().getString(R.string.please_choose_return_money_way);
        if (!chosen) {
            setWarehouseName(null);
        }
    }
}
