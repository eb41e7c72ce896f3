/*
 * Password change body. It does not compare the new password with its confirmation; Gson sends all
 * four fields as given, and leaves out any that are null.
 */
package com.welvirio.wallpaper.net.common.dto;

import androidx.annotation.Keep;

import com.welvirio.wallpaper.net.BaseDto;

@Keep
public class ChangePasswordDto extends BaseDto {

    private String nameOrEmail;

    private String oldPassword;

    private String newPassword;

    private String confirmNewPassword;

    public ChangePasswordDto(String nameOrEmail, String oldPassword, String newPassword, String confirmNewPassword) {
        this.nameOrEmail = nameOrEmail;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.confirmNewPassword = confirmNewPassword;
    }
}
