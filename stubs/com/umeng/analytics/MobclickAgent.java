package com.umeng.analytics;

// Stand-in for Umeng analytics (com.umeng.umsdk:asms), which is not served: it does nothing.

public class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
