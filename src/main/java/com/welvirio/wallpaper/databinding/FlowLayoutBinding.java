/*
 * Wraps one TextView as a ViewBinding; getRoot returns the public, non-final rootView field as
 * currently assigned.
 */
package com.welvirio.wallpaper.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FlowLayoutBinding implements ViewBinding {
  @NonNull
  public TextView rootView;

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }
}
