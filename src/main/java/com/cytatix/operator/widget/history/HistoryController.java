/*
 * Attaches an input-history dropdown to an EditText. Construction loads the saved string list for
 * the cache key into a popup and binds the field. Binding wraps the field's existing click, focus
 * and key listeners and adds a text watcher, so the popup appears while the field is empty and
 * hides once text is typed. The popup adapter's list is the only in-memory copy of the history:
 * addToHistory edits it in place, refreshes the popup and saves a snapshot on a worker thread.
 * unbind restores the captured listeners, and binding to a different field unbinds first.
 */
package com.cytatix.operator.widget.history;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import app.base.ThreadManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.widget.ClearableEditText;

import java.util.ArrayList;
import java.util.List;

public class HistoryController {
    /**
     * Null after unbind(). showHistory throws while it is null.
     */
    private EditText editText;

    private HistoryPopupWindowImp popup;
    private TextWatcher textWatcher;
    private View.OnFocusChangeListener focusListener;
    private View.OnClickListener clickListener;
    private View.OnKeyListener keyListener;

    private boolean focusEnabled;
    private boolean clickEnabled;

    private boolean textWatchEnabled;
    private int maxHistory;

    private String cacheKey;

    public static HistoryController create(Context ctx, EditText edit, String cacheKey) {
        return new Builder(ctx, edit, cacheKey).build();
    }

    private HistoryController(Builder builder) {
        popup = new HistoryPopupWindowImp(builder.context);
        // By default, choosing an entry fills the field. setItemSelectListener replaces this,
        // because the popup keeps only one item listener.
        popup.setItemClickListener(this::fillText);
        focusEnabled = builder.focusEnabled;
        clickEnabled = builder.clickEnabled;
        textWatchEnabled = builder.textWatchEnabled;

        cacheKey = builder.cacheKey;
        maxHistory = builder.maxHistory;
        // History is loaded before bind, so a watcher or focus event fired during binding already
        // sees the saved entries.
        popup.setHistory(loadHistory());
        bind(builder.editText);
    }

    private void installClickListener() {
        // The original listener is captured even when click wrapping is disabled, so unbind can
        // put it back. If reflection fails it is null, and unbind then sets a null listener.
        clickListener = ViewListenerUtils.getClickListener(editText);
        if (clickEnabled) {
            editText.setOnClickListener(ListenerFactory.createClickListener(this, clickListener));
        }
    }

    private void installFocusListener() {
        // For a ClearableEditText, the listener captured is the one returned by
        // getOriginalOnFocusChangeListener rather than the one currently installed, and both the
        // wrapper and unbind use it.
        if (editText instanceof ClearableEditText) {
            focusListener = (((ClearableEditText) editText).getOriginalOnFocusChangeListener());
        } else {
            focusListener = editText.getOnFocusChangeListener();
        }
        if (focusEnabled) {
            editText.setOnFocusChangeListener(ListenerFactory.createFocusListener(this, focusListener));
        }
    }

    private void installKeyListener() {
        keyListener = ViewListenerUtils.getKeyListener(editText);
        // Key wrapping has no flag; the Back-key dismissal is always installed.
        editText.setOnKeyListener(ListenerFactory.createKeyListener(this, keyListener));
    }

    private void installTextWatcher() {
        // The watcher is created even when disabled, so unbind always has an instance to remove.
        textWatcher = ListenerFactory.createTextWatcher(this);
        if (textWatchEnabled) {
            editText.addTextChangedListener(textWatcher);
        }
    }

    private void fillText(String text) {
        editText.setText(text);
        // setText fires the text watcher, which dismisses the popup because the text is now
        // non-empty.
        EditTextUtils.moveCursorToEnd(editText);
    }

    private List loadHistory() {
        return DataManager.getInstance().getStringList(cacheKey, false);
    }

    public void setCacheKey(String cacheKey) {
        // A null or empty key is ignored. An unchanged key keeps the current list without
        // reloading.
        if (TextUtils.isEmpty(cacheKey)) {
            return;
        }
        if (!this.cacheKey.equals(cacheKey)) {
            this.cacheKey = cacheKey;
            popup.setHistory(loadHistory());
        }
    }

    /**
     * Example with a limit of 5 and [a,b,c,d,e]. Adding "c" finds it at index 2, removes it and
     * inserts it at the front: [c,a,b,d,e]. Adding "f" finds nothing, the list is full, so the
     * last index is removed: [f,c,a,b,d]. With an empty list, pos is -1 and nothing is removed.
     * Text equal to the first entry changes nothing and saves nothing.
     */
    public synchronized void addToHistory(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        List list = popup.getHistory();
        if (list.size() > 0) {
            if (list.get(0).equals(text)) {
                return;
            }
        }
        boolean found = false;
        String existText = text;
        // Defaults to the last index, the oldest entry, which is the one removed when a new text
        // arrives and the list is full.
        int pos = list.size() - 1;
        for (int i = 0; i < list.size(); ++i) {
            if (list.get(i).equals(text)) {
                existText = (String) list.get(i);
                pos = i;
                found = true;
                break;
            }
        }
        // an existing entry moves to the top; otherwise the oldest entry is dropped once the list is full
        if (found || list.size() >= maxHistory) {
            list.remove(pos);
        }
        list.add(0, existText);
        popup.refresh();
        // A copy is handed to the worker so later in-place edits on the main thread don't change
        // the list being saved.
        saveHistoryAsync(new ArrayList(list));
    }

    public void setItemSelectListener(OnItemSelectListener listener) {
        popup.setItemClickListener(listener);
    }


    /**
     * The popup is not shown for an empty history.
     */
    public void showHistory() {
        if (editText == null) {
            throw new RuntimeException("HistoryPopupWindow has already unBind");
        }
        if (popup.getHistory().isEmpty()) {
            return;
        }
        showPopupDeferred(editText);
    }

    public void showPopupDeferred(View self) {
        // Posting defers the show until the view's current event or layout pass finishes. By then
        // the view may be hidden, which showPopup checks.
        self.post(() -> showPopup(self));
    }

    private void showPopup(View self) {
        if (!self.isShown()) {
            return;
        }
        // The dropdown width follows the field's current width.
        if (popup.getWidth() != self.getWidth()) {
            popup.setWidth(self.getWidth());
        }
        popup.showAsDropDown(self);
    }

    private void saveHistory(List list) {
        DataManager.getInstance().putStringList(cacheKey, list, false);
    }

    public void bind(EditText edit) {
        // Binding the same field again is a no-op, which prevents wrapping its listeners twice.
        if (edit == editText) {
            return;
        }
        if (editText != null) {
            unbind();
        }
        editText = edit;
        installTextWatcher();
        installFocusListener();
        installClickListener();
        installKeyListener();
    }

    public void dismiss() {
        popup.dismiss();
    }

    /**
     * Requires a bound field. The listeners captured at bind time are reinstalled as they were.
     */
    public void unbind() {
        editText.removeTextChangedListener(textWatcher);
        editText.setOnFocusChangeListener(focusListener);
        editText.setOnClickListener(clickListener);
        editText.setOnKeyListener(keyListener);
        editText = null;
    }

    private void saveHistoryAsync(List list) {
        ThreadManager.getInstance().runOnWorker(() -> saveHistory(list));
    }

    public interface OnItemSelectListener {
        void onItemSelected(String text);
    }

    /**
     * create() builds with these defaults: click, focus and text-watch wrapping on, and at most 5
     * entries.
     */
    public static class Builder {
        Context context;
        EditText editText;
        String cacheKey;

        boolean focusEnabled = true;
        boolean clickEnabled = true;
        boolean textWatchEnabled = true;
        int maxHistory = 5;

        public Builder(Context context, EditText editText, String cacheKey) {
            this.context = context;
            this.editText = editText;
            this.cacheKey = cacheKey;
        }

        public HistoryController build() {
            return new HistoryController(this);
        }
    }
}
