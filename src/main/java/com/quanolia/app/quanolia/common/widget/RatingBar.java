/*
 * Draws five stars side by side and fills them to a value from 0 to 5, with partial stars for
 * fractions. The value lives in star: setStar clamps it and requests a redraw, and onDraw paints
 * each grey star then clips a gold copy to its filled fraction. When the view is clickable,
 * touches set whole-star values from the finger position.
 */
package com.quanolia.app.quanolia.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.quanolia.app.quanolia.common.utils.UiTools;

/**
 * 星级显示控件：5 颗星，按 setStar 的分数点亮（可有小数部分）；clickable 时触摸第几颗星就选几分
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private final int starSize;
    private final int starSpacing;
    private float star;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        starSize = UiTools.dipToPx(context, 15);
        starSpacing = UiTools.dipToPx(context, 4);
    }

    public void setStar(float star) {
        // Clamps to 0..5: 7 becomes 5 and -1 becomes 0.
        this.star = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    public float getStar() {
        return star;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable()) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            // Each star takes one star width plus one gap: with 30 px stars and 8 px gaps and no
            // padding, x = 100 gives 100 / 38 = 2, so 3 stars; clamping in setStar keeps positions
            // past either end inside 0..5.
            setStar((int) ((event.getX() - getPaddingLeft()) / (starSize + starSpacing)) + 1);
        }
        // Consuming the down event makes the view receive the moves that follow.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Four gaps between five stars, plus padding; resolveSize shrinks this to the parent's
        // limit.
        int width = STAR_COUNT * starSize + (STAR_COUNT - 1) * starSpacing + getPaddingLeft() + getPaddingRight();
        int height = starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Stars shrink if the view got less height than one star, while the gap stays the same.
        float size = Math.min(starSize, getHeight() - getPaddingTop() - getPaddingBottom());
        float top = getPaddingTop();
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + starSpacing);
            buildStar(left, top, size);
            paint.setColor(Color.parseColor("#DDDDDD"));
            canvas.drawPath(starPath, paint);
            // Fraction of star i to fill: with star = 3.5, stars 0 to 2 get 1, star 3 gets 0.5 and
            // star 4 gets 0.
            float fill = Math.max(0, Math.min(1, star - i));
            if (fill > 0) {
                canvas.save();
                // Clipping to the left part of the star's square paints gold over that fraction
                // only; save and restore drop the clip before the next star.
                canvas.clipRect(left, top, left + size * fill, top + size);
                paint.setColor(Color.parseColor("#FFB300"));
                canvas.drawPath(starPath, paint);
                canvas.restore();
            }
        }
    }

    /**
     * 五角星路径，外接正方形左上角为 (left, top)，边长 size
     */
    private void buildStar(float left, float top, float size) {
        starPath.reset();
        float cx = left + size / 2;
        float cy = top + size / 2;
        float outer = size / 2;
        // Inner corners at 0.4 of the outer radius set how slim the points are.
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            // Ten vertices 36 degrees apart, starting straight up at -90 degrees, alternate
            // between outer tips and inner corners.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
