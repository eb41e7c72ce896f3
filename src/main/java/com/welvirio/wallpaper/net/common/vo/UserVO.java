/*
 * Holds a user's id, name, email, phone, a friend remark and a gold coin count. Every setter
 * returns this, so the values can be set in one chained call.
 */
package com.welvirio.wallpaper.net.common.vo;

public class UserVO {

    private long id;

    private String userName;

    private String email;

    private String phone;

    private String friendRemark;

    /**
     * Kept as a primitive int, so a value that was never set reads as 0 rather than null.
     */
    private int goldCoin;

    public String getEmail() {
        return email;
    }

    public String getFriendRemark() {
        return friendRemark;
    }

    public int getGoldCoin() {
        return goldCoin;
    }

    public long getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserName() {
        return userName;
    }

    public UserVO setEmail(String email) {
        this.email = email;
        return this;
    }

    public UserVO setFriendRemark(String friendRemark) {
        this.friendRemark = friendRemark;
        return this;
    }

    public UserVO setGoldCoin(int goldCoin) {
        this.goldCoin = goldCoin;
        return this;
    }

    public UserVO setId(long id) {
        this.id = id;
        return this;
    }

    public UserVO setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public UserVO setUserName(String userName) {
        this.userName = userName;
        return this;
    }
}
