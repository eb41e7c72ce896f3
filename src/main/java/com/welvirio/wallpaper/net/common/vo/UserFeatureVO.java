/*
 * Records one user's grant of a feature, with optional limits on a remaining amount and on an
 * expiry time. isValid() combines the two limit flags with those values and the current clock to
 * decide whether the grant can still be used.
 */
package com.welvirio.wallpaper.net.common.vo;

import com.welvirio.wallpaper.net.constants.FeatureEnum;

import java.sql.Timestamp;

public class UserFeatureVO {

    private long id;

    private String userName;

    private FeatureEnum feature;

    private String application;

    private boolean limitAmount;

    private int amount;

    private boolean limitExpireTime;

    private Timestamp expireTime;

    private Timestamp createTime;

    public int getAmount() {
        return amount;
    }

    public String getApplication() {
        return application;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public Timestamp getExpireTime() {
        return expireTime;
    }

    public FeatureEnum getFeature() {
        return feature;
    }

    public long getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isLimitAmount() {
        return limitAmount;
    }

    public boolean isLimitExpireTime() {
        return limitExpireTime;
    }

    /**
     * Each limit applies only when its flag is set. With both flags false, the result is true
     * whatever amount and expireTime hold.
     */
    public boolean isValid() {
        // With limitAmount set, an amount of 0 or below fails: amount 1 passes, while amount 0 or
        // -3 returns false.
        if (limitAmount && (amount <= 0)) {
            return false;
        }
        if (limitExpireTime) {
            // A null expiry counts as expired, and an expireTime equal to the current millisecond
            // also fails, so only a strictly future time passes.
            if (expireTime == null || expireTime.getTime() <= System.currentTimeMillis()) {
                return false;
            }
        }
        return true;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setExpireTime(Timestamp expireTime) {
        this.expireTime = expireTime;
    }

    public void setFeature(FeatureEnum feature) {
        this.feature = feature;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLimitAmount(boolean limitAmount) {
        this.limitAmount = limitAmount;
    }

    public void setLimitExpireTime(boolean limitExpireTime) {
        this.limitExpireTime = limitExpireTime;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
