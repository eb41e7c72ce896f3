/*
 * Shows a row of text tags with one highlighted as selected and reports taps to a listener. The
 * caller supplies the tags and the selection through updateData, and setSelectedTag moves the
 * highlight; both redraw every row. A tap does not change the selection by itself, so the listener
 * has to call setSelectedTag for the highlight to follow the tap.
 */
package com.welvirio.wallpaper.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hongmu.bizhidaquan.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ClassifyAdapter extends RecyclerView.Adapter<ClassifyAdapter.ClassifyViewHolder> {

    public interface ClassifyTagClickListener {
        void onTagClick(String tag, int tagIndex);
    }

    public static class ClassifyViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public ClassifyViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tvclassify);
        }
    }

    public final ClassifyTagClickListener listener;

    public ClassifyAdapter(ClassifyTagClickListener listener) {
        this.listener = listener;
    }

    public List<String> tags;
    public String selectedTag;

    /**
     * Replaces the list reference and the selection together and rebinds all rows, since any row's
     * highlight may change.
     */
    public void updateData(List<String> tags, String selectedTag) {
        this.tags = tags;
        this.selectedTag = selectedTag;
        this.notifyDataSetChanged();
    }

    /**
     * A full refresh is needed because both the previously selected row and the new one must be
     * redrawn.
     */
    public void setSelectedTag(String selectedTag) {
        this.selectedTag = selectedTag;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return tags == null ? 0 : tags.size();
    }

    @NonNull
    @NotNull
    @Override
    public ClassifyViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_classify, parent, false);
        return new ClassifyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ClassifyViewHolder holder, int position) {
        String tag = tags.get(position);
        // Matching is by string equality, so every tag equal to the selection is highlighted,
        // duplicates included.
        if (selectedTag.equals(tag)) {
            try {
                holder.label.setBackgroundResource(R.mipmap.bgselected_tab_s);
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.label.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.label.setBackgroundResource(R.mipmap.bgselected_tab_n);
            // The colour string is in ARGB form, so the 0x99 alpha gives dimmed text at about 60
            // percent opacity.
            holder.label.setTextColor(Color.parseColor("#992E3133"));
        }
        holder.label.setText(tag);
        // The click reports the tag together with the position captured at bind time.
        holder.itemView.setOnClickListener(v -> dispatchTagClick(tag, position, v));
    }

    private void dispatchTagClick(String tag, int index, View v) {
        if (listener != null) {
            listener.onTagClick(tag, index);
        }
    }

}
