/*
 * Abstract binding base for a layout with a RecyclerView. Its constructor receives thirteen views
 * and keeps nine of them in public final fields, under names that differ from the parameter names.
 */
package com.welvirio.wallpaper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentCollectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final RelativeLayout layoutList;

  @NonNull
  public final ImageView btnExitEdit;

  @NonNull
  public final ImageView layoutEditBar;

  @NonNull
  public final LinearLayout tvCancel;

  @NonNull
  public final LinearLayout tvDelete;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout tvEdit;

  /**
   * Mapping: adLin becomes adContainer, dataLine becomes layoutList, dialogAglin1 becomes
   * btnExitEdit, imgVisible3 becomes layoutEditBar, noData becomes layoutEmpty, recView becomes
   * recyclerView and tvClickEdit becomes tvEdit. algRel5, boRela, linAllselecete and topRel are
   * not stored. Subclasses must keep this parameter order and these types.
   */
  public FragmentCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLin, RelativeLayout algRel5, LinearLayout boRela, RelativeLayout dataLine,
      ImageView dialogAglin1, ImageView imgVisible3, LinearLayout linAllselecete,
      LinearLayout linCancel, LinearLayout linDelete, LinearLayout noData, RecyclerView recView,
      RelativeLayout topRel, LinearLayout tvClickEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adLin;
    this.layoutList = dataLine;
    this.btnExitEdit = dialogAglin1;
    this.layoutEditBar = imgVisible3;
    this.tvCancel = linCancel;
    this.tvDelete = linDelete;
    this.layoutEmpty = noData;
    this.recyclerView = recView;
    this.tvEdit = tvClickEdit;
  }
}
