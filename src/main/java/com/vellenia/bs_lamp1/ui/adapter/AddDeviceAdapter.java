/*
 * RecyclerView adapter for picking lamps to add: each row shows a display name, a type and a tick
 * bound to DeviceInfo.isSelect. Tapping a row flips that flag on the caller's own DeviceInfo
 * object, redraws every row and then reports the device to the listener, so the caller can read
 * the final selection straight from its own list.
 */
package com.vellenia.bs_lamp1.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vellenia.bs_lamp1.databinding.AdapterAddDeviceBinding;
import com.vellenia.bs_lamp1.entity.DeviceInfo;

import java.util.List;

/**
 * 可添加的灯：名称、类型、选中标记，点击切换选中
 */
public class AddDeviceAdapter extends RecyclerView.Adapter<AddDeviceAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Shared with the caller, not copied; selection changes made here show up in the caller's
     * list.
     */
    private List<DeviceInfo> list;
    private OnItemClickListener onItemClickListener;

    public AddDeviceAdapter(Context context, List<DeviceInfo> list) {
        mContext = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterAddDeviceBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DeviceInfo deviceInfo = list.get(position);
        AdapterAddDeviceBinding binding = holder.binding;
        // Falls back to the scanned name when the rename is null or empty.
        binding.addDeviceName.setText(TextUtils.isEmpty(deviceInfo.getReName()) ? deviceInfo.getName() : deviceInfo.getReName());
        binding.addDeviceType.setText(deviceInfo.getType());
        binding.addDeviceSelect.setSelected(deviceInfo.isSelect());
        binding.addDeviceRl.setOnClickListener(v -> {
            // Flipped before notifying, so the rebound row and the listener both see the new
            // state; tapping twice returns the flag to false.
            deviceInfo.setSelect(!deviceInfo.isSelect());
            notifyDataSetChanged();
            if (onItemClickListener != null) {
                onItemClickListener.onSelect(deviceInfo);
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
        void onSelect(DeviceInfo deviceInfo);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        AdapterAddDeviceBinding binding;

        ViewHolder(AdapterAddDeviceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
