/*
 * Wraps one path string in a public, non-final field that receivers can read or overwrite.
 */
package com.welvirio.wallpaper.entity;

/**
 * Posted with the path of an image picked from the gallery, for the local wallpaper list.
 */
public class EventRefresh {
    public String path;

    public EventRefresh(String path) {
        this.path = path;
    }
}
