/*
 * Shows local wallpaper paths in a RecyclerView grid with a multi-select edit mode. setPaths
 * replaces the list and resets selectionStates to a 0 for each index. Binding reads that map to
 * choose the check overlay. A click either forwards the path to ItemClickListener or flips the
 * entry between 0 and 1, and getSelectedPaths and clearSelection read or reset it. Cell size is
 * measured from a laid-out item and shared by all holders to size each blurred thumbnail.
 */
package com.welvirio.wallpaper.ui.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import lib.ui.kit.common.utils.DensityUtil;
import app.common2.BitmapUtil;
import app.common2.BlurUtil;
import app.common2.DeviceUtils;

import com.hongmu.bizhidaquan.R;
import com.welvirio.wallpaper.MyApplication;
import com.welvirio.wallpaper.net.CacheUtils;
import com.welvirio.wallpaper.net.constants.FeatureEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class LocalWallpaperDataListAdapter extends RecyclerView.Adapter<LocalWallpaperDataListAdapter.WallpaperViewHolder> {
    public List<String> paths = new ArrayList<>();
    public final ItemClickListener listener;
    public boolean editMode;
    /**
     * Maps an index to a selection flag, 1 for selected and 0 otherwise; keys are positions in
     * paths, so setPaths rebuilds the map whenever the list changes.
     */
    public Map<Integer, Integer> selectionStates=new HashMap<>();

    /**
     * Cell size shared by every holder and overwritten by each newly created one; it stays 0 until
     * a view has been laid out.
     */
    public int itemWidth;
    public int itemHeight;

    public LocalWallpaperDataListAdapter(ItemClickListener listener) {
        this.listener = listener;
        CacheUtils.getConfig("url_prefix", "https://api.wallpaper.example/static/mapvr/");
        CacheUtils.isNeedPay();
        CacheUtils.canUse(FeatureEnum.WALL_PAPER);
    }

    @NonNull
    @NotNull
    @Override
    public WallpaperViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_internall_list2, parent, false);
        // A freshly inflated view usually has no size yet, so the read is deferred with post until
        // after layout.
        if (itemView.getWidth()>0){
            itemWidth=itemView.getWidth();
            itemHeight=itemView.getHeight();
        }else {
            itemView.post(new Runnable() {
                @Override
                public void run() {
                    itemWidth=itemView.getWidth();
                    itemHeight=itemView.getHeight();
                }
            });
        }

        return new WallpaperViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(@NonNull @NotNull WallpaperViewHolder holder, int position) {
        final String path = paths.get(position);
        // In edit mode the cover shows a selected or unselected image based on selectionStates;
        // outside it the cover takes no space.
        if (editMode){
            holder.iconCover.setVisibility(View.VISIBLE);
            if (selectionStates.get(position)==1){
                holder.iconCover.setImageResource(R.mipmap.imgbg_collects);
            }else {
                holder.iconCover.setImageResource(R.mipmap.imgbg_collects_not);
            }
        }else {
            holder.iconCover.setVisibility(View.GONE);
        }
        // Sizing runs in a posted task so that itemWidth and itemHeight have been measured by
        // then.
        holder.itemView.post(new Runnable() {
            @Override
            public void run() {
                holder.rootLayout.setVisibility(View.VISIBLE);
                holder.icon.setVisibility(View.GONE);
                // Only the part before the first ~ is loaded as the file path.
                Bitmap targetBitmap = BitmapUtil.loadBitmap(path.split("~")[0]);
                boolean isFullScreen = targetBitmap.getWidth() == MyApplication.screenWidth && targetBitmap.getHeight() == MyApplication.screenHeight;
                // Tall images fill the whole cell: a bitmap exactly the size of the screen, a path
                // marked WIDTH_HEIGHT_IMG_, or height over width above 2, e.g. 1080x2400 gives
                // 2.22. Other images, e.g. 1920x1080, are fitted by computeScaledSize into a box
                // itemWidth minus 25dp wide and 292dp minus 25dp high.
                if (isFullScreen ||
                        path.contains("WIDTH_HEIGHT_IMG_") ||
                        Float.parseFloat("" + targetBitmap.getHeight()) / Float.parseFloat("" + targetBitmap.getWidth()) > 2) {
                    holder.thumbnail.getLayoutParams().width = itemWidth;
                    holder.thumbnail.getLayoutParams().height = itemHeight;
                } else {
                    Float[] result = DeviceUtils.computeScaledSize(
                            holder.itemView.getContext(),
                            itemWidth - DensityUtil.dp2px(25.0F),
                            DensityUtil.dp2px(292.0F) - DensityUtil.dp2px(25.0F),
                            targetBitmap
                    );
                    holder.thumbnail.getLayoutParams().width = result[0].intValue();
                    holder.thumbnail.getLayoutParams().height = result[1].intValue();
                }
                BlurUtil.loadInto(holder.itemView.getContext(), targetBitmap, holder.thumbnail, 12);

            }
        });
        // The click uses the position and path captured at this bind.
        holder.itemView.setOnClickListener((view) -> {
            handleItemClick(position,path,view);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return paths == null ? 0 : paths.size();
    }

    public interface ItemClickListener {
        void onItemClick(String path);
    }

    /**
     * Sets every key from 0 to size-1 back to 0, which covers all entries made by setPaths, then
     * redraws all rows so the covers update.
     */
    public void clearSelection(){
        for (int i = 0; i < selectionStates.size(); i++) {
            if (selectionStates.get(i) != null) {
                try {
                    selectionStates.put(i, 0);
                }catch (Exception e){e.printStackTrace();}
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Every index starts unselected; a null or empty list leaves the map empty.
     */
    public void setPaths(List<String> paths) {
        this.paths = paths;
        selectionStates = new HashMap<>();
        if (paths != null&&paths.size()>0) {
            for (int i = 0; i < paths.size(); i++) {
                selectionStates.put(i, 0);
            }
        }
        notifyDataSetChanged();
    }

    public static class WallpaperViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public ImageView iconCover;
        public FrameLayout rootLayout;
        public ImageView thumbnail;

        public WallpaperViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            iconCover = itemView.findViewById(R.id.iv_iconCover);
            rootLayout = itemView.findViewById(R.id.rootBitmap);
            thumbnail = itemView.findViewById(R.id.mIvThumbnail);
        }
    }

    /**
     * Does nothing without a listener. Outside edit mode the path goes to the listener. In edit
     * mode 0 becomes 1, and any other value becomes 0, including a missing one whose exception is
     * caught. Only that row is then rebound.
     */
    private void handleItemClick(int position, String path,View view) {
        if (listener != null) {
            if (!editMode){
                listener.onItemClick(path);
            }else {
                int newState=0;
                try {
                    if (selectionStates.get(position)==0){
                        newState=1;
                    }
                }catch (Exception e){e.printStackTrace();}
                selectionStates.put(position, newState);
                notifyItemChanged(position);
            }

        }
    }

    /**
     * Collects paths whose flag is 1, in index order; an exception ends the scan and returns what
     * was found so far.
     */
    public List<String> getSelectedPaths(){
        List<String> selectedPaths=new ArrayList<>();
        try {
            for (int i = 0; i < selectionStates.size(); i++) {
                if (selectionStates.get(i) == 1) {
                    selectedPaths.add(paths.get(i));
                }
            }
        }catch (Exception e){e.printStackTrace();}
        return selectedPaths;
    }
}
