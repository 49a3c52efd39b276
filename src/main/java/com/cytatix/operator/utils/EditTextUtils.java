/*
 * Static UI helpers for text input and display, centred on numeric EditText handling. The numeric
 * helpers either drop the fractional part or zero out the last non-zero digit, then format the
 * result. Input filters cap the integer and decimal digits and the total length, and show a toast
 * when input is refused. Other helpers highlight the first match of a keyword, enlarge a view's
 * touch area, show or hide the soft keyboard, and measure text width. fetchVideoSizeAsync reads
 * video metadata on a worker thread, then delivers the fitted size on the main thread through
 * ThreadManager. Colours are resolved through the shared OperatorConfig context.
 */
package com.cytatix.operator.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.TouchDelegate;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.base.ResultCallback;
import app.base.ThreadManager;
import app.core.OperatorConfig;
import com.paifa.operator.R;
import app.res.StringIds;
import logging.Logger;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditTextUtils {

    public static void stripTrailingZeros(TextView textView) {
        // Thousands separators are removed first so that the digit scan below only sees digits, a
        // sign and a decimal point.
        String text = textView.getText().toString().trim().replace(",", "");
        if (text.isEmpty()) {
            return;
        }

        // 1. 如果存在小数点，去掉小数部分
        int decimalIndex = text.indexOf(".");
        if (decimalIndex >= 0) {
            // Only the integer part survives: "12.5" becomes "12" before formatting, and the
            // method ends without touching any digits.
            textView.setText(NumberFormatUtils.formatDecimalString(text.substring(0, decimalIndex)));
            return;
        }

        // 2. 如果结尾为00，直接返回
        if (text.endsWith("00")) {
            return;
        }

        char[] c = text.toCharArray();
        int index = text.length() - 1;
        // Moves back over trailing zeros to find the last non-zero digit. Example: "1230" stops at
        // index 2, the '3'.
        while (index >= 0 && c[index] == '0') {
            index--;
        }

        // 3. 最后一个非零位不存在或在首位，直接返回
        if (index <= 0) {
            return;
        }

        // 4. 当前位替换成0
        c[index] = '0';
        String numberText = NumberFormatUtils.formatDecimalString(new String(c));
        if (numberText.equals("-0")) {
            numberText = "0";
        }
        textView.setText(numberText);
    }

    /**
     * 限制EditText的输入长度，如果输入长度超过了预定义的长度则抛出Toast，提示用户
     *
     * @param c         EditText
     * @param maxLength 最大字符长度
     */
    public static void limitInputLength(EditText c, final int maxLength) {
        limitInputLengthWithToast(c, maxLength, "");
    }

    /**
     * 限制EditText的输入长度，如果输入长度超过了预定义的长度则抛出Toast，提示用户
     *
     * @param c         EditText
     * @param maxLength 最大字符长度
     * @param message   自定义Toast提示
     */
    public static void limitInputLengthWithToast(EditText c, final int maxLength, final String message) {
        // The watcher keeps the text from before each edit. When an edit pushes the trimmed length
        // past maxLength, it puts that earlier text back instead of cutting the new input.
        c.addTextChangedListener(new TextWatcher() {
            String tmp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before every change, so tmp always holds the last accepted text, trimmed.
                tmp = s.subSequence(0, s.length()).toString().trim();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && s.length() > 0 && s.toString().trim().length() > maxLength) {
                    // tmp can itself be too long, for example when setText replaced the field with
                    // a long value. It is cut so that the restored text always fits.
                    if (tmp.length() > maxLength) {
                        tmp = tmp.substring(0, maxLength);
                    }
                    // setText inside onTextChanged calls this watcher again. The restored text is
                    // no longer than maxLength, so the nested call skips this branch and does not
                    // loop.
                    c.setText(tmp);
                    // setText puts the cursor at the start, so it is moved back to the end where
                    // typing continues.
                    moveCursorToEnd(c);

                    if (TextUtils.isEmpty(message)) {
                        ToastUtils.showShortRes(StringIds.maximum_input_length_toast);
                    } else {
                        ToastUtils.showShort(message);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * 将EditText 的焦点移动到文字末尾
     *
     * @param c 传入EditText
     */
    public static void moveCursorToEnd(EditText c) {
        if (c != null) {
            c.requestFocus();
            Editable editable = c.getText();
            // Collapsed selection at the end, placing the cursor after the last character.
            Selection.setSelection(editable, editable.length());
        }
    }


    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. Example: 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 扩大View的触摸响应范围
     *
     * @param delegate View
     * @param top      px
     * @param bottom   px
     * @param left     px
     * @param right    px
     */
    public static void expandTouchArea(final View delegate, final int top, final int bottom, final int left, final int right) {
        ((View) delegate.getParent()).post(new Runnable() {
            // Posted to the parent so that it runs after layout; before layout, getHitRect would
            // return an empty rectangle.
            @Override
            public void run() {
                Rect bounds = new Rect();

                delegate.setEnabled(true);

                // The hit rectangle is in the parent's coordinates, which is what the parent's
                // TouchDelegate expects.
                delegate.getHitRect(bounds);

                // Each edge is pushed outward by its own pixel amount. For example, top 20 moves
                // the top edge 20px up.
                bounds.top -= top;
                bounds.bottom += bottom;
                bounds.left -= left;
                bounds.right += right;

                TouchDelegate touchDelegate = new TouchDelegate(bounds, delegate);

                // A parent holds only one TouchDelegate, so expanding a second child of the same
                // parent replaces the first child's delegate.
                if (View.class.isInstance(delegate.getParent())) {
                    ((View) delegate.getParent()).setTouchDelegate(touchDelegate);
                }
            }
        });
    }

    /**
     * 高亮指定字段
     * eg:
     * SpannableStringBuilder text = EditTextUtils.highlightText(title, "星期");
     *
     * @param text     源，被高亮的文字
     * @param highText 高亮的文字
     * @return 处理后的文字
     */
    public static SpannableStringBuilder highlightText(String text, String highText) {
        // Uses the default highlight colour resource for the highlighted part.
        return highlightTextWithColor(text, highText, R.color.kpOrange);
    }

    /**
     * 高亮指定字段
     *
     * @param text     源，被高亮的文字
     * @param highText 高亮的文字
     * @return 处理后的文字
     */
    public static SpannableStringBuilder highlightTextWithColor(String text, String highText, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(text);

        if (!TextUtils.isEmpty(highText) && !TextUtils.isEmpty(text)) {
            // Only the first occurrence is coloured. If the text does not contain highText, the
            // builder is returned with the text and no span.
            int start = text.indexOf(highText);
            if (start != -1) {
                int end = start + highText.length();
                // color is a colour resource id and is resolved here through the application
                // context, not an ARGB value.
                builder.setSpan(new ForegroundColorSpan(
                                ContextCompat.getColor(OperatorConfig.getInstance().getContext(), color)),
                        start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    /**
     * 异步获取媒体文件的尺寸，`onResult`中的Integer[]如果返回为[0, 0]，则获得尺寸失败
     */
    public static void fetchVideoSizeAsync(String videoUrl, int maxWidth, int maxHeight, ResultCallback onResult) {
        // Metadata extraction can block on network or disk, so it runs on a worker; the result is
        // posted back to the main thread.
        ThreadManager.getInstance().runOnWorker(() -> fetchVideoSize(videoUrl, maxWidth, maxHeight, onResult));
    }

    private static void fetchVideoSize(String videoUrl, int maxWidth, int maxHeight, ResultCallback onResult) {
        // Starts as [0, 0] so that any failure in the try block delivers [0, 0] to the callback.
        Integer[] size = {0, 0};
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            if (!TextUtils.isEmpty(videoUrl)) {
                // Remote URLs are opened with an explicit User-Agent header; local paths use the
                // plain setDataSource.
                if (videoUrl.startsWith("http")) {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                    mmr.setDataSource(videoUrl, headers);
                } else {
                    mmr.setDataSource(videoUrl);
                }
            }
            // extractMetadata can return null when a key is absent. The parseInt calls below then
            // throw, the catch logs the error, and size stays [0, 0].
            String videoWidth = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String videoHeight = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String videoRotation = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);

            // Any rotation of 90 degrees or more swaps width and height before fitting. A missing
            // rotation is treated as 0.
            if (TextUtils.isEmpty(videoRotation) || Integer.parseInt(videoRotation) < 90) {//水平视频不旋转
                size = fitSize(Integer.parseInt(videoWidth), Integer.parseInt(videoHeight), maxWidth, maxHeight);
            } else {//垂直视频旋转90度，宽高对换
                size = fitSize(Integer.parseInt(videoHeight), Integer.parseInt(videoWidth), maxWidth, maxHeight);
            }
        } catch (Exception e) {
            Logger.logThrowable(e);
        } finally {
            // release runs whether or not extraction succeeded, so the retriever's native
            // resources are freed on every path.
            try {
                mmr.release();
            } catch (IOException e) {
                Logger.logThrowable(e);
            }
        }

        // A final copy, because the lambda below cannot capture size, which is reassigned above.
        Integer[] result = size;
        ThreadManager.getInstance().runOnMain(() -> deliverSize(onResult, result));
    }

    private static void deliverSize(ResultCallback callback, Integer[] size) {
        callback.onResult(size);
    }

    /**
     * 将原图尺寸缩放到最大宽度，最大高度之内
     */
    private static Integer[] fitSize(int width, int height, int maxWidth, int maxHeight) {
        Integer[] size = {width, height};

        // When the width already equals maxWidth, the size is returned unchanged and the height is
        // not compared with maxHeight.
        if (width == maxWidth) {//如果原宽度等于最大宽度，原来的宽高不变
            return size;
        }
        try {
            width = maxWidth;//原宽度缩放成最大宽度
            // Integer arithmetic, so the result is rounded down. A width of 0 throws
            // ArithmeticException here; the catch logs it and the original {0, height} is
            // returned.
            int zoomHeight = maxWidth * height / size[0];//高度按比例缩放

            //如果高度超出了最大高度，将高度调整到最大尺寸，宽度也要做相应的缩放处理
            if (zoomHeight > maxHeight) {
                width = maxHeight * width / zoomHeight;
                zoomHeight = maxHeight;
            }

            height = zoomHeight;
            size[0] = width;
            size[1] = height;
        } catch (Exception e) {
            Logger.logThrowable(e);
        }

        return size;
    }

    /**
     * 隐藏键盘
     *
     * @param activity Activity
     */
    public static void hideKeyboard(Activity activity) {
        // The token comes from the currently focused view. With no focused view there is no token,
        // so nothing is done.
        if (activity != null && activity.getCurrentFocus() != null) {
            //隐藏键盘
            InputMethodManager inputMethodManager = (InputMethodManager) DeviceInfo.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboardFor(View editText) {
        if (editText != null) {
            //隐藏键盘
            InputMethodManager inputMethodManager = (InputMethodManager) DeviceInfo.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Only the view's window token is used, so any view in the same window hides the
            // keyboard.
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }


    /**
     * 禁止EditText输入键盘
     *
     * @param editText EditText
     */
    public static void disableSoftInput(EditText editText) {
        // Focus and the cursor still work; only the automatic soft keyboard on focus is turned
        // off.
        editText.setShowSoftInputOnFocus(false);
    }

    /**
     * 高亮指定的字段，当且仅当text中包含keyword关键字时，才刷新数据
     *
     * @param text    被操作的TextView
     * @param keyword 需要高亮的字段
     * @return 是否成功刷新了内容
     */
    public static boolean highlightSubstring(TextView text, String keyword) {
        // The first occurrence of keyword is coloured with the default highlight colour. The
        // TextView is updated only when there is a match.
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(text.getText())) {
            return false;
        } else {
            String textContent = text.getText().toString();
            int temp = textContent.indexOf(keyword);
            if (temp != -1) {
                SpannableStringBuilder span = new SpannableStringBuilder();
                span.append(textContent);
                span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(OperatorConfig.getInstance().getContext(), R.color.kpOrange)), temp, temp +
                        keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.setText(span);
                return true;
            } else {
                return false;
            }
        }
    }


    /**
     * 高亮指定的字段
     *
     * @param text    被操作的TextView
     * @param keyword 需要高亮的字段
     * @param color   颜色
     * @return 是否成功刷新了内容
     */
    public static boolean highlightSubstringWithColor(TextView text, String keyword, int color) {
        // Same as highlightSubstring, but with a caller-given colour resource id.
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(text.getText())) {
            return false;
        } else {
            String textContent = text.getText().toString();
            int temp = textContent.indexOf(keyword);
            if (temp != -1) {
                SpannableStringBuilder span = new SpannableStringBuilder();
                span.append(textContent);
                span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(OperatorConfig.getInstance().getContext(), color)), temp, temp +
                        keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.setText(span);
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Same digit rules as stripTrailingZeros, but each time the text changes the cursor is moved
     * back to the end, because setText on an EditText resets it to the start.
     */
    public static void stripTrailingZerosAndRefocus(EditText numberEdit) {
        String text = numberEdit.getText().toString().trim().replace(",", "");
        if (text.isEmpty()) {
            return;
        }

        // 1. 如果存在小数点，去掉小数部分
        int decimalIndex = text.indexOf(".");
        if (decimalIndex >= 0) {
            numberEdit.setText(NumberFormatUtils.formatDecimalString(text.substring(0, decimalIndex)));
            moveCursorToEnd(numberEdit);
            return;
        }

        // 2. 如果结尾为00，直接返回
        if (text.endsWith("00")) {
            return;
        }

        char[] c = text.toCharArray();
        int index = text.length() - 1;
        while (index >= 0 && c[index] == '0') {
            index--;
        }

        // 3. 最后一个非零位不存在或在首位，直接返回
        if (index <= 0) {
            return;
        }

        // 4. 当前位替换成0
        c[index] = '0';
        String numberText = NumberFormatUtils.formatDecimalString(new String(c));
        if (numberText.equals("-0")) {
            numberText = "0";
        }
        numberEdit.setText(numberText);
        moveCursorToEnd(numberEdit);
    }

    /**
     * 获取文本外框宽度，中文算2个单位
     */
    public static int getDisplayWidth(String content) {
        // Null and empty strings both measure 0.
        if (TextUtils.isEmpty(content)) {
            return 0;
        }

        int width = 0;
        for (int i = 0; i < content.length(); i++) {
            String oneWord = content.substring(i, i + 1);
            // Each UTF-16 unit from U+0391 to U+FFE5 counts 2, which covers CJK and full-width
            // forms; everything else counts 1. Example: "ab中文" gives 1+1+2+2 = 6. A surrogate pair
            // lies inside this range, so it counts 4.
            if (oneWord.matches("[\u0391-\uffe5]")) {
                width += 2;
            } else {
                width += 1;
            }
        }
        return width;
    }

    /**
     * 文本外框宽度不超过指定宽度
     */
    public static boolean isWithinWidth(String content, int maxWidth) {
        return getDisplayWidth(content) <= maxWidth;
    }

    public static void setDecimalFilter(EditText etInputPrice, final int inputCount, final int dotCount) {
        // setFilters replaces the whole filter array, so any earlier filters on this EditText,
        // such as a maxLength set in XML, are dropped.
        etInputPrice.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> filterDecimalInput(dotCount, etInputPrice, inputCount, source, start, end, dest, dstart, dend)});
    }

    /**
     * 过滤小数输入
     *
     * @param dotInputCount 最大小数长度
     * @param etInputPrice  EditText
     * @param inputCount    最大整数长度
     */
    private static CharSequence filterDecimalInput(int dotInputCount, EditText etInputPrice, int inputCount, CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // 不允许小数时不能输入小数点
        if (".".equals(source) && dotInputCount == 0) {
            ToastUtils.showShortRes(StringIds.maximum_input_length_toast1);
            return "";
        }
        // 是否有负号或加号或百分号
        int StartLength = 0;
        // A '-', '+' or '%' anywhere in the text counts as one prefix character that is not a
        // digit. StartLength shifts the position and length checks by one.
        if (dest.toString().contains("-") || dest.toString().contains("+") || dest.toString().contains("%")) {
            StartLength = 1;
        }
        // 避免输入框中什么都没有、输入小数点的时候自动变成0.
        if (dest.length() - StartLength == 0 && ".".equals(source)) {
            // A lone "." in an empty field, or in one holding only the prefix, becomes "0.".
            return "0.";
        }
        // When the whole text is being replaced (select-all or setText), the new value is accepted
        // as a whole, except that "." still becomes "0.".
        if ((dstart == 0) && (dend == dest.length())) {
            // 第一个可输入的光标为第0个
            if (".".equals(source)) {
                return "0.";
            }
            return source;
        }
        // 如果非第一个用户可输入光标且第一个用户可输入光标为0，则禁止输入
        if (dstart == StartLength + 1 && dest.toString().charAt(StartLength) == '0') {
            // 输入小数点时放行
            if (".".equals(source.toString())) {
                return source;
            } else {
                Editable text = etInputPrice.getText();
                if (text != null) {
                    // With no prefix, a non-zero digit replaces the leading zero: in "0", typing
                    // "5" gives "5". That replace runs this filter again over the full range (0 to
                    // length), which the whole-replace branch accepts. The original insertion is
                    // then discarded by returning "".
                    if (StartLength == 0 && NumberUtils.parseDouble(source.toString()) != 0) {
                        text.replace(0, dend, source);
                        Selection.setSelection(text, text.length());
                    }
                }
                return "";
            }
        }
        String[] oldValue = dest.toString().split("\\.");
        // 以千为单位分割的点的数量
        String noSplitValue = dest.toString().replace(",", "");
        int splitCount = dest.toString().length() - noSplitValue.length();
        // 整数部分已达到最大长度时，只允许输入小数点
        if (!TextUtils.isEmpty(source) && oldValue.length > 0 && (dstart <= oldValue[0].length()) && (oldValue[0].length() >= inputCount + splitCount + StartLength)) {
            if (".".equals(source.toString())) {
                return source;
            } else {
                ToastUtils.showShortRes(StringIds.maximum_input_length_toast);
                return "";
            }
        }
        // Skipped when the text ends in '.', because there are no decimal digits yet to count.
        if (dest.toString().contains(".") && !dest.toString().endsWith(".")) {
            String dotAfterValue = oldValue[1].replace("%", "");
            // Only insertions at the end or after the integer part are counted against the decimal
            // limit; edits inside the integer part pass.
            if ((dstart == dest.length()) || (dstart > oldValue[0].length())) {
                // 如果小数位数已达到上限，则禁止再输入
                if (dotAfterValue.length() == dotInputCount) {
                    if ((dstart == 0) && (dend == dest.length())) {
                        return source;
                    } else if (!TextUtils.isEmpty(source) && !".".equals(source.toString())) {
                        ToastUtils.showShortRes(StringIds.maximum_input_length_toast1);
                    }
                    return "";
                }
            }
        }
        return source;
    }


    /**
     * EditText获取焦点并显示软件盘
     */
    public static void showKeyboard(EditText et) {
        if (et != null) {
            et.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) DeviceInfo.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Focus is requested first so that the IME has a focused view to attach to when
            // showSoftInput runs.
            inputManager.showSoftInput(et, 2);
        }
    }

    /**
     * 交换List中元素的位置（不改变元素本身）
     *
     * @param list     list
     * @param oldIndex 原始下标
     * @param newIndex 新的下标（移动后存放的位置）
     */
    public static void moveItem(List list, int oldIndex, int newIndex) {
        if (list == null) {
            return;
        }
        if (oldIndex < newIndex) {
            for (int i = oldIndex; i < newIndex; i++) {
                Collections.swap(list, i, i + 1);
            }
        }
        if (oldIndex > newIndex) {
            for (int i = oldIndex; i > newIndex; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
    }
}
