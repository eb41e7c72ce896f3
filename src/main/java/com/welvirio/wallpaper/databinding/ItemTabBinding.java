/*
 * Wraps one LinearLayout kept in a public, non-final root field, which getRoot returns as
 * currently assigned.
 */
package com.welvirio.wallpaper.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemTabBinding implements ViewBinding {
  @NonNull
  public LinearLayout root;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
