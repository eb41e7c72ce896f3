/*
 * Registration body; Gson writes userName and password under these field names, so renaming a
 * field changes the JSON.
 */
package com.welvirio.wallpaper.net.common.dto;

import androidx.annotation.Keep;

import com.welvirio.wallpaper.net.BaseDto;

@Keep
public class RegisterUserDto extends BaseDto {

    private String userName;

    private String password;

    public RegisterUserDto(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }
}
