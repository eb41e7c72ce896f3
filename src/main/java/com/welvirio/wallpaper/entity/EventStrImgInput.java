/*
 * Holds everything in a single public, non-final String field set by the constructor.
 */
package com.welvirio.wallpaper.entity;

/**
 * Posted by the Wi-Fi (FTP) import with the paths of the files received so far.
 */
public class EventStrImgInput {
    public String path;

    public EventStrImgInput(String path) {
        this.path = path;
    }
}
