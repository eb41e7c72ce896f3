/*
 * Gson reads the units by constant name; 1 with YEAR shows as "1年".
 */
package com.welvirio.wallpaper.net.constants;

/**
 * Unit of a product feature's time limit; desc follows the length on the VIP cards, e.g. "3个月".
 */
public enum ExpireUnitEnum {
    DAY("天"),
    MONTH("个月"),
    YEAR("年");

    private final String desc;

    ExpireUnitEnum(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
