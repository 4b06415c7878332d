/*
 * Converts bitmaps into round drawables and any drawable into a bitmap. A non-bitmap drawable is
 * rendered onto a new canvas at its intrinsic size.
 */
package com.yn.shianzhuli.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

/**
 * Round pictures for logos.
 */
public class CircleDrawableUtils {

    public static Drawable getCircleDrawable(Context context, Bitmap bitmap) {
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
        // Rounds the corners by half the smaller side, so a non-square bitmap is shown as a
        // centred circle.
        drawable.setCircular(true);
        return drawable;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable already holds a bitmap, so that bitmap is returned without drawing.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Bitmap.createBitmap throws for a width or height of zero or less, so a drawable without
        // intrinsic size, which reports -1, fails here.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds must cover the whole bitmap before draw, or the drawable paints at whatever
        // bounds it had before.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
