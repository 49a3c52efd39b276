/*
 * Shows a modal with an optional title, an optional message and a single bottom button that
 * dismisses it. Builder collects texts and gravities, and create() builds the dialog on its fixed
 * layout. It copies them in, replacing null texts with empty strings or the confirm string. show()
 * pushes those values into the views every time before the base show. A bottom click calls the
 * listener, if any, and then dismisses.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.paifa.operator.R;

public class OneButtonDialog extends BaseDialog {
    private String title = "";
    private String content = "";
    private String bottomText = "";
    private int titleGravity;
    private int contentGravity;

    private final TextView titleView;
    private final TextView contentView;
    private final TextView bottomButton;

    private OnBottomClickListener listener;

    /**
     * Returns the message view itself. show() overwrites its text, gravity and visibility, so
     * other settings such as a movement method survive, but text set through it before show is
     * replaced.
     */
    public TextView getContentView() {
        return contentView;
    }

    public interface OnBottomClickListener {
        void onClick(View view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler is attached in onCreate, which the platform runs on the first show.
        bottomButton.setOnClickListener(this::onBottomClicked);
    }

    /**
     * An empty title or content hides that view; for example, content "Saved" with no title shows
     * only the message above the button.
     */
    @Override
    public void show() {
        titleView.setText(title);
        titleView.setGravity(titleGravity);
        contentView.setText(content);
        contentView.setGravity(contentGravity);
        bottomButton.setText(bottomText);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        contentView.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        super.show();
    }

    private OneButtonDialog(Context context) {
        // Theme 0 lets the platform Dialog take the default dialog theme from the context.
        this(context, 0);
    }

    private OneButtonDialog(Context context, int themeResId) {
        super(context, themeResId);
        // A transparent window background replaces the default dialog frame so only the layout
        // draws.
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        setContentView(R.layout.dialog_one_button);

        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        bottomButton = findViewById(R.id.tv_bottom);
    }

    /**
     * The listener runs first, then the dialog always dismisses; with a null listener it only
     * dismisses.
     */
    private void onBottomClicked(View view) {
        if (listener != null) {
            listener.onClick(view);
        }
        dismiss();
    }

    public void setListener(OnBottomClickListener listener) {
        this.listener = listener;
    }

    public static class Builder {

        private String title;
        private String content;
        private String bottomText;
        /**
         * Both gravities default to centred, and create() copies them as set.
         */
        private int titleGravity = Gravity.CENTER;
        private int contentGravity = Gravity.CENTER;
        /**
         * Each call makes a new dialog. A null title or content becomes "", which show() hides,
         * and a null bottom text becomes the localized confirm string.
         */
        public OneButtonDialog create(Context context) {
            OneButtonDialog dialog = new OneButtonDialog(context);
            dialog.setTitle(title != null ? title : "");
            dialog.setContent(content != null ? content : "");
            dialog.setBottomText(bottomText != null ? bottomText : context.getString(R.string.confirm));
            dialog.setTitleGravity(titleGravity);
            dialog.setContentGravity(contentGravity);
            return dialog;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setBottomText(String bottomText) {
            this.bottomText = bottomText;
            return this;
        }

        public Builder setTitleGravity(int titleGravity) {
            this.titleGravity = titleGravity;
            return this;
        }

        public Builder setContentGravity(int contentGravity) {
            this.contentGravity = contentGravity;
            return this;
        }
    }

    private void setTitle(String title) {
        this.title = title;
    }

    private void setContent(String content) {
        this.content = content;
    }

    private void setBottomText(String bottomText) {
        this.bottomText = bottomText;
    }

    /**
     * Unlike the other setters this one is public, so the title gravity can be changed after
     * create() and before the next show().
     */
    public void setTitleGravity(int titleGravity) {
        this.titleGravity = titleGravity;
    }

    private void setContentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
    }
}
