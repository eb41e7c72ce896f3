package com.welvirio.wallpaper.entity;

/**
 * Posted with the path of an image received through the Wi-Fi (FTP) import.
 */
public class EventStrImgInput {
    public String path;

    public EventStrImgInput(String path) {
        this.path = path;
    }
}
