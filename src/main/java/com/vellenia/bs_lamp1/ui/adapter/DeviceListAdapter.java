/*
 * Adapter for the single-lamp list on the main page. Each row shows the rename or scanned name, a
 * connection mark bound to isConnect and a power switch bound to isStatus, and offers three taps:
 * the whole row, the switch and the more icon. None of them change the DeviceInfo here; each is
 * passed to the matching listener method, which must update the model and refresh the list for the
 * row to change.
 */
package com.vellenia.bs_lamp1.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vellenia.bs_lamp1.databinding.AdapterItemDeviceBinding;
import com.vellenia.bs_lamp1.entity.DeviceInfo;

import java.util.List;

/**
 * 主页单灯列表：名称、连接状态、开关、更多
 */
public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.ViewHolder> {
    private Context mContext;
    private List<DeviceInfo> list;
    private OnItemClickListener onItemClickListener;

    public DeviceListAdapter(Context context, List<DeviceInfo> list) {
        mContext = context;
        this.list = list;
    }

    /**
     * Replaces the reference without notifying; the caller is expected to follow with a notify
     * call.
     */
    public void refreshList(List<DeviceInfo> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterItemDeviceBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DeviceInfo deviceInfo = list.get(position);
        AdapterItemDeviceBinding binding = holder.binding;
        // 有重命名时显示重命名
        binding.deivceName.setText(TextUtils.isEmpty(deviceInfo.getReName()) ? deviceInfo.getName() : deviceInfo.getReName());
        binding.select.setSelected(deviceInfo.isConnect());
        binding.deviceStatus.setSelected(deviceInfo.isStatus());
        // The row's own click handles connecting; the switch and the more icon take their own
        // clicks, so tapping them does not also start a connection.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onConnectDevice(deviceInfo);
            }
        });
        // Only reports the tap; the switch keeps its old look until the caller changes isStatus
        // and rebinds.
        binding.deviceStatus.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onLightOpen(deviceInfo);
            }
        });
        binding.ivMore.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onMoreClick(deviceInfo);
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
        void onMoreClick(DeviceInfo deviceInfo);

        void onLightOpen(DeviceInfo deviceInfo);

        void onConnectDevice(DeviceInfo deviceInfo);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        AdapterItemDeviceBinding binding;

        ViewHolder(AdapterItemDeviceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
