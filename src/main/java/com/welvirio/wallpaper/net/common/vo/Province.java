/*
 * Describes a province as a mutable bean: ids, names, a code, a picture reference, a description,
 * a scenic count and a popular flag. Every setter returns this, so a Province can be filled in one
 * chained expression such as new Province().setId(1).setName(n).
 */
package com.welvirio.wallpaper.net.common.vo;

public class Province {

    private long id;

    private String name;

    private String shortName;

    /**
     * Held as a primitive long, so a value that was never set reads as 0 rather than null.
     */
    private long countryId;

    private String code;

    private String picimage;

    private String description;

    private int scenicCount;

    private boolean popular;

    public String getCode() {
        return code;
    }

    public long getCountryId() {
        return countryId;
    }

    public String getDescription() {
        return description;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicimage() {
        return picimage;
    }

    public int getScenicCount() {
        return scenicCount;
    }

    public String getShortName() {
        return shortName;
    }

    public boolean isPopular() {
        return popular;
    }

    public Province setCode(String code) {
        this.code = code;
        return this;
    }

    public Province setCountryId(long countryId) {
        this.countryId = countryId;
        return this;
    }

    public Province setDescription(String description) {
        this.description = description;
        return this;
    }

    public Province setId(long id) {
        this.id = id;
        return this;
    }

    public Province setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * The parameter is spelled picImage, but the value is stored in and read back from the field
     * picimage.
     */
    public Province setPicimage(String picImage) {
        this.picimage = picImage;
        return this;
    }

    public Province setPopular(boolean popular) {
        this.popular = popular;
        return this;
    }

    public Province setScenicCount(int scenicCount) {
        this.scenicCount = scenicCount;
        return this;
    }

    public Province setShortName(String shortName) {
        this.shortName = shortName;
        return this;
    }
}
