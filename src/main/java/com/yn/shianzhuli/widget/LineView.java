/*
 * Draws a polyline chart in a text-size grid. The chart area leaves three text heights of margin
 * left and right, two above for the unit, and two below for the x labels. setData and setUni store
 * new values and request a redraw, and onDraw scales each value between the range's minimum and
 * maximum to place its point.
 */
package com.yn.shianzhuli.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.yn.shianzhuli.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Line chart: one point per value, scaled between the smallest value (or 0) and the largest, with
 * the x labels under the points and the unit in the top left corner.
 */
public class LineView extends View {
    /**
     * The x labels, matched to values by index; a value without a label draws an empty label.
     */
    public List<String> mXList = new ArrayList<>();
    public List<Float> mYList = new ArrayList<>();
    public String mUni = "";
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(10 * getResources().getDisplayMetrics().density);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Keeps the caller's lists rather than copying them, so later changes to them show on the next
     * redraw.
     */
    public void setData(List<String> xList, List<Float> yList) {
        mXList = xList;
        mYList = yList;
        invalidate();
    }

    public void setUni(String uni) {
        mUni = uni;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // max and min start at 0, so the range always includes 0: values 5 and 10 give a range of
        // 0 to 10, and -2 and 4 give -2 to 4.
        float t = mPaint.getTextSize(), w = getWidth() - 6 * t, h = getHeight() - 4 * t, max = 0, min = 0, px = 0, py = 0;
        for (Float y : mYList) {
            max = Math.max(max, y);
            min = Math.min(min, y);
        }
        mPaint.setColor(getResources().getColor(R.color.black_33));
        // The unit is drawn centred at x = 3t on the first line, above the chart area that starts
        // at 2t.
        canvas.drawText(mUni, 3 * t, t, mPaint);
        for (int i = 0; i < mYList.size(); i++) {
            // For example, with three values x is 3t, 3t+w/2 and 3t+w. A value equal to max is
            // drawn at y = 2t and one equal to min at 2t+h. The two Math.max guards keep a single
            // point or an all-equal set from dividing by zero.
            float x = 3 * t + w * i / Math.max(mYList.size() - 1, 1), y = 2 * t + h * (max - mYList.get(i)) / Math.max(max - min, 1e-6f);
            mPaint.setColor(getResources().getColor(R.color.black_33));
            // Each label is centred under its point on a baseline half a text height above the
            // bottom edge.
            canvas.drawText(i < mXList.size() ? mXList.get(i) : "", x, getHeight() - t / 2, mPaint);
            mPaint.setColor(getResources().getColor(R.color.color_code));
            // The first point only sets px and py, and each later point is joined to the one
            // before it.
            if (i > 0) {
                canvas.drawLine(px, py, x, y, mPaint);
            }
            px = x;
            py = y;
        }
    }
}
