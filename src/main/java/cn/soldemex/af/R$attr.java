package cn.soldemex.af;

/**
 * Attribute ids for this package. R$styleable arrays repeat these same numbers, so a change here
 * must be matched there. Being compile-time constants, the values are copied into every class that
 * reads them; those classes must be rebuilt after a change.
 */
public final class R$attr {
    /**
     * RoundButton, RoundImageView and RoundMaskView all read af_borderColor and af_borderWidth,
     * and each lists them at indices 1 and 2.
     */
    public static final int af_borderColor = 2130968616;
    public static final int af_borderWidth = 2130968617;
    public static final int af_circle = 2130968618;
    public static final int af_debug = 2130968619;
    public static final int af_degree = 2130968620;
    public static final int af_disableWipe = 2130968621;
    public static final int af_edgeColor = 2130968622;
    public static final int af_pressColor = 2130968623;
    public static final int af_ratio = 2130968624;
    public static final int af_snapVelocity = 2130968625;
    public static final int af_tabLayout = 2130968626;
    public static final int anim_duration = 2130968635;
    public static final int fl_choiceMode = 2130968988;
    public static final int fl_columns = 2130968989;
    public static final int fl_gridRatio = 2130968990;
    public static final int fl_hDivider = 2130968991;
    public static final int fl_hDividerPadding = 2130968992;
    public static final int fl_hDividerShow = 2130968993;
    public static final int fl_hDividerWidth = 2130968994;
    public static final int fl_hSpacing = 2130968995;
    public static final int fl_vDivider = 2130968996;
    public static final int fl_vDividerHeight = 2130968997;
    public static final int fl_vDividerPadding = 2130968998;
    public static final int fl_vDividerShow = 2130968999;
    public static final int fl_vSpacing = 2130969000;
    /**
     * These four are the RecyclerView attributes, at indices 8 to 11 of R$styleable.RecyclerView.
     */
    public static final int layoutManager = 2130969129;
    public static final int pstsDividerColor = 2130969378;
    public static final int pstsDividerPadding = 2130969379;
    public static final int pstsIndicatorColor = 2130969380;
    public static final int pstsIndicatorHeight = 2130969381;
    public static final int pstsOneScreenTabs = 2130969382;
    public static final int pstsScrollOffset = 2130969383;
    public static final int pstsSelectedTextColor = 2130969384;
    public static final int pstsShouldExpand = 2130969385;
    public static final int pstsTabBackground = 2130969386;
    public static final int pstsTabPaddingLeftRight = 2130969387;
    public static final int pstsTextAllCaps = 2130969388;
    public static final int pstsUnderlineColor = 2130969389;
    public static final int pstsUnderlineHeight = 2130969390;
    public static final int ptr_autoLoad = 2130969391;
    public static final int ptr_content = 2130969392;
    public static final int ptr_empty = 2130969393;
    public static final int reverseLayout = 2130969416;
    public static final int spanCount = 2130969465;
    public static final int stackFromEnd = 2130969541;

    /**
     * Holds constants only, so it cannot be instantiated.
     */
    private R$attr() {
    }
}
