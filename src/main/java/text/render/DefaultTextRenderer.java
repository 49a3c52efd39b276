/*
 * Measures and draws column title text for a table using the configuration's shared Paint. Every
 * method refills that paint from the column title style before using it. draw lets the configured
 * cell background format, if there is one, paint the background and supply a text colour. It then
 * scales the text size by the zoom and draws the title centred vertically in the cell.
 */
package text.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.bin.david.form.core.TableConfig;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.bg.ICellBackgroundFormat;

import text.canvas.TextPaintUtils;

/**
 * 文字元素渲染器
 */
public class DefaultTextRenderer implements TextRenderer {

    public DefaultTextRenderer() {
    }

    /**
     * 文字渲染
     *
     * @param canvas   画布
     * @param textItem 文字元素
     * @param rect     绘制区域
     * @param paint    画笔
     */
    private void drawText(Canvas canvas, Column textItem, Rect rect, Paint paint) {
        // Alignment changes only when the column sets one; otherwise the paint keeps its current
        // alignment, which is passed on with the paint to getTextX.
        if (textItem.getTextAlign() != null) paint.setTextAlign(textItem.getTextAlign());
        canvas.drawText(textItem.getColumnName(), TextPaintUtils.getTextX(rect.left, rect.right, paint), TextPaintUtils.getTextBaseline((rect.bottom + rect.top) / 2, paint), paint);
    }

    @Override
    public int measureText(Column textItem, TableConfig context) {
        Paint paint = context.getPaint();
        context.getColumnTitleStyle().fillPaint(paint);

        return (int) paint.measureText(textItem.getColumnName());
    }

    @Override
    public int measureHeight(TableConfig context) {
        Paint paint = context.getPaint();
        context.getColumnTitleStyle().fillPaint(paint);

        return TextPaintUtils.getLineHeightWith(context.getColumnTitleStyle(), context.getPaint());
    }

    @Override
    public void draw(Canvas canvas, Column textItem, Rect rect, TableConfig context) {
        Paint paint = context.getPaint();
        // The background is drawn before fillPaint, so the text uses the title style set
        // afterwards.
        boolean applied = applyDecorator(canvas, textItem, rect, context);

        context.getColumnTitleStyle().fillPaint(paint);
        ICellBackgroundFormat<Column> decorator = context.getColumnCellBackgroundFormat();

        // 按缩放比例调整字号
        paint.setTextSize(paint.getTextSize() * context.getZoom());
        // 装饰器生效且指定了颜色时使用装饰器颜色
        if (applied && decorator.getTextColor(textItem) != 0)
            paint.setColor(decorator.getTextColor(textItem));
        // The size is scaled after fillPaint resets it, so the zoom applies once per draw: a style
        // size of 14 at zoom 1.5 draws at 21.
        drawText(canvas, textItem, rect, paint);
    }

    private boolean hasCustomDecorator = true;

    /**
     * Returns true only when a background format is configured and drawn, and only then does draw
     * take the decorator's text colour.
     */
    public boolean applyDecorator(Canvas canvas, Column textItem, Rect rect, TableConfig context) {
        ICellBackgroundFormat<Column> decorator = context.getColumnCellBackgroundFormat();

        if (!hasCustomDecorator || decorator == null) return false;

        decorator.drawBackground(canvas, rect, textItem, context.getPaint());
        return true;
    }
}
