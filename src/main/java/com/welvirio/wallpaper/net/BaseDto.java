/*
 * Parent of every request body here; subclasses add only the fields Gson writes to JSON.
 */
package com.welvirio.wallpaper.net;

import androidx.annotation.Keep;

/**
 * Request body of the web cloud API. The user is known by the token header HttpUtils adds, so a
 * request without parameters sends this empty object.
 */
@Keep
public class BaseDto {

    public BaseDto() {
    }
}
