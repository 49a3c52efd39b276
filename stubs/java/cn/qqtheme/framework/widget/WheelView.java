// Stand-in for AndroidPicker 1.5 (cn.qqtheme.framework.widget.WheelView), which no registry serves: a
// vertical wheel of text items; dragging it moves the selection, which snaps to the middle row and is
// reported to its listener. Own drawing and touch code.
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

    /** Listens for the selection of a wheel. */
    public interface OnItemSelectListener {
        void onSelected(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> items = new ArrayList<>();
    private String label = "";
    private int selectedIndex;
    private int offset = 3;
    private float lineSpaceMultiplier = 2.5f;
    private int textColor = 0xff0288ce;
    private int dividerColor = 0xff83cde6;
    private boolean cycleDisable = true;
    /** Height of one row in pixels, set when the text size is. */
    private float itemHeight;
    private float dragOffset;
    private float lastY;
    private OnItemSelectListener listener;

    public WheelView(Context context) {
        super(context);
        setTextSize(16);
    }

    public void setItems(List<String> items, int index) {
        this.items.clear();
        this.items.addAll(items);
        selectedIndex = Math.max(0, Math.min(index, items.size() - 1));
        dragOffset = 0;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        invalidate();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public String getSelectedItem() {
        return items.isEmpty() ? "" : items.get(selectedIndex);
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public void setTextSize(float sp) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        updateItemHeight();
    }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setOffset(int offset) {
        this.offset = Math.max(1, offset);
        requestLayout();
    }

    public void setLineSpaceMultiplier(float multiplier) {
        lineSpaceMultiplier = Math.max(1f, multiplier);
        updateItemHeight();
    }

    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
        invalidate();
    }

    private void updateItemHeight() {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        itemHeight = (metrics.descent - metrics.ascent) * lineSpaceMultiplier;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(itemHeight * (offset * 2 + 1));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        float centerY = getHeight() / 2f;
        paint.setColor(dividerColor);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baseline = -(metrics.ascent + metrics.descent) / 2;
        for (int row = -offset - 1; row <= offset + 1; row++) {
            int index = selectedIndex + row;
            if (index < 0 || index >= items.size()) {
                if (cycleDisable) {
                    continue;
                }
                index = ((index % items.size()) + items.size()) % items.size();
            }
            float y = centerY + row * itemHeight + dragOffset;
            float distance = Math.abs(y - centerY) / (itemHeight * (offset + 1));
            paint.setColor(textColor);
            paint.setAlpha((int) (255 * Math.max(0.15f, 1f - distance)));
            String text = items.get(index) + (row == 0 ? label : "");
            canvas.drawText(text, (getWidth() - paint.measureText(text)) / 2, y + baseline, paint);
        }
        paint.setAlpha(255);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                // Whole rows dragged past the middle move the selection.
                while (dragOffset > itemHeight / 2 && canMove(-1)) {
                    moveSelection(-1);
                    dragOffset -= itemHeight;
                }
                while (dragOffset < -itemHeight / 2 && canMove(1)) {
                    moveSelection(1);
                    dragOffset += itemHeight;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                invalidate();
                if (listener != null) {
                    listener.onSelected(selectedIndex);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private boolean canMove(int step) {
        return !cycleDisable || (selectedIndex + step >= 0 && selectedIndex + step < items.size());
    }

    private void moveSelection(int step) {
        selectedIndex = ((selectedIndex + step) % items.size() + items.size()) % items.size();
    }
}
