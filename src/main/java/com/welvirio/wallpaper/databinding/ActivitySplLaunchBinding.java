package com.welvirio.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Keeps imgIcons and industryActivity as non-null fields. The subclass must pass views in this
 * parameter order with matching types.
 */
public abstract class ActivitySplLaunchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIcons;

  @NonNull
  public final RelativeLayout industryActivity;

  public ActivitySplLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIcons, RelativeLayout industryActivity, TextView tvNames) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcons = imgIcons;
    this.industryActivity = industryActivity;
  }
}
