/*
 * It has one method only, so callers can pass a lambda.
 */
package com.welvirio.wallpaper.entity;

/**
 * 弹窗按钮回调，tag 为按钮上报的值
 */
public interface IDialogCallBack {
    void ok(String tag);
}
