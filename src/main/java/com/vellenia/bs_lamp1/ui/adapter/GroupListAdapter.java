/*
 * Adapter for the group list on the main page, reusing the single-lamp row layout. Each row shows
 * the group name and the group's own stored connect and status flags, not values worked out from
 * its members. Taps on the connect area, the switch and the more icon each hand the GroupInfo to a
 * listener method; the adapter itself never changes the group.
 */
package com.vellenia.bs_lamp1.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vellenia.bs_lamp1.databinding.AdapterItemDeviceBinding;
import com.vellenia.bs_lamp1.entity.GroupInfo;

import java.util.List;

/**
 * 主页群组列表：名称、连接状态、开关、更多（与单灯同一行布局）
 */
public class GroupListAdapter extends RecyclerView.Adapter<GroupListAdapter.ViewHolder> {
    private Context mContext;
    private List<GroupInfo> list;
    private OnItemClickListener onItemClickListener;

    public GroupListAdapter(Context context, List<GroupInfo> list) {
        mContext = context;
        this.list = list;
    }

    /**
     * Only swaps the list; the caller must notify the adapter for the rows to change.
     */
    public void refreshList(List<GroupInfo> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterItemDeviceBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GroupInfo groupInfo = list.get(position);
        AdapterItemDeviceBinding binding = holder.binding;
        binding.deivceName.setText(groupInfo.getName());
        // Reads the stored flag; getDeviceConnect, which parses the member list, is not used here.
        binding.select.setSelected(groupInfo.isConnect());
        binding.deviceStatus.setSelected(groupInfo.isStatus());
        // Unlike the single-lamp list, only the connect area starts a connection, not the whole
        // row.
        binding.connectDeviceLl.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onConnect(groupInfo);
            }
        });
        // The switch only reports; its look changes once the caller updates isStatus and rebinds.
        binding.deviceStatus.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onLightOpen(groupInfo);
            }
        });
        binding.ivMore.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onMoreClick(groupInfo);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows.
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onMoreClick(GroupInfo groupInfo);

        void onConnect(GroupInfo groupInfo);

        void onLightOpen(GroupInfo groupInfo);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        AdapterItemDeviceBinding binding;

        ViewHolder(AdapterItemDeviceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
