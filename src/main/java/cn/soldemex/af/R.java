package cn.soldemex.af;

public final class R {
    /**
     * Attribute ids for this package. R.styleable arrays repeat these same numbers, so a change here
     * must be matched there. Being compile-time constants, the values are copied into every class that
     * reads them; those classes must be rebuilt after a change.
     */
    public static final class attr {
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
         * These four are the RecyclerView attributes, at indices 8 to 11 of R.styleable.RecyclerView.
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
        private attr() {
        }
    }

    /**
     * Compile-time constants: classes reading them need rebuilding after a change.
     */
    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165342;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165343;
        public static final int item_touch_helper_swipe_escape_velocity = 2131165344;

        private dimen() {
        }
    }

    /**
     * View ids. The ptr_empty_* ids come in layout, image and text triples for the empty, error and
     * loading states. Values are compile-time constants copied into readers.
     */
    public static final class id {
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

        private id() {
        }
    }

    /**
     * Each int[] lists the attribute ids one view reads, in ascending order. Each Name_attr constant
     * is that attribute's position in the Name array. It is the index to use on the TypedArray that
     * obtainStyledAttributes returns for that array.
     */
    public static final class styleable {
        /**
         * An index must match the array of the same name below. If an array is reordered without
         * renumbering its constants, the wrong attribute is read.
         */
        public static final int FilterTabHost_af_tabLayout = 0;
        public static final int FlowLayout_android_choiceMode = 6;
        public static final int FlowLayout_android_divider = 4;
        public static final int FlowLayout_android_dividerHeight = 5;
        public static final int FlowLayout_android_dividerPadding = 8;
        public static final int FlowLayout_android_gravity = 0;
        public static final int FlowLayout_android_horizontalSpacing = 1;
        public static final int FlowLayout_android_numColumns = 3;
        public static final int FlowLayout_android_showDividers = 7;
        public static final int FlowLayout_android_verticalSpacing = 2;
        public static final int FlowLayout_fl_choiceMode = 9;
        public static final int FlowLayout_fl_columns = 10;
        public static final int FlowLayout_fl_gridRatio = 11;
        public static final int FlowLayout_fl_hDivider = 12;
        public static final int FlowLayout_fl_hDividerPadding = 13;
        public static final int FlowLayout_fl_hDividerShow = 14;
        public static final int FlowLayout_fl_hDividerWidth = 15;
        public static final int FlowLayout_fl_hSpacing = 16;
        public static final int FlowLayout_fl_vDivider = 17;
        public static final int FlowLayout_fl_vDividerHeight = 18;
        public static final int FlowLayout_fl_vDividerPadding = 19;
        public static final int FlowLayout_fl_vDividerShow = 20;
        public static final int FlowLayout_fl_vSpacing = 21;
        public static final int FlowLayout_itemSpacing = 22;
        public static final int FlowLayout_lineSpacing = 23;
        public static final int PagerSlidingTabStrip_pstsDividerColor = 0;
        public static final int PagerSlidingTabStrip_pstsDividerPadding = 1;
        public static final int PagerSlidingTabStrip_pstsIndicatorColor = 2;
        public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 3;
        public static final int PagerSlidingTabStrip_pstsOneScreenTabs = 4;
        public static final int PagerSlidingTabStrip_pstsScrollOffset = 5;
        public static final int PagerSlidingTabStrip_pstsSelectedTextColor = 6;
        public static final int PagerSlidingTabStrip_pstsShouldExpand = 7;
        public static final int PagerSlidingTabStrip_pstsTabBackground = 8;
        public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 9;
        public static final int PagerSlidingTabStrip_pstsTextAllCaps = 10;
        public static final int PagerSlidingTabStrip_pstsUnderlineColor = 11;
        public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 12;
        public static final int Preference_android_drawableRight = 2;
        public static final int Preference_android_icon = 0;
        public static final int Preference_android_key = 3;
        public static final int Preference_android_persistent = 1;
        public static final int RatioImageView_af_ratio = 0;
        public static final int RecyclerView_android_clipToPadding = 1;
        public static final int RecyclerView_android_descendantFocusability = 2;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 3;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static final int RecyclerView_layoutManager = 8;
        public static final int RecyclerView_reverseLayout = 9;
        public static final int RecyclerView_spanCount = 10;
        public static final int RecyclerView_stackFromEnd = 11;
        public static final int RefreshLayout_ptr_autoLoad = 0;
        public static final int RefreshLayout_ptr_content = 1;
        public static final int RefreshLayout_ptr_empty = 2;
        public static final int RotateTextView_af_degree = 0;
        public static final int RoundButton_af_borderColor = 1;
        public static final int RoundButton_af_borderWidth = 2;
        public static final int RoundButton_android_radius = 0;
        public static final int RoundImageView_af_borderColor = 1;
        public static final int RoundImageView_af_borderWidth = 2;
        public static final int RoundImageView_af_circle = 3;
        public static final int RoundImageView_af_pressColor = 4;
        public static final int RoundImageView_android_radius = 0;
        public static final int RoundMaskView_af_borderColor = 1;
        public static final int RoundMaskView_af_borderWidth = 2;
        public static final int RoundMaskView_android_radius = 0;
        public static final int ScrollLayout_af_debug = 0;
        public static final int ScrollLayout_af_snapVelocity = 1;
        public static final int SwipeMenu_anim_duration = 0;
        public static final int TableContainer_af_edgeColor = 1;
        public static final int TableContainer_android_fadingEdgeLength = 0;
        /**
         * Indices are per array: fl_columns is 10 in FlowLayout but 2 here. Both point to 2130968989.
         */
        public static final int TableContainer_fl_columns = 2;
        public static final int TableContainer_fl_hDivider = 3;
        public static final int TableContainer_fl_hDividerPadding = 4;
        public static final int TableContainer_fl_hDividerShow = 5;
        public static final int TableContainer_fl_hDividerWidth = 6;
        public static final int TableContainer_fl_hSpacing = 7;
        public static final int TableContainer_fl_vDivider = 8;
        public static final int TableContainer_fl_vDividerHeight = 9;
        public static final int TableContainer_fl_vDividerPadding = 10;
        public static final int TableContainer_fl_vDividerShow = 11;
        public static final int TableContainer_fl_vSpacing = 12;
        public static final int TableView_android_gravity = 0;
        public static final int TableView_android_horizontalSpacing = 1;
        public static final int TableView_android_numColumns = 3;
        public static final int TableView_android_verticalSpacing = 2;
        public static final int ViewPagerV4_af_disableWipe = 0;
        /**
         * These are filled in the static block, not at declaration. Unlike the int fields, they are
         * read at run time rather than copied into callers.
         */
        public static final int[] FilterTabHost;
        public static final int[] FlowLayout;
        public static final int[] PagerSlidingTabStrip;
        public static final int[] Preference;
        public static final int[] RatioImageView;
        public static final int[] RecyclerView;
        public static final int[] RefreshLayout;
        public static final int[] RotateTextView;
        public static final int[] RoundButton;
        public static final int[] RoundImageView;
        public static final int[] RoundMaskView;
        public static final int[] ScrollLayout;
        public static final int[] SwipeMenu;
        public static final int[] TableContainer;
        public static final int[] TableView;
        public static final int[] ViewPagerV4;

        static {
            // Example: RoundMaskView_af_borderColor = 1 selects 2130968616, which equals
            // R.attr.af_borderColor. Index 0 holds the android_radius entry.
            RoundMaskView = new int[]{16843176, 2130968616, 2130968617};
            FilterTabHost = new int[]{2130968626};
            // 24 entries, indices 0 to 23. The nine android_ attributes have the smallest ids and take
            // 0 to 8. fl_choiceMode at 9 is 2130968988, matching R.attr.fl_choiceMode.
            FlowLayout = new int[]{16842927, 16843028, 16843029, 16843032, 16843049, 16843050, 16843051, 16843561, 16843562, 2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969112, 2130969204};
            PagerSlidingTabStrip = new int[]{2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390};
            Preference = new int[]{16842754, 16842765, 16843120, 16843240};
            RatioImageView = new int[]{2130968624};
            // Indices 3 to 7 are the fastScroll entries. layoutManager at 8 is 2130969129, matching
            // R.attr.layoutManager.
            RecyclerView = new int[]{16842948, 16842987, 16842993, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970, 2130969129, 2130969416, 2130969465, 2130969541};
            RefreshLayout = new int[]{2130969391, 2130969392, 2130969393};
            RotateTextView = new int[]{2130968620};
            RoundButton = new int[]{16843176, 2130968616, 2130968617};
            // This is the RoundButton set plus af_circle at 3 and af_pressColor at 4.
            RoundImageView = new int[]{16843176, 2130968616, 2130968617, 2130968618, 2130968623};
            ScrollLayout = new int[]{2130968619, 2130968625};
            SwipeMenu = new int[]{2130968635};
            TableContainer = new int[]{16842976, 2130968622, 2130968989, 2130968991, 2130968992, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000};
            // These are FlowLayout's first four ids, so TableView and FlowLayout indices agree for
            // gravity through numColumns.
            TableView = new int[]{16842927, 16843028, 16843029, 16843032};
            ViewPagerV4 = new int[]{2130968621};
        }

        private styleable() {
        }
    }
}
