/*
 * Payment channels; PayDao sends ALIPAY_APP to Alipay and every other value to WeChat.
 */
package com.welvirio.wallpaper.net.constants;

public enum PayTypeEnum {
    WXPAY_APP,
    ALIPAY_APP
}
