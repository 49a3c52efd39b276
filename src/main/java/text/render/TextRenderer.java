package text.render;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.bin.david.form.core.TableConfig;
import com.bin.david.form.data.column.Column;

/**
 * 文字元素渲染器接口
 */
public interface TextRenderer {

    /**
     * 测量文字元素宽度
     */
    int measureText(Column textItem, TableConfig context);

    /**
     * 测量文字元素高度
     */
    int measureHeight(TableConfig context);

    /**
     * 绘制文字元素
     */
    void draw(Canvas canvas, Column textItem, Rect rect, TableConfig context);
}
