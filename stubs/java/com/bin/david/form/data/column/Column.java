// Stand-in for SmartTable (com.bin.david.form.data.column.Column), which no registry serves: a column whose
// cells show the named field of each row object.
package com.bin.david.form.data.column;

import android.graphics.Paint;

import java.lang.reflect.Field;

public class Column<T> {
    private final String columnName;
    private final String fieldName;
    private boolean autoMerge;
    private boolean fixed;

    public Column(String columnName, String fieldName) {
        this.columnName = columnName;
        this.fieldName = fieldName;
    }

    public String getColumnName() {
        return columnName;
    }

    /** Equal values in neighbouring rows show as one merged cell. */
    public void setAutoMerge(boolean autoMerge) {
        this.autoMerge = autoMerge;
    }

    public boolean isAutoMerge() {
        return autoMerge;
    }

    /** The column stays in place while the table scrolls sideways. */
    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    public boolean isFixed() {
        return fixed;
    }

    /** Alignment of the column's title text; these columns set none, so null: the paint's alignment stays. */
    public Paint.Align getTextAlign() {
        return null;
    }

    /** Text of this column's cell for {@code row}: its field's value, or "" when null or absent. */
    public String format(Object row) {
        if (row == null) {
            return "";
        }
        for (Class<?> type = row.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(fieldName);
                field.setAccessible(true);
                Object value = field.get(row);
                return value == null ? "" : String.valueOf(value);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                return "";
            }
        }
        return "";
    }
}
