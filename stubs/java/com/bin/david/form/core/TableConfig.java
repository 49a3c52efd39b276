// Stand-in for SmartTable (com.bin.david.form.core.TableConfig), which no registry serves: how a
// SmartTable draws its title, column titles and cells.
package com.bin.david.form.core;

import android.graphics.Paint;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat;
import com.bin.david.form.data.format.bg.IBackgroundFormat;
import com.bin.david.form.data.format.bg.ICellBackgroundFormat;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.style.LineStyle;

public class TableConfig {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    FontStyle contentStyle = new FontStyle(32, 0xff636363);
    FontStyle columnTitleStyle = new FontStyle(32, 0xff636363);
    LineStyle contentGridStyle = new LineStyle(1, 0xffdddddd);
    LineStyle columnTitleGridStyle = new LineStyle(1, 0xffdddddd);
    BaseCellBackgroundFormat<CellInfo> contentCellBackgroundFormat;
    IBackgroundFormat columnTitleBackground;
    boolean showXSequence = true;
    boolean showYSequence = true;
    boolean showTableTitle = true;
    int horizontalPadding = 40;
    int verticalPadding = 10;
    int columnTitleHorizontalPadding = 40;
    int columnTitleVerticalPadding = 10;
    int minTableWidth = -1;

    /** The paint the table draws everything with. */
    public Paint getPaint() {
        return paint;
    }

    /** How far the table is zoomed; this table does not zoom, so always 1. */
    public float getZoom() {
        return 1f;
    }

    public FontStyle getColumnTitleStyle() {
        return columnTitleStyle;
    }

    /** Background and text colour of each column title; the titles take theirs from the title style, so null. */
    public ICellBackgroundFormat<Column> getColumnCellBackgroundFormat() {
        return null;
    }

    public TableConfig setContentStyle(FontStyle style) {
        contentStyle = style;
        return this;
    }

    public TableConfig setColumnTitleStyle(FontStyle style) {
        columnTitleStyle = style;
        return this;
    }

    public TableConfig setContentGridStyle(LineStyle style) {
        contentGridStyle = style;
        return this;
    }

    public TableConfig setColumnTitleGridStyle(LineStyle style) {
        columnTitleGridStyle = style;
        return this;
    }

    public TableConfig setContentCellBackgroundFormat(BaseCellBackgroundFormat<CellInfo> format) {
        contentCellBackgroundFormat = format;
        return this;
    }

    public TableConfig setColumnTitleBackground(IBackgroundFormat format) {
        columnTitleBackground = format;
        return this;
    }

    /** Show the row of column letters above the column titles. */
    public TableConfig setShowXSequence(boolean show) {
        showXSequence = show;
        return this;
    }

    /** Show the column of row numbers at the left. */
    public TableConfig setShowYSequence(boolean show) {
        showYSequence = show;
        return this;
    }

    public TableConfig setShowTableTitle(boolean show) {
        showTableTitle = show;
        return this;
    }

    public TableConfig setHorizontalPadding(int padding) {
        horizontalPadding = padding;
        return this;
    }

    public TableConfig setVerticalPadding(int padding) {
        verticalPadding = padding;
        return this;
    }

    public TableConfig setColumnTitleHorizontalPadding(int padding) {
        columnTitleHorizontalPadding = padding;
        return this;
    }

    public TableConfig setColumnTitleVerticalPadding(int padding) {
        columnTitleVerticalPadding = padding;
        return this;
    }

    /** Columns widen evenly until the table is at least this wide. */
    public TableConfig setMinTableWidth(int width) {
        minTableWidth = width;
        return this;
    }
}
