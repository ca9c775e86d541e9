/*
 * Adapter for the colour swatch grid: each ColourAtlaInfo fills one swatch view with its colour,
 * number and name, and the view's selected state mirrors the info's select flag. The adapter never
 * changes that flag; a tap only reports the position, and the listener has to update the flags and
 * refresh the grid.
 */
package com.vellenia.bs_lamp1.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vellenia.bs_lamp1.databinding.ItemColourAtlaBinding;
import com.vellenia.bs_lamp1.entity.ColourAtlaInfo;

import java.util.List;

/**
 * 色卡色块（Rosco / Lee），选中的色块高亮
 */
public class ColourAtlaAdapter extends RecyclerView.Adapter<ColourAtlaAdapter.ViewHolder> {
    private Context mContext;
    private List<ColourAtlaInfo> list;
    private OnClickListener onClickListener;

    public ColourAtlaAdapter(Context context, List<ColourAtlaInfo> list) {
        mContext = context;
        this.list = list;
    }

    /**
     * Only swaps the reference; the caller must call notifyDataSetChanged afterwards, or the grid
     * keeps showing the old items until the next bind.
     */
    public void refreshList(List<ColourAtlaInfo> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemColourAtlaBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ColourAtlaInfo info = list.get(position);
        holder.binding.cavView.setColor(info.getColor());
        holder.binding.cavView.setTypeName(info.getNumber());
        holder.binding.cavView.setColourAtlaName(info.getName());
        // Set on every bind so a recycled view does not keep the highlight of the swatch it showed
        // before.
        holder.binding.cavView.setSelected(info.isSelect());
        holder.binding.cavView.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty grid instead of a crash.
        return list == null ? 0 : list.size();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemColourAtlaBinding binding;

        ViewHolder(ItemColourAtlaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
