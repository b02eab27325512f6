/*
 * Wraps another Drawable and reports the width and height given at construction as its intrinsic
 * size, replacing whatever size the wrapped drawable would report.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.appcompat.graphics.drawable.DrawableWrapperCompat;

public final class SizedDrawable extends DrawableWrapperCompat {
    public final int width;
    public final int height;

    public SizedDrawable(Drawable inner, int width, int height) {
        super(inner);
        this.width = width;
        this.height = height;
    }

    @Override public int getIntrinsicWidth() { return width; }
    @Override public int getIntrinsicHeight() { return height; }
}
