package text.render;

import android.graphics.Canvas;
import android.graphics.Rect;

import text.context.RenderContext;
import text.model.TextItem;

/**
 * 文字元素渲染器接口
 */
public interface TextRenderer {

    /**
     * 测量文字元素宽度
     */
    int measureText(TextItem textItem, RenderContext context);

    /**
     * 测量文字元素高度
     */
    int measureHeight(RenderContext context);

    /**
     * 绘制文字元素
     */
    void draw(Canvas canvas, TextItem textItem, Rect rect, RenderContext context);
}
