/*
 * Shared fields for every file type. ImageFile, VideoFile, AudioFile and NormalFile extend it and
 * add their own columns. Values are filled one setter at a time, so any field never set keeps its
 * zero or null default.
 */
package com.welvirio.wallpaper.entity.beans;

/**
 * One MediaStore row: id, title, absolute path, size in bytes and DATE_ADDED in seconds.
 */
public class BaseFile {

    private long id;

    private String name;

    private String path;

    private long size;

    private long date;

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
