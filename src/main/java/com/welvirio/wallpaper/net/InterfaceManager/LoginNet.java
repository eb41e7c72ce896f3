/*
 * Keeps the cached login record in CacheUtils in step with the server. login stores the returned
 * LoginVO and credentials, loadConfigs and refreshUserFeatures each read that record, replace one
 * part and write it back, and deleteAccount clears it. A failed login chains into loadConfigs, and
 * every method but loadConfigs posts an event whatever the result.
 */
package com.welvirio.wallpaper.net.InterfaceManager;

import com.welvirio.wallpaper.net.ApiResponse;
import com.welvirio.wallpaper.net.AppExecutors;
import com.welvirio.wallpaper.net.BaseDto;
import com.welvirio.wallpaper.net.CacheUtils;
import com.welvirio.wallpaper.net.DataResponse;
import com.welvirio.wallpaper.net.HttpUtils;
import com.welvirio.wallpaper.net.common.CommonApiService;
import com.welvirio.wallpaper.net.common.dto.DeleteUserBySelfDto;
import com.welvirio.wallpaper.net.common.dto.RegisterUserDto;
import com.welvirio.wallpaper.net.common.vo.LoginVO;
import com.welvirio.wallpaper.net.common.vo.UserFeatureVO;
import com.welvirio.wallpaper.net.event.AutoLoginEvent;
import com.welvirio.wallpaper.net.event.DeleteUserEvent;
import com.welvirio.wallpaper.net.event.ResetLoginEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Map;

/**
 * Network calls for login and account state. Each method returns at once; the request runs on
 * AppExecutors.runNetworkIO and the outcome reaches callers only as an event posted through
 * EventBus.getDefault().post.
 */
public class LoginNet {

    /**
     * 获取应用程序配置信息
     */
    public static void loadConfigs() {
        AppExecutors.runNetworkIO(() -> {
            // compareAndSet lets only one task through while the flag is false. The flag stays
            // true after a successful fetch, so later calls send nothing, while both failure
            // branches set it back to false so a later call retries.
            if (CacheUtils.configsRequested.compareAndSet(false, true)) {
                DataResponse<Map<String, String>> response = HttpUtils.getInstance().getService(CommonApiService.class).configs(new BaseDto());
                // A success with null data counts as a failure and falls through to the branches
                // below.
                if (response.success() && response.getData() != null) {
                    LoginVO loginData = CacheUtils.getLoginData();
                    loginData.setConfigs(response.getData());
                    CacheUtils.setLoginData(loginData);
                } else if (900 == response.getCode()) {
                    EventBus.getDefault().post(new AutoLoginEvent());
                    CacheUtils.configsRequested.set(false);
                } else {
                    EventBus.getDefault().post(new AutoLoginEvent());
                    CacheUtils.configsRequested.set(false);
                }
            }
        });
    }

    /**
     * 登录
     */
    public static void login(String userName, String password) {
        AppExecutors.runNetworkIO(() -> {
            DataResponse<LoginVO> response = HttpUtils.getInstance().getService(CommonApiService.class).login(new RegisterUserDto(userName, password));
            if (response.success()) {
                CacheUtils.setLoginData(response.getData());
                CacheUtils.setUserNamePassword(userName, password);
            } else {
                // On failure the cached login is cleared and configs are requested again, but
                // loadConfigs sends that request only if configsRequested is false at that moment.
                CacheUtils.exitLogin();
                LoginNet.loadConfigs();
            }
            // Posted on both paths, after the cache has been updated or cleared, carrying the
            // server's result and message.
            EventBus.getDefault().post(new AutoLoginEvent().setSuccess(response.success()).setMsg(response.getMessage()));
        });
    }

    /**
     * 注销账户
     */
    public static void deleteAccount(String password) {
        AppExecutors.runNetworkIO(() -> {
            ApiResponse response = HttpUtils.getInstance().getService(CommonApiService.class).deleteUserBySelf(new DeleteUserBySelfDto(password));
            if (response.success()) {
                // The cache is cleared before the event is posted, so a subscriber reading
                // CacheUtils already sees the logged-out state.
                CacheUtils.exitLogin();
                EventBus.getDefault().post(new DeleteUserEvent().setSuccess(response.success()));
            } else {
                EventBus.getDefault().post(new DeleteUserEvent().setSuccess(response.success()).setMsg(response.getMessage()));
            }
        });
    }


    /**
     * 获取功能列表信息
     */
    public static void refreshUserFeatures() {
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                // Only userFeatures are refreshed. On failure the cache is left
                // untouched, but the event is still posted with success false.
                DataResponse<List<UserFeatureVO>> response = HttpUtils.getInstance().getService(CommonApiService.class).userFeatures(new BaseDto());
                if (response.success()) {
                    LoginVO loginVO = CacheUtils.getLoginData();
                    // Whatever getData returns, null included, replaces the cached feature list.
                    loginVO.setUserFeatures(response.getData());
                    CacheUtils.setLoginData(loginVO);
                }
                // Subscribers get a ResetLoginEvent here, not an AutoLoginEvent, and it carries no
                // message.
                EventBus.getDefault().post(new ResetLoginEvent().setSuccess(response.success()));
            }
        });
    }
}
