// Stand-in for SmartTable (com.bin.david.form.data.format.bg.BaseCellBackgroundFormat): background and
// text colour of each content cell, chosen by the subclass from the cell.
package com.bin.david.form.data.format.bg;

public abstract class BaseCellBackgroundFormat<T> {

    /** Background colour of the cell; 0 leaves it unfilled. */
    public abstract int getBackGroundColor(T t);

    /** Text colour of the cell; 0 keeps the content style's colour. */
    public int getTextColor(T t) {
        return 0;
    }
}
