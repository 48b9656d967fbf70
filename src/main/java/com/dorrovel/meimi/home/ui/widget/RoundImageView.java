/*
 * Clips an ImageView's drawing to a path that onDraw rebuilds on every draw from the current size
 * and type, so a size change or a setType call takes effect on the next draw.
 */
package com.dorrovel.meimi.home.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image clipped to a shape: type 0 rounded corners (the default), type 1 a circle.
 */
public class RoundImageView extends ImageView {

    private int type;
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        if (type == 1) {
            // The circle is centred and sized to the shorter side; a 200×100 view, for example,
            // gets radius 50 at (100, 50).
            path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        } else {
            // The corner radius is 8 dp, e.g. 24 pixels at density 3.
            float r = 8 * getResources().getDisplayMetrics().density;
            path.addRoundRect(rect, r, r, Path.Direction.CW);
        }
        // save and restore keep the clip from reaching anything drawn on this canvas after this
        // view.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
