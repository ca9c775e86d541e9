/*
 * Adapter for the row of CCT preset buttons: each string becomes a button label, and the button at
 * curposition is drawn selected. A tap only reports its index; the highlight moves only when the
 * caller answers with setCurposition, which redraws every button.
 */
package com.vellenia.bs_lamp1.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vellenia.bs_lamp1.databinding.AdapterCctButtonBinding;

import java.util.List;

/**
 * CCT 页预设按钮，curposition 为高亮项（-1 无）
 */
public class CCTButtonAdapter extends RecyclerView.Adapter<CCTButtonAdapter.ViewHolder> {
    private Context mContext;
    private List<String> list;
    /**
     * -1 matches no position, so no button is highlighted until one is chosen; an index at or
     * beyond the list size has the same effect.
     */
    private int curposition = -1;
    private OnItemClickListener onItemClickListener;

    public CCTButtonAdapter(Context context, List<String> list) {
        mContext = context;
        this.list = list;
    }

    /**
     * Redraws all rows so the old highlight clears at the same time as the new one appears.
     */
    public void setCurposition(int curposition) {
        this.curposition = curposition;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterCctButtonBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.cctButton.setText(list.get(position));
        // Set on every bind because a recycled holder keeps the selected state of the row it last
        // showed.
        holder.binding.cctButton.setSelected(position == curposition);
        holder.binding.cctButton.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onSelect(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onSelect(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        AdapterCctButtonBinding binding;

        ViewHolder(AdapterCctButtonBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
