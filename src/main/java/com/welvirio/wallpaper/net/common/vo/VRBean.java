/*
 * Models a nested response: a VRBean holds a status, a message, sign and security strings, an
 * untyped enc value and one ResultBean. That ResultBean holds free-form extras and a list of
 * DataBean entries with names, text, keywords and image references. Every setter at every level
 * returns its own object, so a whole tree can be built by chaining.
 */
package com.welvirio.wallpaper.net.common.vo;

import java.util.List;

public class VRBean {

    /**
     * This is a boxed Integer, so a missing status stays null, and unboxing it into an int without
     * a null check throws NullPointerException.
     */
    private Integer status;
    private String msg;
    private ResultBean result;
    private String sign;
    /**
     * Typed as Object, so any value can be held here, and callers must check its runtime type
     * before casting.
     */
    private Object enc;
    private String security;

    public Object getEnc() {
        return enc;
    }

    public String getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public String getSecurity() {
        return security;
    }

    public String getSign() {
        return sign;
    }

    public Integer getStatus() {
        return status;
    }

    public VRBean setEnc(Object enc) {
        this.enc = enc;
        return this;
    }

    public VRBean setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public VRBean setResult(ResultBean result) {
        this.result = result;
        return this;
    }

    public VRBean setSecurity(String security) {
        this.security = security;
        return this;
    }

    public VRBean setSign(String sign) {
        this.sign = sign;
        return this;
    }

    public VRBean setStatus(Integer status) {
        this.status = status;
        return this;
    }

    /**
     * This is a static nested class, so it can be created without an enclosing VRBean and attached
     * to one later through setResult.
     */
    public static class ResultBean {

        /**
         * Untyped like enc, so what it holds depends entirely on whoever fills it in.
         */
        private Object extras;
        /**
         * The getter and setter pass the list reference straight through, and it is null until
         * setData is called.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public Object getExtras() {
            return extras;
        }

        public ResultBean setData(List<DataBean> data) {
            this.data = data;
            return this;
        }

        public ResultBean setExtras(Object extras) {
            this.extras = extras;
            return this;
        }

        /**
         * Static nested class of ResultBean; each instance is one entry of the data list.
         */
        public static class DataBean {

            private String name;
            private String platform;
            private String text;
            private String remark;
            /**
             * This is a boxed Integer, unlike the other DataBean fields, which are all Strings,
             * and it is null until setTid is called.
             */
            private Integer tid;
            private String keywords;
            private String thumb;
            private String map3d;

            public String getKeywords() {
                return keywords;
            }

            public String getMap3d() {
                return map3d;
            }

            public String getName() {
                return name;
            }

            public String getPlatform() {
                return platform;
            }

            public String getRemark() {
                return remark;
            }

            public String getText() {
                return text;
            }

            public String getThumb() {
                return thumb;
            }

            public Integer getTid() {
                return tid;
            }

            public DataBean setKeywords(String keywords) {
                this.keywords = keywords;
                return this;
            }

            public DataBean setMap3d(String map3d) {
                this.map3d = map3d;
                return this;
            }

            public DataBean setName(String name) {
                this.name = name;
                return this;
            }

            public DataBean setPlatform(String platform) {
                this.platform = platform;
                return this;
            }

            public DataBean setRemark(String remark) {
                this.remark = remark;
                return this;
            }

            public DataBean setText(String text) {
                this.text = text;
                return this;
            }

            public DataBean setThumb(String thumb) {
                this.thumb = thumb;
                return this;
            }

            public DataBean setTid(Integer tid) {
                this.tid = tid;
                return this;
            }
        }
    }
}
