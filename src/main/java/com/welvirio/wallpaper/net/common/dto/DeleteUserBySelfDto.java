/*
 * Gson sends only the password field, and no user name is part of the body. A null password is
 * left out, because GSON does not serialize nulls.
 */
package com.welvirio.wallpaper.net.common.dto;

import androidx.annotation.Keep;

import com.welvirio.wallpaper.net.BaseDto;

/**
 * Deletes the logged-in user (token header) after checking its password.
 */
@Keep
public class DeleteUserBySelfDto extends BaseDto {

    private String password;

    public DeleteUserBySelfDto(String password) {
        this.password = password;
    }
}
