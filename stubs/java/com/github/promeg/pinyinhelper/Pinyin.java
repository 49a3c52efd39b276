// Stand-in for TinyPinyin (com.github.promeg.pinyinhelper, not served). Its own dictionary is not
// available, so the reading of a Chinese character comes from the platform's ICU "Han-Latin"
// transliteration (android.icu), as upper-case ASCII pinyin without tones; a character with more
// than one reading gets ICU's usual one, which may differ from TinyPinyin's. Characters that are
// not Chinese are kept as they are.
package com.github.promeg.pinyinhelper;

import android.icu.text.Transliterator;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Pinyin {
    private static final Map<Character, String> READINGS = new ConcurrentHashMap<>();
    private static Transliterator hanLatin;

    private Pinyin() {
    }

    /** Each character's pinyin (or the character itself), with separator between characters. */
    public static String toPinyin(String str, String separator) {
        if (str == null || str.isEmpty()) {
            return str;
        }
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            if (i > 0) {
                result.append(separator);
            }
            result.append(toPinyin(str.charAt(i)));
        }
        return result.toString();
    }

    private static String toPinyin(char c) {
        if (Character.UnicodeScript.of(c) != Character.UnicodeScript.HAN) {
            return String.valueOf(c);
        }
        return READINGS.computeIfAbsent(c, Pinyin::transliterate);
    }

    private static synchronized String transliterate(char c) {
        if (hanLatin == null) {
            hanLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII; Upper");
        }
        String reading = hanLatin.transliterate(String.valueOf(c)).trim();
        return reading.isEmpty() ? String.valueOf(c) : reading;
    }
}
