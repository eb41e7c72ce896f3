/*
 * Declares drawing onto a Canvas, reporting a width and a height, and choosing an int index
 * through setPosition.
 */
package app.wheel;

import android.graphics.Canvas;

public class ViewDrawer {

    public void onDraw(Canvas canvas) {
        throw null;
    }

    public int getWidth() {
        throw null;
    }

    public int getHeight() {
        throw null;
    }

    public void setPosition(int index) {
        throw null;
    }
}
