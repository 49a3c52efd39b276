// Stand-in for SmartTable (com.bin.david.form.core.SmartTable), which no registry serves: a view that draws
// a TableData as a grid (optional title, column letters and row numbers, column titles, then one row per
// object, merged cells where a column asks for it) and scrolls sideways with its fixed columns kept in
// place. Own drawing code written from the app's calls.
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.table.TableData;

import java.util.List;

public class SmartTable<T> extends View {

    private final TableConfig config = new TableConfig();
    private final Paint paint = config.getPaint();
    private final Rect rect = new Rect();
    private TableData<T> tableData;
    private int[] columnWidths = new int[0];
    private int titleHeight;
    private int sequenceHeight;
    private int sequenceWidth;
    private int columnTitleHeight;
    private int rowHeight;
    private int scrollOffset;
    private float lastX;

    public SmartTable(Context context) {
        super(context);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TableConfig getConfig() {
        return config;
    }

    public void setTableData(TableData<T> tableData) {
        this.tableData = tableData;
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    // ---- sizes ----

    private int lineHeight() {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return (int) Math.ceil(metrics.descent - metrics.ascent);
    }

    private void computeSizes() {
        List<Column> columns = tableData.getColumns();
        List<T> rows = tableData.getT();
        columnWidths = new int[columns.size()];
        config.columnTitleStyle.fillPaint(paint);
        columnTitleHeight = lineHeight() + config.columnTitleVerticalPadding * 2;
        titleHeight = config.showTableTitle && tableData.getTableName() != null ? columnTitleHeight : 0;
        sequenceHeight = config.showXSequence ? columnTitleHeight : 0;
        for (int c = 0; c < columns.size(); c++) {
            columnWidths[c] = (int) paint.measureText(columns.get(c).getColumnName()) + config.columnTitleHorizontalPadding * 2;
        }
        config.contentStyle.fillPaint(paint);
        rowHeight = lineHeight() + config.verticalPadding * 2;
        sequenceWidth = config.showYSequence ? (int) paint.measureText(String.valueOf(rows.size())) + config.horizontalPadding * 2 : 0;
        for (int c = 0; c < columns.size(); c++) {
            for (T row : rows) {
                int width = (int) paint.measureText(columns.get(c).format(row)) + config.horizontalPadding * 2;
                columnWidths[c] = Math.max(columnWidths[c], width);
            }
        }
        int total = totalWidth();
        if (config.minTableWidth > total && columnWidths.length > 0) {
            int extra = (config.minTableWidth - total) / columnWidths.length;
            for (int c = 0; c < columnWidths.length; c++) {
                columnWidths[c] += extra;
            }
        }
    }

    private int totalWidth() {
        int width = sequenceWidth;
        for (int columnWidth : columnWidths) {
            width += columnWidth;
        }
        return width;
    }

    private int totalHeight() {
        return titleHeight + sequenceHeight + columnTitleHeight + rowHeight * tableData.getT().size();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (tableData == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        computeSizes();
        setMeasuredDimension(resolveSize(totalWidth(), widthMeasureSpec), resolveSize(totalHeight(), heightMeasureSpec));
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        if (tableData == null) {
            return;
        }
        computeSizes();
        List<Column> columns = tableData.getColumns();
        int top = 0;
        if (titleHeight > 0) {
            config.columnTitleStyle.fillPaint(paint);
            rect.set(0, 0, getWidth(), titleHeight);
            drawText(canvas, tableData.getTableName(), rect);
            top += titleHeight;
        }
        // Scrollable columns first, fixed columns over them.
        for (int pass = 0; pass < 2; pass++) {
            int left = sequenceWidth;
            for (int c = 0; c < columns.size(); c++) {
                boolean fixed = columns.get(c).isFixed() && left <= leftOfFixed(c);
                if (fixed == (pass == 1)) {
                    drawColumn(canvas, c, fixed ? left : left - scrollOffset, top);
                }
                left += columnWidths[c];
            }
        }
        if (sequenceWidth > 0) {
            drawRowNumbers(canvas, top);
        }
    }

    /** Fixed columns keep their place only while all columns left of them are fixed too. */
    private int leftOfFixed(int column) {
        int left = sequenceWidth;
        for (int c = 0; c < column; c++) {
            if (!tableData.getColumns().get(c).isFixed()) {
                return -1;
            }
            left += columnWidths[c];
        }
        return left;
    }

    private void drawColumn(Canvas canvas, int c, int left, int top) {
        Column column = tableData.getColumns().get(c);
        List<T> rows = tableData.getT();
        int right = left + columnWidths[c];
        if (sequenceHeight > 0) {
            config.columnTitleStyle.fillPaint(paint);
            rect.set(left, top, right, top + sequenceHeight);
            drawText(canvas, sequenceName(c), rect);
            drawGrid(canvas, rect, true);
            top += sequenceHeight;
        }
        rect.set(left, top, right, top + columnTitleHeight);
        if (config.columnTitleBackground != null) {
            config.columnTitleBackground.drawBackground(canvas, rect, paint);
        }
        config.columnTitleStyle.fillPaint(paint);
        drawText(canvas, column.getColumnName(), rect);
        drawGrid(canvas, rect, true);
        top += columnTitleHeight;

        int r = 0;
        while (r < rows.size()) {
            String value = column.format(rows.get(r));
            int span = 1;
            while (column.isAutoMerge() && r + span < rows.size() && value.equals(column.format(rows.get(r + span)))) {
                span++;
            }
            rect.set(left, top + r * rowHeight, right, top + (r + span) * rowHeight);
            CellInfo<T> info = new CellInfo<>();
            info.data = rows.get(r);
            info.row = r;
            info.col = c;
            int textColor = 0;
            if (config.contentCellBackgroundFormat != null) {
                config.contentCellBackgroundFormat.drawBackground(canvas, rect, info, paint);
                textColor = config.contentCellBackgroundFormat.getTextColor(info);
            }
            config.contentStyle.fillPaint(paint);
            if (textColor != 0) {
                paint.setColor(textColor);
            }
            drawText(canvas, value, rect);
            drawGrid(canvas, rect, false);
            r += span;
        }
    }

    private void drawRowNumbers(Canvas canvas, int top) {
        int first = top + sequenceHeight + columnTitleHeight;
        config.contentStyle.fillPaint(paint);
        for (int r = 0; r < tableData.getT().size(); r++) {
            rect.set(0, first + r * rowHeight, sequenceWidth, first + (r + 1) * rowHeight);
            drawText(canvas, String.valueOf(r + 1), rect);
            drawGrid(canvas, rect, false);
        }
    }

    private static String sequenceName(int column) {
        StringBuilder name = new StringBuilder();
        for (int n = column; n >= 0; n = n / 26 - 1) {
            name.insert(0, (char) ('A' + n % 26));
        }
        return name.toString();
    }

    private void drawText(Canvas canvas, String text, Rect area) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baseline = area.centerY() - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(text == null ? "" : text, area.centerX(), baseline, paint);
    }

    private void drawGrid(Canvas canvas, Rect area, boolean title) {
        (title ? config.columnTitleGridStyle : config.contentGridStyle).fillPaint(paint);
        canvas.drawRect(area, paint);
    }

    // ---- sideways scrolling ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int maxOffset = tableData == null ? 0 : Math.max(0, totalWidth() - getWidth());
        if (maxOffset == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset = (int) Math.max(0, Math.min(maxOffset, scrollOffset + lastX - event.getX()));
                lastX = event.getX();
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
