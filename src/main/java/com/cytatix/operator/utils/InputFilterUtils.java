/*
 * Builds single-filter InputFilter arrays for text fields that drop typed spaces, or spaces and
 * newlines. Each lambda passes the framework's arguments to a private check that returns "" to
 * reject the insertion or null to accept it unchanged.
 */
package com.cytatix.operator.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilterUtils {

    /**
     * 过滤空格 换行
     */
    private static CharSequence filterSpaceAndNewline(CharSequence source, int start, int end, Spanned dest, int dstart,
                                                      int dend) {

        String speChat = " ";
        String speCha = "\n";

        // Only an insertion equal to one space or one newline is dropped; pasting "a b" is kept as
        // it is.
        if (source.equals(speChat) || source.equals(speCha)) {
            return "";
        }
        return null;
    }

    /**
     * 过滤空格
     */
    private static CharSequence filterSpace(CharSequence source, int start, int end, Spanned dest, int dstart,
                                            int dend) {

        String speChat = " ";

        if (source.equals(speChat)) {
            return "";
        }
        return null;
    }

    public static InputFilter[] getSpaceAndNewlineFilters() {
        return new InputFilter[]{((source, start, end, dest, dstart, dend)
            -> InputFilterUtils.filterSpaceAndNewline(source, start, end, dest, dstart, dend))};
    }

    public static InputFilter[] getSpaceFilters() {
        return new InputFilter[]{((source, start, end, dest, dstart, dend)
            -> InputFilterUtils.filterSpace(source, start, end, dest, dstart, dend))};
    }
}
