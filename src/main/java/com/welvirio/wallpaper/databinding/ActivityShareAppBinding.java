/*
 * Abstract data-binding base that holds a LinearLayout and an ImageView in public final fields,
 * which a concrete subclass fills once through the constructor.
 */
package com.welvirio.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityShareAppBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adLinearLayout;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Subclasses must pass views in this exact order and with these types; only two of them are
   * kept.
   */
  public ActivityShareAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLinearLayout, IncludeBarBinding include, ImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLinearLayout = adLinearLayout;
    this.ivIcon = ivIcon;
  }
}
