/*
 * Adapter for the saved scene list: each SceneInfo shows its name and three stored text fields as
 * given. A tap on the row body and a tap on the more icon reach different listener methods, one to
 * apply the scene and one to open its options, and both receive the SceneInfo object rather than a
 * position. The adapter never edits or removes scenes itself.
 */
package com.vellenia.bs_lamp1.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vellenia.bs_lamp1.databinding.AdapterItemSceneBinding;
import com.vellenia.bs_lamp1.entity.SceneInfo;

import java.util.List;

/**
 * 场景列表：点击行应用场景，更多弹出删除/重命名
 */
public class SceneAdapter extends RecyclerView.Adapter<SceneAdapter.ViewHolder> {
    private Context mContext;
    private List<SceneInfo> list;
    private OnItemClickListener onItemClickListener;

    public SceneAdapter(Context context, List<SceneInfo> list) {
        mContext = context;
        this.list = list;
    }

    /**
     * Only replaces the reference; after a delete or rename the caller has to notify the adapter
     * to redraw.
     */
    public void refreshList(List<SceneInfo> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterItemSceneBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SceneInfo sceneInfo = list.get(position);
        AdapterItemSceneBinding binding = holder.binding;
        binding.sceneName.setText(sceneInfo.getSceneName());
        // data1 to data3 are shown as stored, so any formatting has to happen before the scene is
        // saved.
        binding.sceneData1.setText(sceneInfo.getData1());
        binding.sceneData2.setText(sceneInfo.getData2());
        binding.sceneData3.setText(sceneInfo.getData3());
        binding.getRoot().setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onSendScene(sceneInfo);
            }
        });
        // The more icon takes its own click, so tapping it does not also apply the scene.
        binding.sceneMore.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onSelect(sceneInfo);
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
        void onSelect(SceneInfo sceneInfo);

        void onSendScene(SceneInfo sceneInfo);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        AdapterItemSceneBinding binding;

        ViewHolder(AdapterItemSceneBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
