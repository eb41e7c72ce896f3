/*
 * Audio row that adds a duration to the fields BaseFile holds.
 */
package com.welvirio.wallpaper.entity.beans;

public class AudioFile extends BaseFile {

    /**
     * In milliseconds.
     */
    private long duration;

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
