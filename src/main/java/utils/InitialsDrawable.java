/*
 * ShapeDrawable that fills its shape with the builder's colour and draws the builder's text over
 * it in white, centred. The text size and position are worked out from the bounds each time it
 * draws.
 */
package utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;

/**
 * A coloured shape with a short text, such as initials, drawn centred in it.
 */
public final class InitialsDrawable extends ShapeDrawable {

    public final String text;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public InitialsDrawable(Builder builder) {
        super(builder.shape);
        getPaint().setColor(builder.color);
        text = builder.text;
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(builder.font);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = getBounds();
        // The text size is half the shorter side: bounds of 96x64 give a size of 32.
        textPaint.setTextSize(Math.min(bounds.width(), bounds.height()) / 2f);
        // ascent is negative, so with ascent -30 and descent 8 the baseline goes 11 below the
        // centre, which centres the glyphs vertically.
        float y = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, bounds.exactCenterX(), y, textPaint);
    }

    public static final class Builder {
        public Typeface font;
        public Shape shape;
        public int color;
        public String text;
    }
}
