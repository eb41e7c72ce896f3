/*
 * Image row that adds the MediaStore bucket id and bucket name, plus an orientation value, to
 * BaseFile's fields.
 */
package com.welvirio.wallpaper.entity.beans;

public class ImageFile extends BaseFile {

    private String bucketId;

    private String bucketName;

    private int orientation;

    public String getBucketId() {
        return bucketId;
    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    /**
     * Stored as given, with no range check.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
