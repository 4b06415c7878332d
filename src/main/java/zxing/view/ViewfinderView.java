/*
 * Draws the scanner overlay. On each onDraw it recomputes a centred square three fifths of the
 * shorter side and shades the four strips around it. It then draws a 4-pixel line at lineTop,
 * moves it down 6 pixels, and schedules a redraw of just the square 20 ms later, so the line keeps
 * sweeping while the view is shown.
 */
package zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Darkens the preview around a centred square frame and draws a moving scan line inside it.
 */
public class ViewfinderView extends View {

    public final Paint paint = new Paint();
    public final Rect frame = new Rect();
    public int lineTop;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Redraws the frame.
     */
    public void drawViewfinder() {
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // For example, a 1080x1920 view gives side = 1080*3/5 = 648 and frame = (216, 636, 864,
        // 1284).
        int side = Math.min(width, height) * 3 / 5;
        frame.set((width - side) / 2, (height - side) / 2, (width + side) / 2, (height + side) / 2);
        paint.setColor(0x60000000);
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);
        paint.setColor(0xFF2E9E5B);
        // Wraps the line back to the top once it would leave the frame, including on the first
        // draw, when lineTop is still 0 and so above the frame.
        if (lineTop < frame.top || lineTop > frame.bottom - 4) {
            lineTop = frame.top;
        }
        canvas.drawRect(frame.left, lineTop, frame.right, lineTop + 4, paint);
        lineTop += 6;
        // Only the square is invalidated, so each tick redraws just the part where the line moves.
        postInvalidateDelayed(20L, frame.left, frame.top, frame.right, frame.bottom);
    }
}
