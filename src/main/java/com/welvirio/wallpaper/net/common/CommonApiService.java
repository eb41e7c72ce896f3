package com.welvirio.wallpaper.net.common;

import com.welvirio.wallpaper.net.ApiResponse;
import com.welvirio.wallpaper.net.BaseDto;
import com.welvirio.wallpaper.net.DataResponse;
import com.welvirio.wallpaper.net.PagedList;
import com.welvirio.wallpaper.net.common.dto.ApplicationDto;
import com.welvirio.wallpaper.net.common.dto.ChangePasswordDto;
import com.welvirio.wallpaper.net.common.dto.ConfirmOrderDto;
import com.welvirio.wallpaper.net.common.dto.DeleteUserBySelfDto;
import com.welvirio.wallpaper.net.common.dto.MergeFeatureFromOrderDto;
import com.welvirio.wallpaper.net.common.dto.OrderStatusDto;
import com.welvirio.wallpaper.net.common.dto.ProductListDto;
import com.welvirio.wallpaper.net.common.dto.RegisterUserDto;
import com.welvirio.wallpaper.net.common.dto.SearchWallPaperDto;
import com.welvirio.wallpaper.net.common.dto.WallPaperByCategoryDto;
import com.welvirio.wallpaper.net.common.dto.WallPaperIdDto;
import com.welvirio.wallpaper.net.common.vo.ConfirmOrderVO;
import com.welvirio.wallpaper.net.common.vo.LoginVO;
import com.welvirio.wallpaper.net.common.vo.OrderVO;
import com.welvirio.wallpaper.net.common.vo.OssInfoVO;
import com.welvirio.wallpaper.net.common.vo.OssTokenVO;
import com.welvirio.wallpaper.net.common.vo.ProductVO;
import com.welvirio.wallpaper.net.common.vo.UserFeatureVO;
import com.welvirio.wallpaper.net.common.vo.WallPaperVO;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit endpoints for the web cloud API. Each method returns the response object itself rather
 * than a Call, and LoginNet uses the result right away, so every call blocks until the reply
 * arrives and belongs on a background executor such as AppExecutors.runNetworkIO. The paths start
 * with a slash, so Retrofit resolves them against the host of the base URL and drops any path that
 * the base URL carries. Methods returning ApiResponse give only success, code and message, while
 * DataResponse adds getData(). ossToken is the only GET: its token travels as the query parameter
 * named token, and its OssTokenVO is not wrapped, so it has no success() or code to check.
 * LoginNet.login calls login with the password exactly as given, not login_secure. The configs and
 * userFeatures requests are sent with an empty BaseDto.
 */
public interface CommonApiService {

    /**
     * 新用户授权
     */
    @POST("/xly/webcloud/deviceuser/newuser")
    ApiResponse newDeviceUser(@Body ApplicationDto applicationDto);

    /**
     * 注册新用户
     */
    @POST("/xly/webcloud/user/register")
    ApiResponse register(@Body RegisterUserDto registerUserDto);

    /**
     * 注册后直接登陆
     */
    @POST("/xly/webcloud/user/register_login")
    DataResponse<LoginVO> registerLogin(@Body RegisterUserDto registerUserDto);

    /**
     * 注册后直接登陆，密码使用安全算法
     */
    @POST("/xly/webcloud/user/register_login_secure")
    ApiResponse registerLoginNew(@Body RegisterUserDto registerUserDto);

    /**
     * 使用邮箱或用户名登录
     */
    @POST("/xly/webcloud/user/login")
    DataResponse<LoginVO> login(@Body RegisterUserDto registerUserDto);

    /**
     * 使用邮箱或用户名登录 登录密码使用安全算法计算
     */
    @POST("/xly/webcloud/user/login_secure")
    DataResponse<LoginVO> loginNew(@Body RegisterUserDto registerUserDto);


    /**
     * 修改密码
     */
    @POST("/xly/webcloud/user/change_password")
    ApiResponse changePassword(@Body ChangePasswordDto changePasswordDto);

    /**
     * 获取分类列表
     */
    @POST("/xly/webcloud/wallpaper/categories")
    DataResponse<List<String>> getCategories(@Body BaseDto baseDto);

    /**
     * 根据分类和分页查询壁纸
     */
    @POST("/xly/webcloud/wallpaper/list_by_category")
    DataResponse<PagedList<WallPaperVO>> getCategoriesList(@Body WallPaperByCategoryDto wallPaperByCategoryDto);

    /**
     * 增加壁纸收藏次数
     */
    @POST("/xly/webcloud/wallpaper/increase_favorite_count")
    ApiResponse wallpaperCollectAdd(@Body WallPaperIdDto wallPaperIdDto);

    /**
     * 减少壁纸收藏次数
     */
    @POST("/xly/webcloud/wallpaper/decrease_favorite_count")
    ApiResponse wallpaperCollectDelete(@Body WallPaperIdDto wallPaperIdDto);

    /**
     * 增加壁纸图片下载次数
     */
    @POST("/xly/webcloud/wallpaper/increase_download_count")
    ApiResponse wallpaperDownAdd(@Body WallPaperIdDto wallPaperIdDto);

    /**
     * 搜索壁纸
     */
    @POST("/xly/webcloud/wallpaper/search")
    DataResponse<PagedList<WallPaperVO>> search(@Body SearchWallPaperDto searchWallPaperDto);

    /**
     * 获取全局配置
     */
    @POST("/xly/webcloud/config/configs")
    DataResponse<Map<String, String>> configs(@Body BaseDto baseDto);

    /**
     * 获取商品列表
     */
    @POST("/xly/webcloud/product/list")
    DataResponse<List<ProductVO>> productList(@Body ProductListDto productListDto);

    /**
     * 获取用户的Oss上传服务信息
     */
    @POST("/xly/webcloud/alioss/token_info")
    DataResponse<OssInfoVO> ossTokenInfo(@Body BaseDto baseDto);

    /**
     * 获取用户的Oss上传服务信息
     */
    @GET("/xly/webcloud/alioss/token")
    OssTokenVO ossToken(@Query("token") String token);

    /**
     * 生成新订单
     */
    @POST("/xly/webcloud/order/confirm_order")
    DataResponse<ConfirmOrderVO> confirmOrder(@Body ConfirmOrderDto confirmOrderDto);

    /**
     * 根据订单ID 合并订单中的功能到用户并返回功能列表
     */
    @POST("/xly/webcloud/order/merge_feature_from_order")
    DataResponse<List<UserFeatureVO>> mergeFeatureFromOrder(@Body MergeFeatureFromOrderDto mergeFeatureFromOrderDto);

    /**
     * 查询订单状态
     */
    @POST("/xly/webcloud/order/order_status")
    DataResponse<OrderVO> orderStatus(@Body OrderStatusDto orderStatusDto);

    /**
     * 删除用户
     */
    @POST("/xly/webcloud/user/delete_user_by_self")
    ApiResponse deleteUserBySelf(@Body DeleteUserBySelfDto deleteUserBySelfDto);

    /**
     * 添加旧版会员功能
     */
    @POST("/xly/webcloud/user/add_old_vip")
    ApiResponse addOldVip(@Body BaseDto baseDto);

    /**
     * 返回用户功能列表
     */
    @POST("/xly/webcloud/user/user_features")
    DataResponse<List<UserFeatureVO>> userFeatures(@Body BaseDto baseDto);
}
