/*
 * Adapter for the effect grid, reading its items from a SpecialEfficiencyManager rather than
 * holding a list. type picks which of the manager's two lists is shown, and every count and bind
 * looks it up afresh. Tapping a tile makes it the only selected tile in that list, redraws the
 * grid and reports the tile's position to the listener.
 */
package com.vellenia.bs_lamp1.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vellenia.bs_lamp1.R;
import com.vellenia.bs_lamp1.entity.SpecialEfficiencyInfo;
import com.vellenia.bs_lamp1.entity.SpecialEfficiencyManager;

import java.util.List;

/**
 * FX 页特效网格，type 0 为色温特效，1 为 RGB 特效；点中的一项高亮
 */
public class SpecialEfficiencyAdapter extends RecyclerView.Adapter<SpecialEfficiencyAdapter.ViewHolder> {
    private Context mContext;
    private SpecialEfficiencyManager manager;
    private int type = 0;
    private OnItemClickListener onItemClickListener;

    public SpecialEfficiencyAdapter(Context context, SpecialEfficiencyManager manager) {
        mContext = context;
        this.manager = manager;
    }

    /**
     * Does not notify; call notifyDataSetChanged after switching so the grid redraws from the
     * other list.
     */
    public void setType(int type) {
        this.type = type;
    }

    private List<SpecialEfficiencyInfo> getList() {
        // Only 0 selects the temperature list; any other value shows the RGB list.
        return type == 0 ? manager.getTempSpecialEfficiencyList() : manager.getRgbSpecialEfficiencyList();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_special_efficiency, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        List<SpecialEfficiencyInfo> list = getList();
        SpecialEfficiencyInfo info = list.get(position);
        holder.ivSpecialEfficiency.setImageResource(info.getResId());
        holder.tvSpecialEfficiency.setText(info.getName());
        holder.itemView.setSelected(info.isSelect());
        holder.itemView.setOnClickListener(v -> {
            // Identity check against the tapped object: tapping the third of four tiles leaves the
            // flags false, false, true, false, so after a tap exactly one tile in that list is
            // lit.
            for (SpecialEfficiencyInfo info1 : list) {
                info1.setSelect(info1 == info);
            }
            notifyDataSetChanged();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // No null check here: the manager and its lists must exist before the RecyclerView asks
        // for a count.
        return getList().size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivSpecialEfficiency;
        TextView tvSpecialEfficiency;

        ViewHolder(View itemView) {
            super(itemView);
            ivSpecialEfficiency = itemView.findViewById(R.id.iv_special_efficiency);
            tvSpecialEfficiency = itemView.findViewById(R.id.tv_special_efficiency);
        }
    }
}
