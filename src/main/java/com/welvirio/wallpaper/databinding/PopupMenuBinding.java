/*
 * A single RelativeLayout lives in the public root field, and getRoot returns that field's current
 * value without checks.
 */
package com.welvirio.wallpaper.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PopupMenuBinding implements ViewBinding {
  @NonNull
  public RelativeLayout root;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
