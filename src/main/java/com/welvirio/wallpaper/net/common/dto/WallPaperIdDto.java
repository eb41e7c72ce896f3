/*
 * Names one wallpaper by its string id, for calls that act on a single wallpaper.
 */
package com.welvirio.wallpaper.net.common.dto;

import androidx.annotation.Keep;

import com.welvirio.wallpaper.net.BaseDto;

@Keep
public class WallPaperIdDto extends BaseDto {

    private String id;

    public WallPaperIdDto(String id) {
        this.id = id;
    }
}
