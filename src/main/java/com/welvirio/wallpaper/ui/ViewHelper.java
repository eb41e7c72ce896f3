/*
 * Builds a new AdControl on each call and shows an ad in the given container, for places that have
 * no adControl of their own.
 */
package com.welvirio.wallpaper.ui;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import common.core.app.AdControl;

/**
 * Fills a screen's ad slot the way the activities do with their own adControl.
 */
public class ViewHelper {

    public static void attach(ViewGroup container, FragmentActivity activity) {
        new AdControl().showAd(container, activity);
    }
}
