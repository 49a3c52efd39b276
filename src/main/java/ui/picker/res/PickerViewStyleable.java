/*
 * An attribute-id array for the pickerview styleable, plus index constants for reading the
 * attributes from a TypedArray obtained with that array.
 */
package ui.picker.res;

public final class PickerViewStyleable {
    private PickerViewStyleable() {
    }

    public static final int[] pickerview = new int[]{
            2130903731, 2130903732, 2130903733,
            2130903734, 2130903735, 2130903736
    };
    /**
     * Each index is the attribute's position in the pickerview array; for example, textSize at 5
     * is the sixth entry.
     */
    public static final int pickerview_pickerview_dividerColor = 0;
    public static final int pickerview_pickerview_gravity = 1;
    public static final int pickerview_pickerview_lineSpacingMultiplier = 2;
    public static final int pickerview_pickerview_textColorCenter = 3;
    public static final int pickerview_pickerview_textColorOut = 4;
    public static final int pickerview_pickerview_textSize = 5;
}
