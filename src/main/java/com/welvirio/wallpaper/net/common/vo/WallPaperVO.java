/*
 * Represents one wallpaper image with its size, urls, tags, counters and two local flags, and is
 * Parcelable so it can be passed between Android components. writeToParcel and the Parcel
 * constructor must handle the fields in exactly the same order and encoding. CREATOR is how the
 * platform reaches that constructor when reading. getIdImg strips everything from the first tilde
 * onward in the id.
 */
package com.welvirio.wallpaper.net.common.vo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class WallPaperVO implements Parcelable {
    private String id;//唯一标识
    private int width;
    private int height;
    private long fileSize;//byte
    private String imageUrl;
    private String thumbImageUrl;
    private List<String> categories;//分类
    private List<String> keywords;//关键词 多个
    private int likeCount;//喜欢次数
    private int favoriteCount;//收藏次数
    private int downloadCount;//下载次数
    /**
     * Boxed Long so it can be null; the parcel code writes a presence byte in front of it.
     */
    private Long createTime;//创建时间
    private boolean isSeleted;//是否被选中
    private boolean isLocalImg = false;//是否本地图片

    public WallPaperVO() {
    }

    public List<String> getCategories() {
        return categories;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public int getDownloadCount() {
        return downloadCount;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public long getFileSize() {
        return fileSize;
    }

    public int getHeight() {
        return height;
    }

    public String getId() {
        return id;
    }

    //返回 id 中第一个 "~" 之前的部分
    public String getIdImg() {
        String oldId = id;
        // TextUtils.isEmpty covers both null and "", so those ids, along with ids that contain no
        // tilde, come back unchanged.
        if (!TextUtils.isEmpty(oldId) && oldId.contains("~")) {
            // split takes a regex, but "~" has no special meaning in one. For example, "abc~12~3"
            // gives ["abc","12","3"] and "abc" is returned. "~12" yields "" as the first element,
            // and "abc~" gives just ["abc"] because trailing empty strings are dropped.
            String[] split = oldId.split("~");
            return split[0];
        }
        return oldId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getThumbImageUrl() {
        return thumbImageUrl;
    }

    public int getWidth() {
        return width;
    }

    public boolean isLocalImg() {
        return isLocalImg;
    }

    public boolean isSeleted() {
        return isSeleted;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDownloadCount(int downloadCount) {
        this.downloadCount = downloadCount;
    }

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setLocalImg(boolean localImg) {
        isLocalImg = localImg;
    }

    public void setSeleted(boolean seleted) {
        isSeleted = seleted;
    }

    public void setThumbImageUrl(String thumbImageUrl) {
        this.thumbImageUrl = thumbImageUrl;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order written here is the order the Parcel constructor reads. Adding or moving a
        // field means changing both, or every later field would be read from the wrong position.
        dest.writeString(this.id);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeLong(this.fileSize);
        dest.writeString(this.imageUrl);
        dest.writeString(this.thumbImageUrl);
        dest.writeStringList(this.categories);
        dest.writeStringList(this.keywords);
        dest.writeInt(this.likeCount);
        dest.writeInt(this.favoriteCount);
        dest.writeInt(this.downloadCount);
        // Parcel has no null long, so a flag byte of 0 marks a missing createTime, and a 1 is
        // followed by the value itself.
        if (this.createTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.createTime);
        }
        // Each boolean is written as a single byte, 1 for true and 0 for false, and is read back
        // as true when the byte is not zero.
        dest.writeByte((byte) (this.isSeleted ? 1 : 0));
        dest.writeByte((byte) (this.isLocalImg ? 1 : 0));
    }

    public WallPaperVO(Parcel in) {
        this.id = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.fileSize = in.readLong();
        this.imageUrl = in.readString();
        this.thumbImageUrl = in.readString();
        // createStringArrayList is the reader that matches writeStringList, and it gives back null
        // when a null list was written.
        this.categories = in.createStringArrayList();
        this.keywords = in.createStringArrayList();
        this.likeCount = in.readInt();
        this.favoriteCount = in.readInt();
        this.downloadCount = in.readInt();
        if (in.readByte() == 0) {
            this.createTime = null;
        } else {
            this.createTime = in.readLong();
        }
        this.isSeleted = in.readByte() != 0;
        this.isLocalImg = in.readByte() != 0;
    }

    /**
     * Parcelable requires this static field. createFromParcel delegates to the Parcel constructor,
     * and newArray creates arrays of the right size for typed reads.
     */
    public static final Parcelable.Creator<WallPaperVO> CREATOR = new Parcelable.Creator<WallPaperVO>() {
        @Override
        public WallPaperVO createFromParcel(Parcel source) {
            return new WallPaperVO(source);
        }

        @Override
        public WallPaperVO[] newArray(int size) {
            return new WallPaperVO[size];
        }
    };
}
