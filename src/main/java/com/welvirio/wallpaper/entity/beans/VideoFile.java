/*
 * Video row that adds a bucket id and name and a duration to BaseFile's fields. The bucket pair
 * mirrors ImageFile's but is declared separately, since neither class extends the other.
 */
package com.welvirio.wallpaper.entity.beans;

public class VideoFile extends BaseFile {

    private String bucketId;

    private String bucketName;

    /**
     * In milliseconds.
     */
    private long duration;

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

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
