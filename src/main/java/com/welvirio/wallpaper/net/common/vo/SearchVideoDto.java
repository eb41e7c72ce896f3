/*
 * Carries the parameters of a video search, which are a page index and size, a keyword and a
 * province. They are set through the constructor and can be changed later through chained setters.
 */
package com.welvirio.wallpaper.net.common.vo;

import androidx.annotation.Keep;

import com.welvirio.wallpaper.net.BaseDto;

@Keep
public class SearchVideoDto extends BaseDto {
    private int pageIndex;
    private int pageSize = 20;
    private String keyword;
    private String province;
    /**
     * The fourth argument, spelled provice, is the value that fills the province field.
     */
    public SearchVideoDto(int pageIndex, int pageSize, String keyword, String provice){
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.keyword = keyword;
        this.province = provice;
    }

    public SearchVideoDto setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SearchVideoDto setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

    public SearchVideoDto setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public SearchVideoDto setProvince(String province) {
        this.province = province;
        return this;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getProvince() {
        return province;
    }
}
