/*
 * Holds one printable item: text, optional custom text, alignment, bold and underline flags, code
 * type, size and a print mode. getContent returns the custom text in place of the text when it is
 * not empty. Every constructor chains down to PrintElement(String, int), which stores the text and
 * maps the code through setModeCode. Wider constructors then add custom text, underline,
 * alignment, bold or an extra type string. clone returns a shallow copy, so a template element can
 * be copied and changed without touching the original.
 */
package com.cytatix.operator.biz.print;

import android.text.TextUtils;

import com.cytatix.operator.print.Template.Field.Align;
import com.cytatix.operator.print.Template.Field.CodeType;

public class PrintElement implements Cloneable {
    private boolean visible = true;
    /**
     * The code exactly as passed to setModeCode, kept even when it maps to no mode.
     */
    private int rawMode;
    /**
     * Starts at 1; setModeCode changes it only for codes 0, -1 and 3.
     */
    private int mode = 1;//打印模式
    private String text = "";
    private String data = "";
    private String extra = null;

    private boolean bold = false;
    private boolean underline;

    /**
     * Boxed so it can stay null; isEnabled reads null as false.
     */
    public Boolean enabled;
    public CodeType codeType = CodeType.YUN_DIAN_QRCODE;
    private String customText = "";//自定义文字

    private Align align = Align.CENTER;

    private int width;
    private int height;

    public PrintElement() {}

    public int getWidth() {
        return width;
    }

    // Maps the raw mode code to the internal print mode
    public void setModeCode(int modeCode) {
        // Example: code 0 gives mode 0, -1 gives 2, 3 gives 3. Code 5 leaves mode unchanged, which
        // is 1 on a new element, while rawMode still becomes 5.
        this.rawMode = modeCode;
        if (modeCode == 0) {
            this.mode = 0;
        } else if (modeCode == -1) {
            this.mode = 2;
        } else if (modeCode == 3) {
            this.mode = 3;
        }
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public PrintElement clone() {
        try {
            return (PrintElement) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so super.clone does not throw here; the checked
            // exception is only wrapped to satisfy the signature.
            throw new RuntimeException(e);
        }
    }

    public Align getAlign() {
        return align;
    }

    public CodeType getCodeType() {
        return codeType;
    }

    public String getContent() {
        // Example: text "Total" with customText "" returns "Total"; customText "Sum" returns
        // "Sum". A null customText also falls back to text, since TextUtils.isEmpty treats null as
        // empty.
        return TextUtils.isEmpty(customText) ? text : customText;
    }

    public String getExtra() {
        return extra;
    }

    public String getCustomText() {
        return customText;
    }

    public String getText() {
        return text;
    }

    public int getRawMode() {
        return rawMode;
    }

    public String getData() {
        return data;
    }

    public int getMode() {
        return mode;
    }

    public int getHeight() {
        return height;
    }

    public boolean isUnderline() {
        return underline;
    }

    public boolean isEnabled() {
        return enabled != null && enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isBold() {
        return bold;
    }

    public void setAlign(Align align) {
        this.align = align;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setUnderline(boolean underline) {
        this.underline = underline;
    }

    public void setCodeType(CodeType codeType) {
        this.codeType = codeType;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setCustomText(String customText) {
        this.customText = customText;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    /**
     * The type is kept in extra.
     */
    public PrintElement(String text, String type, int modeCode, Align align) {
        // The type string is stored in extra, replacing its null default.
        this(text, modeCode, align);
        this.extra = type;
    }

    public PrintElement(String text, int modeCode, Align align) {
        // Passes false, so elements made this way are never underlined.
        this(text, modeCode, false);
        this.align = align;
    }

    public PrintElement(String text, int modeCode, Align align, boolean isBold) {
        // Same chain as above, then bold is set; underline stays off.
        this(text, modeCode, false);
        this.bold = isBold;
        this.align = align;
    }

    public PrintElement(String text, String customText, int modeCode, Align align, boolean isBold) {
        // Custom text is set through the chain before alignment and bold are applied.
        this(text, customText, modeCode);
        this.align = align;
        this.bold = isBold;
    }

    public PrintElement(String text, String customText, int modeCode) {
        // The mode is mapped first; customText then overrides what getContent returns.
        this(text, modeCode);
        this.customText = customText;
    }

    public PrintElement(String text, int modeCode, boolean isMain) {
        this(text, modeCode);
        // isMain is stored as the underline flag.
        this.underline = isMain;
    }

    public PrintElement(String text, int modeCode) {
        this.text = text;
        setModeCode(modeCode);
    }

}
