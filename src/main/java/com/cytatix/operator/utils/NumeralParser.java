/*
 * Post-processes recogniser results: a list of words, each with candidate texts, of which only the
 * first candidate is ever read. fixNumeralWord replaces a single Chinese numeral at the start of a
 * word with its Arabic digit, using findLastDigit and indexOfChineseDigit. parseResult picks a
 * keyword from unitKeywords and passes it to parseWithKeyword. That method either splits the word
 * list around a run of numeric words or splits the whole text around the keyword, giving a map
 * with the keys product, qty and unit. When no product is found, product falls back to the whole
 * recognised text.
 */
package com.cytatix.operator.utils;

import android.text.TextUtils;

import com.cytatix.operator.pojo.RecognizerResultBean;
import com.cytatix.operator.pojo.RecognizerWsBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NumeralParser {
    /**
     * Positions 0 to 8 hold one through nine and the last entry is the alternate form of two;
     * indexOfChineseDigit depends on this order.
     */
    public static char[] chineseDigits =
            new char[]{'一', '二', '三', '四', '五', '六', '七', '八', '九', '两'};

    /**
     * Keywords checked by parseResult in list order; while the list is empty, parseResult always
     * takes the no-keyword path.
     */
    private final static List unitKeywords = new ArrayList();

    public static RecognizerResultBean fixNumeralWord(RecognizerResultBean bean) {
        // Words are visited from last to first, and the loop stops after the first rewrite, so at
        // most one word changes. The bean is modified in place and the same object is returned.
        if (bean != null && bean.ws != null && bean.ws.size() > 0) {
            for (int i = bean.ws.size() - 1; i >= 0; i--) {
                RecognizerWsBean wsBean = bean.ws.get(i);
                if (wsBean.cw != null && wsBean.cw.size() > 0) {
                    String text = wsBean.cw.get(0).w;
                    int[] pos = findLastDigit(text, true);
                    // Word 0 is never rewritten. pos[0] == 0 means the word's last numeral is its
                    // first character. A word "三" becomes "3", "九九" is left alone, and a word
                    // whose numeral is not first is skipped while the scan continues.
                    if (i != 0 && pos[0] == 0 && pos[1] != -1) {
                        StringBuilder textBuilder = new StringBuilder(text);
                        // Only that one character is replaced, by the decimal text of its value,
                        // so either form of two becomes "2".
                        textBuilder.replace(pos[0], pos[0] + 1, String.valueOf(pos[1]));
                        wsBean.cw.get(0).w = textBuilder.toString();
                        break;
                    }
                }
            }
        }
        return bean;
    }

    /**
     * Linear search over the ten entries; characters outside the table, Arabic digits included,
     * give -1.
     */
    public static int indexOfChineseDigit(char c) {
        int digit = -1;
        for (int i = 0, last = chineseDigits.length - 1; i < chineseDigits.length; i++) {
            if (chineseDigits[i] == c) {
                // '两' (the last entry) counts as 2, the others are 1-based
                return i == last ? 2 : i + 1;
            }
        }
        return digit;
    }

    /**
     * index 0: position of the last standalone Chinese numeral, index 1: its value; both -1 if none was taken.
     */
    public static int[] findLastDigit(String number, boolean fromStart) {
        // Only the last numeral character in the string is examined: the loop breaks there whether
        // or not it is recorded, so earlier numerals are never reported.
        int[] pos = new int[]{-1, -1};
        for (int i = number.length() - 1; i >= 0; i--) {
            char c = number.charAt(i);
            int k = indexOfChineseDigit(c);
            if (k == -1) {
                continue;
            }
            // The numeral is recorded only when the character before it is not a numeral and, when
            // fromStart is false, only when it is not at index 0. "x三y" gives {1, 3}, and "一二"
            // stays {-1, -1}.
            if ((i <= 0 || indexOfChineseDigit(number.charAt(i - 1)) == -1) && (fromStart || i != 0)) {
                pos[0] = i;
                pos[1] = k;
            }
            break;
        }
        return pos;
    }

    public static Map parseResult(RecognizerResultBean bean) {
        String keyword = null;
        Iterator iterator = unitKeywords.iterator();

        // Tries each keyword in list order and stops at the first one found in any word, so
        // earlier keywords take priority. Words are scanned from the last one down to index 1, so
        // a keyword that appears only in the first word is not matched.
        search:
        while (true) {
            String key;
            if (iterator.hasNext()) {
                key = (String) iterator.next();
            } else {
                // When the list runs out without a match, keyword is still null and
                // parseWithKeyword takes the no-keyword path.
                key = keyword;
                break;
            }

            if (bean != null && bean.ws != null && bean.ws.size() > 0) {
                for (int i = bean.ws.size() - 1; i > 0; --i) {
                    RecognizerWsBean wsBean = bean.ws.get(i);
                    if (wsBean.cw != null && wsBean.cw.size() > 0
                            && wsBean.cw.get(0).w.indexOf(key) != -1) {
                        keyword = key;
                        break search;
                    }
                }
            }
        }

        return parseWithKeyword(bean, keyword);
    }

    public static Map parseWithKeyword(RecognizerResultBean bean, String keyword) {
        // A null or empty keyword parses the word list; otherwise the text returned by the bean's
        // toString is split around the keyword.
        return TextUtils.isEmpty(keyword) ? parseWithoutKeyword(bean) : parseTextByKeyword(bean.toString(), keyword);
    }

    private static Map parseWithoutKeyword(RecognizerResultBean bean) {
        // LinkedHashMap keeps the keys in the order product, qty, unit.
        Map resultMap = new LinkedHashMap();
        StringBuilder product = new StringBuilder();
        StringBuilder qty = new StringBuilder();
        StringBuilder unit = new StringBuilder();

        try {
            if (bean != null && bean.ws != null && bean.ws.size() > 0) {
                StringBuilder sb = new StringBuilder();
                // tempIndex ends at the lowest index of the numeric run collected in sb and
                // findPointIndex at its highest. With no run, tempIndex stays at the word count,
                // so every word goes to product.
                int tempIndex = bean.ws.size();
                int findPointIndex = -1;

                int i;
                RecognizerWsBean wsBean;
                String[] moreQty = null;
                // Walks back from the last word and prepends to sb the first word for which
                // NumberUtils.extractNumber returns text. After that it takes only words equal to
                // that method's result, or a lone point; colons become points first. The first
                // word that does not extend the run ends the walk once sb yields a quantity.
                for (i = bean.ws.size() - 1; i >= 0; --i) {
                    wsBean = bean.ws.get(i);
                    if (wsBean.cw != null && wsBean.cw.size() > 0) {
                        String text = wsBean.cw.get(0).w.replace(":", ".");
                        if (!TextUtils.isEmpty(text)) {
                            if (!TextUtils.isEmpty(sb) && ".".equals(text)) {
                                sb.insert(0, text);
                                tempIndex = i;
                                if (findPointIndex == -1) {
                                    findPointIndex = i;
                                }
                                continue;
                            }

                            String numberStr = NumberUtils.extractNumber(text);
                            if (!TextUtils.isEmpty(numberStr)
                                    && (TextUtils.isEmpty(sb)
                                    || !TextUtils.isEmpty(sb) && numberStr.equals(text))) {
                                sb.insert(0, text);
                                tempIndex = i;
                                if (findPointIndex == -1) {
                                    findPointIndex = i;
                                }
                                continue;
                            }
                        }

                        // Reached for a word that does not extend the run, including an empty one;
                        // while sb is still empty, the walk just moves on to the previous word.
                        // Splitting sb around the quantity keeps any extra text from the run for
                        // product and unit.
                        String qtyValue = NumberUtils.extractNumber(sb.toString());
                        if (!TextUtils.isEmpty(qtyValue)) {
                            qty.append(qtyValue);
                            moreQty = sb.toString().split(qtyValue);
                            break;
                        }
                    }
                }

                // Words before the run go to product and words after it to unit, and the run
                // itself is skipped. With five words and the run in words 1 to 3, word 0 is
                // product and word 4 is unit. If the run reaches word 0, product stays empty and
                // the fallback applies.
                for (i = 0; i < bean.ws.size(); ++i) {
                    wsBean = bean.ws.get(i);
                    if (wsBean.cw != null && wsBean.cw.size() > 0) {
                        String text = wsBean.cw.get(0).w;
                        if (i < tempIndex) {
                            product.append(text);
                        } else if (findPointIndex != -1 && i > findPointIndex) {
                            unit.append(text);
                        }
                    }
                }

                if (moreQty != null) {
                    if (moreQty.length > 0) {
                        // Text in sb before the quantity is appended to product. Later pieces that
                        // are not all digits are inserted at the front of unit, so later pieces
                        // come before earlier ones. Empty pieces count as digits-only and are
                        // dropped.
                        product.append(moreQty[0]);
                    }

                    if (moreQty.length > 1) {
                        for (i = 1; i < moreQty.length; ++i) {
                            String s = moreQty[i];
                            if (!TextUtils.isDigitsOnly(s)) {
                                unit.insert(0, s);
                            }
                        }
                    }
                }

                if (TextUtils.isEmpty(product)) {
                    // The throw sits inside the non-empty check, so a null or empty bean returns
                    // three empty strings instead of falling back.
                    throw new Exception("product is empty");
                }
            }
        } catch (Exception e) {
            // Any exception, including one from NumberUtils, discards partial results and puts the
            // bean's whole text in product, with qty and unit empty.
            product = new StringBuilder();
            qty = new StringBuilder();
            unit = new StringBuilder();
            product.append(bean.toString());
        }

        resultMap.put("product", product.toString());
        resultMap.put("qty", qty.toString());
        resultMap.put("unit", unit.toString());
        return resultMap;
    }

    public static Map parseTextByKeyword(String recognizedText, String keyword) {
        Map resultMap = new LinkedHashMap();
        StringBuilder product = new StringBuilder();
        StringBuilder qty = new StringBuilder();
        StringBuilder unit = new StringBuilder();

        try {
            if (!TextUtils.isEmpty(recognizedText)) {
                // parseWithKeyword never reaches this branch, because it sends empty keywords to
                // parseWithoutKeyword. Here product is the text before the quantity, and unit is
                // everything after its occurrences, joined.
                if (TextUtils.isEmpty(keyword)) {
                    String qtyValue = NumberUtils.extractNumber(recognizedText);
                    if (!TextUtils.isEmpty(qtyValue)) {
                        qty.append(qtyValue);
                        // String.split drops trailing empty pieces, so text that ends with the
                        // quantity leaves unit empty.
                        String[] splitQty = recognizedText.split(qtyValue);
                        if (splitQty.length > 0) {
                            product.append(splitQty[0]);
                            if (splitQty.length > 1) {
                                StringBuilder unitSb = new StringBuilder();

                                for (int i = 1; i < splitQty.length; ++i) {
                                    unitSb.append(splitQty[i]);
                                }

                                unit.append(unitSb.toString());
                            }
                        }
                    }
                } else {
                    // Product is the text before the first keyword. Everything after it, with any
                    // further keyword occurrences removed, is searched for the quantity. Text that
                    // starts with the keyword gives an empty product, so the fallback applies.
                    String[] textSplit = recognizedText.split(keyword);
                    if (textSplit.length > 0) {
                        product.append(textSplit[0]);
                        StringBuilder sb = new StringBuilder();
                        if (textSplit.length > 1) {
                            for (int i = 1; i < textSplit.length; ++i) {
                                sb.append(textSplit[i]);
                            }
                        }

                        String qtyText = sb.toString();
                        String qtyValue = NumberUtils.extractNumber(qtyText);
                        if (!TextUtils.isEmpty(qtyValue)) {
                            qty.append(qtyValue);
                            // Only pieces after the first occurrence of the quantity become unit.
                            // With the remainder split as [a, b, c] around it, unit is b followed
                            // by c, and a is dropped.
                            String[] splitQty = qtyText.split(qtyValue);
                            if (splitQty.length > 1) {
                                sb = new StringBuilder();

                                for (int i = 1; i < splitQty.length; ++i) {
                                    sb.append(splitQty[i]);
                                }

                                unit.append(sb.toString());
                            }
                        }
                    }
                }
            }

            // An empty product sends control to the fallback with the whole input as product. This
            // happens for empty input, a leading keyword, or no quantity in the no-keyword branch.
            if (TextUtils.isEmpty(product)) {
                throw new Exception("product is empty");
            }
        } catch (Exception e) {
            product = new StringBuilder();
            qty = new StringBuilder();
            unit = new StringBuilder();
            product.append(recognizedText);
        }

        resultMap.put("product", product.toString());
        resultMap.put("qty", qty.toString());
        resultMap.put("unit", unit.toString());
        return resultMap;
    }
}
