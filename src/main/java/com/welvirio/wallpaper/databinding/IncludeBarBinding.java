/*
 * Binds a layout whose RelativeLayout root must contain an ImageView with ID imgClickFinish and a
 * TextView with ID mTitle. bind checks that both are present before it constructs the binding.
 */
package com.welvirio.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.hongmu.bizhidaquan.R;

public final class IncludeBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public IncludeBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull TextView title) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBarBinding bind(@NonNull View rootView) {
    // id always holds the ID looked up last, so when a lookup fails and the labeled block is left,
    // the message names that view. For example, it names mTitle if the image is found but the
    // title is not.
    int id;
    missingId: {
      id = R.id.imgClickFinish;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new IncludeBarBinding((RelativeLayout) rootView, imgBack, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
