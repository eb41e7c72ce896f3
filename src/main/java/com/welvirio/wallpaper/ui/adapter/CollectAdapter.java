/*
 * Lists saved places by name and address and works in one of two modes chosen by selectable. In
 * selection mode a tap flips the entry's check flag and redraws that row with a checked or
 * unchecked icon. Otherwise a tap is passed to listener, and every row shows the same fixed icon.
 */
package com.welvirio.wallpaper.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hongmu.bizhidaquan.R;
import com.welvirio.wallpaper.entity.PoiBean;

public class CollectAdapter extends BaseRecyclerAdapter<PoiBean> {


    public interface CollectItemClickListener {
        void onItemClick(PoiBean info);
    }

    public CollectItemClickListener listener;
    public boolean selectable;

    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_collect, parent, false);
        return new BaseRecyclerAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.ViewHolder holder, int position) {
        // Child views are looked up by id on each bind, since the shared holder keeps only the
        // root.
        PoiBean info = getItems().get(position);
        LinearLayout rootLin = holder.rootView.findViewById(R.id.rootLin);
        TextView title = holder.rootView.findViewById(R.id.title);
        TextView context = holder.rootView.findViewById(R.id.context);
        ImageView checkboxCollect = holder.rootView.findViewById(R.id.checkboxCollect);
        title.setText(info.getName());
        context.setText(info.getAddress());

        if(selectable){
            checkboxCollect.setImageResource(info.isCheck()?R.mipmap.check_c:R.mipmap.check_n);
        }else {
            checkboxCollect.setImageResource(R.mipmap.native_icon2);
        }

        rootLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(selectable){
                    // The flag lives on the PoiBean itself, so the choice survives recycling and
                    // the caller reads it back from the items.
                    getItems().get(position).setCheck(!info.isCheck());
                    notifyItemChanged(position);
                }else {
                    // Called without a null check, so listener must be set whenever selectable is
                    // false.
                    listener.onItemClick(info);
                }
            }
        });
    }


}
