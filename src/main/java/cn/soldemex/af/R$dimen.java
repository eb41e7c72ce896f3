package cn.soldemex.af;

/**
 * Compile-time constants: classes reading them need rebuilding after a change.
 */
public final class R$dimen {
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165342;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165343;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165344;

    private R$dimen() {
    }
}
