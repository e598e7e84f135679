// Stand-in for com.romandanylyk pageindicatorview's com.rd.PageIndicatorView (not served for the
// support library), written for this project: a row of setCount dots, the setSelection one
// filled and larger, the others dimmed.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private int count;
    private int selection;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        // Layout attributes such as piv_count or piv_radius are ignored in this stub, unlike the
        // library. Dot size, spacing and colours are fixed.
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 4 * density;
        spacing = 8 * density;
    }

    public void setCount(int count) {
        this.count = Math.max(0, count);
        setSelection(selection);
        requestLayout();
    }

    /** Marks the dot at this index; an index outside the dots is brought to the nearest one. */
    public void setSelection(int selection) {
        this.selection = Math.max(0, Math.min(selection, count - 1));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = Math.round(count * 2 * radius + Math.max(0, count - 1) * spacing)
                + getPaddingLeft() + getPaddingRight();
        int height = Math.round(2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float rowWidth = count * 2 * radius + Math.max(0, count - 1) * spacing;
        float x = (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2
                + getPaddingLeft() + radius;
        float y = (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f + getPaddingTop();
        for (int i = 0; i < count; i++) {
            boolean selected = i == selection;
            paint.setColor(selected ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(x, y, selected ? radius : radius * 0.7f, paint);
            x += 2 * radius + spacing;
        }
    }
}
