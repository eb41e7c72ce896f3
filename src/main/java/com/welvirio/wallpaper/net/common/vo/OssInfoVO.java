package com.welvirio.wallpaper.net.common.vo;

import androidx.annotation.Keep;

/**
 * Reply of alioss/token_info; the app does not call it.
 */
@Keep
public class OssInfoVO {
}
