/*
 * Abstract binding base that keeps two LinearLayouts in final fields, which a subclass constructor
 * sets once.
 */
package com.welvirio.wallpaper.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adLinearLayout;

  @NonNull
  public final LinearLayout webLayout;

  /**
   * Subclasses pass four views in this order; the Button and ProgressBar are accepted but not
   * stored.
   */
  public ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLinearLayout, Button btRetry, ProgressBar progressBar, LinearLayout webLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLinearLayout = adLinearLayout;
    this.webLayout = webLayout;
  }
}
