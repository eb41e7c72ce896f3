/*
 * Wraps the backend calls so that callers never block. Each static method submits a task to the
 * shared network pool. The task makes a CommonApiService call through HttpUtils whose result is
 * returned directly, so it blocks only that pool thread, and then reports the outcome through a
 * callback. On success the callback gets the response data; on failure it gets null. Callbacks
 * therefore run on a pool thread, and if the service call throws, the task ends without invoking
 * the callback.
 */
package com.welvirio.wallpaper.net;

import com.welvirio.wallpaper.net.common.CommonApiService;
import com.welvirio.wallpaper.net.common.dto.RegisterUserDto;
import com.welvirio.wallpaper.net.common.dto.SearchWallPaperDto;
import com.welvirio.wallpaper.net.common.dto.WallPaperByCategoryDto;
import com.welvirio.wallpaper.net.common.dto.WallPaperIdDto;
import com.welvirio.wallpaper.net.common.vo.WallPaperVO;
import com.welvirio.wallpaper.ui.LoginDH19Activity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpManager {

    /**
     * Holder idiom: the JVM creates the instance lazily, on the first getInstance call, and
     * thread-safely.
     */
    public static class InstanceHolder {
        private static HttpManager instance = new HttpManager();

        private InstanceHolder() {
        }
    }

    private HttpManager() {

    }

    public static HttpManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 超时时间
     */
    private static final long TIME_OUT = 30;

    /**
     * Builds a new client on every call, with 30-second connect, read and write timeouts.
     */
    private OkHttpClient getOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(TIME_OUT, TimeUnit.SECONDS);
        builder.readTimeout(TIME_OUT, TimeUnit.SECONDS);
        builder.writeTimeout(TIME_OUT, TimeUnit.SECONDS);
        return builder.build();
    }

    /**
     * On success the callback gets the submitted username and password. On failure the username is
     * null and the second argument holds the server message instead of a password, so callers must
     * check the first argument before using the second.
     */
    public static void register(String username, String password, LoginDH19Activity.CredentialsCallback credentialsCallback) {

        AppExecutors.runNetworkIO(() -> {
            ApiResponse apiResponse = HttpUtils.getInstance().getService(CommonApiService.class).register(new RegisterUserDto(username, password));
            if (apiResponse.success())
                credentialsCallback.onCredentials(username, password);
            else
                credentialsCallback.onCredentials(null, apiResponse.getMessage());
        });

    }

    public static void getCategories(ICategoriesCallBack iCategoriesCallBack) {

        AppExecutors.runNetworkIO(() -> {
            // The request is an empty BaseDto; the callback receives the category names, or null
            // when the response reports failure.
            DataResponse<List<String>> dataResponse = HttpUtils.getInstance().getService(CommonApiService.class).getCategories(new BaseDto());
            if (dataResponse.success())
                iCategoriesCallBack.callback(dataResponse.getData());
            else
                iCategoriesCallBack.callback(null);
        });

    }

    /**
     * The callback receives one page of wallpapers for the given category request, or null on
     * failure.
     */
    public static void getCategoriesList(ICategoriesListCallBack iCategoriesListCallBack, WallPaperByCategoryDto wallPaperByCategoryDto) {

        AppExecutors.runNetworkIO(() -> {
            DataResponse<PagedList<WallPaperVO>> dataResponse = HttpUtils.getInstance().getService(CommonApiService.class).getCategoriesList(wallPaperByCategoryDto);
            if (dataResponse.success())
                iCategoriesListCallBack.callback(dataResponse.getData());
            else
                iCategoriesListCallBack.callback(null);
        });

    }

    /**
     * The page number, page size and keyword go into the request unchanged; results use the same
     * callback type as the category list.
     */
    public static void search(int pagenum, int pageSize, String keyWord, ICategoriesListCallBack iCategoriesListCallBack) {

        AppExecutors.runNetworkIO(() -> {
            DataResponse<PagedList<WallPaperVO>> dataResponse =
                    HttpUtils.getInstance().getService(CommonApiService.class).search(
                            new SearchWallPaperDto(pagenum, pageSize, keyWord));
            if (dataResponse.success())
                iCategoriesListCallBack.callback(dataResponse.getData());
            else
                iCategoriesListCallBack.callback(null);
        });
    }

    /**
     * The server response is discarded, so the caller gets no signal of whether the collect was
     * added.
     */
    public static void collAddNet(String id) {

        AppExecutors.runNetworkIO(() -> {
            HttpUtils.getInstance().getService(CommonApiService.class).wallpaperCollectAdd(new WallPaperIdDto(id));
        });

    }

    /**
     * Like collAddNet, this ignores the response and reports nothing back.
     */
    public static void collDeleteNet(String id) {
        AppExecutors.runNetworkIO(() -> {
            HttpUtils.getInstance().getService(CommonApiService.class).wallpaperCollectDelete(new WallPaperIdDto(id));
        });
    }

    /**
     * Records a download for the wallpaper id; the result is discarded.
     */
    public static void downAddNet(String wallpaperId) {

        AppExecutors.runNetworkIO(() -> {
            HttpUtils.getInstance().getService(CommonApiService.class).wallpaperDownAdd(new WallPaperIdDto(wallpaperId));
        });

    }

    /**
     * Receives the category names, or null on failure, on a network pool thread.
     */
    public interface ICategoriesCallBack {
        void callback(List<String> list);
    }

    /**
     * Receives a page of wallpapers or null; it is called off the main thread, so any UI update
     * must be posted back to it.
     */
    public interface ICategoriesListCallBack {
        void callback(PagedList<WallPaperVO> wallPaperVOPagedList);
    }

}
