package com.welvirio.wallpaper.net.common.dto;

import androidx.annotation.Keep;

/**
 * Reply type that CommonCallAdapterFactory adapts; no service method of this app returns it.
 */
@Keep
public class Weaterinfos {
}
