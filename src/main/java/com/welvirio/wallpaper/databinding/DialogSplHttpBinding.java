/*
 * Wraps one RelativeLayout as a ViewBinding; getRoot returns the public, non-final rootView field
 * without any lookup.
 */
package com.welvirio.wallpaper.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogSplHttpBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
