package com.cytatix.operator.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.paifa.operator.R;

import java.util.Arrays;

/**
 * A settings row with a title on the left and an input field on the right. Rows for phone
 * numbers (android:inputType="phone") also show the country calling code in front of the field
 * (a hint until one is set).
 * The layout sets android:title, android:hint, android:text, android:inputType,
 * android:maxLength and android:enabled.
 */
public class SettingEditItem extends LinearLayout {
    private static final int[] ATTRS = {
            android.R.attr.enabled, android.R.attr.text, android.R.attr.hint,
            android.R.attr.maxLength, android.R.attr.title, android.R.attr.inputType};

    private final TextView titleView;
    private final TextView countryView;
    private final EditText editText;

    public SettingEditItem(Context context) {
        this(context, null);
    }

    public SettingEditItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingEditItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());

        titleView = new TextView(context);
        titleView.setPadding(0, padding, padding, padding);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        countryView = new TextView(context);
        countryView.setPadding(0, padding, padding / 2, padding);
        // a tap opens the country list, so with no code set the view still says what it is for
        countryView.setHint(R.string.phone_country_code_hint);
        countryView.setVisibility(GONE);
        addView(countryView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setBackground(null);
        editText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        editText.setSingleLine(true);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        if (attrs != null) {
            int[] sorted = ATTRS.clone();
            Arrays.sort(sorted);
            TypedArray a = context.obtainStyledAttributes(attrs, sorted);
            titleView.setText(a.getText(Arrays.binarySearch(sorted, android.R.attr.title)));
            editText.setHint(a.getText(Arrays.binarySearch(sorted, android.R.attr.hint)));
            editText.setText(a.getText(Arrays.binarySearch(sorted, android.R.attr.text)));
            int inputType = a.getInt(Arrays.binarySearch(sorted, android.R.attr.inputType), InputType.TYPE_CLASS_TEXT);
            editText.setInputType(inputType);
            countryView.setVisibility((inputType & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_PHONE ? VISIBLE : GONE);
            int maxLength = a.getInt(Arrays.binarySearch(sorted, android.R.attr.maxLength), -1);
            if (maxLength >= 0) {
                addInputFilter(new InputFilter.LengthFilter(maxLength));
            }
            setEditable(a.getBoolean(Arrays.binarySearch(sorted, android.R.attr.enabled), true));
            a.recycle();
        }
    }

    public EditText getEditText() {
        return editText;
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }

    public void setText(int resId) {
        editText.setText(resId);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setEditable(boolean editable) {
        editText.setEnabled(editable);
        editText.setFocusable(editable);
        editText.setFocusableInTouchMode(editable);
    }

    /**
     * Adds a filter to those the field already has.
     */
    public void addInputFilter(InputFilter filter) {
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = Arrays.copyOf(old, old.length + 1);
        filters[old.length] = filter;
        editText.setFilters(filters);
    }

    public void addFilter(InputFilter filter) {
        addInputFilter(filter);
    }

    public void addTextWatcher(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    public void addTextChangedListener(TextWatcher watcher) {
        addTextWatcher(watcher);
    }

    public TextView getCountryView() {
        return countryView;
    }

    /**
     * Shows the calling code, e.g. "+86", in front of the field.
     */
    public void setCountryText(String code) {
        countryView.setText(code);
        countryView.setVisibility(VISIBLE);
    }
}
