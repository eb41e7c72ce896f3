package com.welvirio.wallpaper.net.common.dto;

import androidx.annotation.Keep;

import com.welvirio.wallpaper.net.BaseDto;

/**
 * Body of order/merge_feature_from_order; the app does not call it.
 */
@Keep
public class MergeFeatureFromOrderDto extends BaseDto {
}
