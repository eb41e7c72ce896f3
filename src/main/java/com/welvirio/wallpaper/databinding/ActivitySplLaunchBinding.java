package com.welvirio.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Keeps imgIcons as ivIcon and industryActivity as adContainer, the names SplashActivity reads.
 * The subclass must pass views in this parameter order with matching types.
 */
public abstract class ActivitySplLaunchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout adContainer;

  public ActivitySplLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIcons, RelativeLayout industryActivity, TextView tvNames) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = imgIcons;
    this.adContainer = industryActivity;
  }
}
