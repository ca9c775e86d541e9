/*
 * Binds the item_music layout: a LinearLayout root and three TextViews found by the ids
 * tv_music_name, tv_music_singer and tv_music_total_time. Both inflate overloads end in bind,
 * which checks the three ids in that order and builds the binding only when all are present.
 * Otherwise it throws a NullPointerException that names the first absent id.
 */
package com.vellenia.bs_lamp1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellenia.bs_lamp1.R;

/**
 * 音乐界面子界面
 */
public final class ItemMusicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvMusicName;

    @NonNull
    public final TextView tvMusicSinger;

    @NonNull
    public final TextView tvMusicTotalTime;

    private ItemMusicBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMusicName,
            @NonNull TextView tvMusicSinger, @NonNull TextView tvMusicTotalTime) {
        this.rootView = rootView;
        this.tvMusicName = tvMusicName;
        this.tvMusicSinger = tvMusicSinger;
        this.tvMusicTotalTime = tvMusicTotalTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout params are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and attaches by hand below, so bind gets the
        // layout root. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMusicBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported below.
        int id;
        missingId:
        {
            // id is set before each lookup. For example, if tv_music_singer is absent, the name
            // lookup passes, id becomes R.id.tv_music_singer, and that name is reported.
            id = R.id.tv_music_name;
            TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
            if (tvMusicName == null) {
                break missingId;
            }

            id = R.id.tv_music_singer;
            TextView tvMusicSinger = ViewBindings.findChildViewById(rootView, id);
            if (tvMusicSinger == null) {
                break missingId;
            }

            id = R.id.tv_music_total_time;
            TextView tvMusicTotalTime = ViewBindings.findChildViewById(rootView, id);
            if (tvMusicTotalTime == null) {
                break missingId;
            }

            // Reached only when all three text views are non-null. A root that is not a
            // LinearLayout throws a ClassCastException here.
            return new ItemMusicBinding((LinearLayout) rootView, tvMusicName, tvMusicSinger,
                    tvMusicTotalTime);
        }
        // getResourceName turns the numeric id into its package:id/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
