/*
 * Declares wheel item layout: reset, the first and last views, and layoutItem, which takes a
 * LinearLayout, an index and an IndexRange and returns an int.
 */
package app.wheel.view;

import android.view.View;
import android.widget.LinearLayout;

public class WheelLayoutHelper {

    public void reset() {
        throw null;
    }

    public View getFirstView() {
        throw null;
    }

    public View getLastView() {
        throw null;
    }

    public int layoutItem(LinearLayout layout, int index, IndexRange range) {
        throw null;
    }
}
