/*
 * Binds a layout whose whole content is one TextView acting as its own root.
 */
package com.welvirio.wallpaper.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IncludeBtnBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public IncludeBtnBinding(@NonNull TextView rootView, @NonNull TextView root) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBtnBinding bind(@NonNull View rootView) {
    // Rejects null explicitly so that the failure names rootView. This happens before the cast
    // below, which throws ClassCastException for a view that is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView root = (TextView) rootView;

    return new IncludeBtnBinding((TextView) rootView, root);
  }
}
