// Stand-in for AndroidPicker 1.5 (cn.qqtheme.framework.popup.ConfirmPopup), which no registry serves: a
// dialog at the bottom of the screen with a cancel and a submit button above a line and the picker's
// centre view. Built in code; own code written from the app's calls.
package cn.qqtheme.framework.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ConfirmPopup<V extends View> {

    protected final Activity activity;
    private final Dialog dialog;
    /** The line under the buttons; none is drawn while it is null. */
    private View topLineView;
    private int topBackgroundColor = Color.WHITE;
    private int topLineColor = 0xffdddddd;
    private int cancelTextColor = Color.BLACK;
    private int submitTextColor = Color.BLACK;
    private int pressedTextColor = 0xffeeeeee;
    private int backgroundColor = Color.WHITE;
    private int gravity = Gravity.BOTTOM;

    public ConfirmPopup(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        topLineView = new View(activity);
    }

    /** The view between the buttons and the bottom edge. */
    public abstract V makeCenterView();

    /** Called when submit is tapped, before the dialog closes. */
    protected abstract void onSubmit();

    public Window getWindow() {
        return dialog.getWindow();
    }

    public void setAnimationStyle(int animationStyle) {
        dialog.getWindow().setWindowAnimations(animationStyle);
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
    }

    public void setTopBackgroundColor(int color) {
        topBackgroundColor = color;
    }

    public void setTopLineColor(int color) {
        topLineColor = color;
    }

    public void setCancelTextColor(int color) {
        cancelTextColor = color;
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
    }

    public void setPressedTextColor(int color) {
        pressedTextColor = color;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void show() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(backgroundColor);

        LinearLayout top = new LinearLayout(activity);
        top.setOrientation(LinearLayout.HORIZONTAL);
        top.setBackgroundColor(topBackgroundColor);
        TextView cancel = button(android.R.string.cancel, cancelTextColor);
        cancel.setOnClickListener(v -> dismiss());
        TextView submit = button(android.R.string.ok, submitTextColor);
        submit.setOnClickListener(v -> {
            onSubmit();
            dismiss();
        });
        top.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        top.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        submit.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        root.addView(top);
        if (topLineView != null) {
            if (topLineView.getParent() instanceof ViewGroup) {
                ((ViewGroup) topLineView.getParent()).removeView(topLineView);
            }
            topLineView.setBackgroundColor(topLineColor);
            root.addView(topLineView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        root.addView(makeCenterView());

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(gravity);
        window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private TextView button(int textRes, int color) {
        TextView view = new TextView(activity);
        view.setText(textRes);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, activity.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        view.setOnTouchListener((v, event) -> {
            // Pressed buttons take the pressed colour as their background.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                v.setBackgroundColor(pressedTextColor);
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                v.setBackgroundColor(Color.TRANSPARENT);
            }
            return false;
        });
        return view;
    }
}
