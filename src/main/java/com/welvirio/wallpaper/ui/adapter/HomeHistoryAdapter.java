/*
 * Lists search-history places by name and reports taps to an optional listener. Views are inflated
 * from the context field, so it must be set before the list is first laid out.
 */
package com.welvirio.wallpaper.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hongmu.bizhidaquan.R;
import com.welvirio.wallpaper.entity.PoiBean;

public class HomeHistoryAdapter extends BaseRecyclerAdapter<PoiBean> {

    public interface HistoryItemClickListener{
        void onItemClick(PoiBean poi);
    }

    public HistoryItemClickListener listener;


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_search_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        TextView tv = holder.rootView.findViewById(R.id.text_start);
        // The holder keeps only its root, so the text view is found by id on each bind.
        tv.setText(getItems().get(position).getName());
        holder.rootView.findViewById(R.id.rootSearchHistory).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(listener!=null ){
                    // The item is read when the tap happens, using the position from bind time.
                    listener.onItemClick(getItems().get(position));
                }
            }
        });
    }

    public void setOnItemClickListener(HistoryItemClickListener listener) {
        this.listener = listener;
    }

}
