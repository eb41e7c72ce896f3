/*
 * Shows picked local image files as fixed-height tiles, decoding each file after binding and
 * sizing the thumbnail to fit the tile. In selection mode a tap toggles a 0 or 1 flag in
 * selectionMap, keyed by position, and a check mark shows for 1. Otherwise the tapped path goes to
 * listener. The caller sets context, itemHeight and selectionMap, and context and itemHeight must
 * be in place before views are created.
 */
package com.welvirio.wallpaper.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.common2.DeviceUtils;

import com.hongmu.bizhidaquan.R;

import java.util.Map;

public class ImgNewPickAdapter extends BaseAdapter<String, ImgNewPickAdapter.ImgPickViewHolder> {

    public interface ImgPickClickListener {
        void onImageClick(String imagePath);
    }

    public Context context;
    public boolean selectable;
    public float itemHeight;
    /**
     * Maps a row position to 1 for selected and 0 for not; keys follow positions, not paths, so
     * the map must be rebuilt when items changes order.
     */
    public Map<Integer, Integer> selectionMap;


    public class ImgPickViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageView checkbox;
        public RelativeLayout rootLayout;

        public ImgPickViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.iv_thumbnail);
            checkbox = itemView.findViewById(R.id.cbx);
            rootLayout = itemView.findViewById(R.id.relClickRoots);
        }
    }

    public ImgPickClickListener listener;


    @Override
    public void onBindViewHolder(ImgPickViewHolder holder, final int position) {
        holder.thumbnail.setVisibility(View.VISIBLE);
        final String path = items.get(position);
        // Decoding waits for a posted task so the row has a width to scale against; the file is
        // decoded again each time the row is bound.
        holder.itemView.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                Float[] size = DeviceUtils.computeScaledSize(context, holder.itemView.getWidth(),
                        itemHeight, bitmap);

                holder.thumbnail.getLayoutParams().width = size[0].intValue();
                holder.thumbnail.getLayoutParams().height = size[1].intValue();

                holder.thumbnail.setImageBitmap(bitmap);
            }
        });

        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectable) {
                    int selectState = 0;
                    try {
                        // A position without an entry throws inside the try, leaving selectState
                        // at 0, so that row is stored as unselected.
                        int last = selectionMap.get(position).intValue();
                        selectState = last == 0 ? 1 : 0;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    selectionMap.put(position, selectState);
                    notifyItemChanged(position);
                } else {
                    listener.onImageClick(path);
                }
            }
        });

        // The check mark is set from the map on each bind, since notifyItemChanged after a tap
        // rebinds the row.
        if (selectable) {
            try {
                int last = selectionMap.get(position).intValue();
                if (last == 1) {
                    holder.checkbox.setVisibility(View.VISIBLE);
                } else {
                    holder.checkbox.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            holder.checkbox.setVisibility(View.GONE);
        }

    }

    @Override
    public ImgPickViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_img_new_pick, parent, false);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            // The float height is truncated, so 180.7 gives a 180 px row; a view inflated without
            // layout params keeps its layout's own height.
            lp.height = (int) itemHeight;
        }
        return new ImgPickViewHolder(view);
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }
}
