/*
 * Sends a password change on a background network task and reports it as a ResetPasswordEvent
 * whose succeed flag mirrors the server result.
 */
package com.welvirio.wallpaper.net.InterfaceManager;

import com.welvirio.wallpaper.net.ApiResponse;
import com.welvirio.wallpaper.net.AppExecutors;
import com.welvirio.wallpaper.net.HttpUtils;
import com.welvirio.wallpaper.net.common.CommonApiService;
import com.welvirio.wallpaper.net.common.dto.ChangePasswordDto;
import com.welvirio.wallpaper.net.event.ResetPasswordEvent;

import org.greenrobot.eventbus.EventBus;

public class RegisterInterface {

    public static void resetPassword(String nameOrEmail, String oldPassword, String newPassword, String confirmNewPassword) {
        AppExecutors.runNetworkIO(() -> {
            ApiResponse response = HttpUtils.getInstance().getService(CommonApiService.class).changePassword(new ChangePasswordDto(nameOrEmail, oldPassword, newPassword, confirmNewPassword));
            if (response.success()) {
                EventBus.getDefault().post(new ResetPasswordEvent().setSucceed(true));
            } else {
                // Code 900 posts no event at all, so a screen waiting on ResetPasswordEvent hears
                // nothing. Every other failure posts succeed false without the server message.
                if (900 != response.getCode()) {
                    EventBus.getDefault().post(new ResetPasswordEvent().setSucceed(false));
                }
            }
        });
    }
}
