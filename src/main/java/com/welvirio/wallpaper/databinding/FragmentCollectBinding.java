package com.welvirio.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps nine of the thirteen views passed to the constructor as non-null fields.
 */
public abstract class FragmentCollectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adLin;

  @NonNull
  public final RelativeLayout dataLine;

  @NonNull
  public final ImageView dialogAglin1;

  @NonNull
  public final ImageView imgVisible3;

  @NonNull
  public final LinearLayout linCancel;

  @NonNull
  public final LinearLayout linDelete;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final RecyclerView recView;

  @NonNull
  public final LinearLayout tvClickEdit;

  /**
   * The view parameters run in alphabetical order of their names. The subclass passes slots in
   * exactly this order, so any reordering here must be mirrored there, with matching view types.
   */
  public FragmentCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLin, RelativeLayout algRel5, LinearLayout boRela, RelativeLayout dataLine,
      ImageView dialogAglin1, ImageView imgVisible3, LinearLayout linAllselecete,
      LinearLayout linCancel, LinearLayout linDelete, LinearLayout noData, RecyclerView recView,
      RelativeLayout topRel, LinearLayout tvClickEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLin = adLin;
    this.dataLine = dataLine;
    this.dialogAglin1 = dialogAglin1;
    this.imgVisible3 = imgVisible3;
    this.linCancel = linCancel;
    this.linDelete = linDelete;
    this.noData = noData;
    this.recView = recView;
    this.tvClickEdit = tvClickEdit;
  }
}
