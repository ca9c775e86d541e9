/*
 * Adapter for the track list: each Music item shows its name, singer and formatted duration, and
 * the row at selectPosition has its name drawn in the highlight colour while the others are white.
 * A tap only reports the index; the highlight moves when the caller calls setSelectPosition, which
 * redraws every row.
 */
package com.vellenia.bs_lamp1.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vellenia.audiolibrary.mediaplayer.model.Music;
import com.vellenia.audiolibrary.mediaplayer.utils.TimeUtils;
import com.vellenia.bs_lamp1.R;
import com.vellenia.bs_lamp1.databinding.ItemMusicBinding;

import java.util.List;

/**
 * 音乐列表：歌名、歌手、时长，正在播放的一行高亮
 */
public class MusicAdapter extends RecyclerView.Adapter<MusicAdapter.ViewHolder> {
    private Context mContext;
    private List<Music> list;
    /**
     * -1 matches no row, so nothing is highlighted until the caller sets a position; an index past
     * the end behaves the same.
     */
    private int selectPosition = -1;
    private OnItemClickListener onItemClickListener;

    public MusicAdapter(Context context, List<Music> list) {
        mContext = context;
        this.list = list;
    }

    /**
     * Swaps the list without notifying; a selectPosition left over from the old list highlights
     * whatever row now has that index.
     */
    public void refreshList(List<Music> list) {
        this.list = list;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemMusicBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Music music = list.get(position);
        holder.binding.tvMusicName.setText(music.getName());
        holder.binding.tvMusicSinger.setText(music.getAuthor());
        holder.binding.tvMusicTotalTime.setText(TimeUtils.formatTime(music.getDuration()));
        // 正在播放的歌名高亮
        holder.binding.tvMusicName.setTextColor(mContext.getResources().getColor(position == selectPosition ? R.color.music_text_color : R.color.white));
        // Reports the index the row had when bound; the caller maps it back into its own music
        // list.
        holder.binding.getRoot().setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.itemClick(position);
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
        void itemClick(int index);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemMusicBinding binding;

        ViewHolder(ItemMusicBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
