/*
 * Generic file row that adds a MIME type string to BaseFile's fields.
 */
package com.welvirio.wallpaper.entity.beans;

public class NormalFile extends BaseFile {

    private String mimeType;

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
