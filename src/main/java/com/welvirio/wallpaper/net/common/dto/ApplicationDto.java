package com.welvirio.wallpaper.net.common.dto;

import androidx.annotation.Keep;

import com.welvirio.wallpaper.net.BaseDto;

/**
 * Body of deviceuser/newuser; the app does not call it.
 */
@Keep
public class ApplicationDto extends BaseDto {
}
