package com.welvirio.wallpaper.net.common.dto;

import androidx.annotation.Keep;

import com.welvirio.wallpaper.net.BaseDto;

/**
 * Body of product/list: the server lists all products on sale.
 */
@Keep
public class ProductListDto extends BaseDto {
}
