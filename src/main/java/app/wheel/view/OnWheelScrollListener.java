package app.wheel.view;

import cn.soldemex.af.view.wheelview.WheelView;

/**
 * Wheel scrolled listener interface.
 */
public interface OnWheelScrollListener {

    /**
     * Receives the WheelView that scrolled and an offset.
     */
    void onScrolled(WheelView v, int offset);
}
