/*
 * Shows previously viewed wallpapers as thumbnails and passes each tap to a listener. Each
 * thumbnail is fetched from the configured URL prefix joined with the item's thumbnail path. Items
 * come in through setItems, which replaces the list and rebinds all rows.
 */
package com.welvirio.wallpaper.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common2.BlurUtil;

import com.hongmu.bizhidaquan.R;
import com.welvirio.wallpaper.net.CacheUtils;
import com.welvirio.wallpaper.net.common.vo.WallPaperVO;
import com.welvirio.wallpaper.net.constants.FeatureEnum;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FootPrintDataListAdapter extends RecyclerView.Adapter<FootPrintDataListAdapter.FootPrintViewHolder> {
    public interface FootPrintItemClickListener {
        void onItemClick(WallPaperVO info);
    }

    /**
     * Resolved once in the constructor from the "url_prefix" setting, with a built-in default
     * passed as the fallback.
     */
    public final String baseUrl;
    public final FootPrintItemClickListener listener;


    /**
     * Starts empty; setItems may replace it with null, which getItemCount shows as no rows.
     */
    public List<WallPaperVO> items = new ArrayList<>();//数据源

    public FootPrintDataListAdapter(final FootPrintItemClickListener listener) {
        this.listener = listener;
        baseUrl = CacheUtils.getConfig("url_prefix", "https://api.wallpaper.example/static/");

        CacheUtils.isNeedPay();
        CacheUtils.canUse(FeatureEnum.WALL_PAPER);
    }

    public static class FootPrintViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;

        public FootPrintViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
        }
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @NotNull
    @Override
    public FootPrintViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_footprint, parent, false);
        return new FootPrintViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull FootPrintViewHolder holder, int position) {
        WallPaperVO vo = items.get(position);

        // A failure while starting the load is printed and swallowed, so the row still gets its
        // click handler bound.
        try {
            BlurUtil.loadImage(holder.icon.getContext(), baseUrl + vo.getThumbImageUrl(),
                    holder.icon);
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.itemView.setOnClickListener(v -> handleItemClick(vo, v));
    }

    /**
     * Taps are dropped when no listener was given.
     */
    private void handleItemClick(WallPaperVO vo, View v) {
        if (listener != null) {
            listener.onItemClick(vo);
        }
    }


    /**
     * Stores the caller's list itself, not a copy.
     */
    public void setItems(List<WallPaperVO> items) {
        this.items = items;
        notifyDataSetChanged();
    }

}
