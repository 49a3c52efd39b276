/*
 * Wrappers that let HistoryController react to an EditText's events while still calling the
 * listener the field had before. A click or a focus gain on an empty field shows the history, and
 * a Back key press dismisses it. Each wrapper then forwards to the original listener if there is
 * one. The text watcher shows the history when the text becomes empty and dismisses it otherwise.
 */
package com.cytatix.operator.widget.history;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

class ListenerFactory {

    static View.OnClickListener createClickListener(HistoryController controller, View.OnClickListener ori) {
        return new ClickWrapper(controller, ori);
    }

    static View.OnFocusChangeListener createFocusListener(HistoryController controller, View.OnFocusChangeListener ori) {
        return new FocusWrapper(controller, ori);
    }

    static View.OnKeyListener createKeyListener(HistoryController controller, View.OnKeyListener ori) {
        return new KeyWrapper(controller, ori);
    }

    static TextWatcher createTextWatcher(HistoryController controller) {
        return new HistoryTextWatcher(controller);
    }

    public static class ClickWrapper implements View.OnClickListener {
        HistoryController controller;
        View.OnClickListener ori;

        ClickWrapper(HistoryController controller, View.OnClickListener listener) {
            this.ori = listener;
            this.controller = controller;
        }

        @Override
        public void onClick(View v) {
            // Views that are not EditTexts only have the event forwarded.
            if (v instanceof EditText) {
                EditText text = (EditText) v;
                if (TextUtils.isEmpty(text.getText().toString())) {
                    controller.showHistory();
                }
            }
            if (ori != null) {
                ori.onClick(v);
            }
        }
    }

    public static class FocusWrapper implements View.OnFocusChangeListener {
        HistoryController controller;
        View.OnFocusChangeListener ori;

        FocusWrapper(HistoryController controller, View.OnFocusChangeListener listener) {
            this.controller = controller;
            this.ori = listener;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Only gaining focus acts; losing focus just forwards.
            if (v instanceof EditText) {
                if (hasFocus) {
                    EditText text = (EditText) v;
                    if (TextUtils.isEmpty(text.getText().toString())) {
                        controller.showHistory();
                    }
                }
            }
            if (ori != null) {
                ori.onFocusChange(v, hasFocus);
            }

        }
    }

    public static class KeyWrapper implements View.OnKeyListener {
        View.OnKeyListener ori;
        HistoryController controller;

        KeyWrapper(HistoryController controller, View.OnKeyListener listener) {
            this.controller = controller;
            this.ori = listener;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the key-down of Back dismisses. The original listener's result is returned, or
            // false when there is none, so Back still reaches the default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                controller.dismiss();
            }
            return ori != null && ori.onKey(v, keyCode, event);
        }
    }

    public static class HistoryTextWatcher implements TextWatcher {

        HistoryController controller;
        HistoryTextWatcher(HistoryController controller) {
            this.controller = controller;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs after every edit. Clearing the field shows the list, and typing the first
            // character hides it. Once unbound the watcher is removed, so showHistory is never
            // reached without a field.
            if (TextUtils.isEmpty(s)) {
                controller.showHistory();
            } else {
                controller.dismiss();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
