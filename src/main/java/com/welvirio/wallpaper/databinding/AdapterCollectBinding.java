/*
 * Wraps one LinearLayout as a ViewBinding; getRoot returns the public, non-final rootView field as
 * it currently stands.
 */
package com.welvirio.wallpaper.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdapterCollectBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
