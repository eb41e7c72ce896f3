/*
 * Read-only feature terms built by Gson. The two flags tell which limits apply; with
 * limitExpireTime set, expireLength 3 and expireUnit MONTH mean three months.
 */
package com.welvirio.wallpaper.net.common.vo;

import androidx.annotation.Keep;

import com.welvirio.wallpaper.net.constants.ExpireUnitEnum;

/**
 * One feature a product grants: optionally limited to an amount and/or to a time span of
 * expireLength expireUnits from the purchase.
 */
@Keep
public class ProductFeatureVO {

    private boolean limitAmount;

    private String amountDesc;

    private boolean limitExpireTime;

    /**
     * Zero when the reply leaves it out, since Gson keeps the int default.
     */
    private int expireLength;

    private ExpireUnitEnum expireUnit;

    public boolean isLimitAmount() {
        return limitAmount;
    }

    public String getAmountDesc() {
        return amountDesc;
    }

    public boolean isLimitExpireTime() {
        return limitExpireTime;
    }

    public int getExpireLength() {
        return expireLength;
    }

    public ExpireUnitEnum getExpireUnit() {
        return expireUnit;
    }
}
