/*
 * Links one poster url to a scenic spot id. It implements Serializable so instances can go through
 * Java serialization, and its setters return this for chaining.
 */
package com.welvirio.wallpaper.net.common.vo;

import java.io.Serializable;

public class ScenicSpotPosterVO implements Serializable {

    private long id;

    private long scenicSpotId;

    private String url;

    public long getId() {
        return id;
    }

    public long getScenicSpotId() {
        return scenicSpotId;
    }

    public String getUrl() {
        return url;
    }

    public ScenicSpotPosterVO setId(long id) {
        this.id = id;
        return this;
    }

    public ScenicSpotPosterVO setScenicSpotId(long scenicSpotId) {
        this.scenicSpotId = scenicSpotId;
        return this;
    }

    public ScenicSpotPosterVO setUrl(String url) {
        this.url = url;
        return this;
    }
}
