/*
 * Place entry for a selectable list. The name is fixed at construction, and check starts false
 * until setCheck changes it. The getters only read the stored fields.
 */
package com.welvirio.wallpaper.entity;

/**
 * 地点，check 为列表中的选中状态
 */
public class PoiBean {

    private String name;

    private String address;

    private boolean check;

    public PoiBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
