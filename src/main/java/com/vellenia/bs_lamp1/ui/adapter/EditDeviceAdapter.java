/*
 * Adapter for choosing the members of a group: each row shows a lamp's display name and a tick
 * bound to DeviceInfo.isSelect. Tapping anywhere on the row flips that flag on the caller's
 * object, redraws the list and then reports the device, so the list the caller passed in holds the
 * current choice.
 */
package com.vellenia.bs_lamp1.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vellenia.bs_lamp1.databinding.AdapterEditGroupBinding;
import com.vellenia.bs_lamp1.entity.DeviceInfo;

import java.util.List;

/**
 * 群组成员：名称、选中标记，点击切换选中
 */
public class EditDeviceAdapter extends RecyclerView.Adapter<EditDeviceAdapter.ViewHolder> {
    private Context mContext;
    private List<DeviceInfo> list;
    private OnItemClickListener onItemClickListener;

    public EditDeviceAdapter(Context context, List<DeviceInfo> list) {
        mContext = context;
        this.list = list;
    }

    /**
     * Swaps the reference only; call notifyDataSetChanged afterwards, since the ticks are read
     * from the new objects.
     */
    public void refreshList(List<DeviceInfo> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterEditGroupBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DeviceInfo deviceInfo = list.get(position);
        AdapterEditGroupBinding binding = holder.binding;
        // The rename wins when set; null or empty falls back to the scanned name.
        binding.editDeviceName.setText(TextUtils.isEmpty(deviceInfo.getReName()) ? deviceInfo.getName() : deviceInfo.getReName());
        binding.editDeviceSelect.setSelected(deviceInfo.isSelect());
        binding.getRoot().setOnClickListener(v -> {
            // Toggled before the listener runs, so onSelect receives the device already in its new
            // state.
            deviceInfo.setSelect(!deviceInfo.isSelect());
            notifyDataSetChanged();
            if (onItemClickListener != null) {
                onItemClickListener.onSelect(deviceInfo);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list means no rows.
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onSelect(DeviceInfo deviceInfo);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        AdapterEditGroupBinding binding;

        ViewHolder(AdapterEditGroupBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
