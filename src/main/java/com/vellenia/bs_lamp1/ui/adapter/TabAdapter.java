/*
 * Adapter for the bottom tab bar of the control page: each PageInfo supplies a tab title, and the
 * tab at curposition is drawn selected. A tap only reports its index to the listener; the
 * highlight moves once the caller calls setCurposition, which redraws all tabs.
 */
package com.vellenia.bs_lamp1.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vellenia.bs_lamp1.databinding.AdapterItemTabBinding;
import com.vellenia.bs_lamp1.entity.PageInfo;

import java.util.List;

/**
 * 控制页底部标签栏，选中项文字和下划线高亮
 */
public class TabAdapter extends RecyclerView.Adapter<TabAdapter.ViewHolder> {
    private Context mContext;
    private List<PageInfo> list;
    /**
     * Starts at 0, so the first tab is highlighted before any tap.
     */
    private int curposition = 0;
    private OnItemClickListener onItemClickListener;

    public TabAdapter(Context context, List<PageInfo> list) {
        mContext = context;
        this.list = list;
    }

    public void setCurposition(int curposition) {
        this.curposition = curposition;
        // Full redraw so the previous tab loses its highlight as the new one gains it.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterItemTabBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.tabText.setText(list.get(position).getName());
        // 选中状态传给文字和下划线
        holder.binding.getRoot().setSelected(position == curposition);
        // Reports the index from bind time; setCurposition then rebinds every tab, which keeps
        // these indexes current.
        holder.binding.getRoot().setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onSelect(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty tab bar.
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onSelect(int type);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        AdapterItemTabBinding binding;

        ViewHolder(AdapterItemTabBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
