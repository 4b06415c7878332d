// Stand-in for the Baidu map and location SDK (not served here; a map service and a GPS device besides), see README.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's MapView (not served; a map service): child 0 is a plain map that draws
 * the markers around the status's centre and reports taps as points; child 1 is the logo.
 */
public class MapView extends FrameLayout {
    private final BaiduMap map;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View surface = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                canvas.drawColor(Color.rgb(0xE8, 0xF0, 0xE0));
                for (MarkerOptions m : map.markers) {
                    float[] p = toPixels(m.position);
                    canvas.drawBitmap(m.icon.bitmap, p[0] - m.icon.bitmap.getWidth() / 2f, p[1] - m.icon.bitmap.getHeight(), null);
                }
            }

            @Override
            public boolean onTouchEvent(MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_UP && map.clickListener != null) {
                    double s = degreesPerPixel();
                    map.clickListener.onMapClick(new LatLng(map.status.target.latitude - (e.getY() - getHeight() / 2f) * s,
                            map.status.target.longitude + (e.getX() - getWidth() / 2f) * s));
                }
                return true;
            }
        };
        map = new BaiduMap(surface);
        addView(surface);
        TextView logo = new TextView(context);
        logo.setText("map");
        addView(logo);
    }

    private double degreesPerPixel() {
        return 360 / (256 * Math.pow(2, map.status.zoom));
    }

    private float[] toPixels(LatLng p) {
        double s = degreesPerPixel();
        return new float[]{(float) (getWidth() / 2f + (p.longitude - map.status.target.longitude) / s),
                (float) (getHeight() / 2f - (p.latitude - map.status.target.latitude) / s)};
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showScaleControl(boolean show) {
    }

    public void showZoomControls(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
