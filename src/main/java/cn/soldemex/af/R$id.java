package cn.soldemex.af;

/**
 * View ids. The ptr_empty_* ids come in layout, image and text triples for the empty, error and
 * loading states. Values are compile-time constants copied into readers.
 */
public final class R$id {
    public static final int beginning = 2131296372;
    public static final int bottomBar = 2131296382;
    public static final int end = 2131296485;
    public static final int item_touch_helper_previous_elevation = 2131296564;
    public static final int middle = 2131296660;
    public static final int multiple = 2131296692;
    public static final int none = 2131296710;
    public static final int ptr_empty_iv_empty = 2131296762;
    public static final int ptr_empty_iv_error = 2131296763;
    public static final int ptr_empty_iv_loading = 2131296764;
    public static final int ptr_empty_layout_empty = 2131296765;
    public static final int ptr_empty_layout_error = 2131296766;
    public static final int ptr_empty_layout_loading = 2131296767;
    public static final int ptr_empty_tv_empty = 2131296768;
    public static final int ptr_empty_tv_error = 2131296769;
    public static final int ptr_empty_tv_loading = 2131296770;
    public static final int single = 2131296827;
    public static final int smContentView = 2131296831;
    public static final int smMenuView = 2131296832;
    public static final int titleBar = 2131296918;

    private R$id() {
    }
}
