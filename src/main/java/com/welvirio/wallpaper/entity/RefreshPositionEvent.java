package com.welvirio.wallpaper.entity;

/**
 * Posted once the location permissions have been granted.
 */
public class RefreshPositionEvent {
}
