/*
 * Gson writes each field as it stands. With pageSize 20, pageIndex 2 asks for matches 40 to 59.
 */
package com.welvirio.wallpaper.net.common.dto;

import androidx.annotation.Keep;

import com.welvirio.wallpaper.net.BaseDto;

/**
 * Page pageIndex (from 0) of the wallpapers whose names, keywords or categories contain keyword.
 */
@Keep
public class SearchWallPaperDto extends BaseDto {

    private int pageIndex;

    private int pageSize;

    private String keyword;

    public SearchWallPaperDto(int pageIndex, int pageSize, String keyword) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.keyword = keyword;
    }
}
