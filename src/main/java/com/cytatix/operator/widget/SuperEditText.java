/*
 * Extends the edit text to remember every watcher added through addTextChangedListener, so
 * setTextNotNotify can replace the text without firing them. The public textWatcher reformats
 * numeric input and undoes barcode-like insertions, and it acts only once a caller registers it.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.cytatix.operator.scan.BarCodeScanManager;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;

import logging.Logger;

import java.util.ArrayList;

public class SuperEditText extends AppCompatEditText {
  private boolean cursorLast = true;

  public SuperEditText(Context context) {
    super(context);
  }

  public SuperEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TextWatcher textWatcher = new SimpleTextWatcher() {

    String previousText;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      previousText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      String newText = s.toString();
      // A single insertion of exactly 13 characters starting with "69" counts as a scan. The
      // previous text is restored and the scanner stopped, so that input never reaches the
      // formatting below.
      if (count == 13) {
        String inserted = newText.substring(start, start + count);
        if (inserted.startsWith("69")) {
          setText(previousText);
          Logger.infoWithArgs("BarCodeScanManager", "UpdateIScanToBroadcastEven   barcode:%s", inserted);
          BarCodeScanManager.stopScanner(getContext());
          return;
        }
      }
      // Non-numeric text stays as typed. Numeric text is rewritten through setTextNotNotify, which
      // keeps this watcher from firing on its own change when it was registered through
      // addTextChangedListener.
      if (!NumberUtils.isNumericInput(newText)) {
        return;
      }
      setTextNotNotify(NumberFormatUtils.formatDecimalString(newText));
      if (isCursorLast()) {
        EditTextUtils.moveCursorToEnd(SuperEditText.this);
      }
    }
  };

  public boolean isCursorLast() {
    return cursorLast;
  }

  public void setCursorLast(boolean cursorLast) {
    this.cursorLast = cursorLast;
  }

  private ArrayList watchers = null;

  /**
   * Detaches only the tracked watchers; any attached some other way remain.
   */
  public void removeAllWatchers() {
    if (watchers != null) {
      for (TextWatcher watcher : (ArrayList<TextWatcher>) watchers) {
        super.removeTextChangedListener(watcher);
      }
      watchers.clear();
      watchers = null;
    }
  }

  @Override
  public void addTextChangedListener(TextWatcher watcher) {
    if (watchers == null) {
      watchers = new ArrayList();
    }
    watchers.add(watcher);
    super.addTextChangedListener(watcher);
  }

  @Override
  public void removeTextChangedListener(TextWatcher watcher) {
    if (watchers != null) {
      // Only the first tracked occurrence is dropped, and super still runs for untracked watchers.
      int i = watchers.indexOf(watcher);
      if (i >= 0) {
        watchers.remove(i);
      }
    }
    super.removeTextChangedListener(watcher);
  }

  /**
   * This uses the overridden remove and add, so the given watchers are re-appended to the end of
   * the tracking list.
   */
  public void setTextWithoutWatchers(CharSequence text, TextWatcher... watchers) {
    try {
      for (TextWatcher watcher : watchers) {
        removeTextChangedListener(watcher);
      }
      setText(text);
      for (TextWatcher watcher : watchers) {
        addTextChangedListener(watcher);
      }
    } catch (Exception e) {
      setText(text.toString());
      Logger.logThrowable(e);
    }
  }

  public void setTextNotNotify(CharSequence text) {
    try {
      if (watchers == null) {
        setText(text);
      } else {
        // Calling super directly leaves the tracking list intact, so the same watchers can be
        // restored after the text is set.
        for (TextWatcher watcher : (ArrayList<TextWatcher>) watchers) {
          super.removeTextChangedListener(watcher);
        }
        setText(text);
        for (TextWatcher watcher : (ArrayList<TextWatcher>) watchers) {
          super.addTextChangedListener(watcher);
        }
      }
    } catch (Exception e) {
      setText(text.toString());
      Logger.logThrowable(e);
    }
  }
}
