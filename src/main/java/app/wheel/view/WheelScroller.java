/*
 * Declares scroll handling for a wheel: it takes MotionEvents, starts a scroll from a distance and
 * a duration, and accepts an Interpolator.
 */
package app.wheel.view;

import android.view.MotionEvent;
import android.view.animation.Interpolator;

public class WheelScroller {


    public boolean onTouchEvent(MotionEvent event) {
        throw null;
    }

    public void startScroll(int dy, int scrollingDuration) {
        throw null;
    }

    public void setInterpolator(Interpolator interpolator) {
        throw null;
    }
}
