/*
 * Shows wallpapers as a grid of tiles. Remote items load a thumbnail from a configured URL prefix.
 * Local image files are drawn as a thumbnail sized to the tile plus a large view. In selection
 * mode a tap flips the item's selected flag and a cover icon shows the state; otherwise taps go to
 * the listener. The tile size is measured once from an inflated view, shared by all holders, and
 * used when local images are laid out after binding.
 */
package com.welvirio.wallpaper.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.base.util.screen.DensityUtil;
import app.common2.BlurUtil;
import app.common2.DeviceUtils;

import com.hongmu.bizhidaquan.R;
import com.welvirio.wallpaper.MyApplication;
import com.welvirio.wallpaper.net.CacheUtils;
import com.welvirio.wallpaper.net.common.vo.WallPaperVO;
import com.welvirio.wallpaper.net.constants.FeatureEnum;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DataListAdapter extends RecyclerView.Adapter<DataListAdapter.DataListViewHolder> {
    public interface DataListItemClickListener {
        void onItemClick(WallPaperVO info);
    }

    /**
     * Read once when the adapter is built, so a later change to the "url_prefix" setting is not
     * picked up; remote thumbnail paths are appended to it as they are.
     */
    public final String baseUrl;
    public final DataListItemClickListener listener;


    public List<WallPaperVO> items = new ArrayList<>();//数据源

    public DataListAdapter(final DataListItemClickListener listener) {
        this.listener = listener;
        baseUrl = CacheUtils.getConfig("url_prefix", "https://api.wallpaper.example/static/");

        CacheUtils.isNeedPay();
        CacheUtils.canUse(FeatureEnum.WALL_PAPER);

    }

    public boolean selectable;

    /**
     * Null or empty batches are ignored and trigger no refresh; otherwise the rows are added to
     * the end and all rows are rebound.
     */
    public void appendItems(List<WallPaperVO> addItems) {
        if (addItems != null && !addItems.isEmpty()) {
            if (items == null) {
                items = new ArrayList<>();
            }
            items.addAll(addItems);
            notifyDataSetChanged();
    }
    }


    /**
     * Walks the current items in order and returns a new list of those flagged as selected, so
     * callers can change that list without touching the adapter.
     */
    public List<WallPaperVO> getSelectedItems() {
        List<WallPaperVO> selected = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSeleted()) {
                selected.add(items.get(i));
            }
        }
        return selected;
    }

    public static class DataListViewHolder extends RecyclerView.ViewHolder {
        //正方形显示图
        public ImageView icon;

        //选择的覆盖图
        public ImageView iconCover;

        //拼底图
        public FrameLayout rootBitmap;

        //大 显示图
        public ImageView bigImage;

        //小 显示图
        public ImageView thumbnail;

        public DataListViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            iconCover = itemView.findViewById(R.id.iv_iconCover);
            rootBitmap = itemView.findViewById(R.id.rootBitmap);
            bigImage = itemView.findViewById(R.id.imgBig);
            thumbnail = itemView.findViewById(R.id.mIvThumbnail);
        }
    }

    /**
     * Size of one tile in pixels, shared by every holder; it stays 0 until an inflated view has
     * been laid out.
     */
    public int itemWidth;
    public int itemHeight;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @NotNull
    @Override
    public DataListViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_internall_list, parent, false);
        // A freshly inflated view usually has no size yet, so the size is read in a task posted to
        // the view, which runs after binding has returned.
        if (itemView.getWidth() > 0) {
            itemWidth = itemView.getWidth();
            itemHeight = itemView.getHeight();
        } else {
            itemView.post(new Runnable() {
                @Override
                public void run() {
                    itemWidth = itemView.getWidth();
                    itemHeight = itemView.getHeight();
                }
            });
        }
        return new DataListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull DataListViewHolder holder, int position) {
        WallPaperVO vo = items.get(position);
        if (selectable) {
            holder.iconCover.setVisibility(View.VISIBLE);
            if (vo.isSeleted()) {
                holder.iconCover.setImageResource(R.mipmap.imgbg_collects);
            } else {
                holder.iconCover.setImageResource(R.mipmap.imgbg_collects_not);
            }
        } else {
            holder.iconCover.setVisibility(View.GONE);
        }

        // Remote items hide the local-image container, so a recycled holder does not keep the
        // other layout. The tag names the item last bound, so a task posted for an earlier one
        // does nothing.
        holder.itemView.setTag(vo);
        if (!vo.isLocalImg()) {
            holder.rootBitmap.setVisibility(View.GONE);
            holder.icon.setVisibility(View.VISIBLE);
            BlurUtil.loadImage(holder.icon.getContext(), baseUrl + vo.getThumbImageUrl(),
                    holder.icon);
        } else {
            // Deferred to the view's message queue, so the work runs after binding returns, when
            // the tile size from onCreateViewHolder is normally available.
            holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    if (holder.itemView.getTag() != vo) return;
                    holder.rootBitmap.setVisibility(View.VISIBLE);
                    holder.icon.setVisibility(View.GONE);
                    Bitmap bitmap = BitmapFactory.decodeFile(vo.getIdImg());
                    // A file deleted or not decodable since it was listed shows no picture.
                    if (bitmap == null) return;

                    //底图
                    if (bitmap.getWidth() == MyApplication.screenWidth
                            && bitmap.getHeight() == MyApplication.screenHeight
                            || vo.getIdImg().contains("WIDTH_HEIGHT_IMG_")
                    ) {
                        // A screen-sized image, or a file whose path carries the full-size marker,
                        // gets a thumbnail that fills the whole tile.
                        holder.thumbnail.getLayoutParams().width = itemWidth;
                        holder.thumbnail.getLayoutParams().height = itemHeight;
                    } else {
                        // Other images are fitted into a box 25dp narrower than the tile and 292dp
                        // minus 25dp tall; if dp2px gives 75 and 876, a 540 px tile yields a box
                        // of 465 by 801 px.
                        Float[] size = DeviceUtils.computeScaledSize(holder.itemView.getContext(),
                                itemWidth - DensityUtil.dp2px(25f), (DensityUtil.dp2px(292f) - DensityUtil.dp2px(25f)), bitmap);
                        holder.thumbnail.getLayoutParams().width = size[0].intValue();
                        holder.thumbnail.getLayoutParams().height = size[1].intValue();
                    }
                    // The decoded bitmap feeds the thumbnail, while the large view is loaded
                    // separately from the same file path.
                    BlurUtil.loadInto(holder.itemView.getContext(), bitmap, holder.thumbnail, 12);

                    //大图
                    BlurUtil.loadImage(holder.itemView.getContext(), vo.getIdImg(),
                            holder.bigImage);
                }
            });
        }

        // The position is captured at bind time, and the handler passes it to notifyItemChanged to
        // redraw the row.
        holder.itemView.setOnClickListener(v -> handleItemClick(vo, position, v));
    }

    /**
     * Does nothing at all when listener is null, even in selection mode, so selecting also needs a
     * listener to be set.
     */
    private void handleItemClick(WallPaperVO vo, int position, View v) {
        if (listener != null) {
            if (selectable) {
                vo.setSeleted(!vo.isSeleted());
                notifyItemChanged(position);
            } else {
                listener.onItemClick(vo);
            }
        }
    }


    /**
     * Clears the flag on every item and rebinds all rows, so each cover switches to the unselected
     * icon while selectable is set.
     */
    public void clearSelection() {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSeleted(false);
        }
        this.notifyDataSetChanged();
    }


    /**
     * Keeps the caller's list instance rather than a copy, so later edits to that list appear
     * after the next refresh.
     */
    public void setItems(List<WallPaperVO> items) {
        this.items = items;
        notifyDataSetChanged();
    }

}
