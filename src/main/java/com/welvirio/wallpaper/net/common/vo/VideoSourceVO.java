/*
 * Describes one video by its title, province, thumbnail and video urls and a vip flag, with
 * setters that return this for chaining.
 */
package com.welvirio.wallpaper.net.common.vo;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class VideoSourceVO implements Serializable {
    /**
     * A primitive boolean, so a flag that was never set reads as false.
     */
    private boolean vip;
    private String province;
    private String thumbUrl;
    private String title;
    private String videoUrl;

    public String getProvince() {
        return province;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isVip() {
        return vip;
    }

    public VideoSourceVO setProvince(String province) {
        this.province = province;
        return this;
    }

    public VideoSourceVO setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
        return this;
    }

    public VideoSourceVO setTitle(String title) {
        this.title = title;
        return this;
    }

    public VideoSourceVO setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
        return this;
    }

    public VideoSourceVO setVip(boolean vip) {
        this.vip = vip;
        return this;
    }
}
