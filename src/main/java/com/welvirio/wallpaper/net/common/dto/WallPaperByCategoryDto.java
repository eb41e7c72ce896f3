/*
 * Same paging as the search body: with pageSize 10, the first page is pageIndex 0 and the fourth
 * is pageIndex 3.
 */
package com.welvirio.wallpaper.net.common.dto;

import androidx.annotation.Keep;

import com.welvirio.wallpaper.net.BaseDto;

/**
 * Page pageIndex (from 0) of the wallpapers of one category.
 */
@Keep
public class WallPaperByCategoryDto extends BaseDto {

    private int pageIndex;

    private int pageSize;

    private String category;

    public WallPaperByCategoryDto(int pageIndex, int pageSize, String category) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.category = category;
    }
}
