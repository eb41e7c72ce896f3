package cn.soldemex.af.view.wheelview;

// Stand-in for the maker's wheel picker view (not public): the code only names the type.

import android.content.Context;
import android.view.View;

public class WheelView extends View {

    public WheelView(Context context) {
        super(context);
    }
}
